/*
 * Shows the signed-in customer's saved addresses in a grid and routes each adapter action to the
 * view model or to a dialog. Each onStart first builds or reuses the layout manager, decoration
 * and adapter, then subscribes to the view model and adapter streams and reloads. That order is
 * required because the subscriptions read mAdapter, which configureRecyclerView creates. The list
 * stays invisible until the view model delivers the first list. Add and edit open the address form
 * dialog, and the list reloads when that dialog reports an update.
 */
package com.telvovel.mobileapp.account.addressbook.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.account.addressbook.adapter.AddressBookAdapter;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment;
import com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragmentBuilder;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressBookViewModel;
import com.telvovel.mobileapp.account.addressbook.viewmodel.AddressBookViewModelFactory;
import com.telvovel.mobileapp.account.main.fragment.AccountNotVerifiedMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.mobileapp.internal.dialog.ConfirmationDialog;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.Collections;

import javax.inject.Inject;

public class AddressBookFragment extends AccountNotVerifiedMenuFragment {
    
    public static final String TAG = "AddressBookFragment";
    
    @BindView(R.id.rv_address_book)
    RecyclerView mRecyclerView;
    
    private AddressBookViewModel mViewModel;
    private GridLayoutManager mLayoutManager;
    private AddressBookAdapter mAdapter;
    @Inject
    AddressBookViewModelFactory mViewModelFactory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useBindings = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_address_book_layout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter must exist before setupViewModel subscribes to its streams, so swapping
        // these two calls would hit a null mAdapter on the first start.
        configureRecyclerView();
        setupViewModel();
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.AddressBook;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout manager is only created in onStart, so rotation just changes the column
        // count, for example from one column in portrait to two in landscape.
        mLayoutManager.setSpanCount(getSpanCount());
    }

    @Override
    protected void setupViewModel() {
        super.setupViewModel();
        // ViewModelProviders scopes the view model to this fragment, so the same instance and its
        // loaded state survive configuration changes.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory).get(AddressBookViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);
        // Decorations are invalidated because the footer decoration has to be redrawn against the
        // new item set, and the list is revealed only now because configureRecyclerView hid it.
        subscribe(mViewModel.addressBook(), list -> {
            mAdapter.setItems(list);
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });
        // A delete tap only opens a confirmation, and deleteAddress runs only from its confirm
        // callback.
        subscribe(mAdapter.onDelete(), address ->
                new ConfirmationDialog.Builder(getContext())
                        .title(getString(R.string.delete_address))
                        .confirmTitle(R.string.delete)
                        .onConfirm(() -> mViewModel.deleteAddress(address))
                        .build()
                        .show(getProgressActivity().getSupportFragmentManager(), "ConfirmationDialog"));
        subscribe(mAdapter.onPreferred(), mViewModel::markAsPreferred);
        subscribe(mAdapter.onEdit(), this::showAddressFormDialog);
        // Null means no address to prefill, so the form opens empty for a new entry.
        subscribe(mAdapter.onNew(), b -> showAddressFormDialog(null));
        // The unverified flag is set only on phones and only while the customer's email is not
        // validated, so tablets never get it.
        subscribe(onCustomerLoaded, customer -> mAdapter.setCustomerUnverified(getProgressActivity().isPhone() && !customer.isEmailValidated()));
        subscribe(mAdapter.onVerifyClicked(), b -> verifyEmailClicked());
        // Reload runs last so that all subscriptions are in place before the fetch emits.
        mViewModel.reload();
    }

    private void configureRecyclerView() {
        // Hidden on every start, and revealed again only when a list arrives.
        mRecyclerView.setVisibility(View.INVISIBLE);

        // onStart runs repeatedly, and this guard stops a second footer decoration being stacked
        // on the same view.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new FooterItemDecoration());
        }

        // The existing manager is reused unless either side has lost it, which keeps the span
        // lookup tied to the current field.
        if (mLayoutManager == null || mRecyclerView.getLayoutManager() == null) {
            mLayoutManager = new GridLayoutManager(getProgressActivity(), getSpanCount(), RecyclerView.VERTICAL, false);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                // In portrait the span count is 1, so every item is full width anyway. In
                // landscape position 0 spans 2 and the others take 1 each.
                @Override
                public int getSpanSize(int position) {
                    // first item takes the whole row
                    if (position == 0) return getSpanCount();
                    else return 1;
                }
            });
            mRecyclerView.setLayoutManager(mLayoutManager);
        }

        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new AddressBookAdapter(getProgressActivity(), Collections.emptyList());
            mRecyclerView.setAdapter(mAdapter);
            // Observed with this fragment as lifecycle owner, and a banner load only schedules a
            // redraw without rebinding items.
            mAdapter.onBannerLoaded().observe(this, v -> mRecyclerView.postInvalidate());
        }
    }

    /**
     * The orientation constant is used directly as the column count: ORIENTATION_PORTRAIT is 1 and
     * ORIENTATION_LANDSCAPE is 2.
     */
    private int getSpanCount() {
        return getResources().getConfiguration().orientation;
    }
    
    /**
     * addressToEdit is null for a new address. Each call adds a fresh onUpdated subscription that
     * reloads the whole list.
     */
    private void showAddressFormDialog(final Address addressToEdit) {
        AddressFormDialogFragment f =
                new AddressFormDialogFragmentBuilder()
                        .address(addressToEdit)
                        .build();
        subscribe(f.onUpdated(), b -> mViewModel.reload());
        f.show(getProgressActivity().getSupportFragmentManager(), "AddressFormDialogFragment");
    }
}
