/*
 * Persists a guest's named address in the legacy_GuestAddress table through ActiveAndroid and
 * converts it into an account Address. It matches the billing address model, plus one nickname
 * column that becomes the Address title. getGuestAddress loads all rows with findAll and converts
 * only the first. deleteAll clears whichever Model table it is given.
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

@Table(name = "legacy_GuestAddress")
public class GuestAddress extends Model {

    @Column
    String nickname;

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

    /**
     * The parameter order differs from the billing model: nickname comes first, ahead of
     * countryId, so positional calls cannot be copied between the two classes.
     */
    public GuestAddress(String nickname, int countryId, String firstName, String lastName, String company, String address, String optAddress, String city, String state, String zipCode, String phone, String phoneExt) {
        this.nickname = nickname;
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

    public String getNickname() {
        return nickname;
    }

    /**
     * Address takes no nickname in its constructor, so the nickname is set afterwards with
     * setTitle. Each call returns a fresh Address, and changes made to it do not touch this row.
     */
    public Address getAddress() {
        Address a = new Address(countryId,
                firstName, lastName, company, address, optAddress, city, state, zipCode, phone, phoneExt);
        a.setTitle(nickname);
        return a;
    }

    /**
     * Returns null when no row exists, so callers must check the result before using it. With
     * several rows, the pick follows the order of the unordered select.
     */
    public static Address getGuestAddress() {
        Iterator<GuestAddress> stats = findAll(GuestAddress.class);

        // Only the first stored guest address is used
        if (stats.hasNext()) {
            return stats.next().getAddress();
        }

        return null;
    }

    /**
     * ActiveAndroid needs this constructor to create instances from the rows it reads.
     */
    public GuestAddress() {   // no args constructor
    }

    public static <T extends Model> Iterator<T> findAll(Class<T> type) {
        return new Select().from(type).execute().iterator();
    }

    public static <T extends Model> List<T> deleteAll(Class<T> type) {
        return new Delete().from(type).execute();
    }
}
