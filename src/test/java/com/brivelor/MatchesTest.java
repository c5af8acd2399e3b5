/*
 * Robolectric tests that drive the dashboard's matches screen against the fake server `mServer`
 * from `JobTestBase`, with matches timed as offsets from the current clock. `openMatches` signs in
 * by writing the token and user id to shared preferences, starts the dashboard, taps Matches and
 * waits for the upcoming list. Helpers then read or press a row's swipe menu (`swipe`, `tap`) or
 * its "more" popup list (`option`, `more`, `active`), and answer dialogs (`expectDialog`, `yes`).
 * Each test checks participant status or cancelled flags on the server, and which fragment sits on
 * top of the container. The tests depend on the inherited `idle()` and `waitFor` to let network
 * answers and queued main-looper tasks land between steps.
 */
package com.brivelor;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.VelmeTia.Events;
import com.VelmeTia.GlobalBus;
import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.utilities.Constants;
import com.utilities.Utilities;
import com.zalnevan.MarkAttendanceFragment;
import com.zalnevan.MatchesFragment;
import com.zalnevan.PlayersFragment;
import com.zalnevan.RatePerformanceFragment;
import com.zalnevan.TeamSheetFragment;
import com.zalnevan.UserPODFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The matches screen: the upcoming and completed lists, answering an invitation, cancelling, and
 * the per-match menu whose rows open and close with the clock.
 */
public class MatchesTest extends JobTestBase {

    /**
     * Milliseconds per minute and per hour: H is 60 × 60000 = 3,600,000, so `now + 2 * H` is two
     * hours ahead.
     */
    private static final long MIN = 60000L, H = 60 * MIN;

    /**
     * Set by `openMatches`; `mList` is the upcoming tab's swipeable list, and `mMe` is the
     * signed-in user that owns the session.
     */
    private DashBoardActivity mActivity;
    private ActivityController<DashBoardActivity> mDashboard;
    private SwipeMenuListView mList;
    private String mMe, mOlly, mCara;

    /**
     * The returned ids are what later `addMatch`, `accept` and `match` calls key on, so `users()`
     * must run before any match is added.
     */
    private void users() {
        mMe = mServer.addUser("+919000000001", "Mia");
        mOlly = mServer.addUser("+919000000002", "Olly");
        mCara = mServer.addUser("+919000000003", "Cara");
    }

    /** Signed in on the dashboard, then its Matches button: the upcoming tab loads. */
    private void openMatches(int rows) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The token and user id are saved before `setup()`, so the dashboard starts already signed
        // in as `mMe`.
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(mMe), app);
        Utilities.getInstance().saveValueToSharedPreference("user_id", mMe, app);
        mDashboard = Robolectric.buildActivity(DashBoardActivity.class).setup();
        mActivity = mDashboard.get();
        // Calls the Matches button's handler directly; null stands in for the clicked view.
        mActivity.matches(null);
        idle();
        mList = mActivity.findViewById(R.id.list_swipeable);
        // Only upcoming rows are counted here. Past matches live on the completed tab and are not
        // included.
        waitRows(rows);
    }

    private void waitRows(int rows) throws Exception {
        // Polls until the adapter count is exactly `rows`, so a test stalls inside `waitFor` if
        // the list loads more or fewer rows than expected.
        waitFor(() -> mList.getCount() == rows);
    }

    private View row(int position) {
        // Scrolls the row into the laid-out window. `getChildAt` then takes the index relative to
        // the first visible row: for example, position 9 with row 6 first shown is child 3.
        mList.setSelection(position);
        idle();
        return mList.getChildAt(position - mList.getFirstVisiblePosition());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // The window the app most recently created through the application, which is how the
        // "more" list is reached.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Swipes the row: the titles of the menu that opens in it (none when the swipe is off). */
    private List<String> swipe(int position) {
        // Lays the row out before opening its menu, then fetches the row again after `idle()`,
        // because the open may rebind or relayout it.
        row(position);
        mList.smoothOpenMenu(position);
        idle();
        List<String> titles = new ArrayList<>();
        for (View button : menu(row(position))) titles.add(((TextView) button).getText().toString());
        return titles;
    }

    /** The swipe menu's buttons that show in the row. */
    private static List<View> menu(View row) {
        // Walks the view tree depth first and collects only shown `Button`s, so the order matches
        // the menu's left-to-right order and closed menus yield nothing.
        List<View> buttons = new ArrayList<>();
        if (row instanceof Button && row.isShown()) buttons.add(row);
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            buttons.addAll(menu(((ViewGroup) row).getChildAt(i)));
        }
        return buttons;
    }

    private void tap(int position, String title) {
        // `tap` relies on `swipe` and `menu` walking the same tree in the same order. A title
        // missing from the menu gives -1, and `get(-1)` throws.
        int index = swipe(position).indexOf(title);
        menu(row(position)).get(index).performClick();
        idle();
    }

    /** Opens the row's menu from its "more" icon: the menu's row i. */
    private View option(int position, int i) {
        ListView menu = more(row(position));
        menu.setSelection(i);
        idle();
        return menu.getChildAt(i - menu.getFirstVisiblePosition());
    }

    /** The list of the row's menu, which its "more" icon opens through the row's spinner. */
    private static ListView more(View row) {
        // The first click may leave no content view. The second click below reopens the list, so
        // callers always get the open list.
        row.findViewById(R.id.image_more).performClick();
        idle();
        if (popup().getContentView() == null) {
            // Robolectric's window never counts as seen, so the spinner closes its list on a layout pass
            row.findViewById(R.id.image_more).performClick();
            idle();
        }
        // The popup's content view is the menu's `ListView`, whose children are the menu rows
        // counted from index 0.
        return (ListView) popup().getContentView();
    }

    /** The menu rows drawn as active (black, or red for cancel), comma-joined. */
    private String active(int position) {
        StringBuilder out = new StringBuilder();
        // Index 0 is the timer row (tests read `txt_timer` from it), so counting starts at 1. Each
        // `option` call opens the menu again, because the previous click may have closed it.
        int count = ((ListView) option(position, 0).getParent()).getCount();
        for (int i = 1; i < count; i++) {
            TextView item = option(position, i).findViewById(R.id.txt_item);
            // Grey rows are skipped; every other colour counts as active. Titles are joined in
            // menu order, for example "Teamsheet,Rate Performance".
            if (item.getCurrentTextColor() != Color.GRAY) out.append(out.length() > 0 ? "," : "").append(item.getText());
        }
        return out.toString();
    }

    /**
     * The fragment currently shown in the activity's container; null once the matches screen has
     * been popped.
     */
    private Fragment top() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The app's alert that shows: its message, then its OK. */
    private void expectDialog(String message) throws Exception {
        // Waits for the app's own alert rather than any dialog, then checks its message text and
        // presses its OK before idling.
        waitFor(() -> shownAlert() != null);
        assertEquals(message, ((TextView) shownAlert().findViewById(R.id.message)).getText().toString());
        shownAlert().findViewById(R.id.ok_btn).performClick();
        idle();
    }

    private static Dialog shownAlert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only a showing dialog that has a `message` view counts. This leaves out the
            // `AlertDialog` confirmation that `yes()` answers.
            if (d.isShowing() && d.findViewById(R.id.message) != null) return d;
        }
        return null;
    }

    private void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private RecyclerView completedTab() {
        TabLayout tabs = mActivity.findViewById(R.id.tabs);
        // Tab 0 holds the completed matches. The 100 ms idle lets the tab switch and its list
        // attach before the `RecyclerView` is looked up.
        tabs.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return mActivity.findViewById(R.id.recycler_view);
    }

    @Test
    public void listsBothTabsAndAcceptsAnInvitation() throws Exception {
        users();
        long now = System.currentTimeMillis();
        // An invitation from Olly starting in two hours, plus a match Mia owned that ended seven
        // hours ago. Only the first belongs on the upcoming tab.
        String invite = mServer.addMatch(mOlly, now + 2 * H, now + 5 * H, mOlly, mCara, mMe);
        String past = mServer.addMatch(mMe, now - 10 * H, now - 7 * H, mMe, mCara);
        // The match's info text, which menu option 6 later shows in an alert.
        mServer.match(invite).mInfo = "Bring water";
        openMatches(1);

        View row = row(0);
        assertEquals("Olly vs Cara", text(row, R.id.text_captains));
        assertEquals("Invited by Olly", text(row, R.id.text_invited_by));
        assertEquals("Venue", text(row, R.id.text_location));
        assertEquals(new SimpleDateFormat("MMM dd").format(new Date(now + 2 * H)), text(row, R.id.text_day));
        assertEquals(new SimpleDateFormat("hh:mm a").format(new Date(now + 2 * H)), text(row, R.id.text_time));
        // The indicator is visible while the invitation is unanswered. Once Mia accepts, the
        // indicator disappears.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_indicator).getVisibility());
        option(0, 6).performClick();
        idle();
        expectDialog("Bring water");

        // the swipe tutorial opens row 0's menu inside the list: nothing shows over the Players screen on top
        option(0, 2).performClick();
        idle();
        assertTrue(top() instanceof PlayersFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals(2, menu(mList.getChildAt(0)).size());
        assertFalse(popup().isShowing());
        mActivity.onBackPressed();
        idle();

        // After accepting, the server records status 1 for Mia. The row loses its indicator and
        // its swipe menu, and the tutorial flag is stored as done.
        tap(0, "Accept");
        expectDialog("You are in the match");
        assertEquals(1, mServer.match(invite).mParts.get(mMe).mStatus);
        waitFor(() -> row(0).findViewById(R.id.view_indicator).getVisibility() == View.GONE);
        assertTrue(swipe(0).isEmpty());
        assertTrue(Utilities.getInstance().getValueFromSharedPreference(Constants.UPCOMING_MATCH_TUTORIAL, false, mActivity));

        // a new invitation shows once a screen posts RefreshList
        mServer.addMatch(mCara, now + 26 * H, now + 28 * H, mCara, mOlly, mMe);
        // Posting `RefreshList` on the bus reloads the list, which picks up the invitation added
        // on the server just before.
        GlobalBus.getBus().post(new Events.RefreshList("refreshlist"));
        waitRows(2);
        assertEquals("Invited by Cara", text(row(1), R.id.text_invited_by));

        RecyclerView completed = completedTab();
        waitFor(() -> completed.getChildCount() == 1);
        View done = completed.getChildAt(0);
        assertEquals("Mia vs Cara", text(done, R.id.text_captains));
        // Completed rows show the end time (`now - 7 * H`) in a longer date format than the
        // upcoming rows use.
        assertEquals(new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new Date(now - 7 * H)), text(done, R.id.text_day_time));
        // Completed-row menu items 0 and 1 open the team sheet and the POD screen. Each receives
        // the match id as an argument, and back returns to the list.
        for (int i = 0; i < 2; i++) {
            more(done).getChildAt(i).performClick();
            idle();
            assertEquals(i == 0 ? TeamSheetFragment.class : UserPODFragment.class, top().getClass());
            assertEquals(past, top().getArguments().getString(Constants.MATCH_ID));
            mActivity.onBackPressed();
            idle();
        }
    }

    @Test
    public void menuRowsFollowTheClock() throws Exception {
        users();
        long now = System.currentTimeMillis();
        // Relative to now, the five matches are: ended 1 h ago, ended 20 min ago, started 1 h ago
        // and ends in 1 h, starts in 10 min, and starts in 2 h. These put each row of the menu in
        // a different state.
        String[] ids = {
                mServer.addMatch(mOlly, now - 4 * H, now - H, mMe, mCara),            // rating
                mServer.addMatch(mOlly, now - 3 * H, now - 20 * MIN, mMe, mCara),     // attendance
                mServer.addMatch(mOlly, now - H, now + H, mMe, mCara),                // in progress
                mServer.addMatch(mOlly, now + 10 * MIN, now + 3 * H, mMe, mCara),     // team sheet open
                mServer.addMatch(mOlly, now + 2 * H, now + 5 * H, mMe, mCara)};       // before
        // This match ended four hours ago, so it does not show on the upcoming list (five rows
        // only). It is the one match the completed tab shows at the end.
        String closed = mServer.addMatch(mOlly, now - 8 * H, now - 4 * H, mMe, mCara);
        for (String id : ids) mServer.accept(id, mMe);
        mServer.accept(closed, mMe);
        openMatches(5);

        assertEquals("Completed", text(option(0, 0), R.id.txt_timer));
        assertEquals("Teamsheet,Rate Performance", active(0));
        assertEquals("Teamsheet,Mark Attendance", active(1));
        assertEquals("In progress", text(option(2, 0), R.id.txt_timer));
        assertEquals("Teamsheet", active(2));
        assertEquals("Teamsheet", active(3));
        assertEquals(View.VISIBLE, option(3, 1).findViewById(R.id.indicator).getVisibility());
        // The match starts in two hours, so the countdown reads about 01:59:59. The pattern also
        // accepts 02:xx:xx if the timer is read early.
        assertTrue(text(option(4, 0), R.id.txt_timer).matches("0[12]:[0-5]\\d:[0-5]\\d"));
        assertEquals("Players", active(4));

        // a grey row does nothing; an active one opens its screen (over the list) with the match
        option(4, 1).performClick();
        idle();
        assertTrue(top() instanceof MatchesFragment);
        // Each entry is a list position, a menu row index and the screen that row should open.
        // Every screen must get that match's id.
        Object[][] screens = {{4, 2, PlayersFragment.class}, {1, 4, MarkAttendanceFragment.class},
                {0, 3, RatePerformanceFragment.class}, {3, 1, TeamSheetFragment.class}};
        for (Object[] screen : screens) {
            option((int) screen[0], (int) screen[1]).performClick();
            idle();
            assertEquals(screen[2], top().getClass());
            assertEquals(ids[(int) screen[0]], top().getArguments().getString(Constants.MATCH_ID));
        }

        // once rated, the rating row closes; three hours after the end the match is completed
        Utilities.getInstance().saveValueToSharedPreference(ids[0] + "ratepod", true, mActivity);
        Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
        assertEquals("Teamsheet", active(0));
        RecyclerView completed = completedTab();
        waitFor(() -> completed.getChildCount() == 1);
    }

    @Test
    public void declineAndCancel() throws Exception {
        users();
        long now = System.currentTimeMillis();
        // Mia's own match starting in 20 minutes, an invitation, a second invitation later
        // cancelled on the server, and another match of Mia's in four hours.
        String soon = mServer.addMatch(mMe, now + 20 * MIN, now + 3 * H, mOlly, mCara);
        String invite = mServer.addMatch(mOlly, now + 2 * H, now + 5 * H, mOlly, mCara, mMe);
        String gone = mServer.addMatch(mOlly, now + 3 * H, now + 6 * H, mOlly, mCara, mMe);
        String mine = mServer.addMatch(mMe, now + 4 * H, now + 7 * H, mOlly, mCara);
        // Marking the tutorial as done beforehand keeps it from opening menus inside the list
        // during the swipes.
        Utilities.getInstance().saveValueToSharedPreference(Constants.UPCOMING_MATCH_TUTORIAL, true, RuntimeEnvironment.getApplication());
        openMatches(4);
        assertEquals("Created by you", text(row(3), R.id.text_invited_by));
        // An invitation's swipe offers Accept and Decline, while the owner's later match offers
        // only Cancel.
        assertEquals("[Accept, Decline]", swipe(1).toString());
        assertEquals("[Cancel]", swipe(3).toString());

        tap(1, "Decline");
        expectDialog("You declined the match");
        // Declining records status 2 on the server and takes the invitation off the list, leaving
        // three rows.
        assertEquals(2, mServer.match(invite).mParts.get(mMe).mStatus);
        waitRows(3);

        // the owner cancelled meanwhile: the server's refusal shows and the list stays
        mServer.match(gone).mCancelled = true;
        // After the decline, row 1 is the match cancelled on the server. Accepting it shows the
        // server's refusal, and the row count stays three.
        tap(1, "Accept");
        expectDialog("This match was cancelled");
        assertEquals(3, mList.getCount());

        // Row 2 is Mia's later match. Cancelling it asks for confirmation first, and the list then
        // settles at one row, the match starting soon.
        tap(2, "Cancel");
        yes();
        expectDialog("The match was cancelled");
        assertTrue(mServer.match(mine).mCancelled);
        waitRows(1);

        // within 30 minutes of the start the owner's menu offers the cancel
        assertEquals("Cancel Match", active(0));
        // Option 5 is Cancel Match. Once confirmed, the list empties and the no-data text shows.
        option(0, 5).performClick();
        idle();
        yes();
        expectDialog("The match was cancelled");
        assertTrue(mServer.match(soon).mCancelled);
        waitFor(() -> mActivity.findViewById(R.id.text_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, mList.getCount());
    }

    @Test
    public void pagingRefreshAndLogout() throws Exception {
        users();
        long now = System.currentTimeMillis();
        String oldest = null;
        // Eleven upcoming invitations and eleven finished matches of Mia's. The last loop pass
        // leaves `oldest` as the match that ended earliest.
        for (int i = 0; i < 11; i++) {
            mServer.addMatch(mOlly, now + (i + 2) * H, now + (i + 3) * H, mOlly, mCara, mMe);
            oldest = mServer.addMatch(mMe, now - (i + 8) * H, now - (i + 5) * H, mOlly, mCara);
        }
        openMatches(10);
        // Scrolling to row 9, the last of the first ten, loads the eleventh upcoming row.
        row(9);
        waitRows(11);

        RecyclerView completed = completedTab();
        waitFor(() -> completed.getAdapter().getItemCount() == 10);
        // Scrolling to the bottom of the completed list loads the next page, which holds the
        // eleventh match.
        completed.scrollBy(0, 10000);
        waitFor(() -> completed.getAdapter().getItemCount() == 11);

        // the refresh button loads page 1 again in place of the list
        ArrayList<View> refresh = new ArrayList<>();
        // The refresh control is found by its content description rather than by id.
        mActivity.getWindow().getDecorView().findViewsWithText(refresh, "Refresh", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        refresh.get(0).performClick();
        waitFor(() -> completed.getAdapter().getItemCount() == 10);

        // with exactly ten left, page 2 comes back empty and the ten rows stay, with no "No completed matches"
        mServer.match(oldest).mCancelled = true;
        completed.scrollToPosition(0);
        idle();
        completed.scrollBy(0, 10000);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(10, completed.getAdapter().getItemCount());
        assertEquals(View.GONE, ((View) completed.getParent().getParent()).findViewById(R.id.text_no_data).getVisibility());

        // a session the server no longer knows logs out
        mServer.user(mMe).mDeleted = true;
        refresh.get(0).performClick();
        expectDialog("Your session has expired. Please log in again.");
        assertEquals(LauncherActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Utilities.getInstance().getValueFromSharedPreference("token", "", mActivity));
    }

    @Test
    public void theOwnersGreyRowsRightAfterTheEndDoNothing() throws Exception {
        users();
        long now = System.currentTimeMillis();
        // Both matches are owned by Mia and ended 20 and 10 minutes ago. Their rating and
        // attendance rows are therefore still grey.
        mServer.addMatch(mMe, now - 3 * H, now - 20 * MIN, mOlly, mCara);    // owner: rating opens in 10 minutes
        mServer.addMatch(mMe, now - 2 * H, now - 10 * MIN, mMe, mCara);      // owner and captain: attendance in 5
        openMatches(2);
        for (int position = 0; position < 2; position++) {
            assertEquals("Teamsheet", active(position));
            // For each row, menu items 2 and 5 are grey. Clicking them keeps the matches screen on
            // top and shows no alert dialog.
            for (int i : new int[]{2, 5}) {
                option(position, i).performClick();
                idle();
                assertTrue(top() instanceof MatchesFragment);
                assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            }
        }
    }

    @Test
    public void theSwipeTutorialTicksOnceAndEndsWithTheDashboard() throws Exception {
        users();
        long now = System.currentTimeMillis();
        mServer.addMatch(mOlly, now + 2 * H, now + 5 * H, mOlly, mCara, mMe);
        openMatches(1);

        // row 0 is bound again (the list reloads) while the tutorial runs: its ticks don't multiply
        GlobalBus.getBus().post(new Events.RefreshList("refreshlist"));
        // the reload's answer, which binds row 0 again, lands before the ticks are counted
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        row(0);
        // Two equal counts over consecutive 9-second windows show the ticks do not grow after row
        // 0 was bound again.
        assertEquals(ticks(9000), ticks(9000));

        // the dashboard closes: the tutorial ends with it
        mDashboard.pause().stop().destroy();
        ticks(1000);
        assertEquals(0, ticks(9000));
    }

    /** The swipe tutorial's ticks in the next milliseconds. */
    private static int ticks(long ms) {
        // Clears the log, runs the main looper for `ms` of virtual time, then counts the entries
        // logged under the tag "time".
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return ShadowLog.getLogsForTag("time").size();
    }

    @Test
    public void theListsLeaveWithTheScreen() throws Exception {
        users();
        mServer.addMatch(mOlly, System.currentTimeMillis() + 2 * H, System.currentTimeMillis() + 5 * H, mOlly, mCara, mMe);
        openMatches(1);
        mActivity.onBackPressed();
        idle();
        // Back pops the matches screen, so the container holds no fragment.
        assertTrue(top() == null);

        // a screen closing later asks the lists to reload: no list of the screen gone answers it
        GlobalBus.getBus().post(new Events.RefreshList("refreshlist"));
        // If a list of the popped screen still answered the event, it would start a reload. The
        // check is that no dialog is showing afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
