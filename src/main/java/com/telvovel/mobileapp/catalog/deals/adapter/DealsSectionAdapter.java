/*
 * Shows one deal section as a list with a leading header row, one row per promo and a trailing
 * footer row, on top of a base deals adapter that holds the promos, banners and product total.
 * setItems loads promos and sums their product counts, while setBanner and onReadMore set header
 * state. The header kind is chosen per layout: with a banner image URL it shows a banner, a title
 * and the time to expiry, otherwise a site-wide banner strip and a title with the product total.
 * Header fields are read when a row binds, so changes show on the next bind.
 */
package com.telvovel.mobileapp.catalog.deals.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.mobileapp.home.delegate.SiteWideDelegate;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.delegate.ErrorDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView;
import com.telvovel.opcart.android.base.view.loadingimageview.ResizableImageView;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import rx.functions.Action0;

public class DealsSectionAdapter extends BaseDealsAdapter {

    /**
     * Fixed month length used by setupEndDate to turn whole days into months; 62 days counts as 2
     * months.
     */
    private static final int DAYS_IN_ONE_MONTH = 31;
    private static final long ONE_DAY = 86400000L;
    private String mBannerImageUrl;
    private Date mExpirationDate;
    private String mHeader;
    private String mReadMoreText;

    private Action0 mOnReadMore = null;
    /**
     * Set when the first title fade finishes; after that every banner header sets its title
     * without animating.
     */
    private boolean mAnimationPlayed = false;
    private NavigationController mNavigation;
    private ErrorDelegate mErrorDelegate;
    private boolean mUseMobileContent;
    private int mOrientation;
    private Function2<String, String, Unit> mOnCouponClicked;


    @Deprecated
    public DealsSectionAdapter(Context context, PicturesManager picturesManager) {
        super(context, picturesManager);
    }

    public DealsSectionAdapter(Context context, PicturesManager picturesManager, NavigationController navigation, ErrorDelegate errorDelegate, boolean useMobileContent, int orientation, Function2<String, String, Unit> onCouponClicked) {
        super(context, picturesManager);
        mNavigation = navigation;
        mErrorDelegate = errorDelegate;
        mUseMobileContent = useMobileContent;
        mOrientation = orientation;
        mOnCouponClicked = onCouponClicked;
    }

    @Override
    public int getItemCount() {
        // Two extra rows wrap the promos: position 0 is the header and the last position is the
        // footer, so 3 promos give 5 rows.
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = deal item, 2 = header, 4 = footer, 5 = header with banner
        if (position == 0) {
            // The header kind depends on whether setBanner has supplied a non-empty image URL by
            // the time the view type is requested.
            if (!TextUtils.isEmpty(mBannerImageUrl)) {
                return 5;
            } else {
                return 2;
            }
        } else if (position == getItemCount() - 1) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public Promo get(int position) {
        // Shifts past the header row, so list position 1 reads promo 0; onBindViewHolder calls
        // this only for deal rows, never for the first or last position.
        return super.get(position - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2:
                return new HeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_deals_header, parent, false));
            case 1:
                return new DealViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_deals_item, parent, false));
            case 4:
                return new FooterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_default_footer, parent, false));
            case 5:
                return new BannerHeaderViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_deals_list_header, parent, false));
            default:
                throw new IllegalStateException("Unsupported view type: '" + viewType + "'");
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Dispatch is by holder class; footer holders match no branch and receive no data.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).setData(getBanners(), getTotalProducts());
        } else if (holder instanceof BannerHeaderViewHolder) {
            ((BannerHeaderViewHolder) holder).setupHeader();
        } else if (holder instanceof DealViewHolder) {
            ((DealViewHolder) holder).setDeal(get(position));
        }
    }

    /**
     * Also sets the section title and the product total from the promos; a promo with a null count
     * adds nothing, so counts 3, null and 5 give 8.
     */
    public void setItems(List<Promo> items, String title) {
        super.setItems(items);
        mHeader = title;
        int total = 0;
        for (Promo promo : items) {
            if (promo.getProductCount() == null)
                continue;
            total += promo.getProductCount().intValue();
        }
        setTotalProducts(total);
    }

    /**
     * Only stores the values; nothing is redrawn until the header row is bound again. The title
     * set here replaces any title from setItems.
     */
    public void setBanner(String url, String title, Date date, String readMoreText) {
        mBannerImageUrl = url;
        mHeader = title;
        mExpirationDate = date;
        mReadMoreText = readMoreText;
    }

    /**
     * Action run by the banner header's read-more click; with none set, the click does nothing.
     */
    public void onReadMore(Action0 action) {
        mOnReadMore = action;
    }

    class HeaderViewHolder extends ViewHolder {
        @BindView(R.id.side_wide_banner_container)
        LinearLayout mContainer;
        @BindView(R.id.tv_title)
        TextView mTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Drops any click listener on the header row itself; the banner container gets its own
            // listener in setData.
            itemView.setOnClickListener(null);
        }

        void setData(List<Banner> banners, int productCount) {
            boolean showBanners = banners != null && banners.size() > 0;
            mContainer.setVisibility(showBanners ? View.VISIBLE : View.GONE);

            if (showBanners) {
                // A new delegate is built on every bind and fills the container with the banners;
                // tapping the container asks it to navigate.
                SiteWideDelegate delegate = new SiteWideDelegate(getPicturesManager(), mNavigation, mErrorDelegate, mUseMobileContent, mOrientation, mOnCouponClicked, mContainer);
                delegate.setup(banners);
                mContainer.setOnClickListener(v -> delegate.navigate());
            }

            String brandName = mHeader;
            // Without a section title, the generic deals label is shown.
            if (brandName == null)
                brandName = getContext().getString(R.string.deals_small);

            // With no products, the title is just the label in the default color; otherwise a
            // plural string combines the label and the formatted total, and only the label part is
            // recolored.
            if (productCount == 0) {
                mTitle.setText(brandName);
                mTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.default_text_color));
            } else {
                mTitle.setText(getContext().getResources().getQuantityString(R.plurals.deals_section_title, getTotalProducts(), brandName, IntegerFormatter.format(getTotalProducts())));
                SpanUtil.colorize(mTitle, brandName, ContextCompat.getColor(getContext(), R.color.default_text_color));
            }

        }
    }

    class BannerHeaderViewHolder extends ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitleView;
        @BindView(R.id.tv_end_date)
        TextView mEndDateView;
        @BindView(R.id.liv_banner)
        LoadingResizableImageView mBannerView;
        @BindView(R.id.ll_read_more)
        View mReadMoreView;

        private String mHolderTitle = "";

        BannerHeaderViewHolder(View itemView) {
            super(itemView);
            // As with the plain header, the row itself gets no click listener; only read-more
            // reacts to taps.
            itemView.setOnClickListener(null);
        }

        @OnClick(R.id.ll_read_more)
        void onReadMoreClicked() {
            if (mOnReadMore != null) {
                mOnReadMore.call();
            }
        }

        void setupHeader() {
            // mHolderTitle holds the last text this holder displayed, so a rebind with the same
            // section title sets it directly, and only a new or first title goes through the
            // animated path.
            if (mHeader != null && mHolderTitle.startsWith(mHeader)) {
                setTitleText();
            } else {
                setupTitleAnimated();
            }
            if (mReadMoreView != null) {
                mReadMoreView.setVisibility(TextUtils.isEmpty(mReadMoreText) ? View.GONE : View.VISIBLE);
            }
            setupBanner();
            setupEndDate();
        }

        private void setupBanner() {
            if (mBannerView != null) {
                ResizableImageView imageView = (ResizableImageView) mBannerView.getImageView();
                // Mobile content is center-cropped; otherwise the image view keeps its own scale
                // type.
                if (mUseMobileContent) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // When the loaded image reports a new height, the banner is resized to it and both
                // views are invalidated so the row redraws at that height.
                imageView.setOnHeightChangedListener(newHeight -> {
                    mBannerView.getLayoutParams().height = newHeight;
                    mBannerView.invalidate();
                    itemView.invalidate();
                });
                getPicturesManager().loadDealsListBannerImage(mBannerView, mBannerImageUrl, mUseMobileContent);
            }
        }

        private void setupEndDate() {
            if (mEndDateView != null) {
                if (mExpirationDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    // Whole days left, truncated toward zero: 40.5 days gives 40, and 23 hours
                    // left or a past date gives 0 or less.
                    long diff = (mExpirationDate.getTime() - calendar.getTimeInMillis()) / ONE_DAY;
                    String endsIn;
                    // Above 31 days the text counts months, so 40 days reads as 1 month; 1 to 31
                    // days reads as days; 0 or less reads as today.
                    if (diff > DAYS_IN_ONE_MONTH) {
                        long months = diff / DAYS_IN_ONE_MONTH;
                        endsIn = "in " + months + " " + getContext().getResources().getQuantityString(R.plurals.months, (int) months);
                    } else if (diff > 0) {
                        endsIn = "in " + (diff) + " " + getContext().getResources().getQuantityString(R.plurals.days, (int) diff);
                    } else {
                        endsIn = getContext().getString(R.string.today);
                    }
                    mEndDateView.setText(getContext().getString(R.string.ends_in_something, endsIn));
                    mEndDateView.setVisibility(View.VISIBLE);
                } else {
                    mEndDateView.setVisibility(View.GONE);
                }
            }
        }

        private void setTitleText() {
            if (mHeader != null) {
                // The product count is appended only for totals above one, in a separate color; a
                // total of 1 shows the bare title.
                if (getTotalProducts() > 1) {
                    String productsText = getContext().getString(R.string.n_products, getTotalProducts());
                    // Concatenation turns the parsed HTML into plain text, so only the appended
                    // product count carries a span.
                    SpannableString titleString = new SpannableString(Html.fromHtml(mHeader) + productsText);
                    SpanUtil.colorize(titleString, productsText, getContext().getResources().getColor(R.color.third_text_color));
                    mTitleView.setText(titleString);
                } else {
                    mTitleView.setText(Html.fromHtml(mHeader));
                }
            }
            mHolderTitle = mTitleView.getText().toString();
        }

        private void setupTitleAnimated() {
            // The fade-out and fade-in play once per adapter; later calls set the title
            // directly.
            if (!mAnimationPlayed) {
                // Fades the current title out first; the new text is set only when that fade ends.
                mTitleView.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        setTitleText();
                        // Alpha is reset to 0 before fading in, and the listener is cleared so the
                        // end of the fade-in does not run this block again.
                        mTitleView.setAlpha(0f);
                        ViewCompat.animate(mTitleView).alpha(1f).setListener(null);
                        mAnimationPlayed = true;
                    }
                });
            } else {
                setTitleText();
            }
        }
    }
}
