/*
 * Dagger module for the product details activity scope, pulling in ActivityModule. Every abstract
 * method marked @ContributesAndroidInjector makes Dagger create a subcomponent and injector
 * factory for the returned fragment or dialog type, so instances of that type can be injected by
 * dagger.android while hosted in this activity. The module also binds the activity itself as the
 * @ActivityContext Context, builds ProductsController from that context and the PicturesManager,
 * and maps the OpQnARepository interface to its implementation. Any of the listed types that asks
 * for these dependencies gets them from this activity's graph.
 */
package com.telvovel.mobileapp.catalog.product.detail.di;

import android.content.Context;

import com.app.telvovel.adapters.ProductsController;
import com.telvovel.mobileapp.catalog.product.detail.activity.ProductDetailsActivity;
import com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.GiftCertificateDetailsDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialog;
import com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialog;
import com.telvovel.mobileapp.catalog.product.detail.fragment.CustomizableProductMultipleVariantFragment;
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
import com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.ProductGalleryFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAEmptyListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.rad.SpecialOfferDialogFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.review.ProductReviewFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantFragment;
import com.telvovel.mobileapp.catalog.product.detail.fragment.variant.VariantTabletFragment;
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
public abstract class ProductDetailsModule {

    /**
     * Dagger names the created module after the method, as
     * ProductDetailsModule_BindVariantTabletFragment shows for bindVariantTabletFragment, while
     * the injector is keyed by the return type.
     */
    @ContributesAndroidInjector
    abstract DeepGalleryFragment bindDeepGalleryFragment();

    @ContributesAndroidInjector
    abstract ProductDetailedGalleryFragment bindProductDetailedGalleryFragment();

    @ContributesAndroidInjector
    abstract ProductGalleryFragment bindProductGalleryFragment();

    @ContributesAndroidInjector
    abstract ProductDescriptionFragment bindProductDescriptionFragment();

    /**
     * The variant fragments are registered separately, so each type needs its own entry here to be
     * injectable.
     */
    @ContributesAndroidInjector
    abstract ProductSelectedVariantFragment bindProductSelectedVariantFragment();

    @ContributesAndroidInjector
    abstract CustomizableProductMultipleVariantFragment bindCustomizableProductMultipleVariantFragment();

    @ContributesAndroidInjector
    abstract ProductMultipleVariantsFragment bindProductMultipleVariantsFragment();

    @ContributesAndroidInjector
    abstract ProductSingleVariantFragment bindProductSingleVariantFragment();

    @ContributesAndroidInjector
    abstract VariantTabletFragment bindVariantTabletFragment();

    /**
     * The tablet and regular variant fragments are distinct types, so both need their own entry.
     */
    @ContributesAndroidInjector
    abstract VariantFragment bindVariantFragment();

    /**
     * Review and question-and-answer fragments, including the empty-list one, can be injected with
     * the OpQnARepository binding below.
     */
    @ContributesAndroidInjector
    abstract ProductReviewFragment bindProductReviewFragment();

    @ContributesAndroidInjector
    abstract ProductQnAListFragment bindProductQnAListFragment();

    @ContributesAndroidInjector
    abstract ProductInfoFragment bindProductInfoFragment();

    @ContributesAndroidInjector
    abstract ProductQnAEmptyListFragment bindProductQnAEmptyListFragment();

    @ContributesAndroidInjector
    abstract ProductErrorFragment bindProductErrorFragment();

    /**
     * Dialog fragments go through the same registration as plain fragments; without an entry here,
     * injecting such an instance fails at runtime with no injector found.
     */
    @ContributesAndroidInjector
    abstract SpecialOfferDialogFragment bindSpecialOfferDialogFragment();

    @ContributesAndroidInjector
    abstract GalleryViewPagerFragment bindGalleryViewPagerFragment();

    @ContributesAndroidInjector
    abstract ProductAddedToCartFragment bindProductAddedToCartFragment();

    @ContributesAndroidInjector
    abstract ProductBundleFragment bindProductBundleFragment();

    /**
     * Product detail dialogs are registered the same way.
     */
    @ContributesAndroidInjector
    abstract CheckoutStep0Dialog bindCheckoutStep0Dialog();

    @ContributesAndroidInjector
    abstract GiftCertificateDetailsDialog bindGiftCertificateDetailsDialog();

    @ContributesAndroidInjector
    abstract Proposition65DialogFragment bindProposition65DialogFragment();

    @ContributesAndroidInjector
    abstract VariantNotSelectedDialog bindVariantNotSelectedDialog();

    /**
     * The method name differs from the returned type; only the return type decides which class
     * this injector serves.
     */
    @ContributesAndroidInjector
    abstract WishlistConfirmationDialog bindAddedToWishlistDialogFragment();

    /**
     * Unscoped, so each injection request receives a new ProductsController built with the
     * activity context and shared PicturesManager.
     */
    @Provides
    static ProductsController providesProductsController(@ActivityContext Context context, PicturesManager picturesManager){
        return new ProductsController(context, picturesManager);
    }

    @ActivityContext
    @PerActivity
    @Binds
    abstract Context provideContext(ProductDetailsActivity activity);

    /**
     * Requests for OpQnARepository receive OpQnARepositoryImpl, which Dagger must itself be able
     * to construct; the binding is unscoped.
     */
    @Binds
    abstract OpQnARepository providesOpQnARepository(OpQnARepositoryImpl opQnARepository);
}
