/*
 * Developer settings screen that lists API endpoints and lets the user pick one, add one or swipe
 * one away. It also shows and copies a stored push token, starts a session impersonation from a
 * typed code, and overrides boolean feature flags. Each of the four text-based overrides pairs a
 * switch with a text field, and both are kept under two shared-preference keys that
 * setupBooleanFeature reads back into the views. Picking an endpoint writes it into the stored
 * session and emits it on the subject exposed by onSelected. It is then returned as the activity
 * result and the activity finishes. onViewCreated builds the watchers before reloadData and
 * setupViews, because setupViews attaches or detaches those exact instances.
 */
package com.telvovel.opcart.android.developer.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.telvovel.opcart.android.R;
import com.telvovel.opcart.android.R2;
import com.telvovel.opcart.android.developer.adapter.EndpointListAdapter;
import com.telvovel.opcart.android.developer.dialog.EndpointDialogFragment;
import com.telvovel.opcart.android.developer.view.FeatureOverrideView;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.repository.OpEndpointRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Its view fields are filled by its binding class, and the repositories and data stores are
 * injected.
 */
public class EndpointListFragment extends ProtectedFragment {

	public static final String TAG = "EndpointListFragment";

	/**
	 * Preference keys come in pairs: a PREF_SHOULD_OVERRIDE_* flag records whether the switch is
	 * on, and the matching value key holds the boolean parsed from the text field. The value key
	 * is removed when the switch is turned off.
	 */
	private static final String PREF_SHOULD_OVERRIDE_POPULAR_ITEMS = "PREF_SHOULD_OVERRIDE_POPULAR_ITEMS";
	private static final String PREF_POPULAR_ITEMS_VALUE = "PREF_POPULAR_ITEMS_VALUE";
	private static final String PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION = "PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION";
	private static final String PREF_ORDER_CANCELLATION = "PREF_ORDER_CANCELLATION";
	private static final String PREF_SHOULD_OVERRIDE_2FA = "PREF_SHOULD_OVERRIDE_2FA";
	private static final String PREF_2FA = "PREF_2FA";
	private static final String PREF_SHOULD_OVERRIDE_RMA = "PREF_SHOULD_OVERRIDE_RMA";
	private static final String PREF_RMA = "PREF_RMA";

	@BindView(R2.id.rv_endpoints)
	RecyclerView recyclerView;

	@BindView(R2.id.tv_firebase_device_token)
	TextView mTokenTextView;

	@BindView(R2.id.fsReferralProgram)
    FeatureOverrideView fsReferralProgram;

	@BindView(R2.id.fsTaxRelief)
    FeatureOverrideView fsTaxRelief;

	@BindView(R2.id.fs_order_history_upgrade)
	FeatureOverrideView fsOrderHistoryUpgrade;

	@BindView(R2.id.fs_bt_paypal)
	FeatureOverrideView fsBtPaypal;

	@BindView(R2.id.fs_product_page_paypal)
	FeatureOverrideView fsProductPagePaypal;

	@BindView(R2.id.sw_override_popular_items)
	Switch mOverridePopularItemsSwitch;

	@BindView(R2.id.ev_feature_popular_items_value)
	EditText mPopularItemsValue;

	@BindView(R2.id.sw_feature_order_cancellation)
	Switch mOverrideOrderCancellation;

	@BindView(R2.id.ev_feature_order_cancellation)
	EditText mOrderCancellationValue;

	@BindView(R2.id.sw_override_2fa)
	Switch mOverride2FA;

	@BindView(R2.id.ev_feature_2fa)
	EditText m2FAValue;

	@BindView(R2.id.sw_override_rma)
	Switch mOverrideRma;

	@BindView(R2.id.ev_feature_rma)
	EditText mRmaValue;

	@BindView(R2.id.impersonationCode)
	EditText mImpersonationCode;

	/**
	 * Created once so that setupBooleanFeature adds and removes the same instance; a new instance
	 * would not match the one already attached.
	 */
	private TextWatcher mOrderCancellationWatcher;
	private TextWatcher mPopularItemsWatcher;
	private TextWatcher m2FAWatcher;
	private TextWatcher mRmaWatcher;

	@Inject
	OpEndpointRepository mEndpointRepository;
	@Inject
	OpSessionRepository mSessionRepository;

	@Inject
    SharedPrefsDataStore mSharedPrefsDataStore;
	@Inject
    OpSessionDataStore mSessionDataStore;

    /**
     * Emits the chosen endpoint name. As a PublishSubject it reaches only subscribers present at
     * the moment of selection, with no replay.
     */
    private final PublishSubject<String> endpointSelected = PublishSubject.create();
    /**
     * Push token read from preferences in reloadData. It stays null when none is stored, and
     * onCopyClicked copies whatever it holds.
     */
    private String mFcmToken;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.op_developer_endpoints, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

		// Watchers must exist before setupViews, which attaches them only to fields whose stored
		// switch state is on.
		mPopularItemsWatcher = new FeatureWatcher(mPopularItemsValue);
		mOrderCancellationWatcher = new FeatureWatcher(mOrderCancellationValue);
		m2FAWatcher = new FeatureWatcher(m2FAValue);
		mRmaWatcher = new FeatureWatcher(mRmaValue);

        // Loads the endpoint list and token before setupViews restores the override switches and
        // fields from preferences.
        reloadData();
        setupViews();
    }

    @SuppressWarnings("unused")
	@OnClick(R2.id.btn_new_endpoint)
    void onNewEndpointClick() {
        // Without a fragment manager the dialog cannot be shown, so the click is ignored.
        if (getFragmentManager() == null) {
            return;
        }

        EndpointDialogFragment dialog = new EndpointDialogFragment();
        // Adding an endpoint reloads the whole list, so the new entry appears through a freshly
        // built adapter.
        dialog.onEndpointAdded().subscribe(endpoint -> reloadData());
        dialog.show(getFragmentManager(), EndpointDialogFragment.TAG);
    }

    @SuppressWarnings("unused")
	@OnClick(R2.id.btn_copy)
    void onCopyClicked(){
        ClipboardManager clipboard = (ClipboardManager) getProtectedActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("FCM Token", mFcmToken);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getProtectedActivity(), "Token Copied", Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
	@OnClick(R2.id.impersonateButton)
    void onImpersonate() {
		// TextUtils.isEmpty is true only for null or zero length, so a code made only of spaces is
		// still sent.
		if (!TextUtils.isEmpty(mImpersonationCode.getText())) {
			String code = mImpersonationCode.getText().toString();
			// A successful impersonation closes the hosting activity; the empty-field branch only
			// marks the field with an error.
			subscribe(mSessionRepository.impersonate(code), session -> getActivity().finish());
		} else {
			mImpersonationCode.setError("Error");
		}

	}

	@SuppressWarnings("unused")
	@OnCheckedChanged(R2.id.sw_override_popular_items)
	void onOverridePopularItemsChanged(boolean isChecked) {
    	// Order matters: the flag is stored first, so setupPopularItemsViews reads the new state,
    	// fills the field from the stored value and attaches or detaches listeners. Then
    	// onOverrideFeature validates that text and stores or removes the value. Example: turning
    	// the switch on with nothing stored puts "false" in the field and saves false.
    	mSharedPrefsDataStore.setBoolean(PREF_SHOULD_OVERRIDE_POPULAR_ITEMS, isChecked);
		setupPopularItemsViews();
		onOverrideFeature(isChecked, mPopularItemsValue, PREF_POPULAR_ITEMS_VALUE);
	}

	@SuppressWarnings("unused")
	@OnCheckedChanged(R2.id.sw_feature_order_cancellation)
	void onOverrideOrderCancellation(boolean isChecked) {
		// Same sequence as the popular items switch, using the order cancellation keys.
		mSharedPrefsDataStore.setBoolean(PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION, isChecked);
		setupCancelOrderViews();
		onOverrideFeature(isChecked, mOrderCancellationValue, PREF_ORDER_CANCELLATION);
    }

    @SuppressWarnings("unused")
	@OnCheckedChanged(R2.id.sw_override_2fa)
	void onOverride2FA(boolean isChecked) {
    	// Same sequence, using the 2FA keys.
    	mSharedPrefsDataStore.setBoolean(PREF_SHOULD_OVERRIDE_2FA, isChecked);
    	setup2FAViews();
    	onOverrideFeature(isChecked, m2FAValue, PREF_2FA);
	}

	@SuppressWarnings("unused")
	@OnCheckedChanged(R2.id.sw_override_rma)
	void onOverrideRma(boolean isChecked) {
    	// Same sequence, using the RMA keys.
    	mSharedPrefsDataStore.setBoolean(PREF_SHOULD_OVERRIDE_RMA, isChecked);
    	setupRmaViews();
    	onOverrideFeature(isChecked, mRmaValue, PREF_RMA);
    }

    /**
     * With the override on, saves the field's text only when it is exactly "true" or "false". The
     * check is case-sensitive, so "True" shows the error and leaves the preference untouched. With
     * the override off, deletes the value key and clears any error, so no override value remains
     * stored.
     */
    void onOverrideFeature(boolean shouldOverride, EditText overrideValueView, String prefsKey){
		if (shouldOverride) {
			String value = overrideValueView.getText().toString();

			if (value.equals("true") || value.equals("false")) {
				overrideValueView.setError(null);
				mSharedPrefsDataStore.setBoolean(prefsKey, Boolean.parseBoolean(value));
			} else {
				overrideValueView.setError(getString(R.string.feature_override_error));
			}
		} else {
			mSharedPrefsDataStore.removePref(prefsKey);
			overrideValueView.setError(null);
		}
	}

	/**
	 * Builds a new adapter each time the list arrives, marking the session's current base URL, and
	 * then reads the stored push token.
	 */
	private void reloadData() {
    	// The session is read once and captured by the selection callback, which changes and
    	// writes back this same object.
    	final OpSession session = mSessionDataStore.session();

		subscribe(mEndpointRepository.list(), list -> {
            EndpointListAdapter adapter = new EndpointListAdapter(list, session.getBaseApiUrl());

            adapter.onItemSelected().subscribe(endpointName -> {
                // Selection path: store the new base URL in the session, notify onSelected
                // subscribers and clear the session store. Then return the name to the calling
                // activity under "developer_activity_endpoint" and finish.
                session.setBaseApiUrl(endpointName);

                mSessionDataStore.update(session);
                endpointSelected.onNext(endpointName);

				mSessionDataStore.clear();

				requireActivity().setResult(Activity.RESULT_OK,
                    new Intent().putExtra("developer_activity_endpoint", endpointName));

                requireActivity().finish();
            });

            configureRecyclerView(recyclerView, adapter);
        });

        // The assignment inside the test keeps the token for copying. When the key is absent, the
        // text view keeps whatever text the layout gave it.
        if ((mFcmToken = mSharedPrefsDataStore.getString("PREF_TOKEN")) != null) {
            mTokenTextView.setText(mFcmToken);
        }
    }

    /**
     * Each call sets a new layout manager, adds a divider decoration and attaches a new swipe
     * helper bound to this adapter.
     */
    private void configureRecyclerView(RecyclerView recyclerView, EndpointListAdapter adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);

        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Declares vertical drag and horizontal swipe; a swipe in either direction deletes the
     * endpoint shown in that row.
     */
    private class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

        private final EndpointListAdapter endpointAdapter;

        SimpleItemTouchHelperCallback(EndpointListAdapter endpointAdapter) {
            this.endpointAdapter = endpointAdapter;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            final int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder baseViewHolder, int swipeDir) {
            // A swiped endpoint is deleted and the list refreshed with the remaining ones
            String endpoint = endpointAdapter.get(baseViewHolder.getAdapterPosition());
            // getAdapterPosition gives the row's current index in the adapter, which selects the
            // endpoint name to delete.
            subscribe(mEndpointRepository.delete(endpoint), endpointAdapter::setItems);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return true;
        }
    }

    /**
     * Restores the four switch-and-field overrides from preferences, then gives the other override
     * rows a label, a preference key and the shared store.
     */
    private void setupViews() {
    	setupPopularItemsViews();
    	setupCancelOrderViews();
    	setup2FAViews();
    	setupRmaViews();
		fsTaxRelief.configure("Tax Relief", "feature_tax_relief", mSharedPrefsDataStore);
        fsReferralProgram.configure("Referral Program", "feature_invite", mSharedPrefsDataStore);
        fsBtPaypal.configure("Braintree Paypal", "feature_braintree_paypal", mSharedPrefsDataStore);
        fsProductPagePaypal.configure("Product Page Paypal", "feature_product_page_paypal", mSharedPrefsDataStore);
	}

	private void setupPopularItemsViews() {
    	setupBooleanFeature(mOverridePopularItemsSwitch, PREF_SHOULD_OVERRIDE_POPULAR_ITEMS, mPopularItemsValue,
				PREF_POPULAR_ITEMS_VALUE, mPopularItemsWatcher);
	}

	private void setupCancelOrderViews() {
		setupBooleanFeature(mOverrideOrderCancellation, PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION, mOrderCancellationValue,
				PREF_ORDER_CANCELLATION, mOrderCancellationWatcher);
	}

	private void setup2FAViews() {
    	setupBooleanFeature(mOverride2FA, PREF_SHOULD_OVERRIDE_2FA, m2FAValue, PREF_2FA, m2FAWatcher);
	}

	private void setupRmaViews() {
    	setupBooleanFeature(mOverrideRma, PREF_SHOULD_OVERRIDE_RMA, mRmaValue, PREF_RMA, mRmaWatcher);
	}

	/**
	 * Reads the stored flag into the switch. When it is on, the field shows the stored value,
	 * which reads "false" when absent, and gains the live validator and an editor action that
	 * saves the value. When it is off, both are detached and any error is cleared.
	 */
	private void setupBooleanFeature(Switch overrideSwitch, String shouldOverridePrefsKey, EditText overrideValue,
									 String overrideValuePrefsKey, TextWatcher valueWatcher) {
    	boolean isOverridden = mSharedPrefsDataStore.getBoolean(shouldOverridePrefsKey, false);
    	overrideSwitch.setChecked(isOverridden);

    	if (isOverridden) {
			overrideValue.setText(String.valueOf(mSharedPrefsDataStore.getBoolean
					(overrideValuePrefsKey, false)));

			overrideValue.setError(null);
			overrideValue.addTextChangedListener(valueWatcher);

					overrideValue.setOnEditorActionListener((v, actionId, event) -> {
				// The event is null for IME actions, so Enter is checked only when a key event
				// exists. Either Enter or Done triggers the save, and returning true consumes the
				// action.
				if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
					String value = overrideValue.getText().toString();

					if (value.equals("true") || value.equals("false")) {
						overrideValue.setError(null);
						mSharedPrefsDataStore
								.setBoolean(overrideValuePrefsKey, Boolean.parseBoolean(value));

						// The toast joins the lower-cased key and the value; for example, the RMA
						// key set to true shows pref_rmatrue.
						Toast.makeText(getContext(), overrideValuePrefsKey.toLowerCase() + value, Toast
								.LENGTH_SHORT).show();
					} else {
						overrideValue.setError(getString(R.string.feature_override_error));
					}
					return true;
				}
				// Other actions return false, so the default editor handling still applies.
				return false;
			});
		} else {
			overrideValue.removeTextChangedListener(valueWatcher);
			overrideValue.setOnEditorActionListener(null);
			overrideValue.setError(null);
		}
	}

	/**
	 * Drops selections a subscriber has not requested and hides the subject, so callers can only
	 * listen.
	 */
	public Observable<String> onSelected() {
        return endpointSelected.onBackpressureDrop().asObservable();
    }

	/**
	 * Live validation only: marks the field with an error unless the text is exactly "true" or
	 * "false". Saving is left to the editor action and onOverrideFeature.
	 */
	class FeatureWatcher implements TextWatcher {
		private final EditText editText;

		public FeatureWatcher(EditText editText) {
			this.editText = editText;
		}

		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* no op */ }

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) { /* no op */ }

		@Override public void afterTextChanged(Editable s) {
			if (editText == null) return;

			String value = s.toString();

			if (value.equals("true") || value.equals("false")) {
				editText.setError(null);
			} else {
				editText.setError(getString(R.string.feature_override_error));
			}
		}
	}

}
