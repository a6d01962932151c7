/*
 * Holds a facet value: product count, display name, enabled flag, id, slug and a nested list of
 * child values. Gson fills it from JSON, with product_count and full_name as the renamed keys, and
 * Parceler carries it between components. Equality and hashing use slug alone, so two values with
 * the same slug are equal whatever their counts or children. toString returns the display name.
 */
package com.telvovel.opcart.commons.legacy.models.facets;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Value {
    @Expose
    @SerializedName("product_count")
    public long count;

    @Expose
    boolean enabled;

    @Expose
    @SerializedName("full_name")
    String fullName;

    @Expose
    List<Value> values;

    @Expose
    Long id;

    @Expose
    String slug;

    public Value() {
    }

    /**
     * The result compares equal to any Value with the same slug, because equals and hashCode read
     * slug only.
     */
    public Value(String slug) {
        this.slug = slug;
    }

    public Long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public long getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List<Value> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return fullName;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain Value.
        if (o == null || getClass() != o.getClass()) return false;

        Value value = (Value) o;

        return slug.equals(value.slug);

    }

    @Override
    public int hashCode() {
        return slug.hashCode();
    }
}
