/*
 * Shows the account's communication preferences as a list and opens a child screen for the
 * preference the user picks. onViewCreated sets the layout and prepares the adapter, layout
 * manager and decoration. onStart then wires the adapter callbacks and subscribes to the
 * activity-scoped view model, whose streams feed the adapter. A subsection requested before data
 * has loaded is kept in mChild and shown once preferences arrive.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragment;
import com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragmentBuilder;
import com.telvovel.mobileapp.account.communication.preferences.parent.adapter.CommunicationPreferencesParentAdapter;
import com.telvovel.mobileapp.account.communication.preferences.parent.decoration.CommunicationPreferencesParentDecoration;
import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModel;
import com.telvovel.mobileapp.account.communication.preferences.viewmodel.CommunicationPreferencesViewModelFactory;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.main.model.HasAccountSubMenu;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import java.util.List;

import javax.inject.Inject;

public class CommunicationPreferencesParentFragment extends AccountMenuFragment
		implements HasAccountSubMenu<Preference>

{

	@Inject
	CommunicationPreferencesViewModelFactory mViewModelFactory;
	@Inject
	SharedPrefsDataStore mSharedPrefsDataStore;
	@Inject
	NavigationController navigationController;

	@BindView(R.id.rv_communication_preferences_parent)
	RecyclerView mRecyclerView;

	/**
	 * These optional values are passed to the first preference and coupon requests and to each
	 * child fragment built from a selection.
	 */
	String sid;
	String hash;

	private CommunicationPreferencesViewModel mViewModel;
	private CommunicationPreferencesParentAdapter mAdapter;
	private Listener<Preference> mMenuListener;
	public static final String TAG = "CommunicationPreferencesParentFragment";
	/**
	 * Holds the slug of a subsection requested while the adapter had no items. It is consumed and
	 * cleared when preferences arrive.
	 */
	private String mChild;

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setContentView(R.layout.fragment_communication_preferences_parent);

		setupViews();
	}

	@Override
	public void onStart() {
		super.onStart();
		// These calls rely on mAdapter already existing, which setupViews in onViewCreated
		// provides because onViewCreated runs before onStart. The empty customer form saves first
		// name, last name and timezone through the view model, then marks the adapter's update as
		// complete.
		mAdapter.setOnEmptyCustomerFormListener((firstName, lastName, timezone) -> mViewModel.fillEmptyCustomer(firstName, lastName, timezone, () -> mAdapter.setEmptyUserUpdateComplete(true)));
		mAdapter.showUserValidation(requireActivity().getIntent().getBooleanExtra("com.telvovel.mobileapp.account.main.activity.EXTRA_CUSTOMER_SUCCESS_VALIDATION", false));
		subscribe(mAdapter.onItemSelected(), preference -> {
			CommunicationPreferencesChildFragment fragment = new CommunicationPreferencesChildFragmentBuilder(preference)
					.sid(sid)
					.hash(hash)
					.build();

			if (getChildFragmentListener() != null) {
				getChildFragmentListener().invoke(fragment);
			}
			// On a non-phone screen, when sid or hash is empty, the child goes into the account
			// fragments container. Otherwise, which includes every phone, it is added.
			if (!getProgressActivity().isPhone() && (TextUtils.isEmpty(sid) || TextUtils.isEmpty(hash))) {
				insertFragment(R.id.fl_account_fragments_container, fragment, CommunicationPreferencesChildFragment.TAG, true);
			} else {
				addFragment(fragment, CommunicationPreferencesChildFragment.TAG);
			}
		});

		setupViewModel();
	}

	@Override
	public AccountSection getAccountSection() {
		return AccountSection.CommunicationPreferences;
	}

	public void showSubsection(String child) {
		if (!shouldSwitchFragment(child)) {
			return;
		}

		// Forwards the request to the adapter only when it already holds items. Otherwise the slug
		// is stored and applied later by the preferences subscription in setupViewModel.
		if (mAdapter != null && !mAdapter.getItems().isEmpty()) {
			mAdapter.showSubsection(child);
		} else {
			mChild = child;
		}
	}

	/**
	 * Setup adapter
	 */
	private void setupViews() {
		// An adapter that is still attached is reused rather than rebuilt. The push-subscription
		// flag defaults to true when the stored value is absent.
		if (mAdapter == null || mRecyclerView.getAdapter() == null) {
			boolean isSubscribedToPush = mSharedPrefsDataStore.getBoolean("PREF_IS_SUBSCRIBED_TO_PUSH", true);
			mAdapter = new CommunicationPreferencesParentAdapter(getProgressActivity(), isSubscribedToPush);
			mRecyclerView.setAdapter(mAdapter);
		}

		mAdapter.onSubscribeToPush(isSubscribed -> {
			// The view model is created later, in onStart, so a push toggle made before then is
			// dropped.
			if (mViewModel != null) {
				mViewModel.subscribeToPush(isSubscribed);
			}
		});
		mAdapter.setOnSignUp(() -> navigationController.register());

		if (mRecyclerView.getLayoutManager() == null) {
			mRecyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false));
		}

		if (mRecyclerView.getItemDecorationCount() == 0) {
			mRecyclerView.addItemDecoration(new CommunicationPreferencesParentDecoration(getProgressActivity()));
		}

		loadSiteWideBanner("/my-account/about-me");
	}

	private void setupViewModel() {
		// The view model is scoped to the activity, so other fragments of that activity asking
		// with this class get the same instance.
		mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory)
				.get(CommunicationPreferencesViewModel.class);

		subscribe(mViewModel.error(), getProgressActivity()::showError);
		subscribe(mViewModel.loading(), setLoadingVisibility);
		subscribe(mViewModel.communicationPreferences(), data -> {
			mAdapter.setData(data);

			if (!TextUtils.isEmpty(mChild)) {
				mAdapter.showSubsection(mChild);
				mChild = null;
			}

			mRecyclerView.setVisibility(View.VISIBLE);
			if (mMenuListener != null) {
				mMenuListener.onMenuReady(data.getSections());
			}
		});

		subscribe(mViewModel.timezones(), timezones -> mAdapter.setTimezones(timezones));

		// A null customer marks the user as a guest, and the adapter gets an empty Customer
		// instead of null. A signed-in customer triggers fresh preference and coupon requests
		// without sid or hash.
		subscribe(mViewModel.customer(), customer -> {
			mAdapter.setIsGuest(customer == null);

			if (customer == null) {
				customer = new Customer();
			} else {
				mViewModel.getCommunicationPreferences(null, null);
				mViewModel.getPersonalCoupon(null, null);
			}

			mAdapter.setCustomer(customer);
		});

		subscribe(mViewModel.personalCoupon(), coupon -> {
			mAdapter.setPersonalCoupon(coupon);
		});

		subscribe(mViewModel.isSubscribedToPush(), isSubscribed -> mAdapter.setSubscribedToPush(isSubscribed));

		mViewModel.getCommunicationPreferences(sid, hash);
		mViewModel.getPersonalCoupon(sid, hash);
	}

	@Override
	public void setMenuListener(Listener<Preference> menuListener) {
		mMenuListener = menuListener;
	}

	/**
	 * Returns false only when the top fragment is a child preferences fragment whose slug equals
	 * child; for example, child "email" while the "email" child is on top. Having no activity, no
	 * fragments or any other top fragment returns true.
	 */
	private boolean shouldSwitchFragment(String child) {
		if (getActivity() == null) return true;
		List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
		boolean hasFragment = true;
		if (!fragments.isEmpty()) {
			Fragment currentFragment = fragments.get(fragments.size() - 1);
			if (currentFragment instanceof CommunicationPreferencesChildFragment) {
				hasFragment = !((CommunicationPreferencesChildFragment) currentFragment).getPreference().getSlug().getValue().equals(child);
			} else {
				hasFragment = true;
			}
		}
		return hasFragment;
	}

}
