/*
 * Holds the shared state and row holders of the deals lists, on top of a BaseAdapter that starts
 * with an empty list. A deal row's time left comes from timeLeft in two ways: setDeal computes it
 * once at bind, and updateTimers recomputes it for the deal rows attached to a RecyclerView. The
 * context is shared by the rows: DealViewHolder formats the end-date text with it and
 * FooterViewHolder sets up the footer through it. Banners and the product total are plain fields
 * that the header and subclasses read through the getters.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.opticsplanet.views.footer.view.FooterView;
import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What the deals lists share: the deal row (image, name, description and the time left until the
 * deal ends, refreshed by {@link #updateTimers}), the footer row, the site-wide banners shown in
 * the header and the total of the listed products.
 */
public abstract class BaseDealsAdapter extends BaseAdapter<Promo, BaseAdapter.ViewHolder> {

    private static final long ONE_SECOND = 1000L;
    /**
     * 24 × 60 × 60 × 1000 ms, used to split the time left into whole days and the rest of the day.
     */
    private static final long ONE_DAY = 86400000L;

    private final Context mContext;
    private final PicturesManager mPicturesManager;
    /**
     * Never null: setBanners swaps a null list for an empty one.
     */
    private List<Banner> mBanners = new ArrayList<>();
    private int mTotalProducts;

    public BaseDealsAdapter(Context context, PicturesManager picturesManager) {
        super(new ArrayList<>());
        mContext = context;
        mPicturesManager = picturesManager;
    }

    public Context getContext() {
        return mContext;
    }

    public PicturesManager getPicturesManager() {
        return mPicturesManager;
    }

    public List<Banner> getBanners() {
        return mBanners;
    }

    /**
     * The banners show in the header, the list's first row.
     */
    public void setBanners(List<Banner> banners) {
        // A null list becomes an empty list, so getBanners callers need no null check.
        mBanners = banners != null ? banners : new ArrayList<>();
        // Only row 0 is refreshed, and only when the list has at least one row, so an empty list
        // gets no change notification.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    public int getTotalProducts() {
        return mTotalProducts;
    }

    public void setTotalProducts(int totalProducts) {
        // Posts no change notification; only the stored value changes.
        mTotalProducts = totalProducts;
    }

    /**
     * Refreshes the time left on the deal rows that are on screen.
     */
    public void updateTimers(RecyclerView recyclerView) {
        // Only attached children are visited; a row that scrolls in later gets its time when
        // setDeal is called for it.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // Header, footer and other row types are skipped, since only DealViewHolder has a
            // timer.
            if (holder instanceof DealViewHolder) {
                ((DealViewHolder) holder).updateTimer();
            }
        }
    }

    /**
     * "2d 03:04:05" until the end date, or null when the deal has no end date or has ended.
     */
    static String timeLeft(Date expiration) {
        if (expiration == null) return null;
        // The result depends on the device clock at the time of the call, so the same deal gives a
        // shorter string on each call.
        long left = expiration.getTime() - System.currentTimeMillis();
        // A deal that has already ended and one that ends at this very millisecond both give null,
        // which hides the end-date view.
        if (left <= 0) return null;
        long days = left / ONE_DAY;
        // Seconds left within the last partial day; sub-second remainders are dropped, so 999 ms
        // left gives "00:00:00". Example: 183,845,000 ms gives 2 days and 11,045 seconds.
        long seconds = (left % ONE_DAY) / ONE_SECOND;
        // Locale.US keeps ASCII digits. From the example, 11,045 s gives 3 hours, 184 minutes mod
        // 60 = 4, and 5 seconds, so "03:04:05". Hours stay below 24 because the whole days were
        // taken out first.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        // The day part is left out when under one day, so 11,045,000 ms gives just "03:04:05".
        return days > 0 ? days + "d " + time : time;
    }

    class DealViewHolder extends ViewHolder {
        private final LoadingImageView mImage;
        private final TextView mTitle;
        private final TextView mDescription;
        private final TextView mEndDate;
        /**
         * The deal last bound, kept so updateTimer can recompute without a rebind; null after
         * setDeal(null).
         */
        private Promo mDeal;

        DealViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mTitle = itemView.findViewById(R.id.title);
            mDescription = itemView.findViewById(R.id.description);
            mEndDate = itemView.findViewById(R.id.tv_end_date);
        }

        void setDeal(Promo deal) {
            // Stored before the null check, so after setDeal(null) a later updateTimer hides the
            // end date.
            mDeal = deal;
            if (deal == null) return;
            mTitle.setText(deal.getTitle() == null ? "" : Html.fromHtml(deal.getTitle()));
            String description = deal.getDescription();
            // An empty or null description hides its view, so it takes no space in the row.
            mDescription.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            mDescription.setText(description == null ? "" : Html.fromHtml(description));
            mPicturesManager.loadDealImage(mImage, deal.getImageUrl(), R.drawable.placeholder, true, false);
            // Computes the time left at bind, so a new row is right before the next updateTimers
            // call.
            updateTimer();
        }

        void updateTimer() {
            String left = mDeal == null ? null : timeLeft(mDeal.getExpiration());
            // The end-date view is hidden when the deal has no expiration or has ended, and shown
            // otherwise.
            mEndDate.setVisibility(left == null ? View.GONE : View.VISIBLE);
            if (left != null) {
                // The time-left string is passed as a format argument to the ends_in_something
                // resource.
                mEndDate.setText(mContext.getString(R.string.ends_in_something, "in " + left));
            }
        }
    }

    class FooterViewHolder extends ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(null);
            FooterView footerView = itemView.findViewById(R.id.view_footer);
            // The footer is set up only when the context is an OpBaseActivityKt; any other context
            // leaves the footer as inflated.
            if (mContext instanceof OpBaseActivityKt) {
                ((OpBaseActivityKt) mContext).setupFooter(footerView);
            }
        }
    }
}
