/*
 * Stand-in for the ActiveAndroid ORM library, with only the members the app calls.
 * Starts a SELECT of whole rows: new Select().from(Model.class) gives the From to narrow and run.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
