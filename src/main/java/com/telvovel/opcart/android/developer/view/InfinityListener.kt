package com.telvovel.opcart.android.developer.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Casts layoutManager, so this throws unless the list already uses a LinearLayoutManager; 5 is
 * passed through to InfinityListener unchanged.
 */
fun RecyclerView.onScrollListener(event: (() -> Unit)? = null) =
        InfinityListener(layoutManager as LinearLayoutManager, 5, event)

/**
 * Scroll listener that calls the event once the list nears its end (fewer than visibleThreshold
 * items below the first visible one), and not again until the item count has grown.
 */
class InfinityListener(
    private val layoutManager: LinearLayoutManager,
    private val visibleThreshold: Int,
    private val event: (() -> Unit)?
) : RecyclerView.OnScrollListener() {

    private var previousTotal = 0
    private var loading = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val visibleItemCount = recyclerView.childCount
        val totalItemCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (totalItemCount < previousTotal) {
            previousTotal = totalItemCount
            loading = totalItemCount == 0
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            loading = true
            event?.invoke()
        }
    }
}
