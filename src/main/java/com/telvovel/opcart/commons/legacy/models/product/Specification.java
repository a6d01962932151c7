/*
 * Holds one product specification with two value lists, two flags and two name fields, all copied
 * by Parceler. setName and getName work over title: setName writes title, and getName reads it,
 * falling back to specificationName only when title is null.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import java.util.List;
import org.parceler.Parcel;

/**
 * A product specification (e.g. "Color") with its values.
 */
@Parcel
public class Specification {

    int specificationId;
    String specificationName;
    String title;
    /**
     * model and filterable are plain flags, false unless set.
     */
    boolean model;
    boolean filterable;
    List<Value> values;
    /**
     * A second, independent list of Value; nothing here derives it from values, and both lists
     * start null.
     */
    List<Value> valuesExtended;
    String slug;

    public Specification() {
    }

    public int getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(int specificationId) {
        this.specificationId = specificationId;
    }

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isModel() {
        return model;
    }

    public void setModel(boolean model) {
        this.model = model;
    }

    public boolean isFilterable() {
        return filterable;
    }

    public void setFilterable(boolean filterable) {
        this.filterable = filterable;
    }

    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }

    public List<Value> getValuesExtended() {
        return valuesExtended;
    }

    public void setValuesExtended(List<Value> valuesExtended) {
        this.valuesExtended = valuesExtended;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /** Sets the title, which getName shows. */
    public void setName(String name) {
        // Writes the same field as setTitle, so whichever runs last wins; specificationName is
        // never changed.
        this.title = name;
    }

    /** The title, or the specification name when there is no title. */
    public String getName() {
        // Example: a null title with specificationName "Color" gives "Color"; a title of "" is
        // returned as is.
        return title != null ? title : specificationName;
    }

}
