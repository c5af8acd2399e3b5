/*
 * Covers the launcher's sign-in: typing a number, getting a code from the test server, and where
 * the app goes next for a new user, one with a profile, one who has not seen the tutorial and a
 * deleted one. Each test starts a fresh LauncherActivity with READ_SMS granted. Helpers act on the
 * fragment in R.id.container and on the latest dialog. A second login while a code is still valid
 * brings up a dialog instead of the code screen, so login waits for either. The last test lets the
 * countdown run out, asks for a call and then delivers the code in a hand-built SMS broadcast.
 */
package com.brivelor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Telephony;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.utilities.Utilities;
import com.zalnevan.DetailsFragment;
import com.zalnevan.LoginFragment;
import com.zalnevan.OtpVerificationFragment;
import com.zalnevan.ProfileFragmentOne;
import com.zalnevan.TutorialsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

import evmelia.com.phonenumberverifier.PhoneNumberVerifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends JobTestBase {

    private LauncherActivity mActivity;

    @Before
    public void startApp() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        mActivity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private Fragment screen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void type(int id, String text) {
        ((EditText) screen().getView().findViewById(id)).setText(text);
    }

    private void press(int id) {
        screen().getView().findViewById(id).performClick();
        idle();
    }

    private static String alert() {
        // Casts and reads at once, so the latest dialog must have an R.id.message TextView.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString();
    }

    /**
     * True only while the latest dialog is showing and contains the id. This tells the app's alert
     * apart from other dialogs, such as the one offered when a code was already sent.
     */
    private static boolean showing(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /**
     * Runs the index-th ClickableSpan of the view's text, in the order getSpans returns them, then
     * idles. The text must be Spanned.
     */
    private static void clickSpan(TextView view, int index) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[index].onClick(view);
        idle();
    }

    private void login(String number) throws Exception {
        type(R.id.mobile_editText, number);
        press(R.id.next_button);
        // Callers that need the code screen rather than the dialog check for it themselves.
        waitFor(() -> screen() instanceof OtpVerificationFragment || showing(R.id.txt_haveotp));
    }

    private void signIn(String number, String phone) throws Exception {
        login(number);
        // Types the code the server holds for the full number, which signIn takes separately from
        // the typed digits.
        type(R.id.otp_code, mServer.codeFor(phone));
        press(R.id.signup_button);
    }

    @Test
    public void newUserSignsInToTheProfile() throws Exception {
        // The country starts on +1, and the code screen shows the number formatted as "+1
        // 201-555-0123".
        assertEquals("+1", text(mActivity, R.id.txt_countrycode));
        login("2015550123");
        assertEquals("+1 201-555-0123", text(mActivity, R.id.txt_phoneno));
        type(R.id.otp_code, mServer.codeFor("+12015550123"));
        press(R.id.signup_button);
        waitFor(() -> screen() instanceof ProfileFragmentOne);
        // The saved user_id matches the server's record, and the code is used up, so codeFor
        // returns null.
        String id = mServer.userByPhone("+12015550123").mId;
        assertEquals(id, Utilities.getInstance().getValueFromSharedPreference("user_id", "", mActivity));
        assertNull(mServer.codeFor("+12015550123"));
    }

    @Test
    public void userWithProfileGoesToTheDashboardAndStartsThere() throws Exception {
        // addUser gives a user with a profile, so signing in finishes the launcher and starts the
        // dashboard.
        mServer.addUser("+12015550124", "Ravi");
        signIn("2015550124", "+12015550124");
        waitFor(() -> mActivity.isFinishing());
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), intent.getComponent().getClassName());
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
        idle();

        // While signed in, a new launcher forwards straight to the dashboard. After logOut, a new
        // one shows the login fragment.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        dashboard.logOut();
        again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
    }

    @Test
    public void loginScreenChecksTheNumberAndOpensItsPages() throws Exception {
        // An empty number and then five digits ("20155") are refused under +1.
        press(R.id.next_button);
        assertEquals(mActivity.getString(R.string.number_empty), alert());
        type(R.id.mobile_editText, "20155");
        press(R.id.next_button);
        assertEquals(mActivity.getString(R.string.invalid_number), alert());

        press(R.id.txt_countrycode);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.country_picker_list);
        // Rows are picked by enum ordinal. Under +91, nine digits are refused and ten accepted,
        // and the server creates the user at login, before any code is typed.
        int india = PhoneNumberVerifier.Countries.IN.ordinal();
        list.performItemClick(null, india, india);
        idle();
        assertEquals("+91", text(mActivity, R.id.txt_countrycode));
        type(R.id.mobile_editText, "987654321");
        press(R.id.next_button);
        assertEquals(mActivity.getString(R.string.invalid_number), alert());
        login("9876543210");
        assertTrue(screen() instanceof OtpVerificationFragment);
        assertNotNull(mServer.userByPhone("+919876543210"));

        // a country whose mobile numbers have eleven digits
        press(R.id.back);
        // The saved number joins "+86" to the eleven typed digits.
        press(R.id.txt_countrycode);
        int china = PhoneNumberVerifier.Countries.CN.ordinal();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.country_picker_list)).performItemClick(null, china, china);
        idle();
        login("13912345678");
        assertNotNull(mServer.userByPhone("+8613912345678"));

        press(R.id.back);
        // The terms text has two clickable spans: index 0 opens terms and conditions, index 1 the
        // privacy policy, both with text from the server.
        clickSpan((TextView) mActivity.findViewById(R.id.terms_conditions), 0);
        waitFor(() -> screen() instanceof DetailsFragment && text(mActivity, R.id.text_view_details).contains("Use the app"));
        assertEquals(mActivity.getString(R.string.term_condition), text(mActivity, R.id.text_title));
        press(R.id.back_layout);
        clickSpan((TextView) mActivity.findViewById(R.id.terms_conditions), 1);
        waitFor(() -> screen() instanceof DetailsFragment && text(mActivity, R.id.text_view_details).contains("Privacy policy"));

        // a phone that knows no country starts on +91
        Locale locale = Locale.getDefault();
        // Locale.ENGLISH has a language but no country. The previous default is restored in
        // finally, so later tests keep it.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("+91", text(Robolectric.buildActivity(LauncherActivity.class).setup().get(), R.id.txt_countrycode));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void wrongCodeAndCodeAlreadySent() throws Exception {
        String phone = "+12015550125";
        login("2015550125");
        // The real code is read before any attempt, so it can be compared after a refusal.
        String code = mServer.codeFor(phone);
        press(R.id.signup_button);
        assertEquals(mActivity.getString(R.string.otp_empty), alert());
        // the server, not the app, checks the code
        type(R.id.otp_code, code.equals("0000") ? "1111" : "0000");
        // The wrong code is chosen to differ from the real one. After the refusal the server still
        // holds the same code.
        press(R.id.signup_button);
        waitFor(() -> showing(R.id.message) && alert().equals("The code is not correct"));
        assertEquals(code, mServer.codeFor(phone));

        // a second login while the code is valid: keep it, and the server checks what is typed
        press(R.id.back);
        // The dialog's have-code option opens the code screen without a new code. "abc" is refused
        // in the app with a toast, while a four-letter code is sent and refused by the server.
        login("2015550125");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_haveotp).performClick();
        idle();
        assertTrue(screen() instanceof OtpVerificationFragment);
        type(R.id.otp_code, "abc");
        press(R.id.signup_button);
        assertEquals(mActivity.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());
        type(R.id.otp_code, code.equals("ZZZZ") ? "YYYY" : "ZZZZ");
        press(R.id.signup_button);
        waitFor(() -> showing(R.id.message) && alert().equals("The code is not correct"));

        // or have it sent again
        press(R.id.back);
        // The resend option issues a new code, the alert names the full number, and the newly read
        // code signs the user in.
        login("2015550125");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_resend).performClick();
        waitFor(() -> screen() instanceof OtpVerificationFragment);
        assertEquals("A new code was sent to " + phone, alert());
        type(R.id.otp_code, mServer.codeFor(phone));
        press(R.id.signup_button);
        waitFor(() -> screen() instanceof ProfileFragmentOne);
    }

    @Test
    public void userWithProfileWhoHasNotSeenTheTutorialGetsIt() throws Exception {
        String id = mServer.addUser("+12015550129", "Sam");
        // A user with a profile and mTutorialUnseen set goes to the tutorial rather than the
        // dashboard.
        mServer.user(id).mTutorialUnseen = true;
        signIn("2015550129", "+12015550129");
        waitFor(() -> screen() instanceof TutorialsFragment);
    }

    @Test
    public void deletedAccountIsOfferedRestoring() throws Exception {
        String id = mServer.addUser("+12015550126", "Old");
        mServer.user(id).mDeleted = true;
        signIn("2015550126", "+12015550126");
        // The restore question is a standard AlertDialog. Yes leads to a second alert whose
        // positive button starts the dashboard, and the server clears the deleted flag.
        waitFor(() -> showing(android.R.id.message));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(mActivity.getString(R.string.restore_account), ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != ask && showing(android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(mServer.user(id).mDeleted);

        // "No thanks": the old account goes and a new profile is made
        String other = mServer.addUser("+12015550127", "Older");
        mServer.user(other).mDeleted = true;
        // A new launcher is built so this sign-in starts from a fresh login screen.
        mActivity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        signIn("2015550127", "+12015550127");
        waitFor(() -> showing(android.R.id.message));
        String token = Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> screen() instanceof ProfileFragmentOne);
        assertNotEquals(token, Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity));
        assertFalse(mServer.user(other).mDeleted || mServer.user(other).mProfileCreated);
    }

    @Test
    public void callMeAfterTheCountdownAndCodeFromSms() throws Exception {
        String phone = "+12015550128";
        login("2015550128");
        TextView resend = mActivity.findViewById(R.id.resend_button);
        // The call-me option stays hidden during the countdown, and 21 s of main-looper time is
        // enough for it to appear. Its first span asks the server for exactly one call.
        assertFalse(resend.isShown());
        shadowOf(mActivity.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(resend.isShown());
        clickSpan(resend, 0);
        waitFor(() -> mServer.userByPhone(phone).mCallRequests == 1);

        // The code arrives in an SMS broadcast with the standard "pdus" and "format" extras, and
        // receiving it signs the user in with nothing typed.
        byte[] pdu = pdu("15555550100", "Welcome to BriveLor. Your code is  " + mServer.codeFor(phone));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp"));
        waitFor(() -> screen() instanceof ProfileFragmentOne);
    }

    /** A GSM SMS-DELIVER PDU from an international number, its text in UCS-2. */
    private static byte[] pdu(String sender, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Bytes in order: 0 for no service-centre address, 0x04 as an SMS-DELIVER first octet, the
        // sender's digit count, 0x91 for an international number, and the digits as swapped
        // semi-octets. Then come protocol id 0, coding scheme 8 for UCS-2, a seven-byte timestamp,
        // and the text length in bytes before the text.
        out.write(0);
        out.write(4);
        out.write(sender.length());
        out.write(0x91);
        // An odd digit count is padded with F, and each pair is written second digit first. So
        // "15555550100" becomes "15555550100F", and its first pair "15" is written as 0x51.
        String digits = sender.length() % 2 == 1 ? sender + "F" : sender;
        for (int i = 0; i < digits.length(); i += 2) {
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0);
        out.write(8);
        for (int i = 0; i < 7; i++) {
            out.write(0x11);
        }
        // The length goes into one byte, so the encoded body must stay under 256 bytes.
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }
}
