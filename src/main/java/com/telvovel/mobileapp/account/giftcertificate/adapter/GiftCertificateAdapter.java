/*
 * Feeds a list of gift certificates framed by fixed rows. Position 0 is a title with a banner and
 * position 1 is the add-code field. When there is data, a header sits at 2 and certificates start
 * at 3, and phones also get a footer as the last row. Delete and add taps do not change the data
 * here; they emit the certificate or the trimmed code on PublishSubjects read through onDelete and
 * onAdd. cleanAddedCertificate pushes on a third subject that each add-row holder watches to clear
 * its field, and the title holder posts to a LiveData once its banner loads.
 */
package com.telvovel.mobileapp.account.giftcertificate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class GiftCertificateAdapter extends BaseAdapter<GiftCertificate, BaseAdapter.ViewHolder> {

    /**
     * A PublishSubject hands each emission only to observers already subscribed, so taps made
     * before anyone subscribes to onDelete reach no one.
     */
    private final PublishSubject<GiftCertificate> deleteStream;
    private final PublishSubject<String> addStream;
    /**
     * Each emission clears the code field of every add-row holder; the emitted string itself is
     * ignored.
     */
    private final PublishSubject<String> cleanAddCert;
    private final OpProgressActivity mActivity;
    private final MutableLiveData<Void> mOnBannerLoaded;

    /**
     * Kept apart from the values 0 to 3 so the footer never shares a view type with another row.
     */
    public static final int VIEW_TYPE_FOOTER = 33;

    private static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_LIST_HEADER = 2;
    public static final int VIEW_TYPE_GIFT_CERTIFICATE = 3;

    /**
     * Fixed at construction from isPhone; both getItemCount and getItemViewType rely on it.
     */
    private final boolean mShowFooter;

    public GiftCertificateAdapter(
            OpProgressActivity activity,
            List<GiftCertificate> data) {
        super(data);
        mActivity = activity;
        deleteStream = PublishSubject.create();
        addStream = PublishSubject.create();
        cleanAddCert = PublishSubject.create();
        mShowFooter = activity.isPhone();
        mOnBannerLoaded = new MutableLiveData<>();
    }

    @Override public int getItemViewType(int position) {
        // The checks run in order, so position 2 is the header only when there is data. Two
        // certificates on a phone give a count of 6: 0 title, 1 add, 2 header, 3 and 4
        // certificates, 5 footer. With no data on a phone the count is 3, and position 2 becomes
        // the footer.
        if (position == 0) return VIEW_TYPE_TITLE;
        else if (position == 1) return VIEW_TYPE_ADD;
        else if (super.getItemCount() > 0 && position == 2) return VIEW_TYPE_LIST_HEADER;
        else if (mShowFooter && position == getItemCount() - 1) return VIEW_TYPE_FOOTER;
        else return VIEW_TYPE_GIFT_CERTIFICATE;
    }

    @Override public int getItemCount() {
        int size = super.getItemCount();
        // Empty data gets only the title and add rows and no header; otherwise three rows sit
        // before the items. In both cases a phone adds one footer row.
        if (size == 0)
            size = 2;
        else
            size += 3;

        if (mShowFooter)
            ++size;

        return size;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleNoticeViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_gift_certificate_title, parent, false));
            case VIEW_TYPE_ADD:
                return new NewGiftCertificateViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_gift_certificate_add, parent, false));
            case VIEW_TYPE_LIST_HEADER:
                // The header has no bound views, so the plain ViewHolder is enough.
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_gift_certificate_header, parent, false));
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder((LayoutInflater.from(getContext()).inflate(R.layout.row_gift_certificate_footer, parent, false)));
            case VIEW_TYPE_GIFT_CERTIFICATE:
            default:
                return new GiftCertificateViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.row_gift_certificate_item, parent, false));

        }
    }

    @Override public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        // Only certificate rows are bound per position; the other holders set themselves up in
        // their constructors. Subtracting 3 skips the title, add and header rows, so position 3
        // shows item 0.
        if (
                viewType != VIEW_TYPE_TITLE
                        && viewType != VIEW_TYPE_ADD
                        && viewType != VIEW_TYPE_LIST_HEADER
                        && viewType != VIEW_TYPE_FOOTER) {
            ((GiftCertificateViewHolder) holder).setGiftCertificate(get(position - 3));
        }
    }

    public Context getContext() {
        return mActivity;
    }

    public Observable<GiftCertificate> onDelete() {
        return deleteStream.asObservable();
    }

    public Observable<String> onAdd() {
        return addStream.asObservable();
    }

    public void cleanAddedCertificate(String certificate) {
        // The argument only triggers the clear; the add row empties its field whatever text it
        // holds.
        cleanAddCert.onNext(certificate);
    }

    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    class GiftCertificateViewHolder extends ViewHolder {
        @BindView(R.id.tv_gift_certificate) TextView giftCertificateTv;
        @BindView(R.id.tv_date) TextView date;
        @BindView(R.id.tv_balance) TextView balance;

        GiftCertificateViewHolder(View view) {
            super(view);
        }

        void setGiftCertificate(GiftCertificate gift) {
            giftCertificateTv.setText(gift.getCode());
            if (TextUtils.isEmpty(gift.getLastUsed())) {
                date.setText(mActivity.getString(R.string.not_yet_used));
            } else {
                date.setText(mActivity.getString(R.string.last_used_, gift.getLastUsed()));
            }
            // The balance's string form gets a dollar prefix, so a balance of 25.50 shows as
            // $25.50.
            balance.setText(String.format("$%s", gift.getRemainingBalance()));
        }

        @OnClick(R.id.iv_delete)
        void onDelete() {
            // Maps the row back to its item the same way onBindViewHolder does, so layout position
            // 4 deletes item 1.
            deleteStream.onNext(GiftCertificateAdapter.this.get(getLayoutPosition() - 3));
        }
    }

    class NewGiftCertificateViewHolder extends ViewHolder {
        @BindView(R.id.ev_code) AwesomeEditView code;

        NewGiftCertificateViewHolder(View view) {
            super(view);
            // Clears run on the main thread because they touch the view. code is null before the
            // binding sets it and after unbind clears it, so the check skips the clear at those
            // times.
            cleanAddCert.asObservable().observeOn(AndroidSchedulers.mainThread()).subscribe((String empty) -> {
                if (code != null)
                    code.setText("");
            });
        }

        @OnClick(R.id.tv_add)
        void onAddClicked() {
            // Nothing is emitted when validation fails; otherwise the surrounding spaces are
            // trimmed, so " ab12 " is emitted as "ab12".
            if (code.validate()) {
                addStream.onNext(code.getText().trim());
            }
        }
    }

    class TitleNoticeViewHolder extends ViewHolder {

        @BindView(R.id.sw_banner) View mBanner;

        TitleNoticeViewHolder(View view) {
            super(view);
            // On devices that are not phones the banner is not loaded, so this holder never
            // signals onBannerLoaded.
            if (mActivity.isPhone()) {
                mActivity.loadSiteWideBanner("/my-account/gift-certificates", mBanner,
                        () -> mOnBannerLoaded.postValue(null));
            }
        }

        /**
         * Taps on the title row do nothing.
         */
        @Override public void onClick(View view) {
        }

    }

    class FooterViewHolder extends ViewHolder {

        FooterViewHolder(final View itemView) {
            super(itemView);
            // The activity sets up the footer content once, when the holder is created, and not on
            // each bind.
            mActivity.initFooterView(itemView);
        }

    }

}
