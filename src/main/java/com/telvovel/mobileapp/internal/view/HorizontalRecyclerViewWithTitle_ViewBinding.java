/*
 * Binds HorizontalRecyclerViewWithTitle's three views by id from a source view and releases them
 * again. The constructor uses required lookups, which throw when a view is missing or of the wrong
 * type. It also puts a debouncing click listener on the label that calls onViewAllClicked. unbind
 * clears the target's fields and the label listener. It can run only once, because a second call
 * finds target null and throws IllegalStateException.
 */
package com.telvovel.mobileapp.internal.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class HorizontalRecyclerViewWithTitle_ViewBinding implements Unbinder {
    private HorizontalRecyclerViewWithTitle target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View viewAllView;

    @UiThread
    public HorizontalRecyclerViewWithTitle_ViewBinding(HorizontalRecyclerViewWithTitle target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    @UiThread
    public HorizontalRecyclerViewWithTitle_ViewBinding(final HorizontalRecyclerViewWithTitle target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_view_title, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_view_all, "field 'mViewAll' and method 'onViewAllClicked'");
        target.mViewAll = Utils.castView(view, R.id.tv_view_all, "field 'mViewAll'", TextView.class);
        viewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewAllClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_horizontal, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HorizontalRecyclerViewWithTitle target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mViewAll = null;
        target.mRecyclerView = null;

        viewAllView.setOnClickListener(null);
        viewAllView = null;
    }
}
