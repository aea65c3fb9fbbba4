/*
 * Stand-in for the ActiveAndroid ORM library, with only the members the app calls.
 * Builds the WHERE and ORDER BY of a SELECT on one model's table and runs it: where and and join
 * their clause with AND, or with OR (neither adds an operator while the WHERE is empty); the
 * arguments are bound as SQL parameters in order; orderBy keeps the last value given.
 */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> arguments = new ArrayList<>();
    private String orderBy;

    From(Class<? extends Model> type) {
        this.type = type;
    }

    public From where(String clause) {
        return append("AND", clause);
    }

    public From where(String clause, Object... args) {
        return append("AND", clause, args);
    }

    public From and(String clause) {
        return append("AND", clause);
    }

    public From and(String clause, Object... args) {
        return append("AND", clause, args);
    }

    public From or(String clause, Object... args) {
        return append("OR", clause, args);
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public <T extends Model> List<T> execute() {
        String[] args = new String[arguments.size()];
        for (int i = 0; i < args.length; i++) {
            Object value = arguments.get(i);
            if (value instanceof Boolean) {
                args[i] = (Boolean) value ? "1" : "0";
            } else {
                args[i] = String.valueOf(value);
            }
        }
        String selection = where.length() == 0 ? null : where.toString();
        return ActiveAndroid.query(type, selection, args.length == 0 ? null : args, orderBy);
    }

    private From append(String operator, String clause, Object... args) {
        if (where.length() > 0) {
            where.append(' ').append(operator).append(' ');
        }
        where.append(clause.trim());
        if (args != null) {
            Collections.addAll(arguments, args);
        }
        return this;
    }
}
