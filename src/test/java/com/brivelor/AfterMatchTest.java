/*
 * Robolectric tests of the post-match screens, each opened on the dashboard for a stub-server
 * match whose start and end are set relative to the current time. Those times decide which screens
 * are open. The first test walks one captain through attendance, the rating, the vote the rating
 * leads into, and the player-of-the-day pager with its Facebook share. The second checks the
 * refusals: no votes yet, not a captain, already done or skipped, and windows that have closed.
 * Outcomes are checked on the stub's match record as well as on screen.
 */
package com.brivelor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.activity.DashBoardActivity;
import com.brivelor.server.StubServer;
import com.facebook.FacebookActivity;
import com.zalnevan.MarkAttendanceFragment;
import com.zalnevan.RatePerformanceFragment;
import com.zalnevan.UserPODFragment;
import com.zalnevan.VotePODFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a match: attendance, rating the players, the vote and the player of the day.
 */
public class AfterMatchTest extends MatchScreenTestBase {

    /**
     * Gives the drawable resource the star image was created from, read through the drawable's
     * shadow, so a test can tell a filled star from an empty one.
     */
    private static int star(View page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void attendanceRatingVoteAndThePlayerOfTheDay() throws Exception {
        long now = System.currentTimeMillis();
        String owen = mServer.addUser("+919800000001", "Owen");
        String ravi = mServer.addUser("+919800000002", "Ravi");
        String dev = mServer.addUser("+919800000003", "Dev");
        String kiran = mServer.addUser("+919800000004", "Kiran");
        // The match ended 20 minutes ago, so attendance is open but the rating, which opens 30
        // minutes after the end, is not yet.
        String m = mServer.addMatch(owen, now - 140 * MIN, now - 20 * MIN, owen, ravi, dev, kiran);
        for (String id : List.of(ravi, dev, kiran)) mServer.accept(m, id);
        StubServer.Match match = mServer.match(m);
        DashBoardActivity activity = dashboard(owen);

        // Owen captains team A, Dev's team
        MarkAttendanceFragment attendance = open(activity, new MarkAttendanceFragment(), m, 4);
        waitFor(() -> list(attendance).getAdapter().getItemCount() == 1);
        assertEquals(List.of("Dev"), column(list(attendance), R.id.text_player_name));
        // Done with nobody marked is refused with an alert.
        click(attendance, R.id.button_done);
        assertEquals(activity.getString(R.string.select_players_for_attendance), dialog(R.id.message));
        ok();
        // Tapping the status image marks that player present.
        row(list(attendance), "Dev").findViewById(R.id.image_status).performClick();
        click(attendance, R.id.button_done);
        assertEquals("Attendance marked for 1 players", dialog(R.id.message));
        ok();
        // Only the marked player is present, and the flag at index 0, for team A, records the
        // attendance as done.
        assertTrue(match.mParts.get(dev).mPresent && match.mAttendanceDone[0] && !match.mParts.get(kiran).mPresent);
        // After OK the attendance screen closes itself.
        assertNull(top(activity));

        // rating opens 30 minutes after the end
        mServer.setMatchTimes(m, now - 160 * MIN, now - 40 * MIN);
        RatePerformanceFragment rate = open(activity, new RatePerformanceFragment(), m, 4);
        waitFor(() -> list(rate).getAdapter().getItemCount() == 3);
        // The rater is not listed, leaving three rows for the other players.
        assertEquals(List.of("Ravi", "Dev", "Kiran"), column(list(rate), R.id.text_player_name));
        // a card of the two-column grid, at the phone's own width, holds all five stars, which take a tap
        RecyclerView grid = list(rate);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Measures the grid at the screen width with a very tall exact height, so every card is
        // laid out with a real width.
        grid.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, width, 20000);
        RatingBar stars = row(grid, "Ravi").findViewById(R.id.ratingBar_rating);
        View card = (View) stars.getParent();
        // UNSPECIFIED gives the bar's natural width with all five stars; it must fit inside the
        // card's padding.
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(stars.getMeasuredWidth() <= card.getWidth() - card.getPaddingLeft() - card.getPaddingRight());
        assertFalse(stars.isIndicator());
        click(rate, R.id.button_rate);
        assertEquals(activity.getString(R.string.rating_player_empty), dialog(R.id.message));
        ok();
        ((RatingBar) row(list(rate), "Ravi").findViewById(R.id.ratingBar_rating)).setRating(4);
        ((RatingBar) row(list(rate), "Dev").findViewById(R.id.ratingBar_rating)).setRating(5);
        click(rate, R.id.button_rate);
        assertEquals("Thanks, your ratings were saved", dialog(R.id.message));
        // Only rated players are stored; the third player, left unrated, is absent from the map.
        assertEquals(Map.of(ravi, 4f, dev, 5f), match.mRatings.get(owen));
        ok();

        // on to the vote, among the others
        VotePODFragment vote = (VotePODFragment) top(activity);
        waitFor(() -> list(vote).getAdapter().getItemCount() == 3);
        click(vote, R.id.btn_vote);
        assertEquals(activity.getString(R.string.select_nominee), dialog(R.id.message));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        row(list(vote), "Kiran").findViewById(R.id.image_status).performClick();
        idle();
        // Dev, found by a search, replaces Kiran
        click(vote, R.id.image_search);
        EditText search = vote.getView().findViewById(R.id.edit_text_search_box);
        search.setText("Dev");
        // The search narrows the list to the single matching row.
        waitFor(() -> list(vote).getAdapter().getItemCount() == 1);
        row(list(vote), "Dev").findViewById(R.id.image_status).performClick();
        idle();
        search.setText("");
        idle();
        // Choosing Dev cleared Kiran's mark, so a vote holds a single nominee.
        assertNull(((ImageView) row(list(vote), "Kiran").findViewById(R.id.image_status)).getDrawable());
        click(vote, R.id.btn_vote);
        assertEquals("Your vote was counted", dialog(R.id.message));
        ok();
        assertEquals(dev, match.mVotes.get(owen));
        assertNull(top(activity));

        // Ravi and Kiran voted for Owen: he is the player of the day, Dev comes next
        match.mVotes.put(ravi, owen);
        match.mVotes.put(kiran, owen);
        UserPODFragment pod = open(activity, new UserPODFragment(), m, 4);
        ViewPager pager = pod.getView().findViewById(R.id.pager);
        // The pager holds two pages: the player of the day and the runner-up.
        waitFor(() -> pager.getAdapter().getCount() == 2);
        assertEquals("Owen", text(pager.getChildAt(0), R.id.txt_player_name));
        assertEquals(View.VISIBLE, pod.getView().findViewById(R.id.text_shareonfb).getVisibility());
        pager.setCurrentItem(1);
        idle();
        assertEquals("Dev", text(pager.getChildAt(1), R.id.txt_player_name));
        // Dev's one rating was 5, so the fifth star is filled.
        assertEquals(R.drawable.star_ratingbar_full_filled, star(pager.getChildAt(1), R.id.img_star5));
        // The winner has no ratings, so not even the first star is filled.
        assertNotEquals(R.drawable.star_ratingbar_full_filled, star(pager.getChildAt(0), R.id.img_star1));
        // The share button shows only while the winner's page is current.
        assertEquals(View.GONE, pod.getView().findViewById(R.id.text_shareonfb).getVisibility());
        // Returns to the winner's page so the share button can be tapped.
        pager.setCurrentItem(0);
        idle();

        // no network for Facebook: the share ends in the SDK's error callback
        click(pod, R.id.text_shareonfb);
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, share.intent).setup().get();
        assertTrue(facebook.isFinishing());
        shadowOf(activity).receiveResult(share.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        idle();
        assertEquals(activity.getString(R.string.no_facebook_app_found), ShadowToast.getTextOfLatestToast());
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The failed share sends the user to the store listing of the Facebook app.
        assertEquals("market://details?id=com.facebook.katana&hl=en", store.getDataString());
        assertEquals(View.VISIBLE, pod.getView().findViewById(R.id.text_shareonfb).getVisibility());
    }

    @Test
    public void closedWindowsAndWhatIsAlreadyDone() throws Exception {
        long now = System.currentTimeMillis();
        String owen = mServer.addUser("+919800000001", "Owen");
        String ravi = mServer.addUser("+919800000002", "Ravi");
        String dev = mServer.addUser("+919800000003", "Dev");
        // This match ended 20 minutes ago, still within the windows.
        String m = mServer.addMatch(owen, now - 140 * MIN, now - 20 * MIN, owen, ravi, dev);
        // This one ended 185 minutes ago, just past the three-hour limit for both attendance and
        // rating.
        String closed = mServer.addMatch(owen, now - 305 * MIN, now - 185 * MIN, owen, ravi, dev);
        for (String id : List.of(ravi, dev)) {
            mServer.accept(m, id);
            mServer.accept(closed, id);
        }
        DashBoardActivity activity = dashboard(dev);

        // Signed in as a player who is not a captain; with no votes cast, the player-of-the-day
        // screen refuses and closes.
        open(activity, new UserPODFragment(), m, 1);
        assertEquals("Nobody voted for a player of the day in this match", dialog(R.id.message));
        ok();
        assertNull(top(activity));
        open(activity, new MarkAttendanceFragment(), m, 1);
        assertEquals(activity.getString(R.string.not_captain), dialog(R.id.message));
        ok();
        assertNull(top(activity));

        // a captain skips; the screen then tells that the attendance is done
        signIn(owen);
        MarkAttendanceFragment attendance = open(activity, new MarkAttendanceFragment(), m, 4);
        waitFor(() -> list(attendance).getAdapter().getItemCount() == 1);
        // Skipping with nobody marked still records the team's attendance as done, as the next
        // assertion checks.
        click(attendance, R.id.button_skip);
        waitFor(() -> top(activity) == null);
        assertTrue(mServer.match(m).mAttendanceDone[0]);
        open(activity, new MarkAttendanceFragment(), m, 4);
        assertEquals(activity.getString(R.string.attendance_marked_already), dialog(R.id.message));
        ok();
        assertNull(top(activity));

        // three hours after the end both windows have closed
        open(activity, new MarkAttendanceFragment(), closed, 4);
        assertEquals(activity.getString(R.string.mark_attendance_link_expired), dialog(R.id.message));
        ok();
        assertNull(top(activity));
        open(activity, new RatePerformanceFragment(), closed, 4);
        assertEquals(activity.getString(R.string.rate_pod_link_expired), dialog(R.id.message));
        ok();
        assertNull(top(activity));

        // a player skips the rating and the vote; the rating screen then tells that it is done
        mServer.setMatchTimes(m, now - 160 * MIN, now - 40 * MIN);
        signIn(dev);
        RatePerformanceFragment rate = open(activity, new RatePerformanceFragment(), m, 1);
        waitFor(() -> list(rate).getAdapter().getItemCount() == 2);
        click(rate, R.id.button_skip);
        // Skipping the rating still moves on to the vote, which lists the two other players.
        waitFor(() -> top(activity) instanceof VotePODFragment && list(top(activity)).getAdapter().getItemCount() == 2);
        click(top(activity), R.id.btn_skip);
        waitFor(() -> top(activity) == null);
        // Both skips are recorded on the stub per player, which makes the rating screen answer
        // already rated.
        assertTrue(mServer.match(m).mRatingSkipped.contains(dev) && mServer.match(m).mVoteSkipped.contains(dev));
        open(activity, new RatePerformanceFragment(), m, 1);
        assertEquals(activity.getString(R.string.already_rated), dialog(R.id.message));
        ok();
        assertNull(top(activity));
    }
}
