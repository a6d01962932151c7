/*
 * Shows search suggestions as rows of UserSearch items in the shared search row layout. Taxonomy
 * items may get a tinted "in"/"by" scope suffix and always get a visible jump-to button. Every row
 * shows an autocomplete button, and the remove button is always hidden. Three PublishSubjects
 * carry jump-to, autocomplete and row-click events to subscribers of the matching observables.
 * changeList replaces the list and redraws all rows.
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
import com.telvovel.opcart.commons.legacy.models.search.ScopeModel;
import com.telvovel.opcart.commons.legacy.models.search.Taxonomy;
import com.telvovel.opcart.commons.legacy.models.search.UserSearch;

import java.util.ArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

    private ArrayList<UserSearch> mItems;
    private Context mContext;
    private PublishSubject<Taxonomy> onJumpTo = PublishSubject.create();
    private PublishSubject<UserSearch> onAutocomplete = PublishSubject.create();
    private PublishSubject<UserSearch> onItemClicked = PublishSubject.create();

    public SearchSuggestionsAdapter(ArrayList<UserSearch> mItems, Context mContext) {
        this.mItems = mItems;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.search_row_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final UserSearch item = mItems.get(position);
        // The plain text is set first and the suffix is appended after it, so only the suffix is
        // coloured.
        viewHolder.text.setText(item.getText());

        if (item instanceof Taxonomy) {
            Taxonomy taxonomy = (Taxonomy) item;
            ScopeModel scope = taxonomy.getPayload().getScope();
            // Only these three scope types get a suffix. A null scope or any other type shows the
            // bare text, but the row still gets the jump-to button.
            if (scope != null && (scope.getType().equals("category") || scope.getType().equals("department") || scope.getType().equals("brand"))) {
                String type = mContext.getString(R.string.in);
                // Brand scopes use the by string; category and department use the in string.
                if (scope.getType().equals("brand"))
                    type = mContext.getString(R.string.by);

                SpannableString spannableString = new SpannableString(" " + type + " " + scope.getName());
                // The span covers the whole suffix from index 0 to its end. For scope name
                // "Phones" that is the full string " " + type + " Phones", including the leading
                // space.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.models_color)), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.text.append(spannableString);
            }
            // Visibility is set in both branches because one row view can be reused for both
            // Taxonomy and plain items.
            viewHolder.jumpTo.setVisibility(View.VISIBLE);
            viewHolder.jumpTo.setOnClickListener(v -> onJumpTo.onNext(taxonomy));
        } else {
            viewHolder.jumpTo.setVisibility(View.GONE);
        }
        // Autocomplete emits the whole UserSearch, not only its text, for every item type.
        viewHolder.autocomplete.setOnClickListener(v -> onAutocomplete.onNext(item));
        viewHolder.autocomplete.setVisibility(View.VISIBLE);
        // The clear button in the shared layout is used only by recent-search rows, so it is
        // hidden here.
        viewHolder.remove.setVisibility(View.GONE);

        viewHolder.itemView.setOnClickListener(v -> onItemClicked.onNext(item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Observable<Taxonomy> onJumpTo() {
        return onJumpTo.asObservable();
    }

    public Observable<UserSearch> onAutocomplete() {
        return onAutocomplete.asObservable();
    }

    public Observable<UserSearch> onItemClicked() {
        return onItemClicked.asObservable();
    }

    /**
     * Stores the new list by reference and redraws all rows.
     */
    public void changeList(ArrayList<UserSearch> items) {
        this.mItems = items;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View remove;
        View autocomplete;
        View jumpTo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(com.app.telvovel.R.id.text);
            jumpTo = itemView.findViewById(R.id.jump_to);
            autocomplete = itemView.findViewById(R.id.autocomplete);
            remove = itemView.findViewById(R.id.clear);
        }
    }
}
