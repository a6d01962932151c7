/*
 * Gives the app's progress fragments access to their host activity and to injected managers and
 * repositories. Almost every method casts getActivity to OpProgressActivity through
 * getProgressActivity and forwards to it, so these calls need the fragment attached to such an
 * activity. The only logic of its own is the site-wide banner. loadSiteWideBanner asks the catalog
 * repository for a page's banners and shows or hides the bound holder view according to the
 * result.
 */
package com.telvovel.mobileapp.internal.fragment;

import android.content.Context;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import androidx.annotation.IdRes;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.mobileapp.internal.utils.SiteWideBannerUtil;
import com.telvovel.opcart.android.base.fragment.ProgressFragment;
import com.telvovel.opcart.android.base.manager.KeyboardManager;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;

import javax.inject.Inject;

/**
 * Base of the app's progress fragments hosted by an {@link OpProgressActivity}: it hands the host's
 * navigation, session and footer to its subclasses and shows the site-wide banner of its page.
 */
public class OpProgressFragment extends ProgressFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // As in the Kotlin bases: the @Arg fields are filled from the builder's arguments before
        // onCreate reads them.
        FragmentArgs.inject(this);
    }

    /**
     * These fields are filled by the injector, not by this class, and stay null until injection
     * has run.
     */
    @Inject
    protected PicturesManager mPicturesManager;
    @Inject
    protected OpCatalogRepository catalogRepository;
    @Inject
    protected OpAnalyticsRepository mAnalyticsRepository;

    /**
     * The fragment's own site-wide banner holder; a layout without one shows no banner.
     */
    @Nullable
    @BindView(R.id.site_wide_banner_holder)
    protected View mSiteWideBannerHolder;

    @Override
    public OpProgressActivity getProgressActivity() {
        // The cast throws ClassCastException when the host isn't an OpProgressActivity.
        // getActivity returns null when the fragment is detached, so the delegating methods below
        // then throw NullPointerException.
        return (OpProgressActivity) getActivity();
    }

    public boolean isCustomerLoggedIn() {
        return getProgressActivity().isCustomerLoggedIn();
    }

    public boolean isCustomer() {
        // Gives the same answer as isCustomerLoggedIn; both read the host activity's state at each
        // call.
        return isCustomerLoggedIn();
    }

    public KeyboardManager getKeyboardManager() {
        return getProgressActivity().getKeyboardManager();
    }

    /**
     * Loads the site-wide banners of the given page and shows one of them, picked at random, in
     * this fragment's banner holder. Nothing is shown when the page has none.
     */
    public void loadSiteWideBanner(String pageName) {
        // When the layout has no holder, nothing is requested at all.
        if (mSiteWideBannerHolder == null) return;
        subscribe(catalogRepository.siteWideBanners(pageName), banners -> {
            // The result can arrive after the view was unbound or the fragment left its activity,
            // so both are checked again before the holder is touched.
            if (mSiteWideBannerHolder == null || getActivity() == null) return;
            // Null and empty lists are treated alike and the holder is hidden. For example, a page
            // with 0 banners shows nothing, while a page with 3 gets one of them through
            // SiteWideBannerUtil.
            if (banners == null || banners.isEmpty()) {
                mSiteWideBannerHolder.setVisibility(View.GONE);
            } else {
                mSiteWideBannerHolder.setVisibility(View.VISIBLE);
                SiteWideBannerUtil.showRandomBanner(getProgressActivity(), banners, mSiteWideBannerHolder, mPicturesManager);
            }
        }, error -> {
            // A failed request hides the holder just as an empty result does, and the error goes
            // no further.
            if (mSiteWideBannerHolder != null) mSiteWideBannerHolder.setVisibility(View.GONE);
        });
    }

    /**
     * Binds the footer of this fragment's layout to the host's footer handling.
     */
    public void initFooterView() {
        // Before the view exists or after it is destroyed, getView is null and the footer is left
        // alone. Call this from onViewCreated or later.
        if (getView() != null) {
            getProgressActivity().initFooterView(this);
        }
    }

    public void addFragment(Fragment fragment, String tag) {
        // The argument order is swapped here, because the activity takes the tag first.
        getProgressActivity().addFragment(tag, fragment);
    }

    public void removeFragment(Fragment fragment) {
        getProgressActivity().removeFragment(fragment);
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T recycleFragment(String tag, Class<T> fragmentClass, int placeholderId) {
        return (T) getProgressActivity().recycleFragment(tag, fragmentClass, placeholderId);
    }

    public void setHeadingVisibility(boolean visible) {
        getProgressActivity().setHeadingVisibility(visible);
    }

    public void showError(Throwable throwable) {
        getProgressActivity().showError(throwable);
    }

    /** Puts the fragment in the container in place of what it holds, optionally on the back stack. */
    public void insertFragment(@IdRes int containerViewId, Fragment fragment, String tag, boolean addToBackStack) {
        getProgressActivity().replaceFragment(containerViewId, fragment, tag, addToBackStack);
    }
}
