/*
 * Keeps a country spinner whose adapter always begins with a placeholder Country with id 0,
 * followed by the list given to setCountries. A selection made by the user or by setValue is
 * remembered in mSelectedCountry. setCountries reapplies that remembered selection after it
 * rebuilds the adapter. Picking a real country hides the error and tells the OnCountryListener,
 * while validate fails as long as the placeholder is showing.
 */
package com.app.telvovel.views.dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner of countries with a placeholder entry at position 0; a country set before the list
 * arrives is selected once it does.
 */
public class CountriesSpinnerView extends AbstractSpinnerView<Country> {

    /**
     * Re-added at position 0 on every rebuild. Selecting it never updates mSelectedCountry or
     * calls the listener, and getValue reports it as null.
     */
    private final Country mEmptyCountry;
    private final ArrayAdapter<Country> mAdapter;
    private List<Country> mCountries = new ArrayList<>();
    private Country mSelectedCountry;
    private OnCountryListener mListener;

    public CountriesSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The label is mDefaultValue when the base view supplies one, otherwise the select_country
        // string.
        mEmptyCountry = new Country(0, mDefaultValue != null ? mDefaultValue : context.getString(R.string.select_country), "");
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mAdapter.add(mEmptyCountry);
        setAdapter(mAdapter);
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country country = mAdapter.getItem(position);
                // Landing on the placeholder leaves mSelectedCountry as it was, so a country set
                // before the list arrived is not forgotten when the spinner first shows position
                // 0.
                if (country != null && !mEmptyCountry.equals(country)) {
                    mSelectedCountry = country;
                    setErrorVisibility(false);
                    if (mListener != null) {
                        mListener.selected(country);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setCountries(List<Country> countries) {
        // A null list is treated as empty, which leaves only the placeholder in the adapter.
        mCountries = countries != null ? countries : new ArrayList<>();
        mAdapter.clear();
        mAdapter.add(mEmptyCountry);
        mAdapter.addAll(mCountries);
        // Re-selects the remembered country in the new list. When it is null or the adapter cannot
        // find it, setValue falls back to the placeholder.
        setValue(mSelectedCountry);
    }

    /**
     * The selected country, or null while the placeholder is selected.
     */
    public Country getValue() {
        Country country = getSelectedItem();
        return country == null || mEmptyCountry.equals(country) ? null : country;
    }

    public void setValue(Country country) {
        mSelectedCountry = country;
        // getPosition returns -1 for a country the adapter does not hold. Math.max turns both that
        // case and null into 0, the placeholder. For example, a country absent from the list gives
        // -1, which becomes 0.
        int position = country == null ? -1 : mAdapter.getPosition(country);
        mSpinner.setSelection(Math.max(position, 0));
    }

    /**
     * Looks only in the list from the last setCountries call. Called before any list has arrived,
     * it finds nothing.
     */
    public void setValue(int countryId) {
        for (Country country : mCountries) {
            if (country.getCountryId() == countryId) {
                setValue(country);
                return;
            }
        }
        // Remembers a Country built from just the id without moving the spinner, so the next
        // setCountries passes it to setValue.
        mSelectedCountry = new Country(countryId, "", "");
    }

    @Override
    public boolean validate() {
        // The placeholder or no selection at all shows the error and fails before the base checks
        // run.
        if (getValue() == null) {
            setErrorVisibility(true);
            return false;
        }
        return super.validate();
    }

    public void setOnCountryListener(OnCountryListener listener) {
        mListener = listener;
    }

    public interface OnCountryListener {
        void selected(Country country);
    }
}
