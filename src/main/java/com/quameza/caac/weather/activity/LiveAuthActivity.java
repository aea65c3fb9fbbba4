package com.quameza.caac.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.imagepicker.SImagePicker;
import com.quameza.android.library.utils.BaseAppCompatActivity;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;
import com.quameza.caac.weather.models.request.UploadAvatorDTO;
import com.quameza.caac.weather.utils.NetworkRequestUtil;
import com.quameza.caac.weather.utils.Util;
import com.zxy.tiny.Tiny;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Identity verification for the live videos: the user picks a photo of an ID document and sends
 * it; the server then reviews it.
 */
public class LiveAuthActivity extends BaseAppCompatActivity {
    private static final int REQUEST_CODE_PICK_IMAGE = 1003;

    private ImageView mIvPhoto;
    /**
     * The compressed copy of the picked photo, which is what is sent; null until one is picked.
     */
    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_auth);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mIvPhoto = findViewById(R.id.ivPhoto);
        View.OnClickListener pick = v -> SImagePicker.from(this).maxCount(1).rowCount(3).pickMode(1)
                .showCamera(true).forResult(REQUEST_CODE_PICK_IMAGE);
        mIvPhoto.setOnClickListener(pick);
        findViewById(R.id.btnPick).setOnClickListener(pick);
        findViewById(R.id.btnSubmit).setOnClickListener(v -> submit());
    }

    private void submit() {
        if (mPhotoPath == null) {
            ToastUtil.show(this, R.string.live_auth_no_photo);
            return;
        }
        UploadAvatorDTO dto = new UploadAvatorDTO();
        dto.setImage(Util.getBase64FromFile(mPhotoPath));
        dto.setFileName(Util.getFileNameFromPath(mPhotoPath));
        NetworkRequestUtil.jsonRequest(this, "/live_auth.do", dto);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> paths = intent.getStringArrayListExtra(SImagePicker.EXTRA_RESULT_SELECTION);
            // Compressed as for the avatar, so that a camera photo is small enough to send.
            Tiny.getInstance().source(paths.get(0)).asFile().compress((isSuccess, bitmap, outfile) -> {
                if (isSuccess) {
                    mIvPhoto.setImageBitmap(bitmap);
                    mPhotoPath = outfile;
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkResponseEvent(NetworkResponseEvent event) {
        if ("/live_auth.do".equals(event.getUrl()) && event.getResponse() != null) {
            ToastUtil.show(this, R.string.live_auth_submitted);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
