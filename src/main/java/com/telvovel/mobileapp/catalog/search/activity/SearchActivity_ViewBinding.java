/*
 * Connects SearchActivity's view fields and its back and search click handlers to views in its
 * layout, and undoes all of it on unbind. Required views go through Utils lookups that fail when
 * the view is missing. The suggestions holder, the departments spinner and the search button may
 * be absent and are then left null or unbound.
 */
package com.telvovel.mobileapp.catalog.search.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.OpSearchViewV2;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class SearchActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  private SearchActivity target;

  private View backButtonView;

  private View searchButtonView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recentSearchesTarget = Utils.findRequiredView(source, R.id.fl_recent_searches, "field 'recentSearchesTarget'");
    target.searchSuggestionsTarget = Utils.findRequiredView(source, R.id.fl_search_suggestions, "field 'searchSuggestionsTarget'");
    target.recommendedProductsTarget = Utils.findRequiredView(source, R.id.fl_recommended_products, "field 'recommendedProductsTarget'");
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchView'", OpSearchViewV2.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.activity_search_scroll_view, "field 'scrollView'", NestedScrollView.class);
    // Plain findViewById, unlike the lookups above, so a layout without this view leaves the field
    // null instead of failing.
    target.searchSuggestionsRecommendedProductsHolder = source.findViewById(R.id.ll_search_suggestions_recommended_products);
    target.departmentsSpinner = Utils.findOptionalViewAsType(source, R.id.department_spinner, "field 'departmentsSpinner'", AppCompatSpinner.class);
    View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackButton'");
    backButtonView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onBackButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
    // The search button is optional, so the listener and searchButtonView are set only when the
    // layout contains it.
    view = source.findViewById(R.id.btn_search);
    if (view != null) {
      searchButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.search();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentSearchesTarget = null;
    target.searchSuggestionsTarget = null;
    target.recommendedProductsTarget = null;
    target.searchView = null;
    target.scrollView = null;
    target.searchSuggestionsRecommendedProductsHolder = null;
    target.departmentsSpinner = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    // This null check matches the optional binding of the search button in the constructor.
    if (searchButtonView != null) {
      searchButtonView.setOnClickListener(null);
      searchButtonView = null;
    }

    // The base class bindings are released after this class's own.
    super.unbind();
  }
}
