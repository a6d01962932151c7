/*
 * Shows the user's promo credit history in a list that loads more rows on demand, and opens order
 * details when a row is picked. onStart first prepares the list and adapter, then obtains the view
 * model and subscribes to its error, loading, first-page, next-page and order streams. The
 * adapter's click streams feed back into the view model, the navigation controller or an info
 * dialog. The list stays invisible until the first history result arrives.
 */
package com.telvovel.mobileapp.account.promocredit.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.telvovel.mobileapp.account.promocredit.adapter.PromoCreditsHistoryAdapter;
import com.telvovel.mobileapp.account.promocredit.viewmodel.PromoCreditViewModel;
import com.telvovel.mobileapp.account.promocredit.viewmodel.PromoCreditViewModelFactory;
import com.telvovel.mobileapp.catalog.product.list.view.FooterItemDecoration;
import com.telvovel.mobileapp.internal.navigation.NavigationController;

import java.util.Collections;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class PromoCreditsHistoryFragment extends AccountMenuFragment {

    public static final String TAG = "PromoCreditsHistoryFragment";

    private PromoCreditViewModel mViewModel;

    @BindView(R.id.rv_store_credit_history)
    RecyclerView mRecyclerView;

    private PromoCreditsHistoryAdapter mAdapter;
    private InfinityListener mListener;

    @Inject
    PromoCreditViewModelFactory viewModelFactory;

    @Inject
    NavigationController mNavigationController;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_store_credit_history);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Views are set up before the view model, yet the row-click handler reads mViewModel only
        // when a row is clicked, by which time setupViewModel has assigned it. Both methods run on
        // every start, not only the first.
        setupViews();
        setupViewModel();
    }

    @Override
    public AccountSection getAccountSection() {
        return AccountSection.PromoCredit;
    }

    private void setupViews() {
        // Hidden until the first history result makes it visible again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        // The adapter survives restarts, so rows already loaded are kept.
        if (mAdapter == null) {
            mAdapter = new PromoCreditsHistoryAdapter(getProgressActivity(), Collections.emptyList());
        }
        // Each selected row asks the view model for its order, and the result arrives on the order
        // stream handled below.
        subscribe(mAdapter.onItemSelected(), item -> mViewModel.loadOrder(item.getSeOrderNumber()));
        subscribe(mAdapter.onQuestionClicked(), b -> showStoreCreditInfoDialog());
        subscribe(mAdapter.onExclusionClicked(), b -> mNavigationController.launchBrowser("https://www.retailer.example/rewards.html"));
        // A banner loaded after layout needs a redraw before it shows.
        mAdapter.onBannerLoaded().observe(this, v -> mRecyclerView.postInvalidate());
        // Only a LinearLayoutManager is ever set here, which the cast in the paging listener below
        // relies on.
        if (mRecyclerView.getLayoutManager() == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false));
        }
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private void setupViewModel() {
        mViewModel = new ViewModelProvider(this, viewModelFactory).get(PromoCreditViewModel.class);
        subscribe(mViewModel.error(), this::showError);
        subscribe(mViewModel.loading(), setLoadingVisibility);

        // The first page replaces both the adapter rows and the current credit total.
        subscribe(mViewModel.promoCreditHistory(), history -> {
            mAdapter.setItems(history.getCreditHistoryItems(), history.getCurrentCredits());

            if (!history.getCreditHistoryItems().isEmpty()) {
                // Paging uses the number of loaded rows as the offset; with 20 rows shown,
                // onLoadMore calls loadNextPage(20).
                mListener = new InfinityListener((LinearLayoutManager) mRecyclerView.getLayoutManager()) {
                    @Override
                    public void onLoadMore() {
                        mViewModel.loadNextPage(mAdapter.getItems().size());
                    }
                };

                mRecyclerView.addOnScrollListener(mListener);
            } else {
                // An empty history gets the footer decoration instead, and the count check ensures
                // it is added only once.
                if (mRecyclerView.getItemDecorationCount() == 0) {
                    mRecyclerView.addItemDecoration(new FooterItemDecoration());
                }
            }
            mRecyclerView.invalidateItemDecorations();
            mRecyclerView.setVisibility(View.VISIBLE);
        });

        // Each further page is appended. An empty page means nothing is left, so the scroll
        // listener is removed to stop further load requests.
        subscribe(mViewModel.promoCreditHistoryPage(), list -> {
            mAdapter.addItems(list);

            if (list.isEmpty()) {
                mRecyclerView.removeOnScrollListener(mListener);
            }
            mRecyclerView.invalidateItemDecorations();
        });

        // The chosen order opens its details fragment, which receives this fragment's listeners
        // and is passed to the child listener when one is set.
        subscribe(mViewModel.order(), order -> {
            final OrderDetailsFragment fragment = OrderDetailsFragmentBuilder.newOrderDetailsFragment(new WithoutOrderCustomerOrderDetailsFragmentArgs(order.getId()));
            fragment.setChildFragmentListener(getChildFragmentListener());
            fragment.setFragmentSwitchListener(getFragmentSwitchListener());
            if (getChildFragmentListener() != null) {
                getChildFragmentListener().invoke(fragment);
            }

            // Phones add the details fragment, while larger screens insert it into the account
            // container, passing true as the last argument.
            if (getProgressActivity().isPhone()) {
                addFragment(fragment, "OrderDetailsFragment");
            } else {
                insertFragment(R.id.fl_account_fragments_container, fragment, "OrderDetailsFragment", true);
            }
        });
    }

    /**
     * Turns the contact string found inside the hint text into a coloured link that opens help,
     * then shows the result in a pop-up.
     */
    private void showStoreCreditInfoDialog() {
        String hintText = getString(R.string.op_bucks_hint);
        String contactUs = getString(R.string.contact_us_lower_nbsp);
        // cuStart plus the contact string's length bounds both spans; if the contact text starts
        // at index 30 and is 10 characters long, both spans cover 30 to 40.
        int cuStart = hintText.indexOf(contactUs);

        SpannableString ss = new SpannableString(hintText);

        // With INCLUSIVE_EXCLUSIVE, text inserted at the span start joins the span but text
        // inserted at its end does not.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mNavigationController.wantHelp();
            }
        }, cuStart, cuStart + contactUs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hyper_link)), cuStart, cuStart + contactUs.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        new DialogMessage().showRegularPopUp(getProgressActivity(), ss);
    }
}
