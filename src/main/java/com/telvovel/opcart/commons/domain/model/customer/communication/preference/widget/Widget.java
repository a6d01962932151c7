/*
 * Base preference widget identified by a Type, which maps from a raw string through lookup().
 * Subclasses pass their Type to the protected constructor and extend equals, hashCode and copy()
 * with their own fields. equals uses getClass(), so a base Widget and a subclass never compare
 * equal, even with the same type.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget;

import java.util.Objects;

public class Widget {

    public enum Type {

        DISCOVERY("discovery"),
        INTERESTS("interests"),
        TOGGLE("toggle"),
        FREQUENCY("frequency"),
        UNKNOWN("");

        private String mRawType;

        Type(String rawType) {
            mRawType = rawType;
        }

        public String getRawType() {
            return mRawType;
        }

        /**
         * Scans the constants in declaration order for an exact, case-sensitive match. "toggle"
         * gives TOGGLE, while "Toggle", null or any unlisted string gives UNKNOWN.
         */
        public static Type lookup(final String rawType) {
            for (Type type : Type.values()) {
                if (Objects.equals(type.getRawType(), rawType)) {
                    return type;
                }
            }

            return Type.UNKNOWN;
        }
    }

    public static Widget UNKNOWN = new Widget(Type.UNKNOWN);

    private Type mType;

    /**
     * Leaves the type null until setType is called.
     */
    public Widget() {

    }

    protected Widget(final Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public void setType(Type type) {
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Widget widget = (Widget) o;
        return mType == widget.mType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mType);
    }

    public Widget copy() {
        final Widget copy = new Widget();
        copy.mType = mType;

        return copy;
    }
}
