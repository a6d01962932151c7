/*
 * Models a customer address and formats it for display; the thirteen-argument constructor and copy
 * both build on the eleven-field constructor. The display getters go through the private join,
 * which drops empty parts, and through stateText, which prefers the resolved State's key over the
 * raw stateId. isValid, equalAddress and copy each cover a different set of fields, so a new field
 * has to be added to each one deliberately.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import android.text.TextUtils;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import java.util.Objects;
import org.parceler.Parcel;

/**
 * A customer address (address book, shipping and billing). The state arrives as its key (stateId);
 * the country and state objects are filled in from the static tables (OpAccountRepositoryImpl).
 */
@Parcel
public class Address {

    /**
     * Null on addresses not yet saved; only the thirteen-argument constructor, setId and copy set
     * it.
     */
    String id;
    String title;
    /**
     * Boxed so a missing country can be null, which isValid rejects; only the Country constructor
     * derives it from country, and otherwise the two are set separately.
     */
    Integer countryId;
    Country country;
    String firstName;
    String lastName;
    String company;
    String addressOne;
    String addressTwo;
    String city;
    /**
     * The raw state key; equalAddress compares this rather than state, and stateText falls back to
     * it.
     */
    String stateId;
    /**
     * Used only for display through stateText; copy shares the same instance rather than cloning
     * it.
     */
    State state;
    String zip;
    String phone;
    String phoneExtension;
    /**
     * False by default and left out of equalAddress, so addresses that differ only in this flag
     * still compare equal.
     */
    boolean primary;

    public Address() {
    }

    /** An address that is only a title, e.g. the "add new address" pick of an address list. */
    public Address(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneExtension() {
        return phoneExtension;
    }

    public void setPhoneExtension(String phoneExtension) {
        this.phoneExtension = phoneExtension;
    }

    /** A saved address: its id, the fields above and whether it is the primary one. */
    public Address(String id, Integer countryId, String firstName, String lastName, String company,
                   String addressOne, String addressTwo, String city, String stateId, String zip,
                   String phone, String phoneExtension, boolean primary) {
        // this() must come first, so id and primary are set after delegating; title, country and
        // state stay null.
        this(countryId, firstName, lastName, company, addressOne, addressTwo, city, stateId, zip, phone,
                phoneExtension);
        this.id = id;
        this.primary = primary;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /** The "no address" choice of the guest checkout forms; compared by identity. */
    public static final Address EMPTY = new Address();

    public Address(Integer countryId, String firstName, String lastName, String company, String addressOne,
                   String addressTwo, String city, String stateId, String zip, String phone,
                   String phoneExtension) {
        this.countryId = countryId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.addressOne = addressOne;
        this.addressTwo = addressTwo;
        this.city = city;
        this.stateId = stateId;
        this.zip = zip;
        this.phone = phone;
        this.phoneExtension = phoneExtension;
    }

    public String getFullName() {
        // Never null: a first name with a null lastName gives just the first name, and both empty
        // give an empty string.
        return join(" ", firstName, lastName);
    }

    /** The state's key when the state is known, else the state id as the server sent it. */
    private String stateText() {
        // TextUtils.isEmpty covers both null and empty, so a State with either kind of key falls
        // back to stateId; a null stateId is then dropped by join.
        return state != null && !TextUtils.isEmpty(state.getKey()) ? state.getKey() : stateId;
    }

    /** One line: "addressOne, addressTwo, city, state zip". */
    public String getShortInfo() {
        // State and zip are joined first, so addressOne A1, an empty addressTwo, city C, state S
        // and zip Z give "A1, C, S Z" with no doubled comma.
        return join(", ", addressOne, addressTwo, city, join(" ", stateText(), zip));
    }

    /** Name, company, street lines, "city, state zip", country and phone, one a line. */
    public String getInfo() {
        // The country line comes from the country object, not countryId, so it is missing until
        // country is resolved, even when countryId is set.
        return join("\n", getFullName(), company, addressOne, addressTwo,
                join(", ", city, join(" ", stateText(), zip)),
                country != null ? country.getName() : null, phone);
    }

    /** As getInfo, without the name (a card shows its holder already). */
    public String getInfoPayment() {
        return join("\n", company, addressOne, addressTwo,
                join(", ", city, join(" ", stateText(), zip)),
                country != null ? country.getName() : null, phone);
    }

    /** True when the fields an order needs are all there. */
    public boolean isValid() {
        // State, company, addressTwo and phone are optional. countryId is checked instead of
        // country, so an address with no resolved Country still passes.
        return !TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName)
                && !TextUtils.isEmpty(addressOne) && !TextUtils.isEmpty(city)
                && !TextUtils.isEmpty(zip) && countryId != null;
    }

    /** Same postal address and name, whatever the id, title and primary flag. */
    public boolean equalAddress(Address other) {
        // Uses countryId and stateId rather than the resolved objects, and leaves out
        // phoneExtension; Objects.equals lets two nulls match.
        return other != null
                && Objects.equals(countryId, other.countryId)
                && Objects.equals(firstName, other.firstName)
                && Objects.equals(lastName, other.lastName)
                && Objects.equals(company, other.company)
                && Objects.equals(addressOne, other.addressOne)
                && Objects.equals(addressTwo, other.addressTwo)
                && Objects.equals(city, other.city)
                && Objects.equals(stateId, other.stateId)
                && Objects.equals(zip, other.zip)
                && Objects.equals(phone, other.phone);
    }

    public Address copy() {
        // country and state are copied as shared references, so the copy is shallow for them; the
        // string fields are immutable.
        Address copy = new Address(countryId, firstName, lastName, company, addressOne, addressTwo,
                city, stateId, zip, phone, phoneExtension);
        copy.id = id;
        copy.title = title;
        copy.country = country;
        copy.state = state;
        copy.primary = primary;
        return copy;
    }

    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            // Skips null and empty parts, so a nested join that came out empty also disappears
            // instead of leaving a stray separator.
            if (TextUtils.isEmpty(part)) continue;
            // The separator goes only between kept parts, never at either end; with nothing kept
            // the result is an empty string.
            if (sb.length() > 0) sb.append(separator);
            sb.append(part);
        }
        return sb.toString();
    }


    /** A blank address in a country, e.g. a new address form's starting value; primary marks it preferred. */
    public Address(Country country, boolean primary) {
        this.country = country;
        // A null country leaves countryId null too, which isValid rejects until a country is set.
        this.countryId = country == null ? null : country.getCountryId();
        this.primary = primary;
    }
}
