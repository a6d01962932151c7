/*
 * Dialog for applying and removing gift certificates on the shopping cart. It shows an order
 * summary together with the certificates already applied, and a list of available certificates
 * offered by ApplyGCViewModel. A typed code is checked against a fixed pattern before it is
 * applied. Views and subscriptions are rebuilt in every onStart and cleared in onStop. On dismiss,
 * the last typed code is saved in shared preferences, and the dialog fills it back in if it
 * reopens within a day.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.cart.adapter.GiftCertificateAdapter;
import com.telvovel.mobileapp.cart.viewmodel.ApplyGCViewModel;
import com.telvovel.mobileapp.cart.viewmodel.ApplyGCViewModelFactory;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModel;
import com.telvovel.mobileapp.cart.viewmodel.ShoppingCartViewModelFactory;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;
import com.telvovel.opcart.android.base.delegate.ErrorDelegate;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

@FragmentWithArgs
public class ApplyGiftCertificateDialog extends OpDialogFragment {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long ONE_DAY_MILIS = 86400000;

    /**
     * Accepts an '@' followed by exactly 18 word characters (letters, digits or underscore), with
     * nothing before or after.
     */
    private static final String GC_REGEX = "^(@\\w{18})$";

    public static final String TAG = "ApplyGiftCertificateDialog";

    @BindView(R.id.summaryView)
    OrderSummaryView mSummaryView;

    @BindView(R.id.code)
    AwesomeEditView mGCCode;

    @BindView(R.id.certificatesView)
    RecyclerView mGiftCertificates;

    /**
     * Filled from the fragment arguments through the Parceler bundler. setShoppingCart later
     * replaces it with newer carts.
     */
    @Arg(bundler = ParcelerArgsBundler.class)
    ShoppingCart mShoppingCart;

    @Inject
    ShoppingCartViewModelFactory mShoppingCartViewModelFactory;

    @Inject
    ApplyGCViewModelFactory mApplyGCViewModelFactory;

    /**
     * The adapter is recreated in every setupViews call, so the subscriptions made on it in
     * setupViewModel must come after it.
     */
    private GiftCertificateAdapter mGiftCertificateAdapter;

    private ApplyGCViewModel mApplyGCViewModel;

    @Inject
    SharedPrefsDataStore mSharedPrefsDataStore;

    private CompositeSubscription mCompositeSubscription;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_apply_gift_certificate_layout);

        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The order matters here: setupViewModel subscribes to the adapter's apply and remove
        // events, so the adapter must already exist.
        setupViews();
        setupViewModel();
    }

    @Override
    public void onStop() {
        // Subscriptions made in onStart are ended here; onStart subscribes again on return.
        mCompositeSubscription.clear();

        super.onStop();
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view that was destroyed before onViewCreated ran. The
        // isUnsubscribed check skips a second unsubscribe.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }

        super.onDestroyView();
    }

    @Override
    public void dismiss() {
        // Remember the typed code for a day so it can be restored when the dialog reopens
        mSharedPrefsDataStore.setString("last_inputted_gift_cert", mGCCode.getText());
        mSharedPrefsDataStore.setLong("last_inputted_gift_cert_time",
                System.currentTimeMillis());

        super.dismiss();
    }

    private void setupViews() {
        mGiftCertificateAdapter = new GiftCertificateAdapter(getContext(), isPhone());
        mGiftCertificates.setAdapter(mGiftCertificateAdapter);
        mGiftCertificates.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .VERTICAL,
                false));
        mGiftCertificates.setNestedScrollingEnabled(false);
        // The summary and applied list start from the argument cart. Updates arrive later through
        // setShoppingCart.
        mSummaryView.setShoppingCart(mShoppingCart, isCustomerLoggedIn());
        mGiftCertificateAdapter.setAppliedGiftCertificates(mShoppingCart.getAppliedGiftCertificates());

        // Typing clears any error message left by the last failed validation.
        mGCCode.addTextListener(s -> mGCCode.hideError());

        restoreLastInputtedGiftCert();
    }

    private void setupViewModel() {
        // This view model is scoped to the activity, so it is shared with the activity and any
        // other fragment that asks for it. ApplyGCViewModel, by contrast, belongs to this dialog
        // alone.
        ShoppingCartViewModel mShoppingCartViewModel = ViewModelProviders.of(getActivity(), mShoppingCartViewModelFactory)
                .get(ShoppingCartViewModel.class);
        mApplyGCViewModel = ViewModelProviders.of(this, mApplyGCViewModelFactory)
                .get(ApplyGCViewModel.class);

        // All subscriptions are added to mCompositeSubscription, cleared in onStop and ended in
        // onDestroyView.
        mCompositeSubscription.add(mShoppingCartViewModel.loading()
                .subscribe(this::setActivityLoadingVisible));
        mCompositeSubscription.add(mApplyGCViewModel.loading()
                .subscribe(this::setActivityLoadingVisible));
        // The host activity has to implement ErrorDelegate, or this cast throws when the first
        // error arrives.
        mCompositeSubscription.add(mApplyGCViewModel.error()
                .subscribe(it -> ((ErrorDelegate) getActivity()).showError(it)));
        mCompositeSubscription.add(mShoppingCartViewModel.loading()
                .subscribe(setLoadingVisible));
        mCompositeSubscription.add(mApplyGCViewModel.loading()
                .subscribe(setLoadingVisible));

        // skip(1) drops the first cart the stream emits, so the display built from the argument
        // cart in setupViews is kept. Only later carts reach setShoppingCart.
        mCompositeSubscription.add(mShoppingCartViewModel.cart()
                .skip(1)
                .subscribe(this::setShoppingCart));
        mCompositeSubscription.add(mApplyGCViewModel.availableGiftCertificates()
                .subscribe(this::setGiftCertificates));

        // Tapping apply or remove on a certificate row goes to the view model, and a toast is
        // shown only from the callback that the view model runs.
        mCompositeSubscription.add(mGiftCertificateAdapter.onApplyGC().subscribe(gc -> {
            mApplyGCViewModel.applyGiftCertificate(gc, () ->
                    showToast(R.string.gift_cert_applied));
        }));
        mCompositeSubscription.add(mGiftCertificateAdapter.onRemoveGC().subscribe(gc -> {
            mApplyGCViewModel.removeGiftCertificate(gc, () ->
                    showToast(R.string.gift_cert_removed));
        }));
    }

    private void setShoppingCart(ShoppingCart shoppingCart) {
        mShoppingCart = shoppingCart;

        mSummaryView.setShoppingCart(mShoppingCart, isCustomerLoggedIn());
        mGiftCertificateAdapter.setAppliedGiftCertificates(mShoppingCart.getAppliedGiftCertificates());
    }

    private void setGiftCertificates(List<GiftCertificate> giftCertificates) {
        mGiftCertificateAdapter.setItems(giftCertificates);
        // An empty list hides the certificate list and moves focus to the code field so the user
        // can type. A non-empty list closes the keyboard instead.
        mGiftCertificates.setVisibility(giftCertificates.size() == 0 ? View.GONE : View.VISIBLE);

        if (giftCertificates.size() > 0) {
            hideKeyboard();
        } else {
            mGCCode.requestFocus();
        }
    }

    private void restoreLastInputtedGiftCert() {
        long lastInputtedGiftCertTime =
                mSharedPrefsDataStore.getLong("last_inputted_gift_cert_time");

        // If the code was saved 3,600,000 ms ago, that is below 86,400,000, so the code is
        // restored. If it was saved 90,000,000 ms ago, it is not restored.
        if (System.currentTimeMillis() - lastInputtedGiftCertTime < ONE_DAY_MILIS) {
            String lastInputtedGiftCert =
                    mSharedPrefsDataStore.getString("last_inputted_gift_cert");
            // An empty saved code leaves the field untouched.
            if (!TextUtils.isEmpty(lastInputtedGiftCert)) {
                mGCCode.setText(lastInputtedGiftCert);
            }
        }
    }

    @OnClick({R.id.close, R.id.cancel})
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.addCode)
    void add() {
        hideKeyboard();

        // A code that fails GC_REGEX never reaches the view model, and the field shows the
        // gift_cert_error message instead.
        if (mGCCode.isValid(GC_REGEX)) {
            GiftCertificate giftCertificate = new GiftCertificate(mGCCode.getText(), null);
            mApplyGCViewModel.applyGiftCertificate(giftCertificate, () -> {
                // The code is saved only after the apply callback runs. Clearing the field
                // afterwards means that a later dismiss stores an empty code, which is then not
                // restored.
                mApplyGCViewModel.saveGiftCert(giftCertificate);

                mGCCode.setText("");
                showToast(R.string.gift_cert_applied);
            });
        } else {
            mGCCode.showCustomError(getString(R.string.gift_cert_error));
        }
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }

    /** Loading of the gift certificate requests shows on the hosting activity. */
    private void setActivityLoadingVisible(boolean visible) {
        getProgressActivity().setLoadingVisible(visible);
    }
}
