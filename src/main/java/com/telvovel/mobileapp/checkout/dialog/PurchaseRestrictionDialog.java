/*
 * Shows a dialog that lists the restricted items of a shopping cart and lets the user remove them
 * or read why they cannot ship. The caller passes the cart through setShoppingCart before the
 * dialog is shown. onViewCreated sets the layout, and setupViews then fills the list once from
 * that cart. Removing hands the restricted items to an optional OnRemove callback and then
 * dismisses the dialog. Tapping the title opens a web view dialog built from the cart's
 * restriction messages. show skips showing when a fragment with the same tag is already visible.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.checkout.adapter.PurchaseRestrictionAdapter;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.mobileapp.internal.dialog.WebViewDialog;
import com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseRestrictionDialog extends OpDialogFragment {

    public static final String TAG = "PurchaseRestrictionDialog";

    @BindView(R.id.tv_pr_dialog_title)
    TextView mTitle;
    @BindView(R.id.rv_variants)
    RecyclerView mVariants;

    @Inject
    PicturesManager mPicturesManager;

    /**
     * LiveData only lets setValue run on the main thread, so setShoppingCart must be called there.
     */
    private MutableLiveData<ShoppingCart> mShoppingCart = new MutableLiveData<>();

    private PurchaseRestrictionAdapter mAdapter;

    /**
     * When no callback is set, remove only dismisses the dialog.
     */
    private OnRemove mOnRemove = null;

    @OnClick({R.id.close, R.id.back})
    void close() {
        dismiss();
    }

    @OnClick(R.id.pb_remove)
    void remove() {
        if (mOnRemove != null) {
            // The callback gets a list built again from the current cart, not the list the adapter
            // was given.
            mOnRemove.remove(getRestrictedItems());
        }
        dismiss();
    }

    @OnClick(R.id.tv_pr_dialog_title)
    void titleClicked() {
        String body = "";
        // With no cart, tapping the title does nothing. With purchase message "A" and vendor
        // message "B", body becomes "A<br/><br/>B". With only "B" it becomes "B", and with only
        // "A" it stays "A".
        if (mShoppingCart.getValue() != null) {
            body = mShoppingCart.getValue().getPurchaseRestrictionMessage();
            if (!TextUtils.isEmpty(body) && !TextUtils.isEmpty(mShoppingCart.getValue().getNonExportableVendorMessage())) {
                body += "<br/><br/>" + mShoppingCart.getValue().getNonExportableVendorMessage();
            } else if (!TextUtils.isEmpty(mShoppingCart.getValue().getNonExportableVendorMessage())) {
                body = mShoppingCart.getValue().getNonExportableVendorMessage();
            }

            new WebViewDialogBuilder(getString(R.string.some_items_cannot_be_shipped), body)
                    .showGreenButton(true)
                    .build()
                    .show(getFragmentManager(), WebViewDialog.TAG);
        }
    }

    /**
     * Returns this so the call can be chained before show, which lets setupViews see the cart's
     * items.
     */
    public PurchaseRestrictionDialog setShoppingCart(ShoppingCart shoppingCart) {
        mShoppingCart.setValue(shoppingCart);
        return this;
    }

    public void setOnRemove(OnRemove onRemove) {
        mOnRemove = onRemove;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_purchase_restriction);
        setupViews();
    }

    @Override
    public Rect dialogPreferredSize() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Width stays MATCH_PARENT when there is no
        // window, and height always wraps its content.
        int width = -1;
        int height = -2;
        if (getDialog().getWindow() != null) {
            // Width is capped at 640dp, or the screen width minus a margin on narrower screens
            int maxWidth = PixelUtil.dpToPx(getContext(), 640);
            // Example: a screen 1080 px wide at density 3 gives a maximum of 1920 px, so width =
            // min(980, 1920) = 980.
            width = Math.min(getResources().getDisplayMetrics().widthPixels - 100, maxWidth);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            // Measures the content at the chosen exact width with an unbounded height, so its
            // measured height matches that width.
            getView().measure(widthSpec, View.MeasureSpec.UNSPECIFIED);
        }
        return new Rect(0, 0, width, height);
    }

    private void setupViews() {
        // Two spaces are added and the icon span covers only the last one, so one plain space
        // separates the text from the icon. For example, "Sorry" plus the spaces has length 7, and
        // the span covers 6 to 7.
        SpannableString ss = new SpannableString(getString(R.string.we_are_sorry_some_items_cannot_be_shipped) + "  ");
        ss.setSpan(new ImageSpan(getContext(), R.drawable.question_icon_blue),ss.length() - 1, ss.length(),  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTitle.setText(ss);

        mVariants.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mVariants.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll separately from the dialog around
        // it.
        mVariants.setNestedScrollingEnabled(false);

        // The adapter is filled once from the cart value held at this point. Later calls to
        // setShoppingCart do not change its contents.
        mAdapter = new PurchaseRestrictionAdapter(getContext(), mPicturesManager, getRestrictedItems());
        mVariants.setAdapter(mAdapter);
    }

    private List<Variant> getRestrictedItems() {
        // Builds a new list on each call, keeping cart order. It is empty when there is no cart or
        // the cart's items are null.
        List<Variant> variants = new ArrayList<>();
        if (mShoppingCart.getValue() != null && mShoppingCart.getValue().getItems() != null) {
            for (Variant v : mShoppingCart.getValue().getItems()) {
                if (v.isItemRestricted()) {
                    variants.add(v);
                }
            }
        }
        return variants;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Fragment dialogFragment = manager.findFragmentByTag(tag);
        // A fragment that is found under the tag but is not visible does not block a new show.
        if (dialogFragment == null || !dialogFragment.isVisible()) {
            super.show(manager, tag);
        }
    }

    /**
     * Receives the restricted variants when the user taps remove, before the dialog is dismissed.
     */
    public interface OnRemove {
        void remove(List<Variant> variants);
    }
}
