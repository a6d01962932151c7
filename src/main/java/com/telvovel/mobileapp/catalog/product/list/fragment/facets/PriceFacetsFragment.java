/*
 * Shows a price filter with three linked inputs: a list of preset price ranges, a two-thumb seek
 * bar, and minimum and maximum text fields. Each input writes the chosen bounds into the shared
 * FilterData, updates the other two inputs and pushes the FilterData through filterStream, which
 * callers observe via onFilterModified. Typed values are cleaned, swapped if reversed and clamped
 * to the facet's own price limits before they are used. onStart reads mFilterData, mPriceFacet and
 * mPriceRangeFacets, which PriceFacetsFragmentBuilder.injectArguments fills, so they must be set
 * before it runs.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.DoubleSeekBar;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.mobileapp.catalog.product.list.adapter.PriceFacetsAdapter;
import com.telvovel.mobileapp.catalog.product.list.fragment.internal.AbstractFacetFragment;
import com.telvovel.mobileapp.internal.decoration.HorizontalDividerItemDecoration;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.commons.domain.model.catalog.PriceRangeFacet;
import com.telvovel.opcart.commons.domain.model.catalog.PricesFacet;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class PriceFacetsFragment extends AbstractFacetFragment {

    /**
     * Inside the character class the plus is literal, so this matches anything but a dot, a digit
     * or a plus sign; stripping those turns "$12.50" into "12.50".
     */
    public static final String PRICE_REGEX = "[^.\\d+]";

    /**
     * Current filter state: replaced whole when a preset range is picked, and changed in place by
     * the seek bar and the text fields.
     */
    FilterData mFilterData;
    /**
     * Gives the outer bounds, used as the seek bar limits in onStart and as the clamp limits in
     * editTextValidatePrices.
     */
    PricesFacet mPriceFacet;
    List<PriceRangeFacet> mPriceRangeFacets;

    @BindView(R.id.rv_price_ranges) RecyclerView rv_price_ranges;
    @BindView(R.id.sb_price_range) DoubleSeekBar sb_price_range;
    @BindView(R.id.et_minimum) TextField et_minimum;
    @BindView(R.id.et_maximum) TextField et_maximum;

    /**
     * A PublishSubject delivers each emitted FilterData only to observers already subscribed at
     * the time of onNext.
     */
    private final PublishSubject<FilterData> filterStream = PublishSubject.create();

    private PriceFacetsAdapter mAdapter;

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.price_facet_layout);
    }

    @Override
    public void onStart() {
        super.onStart();

        filterStream.onNext(mFilterData);

        // A new adapter is built on every onStart from the current range list and filter state.
        mAdapter = new PriceFacetsAdapter(getProgressActivity(), mPriceRangeFacets, mFilterData);

        // Picking a preset range resets the seek bar before applying the new selection and shows
        // whole numbers in the text fields; the picked FilterData then replaces mFilterData and is
        // emitted.
        mAdapter.onItemSelected(filterData -> {
            sb_price_range.resetMin();
            sb_price_range.resetMax();

            sb_price_range.setSelectedMin(filterData.getMinPrice());
            sb_price_range.setSelectedMax(filterData.getMaxPrice());

            et_minimum.setText(round(filterData.getMinPrice()));
            et_maximum.setText(round(filterData.getMaxPrice()));

            this.mFilterData = filterData;

            filterStream.onNext(filterData);
        });

        rv_price_ranges.setLayoutManager(new LinearLayoutManager(getProgressActivity(), RecyclerView.VERTICAL, false));
        rv_price_ranges.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getProgressActivity()).build());
        rv_price_ranges.setAdapter(mAdapter);

        // Facets Min/Max Values
        sb_price_range.setMin(mPriceFacet.getMinPrice());
        sb_price_range.setMax(mPriceFacet.getMaxPrice());

        // Resetting after the limits change puts both thumbs back at the new outer bounds before
        // any prefill.
        sb_price_range.resetMin();
        sb_price_range.resetMax();

        // Prefills Min/Max with the current filter values
        float currentMin = mFilterData.getMinPrice();
        float currentMax = mFilterData.getMaxPrice();

        // The bar and fields are prefilled only when both bounds are above zero; for example, min
        // 0 and max 500 leaves them at their reset state.
        if (currentMin > 0 && currentMax > 0) {
            sb_price_range.setSelectedMin(currentMin);
            sb_price_range.setSelectedMax(currentMax);

            et_minimum.setText(round(currentMin));
            et_maximum.setText(round(currentMax));
        }

        // EditText listeners
        et_minimum.setOnEditorActionListener(new OnImeActionDone(text -> editTextValidatePrices()));
        et_maximum.setOnEditorActionListener(new OnImeActionDone(text -> editTextValidatePrices()));
        // Leaving either field also validates, so a value typed without pressing Next or Done
        // still gets applied.
        et_maximum.setOnFocusChangeListener((v, hasFocus) -> { if (!hasFocus) editTextValidatePrices(); });
        et_minimum.setOnFocusChangeListener((v, hasFocus) -> { if (!hasFocus) editTextValidatePrices(); });

        // SeekBar filter is used
        sb_price_range.setOnDoubleSeekBarChangeListener((seekBar, minValue, maxValue) -> {

            // The seek bar values are stored unrounded; only the text fields show them rounded, so
            // 99.6 shows as "100".
            mFilterData.setMinPrice((float) minValue);
            mFilterData.setMaxPrice((float) maxValue);

            filterStream.onNext(mFilterData);

            // Refresh selected status.
            mAdapter.notifyDataSetChanged();

            et_maximum.setText(round(maxValue));
            et_minimum.setText(round(minValue));
        });
    }

    @Override public void onDestroyView() {
        // Hides the soft keyboard so it is not left open once the price views are gone.
        hideKeyboard();

        super.onDestroyView();
    }

    @Override public boolean isEmpty() {
        // Both bounds at or near zero mean no price filter; resetFacet writes exactly 0 to both,
        // so a reset facet reports empty, while min 0 with max 300 does not.
        return mFilterData.getMinPrice() < 0.00001 && mFilterData.getMaxPrice() < 0.00001;
    }

    /**
     * Clears both bounds to 0, empties the text fields, refreshes the list's selection and emits
     * the cleared FilterData.
     */
    @Override public void resetFacet() {
        mFilterData.setMinPrice(0);
        mFilterData.setMaxPrice(0);

        sb_price_range.resetMin();
        sb_price_range.resetMax();

        et_minimum.setText("");
        et_maximum.setText("");

        mAdapter.notifyDataSetChanged();

        filterStream.onNext(mFilterData);
    }

    @Override public FilterData getFilters() {
        return mFilterData;
    }

    @Override public String getTitle() {
        return getString(R.string.price);
    }

    @Override public Observable<FilterData> onFilterModified() {
        return filterStream.asObservable();
    }

    private void hideKeyboard() {
        // toggleSoftInput flips the keyboard state, so it is called only after confirming the
        // keyboard is showing; otherwise it could open the keyboard instead.
        if (getProgressActivity().getKeyboardManager().isKeyboardVisible()) {
            final InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null && inputMethodManager.isActive()) {
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Reads both text fields and applies them to the seek bar and mFilterData. An empty or
     * unparsable minimum becomes 0. An empty or unparsable maximum becomes Float.MAX_VALUE, which
     * the clamp below turns into the facet maximum. The text fields keep what was typed unless
     * they were swapped; only the seek bar and filter get the clamped values.
     */
    private void editTextValidatePrices() {
        String textMin = et_minimum.getString().replaceAll(PRICE_REGEX, "").replace("null", "");
        String textMax = et_maximum.getString().replaceAll(PRICE_REGEX, "").replace("null", "");

        float min = textMin.isEmpty() ? 0 : parsePrice(textMin, 0);
        float max = textMax.isEmpty() ? Float.MAX_VALUE : parsePrice(textMax, Float.MAX_VALUE);

        // For example, min "300" and max "100" put 100 in the minimum field and 300 in the maximum
        // field, and min 100, max 300 are used from here on; the swap happens only when both
        // fields hold text.
        if (!textMin.isEmpty() && !textMax.isEmpty() && min > max) {
            et_maximum.setText(round(min));
            et_minimum.setText(round(max));

            float tmp = min;
            min = max;
            max = tmp;
        }

        sb_price_range.resetMin();
        sb_price_range.resetMax();

        // Validate boundaries with the max/min price of facets
        if (min < mPriceFacet.getMinPrice()) {
            min = mPriceFacet.getMinPrice();

            if (min > max)
                max = min;
        }

        mFilterData.setMinPrice(min);

        sb_price_range.setSelectedMin(min);

        // A max above the facet's is brought down to the facet maximum itself, cents included.
        if (max > mPriceFacet.getMaxPrice())
            max = mPriceFacet.getMaxPrice();

        mFilterData.setMaxPrice(max);

        sb_price_range.setSelectedMax(max);

        getProgressActivity().getKeyboardManager().hideKeyboard();

        filterStream.onNext(mFilterData);

        // Refresh selected status.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Math.round on a double rounds half up to a long, which is then cast to int: 12.5 gives "13"
     * and 12.49 gives "12".
     */
    private String round(double price) {
        return String.valueOf((int) Math.round(price));
    }

    /**
     * Returns the fallback for text the cleaning step leaves unparsable, such as "1.2.3" or "5+";
     * a leading sign, as in "+5", still parses.
     */
    private float parsePrice(String text, float fallback) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Runs the given action with the field's text on IME Next or Done, or on a hardware Enter or
     * Next key; the price fields ignore that text and re-read both fields.
     */
    private class OnImeActionDone implements TextView.OnEditorActionListener {

        final Action1<String> listener;

        OnImeActionDone(Action1<String> onPositive) {
            this.listener = onPositive;
        }

        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // keyEvent is null when the action did not come from a key press, so it is checked
            // before its key code is read; returning true marks the action as handled.
            if (((keyEvent != null && ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_NAVIGATE_NEXT)))
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE)) {

                listener.call(textView.getText().toString());

                return true;
            }

            return false;
        }
    }

}
