/*
 * Stand-in for the ActiveAndroid ORM library (internal part).
 * The one SQLiteOpenHelper: on create it makes a table per model and runs the app's asset
 * migrations/1.sql .. migrations/<version>.sql; on upgrade it makes missing tables and runs the
 * migrations after the old version up to the new one.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "ActiveAndroid";

    private final Context context;
    private final int version;
    private final List<TableInfo> tables;

    /**
     * Unlike ActiveAndroid, which first copies a same-named database file from the app's assets
     * when none exists yet, this stub only opens or creates the database.
     */
    DatabaseHelper(Context context, String name, int version, List<TableInfo> tables) {
        super(context, name, null, version);
        this.context = context;
        this.version = version;
        this.tables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
        runMigrations(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTables(db);
        runMigrations(db, oldVersion, newVersion);
    }

    private void createTables(SQLiteDatabase db) {
        for (TableInfo table : tables) {
            for (String sql : table.createStatements()) {
                db.execSQL(sql);
            }
        }
    }

    private void runMigrations(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (int v = oldVersion + 1; v <= newVersion; v++) {
            String path = "migrations/" + v + ".sql";
            List<String> statements;
            try {
                statements = readStatements(context.getAssets().open(path));
            } catch (IOException e) {
                Log.i(TAG, "No migration " + path);
                continue;
            }
            for (String sql : statements) {
                db.execSQL(sql);
            }
            Log.i(TAG, "Ran " + statements.size() + " statements of " + path);
        }
    }

    /**
     * Statements end with ';' at the end of a line; blank lines and "--" comment lines are skipped.
     */
    private static List<String> readStatements(InputStream in) throws IOException {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String trimmed = line.trim();
                if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                    continue;
                }
                current.append(line).append('\n');
                if (trimmed.endsWith(";")) {
                    addStatement(statements, current);
                }
            }
        }
        addStatement(statements, current);
        return statements;
    }

    private static void addStatement(List<String> statements, StringBuilder current) {
        String sql = current.toString().trim();
        current.setLength(0);
        if (sql.endsWith(";")) {
            sql = sql.substring(0, sql.length() - 1).trim();
        }
        if (!sql.isEmpty()) {
            statements.add(sql);
        }
    }
}
