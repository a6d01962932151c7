/*
 * Binds the list fragment's view-all text view and question RecyclerView to its fields and
 * attaches the view-all click handler after the parent binding's work. unbind releases them again
 * before handing over to the parent.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.qna;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductQnAListFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private ProductQnAListFragment target;

  private View viewQnaViewAll;

  public ProductQnAListFragment_ViewBinding(final ProductQnAListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the mViewAll field and the click listener. If the id is missing, the
    // call throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_qna_view_all, "field 'mViewAll' and method 'onViewAllQuestionsClicked'");
    target.mViewAll = Utils.castView(view, R.id.tv_qna_view_all, "field 'mViewAll'", TextView.class);
    viewQnaViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllQuestionsClicked();
      }
    });
    target.mQnAList = Utils.findRequiredViewAsType(source, R.id.rv_qna_list, "field 'mQnAList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for nulling its fields after the field target is
    // cleared. Clearing it first makes a second unbind throw.
    ProductQnAListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAll = null;
    target.mQnAList = null;

    // Clearing the listener drops the anonymous listener that holds the fragment.
    viewQnaViewAll.setOnClickListener(null);
    viewQnaViewAll = null;

    super.unbind();
  }
}
