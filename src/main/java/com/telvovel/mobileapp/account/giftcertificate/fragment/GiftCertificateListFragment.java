/*
 * Shows the account's gift certificates in a RecyclerView and wires it to a
 * GiftCertificateViewModel. onStart prepares the list first and then subscribes, because
 * setupViewModel reads mAdapter. Certificate lists from the model fill the adapter and reveal the
 * list. A delete tap opens a confirmation dialog whose confirm calls the model. An add tap goes
 * straight to the model. The model's cleanAddedCert stream clears the adapter's added entry.
 */
package com.telvovel.mobileapp.account.giftcertificate.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.giftcertificate.adapter.GiftCertificateAdapter;
import com.telvovel.mobileapp.account.giftcertificate.view.GiftCertificateItemDecorator;
import com.telvovel.mobileapp.account.giftcertificate.viewmodel.GiftCertificateViewModel;
import com.telvovel.mobileapp.account.giftcertificate.viewmodel.GiftCertificateViewModelFactory;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;

import java.util.Collections;

import javax.inject.Inject;

public class GiftCertificateListFragment extends AccountMenuFragment {

    public static final String TAG = "GiftCertificateListFragment";

    @BindView(R.id.rv_gift_certificate_list)
    RecyclerView mRecyclerView;

    @Inject
    GiftCertificateViewModelFactory mViewModelFactory;
    private GiftCertificateAdapter mAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_gift_certificate_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This must run before setupViewModel. On the first start mAdapter is null until
        // configureRecyclerView creates it, and the subscriptions to mAdapter.onDelete() and
        // onAdd() would throw without it.
        configureRecyclerView();
        setupViewModel();
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.GiftCertificates;
    }

    private void setupViewModel() {
        // ViewModelProviders scopes the model to this fragment, so a later onStart gets the same
        // model instance rather than a fresh one.
        GiftCertificateViewModel model = ViewModelProviders.of(this, mViewModelFactory)
            .get(GiftCertificateViewModel.class);

        subscribe(model.error(), this::showError);
        subscribe(model.loading(), setLoadingVisibility);

        // Each emission replaces the whole item list. Decorations are then invalidated so their
        // offsets are recomputed for the new positions. The list stays hidden until the first
        // emission.
        subscribe(model.certificates(), certificates -> {
            mAdapter.setItems(certificates);
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });

        // Deletion waits for confirmation. The title is the HTML-formatted string filled with the
        // certificate code. The model is called only from the confirm callback.
        subscribe(mAdapter.onDelete(), certificate ->
            new ConfirmationDialog.Builder(getContext())
                .title(Html.fromHtml(getString(R.string.remove_gift_certificate, certificate.getCode())))
                .confirmTitle(R.string.delete)
                .onConfirm(() -> model.deleteGiftCertificate(certificate))
                .build()
                .show(getFragmentManager(), "ConfirmationDialog"));
        subscribe(mAdapter.onAdd(), model::addGiftCertificate);

        subscribe(model.cleanAddedCert(), mAdapter::cleanAddedCertificate);
    }

    private void configureRecyclerView() {
        // Hidden here and shown only once certificates arrive.
        mRecyclerView.setVisibility(View.INVISIBLE);
        // Every block below is guarded, so repeated onStart calls reuse the existing setup.
        // Without the guards, each restart would stack another copy of each decoration.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            // Only a phone's adapter ends in a footer; on a tablet this would move the last certificate.
            if (getProgressActivity().isPhone()) {
                mRecyclerView.addItemDecoration(new FooterItemDecoration());
            }
            mRecyclerView.addItemDecoration(new GiftCertificateItemDecorator(getContext()));
        }
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        // The list starts empty and is filled later by the certificates subscription. When a
        // banner finishes loading, the observer asks the list to redraw.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new GiftCertificateAdapter(getProgressActivity(), Collections.emptyList());
            mAdapter.onBannerLoaded().observe(this, m -> mRecyclerView.postInvalidate());
            mRecyclerView.setAdapter(mAdapter);
        }
    }

}
