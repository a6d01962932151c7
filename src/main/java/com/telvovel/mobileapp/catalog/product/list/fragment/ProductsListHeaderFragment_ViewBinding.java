/*
 * Binds the header fragment's views from an inflated layout. The constructor first lets the parent
 * binding do its own lookups, then finds each required view by id, casting where a type is given,
 * and stores it in the fragment. It wires the previous and next banner buttons to the fragment's
 * click handlers. `unbind` reverses this in the opposite order: it nulls every field, removes the
 * two click listeners and then calls the parent's `unbind`. A second `unbind` call throws.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.telvovel.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.mobileapp.catalog.product.list.view.OptionalBlockView;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView;

public class ProductsListHeaderFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Non-null from construction until `unbind`; null afterwards marks the bindings as cleared.
   */
  private ProductsListHeaderFragment target;

  /**
   * Kept apart from `target.mPreviousBanner` so `unbind` can still reach the view to remove its
   * listener after the fragment field is nulled.
   */
  private View previousBannerView;

  /**
   * Same role as `previousBannerView`, for the next-banner button.
   */
  private View nextBannerView;

  public ProductsListHeaderFragment_ViewBinding(final ProductsListHeaderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredViewAsType` throws with the quoted field name if the id is absent or the view
    // has a different type, so the layout must contain every id bound here.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.sellerImage = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.seller_image, "field 'sellerImage'", LoadingImageView.class);
    target.mBannersHolderView = Utils.findRequiredView(source, com.app.telvovel.R.id.banners_holder, "field 'mBannersHolderView'");
    target.mBannersViewPager = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.vp_banners, "field 'mBannersViewPager'", ViewPager.class);
    target.mBannersCounter = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.tv_counter, "field 'mBannersCounter'", TextView.class);
    // The description names both the field and the handler method, so an error for a missing view
    // points at both.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.btn_previous, "field 'mPreviousBanner' and method 'onPreviousBannerClicked'");
    target.mPreviousBanner = view;
    previousBannerView = view;
    // The debouncing listener drops rapid repeat clicks before they reach
    // `onPreviousBannerClicked`; the anonymous class captures `target`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousBannerClicked();
      }
    });
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.btn_next, "field 'mNextBanner' and method 'onNextBannerClicked'");
    target.mNextBanner = view;
    nextBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextBannerClicked();
      }
    });
    target.mPopularItemsTitle = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.tv_popular_items_title, "field 'mPopularItemsTitle'", TextView.class);
    target.mPopularItemsList = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.rv_popular_items_list, "field 'mPopularItemsList'", RecyclerView.class);
    target.mPopularCategoriesTitle = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.tv_popular_categories_title, "field 'mPopularCategoriesTitle'", TextView.class);
    target.mPopularCategoriesList = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.rv_popular_categories_list, "field 'mPopularCategoriesList'", RecyclerView.class);
    target.mPopularBrandsTitle = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.tv_popular_brands_title, "field 'mPopularBrandsTitle'", TextView.class);
    target.mPopularBrandsList = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.rv_popular_brands_list, "field 'mPopularBrandsList'", RecyclerView.class);
    target.mOptionalBlock = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.vOptionalBlock, "field 'mOptionalBlock'", OptionalBlockView.class);
    target.mHeroBanner = Utils.findRequiredViewAsType(source, com.app.telvovel.R.id.ivHeroBanner, "field 'mHeroBanner'", LoadingResizableImageView.class);
  }

  @Override
  public void unbind() {
    ProductsListHeaderFragment target = this.target;
    // Guards against a double `unbind`, which would otherwise hit null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.sellerImage = null;
    target.mBannersHolderView = null;
    target.mBannersViewPager = null;
    target.mBannersCounter = null;
    target.mPreviousBanner = null;
    target.mNextBanner = null;
    target.mPopularItemsTitle = null;
    target.mPopularItemsList = null;
    target.mPopularCategoriesTitle = null;
    target.mPopularCategoriesList = null;
    target.mPopularBrandsTitle = null;
    target.mPopularBrandsList = null;
    target.mOptionalBlock = null;
    target.mHeroBanner = null;

    // Removing the listeners drops the views' references to the fragment captured by the anonymous
    // click classes.
    previousBannerView.setOnClickListener(null);
    previousBannerView = null;
    nextBannerView.setOnClickListener(null);
    nextBannerView = null;

    // The parent's views are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
