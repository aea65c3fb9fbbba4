package com.quameza.android.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class CommonUtils {

    /**
     * Starts cls with the bundle's extras (none when it is null). With animation set, the screens
     * cross-fade.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean animation) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        fade(context, animation);
    }

    /**
     * context must be an Activity; its onActivityResult receives requestCode.
     */
    public static void startActivityForResult(Context context, int requestCode, Class<?> cls, Bundle bundle, boolean animation) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
        fade(context, animation);
    }

    private static void fade(Context context, boolean animation) {
        if (animation && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
