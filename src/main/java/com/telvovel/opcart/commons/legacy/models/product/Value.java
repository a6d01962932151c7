/*
 * Holds one specification entry (an id, display text, unit and slug), filled from JSON through the
 * Gson names on its fields and moved between Android components by Value$$Parcelable, which reads
 * and writes these package-private fields directly.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class Value implements Serializable{
    /**
     * Builds a Value that carries only a slug; specificationValueId stays 0 and the other strings
     * stay null.
     */
    public static Value withSlug(String slug) {
        Value value = new Value();
        value.setSlug(slug);
        return value;
    }

    @SerializedName("slug")
    @Expose
    String slug;

    public Value() {
    }

    public Value(String value) {
        this.value = value;
    }

    @SerializedName("specification_value_id")
    @Expose
    int specificationValueId;

    /**
     * Filled from the JSON key title, with value accepted as an alternate key.
     */
    @SerializedName(value = "title", alternate = "value")
    @Expose
    String value;

    @SerializedName("uom")
    @Expose
    String uom;

    public int getSpecificationValueId() {
        return specificationValueId;
    }

    public void setSpecificationValueId(int specificationValueId) {
        this.specificationValueId = specificationValueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUom() {
        return uom;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;

        if(!(obj instanceof Value)) return false;

        Value another = (Value)obj;
        // Only id, value and uom are compared, so two Values that differ only in slug are equal;
        // hashCode uses the same three fields so that equal objects hash alike.
        return specificationValueId == another.specificationValueId &&
                Objects.equals(value, another.value) &&
                Objects.equals(uom, another.uom);
    }

    @Override
    public int hashCode() {
        return (Objects.hash(specificationValueId, value, uom));
    }

    @Override
    public String toString() {
        // Adds the unit after a space only when it is non-empty: value 5 with uom kg gives "5 kg",
        // while uom null or "" gives "5"; a null value prints as "null".
        return value + ((uom == null || uom.isEmpty()) ? "" : " " + uom);
    }
}
