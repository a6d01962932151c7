/*
 * Backs the address form by loading the country, US state and Canadian province lists once when it
 * is constructed. It exposes result streams for address validation, Google autocomplete
 * predictions, place details and saved-address lists. Request methods push their results into
 * subjects, and configure binds a CheckoutAddressView to both sides through either a
 * ProgressFragment or a ProgressDialogFragment. Form data replays its latest value to late
 * subscribers. The other streams deliver only to observers already subscribed, so configure must
 * run before any request is made. saveAddress adds or edits an address, first checking the zip
 * code against the selected state for US addresses.
 */
package com.telvovel.mobileapp.account.addressbook.viewmodel;

import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.telvovel.mobileapp.account.addressbook.model.AddressFormData;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.fragment.ProgressDialogFragment;
import com.telvovel.opcart.android.base.fragment.ProgressFragment;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class AddressFormViewModel extends BaseViewModel {
    
    private final OpAccountRepository mAccountRepository;
    private final OpUtilityRepository mUtilityRepository;
    private final OpGoogleAutocompleteRepository mGoogleAutocompleteRepository;
    private final OpCheckoutRepository mCheckoutRepository;
    
    /**
     * The lists load asynchronously in the constructor, and a BehaviorSubject still hands them to
     * a configure call that subscribes after loading has finished.
     */
    private final BehaviorSubject<AddressFormData> formDataStream = BehaviorSubject.create();
    /**
     * PublishSubjects drop results emitted while nobody is subscribed.
     */
    private final PublishSubject<Address> validationResponseStream = PublishSubject.create();
    private final PublishSubject<List<AutocompletePrediction>> autocompleteSuggestionStream = PublishSubject.create();
    private final PublishSubject<Address> addressDetailsStream = PublishSubject.create();
    private final PublishSubject<List<Address>> addressSavedStream = PublishSubject.create();

    AddressFormViewModel(OpAccountRepository accountRepository,
                         OpStaticRepository staticRepository,
                         OpUtilityRepository utilityRepository,
                         OpGoogleAutocompleteRepository googleAutocompleteRepository,
                         OpCheckoutRepository checkoutRepository) {
        mAccountRepository = accountRepository;
        mUtilityRepository = utilityRepository;
        mGoogleAutocompleteRepository = googleAutocompleteRepository;
        mCheckoutRepository = checkoutRepository;

        // Loading starts as soon as the factory builds this instance. The callback receives all
        // three lists and wraps them into one AddressFormData.
        loading(staticRepository.countries(),
                staticRepository.usaStates(),
                staticRepository.canadaProvinces(),
                (countries, usStates, canadaProvinces) -> formDataStream.onNext(new AddressFormData(countries, usStates, canadaProvinces)));
    }

    public Observable<AddressFormData> formData() {
        return formDataStream.asObservable();
    }

    /**
     * Results may be emitted from a repository thread, and observeOn moves delivery to the main
     * thread before addressView.setAddressCandidate runs.
     */
    public Observable<Address> validationSuggestion() {
        return validationResponseStream
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .asObservable();
    }

    public Observable<List<AutocompletePrediction>> autocompleteSuggestion() {
        return autocompleteSuggestionStream.asObservable();
    }

    public Observable<Address> addressDetails() {
        return addressDetailsStream.asObservable();
    }

    public Observable<List<Address>> onAddressSaved() {
        return addressSavedStream.asObservable();
    }

    /**
     * An address with no id is added. An address with an id is edited.
     */
    public void saveAddress(Address address) {
        Observable<List<Address>> saveRequest =
                address.getId() == null ?
                        mAccountRepository.addAddress(address) :
                        mAccountRepository.editAddress(address);

        // Outside the USA the plain add or edit request is used unchanged.
        Observable<List<Address>> checkedRequest = saveRequest;
        // Objects.equals tolerates a null country, and a null country skips the zip check.
        if (Objects.equals(Country.USA, address.getCountry())) {
            checkedRequest =
                    mUtilityRepository
                        .stateByZipCode(address.getZip())
                            .flatMap(response -> {
                                // A missing state becomes an empty key, so the comparison below
                                // cannot throw.
                                String addressStateKey = address.getState() == null ? "" : address.getState().getKey();

                                // The save request runs only inside this flatMap, and only when
                                // the lookup finds a state equal to the selected key. For example,
                                // if the lookup reports state A but the form has state B, the
                                // IllegalStateException is emitted and nothing is added or edited.
                                return response.isFound() &&  Objects.equals(addressStateKey, response.getState()) ?
                                    saveRequest :
                                    Observable.<List<Address>>error(new IllegalStateException("Incorrect zip code for selected state."));
                            });
        }

        // On success the returned address list is pushed to onAddressSaved subscribers.
        loading(checkedRequest, addressSavedStream::onNext);
    }

    /**
     * A failed validation emits null instead of an error, so the subject is never terminated and
     * the view receives "no candidate".
     */
    public void validateAddress(Address address) {
        subscribe(mUtilityRepository.validateAddress(address.getCity(),
                address.getAddressOne(),
                address.getAddressTwo(),
                address.getZip(),
                address.getStateId()),
                validationResponseStream::onNext,
                e -> validationResponseStream.onNext(null));
    }

    public void googleAutocomplete(Address address) {
        subscribe(mGoogleAutocompleteRepository.googleAutocomplete(address),
                autocompleteSuggestionStream::onNext);
    }

    /**
     * The chosen prediction's place id is resolved together with the address currently in the
     * form.
     */
    public void fetchAddressDetails(AutocompletePrediction placeId, Address address) {
        subscribe(mGoogleAutocompleteRepository.googleAddressDetails(placeId.getPlaceId(), address),
                addressDetailsStream::onNext);
    }

    /**
     * Returns the call to the caller instead of subscribing here. true means setShipping produced
     * a non-null cart.
     */
    public Observable<Boolean> setGuestAddress(Address address) {
        return mCheckoutRepository.setShipping(address)
                .map(cart -> cart != null);
    }

    /**
     * The form data subscription is held by this view model, while the view bindings go through
     * the fragment so they follow its lifecycle. On each form data emission the lists are set
     * before the existing address.
     */
    public void configure(CheckoutAddressView addressView, ProgressFragment fragment, Address existingAddress) {
        //initialize
        subscribe(formData(), data -> {
            addressView.setData(data.getCountries(), data.getUsStates(), data.getCanadaProvinces());
            addressView.setAddress(existingAddress);
        });
        //bind
        fragment.subscribe(addressView.onAddressValidation(), this::validateAddress);
        fragment.subscribe(validationSuggestion(), addressView::setAddressCandidate);
        fragment.subscribe(addressView.onGoogleAutocomplete(), this::googleAutocomplete);
        // The prediction is combined with whatever address the view holds at the moment of
        // selection.
        fragment.subscribe(addressView.onPredictionSelected(), prediction -> fetchAddressDetails(prediction, addressView.getAddress()));
        fragment.subscribe(autocompleteSuggestion(), addressView::setAutocompleteSuggestions);
        fragment.subscribe(addressDetails(), addressView::setAddressDetails);
    }

    /**
     * Same wiring as the ProgressFragment overload, for forms shown in a dialog fragment.
     */
    public void configure(CheckoutAddressView addressView, ProgressDialogFragment fragment, Address existingAddress) {
        //initialize
        subscribe(formData(), data -> {
            addressView.setData(data.getCountries(), data.getUsStates(), data.getCanadaProvinces());
            addressView.setAddress(existingAddress);
        });
        //bind
        fragment.subscribe(addressView.onAddressValidation(), this::validateAddress);
        fragment.subscribe(validationSuggestion(), addressView::setAddressCandidate);
        fragment.subscribe(addressView.onGoogleAutocomplete(), this::googleAutocomplete);
        fragment.subscribe(addressView.onPredictionSelected(), prediction -> fetchAddressDetails(prediction, addressView.getAddress()));
        fragment.subscribe(autocompleteSuggestion(), addressView::setAutocompleteSuggestions);
        fragment.subscribe(addressDetails(), addressView::setAddressDetails);
    }
}
