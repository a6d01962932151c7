/*
 * Base error screen that, once its content view is set, fills a horizontal strip of up to eight
 * featured deals and a list of recently viewed products. It then rewrites the countdown text of
 * each visible deal once a second. setContentView creates the layout manager, subscribes to the
 * quote config flag and requests deals. The deals callback sets up the adapter and starts one
 * Timer. The Timer's ticks are posted to the UI thread, where updateTime reads visible positions
 * from the same layout manager the list uses. onDestroyView cancels the Timer so ticks stop with
 * the view.
 */
package com.app.telvovel.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.adapters.FeaturedDealsAdapter;
import com.app.telvovel.adapters.ProductsController;
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter;
import com.app.telvovel.views.RecentlyViewedProductsView;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.telvovel.mobileapp.cart.views.FeaturedDealsDecoration;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.time.TimeDiff;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Represents a base error screen
 */
public abstract class ErrorFragment extends OpProgressFragment {
    @Inject
    protected NavigationController mNavigationController;
    @Inject
    OpConfigurationRepository mConfigurationRepository;
    /**
     * Set by this class's own injector method, separately from the catalog repository that the
     * superclass injector sets.
     */
    @Inject
    OpCatalogRepository catalogRepository;
    @Inject
    OpAnalyticsRepository mAnalyticsRepository;
    @Inject
    ProductsController mProductsController;
    /**
     * The only view bound as required, so the layout must contain it; the scroll view and the
     * deals list are optional and are null-checked before use.
     */
    @BindView(R.id.recently_viewed_products)
    RecentlyViewedProductsView mRecentlyViewedProducts;

    @BindView(R.id.error_fragment_content_container)
    protected NestedScrollView scrollView;

    @BindView(R.id.view_footer)
    protected FooterView bottomView;

    @BindView(R.id.additional_text)
    protected TextView additionalTextView;

    @BindView(R.id.featured_deals_recycle_view)
    RecyclerView mFeaturedDealsRecycleView;
    /**
     * Null until the first deals result arrives, then reused on later results; the timer tick
     * skips updating while it is null.
     */
    private FeaturedDealsAdapter mFeaturedDealsAdapter;
    /**
     * Created anew on every setContentView call and shared by the deals list and updateTime, so
     * visible positions line up with the list's children.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Non-null only while countdown ticks are scheduled.
     */
    private Timer mTimer;

    @Override
    protected int getContentContainerId() {
        return R.id.fl_error_fragment_content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error;
    }

    @Override
    public void setContentView(int contentViewId) {
        super.setContentView(contentViewId);

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Fill-viewport stretches short content to the scroll view's full height.
        if (scrollView != null) {
            scrollView.setFillViewport(true);
        }

        setupRecentlyViewedItems();

        execute(catalogRepository.deals(), deals -> {
            // The result can arrive after the fragment is detached, and views and
            // getProgressActivity() are not touched then.
            if (!isAdded()) return;

            setFeaturedDealsAdapter(deals.getPromos());
            // Runs on every deals result, but startTimer returns early once a Timer exists, so
            // only one Timer ticks.
            startTimer();
        });
    }

    @SuppressWarnings("checkstyle:MagicNumber")
    private void setupRecentlyViewedItems() {
        // Each value emitted for the quote flag, defaulting to false, builds a fresh adapter with
        // that flag and replaces the one on the view.
        subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), quoteEnabled -> {
            RecentlyViewedProductsAdapter recentlyViewedProductsAdapter = new RecentlyViewedProductsAdapter(getProgressActivity(), mProductsController, quoteEnabled);
            recentlyViewedProductsAdapter.setOnItemClicked(product -> {
                // Each tap logs an analytics event, then opens the details page for the product's
                // id.
                mAnalyticsRepository.sendGoogleAnalyticsEvent("Product Page", "tapped", "Viewed");
                mNavigationController.productDetails(product.getProductId());
            });
            mRecentlyViewedProducts.setAdapter(recentlyViewedProductsAdapter);
        });
    }


    private void setFeaturedDealsAdapter(List<Promo> promos) {
        if (mFeaturedDealsRecycleView != null) {
            // Caps the strip at eight deals: 12 promos show the first 8, 3 promos show all 3, and
            // an empty list gives an empty adapter.
            int size = Math.min(8, promos.size());
            // On a later deals result for the same view the existing adapter is refreshed and
            // reattached rather than rebuilt, so the decoration and layout manager are not added a
            // second time.
            if (mFeaturedDealsAdapter != null && mFeaturedDealsRecycleView.getLayoutManager() != null) {
                mFeaturedDealsAdapter.refresh(promos.subList(0, size));
                mFeaturedDealsRecycleView.setAdapter(mFeaturedDealsAdapter);
                return;
            }
            mFeaturedDealsAdapter = new FeaturedDealsAdapter(
                    getProgressActivity(), promos.subList(0, size), mNavigationController, mPicturesManager);
            // The item decoration is added only on phones and only once per view, when the adapter
            // is created for it.
            if (getProgressActivity().isPhone()){
                mFeaturedDealsRecycleView.addItemDecoration(new FeaturedDealsDecoration(getContext()));
            }
            // updateTime() reads the visible positions from this same layout manager
            mFeaturedDealsRecycleView.setLayoutManager(mLayoutManager);
            mFeaturedDealsRecycleView.setAdapter(mFeaturedDealsAdapter);
        }
    }

    private void startTimer() {
        if (mTimer != null) {
            return;
        }

        mTimer = new Timer();
        // Zero delay and a 1000 ms fixed rate, so the first tick runs at once. TimerTask runs on
        // the Timer's own thread, so view work is posted to the UI thread, and a tick is skipped
        // when there is no activity.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (mFeaturedDealsAdapter != null) {
                            updateTime();
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views go away, and nulled so that startTimer can create a new Timer
        // when a later view loads deals.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * Child i of the list is matched to adapter position first + i: with first 3 and last 5,
     * children 0, 1 and 2 show positions 3, 4 and 5. With nothing visible, both positions are
     * RecyclerView.NO_POSITION (-1), so the loop runs once and breaks.
     */
    private void updateTime() {
        if (mFeaturedDealsRecycleView == null) return;

        int first = mLayoutManager.findFirstVisibleItemPosition();
        int last = mLayoutManager.findLastVisibleItemPosition();

        for (int i = 0; i <= (last - first); i++) {
            int position = i + first;
            if (mFeaturedDealsAdapter.getItemCount() < 0 || position < 0) break;

            Promo promo = mFeaturedDealsAdapter.getItem(position);
            View view = mFeaturedDealsRecycleView.getChildAt(i);
            if (view instanceof RelativeLayout) {
                RelativeLayout rootContainer = (RelativeLayout) view;
                // The third child of each card is read as the countdown text, which is set to
                // TimeDiff's rendering of the promo's expiration.
                TextView countDownTimer = (TextView) rootContainer.getChildAt(2);
                if (countDownTimer != null && promo != null) {
                    countDownTimer.setText(TimeDiff.showTimeDiff(promo.getExpiration()));
                }
            }
        }
    }
}
