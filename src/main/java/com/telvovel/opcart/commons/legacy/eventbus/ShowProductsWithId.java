/*
 * Holds the state of a product listing request: a title, plain string parameter maps, selected
 * facet Values, a grid size and a made-in-USA choice. getMap flattens all of it into one
 * String-to-String map. Facet selections become "_iv_" keys whose values are comma-joined slugs
 * built by getSpecValueAsString. resetAll clears exactly the fields that isEmpty tests, so isEmpty
 * is true right after resetAll. Two nested enums pair each sort option's request value with a
 * string resource.
 */
package com.telvovel.opcart.commons.legacy.eventbus;

import android.text.TextUtils;

import com.telvovel.opcart.commons.R;
import com.telvovel.opcart.commons.legacy.models.facets.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class ShowProductsWithId {

    /**
     * Initial gridSize; getMap sends it as "_iv_gridSize" when showGrid is true.
     */
    public static final int DEFAULT_GRID_SIZE = 60;
    public static final String BRANDS_KEY = "brands";
    public static final String DEAL_TYPE_KEY = "deal-type";
    public static final String DEALS_TYPE_KEY = "deal-types";
    public static final String MADE_IN_USA_KEY = "made-in-usa";
    public static final String CATEGORIES_KEY = "categories";
    /**
     * Key under which getRating looks up the selected rating in ratingMap.
     */
    private static final String RATING_KEY = "_iv_rating";

    String title;
    Map<String, String> map = new HashMap<>();
    Map<String, String> sortMap = new HashMap<>();
    Map<String, String> filterMap = new HashMap<>();
    /**
     * Reused as getMap's result: it is cleared and refilled on each call, so a map returned
     * earlier changes with the next call.
     */
    Map<String, String> finalMap = new HashMap<>();
    Map<String, String> pageMap = new HashMap<>();


    Map<String, String> totalsMap = new HashMap<>();

    Map<String, String> minMap = new HashMap<>();
    Map<String, String> maxMap = new HashMap<>();

    Map<String, String> ratingMap = new HashMap<>();

    Map<String, Value> brands = new HashMap<>();
    Map<String, Value> categories = new HashMap<>();
    Map<String, Value> dealTypes = new HashMap<>();

    Map<String, List<Value>> specifications = new HashMap<>();
    /**
     * Non-null means the made-in-USA filter is on; isMadeInUSA only tests for null.
     */
    Value madeInUSA;

    int gridSize = DEFAULT_GRID_SIZE;

    public ShowProductsWithId() {
    }

    /**
     * Stores the given map by reference; getMap later copies its entries into filterMap.
     */
    public ShowProductsWithId(String title, Map<String, String> map) {
        this.title = title;
        this.map = map;
    }

    /**
     * Builds the map in a fixed order, and on a duplicate key the later source wins, so a key in
     * both sortMap and filterMap ends with the filterMap value. Example: showGrid true with
     * gridSize 60 puts "_iv_gridSize" to "60", and a "color" specification with slugs red and blue
     * gives "_iv_color" to "red,blue".
     */
    public Map<String, String> getMap(boolean showGrid) {
        finalMap.clear();
        // filterMap is not cleared anywhere in this class, so entries copied from map stay in it
        // across calls and across resetAll.
        filterMap.putAll(map);
        if (showGrid) finalMap.put("_iv_gridSize", getGridSize() + "");
        if (!sortMap.isEmpty()) finalMap.putAll(sortMap);
        if (!filterMap.isEmpty()) finalMap.putAll(filterMap);
        if (!pageMap.isEmpty()) finalMap.putAll(pageMap);
        if (!totalsMap.isEmpty()) finalMap.putAll(totalsMap);

        if (!specifications.isEmpty()) {
            for (Map.Entry<String, List<Value>> entry : specifications.entrySet()) {
                finalMap.put("_iv_" + entry.getKey(), getSpecValueAsString(entry.getKey()));
            }
        }
        if (!minMap.isEmpty()) finalMap.putAll(minMap);
        if (!maxMap.isEmpty()) finalMap.putAll(maxMap);
        if (!ratingMap.isEmpty()) finalMap.putAll(ratingMap);
        if (!brands.isEmpty()) finalMap.put("_iv_" + BRANDS_KEY, getSpecValueAsString(BRANDS_KEY));
        if (!categories.isEmpty())
            finalMap.put("_iv_" + CATEGORIES_KEY, getSpecValueAsString(CATEGORIES_KEY));
        // The key is built from DEALS_TYPE_KEY, giving "_iv_deal-types", while the value is looked
        // up with DEAL_TYPE_KEY, the case in getSpecValueAsString that reads dealTypes.
        if (!dealTypes.isEmpty())
            finalMap.put("_iv_" + DEALS_TYPE_KEY, getSpecValueAsString(DEAL_TYPE_KEY));
        if (isMadeInUSA())
            finalMap.put("_iv_" + MADE_IN_USA_KEY, madeInUSA.getSlug());


        return finalMap;
    }

    /**
     * The three facet keys read their Value maps; any other key is looked up in specifications,
     * and an absent key yields "". A null key throws NullPointerException, as any switch on a null
     * String does.
     */
    public String getSpecValueAsString(String key) {
        switch (key) {
            case CATEGORIES_KEY:
                return mapToParamString(categories);
            case BRANDS_KEY:
                return mapToParamString(brands);
            case DEAL_TYPE_KEY:
                return mapToParamString(dealTypes);
            default:
                return listToParamString(specifications.get(key));
        }
    }

    /**
     * Joins the slugs of the map's Values with commas in HashMap iteration order; an empty map
     * gives "".
     */
    private String mapToParamString(Map<String, Value> map) {
        if (map == null) return "";
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, Value> entry :
                map.entrySet()) {
            values.add(entry.getValue().getSlug());

        }
        return TextUtils.join(",", values);
    }

    private String listToParamString(List<Value> list) {
        if (list == null) return "";
        List<String> values = new ArrayList<>();
        for (Value value :
                list) {
            values.add(value.getSlug());

        }
        return TextUtils.join(",", values);
    }

    public String getTitle() {
        return title;
    }


    /**
     * Clears only the filter selections; title, map, sortMap, filterMap, pageMap, totalsMap and
     * gridSize keep their contents.
     */
    public void resetAll() {
        minMap.clear();
        maxMap.clear();
        brands.clear();
        categories.clear();
        dealTypes.clear();
        ratingMap.clear();
        specifications.clear();
        madeInUSA = null;
    }

    public String getRating() {
        return ratingMap.get(RATING_KEY);
    }

    public int getGridSize() {
        return gridSize;
    }


    public boolean isMadeInUSA() {
        return madeInUSA != null;
    }

    /**
     * The non-short-circuit & evaluates every size check before combining them.
     */
    public boolean isEmpty() {
        return minMap.size() == 0 & maxMap.size() == 0 &
                brands.size() == 0 & categories.size() == 0 &
                dealTypes.size() == 0 & ratingMap.size() == 0
                & specifications.size() == 0 & madeInUSA == null;
    }

    /**
     * Pairs each review sort value with a label resource; Newest and Oldest, like RatingDes and
     * RatingAsc, differ only by a leading "-".
     */
    public enum ReviewsSort {
        Newest("-addedAt", R.string.newest),
        Oldest("addedAt", R.string.oldest),
        MostHelpful("-helpfulYes", R.string.most_helpful),
        RatingAsc("rating", R.string.rating_asc),
        RatingDes("-rating", R.string.rating_des);
        private String value;
        private int resourceId;

        ReviewsSort(String value, int resourceId) {
            this.value = value;
            this.resourceId = resourceId;
        }

        public static ReviewsSort[] reviewsSortOptions = {Newest, Oldest, MostHelpful, RatingAsc, RatingDes};

        public String getValue() {
            return value;
        }

        public int getResourceId() {
            return this.resourceId;
        }
    }
    /**
     * Pairs each product sort value with a label resource; some labels are shared, e.g.
     * LowestPrice and PriceAsc both use R.string.lowest_price.
     */
    public enum ProductSort {
        Popularity("popularity", R.string.popular),
        HighestSavings("highest-savings", R.string.savings),
        HighestRating("highest-rating", R.string.rating),
        MostReviews("most-reviews", R.string.most_reviews),
        LowestPrice("lowest-price", R.string.lowest_price),
        HighestPrice("highest-price", R.string.highest_price),
        LowestPricePerUom("lowest-price-per-count", R.string.lowest_price_count),
        HighestPricePerUom("highest-price-per-count", R.string.highest_price_count),
        Name("alphabetically", R.string.name_a_z),
        BestMatch("relevance", R.string.best_match),
        Rating("rating", R.string.rating),
        PriceAsc("price-asc", R.string.lowest_price),
        PriceDes("price-des", R.string.highest_price),
        Newest("newest", R.string.newest);
        private String value;
        private int resourceId;

        ProductSort(String value, int resourceId) {
            this.value = value;
            this.resourceId = resourceId;
        }

        /**
         * Ten options for plain listings; BestMatch, Rating, PriceAsc and PriceDes appear only in
         * searchResultSortOptions.
         */
        public static ProductSort[] defaultSortOptions = {Popularity, HighestSavings, HighestRating,
                MostReviews, LowestPrice, HighestPrice, LowestPricePerUom,
                HighestPricePerUom, Name, Newest};

        /**
         * Eleven options for search results, led by BestMatch; HighestRating, LowestPrice and
         * HighestPrice are absent here.
         */
        public static ProductSort[] searchResultSortOptions = {BestMatch, Popularity,
                HighestSavings, Rating, MostReviews, PriceAsc, PriceDes, LowestPricePerUom,
                HighestPricePerUom, Name, Newest};

        public String getValue() {
            return value;
        }

        public int getResourceId() {
            return this.resourceId;
        }
    }
}
