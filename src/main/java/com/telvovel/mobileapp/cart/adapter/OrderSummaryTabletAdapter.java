/*
 * Displays the sections of an order summary in a list. The list starts empty, and the cart is
 * supplied afterwards through setShoppingCart. When the cart has tax relief applied, binding swaps
 * the COUPON section for APPLIED_COUPON, filled in with a tax relief title, subtitle and negative
 * tax amount. Each SectionViewHolder then sets the title, subtitle, right text, colour, bold style
 * and arrow or remove icons from its section, and makes the row clickable only for action
 * sections.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;
import com.telvovel.mobileapp.cart.model.OrderSummarySection;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Collections;
import java.util.Objects;

public class OrderSummaryTabletAdapter extends BaseAdapter<OrderSummarySection, OrderSummaryTabletAdapter.SectionViewHolder> {

    /**
     * Code shown in the tax relief title where a coupon code would appear, and coloured green
     * there.
     */
    private static final String TAX_RELIEF_CODE = "TAXRELIEF";

    private Context mContext;
    private ShoppingCart mShoppingCart;

    public OrderSummaryTabletAdapter(Context context) {
        super(Collections.<OrderSummarySection>emptyList());

        mContext = context;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        return new SectionViewHolder(inflater.inflate(R.layout.layout_order_summary_section, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        OrderSummarySection section = get(position);
        // mShoppingCart may still be null here; isTaxReliefApplied checks for that, so without a
        // cart each section binds as it is.
        if (isTaxReliefApplied() && Objects.equals(OrderSummarySection.COUPON, section)) {
            holder.setupView(getFakeTaxReliefCoupon());
        } else {
            holder.setupView(section);
        }

    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        mShoppingCart = shoppingCart;
    }

    private boolean isCouponApplied() {

        // Reached from setupView only after the section is found to be APPLIED_COUPON; a coupon
        // whose value is zero counts as not applied.
        OrderSummaryItem coupon = mShoppingCart.getSummary().getCoupon();

        return coupon != null && !coupon.isZero();
    }

    private boolean isTaxReliefApplied() {
        return mShoppingCart != null && mShoppingCart.isTaxReliefApplied();
    }

    public Context getContext() {
        return mContext;
    }

    private OrderSummaryItem getTaxSummary() {
        // Null when no cart is set, which makes the tax relief substitution fall back to the plain
        // COUPON section.
        return mShoppingCart == null ? null : mShoppingCart.getSummary().getSalesTax();
    }

    @SuppressWarnings("ConstantConditions")
    private OrderSummarySection getFakeTaxReliefCoupon() {

        // Without a tax summary the COUPON row is shown unchanged.
        OrderSummaryItem tax = getTaxSummary();

        if (tax == null) {
            return OrderSummarySection.COUPON;
        }

        OrderSummarySection taxAsCoupon = OrderSummarySection.APPLIED_COUPON;

        // The APPLIED_COUPON title resource is used as a format string with TAXRELIEF as its
        // argument, and that word is then coloured green.
        String title = String.format(getContext().getString(taxAsCoupon.getTitle()),
                    TAX_RELIEF_CODE);

        SpannableString colored = new SpannableString(title);

        // Colorize
        SpanUtil.colorize(colored, TAX_RELIEF_CODE, getContext().getResources().getColor(R.color.green));

        taxAsCoupon.setTitleString(colored);

        taxAsCoupon.setSubtitle(getContext().getString(R.string.tax_relief_discount));
        // The tax is always shown as a discount: both 12.5 and -12.5 become -12.5 before
        // formatting.
        taxAsCoupon.setRightTextString(PriceFormattersKt.toPrice(-Math.abs(tax.getValue())));

        return taxAsCoupon;
    }

    public class SectionViewHolder extends ViewHolder {

        @BindView(R.id.tv_title) TextView title;
        @BindView(R.id.tv_subtitle) TextView subtitle;
        @BindView(R.id.section_right_text) TextView rightText;
        @BindView(R.id.iv_right_arrow) SvgImageView rightArrow;
        @BindView(R.id.iv_remove) SvgImageView remove;

        SectionViewHolder(View view) {
            super(view);

        }

        @Override
        public void onClick(View v) {

            // Reads the section from the list, not the one bound, so for a tax relief row the
            // action check is made on the underlying COUPON section. Taps on non-action sections
            // are dropped.
            OrderSummarySection section = get(getAdapterPosition());
            if (section.isAction()) {
                super.onClick(v);
            }

        }

        void setupView(OrderSummarySection section) {

            // When set, the string fields take priority over the resource id fields for the title
            // and the right text.
            if (!TextUtils.isEmpty(section.getTitleString())) {
                title.setText(section.getTitleString());
            } else {
                title.setText(section.getTitle());
            }

            if (!TextUtils.isEmpty(section.getSubtitle())) {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(section.getSubtitle());
            } else {
                subtitle.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(section.getRightTextString())) {
                rightText.setText(section.getRightTextString());
            } else {
                rightText.setText(section.getRightText());
            }

            // When the section has no colour, the text colour is left as it was, including a
            // colour set on this view by an earlier bind.
            if (section.getColor() != null) {
                rightText.setTextColor(mContext.getResources().getColor(section.getColor()));
            }

            title.setTypeface(null, section.isBold() ? Typeface.BOLD : Typeface.NORMAL);
            rightText.setTypeface(null, section.isBold() ? Typeface.BOLD : Typeface.NORMAL);

            // On an APPLIED_COUPON row with a coupon or tax relief in effect, the arrow gives way
            // to the remove icon; the arrow is made INVISIBLE rather than GONE, so it still takes
            // up its space.
            if (section.equals(OrderSummarySection.APPLIED_COUPON) && (isCouponApplied() || isTaxReliefApplied())) {
                rightArrow.setVisibility(View.INVISIBLE);
                remove.setVisibility(View.VISIBLE);
            } else {
                rightArrow.setVisibility(section.isAction() ? View.VISIBLE : View.GONE);
                remove.setVisibility(View.GONE);
            }

            // Matches the gating in onClick, so only action rows respond to taps.
            itemView.setClickable(section.isAction());

        }
    }

}
