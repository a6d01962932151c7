/*
 * Holds the content of a home screen: a block list fixed at construction and a replaceable list of
 * popular categories. Each ProductBlock groups a title, an optional URL and its products. The
 * class is marked deprecated and parcelled as a bean, and its wrapper carries only the popular
 * categories.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

/**
 * Model for home category items
 */
@Parcel(Parcel.Serialization.BEAN)
@Deprecated
public class HomeModel {
    private final List<ProductBlock> mBlocks;
    private List<Category> mPopularCategories;

    /**
     * The no-argument form starts with an immutable empty block list, so adding to the list from
     * getBlocks throws UnsupportedOperationException.
     */
    public HomeModel() {
        this(Collections.emptyList());
    }

    public HomeModel(List<ProductBlock> blocks) {
        mBlocks = blocks;
    }

    public List<ProductBlock> getBlocks() {
        return mBlocks;
    }

    public List<Category> getPopularCategories() {
        return mPopularCategories;
    }

    public void setPopularCategories(List<Category> popularCategories) {
        this.mPopularCategories = popularCategories;
    }

    public static class ProductBlock {
        private final String mTitle;
        private final String mUrl;
        private final List<ProductInfo> mProducts;

        public ProductBlock(String title, String url, List<ProductInfo> products) {
            this.mTitle = title;
            this.mUrl = url;
            this.mProducts = products;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getUrl() {
            return mUrl;
        }

        public List<ProductInfo> getProducts() {
            return mProducts;
        }

        /**
         * Returns true unless TextUtilities reports the URL as empty, so callers can decide
         * whether to offer a link for the block.
         */
        public boolean hasUrl() {
            return !TextUtilities.isEmpty(mUrl);
        }
    }
}
