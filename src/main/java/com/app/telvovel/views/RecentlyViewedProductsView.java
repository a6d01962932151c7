/*
 * Shows a horizontal strip of recently viewed products and hides its whole container when the
 * supplied adapter's original list is empty. Binding happens in the constructor, so setAdapter can
 * use the bound views at any time afterwards.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;

import javax.inject.Inject;

public class RecentlyViewedProductsView extends FrameLayout {

    @BindView(R.id.recent_recycle_view)
    RecyclerView mRecentlyViewedRecycleView;

    @Inject
    OpAnalyticsRepository analyticsRepository;

    @BindView(R.id.recent_v_parent)
    LinearLayout mRecentVParent;

    public RecentlyViewedProductsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated with no parent and bound against this inflated view, so the bound fields come
        // from its hierarchy. The RecyclerView field is only set by bind, which is why the layout
        // manager is set after it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recently_viewed, null);
        ButterKnife.bind(this, view);
        this.addView(view);
        mRecentlyViewedRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setAdapter(RecentlyViewedProductsAdapter adapter) {
        // On an empty list the adapter is not attached, so while hidden the RecyclerView keeps any
        // adapter set by an earlier call.
        if (adapter.getOriginalList().size() == 0) {
            mRecentVParent.setVisibility(GONE);
        } else {
            mRecentVParent.setVisibility(VISIBLE);
            mRecentlyViewedRecycleView.setAdapter(adapter);
        }
    }
}
