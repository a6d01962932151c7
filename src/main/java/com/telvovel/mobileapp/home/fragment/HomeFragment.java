/*
 * Builds and drives a shop home screen inside a scroll view with pull-to-refresh: a looping banner
 * carousel, horizontal lists of top deals, featured deals, categories, brands, departments and
 * dynamically built product blocks, plus an email subscription form and social and help links.
 * Each time the fragment starts, it binds to an activity-scoped HomeViewModel and subscribes to
 * its streams; each emission builds a new adapter, and the adapter's selection stream is wired to
 * the NavigationController or back into the view model. A one-second Timer, started in onStart and
 * cancelled in onStop, refreshes the countdown text on the visible featured-deal cards. The
 * carousel's page listener and the refresh listener share the mRefreshEnabled flag, so pulling to
 * refresh is ignored while a banner is being swiped.
 */
package com.telvovel.mobileapp.home.fragment;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.app.telvovel.R;
import com.app.telvovel.adapters.BannerAdapter;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.app.opticsplanet.views.messages.DialogMessage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog;
import com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder;
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity;
import com.telvovel.mobileapp.home.adapter.HomeBrandsAdapter;
import com.telvovel.mobileapp.home.adapter.HomeCategoriesAdapter;
import com.telvovel.mobileapp.home.adapter.HomeDepartmentsAdapter;
import com.telvovel.mobileapp.home.adapter.HomeFeaturedDealsAdapter;
import com.telvovel.mobileapp.home.adapter.HomeProductsAdapter;
import com.telvovel.mobileapp.home.adapter.TopDealsAdapter;
import com.telvovel.mobileapp.home.view.FriendlySwipeRefreshLayout;
import com.telvovel.mobileapp.home.view.InfinitePageIndicator;
import com.telvovel.mobileapp.home.viewmodel.HomeViewModel;
import com.telvovel.mobileapp.home.viewmodel.HomeViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle;
import com.telvovel.mobileapp.internal.view.decoration.FrameItemDecorator;
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.android.base.adapter.BaseAdapter;
import com.telvovel.opcart.android.base.core.Referable;
import com.telvovel.opcart.android.base.view.friendly.FriendlyScrollView;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Promo;
import com.telvovel.opcart.commons.legacy.models.deals.TopDeal;
import com.telvovel.opcart.commons.legacy.models.product.HomeModel;
import com.telvovel.opcart.commons.legacy.time.TimeDiff;
import com.telvovel.opcart.commons.utility.StaticRemoteConfig;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Fragment which shows the home page information.
 */
@Deprecated
public class HomeFragment extends OpProgressFragment implements Referable {
    /**
     * Tag string for this fragment, exposed publicly so other classes can refer to it.
     */
    public static final String TAG = "HomeFragment";

    @Inject
    NavigationController mNavigationController;
    @Inject
    HomeViewModelFactory mViewModelFactory;
    @Inject
    OpConfigurationRepository mConfigurationRepository;

    @BindView(R.id.home_banner_carousel)
    ViewPager mBannerCarousel;
    @BindView(R.id.indicator)
    InfinitePageIndicator mTitleIndicator;
    @BindView(R.id.deals_list)
    HorizontalRecyclerViewWithTitle mDealsRecycleView;
    @BindView(R.id.categories_list)
    HorizontalRecyclerViewWithTitle mCategoriesList;
    @BindView(R.id.brands_list)
    HorizontalRecyclerViewWithTitle mBrandsList;
    @BindView(R.id.rv_home_departments)
    RecyclerView mDepartmentsList;
    @BindView(R.id.swipe_refresh_layout)
    FriendlySwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.home_fragment_layout_container)
    FriendlyScrollView mScrollView;
    @BindView(R.id.featured_deals_list)
    HorizontalRecyclerViewWithTitle mFeaturedDealsList;
    @BindView(R.id.ll_blocks_container)
    LinearLayout mBlocksContainer;
    @BindView(R.id.view_footer)
    FooterView mBottomView;
    @BindView(R.id.banner_holder)
    View mBannerHolder;
    @BindView(R.id.subscribeContainer)
    View mSubscribeContainer;
    @BindView(R.id.subscribe_email)
    TextField mSubscribeEmail;
    @BindView(R.id.subscribe_title)
    TextView mSubscribeTitle;
    @BindView(R.id.subscribe_subtitle)
    TextView mSubscribeSubtitle;

    /**
     * Replaced by a new adapter on every top-deals emission in setDealsAdapter.
     */
    private TopDealsAdapter mTopDealsAdapter;
    /**
     * Null until the first non-empty banner list arrives; setBanners uses that null state to
     * decide whether the indicator and page listener still need to be attached.
     */
    private BannerAdapter mBannersAdapter;

    /**
     * Assigned in setupViewModel during onStart, so click handlers and the refresh listener that
     * dereference it rely on the fragment having started.
     */
    private HomeViewModel mViewModel;

    /**
     * Background timer for the deal countdowns; set to null by stopTimer so the next startTimer
     * creates a fresh one.
     */
    private Timer mTimer;
    /**
     * Becomes true only when the first timer tick runs, and false again in stopTimer.
     */
    private boolean mIsTimerRunning;
    /**
     * Written by the carousel's page listener, which sets it true only when the pager is idle;
     * read by the pull-to-refresh listener.
     */
    private boolean mRefreshEnabled = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout is set here, before setupViews, because setupViews reads the bound views
        // straight away.
        setContentView(R.layout.fragment_home);
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the view model is looked up and all of its streams are
        // subscribed again after each stop and restart.
        setupViewModel();
        loadSiteWideBanner(null);
        startTimer();
    }

    @Override
    public void onStop() {
        // The timer is cancelled before super.onStop so no further ticks post UI updates once the
        // fragment is stopped.
        stopTimer();
        super.onStop();
    }

    @Override
    public String getReferralUrl() {
        // Evaluates to "HomeFragment"; the same value is passed as the referral in onContactUs.
        return getClass().getSimpleName();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The banner pages are redrawn for the new configuration, but only once a banner list has
        // arrived.
        if (mBannersAdapter != null) {
            mBannersAdapter.notifyDataSetChanged();
        }
    }

    @Optional
    @OnClick(R.id.show_deals)
    void goToDeals() {
        mNavigationController.deals();
    }

    @Optional
    @OnClick(R.id.show_categories)
    void goToCategories() {
        mNavigationController.categories();
    }

    @Optional
    @OnClick(R.id.show_brands)
    void goToBrands() {
        mNavigationController.brands();
    }

    @Optional
    @OnClick({R.id.email_subscribe_button, R.id.subscription_bonus_description})
    void onSubscribeClicked() {
        // The field is an @Optional binding and may be absent from the layout; nothing is sent
        // unless it exists, passes its own validation and returns non-null text.
        if (mSubscribeEmail == null || !mSubscribeEmail.validate() || mSubscribeEmail.getText() == null) {
            return;
        }

        mViewModel.subscribeEmail(mSubscribeEmail.getText().toString(), isCustomerLoggedIn(), response -> {
            // The server's response string selects the message: "added", "modify" and
            // "unconfirmed" each show a different success dialog, and any other value shows no
            // dialog.
            switch (response.getResponse()) {
                case "added":
                    new DialogMessage().showSuccess(getProgressActivity(), getString(R.string.email_sub_suc_text));
                    break;
                case "modify":
                    new DialogMessage().showSuccess(getProgressActivity(), getString(R.string.email_modify_text));
                    break;
                case "unconfirmed":
                    new DialogMessage().showSuccess(getProgressActivity(), getString(R.string.email_unconfirmed));
                    break;
                default:
                    break;
            }
            // Runs after the switch for every response, including unrecognised ones, so the
            // keyboard is always hidden once a reply arrives.
            getProgressActivity().getKeyboardManager().hideKeyboard();
        });
    }

    @Optional
    @OnClick(R.id.subscription_like_button)
    void onFacebook() {
        mNavigationController.facebookPage();
    }

    @Optional
    @OnClick(R.id.subscription_youtube_button)
    void onYoutube() {
        mNavigationController.youTubePage();
    }

    @Optional
    @OnClick(R.id.subscription_tweet_button)
    void onTwitter() {
        mNavigationController.twitterPage();
    }

    @Optional
    @OnClick(R.id.contact_us)
    void onContactUs() {
        // The help dialog receives this fragment's referral string and a "contact us" title, and
        // is shown under the dialog's own TAG.
        new WantHelpPlacingOrderDialogBuilder()
                .referralUrl(getReferralUrl())
                .title(getString(R.string.contact_us)).build()
                .show(getProgressActivity().getSupportFragmentManager(), WantHelpPlacingOrderDialog.TAG);
    }

    @Optional
    @OnClick(R.id.why_buy_from_us)
    void onWhyBuyFromUs() {
        mNavigationController.launchBrowser("https://www.store.example/why-buy-from-us.html");
    }

    private void setupViews() {
        // The refresh spinner is cleared straight away on every pull, so this layout never stays
        // in its refreshing state; loading progress is shown through the view model's loading
        // stream instead. While a banner swipe is in progress mRefreshEnabled is false and the
        // pull reloads nothing.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (mRefreshEnabled) {
                mViewModel.reloadData();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });

        // Nested scrolling is turned off on the outer scroll view and on each inner list, so the
        // inner lists do not take part in nested scrolling alongside the page.
        mScrollView.setNestedScrollingEnabled(false);

        if (mDealsRecycleView != null) {
            mDealsRecycleView.setNestedScrollingEnabled(false);
            // The decoration is added only when none is present, so running this setup again on
            // the same views does not stack spacing.
            if (mDealsRecycleView.getItemDecorationCount() == 0) {
                mDealsRecycleView.addItemDecoration(OpGridItemDecoration.defaultInstance(getContext()));
            }
            mDealsRecycleView.setHasFixedSize(true);
            mDealsRecycleView.setMarginStartEnd(getResources().getDimensionPixelSize(R.dimen.default_margin));
            mDealsRecycleView.removeRecyclerViewPadding();
        }

        if (mCategoriesList != null) {
            mCategoriesList.setNestedScrollingEnabled(false);
            if (mCategoriesList.getItemDecorationCount() == 0) {
                mCategoriesList.addItemDecoration(OpGridItemDecoration.defaultInstance(getProgressActivity()));
            }
            mCategoriesList.setHasFixedSize(true);
            mCategoriesList.setMarginStartEnd(getResources().getDimensionPixelSize(R.dimen.default_margin));
            mCategoriesList.removeRecyclerViewPadding();
        }

        if (mBrandsList != null) {
            mBrandsList.setNestedScrollingEnabled(false);
            if (mBrandsList.getItemDecorationCount() == 0) {
                mBrandsList.addItemDecoration(OpGridItemDecoration.defaultInstance(getProgressActivity()));
            }
            mBrandsList.setHasFixedSize(true);
            mBrandsList.setMarginStartEnd(getResources().getDimensionPixelSize(R.dimen.default_margin));
            mBrandsList.removeRecyclerViewPadding();
        }

        if (mDepartmentsList != null) {
            mDepartmentsList.setNestedScrollingEnabled(false);

            // The departments list scrolls vertically; a layout manager is set only when the
            // layout has not supplied one.
            if (mDepartmentsList.getLayoutManager() == null) {
                mDepartmentsList.setLayoutManager(new LinearLayoutManager(getProgressActivity(), LinearLayoutManager.VERTICAL, false));
            }
            if (mDepartmentsList.getItemDecorationCount() == 0) {
                mDepartmentsList.addItemDecoration(OpGridItemDecoration.defaultInstance(getProgressActivity()));
            }
        }

        // Unlike the lists above, the featured deals view is used without a null check, so the
        // layout must always contain it.
        mFeaturedDealsList.setNestedScrollingEnabled(false);
        mFeaturedDealsList.setHasFixedSize(true);
        if (mFeaturedDealsList.getItemDecorationCount() == 0) {
            mFeaturedDealsList.addItemDecoration(FrameItemDecorator.defaultInstance(getProgressActivity()));
        }
        // On phones the margin is applied to both sides; on other devices the two-argument form
        // gets a start value of zero and the default margin as the end value.
        if (getProgressActivity().isPhone()) {
            mFeaturedDealsList.setMarginStartEnd(getResources().getDimensionPixelSize(R.dimen.default_margin));
        } else {
            mFeaturedDealsList.setMarginStartEnd(0, getResources().getDimensionPixelSize(R.dimen.default_margin));
        }

        // The titles are set here with whatever bonus value is available now and are set again
        // when remote configs finish loading.
        setupSubscriptionTitles();
    }

    private void setupViewModel() {
        // The view model is scoped to the activity, so the same instance is shared with other
        // fragments of that activity and outlives configuration changes.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(HomeViewModel.class);
        subscribe(mViewModel.error(), getProgressActivity()::showError);
        subscribe(mViewModel.loading(), getProgressActivity()::setLoadingVisible);
        subscribe(mViewModel.banners(), this::setBanners);

        // A brand tap is not navigated to directly; it is handed to the view model to shorten, and
        // the result comes back through the routing stream.
        subscribe(mViewModel.homeBrands(), brands -> {
            if (mBrandsList != null) {
                HomeBrandsAdapter brandsAdapter = new HomeBrandsAdapter(getProgressActivity(), brands, mPicturesManager);
                subscribe(brandsAdapter.onItemSelected(), mViewModel::shortenHomeBrandUrl);
                mBrandsList.setAdapter(brandsAdapter);
                // The "view all" count is taken from the full brands stream, not from the home
                // brands shown in this list.
                subscribe(mViewModel.brands(),
                        list -> mBrandsList.setViewAllVisibility(true, list.size(), mNavigationController::brands));
            }
        });

        subscribe(mViewModel.departments(), departments -> {
            if (mDepartmentsList != null) {
                final HomeDepartmentsAdapter departmentAdapter = new HomeDepartmentsAdapter(getProgressActivity(), departments);
                // Footer items are matched case-insensitively; only "categories" and "brands"
                // navigate, and any other value is ignored.
                subscribe(departmentAdapter.onItemSelected(), department -> mNavigationController.productList(department.getUrl()));
                subscribe(departmentAdapter.onFooterItem(), footerItem -> {
                    if ("categories".equalsIgnoreCase(footerItem)) {
                        mNavigationController.categories();
                    } else if ("brands".equalsIgnoreCase(footerItem)) {
                        mNavigationController.brands();
                    }
                });
                mDepartmentsList.setAdapter(departmentAdapter);
            }
        });

        subscribe(mViewModel.homeEvents(), homeModel -> {
            // The emission may arrive after the fragment has lost its context, and the block views
            // below cannot be built without one.
            if (getContext() == null) {
                return;
            }

            // Old blocks are removed before rebuilding so a reload does not append duplicates.
            mBlocksContainer.removeAllViews();

            // The blocks are built only when the quote-feature flag is resolved, defaulting to
            // false, and the flag is passed to each product adapter.
            subscribe(mConfigurationRepository.getBoolConfig("feature_request_quote", false), featureQuote -> {
                for (HomeModel.ProductBlock block : homeModel.getBlocks()) {
                    final HomeProductsAdapter adapter = new HomeProductsAdapter(getContext(), block.getProducts(), mPicturesManager, featureQuote);
                    final HorizontalRecyclerViewWithTitle blockView = new HorizontalRecyclerViewWithTitle(getContext());

                    blockView.setNestedScrollingEnabled(false);
                    blockView.setHasFixedSize(true);
                    blockView.addItemDecoration(FrameItemDecorator.defaultInstance(getContext()));
                    blockView.setAdapter(block.getTitle(), adapter);
                    // "View all" is shown only for blocks that carry a URL, and it opens that
                    // block's product list.
                    blockView.setViewAllVisibility(block.hasUrl(), 0, () -> mNavigationController.productList(block.getUrl()));
                    if (getProgressActivity().isPhone()) {
                        blockView.setMarginStartEnd(getResources().getDimensionPixelSize(R.dimen.default_margin));
                    } else {
                        blockView.setMarginStartEnd(0, getResources().getDimensionPixelSize(R.dimen.default_margin));
                    }
                    blockView.removeRecyclerViewPadding();

                    // The third argument is true for every product opened from a home block.
                    subscribe(adapter.onItemSelected(), product -> mNavigationController.productDetails(product.getUrl(), null, true));

                    mBlocksContainer.addView(blockView);
                }
            });

            if (mCategoriesList != null) {
                final HomeCategoriesAdapter adapter = new HomeCategoriesAdapter(getProgressActivity(), homeModel.getPopularCategories(), mPicturesManager);
                // A category tap goes through the view model to be shortened, as with brands, and
                // returns through routing.
                subscribe(adapter.onItemSelected(), category -> mViewModel.shortenCategoryUrl(category));
                mCategoriesList.setAdapter(adapter);
                mCategoriesList.setViewAllVisibility(true, 0, mNavigationController::categories);
            }
        });

        subscribe(mViewModel.deals(), deals -> {
                    // For example, 12 promos give counter 8 and the first 8 are shown; 5 promos
                    // give counter 5 and all are shown. subList returns a view over the original
                    // list, not a copy.
                    int counter = Math.min(deals.getPromos().size(), 8); //get max 8 deals
                    List<Promo> promos = deals.getPromos().subList(0, counter);

                    final HomeFeaturedDealsAdapter adapter = new HomeFeaturedDealsAdapter(getProgressActivity(), promos, mPicturesManager);
                    subscribe(adapter.onItemSelected(), mNavigationController::productList);
                    mFeaturedDealsList.setAdapter(adapter);
                    mFeaturedDealsList.setViewAllVisibility(true, 0, mNavigationController::deals);
                }
        );
        // Navigation requests produced by the shortening calls above arrive here as a pair and are
        // passed on as its first and second values.
        subscribe(mViewModel.routing(), pair -> mNavigationController.navigateByRoutingDetectPageType(pair.first, pair.second));
        subscribe(mViewModel.topDealsList(), this::setDealsAdapter);
        subscribe(mViewModel.customerLoggedIn(), this::changeToLogInOut);
        // The emitted value is ignored; any emission re-reads the subscribers bonus.
        subscribe(mViewModel.remoteConfigsLoaded(), loaded -> setupSubscriptionTitles());
    }

    private void setDealsAdapter(List<TopDeal> deals) {
        if (mDealsRecycleView != null) {
            mTopDealsAdapter = new TopDealsAdapter(getProgressActivity(), deals);
            mDealsRecycleView.setAdapter(mTopDealsAdapter);
            mDealsRecycleView.setViewAllVisibility(true, 0, mNavigationController::deals);

            // A new adapter is created for every topDealsList emission, and its item-selected
            // subscription is added once, for that adapter.
            subscribe(mTopDealsAdapter.onItemSelected(), (deal) -> {
                // A deal counts as filterable when its type appears in DealType.filterableTypes,
                // found by identity comparison.
                boolean isFilteredDeals = false;
                for (DealType dealType : DealType.filterableTypes) {
                    if (dealType == deal.getDealType()) {
                        isFilteredDeals = true;
                        break;
                    }
                }
                boolean isUmbrella = deal.getDealType().isDealsCollection();

                // Every tap logs a Firebase "promo_view" event with the deal URL and whether its
                // type is a deals collection, before any navigation.
                Bundle params = new Bundle();
                params.putString("promo_viewed", deal.getUrl());
                params.putString("is_umbrella", String.valueOf(isUmbrella));
                FirebaseAnalytics.getInstance(getProgressActivity()).logEvent("promo_view", params);
                // Filterable types open the deals screen for that type; any other deal opens its
                // URL as a product list.
                if (isFilteredDeals) {
                    mNavigationController.dealsByType(deal.getDealType());
                } else {
                    mNavigationController.productList(deal.getUrl(), ProductsListActivity.PageType.PRODUCT_LIST, true);
                }
            });
        }
    }

    private void setBanners(List<Banner> banners) {
        if (mBannerCarousel == null) {
            return;
        }

        // A null or empty list is ignored, so any banners already shown stay on screen.
        if (banners == null || banners.isEmpty()) {
            return;
        }

        // The indicator binding and the page listener are created only once. Later banner lists
        // replace the adapter with a new one that has its own click subscription.
        if (mBannersAdapter == null) {
            mBannersAdapter = new BannerAdapter(getActivity(), banners, mPicturesManager);
            subscribe(mBannersAdapter.onItemClicked(),
                    (banner) -> mNavigationController.navigateAddingBaseUrl(banner.getMobileLink()));
            mBannerCarousel.setAdapter(mBannersAdapter);
            // The pager starts at the adapter's stored position without animating, which for a
            // looping adapter need not be page 0.
            mBannerCarousel.setCurrentItem(mBannersAdapter.getPosition(), false);
            mBannersAdapter.notifyDataSetChanged();
            mTitleIndicator.setViewPager(mBannerCarousel);

            mBannerCarousel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                // Holds the page to jump to once scrolling stops; -1 means no jump is pending.
                private int mNewPosition = -1;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The two edge pages wrap around. For example, with getRealSize() returning 3
                    // and getCount() returning 5, landing on page 0 queues a jump to 3, landing on
                    // page 4 queues a jump to 1, and pages 1 to 3 are kept as they are.
                    if (position == 0) {
                        mNewPosition = mBannersAdapter.getRealSize();
                    } else if (position == mBannersAdapter.getCount() - 1) {
                        mNewPosition = 1;
                    } else {
                        mNewPosition = position;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any dragging or settling state disables pull-to-refresh, so a sideways
                    // banner swipe is not taken as a refresh; the queued jump is applied only when
                    // the pager returns to idle.
                    mRefreshEnabled = state == ViewPager.SCROLL_STATE_IDLE;
                    if (!mRefreshEnabled || mNewPosition <= -1) {
                        return;
                    }

                    // The jump is made without animation so the wrap is not seen, the adapter's
                    // stored position is updated to match, and the indicator is given the position
                    // mapped by getActualPosition. Resetting to -1 keeps later idle callbacks from
                    // repeating the jump.
                    mBannerCarousel.setCurrentItem(mNewPosition, false);
                    mBannersAdapter.setPosition(mNewPosition);
                    mTitleIndicator.setCurrentItem(mBannersAdapter.getActualPosition(mNewPosition));
                    mNewPosition = -1;
                }
            });

        } else {
            // The new adapter reuses the existing indicator binding and page listener, whose
            // callbacks read the mBannersAdapter field and so act on this replacement.
            mBannersAdapter = new BannerAdapter(getActivity(), banners, mPicturesManager);
            subscribe(mBannersAdapter.onItemClicked(), (banner) -> mNavigationController.navigateAddingBaseUrl(banner.getMobileLink()));
            mBannerCarousel.setAdapter(mBannersAdapter);
            mBannerCarousel.setCurrentItem(mBannersAdapter.getPosition(), false);
            mBannersAdapter.notifyDataSetChanged();
            // Both the pager and its holder are invalidated to force a redraw after the adapter
            // swap.
            mBannerCarousel.invalidate();
            mBannerHolder.invalidate();
        }
    }

    private void updateTime() {
        // Updates are skipped when the list is off screen or scrolling, so each tick costs little
        // when the deals are not being looked at.
        if (mFeaturedDealsList == null || !isFeaturedDealsListVisible() || mFeaturedDealsList.isScrolling()) {
            return;
        }

        // The cast assumes the adapter set on the featured list is a BaseAdapter of Promo, as
        // HomeFeaturedDealsAdapter is used in setupViewModel.
        BaseAdapter<Promo, ?> baseAdapter = (BaseAdapter<Promo, ?>) mFeaturedDealsList.getAdapter();
        if (baseAdapter == null || baseAdapter.getItemCount() == 0) {
            return;
        }

        // Adapter positions are walked from first to last visible while the child index i starts
        // at zero. For example, first 2 and last 4 give offset 2, so positions 2, 3 and 4 are
        // paired with children 0, 1 and 2.
        int firstVisiblePosition = mFeaturedDealsList.getFirstVisiblePosition();
        int lastVisiblePosition = mFeaturedDealsList.getLastVisiblePosition();

        int offset = lastVisiblePosition - firstVisiblePosition;
        for (int i = 0; i <= offset; i++) {
            int iterator = firstVisiblePosition + i;
            if (baseAdapter.getItemCount() < 0 || iterator < 0) {
                return;
            }
            Promo promo = baseAdapter.get(iterator);
            View childAtPosition = mFeaturedDealsList.getListChildAt(i);
            if (childAtPosition instanceof RelativeLayout) {
                RelativeLayout parent = (RelativeLayout) childAtPosition;
                // The countdown text is taken to be the third child of a card's RelativeLayout;
                // children of any other type are left unchanged.
                TextView dateView = (TextView) parent.getChildAt(2);
                if (dateView != null && promo != null) {
                    // The text is recomputed from the promo's expiration on every tick, which
                    // produces the one-second countdown.
                    dateView.setText(TimeDiff.showTimeDiff(promo.getExpiration()));
                }
            }
        }
    }

    private boolean isFeaturedDealsListVisible() {
        Rect scrollBounds = new Rect();
        mScrollView.getHitRect(scrollBounds);
        // True when any part of the featured deals list is visible on screen; getLocalVisibleRect
        // fills in the rect it is given.
        return mFeaturedDealsList.getLocalVisibleRect(scrollBounds);
    }

    private void startTimer() {
        // A new timer is not created while one exists and has already ticked; the flag is set only
        // inside the first run.
        if (mTimer != null && mIsTimerRunning) {
            return;
        }
        mTimer = new Timer();
        // First tick fires immediately, then every 1000 ms at a fixed rate on the Timer's
        // background thread, which is why the view work is posted to the UI thread.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (!mIsTimerRunning) {
                    mIsTimerRunning = true;
                }
                getProgressActivity().runOnUiThread(() -> updateTime());
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        if (mTimer == null) {
            return;
        }
        // Cancelling stops future ticks, and clearing the field lets the next onStart create a new
        // timer, since a cancelled Timer cannot be scheduled again.
        mTimer.cancel();
        mIsTimerRunning = false;
        mTimer = null;
    }

    private void changeToLogInOut(Boolean loggedIn) {
        if (mSubscribeContainer != null) {
            // The subscription form is hidden for logged-in customers and shown otherwise; GONE
            // also removes its space from the layout.
            mSubscribeContainer.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        }
    }

    private void setupSubscriptionTitles() {
        if (mSubscribeTitle != null) {
            // The subscribers bonus from remote config is formatted into the title string, so
            // calling this again after configs load shows the updated value.
            mSubscribeTitle.setText(getString(R.string.subscription_title_text, StaticRemoteConfig.getSubscribersBonus()));
        }
        if (mSubscribeSubtitle != null) {
            mSubscribeSubtitle.setText(R.string.subscription_details_text);
        }
        if (mBottomView != null) {
            // The footer refreshes its own sub-header at the same points as the subscription
            // titles.
            mBottomView.updateSubHeader();
        }
    }
}
