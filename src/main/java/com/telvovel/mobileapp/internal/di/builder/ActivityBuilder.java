/*
 * Registers the app's activities with dagger-android. Each abstract method names one activity and
 * the modules used to inject it. Dagger turns each method into a subcomponent plus a factory entry
 * keyed by that activity's class, as ActivityBuilder_BindDealsActivity shows. When an activity
 * asks to be injected, the entry for its class builds a fresh subcomponent holding that activity,
 * its modules and what the parent graph offers. The methods are never called; only their return
 * types, annotations and names matter.
 */
package com.telvovel.mobileapp.internal.di.builder;

import com.telvovel.mobileapp.account.communication.preferences.activity.PreferencesActivity;
import com.telvovel.mobileapp.account.communication.preferences.di.PreferencesModule;
import com.telvovel.mobileapp.account.main.activity.AccountActivity;
import com.telvovel.mobileapp.account.main.di.AccountModule;
import com.telvovel.mobileapp.cart.activity.ShoppingCartActivity;
import com.telvovel.mobileapp.cart.activity.ShoppingCartActivityKt;
import com.telvovel.mobileapp.cart.di.ShoppingCartModule;
import com.telvovel.mobileapp.cart.di.ShoppingCartModuleKt;
import com.telvovel.mobileapp.catalog.brands.activity.BrandsActivity;
import com.telvovel.mobileapp.catalog.brands.di.BrandsModule;
import com.telvovel.mobileapp.catalog.categories.activity.CategoriesActivity;
import com.telvovel.mobileapp.catalog.categories.di.CategoriesModule;
import com.telvovel.mobileapp.catalog.deals.activity.DealsActivity;
import com.telvovel.mobileapp.catalog.deals.di.module.DealsModuleKt;
import com.telvovel.mobileapp.catalog.departments.activity.DepartmentsActivity;
import com.telvovel.mobileapp.catalog.departments.di.DepartmentsModule;
import com.telvovel.mobileapp.catalog.product.detail.activity.ProductDetailsActivity;
import com.telvovel.mobileapp.catalog.product.detail.di.ProductDetailsModule;
import com.telvovel.mobileapp.catalog.product.list.activity.ProductsListActivity;
import com.telvovel.mobileapp.catalog.product.list.di.ProductListModule;
import com.telvovel.mobileapp.catalog.search.activity.SearchActivity;
import com.telvovel.mobileapp.catalog.search.di.SearchModule;
import com.telvovel.mobileapp.checkout.activity.CheckoutActivity;
import com.telvovel.mobileapp.checkout.di.CheckoutModule;
import com.telvovel.mobileapp.helpcenter.activity.HelpCenterActivity;
import com.telvovel.mobileapp.helpcenter.di.HelpCenterActivityModule;
import com.telvovel.mobileapp.home.activity.HomeActivity;
import com.telvovel.mobileapp.home.activity.HomeActivityKt;
import com.telvovel.mobileapp.home.activity.SafeHomeActivity;
import com.telvovel.mobileapp.home.di.HomeModule;
import com.telvovel.mobileapp.home.di.HomeModuleKt;
import com.telvovel.mobileapp.home.di.SafeHomeModule;
import com.telvovel.mobileapp.infopage.activity.InfoPageActivity;
import com.telvovel.mobileapp.infopage.di.InfoPageActivityModule;
import com.telvovel.mobileapp.orderstatus.activity.OrderStatusActivity;
import com.telvovel.mobileapp.orderstatus.di.OrderStatusActivityModule;
import com.telvovel.mobileapp.qna.answers.activity.AnswersListActivity;
import com.telvovel.mobileapp.qna.answers.di.AnswersListModule;
import com.telvovel.mobileapp.qna.questions.activity.QuestionsListActivity;
import com.telvovel.mobileapp.qna.questions.di.QuestionsListModule;
import com.telvovel.mobileapp.review.author.activity.AuthorReviewsActivity;
import com.telvovel.mobileapp.review.di.AuthorReviewsModule;
import com.telvovel.mobileapp.review.list.activity.ReviewsListActivity;
import com.telvovel.mobileapp.review.list.di.ReviewsListModule;
import com.telvovel.mobileapp.review.single.activity.SingleReviewActivity;
import com.telvovel.mobileapp.review.single.di.SingleReviewModule;
import com.telvovel.mobileapp.review.write.activity.WriteReviewActivity;
import com.telvovel.mobileapp.review.write.di.WriteReviewModule;
import com.telvovel.mobileapp.rma.activity.RmaActivity;
import com.telvovel.mobileapp.rma.di.RmaModule;
import com.telvovel.mobileapp.shared.wishlist.SharedWishlistActivity;
import com.telvovel.mobileapp.shared.wishlist.di.SharedWishlistModule;
import com.telvovel.mobileapp.splash.activity.DeepLinkSplashScreenActivity;
import com.telvovel.mobileapp.splash.activity.SplashScreenActivity;
import com.telvovel.mobileapp.splash.di.DeeplinkSplashModule;
import com.telvovel.mobileapp.splash.di.SplashModule;
import com.telvovel.mobileapp.url.handling.activity.WebViewActivity;
import com.telvovel.mobileapp.url.handling.di.WebViewModule;
import com.telvovel.opcart.android.base.di.scope.PerActivity;
import com.telvovel.opcart.android.developer.activity.DeveloperActivity;
import com.telvovel.opcart.android.developer.di.DeveloperModule;

import dagger.android.ContributesAndroidInjector;

/**
 * None of these bindings exist unless some component includes this module. An activity not listed
 * here has no factory for its class, and dagger-android throws when that activity is injected.
 */
@dagger.Module
public abstract class ActivityBuilder {

    @PerActivity
    @ContributesAndroidInjector(modules = SplashModule.class)
    abstract SplashScreenActivity bindSplashScreenActivity();

    /**
     * SafeHomeActivity, HomeActivity and HomeActivityKt are distinct class keys, each with its own
     * module, so nothing scoped in one is shared with the others.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = SafeHomeModule.class)
    abstract SafeHomeActivity bindSafeHomeActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = HomeModule.class)
    abstract HomeActivity bindHomeActivity();

    /**
     * The method name sets the name of the derived module, here
     * ActivityBuilder_BindWebViewActivity, so renaming a method renames that class too.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = WebViewModule.class)
    abstract WebViewActivity bindWebViewActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = RmaModule.class)
    abstract RmaActivity bindRmaActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = WriteReviewModule.class)
    abstract WriteReviewActivity bindWriteReviewActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = SingleReviewModule.class)
    abstract SingleReviewActivity bindSingleReviewActivity();

    /**
     * The deep-link splash screen uses DeeplinkSplashModule rather than SplashModule, so the two
     * splash activities are configured independently.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = DeeplinkSplashModule.class)
    abstract DeepLinkSplashScreenActivity bindDeepLinkSplashScreenActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = AnswersListModule.class)
    abstract AnswersListActivity bindAnswersListActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = QuestionsListModule.class)
    abstract QuestionsListActivity bindQuestionsListActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = ReviewsListModule.class)
    abstract ReviewsListActivity bindReviewsListActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = AuthorReviewsModule.class)
    abstract AuthorReviewsActivity bindAuthorReviewsActivity();

    /**
     * Any object the checkout screen needs must be bound in CheckoutModule or the parent graph, or
     * Dagger rejects the graph at build time.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = CheckoutModule.class)
    abstract CheckoutActivity bindCheckoutActivity();

    /**
     * DeveloperActivity and DeveloperModule come from the shared opcart android package, yet they
     * are bound here, in the app's graph.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = DeveloperModule.class)
    abstract DeveloperActivity bindDeveloperActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = PreferencesModule.class)
    abstract PreferencesActivity bindPreferencesActivity();

    /**
     * The product list, brands, categories and departments screens each receive a separate module
     * and scope.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ProductListModule.class)
    abstract ProductsListActivity bindProductsListActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = BrandsModule.class)
    abstract BrandsActivity bindBrandsActivity();


    @PerActivity
    @ContributesAndroidInjector(modules = CategoriesModule.class)
    abstract CategoriesActivity bindCategoriesActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = DepartmentsModule.class)
    abstract DepartmentsActivity bindDepartmentsActivity();

    /**
     * Order status, info page, account and help center follow the same pattern: one activity
     * class, one module, one scope.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = OrderStatusActivityModule.class)
    abstract OrderStatusActivity bindOrderStatusActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = InfoPageActivityModule.class)
    abstract InfoPageActivity bindInfoPageActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = AccountModule.class)
    abstract AccountActivity bindAccountActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = ProductDetailsModule.class)
    abstract ProductDetailsActivity bindProductDetailsActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = HelpCenterActivityModule.class)
    abstract HelpCenterActivity bindHelpCenterActivity();

    /**
     * ShoppingCartActivity and ShoppingCartActivityKt, like the two home activities, are separate
     * keys, so both can be injected in the same build.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = ShoppingCartModule.class)
    abstract ShoppingCartActivity bindShoppingCartActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = SharedWishlistModule.class)
    abstract SharedWishlistActivity bindSharedWishlistActivity();

    /**
     * The deals screen takes DealsModuleKt, and its matching subcomponent is
     * ActivityBuilder_BindDealsActivity.DealsActivitySubcomponent.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = DealsModuleKt.class)
    abstract DealsActivity bindDealsActivity();

    @PerActivity
    @ContributesAndroidInjector(modules = SearchModule.class)
    abstract SearchActivity bindSearchActivity();

    /**
     * HomeActivityKt uses HomeModuleKt, not HomeModule, so it and HomeActivity can bind the same
     * types differently.
     */
    @PerActivity
    @ContributesAndroidInjector(modules = HomeModuleKt.class)
    abstract HomeActivityKt bindHomeActivityKt();

    @PerActivity
    @ContributesAndroidInjector(modules = ShoppingCartModuleKt.class)
    abstract ShoppingCartActivityKt bindShoppingCartActivityKt();
}
