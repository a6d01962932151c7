/*
 * Turns field edits into Address snapshots and publishes them on four subjects for the owner to
 * act on. getAddress builds a fresh address from the fields on every call, starting from a copy of
 * the one passed to setAddress, and every outgoing event carries such a snapshot. The owner
 * answers through setAddressCandidate, setAutocompleteSuggestions and setAddressDetails. While
 * setAddress or applyCandidate fill fields from code, mFilling suppresses events so the filled
 * values do not echo back as requests. When setData arrives after setAddress, the stored address
 * is applied again so spinner values can be matched against the new lists.
 */
package com.telvovel.mobileapp.checkout.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.app.telvovel.views.USPSFormView;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.StatesSpinnerView;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.telvovel.mobileapp.internal.view.form.label.TextLabel;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;
import com.telvovel.mobileapp.internal.view.form.text.AutoCompleteTextField;
import com.telvovel.mobileapp.internal.view.form.text.TextField;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The address form of checkout, the address book and the payment forms: nickname, country, name,
 * company, street lines, city, state (USA), province (Canada) or region (other countries), zip and
 * phone. It reports a complete country and zip (to calculate shipping), a filled US street address
 * (to validate it, the suggestion is offered in the USPS form), the typed street (for address
 * autocomplete) and a picked suggestion; the owner feeds the answers back.
 */
public class CheckoutAddressView extends TextFieldForm {

    /**
     * Minimum length of the first street line before an autocomplete request is published; e.g.
     * two typed characters send nothing, three do.
     */
    private static final int AUTOCOMPLETE_MIN_LENGTH = 3;

    /**
     * Bound by ButterKnife in the constructor. mAddCompany and mAddAddressTwo may be null; then
     * the company and second street line are never hidden.
     */
    TextLabel mNickNameLabel;
    TextField mNickName;
    TextLabel mCountryLabel;
    CountriesSpinnerView mCountry;
    TextField mFirstName;
    TextField mLastName;
    TextLabel mCompanyLabel;
    TextField mCompany;
    @Nullable TextView mAddCompany;
    AutoCompleteTextField mAddressOne;
    TextField mAddressTwo;
    @Nullable TextView mAddAddressTwo;
    TextLabel mCityLabel;
    TextField mCity;
    StatesSpinnerView mState;
    StatesSpinnerView mCanadaProvince;
    TextField mProvince;
    TextLabel mZipTitle;
    TextField mZipCode;
    TextField mPhone;
    TextField mPhoneExt;
    USPSFormView mUSPSFormView;
    View mUSAStateContainer;
    View mCanadaProvinceContainer;
    View mProvinceContainer;

    /**
     * Subjects behind the public event observables; being PublishSubjects, they deliver to
     * subscribers only the events emitted after they subscribe.
     */
    private final PublishSubject<Address> mCalculateShipping = PublishSubject.create();
    private final PublishSubject<Address> mAddressValidation = PublishSubject.create();
    private final PublishSubject<Address> mGoogleAutocomplete = PublishSubject.create();
    private final PublishSubject<AutocompletePrediction> mPredictionSelected = PublishSubject.create();

    /** The address being edited: its id, nickname and primary flag are kept in getAddress(). */
    private Address mAddress;
    /**
     * Validated address offered in the USPS form; it is applied if the after option is tapped and
     * cleared whenever the form closes.
     */
    private Address mCandidate;
    /**
     * Predictions behind the current dropdown, index-aligned with its adapter rows so a clicked
     * position maps back to a prediction.
     */
    private List<AutocompletePrediction> mPredictions = new ArrayList<>();
    /**
     * True while fields are filled from code; the text watcher, requestShippingCalculation and
     * requestAddressValidation check it, so programmatic text triggers no events.
     */
    private boolean mFilling;
    private OnDoneListener mOnDoneListener;

    public CheckoutAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_checkout_address, this, true);
        // Views must be bound before setupViews wires their listeners.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // A country change swaps the region field and requests shipping again, which publishes
        // EMPTY if the zip is blank.
        mCountry.setOnCountryListener(country -> {
            showRegionFor(country);
            requestShippingCalculation();
        });
        mState.setOnStateListener(state -> requestAddressValidation());

        // Zip and city trigger requests when they lose focus rather than on every keystroke, so
        // one request follows each finished edit.
        mZipCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                requestShippingCalculation();
                requestAddressValidation();
            }
        });
        mCity.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) requestAddressValidation();
        });

        mAddressOne.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Only user typing in the focused field asks for suggestions; fills from code and
                // input that is too short are skipped.
                if (!mFilling && mAddressOne.hasFocus() && s.length() >= AUTOCOMPLETE_MIN_LENGTH) {
                    mGoogleAutocomplete.onNext(getAddress());
                }
            }
        });
        mAddressOne.setOnItemClickListener((parent, view, position, id) -> {
            // Guards against a row position beyond the stored predictions.
            if (position < mPredictions.size()) {
                mPredictionSelected.onNext(mPredictions.get(position));
            }
        });

        // Done on the phone or extension keyboard runs the owner's listener; other IME actions, or
        // a missing listener, fall through to the default handling.
        TextView.OnEditorActionListener done = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && mOnDoneListener != null) {
                mOnDoneListener.onDone();
                return true;
            }
            return false;
        };
        mPhone.setOnEditorActionListener(done);
        mPhoneExt.setOnEditorActionListener(done);

        // When the toggle exists, company starts hidden; the toggle reveals it once and then hides
        // itself.
        if (mAddCompany != null) {
            mCompanyLabel.setVisibility(GONE);
            mCompany.setVisibility(GONE);
            mAddCompany.setOnClickListener(v -> {
                mAddCompany.setVisibility(GONE);
                mCompanyLabel.setVisibility(VISIBLE);
                mCompany.setVisibility(VISIBLE);
                mCompany.requestFocus();
            });
        }
        if (mAddAddressTwo != null) {
            mAddressTwo.setVisibility(GONE);
            mAddAddressTwo.setOnClickListener(v -> {
                mAddAddressTwo.setVisibility(GONE);
                mAddressTwo.setVisibility(VISIBLE);
                mAddressTwo.requestFocus();
            });
        }

        // Either USPS button closes the offer; only the after choice applies the candidate and
        // recalculates shipping, since the zip may have changed.
        mUSPSFormView.setVisibility(GONE);
        mUSPSFormView.setListeners(view -> {
            if (view.getId() == R.id.after_container && mCandidate != null) {
                applyCandidate(mCandidate);
                requestShippingCalculation();
            }
            mCandidate = null;
            mUSPSFormView.setVisibility(GONE);
        });

        // The region layout defaults to the USA until an address sets the country.
        showRegionFor(Country.USA);
    }

    /*
     *  Data
     */

    public void setData(List<Country> countries, List<State> usStates, List<State> canadaProvinces) {
        mCountry.setCountries(countries);
        mState.setValues(usStates);
        mCanadaProvince.setValues(canadaProvinces);
        // Reapplies an address set earlier so the spinner selections can find their values in the
        // freshly loaded lists.
        if (mAddress != null) {
            setAddress(mAddress);
        }
    }

    public void setAddress(@Nullable Address address) {
        mAddress = address;
        // mFilling stays true across the whole fill, so no events fire until it is cleared at the
        // end.
        mFilling = true;
        // A null address resolves to USA, so the form always shows one of the region layouts.
        Country country = countryOf(address);
        mCountry.setValue(country);
        showRegionFor(country);
        if (address != null) {
            mNickName.setText(address.getTitle());
            mFirstName.setText(address.getFirstName());
            mLastName.setText(address.getLastName());
            mCompany.setText(address.getCompany());
            mAddressOne.setText(address.getAddressOne());
            mAddressTwo.setText(address.getAddressTwo());
            mCity.setText(address.getCity());
            mZipCode.setText(address.getZip());
            mPhone.setText(address.getPhone());
            mPhoneExt.setText(address.getPhoneExtension());
            setRegion(country, address);
            // Clicking a toggle runs its handler, which reveals company or the second line when
            // the address has one.
            if (mAddCompany != null && !TextUtils.isEmpty(address.getCompany())) {
                mAddCompany.performClick();
            }
            if (mAddAddressTwo != null && !TextUtils.isEmpty(address.getAddressTwo())) {
                mAddAddressTwo.performClick();
            }
        }
        mFilling = false;
    }

    public Address getAddress() {
        // Works on a copy, so the stored address is not modified and fields the form does not edit
        // carry over.
        Address address = mAddress != null ? mAddress.copy() : new Address();
        Country country = mCountry.getValue();
        // Country is written only for a selection with a positive id; otherwise the copy keeps its
        // previous country.
        if (country != null && country.getCountryId() > 0) {
            address.setCountry(country);
            address.setCountryId(country.getCountryId());
        }
        // While the nickname is hidden, the stored title is kept instead of the hidden field's
        // text.
        address.setTitle(mNickName.getVisibility() == VISIBLE ? mNickName.getString().trim() : address.getTitle());
        address.setFirstName(mFirstName.getString().trim());
        address.setLastName(mLastName.getString().trim());
        address.setCompany(mCompany.getString().trim());
        address.setAddressOne(mAddressOne.getString().trim());
        address.setAddressTwo(mAddressTwo.getString().trim());
        address.setCity(mCity.getString().trim());
        address.setZip(mZipCode.getString().trim());
        address.setPhone(mPhone.getString().trim());
        address.setPhoneExtension(mPhoneExt.getString().trim());

        // The USA and Canada store the chosen spinner State; other countries store the free-text
        // region in stateId and set state to null.
        if (Country.USA.equals(country)) {
            setState(address, mState.getValue());
        } else if (Country.CANADA.equals(country)) {
            setState(address, mCanadaProvince.getValue());
        } else {
            address.setState(null);
            address.setStateId(mProvince.getString().trim());
        }
        return address;
    }

    /**
     * Checks every field (all errors show at once); the nickname only when it is shown.
     */
    public boolean validate() {
        boolean valid = mCountry.validate();
        if (mNickName.getVisibility() == VISIBLE) valid &= mNickName.validate();
        valid &= mFirstName.validate();
        valid &= mLastName.validate();
        valid &= mAddressOne.validate();
        valid &= mCity.validate();
        Country country = mCountry.getValue();
        // Region spinners are validated only for the USA and Canada; the free-text region of other
        // countries is not checked.
        if (Country.USA.equals(country)) {
            valid &= mState.validate();
        } else if (Country.CANADA.equals(country)) {
            valid &= mCanadaProvince.validate();
        }
        valid &= mZipCode.validate();
        valid &= mPhone.validate();
        return valid;
    }

    public void hideNickname(boolean hide) {
        mNickNameLabel.setVisibility(hide ? GONE : VISIBLE);
        mNickName.setVisibility(hide ? GONE : VISIBLE);
    }

    public void setOnDoneListener(OnDoneListener listener) {
        mOnDoneListener = listener;
    }

    /*
     *  Events
     */

    /** A complete country and zip, or Address.EMPTY when the zip was cleared. */
    public Observable<Address> onCalculateShippingAvailable() {
        return mCalculateShipping.asObservable();
    }

    /** A US street address with street, city, state and zip filled. */
    public Observable<Address> onAddressValidation() {
        return mAddressValidation.asObservable();
    }

    /** The address as typed, for street suggestions. */
    public Observable<Address> onGoogleAutocomplete() {
        return mGoogleAutocomplete.asObservable();
    }

    /**
     * Emits the prediction tapped in the street dropdown; the owner can answer with
     * setAddressDetails to fill the address.
     */
    public Observable<AutocompletePrediction> onPredictionSelected() {
        return mPredictionSelected.asObservable();
    }

    /*
     *  Answers
     */

    /**
     * The validated form of the typed address: offered as "after" beside the typed "before" when
     * it differs; null (no answer) hides the offer.
     */
    public void setAddressCandidate(@Nullable Address candidate) {
        Address typed = getAddress();
        // Addresses are compared by their short info text, so a candidate that formats the same as
        // the typed address counts as no change and the offer is hidden.
        if (candidate == null || Objects.equals(typed.getShortInfo(), candidate.getShortInfo())) {
            mCandidate = null;
            mUSPSFormView.setVisibility(GONE);
            return;
        }
        mCandidate = candidate;
        mUSPSFormView.setBefore(typed.getShortInfo());
        mUSPSFormView.setAfter(candidate.getShortInfo());
        mUSPSFormView.setVisibility(VISIBLE);
    }

    public void setAutocompleteSuggestions(List<AutocompletePrediction> predictions) {
        // Copies the list so that later changes by the caller cannot misalign positions with the
        // adapter rows; null clears the suggestions.
        mPredictions = predictions == null ? new ArrayList<>() : new ArrayList<>(predictions);
        List<String> texts = new ArrayList<>();
        for (AutocompletePrediction prediction : mPredictions) {
            // Each row joins the primary and secondary text with a comma; passing null applies no
            // character style.
            texts.add(prediction.getPrimaryText(null) + ", " + prediction.getSecondaryText(null));
        }
        mAddressOne.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, texts));
        // The dropdown opens only if there are rows and the user is still in the field.
        if (!texts.isEmpty() && mAddressOne.hasFocus()) {
            mAddressOne.showDropDown();
        }
    }

    /** The picked suggestion's full address: the street, city, region and zip are filled in. */
    public void setAddressDetails(Address details) {
        if (details == null) {
            return;
        }
        // Fills the fields without firing events, then requests shipping once for the new zip.
        applyCandidate(details);
        requestShippingCalculation();
    }

    /*
     *  Private methods
     */

    private void applyCandidate(Address address) {
        mFilling = true;
        // A candidate without a country keeps the current selection, and its region is set for
        // that country.
        Country country = address.getCountry() != null ? address.getCountry() : mCountry.getValue();
        if (address.getCountry() != null) {
            mCountry.setValue(address.getCountry());
            showRegionFor(country);
        }
        mAddressOne.setText(address.getAddressOne());
        mAddressOne.dismissDropDown();
        // The second street line is overwritten only when the candidate has one, so a suite line
        // the user entered survives a candidate without it.
        if (!TextUtils.isEmpty(address.getAddressTwo())) {
            mAddressTwo.setText(address.getAddressTwo());
        }
        mCity.setText(address.getCity());
        mZipCode.setText(address.getZip());
        setRegion(country, address);
        mFilling = false;
    }

    private void requestShippingCalculation() {
        if (mFilling) return;
        Country country = mCountry.getValue();
        // Incomplete input publishes Address.EMPTY, including when no valid country is selected;
        // e.g. Canada with a blank zip gives EMPTY.
        if (country == null || country.getCountryId() <= 0 || TextUtils.isEmpty(mZipCode.getString().trim())) {
            mCalculateShipping.onNext(Address.EMPTY);
            return;
        }
        mCalculateShipping.onNext(getAddress());
    }

    private void requestAddressValidation() {
        if (mFilling) return;
        Address address = getAddress();
        // getAddress already turned a placeholder state into null, so the state check excludes it;
        // nothing is published when any condition fails.
        if (Country.USA.equals(mCountry.getValue())
                && !TextUtils.isEmpty(address.getAddressOne())
                && !TextUtils.isEmpty(address.getCity())
                && !TextUtils.isEmpty(address.getZip())
                && address.getState() != null) {
            mAddressValidation.onNext(address);
        }
    }

    private void showRegionFor(Country country) {
        boolean usa = Country.USA.equals(country);
        boolean canada = Country.CANADA.equals(country);
        mUSAStateContainer.setVisibility(usa ? VISIBLE : GONE);
        mCanadaProvinceContainer.setVisibility(canada ? VISIBLE : GONE);
        mProvinceContainer.setVisibility(usa || canada ? GONE : VISIBLE);
        // The USA gets the zip label; every other country gets the postal code label.
        mZipTitle.setLabel(usa ? R.string.checkout_address_zip : R.string.checkout_address_postal_code);
    }

    private void setRegion(Country country, Address address) {
        // Uses the State's key when there is one, else the raw stateId; for countries other than
        // the USA and Canada the free-text field gets stateId.
        String key = address.getState() != null ? address.getState().getKey() : address.getStateId();
        if (Country.USA.equals(country)) {
            if (key != null) mState.setValue(key);
        } else if (Country.CANADA.equals(country)) {
            if (key != null) mCanadaProvince.setValue(key);
        } else {
            mProvince.setText(address.getStateId());
        }
    }

    private static void setState(Address address, @Nullable State state) {
        // The spinners' first row is their placeholder, which has a key but no name.
        if (state != null && state.getName() != null) {
            address.setState(state);
            address.setStateId(state.getKey());
        } else {
            address.setState(null);
            address.setStateId(null);
        }
    }

    private static Country countryOf(@Nullable Address address) {
        // Resolution order: explicit Country, then id. E.g. Canada's id returns CANADA, an unknown
        // id returns a Country holding only that id, and the USA's id or no id gives USA.
        if (address == null) return Country.USA;
        if (address.getCountry() != null) return address.getCountry();
        if (address.getCountryId() != null) {
            if (address.getCountryId() == Country.CANADA.getCountryId()) return Country.CANADA;
            if (address.getCountryId() != Country.USA.getCountryId()) {
                return new Country(address.getCountryId(), null, null);
            }
        }
        return Country.USA;
    }

    /**
     * Called on the keyboard's done action from the phone fields.
     */
    public interface OnDoneListener {
        void onDone();
    }
}
