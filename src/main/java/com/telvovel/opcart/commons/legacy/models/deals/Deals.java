/*
 * The top-level deals response as Gson fills it: a page, a list of promotions, and a grid size
 * read from the grid_size key.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.page.Page;

import java.util.ArrayList;
import java.util.List;

public class Deals {
    @Expose
    private Page page;
    @Expose
    private List<Promo> promotions = new ArrayList<>();
    @Expose
    @SerializedName("grid_size")
    private int gridSize;

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    public List<Promo> getPromos() {
        return promotions;
    }

    public void setPromos(List<Promo> promos) {
        this.promotions = promos;
    }
}
