/*
 * Lets the user replace the account's phone number. It shows the stored current number and two
 * dial-code labels, which start from the device's country and can be changed through one shared
 * country picker. Both numbers are validated before they are sent. onCreateView sets up the
 * binding, the verifier and the detected country, then calls setLocale and setListener. The nested
 * ButtonClickEvent is bound to the layout and runs the checks and the presenter call; its response
 * callback opens OTP verification for the new number. mFrom records which label opened the picker,
 * and the picker callback and isValidNumber share mCountry.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import evmelia.com.phonenumberverifier.PhoneModel;
import evmelia.com.phonenumberverifier.PhoneNumberVerifier;

import com.ixritec.fragments.CountryPicker;
import com.ixritec.interfaces.CountryPickerListener;
import com.brivelor.R;
import com.brivelor.databinding.FragmentChangeMobileNumberBinding;
import com.interfaces.FieldsValidation;
import com.model.changeMobileRequestResponse.ChangeMobileRequest;
import com.model.changeMobileRequestResponse.ChangeMobileResponse;
import com.renrofen.ChangeMobilePresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

public class ChangeMobileFragment extends BaseFragment {

    private FragmentChangeMobileNumberBinding changeMobileNumberBinding;
    /**
     * Country that isValidNumber falls back on when a label matches no entry. It is set from the
     * device in onCreateView and replaced by picker choices, and it may be null, which setLocale
     * allows for.
     */
    private PhoneNumberVerifier.Countries mCountry;
    private PhoneNumberVerifier mVerifier;
    private CountryPicker mCountryPicker;
    /**
     * Set to 1 when the current-number label opens the picker and to 2 for the new-number label.
     * The callback treats any value but 1 as the new-number label.
     */
    private int mFrom = 0;

    // it is the mandatory constructor
    public ChangeMobileFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding owns every view used below, so it must exist before setLocale and
        // setListener run.
        changeMobileNumberBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_mobile_number, container, false);
        View view = changeMobileNumberBinding.getRoot();
        // The layout's click bindings call submit and backAction on this object.
        changeMobileNumberBinding.setButtonClickEvent(new ButtonClickEvent());
        mVerifier = new PhoneNumberVerifier();
        // Must be detected before setLocale, which reads it to fill both labels.
        mCountry = mVerifier.getUserCountry(getActivity());
        setLocale();
        setListener();
        return view;
    }

    // method to set the locale of the country
    private void setLocale() {
        // Both labels get the same dial code, or "+91" when no country was detected.
        if (mCountry != null) {
            String countrycode = "+" + mCountry.getCountryCode();
            changeMobileNumberBinding.txtCountrycode1.setText(countrycode);
            String countrycode_1 = "+" + mCountry.getCountryCode();
            changeMobileNumberBinding.txtCountrycode2.setText(countrycode_1);
        } else {
            String countrycode = "+91";
            changeMobileNumberBinding.txtCountrycode1.setText(countrycode);
            String countrycode_1 = "+91";
            changeMobileNumberBinding.txtCountrycode2.setText(countrycode_1);
        }
        // Prefills the current number from shared preferences under "phone_number2", or leaves it
        // empty when that value is absent.
        changeMobileNumberBinding.edittextCurrentMobile.setText(Utilities.getInstance().getValueFromSharedPreference("phone_number2", "", getActivity()));

    }

    // set up the listener
    private void setListener() {

        // One picker instance serves both labels, and mFrom tells the callback which label to
        // update.
        mCountryPicker = CountryPicker.newInstance("Select Country");
        mCountryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                if (mFrom == 1) {
                    changeMobileNumberBinding.txtCountrycode1.setText(dialCode);
                    mCountryPicker.dismiss();
                    // Checks every country and keeps the last one whose "+" plus code equals the
                    // chosen dial code. A dial code with no matching entry leaves mCountry
                    // unchanged.
                    for (PhoneNumberVerifier.Countries country : PhoneNumberVerifier.Countries.values()) {
                        if (changeMobileNumberBinding.txtCountrycode1.getText().toString().compareTo("+" + country.getCountryCode()) == 0) {
                            mCountry = country;
                        }
                    }
                } else {
                    changeMobileNumberBinding.txtCountrycode2.setText(dialCode);
                    mCountryPicker.dismiss();
                    for (PhoneNumberVerifier.Countries country : PhoneNumberVerifier.Countries.values()) {
                        if (changeMobileNumberBinding.txtCountrycode2.getText().toString().compareTo("+" + country.getCountryCode()) == 0) {
                            mCountry = country;
                        }
                    }
                }
            }
        });

        changeMobileNumberBinding.txtCountrycode1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFrom = 1;
                // mFrom must be set before show, because onSelectCountry reads it when a country
                // is picked.
                mCountryPicker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });

        changeMobileNumberBinding.txtCountrycode2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mFrom = 2;
                mCountryPicker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");

            }
        });
    }

    /**
     * Ignores transit and nextAnim: entering slides in from the left and leaving slides out to the
     * left. The attached listener does nothing on any event.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    // check if the phone number is valid for the country of its own code
    // return true if it is valid.
    private boolean isValidNumber(String countryCode, String phoneNumber) {
        // Starts as valid, so only a verifier rejection without the exception below, or any thrown
        // exception, turns it false.
        boolean is_vilid = true;
        try {
            // Matches the label text against each country's "+"-prefixed code, and the last match
            // wins. With no match it uses mCountry; if that is null, the call below throws and the
            // catch returns false.
            PhoneNumberVerifier.Countries country = mCountry;
            for (PhoneNumberVerifier.Countries each : PhoneNumberVerifier.Countries.values()) {
                if (countryCode.compareTo("+" + each.getCountryCode()) == 0) {
                    country = each;
                }
            }
            PhoneModel phoneModel = country.isNumberValid(country, phoneNumber);
            if (!phoneModel.isValidPhoneNumber()) {
                // A rejected number is still accepted when the label is "+91", the number starts
                // with "91" and it is exactly 10 characters long. For example, "9100000000" passes
                // this way, while "8100000000" has to pass the verifier.
                if (countryCode.compareTo("+91") == 0 && phoneNumber.startsWith("91") && phoneNumber.length() == 10) {
                    is_vilid = true;
                } else {
                    is_vilid = false;
                }
            }

        } catch (Exception e) {
            Logger.e("error", e.getMessage() + "");
            is_vilid = false;
        }

        return is_vilid;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns navigation swiping back on when the fragment goes away, whichever of onDestroy or
        // onDetach runs.
        enableNavigationSwipe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        enableNavigationSwipe();
    }

    // button click event of the view
    public class ButtonClickEvent implements FieldsValidation, ChangeMobilePresenter.ChangeMobilePresenterListener {

        /**
         * Builds each full number from the label text plus the trimmed field text, so "+1" and
         * "5550100" give "+15550100". Only if isVerified passes does it show progress and send
         * both numbers with the stored token. The progress is dismissed in
         * changeMobileResponseReady.
         */
        public void submit() {
            String currentMobileno = changeMobileNumberBinding.txtCountrycode1.getText().toString() + changeMobileNumberBinding.edittextCurrentMobile.getText().toString().trim();
            String newMobileno = changeMobileNumberBinding.txtCountrycode2.getText().toString() + changeMobileNumberBinding.edittextNewMobile.getText().toString().trim();
            if (isVerified()) {
                showProgress(getActivity());
                ChangeMobileRequest changeMobileRequest = new ChangeMobileRequest();
                changeMobileRequest.setCurrentPhone(currentMobileno);
                changeMobileRequest.setNewPhone(newMobileno);
                ChangeMobilePresenter changeMobilePresenter = new ChangeMobilePresenter(getActivity(), this);
                changeMobilePresenter.hitChangeMobile(changeMobileRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
            }
        }

        public void backAction() {
            // Pops the top back-stack entry, returning to the screen below.
            getActivity().getSupportFragmentManager().popBackStack();
        }

        //check and validate the parameter which is entered by the users
        @Override
        public boolean isVerified() {
            // The checks run in order and stop at the first failure, which shows an alert and
            // focuses the field concerned. For the current number they are: empty, shorter than 6
            // or longer than 15 characters, or rejected for its dial code. The same three checks
            // then run on the new number, and last the two numbers must differ.
            boolean is_verified = false;
            String currentmobileno = changeMobileNumberBinding.edittextCurrentMobile.getText().toString().trim();
            String newmobileno = changeMobileNumberBinding.edittextNewMobile.getText().toString().trim();
            String countrycode1 = changeMobileNumberBinding.txtCountrycode1.getText().toString().trim();
            String countrycode2 = changeMobileNumberBinding.txtCountrycode2.getText().toString().trim();
            if (currentmobileno.length() == 0) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.enter_current_mobile_number_empty), "OK", null);
                changeMobileNumberBinding.edittextCurrentMobile.requestFocus();
            } else if (currentmobileno.length() < 6 || currentmobileno.length() > 15) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.number_valid_length), "OK", null);
                changeMobileNumberBinding.edittextCurrentMobile.requestFocus();
            } else if (!isValidNumber(countrycode1, currentmobileno)) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.invalid_number), "OK", null);
                changeMobileNumberBinding.edittextCurrentMobile.requestFocus();
            } else if (newmobileno.length() == 0) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.enter_new_mobile_number_empty), "OK", null);
                changeMobileNumberBinding.edittextNewMobile.requestFocus();
            } else if (newmobileno.length() < 6 || newmobileno.length() > 15) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.new_number_valid_length), "OK", null);
                changeMobileNumberBinding.edittextNewMobile.requestFocus();
            } else if (!isValidNumber(countrycode2, newmobileno)) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.invalid_new_number), "OK", null);
                changeMobileNumberBinding.edittextNewMobile.requestFocus();
            } else if (currentmobileno.compareTo(newmobileno) == 0) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.same_number), "OK", null);
                changeMobileNumberBinding.edittextNewMobile.requestFocus();
            } else {
                is_verified = true;
            }
            return is_verified;
        }

        // reponse from the server
        @Override
        public void changeMobileResponseReady(ChangeMobileResponse changeMobileResponse) {
            // The progress shown by submit is dismissed first, whatever the outcome.
            dismissProgress(getActivity());
            if (changeMobileResponse != null) {
                // Status 1 opens OTP verification. Any other status shows the server's message,
                // and a null response shows the server-down text.
                if (changeMobileResponse.getStatus() == 1) {
                    String newPhoneNo = changeMobileNumberBinding.edittextNewMobile.getText().toString().trim();
                    String countryCode = changeMobileNumberBinding.txtCountrycode2.getText().toString().trim();
                    OtpVerificationFragment otpVerificationFragment = new OtpVerificationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_exists", 1);
                    // The number passed on joins the trimmed label and field text, while
                    // "new_number" below takes the field text untrimmed.
                    bundle.putString("phone_number", countryCode + newPhoneNo);
                    bundle.putString(Constants.ID, changeMobileResponse.getData().get_id());
                    otpVerificationFragment.setArguments(bundle);
                    bundle.putString("otp_code", changeMobileResponse.getData().getVerificationCode());
                    bundle.putString(Constants.FROM_LOCATION, "changemobile");
                    bundle.putString("new_number", changeMobileNumberBinding.edittextNewMobile.getText().toString());
                    // Setting the bundle again after every key is added hands the full set to the
                    // OTP fragment.
                    otpVerificationFragment.setArguments(bundle);
                    Utilities.getInstance().pushFragment(otpVerificationFragment, true, true, otpVerificationFragment.getClass().getName(), getActivity(), R.id.container);
                    // Cleared after the OTP screen is pushed, so coming back here shows an empty
                    // new-number field.
                    changeMobileNumberBinding.edittextNewMobile.getText().clear();
                } else {
                    showAlert(changeMobileResponse.getMessage());
                }
            } else {
                showAlert(getResources().getString(R.string.server_down));
            }
        }
    }
}
