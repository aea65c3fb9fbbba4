/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize), with only the members the app calls.
 * Nothing is shared with any platform: ShareAction.open() logs what would be shared (tag
 * "ShareAction") and reports success to the listener.
 * An image to share: a URL or a drawable resource, with the way it would be compressed.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    private final String url;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    @Override
    public String toString() {
        String source = url != null ? "url=" + url : "res=0x" + Integer.toHexString(resId);
        return "UMImage{" + source + ", compressStyle=" + compressStyle + "}";
    }
}
