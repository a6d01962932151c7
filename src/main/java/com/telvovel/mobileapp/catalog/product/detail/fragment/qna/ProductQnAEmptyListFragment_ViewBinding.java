/*
 * Wires the empty-list fragment's ask-question view to its click handler on top of the parent
 * class's bindings, and undoes that wiring in unbind.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.qna;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class ProductQnAEmptyListFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private ProductQnAEmptyListFragment target;

  private View viewAskYourQuestion;

  public ProductQnAEmptyListFragment_ViewBinding(final ProductQnAEmptyListFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description text names the method
    // so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_ask_your_question, "method 'onAskYourQuestionClicked'");
    viewAskYourQuestion = view;
    // The debouncing listener ignores clicks that follow too closely on another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskYourQuestionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // fragment, before the parent's bindings are released.
    viewAskYourQuestion.setOnClickListener(null);
    viewAskYourQuestion = null;

    super.unbind();
  }
}
