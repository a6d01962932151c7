/*
 * Base activity for screens that share a side drawer menu, a header bar, a footer, a site-wide
 * banner, and common error, loading and snackbar handling. onCreate sets the screen orientation
 * before the superclass runs, then hands any intent data URL to the navigation controller. Each
 * onStart wires the header buttons, main menu, footer and impersonation warning, and onStop drops
 * the footer's link-click subscription. Taps on menu items, header buttons, footer links and the
 * banner are mostly turned into NavigationController calls. Fragment transactions, dialogs and
 * Facebook login share this activity's foreground check and injected managers.
 */
package com.telvovel.mobileapp.internal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.opticsplanet.manager.FacebookManager;
import com.app.opticsplanet.views.footer.view.FooterView;
import com.app.telvovel.views.header.DefaultHeadingKt;
import com.app.opticsplanet.views.messages.DialogMessage;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telvovel.mobileapp.account.orders.dialog.ReportDamageDialog;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.application.TelvoVel;
import com.telvovel.mobileapp.internal.dialog.ErrorDialog;
import com.telvovel.mobileapp.internal.menu.fragment.MenuBrandsFragment;
import com.telvovel.mobileapp.internal.menu.fragment.MenuCategoriesFragment;
import com.telvovel.mobileapp.internal.menu.fragment.MenuDepartmentsFragment;
import com.telvovel.mobileapp.internal.menu.model.MenuItem;
import com.telvovel.mobileapp.internal.menu.view.MainMenuKt;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.session.TelvovelSession;
import com.telvovel.mobileapp.internal.utils.SiteWideBannerUtil;
import com.telvovel.opcart.android.DeprecationManager;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.delegate.ErrorDelegate;
import com.telvovel.opcart.android.base.delegate.LoadingDelegate;
import com.telvovel.opcart.android.base.delegate.SnackBarDelegate;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.android.update.manager.UpdateManager;
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao;
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao;
import com.telvovel.opcart.commons.data.datastore.db.DepartmentsDao;
import com.telvovel.opcart.commons.domain.exception.AppException;
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException;
import com.telvovel.opcart.commons.domain.exception.api.OpNetworkConnectionException;
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the main menu listener and the snackbar, error and loading delegates, so views and
 * fragments can send those events to their host activity.
 */
public class OpProgressActivity extends ProgressActivity implements MainMenuKt.Listener, SnackBarDelegate, ErrorDelegate, LoadingDelegate {
    /**
     * Intent extra read by setupSupportingStuff: when present, true requests landscape and false
     * requests portrait. On phones portrait is forced afterwards regardless of this value.
     */
    public static final String KEY_IS_LANDSCAPE = "is_landscape";
    /**
     * The same read permissions are requested by both loginWithFacebook and linkFacebook.
     */
    public static final List<String> FB_PERMISSIONS = Arrays.asList("public_profile", "email");
    /**
     * Injected fields are read from onCreate onward: navigationController is used there for intent
     * data. Injection therefore has to be complete before that point.
     */
    @Inject
    UrlUtils urlUtils;
    @Inject
    OpAnalyticsRepository analyticsRepository;
    @Inject
    OpCatalogRepository catalogRepository;
    @Inject
    OpUtilityRepository mUtilityRepository;
    @Inject
    CategoriesDao mCategoriesDao;
    @Inject
    BrandsDao mBrandsDao;
    @Inject
    DepartmentsDao mDepartmentsDao;
    @Inject
    OpConfigurationRepository mOpConfigurationRepository;
    @Inject
    OpCustomerRepository customerRepository;
    @Inject
    TelvovelSession applicationSession;
    @Inject
    OpCheckoutRepository checkoutRepository;

    /**
     * These bound views are read without null checks by drawer code such as closeDrawer and
     * setContentView. The heading, impersonation warning and banner views are checked for null
     * before use, so layouts without them still work.
     */
    @BindView(R.id.ll_drawer_menu_layout)
    protected ViewGroup ll_drawer_menu_layout;

    @BindView(R.id.cv_default_menu)
    protected MainMenuKt cv_default_menu;
    @BindView(R.id.cv_default_heading)
    protected DefaultHeadingKt cv_default_heading;
    @BindView(R.id.dl_container)
    protected DrawerLayout dl_container;
    @BindView(R.id.ll_activity_content)
    protected ViewGroup ll_activity_content;
    @BindView(R.id.impersonateWarning)
    protected TextView mImpersonateWarning;
    @BindView(R.id.site_wide_banner)
    ImageView mSiteWideBanner;
    @Inject
    PicturesManager mPicturesManager;
    @Inject
    AuthorizationManager mAuthorizationManager;
    @Inject
    ShoppingCartManager mShoppingCartManager;
    /**
     * Supplies the menu feature flags and the config fetch that rebuilds the menu in onStart.
     * mConfigurationRepository below is used only for the header logo.
     */
    @Inject
    ConfigurationRepository configurationRepositoryKt;

    @Inject
    ConfigurationRepository mConfigurationRepository;

    @javax.inject.Inject
    NavigationController navigationController;

    /**
     * Site-wide banner lists keyed by page name. This class only adds entries and never removes
     * them, so a page's list is fetched once and reused on later loads. An empty list is stored
     * but treated as a miss on lookup.
     */
    private HashMap<String, List<Banner>> mSiteWideBannerCache = new HashMap<>();

    /**
     * When true (the default), onCreate navigates to the intent's data URL. A subclass must set it
     * before onCreate reads it.
     */
    protected boolean handleDataAutomatically = true;
    @Inject
    FacebookManager mFacebookManager;
    @Inject
    UpdateManager mUpdateManager;
    /**
     * Holds at most one error dialog. showError dismisses the previous one before creating a new
     * one, and onPause dismisses it too.
     */
    private ErrorDialog mErrorDialog;

    /**
     * Holds only the footer link-click subscription. An unsubscribed RxJava CompositeSubscription
     * immediately unsubscribes anything added later, so initFooterView creates a new one on every
     * call instead of reusing this one.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    /**
     * View whose visibility, click handling and slide-in animation the banner code controls. It
     * defaults to the banner image's parent when the caller passes no container.
     */
    private View mBannerContainerView;
    /**
     * Makes the slide-in animation play once per fetched banner list. It is reset when a new list
     * is fetched and when reloadSiteWideBanner runs.
     */
    private boolean mBannerAnimationPlayed = false;
    /**
     * Banner most recently picked from a list. reloadSiteWideBanner redraws this one rather than
     * picking again.
     */
    private Banner mCurrentSiteWideBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the orientation request is made before the superclass does
        // any of its own setup.
        setupSupportingStuff();
        super.onCreate(savedInstanceState);
        // Intent data, when present, is passed as a string to navigateAddingBaseUrl, which
        // resolves it against the base URL.
        if (handleDataAutomatically && getIntent().getData() != null) {
            navigationController.navigateAddingBaseUrl(getIntent().getData().toString());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // `this` selects the Activity overload, which looks up the footer by its view id in the
        // activity layout.
        initFooterView(this);
        initMainMenu();
        initHeaderMenuButton();
        initHeaderBackButton();
        initHeaderLogoButton();
        initHeaderSearchButton();
        initHeaderCartButton();
        initImpersonation();
        initOpLogo();

        // When a configuration fetch arrives, the menu is rebuilt so the wishlist, cancel-order
        // and RMA flags come from the fresh config rather than the cached one.
        configurationRepositoryKt.fetch().observe(this, config -> initMainMenu());
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stops the footer link handling set up in onStart; the next onStart subscribes again
        // through initFooterView.
        unsubscribeLocalSubscriptions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Update checks run on every resume, including returns from other screens.
        mUpdateManager.checkForUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open error dialog so it does not stay attached while the activity is paused.
        dismissErrorDialog();
    }

    @Override
    protected void onDestroy() {
        // The keyboard listener attached in setContentView is detached before the superclass tears
        // the activity down.
        getKeyboardManager().detachKeyboardListener();
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        // dl_container is dereferenced right after the superclass call, so the views must already
        // be bound when super.setContentView returns.
        super.setContentView(layoutResID);
        getKeyboardManager().attachKeyboardListener(dl_container);
        // The toggle keeps drawer state in step with the open/close strings. The second listener
        // hides the soft keyboard every time the drawer closes.
        dl_container.addDrawerListener(new ActionBarDrawerToggle(this, dl_container, R.string.main_activity_drawer_open, R.string.main_activity_drawer_close));
        dl_container.addDrawerListener(new OnDrawerClose(() -> {
            getKeyboardManager().hideKeyboard();
            return Unit.INSTANCE;
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook manager gets every result first, then the superclass. Only request code
        // 1001 with RESULT_OK triggers navigation here: it goes to the home screen.
        mFacebookManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001) {
            if(resultCode == RESULT_OK) {
                navigationController.home();
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can resize the layout, so the current banner is cleared and
        // redrawn after a short delay.
        reloadSiteWideBanner();
    }

    @Override
    public boolean isActivityInForeground() {
        // Reports foreground only when both the application and the superclass agree. Fragment
        // insertion, replacement and error-dialog dismissal are skipped when this is false.
        return ((TelvoVel)getApplication()).isApplicationInForeground() && super.isActivityInForeground();
    }

    private void setupSupportingStuff() {
        // Order matters: the extra is applied first, and the phone check then overrides it. For
        // example, a phone started with the extra set to true ends up in portrait.
        if (getIntent().hasExtra(KEY_IS_LANDSCAPE)) {
            setRequestedOrientation(getIntent().getBooleanExtra(KEY_IS_LANDSCAPE, false) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (isPhone()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void initMainMenu() {
        // Each call registers the listener again and adds another customer observer. Rebuilding
        // from the config fetch therefore refreshes the menu through the same path.
        cv_default_menu.setListener(this);
        // On every customer emission, including null, the feature flags are read from the current
        // config, then catalog counts are loaded before the menu is redrawn.
        this.applicationSession.getCustomer().observe(this, customer -> {
            boolean wishlistEnabled = configurationRepositoryKt.config().isWishlistEnabled();
            boolean cancelOrderEnabled = configurationRepositoryKt.config().isCancelOrderEnabled();
            boolean rmaEnabled = configurationRepositoryKt.config().isRmaEnabled();

            // Brand and category counts come from the local DAOs on the io scheduler, and the
            // result is delivered on the main thread where the menu view is updated.
            final Observable<MainMenuKt.CatalogCounts> countsObservable = Observable
                    .fromCallable(() -> new MainMenuKt.CatalogCounts(mBrandsDao.count(), mCategoriesDao.count()))
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            // If counting fails, the menu is still shown for the customer, using default
            // CatalogCounts instead of real numbers.
            subscribe(countsObservable,
                    counts -> cv_default_menu.setCustomer(customer, wishlistEnabled, cancelOrderEnabled, rmaEnabled, counts),
                    (error) -> cv_default_menu.setCustomer(customer, wishlistEnabled, cancelOrderEnabled, rmaEnabled, new MainMenuKt.CatalogCounts()));

            // The analytics user property is only set for a signed-in customer object. A null
            // customer leaves whatever value was set earlier.
            if(customer != null) {
                FirebaseAnalytics.getInstance(this).setUserProperty("customer_uuid", customer.getUuid());
            }
        });
    }

    /**
     * Every header initializer returns early when the layout has no heading view, so screens
     * without a header skip their buttons silently.
     */
    private void initHeaderMenuButton() {
        if (cv_default_heading == null) {
            return;
        }

        cv_default_heading.setOnMenuClick(() -> {
            // Toggles the drawer. Closing also hides the keyboard, and opening resets the catalog
            // submenus so they show from the top.
            if (dl_container.isDrawerOpen(ll_drawer_menu_layout)) {
                dl_container.closeDrawer(ll_drawer_menu_layout);
                getKeyboardManager().hideKeyboard();
            } else {
                dl_container.openDrawer(ll_drawer_menu_layout);
                resetMenuFragmentsScrollPosition();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Looks up each submenu by the tag used when it was pushed in categories, brands and
     * navigateDepartments. The instanceof test also skips a null lookup when that submenu was
     * never opened.
     */
    private void resetMenuFragmentsScrollPosition() {
        Fragment fragment;
        fragment = getSupportFragmentManager().findFragmentByTag("MenuBrandsFragment");
        if (fragment instanceof MenuBrandsFragment) {
            ((MenuBrandsFragment) fragment).resetScrollPosition();
        }

        fragment = getSupportFragmentManager().findFragmentByTag("MenuCategoriesFragment");
        if (fragment instanceof MenuCategoriesFragment) {
            ((MenuCategoriesFragment) fragment).resetScrollPosition();
        }

        fragment = getSupportFragmentManager().findFragmentByTag("MenuDepartmentsFragment");
        if (fragment instanceof MenuDepartmentsFragment) {
            ((MenuDepartmentsFragment) fragment).resetScrollPosition();
        }
    }

    private void initHeaderBackButton() {
        if (cv_default_heading == null) {
            return;
        }

        cv_default_heading.setOnBackClick(() -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
    }

    private void initHeaderLogoButton() {
        if (cv_default_heading == null) {
            return;
        }

        cv_default_heading.setOnLogoClick(() -> {
            navigationController.home();
            return Unit.INSTANCE;
        });
    }

    private void initHeaderSearchButton() {
        if (cv_default_heading == null) {
            return;
        }

        cv_default_heading.setOnSearchClick(() -> {
            analyticsRepository.sendGoogleAnalyticsEvent("Search", "Search icon", "tapped");
            navigationController.search();
            return Unit.INSTANCE;
        });
    }

    protected void initHeaderCartButton() {
        if (cv_default_heading == null) {
            return;
        }

        cv_default_heading.setOnCartClick(() -> {
            navigationController.shoppingCart();
            return Unit.INSTANCE;
        });

        // The cart badge follows the shopping cart size stream for as long as that subscription
        // lives.
        subscribe(mShoppingCartManager.cartSize(), value -> cv_default_heading.setItemCount(value));
    }

    private void initImpersonation() {
        // Only wired when the layout contains the warning view.
        if(mImpersonateWarning != null) {
            subscribe(mAuthorizationManager.customer(),
                    customer -> {

                        // The text is only updated for a non-null customer. Visibility is
                        // recomputed on every emission from isImpersonated, so a null customer can
                        // hide the warning while the old text stays.
                        if (customer != null) {
                            mImpersonateWarning.setText(getString(R.string.you_are_currently_impersonating_n, customer.getEmail()));
                        }

                        mImpersonateWarning.setVisibility(!mAuthorizationManager.isImpersonated() ? View.GONE : View.VISIBLE);
                    });
        }
    }

    private void initOpLogo() {
        if(cv_default_heading == null) return;
        // The cached config is used when it is not empty. Otherwise a fetch is observed: non-empty
        // results load the remote logo, and empty results fall back to the bundled drawable.
        // loadLogoImage also receives that drawable as its fallback.
        RemoteConfig config = mConfigurationRepository.config();

        if(!config.isEmpty()) {
            mPicturesManager.loadLogoImage(cv_default_heading.getLogo(), config.getOpLogoUrl(), R.drawable.ic_op_logo);

        } else {
            mConfigurationRepository.fetch().observe(this, remoteConfig -> {
                if(!remoteConfig.isEmpty()) {
                    mPicturesManager.loadLogoImage(cv_default_heading.getLogo(), remoteConfig.getOpLogoUrl(), R.drawable.ic_op_logo);
                }
                else
                    cv_default_heading.getLogo().setImageResource(R.drawable.ic_op_logo);
            });
        }
    }

    /**
     * The guard keeps repeated onStop calls and the call inside initFooterView from unsubscribing
     * twice.
     */
    private void unsubscribeLocalSubscriptions() {
        if (!compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
    }

    /**
     * The Fragment, Activity and View overloads all find the footer by R.id.view_footer and pass
     * it to the FooterView overload, which does the wiring.
     */
    public void initFooterView(@NonNull Fragment fragment) {
        initFooterView(fragment.getView());
    }

    public void initFooterView(@NonNull Activity activity) {
        initFooterView((FooterView) activity.findViewById(R.id.view_footer));
    }

    public void initFooterView(@NonNull View view) {
        initFooterView((FooterView) view.findViewById(R.id.view_footer));
    }

    /**
     * A null footer leaves everything unwired. Each call replaces the link-click subscription, so
     * only the footer passed last has its links handled. The other footer subscriptions go through
     * subscribe and are not replaced here.
     */
    public void initFooterView(FooterView footerView) {
        if(footerView != null) {
            footerView.setAuthorizationManager(mAuthorizationManager);
            unsubscribeLocalSubscriptions();
            compositeSubscription = new CompositeSubscription();
            compositeSubscription.add(footerView.onLinkClicked().subscribe(urlPath -> {
                // Three link keys are handled directly. Order status opens order history for
                // signed-in customers and the guest order-status screen otherwise. Any other value
                // is treated as a site path and resolved against the base URL.
                if("order_status".equals(urlPath)) {
                    final boolean loggedIn = isCustomerLoggedIn();

                    if(loggedIn) {
                        navigationController.orderHistory();
                    } else {
                        navigationController.orderStatus(null, null, null);
                    }

                } else if("contact_us".equals(urlPath)) {
                    navigationController.wantHelp();
                } else if("help_center".equals(urlPath)) {
                    navigationController.helpCenter();
                } else {
                    navigationController.navigateAddingBaseUrl(urlPath);
                }
            }));

            // The footer switches between login and logout labels on each customer emission, based
            // on isCustomer at that moment.
            subscribe(mAuthorizationManager.customer(), customer -> footerView.changeToLogOut(mAuthorizationManager.isCustomer()));
            subscribe(footerView.onLoginClicked(), event -> mAuthorizationManager.login(this));
            subscribe(footerView.onLogoutClicked(), event -> mAuthorizationManager.logout(this));
            // The subscription request carries whether the customer is logged in. Only the
            // responses added, unconfirmed and modify show a dialog; any other response shows
            // nothing. The keyboard toggle runs in every case.
            subscribe(footerView.onEmailSubscribe(), email -> {
                execute(customerRepository.subscribeWithEmail(email, isCustomerLoggedIn()), result -> {
                    switch (result.getResponse()){
                        case "added":
                            new DialogMessage().showSuccess(this, getString(R.string.email_sub_suc_text));
                            break;
                        case "unconfirmed":
                            new DialogMessage().showSuccess(this, getString(R.string.email_unconfirmed));
                            break;
                        case "modify":
                            new DialogMessage().showSuccess(this, getString(R.string.email_modify_text));
                            break;
                    }
                    // toggleSoftInputFromWindow flips the soft input state for the header's window
                    // rather than only hiding it.
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInputFromWindow(cv_default_heading.getApplicationWindowToken(),
                            InputMethodManager.SHOW_FORCED, 0);
                });
            });

            // The remote value is expected to be a JSON array of objects with text and url fields.
            // For example, [{"text":"A","url":"/a"},{"text":"B"}] yields one pair ("A","/a"),
            // because the second entry has no url.
            final Observable<String> footerClicked = mOpConfigurationRepository.getRemoteConfig("footer_additional_links");
            subscribe(footerClicked, footerLinks -> {
                JsonElement rootElement = new Gson().fromJson(footerLinks, JsonElement.class);

                // Null, non-array or empty values leave the footer's current links unchanged.
                // updateLinks is only called when there is at least one array entry, even if every
                // entry is then skipped.
                if(rootElement != null && rootElement.isJsonArray()) {
                    JsonArray linksArray = rootElement.getAsJsonArray();

                    if(linksArray.size() > 0) {
                        final List<Pair<String, String>> links = new ArrayList<>();

                        for (int i = 0; i < linksArray.size(); i++) {
                            final JsonObject linkElement = (JsonObject) linksArray.get(i);
                            final JsonPrimitive labelPrimitive = linkElement.getAsJsonPrimitive("text");
                            final JsonPrimitive urlPrimitive = linkElement.getAsJsonPrimitive("url");

                            if(labelPrimitive != null && urlPrimitive != null) {
                                final String label = labelPrimitive.getAsString();
                                final String url = urlPrimitive.getAsString();

                                links.add(Pair.create(label, url));
                            }
                        }

                        footerView.updateLinks(links);
                    }
                }
            });
        }
    }

    /**
     * Replaces and commits synchronously, but only while in the foreground. Otherwise nothing
     * happens and the fragment is not attached.
     */
    public void insertFragment(@IdRes int containerViewId, @NonNull Fragment fragment) {
        if (isActivityInForeground()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment)
                    .commitNow();
        }
    }

    public void insertFragment(@IdRes int containerViewId, Fragment fragment, String tag) {
        if (isActivityInForeground()) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment, tag)
                    .commitNow();
        }
    }

    /**
     * Unlike the other helpers, this does not check the foreground state. commitNow is not allowed
     * on a transaction added to the back stack, so that case uses the asynchronous commit.
     */
    public void addFragment(@IdRes int containerViewId, @NonNull Fragment fragment, @NonNull String tag, boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag).commit();
        } else {
            transaction.commitNow();
        }
    }

    /**
     * Defaults to the main content container and pushes onto the back stack, using the tag as the
     * back stack entry name.
     */
    public void replaceFragment(@NonNull Fragment fragment, @NonNull String tag) {
        replaceFragment(fragment, tag, true);
    }

    public void replaceFragment(@NonNull Fragment fragment, @NonNull String tag, boolean addToBackStack) {
        replaceFragment(R.id.content_container, fragment, tag, addToBackStack);
    }

    /**
     * Uses the asynchronous commit, which is compatible with addToBackStack. Like insertFragment,
     * it does nothing outside the foreground.
     */
    public void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment, @NonNull String tag, boolean addToBackStack) {
        if (isActivityInForeground()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.replace(containerViewId, fragment, tag).commit();
        }
    }

    /**
     * Returns the fragment already registered under the tag. Otherwise it creates one through the
     * FragmentFactory and inserts it into the placeholder. Outside the foreground the new instance
     * is returned but never attached.
     */
    public Fragment recycleFragment(String tag, Class<? extends Fragment> fragmentClass, @IdRes int placeholderId) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentClass.getName());
            insertFragment(placeholderId, fragment, tag);
        }

        return fragment;
    }

    /**
     * GONE rather than INVISIBLE, so the content below moves up into the header's space.
     */
    public void setHeadingVisibility(boolean visible) {
        if(cv_default_heading != null) {
            cv_default_heading.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Read from a boolean resource, so the answer follows the resource qualifiers of the current
     * configuration.
     */
    public boolean isPhone() {
        return getResources().getBoolean(R.bool.is_phone);
    }

    public void showSuccess(String successMessage) {
        if (successMessage != null) {
            new DialogMessage().showSuccess(this, successMessage);
        }
    }

    @Override
    public void showError(@NonNull Throwable throwable) {
        // Either forbidden exception type requests logout unless its skip flag is set. Network
        // loss replaces the message and sends the user home when the dialog closes. A forbidden
        // error for a logged-in customer logs out without a dialog, while a forbidden error for a
        // guest just shows the message.
        String message = throwable.getLocalizedMessage();

        boolean logout = false;
        Action0 onClose = null;

        if((throwable instanceof OpForbiddenException && !((OpForbiddenException) throwable).skipLogout) ||
                (throwable instanceof AppException.Forbidden && !((AppException.Forbidden)throwable).getSkipLogout()))
            logout = true;


        if (throwable instanceof OpNetworkConnectionException) {
            message = getString(R.string.application_has_lost_connection_error_message);
            onClose = () -> navigationController.home();

        } else if (logout && isCustomerLoggedIn()) {
            mAuthorizationManager.logoutWithoutConfirmation(this);
            return;
        }

        showError(message, onClose);
    }

    @Override
    public void showError(String message) {
        showError(message, null);
    }

    /**
     * Funnels every error display through one dialog. It returns on a destroyed activity, closes
     * any previous dialog, hides the loading indicator, and renders the message as HTML.
     */
    private void showError(String message, Action0 onClose) {
        if (isDestroyed()) {
            return;
        }
        dismissErrorDialog();
        setLoadingVisible(false, false);

        mErrorDialog = ErrorDialog.error(this, getSupportFragmentManager(), DeprecationManager.fromHtml(message), onClose);
    }

    /**
     * dismiss is only called while the dialog is attached and the activity is in the foreground.
     * The reference is cleared in every case, so a later call never touches a stale dialog.
     */
    private void dismissErrorDialog() {
        if (mErrorDialog != null && mErrorDialog.getFragmentManager() != null && isActivityInForeground()) {
            mErrorDialog.dismiss();
        }
        mErrorDialog = null;
    }

    public void handleError(Throwable throwable) {
        loadingFailed.call(throwable);
    }

    /**
     * The existing access token is passed before prepareLoginRegisterFacebook, and the listener is
     * set before the login flow starts. The outcome comes back through onActivityResult to the
     * Facebook manager.
     */
    public void loginWithFacebook(boolean bindOrder, FacebookManager.OnFacebookListener listener) {
        mFacebookManager.setBindOrder(bindOrder);
        if (AccessToken.getCurrentAccessToken() != null) {
            mFacebookManager.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
        }
        mFacebookManager.prepareLoginRegisterFacebook();
        mFacebookManager.setOnFacebookListener(listener);

        LoginManager.getInstance().logInWithReadPermissions(this, FB_PERMISSIONS);
    }

    /**
     * Same flow as loginWithFacebook, but always without order binding, and prepared for linking
     * instead of login or registration.
     */
    public void linkFacebook(FacebookManager.OnFacebookListener listener) {
        mFacebookManager.setBindOrder(false);
        if (AccessToken.getCurrentAccessToken() != null) {
            mFacebookManager.setAccessToken(AccessToken.getCurrentAccessToken().getToken());
        }
        mFacebookManager.prepareLinkFacebook();
        mFacebookManager.setOnFacebookListener(listener);

        LoginManager.getInstance().logInWithReadPermissions(this, FB_PERMISSIONS);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int stringId) {
        Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
    }
    /**
     * Hides the keyboard even when the drawer was already closed.
     */
    public void closeDrawer() {
        if(dl_container.isDrawerOpen(ll_drawer_menu_layout))
            dl_container.closeDrawer(ll_drawer_menu_layout);
        getKeyboardManager().hideKeyboard();
    }

    public void openDrawer() {
        if(!dl_container.isDrawerOpen(ll_drawer_menu_layout))
            dl_container.openDrawer(ll_drawer_menu_layout);
    }

    /**
     * Only proceeds when the banner image view exists, because the container-less path falls back
     * to that view's parent.
     */
    public void loadSiteWideBanner(String pageName) {
        if(mSiteWideBanner != null) {
            loadSiteWideBanner(pageName, null);
        }
    }

    public void loadSiteWideBanner(String pageName, View container) {
        loadSiteWideBanner(pageName, container, () -> {});
    }

    /**
     * A cached non-empty list shows a random banner without refetching and without resetting the
     * animation flag. A miss resets the flag, fetches, shows the result and caches it. On fetch
     * error the callback still runs, so callers waiting on it are not left hanging.
     */
    public void loadSiteWideBanner(String pageName, View container, @Nullable Action0 onBannerLoaded) {
        mBannerContainerView = container;
        if(mBannerContainerView == null){
            mBannerContainerView = (View)mSiteWideBanner.getParent();
        }
        List<Banner> siteWideBanner = mSiteWideBannerCache.get(pageName);
        if(siteWideBanner != null && !siteWideBanner.isEmpty()) {
            showBanner(siteWideBanner, onBannerLoaded );

        } else {
            mBannerAnimationPlayed = false;
            subscribe(catalogRepository.siteWideBanners(pageName), bannerList -> {
                showBanner(bannerList, onBannerLoaded);
                mSiteWideBannerCache.put(pageName, bannerList);
            }, error -> {
                if (onBannerLoaded != null) {
                    onBannerLoaded.call();
                }
            });
        }
    }

    public void reloadSiteWideBanner() {
        // Only acts after a previous load has set the container.
        if(mBannerContainerView != null) {
            mBannerAnimationPlayed = false;
            // hide currently loaded banner image until animation is completed.
            SiteWideBannerUtil.clearBannerImage(mBannerContainerView);
            if(mCurrentSiteWideBanner != null) {
                // The same banner is redrawn after 100 ms on the main thread. Because the flag was
                // reset above, the slide-in animation plays again.
                subscribe(Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()), result -> {
                    showBanner(mCurrentSiteWideBanner, () -> {});
                });
            }
        }
    }

    /**
     * Picks one banner at random. For a list of three, nextInt yields an index from 0 to 2. A null
     * or empty list hides the container.
     */
    private void showBanner(List<Banner> siteWideBanner, @Nullable Action0 onBannerLoaded) {
        if(siteWideBanner != null && !siteWideBanner.isEmpty()) {
            Random r = new Random( System.currentTimeMillis());
            int index = r.nextInt(siteWideBanner.size());
            mCurrentSiteWideBanner = siteWideBanner.get(index);

            if(mBannerContainerView != null) {
                mBannerContainerView.setVisibility(View.VISIBLE);
                showBanner(mCurrentSiteWideBanner, onBannerLoaded);
            }

        } else
            mBannerContainerView.setVisibility(View.GONE);
    }

    /**
     * The parameter shadows the field of the same name; both call sites pass the field's current
     * value.
     */
    private void showBanner(Banner mCurrentSiteWideBanner, @Nullable Action0 onBannerLoaded) {
        if( mBannerContainerView != null) {
            SiteWideBannerUtil.showBanner(this, mCurrentSiteWideBanner, mBannerContainerView, mPicturesManager);

            mBannerContainerView.setVisibility(View.VISIBLE);

            // The first draw slides the container in from 100 pixels above over 200 ms and calls
            // onBannerLoaded when the animation ends. Later draws call it immediately.
            if (!mBannerAnimationPlayed) {
                final Animation animation = new TranslateAnimation(0, 0, -100, 0);
                animation.setDuration(200);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animationListener) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animation.setAnimationListener(null);
                        if (onBannerLoaded != null) {
                            onBannerLoaded.call();
                        }

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mBannerContainerView.startAnimation(animation);
                mBannerAnimationPlayed = true;

            } else if (onBannerLoaded != null) {
                onBannerLoaded.call();
            }

            // A click listener is only installed when the banner has a mobile link; the link is
            // resolved against the base URL on tap.
            if (!TextUtils.isEmpty(mCurrentSiteWideBanner.getMobileLink())) {
                mBannerContainerView.setOnClickListener(v -> {
                    navigationController.navigateAddingBaseUrl(mCurrentSiteWideBanner.getMobileLink());
                });
            }
        }
    }

    // region ************************* MainMenu events *************************

    @Override
    public void onMenuItem(@NonNull MenuItem menuItem) {
        // Each tap is logged with the item's title. The drawer stays open for Departments and for
        // items that navigate inside the menu, and closes for everything else.
        analyticsRepository.sendGoogleAnalyticsEvent("Main menu", getString(menuItem.getTitle()), "tapped");
        if(menuItem != MenuItem.Departments && !menuItem.hasInsideMenuNavigation())
            closeDrawer();

        // MyAccountHeader and MyAccountMenu both open the account, CancelOrder opens order
        // history, and Version opens the developer screen. Any item not listed goes home.
        switch (menuItem) {
            case MyAccountHeader:
            case MyAccountMenu:
                navigationController.account();
                break;
            case Departments:
                navigateDepartments();
                break;
            case Categories:
                categories();
                break;
            case Brands:
                brands();
                break;
            case Deals:
                navigationController.deals();
                break;
            case OrderHistory:
                navigationController.orderHistory();
                break;
            case WishList:
                navigationController.wishlist();
                break;
            case RecentlyViewed:
                navigationController.recentlyViewed();
                break;
            case ReturnOrder:
                navigationController.rma();
                break;
            case ReportDamage:
                new ReportDamageDialog().show(getSupportFragmentManager(), "ReportDamageDialog");
                break;
            case Feedback:
                navigationController.feedback();
                break;
            case HelpCenter:
                navigationController.helpCenter();
                break;
            case ContactUs:
                navigationController.wantHelp();
                break;
            case AboutUs:
                navigationController.infoPage("about-us");
                break;
            case HowTo:
                navigationController.howTo();
                break;
            case Policies:
                navigationController.infoPage("our-policy");
                break;
            case WhyBuyFromUs:
                navigationController.infoPage("why-buy-from-us");
                break;
            case FreeShipping:
                navigationController.infoPage("free-shipping");
                break;
            case OpBucks:
                navigationController.infoPage("telvovel-bucks");
                break;
            case CancelOrder:
                navigationController.orderHistory();
                break;
            case Logout:
                navigationController.logout();
                break;
            case Version:
                navigationController.developer();
                break;
            default:
                navigationController.home();
                break;
        }
    }

    @Override
    public void onLogin() {
        navigationController.login();
    }

    @Override
    public void onRegister() {
        navigationController.register();
    }

    @Override
    public void onDeveloper() {
        navigationController.developer();
    }

    /**
     * Pushes the submenu into the menu's own container on the back stack, so back returns to the
     * main menu. The tag matches the lookup in resetMenuFragmentsScrollPosition.
     */
    private void categories() {
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("MenuCategoriesFragment")
                .replace(MainMenuKt.MENU_CONTAINER_ID, new MenuCategoriesFragment(),
                        "MenuCategoriesFragment").commit();
    }

    private void brands() {
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("MenuBrandsFragment")
                .replace(MainMenuKt.MENU_CONTAINER_ID, new MenuBrandsFragment(),
                        "MenuBrandsFragment").commit();
    }

    /**
     * Phones push a departments submenu inside the drawer like categories and brands. Other
     * devices hand off to the navigation controller, anchored at the menu's right edge and the
     * Departments item's vertical position.
     */
    private void navigateDepartments() {
        if (isPhone()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .addToBackStack("MenuDepartmentsFragment")
                    .replace(MainMenuKt.MENU_CONTAINER_ID, new MenuDepartmentsFragment(),
                            "MenuDepartmentsFragment").commit();
        } else {
            int anchorY = cv_default_menu.departmentsItemLocation();
            // A reported position of 0 makes the call without an anchor point.
            if (anchorY == 0) {
                navigationController.departments();
            } else {
                navigationController.departments(new Point(cv_default_menu.getRight(), anchorY));
            }
        }
    }
    // endregion

    public NavigationController getNavigationController() {
        return navigationController;
    }

    /**
     * Shows a message in the activity content
     * @param res String resource id
     */
    @Override
    public void makeSnack(int res) {
        makeSnack(res, ll_activity_content, true);
    }

    /**
     * Shows a message using the specified view with an Ok button
     * @param res String resource id
     */
    @Override
    public void makeSnack(int res, View view) {
        makeSnack(res, view, true);
    }

    /**
     * Shows a message using the specified view
     * @param res String resource id
     * @param view The view used to find a parent for the snackbar
     * @param hasOk Whether the snackbar will feature an Ok button or not
     */
    @Override
    public void makeSnack(int res, View view, boolean hasOk) {
        makeSnack(getString(res), view, hasOk);
    }

    @Override
    public void makeSnack(String text, View view, boolean hasOk) {
        // Duration grows with the text: 1000 ms plus 60 ms per character. A 20-character message
        // stays for 1000 + 20 × 60 = 2200 ms.
        Snackbar snackbar = Snackbar.make(view, text, 1000 + text.length() * 60);

        // With hasOk the snackbar gets an Ok action that dismisses it early; without it, the
        // snackbar only times out.
        if(hasOk)
            snackbar.setAction(R.string.ok, actionView -> snackbar.dismiss());

        snackbar.show();
    }

    public Observable<Customer> onCustomer() {
        return mAuthorizationManager.customer();
    }

    public AuthorizationManager getAuthorizationManager() {
        return mAuthorizationManager;
    }

    @Override
    public void showLoading(boolean loading) {
        // Forwards to the setLoadingVisible action; showError calls setLoadingVisible directly to
        // hide the indicator before the dialog appears.
        setLoadingVisible.call(loading);
    }

    @Override
    public int getActivityLayout() {
        return R.layout.progress_activity_with_drawer;
    }

}
