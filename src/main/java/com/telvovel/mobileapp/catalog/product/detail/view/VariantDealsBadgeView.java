/*
 * A scrolling strip of deal badges backed by a RecyclerView, with left and right arrows that step
 * through the badges and hide when every badge fits on screen. The constructor inflates the
 * layout, binds the arrow and list views, then builds the adapter, scroll listener and item
 * decoration. Callers fill the strip through setDeals or setFinalSaleDeal. Tapping a badge either
 * runs that badge's own click handler, or copies its coupon code and notifies the registered
 * listeners.
 */
package com.telvovel.mobileapp.catalog.product.detail.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.telvovel.mobileapp.catalog.product.detail.adapter.VariantDealAdapter;
import com.telvovel.mobileapp.catalog.product.detail.decoration.VariantDealItemDecoration;
import com.telvovel.opcart.commons.domain.model.catalog.VariantDeal;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.Collections;
import java.util.List;

public class VariantDealsBadgeView extends FrameLayout {

  @BindView(R.id.iv_arrow_left)
  View mArrowLeft;
  @BindView(R.id.iv_arrow_right)
  View mArrowRight;
  @BindView(R.id.rv_deals_list)
  RecyclerView mVariantDeals;

  /**
   * The decoration currently attached to the list; setFinalSaleDeal swaps it for a new instance.
   */
  private VariantDealItemDecoration mDecoration;
  private final ClipboardManager mClipboardManager;
  private VariantDealAdapter mAdapter;
  private OnCouponCodeListener mOnCouponCodeListener;
  /**
   * Null means never set; setDeals and the scroll listener treat null like false and keep managing
   * the arrows.
   */
  private Boolean mHideArrows;
  private OnFinalDealListener mOnFinalDealListener;

  public interface OnFinalDealListener {
    void onFinalDeal();
  }

  public VariantDealsBadgeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflated with attachToRoot false so the root can be bound first and then added explicitly
    // below.
    View view = LayoutInflater.from(getContext()).inflate(
        R.layout.layout_variant_deals_badge,  this, false);
    // Binding has to come before setupRecyclerView, which already uses mVariantDeals.
    ButterKnife.bind(this, view);

    mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    addView(view);
    setupRecyclerView(context);
  }

  public void setDeals(List<VariantDeal> deals) {
    mAdapter.setItems(deals);
    if (mHideArrows != null && mHideArrows) {
      mArrowLeft.setVisibility(GONE);
      mArrowRight.setVisibility(GONE);
    } else {
      // Completely-visible positions are only meaningful after layout, so the check waits for the
      // next global layout pass.
      mVariantDeals.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removed at once so the check runs a single time per setDeals call instead of on every
          // later layout.
          mVariantDeals.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          if (mVariantDeals.getLayoutManager() == null) return;
          LinearLayoutManager linearLayoutManager =
              ((LinearLayoutManager) mVariantDeals.getLayoutManager());

          // True when every badge fits fully on screen: with 3 deals and positions 0 through 2
          // completely visible, first is 0 and last is 2, which equals 3 - 1, so both arrows are
          // hidden.
          boolean endReached =
              linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                  linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                      mAdapter.getItems().size() - 1;

          mArrowLeft.setVisibility(endReached ? GONE : VISIBLE);
          mArrowRight.setVisibility(endReached ? GONE : VISIBLE);
        }
      });
    }
  }

  public void setOnCouponCodeListener(OnCouponCodeListener listener) {
    mOnCouponCodeListener = listener;
  }

  public void setOnFinalDealListener(OnFinalDealListener listener) {
    mOnFinalDealListener = listener;
  }

  public void setFinalSaleDeal(VariantDeal deal, OnFinalDealListener listener) {
    mArrowLeft.setVisibility(GONE);
    mArrowRight.setVisibility(GONE);
    mAdapter.setItems(Collections.singletonList(deal));
    // Drops the decoration at index 0 before attaching a fresh one, so the list keeps a single
    // decoration rather than stacking spacing.
    mVariantDeals.removeItemDecorationAt(0);
    mDecoration = new VariantDealItemDecoration(getContext());
    mVariantDeals.addItemDecoration(mDecoration);
    mOnFinalDealListener = listener;
  }

  public void setHideArrows(Boolean hideArrows) {
    mHideArrows = hideArrows;
    // Only hiding takes effect here; passing false leaves the arrows as they are, for setDeals and
    // the scroll listener to manage.
    if (hideArrows) {
      mArrowLeft.setVisibility(GONE);
      mArrowRight.setVisibility(GONE);
    }
  }

  public void showAdditionalText() {
    mAdapter.showAdditionalText(true);
    // Switches the list to vertical; the arrow logic still works because it only needs a
    // LinearLayoutManager.
    LinearLayoutManager linearLayoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mVariantDeals.setLayoutManager(linearLayoutManager);
  }

  private void setupRecyclerView(Context context) {
    mAdapter = new VariantDealAdapter(context);
    mAdapter.onItemSelected().subscribe(deal -> {
      // Badges built by ClickableVariantDeal carry their own handler and skip both the coupon and
      // the final-sale handling.
      if (deal instanceof ClickableVariantDeal) {
        ((ClickableVariantDeal) deal).onClick();
      } else {
        String code = deal.getCouponCode();
        // The code is copied only when a listener is registered, so without one a tap leaves the
        // clipboard untouched.
        if (!TextUtilities.isEmpty(code) && mOnCouponCodeListener != null) {
          copyCouponCode(code);
          mOnCouponCodeListener.onCouponCodeClicked(code);
        }
        if (deal.getType() == VariantDeal.Type.FinalSale) {
          if (mOnFinalDealListener != null) {
            mOnFinalDealListener.onFinalDeal();
          }
        }
      }
    });

    mVariantDeals.setAdapter(mAdapter);
    mVariantDeals.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (mHideArrows != null && mHideArrows) return;

        if (mVariantDeals.getLayoutManager() == null) return;

        // Once both arrows are gone, for example after the layout check found that everything
        // fits, scrolling never brings them back.
        if (mArrowLeft.getVisibility() == GONE && mArrowRight.getVisibility() == GONE) return;

        LinearLayoutManager linearLayoutManager =
            ((LinearLayoutManager) mVariantDeals.getLayoutManager());

        boolean endReached =
            linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                    mAdapter.getItems().size() - 1;

        mArrowLeft.setVisibility(endReached ? GONE : VISIBLE);
        mArrowRight.setVisibility(endReached ? GONE : VISIBLE);

        // With 5 deals and positions 1 to 3 fully visible, the left arrow is enabled (1 > 0) and
        // the right arrow is enabled (3 < 4); at positions 0 to 2 the left arrow is disabled.
        mArrowLeft.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 0);
        mArrowRight.setEnabled(linearLayoutManager.findLastCompletelyVisibleItemPosition() <
            mAdapter.getItems().size() - 1);
      }
    });
    mDecoration = new VariantDealItemDecoration(context);
    mVariantDeals.addItemDecoration(mDecoration);
  }

  private void copyCouponCode(String code) {
    // Puts the code on the system clipboard as plain text, labelled with a string resource.
    ClipData clipData = ClipData.newPlainText(
        getContext().getString(R.string.optics_planet_coupon), code);
    mClipboardManager.setPrimaryClip(clipData);
  }

  @OnClick(R.id.iv_arrow_left)
  void onLeftArrowClicked() {
    if (mVariantDeals.getLayoutManager() == null) return;

    int firstVisibleItemPosition =
        ((LinearLayoutManager) mVariantDeals.getLayoutManager())
            .findFirstCompletelyVisibleItemPosition();
    // Scrolls to the item just before the first fully visible one, so a first position of 2
    // scrolls to 1; at 0 nothing happens.
    if (firstVisibleItemPosition > 0)
      mVariantDeals.smoothScrollToPosition(firstVisibleItemPosition - 1);
  }

  @OnClick(R.id.iv_arrow_right)
  void onRightArrowClicked() {
    if (mVariantDeals.getLayoutManager() == null) return;

    int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) mVariantDeals.getLayoutManager())
        .findLastCompletelyVisibleItemPosition();

    // Bounded by the adapter's item count: with position 3 of 5 items last fully visible it
    // scrolls to 4, and at 4 nothing happens.
    if (mVariantDeals.getAdapter() != null &&
        lastCompletelyVisibleItemPosition < mVariantDeals.getAdapter().getItemCount() - 1) {
      mVariantDeals.smoothScrollToPosition(lastCompletelyVisibleItemPosition + 1);
    }
  }

  public interface OnCouponCodeListener {

    void onCouponCodeClicked(String code);

  }

  /**
   * Acts on whichever decoration is attached at call time, so a later setFinalSaleDeal replaces it
   * with one that has default margins.
   */
  public void useMarginLeft(boolean use) {
    mDecoration.setUseLeftMargin(use);
  }

  /**
   * A deal badge with preset text, badge label, colours and type, whose tap runs a supplied click
   * listener instead of the coupon handling.
   */
  public static class ClickableVariantDeal extends VariantDeal {

    private final OnClickListener mListener;

    public static ClickableVariantDeal hazMat(Context context, OnClickListener listener) {
      return new ClickableVariantDeal(context, R.string.nothing, R.string.haz_mat,
          "#e6e6e6", "#333333", Type.HazMat, listener);
    }

    public static ClickableVariantDeal finalSale(Context context, OnClickListener listener) {
      return new ClickableVariantDeal(context, R.string.final_deal_message, R.string.final_sale,
          "#CC0022", "#ffffff", Type.FinalSale, listener);
    }

    public static ClickableVariantDeal killerDeal(Context context, OnClickListener listener) {
      return new ClickableVariantDeal(context, R.string.pricing_already_dropped_significantly_coupons_do_not_apply,
          R.string.killer_deal, "#CC0022", "#ffffff", Type.KillerDeal, listener);
    }

    /**
     * Resource ids are resolved to strings immediately, using the given context.
     */
    private ClickableVariantDeal(Context context, int text, int badge, String color,
        String textColor, Type type, OnClickListener listener) {
      setBadge(context.getString(badge));
      setText(context.getString(text));
      setType(type);
      setBadgeColor(color);
      setTextColor(textColor);
      mListener = listener;
    }

    public void onClick() {
      if (mListener != null) {
        // The listener receives null as its view argument, so it cannot rely on the clicked view.
        mListener.onClick(null);
      }
    }

  }

}
