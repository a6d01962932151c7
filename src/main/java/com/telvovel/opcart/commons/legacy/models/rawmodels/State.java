/*
 * A state or province whose equality and hash depend on key alone, so two States with the same key
 * but different names are equal and collapse into one entry of a HashSet. toString shows the name,
 * falling back to the key, and parceling writes and reads key, then name.
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A US state or Canadian province of the static tables: its key (postal abbreviation, e.g. "IL")
 * and name.
 */
public class State implements Parcelable {

    String key;

    String name;

    public State() {
    }

    /** A state known by one text only (a placeholder, a typed province): it is its key and name. */
    public State(String key) {
        // Example: new State("ON") has key and name both set to "ON".
        this.key = key;
        this.name = key;
    }

    public State(String key, String name) {
        this.key = key;
        this.name = name;
    }

    protected State(Parcel in) {
        key = in.readString();
        name = in.readString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof State)) return false;
        // Names are ignored, and two States with null keys are equal.
        return Objects.equals(key, ((State) o).key);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null key, matching equals.
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        // Example: new State("IL", "Illinois") shows "Illinois"; a State with neither field set
        // gives null.
        return name != null ? name : key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
    }

    public static final Creator<State> CREATOR = new Creator<State>() {
        @Override
        public State createFromParcel(Parcel in) {
            return new State(in);
        }

        @Override
        public State[] newArray(int size) {
            return new State[size];
        }
    };
}
