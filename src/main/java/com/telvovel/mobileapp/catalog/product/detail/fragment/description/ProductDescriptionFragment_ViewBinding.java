/*
 * Looks up the list, recycler and holder views of the product description layout and assigns them
 * to fields of the description fragment. No click listeners are attached, so unbind only has to
 * null those fields once before the parent binding clears its own.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.description;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductDescriptionFragment_ViewBinding extends OpProgressFragment_ViewBinding {
    private ProductDescriptionFragment target;

    public ProductDescriptionFragment_ViewBinding(ProductDescriptionFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws, naming the field in its quoted description, when its id is
        // not in the layout, so binding fails right away rather than later.
        target.mVariantBasedDeals = Utils.findRequiredViewAsType(source, R.id.rv_variant_based_deals, "field 'mVariantBasedDeals'", RecyclerView.class);
        target.elvOtherList = Utils.findRequiredViewAsType(source, R.id.elv_other_list, "field 'elvOtherList'", ExpandableListView.class);
        target.mElvWarningList = Utils.findRequiredViewAsType(source, R.id.elv_warning_list, "field 'mElvWarningList'", ExpandableListView.class);
        target.mElvErrorList = Utils.findRequiredViewAsType(source, R.id.elv_errors_list, "field 'mElvErrorList'", ExpandableListView.class);
        target.mElvInfoList = Utils.findRequiredViewAsType(source, R.id.elv_info_list, "field 'mElvInfoList'", ExpandableListView.class);
        // This lookup and the next one are optional and leave the field null when the layout lacks
        // the id, so the fragment has to null-check mDocumentsList and mProductInfoAndSpecsHolder.
        target.mDocumentsList = Utils.findOptionalViewAsType(source, R.id.elv_document_list, "field 'mDocumentsList'", ExpandableListView.class);
        target.mProductInfoAndSpecsHolder = Utils.findOptionalViewAsType(source,
                R.id.product_info_specs_holder, "field 'mProductInfoAndSpecsHolder'", LinearLayout.class);
    }

    public void unbind() {
        ProductDescriptionFragment target = this.target;
        // A second call to unbind throws because target was cleared by the first.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mVariantBasedDeals = null;
            target.elvOtherList = null;
            target.mElvWarningList = null;
            target.mElvErrorList = null;
            target.mElvInfoList = null;
            target.mDocumentsList = null;
            target.mProductInfoAndSpecsHolder = null;
            // The parent clears its bindings only after this subclass has released its own views.
            super.unbind();
        }
    }
}
