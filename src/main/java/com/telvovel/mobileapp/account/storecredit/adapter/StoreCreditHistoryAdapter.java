/*
 * Shows a customer's store credit history as a list with a header row at position 0, one row per
 * history item, an optional loading row and, on phones, a footer row. Because the header takes
 * position 0, binding and click lookups use position - 1 as the index into the backing list.
 * setItems stores the balance and the first page of items, and addItems appends later pages. An
 * empty page removes the loading row. Question-icon taps and banner loads reach the host screen as
 * an Observable and a LiveData.
 */
package com.telvovel.mobileapp.account.storecredit.adapter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StoreCreditHistoryAdapter extends BaseAdapter<CreditHistoryItem, BaseAdapter.ViewHolder> {

    /**
     * Balance text shown in the header; stays null until setItems, and the header shows 0 while it
     * is null.
     */
    private String mCurrentStoreCredits;
    private final MutableLiveData<Void> mOnBannerLoaded = new MutableLiveData<>();
    private final PublishSubject<Boolean> mStoreCreditQuestionStream = PublishSubject.create();
    private final OpProgressActivity mActivity;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
    private final SimpleDateFormat mInputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * True while more pages may follow; it adds the loading row. It starts true, so the first
     * layout shows that row before any data arrives.
     */
    private boolean mShowLoading = true;
    /**
     * Fixed at construction: only phones get a footer row, and the loading row sits just before
     * it.
     */
    private final boolean mShouldShowBottomView;
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_BOTTOM = 33;
    private static final int VIEW_TYPE_LOADING = 4;

    public StoreCreditHistoryAdapter(List<CreditHistoryItem> items, OpProgressActivity activity) {
        super(items);
        mShouldShowBottomView = activity.isPhone();
        mActivity = activity;
    }

    /**
     * Row order is header, items, loading, footer. For example, on a phone with 3 items and
     * loading on, the count is 6: 0 is the title, 1 to 3 are items, 4 is loading and 5 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TITLE;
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        if (viewType == VIEW_TYPE_TITLE) {
            return new TitleItemViewHolder(inflater.inflate(R.layout.row_credit_history_header_item, parent, false));
        } else if (viewType == VIEW_TYPE_BOTTOM) {
            return new BottomViewViewHolder(inflater.inflate(R.layout.layout_default_footer, parent, false));
        } else if (viewType == VIEW_TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.row_loading_indicator_transparent, parent, false));
        }

        // Any other view type falls through to a history item row.
        return new StoreCreditItemViewHolder(inflater.inflate(R.layout.row_credit_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        if (holder instanceof TitleItemViewHolder) {
            ((TitleItemViewHolder) holder).setupTitle();
        }

        // position - 1 skips the header to reach the backing list index.
        if (holder instanceof StoreCreditItemViewHolder) {
            ((StoreCreditItemViewHolder) holder).setupItem(get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header plus one each for the loading and footer rows when they are
        // shown.
        return super.getItemCount() + 1 + (mShowLoading ? 1 : 0) + (mShouldShowBottomView ? 1 : 0);
    }

    @Override
    public void append(List<CreditHistoryItem> list) {
        // Computed before addAll so it points at the first new row. With 5 items already shown,
        // the new rows start at adapter position 6 because of the header.
        int position = getItems().size() + 1;
        getItems().addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    public void setItems(List<CreditHistoryItem> items, String currentStoreCredits) {
        mCurrentStoreCredits = currentStoreCredits;

        // Pads a single decimal digit to two: "12.5" becomes "12.50", while "12.50" and "12" stay
        // unchanged. It needs a non-null balance.
        Matcher matcher = Pattern.compile("[0-9]+\\.([0-9]{1,2})").matcher(mCurrentStoreCredits);
        if (matcher.find() && matcher.group(1).length() == 1) {
            mCurrentStoreCredits = mCurrentStoreCredits + "0";
        }

        // An empty first page hides the loading row straight away.
        mShowLoading = !items.isEmpty();
        setItems(items);
    }

    public void addItems(List<CreditHistoryItem> items) {
        // The assignment records whether more pages may follow. A non-empty page is appended; an
        // empty one refreshes the whole list, because the count drops by the loading row.
        if (mShowLoading = !items.isEmpty()) {
            append(items);
        } else {
            notifyDataSetChanged();
        }
    }

    public Observable<Boolean> onStoreCreditQuestionClicked() {
        // Exposes the subject read-only, so callers can subscribe but cannot emit.
        return mStoreCreditQuestionStream.asObservable();
    }

    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    class StoreCreditItemViewHolder extends ViewHolder {
        @BindView(R.id.tv_credit_addition_date)
        TextView storeCreditDate;
        @BindView(R.id.tv_credit_amount)
        TextView storeCreditAmount;
        @BindView(R.id.tv_credit_reason)
        TextView storeCreditReason;

        StoreCreditItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            // Converts the tapped row's adapter position back to a list index, skipping the
            // header.
            CreditHistoryItem item = get(getLayoutPosition() - 1);

            // An order number of "0" means no linked order, so such rows emit no selection.
            if (!"0".equalsIgnoreCase(item.getSeOrderNumber())) {
                getOnItemSelectedSubject().onNext(item);
            }
        }


        /**
         * Fills one history row with the date, the reason and a colored amount.
         */
        void setupItem(CreditHistoryItem item) {
            try {
                storeCreditDate.setText(formatDate(item.getCreatedAt()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Rows without an order show their notes. Other rows show the order text, colored from
            // the first "#number" to the end of the string.
            if ("0".equalsIgnoreCase(item.getSeOrderNumber())) {
                storeCreditReason.setText(item.getNotes());
            } else {

                String orderNumber = "#" + item.getSeOrderNumber();
                String orderNumberText = String.format(mActivity.getString(R.string.for_order_number), orderNumber);
                SpannableString orderNumberSp = new SpannableString(orderNumberText);
                orderNumberSp.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.hyper_link)),
                        orderNumberText.indexOf(orderNumber), orderNumberText.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                storeCreditReason.setText(orderNumberSp);
            }
            // "add" in any case counts as a credit and is shown green; every other type is shown
            // red.
            if (item.getTransactionType().equalsIgnoreCase("add")) {
                storeCreditAmount.setTextColor(mActivity.getResources().getColor(R.color.green));
            } else {
                storeCreditAmount.setTextColor(mActivity.getResources().getColor(R.color.price_red));
            }
            storeCreditAmount.setText(PriceFormattersKt.toCredits(Float.valueOf(item.getAmount())));
        }

        /**
         * Converts yyyy-MM-dd input into the full month name, a two-digit day and the year, using
         * US month names.
         */
        private String formatDate(String dateString) throws ParseException {
            Date date = mInputDateFormat.parse(dateString);
            return mDateFormat.format(date);
        }
    }

    class TitleItemViewHolder extends ViewHolder {
        @BindView(R.id.tv_store_credit_current_balance) TextView storeCreditCurrentBalance;
        @BindView(R.id.tv_store_credit_empty_history) TextView storeCreditEmptyHistory;
        @BindView(R.id.tv_store_credit_subtitle) TextView storeCreditSubtitle;
        @BindView(R.id.sw_banner)
        View mBanner;

        @BindView(R.id.page_title)
        TextView mPageTitle;

        TitleItemViewHolder(View itemView) {
            super(itemView);
            // The banner loads once per header holder, when the holder is created rather than on
            // each bind. Its callback posts to the LiveData.
            if (mActivity.isPhone()) {
                mActivity.loadSiteWideBanner("/my-account/account-credits", mBanner, () -> mOnBannerLoaded.postValue(null));
            }
        }

        @Override
        public void onClick(View v) {

        }

        void setupTitle() {
            mPageTitle.setText(R.string.store_credit);

            // A null balance is formatted as "0".
            String price = mCurrentStoreCredits != null ? PriceFormattersKt.toFormattedPrice(mCurrentStoreCredits) : PriceFormattersKt.toFormattedPrice("0");
            String priceText = String.format(mActivity.getString(R.string.current_store_credit), price);

            // The green bold spans cover exactly the price inside the localized sentence.
            int start = priceText.indexOf(price);
            SpannableString spanString = new SpannableString(priceText);
            spanString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.green)),
                    start, start + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), start, start + price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            storeCreditCurrentBalance.setText(spanString);
            // super.getItemCount counts only history items, not the extra rows. An empty history
            // shows the empty message and hides the subtitle.
            storeCreditEmptyHistory.setVisibility(StoreCreditHistoryAdapter.super.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            storeCreditSubtitle.setVisibility(StoreCreditHistoryAdapter.super.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }

        /**
         * Reached through the binding's debounced click listener.
         */
        @OnClick(R.id.iv_store_credit_question)
        void onQuestionClicked() {
            mStoreCreditQuestionStream.onNext(true);
        }
    }

    class LoadingViewHolder extends ViewHolder {
        @BindView(R.id.progress)
        ProgressBar mProgressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // Tints the spinner's indeterminate drawable grey.
            mProgressBar.getIndeterminateDrawable().setColorFilter(mActivity.getResources().getColor(R.color.progress_indicator_grey), PorterDuff.Mode.SRC_IN);
        }
    }

    class BottomViewViewHolder extends ViewHolder {
        BottomViewViewHolder(View itemView) {
            super(itemView);
            // The activity fills in the footer's content.
            mActivity.initFooterView(itemView);
        }

        @Override
        public void onClick(View v) {
            // ignore click event
        }
    }
}
