/*
 * Immutable holder that carries the country, US state and Canadian province lists together, so the
 * address form gets all three in a single emission.
 */
package com.telvovel.mobileapp.account.addressbook.model;

import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;

import java.util.List;

public class AddressFormData {
    private final List<Country> countries;
    private final List<State> usStates;
    private final List<State> canadaProvinces;
    
    /**
     * Keeps the given list references as they are, without copying or null checks.
     */
    public AddressFormData(List<Country> countries, List<State> usStates, List<State> canadaProvinces) {
        this.countries = countries;
        this.usStates = usStates;
        this.canadaProvinces = canadaProvinces;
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
}
