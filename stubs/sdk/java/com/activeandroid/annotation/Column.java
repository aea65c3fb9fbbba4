/*
 * Stand-in for the ActiveAndroid ORM library, with only the members the app calls.
 * Marks a model field as stored in the table column `name`; `index` adds an index on that column
 * when the table is created.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    String name();

    boolean index() default false;
}
