/*
 * Connects the fields of a ReviewFormView to the child views of its layout, finding each by
 * resource id and checking its class, and routes checked-state changes of the real-name checkbox
 * to the target's useRealNameChecked method. The two-argument constructor does all of the binding,
 * and the one-argument form searches inside the target itself. unbind reverses it by nulling every
 * field the constructor set and detaching the checkbox listener, and it can succeed only once per
 * binding.
 */
package com.telvovel.mobileapp.review.write.view;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpCheckBox;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.app.opticsplanet.views.review.ReviewAutoSuggestView;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class ReviewFormView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings are already cleared, which unbind uses to
   * refuse a second call.
   */
  private ReviewFormView target;

  /**
   * A separate reference to the checkbox, because unbind nulls target.mRealNameCheckbox before it
   * detaches the listener and still needs the view for that step.
   */
  private View realNameCheckboxView;

  public ReviewFormView_ViewBinding(ReviewFormView target) {
    // The target is passed as the source, so every id below must resolve inside the target's own
    // view hierarchy.
    this(target, target);
  }

  public ReviewFormView_ViewBinding(final ReviewFormView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class, and
    // the quoted text names the field in that error. A layout that drops or retypes any of these
    // ids therefore fails here, when the binding is built, rather than later with a null field.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.tff_write_review_container, "field 'mContainer'", TextFieldForm.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", RatingBar.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mYes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'mYes'", RadioButton.class);
    target.mNo = Utils.findRequiredViewAsType(source, R.id.no, "field 'mNo'", RadioButton.class);
    target.mTitleReverseCounter = Utils.findRequiredViewAsType(source, R.id.title_reverse_counter, "field 'mTitleReverseCounter'", TextView.class);
    target.mReviewTitle = Utils.findRequiredViewAsType(source, R.id.tf_review_title, "field 'mReviewTitle'", TextField.class);
    target.mReviewReverseCounter = Utils.findRequiredViewAsType(source, R.id.review_reverse_counter, "field 'mReviewReverseCounter'", TextView.class);
    target.mReview = Utils.findRequiredViewAsType(source, R.id.tf_review, "field 'mReview'", TextField.class);
    target.mPros = Utils.findRequiredViewAsType(source, R.id.pros, "field 'mPros'", ReviewAutoSuggestView.class);
    target.mCons = Utils.findRequiredViewAsType(source, R.id.cons, "field 'mCons'", ReviewAutoSuggestView.class);
    target.mBestUsedFor = Utils.findRequiredViewAsType(source, R.id.best_used_for, "field 'mBestUsedFor'", ReviewAutoSuggestView.class);
    target.mGuestFields = Utils.findRequiredViewAsType(source, R.id.ll_guest_fields, "field 'mGuestFields'", LinearLayout.class);
    target.mGuestEmailLabel = Utils.findRequiredViewAsType(source, R.id.tl_guest_email, "field 'mGuestEmailLabel'", TextLabel.class);
    target.mGuestEmail = Utils.findRequiredViewAsType(source, R.id.tf_guest_email, "field 'mGuestEmail'", TextField.class);
    // Looked up as a plain View so the same instance can be cast both to OpCheckBox for the field
    // and to CompoundButton for the listener. The description names both the field and the method
    // because both depend on this id.
    View view = Utils.findRequiredView(source, R.id.real_name_checkbox, "field 'mRealNameCheckbox' and method 'useRealNameChecked'");
    target.mRealNameCheckbox = Utils.castView(view, R.id.real_name_checkbox, "field 'mRealNameCheckbox'", OpCheckBox.class);
    // Saved so unbind can remove the listener set on the next line.
    realNameCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both arguments are ignored and the method runs on every change, checked or unchecked,
        // including changes made with setChecked. useRealNameChecked must read the checkbox state
        // itself.
        target.useRealNameChecked();
      }
    });
    target.mFirstNameLabel = Utils.findRequiredViewAsType(source, R.id.tl_first_name, "field 'mFirstNameLabel'", TextLabel.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.tf_first_name, "field 'mFirstName'", TextField.class);
    target.mLastNameLabel = Utils.findRequiredViewAsType(source, R.id.tl_last_name, "field 'mLastNameLabel'", TextLabel.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.tf_last_name, "field 'mLastName'", TextField.class);
    target.mNicknameLabel = Utils.findRequiredViewAsType(source, R.id.tl_nickname, "field 'mNicknameLabel'", TextLabel.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.tf_nickname, "field 'mNickname'", TextField.class);
    target.mCountryLabel = Utils.findRequiredViewAsType(source, R.id.tl_country, "field 'mCountryLabel'", TextLabel.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", CountriesSpinnerView.class);
    target.mStateProvinceLabel = Utils.findRequiredViewAsType(source, R.id.tl_state_province, "field 'mStateProvinceLabel'", TextLabel.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", StatesSpinnerView.class);
    target.mCanadaProvinces = Utils.findRequiredViewAsType(source, R.id.canada_provinces, "field 'mCanadaProvinces'", StatesSpinnerView.class);
    target.mOtherProvince = Utils.findRequiredViewAsType(source, R.id.tf_province, "field 'mOtherProvince'", TextField.class);
    target.mListedAs = Utils.findRequiredViewAsType(source, R.id.tv_listed_as, "field 'mListedAs'", TextView.class);
    target.mSubscribeEmail = Utils.findRequiredViewAsType(source, R.id.subscribe_email, "field 'mSubscribeEmail'", OpCheckBox.class);
    target.mIAccept = Utils.findRequiredViewAsType(source, R.id.i_accept, "field 'mIAccept'", TextView.class);
  }

  @Override
  public void unbind() {
    ReviewFormView target = this.target;
    // A second unbind on the same binding throws here instead of touching a target that was
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the target cannot reach views after unbind.
    // Any binding added to the constructor needs a matching line here.
    target.mContainer = null;
    target.mRating = null;
    target.mRadioGroup = null;
    target.mYes = null;
    target.mNo = null;
    target.mTitleReverseCounter = null;
    target.mReviewTitle = null;
    target.mReviewReverseCounter = null;
    target.mReview = null;
    target.mPros = null;
    target.mCons = null;
    target.mBestUsedFor = null;
    target.mGuestFields = null;
    target.mGuestEmailLabel = null;
    target.mGuestEmail = null;
    target.mRealNameCheckbox = null;
    target.mFirstNameLabel = null;
    target.mFirstName = null;
    target.mLastNameLabel = null;
    target.mLastName = null;
    target.mNicknameLabel = null;
    target.mNickname = null;
    target.mCountryLabel = null;
    target.mCountry = null;
    target.mStateProvinceLabel = null;
    target.mState = null;
    target.mCanadaProvinces = null;
    target.mOtherProvince = null;
    target.mListedAs = null;
    target.mSubscribeEmail = null;
    target.mIAccept = null;

    ((CompoundButton) realNameCheckboxView).setOnCheckedChangeListener(null);
    // The listener was detached through this saved view because target.mRealNameCheckbox is
    // already null at this point. Clearing the reference means the binding no longer holds the
    // checkbox.
    realNameCheckboxView = null;
  }
}
