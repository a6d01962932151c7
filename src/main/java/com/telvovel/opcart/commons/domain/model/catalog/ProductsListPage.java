/*
 * A bean pairing page details with a products container. Because of the BEAN serialization style,
 * the generated wrapper creates it with the no-argument constructor and then fills and reads it
 * only through its getters and setters.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import org.parceler.Parcel;

@Parcel(value = Parcel.Serialization.BEAN)
public class ProductsListPage {

    private PageDetails mPageDetails;

    private ProductsContainer productsContainer;

    /**
     * Needed by ProductsListPage$$Parcelable.read, which builds an empty page before calling the
     * setters.
     */
    public ProductsListPage() {
    }

    public ProductsListPage(PageDetails pageDetails, ProductsContainer productsContainer) {
        this.mPageDetails = pageDetails;
        this.productsContainer = productsContainer;
    }

    public PageDetails getPageDetails() {
        return mPageDetails;
    }

    public void setPageDetails(PageDetails pageDetails) {
        this.mPageDetails = pageDetails;
    }

    public ProductsContainer getProductsContainer() {
        return productsContainer;
    }

    public void setProductsContainer(ProductsContainer productsContainer) {
        this.productsContainer = productsContainer;
    }
}
