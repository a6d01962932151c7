/*
 * Feeds a list of saved-for-later items to a RecyclerView and adds one extra undo row at the
 * position of the most recently deleted item. Every position lookup depends on the shared
 * mRemovedItemPosition: while it is -1, adapter rows map one-to-one onto items; otherwise rows
 * after it shift down by one through getCorrectItemPosition. Clicks on delete, move-to-cart, undo,
 * close and the removed item's text are each pushed both to an RxJava subject and to the optional
 * Listener. onDelete caches the removed item's hash, name and URL, and clearUndo clears them
 * together.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpBaseActivityKt;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.utils.ContextKt;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SavedForLaterItemsAdapter extends BaseAdapter<SavedForLaterItem, BaseAdapter.ViewHolder> {
    public static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_REMOVED = 2;
    /**
     * A PublishSubject reaches only the observers subscribed at the time of the event; callers get
     * read-only views through the onX accessors.
     */
    private final PublishSubject<String> mOnDelete = PublishSubject.create();
    private final PublishSubject<String> mOnUndo = PublishSubject.create();
    private final PublishSubject<String> mOnMoveToCart = PublishSubject.create();
    private final PublishSubject<Boolean> mOnCloseUndo = PublishSubject.create();
    private final PublishSubject<String> mOnRemovedItem = PublishSubject.create();
    private Context mContext;
    private PicturesManager mPicturesManager;
    /**
     * Adapter row of the undo placeholder, or -1 when none is shown; set in onDelete and reset by
     * clearUndo.
     */
    private int mRemovedItemPosition;
    private String mRemovedItemHash;
    private String mRemovedItemName;
    private String mRemovedItemUrl;
    private Listener mListener;

    /**
     * Starts with no items and no undo row.
     */
    public SavedForLaterItemsAdapter(Context context) {
        super(Collections.emptyList());
        mContext = context;
        mRemovedItemPosition = -1;
    }

    @Override
    public int getItemViewType(int position) {
        return mRemovedItemPosition == position ? VIEW_TYPE_REMOVED : VIEW_TYPE_ITEM;
    }

    @Override
    public SavedForLaterItem get(int position) {
        // The placeholder row has no item, so it returns null; for example, with the placeholder
        // at 2, position 3 reads item 2.
        return mRemovedItemPosition == position ? null : super.get(getCorrectItemPosition(position));
    }

    @Override
    public int getItemCount() {
        // The undo row adds one row on top of the items: 4 items plus a placeholder give 5 rows.
        return super.getItemCount() + (mRemovedItemPosition > -1 ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                return new SavedForLaterViewHolder(inflater.inflate(R.layout.row_saved_for_later, parent, false));

            case VIEW_TYPE_REMOVED:
                return new RemovedItemViewHolder(inflater.inflate(R.layout.row_shopping_cart_removed, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
        if (holder instanceof SavedForLaterViewHolder) {
            SavedForLaterViewHolder itemViewHolder = (SavedForLaterViewHolder) holder;
            int viewPosition = getCorrectItemPosition(position);

            // Skips binding when the mapped index falls outside the current list, which leaves the
            // row with its previous content.
            if (viewPosition < 0 || viewPosition >= getItems().size()) {
                return;
            }
            SavedForLaterItem item = getItems().get(viewPosition);

            //Image
            if (item.getImage() != null && mPicturesManager != null) {
                mPicturesManager.loadSquareImage(itemViewHolder.image, item.getImage(), R.drawable.placeholder, true, false);
            } else {
                // Used when the item has no image or no PicturesManager has been set yet;
                // setPicturesManager rebinds all rows so images can appear once it arrives.
                itemViewHolder.image.setImageResource(R.drawable.placeholder);
            }
            itemViewHolder.text.setText(item.getName());
            itemViewHolder.price.setText(PriceFormattersKt.getPrice(item, mContext));
            itemViewHolder.topSpecs.setText(getTopSpecs(item.getTopSpecs()));

            // Bundle children lose both the delete and move-to-cart controls; onMoveToCart relies
            // on the label's visibility to ignore taps on them.
            if (item.isBundleChild()) {
                itemViewHolder.delete.setVisibility(View.GONE);
                itemViewHolder.moveToCart.setVisibility(View.GONE);

            } else {
                itemViewHolder.delete.setVisibility(View.VISIBLE);
                itemViewHolder.moveToCart.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof RemovedItemViewHolder) {
            RemovedItemViewHolder itemViewHolder = (RemovedItemViewHolder) holder;

            // Phone layouts show only the item name; larger screens append the has_b_removed
            // string, styled bold.
            if (isPhone()) {
                itemViewHolder.text.setText(mRemovedItemName);
            } else {
                String hasRemoved = mContext.getString(R.string.has_b_removed);
                SpannableString text = new SpannableString(mRemovedItemName + " " + hasRemoved);
                SpanUtil.setTextStyle(text, hasRemoved, Typeface.BOLD);
                itemViewHolder.text.setText(text);
            }
        }
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    public Observable<String> onDelete() {
        return mOnDelete.asObservable();
    }

    public Observable<String> onUndo() {
        return mOnUndo.asObservable();
    }

    public Observable<String> onMoveToCart() {
        return mOnMoveToCart.asObservable();
    }

    public Observable<Boolean> onCloseUndo() {
        return mOnCloseUndo.asObservable();
    }

    public Observable<String> onRemovedItem() {
        return mOnRemovedItem.asObservable();
    }

    public void clearUndoView() {
        clearUndo();
    }

    public int getRemovedItemPosition() {
        return mRemovedItemPosition;
    }

    // Maps an adapter position to an item index, skipping the removed-item row
    private int getCorrectItemPosition(int position) {
        // With the placeholder at 2, positions 0 and 1 stay the same and position 3 becomes item
        // 2; position 2 itself also maps to 2, so callers check for the placeholder first.
        return mRemovedItemPosition > -1 && position > mRemovedItemPosition ? position - 1 : position;
    }

    private CharSequence getTopSpecs(LinkedHashMap<String, String> specs) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        // A null or empty map yields empty text.
        if (specs != null && !specs.isEmpty()) {
            Iterator<String> iterator = specs.keySet().iterator();

            while (iterator.hasNext()) {
                String label = iterator.next();
                String value = specs.get(label);
                // Each entry becomes the label, a colon, a non-breaking space and the value,
                // followed by a newline on phones or three spaces otherwise.
                text.append(label).append(":\u00A0").append(value).append(isPhone() ? "\n" : "   ");
                SpanUtil.setTextStyle(text, label, Typeface.BOLD);
            }
            // Trims the separator left after the last entry; on a phone, {RAM=8GB, Color=Black}
            // becomes two lines with no trailing newline.
            return text.subSequence(0, text.length() - ((isPhone() ? 1 : 3)));
        }

        return text;
    }

    /**
     * Contexts that are neither of the two activity types count as phones.
     */
    private boolean isPhone() {
        if (mContext instanceof OpProgressActivity) {
            return ((OpProgressActivity) mContext).isPhone();
        } else if (mContext instanceof OpBaseActivityKt) {
            return ContextKt.isPhone(mContext);
        }
        return true;
    }

    /**
     * Resets all undo state together; callers must notify the adapter themselves for the
     * placeholder row to disappear.
     */
    private void clearUndo() {
        mRemovedItemPosition = -1;
        mRemovedItemHash = null;
        mRemovedItemName = null;
        mRemovedItemUrl = null;
    }

    public void setPicturesManager(PicturesManager picturesManager) {
        mPicturesManager = picturesManager;
        notifyDataSetChanged();
    }

    class SavedForLaterViewHolder extends ViewHolder {

        @BindView(R.id.text)
        TextView text;
        @BindView(R.id.image)
        LoadingImageView image;
        @BindView(R.id.info)
        TextView topSpecs;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.tv_move_to_cart)
        TextView moveToCart;
        @BindView(R.id.delete)
        View delete;

        SavedForLaterViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.move_to_cart_overlay)
        public void onMoveToCart() {
            // The overlay stays clickable when the label is hidden for bundle children, so the tap
            // is ignored unless the label is visible.
            if (moveToCart.getVisibility() == View.VISIBLE) {
                int viewPosition = getCorrectItemPosition(getAdapterPosition());
                SavedForLaterItem item = getItems().get(viewPosition);
                mOnMoveToCart.onNext(item.getHash());
                if (mListener != null) {
                    mListener.onMoveToCart(item.getHash());
                }
            }
        }

        @OnClick(R.id.delete)
        @SuppressWarnings("unused")
        public void onDelete() {
            int correctPosition = getAdapterPosition();
            int viewPosition = getCorrectItemPosition(correctPosition);
            SavedForLaterItem item = getItems().get(viewPosition);
            // A new delete replaces any existing placeholder. If the tapped row lies after the old
            // placeholder, that row goes away and the position shifts down one. For example, with
            // the placeholder at 1 and a tap on row 3, item index 2 is taken and the new
            // placeholder sits at 2.
            if (mRemovedItemPosition != -1) {
                if (correctPosition >= mRemovedItemPosition) {
                    --correctPosition;
                }
                mRemovedItemPosition = correctPosition;
            } else {
                mRemovedItemPosition = correctPosition;
            }

            // Cached before emitting so the undo row can show the name and URL and undo can report
            // the hash.
            mRemovedItemHash = item.getHash();
            mRemovedItemName = item.getName();
            mRemovedItemUrl = item.getProductUrl();
            mOnDelete.onNext(mRemovedItemHash);
            if (mListener != null) {
                mListener.onDelete(mRemovedItemHash);
            }
        }
    }

    class RemovedItemViewHolder extends ViewHolder {

        @BindView(R.id.text)
        TextView text;

        RemovedItemViewHolder(View itemView) {
            super(itemView);

            // The removed-row layout carries a divider and a save-for-later control that this
            // adapter hides.
            itemView.findViewById(R.id.divider).setVisibility(View.GONE);
            itemView.findViewById(R.id.save_for_later).setVisibility(View.GONE);
        }

        @OnClick(R.id.text)
        @SuppressWarnings("unused")
        public void onText() {
            // Passes the removed item's product URL, not its hash, to both the subject and
            // onRemovedClicked.
            mOnRemovedItem.onNext(mRemovedItemUrl);
            if (mListener != null) {
                mListener.onRemovedClicked(mRemovedItemUrl);
            }
        }

        @OnClick(R.id.undo)
        @SuppressWarnings("unused")
        public void onUndo() {
            mRemovedItemPosition = -1;
            // Emits the hash before clearUndo nulls it.
            mOnUndo.onNext(mRemovedItemHash);
            if (mListener != null) {
                mListener.onUndo(mRemovedItemHash);
            }

            clearUndo();
        }

        @OnClick(R.id.clear)
        @SuppressWarnings("unused")
        public void onClose() {
            clearUndo();

            // Rebinds the list so the placeholder row, no longer counted by getItemCount,
            // disappears.
            notifyDataSetChanged();
            mOnCloseUndo.onNext(true);
            if (mListener != null) {
                mListener.onClearClicked();
            }

        }
    }

    /**
     * Callback counterpart to the observables; the adapter calls onDelete, onUndo, onMoveToCart,
     * onClearClicked and onRemovedClicked right after the matching subject emits, when a listener
     * is set.
     */
    public interface Listener {

        void onDelete(String hash);

        void onUndo(String hash);

        void onMoveToCart(String hash);

        void onClearClicked();

        void onRemovedClicked(String hash);

        void onItemClicked(String hash);
    }
}
