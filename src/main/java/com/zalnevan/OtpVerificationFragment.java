/*
 * Drives the screen where a user enters, or receives by SMS, a one-time code for a phone number
 * passed in the fragment arguments. The code, whether typed or parsed from an incoming SMS, goes
 * to OTPVerificationPresenter, and the status in the reply decides the next step: an alert, saving
 * a changed number, routing to profile, tutorial or dashboard, or offering to restore an account
 * through RestoreAccountPresenter. A 20-second countdown shown on the resend control gates
 * requests for the code by phone call, and a counter caps those requests. Presenter results come
 * back through the listener methods this fragment implements, and each one dismisses the progress
 * dialog first.
 */
package com.zalnevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.activity.DashBoardActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentOtpBinding;
import com.interfaces.ActionPerformed;
import com.interfaces.AlertDialogEvents;
import com.interfaces.OtpReceiveListener;
import com.model.OTPVerificationResponseRequest.OTPVerificationRequest;
import com.model.OTPVerificationResponseRequest.OTPVerificationResponse;
import com.model.otpResponseRequest.ResendOtpRequest;
import com.model.otpResponseRequest.ResendOtpResponse;
import com.model.otpcallrequestresponse.OTPCallRequest;
import com.model.otpcallrequestresponse.OTPCallResponse;
import com.model.restoreAccountRequestResponse.RestoreAccountRequest;
import com.model.restoreAccountRequestResponse.RestoreAccountResponse;
import com.renrofen.OTPInCallPresenter;
import com.renrofen.OTPVerificationPresenter;
import com.renrofen.ResendOTPPresenter;
import com.renrofen.RestoreAccountPresenter;
import com.rentavan.IncomingSms;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.Locale;

/**
 * Acts as the callback target for four presenters, the SMS listener and the action dialog, so all
 * results arrive on this one instance.
 */
public class OtpVerificationFragment extends BaseFragment implements OtpReceiveListener, OTPVerificationPresenter.OTPVerificationPresenterListener,
        ResendOTPPresenter.ResnendOTPPresenterListener, RestoreAccountPresenter.RestoreAccountListener, OTPInCallPresenter.OTPInCallPresenterListener,
        ActionPerformed {
    private FragmentOtpBinding otpBinding;
    /**
     * Read from the arguments and sent with every verification request; values below zero unlock
     * input and resend at once, and 10 turns on the short-code check.
     */
    public int mUserExists = 0;
    /**
     * Set from the arguments and replaced when a resend succeeds.
     */
    private String mStrOtpCode;
    private Handler mHandler;
    /**
     * Identifier from the arguments, sent with each call-me request.
     */
    private String mId;
    /**
     * Starts at 1 and rises only when a call request succeeds, so at most two call requests pass
     * the mCount < 3 gate in resendClickEvent.
     */
    private int mCount = 1;
    /**
     * Counts down before the resend control becomes usable; cancelled once verification reaches
     * status 1 or 2 and when the fragment detaches.
     */
    private Timer mTimer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        otpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false);
        View view = otpBinding.getRoot();
        otpBinding.setButtonClickEvent(new ButtonClickEvent());
        // onCreateView can run again when the view is rebuilt, so any earlier timer is stopped
        // first; otherwise two timers would write to the resend text.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // 20 seconds in one-second steps, matching the delay in onViewCreated.
        mTimer = new Timer(20000, 1000);
        mTimer.start();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to IncomingSms as its OtpReceiveListener, so a received message ends
        // up in otpReceived.
        IncomingSms.initateListener(OtpVerificationFragment.this);
        mUserExists = getArguments().getInt("user_exists");
        mId = getArguments().getString(Constants.ID);
        // The expected code from the arguments is logged and kept in mStrOtpCode.
        Logger.e("otp", ":: " + getArguments().getString("otp_code"));
        mStrOtpCode = getArguments().getString("otp_code");
        setFormattedMobileNo(formatNumber(getArguments().getString("phone_number")));
        // For zero or above, the resend control appears only after the same 20 seconds the timer
        // counts; a negative value enables code entry and the submit button and shows resend at
        // once.
        if (mUserExists >= 0) {
            mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    otpBinding.resendButton.setVisibility(View.VISIBLE);

                }
            }, 20000);
        } else {
            otpBinding.otpCode.setEnabled(true);
            otpBinding.signupButton.setEnabled(true);
            otpBinding.resendButton.setVisibility(View.VISIBLE);

        }

        // compareTo returning 0 means the arguments mark a mobile-number change, which only
        // relabels the submit button here but also picks a different branch on successful
        // verification.
        if (getArguments().getString(Constants.FROM_LOCATION) != null && getArguments().getString(Constants.FROM_LOCATION).compareTo("changemobile") == 0) {
            otpBinding.signupButton.setText(getResources().getString(R.string.submit));

        }
    }


    /**
     * Needs a string of at least 7 characters: the first 7 are drawn in a grey tint and the rest
     * in white, so a 15-character number shows 7 grey and 8 white characters.
     */
    private void setFormattedMobileNo(String mobileno) {
        Spannable word = new SpannableString(mobileno.substring(0, 7));
        word.setSpan(new ForegroundColorSpan(Color.parseColor("#bdbebf")), 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        otpBinding.txtPhoneno.setText(word);
        Spannable wordTwo = new SpannableString(mobileno.substring(7));
        wordTwo.setSpan(new ForegroundColorSpan(Color.WHITE), 0, wordTwo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        otpBinding.txtPhoneno.append(wordTwo);
    }

    @Override
    public void otpReceived(String message) {
        ShowDialogUtils.getInstance().dismissAlertDialog();
        Logger.e("message", "::" + message);
        try {
            // Splits on two spaces and takes the second piece as the code, so "Your code is  AB12"
            // gives "AB12"; a message without that separator throws, and the catch below drops it
            // without verifying.
            String[] s1 = message.split("  ");
            Logger.e("s1", "1: " + s1[0]);
            Logger.e("s1", "2: " + s1[1]);
            otpBinding.otpCode.setText(s1[1]);

            // Upper-cases the code before it is sent, the same step the manual submit path takes.
            otpBinding.otpCode.setText(otpBinding.otpCode.getText().toString().toUpperCase());
            callVerificationAPI();
        } catch (Exception e) {

        }
    }

    /**
     * Sends the field's current text rather than a separate value, so both the SMS path and the
     * button path must fill the field before calling.
     */
    private void callVerificationAPI() {
        showProgress(getActivity());
        OTPVerificationPresenter presenter = new OTPVerificationPresenter(getActivity(), this);
        presenter.OtpVerificationCall(new OTPVerificationRequest(otpBinding.otpCode.getText().toString(), mUserExists));
    }

    @Override
    public void OtpVerificartionResponse(OTPVerificationResponse otpVerificationResponse) {
        // Dismisses the progress dialog first so every branch below leaves the screen usable; a
        // null response counts as the server being down.
        Utilities.getInstance().dismissDialog();
        if (otpVerificationResponse != null) {
            Log.e("response", "::" + otpVerificationResponse.getStatus());
            if (otpVerificationResponse.getStatus() == 0) {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert),
                        otpVerificationResponse.getMessage());
            } else if (otpVerificationResponse.getStatus() == 1 && getArguments().getString(Constants.FROM_LOCATION) != null && getArguments().getString(Constants.FROM_LOCATION).compareTo("changemobile") == 0) {
                // This number-change branch must stay ahead of the plain status-1 branch, which
                // would otherwise catch it. Status 1 with the change marker stores the new number
                // (trimmed, only if present) and the phone number, then shows a dialog whose
                // completion reaches done().
                mTimer.cancel();
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.number_changed), "OK", OtpVerificationFragment.this);
                if(getArguments().getString("new_number")!=null)
                Utilities.getInstance().saveValueToSharedPreference("phone_number2", getArguments().getString("new_number").trim(), getActivity());
                Utilities.getInstance().saveValueToSharedPreference("phone_number", getArguments().getString("phone_number"), getActivity());

            } else if (otpVerificationResponse.getStatus() == 1) {
                mTimer.cancel();
                // Routing after status 1: no profile yet goes to the first profile step, tutorial
                // seen and profile made goes to the dashboard, and a profile without the tutorial
                // goes to the tutorial; the first and last clear the fragment stack first.
                if (!Utilities.getInstance().getValueFromSharedPreference("profile_created", false, getActivity())) {
                    Utilities.getInstance().clearFragmentStack(getActivity());
                    Utilities.getInstance().pushFragment(new ProfileFragmentOne(), false, false, null, getActivity(), R.id.container);
                } else if (Utilities.getInstance().getValueFromSharedPreference("tutorial_seen", false, getActivity()) && Utilities.getInstance().getValueFromSharedPreference("profile_created", false, getActivity())) {
                    startActivity(new Intent(getActivity(), DashBoardActivity.class));
                    getActivity().finish();
                } else {
                    Utilities.getInstance().clearFragmentStack(getActivity());
                    Utilities.getInstance().pushFragment(new TutorialsFragment(), false, false, null, getActivity(), R.id.container);
                }
            } else if (otpVerificationResponse.getStatus() == 2) {
                mTimer.cancel();
                // Status 2 offers an account restore: "Yes" sends restore value 1 and "No Thanks"
                // sends 2, each with the device's ANDROID_ID as device token and the stored
                // "token" preference.
                ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.restore_account), "Yes", "No Thanks", true, new AlertDialogEvents() {
                    @Override
                    public void btn1Pressed() {
                        String id = Settings.Secure.getString(getContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        RestoreAccountRequest restoreAccountRequest = new RestoreAccountRequest();
                        restoreAccountRequest.setRestore(1);
                        restoreAccountRequest.setDeviceToken(id);

                        Logger.e("id", id);
                        RestoreAccountPresenter restoreAccountPresenter = new RestoreAccountPresenter(getActivity(), OtpVerificationFragment.this);
                        showProgress(getActivity());
                        restoreAccountPresenter.hitRestoreAccount(restoreAccountRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));

                    }

                    @Override
                    public void btn2Pressed() {
                        String id = Settings.Secure.getString(getContext().getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        RestoreAccountRequest restoreAccountRequest = new RestoreAccountRequest();
                        restoreAccountRequest.setRestore(2);
                        restoreAccountRequest.setDeviceToken(id);

                        Logger.e("id", id);
                        RestoreAccountPresenter restoreAccountPresenter = new RestoreAccountPresenter(getActivity(), OtpVerificationFragment.this);
                        showProgress(getActivity());
                        restoreAccountPresenter.hitRestoreAccount(restoreAccountRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));

                    }
                });
            } else {
                showAlert(otpVerificationResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    @Override
    public void resendOtpResponse(ResendOtpResponse resendOtpResponse) {
        Utilities.getInstance().dismissDialog();
        if (resendOtpResponse != null) {
            if (resendOtpResponse.getStatus() == 1) {
                // A successful resend replaces the code held in mStrOtpCode with the one in the
                // reply.
                mStrOtpCode = resendOtpResponse.getData().getVerification_code();
                showSuccess(resendOtpResponse.getMessage());
            } else {
                showAlert(resendOtpResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    @Override
    public void restoreAccountResponseReady(RestoreAccountResponse body) {
        Utilities.getInstance().dismissDialog();
        if (body != null) {
            Log.e("response", "::" + body.getStatus());
            if (body.getStatus() == 0) {
                showAlert(body.getMessage());
            } else if (body.getStatus() == 1) {
                ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getResources().getString(R.string.success), body.getMessage(), "Continue", "", false, new AlertDialogEvents() {
                    @Override
                    public void btn1Pressed() {
                        startActivity(new Intent(getActivity(), DashBoardActivity.class));
                        getActivity().finish();
                    }

                    @Override
                    public void btn2Pressed() {

                    }
                });
            } else if (body.getStatus() == 2) {
                // The reply's push setting of 1 maps to true, and any other number to false.
                if (body.getData().getPushNotification() == 1) {
                    Utilities.getInstance().saveValueToSharedPreference("push_notification", true, getActivity());
                } else {
                    Utilities.getInstance().saveValueToSharedPreference("push_notification", false, getActivity());
                }
                Utilities.getInstance().saveValueToSharedPreference("token", body.getData().getToken(), getActivity());
                Utilities.getInstance().clearFragmentStack(getActivity());
                Utilities.getInstance().pushFragment(new ProfileFragmentOne(), false, false, null, getActivity(), R.id.container);
            } else {
                showAlert(body.getMessage());
            }
        }
    }

    /**
     * This fragment is passed to ActionDone as its ActionPerformed listener; the two pops remove
     * two back-stack entries after a number change.
     */
    @Override
    public void done() {
        getActivity().getSupportFragmentManager().popBackStack();
        getActivity().getSupportFragmentManager().popBackStack();

    }

    @Override
    public void done(int pos) {

    }

    /**
     * A successful call request only advances mCount; the countdown or the highlighted link was
     * already set when the request was made.
     */
    @Override
    public void requestOtpInCallResponse(OTPCallResponse otpincallresponse) {
        Utilities.getInstance().dismissDialog();
        if (otpincallresponse != null) {
            if (otpincallresponse.getStatus() == 1) {
                mCount++;
            } else {
                showAlert(otpincallresponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    /**
     * Requests a new code for the phone number saved in preferences, with type 1, showing progress
     * until resendOtpResponse runs.
     */
    private void callResendOtp() {
        Utilities.getInstance().showProgressDialog(getActivity());
        ResendOTPPresenter resendOTPPresenter = new ResendOTPPresenter(getActivity(), this);
        ResendOtpRequest resendOtpRequest = new ResendOtpRequest();
        resendOtpRequest.setPhone(Utilities.getInstance().getValueFromSharedPreference("phone_number", "", getActivity()));
        resendOtpRequest.setType(1);
        resendOTPPresenter.resendOtpCall(resendOtpRequest);
    }

    public class ButtonClickEvent {
        public void backPerform() {
            Utilities.getInstance().popBackStack(getActivity());
        }

        /**
         * Empty input shows an alert; otherwise the code is upper-cased, and when mUserExists is
         * 10 a code shorter than 4 characters is cleared with a toast instead of being sent.
         */
        public void signUpClickEvent() {
            if (TextUtils.isEmpty(otpBinding.otpCode.getText().toString().trim())) {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert),
                        getResources().getString(R.string.otp_empty));
            } else {
                otpBinding.otpCode.setText(otpBinding.otpCode.getText().toString().toUpperCase());
                // the server checks the typed code
                if (otpBinding.otpCode.getText().length() < 4 && mUserExists == 10) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
                    otpBinding.otpCode.setText("");
                } else {
                    callVerificationAPI();
                }
            }
        }

        /**
         * Does nothing once mCount reaches 3. Request type 2 is used whenever the arguments carry
         * a from-location, and 1 otherwise.
         */
        public void resendClickEvent() {
            if (mCount < 3) {
                int request = 1;
                if (getArguments().getString(Constants.FROM_LOCATION) != null) {
                    request = 2;
                }
                // Disabled until the timer's onFinish turns it back on, which stops repeat taps
                // while a request is pending.
                otpBinding.resendButton.setClickable(false);
                otpBinding.resendButton.setEnabled(false);
                OTPCallRequest calldata = new OTPCallRequest();
                calldata.setId(mId);
                calldata.setPhone_check(request);
                OTPInCallPresenter presenter = new OTPInCallPresenter(getActivity(), OtpVerificationFragment.this);
                presenter.requestOtpinCall(calldata);
                Utilities.getInstance().showProgressDialog(getActivity());
                // On the second request the link is redrawn highlighted and no countdown starts;
                // on the first, start() restarts the full 20 seconds.
                if (mCount == 2) {
                    setSpannable(true);
                } else {
                    mTimer.start();
                }
            }
        }
    }

    /**
     * Writes whole seconds left onto the resend control and, at zero, swaps in the clickable
     * resend text.
     */
    class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 15400 ms left shows "15 sec".
            otpBinding.resendButton.setText(millisUntilFinished / 1000 + " sec");
        }

        @Override
        public void onFinish() {
            // Any exception while rebuilding the text or re-enabling the control is swallowed,
            // leaving the control as it was.
            try {
                Logger.e("mcountintimer", mCount + "'");
                setSpannable(false);
                otpBinding.resendButton.setClickable(true);
                otpBinding.resendButton.setEnabled(true);
            } catch (Exception e) {

            }
        }
    }

    /**
     * From Lollipop on, the number is formatted for a fixed region code; older versions use the
     * deprecated one-argument form. The result feeds setFormattedMobileNo, which needs at least 7
     * characters.
     */
    private String formatNumber(String number) {
        String formatnumber;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.e("country", Locale.getDefault().getCountry());
            formatnumber = PhoneNumberUtils.formatNumber(number, "IN");
        } else {
            formatnumber = PhoneNumberUtils.formatNumber(number);
        }
        return formatnumber;
    }

    /**
     * Stops the countdown and drops the pending delayed runnable so neither touches the binding
     * after the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mTimer.cancel();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Builds the resend label as grey fixed text, a space and a clickable part; enable adds a
     * background highlight to the clickable part.
     */
    private void setSpannable(boolean enable) {
        SpannableString ss = new SpannableString(getResources().getString(R.string.resend_code_not_clickabletext));
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.light_gray)), 0, ss.length(), 0);
        SpannableString ss1 = new SpannableString(" ");
        ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.light_gray)), 0, ss1.length(), 0);

        SpannableString ss2 = new SpannableString(getResources().getString(R.string.resend_code_clicabletext));
        ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.indicator_1)), 0, ss2.length(), 0);
        // A tap on this span runs the same path as the resend handler, so the mCount limit still
        // applies.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                new ButtonClickEvent().resendClickEvent();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.WHITE);
            }
        };
        // setText replaces the countdown text, and the next two appends add the space and the link
        // after it.
        otpBinding.resendButton.setText(ss);
        otpBinding.resendButton.append(ss1);
        ss2.setSpan(clickableSpan2, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (enable) {
            ss2.setSpan(new BackgroundColorSpan(0xBFFF967D), 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        otpBinding.resendButton.append(ss2);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan; without it the link
        // text does nothing when tapped.
        otpBinding.resendButton.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
