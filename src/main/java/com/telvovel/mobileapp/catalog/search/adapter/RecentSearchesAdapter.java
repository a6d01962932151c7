/*
 * Shows saved recent searches in a RecyclerView, one row per OpRecentSearch, using the shared
 * search row layout with its autocomplete and jump-to controls hidden. On each bind, the row's
 * remove button and whole-row click are wired to two RxJava subjects, which callers reach through
 * onRemoveItem() and onItemClicked(). Removing an item deletes it from the list passed to the
 * constructor, so the caller's list is changed as well.
 */
package com.telvovel.mobileapp.catalog.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder> {

    private Context mContext;
    private List<OpRecentSearch> mItems;
    /**
     * A PublishSubject passes on only events emitted after a subscriber attaches, so taps made
     * before subscribing are lost.
     */
    private PublishSubject<OpRecentSearch> onRemoveItem = PublishSubject.create();
    private PublishSubject<OpRecentSearch> onItemClicked = PublishSubject.create();

    public RecentSearchesAdapter(Context mContext, List<OpRecentSearch> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_row_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final OpRecentSearch item = mItems.get(position);
        String text = item.getKeyword();

        // For a scoped search the scope is appended and tinted. For example, keyword "shoes" with
        // Brand scope "Acme" gives "shoes by Acme", and the span runs from index 5, where " by "
        // starts, to 13, the full length. Any other scope type except Unknown uses " in ".
        if (item.getScopeType() != OpRecentSearch.ScopeType.Unknown) {
            String prefix = item.getScopeType() == OpRecentSearch.ScopeType.Brand ? " by " : " in ";
            text += prefix + item.getScopeName();
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(
                    new ForegroundColorSpan(mContext.getResources().getColor(R.color.models_color)),
                    text.indexOf(prefix),
                    text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
            viewHolder.text.setText(spannableString);
        } else {
            viewHolder.text.setText(text);
        }

        // Set on every bind, since the same row layout is used by the suggestions list, which
        // hides this button.
        viewHolder.remove.setVisibility(View.VISIBLE);
        viewHolder.remove.setOnClickListener(view -> {
            // The item is taken out of the backing list before the refresh, so getItemCount
            // already reflects the smaller size; subscribers then receive the removed item.
            mItems.remove(item);
            onRemoveItem.onNext(item);
            notifyDataSetChanged();
        });
        viewHolder.itemView.setOnClickListener(view -> onItemClicked.onNext(item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Observable<OpRecentSearch> onRemoveItem() {
        return onRemoveItem.asObservable();
    }

    public Observable<OpRecentSearch> onItemClicked() {
        return onItemClicked.asObservable();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(com.app.telvovel.R.id.text);
            remove = itemView.findViewById(R.id.clear);
            // Hiding these once at creation is enough because this adapter never makes them
            // visible again.
            itemView.findViewById(R.id.autocomplete).setVisibility(View.GONE);
            itemView.findViewById(R.id.jump_to).setVisibility(View.GONE);
        }
    }
}
