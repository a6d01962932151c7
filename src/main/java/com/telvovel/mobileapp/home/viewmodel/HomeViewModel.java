/*
 * Supplies the home screen with catalog data, deals, configuration flags and navigation targets as
 * RxJava streams. The constructor stores its repositories and immediately calls reloadData, which
 * starts one load per stream and pushes each result into a BehaviorSubject, so late subscribers
 * still get the latest banners, brands, deals, departments, home brands, top deals and home model.
 * Routing works differently: the shorten methods resolve a session and publish a path plus a kind
 * tag on a PublishSubject, which only reaches subscribers present at that moment. All public
 * streams are read-only views of these subjects.
 */
package com.telvovel.mobileapp.home.viewmodel;

import android.util.Pair;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.android.base.util.UrlUtils;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.legacy.models.account.SubscribeModel;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.brands.Brand;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.deals.DealType;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.deals.TopDeal;
import com.telvovel.opcart.commons.legacy.models.departments.Department;
import com.telvovel.opcart.commons.legacy.models.product.HomeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class HomeViewModel extends BaseViewModel {
    private final OpCatalogRepository mCatalogRepository;
    private final OpCustomerRepository mCustomerRepository;
    private final AuthorizationManager mAuthorizationManager;
    private final OpConfigurationRepository mConfigurationRepository;
    private final UrlUtils mUrlUtils;

    /**
     * BehaviorSubject replays its last value to every new subscriber, so a screen that subscribes
     * after loading finishes still sees the data.
     */
    private final BehaviorSubject<List<Banner>> mBannersStream = BehaviorSubject.create();
    private final BehaviorSubject<List<Brand>> mBrandsStream = BehaviorSubject.create();
    private final BehaviorSubject<Deals> mDealsStream = BehaviorSubject.create();
    private final BehaviorSubject<List<Department>> mDepartmentsStream = BehaviorSubject.create();
    private final BehaviorSubject<HomeModel> mHomeModelStream = BehaviorSubject.create();
    /**
     * Unlike the other subjects this one keeps no value, so a route emitted with no subscriber is
     * dropped rather than replayed later; the pair holds the shortened path and either "brand" or
     * "category".
     */
    private final PublishSubject<Pair<String, String>> mRoutingStream = PublishSubject.create();
    private final BehaviorSubject<List<HomeBrand>> mHomeBrandsStream = BehaviorSubject.create();
    private final BehaviorSubject<List<TopDeal>> mTopDealListStream = BehaviorSubject.create();

    HomeViewModel(OpCatalogRepository catalogRepository, OpCustomerRepository customerRepository, AuthorizationManager authorizationManager, OpConfigurationRepository configurationRepository, UrlUtils urlUtils) {
        mCatalogRepository = catalogRepository;
        mCustomerRepository = customerRepository;
        mAuthorizationManager = authorizationManager;
        mConfigurationRepository = configurationRepository;
        mUrlUtils = urlUtils;

        // Loading starts at construction, before any caller has subscribed, and the behavior
        // subjects hold the results until someone does.
        reloadData();
    }

    public Observable<List<Banner>> banners() {
        // asObservable hides the subject so callers cannot push values, and onBackpressureLatest
        // lets a slow consumer skip to the newest list instead of buffering every one.
        return mBannersStream.onBackpressureLatest().asObservable();
    }

    public Observable<List<Brand>> brands() {
        return mBrandsStream.onBackpressureLatest().asObservable();
    }

    public Observable<Deals> deals() {
        return mDealsStream.onBackpressureLatest().asObservable();
    }

    public Observable<List<Department>> departments() {
        return mDepartmentsStream.onBackpressureLatest().asObservable();
    }

    public Observable<HomeModel> homeEvents() {
        return mHomeModelStream.onBackpressureLatest().asObservable();
    }

    public Observable<Pair<String, String>> routing() {
        return mRoutingStream.onBackpressureLatest().asObservable();
    }

    public Observable<List<HomeBrand>> homeBrands() {
        return mHomeBrandsStream.onBackpressureLatest().asObservable();
    }

    public Observable<List<TopDeal>> topDealsList() {
        return mTopDealListStream.onBackpressureLatest().asObservable();
    }

    public List<TopDeal> topDealsList(boolean showExtraBucks) {
        // The Arrays.asList result is fixed-size, so it is copied into an ArrayList to allow the
        // removal below; with the flag false the 13 entries become 12, in the same order minus the
        // second.
        ArrayList<TopDeal> list = new ArrayList<>(Arrays.asList(
                new TopDeal(R.drawable.seasonal_promotions_deals_icon, DealType.SeasonalPromotions),
                new TopDeal(R.drawable.extra_bucks_deal_icon, DealType.ExtraBucks),
                new TopDeal(R.drawable.coupons_badge_deals_icon, DealType.Coupons),
                new TopDeal(R.drawable.clearence_deals_icon, DealType.Clearance),
                new TopDeal(R.drawable.mail_in_rebate_deals_icon, DealType.MailRebate),
                new TopDeal(R.drawable.on_sale_deals_icon, DealType.OnSale),
                new TopDeal(R.drawable.demo_open_box_deals_icon, DealType.Demo),
                new TopDeal(R.drawable.instant_rebate_deals_icon, DealType.InstantRebate),
                new TopDeal(R.drawable.free_express_shipping_deals_icon, DealType.FreeShipping),
                new TopDeal(R.drawable.new_product_deals_icon, DealType.NewProducts),
                new TopDeal(R.drawable.free_gift_purchase_deals_icon, DealType.FreeGift),
                new TopDeal(R.drawable.best_rated_deals_icon, DealType.BestRated),
                new TopDeal(R.drawable.gift_guide_purchase_deals_icon, DealType.GiftGuides)
        ));

        // Index 1 is the ExtraBucks entry
        if (!showExtraBucks) {
            // Removal is by position, so ExtraBucks must stay second if entries are reordered or
            // inserted.
            list.remove(1);
        }

        return list;
    }

    /**
     * Each call starts a new round of loads that push into the same subjects, so existing
     * subscribers receive the refreshed values without resubscribing.
     */
    public void reloadData() {
        loading(mCatalogRepository.brands(), mBrandsStream::onNext);
        loading(mCatalogRepository.deals(), mDealsStream::onNext);
        loading(mCatalogRepository.departments(), mDepartmentsStream::onNext);
        loading(mCatalogRepository.homeBanners(), mBannersStream::onNext);
        loading(mCatalogRepository.homeBrands(), mHomeBrandsStream::onNext);

        // The flag's value is handed to homeEvents as its argument, so the home model is only
        // requested after the configuration value arrives.
        Observable<HomeModel> homeEvents = mConfigurationRepository.getBoolConfig("feature_home_parse_all_blocks").flatMap(mCatalogRepository::homeEvents);

        // If reading the flag fails, the list falls back to the 12 entries without ExtraBucks
        // rather than leaving the top-deals stream empty.
        loading(mConfigurationRepository.getBoolConfig("show_extra_bucks_deals"), showExtraBucks -> mTopDealListStream.onNext(topDealsList(showExtraBucks)), e -> {
            e.printStackTrace();
            mTopDealListStream.onNext(topDealsList(false));
        });

        loading(homeEvents, mHomeModelStream::onNext);
    }

    public void shortenHomeBrandUrl(HomeBrand brandUrl) {
        loading(mAuthorizationManager.session(), session -> {
            // With no session nothing is published, so the caller gets no route for this tap.
            if (session != null) {
                String baseApiUrl = session.getBaseApiUrl();
                mRoutingStream.onNext(Pair.create(mUrlUtils.pathNoHtml(baseApiUrl, brandUrl.getUrl()), "brand"));
            }
        });
    }

    public void shortenCategoryUrl(Category category) {
        loading(mAuthorizationManager.session(), session -> {
            if (session != null) {
                String baseApiUrl = session.getBaseApiUrl();
                mRoutingStream.onNext(Pair.create(mUrlUtils.pathNoHtml(baseApiUrl, category.getUrl()), "category"));
            }
        });
    }

    public void subscribeEmail(String email, boolean signIn, Action1<SubscribeModel> callback) {
        loading(mCustomerRepository.subscribeWithEmail(email, signIn), callback);
    }

    /**
     * Each customer emission is ignored and replaced by the manager's own isCustomer check at that
     * moment.
     */
    public Observable<Boolean> customerLoggedIn() {
        return mAuthorizationManager.customer().map(customer -> mAuthorizationManager.isCustomer());
    }

    public Observable<Boolean> remoteConfigsLoaded() {
        return mConfigurationRepository.reload();
    }
}
