/*
 * Stores the API token as an ActiveAndroid row and prunes the table back to a single row. The
 * two-argument constructor posts the token on the default EventBus, sets it as the API key on
 * Call, and saves it only when asked. saveModel and get both delete extra rows, whereas first
 * reads one row without pruning. The static list, iterate and delete helpers accept any Model
 * class.
 */
package com.telvovel.opcart.commons.legacy.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.telvovel.opcart.commons.legacy.network.adapter.Call;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

@Table(name = "legacy_Token")
public class Token extends Model {
    @Column
    boolean customer;
    @Column
    @Expose
    String token;

    public Token() {
    }

    /**
     * The post and the key update happen before the optional save, so subscribers and Call get the
     * token even when save is false and nothing is written.
     */
    public Token(String token, boolean save) {
        this.token = token;
        EventBus.getDefault().post(this);
        Call.setxApiKey(this.token);
        if (save) {
            saveModel();
        }
    }
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isCustomer() {
        return customer;
    }

    public void setCustomer(boolean customer) {
        this.customer = customer;
    }
    /**
     * Deletes every other row and then saves, leaving only this token in the table; for a Token
     * not yet saved, getId() is null, so every stored row differs from it and is deleted.
     */
    public void saveModel() {
        List<Token> allTokens =  listAll(Token.class);
        for (Token t :
                allTokens) {
            // Rows are compared by database id, not token text, so another row with the same token
            // string is still deleted.
            if(!t.getId().equals(this.getId())){
                t.delete();
            }
        }
        this.save();
    }

    /**
     * Reads a single row and, unlike get, leaves any extra rows in place.
     */
    public static Token first() {
        return new Select().from(Token.class).executeSingle();
    }

    public static Token get() {
        List<Token> listToken=listAll(Token.class);
        // Keep only the first stored token, deleting any extra ones
        while(listToken.size()>1){
            // For rows [A, B, C], C and then B are deleted and A is returned; an empty table
            // returns null, and which row survives follows the select's unspecified order.
            Token token=listToken.get(listToken.size()-1);
            token.delete();
            listToken.remove(token);
        }
           return listToken.size()>0?listToken.get(0):null;

    }

    /**
     * Unfiltered select of every row of type; both saveModel and get rely on it.
     */
    public static <T extends Model> List<T> listAll(Class<T> type) {
        return new Select().from(type).execute();
    }

    /**
     * Same behavior as the helper of the same name in Session.
     */
    public static <T extends Model> Iterator<T> findAll(Class<T> type) {
        return new Select().from(type).execute().iterator();
    }

    /**
     * Deletes every row of modelClass with no filter, including the current token when called with
     * Token.class.
     */
    public static void deleteAll(Class<? extends Model> modelClass) {
        new Delete().from(modelClass).execute();
    }
}
