/*
 * Stand-in for the Tiny image-compression library (com.zxy.tiny), with only the members the app
 * calls.
 * Receives the result of a file compression on the main thread: whether it worked, the scaled
 * bitmap and the path of the JPEG written (both null on failure).
 */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile);
}
