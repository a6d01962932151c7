// Stand-in for ActiveAndroid's com.activeandroid.query.Select (the library is not served by the
// registry): starts a query for all columns of a Model table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public Select() {
    }

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
