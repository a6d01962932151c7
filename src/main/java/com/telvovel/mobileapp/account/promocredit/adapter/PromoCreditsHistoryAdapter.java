/*
 * Backs a RecyclerView list of promo credit history. Row 0 is a title that shows the current
 * balance. Next come either one empty-state row or one row per credit item, then an optional
 * loading row, and on phones a footer. setItems loads the first page along with the balance, and
 * addItems appends later pages or, when a page comes back empty, stops the loading row. Item rows
 * sit one position after their list index because of the title. Question-icon and exclusion-link
 * taps are published through PublishSubjects, banner loads through LiveData, and item taps through
 * the base adapter's subject.
 */
package com.telvovel.mobileapp.account.promocredit.adapter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PromoCreditsHistoryAdapter extends BaseAdapter<CreditHistoryItem, BaseAdapter.ViewHolder> {
    private static final int VIEW_TYPE_EMPTY = 4;
    private static final int VIEW_TYPE_BOTTOM = 33;
    private static final int VIEW_TYPE_LOADING = 5;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_TITLE = 1;

    /**
     * Receives a null value each time the site-wide banner in a title row finishes loading, which
     * happens on phones only.
     */
    private final MutableLiveData<Void> mOnBannerLoaded = new MutableLiveData<>();
    private final OpProgressActivity mActivity;
    private final PublishSubject<Boolean> mQuestionStream = PublishSubject.create();
    /**
     * Dates in a row are read with mInputDateFormat as year-month-day and shown with this pattern
     * as full month name, day and year.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
    private final SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final PublishSubject<Boolean> mExclusionsStream = PublishSubject.create();

    /**
     * Fixed at construction from isPhone; it decides whether the last row is a footer.
     */
    private final boolean mShouldShowBottomView;
    /**
     * Both flags start true, so before setItems a phone adapter reports empty row, title, loading
     * row and footer, which is 4 rows.
     */
    private boolean mIsEmpty = true;
    private boolean mShowLoading = true;
    private String mCurrentStoreCredits;

    public PromoCreditsHistoryAdapter(OpProgressActivity activity, List<CreditHistoryItem> list) {
        super(list);
        mShouldShowBottomView = activity.isPhone();
        mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // Example: a phone with 3 items that is still loading gives 3 + 1 title + 1 loading + 1
        // footer = 6 rows. An empty list on a phone gives 1 empty + 1 title + 0 + 1 = 3.
        int emptyItemCount = mIsEmpty ? 1 : super.getItemCount();
        return emptyItemCount + 1 + (mShowLoading ? 1 : 0) + (mShouldShowBottomView ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order, so title and empty rows win over the tail rows. With 6 rows on
        // a phone while loading, position 4 is loading, 5 is the footer, and 1 to 3 are items.
        if (position == 0) {
            return VIEW_TYPE_TITLE;
        } else if (position == 1 && mIsEmpty) {
            return VIEW_TYPE_EMPTY;
        } else if (mShowLoading && mShouldShowBottomView && position == getItemCount() - 2) {
            return VIEW_TYPE_LOADING;
        } else if (mShowLoading && !mShouldShowBottomView && position == getItemCount() - 1) {
            return VIEW_TYPE_LOADING;
        } else if (mShouldShowBottomView && position == getItemCount() - 1) {
            return VIEW_TYPE_BOTTOM;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the activity as context and without being attached, so the
        // RecyclerView attaches them itself.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == VIEW_TYPE_TITLE) {
            return new TitleItemViewHolder(inflater.inflate(R.layout.row_credit_history_header_item,
                    parent, false));
        } else if (viewType == VIEW_TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.row_promo_credits_empty, parent,
                    false));
        } else if (viewType == VIEW_TYPE_BOTTOM) {
            return new FooterViewHolder(inflater.inflate(R.layout.layout_default_footer, parent,
                    false));
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.row_loading_indicator_transparent,
                    parent, false));
        }
        // Any type not matched above becomes a credit history item row.
        return new StoreCreditItemViewHolder(inflater.inflate(R.layout.row_credit_history_item,
                parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder viewHolder, int position) {
        // Only title and item rows change with the data; loading, footer and empty rows are set up
        // once in their constructors.
        if (viewHolder instanceof TitleItemViewHolder) {
            ((TitleItemViewHolder) viewHolder).setupTitle();
        }
        if (viewHolder instanceof StoreCreditItemViewHolder) {
            ((StoreCreditItemViewHolder) viewHolder).setupItem(get(position - 1));
        }
    }

    @Override
    public void append(List<CreditHistoryItem> list) {
        // New items start right after the old ones plus the header. For example, 10 items fill
        // positions 1 to 10, so the insert starts at 11.
        int prevEndPosition = getItems().size() + 1; // +1 for header
        getItems().addAll(list);
        notifyItemRangeInserted(prevEndPosition, list.size());
    }

    /**
     * currentStoreCredits must be non-null for the matcher. A single decimal digit gets padded, so
     * "12.5" becomes "12.50", while "12" and "12.50" stay as they are. Only the first match in the
     * string is checked.
     */
    public void setItems(List<CreditHistoryItem> list, String currentStoreCredits) {
        mCurrentStoreCredits = currentStoreCredits;
        Pattern pattern = Pattern.compile("[0-9]+\\.([0-9]{1,2})");
        Matcher matcher = pattern.matcher(mCurrentStoreCredits);

        if (matcher.find()) {
            String decimal = matcher.group(1);
            if (decimal.length() == 1) {
                mCurrentStoreCredits += "0";
            }
        }

        // A non-empty first page shows the loading row because more pages are expected. An empty
        // one shows the empty-state row and no loader.
        mIsEmpty = list.isEmpty();
        mShowLoading = !mIsEmpty;
        setItems(list);
    }

    /**
     * A non-empty page appends and keeps the loading row at the end. An empty page ends paging: it
     * hides the loader and redraws everything, since the row count shrinks by one.
     */
    public void addItems(List<CreditHistoryItem> list) {
        mShowLoading = !list.isEmpty();
        if (mShowLoading) {
            append(list);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Emits true per tap. Slow subscribers only get the latest value.
     */
    public Observable<Boolean> onQuestionClicked() {
        return mQuestionStream.asObservable().onBackpressureLatest();
    }

    public Observable<Boolean> onExclusionClicked() {
        return mExclusionsStream.asObservable().onBackpressureLatest();
    }

    /**
     * The value is always null; only the fact that it was emitted matters.
     */
    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    class TitleItemViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_store_credit_current_balance)
        TextView storeCreditCurrentBalance;

        @BindView(R.id.tv_store_credit_subtitle)
        TextView storeCreditSubtitle;

        @BindView(R.id.sw_banner)
        View mBanner;

        @BindView(R.id.page_title)
        TextView mPageTitle;

        /**
         * The banner loads when the holder is created, not on each bind, and only on phones.
         */
        TitleItemViewHolder(View itemView) {
            super(itemView);

            if (mActivity.isPhone()) {
                mActivity.loadSiteWideBanner("/my-account/account-credits", mBanner,
                        () -> mOnBannerLoaded.postValue(null));
            }
        }

        void setupTitle() {
            mPageTitle.setText(R.string.optics_planet_bucks);
            if (mIsEmpty) {
                storeCreditCurrentBalance.setText(R.string.you_currently_dont_have_op_bucks);
            } else {
                // The formatted price is found in the message by its first occurrence and turned
                // bold green, covering exactly its length.
                String price = PriceFormattersKt.toFormattedPrice(mCurrentStoreCredits);
                String message = String.format(mActivity.getString(R.string.you_currently_have_op_bucks), price);
                int priceIndex = message.indexOf(price);
                final SpannableString priceMessage = new SpannableString(message);
                priceMessage.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.green)),
                        priceIndex, priceIndex + price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceMessage.setSpan(new StyleSpan(Typeface.BOLD), priceIndex, priceIndex + price.length(),
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                storeCreditCurrentBalance.setText(priceMessage);
            }
            // The subtitle is hidden on every bind.
            storeCreditSubtitle.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
        }

        @OnClick(R.id.iv_store_credit_question)
        void onQuestionClicked() {
            mQuestionStream.onNext(true);
        }
    }

    class StoreCreditItemViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_credit_addition_date)
        TextView mCreditAdditionDate;

        @BindView(R.id.tv_credit_amount)
        TextView mCreditAmount;

        @BindView(R.id.tv_credit_reason)
        TextView mCreditReason;

        @BindView(R.id.tv_credit_expiration_date)
        TextView mCreditExpirationDate;

        StoreCreditItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // An item with an order number other than "0" is published at once. Otherwise it is
            // published only if its origin id is non-"0" and matches the id of a loaded item, once
            // for each matching item.
            CreditHistoryItem item = get(getLayoutPosition() - 1);
            if (!"0".equalsIgnoreCase(item.getSeOrderNumber())) {
                getOnItemSelectedSubject().onNext(item);
            } else {
                if (item.getOriginId() != null && !"0".equalsIgnoreCase(item.getOriginId())) {
                    for (CreditHistoryItem loadedItem : getItems()) {
                        if (item.getOriginId().equalsIgnoreCase(loadedItem.getId())) {
                            getOnItemSelectedSubject().onNext(item);
                        }
                    }
                }
            }
        }

        void setupItem(CreditHistoryItem item) {
            try {
                // If parsing fails, the date view keeps whatever text it had before.
                mCreditAdditionDate.setText(formatDate(item.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            int color;
            // Amounts below -0.009 show in red and all others in green, so 0 and -0.005 are green
            // while -0.01 is red.
            if (item.getAmount() < -0.009F) {
                color = mActivity.getResources().getColor(R.color.price_red);
            } else {
                color = mActivity.getResources().getColor(R.color.green);
            }
            mCreditAmount.setTextColor(color);

            // An order number of "0" means there is no order. In that case the row shows the
            // item's notes; otherwise it shows a prefix followed by an underlined, link-coloured
            // "#" plus the order number.
            switch (item.getTransactionType()) {
                case "add":
                    if ("0".equalsIgnoreCase(item.getSeOrderNumber())) {
                        mCreditReason.setText(item.getNotes());
                    } else {
                        SpannableUtil spanBuilder = new SpannableUtil("Received for Order ");
                        String seOrderID = "#" + item.getSeOrderNumber();
                        spanBuilder.append(seOrderID).foregroundColor(mActivity,
                                R.color.hyper_link, seOrderID).underline(seOrderID);
                        mCreditReason.setText(spanBuilder);
                    }
                    break;
                case "void":
                    if ("0".equalsIgnoreCase(item.getSeOrderNumber())) {
                        mCreditReason.setText(item.getNotes());
                    } else {
                        SpannableUtil spanBuilder = new SpannableUtil("Canceled Order ");
                        String seOrderID = "#" + item.getSeOrderNumber();
                        spanBuilder.append(seOrderID).foregroundColor(mActivity,
                                R.color.hyper_link, seOrderID).underline(seOrderID);
                        mCreditReason.setText(spanBuilder);
                    }
                    break;
                // An expiration item takes its order number from the loaded item whose id equals
                // its origin id. If none is loaded, only the prefix shows; if several match, each
                // number is appended.
                case "expiration":
                    SpannableUtil orderReason = new SpannableUtil("Expired: For Order ");
                    for (CreditHistoryItem loadedItem : getItems()) {
                        if (item.getOriginId() != null && item.getOriginId().equalsIgnoreCase(loadedItem.getId())) {
                            String seOrderID = "#" + loadedItem.getSeOrderNumber();
                            orderReason.append(seOrderID).foregroundColor(mActivity,
                                    R.color.hyper_link, seOrderID).underline(seOrderID);
                        }
                    }
                    mCreditReason.setText(orderReason);
                    break;
                case "used":
                // "used" and any unknown transaction type share this wording.
                default:
                    if ("0".equalsIgnoreCase(item.getSeOrderNumber())) {
                        mCreditReason.setText(item.getNotes());
                    } else {
                        SpannableUtil spanBuilder = new SpannableUtil("Used for Order ");
                        String seOrderID = "#" + item.getSeOrderNumber();
                        spanBuilder.append(seOrderID).foregroundColor(mActivity,
                                R.color.hyper_link, seOrderID).underline(seOrderID);
                        mCreditReason.setText(spanBuilder);
                    }
                    break;
            }

            mCreditAmount.setText(PriceFormattersKt.toCredits(item.getAmount()));
            // The expiry line shows only when expiresAt is non-empty and parses; a parse failure
            // hides it.
            if (!TextUtils.isEmpty(item.getExpiresAt())) {
                try {
                    String date = formatDate(item.getExpiresAt());
                    CharSequence messageFormat = mActivity.getString(R.string.will_expire, date);
                    final SpannableString priceMessage = new SpannableString(messageFormat);
                    // Inside the localized "will expire" message, only the date text is coloured
                    // black.
                    SpanUtil.colorize(priceMessage, date, ContextCompat.getColor(mActivity, R.color.black));
                    mCreditExpirationDate.setText(priceMessage);
                    mCreditExpirationDate.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    e.printStackTrace();
                    mCreditExpirationDate.setVisibility(View.GONE);
                }
            } else {
                mCreditExpirationDate.setVisibility(View.GONE);
            }
        }

        /**
         * Converts the year-month-day input into the display pattern. A malformed string throws
         * ParseException, which callers catch.
         */
        private String formatDate(String date) throws ParseException {
            Date parsedDate = mInputDateFormat.parse(date);
            return mDateFormat.format(parsedDate);
        }
    }

    class LoadingViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.progress)
        ProgressBar mProgressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // SRC_IN replaces the spinner's colour with the grey while keeping its shape.
            mProgressBar.getIndeterminateDrawable().setColorFilter(mActivity.getResources().getColor(R.color.progress_indicator_grey),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    class FooterViewHolder extends BaseAdapter.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);

            // The activity fills in the footer's content.
            mActivity.initFooterView(itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }

    class EmptyViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_message)
        TextView mMessage;

        EmptyViewHolder(View itemView) {
            super(itemView);
            // Tapping the "exclusions apply" text in the empty-state message emits true on the
            // exclusions stream.
            SpanUtil.setClickableText(mMessage, R.string.exclusions_apply, () -> {
                mExclusionsStream.onNext(true);
            });
        }

        @Override
        public void onClick(View v) {

        }
    }
}
