/*
 * Connects AskQuestionFragment to its layout. The constructor looks up each required view in
 * source, assigns it to the fragment's fields and attaches debounced click listeners that call the
 * fragment's handlers. It keeps the clicked views so that unbind can detach those listeners.
 * unbind clears the fragment's view fields and listeners and then lets the base binding clean up;
 * a second call throws.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;

public class AskQuestionFragment_ViewBinding extends OpProgressFragment_ViewBinding {

    private AskQuestionFragment target;

    private View view2131298616;
    private View view2131298343;
    private View view2131297802;

    public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
        // The base binding handles the views declared by OpProgressFragment first.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // every id here must exist in the layout.
        target.mQuestionsAndReviews = Utils.findRequiredViewAsType(source, R.id.tv_questions_and_reviews, "field 'mQuestionsAndReviews'", TextView.class);
        // tv_user_info is both a field and a click target, so one lookup feeds both.
        view = Utils.findRequiredView(source, R.id.tv_user_info, "field 'mUserInfo' and method 'onEditProfileClicked'");
        target.mUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'mUserInfo'", TextView.class);
        view2131298616 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditProfileClicked();
            }
        });
        target.mQuestionEditText = Utils.findRequiredViewAsType(source, R.id.met_question, "field 'mQuestionEditText'", MultilineEditText.class);
        target.mQuestionCounter = Utils.findRequiredViewAsType(source, R.id.tv_question_counter, "field 'mQuestionCounter'", TextView.class);
        target.mHaveYouSeenTitleView = Utils.findRequiredViewAsType(source, R.id.tv_have_you_seen, "field 'mHaveYouSeenTitleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onContactUsClicked'");
        view2131298343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactUsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.sb_ask_a_question, "method 'onAskAQuestionClicked'");
        view2131297802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAskAQuestionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AskQuestionFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls are what make the fragment's dialog callbacks skip posting after unbind.
        target.mQuestionsAndReviews = null;
        target.mUserInfo = null;
        target.mQuestionEditText = null;
        target.mQuestionCounter = null;
        target.mHaveYouSeenTitleView = null;

        // Detaching listeners stops late clicks from reaching the fragment.
        view2131298616.setOnClickListener(null);
        view2131298616 = null;
        view2131298343.setOnClickListener(null);
        view2131298343 = null;
        view2131297802.setOnClickListener(null);
        view2131297802 = null;

        super.unbind();
    }
}
