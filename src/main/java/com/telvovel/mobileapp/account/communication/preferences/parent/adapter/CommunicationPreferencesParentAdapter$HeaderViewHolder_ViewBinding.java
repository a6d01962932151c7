/*
 * Attaches the header holder's views by resource id and wires the read-more and submit views to
 * the holder's click methods through debouncing listeners. The two clickable views are kept in
 * fields so unbind can detach their listeners after clearing every view field on the holder. After
 * unbind clears target, any later unbind throws.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.communication.preferences.parent.view.PersonalCouponView;
import com.telvovel.mobileapp.account.communication.preferences.view.TimezoneSpinner;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class CommunicationPreferencesParentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private CommunicationPreferencesParentAdapter.HeaderViewHolder target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View readMoreView;

  /**
   * Same role as readMoreView, for the submit button, which has no holder field of its own.
   */
  private View submitButtonView;

  public CommunicationPreferencesParentAdapter$HeaderViewHolder_ViewBinding(final CommunicationPreferencesParentAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.mSiteWideBanner = Utils.findRequiredView(source, R.id.v_site_wide_banner, "field 'mSiteWideBanner'");
    View view;
    // One lookup serves both the field and the click method, so the raw view is fetched first and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_read_more, "field 'mReadMore' and method 'onReadMoreClicked'");
    target.mReadMore = Utils.castView(view, R.id.tv_read_more, "field 'mReadMore'", TextView.class);
    readMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onReadMoreClicked is not fired twice
    // by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadMoreClicked();
      }
    });
    target.mPersonalCouponView = Utils.findRequiredViewAsType(source, R.id.personal_coupon_view, "field 'mPersonalCouponView'", PersonalCouponView.class);
    target.mEmptyCustomerForm = Utils.findRequiredViewAsType(source, R.id.ll_empty_customer_form, "field 'mEmptyCustomerForm'", LinearLayout.class);
    target.mEmptyCustomerSuccess = Utils.findRequiredViewAsType(source, R.id.ll_empty_user_update_success, "field 'mEmptyCustomerSuccess'", LinearLayout.class);
    target.mSuccessMessage = Utils.findRequiredViewAsType(source, R.id.success_message, "field 'mSuccessMessage'", TextView.class);
    target.mForm = Utils.findRequiredViewAsType(source, R.id.tff_empty_customer, "field 'mForm'", TextFieldForm.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.tf_first_name, "field 'mFirstName'", TextField.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.tf_last_name, "field 'mLastName'", TextField.class);
    target.mTimezoneSpinner = Utils.findRequiredViewAsType(source, R.id.sp_timezone, "field 'mTimezoneSpinner'", TimezoneSpinner.class);
    // Looked up only for its listener, so the description names the method and no field is
    // assigned.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitEmptyCustomerFormClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Validation and forwarding to the form listener happen inside the holder's method, not
        // here.
        target.onSubmitEmptyCustomerFormClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationPreferencesParentAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSiteWideBanner = null;
    target.mReadMore = null;
    target.mPersonalCouponView = null;
    target.mEmptyCustomerForm = null;
    target.mEmptyCustomerSuccess = null;
    target.mSuccessMessage = null;
    target.mForm = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mTimezoneSpinner = null;

    // Detaching the listeners drops the anonymous classes, and with them their captured reference
    // to the holder.
    readMoreView.setOnClickListener(null);
    readMoreView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
