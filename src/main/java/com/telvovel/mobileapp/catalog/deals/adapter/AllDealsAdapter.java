/*
 * Delegates all positional logic to AllDealsStructure: the item count, the view type, and the
 * promo and deal type at a position all come from it. This class inflates one holder per type and
 * binds it. Deal rows are bound through DealViewHolder.setDeal, and the header builds a
 * SiteWideDelegate from the constructor's arguments. Filter taps go to an Action0, and View all
 * taps are published through LiveData.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.delegate.ErrorDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import rx.functions.Action0;

/**
 * All deals, grouped by deal type: a header with the site-wide banners and the deal filter, then
 * for each type a heading (whose "View all" opens the type's section) and its deals, then the
 * footer. The rows are laid out by {@link AllDealsStructure}.
 */
public class AllDealsAdapter extends BaseDealsAdapter {

    /**
     * Never holds null deals: the constructor and setDeals both substitute an empty map.
     */
    private final AllDealsStructure mStructure = new AllDealsStructure();
    /**
     * Holds only the latest tapped type; a new observer receives it at once.
     */
    private final MutableLiveData<DealType> mOnViewSection = new MutableLiveData<>();
    private final NavigationController mNavigation;
    private final ErrorDelegate mErrorDelegate;
    private final boolean mUseMobileContent;
    private final int mOrientation;
    /**
     * A two-string callback passed unchanged to each SiteWideDelegate the header creates.
     */
    private final Function2<String, String, Unit> mOnCouponClicked;
    /**
     * Null until onFilter runs; until then, filter taps do nothing.
     */
    private Action0 mOnFilter = null;

    public AllDealsAdapter(Context context, PicturesManager picturesManager, NavigationController navigation,
                           ErrorDelegate errorDelegate, boolean useMobileContent, int orientation,
                           Function2<String, String, Unit> onCouponClicked) {
        super(context, picturesManager);
        mNavigation = navigation;
        mErrorDelegate = errorDelegate;
        mUseMobileContent = useMobileContent;
        mOrientation = orientation;
        mOnCouponClicked = onCouponClicked;
        mStructure.setDeals(new LinkedHashMap<>());
    }

    public void setDeals(LinkedHashMap<DealType, List<Promo>> deals) {
        // A null map is replaced by an empty one, and the whole list is redrawn because the
        // positions of headings and deals may shift.
        mStructure.setDeals(deals != null ? deals : new LinkedHashMap<>());
        notifyDataSetChanged();
    }

    public void onFilter(Action0 onFilter) {
        mOnFilter = onFilter;
    }

    /**
     * The deal type whose "View all" was tapped.
     */
    public LiveData<DealType> onViewSection() {
        return mOnViewSection;
    }

    @Override
    public int getItemCount() {
        return mStructure.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = deal, 2 = header, 3 = deal type heading, 4 = footer
        return mStructure.getViewType(position);
    }

    /**
     * Only deal rows use this when binding; other rows ask the structure for their own data.
     */
    @Override
    public Promo get(int position) {
        return mStructure.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The view type numbers match those the structure returns; an unknown number throws rather
        // than showing an empty row.
        switch (viewType) {
            case 1:
                return new DealViewHolder(inflater.inflate(R.layout.row_deals_item, parent, false));
            case 2:
                return new HeaderViewHolder(inflater.inflate(R.layout.row_all_deals_header, parent, false));
            case 3:
                return new SectionViewHolder(inflater.inflate(R.layout.row_all_deals_section, parent, false));
            case 4:
                return new FooterViewHolder(inflater.inflate(R.layout.layout_default_footer, parent, false));
            default:
                throw new IllegalStateException("Unsupported view type: '" + viewType + "'");
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Footer holders fall through every branch and are left as inflated.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setBanners();
        } else if (holder instanceof SectionViewHolder) {
            ((SectionViewHolder) holder).setDealType(mStructure.getDealType(position));
        } else if (holder instanceof DealViewHolder) {
            ((DealViewHolder) holder).setDeal(get(position));
        }
    }

    class HeaderViewHolder extends ViewHolder {
        private final LinearLayout mContainer;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Removes any click listener on the row, so only the filter button and the banners
            // react.
            itemView.setOnClickListener(null);
            mContainer = itemView.findViewById(R.id.side_wide_banner_container);
            itemView.findViewById(R.id.btn_filter).setOnClickListener(v -> {
                if (mOnFilter != null) {
                    mOnFilter.call();
                }
            });
        }

        void setBanners() {
            // Null and empty both hide the banner container, and nothing else is built then.
            boolean showBanners = getBanners() != null && !getBanners().isEmpty();
            mContainer.setVisibility(showBanners ? View.VISIBLE : View.GONE);
            if (showBanners) {
                // A fresh delegate is built on every bind, using the adapter's shared navigation,
                // error, content and coupon settings, and is set up on this holder's container.
                SiteWideDelegate delegate = new SiteWideDelegate(getPicturesManager(), mNavigation, mErrorDelegate,
                        mUseMobileContent, mOrientation, mOnCouponClicked, mContainer);
                delegate.setup(getBanners());
                // The listener captures this bind's delegate, so a tap navigates with the banners
                // set up most recently.
                mContainer.setOnClickListener(v -> delegate.navigate());
            }
        }
    }

    class SectionViewHolder extends ViewHolder {
        private final TextView mTitle;
        /**
         * Kept per holder so the View all listener, set once in the constructor, reports the type
         * bound most recently.
         */
        private DealType mDealType;

        SectionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(null);
            mTitle = itemView.findViewById(R.id.tv_title);
            itemView.findViewById(R.id.view_all).setOnClickListener(v -> mOnViewSection.setValue(mDealType));
        }

        void setDealType(DealType dealType) {
            mDealType = dealType;
            // A null type shows an empty title, and View all would then publish null.
            mTitle.setText(dealType == null ? "" : dealType.getName());
        }
    }
}
