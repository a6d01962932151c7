// Stand-in for ActiveAndroid's com.activeandroid.query.Select (the library is not served by the
// registry): starts a query for all columns of a Model table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public Select() {
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, false);
    }
}
