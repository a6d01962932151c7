/*
 * Extends the product list adapter by inserting non-product blocks (jump-to link groups,
 * related-search groups and a feedback card) at fixed intervals among the products.
 * setSpecialBlocks builds a map from adapter position to block view type whenever the items, view
 * type or span count change. getItemViewType, onCreateViewHolder and onBindViewHolder consult that
 * map first and fall back to the base class otherwise. getGridProduct subtracts the number of
 * blocks before a position, so product lookups still index the unshifted product list. Taps on
 * block content are published through three subjects.
 */
package com.telvovel.mobileapp.catalog.product.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.app.telvovel.views.filter.FilterPanel;
import com.app.opticsplanet.views.flowlayout.FlowLayout;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.SearchListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import rx.subjects.PublishSubject;

public class SearchResultsAdapter extends ProductsListAdapter {

    /**
     * Adapter position to view type for every inserted block, rebuilt from scratch by
     * setSpecialBlocks.
     */
    private LinkedHashMap<Integer, Integer> mSpecialBlocksMap = new LinkedHashMap<>();

    /**
     * The block offsets below are counted in groups of mSpanCount products and repeat every
     * CYCLE_SIZE groups.
     */
    private static final int CYCLE_SIZE = 36;
    private static final int VIEW_TYPE_JUMP_TO = 4;
    private static final int VIEW_TYPE_RELATED_SEARCHES = 5;
    private static final int VIEW_TYPE_FEEDBACK = 6;
    private static final int POSITION_JUMP_TO_1 = 6;
    private static final int POSITION_JUMP_TO_2 = 12;
    private static final int POSITION_RELATED_SEARCHES = 18;
    private static final int POSITION_JUMP_TO_3 = 24;
    private static final int POSITION_JUMP_TO_4 = 30;
    private static final int POSITION_FEEDBACK = 36;
    private List<SearchListItem> mJumpToList, mRelatedSearchesList;
    private PublishSubject<String> onJumpTo = PublishSubject.create();
    private PublishSubject<String> onRelatedSearch = PublishSubject.create();
    private PublishSubject<Void> onFeedback = PublishSubject.create();
    /**
     * Multiplies every block offset, so changing it requires the map to be recomputed.
     */
    private int mSpanCount;

    public SearchResultsAdapter(Context context, PicturesManager picturesManager, int spanCount, boolean isRequestQuoteEnabledExtraFlag) {
        super(context, picturesManager, isRequestQuoteEnabledExtraFlag);
        mSpanCount = spanCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Special positions take precedence over the base view type.
        if (mSpecialBlocksMap.keySet().contains(position)) {
            return mSpecialBlocksMap.get(position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Each block adds one adapter row on top of the base count.
        return super.getItemCount() + mSpecialBlocksMap.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_JUMP_TO || viewType == VIEW_TYPE_RELATED_SEARCHES) {
            View view = LayoutInflater.from(context).inflate(R.layout.search_section_layout, parent, false);
            return new SearchSectionViewHolder(view);
        } else if (viewType == VIEW_TYPE_FEEDBACK) {
            View view = LayoutInflater.from(context).inflate(R.layout.feed_back_layout, parent, false);
            return new FeedbackViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mSpecialBlocksMap.keySet().contains(position)) {
            if (mSpecialBlocksMap.get(position) == VIEW_TYPE_JUMP_TO) { //JUMP TO  BLOCK
                SearchSectionViewHolder searchHolder = (SearchSectionViewHolder) holder;
                // Holders are recycled, so earlier chips and the title are removed before
                // rebuilding.
                searchHolder.flowLayout.removeAllViews();
                TextView title = new TextView(context);
                title.setId(R.id.search_block_title);
                title.setTextColor(context.getResources().getColor(R.color.black));
                title.setText(context.getString(R.string.jump_to_));
                searchHolder.flowLayout.addView(title);
                // One inflated chip per jump-to entry; tapping it publishes that entry's URL.
                for (final SearchListItem item : mJumpToList) {
                    View view = LayoutInflater.from(context).inflate(R.layout.jump_to_view_layout, null, false);
                    TextView subtitle = view.findViewById(R.id.text);
                    subtitle.setText(item.getText());
                    view.setOnClickListener(v -> onJumpTo.onNext(item.getUrl()));
                    searchHolder.flowLayout.addView(view);
                }
            } else if (mSpecialBlocksMap.get(position) == VIEW_TYPE_RELATED_SEARCHES) { // RELATED SEARCHES BLOCK
                SearchSectionViewHolder searchHolder = (SearchSectionViewHolder) holder;
                searchHolder.flowLayout.removeAllViews();
                TextView title = new TextView(context);
                title.setId(R.id.search_block_title);
                title.setTextColor(context.getResources().getColor(R.color.black));
                title.setText(context.getString(R.string.related_searches_));
                searchHolder.flowLayout.addView(title);
                // Related-search chips publish the entry's text, not its URL.
                for (final SearchListItem item : mRelatedSearchesList) {
                    View view = LayoutInflater.from(context).inflate(R.layout.related_search_layout, null, false);
                    TextView subtitle = view.findViewById(R.id.text);
                    subtitle.setText(item.getText());
                    view.setOnClickListener(v -> onRelatedSearch.onNext(item.getText()));
                    searchHolder.flowLayout.addView(view);
                }
            } else if (mSpecialBlocksMap.get(position) == VIEW_TYPE_FEEDBACK) {
                // feedback block has nothing to bind; its click is set in the holder
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected GridProduct getGridProduct(int position) {
        // Example with span count 2 and blocks at 12 and 25: position 13 becomes product 12 and
        // position 26 becomes product 24.
        return super.getGridProduct(position - getDisplacement(position));
    }

    public void setItems(List<GridProduct> items, List<SearchListItem> jumpToItems, List<SearchListItem> relatedSearchesItems) {
        // Assigned before setSpecialBlocks because it decides from these lists whether jump-to and
        // related-search blocks are placed.
        mJumpToList = jumpToItems;
        mRelatedSearchesList = relatedSearchesItems;
        setSpecialBlocks(items.size());
        super.setItems(items);
    }

    public void setViewType(FilterPanel.VIEW newView, int spanCount) {
        mSpanCount = spanCount;
        setSpecialBlocks(getOriginalItemCount());
        super.setViewType(newView);
    }

    public void setSpanCount(int spanCount) {
        mSpanCount = spanCount;
        setSpecialBlocks(getOriginalItemCount());
        notifyDataSetChanged();
    }

    public rx.Observable<String> onJumpTo() {
        return onJumpTo.asObservable();
    }


    public rx.Observable<String> onRelatedSearch() {
        return onRelatedSearch.asObservable();
    }

    public rx.Observable<Void> onFeedback() {
        return onFeedback.asObservable();
    }

    /**
     * Returns the live key set of the map, so it reflects later rebuilds.
     */
    public Set<Integer> getSpecialBlocksPositions() {
        return mSpecialBlocksMap.keySet();
    }

    private class SearchSectionViewHolder extends RecyclerView.ViewHolder {
        FlowLayout flowLayout;

        public SearchSectionViewHolder(View v) {
            super(v);
            flowLayout = v.findViewById(R.id.flow);
        }
    }

    private class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public FeedbackViewHolder(View v) {
            super(v);
            // Emits null since the feedback event carries no data.
            v.setOnClickListener(view -> onFeedback.onNext(null));
        }


    }

    private void setSpecialBlocks(int itemsSize) {
        boolean isJumpToNeeded = (mJumpToList != null && !mJumpToList.isEmpty());
        boolean isRelatedSearchesNeeded = (mRelatedSearchesList != null && !mRelatedSearchesList.isEmpty());
        // Cleared first so blocks from a previous item count or span count do not linger.
        mSpecialBlocksMap.clear();
        int cycle = 0;
        int displacement = 0;
        // Example with span count 2, 100 products and both lists non-empty: blocks land before
        // products 12, 24, 36, 48, 60 and 72 (feedback), then 84 and 96 in the next cycle, at
        // adapter positions 12, 25, 38, 51, 64, 78, 90 and 103.
        for (int i = 0; i < itemsSize; i++) {
            // Each key is i plus the number of blocks already placed, so the block sits right
            // before product i in adapter positions.
            if (i == (cycle * CYCLE_SIZE + POSITION_JUMP_TO_1) * mSpanCount && isJumpToNeeded) {//CREATE FIRST JUMP_TO BLOCK
                mSpecialBlocksMap.put(i + displacement, VIEW_TYPE_JUMP_TO);
                displacement++;
            } else if (i == (cycle * CYCLE_SIZE + POSITION_JUMP_TO_2) * mSpanCount && isJumpToNeeded) {//CREATE SECOND JUMP_TO BLOCK
                mSpecialBlocksMap.put(i + displacement, VIEW_TYPE_JUMP_TO);
                displacement++;
            } else if (i == (cycle * CYCLE_SIZE + POSITION_RELATED_SEARCHES) * mSpanCount && isRelatedSearchesNeeded) {//CREATE RELATED_SEARCHES BLOCK
                mSpecialBlocksMap.put(i + displacement, VIEW_TYPE_RELATED_SEARCHES);
                displacement++;
            } else if (i == (cycle * CYCLE_SIZE + POSITION_JUMP_TO_3) * mSpanCount && isJumpToNeeded) {//CREATE THIRD JUMP_TO BLOCK
                mSpecialBlocksMap.put(i + displacement, VIEW_TYPE_JUMP_TO);
                displacement++;
            } else if (i == (cycle * CYCLE_SIZE + POSITION_JUMP_TO_4) * mSpanCount && isJumpToNeeded) {//CREATE FOURTH JUMP_TO BLOCK
                mSpecialBlocksMap.put(i + displacement, VIEW_TYPE_JUMP_TO);
                displacement++;
            } else if (i == (cycle * CYCLE_SIZE + POSITION_FEEDBACK) * mSpanCount) { //CREATE FEED BACK
                mSpecialBlocksMap.put(i + displacement, VIEW_TYPE_FEEDBACK);
                displacement++;
                cycle++;
            }

        }
    }

    /**
     * Counts blocks at adapter positions strictly below realPosition: sorts the keys and returns
     * one plus the index of the largest key less than it, or 0 when there is none.
     */
    private int getDisplacement(int realPosition) {
        int result = 0;
        List<Integer> list = new ArrayList<>();
        list.addAll(mSpecialBlocksMap.keySet());
        Collections.sort(list);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) < realPosition) {
                result = i + 1;
                break;
            }
        }
        return result;
    }
}
