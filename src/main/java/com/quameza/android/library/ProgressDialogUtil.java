package com.quameza.android.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading dialog at a time. Dismissing when nothing is shown does nothing.
 */
public class ProgressDialogUtil {
    private static ProgressDialog dialog;

    public static void showLoadingProgressDialog(Context context) {
        dismissLoadingProgressDialog();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dismissLoadingProgressDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtil.e("ProgressDialogUtil", e.getMessage());
            }
            dialog = null;
        }
    }
}
