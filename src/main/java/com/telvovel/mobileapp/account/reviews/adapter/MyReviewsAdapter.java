/*
 * Adapts the user's list of reviews into rows: a header at position 0, one row per loaded review,
 * and an optional last row that is either a loading spinner while more items load or, on phones, a
 * footer. Because of the header, review rows read item position minus one. The header shows the
 * filter spinner, a shown-of-total count and an email verification notice, and review rows show
 * product, rating, status, helpfulness and any coupon. Filter choices, verify taps and banner
 * loads leave through onFilter, onVerifyClicked and onBannerLoaded, while row buttons navigate,
 * copy a coupon code or open a coupon dialog.
 */
package com.telvovel.mobileapp.account.reviews.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.account.reviews.view.ReviewsFilterSpinnerView;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.utility.IntegerFormatter;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MyReviewsAdapter extends BaseAdapter<ReviewResource, BaseAdapter.ViewHolder> {

    /**
     * Row kinds returned by getItemViewType and switched on in onCreateViewHolder; the loader and
     * footer ids are public.
     */
    public static final int VIEW_TYPE_LOADER = 3;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_REVIEW = 2;
    public static final int VIEW_TYPE_FOOTER = 33;

    @NonNull
    private final OpProgressActivity mActivity;
    @NonNull
    private final NavigationController mNavigationController;
    @NonNull
    private final PicturesManager mPicturesManager;
    @NonNull
    private final ClipboardManager mClipboardManager;

    /**
     * Relays every filter choice from the header's spinner; each header holder that is created
     * adds another subscription feeding this same subject.
     */
    @NonNull
    private final PublishSubject<String> mOnFilter = PublishSubject.create();

    /**
     * Locale.US keeps month names in English whatever the device language; the pattern gives the
     * full month name, an unpadded day and a four-digit year.
     */
    @NonNull
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM d, yyyy", Locale.US);

    /**
     * Read by the header holder when it draws the security notice, and changed only through
     * setCustomerUnverified.
     */
    private boolean mIsCustomerUnverified;
    @NonNull
    private final PublishSubject<Boolean> mOnVerifyClicked = PublishSubject.create();
    /**
     * Posted with null on each site-wide banner load, so observers react to the event itself
     * rather than to a value.
     */
    private final MutableLiveData<Void> mOnBannerLoaded = new MutableLiveData<>();
    /**
     * Total review count passed to setItems and shown in the header; it may exceed the number of
     * reviews loaded.
     */
    private int mTotalItemsCount;
    private boolean mIsLoadingVisible = false;
    /**
     * Fixed at construction from activity.isPhone(); when true, the last row is a footer unless
     * the loader is showing.
     */
    private boolean mDoShowFooter;

    public MyReviewsAdapter(@NonNull OpProgressActivity activity,
                            @NonNull List<ReviewResource> items,
                            @NonNull NavigationController navigationController,
                            @NonNull PicturesManager picturesManager) {
        super(items);
        mActivity = activity;
        mNavigationController = navigationController;
        mPicturesManager = picturesManager;
        mClipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        mTotalItemsCount = 0;
        mDoShowFooter = activity.isPhone();
    }

    @Override
    public int getItemCount() {
        // Example: 10 loaded reviews with the loader on gives 12 rows, with the header at 0,
        // reviews at 1 to 10 and the loader at 11. With neither loader nor footer the count is 11.
        return super.getItemCount() + 1 + ((mIsLoadingVisible || mDoShowFooter) ? 1 : 0); // +1 for header and +1 for loader/footer
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return VIEW_TYPE_HEADER;
        // The loader takes precedence over the footer for the last position, which matches
        // getItemCount reserving only one trailing row for either.
        if (mIsLoadingVisible && position == getItemCount() - 1) return VIEW_TYPE_LOADER;
        if (!mIsLoadingVisible && mDoShowFooter && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_REVIEW;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.my_reviews_header, parent, false));
        }
        if (viewType == VIEW_TYPE_LOADER) {
            return new LoaderViewHolder(inflater.inflate(R.layout.row_loading_indicator, parent, false));
        }
        if (viewType == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(R.layout.layout_default_footer, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.my_reviews_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        // Loader and footer rows have nothing to bind per position.
        if (holder instanceof LoaderViewHolder || holder instanceof FooterViewHolder) return;
        // Rebinding the header redraws the notice only if the verification state changed, but it
        // always recomputes the count text.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).refreshSecurityNotice();
            ((HeaderViewHolder) holder).setNumbersText();
            return;
        }

        // Position 0 is the header, so adapter position 3 maps to item index 2.
        final ReviewResource reviewResource = get(position - 1);
        ((ItemViewHolder) holder).setReview(reviewResource);
    }

    /**
     * The flags are assigned before the base setItems, so any recount or rebind it triggers
     * already sees the new loader state and total.
     */
    public void setItems(List<ReviewResource> newData, boolean isLoadingVisible, int totalItems) {
        mIsLoadingVisible = isLoadingVisible;
        mTotalItemsCount = totalItems;
        setItems(newData);
    }

    @NonNull
    public Observable<String> onFilter() {
        return mOnFilter.asObservable();
    }

    @NonNull
    public Observable<Boolean> onVerifyClicked() {
        return mOnVerifyClicked.asObservable();
    }

    public void setCustomerUnverified(boolean isCustomerUnverified) {
        mIsCustomerUnverified = isCustomerUnverified;
        // Position 0 is the header, and rebinding it runs refreshSecurityNotice.
        notifyItemChanged(0);
    }

    @NonNull
    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    class HeaderViewHolder extends ViewHolder {

        @BindView(R.id.sv_reviews_filter)
        ReviewsFilterSpinnerView mSpinnerView;
        @BindView(R.id.tv_number_of_items)
        TextView mNumberOfItems;
        @BindView(R.id.tv_security_notice)
        TextView securityNotice;
        @BindView(R.id.layout_security_notice)
        View securityNoticeLayout;
        @BindView(R.id.sw_banner)
        View mBanner;
        /**
         * Stores the verification state the notice was last drawn for. refreshSecurityNotice uses
         * it to skip redundant redraws, so a rebind with the same state does not replace the
         * sent-message text.
         */
        private boolean mShownUnverified;

        HeaderViewHolder(View itemView) {
            super(itemView);

            mSpinnerView.setup();
            // Spinner selections are pushed into mOnFilter, so callers subscribe once on the
            // adapter instead of on each header holder.
            mSpinnerView.onFilter().subscribe(mOnFilter::onNext);

            setSecurityNotice();

            // The banner is requested only on phones; its loaded callback posts to
            // mOnBannerLoaded, and postValue may be called from any thread.
            if(mActivity.isPhone()){
                mActivity.loadSiteWideBanner("/my-account/account-reviews", mBanner,
                        () -> mOnBannerLoaded.postValue(null));
            }
        }

        void refreshSecurityNotice() {
            if (mShownUnverified != mIsCustomerUnverified) setSecurityNotice();
        }

        private void setSecurityNotice() {
            // The unverified flag is read when the header is created and again when it changes.
            // Tapping the link emits on mOnVerifyClicked and swaps the text to the sent message.
            mShownUnverified = mIsCustomerUnverified;
            if (mIsCustomerUnverified) {
                SpanUtil.setClickableText(securityNotice, R.string.verify_your_email_address,
                        () -> {
                            mOnVerifyClicked.onNext(true);
                            securityNotice.setText(R.string.verification_email_sent);
                        });
                securityNoticeLayout.setVisibility(View.VISIBLE);
            } else {
                securityNoticeLayout.setVisibility(View.GONE);
            }
        }

        void setNumbersText() {
            // Uses the base count of loaded reviews, which leaves out the header and trailing row.
            // With 20 loaded of 57 the text gets "1-20" and 57; a total of 0 gives "0" whatever is
            // loaded.
            String shownItems = mTotalItemsCount == 0 ? "0" : "1-" + MyReviewsAdapter.super.getItemCount();

            SpannableString str = new SpannableString(mActivity.getString(R.string.number_of_reviews, shownItems, mTotalItemsCount));

            // Bolds the shown range and the total inside the formatted string.
            SpanUtil.setTextStyle(str, shownItems, Typeface.BOLD);
            SpanUtil.setTextStyle(str, String.valueOf(mTotalItemsCount), Typeface.BOLD);

            mNumberOfItems.setText(str);
        }

        @Override
        public void onClick(View view) {

        }
    }

    class ItemViewHolder extends ViewHolder {

        @BindView(R.id.iv_product_image)
        LoadingImageView mImage;
        @BindView(R.id.tv_review_title)
        TextView mReviewTitle;
        @BindView(R.id.sr_review_rating)
        StarRating mRating;
        @BindView(R.id.tv_review_date)
        TextView mReviewDate;
        @BindView(R.id.tv_product_name)
        TextView mProductName;
        @BindView(R.id.tv_status)
        TextView mStatus;
        @BindView(R.id.fl_helpful_row)
        View mHelpfulRow;
        @BindView(R.id.tv_helpful)
        TextView mHowHelpful;

        @BindView(R.id.rl_coupon_info)
        RelativeLayout mCouponInfoContainer;
        @BindView(R.id.tv_coupon_code)
        TextView mCouponCode;
        @BindView(R.id.tv_coupon_status)
        TextView mCouponStatus;

        ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A click on the row itself opens the full review, the same as the read-review button.
         */
        @Override
        public void onClick(View view) {
            onReadReviewClicked();
        }

        @OnClick(R.id.btn_view_product)
        void onViewProductClicked() {
            // The position is read at click time and shifted past the header, so the row acts on
            // whatever review it currently shows.
            ReviewResource resource = MyReviewsAdapter.this.get(getAdapterPosition() - 1);
            mNavigationController.productDetails(resource.getProduct().getId());
        }

        @OnClick(R.id.btn_read_review)
        void onReadReviewClicked() {
            mNavigationController.singleReview(MyReviewsAdapter.this.get(getAdapterPosition() - 1));
        }

        @OnClick(R.id.tv_coupon_code)
        void onCouponCodeClicked() {
            Coupon coupon = MyReviewsAdapter.this.get(getAdapterPosition() - 1).getCoupon();
            // Expired coupons are not copied and give no feedback. An active code goes to the
            // clipboard, labelled with a string resource, and a snackbar confirms the copy.
            if (!coupon.isExpired()) {
                ClipData clip = ClipData.newPlainText(mActivity.getString(R.string.optics_planet_coupon), coupon.getCouponCode());
                mClipboardManager.setPrimaryClip(clip);
                mActivity.makeSnack(R.string.coupon_code_copied_message);
            }
        }

        @OnClick(R.id.v_coupon_info_overlay)
        void onCouponInfoClicked() {
            Coupon coupon = MyReviewsAdapter.this.get(getAdapterPosition() - 1).getCoupon();
            InfoDialog dialog = new InfoDialog();
            dialog.show(mActivity.getSupportFragmentManager(), InfoDialog.TAG, coupon.getTitle(), coupon.getDescription());
        }

        void setReview(ReviewResource review) {
            String src = review.getProduct().getPrimaryImage();
            // An empty or null image path shows the placeholder directly instead of starting a
            // load.
            if (!TextUtils.isEmpty(src)) {
                mPicturesManager.loadProductGridImage(mImage, src, R.drawable.placeholder, true, false);
            } else {
                mImage.setImageResource(R.drawable.placeholder);
            }
            mReviewTitle.setText(review.getTitle());
            mRating.setRating(review.getRating());
            // getAddedAt is treated as seconds; multiplying by 1000L converts it to milliseconds
            // in long arithmetic for Date.
            mReviewDate.setText("Created at " + mDateFormat.format(new Date(review.getAddedAt() * 1000L)));
            mProductName.setText(review.getProduct().getFullName());
            mStatus.setText(getStatus(review.getStatus()));
            // With no helpfulness votes the row is hidden; otherwise it shows yes votes out of the
            // total, each formatted by IntegerFormatter.
            if (review.getHelpfulTotal() == 0) {
                mHelpfulRow.setVisibility(View.GONE);
            } else {
                mHelpfulRow.setVisibility(View.VISIBLE);
                String helpfulYes = IntegerFormatter.format(review.getHelpfulYes());
                String helpfulTotal = IntegerFormatter.format(review.getHelpfulTotal());
                mHowHelpful.setText(mActivity.getString(R.string.people_found_this_helpful, helpfulYes, helpfulTotal));
            }
            setCouponText(review.getCoupon());
        }

        private Spannable getStatus(String statusString) {
            // Upper-cases only the first character, so "approved" becomes "Approved" and matches a
            // case below; the rest of the comparison is case-sensitive.
            String status = statusString.substring(0, 1).toUpperCase() + statusString.substring(1);
            SpannableString spannable = new SpannableString(status);
            int color;
            switch (status) {
                case "Approved":
                    color = R.color.green;
                    break;
                case "Pending":
                    color = R.color.dark_grey;
                    break;
                case "Denied":
                    color = R.color.red;
                    break;
                // Any other status keeps its text and is drawn in dark grey, like Pending.
                default:
                    color = R.color.dark_grey;
            }
            SpanUtil.colorize(spannable, status, getColor(color));
            return spannable;
        }

        /**
         * A review without a coupon hides the whole coupon block; because holders are reused, both
         * visibility states are set explicitly.
         */
        private void setCouponText(Coupon coupon) {
            if (coupon == null) {
                mCouponInfoContainer.setVisibility(View.GONE);
                return;
            }
            mCouponInfoContainer.setVisibility(View.VISIBLE);

            @ColorRes int statusColor;
            int codeBackgroundColor;
            @ColorRes int codeTextColor = R.color.white;

            SpannableStringBuilder stringBuilder;
            if (coupon.isExpired()) {
                stringBuilder = new SpannableStringBuilder("Expired");
                statusColor = R.color.red;
                codeBackgroundColor = R.color.red;
                SpanUtil.colorize(stringBuilder, "Expired", getColor(statusColor));
            } else {
                stringBuilder = new SpannableStringBuilder("Expires");
                statusColor = R.color.green;
                codeBackgroundColor = R.color.red;
                Date expired = new Date(coupon.getExpiresAt() * 1000L);
                Date now = new Date();
                long diffInMillis = expired.getTime() - now.getTime();

                // A coupon past its expiry but not yet flagged is marked expired and redrawn
                // through the expired branch, which does not recurse, so this call repeats at most
                // once. The flag set here also stops onCouponCodeClicked from copying the code.
                if (diffInMillis <= 0) {
                    coupon.setExpired(true);
                    setCouponText(coupon);
                    return;
                }

                // toDays truncates. With 36 hours left the text is "Expires in 1 day", with 3 days
                // 2 hours it is "Expires in 3 days", and with 5 hours it is "Expires Today".
                int daysDiff = (int) TimeUnit.MILLISECONDS.toDays(diffInMillis);
                if (daysDiff >= 1) {
                    stringBuilder.append(" in ").append(String.valueOf(daysDiff)).append(" day").append(daysDiff > 1 ? "s" : "");
                } else {
                    stringBuilder.append(" Today");
                }
                SpanUtil.colorize(stringBuilder, stringBuilder.toString(), getColor(statusColor));
            }
            mCouponStatus.setText(stringBuilder);
            String code = coupon.getCouponCode().toUpperCase();
            SpannableString codeString = new SpannableString(code);
            // Expired codes use muted text on a grey_stroke background, and active codes use white
            // text on red.
            SpanUtil.colorize(codeString, code, getColor(coupon.isExpired() ? R.color.third_text_color : codeTextColor));
            mCouponCode.setBackgroundColor(getColor(coupon.isExpired() ? R.color.grey_stroke : codeBackgroundColor));
            SpanUtil.setTextStyle(codeString, code, Typeface.BOLD);
            mCouponCode.setText(codeString);
        }
    }

    /**
     * Resolves a color resource against the activity's resources; every color set in the holders
     * goes through here.
     */
    private int getColor(@ColorRes int colorRes) {
        return mActivity.getResources().getColor(colorRes);
    }

    class LoaderViewHolder extends ViewHolder {
        @BindView(R.id.progress)
        ProgressBar mProgressBar;

        LoaderViewHolder(View itemView) {
            super(itemView);
            // The loader row is transparent, and its spinner is tinted gray with MULTIPLY.
            itemView.setBackgroundColor(getColor(android.R.color.transparent));
            mProgressBar.getIndeterminateDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }

        @Override
        public void onClick(View view) {
        }
    }

    class FooterViewHolder extends BaseAdapter.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
            // The activity fills in the footer's content, so this holder needs no bindings or
            // click handling.
            mActivity.initFooterView(itemView);
        }


        @Override
        public void onClick(View v) {

        }
    }


}
