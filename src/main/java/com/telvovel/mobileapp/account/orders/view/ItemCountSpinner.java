/*
 * Spinner whose adapter holds the counts 1 to max. setAmount grows that range when needed and
 * selects a count, and getSelectedItem returns the chosen count as an Integer.
 */
package com.telvovel.mobileapp.account.orders.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Picks how many units of an order item to cancel or return: 1 up to the item's quantity. The
 * first setAmount gives the quantity (all units chosen); later calls choose a count again.
 */
public class ItemCountSpinner extends AppCompatSpinner {

    /**
     * Empty until the first setAmount fills it.
     */
    private final ArrayAdapter<Integer> counts;
    /**
     * The largest amount seen so far. It starts at 0 and never shrinks, so a smaller later amount
     * keeps the longer list.
     */
    private int max;

    public ItemCountSpinner(Context context) {
        this(context, null);
    }

    public ItemCountSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.spinnerStyle);
    }

    public ItemCountSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        counts = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        counts.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(counts);
    }

    public void setAmount(int amount) {
        // Example: setAmount(3) fills 1, 2, 3 and selects index 2 (value 3). A later setAmount(2)
        // keeps the list and selects index 1 (value 2).
        if (amount > max) {
            max = amount;
            counts.clear();
            for (int i = 1; i <= max; i++) counts.add(i);
        }
        // A zero or negative amount leaves the current selection unchanged.
        if (amount > 0) setSelection(amount - 1);
    }

    @Override
    public Integer getSelectedItem() {
        Object item = super.getSelectedItem();
        // With nothing selected, which is the case before any setAmount, max is returned; at that
        // point it is still 0.
        return item == null ? max : (Integer) item;
    }
}
