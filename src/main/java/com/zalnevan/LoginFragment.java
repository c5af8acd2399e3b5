/*
 * Lets the user pick a dial code and enter a mobile number, checks the number, sends a login
 * request, and then opens an OTP verification screen. onCreateView inflates the data binding,
 * detects the user's country through PhoneNumberVerifier and wires up a country picker.
 * onViewCreated builds the clickable terms and privacy text. The inner ButtonClickEvent holds the
 * login flow: nextButtonAction asks for READ_SMS on API 23 and up before movetToNext, which
 * validates the number and calls LoginPresenter; loginResponseReady saves response fields to
 * shared preferences and either opens the OTP screen or asks whether to resend the code. mCountry,
 * mCountryCode, mStrOtpCode and mId are shared state, written by the picker and the responses and
 * read when the OTP screen's arguments are built.
 */
package com.zalnevan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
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
import com.brivelor.databinding.FragmentLoginBinding;
import com.google.firebase.iid.FirebaseInstanceId;
import com.interfaces.ResendOTP;
import com.model.loginResponseRequest.LoginRequest;
import com.model.loginResponseRequest.LoginResponse;
import com.model.otpResponseRequest.ResendOtpRequest;
import com.model.otpResponseRequest.ResendOtpResponse;
import com.renrofen.LoginPresenter;
import com.renrofen.ResendOTPPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

/**
 * The layout binding gets a ButtonClickEvent instance, so clicks bound in the layout land on that
 * inner class, which reads and writes this fragment's fields directly.
 */
public class LoginFragment extends BaseFragment {

    /**
     * Created in onCreateView; every view access in this class goes through it, so it must be set
     * before any listener or callback runs.
     */
    private FragmentLoginBinding loginBinding;

    private PhoneNumberVerifier mVerifier;

    /**
     * Country used to validate the number; set from device detection, from the India fallback, or
     * by the picker when a dial code matches an enum entry.
     */
    private PhoneNumberVerifier.Countries mCountry;
    /**
     * Dial code digits without the plus sign, for example "91"; movetToNext compares it as a
     * string against "91".
     */
    private String mCountryCode;
    private CountryPicker mCountryPicker;
    /**
     * Verification code taken from the login or resend response and handed to the OTP screen under
     * "otp_code".
     */
    private String mStrOtpCode;
    /**
     * User id from the login response; it stays null when the response has no data or no id.
     */
    private String mId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        loginBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View view = loginBinding.getRoot();
        loginBinding.setButtonClickEvent(new ButtonClickEvent());

        mVerifier = new PhoneNumberVerifier();
        // getUserCountry can return null, and setLocale handles that case; setLocale must
        // therefore run after this assignment.
        mCountry = mVerifier.getUserCountry(getActivity());

        setLocale();
        setListener();

        return view;
    }

    //..Set country code on log in spinner
    private void setLocale() {

        // The label shows "+" plus the code, while mCountryCode keeps only the digits, so the two
        // must be updated together.
        if (mCountry != null) {
            loginBinding.txtCountrycode.setText("+" + mCountry.getCountryCode());
            mCountryCode = "" + mCountry.getCountryCode();
        } else {
            // Fallback when detection gives null: label, code and mCountry are all set to India so
            // isValidNumber never sees a null country.
            loginBinding.txtCountrycode.setText("+91");
            mCountryCode = "91";
            mCountry = PhoneNumberVerifier.Countries.IN;
        }
    }

    private void setListener() {

        // One picker is created per view creation and reused for every tap on the code label.
        mCountryPicker = com.ixritec.fragments.CountryPicker.newInstance("Select Country");
        mCountryPicker.setListener(new CountryPickerListener() {
            @Override
            public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                loginBinding.txtCountrycode.setText(dialCode);
                // Splitting on a literal plus turns "+91" into "" and "91", so index 1 holds the
                // digits.
                String[] mCode = dialCode.split("\\+");
                mCountryCode = mCode[1];
                mCountryPicker.dismiss();

                // The scan has no break, so if several entries share a dial code the last one
                // wins; if none matches, mCountry keeps its previous value even though the label
                // has changed.
                for (PhoneNumberVerifier.Countries country : PhoneNumberVerifier.Countries.values()) {

                    if (mCountryCode.compareTo("" + country.getCountryCode()) == 0) {

                        mCountry = country;
                    }
                }
            }

        });

        loginBinding.txtCountrycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the picker as a dialog fragment through the activity's fragment manager
                // under the tag "COUNTRY_PICKER".
                mCountryPicker.show(getActivity().getSupportFragmentManager(), "COUNTRY_PICKER");
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The terms text is lowercased and colored white across its whole length before the click
        // span is added.
        SpannableString mSpannableString = new SpannableString(getResources().getString(R.string.term_condition).toLowerCase());
        mSpannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, mSpannableString.length(), 0);

        // A gray " and " separator that gets no click span, so tapping it does nothing.
        SpannableString mAndString = new SpannableString(" and ");
        mAndString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.light_gray)), 0, mAndString.length(), 0);

        SpannableString mAndString2 = new SpannableString(getResources().getString(R.string.privacy_policy));
        mAndString2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, mAndString2.length(), 0);


        // Tapping the terms text pushes a DetailsFragment with "from" set to "tc" into
        // R.id.container and adds it to the back stack.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                DetailsFragment mDetailsFragment = new DetailsFragment();

                Bundle mBundle = new Bundle();
                mBundle.putString("from", "tc");
                mDetailsFragment.setArguments(mBundle);

                Utilities.getInstance().pushFragment(mDetailsFragment,
                        true, true,
                        mDetailsFragment.getClass().getName(), getActivity(),
                        R.id.container);
            }

            // Drops the default link underline and forces white so the link looks like the
            // surrounding text.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.WHITE);
            }
        };

        // Same as the terms span, but it passes "pp" so DetailsFragment shows the privacy policy.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                DetailsFragment mDetailsFragment = new DetailsFragment();

                Bundle mBundle = new Bundle();
                mBundle.putString("from", "pp");
                mDetailsFragment.setArguments(mBundle);

                Utilities.getInstance().pushFragment(mDetailsFragment,
                        true, true,
                        mDetailsFragment.getClass().getName(), getActivity(),
                        R.id.container);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.WHITE);
            }
        };


        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at the span's edges out of the link, so
        // appending " and " next does not make the separator clickable.
        mSpannableString.setSpan(clickableSpan, 0, mSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginBinding.termsConditions.setText(mSpannableString);
        loginBinding.termsConditions.append(mAndString);
        // The span is attached before appending, so the TextView gets a copy that already carries
        // the click handler.
        mAndString2.setSpan(clickableSpan2, 0, mAndString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        loginBinding.termsConditions.append(mAndString2);

        // Without LinkMovementMethod the ClickableSpans draw but never receive taps.
        loginBinding.termsConditions.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Handles button clicks and also acts as the callback for login results, the resend-or-keep
     * dialog choice, and resend results, passing itself to each presenter and dialog.
     */
    public class ButtonClickEvent implements LoginPresenter.LoginPresenterListener, ResendOTP, ResendOTPPresenter.ResnendOTPPresenterListener {

        Fragment mFragment = new CmsPagesFragment();
        Bundle mBundle = new Bundle();

        public void backPerform() {

            // Back button pops the activity's fragment back stack.
            Utilities.getInstance().popBackStack(getActivity());
        }

        public void nextButtonAction() {

            // From API 23 READ_SMS is a runtime permission; request code 1 is matched in
            // onRequestPermissionsResult, which calls movetToNext once it is granted. Below API 23
            // the flow goes straight on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (getActivity().checkSelfPermission(android.Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {

                    requestPermissions(new String[]{Manifest.permission.READ_SMS},
                            1);
                } else {

                    movetToNext();
                }

            } else {

                movetToNext();
            }
        }

        /**
         * Checks run in order: empty input, then an exact length of 10 when the code is "91", then
         * the library check. For example, "12345" with code 91 stops at the length check and shows
         * invalid_number.
         */
        private void movetToNext() {

            String userNumber = loginBinding.mobileEditText.getText().toString();
            if (TextUtils.isEmpty(userNumber)) {

                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.number_empty));
            } else if (mCountryCode.compareTo("91") == 0 && (userNumber.length() < 10 || userNumber.length() > 10)) {

                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.invalid_number));
            } else if (!isValidNumber()) { //..Mobile number isn't valid, then show an alert


                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.invalid_number));
            } else { //..Valid mobile number, Now call WebService API.

                // The token can be null if Firebase has not generated one yet; the null path sends
                // a resource string instead and stores UPDATE_TOKEN as false.
                String devicetoken = FirebaseInstanceId.getInstance().getToken();
                Logger.e("device token", "" + devicetoken);
                final LoginRequest mRequest = new LoginRequest();
                // The phone is the trimmed label plus the untrimmed edit text, for example "+91"
                // followed by ten digits.
                mRequest.setPhone(loginBinding.txtCountrycode.getText().toString().trim() + loginBinding.mobileEditText.getText().toString());
                mRequest.setDeviceId(getResources().getString(R.string.dummy_device_id));

                if (devicetoken == null) {
                    mRequest.setDeviceToken(getResources().getString(R.string.dummy_device_token));
                    Utilities.getInstance().saveValueToSharedPreference(Constants.UPDATE_TOKEN, false, getActivity());
                } else {
                    Utilities.getInstance().saveValueToSharedPreference(Constants.UPDATE_TOKEN, true, getActivity());
                    Utilities.getInstance().saveValueToSharedPreference(Constants.OLD_TOKEN, "" + devicetoken, getActivity());
                    mRequest.setDeviceToken(devicetoken);
                }


                // The progress dialog shown here is dismissed at the start of loginResponseReady.
                Utilities.getInstance().showProgressDialog(getActivity());

                LoginPresenter mPresenter = new LoginPresenter(getActivity(), this);
                mPresenter.hitLogin(mRequest);
            }
        }

        /**
         * Validates the trimmed number with mCountry. If that fails and the label is "+91", a
         * 10-character number starting with "91" is still accepted. Any exception gives false.
         */
        private boolean isValidNumber() {


            boolean isValidNumber = true;

            String number = loginBinding.mobileEditText.getText().toString().trim();

            try {

                PhoneModel phoneModel = mCountry.isNumberValid(mCountry, number);

                if (phoneModel.isValidPhoneNumber()) {

                    isValidNumber = true;
                } else {

                    isValidNumber = false;

                    //..Check is user come from india or not.
                    if (loginBinding.txtCountrycode.getText().toString().trim().compareTo("+91") == 0) {

                        // For example, "9123456789" is accepted here even when the library rejects
                        // it, because it is 10 characters and starts with "91".
                        if (number.startsWith("91") && number.length() == 10) {

                            isValidNumber = true;
                        }
                    }
                }

            } catch (Exception ex) {

                // Any failure inside the library is logged and the number is treated as invalid
                // instead of crashing the click.
                Logger.e("error", "" + ex.getMessage());
                isValidNumber = false;
            }

            return isValidNumber;
        }

        @NonNull
        @Override
        public void loginResponseReady(LoginResponse loginResponse) {
            // A null response shows server_down. When data is null, each flag below falls into its
            // else branch, so tutorial_seen, profile_created and push_notification are all saved
            // as true.
            Utilities.getInstance().dismissDialog();
            if (loginResponse != null) {

                if (loginResponse.getData() != null) {
                    // user_id is saved whenever data exists, even if its id is null, while mId is
                    // only updated for a non-null id.
                    Utilities.getInstance().saveValueToSharedPreference("user_id", loginResponse.getData().getId(), getActivity());
                }
                if (loginResponse.getData() != null && (loginResponse.getData().getId()) != null)
                    mId = loginResponse.getData().getId();

                if ((loginResponse.getData() != null) && loginResponse.getData().getIsTutorialSeen() == 0) {
                    Utilities.getInstance().saveValueToSharedPreference("tutorial_seen", false, getActivity());
                } else {
                    Utilities.getInstance().saveValueToSharedPreference("tutorial_seen", true, getActivity());
                }

                // callResendOtp reads "phone_number" back, so this line has to run before any
                // resend; "phone_number2" stores only the local number.
                Utilities.getInstance().saveValueToSharedPreference("phone_number", loginBinding.txtCountrycode.getText() + loginBinding.mobileEditText.getText().toString().trim(), getActivity());
                Utilities.getInstance().saveValueToSharedPreference("phone_number2", loginBinding.mobileEditText.getText().toString().trim(), getActivity());

                if (loginResponse.getData() != null) {
                    Utilities.getInstance().saveValueToSharedPreference("token", loginResponse.getData().getToken(), getActivity());
                }

                if ((loginResponse.getData() != null) && loginResponse.getData().getProfileCreated() == 0) {
                    Utilities.getInstance().saveValueToSharedPreference("profile_created", false, getActivity());

                } else {
                    Utilities.getInstance().saveValueToSharedPreference("profile_created", true, getActivity());

                }

                if ((loginResponse.getData() != null) && loginResponse.getData().getPushNotification() == 0) {
                    Utilities.getInstance().saveValueToSharedPreference("push_notification", false, getActivity());
                } else {
                    Utilities.getInstance().saveValueToSharedPreference("push_notification", true, getActivity());
                }


                if (loginResponse.getData() != null) {
                    mStrOtpCode = loginResponse.getData().getVerification_code();
                }

                // Status 3 opens a dialog whose choice calls back resendOtp or dontSendOtp on this
                // handler; any other status opens the OTP screen with user_exists set to 0.
                if (loginResponse.getStatus() == 3) {

                    //..Ask user to resend verification code again.
                    ShowDialogUtils.getInstance().askOtpDialog(getActivity(), this);
                } else {
                    Utilities.getInstance().pushFragment(goToOtpScreen(0), true, true, "otp", getActivity(),
                            R.id.container);
                }
            } else {
                showAlert(getResources().getString(R.string.server_down));
            }
        }

        @Override
        public void resendOtp() {

            callResendOtp();
        }

        /**
         * The resend request uses the phone saved to preferences, not the current field text, with
         * type set to 1.
         */
        private void callResendOtp() {

            Utilities.getInstance().showProgressDialog(getActivity());

            //..Hit resend api
            ResendOTPPresenter mPresenter = new ResendOTPPresenter(getActivity(), this);
            ResendOtpRequest mRequest = new ResendOtpRequest();

            mRequest.setPhone(Utilities.getInstance().getValueFromSharedPreference("phone_number", "", getActivity()));
            mRequest.setType(1);

            mPresenter.resendOtpCall(mRequest);

        }

        /**
         * Keeps mStrOtpCode from the login response and opens the OTP screen with user_exists set
         * to 10.
         */
        @Override
        public void dontSendOtp() {

            //..User wants to use same existing code
            Utilities.getInstance().pushFragment(goToOtpScreen(10), true, true, "otp", getActivity(),
                    R.id.container);
        }

        @Override
        public void resendOtpResponse(ResendOtpResponse response) {

            // Dismisses the progress dialog shown in callResendOtp before the response is checked.
            Utilities.getInstance().dismissDialog();

            if (response != null) {

                Logger.e("response", ": " + response.getStatus());

                // Only status 1 counts as success: the new code replaces mStrOtpCode before
                // goToOtpScreen reads it, and the success message follows the navigation.
                if (response.getStatus() == 1) {


                    mStrOtpCode = response.getData().getVerification_code();
                    //..goto OTP verification screen
                    Utilities.getInstance().pushFragment(goToOtpScreen(10), true, true, "otp", getActivity(),
                            R.id.container);
                    showSuccess(response.getMessage());

                } else {

                    showAlert(response.getMessage());
                }
            } else {

                showAlert(getResources().getString(R.string.server_down));
            }
        }

        /**
         * Builds the OTP screen's arguments from the shared fields; userExists is 0 after a normal
         * login and 10 on both paths that come through the resend dialog.
         */
        private Fragment goToOtpScreen(int userExists) {

            OtpVerificationFragment mFragment = new OtpVerificationFragment();
            Bundle mBundle = new Bundle();
            mBundle.putString("otp_code", mStrOtpCode);
            mBundle.putInt("user_exists", userExists);
            mBundle.putString(Constants.ID, mId);
            // Unlike the "phone_number" preference, the local part here is not trimmed.
            mBundle.putString("phone_number", loginBinding.txtCountrycode.getText().toString().trim() + loginBinding.mobileEditText.getText().toString());
            mFragment.setArguments(mBundle);

            return mFragment;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Slides in from the left on enter and out to the left on exit; transit and nextAnim are
        // not used.
        Animation anim;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }

        return anim;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled; an empty grantResults, which comes from a cancelled
        // request, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //..Move to next Screen
                new LoginFragment.ButtonClickEvent().movetToNext();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

                // After a denial, a false rationale result means "don't ask again" was chosen, so
                // the message is shown; a plain denial shows nothing.
                if (!shouldShowRequestPermissionRationale(android.Manifest.permission.READ_SMS)) {

                    //..If don't ask again clicked
                    showMessageOKCancel(getResources().getString(R.string.read_sms_permission_denied_permanantly));
                }
            }
        }
    }

}
