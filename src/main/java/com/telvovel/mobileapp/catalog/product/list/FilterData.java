/*
 * Holds the filter selections for a product list and turns them into request parameters. Brand,
 * category and deal slugs, on/off flags, price bounds, rating, sort, specification values, extra
 * parameters, a group scope and a no-spell flag are changed through add, remove, set and clear
 * methods. getFiltersMap turns that state into an ordered map of "_iv_" parameters, and
 * getAppliedFiltersCount scores it against a FacetsContainer. The object can be deep-copied,
 * compared with order-insensitive list equality, and passed through a Parcel, whose write and read
 * sequences must stay in step.
 */
package com.telvovel.mobileapp.catalog.product.list;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.telvovel.opcart.commons.domain.model.catalog.Facet;
import com.telvovel.opcart.commons.domain.model.catalog.FacetsContainer;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FilterData implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel; it hands off to the protected Parcel
     * constructor, which reads fields in the order writeToParcel wrote them.
     */
    public static final Creator<FilterData> CREATOR = new Creator<FilterData>() {
        @Override
        public FilterData createFromParcel(Parcel in) {
            return new FilterData(in);
        }

        @Override
        public FilterData[] newArray(int size) {
            return new FilterData[size];
        }
    };
    /**
     * Brand slugs in insertion order; the add paths check contains first, so a slug added through
     * them appears at most once; joined with commas into "_iv_brands".
     */
    private ArrayList<String> mBrands;
    private ArrayList<String> mCategories;
    private ArrayList<String> mDeals;
    private boolean mIsMadeInUsa;
    private boolean mAvailableOnly;
    private Map<String, ArrayList<String>> mSpecifications;    // specification slug -> selected value urls, sent as "_iv_<slug>"
    /**
     * Extra parameters, sent under their own keys without the "_iv_" prefix that specification
     * keys get.
     */
    private Map<String, ArrayList<String>> mOtherParams;
    /**
     * Zero means no bound; getFiltersMap only sends positive prices, truncated to whole numbers.
     */
    private float mMinPrice;
    private float mMaxPrice;
    private String mRating;
    private String mSort;
    /**
     * Together with mGroupType, picks the "_iv_cat" or "_iv_department" scope parameter; an id of
     * "0" suppresses it.
     */
    private String mGroupId;
    private OpRecentSearch.ScopeType mGroupType;
    private boolean mForceNospell;

    /**
     * Starts with empty collections, Unknown group type, zero prices and null rating, sort and
     * group id, which is the state isEmpty reports as empty.
     */
    public FilterData() {
        this.mBrands = new ArrayList<>();
        this.mCategories = new ArrayList<>();
        this.mDeals = new ArrayList<>();
        this.mIsMadeInUsa = false;
        this.mAvailableOnly = false;
        this.mSpecifications = new HashMap<>();
        this.mOtherParams = new HashMap<>();
        this.mGroupType = OpRecentSearch.ScopeType.Unknown;
        this.mForceNospell = false;
    }

    /**
     * These defaults are overwritten by the reads below; each read must match the type and
     * position of the matching write in writeToParcel, or every later field decodes wrongly.
     */
    protected FilterData(Parcel in) {
        this.mIsMadeInUsa = false;
        this.mAvailableOnly = false;
        this.mSpecifications = new HashMap<>();
        this.mOtherParams = new HashMap<>();
        this.mGroupType = OpRecentSearch.ScopeType.Unknown;
        this.mForceNospell = false;

        this.mBrands = in.createStringArrayList();
        this.mCategories = in.createStringArrayList();
        this.mDeals = in.createStringArrayList();
        this.mIsMadeInUsa = in.readByte() != 0;
        this.mAvailableOnly = in.readByte() != 0;
        this.mMinPrice = in.readFloat();
        this.mMaxPrice = in.readFloat();
        this.mRating = in.readString();
        this.mSort = in.readString();

        // Each map is stored as its size followed by that many key/list pairs; pairs with a null
        // key or list are dropped, so the rebuilt map can end up smaller than sSize.
        int sSize = in.readInt();
        this.mSpecifications = new HashMap<>(sSize);
        for (int i = 0; i < sSize; i++) {
            String sKey = in.readString();
            ArrayList<String> sValues = in.createStringArrayList();
            if (sKey != null && sValues != null) {
                this.mSpecifications.put(sKey, sValues);
            }
        }

        int otherSize = in.readInt();
        this.mOtherParams = new HashMap<>(otherSize);
        for (int i = 0; i < otherSize; i++) {
            String oKey = in.readString();
            ArrayList<String> oValues = in.createStringArrayList();
            if (oKey != null && oValues != null) {
                this.mOtherParams.put(oKey, oValues);
            }
        }
        this.mGroupId = in.readString();
        // -1 marks a null group type. Any other value is an enum ordinal, so reordering ScopeType
        // changes how data already written to a Parcel decodes.
        int groupOrdinal = in.readInt();
        this.mGroupType = groupOrdinal == -1
                ? null
                : OpRecentSearch.ScopeType.values()[groupOrdinal];
        this.mForceNospell = in.readByte() != 0;
    }

    /**
     * Returns the live list, so changes a caller makes to it change this filter and its parameter
     * map.
     */
    public List<String> getBrands() {
        return mBrands;
    }

    public List<String> getCategories() {
        return mCategories;
    }

    public List<String> getDeals() {
        return mDeals;
    }

    public boolean isMadeInUsa() {
        return mIsMadeInUsa;
    }

    public boolean isAvailableOnly() {
        return mAvailableOnly;
    }

    public float getMinPrice() {
        return mMinPrice;
    }

    public float getMaxPrice() {
        return mMaxPrice;
    }

    public String getRating() {
        return mRating;
    }

    /**
     * Returns the live map; the values are specification value URLs keyed by slug.
     */
    public Map<String, ArrayList<String>> getSpecifications() {
        return mSpecifications;
    }

    /**
     * Stores the facet's slug rather than the facet itself; the contains check keeps it unique but
     * costs a linear scan.
     */
    public void addBrand(Facet brand) {
        String url = brand.getSlug();
        if (!mBrands.contains(url)) {
            mBrands.add(url);
        }
    }

    /**
     * Removes the first matching slug; a slug that is not selected is ignored.
     */
    public void removeBrand(Facet brand) {
        String url = brand.getSlug();
        mBrands.remove(url);
    }

    public void addCategory(Facet category) {
        String url = category.getSlug();
        if (!mCategories.contains(url)) {
            mCategories.add(url);
        }
    }

    public void removeCategory(Facet category) {
        String url = category.getSlug();
        mCategories.remove(url);
    }

    public void addDeal(Facet deal) {
        String url = deal.getSlug();
        if (!mDeals.contains(url)) {
            mDeals.add(url);
        }
    }

    public void removeDeal(Facet deal) {
        String url = deal.getSlug();
        mDeals.remove(url);
    }

    public void setMadeInUsa(boolean madeInUsa) {
        this.mIsMadeInUsa = madeInUsa;
    }

    public void setAvailableOnly(boolean availableOnly) {
        this.mAvailableOnly = availableOnly;
    }

    public void setMinPrice(float minPrice) {
        this.mMinPrice = minPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.mMaxPrice = maxPrice;
    }

    public void setRating(String rating) {
        this.mRating = rating;
    }

    public void setSort(String sort) {
        this.mSort = sort;
    }

    public void setGroupId(String groupId){
        this.mGroupId = groupId;
    }

    public void setGroupType(OpRecentSearch.ScopeType grouptype){
        this.mGroupType = grouptype;
    }

    public void setForceNospell(boolean forceNospell){
        this.mForceNospell = forceNospell;
    }

    /**
     * Adds one value URL under a slug and creates the list on first use. If the slug maps to a
     * null list, the value is silently skipped.
     */
    public void addSpecification(String slug, SpecificationFacet.Value value) {
        String url = value.getUrl();
        if (mSpecifications.containsKey(slug)) {
            ArrayList<String> arr = mSpecifications.get(slug);

            if (arr != null && !arr.contains(url))
                arr.add(url);
        } else {
            ArrayList<String> values = new ArrayList<>();
            values.add(url);
            mSpecifications.put(slug, values);
        }
    }

    /**
     * Same merge rule as addSpecification: the list is created on first use, and a value already
     * present is not added again.
     */
    public void addOtherParam(String key, String value) {
        if (mOtherParams.containsKey(key)) {
            ArrayList<String> arr = mOtherParams.get(key);

            if (arr != null && !arr.contains(value))
                arr.add(value);
        } else {
            ArrayList<String> values = new ArrayList<>();
            values.add(value);
            mOtherParams.put(key, values);
        }
    }

    /**
     * Adds the values one at a time through the single-value overload, so duplicates in the input
     * are collapsed.
     */
    public void addOtherParam(String key, List<String> values) {
        for (String v : values) {
            addOtherParam(key, v);
        }
    }

    /**
     * Routes reserved slugs to their own fields and merges the rest into mSpecifications. For
     * example, ("price_min", ["25.5"]) sets mMinPrice to 25.5 and ignores any further paths. An
     * empty list throws on get(0), and a non-numeric price throws NumberFormatException.
     * "availability" and "made_in_usa" only switch their flag on, whatever paths contains.
     */
    public void addSpecification(String slug, List<String> paths) {
        switch (slug) {
            case "price_min":
                this.setMinPrice(Float.parseFloat(paths.get(0)));
                break;

            case "price_max":
                this.setMaxPrice(Float.parseFloat(paths.get(0)));
                break;

            case "availability":
                this.mAvailableOnly = true;
                break;

            case "made_in_usa":
                this.mIsMadeInUsa = true;
                break;

            case "brands":
                for (String path : paths) {
                    if (!mBrands.contains(path))
                        mBrands.add(path);
                }
                break;

            case "categories":
                for (String path : paths) {
                    if (!mCategories.contains(path))
                        mCategories.add(path);
                }
                break;

            case "deal-types":
                for (String path : paths) {
                    if (!mDeals.contains(path))
                        mDeals.add(path);
                }
                break;
            case "rating":
                this.setRating(paths.get(0));
                break;

            // For a slug already present, new paths are appended without duplicates; a slug that
            // maps to a null list is left unchanged.
            default:
                if (mSpecifications.containsKey(slug)) {
                    ArrayList<String> list = mSpecifications.get(slug);
                    for (String path : paths) {
                        if (list != null && !list.contains(path)) {
                            list.add(path);
                        }
                    }
                } else {
                    // Copies the caller's list so later changes to it don't leak in; duplicates
                    // inside paths are kept on this first insert, so ["red","red"] is stored
                    // twice.
                    mSpecifications.put(slug, new ArrayList<>(paths));
                }
        }
    }

    /**
     * Removing the last value also drops the slug, so isEmpty and getFiltersMap stop seeing it.
     */
    public void removeSpecification(String slug, SpecificationFacet.Value value) {
        if (mSpecifications.containsKey(slug)) {
            String url = value.getUrl();
            ArrayList<String> arr = mSpecifications.get(slug);

            if (arr != null) {
                arr.remove(url);
                if (arr.isEmpty()) {
                    mSpecifications.remove(slug);
                }
            }
        }
    }

    /**
     * Sort, group id and type, and the no-spell flag are not checked, so a filter with only a sort
     * set still counts as empty.
     */
    public boolean isEmpty() {
        return mBrands.isEmpty()
                && mCategories.isEmpty()
                && mDeals.isEmpty()
                && mSpecifications.isEmpty()
                && mOtherParams.isEmpty()
                && !mIsMadeInUsa
                && !mAvailableOnly
                && TextUtils.isEmpty(mRating)
                && mMinPrice == 0
                && mMaxPrice == 0;
    }

    public void clearBrands() {
        mBrands.clear();
    }

    public void clearCategories() {
        mCategories.clear();
    }

    public void clearDeals() {
        mDeals.clear();
    }

    /**
     * Removes the slug only when it maps to a non-null list.
     */
    public void clearSpecification(String slug) {
        if (mSpecifications.get(slug) != null)
            mSpecifications.remove(slug);
    }

    /**
     * Resets every selection that isEmpty checks, but leaves sort, group id and type, and the
     * no-spell flag as they were.
     */
    public void clearAll() {
        clearBrands();
        clearCategories();
        clearDeals();
        mSpecifications.clear();
        mOtherParams.clear();
        mMinPrice = 0;
        mMaxPrice = 0;
        mIsMadeInUsa = false;
        mAvailableOnly = false;
        mRating = null;
    }

    /**
     * Page size sent as "_iv_gridSize" when getFiltersMap is asked for it.
     */
    private static final int GRID_SIZE = 60;

    /**
     * Builds the parameters into a LinkedHashMap, so fixed keys come out in the order written
     * here, followed by specification and other parameters in HashMap iteration order. For
     * example, brands ["a","b"] with a minimum of 19.99 give {"_iv_brands": "a,b",
     * "_iv_price_min": "19"}.
     */
    public Map<String, String> getFiltersMap(boolean addGridSize) {
        Map<String, String> result = new LinkedHashMap<>();
        if (addGridSize)
            result.put("_iv_gridSize", String.valueOf(GRID_SIZE));
        if (!mBrands.isEmpty())
            result.put("_iv_brands", TextUtils.join(",", mBrands));
        if (!mCategories.isEmpty())
            result.put("_iv_categories", TextUtils.join(",", mCategories));
        if (!mDeals.isEmpty())
            result.put("_iv_deal-types", TextUtils.join(",", mDeals));
        if (mIsMadeInUsa)
            result.put("_iv_made-in-usa", "made-in-usa");
        if (mAvailableOnly)
            result.put("_iv_availability", "in-stock");
        // The int cast truncates toward zero, so 19.99 is sent as "19".
        if (mMinPrice > 0)
            result.put("_iv_price_min", String.valueOf((int) mMinPrice));
        if (mMaxPrice > 0)
            result.put("_iv_price_max", String.valueOf((int) mMaxPrice));
        if (!TextUtils.isEmpty(mRating))
            result.put("_iv_rating", mRating);
        if (!TextUtils.isEmpty(mSort))
            result.put("_iv_sort", mSort);


        // Each specification slug becomes "_iv_<slug>" with comma-joined values; empty or null
        // lists are skipped.
        Iterator<String> iter = mSpecifications.keySet().iterator();
        while (iter.hasNext()) {
            String specKey = iter.next();
            ArrayList<String> list = mSpecifications.get(specKey);
            if (list != null && !list.isEmpty()) {
                String value = TextUtils.join(",", list);
                result.put("_iv_" + specKey, value);
            }
        }

        // Keys are used as given; because put replaces, an other-param key that matches an earlier
        // key overwrites that value.
        Iterator<String> otherIter = mOtherParams.keySet().iterator();
        while (otherIter.hasNext()) {
            String specKey = otherIter.next();
            ArrayList<String> list = mOtherParams.get(specKey);
            if (list != null && !list.isEmpty()) {
                String value = TextUtils.join(",", list);
                result.put(specKey, value);
            }
        }
        // Adds a scope only for a known group type whose id is not "0". Calling equalsIgnoreCase
        // on the literal means a null id does not throw. Scope types other than Category and
        // Department add nothing.
        if (mGroupType != null && mGroupType != OpRecentSearch.ScopeType.Unknown  && !"0".equalsIgnoreCase(mGroupId)) {
            if (mGroupType == OpRecentSearch.ScopeType.Category) {
                result.put("_iv_cat", mGroupId);
            } else if (mGroupType == OpRecentSearch.ScopeType.Department) {
                result.put("_iv_department", mGroupId);
            }
        }

        if (mForceNospell)
            result.put("_iv_nospell","1");


        return result;
    }


    /**
     * Counts one for each selected brand, category or deal whose facet has a positive count, one
     * each for made-in-USA, availability and rating, and one for a price range however many bounds
     * are set. It then adds one for each selected specification value that the container lists
     * with a positive product count. For example, two brands (one with count 0) plus min 10 and
     * max 50 give 1 + 1 = 2.
     */
    public int getAppliedFiltersCount(FacetsContainer facetsContainer) {
        int total = 0;

        //Brands
        for (String path : mBrands) {
            // The lookup result is used without a null check, so every selected slug must resolve
            // to a facet in this container.
            Facet brand = facetsContainer.getBrandByUrl(path);
            if (brand.getCount() > 0)
                total++;
        }
        //Categories
        for (String path : mCategories) {
            Facet category = facetsContainer.getCategoryByUrl(path);
            if (category.getCount() > 0)
                total++;
        }

        //Deals
        for (String path : mDeals) {
            Facet deal = facetsContainer.getDealByUrl(path);
            if (deal.getCount() > 0)
                total++;
        }

        if (mIsMadeInUsa)
            total++;
        if (mAvailableOnly)
            total++;
        if (mMinPrice > 0 || mMaxPrice > 0)
            total++;
        if (!TextUtils.isEmpty(mRating))
            total++;

        //Specifications
        if (facetsContainer != null && facetsContainer.getSpecifications() != null) {
            List<SpecificationFacet> specifications = facetsContainer.getSpecifications();
            for (SpecificationFacet specification : specifications) {

                // Only specification values the container still lists can count; selected URLs
                // missing from it add nothing.
                if (mSpecifications.containsKey(specification.getSlug())) {
                    ArrayList<String> urls = mSpecifications.get(specification.getSlug());
                    for (SpecificationFacet.Value value : specification.getValues()) {
                        if (urls != null && urls.contains(value.getUrl()) && value.getProductCount() > 0)
                            total++;
                    }
                }
            }
        }
        return total;
    }


    /**
     * Deep-copies every list and map, so edits to the copy never reach this instance; a null list
     * in either map becomes an empty list in the copy.
     */
    public FilterData copy() {
        FilterData copy = new FilterData();
        copy.mBrands.addAll(this.mBrands);
        copy.mCategories.addAll(this.mCategories);
        copy.mDeals.addAll(this.mDeals);
        copy.mIsMadeInUsa = this.mIsMadeInUsa;
        copy.mAvailableOnly = this.mAvailableOnly;
        copy.mMinPrice = this.mMinPrice;
        copy.mMaxPrice = this.mMaxPrice;
        copy.mRating = this.mRating;
        copy.mSort = this.mSort;

        Iterator<String> iter = mSpecifications.keySet().iterator();
        while (iter.hasNext()) {
            String specKey = iter.next();
            List<String> src = mSpecifications.get(specKey);
            src = src == null ? Collections.emptyList() : src;

            ArrayList<String> clone = new ArrayList<>(src);

            copy.mSpecifications.put(specKey, clone);
        }

        Iterator<String> otherIter = mOtherParams.keySet().iterator();
        while (otherIter.hasNext()) {
            String specKey = otherIter.next();
            List<String> src = mOtherParams.get(specKey);
            src = src == null ? Collections.emptyList() : src;

            ArrayList<String> clone = new ArrayList<>(src);

            copy.mOtherParams.put(specKey, clone);
        }
        copy.mGroupId=mGroupId;
        copy.mGroupType=mGroupType;

        copy.mForceNospell=mForceNospell;

        return copy;
    }

    /**
     * Brand, category and deal lists are compared as sets, so ["a","b"] equals ["b","a","a"]. The
     * two maps use Map.equals with list equality, so value order does matter there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FilterData that = (FilterData) o;

        if (!mBrands.containsAll(that.mBrands) || !that.mBrands.containsAll(mBrands))
            return false;
        if (!mCategories.containsAll(that.mCategories) || !that.mCategories.containsAll(mCategories))
            return false;
        if (!mDeals.containsAll(that.mDeals) || !that.mDeals.containsAll(mDeals))
            return false;

        if (mIsMadeInUsa != that.mIsMadeInUsa) return false;
        if (mAvailableOnly != that.mAvailableOnly) return false;
        if (Float.compare(that.mMinPrice, mMinPrice) != 0) return false;
        if (Float.compare(that.mMaxPrice, mMaxPrice) != 0) return false;
        if (mForceNospell != that.mForceNospell) return false;
        if (!Objects.equals(mRating, that.mRating)) return false;
        if (!Objects.equals(mSort, that.mSort)) return false;
        if (!mSpecifications.equals(that.mSpecifications)) return false;
        if (!mOtherParams.equals(that.mOtherParams)) return false;
        if (!Objects.equals(mGroupId, that.mGroupId)) return false;

        return mGroupType == that.mGroupType;
    }

    /**
     * Brand, category and deal lists are hashed through HashSets, so their order and duplicates
     * don't change the hash, which keeps it consistent with the set-style comparison in equals.
     */
    @Override
    public int hashCode() {
        int result = new HashSet<>(mBrands).hashCode();
        result = 31 * result + new HashSet<>(mCategories).hashCode();
        result = 31 * result + new HashSet<>(mDeals).hashCode();
        result = 31 * result + (mIsMadeInUsa ? 1 : 0);
        result = 31 * result + (mAvailableOnly ? 1 : 0);
        // A zero price contributes 0 instead of its bit pattern.
        result = 31 * result + (mMinPrice != +0.0f ? Float.floatToIntBits(mMinPrice) : 0);
        result = 31 * result + (mMaxPrice != +0.0f ? Float.floatToIntBits(mMaxPrice) : 0);
        result = 31 * result + (mRating != null ? mRating.hashCode() : 0);
        result = 31 * result + (mSort != null ? mSort.hashCode() : 0);
        result = 31 * result + mSpecifications.hashCode();
        result = 31 * result + mOtherParams.hashCode();
        result = 31 * result + (mGroupId != null ? mGroupId.hashCode() : 0);
        result = 31 * result + Objects.hashCode(mGroupType);
        result = 31 * result + (mForceNospell ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them. Maps go out as their size
     * followed by key/list pairs, and any change here must be made there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.mBrands);
        dest.writeStringList(this.mCategories);
        dest.writeStringList(this.mDeals);
        dest.writeByte(this.mIsMadeInUsa ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mAvailableOnly ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.mMinPrice);
        dest.writeFloat(this.mMaxPrice);
        dest.writeString(this.mRating);
        dest.writeString(this.mSort);
        dest.writeInt(this.mSpecifications.size());
        for (Map.Entry<String, ArrayList<String>> entry : this.mSpecifications.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
        dest.writeInt(this.mOtherParams.size());
        for (Map.Entry<String, ArrayList<String>> entry : this.mOtherParams.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeStringList(entry.getValue());
        }
        dest.writeString(this.mGroupId);
        // Writes -1 for a null group type so the reader can restore null; any other value is the
        // enum ordinal.
        dest.writeInt(this.mGroupType == null ? -1 : this.mGroupType.ordinal());
        dest.writeByte(this.mForceNospell ? (byte) 1 : (byte) 0);
    }
}
