/*
 * Holds the facet lists for a category view: options, brands, categories and status, each exposed
 * to Gson and serialized by Parceler as a bean. Every getter sorts its stored list in place before
 * returning it, so callers receive the live list in sorted order. When a list is null, the
 * options, brands and categories getters hand back a new empty list without storing it, while
 * getStatus returns null.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Facets {

    @Expose
    private List<Option> options = new ArrayList<>();
    @Expose
    private List<DvorBrand> brands = new ArrayList<>();
    @Expose
    private List<DvorCategory> categories = new ArrayList<>();
    @Expose
    private List<Status> status = new ArrayList<>();

    public List<Option> getOptions() {
        if (options == null) {
            return new ArrayList<>();
        }
        // Sorts by category name on each call; every option must have a non-null category, or
        // compareTo throws.
        Collections.sort(options, new Comparator<Option>() {
            @Override
            public int compare(final Option object1, final Option object2) {
                return object1.getCategory().compareTo(object2.getCategory());
            }
        });
        return options;
    }

    /**
     * Finds the first option whose category exactly equals name, case-sensitive. When nothing
     * matches or either input is null, it returns a new blank Option rather than null.
     */
    public Option getOptionByName(String name) {
        if (options == null || name == null) {
            return new Option();
        }
        for (Option o : options) {
            if (o.getCategory().equals(name)) {
                return o;
            }
        }
        return new Option();
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public List<DvorBrand> getBrands() {
        if (brands == null) {
            return new ArrayList<>();
        }
        // Sorted by title, so every brand needs a non-null title.
        Collections.sort(brands, (brand, brand1) -> {
            return brand.getTitle().compareTo(brand1.getTitle());
        });
        return brands;
    }

    public void setBrands(List<DvorBrand> brands) {
        this.brands = brands;
    }

    public List<DvorCategory> getCategories() {
        if (categories == null) {
            return new ArrayList<>();
        }
        Collections.sort(categories, (category, category1) -> {
            return category.getTitle().compareTo(category1.getTitle());
        });
        return categories;
    }

    public void setCategories(List<DvorCategory> categories) {
        this.categories = categories;
    }

    public List<Status> getStatus() {
        if (status == null) {
            // Unlike the other getters, a null status list is returned as null.
            return this.status;
        }
        Collections.sort(status, new Comparator<Status>() {
            @Override
            public int compare(final Status object1, final Status object2) {
                return object1.getTitle().compareTo(object2.getTitle());
            }
        });
        return status;
    }

    public void setStatus(List<Status> status) {
        this.status = status;
    }

}
