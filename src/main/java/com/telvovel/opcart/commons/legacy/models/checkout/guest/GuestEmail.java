/*
 * Keeps a guest's email address in the single-column legacy_GuestEmail table through
 * ActiveAndroid; getGuestEmail reads the first stored row.
 */
package com.telvovel.opcart.commons.legacy.models.checkout.guest;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

import java.util.Iterator;
import java.util.List;

@Table(name = "legacy_GuestEmail")
public class GuestEmail extends Model {

    @Column
    String email;

    public GuestEmail(final String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /**
     * ActiveAndroid needs this constructor to build instances from rows.
     */
    public GuestEmail() {
    }

    /**
     * Unlike the address models, an empty table yields an empty string rather than null, so
     * callers need no null check. Any rows after the first are ignored.
     */
    public static String getGuestEmail() {
        Iterator<GuestEmail> iterator = findAll(GuestEmail.class);
        if (iterator.hasNext()) {
            return iterator.next().getEmail();
        }
        return "";
    }

    public static <T extends Model> Iterator<T> findAll(Class<T> type) {
        return new Select().from(type).execute().iterator();
    }

    public static <T extends Model> List<T> deleteAll(Class<T> type) {
        return new Delete().from(type).execute();
    }

}
