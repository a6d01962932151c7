/*
 * Holds the option lists that an account form draws from: countries, US states, Canadian provinces
 * and timezones. They are fixed when the object is built and read back through getters.
 */
package com.telvovel.mobileapp.account.about.model;

import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import java.util.List;

public class AccountAboutFormData {

    private final List<Country> countries;
    private final List<State> usStates;
    private final List<State> canadaProvinces;
    private final List<Timezone> mTimezones;

    /**
     * Each list is kept by reference, with no copy and no null check. A getter returns the very
     * list the caller passed in, so later changes to that list show through here.
     */
    public AccountAboutFormData(List<Country> countries, List<State> usStates, List<State> canadaProvinces, List<Timezone> timezones) {
        this.countries = countries;
        this.usStates = usStates;
        this.canadaProvinces = canadaProvinces;
        mTimezones = timezones;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<State> getUsStates() {
        return usStates;
    }

    public List<State> getCanadaProvinces() {
        return canadaProvinces;
    }

    public List<Timezone> getTimezones() {
        return mTimezones;
    }
}
