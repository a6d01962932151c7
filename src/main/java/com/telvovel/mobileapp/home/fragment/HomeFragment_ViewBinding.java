/*
 * Connects HomeFragment's view fields and click handlers to the widgets of an inflated layout, and
 * later undoes that link. The constructor first lets OpProgressFragment_ViewBinding bind its part.
 * It then looks up each home-screen view by resource id, stores it in the fragment, and attaches a
 * debounced click listener to each of the ten buttons that exist in the layout. unbind may run
 * once after the views are no longer needed. It clears every field it set, detaches the listeners
 * it kept references to, and then calls the parent's unbind.
 */
package com.telvovel.mobileapp.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.home.view.FriendlySwipeRefreshLayout;
import com.telvovel.mobileapp.home.view.InfinitePageIndicator;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.android.base.view.friendly.FriendlyScrollView;

public class HomeFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; its null value is how unbind detects a repeated call.
   */
  private HomeFragment target;

  /**
   * Each view* field remembers a button that received a listener so unbind can remove it. It stays
   * null when the layout has no view with that id.
   */
  private View viewDealsBtn;

  private View viewCategoriesBtn;

  private View viewBrandsBtn;

  private View viewSubscribe;

  private View viewSubscribeModify;

  private View viewFacebook;

  private View viewYoutube;

  private View viewTwitter;

  private View viewContactUs;

  private View viewWhyBuyFromUs;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw IllegalStateException naming the quoted field when the id is missing
    // or the view has the wrong type. The layout must therefore contain swipe_refresh_layout,
    // home_fragment_layout_container, banner_holder, home_banner_carousel, indicator,
    // ll_blocks_container and featured_deals_list.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", FriendlySwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.home_fragment_layout_container, "field 'mScrollView'", FriendlyScrollView.class);
    target.mBannerHolder = Utils.findRequiredView(source, R.id.banner_holder, "field 'mBannerHolder'");
    target.mBannerCarousel = Utils.findRequiredViewAsType(source, R.id.home_banner_carousel, "field 'mBannerCarousel'", ViewPager.class);
    target.mTitleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mTitleIndicator'", InfinitePageIndicator.class);
    // Optional lookups store null when the id is absent, though a view of the wrong type still
    // throws. The fragment must null-check mDealsRecycleView, mCategoriesList, mBrandsList,
    // mBottomView, mDepartmentsList and the subscribe fields before use.
    target.mDealsRecycleView = Utils.findOptionalViewAsType(source, R.id.deals_list, "field 'mDealsRecycleView'", HorizontalRecyclerViewWithTitle.class);
    target.mCategoriesList = Utils.findOptionalViewAsType(source, R.id.categories_list, "field 'mCategoriesList'", HorizontalRecyclerViewWithTitle.class);
    target.mBrandsList = Utils.findOptionalViewAsType(source, R.id.brands_list, "field 'mBrandsList'", HorizontalRecyclerViewWithTitle.class);
    target.mBlocksContainer = Utils.findRequiredViewAsType(source, R.id.ll_blocks_container, "field 'mBlocksContainer'", LinearLayout.class);
    target.mFeaturedDealsList = Utils.findRequiredViewAsType(source, R.id.featured_deals_list, "field 'mFeaturedDealsList'", HorizontalRecyclerViewWithTitle.class);
    target.mBottomView = Utils.findOptionalViewAsType(source, R.id.view_footer, "field 'mBottomView'", FooterView.class);
    target.mDepartmentsList = Utils.findOptionalViewAsType(source, R.id.rv_home_departments, "field 'mDepartmentsList'", RecyclerView.class);
    target.mSubscribeEmail = Utils.findOptionalViewAsType(source, R.id.subscribe_email, "field 'mSubscribeEmail'", TextField.class);
    // A plain findViewById with no type check, so mSubscribeContainer may be null and holds
    // whatever View the id resolves to.
    target.mSubscribeContainer = source.findViewById(R.id.subscribeContainer);
    target.mSubscribeTitle = Utils.findOptionalViewAsType(source, R.id.subscribe_title, "field 'mSubscribeTitle'", TextView.class);
    target.mSubscribeSubtitle = Utils.findOptionalViewAsType(source, R.id.subscribe_subtitle, "field 'mSubscribeSubtitle'", TextView.class);
    // view is reused for each button lookup. Each block wires a listener only when its id is
    // present, so a layout without, say, the social buttons still binds without error.
    View view;
    view = source.findViewById(R.id.deals_btn);
    if (view != null) {
      viewDealsBtn = view;
      // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
      // still pending re-enable. A rapid double tap on deals_btn, or taps on two buttons at once,
      // therefore trigger one handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goToDeals();
        }
      });
    }
    view = source.findViewById(R.id.categories_btn);
    if (view != null) {
      viewCategoriesBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goToCategories();
        }
      });
    }
    view = source.findViewById(R.id.brands_btn);
    if (view != null) {
      viewBrandsBtn = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.goToBrands();
        }
      });
    }
    view = source.findViewById(R.id.subscribe);
    if (view != null) {
      viewSubscribe = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubscribeClicked();
        }
      });
    }
    // subscribe_modify calls the same onSubscribeClicked as subscribe, so both buttons share one
    // code path in the fragment.
    view = source.findViewById(R.id.subscribe_modify);
    if (view != null) {
      viewSubscribeModify = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubscribeClicked();
        }
      });
    }
    view = source.findViewById(R.id.facebook);
    if (view != null) {
      viewFacebook = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFacebook();
        }
      });
    }
    view = source.findViewById(R.id.youtube);
    if (view != null) {
      viewYoutube = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onYoutube();
        }
      });
    }
    view = source.findViewById(R.id.twitter);
    if (view != null) {
      viewTwitter = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTwitter();
        }
      });
    }
    view = source.findViewById(R.id.contact_us);
    if (view != null) {
      viewContactUs = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onContactUs();
        }
      });
    }
    view = source.findViewById(R.id.why_buy_from_us);
    if (view != null) {
      viewWhyBuyFromUs = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWhyBuyFromUs();
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // this.target is cleared before the rest of the cleanup, so a second unbind call throws here
    // instead of repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy. Code that
    // touches them after unbind sees null rather than a detached view.
    target.mSwipeRefreshLayout = null;
    target.mScrollView = null;
    target.mBannerHolder = null;
    target.mBannerCarousel = null;
    target.mTitleIndicator = null;
    target.mDealsRecycleView = null;
    target.mCategoriesList = null;
    target.mBrandsList = null;
    target.mBlocksContainer = null;
    target.mFeaturedDealsList = null;
    target.mBottomView = null;
    target.mDepartmentsList = null;
    target.mSubscribeEmail = null;
    target.mSubscribeContainer = null;
    target.mSubscribeTitle = null;
    target.mSubscribeSubtitle = null;

    // Each anonymous listener holds the fragment, so the listener is removed and the stored view
    // cleared. This lets the fragment and the views be released independently.
    if (viewDealsBtn != null) {
      viewDealsBtn.setOnClickListener(null);
      viewDealsBtn = null;
    }
    if (viewCategoriesBtn != null) {
      viewCategoriesBtn.setOnClickListener(null);
      viewCategoriesBtn = null;
    }
    if (viewBrandsBtn != null) {
      viewBrandsBtn.setOnClickListener(null);
      viewBrandsBtn = null;
    }
    if (viewSubscribe != null) {
      viewSubscribe.setOnClickListener(null);
      viewSubscribe = null;
    }
    if (viewSubscribeModify != null) {
      viewSubscribeModify.setOnClickListener(null);
      viewSubscribeModify = null;
    }
    if (viewFacebook != null) {
      viewFacebook.setOnClickListener(null);
      viewFacebook = null;
    }
    if (viewYoutube != null) {
      viewYoutube.setOnClickListener(null);
      viewYoutube = null;
    }
    if (viewTwitter != null) {
      viewTwitter.setOnClickListener(null);
      viewTwitter = null;
    }
    if (viewContactUs != null) {
      viewContactUs.setOnClickListener(null);
      viewContactUs = null;
    }
    if (viewWhyBuyFromUs != null) {
      viewWhyBuyFromUs.setOnClickListener(null);
      viewWhyBuyFromUs = null;
    }

    // The parent's unbind runs last, the reverse of the constructor, where super bound first.
    super.unbind();
  }
}
