/*
 * Shows at most three related products as horizontal rows. ProductsController fills each row's
 * views from the ProductInfo, honouring the request-quote flag chosen at construction. Tapping a
 * row opens that product's details through the hosting ProductDetailsActivity's navigation
 * controller.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.adapters.ProductsController;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.mobileapp.catalog.product.detail.activity.ProductDetailsActivity;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;

import java.util.List;

public class YouMayAlsoLikeAdapter extends RecyclerView.Adapter<Holders.TextImageHolder> {
    private final Context mContext;
    private final List<ProductInfo> mList;
    private final ProductsController mProductsController;
    private final boolean mUseRequestQuote;

    public YouMayAlsoLikeAdapter(Context context, List<ProductInfo> productInfos, ProductsController mProductsController, boolean useRequestQuote) {
        mContext = context;
        // The list is kept by reference, so later changes to it show up in the rows after the
        // adapter is notified.
        mList = productInfos;
        this.mProductsController = mProductsController;
        mUseRequestQuote = useRequestQuote;
    }

    @Override
    public Holders.TextImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_row_horizontal, parent, false);
        return new Holders.TextImageHolder(view);
    }

    @Override
    public void onBindViewHolder(Holders.TextImageHolder holder, int position) {
        ProductInfo item = mList.get(position);
        // Row content, including whether the request-quote form is used, is filled entirely by the
        // controller.
        mProductsController.setWithRequestQuote(item, holder, mUseRequestQuote);
        // The cast requires the adapter to be built with a ProductDetailsActivity as its context;
        // any other context throws ClassCastException on the first tap.
        holder.container.setOnClickListener(v -> ((ProductDetailsActivity) mContext).getNavigationController().productDetails(item.getId()));
    }

    @Override
    public int getItemCount() {
        // Caps the rows at three: with five products only the first three appear, with two both
        // appear, and an empty list shows none.
        return Math.min(mList.size(), 3);
    }

}
