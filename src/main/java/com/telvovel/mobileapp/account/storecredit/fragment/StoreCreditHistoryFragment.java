/*
 * Shows a customer's store credit history as a paged list inside the account menu, and opens order
 * details or a store credit help dialog from it. onStart first builds the adapter and layout
 * manager, then gets the view model and subscribes to its streams. The first history result fills
 * the adapter and either turns on scroll-driven paging or adds a footer for an empty list. Later
 * pages are appended until an empty page stops paging, and a loaded order opens its details
 * screen. Row taps go back through the view model, and question taps open the dialog.
 */
package com.telvovel.mobileapp.account.storecredit.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.opticsplanet.views.messages.DialogMessage;
import com.app.opticsplanet.views.recycleview.listener.InfinityListener;
import com.telvovel.mobileapp.account.main.fragment.AccountMenuFragment;
import com.telvovel.mobileapp.account.main.model.AccountSection;
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragment;
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentBuilder;
import com.telvovel.mobileapp.account.order.history.details.fragment.WithoutOrderCustomerOrderDetailsFragmentArgs;
import com.telvovel.mobileapp.account.storecredit.adapter.StoreCreditHistoryAdapter;
import com.telvovel.mobileapp.account.storecredit.viewmodel.StoreCreditViewModel;
import com.telvovel.mobileapp.account.storecredit.viewmodel.StoreCreditViewModelFactory;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;

import java.util.Collections;

import javax.inject.Inject;

public class StoreCreditHistoryFragment extends AccountMenuFragment {

    public static final String TAG = "StoreCreditHistoryFragment";

    @BindView(R.id.rv_store_credit_history)
    RecyclerView mRecyclerView;

    @Inject
    StoreCreditViewModelFactory viewModelFactory;

    @Inject
    NavigationController mNavigationController;

    private StoreCreditViewModel mViewModel;

    private StoreCreditHistoryAdapter mAdapter;
    /**
     * Scroll listener that asks for more pages; it is kept in a field so an empty page can detach
     * it.
     */
    private InfinityListener mListener;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_store_credit_history);
    }

    /**
     * Both setup steps run again on every start. setupViews must come first because the history
     * handler in setupViewModel uses the adapter it creates and casts the layout manager it
     * installs.
     */
    @Override
    public void onStart() {
        super.onStart();
        setupViews();
        setupViewModel();
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.StoreCredit;
    }

    private void setupViews() {
        // Stays hidden until the first history result arrives, so the empty starting adapter is
        // never shown.
        mRecyclerView.setVisibility(View.INVISIBLE);
        // The existing adapter is reused across restarts unless the list has lost it. A new
        // adapter starts empty and is filled by the history stream.
        if (mAdapter == null || mRecyclerView.getAdapter() == null) {
            mAdapter = new StoreCreditHistoryAdapter(Collections.<CreditHistoryItem>emptyList(), getProgressActivity());
            // The lambda reads mViewModel only when a row is tapped. By then setupViewModel has
            // assigned it, even though that method runs after this one.
            subscribe(mAdapter.onItemSelected(), creditHistoryItem ->
                    mViewModel.loadOrder(creditHistoryItem.getSeOrderNumber()));

            subscribe(mAdapter.onStoreCreditQuestionClicked(), click -> showStoreCreditInfoDialog());

            // Asks the list to redraw once the adapter reports that its banner has loaded.
            mAdapter.onBannerLoaded().observe(this, v -> mRecyclerView.postInvalidate());

            mRecyclerView.setAdapter(mAdapter);
        }

        // Set only once. The paging listener in setupViewModel casts this to LinearLayoutManager.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false));
        }
    }

    private void setupViewModel() {
        // For the same owner, the provider returns the same view model instance on every start, so
        // its state lasts across restarts.
        mViewModel = new ViewModelProvider(this, viewModelFactory).get(StoreCreditViewModel.class);

        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);

        subscribe(mViewModel.storeCreditHistory(), history -> {
            // The balance text and the first page replace whatever the adapter held.
            mAdapter.setItems(history.getCreditHistoryItems(), history.getCurrentCredits());
            if (!history.getCreditHistoryItems().isEmpty()) {
                // Requests the next page, offset by the number of items already shown
                mListener = new InfinityListener((LinearLayoutManager) mRecyclerView.getLayoutManager()) {
                    @Override
                    public void onLoadMore() {
                        mViewModel.loadNextPage(mAdapter.getItems().size());
                    }
                };
                mRecyclerView.addOnScrollListener(mListener);
            } else if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new FooterItemDecoration());
            }
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });

        subscribe(mViewModel.storeCreditHistoryPage(), historyItems -> {
            mAdapter.addItems(historyItems);
            // An empty page means there is no more history, so scrolling stops requesting pages.
            if (historyItems.isEmpty()) {
                mRecyclerView.removeOnScrollListener(mListener);
            }
            mRecyclerView.invalidateItemDecorations();
        });

        subscribe(mViewModel.order(), this::openOrderDetails);
    }

    private void openOrderDetails(Order order) {
        // Only the order's id is passed on to the details fragment.
        OrderDetailsFragment fragment = OrderDetailsFragmentBuilder.newOrderDetailsFragment(
                new WithoutOrderCustomerOrderDetailsFragmentArgs(order.getId())
        );
        fragment.setChildFragmentListener(getChildFragmentListener());
        fragment.setFragmentSwitchListener(getFragmentSwitchListener());
        // The child listener is optional. When it is present, it is given the new fragment before
        // the fragment is shown.
        if (getChildFragmentListener() != null) {
            getChildFragmentListener().invoke(fragment);
        }
        // Phones add the details fragment directly. Other devices insert it into the account
        // fragments container.
        if (getProgressActivity().isPhone()) {
            addFragment(fragment, "OrderDetailsFragment");
        } else {
            insertFragment(R.id.fl_account_fragments_container, fragment, "OrderDetailsFragment", true);
        }
    }

    private void showStoreCreditInfoDialog() {
        String body = getString(R.string.store_credit_info);
        String bodyHighlight = getString(R.string.contact_us_lower_nbsp);
        // The highlighted phrase must appear in the body. If it doesn't, indexOf returns -1 and
        // setSpan rejects the negative range.
        int positionStartInBody = body.indexOf(bodyHighlight);

        SpannableString spannableString = new SpannableString(body);
        // Makes the phrase tappable; a tap opens help through the navigation controller.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mNavigationController.wantHelp();
            }
        }, positionStartInBody, positionStartInBody + bodyHighlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colors the same range as a link. INCLUSIVE_EXCLUSIVE stretches both spans over text
        // inserted at the start of the phrase, but not over text inserted at its end.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hyper_link)),
                positionStartInBody, positionStartInBody + bodyHighlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        new DialogMessage().showRegularPopUp(getProgressActivity(), spannableString);
    }
}
