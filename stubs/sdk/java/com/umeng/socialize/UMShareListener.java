/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), with only the members the app calls.
 * Nothing is shared with any platform: ShareAction.open() logs what would be shared (tag
 * "ShareAction") and reports success to the listener.
 * Hears how a share goes; ShareAction calls it on the main thread.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable throwable);

    void onCancel(SHARE_MEDIA platform);
}
