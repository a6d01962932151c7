/*
 * Rows start empty and are filled through the base adapter. Each row binds an Address's title,
 * info and primary flag. All four listeners are optional, and call() skips a null listener or a
 * null item. Click handlers look the item up by the holder's layout position when the click
 * happens, so they act on the row's current item, not the one it was bound with. Row selection
 * comes through the holder's onClick override; the star, edit and delete views have their own
 * listeners.
 */
package com.telvovel.mobileapp.checkout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * The customer's saved addresses in checkout: tapping a row selects it, the star marks it preferred, and
 * the edit and delete buttons hand it to their listeners.
 */
public class CheckoutAddressBookAdapter extends BaseAdapter<Address, CheckoutAddressBookAdapter.AddressViewHolder> {

    private final Context mContext;
    private Action1<Address> mSelectionListener;
    private Action1<Address> mPreferredListener;
    private Action1<Address> mEditListener;
    private Action1<Address> mDeletionListener;

    public CheckoutAddressBookAdapter(Context context) {
        // Starts with an empty list; items arrive later through the base adapter.
        super(new ArrayList<>());
        mContext = context;
    }

    public void setSelectionListener(Action1<Address> listener) {
        mSelectionListener = listener;
    }

    public void setPreferredListener(Action1<Address> listener) {
        mPreferredListener = listener;
    }

    public void setEditListener(Action1<Address> listener) {
        mEditListener = listener;
    }

    public void setDeletionListener(Action1<Address> listener) {
        mDeletionListener = listener;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new AddressViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_checkout_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        Address item = get(position);
        holder.mTitle.setText(item.getTitle());
        holder.mInfo.setText(item.getInfo());
        // The star's selected state mirrors isPrimary; tapping it only calls the listener and
        // never changes the state here.
        holder.mPreferred.setSelected(item.isPrimary());
    }

    private static void call(Action1<Address> listener, Address item) {
        // A null item is skipped too, so a click on a position with no item does nothing.
        if (listener != null && item != null) {
            listener.call(item);
        }
    }

    class AddressViewHolder extends BaseAdapter.ViewHolder {
        final TextView mTitle;
        final TextView mInfo;
        final ImageView mPreferred;

        AddressViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_book_item_title);
            mInfo = itemView.findViewById(R.id.tv_book_item_info);
            mPreferred = itemView.findViewById(R.id.iv_book_item_preferred);
            // The position is read when the click happens, not when the holder is created, because
            // holders are reused across rows.
            mPreferred.setOnClickListener(v -> call(mPreferredListener, get(getLayoutPosition())));
            itemView.findViewById(R.id.tv_book_item_edit).setOnClickListener(v -> call(mEditListener, get(getLayoutPosition())));
            itemView.findViewById(R.id.tv_book_item_delete).setOnClickListener(v -> call(mDeletionListener, get(getLayoutPosition())));
        }

        @Override
        public void onClick(View v) {
            // Selection goes only to mSelectionListener; the base onClick is not called here.
            call(mSelectionListener, get(getLayoutPosition()));
        }
    }
}
