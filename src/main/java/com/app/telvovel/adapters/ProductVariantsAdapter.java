/*
 * Shows a list of product variants as selectable rows in a RecyclerView and reports user actions
 * through Rx streams and a listener. Each bind fills a row from its Variant: image, name, prices,
 * identifier codes, availability, deals, a made-in-USA badge and cashback text. Selection is held
 * as one adapter position. Tapping a row or its radio emits the variant on the selection stream
 * and moves the checked state from the previously selected row, and binding restores that state
 * for recycled rows. Cashback taps emit the row's variant on a second stream, and
 * check-availability taps go to an optional OnCheckAvailabilityListener.
 */
package com.app.telvovel.adapters;

import static android.graphics.Typeface.BOLD;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpRadioButtonBlue;
import com.telvovel.mobileapp.catalog.product.detail.view.VariantDealsBadgeView;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.models.product.CouponData;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductVariantsAdapter extends RecyclerView.Adapter<ProductVariantsAdapter.ViewHolder> {

    /**
     * Also assigned in the constructor; onBindViewHolder loads variant images through it.
     */
    @Inject
    PicturesManager mPicturesManager;

    /**
     * Emits the variant of each row the user selects; onItemSelected() exposes it as is.
     */
    private final PublishSubject<Variant> onItemSelected = PublishSubject.create();
    /**
     * Emits the variant whose cashback text was tapped; exposed through onCashbackClicked().
     */
    private final PublishSubject<Variant> mOnCashbackClicked = PublishSubject.create();

    /**
     * Radio and row view last marked selected, so the next selection can clear them; both the
     * click handler and binding set them.
     */
    private RadioButton mPreviousSelected;
    private View mPreviousSelectedView;
    private final Context mContext;
    private final List<Variant> mItems;
    private final UrlMovementMethod mUrlMovementMethod;
    /**
     * Adapter position of the selected row; -1 means none, since no row has that position.
     */
    private int mSelectedItemPosition = -1;
    private boolean mShowRadioButton = true;
    private final boolean mUseRequestQuote;
    private OnCheckAvailabilityListener mListener;

    /**
     * The context must be an OpProgressActivity for the cast below, and click handlers also cast
     * it to SnackBarDelegate. The given list is stored as is and read on every bind.
     */
    public ProductVariantsAdapter(Context context, List<Variant> items,
                                  PicturesManager picturesManager,
                                  boolean useRequestQuote) {
        mItems = items;
        mContext = context;
        mPicturesManager = picturesManager;
        mUrlMovementMethod =
                new UrlMovementMethod(((OpProgressActivity) context).getNavigationController());
        mUseRequestQuote = useRequestQuote;
    }

    @Override
    public ProductVariantsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent; RecyclerView attaches them itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.variant_row_detailed, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductVariantsAdapter.ViewHolder holder, int position) {
        final Variant variant = mItems.get(position);

        // A variant without an image shows the placeholder directly, which also replaces any image
        // left from a recycled row.
        if (variant.getImage() != null) {
            mPicturesManager.loadSmallImage(holder.image, variant.getImage(),
                    R.drawable.placeholder, false, false);
        } else {
            holder.image.setImageResource(R.drawable.placeholder);
        }

        holder.title.setText(variant.getName());

        String oldPrice = PriceFormattersKt.getOldPrice(variant);
        String price = PriceFormattersKt.getCurrentPrice(variant, mContext, mUseRequestQuote);
        String save = PriceFormattersKt.getSavings(variant, mContext);
        String formattedPricePerUom = PriceFormattersKt.getFormattedPricePerUom(variant);

        // The old-price text starts from the old price and gets a strike only when it begins with
        // a dollar sign.
        final SpannableUtil spannableUtil = new SpannableUtil(oldPrice);

        if (!oldPrice.isEmpty() && oldPrice.startsWith("$")) {
            spannableUtil.strike(oldPrice);
        }

        // When a per-unit price is present, the savings move after the old price and the save view
        // shows the per-unit price instead; for example, old price $10 and savings text S give
        // "$10 (S)". Without a per-unit price, the save view shows the savings and hides when they
        // are empty.
        if (!formattedPricePerUom.isEmpty()) {
            spannableUtil.append(" (").append(save).append(")");
        }

        holder.oldPrice.setText(spannableUtil);
        holder.price.setText(price);

        if (formattedPricePerUom.isEmpty()) {
            holder.save.setText(save);
            holder.save.setVisibility(save.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            holder.save.setText(formattedPricePerUom);
            holder.save.setVisibility(View.VISIBLE);
        }

        // Joins the present identifiers, each after the first prefixed with three spaces and with
        // a non-breaking space after its label. Code A1, MPN X9 and UPC "12\r\n34" give "Code: A1
        // MPN: X9   UPC: 1234"; if the code is empty, the text starts with the spaces.
        final StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(variant.getCode())) {
            builder.append("Code: ").append(variant.getCode());
        }

        if (!TextUtils.isEmpty(variant.getManufacturerCode())) {
            builder.append("   MPN:\u00a0").append(variant.getManufacturerCode());
        }

        if (!TextUtils.isEmpty(variant.getUpc())) {
            String upc = variant.getUpc();
            if (upc.contains("\r\n")) {
                upc = upc.replace("\r\n", "");
            }

            builder.append("   UPC:\u00a0").append(upc);
        }

        // The text is set on every bind, so a recycled row never keeps a previous variant's codes.
        if (builder.length() > 0) {
            holder.code.setText(builder.toString());
        } else {
            holder.code.setText("");
        }

        // An empty availability message shows the extended-backorder text; otherwise the message
        // is parsed as HTML and its links are handled by mUrlMovementMethod.
        holder.availabilityInfo.setText(TextUtils.isEmpty(variant.getAvailabilityMessage()) ?
                mContext.getString(R.string.extended_backorder) : DeprecationManager.fromHtml(variant.getAvailabilityMessage()));
        holder.availabilityInfo.setMovementMethod(mUrlMovementMethod);
        // Rows with no message, or marked call-to-order, swap the availability line for the
        // check-availability container.
        if (TextUtils.isEmpty(variant.getAvailabilityMessage()) || variant.isCallToOrder()) {
            holder.mAvailabilityContainer.setVisibility(View.GONE);
            holder.mCheckAvailabilityContainer.setVisibility(View.VISIBLE);
        } else {
            holder.mAvailabilityContainer.setVisibility(View.VISIBLE);
            holder.mCheckAvailabilityContainer.setVisibility(View.GONE);
        }
        // Emits the variant first, then stores the tapped row's current position and moves the
        // checked radio and selected-row state from the previous row to this one.
        View.OnClickListener selectListener = v -> {
            onItemSelected.onNext(variant);
            mSelectedItemPosition = holder.getAdapterPosition();
            if (null != mPreviousSelected) {
                mPreviousSelected.setChecked(false);
            }
            if (null != mPreviousSelectedView) {
                mPreviousSelectedView.setSelected(false);
            }
            holder.radio.setChecked(true);
            holder.itemView.setSelected(true);
            mPreviousSelected = holder.radio;
            mPreviousSelectedView = holder.itemView;
        };
        // Both the radio and the whole row select the variant.
        holder.radio.setOnClickListener(selectListener);
        holder.itemView.setOnClickListener(selectListener);
        // Binding resets the checked state from the stored position because row views are reused;
        // the matching row becomes the one the next tap will clear.
        if (mSelectedItemPosition == position) {
            holder.radio.setChecked(true);
            holder.itemView.setSelected(true);
            mPreviousSelected = holder.radio;
            mPreviousSelectedView = holder.itemView;
        } else {
            holder.radio.setChecked(false);
            holder.itemView.setSelected(false);
        }

        // The flag is read only here, so setShowRadioButton affects rows as they are next bound.
        holder.radio.setVisibility(mShowRadioButton ? View.VISIBLE : View.GONE);
        holder.mRadioDivider.setVisibility(mShowRadioButton ? View.VISIBLE : View.GONE);


        if (variant.getCouponData() != null) {
            final CouponData couponData = variant.getCouponData();

            if (couponData != null) {
                final StringBuilder stringBuilder = new StringBuilder();
                final String couponText = couponData.getCouponText();
                if (!TextUtils.isEmpty(couponText)) {
                    stringBuilder.append(couponText).append(" ");
                }
                final String couponCode = " " + couponData.getCouponCode().toUpperCase() + " ";
                stringBuilder.append("Use Coupon ").append(couponCode);

                final SpannableString spannableString = new SpannableString(stringBuilder);
                final int indexEnd = stringBuilder.length();
                final int start = indexEnd - couponCode.length();
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        final ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        final ClipData clip = ClipData.newPlainText(couponData.getCouponCode(),
                                couponData.getCouponCode());
                        clipboard.setPrimaryClip(clip);
                        ((SnackBarDelegate) mContext).makeSnack(R.string.coupon_code_copied_message);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                }, start, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)),
                        start, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        new BackgroundColorSpan(ContextCompat.getColor(mContext, R.color.red)),
                        start, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(
                        new StyleSpan(BOLD),
                        start, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

        }

        setVariantDeals(holder, variant.getVariantDeals());

        // Visibility is set on every bind, so recycled rows drop a stale badge.
        if (holder.madeInUsa != null) {
            holder.madeInUsa.setVisibility(variant.isMadeInUSA() ? View.VISIBLE : View.GONE);
        }

        // The cashback amount goes inside the get_bucks string and is coloured green and bold
        // there; an empty amount hides the view.
        final String cashback = PriceFormattersKt.getCashback(variant, mContext);
        if (!cashback.isEmpty()) {
            final SpannableString spannableString = new SpannableString(mContext.getString(R.string.get_bucks, cashback));
            SpanUtil.colorize(spannableString, cashback, ContextCompat.getColor(mContext, R.color.green));
            SpanUtil.setTextStyle(spannableString, cashback, BOLD);

            holder.mCashback.setText(spannableString);
            holder.mCashback.setVisibility(View.VISIBLE);
        } else {
            holder.mCashback.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public List<Variant> getItems() {
        return mItems;
    }

    public void setShowRadioButton(boolean showRadioButton) {
        mShowRadioButton = showRadioButton;
    }

    public Observable<Variant> onItemSelected() {
        return onItemSelected;
    }

    /**
     * Hides the subject behind a plain Observable and, under backpressure, keeps only the latest
     * unhandled tap.
     */
    public Observable<Variant> onCashbackClicked() {
        return mOnCashbackClicked.asObservable().onBackpressureLatest();
    }

    /**
     * Redraws every row so the old selection is cleared and the new one checked; a position
     * outside the list leaves no row selected.
     */
    public void setSelectedItem(int position) {
        mSelectedItemPosition = position;
        notifyDataSetChanged();
    }

    public void setSelectedItem(Variant variant) {
        // indexOf relies on Variant equality; a variant not in the list gives -1, which clears the
        // selection.
        setSelectedItem(mItems.indexOf(variant));
    }

    public void setOnCheckAvailabilityListener(OnCheckAvailabilityListener listener) {
        mListener = listener;
    }

    /**
     * Null or empty deals hide the view. Otherwise the view gets the deals with a left margin, and
     * its coupon-code and final-deal callbacks show snackbar messages through the context.
     */
    private void setVariantDeals(ViewHolder holder, List<VariantDeal> variantDeals) {
        if (variantDeals == null || variantDeals.isEmpty()) {
            holder.mVariantDeals.setVisibility(View.GONE);
            return;
        }

        holder.mVariantDeals.setVisibility(View.VISIBLE);
        holder.mVariantDeals.useMarginLeft(true);
        holder.mVariantDeals.setDeals(variantDeals);
        holder.mVariantDeals.setOnCouponCodeListener(code -> {
            ((SnackBarDelegate) mContext).makeSnack(R.string.coupon_code_copied_message);
        });
        holder.mVariantDeals.setOnFinalDealListener(() -> {
            ((SnackBarDelegate) mContext).makeSnack(R.string.final_deal_message);
        });
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor; its click methods reach the
     * adapter's listener and cashback stream.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image) LoadingImageView image;
        @BindView(R.id.text) TextView title;
        @BindView(R.id.old_price) TextView oldPrice;
        @BindView(R.id.price) TextView price;
        @BindView(R.id.save) TextView save;
        @BindView(R.id.ll_availability) LinearLayout mAvailabilityContainer;
        @BindView(R.id.info) TextView availabilityInfo;
        @BindView(R.id.ll_check_availability) LinearLayout mCheckAvailabilityContainer;
        @BindView(R.id.radio_blue) OpRadioButtonBlue radio;
        @BindView(R.id.v_radio_divider) View mRadioDivider;
        @BindView(R.id.code) TextView code;
        @BindView(R.id.rv_variant_deals) VariantDealsBadgeView mVariantDeals;
        @BindView(R.id.made_in_usa) RelativeLayout madeInUsa;
        @BindView(R.id.tv_cashback) TextView mCashback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The strikethrough paint flag is set once per view, so all old-price text is drawn
            // struck through, including the appended savings part.
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.ll_check_availability)
        void onCheckAvailabilityClicked() {
            // Does nothing when no listener has been set.
            if (mListener != null) {
                mListener.onCheckAvailabilityClicked();
            }
        }

        @SuppressWarnings("unused")
        @OnClick(R.id.tv_cashback)
        void onCashbackClicked() {
            // The item is looked up by its current adapter position at tap time; that is
            // NO_POSITION (-1) while a layout change is still pending.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mOnCashbackClicked.onNext(getItems().get(position));
            }
        }
    }

    public interface OnCheckAvailabilityListener {
        void onCheckAvailabilityClicked();
    }

}
