package com.telvovel.opcart.android.developer.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Casts layoutManager, so this throws unless the list already uses a LinearLayoutManager; 5 is
 * passed through to InfinityListener unchanged.
 */
fun RecyclerView.onScrollListener(event: (() -> Unit)? = null) =
        InfinityListener(layoutManager as LinearLayoutManager, 5, event)
