/*
 * Robolectric tests that start the dashboard activity against mServer and check what it shows and
 * where its buttons, drawer, back key and notification intents lead. Each test seeds users and
 * matches in mServer, saves a token through start, then waits for the app's answers with waitFor
 * or settle before asserting. The static helpers are shared with other tests. screen reads the
 * fragment in R.id.container, and later and slide move the main looper's clock, slide also drawing
 * so the drawer can move. withText finds a view by its text, and fullStars counts a rating's full
 * star images.
 */
package com.brivelor;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.torveNex.StarRatingLayout;
import com.utilities.Constants;
import com.utilities.Utilities;
import com.zalnevan.AchievementsFragment;
import com.zalnevan.DetailsFragment;
import com.zalnevan.FriendsFragment;
import com.zalnevan.FullProfilePicFragment;
import com.zalnevan.MarkAttendanceFragment;
import com.zalnevan.MatchesFragment;
import com.zalnevan.RatePerformanceFragment;
import com.zalnevan.SettingFragment;
import com.zalnevan.TeamSheetFragment;
import com.zalnevan.TutorialsFragment;
import com.zalnevan.UserPODFragment;
import com.zalnevan.UserProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DashboardTest extends JobTestBase {

    /**
     * Application context for writing and reading the token and cached values in shared
     * preferences, and for building notification intents.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Null when nothing is in the container; tests compare its class with the screen they expect.
     */
    static Fragment screen(DashBoardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Moves the main looper's clock forward and runs every task due by then, so delayed work
     * fires. The idle inside waitFor runs only what is already due, since the looper's clock
     * doesn't follow real time.
     */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the drawer slide: Robolectric doesn't draw, and the drawer moves only while drawn. */
    static void slide(DashBoardActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // Drawing needs a target of the decor's size; createBitmap rejects a zero width or height,
        // so the activity must already be laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty rounds of 50 ms give one second of clock, with a draw after each step so the
        // drawer's movement advances.
        for (int i = 0; i < 20; i++) {
            later(50);
            decor.draw(canvas);
        }
    }

    /**
     * Depth-first search that checks the view itself before its children in index order. It gives
     * the first TextView, or a subclass such as a Button, whose whole text equals the given one,
     * or null if none does.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        // The instanceof test in the condition lets leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Counts the rating's children whose drawable was loaded from ic_rate_star_full; every child
     * must be an ImageView or the cast fails. With one rater giving 4, the dashboard test expects
     * 4 full stars.
     */
    static int fullStars(DashBoardActivity activity, int id) {
        StarRatingLayout stars = activity.findViewById(id);
        int full = 0;
        for (int i = 0; i < stars.getChildCount(); i++) {
            if (shadowOf(((ImageView) stars.getChildAt(i)).getDrawable()).getCreatedFromResId() == R.drawable.ic_rate_star_full) full++;
        }
        return full;
    }

    /**
     * The token is stored before the activity is built, so it is already in preferences when the
     * activity is created. setup() takes the activity through create, start, resume and visible.
     */
    private DashBoardActivity start(String token, Intent intent) {
        Utilities.getInstance().saveValueToSharedPreference("token", token, mApp);
        return Robolectric.buildActivity(DashBoardActivity.class, intent).setup().get();
    }

    /** Waits until the screen's request has its answer: no progress dialog left showing. */
    private void settle() throws Exception {
        // Holds once the latest dialog is hidden, or once it holds R.id.message, which counts as
        // an answer too. ShadowDialog.getLatestDialog() must have a dialog to return, so a screen
        // that never opened one makes this throw.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
    }

    @Test
    public void dashboardFilledFromServerAndDrawerItemsOpen() throws Exception {
        // The signed-in user's name is stored in lower case, and the test expects it shown
        // capitalised as "Asha Rao".
        String me = mServer.addUser("+919800000001", "asha rao");
        String ravi = mServer.addUser("+919800000002", "Ravi");
        mServer.user(me).mFriends.add(ravi);
        long now = System.currentTimeMillis();
        // One match from five to four hours ago, where the user was present and Ravi rated them 4,
        // and one from one to two hours ahead. The assertions below expect "1" on both batches
        // badges and in MATCH_TOTAL.
        String m = mServer.addMatch(me, now - 5 * 3600000L, now - 4 * 3600000L, me, ravi);
        mServer.match(m).mParts.get(me).mPresent = true;
        mServer.match(m).mRatings.put(ravi, Collections.singletonMap(me, 4f));
        mServer.addMatch(ravi, now + 3600000L, now + 2 * 3600000L, ravi, me);
        final DashBoardActivity activity = start(mServer.signIn(me), null);
        waitFor(() -> text(activity, R.id.txt_player_name).equals("Asha Rao"));
        // The dashboard's values and the drawer header's copies must agree.
        assertEquals("1", text(activity, R.id.txt_batches));
        assertEquals("1", text(activity, R.id.txt_nav_batches));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_nav_batches).getVisibility());
        assertEquals("Right Hand Batsman, Right Arm Fast", text(activity, R.id.txt_style));
        assertEquals("Right Hand Batsman, Right Arm Fast", text(activity, R.id.txt_nav_style));
        assertEquals(4, fullStars(activity, R.id.ratingBar_rating));
        assertEquals(4, fullStars(activity, R.id.ratingBar_nav_rating));
        assertEquals("1", text(activity, R.id.txtview_total_friends));
        assertEquals("1", Utilities.getInstance().getValueFromSharedPreference(Constants.MATCH_TOTAL, "", mApp));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A second of clock passes before the ad and device-token checks, so anything scheduled
        // within it has run.
        later(1000);
        assertFalse(activity.mInterstitialAd.isLoaded());
        assertNull(mServer.user(me).mDeviceToken);

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Clicking the menu icon starts the drawer opening; slide lets it finish before
        // isDrawerOpen is read.
        click(activity, R.id.img_navigation);
        slide(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(activity, R.id.txt_nav_item_tournamentmode);
        slide(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(screen(activity) instanceof DetailsFragment);
        // Each poll moves the clock 100 ms so the details text, which arrives later, gets its
        // chance to show; waiting alone would not move the clock.
        waitFor(() -> {
            later(100);
            return text(activity, R.id.text_view_details).contains("Tournament mode is on its way");
        });

        // items and screens are parallel arrays: clicking items[i] must leave screens[i] in the
        // container, so both need the same length. Like tournament mode, the rule book is expected
        // to open DetailsFragment.
        int[] items = {R.id.txt_nav_item_matches, R.id.txt_nav_item_achievements, R.id.nav_item_friends, R.id.settings,
                R.id.tutorial, R.id.rule_book, R.id.profile, R.id.nav_dummy_pic};
        Class<?>[] screens = {MatchesFragment.class, AchievementsFragment.class, FriendsFragment.class, SettingFragment.class,
                TutorialsFragment.class, DetailsFragment.class, UserProfileFragment.class, FullProfilePicFragment.class};
        for (int i = 0; i < items.length; i++) {
            click(activity, items[i]);
            // 700 ms of clock lets the drawer close and the transaction run before the class
            // check. settle then waits out the screen's request so it doesn't spill into the next
            // click.
            later(700);
            assertEquals(screens[i], screen(activity).getClass());
            settle();
        }
    }

    @Test
    public void forcedLogoutAndLogoutButton() throws Exception {
        // A cached name is saved first, and the test expects it shown even though the server
        // rejects a token it never issued.
        Utilities.getInstance().saveValueToSharedPreference(Constants.PLAYER_NAME, "Cached Name", mApp);
        final DashBoardActivity stale = start("stale-token", null);
        assertEquals("Your session has expired. Please log in again.", dialogText(R.id.message));
        assertEquals("Cached Name", text(stale, R.id.txt_player_name));
        // OK on the expiry dialog must finish the activity, start LauncherActivity and clear the
        // stored token to an empty string.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertTrue(stale.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(stale).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Utilities.getInstance().getValueFromSharedPreference("token", "", mApp));

        // A fresh activity with a valid token; the logout icon is checked after 300 ms of clock
        // for the same three effects.
        final DashBoardActivity activity = start(mServer.signIn(mServer.addUser("+919800000001", "Asha")), null);
        waitFor(() -> text(activity, R.id.txt_player_name).equals("Asha"));
        click(activity, R.id.img_logout);
        later(300);
        assertTrue(activity.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", Utilities.getInstance().getValueFromSharedPreference("token", "", mApp));
    }

    @Test
    public void profileErrorOffersRetry() throws Exception {
        // With "GET profile" in mFailing, the test expects server_down and a Retry button.
        // Clearing the list before clicking Retry lets the repeated request succeed.
        mServer.mFailing.add("GET profile");
        final DashBoardActivity activity = start(mServer.signIn(mServer.addUser("+919800000001", "Asha")), null);
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> withText(root, activity.getString(R.string.server_down)) != null);
        mServer.mFailing.clear();
        withText(root, "Retry").performClick();
        waitFor(() -> text(activity, R.id.txt_player_name).equals("Asha"));
    }

    @Test
    public void notificationOpensItsScreen() throws Exception {
        String me = mServer.addUser("+919800000001", "Asha");
        String token = mServer.signIn(me);
        // types and screens are parallel arrays. Several event types, and an unknown one such as
        // "99", are expected to land on MatchesFragment; the type is the assertion message, so a
        // failure names it.
        String[] types = {"1", "2", "3", "4", "7", "8", "11", "14", "99"};
        Class<?>[] screens = {MatchesFragment.class, TeamSheetFragment.class, MatchesFragment.class, RatePerformanceFragment.class,
                MatchesFragment.class, MarkAttendanceFragment.class, UserPODFragment.class, MatchesFragment.class, MatchesFragment.class};
        for (int i = 0; i < types.length; i++) {
            // Each round builds a new activity from an intent carrying event_type and match_id,
            // reusing one token.
            Intent intent = new Intent(mApp, DashBoardActivity.class).putExtra("event_type", types[i]).putExtra("match_id", "m0");
            DashBoardActivity activity = start(token, intent);
            // 600 ms of clock for the screen to be chosen and pushed before its class is checked.
            later(600);
            assertEquals(types[i], screens[i], screen(activity).getClass());
            settle();
        }
    }

    @Test
    public void backClosesDrawerThenLeavesOnSecondPress() throws Exception {
        final DashBoardActivity activity = start(mServer.signIn(mServer.addUser("+919800000001", "Asha")), null);
        waitFor(() -> text(activity, R.id.txt_player_name).equals("Asha"));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // With the drawer open, the first back press only closes it.
        drawer.openDrawer(GravityCompat.START);
        slide(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.onBackPressed();
        slide(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The next press, with the drawer closed, shows the double_back_press toast and keeps the
        // activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.double_back_press), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 2100 ms the earlier press no longer counts: this press shows a second toast
        // instead of finishing, and only the immediate next press finishes.
        later(2100);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeButtonsWithoutFriendsOrAutomaticTime() throws Exception {
        final DashBoardActivity activity = start(mServer.signIn(mServer.addUser("+919800000001", "Asha")), null);
        waitFor(() -> text(activity, R.id.txt_player_name).equals("Asha"));
        // A user with no friends or matches has the batches badge hidden. The home buttons are
        // found by their label text, searched from the drawer layout down.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_batches).getVisibility());
        View root = activity.findViewById(R.id.drawer_layout);
        // create_match with no friends shows no_friends_msg, and OK on it is expected to open
        // FriendsFragment.
        withText(root, activity.getString(R.string.create_match)).performClick();
        assertEquals(activity.getString(R.string.no_friends_msg), dialogText(R.id.message));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
        assertTrue(screen(activity) instanceof FriendsFragment);

        // With automatic time off in system settings, the matches button asks for it instead, and
        // OK opens the date settings.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        withText(root, activity.getString(R.string.matches)).performClick();
        assertEquals(activity.getString(R.string.set_time_to_automatic), dialogText(R.id.message));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // share_app is expected to start an ACTION_SEND intent whose text is share_download.
        withText(root, activity.getString(R.string.share_app)).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_download), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
