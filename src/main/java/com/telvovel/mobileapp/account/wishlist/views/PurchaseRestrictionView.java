/*
 * Shows a collapsible list of purchase restriction rows, each with an optional image and title and
 * an HTML message whose links can be tapped. Tapping the click zone toggles the rows and the
 * divider between shown and hidden, swaps the arrow icon, and first reports the new state to an
 * optional OnExpand listener. setWishlistPurchases rebuilds the rows from a list. setExpand sets
 * the state directly without notifying the listener.
 */
package com.telvovel.mobileapp.account.wishlist.views;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.product.WishlistPurchase;

import java.util.List;

public class PurchaseRestrictionView extends FrameLayout {
    @BindView(R.id.iv_arrow)
    ImageView mArrow;

    @BindView(R.id.ll_restrictions_container)
    LinearLayout mContainer;

    @BindView(R.id.divider)
    View mDivider;

    @BindView(R.id.purchase_restriction_click_zone)
    View mClickZone;

    /**
     * Optional; while it is null, taps still toggle the view but report nothing.
     */
    private OnExpand mOnExpand = null;

    public PurchaseRestrictionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseRestrictionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout must be added before ButterKnife.bind so that the bound ids can be found
        // among this view's children.
        addView(inflater.inflate(R.layout.layout_purchase_restriction_view, null));
        ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.purchase_restriction_click_zone)
    void expandClicked() {
        // The new state is derived from the container: GONE means collapsed, so the tap expands;
        // any other visibility, INVISIBLE included, collapses.
        boolean state = mContainer.getVisibility() == GONE;
        if (mOnExpand != null) {
            // The listener hears the new state before the views change.
            mOnExpand.call(state);
        }
        setExpand(state);
    }

    public void setExpand(boolean expand) {
        if (expand) {
            mContainer.setVisibility(VISIBLE);
            mDivider.setVisibility(VISIBLE);
            mArrow.setImageResource(R.drawable.up_icon);
        } else {
            mContainer.setVisibility(GONE);
            mDivider.setVisibility(GONE);
            mArrow.setImageResource(R.drawable.down_icon);
        }
    }

    public void setWishlistPurchases(List<WishlistPurchase> wishlistPurchases, PicturesManager picturesManager) {
        // Clearing first stops repeated calls from stacking rows; an empty list leaves the
        // container empty.
        mContainer.removeAllViews();
        for (WishlistPurchase item : wishlistPurchases) {
            View v = getWishlistPurchaseView(item, picturesManager);
            mContainer.addView(v);
        }
    }

    public void removePurchaseViews() {
        mContainer.removeAllViews();
    }

    public View getWishlistPurchaseView(WishlistPurchase wishlistPurchase, PicturesManager picturesManager) {
        // Inflating with a null parent means the layout params on the item layout's root are not
        // applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_purchase_restriction_view_item, null);
        ImageView imageView = v.findViewById(R.id.iv_restriction);
        String image = wishlistPurchase.getImage();
        picturesManager.loadImage(imageView,
                image != null && image.startsWith("http") ? image : ("https://" + image), R.drawable.warning_logo,
                false, false, false, null, 0);
        TextView titleTextView = v.findViewById(R.id.restriction_title);
        // An empty or null title hides both the title and the image, so a row can show its message
        // alone.
        if (TextUtils.isEmpty(wishlistPurchase.getTitle())) {
            titleTextView.setVisibility(GONE);
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            titleTextView.setVisibility(VISIBLE);
            titleTextView.setText(wishlistPurchase.getTitle());
        }
        TextView messageTextView = v.findViewById(R.id.restriction_message);
        // The message is parsed as HTML, and the movement method makes its links respond to taps,
        // drawn in the hyper_link color.
        messageTextView.setText(Html.fromHtml(wishlistPurchase.getMessage()));
        messageTextView.setLinkTextColor(getContext().getResources().getColor(R.color.hyper_link));
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        return v;
    }

    public void setOnExpandClicked(OnExpand onExpand) {
        mOnExpand = onExpand;
    }

    public interface OnExpand {
        void call(boolean expand);
    }
}
