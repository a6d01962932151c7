/*
 * Wires QuestionsListActivity's views after its superclass bindings: an optional title TextView
 * and a StarRating whose clicks reach onRatingClicked through a debouncing listener. unbind clears
 * these references, detaches the listener, and then lets the superclass clear its bindings.
 */
package com.telvovel.mobileapp.qna.questions.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class QuestionsListActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  private QuestionsListActivity target;

  private View viewSrRating;

  public QuestionsListActivity_ViewBinding(QuestionsListActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionsListActivity_ViewBinding(final QuestionsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup, so a layout without tv_questions_title leaves the field null instead of
    // failing.
    target.mQuestionsTitle = Utils.findOptionalViewAsType(source, R.id.tv_questions_title, "field 'mQuestionsTitle'", TextView.class);
    View view = source.findViewById(R.id.sr_rating);
    target.mReviewRating = Utils.castView(view, R.id.sr_rating, "field 'mReviewRating'", StarRating.class);
    // The click listener is attached only when sr_rating exists; the view is remembered in
    // viewSrRating so unbind can detach it later.
    if (view != null) {
      viewSrRating = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRatingClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    QuestionsListActivity target = this.target;
    // A second unbind throws here, since target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionsTitle = null;
    target.mReviewRating = null;

    // viewSrRating stays null when the layout had no sr_rating, so there is no listener to remove.
    if (viewSrRating != null) {
      viewSrRating.setOnClickListener(null);
      viewSrRating = null;
    }

    super.unbind();
  }
}
