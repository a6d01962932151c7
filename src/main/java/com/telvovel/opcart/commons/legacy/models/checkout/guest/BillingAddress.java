/*
 * Stores a guest checkout billing address as a row in the legacy_BillingAddress table through
 * ActiveAndroid, and turns it back into an account Address. Callers fill an instance with the full
 * constructor and save it through the Model base. getGuestAddress then reads every row with
 * findAll and converts only the first through getAddress. deleteAll clears a table, and both query
 * helpers accept any Model class, not just this one.
 */
package com.telvovel.opcart.commons.legacy.models.checkout.guest;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.Iterator;
import java.util.List;

@Table(name = "legacy_BillingAddress")
public class BillingAddress extends Model {

    @Column
    int countryId;

    @Column
    String firstName;

    @Column
    String lastName;

    @Column
    String company;

    @Column
    String address;

    @Column
    String optAddress;

    @Column
    String city;

    @Column
    String state;

    @Column
    String zipCode;

    @Column
    String phone;

    @Column
    String phoneExt;

    public BillingAddress(int countryId, String firstName, String lastName, String company, String address, String optAddress, String city, String state, String zipCode, String phone, String phoneExt) {
        this.countryId = countryId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.company = company;
        this.address = address;
        this.optAddress = optAddress;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.phone = phone;
        this.phoneExt = phoneExt;
    }

    /**
     * Returns null rather than throwing when the table is empty. With several rows, it returns
     * whichever row the unordered select yields first.
     */
    public static Address getGuestAddress() {
        Iterator<BillingAddress> stats = findAll(BillingAddress.class);

        // Only the first stored billing address is used
        if (stats.hasNext()) {
            return stats.next().getAddress();
        }

        return null;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompany() {
        return company;
    }

    public String getOptAddress() {
        return optAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneExt() {
        return phoneExt;
    }

    /**
     * Builds a new Address on every call, passing the fields in the constructor's order. The
     * street field address has no getter of its own and reaches callers only through this method.
     */
    public Address getAddress() {
        return new Address(countryId,
                firstName, lastName, company, address, optAddress, city, state, zipCode, phone, phoneExt);
    }

    /**
     * ActiveAndroid builds instances through this constructor when it loads rows, so it must stay.
     */
    public BillingAddress() {   // no args constructor
    }

    public static <T extends Model> Iterator<T> findAll(Class<T> type) {
        return new Select().from(type).execute().iterator();
    }

    public static <T extends Model> List<T> deleteAll(Class<T> type) {
        return new Delete().from(type).execute();
    }
}
