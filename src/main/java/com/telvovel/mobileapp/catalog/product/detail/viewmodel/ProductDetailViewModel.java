/*
 * Holds the state of a product detail screen: the loaded product, the selected variant,
 * availability, a "made in USA" expand toggle and an added-to-cart flag. These live in
 * BehaviorSubjects, so new subscribers get the latest value at once; the variant filter and
 * matched-variant count live in LiveData. loadProduct fetches through the catalog repository and
 * hands the result to the inherited loading method, or re-emits the cached product. Cart actions
 * go to the shopping cart manager, whose loading and error streams are folded into this model's
 * own. Question-and-answer votes and reports go to the Q&A repository.
 */
package com.telvovel.mobileapp.catalog.product.detail.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.telvovel.modul.VariantFilter;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpQnARepository;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;

public class ProductDetailViewModel extends BaseViewModel {
  private final BehaviorSubject<ProductInfo> onProduct = BehaviorSubject.create();
  private final BehaviorSubject<Variant> onSelectedVariant = BehaviorSubject.create();
  private final BehaviorSubject<OpProductAvailability> onAvailability = BehaviorSubject.create();
  private final BehaviorSubject<Boolean> onMadeInUsa = BehaviorSubject.create(false);
  /**
   * Seeded false. Any cart emission sets it true through the constructor subscription, and
   * hideAddedToCart sets it back to false.
   */
  private final BehaviorSubject<Boolean> mOnAddedToCart = BehaviorSubject.create(false);
  private final MutableLiveData<Integer> mMatchedVariantCount = new MutableLiveData<>();

  private final OpCatalogRepository mCatalogRepository;
  private final OpQnARepository mQnARepository;
  private final ShoppingCartManager mShoppingCartManager;
  private String mProductIdentifier;

  private MutableLiveData<VariantFilter> onVariantFilter = new MutableLiveData<>();


  private boolean mIsActivity;
  private boolean mAddToWishlist = false;
  private boolean mAddedToCart = false;

  public ProductDetailViewModel(
      OpCatalogRepository catalogRepository, OpQnARepository qnARepository,
      ShoppingCartManager shoppingCartManager) {
    mCatalogRepository = catalogRepository;
    mQnARepository = qnARepository;
    mShoppingCartManager = shoppingCartManager;

    // The subscription is made before reloadCart, so the reloaded cart also sets the flag. Any
    // emission does this, not only one caused by an add.
    subscribe(cart(), cart -> mOnAddedToCart.onNext(true));
    shoppingCartManager.reloadCart();
  }

  @Override
  public Observable<Boolean> loading() {
    // The cart manager's loading state is combined with the base model's, so cart operations count
    // as loading for this screen too.
    return combine(mShoppingCartManager.loading(), super.loading());
  }

  @Override
  public Observable<Throwable> error() {
    return Observable.merge(
        super.error(),
        mShoppingCartManager.error()
    );
  }

  public Observable<ProductInfo> product() {
    return onProduct.asObservable().onBackpressureLatest();
  }

  public Observable<Variant> selectedVariant() {
    return onSelectedVariant.asObservable().onBackpressureLatest();
  }

  public Observable<ShoppingCart> cart() {
    return mShoppingCartManager.getShoppingCartSubject().asObservable();
  }

  public Observable<Boolean> onMadeInUsa() {
    // skip(1) drops the seeded false, so observers see only values set by toggleMadeInUsa.
    return onMadeInUsa.skip(1).asObservable().onBackpressureLatest();
  }

  public LiveData<VariantFilter> variantFilter() {
    return onVariantFilter;
  }

  public Observable<ProductInfo> loadProduct(String identifier, boolean loading, boolean isActivity) {
    boolean isEmptyIdentifier = TextUtils.isEmpty(identifier);
    // Guards against a null or empty cached identifier before equals is called.
    boolean isSameProduct = !TextUtils.isEmpty(mProductIdentifier) &&
                            mProductIdentifier.equals(identifier);
    ProductInfo cachedProduct = onProduct.getValue();
    // Fetch when a different product is requested or nothing is cached yet
    if ((!isEmptyIdentifier && !isSameProduct) || cachedProduct == null) {
      mProductIdentifier = identifier;
      mIsActivity = isActivity;
      // The two flags act independently: true unsubscribes but keeps mAddToWishlist; false keeps
      // subscriptions but clears the wishlist flag.
      if (loading) {
        unsubscribe();
      }

      if (!loading) {
        mAddToWishlist = false;
      }

      // The repository's observable is returned rather than product(), so the caller gets this
      // fetch's result and not an older cached value.
      Observable<ProductInfo> product = mCatalogRepository.product(identifier);
      loading(product, productInfo -> {
        onProduct.onNext(productInfo);

        // A variant is auto-selected only when there is exactly one. Otherwise the earlier
        // selection, if any, is left in place.
        if (productInfo != null && productInfo.getVariants() != null && productInfo.getVariants().size() == 1) {
          onSelectedVariant.onNext(productInfo.getVariants().get(0));
        }
      });

      // Availability is requested only for all-digit identifiers, such as "10452". An identifier
      // like "abc-1" pushes null instead. Fetch errors are also turned into null, so
      // onAvailability never receives an error.
      if (mProductIdentifier != null && TextUtils.isDigitsOnly(mProductIdentifier)) {
        loading(mCatalogRepository.productAvailability(mProductIdentifier)
                .onErrorReturn(throwable -> null),
            onAvailability::onNext);
      } else {
        onAvailability.onNext(null);
      }
      return product;
    } else {
      // Re-emitting the cached value delivers it again to current subscribers, and product() then
      // replays it to the caller.
      onProduct.onNext(cachedProduct);
      return product();
    }
  }

  public void toggleMadeInUsa() {
    // The subject is seeded false, so getValue here is never null when unboxed.
    onMadeInUsa.onNext(!onMadeInUsa.getValue());
  }

  public boolean isMadeInUsaExpanded() {
    return onMadeInUsa.getValue();
  }

  public Observable<OpProductAvailability> loadAvailability() {
    // take(1) uses the current product, or waits for the next one if none has loaded, and then
    // completes.
    return product()
        .onBackpressureLatest()
        .take(1)
        .flatMap(productInfo -> mCatalogRepository.productAvailability(productInfo.getId())
            .onErrorReturn(throwable -> new OpProductAvailability() {{
              setVariantsAvailability(new HashMap<>());
            }}));
  }

  public void addToCart(ProductInfo productInfo, Variant selectedVariant) {
    mShoppingCartManager.addProductToCart(productInfo, selectedVariant, null);
  }

  public void addToCart(ProductInfo productInfo, Variant selectedVariant, Action0 doAfterAdd) {
    mShoppingCartManager.addProductToCart(productInfo, selectedVariant, doAfterAdd);
  }

  public void addToCart(ProductInfo productInfo, Variant selectedVariant,
                        Map<String, String> appliedLabels) {
    mShoppingCartManager.addGiftCertificateToCart(productInfo, selectedVariant, appliedLabels);

    // Of all the addToCart overloads, only this gift-certificate one sets mAddedToCart.
    mAddedToCart = true;
  }

  public void addToCart(List<AddToCartObject> bundle) {
    mShoppingCartManager.addBundleToCart(bundle, null);
  }

  public void addToCart(List<AddToCartObject> bundle, Action0 doAfterAdd) {
    mShoppingCartManager.addBundleToCart(bundle, doAfterAdd);
  }

  public void addToCart(GridProduct productFromListing) {
    mShoppingCartManager.addProductToCart(productFromListing);
  }

  public Variant getSelectedVariant() {
    return onSelectedVariant.getValue();
  }

  public void setSelectedVariant(Variant variant) {
    onSelectedVariant.onNext(variant);
  }

  public VariantFilter getVariantFilter() {
    return onVariantFilter.getValue();
  }
  public void setVariantFilter(VariantFilter variantFilter) {
    // postValue delivers on the main thread later, so getVariantFilter may still return the old
    // filter right after this call.
    onVariantFilter.postValue(variantFilter);
  }
  public void setVariantFilterQuery(CharSequence query) {
    // Requires a filter to have been set first, since getValue is null until then. The same
    // instance is changed and then posted again.
    VariantFilter variantFilter = onVariantFilter.getValue();
    variantFilter.setQuery(query);
    onVariantFilter.postValue(variantFilter);
  }

  public void clearVariantFilter() {
    // Resets the filter to a new empty VariantFilter rather than null, so setVariantFilterQuery
    // can be called afterwards.
    onVariantFilter.postValue(new VariantFilter());
  }

  public void hideAddedToCart() {
    mOnAddedToCart.onNext(false);
  }

  public boolean shouldShowAddToCart() {
    // Seeded false, so unboxing is never null.
    return mOnAddedToCart.getValue();
  }

  public boolean isHostActivity() {
    return mIsActivity;
  }

  public void voteAnswer(String answerId, int state) {
    // The vote result is ignored; only the inherited subscribe handling applies.
    subscribe(mQnARepository.postVote(answerId, state), aBoolean -> {
    });
  }

  public void reportQuestion(String questionId, String report, Action0 onSuccess) {
    // onSuccess must not be null. It runs for every emitted value, whether that value is true or
    // false.
    loading(mQnARepository.reportQuestion(questionId, report), aBoolean -> onSuccess.call());
  }

  public Observable<ShoppingCart> onAddToCart() {
    return mShoppingCartManager.onAddToCart();
  }

  public boolean isAddToWishlist() {
    return mAddToWishlist;
  }

  public void setAddToWishlist(boolean addToWishlist) {
    mAddToWishlist = addToWishlist;
  }

  public ProductInfo getProductInfo() {
    return onProduct.getValue();
  }

  public boolean didAddToCart() {
    return mAddedToCart;
  }

  public void setAddedToCart(boolean added) {
    mAddedToCart = added;
  }


  public LiveData<Integer> matchedVariantCountLd() {
    return mMatchedVariantCount;
  }
  public void setMatchedVariantCount(Integer count) {
    // setValue, unlike the filter setters, must be called on the main thread and updates observers
    // at once.
    mMatchedVariantCount.setValue(count);
  }
}
