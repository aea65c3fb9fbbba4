/*
 * Opens the Umeng share panel, limited to WeChat and WeChat Moments, to share text, a remote image
 * or a local drawable with a caption. All three methods reuse one static listener whose callbacks
 * do nothing. The caller gets no notice of success, error or cancellation.
 */
package com.quameza.caac.weather.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareUtils {
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public static void shareText(Activity activity, String textStr) {
        new ShareAction(activity).withText(textStr).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * ImageUrl is a network address handed to UMImage; textStr serves as both the subject and the
     * body text.
     */
    public static void shareNetImage(Activity activity, String textStr, String ImageUrl) {
        UMImage umImage = new UMImage(activity, ImageUrl);
        // Selects the SDK's scale compression style for the image before it is shared.
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity).withSubject(textStr).withText(textStr).withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * Same as shareNetImage, except that the image comes from the given drawable resource id.
     */
    public static void shareLocalImage(Activity activity, String textStr, int ImageId) {
        UMImage umImage = new UMImage(activity, ImageId);
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(activity).withSubject(textStr).withText(textStr).withMedia(umImage)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }
}
