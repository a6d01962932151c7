/*
 * ActiveAndroid row holding one session token, which Gson fills from the JSON key "x-session-id"
 * and which is stored in the column tokenId. The two static helpers delete or iterate every row of
 * whatever Model class they are given, not just Session.
 */
package com.telvovel.opcart.commons.legacy.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Iterator;

@Table(name = "legacy_Session")
public class Session extends Model {
    /**
     * The column is named "tokenId" while Gson reads "x-session-id", so renaming one does not
     * affect the other.
     */
    @Column(name = "tokenId")
    @Expose
    @SerializedName("x-session-id")
    private String tokenId;

    /**
     * Deletes all rows of modelClass's table in one unfiltered query.
     */
    public static void deleteAll(Class<? extends Model> modelClass) {
        new Delete().from(modelClass).execute();
    }

    /**
     * Runs an unfiltered select and returns an iterator over the loaded list.
     */
    public static <T extends Model> Iterator<T> findAll(Class<T> type) {
        return new Select().from(type).execute().iterator();
    }

    public String getTokenId() {
        return tokenId;
    }
}
