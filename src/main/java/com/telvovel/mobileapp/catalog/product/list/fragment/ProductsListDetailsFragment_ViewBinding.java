/*
 * Binds views from the inflated layout into fields of a ProductsListDetailsFragment and wires
 * three click handlers, then undoes all of it in unbind. The constructor calls the base binding
 * first, keeps the target, and looks up each view with Butter Knife's Utils. Required lookups fail
 * if the id is absent, while optional ones leave the field null. Each button gets a debouncing
 * listener that forwards to a fragment method. unbind clears every field, detaches the listeners
 * and then delegates to the base class, and it may run only once per binding instance.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.BreadCrumbsView;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class ProductsListDetailsFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Held only so unbind can find what to clear. Setting it to null afterwards is what marks the
   * bindings as released.
   */
  private ProductsListDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View btnWishList;

  private View btnShare;

  private View flProductQnA;

  public ProductsListDetailsFragment_ViewBinding(final ProductsListDetailsFragment target,
      View source) {
    // The base binding runs first, so the views it manages are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class. The quoted string names the field in that error message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.product_details_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mActivityTitle'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", LoadingImageView.class);
    target.cv_star_rating = Utils.findRequiredViewAsType(source, R.id.cv_star_rating, "field 'cv_star_rating'", StarRating.class);
    target.fl_product_bundle = Utils.findRequiredViewAsType(source, R.id.fl_product_bundle, "field 'fl_product_bundle'", FrameLayout.class);
    target.ll_activity_product_details = Utils.findRequiredViewAsType(source, R.id.ll_activity_product_details, "field 'll_activity_product_details'", ViewGroup.class);
    target.mHorizontalViewsHolder = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_views_holder, "field 'mHorizontalViewsHolder'", LinearLayout.class);
    target.mFreeShipping = Utils.findRequiredViewAsType(source, R.id.free_shipping, "field 'mFreeShipping'", TextView.class);
    // Plain findRequiredView returns an untyped View, used for fields that only need View methods
    // such as visibility changes.
    target.mFreeShippingContainer = Utils.findRequiredView(source, R.id.free_shipping_container, "field 'mFreeShippingContainer'");
    target.fl_product_added_to_cart = Utils.findRequiredView(source, R.id.fl_product_added_to_cart, "field 'fl_product_added_to_cart'");
    target.fl_product_info = Utils.findRequiredView(source, R.id.fl_product_info, "field 'fl_product_info'");
    target.fl_selected_variant = Utils.findRequiredView(source, R.id.fl_selected_variant, "field 'fl_selected_variant'");
    target.progressBarOverlay = Utils.findRequiredView(source, R.id.progress_bar_overlay, "field 'progressBarOverlay'");
    target.mRatingQuestionsDivider = Utils.findRequiredView(source, R.id.v_rating_questions_divider, "field 'mRatingQuestionsDivider'");
    target.mQuestions = Utils.findRequiredViewAsType(source, R.id.tv_questions, "field 'mQuestions'", TextView.class);
    target.radStickyBanner = Utils.findRequiredView(source, R.id.rad_sticky_banner, "field 'radStickyBanner'");
    target.ll_made_in_usa_container = Utils.findRequiredView(source, R.id.ll_made_in_usa_container, "field 'll_made_in_usa_container'");
    target.rl_made_in_usa_expand = Utils.findRequiredView(source, R.id.rl_made_in_usa_expand, "field 'rl_made_in_usa_expand'");
    target.iv_made_in_usa_expand_state = Utils.findRequiredView(source, R.id.iv_made_in_usa_expand_state, "field 'iv_made_in_usa_expand_state'");
    target.tv_made_in_usa_description = Utils.findRequiredViewAsType(source, R.id.tv_made_in_usa_description, "field 'tv_made_in_usa_description'", TextView.class);
    target.mWishlistShareBtnsContainer = Utils.findRequiredView(source, R.id.ll_wishlist_share_btns, "field 'mWishlistShareBtnsContainer'");
    // Optional lookups return null when the current layout lacks the id, so fragment code using
    // mYmal, cv_breadcrumb or the documents views must allow for null.
    target.mYmal = Utils.findOptionalViewAsType(source, R.id.rv_product_ymal, "field 'mYmal'", RecyclerView.class);
    // A direct findViewById also gives null when the id is absent, the same as the optional
    // lookups around it.
    target.mYmalTitle = source.findViewById(R.id.tv_ymal_title);
    target.cv_breadcrumb = Utils.findOptionalViewAsType(source, R.id.cv_breadcrumb, "field 'cv_breadcrumb'", BreadCrumbsView.class);
    target.mDocumentsListLayout = Utils.findOptionalViewAsType(source, R.id.documents_list_layout, "field 'mDocumentsListLayout'", LinearLayout.class);
    target.mDocumentsTitle = Utils.findOptionalViewAsType(source, R.id.documents_title, "field 'mDocumentsTitle'", TextView.class);
    // Here the quoted string names the handler method, used in the error if the button is missing
    // from the layout.
    btnWishList = Utils.findRequiredView(source, R.id.btn_wish_list, "method 'onAddToWishListClicked'");
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap triggers the wishlist action once.
    btnWishList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored. The listener captures the constructor's final target
        // parameter, not the field that unbind clears.
        target.onAddToWishListClicked();
      }
    });
    btnShare = Utils.findRequiredView(source, R.id.btn_share, "method 'shareProduct'");
    btnShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareProduct();
      }
    });
    flProductQnA = Utils.findRequiredView(source, R.id.fl_product_q_n_a, "method 'onQnAClicked'");
    flProductQnA.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQnAClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled at once while the views are still cleared
    // through the copy.
    ProductsListDetailsFragment target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the fragment from holding views after they are released.
    target.scrollView = null;
    target.mActivityTitle = null;
    target.iv_logo = null;
    target.cv_star_rating = null;
    target.fl_product_bundle = null;
    target.ll_activity_product_details = null;
    target.mHorizontalViewsHolder = null;
    target.mFreeShipping = null;
    target.mFreeShippingContainer = null;
    target.fl_product_added_to_cart = null;
    target.fl_product_info = null;
    target.fl_selected_variant = null;
    target.progressBarOverlay = null;
    target.mRatingQuestionsDivider = null;
    target.mQuestions = null;
    target.radStickyBanner = null;
    target.ll_made_in_usa_container = null;
    target.rl_made_in_usa_expand = null;
    target.iv_made_in_usa_expand_state = null;
    target.tv_made_in_usa_description = null;
    target.mWishlistShareBtnsContainer = null;
    target.mYmal = null;
    target.mYmalTitle = null;
    target.cv_breadcrumb = null;
    target.mDocumentsListLayout = null;
    target.mDocumentsTitle = null;

    // The listener is removed before the reference is dropped, so the button can no longer call
    // into the fragment.
    btnWishList.setOnClickListener(null);
    btnWishList = null;
    btnShare.setOnClickListener(null);
    btnShare = null;
    flProductQnA.setOnClickListener(null);
    flProductQnA = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
