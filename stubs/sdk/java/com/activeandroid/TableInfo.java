/*
 * Stand-in for the ActiveAndroid ORM library (internal part).
 * Reads a model class's @Table and @Column annotations: the table name, the row key column, the
 * column fields, and the SQL that creates the table and its indexes.
 */
package com.activeandroid;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class TableInfo {
    private static final Map<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<>();

    private final String tableName;
    private final String idName;
    private final Map<String, Field> fields = new LinkedHashMap<>();

    private TableInfo(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        if (table == null) {
            throw new IllegalArgumentException(type.getName() + " has no @Table annotation");
        }
        tableName = table.name();
        idName = table.id();
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.put(key(field.getAnnotation(Column.class).name()), field);
                }
            }
        }
    }

    static TableInfo of(Class<? extends Model> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    String getTableName() {
        return tableName;
    }

    String getIdName() {
        return idName;
    }

    Field getField(String columnName) {
        return fields.get(key(columnName));
    }

    List<String> createStatements() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(tableName)).append(" (")
                .append(quote(idName)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        List<String> indexes = new ArrayList<>();
        for (Field field : fields.values()) {
            Column column = field.getAnnotation(Column.class);
            sql.append(", ").append(quote(column.name())).append(' ').append(sqlType(field.getType()));
            if (column.index()) {
                indexes.add("CREATE INDEX IF NOT EXISTS " + quote("index_" + tableName + "_" + column.name())
                        + " ON " + quote(tableName) + " (" + quote(column.name()) + ")");
            }
        }
        sql.append(')');
        List<String> statements = new ArrayList<>();
        statements.add(sql.toString());
        statements.addAll(indexes);
        return statements;
    }

    /**
     * Unlike ActiveAndroid, which gives byte and short fields INTEGER columns and byte arrays BLOB
     * columns, this stub makes a TEXT column for every type not listed here.
     */
    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    private static String key(String columnName) {
        return columnName.toLowerCase(Locale.ROOT);
    }
}
