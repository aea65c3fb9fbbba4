/*
 * Stand-in for the ActiveAndroid ORM library, with only the members the app calls.
 * Marks a model class as stored in the SQLite table `name`, whose row key column is `id`.
 */
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {
    String name();

    String id();
}
