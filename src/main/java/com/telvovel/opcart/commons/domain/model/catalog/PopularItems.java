/*
 * This is a Parceler BEAN model. Both the outer class and Item are parcelled through their
 * accessors, and the nested Type enum labels each item. The outer object starts with an empty item
 * list, and isEmpty is the single test of whether there is anything to show.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The popular brands and categories shown above a listing: a title and the items.
 */
@Parcel(Parcel.Serialization.BEAN)
public class PopularItems {
    private String mTitle;
    /**
     * The list starts empty, so getItems is not null on a new instance, but setItems can still
     * store null.
     */
    private List<Item> mItems = new ArrayList<>();

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public List<Item> getItems() {
        return mItems;
    }

    public void setItems(List<Item> items) {
        mItems = items;
    }

    /**
     * This covers both the null that setItems can leave and an empty list.
     */
    public boolean isEmpty() {
        return mItems == null || mItems.isEmpty();
    }

    public enum Type {
        Brand, Category, Unspecified
    }

    /**
     * One popular brand or category: its name, image, link and type.
     */
    @Parcel(Parcel.Serialization.BEAN)
    public static class Item {
        private String mName;
        private String mImage;
        private String mUrl;
        private Type mType;

        /**
         * Parceler's BEAN mode needs this no-argument constructor to rebuild an Item.
         */
        public Item() {
        }

        /**
         * The argument order is url, image, name, type, which differs from the field order.
         * Swapping the three strings still compiles.
         */
        public Item(String url, String image, String name, Type type) {
            mUrl = url;
            mImage = image;
            mName = name;
            mType = type;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getImage() {
            return mImage;
        }

        public void setImage(String image) {
            mImage = image;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public Type getType() {
            return mType;
        }

        public void setType(Type type) {
            mType = type;
        }
    }
}
