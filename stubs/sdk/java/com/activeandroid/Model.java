/*
 * Stand-in for the ActiveAndroid ORM library, with only the members the app calls.
 * Base class of the annotated models. It holds the row id; query results are filled in by
 * readRow, which sets the id and the @Column fields (of the class and its superclasses) by
 * column name.
 */
package com.activeandroid;

import android.database.Cursor;

import java.lang.reflect.Field;

public abstract class Model {
    private Long id;

    public Model() {
    }

    public final Long getId() {
        return id;
    }

    void readRow(Cursor cursor, TableInfo info) {
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String column = cursor.getColumnName(i);
            if (column.equalsIgnoreCase(info.getIdName())) {
                id = cursor.isNull(i) ? null : cursor.getLong(i);
                continue;
            }
            Field field = info.getField(column);
            if (field != null) {
                setField(field, cursor, i);
            }
        }
    }

    private void setField(Field field, Cursor cursor, int i) {
        Class<?> type = field.getType();
        boolean isNull = cursor.isNull(i);
        try {
            if (type == String.class) {
                field.set(this, isNull ? null : cursor.getString(i));
            } else if (type == int.class) {
                field.setInt(this, isNull ? 0 : cursor.getInt(i));
            } else if (type == Integer.class) {
                field.set(this, isNull ? null : cursor.getInt(i));
            } else if (type == long.class) {
                field.setLong(this, isNull ? 0L : cursor.getLong(i));
            } else if (type == Long.class) {
                field.set(this, isNull ? null : cursor.getLong(i));
            } else if (type == boolean.class) {
                field.setBoolean(this, !isNull && cursor.getInt(i) != 0);
            } else if (type == Boolean.class) {
                field.set(this, isNull ? null : cursor.getInt(i) != 0);
            } else if (type == double.class) {
                field.setDouble(this, isNull ? 0d : cursor.getDouble(i));
            } else if (type == Double.class) {
                field.set(this, isNull ? null : cursor.getDouble(i));
            } else if (type == float.class) {
                field.setFloat(this, isNull ? 0f : cursor.getFloat(i));
            } else if (type == Float.class) {
                field.set(this, isNull ? null : cursor.getFloat(i));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }
}
