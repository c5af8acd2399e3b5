/*
 * Robolectric tests of the friends screen opened from the dashboard, with the phone's contacts
 * served by the nested Contacts provider from its static sPhones array. openFriends signs in mMe,
 * records in FIRST_TIME whether contacts were synced, registers the provider under the contacts
 * authority, then builds the dashboard and clicks the friends tile, leaving the list in mList.
 * Tests then answer the contacts permission through answerPermission, wait on the adapter's row
 * count with waitForRows and read the laid-out rows with names. Contact matching, paging, search
 * and the friend menu are checked against users seeded in mServer.
 */
package com.brivelor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.utilities.Constants;
import com.utilities.Utilities;
import com.zalnevan.AchievementsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends from the phone's contacts: the sync, the paged grid, the search, a friend's menu and
 * the permission and session branches.
 */
public class FriendsTest extends JobTestBase {

    /**
     * Twelve names. pagesSearchAndFriendMenu gives NAMES[i] the phone "+9198100000" + (10 + i), so
     * Bala (i = 1) gets +919810000011. The search "Ar" is expected to match Arun, Farid and Hari,
     * a case-insensitive substring match.
     */
    private static final String[] NAMES = {"Arun", "Bala", "Chitra", "Dev", "Esha", "Farid", "Gita", "Hari",
            "Indu", "Jai", "Kiran", "Lata"};

    /**
     * User id of the signed-in user. It is null in each new test instance, so openFriends creates
     * it unless the test already did in order to seed friends first.
     */
    private String mMe;
    /**
     * The friends list, found by openFriends after the screen opens.
     */
    private RecyclerView mList;

    /** The phone's contacts: one contact per number in sPhones. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees whatever array the latest
         * openFriends or test stored; empty means no contacts.
         */
        static String[] sPhones = {};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The contacts query gives one row per phone, with the array index as _ID, a made-up
            // display name and a phone flag of 1.
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (int i = 0; i < sPhones.length; i++) c.addRow(new Object[]{i, "Contact " + i, 1});
                return c;
            }
            // Any other URI is served as a phone lookup. args[0] carries a contact _ID, parsed
            // back into an index of sPhones, so args {"1"} gives sPhones[1]. A missing or
            // non-numeric argument throws.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            c.addRow(new Object[]{sPhones[Integer.parseInt(args[0])]});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Signs in, puts the numbers in the contacts and opens the friends screen from the dashboard. */
    private DashBoardActivity openFriends(boolean synced, String... phones) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (mMe == null) mMe = mServer.addUser("+919800000001", "Me");
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(mMe), app);
        // FIRST_TIME takes synced. Tests pass false for a screen that has not yet synced contacts
        // and expect it to become true after the first opening.
        Utilities.getInstance().saveValueToSharedPreference(Constants.FIRST_TIME, synced, app);
        Contacts.sPhones = phones;
        // The provider is registered before the activity is built, so the screen's contact queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // click runs the main looper after the click, so the friends screen is in place before the
        // list is looked up.
        click(activity, R.id.rl_friends_container);
        mList = activity.findViewById(R.id.recycler_view);
        return activity;
    }

    /**
     * Reads only the rows currently laid out as children, not every adapter item, so tests scroll
     * to the rows they want first.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < mList.getChildCount(); i++) {
            names.add(((TextView) mList.getChildAt(i).findViewById(R.id.text_player_name)).getText().toString());
        }
        return names;
    }

    /**
     * Waits on the adapter's count, then runs the looper once more so the rows are laid out before
     * names reads them.
     */
    private void waitForRows(int rows) throws Exception {
        waitFor(() -> mList.getAdapter().getItemCount() == rows);
        idle();
    }

    /** Answers the screen's permission request as the user would, through the system's result. */
    private static void answerPermission(DashBoardActivity activity, int result) {
        // The grant goes in before the result is delivered, so a permission check made on the
        // result sees it; a denial grants nothing.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        // Robolectric records the permission request as an activity started for a result. Its
        // intent is handed back through receiveResult with the system's permission extras, and the
        // request must be for READ_CONTACTS.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_CONTACTS})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    @Test
    public void contactsThatMatchUsersBecomeFriends() throws Exception {
        // Three users, only two of them in the contacts, plus a contact that matches no user.
        String asha = mServer.addUser("+919811111111", "Asha");
        String ravi = mServer.addUser("+919822222222", "Ravi");
        mServer.addUser("+919833333333", "Not in contacts");
        // The numbers differ from the stored +91 form by spaces and a missing country code, and
        // both are expected to match.
        DashBoardActivity activity = openFriends(false, "98111 11111", "+91 98222 22222", "555 0100");
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);

        waitForRows(2);
        assertEquals(List.of("Asha", "Ravi"), names());
        // Friends are recorded on the server in contact order.
        assertEquals(List.of(asha, ravi), new ArrayList<>(mServer.user(mMe).mFriends));
        waitFor(() -> text(activity, R.id.txtview_total_friends).equals("2"));

        // A second sync with no new contacts reports contact_synced and leaves the row count as it
        // was.
        click(activity, R.id.floating_button_sync);
        assertEquals(activity.getString(R.string.contact_synced), dialogText(R.id.message));
        assertEquals(2, mList.getAdapter().getItemCount());
    }

    @Test
    public void pagesSearchAndFriendMenu() throws Exception {
        List<String> phones = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            String phone = "+9198100000" + (10 + i);
            mServer.addUser(phone, NAMES[i]);
            phones.add(phone);
        }
        // Permission is granted beforehand, so the screen reads contacts without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DashBoardActivity activity = openFriends(false, phones.toArray(new String[0]));
        // Ten rows arrive first, and scrolling far down loads the remaining two.
        waitForRows(10);

        mList.scrollBy(0, 10000);
        waitForRows(12);
        // Lata, the last of twelve, must be scrolled into view before names can see her.
        mList.scrollToPosition(11);
        idle();
        assertTrue(names().contains("Lata"));

        click(activity, R.id.image_search);
        EditText search = activity.findViewById(R.id.edit_text_search_box);
        assertTrue(search.isEnabled());
        assertEquals(activity.getString(R.string.hint_search_friend), search.getHint().toString());
        // A text no name contains empties the list and shows text_no_friends; clearing the search
        // brings all twelve back.
        search.setText("zz");
        waitForRows(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_no_friends).getVisibility());
        search.setText("Ar");
        waitForRows(3);
        mList.scrollToPosition(0);
        idle();
        assertEquals(List.of("Arun", "Farid", "Hari"), names());
        assertEquals(View.GONE, activity.findViewById(R.id.text_no_friends).getVisibility());
        search.setText("");
        waitForRows(12);
        assertEquals(View.GONE, activity.findViewById(R.id.text_no_friends).getVisibility());

        mList.scrollToPosition(0);
        idle();
        // With the list at its top, child 1 is Bala. The second menu item is expected to show a
        // dialog with her number, +919810000011.
        mList.getChildAt(1).findViewById(R.id.image_more).performClick();
        idle();
        ListView menu = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals("+919810000011", dialogText(R.id.txt_mobile_no));

        // Clicking Chitra's row is expected to open AchievementsFragment with her name.
        mList.getChildAt(2).performClick();
        idle();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AchievementsFragment);
        View achievements = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertEquals("Chitra", ((TextView) achievements.findViewById(R.id.text_player_name)).getText().toString());
    }

    @Test
    public void firstOpeningWithoutContactsStillShowsFriends() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        mMe = mServer.addUser("+919800000001", "Me");
        // The friend exists only on the server and no contacts are given. The first opening, with
        // FIRST_TIME false, still lists her and is expected to leave FIRST_TIME true.
        mServer.user(mMe).mFriends.add(mServer.addUser("+919811111111", "Asha"));
        DashBoardActivity activity = openFriends(false);
        waitForRows(1);
        assertEquals(List.of("Asha"), names());
        assertTrue(Utilities.getInstance().getValueFromSharedPreference(Constants.FIRST_TIME, false, activity));

        // leaving the screen asks for no friends page again
        activity.onBackPressed();
        // A second of clock, half a second of real time for background work and a looper pass,
        // then the count must still be 1.
        DashboardTest.later(1000);
        Thread.sleep(500);
        idle();
        assertEquals(1, mList.getAdapter().getItemCount());
    }

    @Test
    public void noFriendsDeniedPermissionNoContactsAndExpiredSession() throws Exception {
        DashBoardActivity activity = openFriends(true);
        // Already synced with no friends, so text_alert is expected to show.
        waitFor(() -> activity.findViewById(R.id.text_alert).getVisibility() == View.VISIBLE);
        click(activity, R.id.floating_button_sync);
        // A denial brings the platform AlertDialog (android.R.id.message) about a permanent
        // denial, and its positive button opens this app's details settings.
        answerPermission(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(activity.getString(R.string.contact_read_permission_denied_permanantly), dialogText(android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.brivelor", settings.getDataString());

        click(activity, R.id.floating_button_sync);
        // Granting while sPhones is empty yields no_contact_found and adds no friends.
        answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(activity.getString(R.string.no_contact_found), dialogText(R.id.message));
        assertEquals(0, mServer.user(mMe).mFriends.size());
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();

        // One contact and a token mServer never issued make the sync end in the expired-session
        // dialog. Its OK goes to LauncherActivity, finishes the activity and empties the stored
        // token.
        Contacts.sPhones = new String[]{"+919811111111"};
        Utilities.getInstance().saveValueToSharedPreference("token", "expired", activity);
        click(activity, R.id.floating_button_sync);
        assertTrue(dialogText(R.id.message).contains("expired"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(Utilities.getInstance().getValueFromSharedPreference("token", "", activity).length() > 0);
    }
}
