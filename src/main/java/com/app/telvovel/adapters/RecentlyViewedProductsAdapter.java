/*
 * Loads the recently viewed products once, when the adapter is built, and hands them to
 * GenericRecycleAdapter with the product_home_row layout. Each row is bound by delegating to
 * ProductsController with the request-quote flag fixed at construction. A row click is passed to
 * the optional listener.
 */
package com.app.telvovel.adapters;

import android.content.Context;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.opcart.commons.legacy.models.product.Product;

import java.util.List;

import rx.functions.Action1;

/**
 * Row of the products the user viewed last (Product.getLast(), newest first), each bound by
 * ProductsController with or without the request-quote price.
 */
public class RecentlyViewedProductsAdapter extends GenericRecycleAdapter<Product, Holders.TextImageHolder> {

    private final ProductsController mProductsController;
    private final boolean mIsRequestQuote;
    private Action1<Product> mOnItemClicked;

    public RecentlyViewedProductsAdapter(Context context, ProductsController productsController, boolean isRequestQuote) {
        // The list has to be read before the super call returns, which is why getList is static.
        super(getList(), context);
        mProductsController = productsController;
        mIsRequestQuote = isRequestQuote;
    }

    /**
     * The recently viewed products as stored by Product.saveWithTime().
     */
    public static List<Product> getList() {
        return Product.getLast();
    }

    public void setOnItemClicked(Action1<Product> onItemClicked) {
        mOnItemClicked = onItemClicked;
    }

    @Override
    public int getLayout() {
        return R.layout.product_home_row;
    }

    @Override
    public void onSet(Product product, Holders.TextImageHolder holder) {
        // The same request-quote flag applies to every row.
        mProductsController.setWithRequestQuote(product, holder, mIsRequestQuote);
    }

    @Override
    protected void onItem(Product item) {
        // With no listener set, a click is ignored.
        if (mOnItemClicked != null) {
            mOnItemClicked.call(item);
        }
    }
}
