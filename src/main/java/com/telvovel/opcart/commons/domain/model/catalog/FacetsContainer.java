/*
 * Holds the filter facets for a product listing and moves them through an Android Parcel by hand.
 * The facets are counts, price facets, rating counts, deal, category and brand lists, a
 * made-in-USA facet, an availability facet and specifications. writeToParcel and the private
 * Parcel constructor must handle the fields in the same order. The parcel carries no field names,
 * so a single mismatch shifts every later read. Lookup helpers search the deal, category and brand
 * lists by slug, ignoring case.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacetsContainer implements Parcelable {

  private int totalProducts;

  private int filteredProducts;

  private PricesFacet pricesFacet;

  private List<PriceRangeFacet> priceRangeFacets;

  /**
   * Maps a rating key to its product count. Unlike the lists, it has no null form in the parcel,
   * so it must be set before writeToParcel.
   */
  private Map<String, Integer> ratings;

  private List<Facet> deals;

  private List<Facet> categories;

  private List<Facet> brands;

  private Facet madeInUsa;

  /**
   * Starts as an in-stock filter facet and has no setter. Only the parcel constructor replaces it,
   * with whatever value was written.
   */
  private Facet availability = new Facet("Show In Stock Only", "in-stock", "availability");

  private List<SpecificationFacet> specifications;

  public FacetsContainer() {
  }

  //region Props
  public int getTotalProducts() {
    return totalProducts;
  }

  public void setTotalProducts(int totalProducts) {
    this.totalProducts = totalProducts;
  }

  public int getFilteredProducts() {
    return filteredProducts;
  }

  public void setFilteredProducts(int filteredProducts) {
    this.filteredProducts = filteredProducts;
  }

  public PricesFacet getPricesFacet() {
    return pricesFacet;
  }

  public void setPricesFacet(PricesFacet pricesFacet) {
    this.pricesFacet = pricesFacet;
  }

  public List<PriceRangeFacet> getPriceRangeFacets() {
    return priceRangeFacets;
  }

  public void setPriceRangeFacets(List<PriceRangeFacet> priceRangeFacets) {
    this.priceRangeFacets = priceRangeFacets;
  }

  public Map<String, Integer> getRatings() {
    return ratings;
  }

  public void setRatings(Map<String, Integer> ratings) {
    this.ratings = ratings;
  }

  public List<Facet> getDeals() {
    return deals;
  }

  public void setDeals(List<Facet> deals) {
    this.deals = deals;
  }

  public List<Facet> getCategories() {
    return categories;
  }

  public void setCategories(List<Facet> categories) {
    this.categories = categories;
  }

  public List<Facet> getBrands() {
    return brands;
  }

  public void setBrands(List<Facet> brands) {
    this.brands = brands;
  }

  public Facet getMadeInUsa() {
    return madeInUsa;
  }

  public void setMadeInUsa(Facet madeInUsa) {
    this.madeInUsa = madeInUsa;
  }

  public Facet getAvailability() {
    return availability;
  }
  //endregion

  public List<SpecificationFacet> getSpecifications() {
    return specifications;
  }

  public void setSpecifications(List<SpecificationFacet> specifications) {
    this.specifications = specifications;
  }

  /**
   * Returns the first brand whose slug equals url ignoring case, or null when none does; for
   * example, "Acme" matches the slug "acme". brands must be non-null, and each slug checked before
   * a match must be non-null.
   */
  public Facet getBrandByUrl(String url) {
    for (Facet facet : brands) {
      if (facet.getSlug().equalsIgnoreCase(url))
        return facet;
    }
    return null;
  }

  /**
   * Same search as getBrandByUrl, over categories, which must be non-null.
   */
  public Facet getCategoryByUrl(String url) {
    for (Facet facet : categories) {
      if (facet.getSlug().equalsIgnoreCase(url))
        return facet;
    }
    return null;
  }

  /**
   * Same search as getBrandByUrl, over deals, which must be non-null.
   */
  public Facet getDealByUrl(String url) {
    for (Facet facet : deals) {
      if (facet.getSlug().equalsIgnoreCase(url))
        return facet;
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.totalProducts);
    dest.writeInt(this.filteredProducts);
    dest.writeParcelable(this.pricesFacet, flags);
    // A null list is written as a length of -1, which createTypedArrayList turns back into null,
    // so unset lists survive the trip.
    dest.writeTypedList(this.priceRangeFacets);

    // The map goes out as its size followed by key, value pairs. For example, two ratings give the
    // int 2, then key1, value1, key2, value2.
    dest.writeInt(this.ratings.size());
    for (Map.Entry<String, Integer> entry : this.ratings.entrySet()) {
      dest.writeString(entry.getKey());
      // writeValue tags the value with its type, so a null count is kept and read back as null.
      dest.writeValue(entry.getValue());
    }

    dest.writeTypedList(this.deals);
    dest.writeTypedList(this.categories);
    dest.writeTypedList(this.brands);
    dest.writeParcelable(this.madeInUsa, flags);
    dest.writeParcelable(this.availability, flags);
    dest.writeTypedList(this.specifications);
  }

  private FacetsContainer(Parcel in) {
    this.totalProducts = in.readInt();
    this.filteredProducts = in.readInt();
    this.pricesFacet = in.readParcelable(PricesFacet.class.getClassLoader());
    this.priceRangeFacets = in.createTypedArrayList(PriceRangeFacet.CREATOR);
    // Sizes the HashMap from the count written above and refills it pair by pair in the order
    // written.
    int size = in.readInt();
    this.ratings = new HashMap<>(size);
    for (int i = 0; i < size; i++) {
      String key = in.readString();
      Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
      this.ratings.put(key, value);
    }
    this.deals = in.createTypedArrayList(Facet.CREATOR);
    this.categories = in.createTypedArrayList(Facet.CREATOR);
    this.brands = in.createTypedArrayList(Facet.CREATOR);
    this.madeInUsa = in.readParcelable(Facet.class.getClassLoader());
    // Overwrites the in-stock default from the field initializer with whatever was written,
    // including null.
    this.availability = in.readParcelable(Facet.class.getClassLoader());
    this.specifications = in.createTypedArrayList(SpecificationFacet.CREATOR);
  }

  public static final Parcelable.Creator<FacetsContainer> CREATOR = new Parcelable.Creator<FacetsContainer>() {
    @Override
    public FacetsContainer createFromParcel(Parcel source) {
      return new FacetsContainer(source);
    }

    @Override
    public FacetsContainer[] newArray(int size) {
      return new FacetsContainer[size];
    }
  };
}
