/*
 * Bean pairing one AllProducts with one Page, exposed to Gson and serialized by Parceler through
 * its getters and setters.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Data {

    /**
     * The field named data is reached through getProduct and setProduct.
     */
    @Expose
    private AllProducts data;
    @Expose
    private Page page;

    public AllProducts getProduct() {
        return data;
    }

    public void setProduct(AllProducts product) {
        this.data = product;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

}
