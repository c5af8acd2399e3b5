package com.ixritec.interfaces;

/**
 * Listener to receive events when user selects a country from the list
 */
public interface CountryPickerListener {
    /**
     * flagDrawableResID is a drawable resource id for the chosen country's flag.
     */
    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID);
}
