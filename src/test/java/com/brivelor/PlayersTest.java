/*
 * Robolectric tests for a match's players screen, adding players from the owner's friends, and the
 * team sheet. Each test seeds the fake server `mServer` with users and a match, opens the fragment
 * on a signed-in dashboard through the inherited `open`, and waits for the list to load.
 * Assertions read list columns and dialog texts through inherited helpers and check participant
 * state on the server. Some tests move the match start with `setMatchTimes` so the team sheet
 * opens, or control timing through the OkHttp dispatcher's running-call count and the main looper.
 */
package com.brivelor;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.VelmeTia.Events;
import com.VelmeTia.GlobalBus;
import com.activity.DashBoardActivity;
import com.utilities.Utilities;
import com.zalnevan.AchievementsFragment;
import com.zalnevan.AddPlayersFragment;
import com.zalnevan.PlayersFragment;
import com.zalnevan.TeamSheetFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A match's players, adding players to it and its team sheet, opened as the matches menus open them.
 */
public class PlayersTest extends MatchScreenTestBase {

    /**
     * Bus subscriber that counts `RefreshList` posts. It is registered on `GlobalBus` only around
     * the closed-sheet check, so the count covers that step alone.
     */
    public static class Refreshes {
        int mCount;

        @Subscribe
        public void onRefresh(Events.RefreshList event) {
            mCount++;
        }
    }

    @Test
    public void playersAddOneAndTheTeamSheet() throws Exception {
        long now = System.currentTimeMillis();
        String owner = mServer.addUser("+919800000001", "Owen");
        String asha = mServer.addUser("+919800000002", "Asha");
        String ravi = mServer.addUser("+919800000003", "Ravi");
        String dev = mServer.addUser("+919800000004", "Dev");
        String kiran = mServer.addUser("+919800000005", "Kiran");
        mServer.user(owner).mFriends.addAll(List.of(asha, ravi, dev, kiran));
        // Owen owns the match and invites three friends, who all accept, so the players list shows
        // four names with the owner first.
        String m = mServer.addMatch(owner, now + 120 * MIN, now + 240 * MIN, asha, ravi, dev);
        for (String id : List.of(asha, ravi, dev)) mServer.accept(m, id);
        DashBoardActivity activity = dashboard(owner);

        PlayersFragment players = open(activity, new PlayersFragment(), m, 3);
        waitFor(() -> list(players).getAdapter().getItemCount() == 4);
        assertEquals(List.of("Owen", "Asha", "Ravi", "Dev"), column(list(players), R.id.text_player_name));
        assertEquals("Asha vs Ravi", text(players.getView(), R.id.text_captains));
        assertEquals("Invited by Owen", text(players.getView(), R.id.text_invited_by));

        click(players, R.id.button_add_more);
        AddPlayersFragment add = (AddPlayersFragment) top(activity);
        waitFor(() -> list(add).getAdapter().getItemCount() == 4);
        RecyclerView friends = list(add);
        // Friends are listed by name. Dev is already in the match, so his row has no status image
        // to select.
        assertEquals(List.of("Asha", "Dev", "Kiran", "Ravi"), column(friends, R.id.text_player_name));
        assertNull(row(friends, "Dev").findViewById(R.id.image_status));
        // Inviting with no friend selected only shows the "select a new player" message and sends
        // nothing.
        click(add, R.id.button_invite);
        assertEquals(activity.getString(R.string.select_new_player), dialog(R.id.message));
        ok();
        row(friends, "Kiran").findViewById(R.id.image_status).performClick();
        click(add, R.id.button_invite);
        assertEquals("1 players invited", dialog(R.id.message));
        ok();
        // After the invite, the players screen shows five names with Kiran last. Her status stays
        // 0 until she accepts.
        waitFor(() -> top(activity) instanceof PlayersFragment && list(top(activity)).getAdapter().getItemCount() == 5);
        assertEquals("Kiran", column(list(top(activity)), R.id.text_player_name).get(4));
        assertEquals(0, mServer.match(m).mParts.get(kiran).mStatus);

        // Kiran accepts; the team sheet opens 15 minutes before the start
        mServer.accept(m, kiran);
        // Moving the start to ten minutes ahead puts the match inside the window in which the
        // sheet opens.
        mServer.setMatchTimes(m, now + 10 * MIN, now + 130 * MIN);
        TeamSheetFragment sheet = open(activity, new TeamSheetFragment(), m, 3);
        waitFor(() -> list(sheet).getAdapter().getItemCount() == 3);
        RecyclerView rows = list(sheet);
        assertEquals("Asha", text(rows.getChildAt(0), R.id.text_captain1));
        assertEquals("Ravi", text(rows.getChildAt(0), R.id.text_captain2));
        // The captains' row also shows the first captain's batting and bowling style.
        assertEquals("Right Hand Batsman, Right Arm Fast", text(rows.getChildAt(0), R.id.text_captain1_style));
        assertEquals(List.of("Owen", "Kiran"), column(rows, R.id.text_player1));
        assertEquals("Dev", text(rows.getChildAt(1), R.id.text_player2));
        // Team B has fewer players, so its card in the last row is hidden.
        assertEquals(View.INVISIBLE, rows.getChildAt(2).findViewById(R.id.card_view_player_teamb).getVisibility());
    }

    @Test
    public void aMatchOf21PlayersTakesOneMore() throws Exception {
        long now = System.currentTimeMillis();
        String owner = mServer.addUser("+919800000001", "Owen");
        List<String> ids = new ArrayList<>();
        // Phone numbers run from …110 to …131, and names from "Player A" to "Player V". Only U and
        // V (indices 20 and 21) are Owen's friends.
        for (int i = 0; i < 22; i++) ids.add(mServer.addUser("+9198000001" + (10 + i), "Player " + (char) ('A' + i)));
        mServer.user(owner).mFriends.addAll(ids.subList(20, 22));
        // Two captains and eighteen more invitees, plus the owner, give the 21 players the list
        // waits for.
        String m = mServer.addMatch(owner, now + 120 * MIN, now + 240 * MIN, ids.get(0), ids.get(1), ids.subList(2, 20).toArray(new String[0]));
        DashBoardActivity activity = dashboard(owner);
        PlayersFragment players = open(activity, new PlayersFragment(), m, 3);
        waitFor(() -> list(players).getAdapter().getItemCount() == 21);
        click(players, R.id.button_add_more);
        AddPlayersFragment add = (AddPlayersFragment) top(activity);
        waitFor(() -> list(add).getAdapter().getItemCount() == 2);
        // Both friends are selected, but the invite reports one player. The match ends with 22
        // participants, one more than the 21 shown.
        row(list(add), "Player U").findViewById(R.id.image_status).performClick();
        row(list(add), "Player V").findViewById(R.id.image_status).performClick();
        click(add, R.id.button_invite);
        assertEquals("1 players invited", dialog(R.id.message));
        assertEquals(22, mServer.match(m).mParts.size());
    }

    @Test
    public void searchMenuUnevenTeamsAndAClosedSheet() throws Exception {
        long now = System.currentTimeMillis();
        String owner = mServer.addUser("+919800000001", "Owen");
        String asha = mServer.addUser("+919800000002", "Asha");
        String ravi = mServer.addUser("+919800000003", "Ravi");
        String dev = mServer.addUser("+919800000004", "Dev");
        String kiran = mServer.addUser("+919800000005", "Kiran");
        String mira = mServer.addUser("+919800000006", "Mira");
        String m = mServer.addMatch(owner, now + 120 * MIN, now + 240 * MIN, asha, ravi, dev, kiran, mira);
        for (String id : List.of(asha, dev, kiran, mira)) mServer.accept(m, id);
        // Dev is signed in, not the owner Owen, so the players screen opens without the add button
        // enabled.
        DashBoardActivity activity = dashboard(dev);

        // a player who doesn't own the match can't add players
        PlayersFragment players = open(activity, new PlayersFragment(), m, 1);
        waitFor(() -> list(players).getAdapter().getItemCount() == 6);
        assertFalse(players.getView().findViewById(R.id.button_add_more).isEnabled());
        click(players, R.id.image_search);
        EditText search = players.getView().findViewById(R.id.edit_text_search_box);
        // The search "a" keeps Asha, Ravi, Kiran and Mira, and drops Owen and Dev. A search with
        // no match shows the empty text, and clearing the search restores all six.
        search.setText("a");
        waitFor(() -> list(players).getAdapter().getItemCount() == 4);
        assertEquals(List.of("Asha", "Ravi", "Kiran", "Mira"), column(list(players), R.id.text_player_name));
        search.setText("zz");
        waitFor(() -> list(players).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, players.getView().findViewById(R.id.text_no_friends).getVisibility());
        search.setText("");
        waitFor(() -> list(players).getAdapter().getItemCount() == 6);
        assertEquals(View.GONE, players.getView().findViewById(R.id.text_no_friends).getVisibility());

        // Menu item 1 on Mira's row shows her mobile number in a dialog, and item 0 on Kiran's row
        // opens her achievements.
        menu(row(list(players), "Mira"), 1);
        assertEquals("+919800000006", dialog(R.id.txt_mobile_no));
        ShadowDialog.getLatestDialog().dismiss();
        menu(row(list(players), "Kiran"), 0);
        waitFor(() -> top(activity) instanceof AchievementsFragment);
        assertEquals("Kiran", text(top(activity).getView(), R.id.text_player_name));

        // before it opens the sheet answers 601; OK leaves and the upcoming list is told to reload
        Refreshes refreshes = new Refreshes();
        GlobalBus.getBus().register(refreshes);
        try {
            open(activity, new TeamSheetFragment(), m, 1);
            assertEquals("The team sheet opens 15 minutes before the start", dialog(R.id.message));
            ok();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(top(activity) instanceof AchievementsFragment);
            assertEquals(1, refreshes.mCount);
        } finally {
            // Unregistering in `finally` stops this subscriber from counting posts from later
            // steps or tests.
            GlobalBus.getBus().unregister(refreshes);
        }

        // team B larger than team A, and its captain not in yet
        mServer.setMatchTimes(m, now + 10 * MIN, now + 130 * MIN);
        // Owen is put on team A and Dev, Kiran and Mira on team B. Ravi, the second captain, has
        // not accepted, so team B shows no captain.
        mServer.match(m).mParts.get(owner).mTeam = 0;
        for (String id : List.of(dev, kiran, mira)) mServer.match(m).mParts.get(id).mTeam = 1;
        TeamSheetFragment sheet = open(activity, new TeamSheetFragment(), m, 1);
        waitFor(() -> list(sheet).getAdapter().getItemCount() == 4);
        RecyclerView rows = list(sheet);
        assertEquals("Asha", text(rows.getChildAt(0), R.id.text_captain1));
        assertEquals("No Captain Yet", text(rows.getChildAt(0), R.id.text_captain2));
        assertEquals(List.of("Dev", "Kiran", "Mira"), column(rows, R.id.text_player2));
        assertEquals("Owen", text(rows.getChildAt(1), R.id.text_player1));
        // Team A runs out after row 1, so its card is hidden in rows 2 and 3.
        for (int i = 2; i < 4; i++) {
            assertEquals(View.INVISIBLE, rows.getChildAt(i).findViewById(R.id.card_view_player_teama).getVisibility());
        }
    }

    @Test
    public void thePhoneTurnsWhileTheSheetLoads() throws Exception {
        long now = System.currentTimeMillis();
        String owner = mServer.addUser("+919800000001", "Owen");
        String asha = mServer.addUser("+919800000002", "Asha");
        String ravi = mServer.addUser("+919800000003", "Ravi");
        String m = mServer.addMatch(owner, now + 120 * MIN, now + 240 * MIN, asha, ravi);
        signIn(owner);
        ActivityController<DashBoardActivity> dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup();
        // Waits for the dashboard's own requests to finish, so that the single running call
        // counted next is the sheet's.
        waitFor(() -> Utilities.getInstance().getClient().dispatcher().runningCallsCount() == 0);

        // the sheet's answer (not open yet) comes after the screen has gone with the turn
        synchronized (mServer) {
            open(dashboard.get(), new TeamSheetFragment(), m, 3);
            waitFor(() -> Utilities.getInstance().getClient().dispatcher().runningCallsCount() == 1);
            dashboard.recreate();
        }
        waitFor(() -> Utilities.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        idle();
        assertTrue(top(dashboard.get()) instanceof TeamSheetFragment);
    }

    @Test
    public void aTapRightAfterASearchIsIgnored() throws Exception {
        long now = System.currentTimeMillis();
        String owner = mServer.addUser("+919800000001", "Owen");
        String asha = mServer.addUser("+919800000002", "Asha");
        String ravi = mServer.addUser("+919800000003", "Ravi");
        String kiran = mServer.addUser("+919800000004", "Kiran");
        mServer.user(owner).mFriends.addAll(List.of(asha, ravi, kiran));
        String m = mServer.addMatch(owner, now + 120 * MIN, now + 240 * MIN, asha, ravi);
        DashBoardActivity activity = dashboard(owner);
        PlayersFragment players = open(activity, new PlayersFragment(), m, 3);
        waitFor(() -> list(players).getAdapter().getItemCount() == 3);
        click(players, R.id.button_add_more);
        AddPlayersFragment add = (AddPlayersFragment) top(activity);
        waitFor(() -> list(add).getAdapter().getItemCount() == 3);
        View kiranRow = row(list(add), "Kiran");

        // the search's result comes in; a tap on the old row before the next frame draws it does nothing
        ((EditText) add.getView().findViewById(R.id.edit_text_search_box)).setText("k");
        RecyclerView friends = add.getView().findViewById(R.id.recycler_view);
        // Runs main-looper tasks one at a time, polling every 20 ms for up to 500 tries, until the
        // filtered list holds only Kiran. This lets the result arrive without letting the next
        // frame draw.
        for (int i = 0; i < 500 && friends.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(20);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // A tap on the row view captured before the search is ignored. Only the tap on the row
        // found afresh selects Kiran, so the invite sends one player, whose status is 0.
        kiranRow.findViewById(R.id.image_status).performClick();
        row(list(add), "Kiran").findViewById(R.id.image_status).performClick();
        click(add, R.id.button_invite);
        assertEquals("1 players invited", dialog(R.id.message));
        assertEquals(0, mServer.match(m).mParts.get(kiran).mStatus);
    }
}
