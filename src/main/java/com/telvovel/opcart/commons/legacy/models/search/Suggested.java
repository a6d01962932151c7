/*
 * Holds the three suggestion lists Gson reads from one response and merges them into flat lists
 * for display. Both merge methods take at most three taxonomies followed by at most two user
 * searches. getAllListsMax5Search then adds section markers and every top product. The getters
 * return the live lists rather than copies.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.Section;

import java.util.ArrayList;
import java.util.List;

public class Suggested {

    @SerializedName("taxonomies")
    @Expose
    private List<Taxonomy> taxonomies = new ArrayList<Taxonomy>();
    @SerializedName("user_searches")
    @Expose
    private List<UserSearch> userSearches = new ArrayList<UserSearch>();
    @SerializedName("top_products")
    @Expose
    private List<TopProduct> topProducts = new ArrayList<TopProduct>();

    /**
     * 
     * @return
     *     The taxonomies
     */
    public List<Taxonomy> getTaxonomies() {
        return taxonomies;
    }

    /**
     * 
     * @param taxonomies
     *     The taxonomies
     */
    public void setTaxonomies(List<Taxonomy> taxonomies) {
        this.taxonomies = taxonomies;
    }

    /**
     * 
     * @return
     *     The userSearches
     */
    public List<UserSearch> getUserSearches() {
        return userSearches;
    }

    /**
     * 
     * @param userSearches
     *     The user_searches
     */
    public void setUserSearches(List<UserSearch> userSearches) {
        this.userSearches = userSearches;
    }

    /**
     * 
     * @return
     *     The topProducts
     */
    public List<TopProduct> getTopProducts() {
        return topProducts;
    }

    /**
     * 
     * @param topProducts
     *     The top_products
     */
    public void setTopProducts(List<TopProduct> topProducts) {
        this.topProducts = topProducts;
    }


    /**
     * Returns at most five items, three taxonomies then two user searches; four taxonomies and one
     * search give three plus one. Because Taxonomy items go into this list, Taxonomy must be a
     * subtype of UserSearch. subList gives only a view, but addAll copies its elements, so the
     * result is a separate list.
     */
    public ArrayList<UserSearch> getTop5Suggested(){

        ArrayList<UserSearch> result = new ArrayList<>();

        // The fields start as empty lists, but the setters can store null, so each list is checked
        // before use.
        if (taxonomies != null && !taxonomies.isEmpty()) {
            List<Taxonomy> list = (taxonomies.size() > 3) ? taxonomies.subList(0, 3) : taxonomies;
            result.addAll(list);
        }

        if (userSearches != null && !userSearches.isEmpty()){
            List<UserSearch> list = (userSearches.size() > 2) ? userSearches.subList(0, 2) : userSearches;
            result.addAll(list);
        }

        return result;

    }

    public ArrayList<Object> getAllListsMax5Search(Section productHeaderSection, Section noSuggestionsSection){
        ArrayList<Object> result = new ArrayList<>();

        // As in getTop5Suggested, null lists are skipped.
        if (taxonomies != null && !taxonomies.isEmpty())
        {
            if (taxonomies.size() > 3) {
                result.addAll(taxonomies.subList(0, 3));
            }else {
                result.addAll(taxonomies);
            }
        }
        if (userSearches != null && !userSearches.isEmpty())
        {
            if (userSearches.size() > 2) {
                result.addAll(userSearches.subList(0, 2));
            }else {
                result.addAll(userSearches);
            }
        }




        // The empty-state section is added only when both suggestion lists contributed nothing.
        if (result.isEmpty() && noSuggestionsSection!=null)
        {
            result.add(noSuggestionsSection);
        }


        // Top products are not capped; with 4 taxonomies, no searches and 2 products the result is
        // three taxonomies, the header, then the 2 products, six items in all.
        if (topProducts != null && !topProducts.isEmpty()){
            result.add(productHeaderSection);
            result.addAll(topProducts);
        }






        return result;
    }

}
