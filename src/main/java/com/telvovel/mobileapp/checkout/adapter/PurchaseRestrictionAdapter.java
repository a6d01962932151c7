/*
 * Shows a fixed list of variants given at construction: the picture through PicturesManager and
 * the name. There is no click handling or listener; the rows only display.
 */
package com.telvovel.mobileapp.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.List;

/**
 * The cart items that cannot be shipped to the address: picture and name of each.
 */
public class PurchaseRestrictionAdapter extends BaseAdapter<Variant, PurchaseRestrictionAdapter.VariantViewHolder> {

    private final Context mContext;
    private final PicturesManager mPicturesManager;

    public PurchaseRestrictionAdapter(Context context, PicturesManager picturesManager, List<Variant> items) {
        // The list is handed straight to the base adapter; no setItems call is made here.
        super(items);
        mContext = context;
        mPicturesManager = picturesManager;
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VariantViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_purchase_restriction, parent, false));
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int position) {
        Variant variant = get(position);
        holder.mName.setText(variant.getName());
        // The placeholder drawable shows while the image loads or when there is none; the two
        // false flags are passed as they stand.
        mPicturesManager.loadSquareImage(holder.mImage, variant.getImage(), R.drawable.placeholder, false, false);
    }

    class VariantViewHolder extends BaseAdapter.ViewHolder {
        final LoadingImageView mImage;
        final TextView mName;

        VariantViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.iv_restricted_image);
            mName = itemView.findViewById(R.id.tv_restricted_name);
        }
    }
}
