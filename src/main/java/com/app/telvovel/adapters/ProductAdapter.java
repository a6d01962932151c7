package com.app.telvovel.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.opcart.commons.legacy.models.product.Product;

import java.util.List;

import rx.functions.Action1;

/**
 * Shows products with a row layout held in the public field layout (product_home_row by default),
 * hands binding to ProductsController together with the request-quote flag fixed at construction,
 * and passes a tapped product to an optional callback.
 */
public class ProductAdapter extends GenericRecycleAdapter<Product, Holders.TextImageHolder> {
    private final ProductsController mProductsController;
    private final boolean mUseRequestQuote;
    private Action1<Product> onItemClicked;
    /**
     * The same value serves as the view type and the inflated layout, so all rows share one type;
     * changing it makes later rows get new holders built from the new layout.
     */
    public int layout = R.layout.product_home_row;

    public ProductAdapter(Context context, List<Product> products, ProductsController productsController, boolean useRequestQuote) {
        super(products, context);

        mProductsController = productsController;
        mUseRequestQuote = useRequestQuote;
    }

    @Override
    protected void onItem(Product item) {
        if (onItemClicked != null) {
            onItemClicked.call(item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id as the view type ties holder reuse to the current layout.
        return layout;
    }

    @Override
    public int getLayout() {
        return layout;
    }

    @Override
    public void onSet(Product item, Holders.TextImageHolder viewHolder) {
        // All binding, including whether a request-quote option applies, is left to
        // ProductsController.
        mProductsController.setWithRequestQuote(item, viewHolder, mUseRequestQuote);
    }

    public void setOnItemClicked(Action1<Product> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }
}
