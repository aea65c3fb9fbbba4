/*
 * Stand-in for the ActiveAndroid ORM library, with only the members the app calls (plus query,
 * through which query.From runs its SELECT).
 * initialize reads the application's manifest meta-data AA_DB_NAME, AA_DB_VERSION and AA_MODELS
 * (comma-separated model class names) and opens the SQLite database over android.database.sqlite.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class ActiveAndroid {
    private static final String TAG = "ActiveAndroid";
    private static final String DEFAULT_DB_NAME = "Application.db";

    private static DatabaseHelper helper;

    private ActiveAndroid() {
    }

    /**
     * Opens the database of this context's application, replacing the one opened before.
     */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Bundle meta = readMetaData(app);
        String name = meta.getString("AA_DB_NAME", DEFAULT_DB_NAME);
        int dbVersion = readVersion(meta);
        List<TableInfo> tables = new ArrayList<>();
        String models = meta.getString("AA_MODELS");
        if (models != null) {
            for (String className : models.split(",")) {
                if (!className.trim().isEmpty()) {
                    tables.add(TableInfo.of(loadModel(app, className.trim())));
                }
            }
        }
        if (helper != null) {
            helper.close();
        }
        helper = new DatabaseHelper(app, name, dbVersion, tables);
        helper.getWritableDatabase();
        Log.i(TAG, "Opened " + name + " version " + dbVersion + " with " + tables.size() + " models");
    }

    /**
     * Runs a SELECT of all columns of the model's table and maps each row to a new instance.
     */
    public static synchronized <T extends Model> List<T> query(Class<? extends Model> type, String where,
                                                               String[] whereArgs, String orderBy) {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        }
        TableInfo info = TableInfo.of(type);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query("\"" + info.getTableName() + "\"", null, where, whereArgs,
                null, null, orderBy)) {
            while (cursor.moveToNext()) {
                T model = newInstance(type);
                model.readRow(cursor, info);
                result.add(model);
            }
        }
        return result;
    }

    private static Bundle readMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** The manifest value is an integer, or a string when written as one; 1 when absent. */
    @SuppressWarnings("deprecation")
    private static int readVersion(Bundle meta) {
        Object value = meta.get("AA_DB_VERSION");
        return value == null ? 1 : Integer.parseInt(value.toString().trim());
    }

    private static Class<? extends Model> loadModel(Context context, String className) {
        String name = className.startsWith(".") ? context.getPackageName() + className : className;
        try {
            return Class.forName(name, true, context.getClassLoader()).asSubclass(Model.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IllegalStateException("AA_MODELS names " + name + ", which is not a Model class", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Model> T newInstance(Class<? extends Model> type) {
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
