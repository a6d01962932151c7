/*
 * Shows a popup list of product specifications anchored near a screen point, lets the user open
 * one specification's values, and records the ticked values in a VariantFilter. Both list adapters
 * read the dialog's single filter field when drawing, and the values adapter also changes it.
 * Every change goes through onFilterChanged, which refreshes the Reset button and reports the
 * filter to the listener. The constructor must bind the views before setView runs, because setView
 * and the steps after it use the bound TextViews and RecyclerView. Back returns from a values list
 * to the specification list, Reset swaps in an empty filter, and Done closes the dialog.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.variant;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.opticsplanet.adapters.SelectionAdapter;
import com.app.telvovel.modul.VariantFilter;
import com.app.telvovel.views.dialog.OpDialog;
import com.telvovel.mobileapp.catalog.product.detail.adapter.recyclerview.ValuesAdapter;
import com.telvovel.opcart.commons.legacy.models.product.Specification;
import com.telvovel.opcart.commons.legacy.models.product.Value;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.List;

import rx.Observable;

public class ModelFilterDialog extends OpDialog {

    @BindView(R.id.list_view)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    TextView mBack;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.reset)
    TextView mReset;
    @BindView(R.id.done)
    TextView mDone;

    private OnFilterChangeListener filterChangeListener;
    private VariantFilter filter;
    private List<Specification> specificationList;
    /**
     * Variants that decide which specifications can be opened and that give the model count shown
     * at construction.
     */
    private List<Variant> mFilteredList;
    private SelectionAdapter<Specification> specificationsAdapter;
    private ValuesAdapter valuesAdapter;

    public ModelFilterDialog(Context context, List<Specification> list, int[] location, List<Variant> filteredList, VariantFilter filterProp, OnFilterChangeListener listener) {
        super(context);
        this.filterChangeListener = listener;
        this.specificationList = list;
        this.mFilteredList = filteredList;
        this.filter = filterProp;

        Window window = getWindow();
        // The no-title feature must be requested before setContentView is called later in this
        // constructor, or Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The margin, in pixels, lifts the dialog above the anchor point.
        final float dialogMargin = getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin);
        // Example: an anchor at y 500 with a 24-pixel margin puts the top at 476, and with
        // TOP|LEFT gravity x and y are offsets from the top-left.
        lp.y = (int) (location[1] - dialogMargin);
        lp.x = location[0];
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        getWindow().setAttributes(lp);
        ViewTreeObserver observer = window.getDecorView().getViewTreeObserver();
        // The height is set after the first layout pass, and the listener then removes itself so
        // it runs only once.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Window window = getWindow();
                if (window == null || window.getDecorView() == null) {
                    return;
                }

                DisplayMetrics metrics = new DisplayMetrics();
                getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                WindowManager.LayoutParams lp = window.getAttributes();
                // Fills the screen below the dialog's top, minus 100 pixels: on a 1920-pixel
                // screen with y at 476 the height is 1344.
                int newHeight = metrics.heightPixels - lp.y - 100;
                window.setLayout(lp.width, newHeight);
                ViewTreeObserver observer = window.getDecorView().getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(this);
            }
        });

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.model_filter_layout, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setView();
        // The count is set only here, so it reflects the list passed in and does not follow later
        // filter changes.
        setModelCount(filteredList.size());
        setListeners();
    }

    private void setListeners() {
        mBack.setOnClickListener(v -> showSpecificationList());

        mReset.setOnClickListener(v -> {
            // Reset replaces the filter object instead of clearing it. The adapters read the field
            // through this dialog, so after the notifies below they draw from the empty filter,
            // and the listener also receives the new object.
            filter = new VariantFilter();
            onFilterChanged(filter);
            if (specificationsAdapter != null) {
                specificationsAdapter.notifyDataSetChanged();
            }

            if (valuesAdapter != null) {
                valuesAdapter.notifyDataSetChanged();
            }
        });

        mDone.setOnClickListener(v -> dismiss());

    }

    private void showSpecificationList() {
        // The specification adapter is built and subscribed only once, so going Back reuses it and
        // does not stack selection subscriptions.
        if (specificationsAdapter == null) {
            specificationsAdapter = new SelectionAdapter<Specification>(specificationList) {
                @Override
                public String getSelection(Specification item) {
                    // Joins the chosen values with a comma and space and drops the trailing
                    // separator: Red and Blue give "Red, Blue, ", trimmed to "Red, Blue". With
                    // nothing chosen the builder stays empty and an empty string is returned.
                    List<Value> selected = filter.valuesForSpec(item.getSlug());
                    StringBuilder selectedValues = new StringBuilder();
                    for (Value value : selected) {
                        selectedValues.append(value.getValue()).append(", ");
                    }

                    if (selectedValues.length() > 0) {
                        return selectedValues.substring(0, selectedValues.length() - 2);
                    }
                    return selectedValues.toString();
                }

                @Override
                public boolean isSelectable(Specification item) {
                    // A specification can be opened only if at least one variant in the list
                    // carries it among its specs. toBlocking().first() waits for the single true
                    // or false that contains emits.
                    return Observable.from(mFilteredList).flatMapIterable(variant -> variant.getSpecs()).contains(item)
                            .toBlocking().first();
                }
            };
            specificationsAdapter.onItemSelected().subscribe(this::showSpecificationValues);
        }
        recyclerView.setAdapter(specificationsAdapter);
        hideBack();
    }

    private void showSpecificationValues(final Specification specification) {
        // A new values adapter is built each time a specification is opened, tied to that
        // specification's slug.
        valuesAdapter = new ValuesAdapter(getContext(), specification.getValues()) {
            @Override
            public boolean isSelected(Value entry) {
                return filter.valuesForSpec(specification.getSlug()).contains(entry);
            }

            @Override
            public void isChecked(Value entry, boolean isChecked) {
                if (isChecked) {
                    // Ticks are stored under the specification's slug, and valuesForSpec reads
                    // that slug back for isSelected and for the summary text.
                    filter.check(entry, specification.getSlug());
                } else {
                    filter.uncheck(entry, specification.getSlug());
                }

                onFilterChanged(filter);
            }

            @Override
            public boolean isSelectable(Value entry) {
                return true;
            }
        };
        
        recyclerView.setAdapter(valuesAdapter);
        showBack();
    }

    private void showBack() {
        mBack.setVisibility(View.VISIBLE);
        mCount.setVisibility(View.GONE);
    }

    private void hideBack() {
        mCount.setVisibility(View.VISIBLE);
        mBack.setVisibility(View.GONE);
    }

    private void setView() {
        // Sets the Reset button's visibility from the incoming filter before the list is first
        // shown.
        updateFilter();
        showSpecificationList();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void onFilterChanged(VariantFilter filter) {
        // The listener gets the live filter object, which later ticks in this dialog keep
        // changing.
        this.filter = filter;
        updateFilter();

        if (filterChangeListener != null) {
            filterChangeListener.filterChanged(filter);
        }
    }

    private void updateFilter() {
        int visibility;
        // Reset is offered only while at least one value is checked.
        if (filter.isNothingChecked()) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        mReset.setVisibility(visibility);
    }

    private void setModelCount(int count) {
        // The count both picks the plural form and fills in the number shown.
        mCount.setText(getContext().getResources().getQuantityString(R.plurals.models, count, count));
    }

    /**
     * Called after every check, uncheck and reset, with the dialog's current filter.
     */
    public interface OnFilterChangeListener {
        void filterChanged(VariantFilter filter);
    }
}
