/*
 * UrlItem subclass for a PDF document, marked @Parcel so PdfItem$$Parcelable can carry it in
 * Android parcels; it adds a type string and a list of arbitrary objects, and builds its full URL
 * from the stored url.
 */
package com.telvovel.opcart.commons.legacy.models;

import com.telvovel.opcart.commons.legacy.models.product.UrlItem;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class PdfItem extends UrlItem {
    public PdfItem() {
    }

    /**
     * Package-private rather than private, so PdfItem$$Parcelable in the same package can read and
     * write it directly.
     */
    String type;

    ArrayList<Object> mList = new ArrayList<>();

    /**
     * Copies only url, title and name; type stays null and mList stays an empty list.
     */
    public PdfItem(UrlItem item) {
        this.url = item.url;
        this.title = item.title;
        this.name = item.name;
    }

    @Override
    public String getFullUrl() {
        // The stored url goes between a fixed prefix and the ".pdf" suffix, so it is the bare file
        // name: url "guide" ends in "guide.pdf".
        return "https://files.example/pdf/" + url + ".pdf";
    }


    public ArrayList<Object> getList() {
        return mList;
    }

    public void setList(ArrayList<Object> list) {
        mList = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Returns the same label for every item, regardless of its fields.
        return "Documents";
    }

    public interface TYPE {
        /**
         * A known value for the type field.
         */
        String SIZE_CHART = "sizing_chart";
    }

}
