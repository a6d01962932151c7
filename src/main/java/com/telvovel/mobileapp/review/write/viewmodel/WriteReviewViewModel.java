/*
 * Backs the write-review screen. On construction it requests the country, US state and Canadian
 * province lists, and for a signed-in customer the author record, and it keeps each result in a
 * BehaviorSubject so later subscribers get the latest value. Review submission, product lookup and
 * auto-suggest go through repositories using the base class's loading and subscribe helpers and
 * the caller's callbacks. saveGuestAuthor stores a guest's details as JSON in shared preferences
 * together with a timestamp, and getGuestAuthor reads them back, discarding an entry that is a
 * week old or older.
 */
package com.telvovel.mobileapp.review.write.viewmodel;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.mobileapp.qna.auth.mapper.QnAGuestAuthorJsonMapper;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpReviewRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class WriteReviewViewModel extends BaseViewModel {
  private final OpReviewRepository mReviewRepository;
  private final OpCatalogRepository mCatalogRepository;
  /**
   * For guests this holds null, so subscribers of author() must handle a null author.
   */
  private final BehaviorSubject<Author> mAuthor = BehaviorSubject.create();
  private final BehaviorSubject<List<Country>> mCountries = BehaviorSubject.create();
  private final BehaviorSubject<List<State>> mUsaStates = BehaviorSubject.create();
  private final BehaviorSubject<List<State>> mCanadaProvinces = BehaviorSubject.create();
  private QnAGuestAuthorJsonMapper mQnAGuestAuthorJsonMapper = new QnAGuestAuthorJsonMapper();
  private final SharedPrefsDataStore mSharedPrefsDataStore;

  WriteReviewViewModel(OpReviewRepository reviewRepository,
                       OpStaticRepository staticRepository,
                       OpCustomerRepository customerRepository,
                       OpCatalogRepository catalogRepository,
                       AuthorizationManager authorizationManager,
                       SharedPrefsDataStore sharedPrefsDataStore) {
    mReviewRepository = reviewRepository;
    mCatalogRepository = catalogRepository;
    mSharedPrefsDataStore = sharedPrefsDataStore;

    // The three list subjects get values only from this callback, so countries(), usaStates() and
    // canadaProvinces() emit nothing until it runs.
    loading(
        staticRepository.countries(),
        staticRepository.usaStates(),
        staticRepository.canadaProvinces(),
        (countries, usaStates, canadaProvinces) -> {
          mCountries.onNext(countries);
          mUsaStates.onNext(usaStates);
          mCanadaProvinces.onNext(canadaProvinces);
        }
    );

    // Guests get null pushed at once, so author() subscribers receive a value without waiting on a
    // request.
    if (authorizationManager.isCustomer()) loading(customerRepository.author(),
        author -> mAuthor.onNext(author));
    else mAuthor.onNext(null);
  }

  public void submitReview(OpReview opReview,
                           String productId,
                           boolean customer,
                           Action1<Coupon> success) {
    loading(mReviewRepository.postReview(opReview, productId, customer), success);
  }

  public void product(String productId, Action1<ProductInfo> success) {
    loading(mCatalogRepository.product(productId), success);
  }

  public Observable<Author> author() {
    // onBackpressureDrop drops values a slow subscriber cannot accept, and asObservable hides the
    // subject so callers cannot push values into it.
    return mAuthor.onBackpressureDrop().asObservable();
  }

  public Observable<List<Country>> countries() {
    return mCountries.onBackpressureDrop().asObservable();
  }

  public Observable<List<State>> usaStates() {
    return mUsaStates.onBackpressureDrop().asObservable();
  }

  public Observable<List<State>> canadaProvinces() {
    return mCanadaProvinces.onBackpressureDrop().asObservable();
  }

  public void loadSuggest(String query, String type, Action1<ReviewSuggest> callback) {
    // A null or empty query or type sends no request, and the callback is never called.
    if (!TextUtilities.isEmpty(query) && !TextUtilities.isEmpty(type)) subscribe(mReviewRepository.getAutoSuggest(query, type),
        callback);
  }

  public void saveGuestAuthor(OpReview opReview) {
    // The author and its state must be non-null. getCountry() is dereferenced only when
    // getCountryId() is null, so an author with countryId set and no country object still works.
    Author author = opReview.getAuthor();
    QnAGuestAuthor qnAGuestAuthor = new QnAGuestAuthor(author.getNickname(), author.getEmail(),
        author.getCountryId() != null ? author.getCountryId() : author.getCountry().getCountryId(),
        author.getState().getKey());

    // add checkbox from review accept subscription emails
    qnAGuestAuthor.setShouldSubscribeToEmail(opReview.isSubscribe());

    String stringAuthor = mQnAGuestAuthorJsonMapper.toJson(qnAGuestAuthor).toString();
    mSharedPrefsDataStore.setString("PREF_Q_N_A_AUTHOR", stringAuthor);

    // Each save restarts the one-week window checked in retrieveGuestAuthor.
    long time = System.currentTimeMillis();
    mSharedPrefsDataStore.setLong("PREF_Q_N_A_AUTHOR_TIMESTAMP", time);
  }

  public OpReview getGuestAuthor() {

    // Null means nothing is saved, or the saved entry was expired and removed.
    QnAGuestAuthor qnAGuestAuthor = retrieveGuestAuthor();
    if (qnAGuestAuthor == null) return null;

    // Only the nickname, email, country id, state id and subscribe flag are restored, and every
    // other review field keeps its OpReview default. The state saved as getState().getKey() comes
    // back through setStateId.
    OpReview opReview = new OpReview();
    Author author = new Author();
    author.setNickname(qnAGuestAuthor.getDisplayName());
    author.setEmail(qnAGuestAuthor.getEmail());
    author.setCountryId(qnAGuestAuthor.getCountryId());
    author.setStateId(qnAGuestAuthor.getState());
    opReview.setAuthor(author);
    opReview.setSubscribe(qnAGuestAuthor.shouldSubscribeToEmail());
    return opReview;
  }

  private QnAGuestAuthor retrieveGuestAuthor() {
    String guestAuthorJson = mSharedPrefsDataStore.getString("PREF_Q_N_A_AUTHOR");
    long stamp = mSharedPrefsDataStore.getLong("PREF_Q_N_A_AUTHOR_TIMESTAMP");
    long time = System.currentTimeMillis();

    // saved guest author expires after one week
    if (TextUtils.isEmpty(guestAuthorJson) || stamp <= 0 || time - stamp >= 604800000L) {
      mSharedPrefsDataStore.removePref("PREF_Q_N_A_AUTHOR");
      mSharedPrefsDataStore.removePref("PREF_Q_N_A_AUTHOR_TIMESTAMP");
      return null;
    }

    Gson gson = new Gson();

    // Malformed stored JSON makes Gson throw here rather than return null.
    return mQnAGuestAuthorJsonMapper.fromJson(gson.fromJson(guestAuthorJson, JsonObject.class));
  }
}
