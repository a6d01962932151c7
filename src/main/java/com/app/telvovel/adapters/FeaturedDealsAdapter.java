package com.app.telvovel.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.holders.Holders;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import java.util.List;

/**
 * Binds promos into featured_deals_row rows, loading each promo's image or a placeholder and
 * showing its H1 name, and opens the product list for a tapped promo through NavigationController.
 * The item width comes from a dimension resource and the 5 dp padding is converted to pixels once
 * in the constructor. Every bind resizes the item so the first and last rows get extra padding on
 * their outer edge.
 */
public class FeaturedDealsAdapter extends GenericRecycleAdapter<Promo, Holders.TextImageHolder> {
    private final NavigationController mNavigationController;
    private final PicturesManager mPicturesManager;
    private final int mPadding;
    private final int mWidth;

    public FeaturedDealsAdapter(Context context, List<Promo> promoList, NavigationController navigationController, PicturesManager picturesManager) {
        super(promoList, context);
        mNavigationController = navigationController;
        mPicturesManager = picturesManager;

        // getContext() is valid here because super(...) has already stored the context.
        mWidth = getContext().getResources().getDimensionPixelSize(R.dimen.featured_deals_width);
        mPadding = PixelUtil.dpToPx(getContext(), 5);
    }

    @Override
    protected void onItem(Promo item) {
        mNavigationController.productList(item);
    }

    @Override
    public int getLayout() {
        return R.layout.featured_deals_row;
    }

    @Override
    public void onSet(Promo item, Holders.TextImageHolder viewHolder) {
        updateItemParameters(viewHolder);

        // Cleared on each bind so a recycled row never shows the previous promo's timer.
        viewHolder.timer.setText(null);
        if (item.getImage() != null) {
            mPicturesManager.loadDealImage(viewHolder.image, item.getImage().getUrl(), R.drawable.placeholder, false, false);
        } else {
            // Setting the placeholder explicitly stops a recycled row from keeping the previous
            // promo's image.
            viewHolder.image.setImageResource(R.drawable.placeholder);
        }

        viewHolder.text.setText(item.getH1Name());
    }

    // Outer items get extra width and double padding on their outer edge.
    private void updateItemParameters(Holders.TextImageHolder viewHolder) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        // Example with a 100 px width and 5 px padding: the first row becomes 105 px wide with
        // start padding 10 and end padding 5, middle rows 100 px with 5 on both sides; start/end
        // padding swaps sides in right-to-left layouts. A one-item list takes only this first
        // branch.
        if (viewHolder.getAdapterPosition() == 0) {
            lp.width = mWidth + mPadding;
            viewHolder.itemView.setLayoutParams(lp);
            viewHolder.itemView.setPaddingRelative(mPadding * 2, 0, mPadding, 0);
        } else if (viewHolder.getAdapterPosition() == mList.size() - 1) {
            lp.width = mWidth + mPadding;
            viewHolder.itemView.setLayoutParams(lp);
            viewHolder.itemView.setPaddingRelative(mPadding, 0, mPadding * 2, 0);
        } else {
            lp.width = mWidth;
            viewHolder.itemView.setLayoutParams(lp);
            viewHolder.itemView.setPaddingRelative(mPadding, 0, mPadding, 0);
        }
    }
}
