/*
 * Lists the saved payments as an account section. onViewCreated inflates the layout and finds the
 * list. Each onStart then prepares the list only where needed and subscribes again to the view
 * model for errors, loading and payments. The adapter's delete, preferred, edit and new events go
 * to the view model or the form, and every change ends in a reload that feeds the adapter again.
 */
package com.telvovel.mobileapp.account.payment.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.payment.adapter.PaymentMethodListAdapter;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment;
import com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragmentBuilder;
import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModel;
import com.telvovel.mobileapp.account.payment.viewmodel.PaymentMethodViewModelFactory;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.opcart.commons.legacy.models.account.Payment;

import java.util.Collections;

import javax.inject.Inject;

/**
 * The customer's saved payment methods: add, edit, delete and mark one preferred. Adding and
 * editing open the payment form; the list reloads when the form saves.
 */
public class PaymentMethodListFragment extends AccountMenuFragment {

    /**
     * Injected factory used to build the view model, which is scoped to this fragment.
     */
    @Inject PaymentMethodViewModelFactory mViewModelFactory;

    /**
     * Found in onViewCreated, so onStart and the helpers can rely on it being set.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created once and kept across onStart calls, unless the list has lost its adapter.
     */
    private PaymentMethodListAdapter mAdapter;
    private PaymentMethodViewModel mViewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set before the list is looked up in the view.
        setContentView(R.layout.fragment_payment_methods_layout);
        mRecyclerView = view.findViewById(R.id.rv_payment_methods);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: setupViewModel subscribes to mAdapter's events, so the adapter must exist
        // first.
        configureRecyclerView();
        setupViewModel();
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.PaymentMethods;
    }

    private void configureRecyclerView() {
        // Hidden until the first payment list arrives, so the empty starting adapter is never
        // shown.
        mRecyclerView.setVisibility(View.INVISIBLE);
        // onStart runs on every return to the screen; these checks keep the decoration, layout
        // manager and adapter from being added twice.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new FooterItemDecoration());
        }
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        // The new adapter starts empty and is filled only by the paymentMethods subscription.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new PaymentMethodListAdapter(getProgressActivity(), Collections.emptyList());
            mRecyclerView.setAdapter(mAdapter);
            // When the adapter reports its banner loaded, postInvalidate asks the list to redraw
            // from any thread.
            mAdapter.onBannerLoaded().observe(this, v -> mRecyclerView.postInvalidate());
        }
    }

    private void setupViewModel() {
        // ViewModelProviders returns the same instance for this fragment on every onStart, so
        // loaded data carries over.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(PaymentMethodViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);
        subscribe(mViewModel.paymentMethods(), payments -> {
            mAdapter.setItems(payments);
            // Makes the list recompute every decoration's offsets for the new items before it is
            // shown.
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });
        // Deleting asks first: deletePayment runs only when the confirmation dialog is confirmed.
        subscribe(mAdapter.onDelete(), payment ->
                new ConfirmationDialog.Builder(getContext())
                        .title(getString(R.string.account_delete_payment))
                        .confirmTitle(R.string.delete)
                        .onConfirm(() -> mViewModel.deletePayment(payment))
                        .build()
                        .show(getProgressActivity().getSupportFragmentManager(), "ConfirmationDialog"));
        // Marking a payment preferred needs no confirmation.
        subscribe(mAdapter.onPreferred(), mViewModel::markAsPreferred);
        subscribe(mAdapter.onEdit(), this::showPaymentForm);
        // The value emitted by onNew is ignored, and a null payment opens the form without one.
        subscribe(mAdapter.onNew(), b -> showPaymentForm(null));
        // Runs on every onStart, so each return to the screen fetches the list again.
        mViewModel.reload();
    }

    private void showPaymentForm(Payment payment) {
        PaymentMethodFormDialogFragmentBuilder builder = new PaymentMethodFormDialogFragmentBuilder();
        // Without a payment, the builder's payment argument stays unset.
        if (payment != null) builder.payment(payment);
        PaymentMethodFormDialogFragment dialog = builder.build();
        // Observed with this fragment as owner, so a save triggers a reload only while the
        // fragment's lifecycle is active.
        dialog.onUpdated().observe(this, saved -> mViewModel.reload());
        dialog.show(getProgressActivity().getSupportFragmentManager(), "PaymentMethodFormDialogFragment");
    }
}
