/*
 * Describes one failograph feature setting as a type, an enabled flag, a threshold and a time
 * interval, all fixed at construction. DEFAULT is an Unknown, disabled feature with zero numbers,
 * and isValid judges usability from type and numbers alone.
 */
package com.telvovel.opcart.commons.domain.model.failograph;

import java.util.Objects;

public class FailographFeature {
    public static final FailographFeature DEFAULT = new FailographFeature(Type.Unknown, false, 0, 0);

    private Type mType;
    private boolean mEnabled;
    private long mThreshold;
    private long mTimeInterval;

    public FailographFeature(Type type, boolean enabled, long threshold, long timeInterval) {
        mType = type;
        mEnabled = enabled;
        mThreshold = threshold;
        mTimeInterval = timeInterval;
    }

    public long getThreshold() {
        return mThreshold;
    }

    public long getTimeInterval() {
        return mTimeInterval;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public Type getType() { return mType; }

    /**
     * Error passes with any numbers; Warning needs both values above zero, so threshold 3 with
     * interval 0 fails; Unknown, including DEFAULT, never passes.
     */
    public boolean isValid() {
        return mType == Type.Error ||
                (mType == Type.Warning && (mThreshold > 0 && mTimeInterval > 0));
    }

    public enum Type {
        Error, Warning, Unknown;

        /**
         * Matches only the lowercase constant name, so "warning" gives Warning but "Warning" or
         * null gives Unknown.
         */
        public static Type lookup(String type) {
            if (type == null) {
                return Unknown;
            }

            for (Type t : Type.values()) {
                if (Objects.equals(t.name().toLowerCase(), type)) {
                    return t;
                }
            }

            return Unknown;
        }
    }
}
