/*
 * Holds a recent search: the keyword plus the scope it ran in, given as id, name and ScopeType,
 * all set through plain setters. It travels between Android components as a Parcelable:
 * writeToParcel writes four values, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. ScopeType converts to and from the string value each
 * constant carries.
 */
package com.telvovel.opcart.commons.domain.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumSet;

public class OpRecentSearch implements Parcelable {
    private String keyword;
    private String scopeId;
    private ScopeType scopeType;
    private String scopeName;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getScopeId() {
        return scopeId;
    }

    public void setScopeId(String scopeId) {
        this.scopeId = scopeId;
    }

    public ScopeType getScopeType() {
        return scopeType;
    }

    public void setScopeType(ScopeType scopeType) {
        this.scopeType = scopeType;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    @Override
    public String toString() {
        return "OpRecentSearch{" +
                "keyword='" + keyword + '\'' +
                ", scopeId='" + scopeId + '\'' +
                ", scopeType='" + scopeType + '\'' +
                ", scopeName='" + scopeName + '\'' +
                '}';
    }

    public static final Creator<OpRecentSearch> CREATOR = new Creator<OpRecentSearch>() {
        @Override
        public OpRecentSearch createFromParcel(Parcel in) {
            return new OpRecentSearch(in);
        }

        @Override
        public OpRecentSearch[] newArray(int size) {
            return new OpRecentSearch[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyword);
        dest.writeString(this.scopeId);
        // A null scope type is written as -1 and any other as its ordinal, so the meaning of each
        // int depends on the declaration order of ScopeType.
        dest.writeInt(this.scopeType == null ? -1 : this.scopeType.ordinal());
        dest.writeString(this.scopeName);
    }

    public OpRecentSearch() {
    }

    protected OpRecentSearch(Parcel in) {
        // Reads must follow the write order of keyword, scopeId, scope type and scopeName, or the
        // fields receive each other's values.
        this.keyword = in.readString();
        this.scopeId = in.readString();
        int tmpScopeType = in.readInt();
        this.scopeType = tmpScopeType == -1 ? null : ScopeType.values()[tmpScopeType];
        this.scopeName = in.readString();
    }

    public enum ScopeType {
        Unknown (""),
        Department ("department"),
        Category ("category"),
        Brand ("brand");

        private String value;

        ScopeType(String value) {
            this.value = value;
        }

        /**
         * Compares against each constant's value in declaration order. An empty string matches
         * Unknown, and null or any unlisted string also falls back to Unknown, so the result is
         * never null.
         */
        public static ScopeType lookup(String s) {
            for (ScopeType scopeType : EnumSet.allOf(ScopeType.class)) {
                if (scopeType.value != null && scopeType.value.equals(s)) {
                    return scopeType;
                }
            }

            return Unknown;
        }

        public String getValue() {
            return value;
        }
    }
}
