package com.quameza.android.library.imagepicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quameza.android.library.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen of SImagePicker: a grid of the device's pictures, newest first, after an
 * optional camera tile. Built in code.
 */
public class PhotoPickerActivity extends AppCompatActivity {
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_ROW_COUNT = "rowCount";
    static final String EXTRA_PICK_MODE = "pickMode";
    static final String EXTRA_SHOW_CAMERA = "showCamera";
    private static final int REQUEST_CAMERA = 1;
    private static final String TAG = "PhotoPickerActivity";

    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selection = new ArrayList<>();
    private boolean showCamera;
    private int maxCount;
    private int pickMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        pickMode = getIntent().getIntExtra(EXTRA_PICK_MODE, SImagePicker.MODE_SINGLE);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        loadPaths();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        final GridView grid = new GridView(this);
        grid.setNumColumns(getIntent().getIntExtra(EXTRA_ROW_COUNT, 3));
        grid.setAdapter(new TileAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onTileClick(position, view));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadPaths() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }

    private void onTileClick(int position, View tile) {
        if (showCamera && position == 0) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            return;
        }
        String path = paths.get(showCamera ? position - 1 : position);
        if (pickMode == SImagePicker.MODE_SINGLE) {
            selection.clear();
            selection.add(path);
        } else if (!selection.remove(path)) {
            selection.add(path);
        }
        tile.setAlpha(selection.contains(path) ? 0.5f : 1f);
        if (pickMode == SImagePicker.MODE_SINGLE || selection.size() >= maxCount) {
            finishWithSelection();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The camera hands back a small picture; it is kept as a file like any other pick.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                selection.clear();
                selection.add(file.getAbsolutePath());
                finishWithSelection();
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage());
            }
        }
    }

    private void finishWithSelection() {
        Intent result = new Intent();
        result.putStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION, selection);
        setResult(RESULT_OK, result);
        finish();
    }

    private class TileAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = Math.max(240, parent.getWidth() / Math.max(1, ((GridView) parent).getNumColumns()));
            if (showCamera && position == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                camera.setLayoutParams(new AbsListView.LayoutParams(size, size));
                return camera;
            }
            ImageView image = new ImageView(PhotoPickerActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new AbsListView.LayoutParams(size, size));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 8;
            image.setImageBitmap(BitmapFactory.decodeFile(paths.get(showCamera ? position - 1 : position), options));
            return image;
        }
    }
}
