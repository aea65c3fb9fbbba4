package com.quameza.caac.weather.utils.fakeserver;

import android.net.Uri;

import com.quameza.caac.weather.Constants;

import io.rong.imlib.model.UserInfo;

/**
 * A chat login without the app's account: the user is known by name only, and the backend hands
 * out the chat token for it.
 */
public class FakeServer {

    /**
     * The name is the user's id and display name; the password is not checked here.
     */
    public static UserInfo getLoginUser(String user, String pwd) {
        return new UserInfo(user, user, null);
    }

    /**
     * Asks the backend for the user's chat token: 200 with {"token": ...}, else the error text.
     */
    public static void getToken(UserInfo user, HttpUtil.OnResponse onResponse) {
        String form = new Uri.Builder().appendQueryParameter("userId", user.getUserId())
                .appendQueryParameter("name", user.getName()).build().getEncodedQuery();
        HttpUtil.post(Constants.getApiUrl("/user/getToken.json"), form, onResponse);
    }
}
