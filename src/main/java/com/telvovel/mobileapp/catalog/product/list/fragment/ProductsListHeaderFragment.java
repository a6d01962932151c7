/*
 * Builds the header shown above a product list: a title with the product count, a brand image, a
 * hero banner, a paged banner carousel, three grids of popular items, categories and brands, and
 * an optional text block. onStart first creates the grids' layout managers and adapters, then
 * wires the activity-scoped ProductListViewModel, whose page details and two boolean feature
 * configs decide which sections show. The grid column count is derived from the title's measured
 * width and recomputed in onGlobalLayout, which is registered after setup and again on each
 * configuration change. Callers push banners in through setBannersList and listen for taps on the
 * title's buying-info link through onBuyingInfoClicked.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.adapters.BannerAdapter;
import com.telvovel.mobileapp.catalog.product.list.adapter.PopularBrandsAdapter;
import com.telvovel.mobileapp.catalog.product.list.adapter.PopularCategoriesAdapter;
import com.telvovel.mobileapp.catalog.product.list.adapter.PopularItemsAdapter;
import com.telvovel.mobileapp.catalog.product.list.view.OptionalBlockView;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModel;
import com.telvovel.mobileapp.catalog.product.list.viewmodel.ProductListViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingResizableImageView;
import com.telvovel.opcart.android.base.view.loadingimageview.ResizableImageView;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.PopularItems;
import com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.utility.IntKt;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ProductsListHeaderFragment extends OpProgressFragment
        implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The first argument is the page title and the second the formatted product count, joined by
     * an em dash; a title of "Shoes" with 1234 products gives "Shoes — 1,234 products".
     */
    private static final String TITLE_PATTERN = "%1$s \u2014 %2$s products";

    public static final String TAG = "ProductsListHeaderFragment";

    /**
     * Fixed to US grouping so the count always uses comma separators (1234 becomes "1,234")
     * whatever the device locale is.
     */
    private final NumberFormat mFormatter = NumberFormat.getIntegerInstance(Locale.US);
    @BindView(R.id.title) TextView titleTextView;
    @BindView(R.id.seller_image) LoadingImageView sellerImage;
    @BindView(R.id.ivHeroBanner) LoadingResizableImageView mHeroBanner;
    @BindView(R.id.rv_popular_items_list) RecyclerView mPopularItemsList;
    @BindView(R.id.rv_popular_categories_list) RecyclerView mPopularCategoriesList;
    @BindView(R.id.rv_popular_brands_list) RecyclerView mPopularBrandsList;

    // Banners
    @BindView(R.id.banners_holder) View mBannersHolderView;
    @BindView(R.id.tv_counter) TextView mBannersCounter;
    @BindView(R.id.vp_banners) ViewPager mBannersViewPager;
    @BindView(R.id.btn_next) View mNextBanner;
    @BindView(R.id.btn_previous) View mPreviousBanner;

    @BindView(R.id.tv_popular_items_title) TextView mPopularItemsTitle;
    @BindView(R.id.tv_popular_categories_title) TextView mPopularCategoriesTitle;
    @BindView(R.id.tv_popular_brands_title) TextView mPopularBrandsTitle;
    @BindView(R.id.vOptionalBlock)
    OptionalBlockView mOptionalBlock;
    @Inject NavigationController mNavigationController;
    @Inject
    OpConfigurationRepository mConfigurationRepository;

    private GridLayoutManager mPopularItemsGridLayoutManager;
    private GridLayoutManager mPopularCategoriesGridLayoutManager;
    private GridLayoutManager mPopularBrandsGridLayoutManager;
    private PopularItemsAdapter mPopularItemsAdapter;
    private PopularCategoriesAdapter mPopularCategoriesAdapter;
    private PopularBrandsAdapter mPopularBrandsAdapter;
    private BannerAdapter mAdapter;
    @Inject ProductListViewModelFactory mViewModelFactory;
    private ProductListViewModel mViewModel;
    /**
     * Both flags are written from remote configs in setupViewModel and read in onGlobalLayout;
     * when the split flag is on, the combined popular items flag is forced off, so at most one
     * style of section is enabled.
     */
    private boolean mPopularItemsEnabled;
    private boolean mSplittedPopularItemsEnabled;

    /**
     * Emits true each time the buying-info span in the title is tapped; as a PublishSubject, it
     * reaches only the subscribers present at that moment.
     */
    private final PublishSubject<Boolean> mOnReadMoreClicked = PublishSubject.create();
    private PageDetails mPageDetails;

    public ProductsListHeaderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_products_list_header);
    }

    @Override
    public void onStart() {
        super.onStart();

        // setupViews must run first, because setupViewModel calls setItems on the adapters and
        // subscribes to their onItemSelected streams, which would fail on null adapters.
        setupViews();
        setupViewModel();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Registers the global layout listener again, so span counts are recomputed once the new
        // width has been measured.
        patchGridColumnCount();

        // Re-arms a one-shot height listener only while the hero banner is shown: the first
        // reported height is copied into the layout params, then the listener detaches, so later
        // resizes stop changing the height.
        if (View.VISIBLE == mHeroBanner.getVisibility()) {
            ((ResizableImageView) mHeroBanner.getImageView()).setOnHeightChangedListener(true, newHeight -> {
                mHeroBanner.getLayoutParams().height = newHeight;

                ((ResizableImageView) mHeroBanner.getImageView()).setOnHeightChangedListener(null);

                mHeroBanner.postInvalidate();
            });
            mHeroBanner.invalidate();
        }
    }

    /**
     * Runs on every layout pass while registered, so it has to tolerate repeated calls; it
     * recomputes the column count and reapplies section visibility from the feature flags.
     */
    @Override
    public void onGlobalLayout() {
        // Column count
        int spanCount = getSpanCount();
        // The layout managers are used without null checks because setupViews creates them before
        // it first registers this listener.
        mPopularItemsGridLayoutManager.setSpanCount(spanCount);
        mPopularCategoriesGridLayoutManager.setSpanCount(spanCount);
        mPopularBrandsGridLayoutManager.setSpanCount(spanCount);

        if (mPopularCategoriesAdapter != null) {
            mPopularCategoriesAdapter.setSpanCount(spanCount);
        }
        if (mPopularBrandsAdapter != null) {
            mPopularBrandsAdapter.setSpanCount(spanCount);
        }

        if (!mPopularItemsEnabled) {
            mPopularItemsTitle.setVisibility(View.GONE);
            mPopularItemsList.setVisibility(View.GONE);
        } else {
            // When the combined flag is on, the popular items section shows only if page details
            // are loaded and their item list is non-empty; with no details yet, the current
            // visibility is left alone.
            if (null != mViewModel.getPageDetails()) {
                mPopularItemsTitle.setVisibility(mViewModel.getPageDetails().getPopularItems().isEmpty() ? View.GONE : View.VISIBLE);
                mPopularItemsList.setVisibility(mViewModel.getPageDetails().getPopularItems().isEmpty() ? View.GONE : View.VISIBLE);
            }
        }

        // With the split flag off, this hides the category and brand sections even when
        // setupPopularCategories or setupPopularBrands made them visible; with it on, those
        // methods alone decide.
        if (!mSplittedPopularItemsEnabled) {
            mPopularCategoriesTitle.setVisibility(View.GONE);
            mPopularCategoriesList.setVisibility(View.GONE);
            mPopularBrandsTitle.setVisibility(View.GONE);
            mPopularBrandsList.setVisibility(View.GONE);
        }
    }

    //region Triggers
    @OnClick(R.id.btn_next) void onNextBannerClicked() {
        // Steps one page from the position stored in the adapter, with animation; the page-change
        // listener in setBannersList stores the new position once the scroll settles.
        mBannersViewPager.setCurrentItem(mAdapter.getPosition() + 1, true);
    }

    @OnClick(R.id.btn_previous) void onPreviousBannerClicked() {
        // Mirror of onNextBannerClicked, one page back from the stored position.
        mBannersViewPager.setCurrentItem(mAdapter.getPosition() - 1, true);
    }
    //endregion

    public Observable<Boolean> onBuyingInfoClicked() {
        return mOnReadMoreClicked.asObservable();
    }

    /**
     * Arms the same one-shot height listener before loading, so the view takes the height the
     * image reports and then keeps it.
     */
    public void displayHeroBanner(@NonNull ProductListBanner banner) {
        mHeroBanner.getImageView().setAdjustViewBounds(true);
        ((ResizableImageView) mHeroBanner.getImageView()).setOnHeightChangedListener(true, newHeight -> {
            mHeroBanner.getLayoutParams().height = newHeight;

            ((ResizableImageView) mHeroBanner.getImageView()).setOnHeightChangedListener(null);

            mHeroBanner.postInvalidate();
        });
        // Phones get the mobile image and every other device gets the big image.
        String image = getProgressActivity().isPhone() ? banner.getMobileImage() : banner.getBigImage();
        mPicturesManager.loadProductsListBanner(mHeroBanner, image, drawable -> {
        });
        mHeroBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing while the fragment has no view, so it is harmless before the view is created or
     * after it is destroyed.
     */
    private void patchGridColumnCount() {
        if (getView() == null) {
            return;
        }

        // Column count
        ViewTreeObserver vto = getView().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(this);
    }

    /**
     * Each manager and adapter is created once and attached only if the list has none, so repeated
     * onStart calls reuse them, while the span count is pushed to the category and brand adapters
     * on every call.
     */
    private void setupViews() {
        if (mPopularItemsGridLayoutManager == null) {
            mPopularItemsGridLayoutManager =
                    new GridLayoutManager(getProgressActivity(), getSpanCount(), LinearLayoutManager.VERTICAL, false);
        }
        if (mPopularItemsAdapter == null) {
            mPopularItemsAdapter = new PopularItemsAdapter(getContext(), mPicturesManager);
        }
        if (mPopularItemsList.getLayoutManager() == null) {
            mPopularItemsList.setLayoutManager(mPopularItemsGridLayoutManager);
        }
        if (mPopularItemsList.getAdapter() == null) {
            mPopularItemsList.setAdapter(mPopularItemsAdapter);
        }

        if (mPopularCategoriesAdapter == null) {
            mPopularCategoriesAdapter = new PopularCategoriesAdapter(getContext(), mPicturesManager);
        }
        mPopularCategoriesAdapter.setSpanCount(getSpanCount());
        if (mPopularCategoriesGridLayoutManager == null) {
            mPopularCategoriesGridLayoutManager =
                    new GridLayoutManager(getProgressActivity(), getSpanCount(), LinearLayoutManager.VERTICAL, false);
        }
        if (mPopularCategoriesList.getLayoutManager() == null) {
            mPopularCategoriesList.setLayoutManager(mPopularCategoriesGridLayoutManager);
        }
        if (mPopularCategoriesList.getAdapter() == null) {
            mPopularCategoriesList.setAdapter(mPopularCategoriesAdapter);
        }

        if (mPopularBrandsAdapter == null) {
            mPopularBrandsAdapter = new PopularBrandsAdapter(getContext(), mPicturesManager);
        }
        mPopularBrandsAdapter.setSpanCount(getSpanCount());
        if (mPopularBrandsGridLayoutManager == null) {
            mPopularBrandsGridLayoutManager =
                    new GridLayoutManager(getProgressActivity(), getSpanCount(), LinearLayoutManager.VERTICAL, false);
        }
        if (mPopularBrandsList.getLayoutManager() == null) {
            mPopularBrandsList.setLayoutManager(mPopularBrandsGridLayoutManager);
        }
        if (mPopularBrandsList.getAdapter() == null) {
            mPopularBrandsList.setAdapter(mPopularBrandsAdapter);
        }

        patchGridColumnCount();
    }

    /**
     * Fits as many columns of row_size width as the title's measured width allows, with a floor of
     * 3. For example, 1500 px over a 300 px row gives 5, 1080 px gives 3, and an unmeasured width
     * of 0 also gives 3.
     */
    private int getSpanCount() {
        int titleWidth = titleTextView.getMeasuredWidth();
        int minSize = getResources().getDimensionPixelSize(R.dimen.popular_items_row_size);
        int spanCount = titleWidth / minSize;
        if (spanCount < 3) {
            spanCount = 3;
        }
        return spanCount;
    }

    /**
     * Returns early when the view pager isn't bound; banners must not be null, since its size is
     * read. A single banner hides both arrows, and they are not made visible again here.
     */
    public void setBannersList(List<Banner> banners) {
        if (mBannersViewPager == null) {
            return;
        }

        if (banners.size() == 1) {
            mPreviousBanner.setVisibility(View.GONE);
            mNextBanner.setVisibility(View.GONE);
        }

        // The adapter is built from the first list only; on later calls the new list is not handed
        // to the existing adapter and only drives the arrows and the counter.
        if (mAdapter == null) {
            mAdapter = new BannerAdapter(getProgressActivity(), banners, mPicturesManager);
        }

        // Resizes the holder to the height each loaded banner reports, then invalidates both views
        // so the new height is drawn.
        mAdapter.setOnHeightChangedListener(newHeight -> {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) mBannersHolderView.getLayoutParams();
            layoutParams.height = newHeight;

            mBannersHolderView.setLayoutParams(layoutParams);

            mBannersViewPager.invalidate();
            mBannersHolderView.invalidate();
        });

        subscribe(mAdapter.onItemClicked(),
                banner -> mNavigationController.navigateAddingBaseUrl(banner.getMobileLink()));

        if (mBannersViewPager.getAdapter() == null) {
            mBannersViewPager.setAdapter(mAdapter);
        }

        // Restores the position saved in the adapter without animation, so a rebuilt view opens on
        // the same banner.
        int position = mAdapter.getPosition();
        mBannersViewPager.setCurrentItem(position, false);

        mBannersCounter.setText(getString(R.string.pos_of_size, position, banners.size()));
        mBannersHolderView.setVisibility(View.VISIBLE);
        mAdapter.notifyDataSetChanged();

        // Implements wrap-around paging. onPageSelected maps the first page to getRealSize, the
        // last page (getCount() - 1) to 1, and any other page to itself; the jump waits until the
        // scroll is idle and runs without animation. For example, with getRealSize 3 and getCount
        // 5, settling on page 4 jumps to page 1 and settling on page 0 jumps to page 3.
        mBannersViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    // Minus one means no jump is pending; it is reset after each jump so one
                    // selection is applied once.
                    private int mNewPosition = -1;

                    @Override
                    public void onPageScrolled(
                            int position,
                            float positionOffset,
                            int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (position == 0) {
                            mNewPosition = mAdapter.getRealSize();
                        } else if (position == mAdapter.getCount() - 1) {
                            mNewPosition = 1;
                        } else {
                            mNewPosition = position;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // The jump is deferred until the pager is idle so it doesn't cut into the
                        // swipe animation still running.
                        if (state == ViewPager.SCROLL_STATE_IDLE) {
                            if (mNewPosition > -1) {
                                mBannersViewPager.setCurrentItem(mNewPosition, false);
                                mAdapter.setPosition(mNewPosition);
                                mBannersCounter.setText(
                                        getString(
                                                R.string.pos_of_size, mNewPosition, mAdapter.getRealSize()));
                                mNewPosition = -1;
                            }
                        }
                    }
                });
    }

    private void setupViewModel() {
        // Scoped to the activity, so this fragment shares the same view model instance with
        // anything else fetching it from that activity with this class.
        mViewModel = ViewModelProviders.of(getProgressActivity(), mViewModelFactory).get(ProductListViewModel.class);
        // Each products emission reapplies the page details; in recently viewed mode the title is
        // replaced and every banner and popular section is hidden.
        subscribe(mViewModel.products(), list->{
            setupViews(mViewModel.getPageDetails());
            if(mViewModel.isRecentlyViewed()){
                setRecentlyViewedTitle();

                mBannersHolderView.setVisibility(View.GONE);
                mPopularItemsTitle.setVisibility(View.GONE);
                mPopularItemsList.setVisibility(View.GONE);
                mPopularCategoriesTitle.setVisibility(View.GONE);
                mPopularCategoriesList.setVisibility(View.GONE);
                mPopularBrandsTitle.setVisibility(View.GONE);
                mPopularBrandsList.setVisibility(View.GONE);
                mOptionalBlock.setVisibility(View.GONE);
                mHeroBanner.setVisibility(View.GONE);
            }
        });
        // The handler gets the current page details and a map of the two boolean configs; a
        // missing map or a missing entry counts as false, and null details update only the flags.
        subscribe(mViewModel.pageDetails(), mConfigurationRepository.getBoolConfigs("feature_popular_items", "feature_popular_items_split"), (details, configsMap)->{
            // The null check comes before get(...) is unboxed as a condition, so an absent key
            // yields false rather than an exception.
            mPopularItemsEnabled = configsMap != null && configsMap.get("feature_popular_items") != null && configsMap.get("feature_popular_items");
            mSplittedPopularItemsEnabled = configsMap != null && configsMap.get("feature_popular_items_split") != null && configsMap.get("feature_popular_items_split");

            if(mSplittedPopularItemsEnabled){
                mPopularItemsEnabled = false;
            }

            if (details != null) {
                // The combined grid gets the full popular list, while the view model derives the
                // category and brand lists from that same list.
                mPopularItemsAdapter.setItems(details.getPopularItems().getItems());
                mPopularItemsTitle.setText(details.getPopularItems().getTitle());

                setupPopularCategories(details.getPopularItems().getItems());
                setupPopularBrands(details.getPopularItems().getItems());

                if (!TextUtils.isEmpty(details.getOptionalTitle()) && !TextUtils.isEmpty(details.getOptionalText())) {
                    mOptionalBlock.setOptionalInfo(details.getOptionalTitle(), details.getOptionalText(), getProgressActivity().getNavigationController());
                    mOptionalBlock.setVisibility(View.VISIBLE);
                } else {
                    mOptionalBlock.setVisibility(View.GONE);
                }
            }
        });

        // All three grids open a product list for the selected item's URL.
        subscribe(mPopularItemsAdapter.onItemSelected(), item -> mNavigationController.productList(item.getUrl()));
        subscribe(mPopularBrandsAdapter.onItemSelected(), item -> mNavigationController.productList(item.getUrl()));
        subscribe(mPopularCategoriesAdapter.onItemSelected(), item -> mNavigationController.productList(item.getUrl()));

        // Banner loading is requested last, after every subscription above is in place.
        mViewModel.loadProductsListBanners();
    }

    /**
     * The brand section shows only with at least two brands; zero or one hides it, and
     * onGlobalLayout may still hide it when the split flag is off.
     */
    private void setupPopularBrands(List<PopularItems.Item> items) {
        List<PopularItems.Item> popularBrands = mViewModel.getPopularBrands(items);
        if(popularBrands.size() > 1){
            mPopularBrandsAdapter.setItems(popularBrands);
            mPopularBrandsList.setVisibility(View.VISIBLE);
            mPopularBrandsTitle.setVisibility(View.VISIBLE);
        }else {
            mPopularBrandsList.setVisibility(View.GONE);
            mPopularBrandsTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as brands: at least two categories are needed to show the section.
     */
    private void setupPopularCategories(List<PopularItems.Item> items) {
        List<PopularItems.Item> popularCategories = mViewModel.getPopularCategories(items);
        if(popularCategories.size() > 1) {
            mPopularCategoriesAdapter.setItems(popularCategories);
            mPopularCategoriesList.setVisibility(View.VISIBLE);
            mPopularCategoriesTitle.setVisibility(View.VISIBLE);
        } else {
            mPopularCategoriesList.setVisibility(View.GONE);
            mPopularCategoriesTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the details for setTitle, which reads mPageDetails; null details or an empty brand
     * image hide the seller image.
     */
    private void setupViews(PageDetails pageDetails) {
        mPageDetails = pageDetails;

        if (pageDetails != null) {
            setTitle();
            loadSiteWideBanner(pageDetails.getUrl());
            if (!TextUtils.isEmpty(pageDetails.getBrandImage())) {
                mPicturesManager.loadBrandImage(sellerImage, pageDetails.getBrandImage());
            } else {
                sellerImage.setVisibility(View.GONE);
            }
        } else {
            sellerImage.setVisibility(View.GONE);
        }
    }

    //region Titles customize
    private void setTitle() {
        // Colors the whole string with the secondary text color, then the plain text of the page
        // title in black, and appends a clickable buying-info link only when the page has a
        // description.
        boolean hasDescription = !TextUtils.isEmpty(mPageDetails.getDescription());
        Spanned spanned = DeprecationManager.fromHtml(mPageDetails.getPageTitle());
        // %s formats the Spanned through toString, so HTML markup in the page title is lost and
        // only its plain text stays; a title of "Shoes" with 1234 products gives "Shoes — 1,234
        // products".
        String pageTitle = String.format(TITLE_PATTERN,
                spanned,
                mFormatter.format(mViewModel.getTotalProducts()));
        if (hasDescription) {
            pageTitle += " " + getString(R.string.buying_info);
        }

        SpannableString title = new SpannableString(pageTitle);
        SpanUtil.colorize(title, pageTitle, ContextCompat.getColor(requireContext(), R.color.third_text_color));
        SpanUtil.colorize(title, spanned.toString(), ContextCompat.getColor(requireContext(), R.color.black));
        if (hasDescription) {
            SpanUtil.setClickableSpan(title,
                    getString(R.string.buying_info),
                    requireContext(),
                    () -> mOnReadMoreClicked.onNext(true));
            // Without LinkMovementMethod, the TextView doesn't send touches to the ClickableSpan,
            // so the buying-info link would not respond.
            titleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        titleTextView.setText(title);
    }

    /**
     * The secondary color spans from the end of the recently viewed label to the end of the
     * string, so the label keeps the default color and the count suffix is tinted.
     */
    private void setRecentlyViewedTitle() {
        String recentlyViewed = getString(R.string.recently_viewed);
        String pageTitle = String.format(TITLE_PATTERN,
                recentlyViewed,
                mFormatter.format(mViewModel.getTotalProducts()));
        SpannableString title = new SpannableString(pageTitle);

        title.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.third_text_color)),
                recentlyViewed.length(),
                pageTitle.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        titleTextView.setText(title);

        // With zero products, the bottom padding is replaced by IntKt.getPx(20) and the other
        // three paddings are kept.
        if(mViewModel.getTotalProducts() == 0){
            titleTextView.setPadding(titleTextView.getPaddingStart(), titleTextView.getPaddingTop(), titleTextView.getPaddingEnd(), IntKt.getPx(20));
        }
    }
    //endregion
}
