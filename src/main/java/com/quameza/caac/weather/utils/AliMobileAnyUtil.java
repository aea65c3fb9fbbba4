/*
 * Sends a custom "Download" analytics event through the MAN SDK's default tracker, recording the
 * page plus the file name and URL as event properties.
 */
package com.quameza.caac.weather.utils;

import com.alibaba.sdk.android.man.MANHitBuilders;
import com.alibaba.sdk.android.man.MANServiceProvider;

public class AliMobileAnyUtil {
    public static void downloadEvent(String eventPage, String label, String fileName, String url) {
        MANHitBuilders.MANCustomHitBuilder builder = new MANHitBuilders.MANCustomHitBuilder("Download");
        builder.setEventPage(eventPage);
        builder.setProperty("fileName", fileName);
        builder.setProperty("url", url);
        MANServiceProvider.getService().getMANAnalytics().getDefaultTracker().send(builder.build());
    }
}
