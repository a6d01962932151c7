package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

import rx.functions.Action1;

/**
 * Spinner of the cart's shipping methods with the cart's current method selected; choosing
 * another one reports it to the change listener.
 */
public class ShippingMethodsSpinnerView extends AbstractSpinnerView<ShippingMethod> {

    private final ArrayAdapter<ShippingMethod> mAdapter;
    private Action1<ShippingMethod> mOnChangeListener;
    private ShippingMethod mSelected;

    public ShippingMethodsSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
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

    public void setShoppingCart(ShoppingCart cart) {
        mAdapter.clear();
        if (cart.getShippingMethods() != null) {
            mAdapter.addAll(cart.getShippingMethods());
        }
        mSelected = cart.getShippingMethod();
        int position = mSelected == null ? -1 : mAdapter.getPosition(mSelected);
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
