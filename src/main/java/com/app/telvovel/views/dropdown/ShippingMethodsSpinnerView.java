/*
 * Shows a ShoppingCart's shipping methods in a spinner and reports a user's change through an
 * Action1. setShoppingCart rebuilds the adapter and selects the cart's method after first
 * recording it in mSelected, so the selection callback that follows finds nothing new to report.
 * Each row is rendered through Html.fromHtml in both the closed view and the drop-down.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

import rx.functions.Action1;

/**
 * Spinner of the cart's shipping methods with the cart's current method selected; choosing
 * another one reports it to the change listener.
 */
public class ShippingMethodsSpinnerView extends AbstractSpinnerView<ShippingMethod> {

    private final ArrayAdapter<ShippingMethod> mAdapter;
    /**
     * When no listener is set, user changes still update mSelected but go unreported.
     */
    private Action1<ShippingMethod> mOnChangeListener;
    private ShippingMethod mSelected;

    public ShippingMethodsSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A method's label (ShippingMethod.toString) is HTML: name, price, then the estimate.
        mAdapter = new ArrayAdapter<ShippingMethod>(context, android.R.layout.simple_spinner_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return html(super.getView(position, convertView, parent), getItem(position));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return html(super.getDropDownView(position, convertView, parent), getItem(position));
            }

            // The cast works because both spinner item layouts are a single TextView.
            // String.valueOf makes a null item render as the text "null" instead of throwing.
            private View html(View view, ShippingMethod method) {
                ((TextView) view).setText(Html.fromHtml(String.valueOf(method)));
                return view;
            }
        };
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(mAdapter);
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ShippingMethod method = mAdapter.getItem(position);
                // Selecting the method the cart already has (as setShoppingCart does) is no change.
                if (method != null && !method.equals(mSelected)) {
                    mSelected = method;
                    if (mOnChangeListener != null) {
                        mOnChangeListener.call(method);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The cart must not be null. A null method list just leaves the adapter empty.
     */
    public void setShoppingCart(ShoppingCart cart) {
        mAdapter.clear();
        if (cart.getShippingMethods() != null) {
            mAdapter.addAll(cart.getShippingMethods());
        }
        // The cart's method may be null or missing from its own list, and the next step handles
        // both cases.
        mSelected = cart.getShippingMethod();
        int position = mSelected == null ? -1 : mAdapter.getPosition(mSelected);
        // Falls back to the first method and records it so that the callback for position 0 is not
        // treated as a change. For example, with methods [A, B] and a cart method C, getPosition
        // gives -1, so position becomes 0 and mSelected becomes A. With an empty list, position
        // stays -1 and setSelection is skipped.
        if (position < 0 && !mAdapter.isEmpty()) {
            position = 0;
            mSelected = mAdapter.getItem(0);
        }
        if (position >= 0) {
            mSpinner.setSelection(position);
        }
    }

    public void setOnChangeListener(Action1<ShippingMethod> onChangeListener) {
        mOnChangeListener = onChangeListener;
    }
}
