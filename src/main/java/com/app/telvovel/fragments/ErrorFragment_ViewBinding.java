/*
 * Binds ErrorFragment's view fields from a source view after the base bindings are made, and
 * clears them again in unbind. Four views are looked up as optional and are left null when the
 * layout lacks them.
 */
package com.app.telvovel.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.RecentlyViewedProductsView;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ErrorFragment_ViewBinding extends OpProgressFragment_ViewBinding {
    private ErrorFragment target;

    public ErrorFragment_ViewBinding(ErrorFragment target, View source) {
        super(target, source);

        this.target = target;

        target.additionalTextView = Utils.findOptionalViewAsType(source, R.id.additional_text,
          "field 'additionalTextView'", TextView.class);
        target.bottomView = Utils.findOptionalViewAsType(source, R.id.view_footer,
          "field 'bottomView'", FooterView.class);
        target.scrollView = Utils.findOptionalViewAsType(source,
          R.id.error_fragment_content_container, "field 'scrollView'", NestedScrollView.class);
        target.mFeaturedDealsRecycleView = Utils.findOptionalViewAsType(source,
          R.id.featured_deals_recycle_view, "field 'mFeaturedDealsRecycleView'", RecyclerView.class);
        // Required lookup: if the id is missing, an exception is thrown that names the quoted
        // field.
        target.mRecentlyViewedProducts = Utils.findRequiredViewAsType(source,
          R.id.recently_viewed_products, "field 'mRecentlyViewedProducts'",
          RecentlyViewedProductsView.class);
    }

    @Override
    public void unbind() {
        ErrorFragment target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.additionalTextView = null;
        target.bottomView = null;
        target.scrollView = null;
        target.mFeaturedDealsRecycleView = null;
        target.mRecentlyViewedProducts = null;

        // This class's fields are nulled before the base bindings are released.
        super.unbind();
    }
}
