/*
 * Wires a saved-for-later item row to its view holder. The constructor finds the text, image,
 * specs, price and move-to-cart views by id and assigns them to the holder. It then binds the
 * delete view and the move-to-cart overlay to debouncing listeners that call the holder's onDelete
 * and onMoveToCart. unbind nulls the holder's six view fields and detaches both listeners, and may
 * run once only; a second call throws.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class SavedForLaterItemsAdapter$SavedForLaterViewHolder_ViewBinding implements Unbinder {
    private SavedForLaterItemsAdapter.SavedForLaterViewHolder target;

    private View view2131296816;

    private View view2131297422;

    public SavedForLaterItemsAdapter$SavedForLaterViewHolder_ViewBinding(final SavedForLaterItemsAdapter.SavedForLaterViewHolder target, View source) {
        this.target = target;

        View view;
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LoadingImageView.class);
        target.topSpecs = Utils.findRequiredViewAsType(source, R.id.info, "field 'topSpecs'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.moveToCart = Utils.findRequiredViewAsType(source, R.id.tv_move_to_cart, "field 'moveToCart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onDelete'");
        target.delete = view;
        view2131296816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
        // Taps are caught on the overlay rather than on the moveToCart label itself; the holder's
        // onMoveToCart checks the label's visibility to decide whether the tap counts.
        view = Utils.findRequiredView(source, R.id.move_to_cart_overlay, "method 'onMoveToCart'");
        view2131297422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoveToCart();
            }
        });
    }

    @Override
    public void unbind() {
        SavedForLaterItemsAdapter.SavedForLaterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.image = null;
        target.topSpecs = null;
        target.price = null;
        target.moveToCart = null;
        target.delete = null;

        // Only the two views that were given listeners are kept in fields, since only they need
        // detaching here.
        view2131296816.setOnClickListener(null);
        view2131296816 = null;
        view2131297422.setOnClickListener(null);
        view2131297422 = null;
    }
}
