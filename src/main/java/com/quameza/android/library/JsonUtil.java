package com.quameza.android.library;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;
import org.codehaus.jackson.map.type.TypeFactory;
import org.json.JSONObject;

/**
 * JSON through one Jackson mapper: unknown properties are ignored and dates travel as
 * "yyyy-MM-dd HH:mm:ss" strings, both ways.
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";
    private static final ObjectMapper mapper = new ObjectMapper();
    private static Context appContext;

    static {
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationConfig.Feature.WRITE_DATES_AS_TIMESTAMPS, false);
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Keeps the application context for getAssestJson.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String objToJsonString(Object obj) throws IOException {
        return mapper.writeValueAsString(obj);
    }

    /**
     * Null when the text is empty or does not parse.
     */
    public static <T> T jsonStringToObj(String json, Class<T> cls) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mapper.readValue(json, cls);
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }
    }

    public static <T> ArrayList<T> jsonStringToList(String jsonArray, Class<T> cls) throws IOException {
        return mapper.readValue(jsonArray, TypeFactory.defaultInstance().constructCollectionType(ArrayList.class, cls));
    }

    /**
     * Reads a JSON object from the app's assets; null when it is missing or does not parse.
     */
    public static JSONObject getAssestJson(String assetName) {
        try (InputStream in = appContext.getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            return null;
        }
    }
}
