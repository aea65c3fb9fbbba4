package com.quameza.caac.weather;

import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.StringUtils;

public class Constants {
    /**
     * Keys of the server's answer envelope: {"status": 1, "message": "...", "data": ...}.
     */
    public static final String KEY_STATUS = "status";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_DATA = "data";
    public static final int REQ_SUCCESS = 1;

    public static final int PASSWORD_MIN_LENGTH = 6;
    public static final int SMS_CODE_LENGTH = 6;
    /**
     * Female is sent as "0", male as "1".
     */
    public static final String SEX_FEMALE = "0";

    /**
     * Preference keys.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_ALREADY_LOGIN = "already_login";
    public static final String KEY_USER_AIRPORT = "user_airport";
    public static final String KEY_CURRENT_AIRPORT = "current_airport";
    public static final String KEY_RONG_CLOUD_TOKEN = "rong_cloud_token";
    public static final String KEY_RONG_CLOUD_ROOM_ID = "rong_cloud_room_id";
    public static final String KEY_ALI_PUSH_DEVICE_ID = "ali_push_device_id";
    public static final String KEY_USER_LOGIN_TELEPHONE = "user_login_telephone";
    public static final String KEY_USER_LOGIN_PASSWORD = "user_login_password";
    public static final String KEY_USER_LOGIN_REMEBDER_PASSWD = "user_login_remember_password";

    private static final String DEFAULT_AIRPORT = "ZLXY";

    /**
     * The server address is the api_server setting (res/values/config.xml).
     */
    private static String getServer() {
        return CaacApplication.getApplication().getString(R.string.api_server);
    }

    /**
     * path is an API path such as "/login.do".
     */
    public static String getApiUrl(String path) {
        return getServer() + path;
    }

    /**
     * path is relative to the server's static folder, e.g. "images/radar/zlxy_1.png".
     */
    public static String getStaticResourceUrl(String path) {
        return getServer() + "/static/" + path;
    }

    /**
     * The airport chosen on the homepage, else the first of the user's airports, else ZLXY.
     */
    public static String getCurrentAirportCode() {
        String current = SharedPreferencesUtil.getString(KEY_CURRENT_AIRPORT, "");
        if (StringUtils.isNotEmpty(current)) {
            return current;
        }
        String userAirport = SharedPreferencesUtil.getString(KEY_USER_AIRPORT, "");
        if (StringUtils.isNotBlank(userAirport)) {
            return userAirport.split(",")[0].trim();
        }
        return DEFAULT_AIRPORT;
    }
}
