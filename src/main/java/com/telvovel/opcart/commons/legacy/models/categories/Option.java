/*
 * Bean for one option with a category name, an id and a list of specs, exposed to Gson and
 * serialized by Parceler. getSpecs sorts its list by title, and getValueById picks one spec's
 * values by numeric id.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Option {

    @Expose
    private String category;
    @Expose
    private String id;
    @Expose
    private List<Spec> specs = new ArrayList<>();

    /**
     * @return the category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @param category the category to set
     */
    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the specs
     */
    public List<Spec> getSpecs() {
        // Sorts the stored list in place on every call; specs and each spec title must be
        // non-null.
        Collections.sort(specs, new Comparator<Spec>() {
            @Override
            public int compare(final Spec object1, final Spec object2) {
                return object1.getTitle().compareTo(object2.getTitle());
            }
        });
        return specs;
    }

    /**
     * @param specs the specs to set
     */
    public void setSpecs(List<Spec> specs) {
        this.specs = specs;
    }

    /**
     * Returns the values of the first spec whose id equals the given one, or a new empty list when
     * none matches.
     */
    public List<Value> getValueById(int id) {
        for (Spec spec : specs) {
            // intValue unboxes the spec id, so each spec checked must have a non-null id.
            if (spec.getId().intValue() == id) {
                return spec.getValues();
            }
        }
        return new ArrayList<>();
    }

}
