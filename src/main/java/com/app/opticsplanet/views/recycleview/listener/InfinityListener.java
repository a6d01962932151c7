package com.app.opticsplanet.views.recycleview.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that calls onLoadMore() once the list nears its end, and not again until the
 * item count has grown.
 */
public abstract class InfinityListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager mLinearLayoutManager;
    private int previousTotal = 0; // The total number of items in the dataset after the last load
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.

    public InfinityListener(LinearLayoutManager layoutManager) {
        this.mLinearLayoutManager = layoutManager;
    }

    public InfinityListener(LinearLayoutManager mLinearLayoutManager, int visibleThreshold) {
        this.mLinearLayoutManager = mLinearLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // getChildCount() counts attached children, which can include views just off screen, so
        // this is only close to the visible count.
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        if (loading) {
            // loading clears only when the count grows; if a load adds nothing, no further
            // onLoadMore() fires until reset().
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With 50 items, 10 visible and threshold 5, loading starts once the first visible
        // position reaches 35.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            loading = true;
            onLoadMore();
        }
    }

    /**
     * Call this after replacing the data with a shorter list; otherwise previousTotal stays above
     * the new count and loading stays stuck on true.
     */
    public void reset(){
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLoadMore();
}
