/*
 * Binds the activity's title and rating views from a root view and routes clicks on the rating
 * view to onRatingClicked through a debouncing listener. Both lookups are optional, so a layout
 * without them leaves the fields null and registers no click. unbind clears the fields and the
 * listener before the superclass unbinds.
 */
package com.telvovel.mobileapp.qna.answers.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;

public class AnswersListActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  private AnswersListActivity target;

  private View view2131297961;

  public AnswersListActivity_ViewBinding(AnswersListActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AnswersListActivity_ViewBinding(final AnswersListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mQuestionsTitle = Utils.findOptionalViewAsType(source, R.id.tv_questions_title, "field 'mQuestionsTitle'", TextView.class);
    View view = source.findViewById(R.id.sr_rating);
    target.mReviewRating = Utils.castView(view, R.id.sr_rating, "field 'mReviewRating'", StarRating.class);
    // The listener is only set when the view exists, and the view is kept so unbind can detach it.
    if (view != null) {
      view2131297961 = view;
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
    AnswersListActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionsTitle = null;
    target.mReviewRating = null;

    if (view2131297961 != null) {
      view2131297961.setOnClickListener(null);
      view2131297961 = null;
    }

    super.unbind();
  }
}
