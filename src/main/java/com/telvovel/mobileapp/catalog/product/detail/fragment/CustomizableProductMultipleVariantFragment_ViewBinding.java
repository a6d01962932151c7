/*
 * Connects the variant fragment's fields and click handlers to views in its inflated layout, and
 * later disconnects them. The constructor looks up each view, assigns it to the fragment's
 * package-visible fields, and wires click listeners that call the fragment's handler methods.
 * unbind reverses all of this in one pass and can succeed only once per instance.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class CustomizableProductMultipleVariantFragment_ViewBinding extends OpProgressFragment_ViewBinding {

    private CustomizableProductMultipleVariantFragment target;
    /**
     * Views holding listeners are kept so unbind can detach them without another lookup.
     */
    private View buttonClickedView;
    private View sizeChartClickedView;
    private View specialOfferClickedView;
    private View callToOrderClickedView;

    @UiThread
    public CustomizableProductMultipleVariantFragment_ViewBinding(final CustomizableProductMultipleVariantFragment target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the id is absent, naming the field and method in the message,
        // so a layout missing this button fails at bind time.
        View view = Utils.findRequiredView(source, R.id.button, "field 'mButtonView' and method 'onButtonClick'");
        target.mButtonView = view;
        buttonClickedView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });

        target.mButtonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'mButtonText'", TextView.class);
        target.mButtonSubText = Utils.findRequiredViewAsType(source, R.id.button_sub_text, "field 'mButtonSubText'", TextView.class);
        target.mVariantsList = Utils.findRequiredViewAsType(source, R.id.variants_list, "field 'mVariantsList'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.special_offer_button, "field 'mSpecialOfferButtonView' and method 'onSpecialOfferClicked'");
        target.mSpecialOfferButtonView = view1;
        specialOfferClickedView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSpecialOfferClicked();
            }
        });
        target.mCallToOrderButtonText = Utils.findRequiredViewAsType(source, R.id.tv_call_to_order, "field 'mCallToOrderButtonText'", TextView.class);
        target.mCallToOrderNumberText = Utils.findRequiredViewAsType(source, R.id.tv_call_to_order_number, "field 'mCallToOrderNumberText'", TextView.class);
        // The size chart is looked up with plain findViewById because the fragment marks it
        // optional. A missing view leaves the field null and gets no listener, which is why the
        // fragment null-checks mSizeChart.
        View view2 = source.findViewById(R.id.tv_size_chart);
        target.mSizeChart = Utils.castView(view2, R.id.tv_size_chart, "field 'mSizeChart'", TextView.class);
        if (view2 != null) {
            sizeChartClickedView = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.sizeChartClicked();
                }
            });
        }
        // This container gets a click handler but has no matching field in the fragment.
        View view3 = Utils.findRequiredView(source, R.id.ll_call_to_order, "method 'onCallToOrderClicked'");
        callToOrderClickedView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallToOrderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final CustomizableProductMultipleVariantFragment target = this.target;
        // A second unbind call fails here, since the target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButtonView = null;
        target.mButtonText = null;
        target.mButtonSubText = null;
        target.mVariantsList = null;
        target.mTitle = null;
        target.mSpecialOfferButtonView = null;
        target.mCallToOrderButtonText = null;
        target.mCallToOrderNumberText = null;
        target.mSizeChart = null;

        // Listeners are removed so the views no longer reference the fragment. The size chart view
        // is skipped when it was never found.
        buttonClickedView.setOnClickListener(null);
        buttonClickedView = null;
        specialOfferClickedView.setOnClickListener(null);
        specialOfferClickedView = null;
        if (sizeChartClickedView != null) {
            sizeChartClickedView.setOnClickListener(null);
            sizeChartClickedView = null;
        }
        callToOrderClickedView.setOnClickListener(null);
        callToOrderClickedView = null;

        // Parent bindings are released last, after this class's own fields.
        super.unbind();
    }
}
