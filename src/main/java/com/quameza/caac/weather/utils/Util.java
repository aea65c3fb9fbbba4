/*
 * Small file helpers: one reads a whole file into memory and returns its bytes as single-line
 * Base64 (no line breaks), logging and returning an empty string when reading throws; the other
 * returns the last path segment.
 */
package com.quameza.caac.weather.utils;

import android.util.Base64;

import com.quameza.android.library.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class Util {
    private static final String TAG = "Util";

    /**
     * Base64 of the file's bytes; "" when it cannot be read.
     */
    public static String getBase64FromFile(String path) {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            // read() may return fewer bytes than asked, so the loop keeps filling from offset read
            // until the buffer is full or the stream reports its end with -1.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * The last path segment, e.g. "/sdcard/a/b.jpg" gives "b.jpg".
     */
    public static String getFileNameFromPath(String path) {
        return new File(path).getName();
    }
}
