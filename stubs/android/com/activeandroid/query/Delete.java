// Stand-in for ActiveAndroid's com.activeandroid.query.Delete (the library is not served by the
// registry): starts a delete of rows of a Model table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {

    public Delete() {
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, true);
    }
}
