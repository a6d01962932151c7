/*
 * Shows an address book as a list of rows: a title row, one row per address, an "add new" row and,
 * on phones only, a footer. Row types are worked out from the position alone, and address rows map
 * to list index position minus one. User actions are not handled here. Each tap is emitted on an
 * Rx stream or LiveData that the screen subscribes to. The unverified flag and the banner callback
 * both pass through the title row.
 */
package com.telvovel.mobileapp.account.addressbook.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AddressBookAdapter extends BaseAdapter<Address, BaseAdapter.ViewHolder> {

    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ADDRESS = 1;
    private static final int VIEW_TYPE_ADD_NEW = 2;
    /**
     * A type id kept apart from the content ids 0 to 2.
     */
    private static final int VIEW_TYPE_FOOTER = 33;

    private final OpProgressActivity mActivity;
    private final PublishSubject<Address> deleteStream = PublishSubject.create();
    private final PublishSubject<Address> editStream = PublishSubject.create();
    private final PublishSubject<Address> preferredStream = PublishSubject.create();
    private final PublishSubject<Boolean> newStream = PublishSubject.create();
    private final PublishSubject<Boolean> mOnVerifyClicked = PublishSubject.create();
    private final MutableLiveData<Void> mOnBannerLoaded = new MutableLiveData<>();
    private boolean mIsCustomerUnverified;
    /**
     * Fixed at construction from activity.isPhone(), so the row count and layout do not change if
     * that would later differ.
     */
    private final boolean mShowFooter;

    public AddressBookAdapter(
        OpProgressActivity activity,
        List<Address> items
    ) {
        super(items);
        mActivity = activity;
        mShowFooter = activity.isPhone();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_TITLE;
        }

        // The add-new row is last, or second to last when a footer follows. Example: with 3
        // addresses on a phone there are 6 rows, so position 4 is add-new and position 5 is the
        // footer. Without a footer there are 5 rows, and add-new is at position 4.
        if (position == getItemCount() - (mShowFooter ? 2 : 1)) {
            return VIEW_TYPE_ADD_NEW;
        }

        if (mShowFooter && position == getItemCount() - 1) {
            return VIEW_TYPE_FOOTER;
        }

        return VIEW_TYPE_ADDRESS;
    }

    @Override
    public int getItemCount() {
        // Counts the list items plus the title and add-new rows, plus the footer on phones. For an
        // empty list this gives 2 or 3, so the title and add-new rows always show.
        return super.getItemCount() + 2 + (mShowFooter ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return new TitleViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.row_address_book_title, parent, false)
                );
            case VIEW_TYPE_ADD_NEW:
                return new NewAddressViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.row_address_book_new, parent, false)
                );
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.layout_default_footer, parent, false)
                );
            default:
                return new AddressViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.row_address, parent, false)
                );
        }
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_TITLE) {
            ((TitleViewHolder) holder).bindNotice();
        }
        // Fixed rows carry no per-item data, so only address rows are bound to an address.
        if (type == VIEW_TYPE_TITLE || type == VIEW_TYPE_ADD_NEW || type == VIEW_TYPE_FOOTER) {
            return;
        }
        ((AddressViewHolder) holder).setAddress(get(position - 1));
    }

    /**
     * These are PublishSubjects, so a subscriber gets only the events that fire after it
     * subscribes. Taps made before that are not replayed.
     */
    public Observable<Address> onDelete() {
        return deleteStream.asObservable();
    }

    public Observable<Address> onEdit() {
        return editStream.asObservable();
    }

    public Observable<Address> onPreferred() {
        return preferredStream.asObservable();
    }

    public Observable<Boolean> onNew() {
        return newStream.asObservable();
    }

    public Observable<Boolean> onVerifyClicked() {
        return mOnVerifyClicked.asObservable();
    }

    public void setCustomerUnverified(boolean isCustomerUnverified) {
        mIsCustomerUnverified = isCustomerUnverified;
        // Rebinding the title holder applies the new flag to the notice.
        notifyItemChanged(0);
    }

    public LiveData<Void> onBannerLoaded() {
        return mOnBannerLoaded;
    }

    private Context getContext() {
        return mActivity;
    }

    class AddressViewHolder extends ViewHolder {

        @BindView(com.app.telvovel.R.id.title)
        TextView title;

        @BindView(com.app.telvovel.R.id.info)
        TextView mInfo;

        @BindView(R.id.one_star)
        ImageView mPrimary;

        AddressViewHolder(View itemView) {
            super(itemView);
        }

        public void setAddress(Address address) {
            title.setText(address.getTitle());
            mInfo.setText(address.getInfo());
            mPrimary.setSelected(address.isPrimary());
            mPrimary.setImageResource(address.isPrimary() ? R.drawable.star_icon_full : R.drawable.star_icon_empty);
        }

        @OnClick(R.id.delete)
        void onDeleteClicked() {
            // The layout position minus one gives the tapped row's list item. This follows the
            // same offset used when binding.
            deleteStream.onNext(get(getLayoutPosition() - 1));
        }

        @OnClick(R.id.edit)
        void onEditClicked() {
            editStream.onNext(get(getLayoutPosition() - 1));
        }

        @OnClick(R.id.one_star)
        void onPreferredClicked() {
            preferredStream.onNext(get(getLayoutPosition() - 1));
        }
    }

    class NewAddressViewHolder extends ViewHolder {

        @BindView(R.id.tv_add_new_address)
        TextView addNewAddress;

        NewAddressViewHolder(View itemView) {
            super(itemView);
            Resources resources = mActivity.getResources();
            // The underline is applied once, when the holder is created, to the text already set
            // by the layout. On non-phone resources the text stays plain.
            if (resources.getBoolean(R.bool.is_phone)) {
                CharSequence addAddressStr = addNewAddress.getText();
                SpannableString spanString = new SpannableString(addAddressStr);
                spanString.setSpan(new UnderlineSpan(), 0, addAddressStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                addNewAddress.setText(spanString);
            }
        }

        @Override
        public void onClick(View view) {
            // Tapping the row only signals the request. The value carries no data.
            newStream.onNext(true);
        }
    }

    class TitleViewHolder extends ViewHolder {

        @BindView(R.id.layout_security_notice)
        View mSecurityNoticeLayout;

        @BindView(R.id.tv_security_notice)
        TextView mSecurityNotice;

        @BindView(R.id.sw_banner)
        View mBanner;

        TitleViewHolder(View itemView) {
            super(itemView);
            // Applies the flag as it stands now. Later changes reach the notice through
            // notifyItemChanged(0), which calls bindNotice again.
            bindNotice();
            if (mActivity.isPhone()) {
                // The banner loads only when a title holder is created, not on each rebind.
                // postValue(null) notifies LiveData observers, and it may be called from any
                // thread.
                mActivity.loadSiteWideBanner("/my-account/address-book", mBanner, () -> mOnBannerLoaded.postValue(null));
            }
        }

        void bindNotice() {
            if (mIsCustomerUnverified) {
                // Tapping the link emits a verify event and then swaps the notice to the "sent"
                // message. If the customer is still unverified, a later rebind restores the link
                // text.
                SpanUtil.setClickableText(mSecurityNotice, R.string.verify_your_email_address, () -> {
                    mOnVerifyClicked.onNext(true);
                    mSecurityNotice.setText(R.string.verification_email_sent);
                });
                mSecurityNoticeLayout.setVisibility(View.VISIBLE);
            } else {
                mSecurityNoticeLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            //noop, this is just a title view.
        }
    }

    class FooterViewHolder extends ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
            // The activity sets up the footer's content on the inflated view. The footer's
            // onBindViewHolder pass does nothing further.
            mActivity.initFooterView(itemView);
        }

    }

}
