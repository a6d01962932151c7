/*
 * Carries one page of catalog search results: product counts, the grid size, the grid products, an
 * optional corrected query, and two lists of search suggestions. writeToParcel flattens the fields
 * one by one. The protected constructor, reached through CREATOR, reads them back. The two
 * sequences must stay in the same order because a Parcel is read positionally, and any mismatch
 * shifts every later value.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductsContainer implements Parcelable{

    private int totalProducts;

    private int filteredProducts;

    private int totalVariants;

    private int gridSize;

    private List<GridProduct> products;

    private String correctedSearchQuery;

    private List<SearchListItem> directMatches;

    private List<SearchListItem> relatedSearches;

    public ProductsContainer() {
    }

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

    public int getTotalVariants() {
        return totalVariants;
    }

    public void setTotalVariants(int totalVariants) {
        this.totalVariants = totalVariants;
    }

    public List<GridProduct> getProducts() {
        return products;
    }

    public void setProducts(List<GridProduct> products) {
        this.products = products;
    }

    public String getCorrectedSearchQuery() {
        return correctedSearchQuery;
    }

    public void setCorrectedSearchQuery(String correctedSearchQuery) {
        this.correctedSearchQuery = correctedSearchQuery;
    }

    public List<SearchListItem> getDirectMatches() {
        return directMatches;
    }

    public void setDirectMatches(List<SearchListItem> directMatches) {
        this.directMatches = directMatches;
    }

    public List<SearchListItem> getRelatedSearches() {
        return relatedSearches;
    }

    public void setRelatedSearches(List<SearchListItem> relatedSearches) {
        this.relatedSearches = relatedSearches;
    }

    public int getGridSize() {
        return gridSize;
    }

    public void setGridSize(int gridSize) {
        this.gridSize = gridSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four ints come first, in the same order as the reads at the top of the Parcel
        // constructor.
        dest.writeInt(this.totalProducts);
        dest.writeInt(this.filteredProducts);
        dest.writeInt(this.totalVariants);
        dest.writeInt(this.gridSize);
        // writeTypedList writes -1 as the count for a null list, so a null list comes back as null
        // rather than an empty list; each element writes itself through its own writeToParcel.
        dest.writeTypedList(this.products);
        // writeString and readString keep null, so an absent corrected query stays null after the
        // round trip.
        dest.writeString(this.correctedSearchQuery);
        dest.writeTypedList(this.directMatches);
        dest.writeTypedList(this.relatedSearches);
    }

    /**
     * Each element is rebuilt through its class's CREATOR. GridProduct and SearchListItem must
     * therefore stay Parcelable with a CREATOR field, or createTypedArrayList cannot restore the
     * lists.
     */
    protected ProductsContainer(Parcel in) {
        this.totalProducts = in.readInt();
        this.filteredProducts = in.readInt();
        this.totalVariants = in.readInt();
        this.gridSize = in.readInt();
        this.products = in.createTypedArrayList(GridProduct.CREATOR);
        this.correctedSearchQuery = in.readString();
        this.directMatches = in.createTypedArrayList(SearchListItem.CREATOR);
        this.relatedSearches = in.createTypedArrayList(SearchListItem.CREATOR);
    }

    public static final Creator<ProductsContainer> CREATOR = new Creator<ProductsContainer>() {
        @Override
        public ProductsContainer createFromParcel(Parcel source) {
            return new ProductsContainer(source);
        }

        @Override
        public ProductsContainer[] newArray(int size) {
            return new ProductsContainer[size];
        }
    };
}
