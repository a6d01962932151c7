/*
 * Shows the cart summary lines in the order the cart provides and styles each one by kind.
 * setShoppingCart copies the lines and keeps the cart for its free-shipping flag. The grand total
 * line flag and the shipping calculator listener also feed binding, so each setter refreshes all
 * rows. onBindViewHolder decides per line whether it is a clickable shipping estimate, whether to
 * show a Calculate prompt instead of a price, and which weight, color and divider apply.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.utils.OpPriceFormattersKt;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

import java.util.ArrayList;
import java.util.List;

/**
 * Lines of the cart's order summary as the store sends them (subtotal, shipping, tax, discounts,
 * grand total). The shipping line opens the shipping calculator; while shipping is not yet priced
 * on a cart without free shipping, it reads "Calculate". With the grand total line on, a rule sets the grand total apart.
 */
public class OrderSummaryAdapter extends RecyclerView.Adapter<OrderSummaryAdapter.LineViewHolder> {

    /** Opens the shipping calculator. */
    public interface OnShippingCalculatorListener {
        void onShippingCalculator();
    }

    private final Context mContext;
    private final List<OrderSummaryItem> mLines = new ArrayList<>();
    private ShoppingCart mShoppingCart;
    private boolean mUseGrandTotalLine;
    private OnShippingCalculatorListener mShippingCalculatorListener;

    public OrderSummaryAdapter(Context context) {
        mContext = context;
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        mShoppingCart = shoppingCart;
        mLines.clear();
        // A null cart, summary or item list leaves the list empty rather than failing.
        if (shoppingCart != null && shoppingCart.getSummary() != null && shoppingCart.getSummary().getItems() != null) {
            mLines.addAll(shoppingCart.getSummary().getItems());
        }
        notifyDataSetChanged();
    }

    public void setUseGrandTotalLine(boolean useGrandTotalLine) {
        mUseGrandTotalLine = useGrandTotalLine;
        notifyDataSetChanged();
    }

    public void setShippingCalculatorListener(OnShippingCalculatorListener listener) {
        mShippingCalculatorListener = listener;
        notifyDataSetChanged();
    }

    @Override
    public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_order_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(LineViewHolder holder, int position) {
        OrderSummaryItem line = mLines.get(position);
        boolean grandTotal = line.isGrandTotal();
        // A shipping line counts as an estimate only when a listener exists; without one it binds
        // like any other line and is not clickable.
        boolean estimate = line.isShipping() && mShippingCalculatorListener != null;
        // For example, a zero shipping line on a cart without free shipping shows Calculate. The
        // same line on a free-shipping cart, or with no cart kept, shows its formatted price.
        boolean calculate = estimate && line.isZero() && mShoppingCart != null && !mShoppingCart.isFreeShipping();

        holder.title.setText(line.getTitle());
        holder.title.setTypeface(null, grandTotal ? Typeface.BOLD : Typeface.NORMAL);
        holder.value.setTypeface(null, grandTotal ? Typeface.BOLD : Typeface.NORMAL);
        // The divider appears only on the grand total row and only while setUseGrandTotalLine is
        // true.
        holder.divider.setVisibility(grandTotal && mUseGrandTotalLine ? View.VISIBLE : View.GONE);

        if (calculate) {
            holder.value.setText(R.string.calculate);
            holder.value.setTextColor(ContextCompat.getColor(mContext, R.color.hyper_link));
        } else {
            holder.value.setText(OpPriceFormattersKt.getPrice(line));
            // Discounts (negative lines) show in green, the grand total in red.
            int color = grandTotal ? R.color.red : line.getValue() < 0 ? R.color.green : R.color.black;
            holder.value.setTextColor(ContextCompat.getColor(mContext, color));
        }
        // The shipping line opens the calculator (a ZIP code prices shipping and tax), priced or not.
        holder.itemView.setOnClickListener(estimate ? v -> mShippingCalculatorListener.onShippingCalculator() : null);
        // Clearing the listener does not reset clickability, so it is set here. Without this, a
        // holder recycled from a shipping row would stay clickable.
        holder.itemView.setClickable(estimate);
    }

    @Override
    public int getItemCount() {
        return mLines.size();
    }

    static class LineViewHolder extends RecyclerView.ViewHolder {
        final View divider;
        final TextView title;
        final TextView value;

        LineViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.v_summary_divider);
            title = itemView.findViewById(R.id.tv_summary_title);
            value = itemView.findViewById(R.id.tv_summary_value);
        }
    }
}
