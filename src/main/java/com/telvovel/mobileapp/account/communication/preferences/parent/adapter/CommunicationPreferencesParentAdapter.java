/*
 * Feeds a RecyclerView with a fixed layout: position 0 is the header, the preference sections
 * follow, the next-to-last row is the push-notification toggle, and the last is the footer.
 * Setters store page data, coupon, customer, timezones and flags in adapter fields and request a
 * redraw. Each holder's setup reads those fields when bound, so the holders keep no state of their
 * own beyond their views. Item rows map an adapter position to a list index by subtracting one for
 * the header. Rows report selection by pushing a Preference into onItemSelectedSubject.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.account.communication.preferences.parent.view.PersonalCouponView;
import com.telvovel.mobileapp.account.communication.preferences.view.TimezoneSpinner;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.dialog.InfoDialog;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class CommunicationPreferencesParentAdapter extends BaseAdapter<Preference, BaseAdapter.ViewHolder> {
	/**
	 * Row type codes returned by getItemViewType and matched in onCreateViewHolder.
	 */
	private static final int VIEW_TYPE_HEADER = 1;
	public static final int VIEW_TYPE_ITEM = 2;
	public static final int VIEW_TYPE_FOOTER = 3;
	public static final int VIEW_TYPE_PUSH_NOTIFICATIONS = 4;
	private final OpProgressActivity mActivity;
	private final LayoutInflater mInflater;
	private final boolean mIsPhone;
	private Preferences mPreferences;
	private PersonalCoupon mPersonalCoupon;
	private OnEmptyCustomerFormListener mOnEmptyCustomerFormListener;
	private Action1<Boolean> onSubscribeToPush;
	private List<Timezone> mTimezones;
	private Customer mCustomer;
	private boolean mEmptyUserUpdateComplete;
	private boolean mShowUserValidation;
	private boolean mSubscribedToPush;
	private boolean mIsGuest;
	private Action0 onSignUp;

	/**
	 * The list starts empty, so until setData runs the adapter shows header, push row and footer,
	 * a count of 3.
	 */
	public CommunicationPreferencesParentAdapter(OpProgressActivity activity, boolean subscribedToPush) {
		super(Collections.emptyList());
		mActivity = activity;
		mInflater = LayoutInflater.from(activity);
		mIsPhone = activity.isPhone();
		mSubscribedToPush = subscribedToPush;
	}

	@Override
	public int getItemViewType(int position) {
		// Order of checks matters: with no items the count is 3, so position 0 is the header, 1
		// the push row and 2 the footer. With 2 items the count is 5, giving 0 header, 1–2 items,
		// 3 push, 4 footer.
		if (position == 0) return VIEW_TYPE_HEADER;
		if (position == getItemCount() - 1) return VIEW_TYPE_FOOTER;
		if (position == getItemCount() - 2) return VIEW_TYPE_PUSH_NOTIFICATIONS;
		return VIEW_TYPE_ITEM;
	}

	// Items plus header, push notifications row and footer
	@Override
	public int getItemCount() {
		return getItems().size() + 1 + 1 + 1;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_HEADER)
			return new HeaderViewHolder(mInflater.inflate(R.layout.row_communication_preferences_header, parent, false));
		if (viewType == VIEW_TYPE_FOOTER)
			return new FooterViewHolder(mInflater.inflate(R.layout.layout_communication_preferences_footer, parent, false));
		if (viewType == VIEW_TYPE_PUSH_NOTIFICATIONS)
			return new PushNotificationViewHolder(mInflater.inflate(R.layout.row_communication_preferences_push_notification, parent, false));
		return new ItemViewHolder(mInflater.inflate(R.layout.row_communication_preferences_item, parent, false));
	}

	@Override
	public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
		// Position is not passed on; item holders derive their index from getAdapterPosition
		// instead.
		if (holder instanceof HeaderViewHolder) ((HeaderViewHolder) holder).setup();
		if (holder instanceof PushNotificationViewHolder) ((PushNotificationViewHolder) holder).setup();
		if (holder instanceof ItemViewHolder) ((ItemViewHolder) holder).setup();
		if (holder instanceof FooterViewHolder) ((FooterViewHolder) holder).setup();
	}

	/**
	 * preferences must be non-null, since its sections become the item list. A full refresh also
	 * re-evaluates the header's read-more link, which depends on the page description.
	 */
	public void setData(Preferences preferences) {
		mPreferences = preferences;
		setItems(preferences.getSections());
		notifyDataSetChanged();
	}

	public void setPersonalCoupon(PersonalCoupon personalCoupon) {
		mPersonalCoupon = personalCoupon;
		notifyDataSetChanged();
	}

	public void onSubscribeToPush(Action1<Boolean> subscribe) {
		onSubscribeToPush = subscribe;
	}

	public void setOnEmptyCustomerFormListener(OnEmptyCustomerFormListener listener) {
		mOnEmptyCustomerFormListener = listener;
	}

	public void setTimezones(List<Timezone> timezones) {
		mTimezones = timezones;
		// Only the header uses timezones, so just position 0 is rebound.
		notifyItemChanged(0);
	}

	public void setCustomer(Customer customer) {
		mCustomer = customer;
		// Full refresh, although only the header reads mCustomer to decide whether the
		// empty-customer form shows.
		notifyDataSetChanged();
	}

	public void setEmptyUserUpdateComplete(boolean complete) {
		mEmptyUserUpdateComplete = complete;
		notifyItemChanged(0);
	}

	public void showUserValidation(boolean validation) {
		mShowUserValidation = validation;
		notifyItemChanged(0);
	}

	public void setSubscribedToPush(boolean subscribed) {
		mSubscribedToPush = subscribed;
		// The push row sits after the header and all items, so 2 items put it at position 3, the
		// same as getItemCount() - 2.
		notifyItemChanged(getItems().size() + 1);
	}

	public void showSubsection(String child) {
		// Emits only the first section whose slug matches the looked-up value; if none matches,
		// nothing is emitted.
		Preference.Slug slug = Preference.Slug.lookup(child);
		for (Preference preference : getItems()) {
			if (slug == preference.getSlug()) {
				onItemSelectedSubject.onNext(preference);
				break;
			}
		}
	}

	public void setIsGuest(boolean isGuest) {
		// No redraw is requested, so the guest-only footer and header form change only on the next
		// bind.
		mIsGuest = isGuest;
	}

	public void setOnSignUp(Action0 action) {
		onSignUp = action;
	}

	public interface OnEmptyCustomerFormListener {
		/**
		 * Receives trimmed names and the spinner's selected timezone, and is called only after all
		 * three fields validate.
		 */
		void onSubmit(String firstName, String lastName, Timezone timezone);
	}

	class HeaderViewHolder extends ViewHolder {
		@BindView(R.id.v_site_wide_banner) View mSiteWideBanner;
		@BindView(R.id.tv_read_more) TextView mReadMore;
		@BindView(R.id.personal_coupon_view) PersonalCouponView mPersonalCouponView;
		@BindView(R.id.ll_empty_customer_form) LinearLayout mEmptyCustomerForm;
		@BindView(R.id.ll_empty_user_update_success) LinearLayout mEmptyCustomerSuccess;
		@BindView(R.id.success_message) TextView mSuccessMessage;
		@BindView(R.id.tff_empty_customer) TextFieldForm mForm;
		@BindView(R.id.tf_first_name) TextField mFirstName;
		@BindView(R.id.tf_last_name) TextField mLastName;
		@BindView(R.id.sp_timezone) TimezoneSpinner mTimezoneSpinner;

		HeaderViewHolder(View view) {
			super(view);
		}

		/**
		 * Empty because the header's clickable views have their own listeners from the binding
		 * class.
		 */
		@Override public void onClick(View view) {}

		@OnClick(R.id.tv_read_more)
		void onReadMoreClicked() {
			if (mPreferences != null) {
				// A missing page yields an empty dialog message rather than a null one.
				String message = mPreferences.getPage() != null ? mPreferences.getPage().getDescription() : "";
				new InfoDialog().show(mActivity.getSupportFragmentManager(), InfoDialog.TAG,
					mActivity.getString(R.string.communication_preferences), DeprecationManager.fromHtml(message));
			}
		}

		@OnClick(R.id.btn_submit)
		void onSubmitEmptyCustomerFormClicked() {
			if (mOnEmptyCustomerFormListener != null) {
				// Non-short-circuit & runs all three validations, so every invalid field shows its
				// error at once.
				boolean valid = mFirstName.validate() & mLastName.validate() & mTimezoneSpinner.validate();
				if (valid) {
					mOnEmptyCustomerFormListener.onSubmit(mFirstName.getString().trim(), mLastName.getString().trim(), mTimezoneSpinner.getSelectedItem());
				}
				else if (!mTimezoneSpinner.validate()) {
					mForm.setErrorText(mTimezoneSpinner, mActivity.getText(R.string.select_timezone));
				}
			}
		}

		void setup() {
			// The banner is loaded only on phones; otherwise it is hidden.
			if (mIsPhone) mActivity.loadSiteWideBanner("/my-account/communication-preferences", mSiteWideBanner);
			else mSiteWideBanner.setVisibility(View.GONE);
			mFirstName.setPartOfRecyclerView(true);
			mLastName.setPartOfRecyclerView(true);
			if (mPreferences != null && mPreferences.getPage() != null && !TextUtilities.isEmpty(mPreferences.getPage().getDescription())) {
				mReadMore.setVisibility(View.VISIBLE);
			}
			else {
				mReadMore.setVisibility(View.GONE);
			}
			if (mPersonalCoupon != null && mPersonalCoupon.isValid()) {
				mPersonalCouponView.setVisibility(View.VISIBLE);
				mPersonalCouponView.setCoupon(mPersonalCoupon);
				// Copies the coupon code to the clipboard and confirms with a snackbar, doing
				// nothing if the clipboard service is unavailable.
				mPersonalCouponView.onCouponCodeClicked(() -> {
					ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
					if (clipboard != null) {
						ClipData clip = ClipData.newPlainText(mActivity.getString(R.string.optics_planet_coupon), mPersonalCoupon.getCode());
						clipboard.setPrimaryClip(clip);
						mActivity.makeSnack(R.string.coupon_code_copied_message);
					}
				});
			}
			else mPersonalCouponView.setVisibility(View.GONE);
			// Once the update is complete, only the success panel shows. Otherwise the form
			// appears only for an empty, non-guest customer, and a null customer leaves its
			// visibility unchanged.
			if (mEmptyUserUpdateComplete) {
				mEmptyCustomerSuccess.setVisibility(View.VISIBLE);
				mEmptyCustomerForm.setVisibility(View.GONE);
				mSuccessMessage.setText(R.string.for_submitting_information);
			}
			else {
				mEmptyCustomerSuccess.setVisibility(View.GONE);
				if (mCustomer != null) mEmptyCustomerForm.setVisibility(mCustomer.isEmpty() && !mIsGuest ? View.VISIBLE : View.GONE);
				if (mTimezones != null) mTimezoneSpinner.setData(mTimezones);
				// Re-set on every bind; any new selection clears the timezone error set by the
				// submit check.
				mTimezoneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						mForm.setErrorText(mTimezoneSpinner, null);
					}

					@Override public void onNothingSelected(AdapterView<?> parent) {}
				});
				// Reuses the success panel with an email-confirmation message, overriding the GONE
				// set a few lines earlier.
				if (mShowUserValidation) {
					mSuccessMessage.setText(R.string.for_confirming_your_email);
					mEmptyCustomerSuccess.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	class ItemViewHolder extends ViewHolder {
		@BindView(R.id.tv_title) TextView mTitle;
		@BindView(R.id.tv_status) TextView mStatus;
		@BindView(R.id.tv_description) TextView mDescription;

		ItemViewHolder(View view) {
			super(view);
		}

		@Override
		public void onClick(View v) {
			// Subtracting 1 skips the header, so adapter position 1 maps to item 0.
			onItemSelectedSubject.onNext(get(getAdapterPosition() - 1));
		}

		void setup() {
			Preference preference = get(getAdapterPosition() - 1);
			SpannableStringBuilder title = new SpannableStringBuilder();
			title.append(preference.getName());
			if (preference.isShowHint()) {
				// For name "Email" and hint "weekly" the title becomes "Email (weekly)", with
				// "(weekly)" drawn in gray.
				String hint = "(" + preference.getHint() + ")";
				title.append(" ").append(hint);
				SpanUtil.colorize(title, hint, ContextCompat.getColor(mActivity, R.color.middle_gray));
			}
			mTitle.setText(title);
			// This section has no on/off status, so its status text is hidden rather than shown as
			// off.
			if (Preference.Slug.INTERESTS_AND_DISCOVERIES == preference.getSlug()) {
				mStatus.setVisibility(View.GONE);
			}
			else {
				mStatus.setVisibility(View.VISIBLE);
				mStatus.setText(mActivity.getText(preference.isEnabled() ? R.string.on : R.string.off));
				mStatus.setTextColor(ContextCompat.getColor(mActivity, preference.isEnabled() ? R.color.green : R.color.middle_gray));
			}
			mDescription.setText(preference.getDescription());
		}
	}

	class PushNotificationViewHolder extends ViewHolder {
		@BindView(R.id.vs_switch) ViewSwitcher mSwitcher;

		PushNotificationViewHolder(View view) {
			super(view);
		}

		@Override
		public void onClick(View view) {
			// The switcher flips first, and the child now showing decides the value sent: child 0
			// means subscribe is true.
			mSwitcher.showNext();
			boolean subscribe = mSwitcher.indexOfChild(mSwitcher.getCurrentView()) == 0;
			if (onSubscribeToPush != null) onSubscribeToPush.call(subscribe);
		}

		public void setup() {
			// Brings the switcher in line with mSubscribedToPush, with child 0 standing for
			// subscribed. A ViewSwitcher has at most two children, so a single showNext flips it
			// when the two disagree.
			boolean subscribe = mSwitcher.indexOfChild(mSwitcher.getCurrentView()) == 0;
			if (subscribe) {
				if (mSubscribedToPush) return;
				mSwitcher.showNext();
			}
			else {
				if (!mSubscribedToPush) return;
				mSwitcher.showNext();
			}
		}
	}

	class FooterViewHolder extends ViewHolder {
		@BindView(R.id.create_account_text) TextView createAccountText;
		@BindView(R.id.create_account_button) PrimaryButton createAccountButton;
		@BindView(R.id.view_footer) FooterView footerView;

		FooterViewHolder(View view) {
			super(view);
			// Runs once per holder, not per bind, because the footer's content does not depend on
			// adapter data.
			if (mIsPhone) mActivity.initFooterView(view);
			footerView.setVisibility(mIsPhone ? View.VISIBLE : View.GONE);
			// onSignUp is read at click time, so an action set after the holder is created still
			// runs.
			createAccountButton.setOnClickListener(v -> {
				if (onSignUp != null) onSignUp.call();
			});
		}

		@Override
		public void onClick(View view) {

		}

		public void setup() {
			// The sign-up text and the button both show only for guests.
			createAccountText.setVisibility(mIsGuest ? View.VISIBLE : View.GONE);
			createAccountButton.setVisibility(!mIsGuest? View.GONE : View.VISIBLE);
		}
	}
}
