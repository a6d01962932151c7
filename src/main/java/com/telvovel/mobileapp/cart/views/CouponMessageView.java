/*
 * Shows a dismissible coupon notice for the cart. It holds a header and a bold bulleted list of
 * cart items that carry coupon messages, followed by the exclusions and customer-support texts
 * parsed from HTML. setShoppingCart decides visibility from the exclusions message and builds the
 * text. close hides the container and then runs the callback given to onClose. Links in the text
 * are handled by a UrlMovementMethod built on the caller's NavigationController.
 */
package com.telvovel.mobileapp.cart.views;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.url.handling.text.util.UrlMovementMethod;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;
import java.util.Map;

import rx.functions.Action0;

public class CouponMessageView extends FrameLayout {
    @BindView(R.id.coupon_message_container) View mCouponMessageContainer;
    @BindView(R.id.coupon_message) TextView mCouponMessage;
    /**
     * Optional callback run after the user closes the notice. When it is null, closing only hides
     * the notice.
     */
    private Action0 mOnClose;

    public CouponMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides only the container. A later setShoppingCart with a non-empty exclusions message shows
     * it again.
     */
    @OnClick(R.id.close_coupon_message)
    void close() {
        mCouponMessageContainer.setVisibility(View.GONE);

        if (mOnClose!= null) {
            mOnClose.call();
        }
    }

    /**
     * Visibility depends only on the exclusions message. A null or empty one hides the notice even
     * when items carry coupon messages, because TextUtils.isEmpty treats null as empty.
     */
    public void setShoppingCart(ShoppingCart shoppingCart, NavigationController navigationController) {
        if (!TextUtils.isEmpty(shoppingCart.getExclusionsMessage())) {
            mCouponMessageContainer.setVisibility(View.VISIBLE);
            setupCouponMessage(shoppingCart, navigationController);
        } else {
            mCouponMessageContainer.setVisibility(View.GONE);
        }
    }

    public void onClose (Action0 onClose) {
        mOnClose = onClose;
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_coupon_message_view, this, false);
        addView(view);

        ButterKnife.bind(this, view);
    }

    /**
     * Assembles the header, a blank line, the item list, a blank line, then the exclusions and
     * support texts, skipping each part that is empty. The support text follows the exclusions
     * directly, with no separator. The link colour and movement method are set after the text.
     */
    private void setupCouponMessage(ShoppingCart shoppingCart, NavigationController navigationController) {
        SpannableStringBuilder fullCouponMessageBuilder = new SpannableStringBuilder();
        Map<String, String> itemsWithCoupons = shoppingCart.getItemsWithCouponMessage();
        if (itemsWithCoupons != null && !itemsWithCoupons.isEmpty()) {
            fullCouponMessageBuilder.append(getContext().getString(R.string.please_review_before_proceeding))
                    .append("\n")
                    .append("\n")
                    .append(formatItemsWithCouponMessage(itemsWithCoupons, shoppingCart.getItems()))
                    .append("\n")
                    .append("\n");
        }

        String exclusionsMessage = shoppingCart.getExclusionsMessage();
        if (!TextUtils.isEmpty(exclusionsMessage)) {
            fullCouponMessageBuilder.append(Html.fromHtml(exclusionsMessage));
        }
        String customerSupportMessage = shoppingCart.getCustomerSupportMessage();
        if (!TextUtils.isEmpty(customerSupportMessage)) {
            fullCouponMessageBuilder.append(Html.fromHtml(customerSupportMessage));
        }
        mCouponMessage.setText(fullCouponMessageBuilder);
        mCouponMessage.setLinkTextColor(getContext().getResources().getColor(R.color.hyper_link));
        mCouponMessage.setMovementMethod(new UrlMovementMethod(navigationController));
    }

    /**
     * Walks the cart items in cart order and keeps each one whose hash is a key in the map and
     * whose name is non-empty. The map values are not read here. Each kept name gets a bullet and
     * bold style. index counts kept items, so a newline goes before every one but the first: kept
     * names A and B give "A\nB". Items without a hash or name are not shown and do not advance
     * index.
     */
    private Spannable formatItemsWithCouponMessage(Map<String, String> itemsWithCoupons,
                                                   List<Variant> cartItems) {
        SpannableStringBuilder itemsWithCouponsBuilder = new SpannableStringBuilder();
        int index = 0;
        for (Variant item : cartItems) {
            if (item.getHash() != null && itemsWithCoupons.containsKey(item.getHash())) {
                String name = item.getName();
                if (!TextUtils.isEmpty(name)) {
                    SpannableString itemWithCoupon = new SpannableString(name);
                    // From API 28 the bullet uses the text view's current colour, a 30 px gap and
                    // a 10 px radius. Older versions set only the gap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        itemWithCoupon.setSpan(new BulletSpan(30, mCouponMessage.getCurrentTextColor(), 10), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        itemWithCoupon.setSpan(new BulletSpan(30), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    SpanUtil.setTextStyle(itemWithCoupon, name, Typeface.BOLD);
                    if (index++ >= 1) {
                        itemsWithCouponsBuilder.append("\n");
                    }
                    itemsWithCouponsBuilder.append(itemWithCoupon);
                }
            }
        }
        return itemsWithCouponsBuilder;
    }
}
