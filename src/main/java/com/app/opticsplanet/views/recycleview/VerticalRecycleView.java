/*
 * A RecyclerView that installs its own vertical, non-reversed LinearLayoutManager when it is
 * built, so a layout or caller only has to supply the adapter.
 */
package com.app.opticsplanet.views.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that lays its items out in one vertical list.
 */
public class VerticalRecycleView extends RecyclerView {

    public VerticalRecycleView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here. A layout manager set later by a caller replaces this one.
     */
    public VerticalRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }
}
