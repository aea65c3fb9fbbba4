/*
 * Stand-in for the RongCloud IM library (io.rong), with only the members the app calls. There is
 * no chat cloud: RongIMClient keeps the chat rooms in this process.
 * A chat user: id, display name and portrait.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
