/*
 * Connects the address-form widgets of a CheckoutAddressView to its fields by view id, and
 * releases them again on unbind. The constructor looks up each id in the source view, casts the
 * result to the field's type and assigns it directly to the target's field. The binder keeps the
 * target until unbind. unbind sets every bound field to null and can succeed only once. Lookups
 * are marked to run on the UI thread.
 */
package com.telvovel.mobileapp.checkout.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.USPSFormView;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.text.AutoCompleteTextField;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class CheckoutAddressView_ViewBinding implements Unbinder {
	/**
	 * Holds the bound view until unbind and is null afterwards. That null is how a repeated unbind
	 * is detected.
	 */
	private CheckoutAddressView target;

	@UiThread
	public CheckoutAddressView_ViewBinding(CheckoutAddressView target) {
		// The target is itself a View, so its own subtree is searched for the widgets.
		this(target, target);
	}

	@UiThread
	public CheckoutAddressView_ViewBinding(CheckoutAddressView target, View source) {
		this.target = target;

		// Each required lookup throws, with a message naming the field, when the id is absent from
		// the source or the view is not of the given class. The layout must therefore contain
		// every required id.
		target.mNickNameLabel = Utils.findRequiredViewAsType(source, R.id.tf_nick_name_label, "field 'mNickNameLabel'", TextLabel.class);
		target.mNickName = Utils.findRequiredViewAsType(source, R.id.tf_nick_name, "field 'mNickName'", TextField.class);
		target.mCountryLabel = Utils.findRequiredViewAsType(source, R.id.dd_country_label, "field 'mCountryLabel'", TextLabel.class);
		target.mCountry = Utils.findRequiredViewAsType(source, R.id.dd_country, "field 'mCountry'", CountriesSpinnerView.class);
		target.mFirstName = Utils.findRequiredViewAsType(source, R.id.tf_first_name, "field 'mFirstName'", TextField.class);
		target.mLastName = Utils.findRequiredViewAsType(source, R.id.tf_last_name, "field 'mLastName'", TextField.class);
		target.mCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tf_company_label, "field 'mCompanyLabel'", TextLabel.class);
		target.mCompany = Utils.findRequiredViewAsType(source, R.id.tf_company, "field 'mCompany'", TextField.class);
		// This lookup is optional: when the company link is absent, mAddCompany is left null, and
		// code using it has to check for null.
		target.mAddCompany = Utils.findOptionalViewAsType(source, R.id.add_company_text, "field 'mAddCompany'", TextView.class);
		target.mAddressOne = Utils.findRequiredViewAsType(source, R.id.tf_address_one, "field 'mAddressOne'", AutoCompleteTextField.class);
		target.mAddressTwo = Utils.findRequiredViewAsType(source, R.id.tf_address_two, "field 'mAddressTwo'", TextField.class);
		// The second-address-line link follows the same optional rule and may also be null.
		target.mAddAddressTwo = Utils.findOptionalViewAsType(source, R.id.add_address_line_2, "field 'mAddAddressTwo'", TextView.class);
		target.mCityLabel = Utils.findRequiredViewAsType(source, R.id.tf_city_label, "field 'mCityLabel'", TextLabel.class);
		target.mCity = Utils.findRequiredViewAsType(source, R.id.tf_city, "field 'mCity'", TextField.class);
		target.mState = Utils.findRequiredViewAsType(source, R.id.dd_state, "field 'mState'", StatesSpinnerView.class);
		target.mCanadaProvince = Utils.findRequiredViewAsType(source, R.id.dd_canada_province, "field 'mCanadaProvince'", StatesSpinnerView.class);
		target.mProvince = Utils.findRequiredViewAsType(source, R.id.tf_province, "field 'mProvince'", TextField.class);
		target.mZipTitle = Utils.findRequiredViewAsType(source, R.id.tf_zip_title, "field 'mZipTitle'", TextLabel.class);
		target.mZipCode = Utils.findRequiredViewAsType(source, R.id.tf_zip_code, "field 'mZipCode'", TextField.class);
		target.mPhone = Utils.findRequiredViewAsType(source, R.id.tf_phone, "field 'mPhone'", TextField.class);
		target.mPhoneExt = Utils.findRequiredViewAsType(source, R.id.tf_phone_ext, "field 'mPhoneExt'", TextField.class);
		target.mUSPSFormView = Utils.findRequiredViewAsType(source, R.id.validation_form, "field 'mUSPSFormView'", USPSFormView.class);
		// The three containers are bound as plain View, with no cast to a narrower type.
		target.mUSAStateContainer = Utils.findRequiredView(source, R.id.ll_us_state_container, "field 'mUSAStateContainer'");
		target.mCanadaProvinceContainer = Utils.findRequiredView(source, R.id.ll_canada_province_container, "field 'mCanadaProvinceContainer'");
		target.mProvinceContainer = Utils.findRequiredView(source, R.id.ll_province_container, "field 'mProvinceContainer'");
	}

	@Override
	@CallSuper
	public void unbind() {
		CheckoutAddressView target = this.target;
		// The target is cleared before any field is touched, so after the first call this.target
		// is null and a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields means the view no longer holds its child widgets after unbind.
		target.mNickNameLabel = null;
		target.mNickName = null;
		target.mCountryLabel = null;
		target.mCountry = null;
		target.mFirstName = null;
		target.mLastName = null;
		target.mCompanyLabel = null;
		target.mCompany = null;
		target.mAddCompany = null;
		target.mAddressOne = null;
		target.mAddressTwo = null;
		target.mAddAddressTwo = null;
		target.mCityLabel = null;
		target.mCity = null;
		target.mState = null;
		target.mCanadaProvince = null;
		target.mProvince = null;
		target.mZipTitle = null;
		target.mZipCode = null;
		target.mPhone = null;
		target.mPhoneExt = null;
		target.mUSPSFormView = null;
		target.mUSAStateContainer = null;
		target.mCanadaProvinceContainer = null;
		target.mProvinceContainer = null;
	}
}
