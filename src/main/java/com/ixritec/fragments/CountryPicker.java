/*
 * Shows a titled list of each Countries constant as its localized name with its dial code, and
 * hands the tapped row to the listener. The dialog must be built through newInstance so the title
 * is in the arguments, and setListener must be called before any row is tapped.
 */
package com.ixritec.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivelor.R;
import com.ixritec.interfaces.CountryPickerListener;

import java.util.Locale;

import evmelia.com.phonenumberverifier.PhoneNumberVerifier.Countries;

/**
 * A dialog listing the countries of {@link Countries} by name with their dial codes; a tap hands
 * the pick to the listener as "+NN".
 */
public class CountryPicker extends DialogFragment {
    private CountryPickerListener mListener;

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        Bundle bundle = new Bundle();
        // Kept in the arguments so the title is still there when the system recreates the
        // fragment.
        bundle.putString("title", title);
        picker.setArguments(bundle);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.country_picker, container, false);
        ((TextView) view.findViewById(R.id.country_picker_title)).setText(getArguments().getString("title"));

        final Countries[] countries = Countries.values();
        final String[] names = new String[countries.length];
        String[] rows = new String[countries.length];
        for (int i = 0; i < countries.length; i++) {
            // Uses the constant's name as a region code with no language, so the display name
            // comes out in the device's language.
            names[i] = new Locale("", countries[i].name()).getDisplayCountry();
            // A dial code of 44, for example, gives a row reading the name followed by " (+44)".
            rows[i] = names[i] + " (+" + countries[i].getCountryCode() + ")";
        }

        ListView listView = (ListView) view.findViewById(R.id.country_picker_list);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Rows, names and countries share indexes, so the tapped position picks the
                // matching entry in each. With no listener set, the tap throws
                // NullPointerException. The flag passed is always the placeholder.
                Countries country = countries[position];
                mListener.onSelectCountry(names[position], country.name(), "+" + country.getCountryCode(), R.drawable.flag_placeholder);
            }
        });
        return view;
    }
}
