/*
 * Supplies the document rows of the product description, one per PdfItem. Each row builds an HTML
 * anchor from the item's full URL and title. The rows use the shared movement method so a tap goes
 * through its link handling.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.spinner;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.telvovel.R;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.opcart.commons.legacy.models.PdfItem;

import java.util.Collections;
import java.util.List;

/**
 * One row per product document: the document's title as a link to its file, opened through the
 * product description's movement method. A null list gives no rows.
 */
public class DocumentsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<PdfItem> mItems;
    private final ProductDescLinkMovementMethod mMovementMethod;

    public DocumentsAdapter(Context context, List<PdfItem> items, ProductDescLinkMovementMethod movementMethod) {
        mContext = context;
        // A null list becomes an empty one, so getCount is 0 and getView is never called.
        mItems = items != null ? items : Collections.emptyList();
        mMovementMethod = movementMethod;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public PdfItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; its text and movement method are set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.product_description_document_child_layout, parent, false);
        }
        TextView description = convertView.findViewById(R.id.description);
        PdfItem item = getItem(position);
        // Example: title "Manual" and URL u give "<a href=\"u\">Manual</a>", which shows as the
        // link text "Manual".
        description.setText(Html.fromHtml("<a href=\"" + item.getFullUrl() + "\">" + item.getTitle() + "</a>"));
        description.setMovementMethod(mMovementMethod);
        return convertView;
    }
}
