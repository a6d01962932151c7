/*
 * Wires the product list screen into Dagger. ProductsListActivity becomes the activity-qualified
 * Context, the Q&A repository interface is mapped to its implementation, and a ProductsController
 * is built from that Context. Each @ContributesAndroidInjector method asks Dagger for a child
 * injector for one fragment or dialog type. That lets these screens receive @Inject fields,
 * including the bindings declared here. One such entry is written out as a module with a
 * subcomponent and a class-keyed map binding in ProductListModule_BindVariantTabletFragment.
 */
package com.telvovel.mobileapp.catalog.product.list.di;

import android.content.Context;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.GiftCertificateDetailsDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialog;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductAddedToCartFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductBundleFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductErrorFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductInfoFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductMultipleVariantsFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductSelectedVariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.ProductSingleVariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.description.ProductDescriptionFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.DeepGalleryFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.GalleryViewPagerFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.ProductDetailedGalleryFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAEmptyListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.review.ProductReviewFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantTabletFragment;
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity;
import com.telvovel.mobileapp.catalog.product.list.dialog.FacetsDialog;
import com.telvovel.mobileapp.catalog.product.list.fragment.FacetsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.NoProductsFragmentKt;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductListBannersFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListBannerHeaderFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListCouponsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListDetailsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.ProductsListHeaderFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.SearchResultsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.SearchResultsHeaderFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.BrandsFacetFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.CategoriesFacetFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.DealsFacetFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.PriceFacetsFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.RatingFacetFragment;
import com.telvovel.mobileapp.catalog.product.list.fragment.facets.SpecificationFacetFragment;
import com.telvovel.mobileapp.internal.di.modules.ActivityModule;
import com.telvovel.opcart.android.base.di.qualifier.ActivityContext;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.data.repository.OpQnARepositoryImpl;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;

import dagger.Binds;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@dagger.Module(includes = ActivityModule.class)
public abstract class ProductListModule {

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(ProductsListActivity baseActivity);

    /**
     * Any request for OpQnARepository receives an OpQnARepositoryImpl, which Dagger must be able
     * to build from its own bindings. This line adds no scope, so how many instances exist depends
     * on how OpQnARepositoryImpl itself is annotated.
     */
    @Binds
    abstract OpQnARepository providesOpQnARepository(OpQnARepositoryImpl repository);

    @ContributesAndroidInjector
    abstract SpecificationFacetFragment bindSpecificationFacetFragment();

    @ContributesAndroidInjector
    abstract RatingFacetFragment bindRatingFacetFragment();

    @ContributesAndroidInjector
    abstract PriceFacetsFragment bindPriceFacetFragment();

    @ContributesAndroidInjector
    abstract CategoriesFacetFragment bindCategoriesFacetFragment();

    @ContributesAndroidInjector
    abstract BrandsFacetFragment bindBrandsFacetFragment();

    @ContributesAndroidInjector
    abstract DealsFacetFragment bindDealsFacetFragment();

    @ContributesAndroidInjector
    abstract ProductsListFragment bindProductsListFragment();

    @ContributesAndroidInjector
    abstract DeepGalleryFragment bindDeepGalleryFragment();

    @ContributesAndroidInjector
    abstract GalleryViewPagerFragment bindGalleryViewPagerFragment();

    @ContributesAndroidInjector
    abstract FacetsFragment bindFacetsFragment();

    @ContributesAndroidInjector
    abstract FacetsDialog bindFacetsDialog();

    @ContributesAndroidInjector
    abstract ProductInfoFragment bindProductInfoFragment();

    @ContributesAndroidInjector
    abstract ProductBundleFragment bindProductBundleFragment();

    @ContributesAndroidInjector
    abstract ProductListBannersFragment bindProductListBannersFragment();

    @ContributesAndroidInjector
    abstract ProductsListBannerHeaderFragment bindProductsListBannerHeaderFragment();

    @ContributesAndroidInjector
    abstract ProductDescriptionFragment bindProductDescriptionFragment();

    @ContributesAndroidInjector
    abstract ProductReviewFragment bindProductReviewFragment();

    @ContributesAndroidInjector
    abstract WishlistConfirmationDialog bindWishlistConfirmationDialog();

    @ContributesAndroidInjector
    abstract CheckoutStep0Dialog bindCheckoutStep0Dialog();

    @ContributesAndroidInjector
    abstract VariantNotSelectedDialog bindVariantNotSelectedDialog();

    @ContributesAndroidInjector
    abstract GiftCertificateDetailsDialog bindGiftCertificateDetailsDialog();

    @ContributesAndroidInjector
    abstract ProductMultipleVariantsFragment bindProductMultipleVariantsFragment();

    @ContributesAndroidInjector
    abstract ProductSelectedVariantFragment bindProductSelectedVariantFragment();

    @ContributesAndroidInjector
    abstract ProductSingleVariantFragment bindProductSingleVariantFragment();

    /**
     * Matches the subcomponent and class-keyed factory declared in
     * ProductListModule_BindVariantTabletFragment.
     */
    @ContributesAndroidInjector
    abstract VariantTabletFragment bindVariantTabletFragment();

    @ContributesAndroidInjector
    abstract Proposition65DialogFragment bindProposition65DialogFragment();

    @ContributesAndroidInjector
    abstract ProductErrorFragment bindProductErrorFragment();

    @ContributesAndroidInjector
    abstract ProductsListDetailsFragment bindProductsListDetailsFragment();

    @ContributesAndroidInjector
    abstract SearchResultsHeaderFragment bindSearchResultsHeaderFragment();

    @ContributesAndroidInjector
    abstract ProductsListHeaderFragment bindProductsListHeaderFragment();

    @ContributesAndroidInjector
    abstract ProductsListCouponsFragment bindProductsListCouponsFragment();

    @ContributesAndroidInjector
    abstract ProductDetailedGalleryFragment bindProductDetailedGalleryFragment();

    @ContributesAndroidInjector
    abstract ProductQnAListFragment bindProductQnAListFragment();

    @ContributesAndroidInjector
    abstract ProductQnAEmptyListFragment bindProductQnAEmptyListFragment();

    @ContributesAndroidInjector
    abstract SearchResultsFragment bindSearchResultsFragment();

    @ContributesAndroidInjector
    abstract ProductAddedToCartFragment bindProductAddedToCartFragment();

    @ContributesAndroidInjector
    abstract NoProductsFragmentKt bindNoProductsFragmentKt();

    @Provides
    static ProductsController providesProductsController(@ActivityContext Context context, PicturesManager picturesManager) {
        return new ProductsController(context, picturesManager);
    }
}
