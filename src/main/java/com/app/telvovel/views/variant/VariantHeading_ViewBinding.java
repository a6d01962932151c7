/*
 * Connects VariantHeading's fields and click handlers to views found by id, as the
 * ButterKnife.bind call in its constructor requests. The constructor looks up each view under the
 * given source, stores it in the target's package-private fields, and attaches click listeners
 * that call the target's handler methods. The clickable views are also kept here so that unbind
 * can detach their listeners. unbind clears everything and may run only once.
 */
package com.app.telvovel.views.variant;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class VariantHeading_ViewBinding implements Unbinder {
  private VariantHeading target;

  private View filterParentView;
  private View searchButtonView;
  private View sizeChartView;
  private View switchParentView;

  public VariantHeading_ViewBinding(VariantHeading target) {
    // Uses the target itself as the root to search; VariantHeading instead passes its inflated
    // child view.
    this(target, target);
  }

  public VariantHeading_ViewBinding(final VariantHeading target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException, naming the field or method from the
    // description string, when the id is missing or, for the typed variants, the view has the
    // wrong class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_filter_parent, "field 'fl_filter_parent' and method 'filterToggleClicked'");
    target.fl_filter_parent = Utils.castView(view, R.id.fl_filter_parent, "field 'fl_filter_parent'", FrameLayout.class);
    filterParentView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so several taps in the same frame call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterToggleClicked();
      }
    });
    target.mFilterIcon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'mFilterIcon'", ImageView.class);
    target.vs_switch = Utils.findRequiredViewAsType(source, R.id.vs_switch, "field 'vs_switch'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.iv_search_button, "field 'iv_search_button' and method 'searchButtonToggle'");
    target.iv_search_button = Utils.castView(view, R.id.iv_search_button, "field 'iv_search_button'", ImageView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButtonToggle();
      }
    });
    target.ev_search_query = Utils.findRequiredViewAsType(source, R.id.ev_search_query, "field 'ev_search_query'", AwesomeEditView.class);
    view = Utils.findRequiredView(source, R.id.tv_size_chart, "field 'mSizeChart' and method 'sizeChartClicked'");
    target.mSizeChart = Utils.castView(view, R.id.tv_size_chart, "field 'mSizeChart'", TextView.class);
    sizeChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sizeChartClicked();
      }
    });
    // This view has no field on the target, only a click handler, so it is looked up but not cast.
    view = Utils.findRequiredView(source, R.id.ll_switch_parent, "method 'toggleSwitchClicked'");
    switchParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSwitchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VariantHeading target = this.target;
    // target is cleared before anything else, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.fl_filter_parent = null;
    target.mFilterIcon = null;
    target.vs_switch = null;
    target.iv_search_button = null;
    target.ev_search_query = null;
    target.mSizeChart = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the target.
    filterParentView.setOnClickListener(null);
    filterParentView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    sizeChartView.setOnClickListener(null);
    sizeChartView = null;
    switchParentView.setOnClickListener(null);
    switchParentView = null;
  }
}
