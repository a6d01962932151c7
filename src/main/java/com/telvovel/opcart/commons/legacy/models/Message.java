/*
 * Gson-exposed holder for a message string and a list of error strings, with getError joining the
 * errors into a single line-broken string.
 */
package com.telvovel.opcart.commons.legacy.models;

import com.google.gson.annotations.Expose;

import java.util.Iterator;
import java.util.List;

public class Message {
     @Expose private String message;
     @Expose private List<String> errors;
    public String getMessage() {
        return message;
    }

    /**
     * Every error is followed by "<br>", the last one included, so ["a","b"] yields "a<br>b<br>";
     * a null or empty list returns null rather than "".
     */
    public String getError() {
        if (errors!=null&&!errors.isEmpty()) {
            StringBuilder err=new StringBuilder();
            Iterator<String> iterator = errors.iterator();
            String token;
            while (iterator.hasNext()){
                token=iterator.next();
                err.append(token);
                err.append("<br>");
            }
            return err.toString();
        }
        return null;
    }
}
