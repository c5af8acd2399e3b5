/*
 * Robolectric tests of the three-step match creation flow started from the dashboard. Step one
 * sets the date, times, venue and notes, step two the invited friends, and step three the
 * captains. Helpers act on whichever fragment sits in the container, so the same calls drive each
 * step, and they use the real date and time pickers and list rows. The app's alerts are found
 * among all shown dialogs by their message view and dismissed with OK. The created match is then
 * checked on the stub server and in the upcoming list.
 */
package com.brivelor;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.brivelor.server.StubServer;
import com.utilities.Constants;
import com.utilities.Utilities;
import com.zalnevan.CreateMatchFragmentOne;
import com.zalnevan.CreateMatchFragmentThree;
import com.zalnevan.CreateMatchFragmentTwo;
import com.zalnevan.MatchesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a match in three steps: when and where, the friends invited, the captains.
 */
public class CreateMatchTest extends JobTestBase {

    /**
     * Set by dashboard, which every test calls first, and read by all the helpers.
     */
    private DashBoardActivity mActivity;
    private String mMe;

    /** Me with these friends, signed in on the dashboard once its profile has loaded. */
    private String[] dashboard(String... friends) throws Exception {
        mMe = mServer.addUser("+919000000001", "Mia");
        String[] ids = new String[friends.length];
        for (int i = 0; i < friends.length; i++) {
            // Friend phones are numbered from index 0 in four digits, so the 23rd friend gets the
            // suffix 0022.
            ids[i] = mServer.addUser("+91910000" + String.format("%04d", i), friends[i]);
            mServer.user(mMe).mFriends.add(ids[i]);
        }
        Application app = RuntimeEnvironment.getApplication();
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(mMe), app);
        // The user id is stored beside the token for screens that read it from preferences.
        Utilities.getInstance().saveValueToSharedPreference("user_id", mMe, app);
        mActivity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Waits until the boolean preference FRIENDS_TOTAL, read with a default of false, becomes
        // true.
        waitFor(() -> Utilities.getInstance().getValueFromSharedPreference(Constants.FRIENDS_TOTAL, false, app));
        return ids;
    }

    private Fragment top() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private View view(int id) {
        return top().getView().findViewById(id);
    }

    /**
     * Returns today plus daysAhead at the given hour and minute; seconds and milliseconds stay
     * those of now, which is why matches are compared only to the minute.
     */
    private static Calendar day(int daysAhead, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysAhead);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    private void pickDate(int daysAhead) {
        view(R.id.text_dateofmatch_value).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day is set from a Calendar; DatePickerDialog months are zero-based like
        // Calendar.MONTH, so no adjustment is needed.
        Calendar c = day(daysAhead, 0, 0);
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The start (or end) time, from the time picker that a tap on its field opens. */
    private void pickTime(int field, int hour, int minute) {
        ((View) view(field).getParent()).performClick();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void next() {
        // Step three has its own create button; steps one and two share the next button id.
        view(top() instanceof CreateMatchFragmentThree ? R.id.button_create_match : R.id.button_next).performClick();
        idle();
    }

    /** The app's alert that shows last: its message, then its OK. */
    private void expectAlert(String message) throws Exception {
        waitFor(() -> shownAlert() != null);
        assertEquals(message, ((TextView) shownAlert().findViewById(R.id.message)).getText().toString());
        // OK dismisses the alert, so the next wait cannot find the same one again.
        shownAlert().findViewById(R.id.ok_btn).performClick();
        idle();
    }

    private void expectAlert(int message) throws Exception {
        expectAlert(mActivity.getString(message));
    }

    /**
     * Returns the first dialog, in the order shown, that is still showing and has the app's
     * message view, so pickers and plain AlertDialogs are passed over. Returns null when no such
     * alert is up.
     */
    private static Dialog shownAlert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.message) != null) return d;
        }
        return null;
    }

    /** A valid step one (tomorrow 10:00 to 13:00 at Central Park), then next. */
    private void stepOne() throws Exception {
        // Starts the flow the way the dashboard's create action does, with a null view.
        mActivity.createMatch(null);
        idle();
        pickDate(1);
        // Only the start is set; the end defaults to three hours later, here 13:00 as
        // createsAMatchInThreeSteps checks.
        pickTime(R.id.text_starttime_value, 10, 0);
        ((EditText) view(R.id.edit_text_venue)).setText("Central Park");
        ((EditText) view(R.id.edit_text_additionalinfo)).setText("Bring water");
        next();
        waitFor(() -> top() instanceof CreateMatchFragmentTwo);
    }

    private RecyclerView list() {
        return (RecyclerView) view(R.id.recycler_view);
    }

    private View item(int position) {
        // RecyclerView has holders only for rows that are laid out, so it scrolls there first;
        // otherwise the holder lookup would return null.
        list().scrollToPosition(position);
        idle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void select(int... positions) {
        for (int position : positions) {
            item(position).findViewById(R.id.image_status).performClick();
            idle();
        }
    }

    /**
     * Scrolls to each row in turn to read its name, and fails the test when no row matches.
     */
    private int positionOf(String name) {
        for (int i = 0; i < list().getAdapter().getItemCount(); i++) {
            if (((TextView) item(i).findViewById(R.id.text_player_name)).getText().toString().equals(name)) return i;
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void createsAMatchInThreeSteps() throws Exception {
        String[] friends = dashboard("Ann", "Ben", "Cat");
        String dan = mServer.addUser("+919222222222", "Dan");
        stepOne();
        assertEquals("Central Park", ((TextView) view(R.id.text_match_location)).getText().toString());
        // Step two first lists the three friends only.
        waitFor(() -> list().getAdapter().getItemCount() == 3);

        // a contact who is on the app becomes a friend and joins the list; a second sync finds nobody new
        FriendsTest.Contacts.sPhones = new String[]{"+91 92222 22222"};
        // The contact number carries spaces, yet the test expects it to match the server's
        // unspaced number for the new user.
        Robolectric.setupContentProvider(FriendsTest.Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        view(R.id.floating_button_sync).performClick();
        waitFor(() -> list().getAdapter().getItemCount() == 4);
        assertTrue(mServer.user(mMe).mFriends.contains(dan));
        view(R.id.floating_button_sync).performClick();
        // The second sync finds no new contact and ends in this alert.
        expectAlert(R.string.contact_synced);

        select(positionOf("Ann"), positionOf("Ben"), positionOf("Dan"));
        next();
        waitFor(() -> top() instanceof CreateMatchFragmentThree);
        // Step three lists the user plus the three invited friends.
        assertEquals(4, list().getAdapter().getItemCount());
        select(positionOf("Mia"), positionOf("Ann"));
        assertEquals(View.VISIBLE, item(positionOf("Ann")).findViewById(R.id.text_captain).getVisibility());
        next();
        // The count covers the invited friends, not the creator.
        expectAlert("Match created and 3 players invited");
        waitFor(() -> top() instanceof MatchesFragment);

        StubServer.Match m = mServer.mMatches.values().iterator().next();
        assertEquals("Central Park", m.mVenue);
        assertEquals("Bring water", m.mInfo);
        // Captains are compared as sets, so their order does not matter.
        assertEquals(new HashSet<>(Arrays.asList(mMe, friends[0])), new HashSet<>(Arrays.asList(m.mCaptains)));
        assertEquals(new HashSet<>(Arrays.asList(mMe, friends[0], friends[1], dan)), m.mParts.keySet());
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Compared to the minute, since day() keeps the seconds of now.
        assertEquals(minutes.format(day(1, 10, 0).getTime()), minutes.format(new Date(m.mStart)));
        assertEquals(minutes.format(day(1, 13, 0).getTime()), minutes.format(new Date(m.mEnd)));

        ListView upcoming = mActivity.findViewById(R.id.list_swipeable);
        waitFor(() -> upcoming.getChildCount() == 1);
        assertEquals("Created by you", ((TextView) upcoming.getChildAt(0).findViewById(R.id.text_invited_by)).getText().toString());
        assertEquals("Central Park", ((TextView) upcoming.getChildAt(0).findViewById(R.id.text_location)).getText().toString());
    }

    @Test
    public void stepOneRules() throws Exception {
        String[] friends = dashboard("Ann");
        String olly = mServer.addUser("+919300000000", "Olly"), cara = mServer.addUser("+919300000001", "Cara");
        mActivity.createMatch(null);
        idle();
        next();
        expectAlert(R.string.date_of_match_empty);
        // A date 31 days ahead is past the limit: the alert shows and the field stays empty.
        pickDate(31);
        expectAlert(R.string.match_days_limit);
        assertEquals("", ((TextView) view(R.id.text_dateofmatch_value)).getText().toString());
        pickDate(1);
        // A 10:10 start is refused with the time format alert, while 10:00 below is accepted.
        pickTime(R.id.text_starttime_value, 10, 10);
        expectAlert(R.string.time_format);
        pickTime(R.id.text_starttime_value, 10, 0);
        // Picking the start fills the end three hours later, so 10:00 gives 01:00 PM.
        assertEquals("01:00 PM", ((TextView) view(R.id.text_expected_time_value)).getText().toString());
        // An end before the start is caught first.
        pickTime(R.id.text_expected_time_value, 9, 0);
        next();
        expectAlert(R.string.valid_end_time);
        pickTime(R.id.text_expected_time_value, 10, 45);
        next();
        // With the times in order, the venue is checked next: first for being empty, then for
        // length.
        expectAlert(R.string.match_venue_empty);
        EditText venue = (EditText) view(R.id.edit_text_venue);
        venue.setText("Abc");
        next();
        // Three letters are too short, while the four of "Park" pass.
        expectAlert(R.string.match_venue_min_length);
        venue.setText("Park");
        next();
        // 10:00 to 10:45 runs 45 minutes, refused as too short a gap.
        expectAlert(R.string.start_end_time_diff);
        pickTime(R.id.text_expected_time_value, 12, 0);
        venue.setText("12345");
        next();
        // Five digits get the same length alert even though "Park" passed it.
        expectAlert(R.string.match_venue_min_length);
        pickDate(0);
        pickTime(R.id.text_starttime_value, 0, 0);
        venue.setText("Park");
        next();
        // Midnight today has already passed, so the start is too early.
        expectAlert(R.string.min_match_start_time);

        // a refused date and a cancelled picker leave the chosen date; a failed check says the server is down
        pickDate(1);
        // The refused 31-day date must leave tomorrow chosen, as must the cancelled picker after
        // it.
        pickDate(31);
        expectAlert(R.string.match_days_limit);
        view(R.id.text_dateofmatch_value).performClick();
        idle();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        pickTime(R.id.text_starttime_value, 10, 0);
        // The stub fails requests listed by method and path; it is cleared afterwards so the later
        // checks reach the server.
        mServer.mFailing.add("POST check_match");
        next();
        expectAlert(R.string.server_down);
        mServer.mFailing.clear();

        // the server's clash, then its warning of a match close by
        String clash = mServer.addMatch(olly, day(1, 12, 0).getTimeInMillis(), day(1, 14, 0).getTimeInMillis(), olly, cara, mMe);
        next();
        expectAlert("You already have a match at Venue at that time");
        // A cancelled match no longer clashes.
        mServer.match(clash).mCancelled = true;
        // 15:00 to 16:00 starts three hours after the new end, which draws only a warning.
        mServer.addMatch(olly, day(1, 15, 0).getTimeInMillis(), day(1, 16, 0).getTimeInMillis(), olly, cara, mMe);
        next();
        // The warning is an AlertDialog asking whether to go on; its negative button keeps step
        // one on top.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(top() instanceof CreateMatchFragmentOne);

        // the venue is offered again next time
        mActivity.onBackPressed();
        idle();
        // Reopening the flow shows step one afresh, with the venue used before offered first.
        mActivity.createMatch(null);
        idle();
        assertEquals("Park", ((AutoCompleteTextView) view(R.id.edit_text_venue)).getAdapter().getItem(0));

        // no friend left by step two: no match can be made
        pickDate(1);
        pickTime(R.id.text_starttime_value, 10, 0);
        ((EditText) view(R.id.edit_text_venue)).setText("Park");
        next();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The only friend is deleted while the warning is up, so step two loads an empty list
        // after the positive button.
        mServer.user(friends[0]).mDeleted = true;
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        expectAlert(R.string.no_friends_found);
        assertTrue(top() instanceof CreateMatchFragmentTwo);
        next();
        // With nobody to invite, step two's next refuses to make the match.
        expectAlert(R.string.can_not_create_match);
    }

    @Test
    public void friendAndCaptainLimits() throws Exception {
        String[] names = new String[23];
        for (int i = 0; i < 23; i++) names[i] = String.format("p%02d", i + 1);
        dashboard(names);
        // no average rating stored: step three shows the user unrated
        PreferenceManager.getDefaultSharedPreferences(mActivity).edit().remove(Constants.AVG_RATING).apply();
        stepOne();
        // Friends load ten at a time.
        waitFor(() -> list().getAdapter().getItemCount() == 10);
        next();
        expectAlert(R.string.player_empty);

        EditText search = (EditText) view(R.id.edit_text_search_box);
        // Of the ten loaded rows, "p0" matches p01 to p09 but not p10, giving nine.
        search.setText("p0");
        idle();
        assertEquals(9, list().getAdapter().getItemCount());
        search.setText("");
        idle();
        for (int pages = 2; pages <= 3; pages++) {
            // Page two brings 20 rows; page three adds the last three, for 23.
            int rows = Math.min(pages * 10, 23);
            list().scrollBy(0, 100000);
            waitFor(() -> list().getAdapter().getItemCount() == rows);
        }

        // Selecting 21 friends is accepted, and the 22nd is refused with the maximum alert.
        for (int i = 0; i < 21; i++) select(i);
        select(21);
        expectAlert(R.string.max_players_selected);
        // These taps deselect rows 2 to 20, leaving two friends, which is refused as too few; a
        // third, selected next, is enough.
        for (int i = 2; i < 21; i++) select(i);
        next();
        expectAlert(R.string.player_empty);
        select(2);
        next();
        waitFor(() -> top() instanceof CreateMatchFragmentThree);
        // The user plus the three chosen friends.
        assertEquals(4, list().getAdapter().getItemCount());

        next();
        // Next with no captain is refused, and then with one only.
        expectAlert(R.string.select_captain_empty);
        select(0);
        next();
        expectAlert(R.string.one_more_captain);
        // Selecting a third captain is not accepted, so its captain label stays hidden.
        select(1, 2);
        assertEquals(View.GONE, item(2).findViewById(R.id.text_captain).getVisibility());

        // the server refuses a time taken meanwhile; the button works again
        List<String> ids = Arrays.asList(mServer.user(mMe).mFriends.toArray(new String[0]));
        // Tomorrow 11:00 to 12:00 overlaps the new 10:00 to 13:00 match.
        mServer.addMatch(ids.get(5), day(1, 11, 0).getTimeInMillis(), day(1, 12, 0).getTimeInMillis(), ids.get(5), ids.get(6), mMe);
        next();
        expectAlert("You already have a match at Venue at that time");
        assertTrue(view(R.id.button_create_match).isEnabled());
        // The stub holds only the clashing match, so nothing was created.
        assertEquals(1, mServer.mMatches.size());
    }
}
