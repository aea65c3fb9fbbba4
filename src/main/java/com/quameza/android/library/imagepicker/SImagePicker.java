package com.quameza.android.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Picks pictures from the device (or the camera) for an activity. The chosen file paths come
 * back to onActivityResult under EXTRA_RESULT_SELECTION.
 */
public class SImagePicker {
    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";
    /**
     * A tap returns that one picture at once. In any other mode taps toggle pictures, and the pick
     * ends when maxCount are chosen.
     */
    public static final int MODE_SINGLE = 1;

    private final Activity activity;
    private int maxCount = 1;
    private int rowCount = 3;
    private int pickMode = MODE_SINGLE;
    private boolean showCamera;

    private SImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static SImagePicker from(Activity activity) {
        return new SImagePicker(activity);
    }

    public SImagePicker maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /**
     * Pictures per grid row.
     */
    public SImagePicker rowCount(int rowCount) {
        this.rowCount = rowCount;
        return this;
    }

    public SImagePicker pickMode(int pickMode) {
        this.pickMode = pickMode;
        return this;
    }

    /**
     * Puts a camera tile first in the grid.
     */
    public SImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(PhotoPickerActivity.EXTRA_ROW_COUNT, rowCount);
        intent.putExtra(PhotoPickerActivity.EXTRA_PICK_MODE, pickMode);
        intent.putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}
