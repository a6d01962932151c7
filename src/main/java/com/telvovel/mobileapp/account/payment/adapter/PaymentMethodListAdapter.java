/*
 * Shows a recycler list of saved payment methods between a title row and an "add new" row, plus a
 * footer row on phones. Row positions map onto the payment list with an offset of one for the
 * title, so binding and every click handler read the item at the adapter position minus one. Taps
 * on payments are pushed to separate delete, edit, preferred and item-selected streams, and a tap
 * on the add row to the new stream. Subscribers get only events emitted after they subscribe. The
 * title row reports a loaded banner through a LiveData.
 */
package com.telvovel.mobileapp.account.payment.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class PaymentMethodListAdapter extends BaseAdapter<Payment, BaseAdapter.ViewHolder> {
    /**
     * Public, unlike the other view types; 33 keeps it apart from the 0 to 2 values used here.
     */
    public static final int VIEW_TYPE_FOOTER = 33;
    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_PAYMENT = 1;
    private static final int VIEW_TYPE_ADD_NEW = 2;
    private final OpProgressActivity mActivity;
    /**
     * Read once in the constructor; it decides the row count and whether a footer exists.
     */
    private final boolean mIsPhone;

    private final PublishSubject<Payment> deleteStream = PublishSubject.create();
    private final PublishSubject<Payment> editStream = PublishSubject.create();
    private final PublishSubject<Payment> preferredStream = PublishSubject.create();
    private final PublishSubject<Boolean> newStream = PublishSubject.create();
    /**
     * Posted with null when the title row's banner finishes loading, so observers only learn that
     * the event happened.
     */
    private final MutableLiveData<Void> mOnBannerLoaded = new MutableLiveData<>();

    public PaymentMethodListAdapter(OpProgressActivity activity, List<Payment> payments) {
        super(payments);
        mActivity = activity;
        mIsPhone = activity.isPhone();
    }

    /**
     * The constant 0 doubles as the title's position. With 3 payments on a phone the count is 6: 0
     * title, 1 to 3 payments, 4 add new (6 - 2), 5 footer. Off a phone the count is 5 and position
     * 4 (5 - 1) is add new.
     */
    @Override public int getItemViewType(int position) {
        if (position == VIEW_TYPE_TITLE) {
            return VIEW_TYPE_TITLE;
        } else if (position == getItemCount() - (mIsPhone ? 2 : 1)) {
            return VIEW_TYPE_ADD_NEW;
        } else if (mIsPhone && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_PAYMENT;
        }
    }

    @Override public int getItemCount() {
        // Two extra rows for the title and the add row, plus one footer on phones; an empty list
        // still yields 3 rows on a phone, or 2 otherwise.
        return super.getItemCount() + 2 + (mIsPhone ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_payment_methods_title, parent, false));
            case VIEW_TYPE_ADD_NEW:
                return new NewPaymentViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_payment_methods_new, parent, false));
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_default_footer, parent, false));
            default:
                return new PaymentViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_payment, parent, false));
        }
    }

    @Override public void onBindViewHolder(@NonNull BaseAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Only payment rows carry data; position 1 maps to list index 0 because of the title row.
        if (viewType != VIEW_TYPE_TITLE && viewType != VIEW_TYPE_ADD_NEW && viewType != VIEW_TYPE_FOOTER) {
            ((PaymentViewHolder) holder).setPayment(get(position - 1));
        }
    }

    public Observable<Payment> onDelete() {
        // asObservable hides the subject, so callers can subscribe but cannot push events.
        return deleteStream.asObservable();
    }

    public Observable<Payment> onEdit() {
        return editStream.asObservable();
    }

    public Observable<Payment> onPreferred() {
        return preferredStream.asObservable();
    }

    public Observable<Boolean> onNew() {
        // Emits true on each tap of the add row.
        return newStream.asObservable();
    }

    public Context getContext() {
        return mActivity;
    }

    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    class TitleViewHolder extends ViewHolder {
        @BindView(R.id.sw_banner)
        View mBanner;

        /**
         * The banner load starts once per created holder, not on each bind, because it runs in the
         * constructor.
         */
        TitleViewHolder(View itemView) {
            super(itemView);
            // Clears the row's click listener so taps on the title row call nothing.
            itemView.setOnClickListener(null);
            if (mActivity.isPhone()) {
                // The callback uses postValue, so it may arrive on any thread; observers receive
                // it on the main thread.
                mActivity.loadSiteWideBanner("/my-account/payment-methods", mBanner, () -> mOnBannerLoaded.postValue(null));
            }
        }
    }

    class NewPaymentViewHolder extends ViewHolder {
        @BindView(R.id.tv_add_new_payment)
        TextView mAddNewPayment;

        NewPaymentViewHolder(View itemView) {
            super(itemView);
            if (mIsPhone) {
                // Adds underlining to the current paint flags instead of replacing them.
                mAddNewPayment.setPaintFlags(mAddNewPayment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
        }

        @Override public void onClick(View v) {
            newStream.onNext(true);
        }
    }

    class FooterViewHolder extends ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);

            mActivity.initFooterView(itemView);
        }
    }

    class PaymentViewHolder extends ViewHolder {
        @BindView(com.app.telvovel.R.id.title) TextView mText;
        @BindView(com.app.telvovel.R.id.info) TextView mInfo;
        @BindView(R.id.one_star) ImageView mPrimary;
        @BindView(R.id.cc) ImageView mCC;
        @BindView(R.id.code) TextView mCode;

        PaymentViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The issuer is lowercased before matching, so "Visa" and "visa" both pick the Visa image.
         */
        public void setPayment(Payment payment) {
            setIssuerImage(payment.getIssuer().toLowerCase(), mCC);
            mText.setText(Html.fromHtml(payment.getTitle()));
            // Fills one formatted string with the last digits and the expiration date.
            mCode.setText(getContext().getString(R.string.ending_in_expires_, payment.getLastNumbers(), payment.getExpirationDate()));
            mInfo.setText(payment.getAddress().getInfo());
            mPrimary.setSelected(payment.isPrimary());
            // The selected state and the drawable both follow isPrimary, so the full star marks
            // the primary method.
            mPrimary.setImageResource(payment.isPrimary() ? R.drawable.star_icon_full : R.drawable.star_icon_empty);
        }

        /**
         * Chooses an image by the issuer's first letter only; an issuer matching no letter leaves
         * cc showing whatever image it already had.
         */
        private void setIssuerImage(String issuer, ImageView cc) {
            if (issuer.startsWith("v")) {
                cc.setImageResource(R.drawable.ic_visa);
            } else if (issuer.startsWith("p")) {
                cc.setImageResource(R.drawable.ic_paypal);
            } else if (issuer.startsWith("m")) {
                cc.setImageResource(R.drawable.ic_mastercard);
            } else if (issuer.startsWith("d")) {
                cc.setImageResource(R.drawable.ic_discover);
            } else if (issuer.startsWith("a")) {
                cc.setImageResource(R.drawable.ic_amex);
            }
        }

        @Override public void onClick(View v) {
            // Layout position minus one skips the title row to reach the tapped payment.
            getOnItemSelectedSubject().onNext(get(getLayoutPosition() - 1));
        }

        @OnClick(R.id.delete) void onDeleteClicked() {
            deleteStream.onNext(get(getLayoutPosition() - 1));
        }

        @OnClick(R.id.edit) void onEditClicked() {
            editStream.onNext(get(getLayoutPosition() - 1));
        }

        @OnClick(R.id.one_star) void onPreferredClicked() {
            preferredStream.onNext(get(getLayoutPosition() - 1));
        }
    }
}
