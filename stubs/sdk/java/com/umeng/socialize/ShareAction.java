/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), with only the members the app calls.
 * Nothing is shared with any platform: ShareAction.open() logs what would be shared (tag
 * "ShareAction") and reports success to the listener.
 * Collects what to share and with which platforms. open() shares to the first platform of the
 * display list: it logs the subject, text and media, then calls the listener's onStart and
 * onResult on the main thread (onError when no platform was given).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Arrays;

public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity activity;
    private String text;
    private String subject;
    private UMImage media;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms != null ? platforms.clone() : new SHARE_MEDIA[0];
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        final SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        Log.i(TAG, "share from " + activity.getClass().getSimpleName() + " to " + platform
                + " (offered " + Arrays.toString(displayList) + "): subject=" + subject
                + ", text=" + text + ", media=" + media);
        final UMShareListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (platform == null) {
                    target.onError(null, new IllegalStateException("No share platform in the display list"));
                    return;
                }
                target.onStart(platform);
                target.onResult(platform);
            }
        });
    }
}
