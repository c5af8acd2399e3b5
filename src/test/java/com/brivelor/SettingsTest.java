/*
 * Exercises the settings screen and what it leads to on a dashboard whose sign-in state is written
 * straight into shared preferences. Views are found by id inside the fragment now in
 * R.id.container, or by their visible label. Some checks watch the latest dialog and treat an
 * unchanged dialog after waiting as proof that no new request was made. Changing the number covers
 * each local error, a server refusal, the code step and a number in another country. The last test
 * sends a contact message, deletes the account and signs in again to be offered restoring it.
 */
package com.brivelor;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.utilities.Utilities;
import com.zalnevan.ChangeMobileFragment;
import com.zalnevan.ContactUsFragment;
import com.zalnevan.DetailsFragment;
import com.zalnevan.OtpVerificationFragment;
import com.zalnevan.SettingFragment;

import org.apache.commons.lang3.text.WordUtils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import evmelia.com.phonenumberverifier.PhoneNumberVerifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings and what it opens: push on/off, the text pages, FAQ, changing the number, contact us
 * and deleting the account.
 */
public class SettingsTest extends JobTestBase {

    /**
     * Server id of the signed-in user, set by openSettings and used to read that user's record.
     */
    private String mMe;
    private DashBoardActivity mActivity;

    /** A signed-in user (stored as sign-in leaves it) on the dashboard, the drawer's settings open. */
    private void openSettings(String code, String number) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        mMe = mServer.addUser(code + number, "Me");
        // The keys mirror what sign-in stores: the server's token, the full number with its
        // country code, the local digits alone, and push notifications on.
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(mMe), app);
        Utilities.getInstance().saveValueToSharedPreference("phone_number", code + number, app);
        Utilities.getInstance().saveValueToSharedPreference("phone_number2", number, app);
        Utilities.getInstance().saveValueToSharedPreference("push_notification", true, app);
        mActivity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // The player name "Me" appearing on the dashboard shows the token was accepted, and only
        // then is the drawer used.
        waitFor(() -> text(mActivity, R.id.txt_player_name).equals("Me"));
        drawer(R.id.settings);
        waitFor(() -> screen() instanceof SettingFragment);
    }

    private void drawer(int id) {
        // Clicks a drawer item and advances the main looper by 300 ms, so work the click posts
        // with a delay runs before the caller checks the screen.
        mActivity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private Fragment screen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View find(int id) {
        return screen().getView().findViewById(id);
    }

    /**
     * Casts the found view, so the id must belong to a TextView in the current fragment.
     */
    private String shown(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** Clicks the row or button of the screen on top that shows this label. */
    private void press(String label) {
        // The label is usually a TextView inside a clickable row, so the loop climbs parents until
        // one has a click listener. The label must exist on screen.
        View view = labelled(screen().getView(), label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals the
     * label, or null when the subtree has none, so a view reading "Submit now" would not match
     * "Submit".
     */
    private static View labelled(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = labelled(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void page(String title, String text) throws Exception {
        // The page text comes from the server, so the helper waits until it contains the expected
        // words, then checks the title and leaves with the back image.
        waitFor(() -> screen() instanceof DetailsFragment && shown(R.id.text_view_details).contains(text));
        assertEquals(title, shown(R.id.text_title));
        find(R.id.back_image).performClick();
        idle();
    }

    private void pickCountry(int field, PhoneNumberVerifier.Countries country) {
        // Opens the country picker for one of the two code fields and clicks the row at the enum
        // constant's ordinal, so the rows must follow PhoneNumberVerifier.Countries order.
        find(field).performClick();
        idle();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.country_picker_list);
        list.performItemClick(null, country.ordinal(), country.ordinal());
        idle();
    }

    private void okAlert() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
    }

    /**
     * Taps Submit, expects the given string resource as the alert message, then closes the alert
     * through its ok button.
     */
    private void submitExpecting(int message) throws Exception {
        press("Submit");
        assertEquals(mActivity.getString(message), dialogText(R.id.message));
        okAlert();
    }

    @Test
    public void settingsOpensEachPageWithTheServersText() throws Exception {
        openSettings("+91", "9800000001");
        Switch push = (Switch) find(R.id.switch_push_notification);
        // Push starts on because openSettings saved true. Turning it off must reach both the
        // preference and the server record, and it greys the label.
        assertTrue(push.isChecked());
        push.performClick();
        waitFor(() -> !Utilities.getInstance().getValueFromSharedPreference("push_notification", true, mActivity));
        assertFalse(mServer.user(mMe).mPushOn);
        assertEquals(mActivity.getColor(R.color.light_gray), ((TextView) find(R.id.text_push_notification)).getCurrentTextColor());
        find(R.id.image_back).performClick();
        // Leaving and reopening settings builds a new fragment, so the switch must read its state
        // from the saved preference, now false.
        waitFor(() -> screen() == null);
        drawer(R.id.settings);
        waitFor(() -> screen() instanceof SettingFragment);
        push = (Switch) find(R.id.switch_push_notification);
        assertFalse(push.isChecked());
        push.performClick();
        waitFor(() -> Utilities.getInstance().getValueFromSharedPreference("push_notification", false, mActivity));
        assertTrue(mServer.user(mMe).mPushOn);

        press("Privacy policy");
        waitFor(() -> screen() instanceof DetailsFragment && shown(R.id.text_view_details).contains("Contacts"));
        // This is the dialog the privacy page's loading opened. After leaving the page and a
        // second of looper time it must still be the latest.
        Dialog loading = ShadowDialog.getLatestDialog();
        page(mActivity.getString(R.string.setting_privacy_policy), "Contacts are only used to find your friends.");
        // leaving a page sends no second request for it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertSame(loading, ShadowDialog.getLatestDialog());
        press("Terms and conditions");
        page(mActivity.getString(R.string.term_condition), "Use the app for arranging friendly cricket matches only.");
        // The rule book and tournament mode are drawer items that open the same details page.
        // Tournament mode's title is the coming-soon string with each word capitalised by
        // WordUtils.
        drawer(R.id.rule_book);
        page(mActivity.getString(R.string.ruel_book), "Two teams, two captains, up to 22 players.");
        drawer(R.id.txt_nav_item_tournamentmode);
        page(WordUtils.capitalize(mActivity.getString(R.string.comming_soon)), "Tournament mode is on its way.");
        // The FAQ list fills from the server with four questions, and tapping one opens its answer
        // on the details page, titled with the question.
        press("FAQ");
        RecyclerView faqs = (RecyclerView) find(R.id.recycler_view);
        waitFor(() -> faqs.getAdapter().getItemCount() == 4);
        press("Why can't I see my friends?");
        page("Why can't I see my friends?", "Friends are the people in your phone's contacts who have signed up.");
        // leaving the FAQ sends no second request that refills its list
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The list's loading dialog must close first. After going back to settings and another
        // second of looper time, no dialog may be showing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        find(R.id.back_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screen() instanceof SettingFragment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeOfNumberIsCheckedThenVerifiedWithTheCode() throws Exception {
        // A second user already holds +919822222222, so the server can refuse that number as
        // taken.
        mServer.addUser("+919822222222", "Taken");
        openSettings("+91", "9800000001");
        press("Change mobile number");
        assertTrue(screen() instanceof ChangeMobileFragment);
        // The current-number field starts with the local digits saved as phone_number2.
        assertEquals("9800000001", shown(R.id.edittext_current_mobile));
        type(R.id.edittext_current_mobile, "");
        submitExpecting(R.string.enter_current_mobile_number_empty);

        // Both fields are set to India. A correct current number then meets each new-number error
        // in turn: empty, five digits ("98111"), ten digits that fail India's check
        // ("5555555555"), the current number itself, and last one the server reports as
        // registered.
        pickCountry(R.id.txt_countrycode1, PhoneNumberVerifier.Countries.IN);
        pickCountry(R.id.txt_countrycode2, PhoneNumberVerifier.Countries.IN);
        assertEquals("+91", shown(R.id.txt_countrycode2));
        type(R.id.edittext_current_mobile, "9800000001");
        submitExpecting(R.string.enter_new_mobile_number_empty);
        type(R.id.edittext_new_mobile, "98111");
        submitExpecting(R.string.new_number_valid_length);
        type(R.id.edittext_new_mobile, "5555555555");
        submitExpecting(R.string.invalid_new_number);
        type(R.id.edittext_new_mobile, "9800000001");
        submitExpecting(R.string.same_number);
        type(R.id.edittext_new_mobile, "9822222222");
        press("Submit");
        assertEquals("This number is already registered", dialogText(R.id.message));
        okAlert();

        type(R.id.edittext_new_mobile, "9811111111");
        press("Submit");
        waitFor(() -> screen() instanceof OtpVerificationFragment);
        // A free number leads to the code screen, whose button reads the submit string.
        assertEquals(mActivity.getString(R.string.submit), shown(R.id.signup_button));
        // a change the server refuses is not shown as done
        mServer.user(mMe).mDeleted = true;
        // With the user marked deleted, the server refuses the change as an expired session, and
        // the saved local number stays the old one.
        type(R.id.otp_code, mServer.codeFor("+919811111111"));
        find(R.id.signup_button).performClick();
        assertEquals("Your session has expired. Please log in again.", dialogText(R.id.message));
        okAlert();
        assertEquals("9800000001", Utilities.getInstance().getValueFromSharedPreference("phone_number2", "", mActivity));
        mServer.user(mMe).mDeleted = false;
        // Once the flag is cleared, the code for the new number completes the change. Settings
        // returns, and the server and both preferences hold the new number: phone_number with
        // "+91", phone_number2 without.
        type(R.id.otp_code, mServer.codeFor("+919811111111"));
        find(R.id.signup_button).performClick();
        assertEquals(mActivity.getString(R.string.number_changed), dialogText(R.id.message));
        okAlert();
        assertTrue(screen() instanceof SettingFragment);
        assertEquals("+919811111111", mServer.user(mMe).mPhone);
        assertEquals("9811111111", Utilities.getInstance().getValueFromSharedPreference("phone_number2", "", mActivity));
        assertEquals("+919811111111", Utilities.getInstance().getValueFromSharedPreference("phone_number", "", mActivity));
    }

    @Test
    public void newNumberInAnotherCountry() throws Exception {
        openSettings("+91", "9800000001");
        press("Change mobile number");
        pickCountry(R.id.txt_countrycode1, PhoneNumberVerifier.Countries.IN);
        // The new number's country comes from the second code field. Picking US makes "2015550150"
        // into "+12015550150" on the server, even though the current number is Indian.
        pickCountry(R.id.txt_countrycode2, PhoneNumberVerifier.Countries.US);
        type(R.id.edittext_new_mobile, "2015550150");
        press("Submit");
        waitFor(() -> screen() instanceof OtpVerificationFragment);
        type(R.id.otp_code, mServer.codeFor("+12015550150"));
        find(R.id.signup_button).performClick();
        assertEquals(mActivity.getString(R.string.number_changed), dialogText(R.id.message));
        assertEquals("+12015550150", mServer.user(mMe).mPhone);
    }

    @Test
    public void contactUsAndDeletingTheAccount() throws Exception {
        openSettings("+1", "2015550140");
        press("Contact us");
        assertTrue(screen() instanceof ContactUsFragment);
        // Contact us loads the user's name from the server. The email and message checks fire in
        // order, with "me@example" refused as invalid and the full address accepted.
        waitFor(() -> shown(R.id.text_uname).equals("Me"));
        submitExpecting(R.string.empty_email);
        type(R.id.edt_email, "me@example");
        submitExpecting(R.string.invalid_email);
        type(R.id.edt_email, "me@cricket-club.example");
        submitExpecting(R.string.empty_message);
        type(R.id.edit_text_message, "The toss button is missing");
        press("Submit");
        assertEquals("Thanks, we received your message", dialogText(R.id.message));
        okAlert();
        assertTrue(screen() instanceof SettingFragment);
        // The server keeps each message as a map of user id, name, email and message, and the
        // first one must match exactly.
        assertEquals(Map.of("user_id", mMe, "name", "Me", "email", "me@cricket-club.example", "message", "The toss button is missing"),
                mServer.mContacts.get(0));

        press("Delete account");
        // The delete warning is a standard AlertDialog, so its message has the id
        // android.R.id.message. Its negative button leaves the account alone.
        assertEquals(mActivity.getString(R.string.delete_account_warning), dialogText(android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(mServer.user(mMe).mDeleted);
        // Confirming deletes the account on the server, clears the saved token to "" and shows a
        // second alert. That alert's positive button finishes the dashboard and starts the
        // launcher.
        press("Delete account");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Your account has been deleted", dialogText(android.R.id.message));
        assertTrue(mServer.user(mMe).mDeleted);
        assertEquals("", Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(mActivity.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(mActivity.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        // A new launcher signs in with the deleted number on its starting "+1" code and is offered
        // restoring the account.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ((EditText) launcher.findViewById(R.id.mobile_editText)).setText("2015550140");
        click(launcher, R.id.next_button);
        waitFor(() -> launcher.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OtpVerificationFragment);
        View code = launcher.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) code.findViewById(R.id.otp_code)).setText(mServer.codeFor("+12015550140"));
        code.findViewById(R.id.signup_button).performClick();
        assertEquals(launcher.getString(R.string.restore_account), dialogText(android.R.id.message));
    }
}
