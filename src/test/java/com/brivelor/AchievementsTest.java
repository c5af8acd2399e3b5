/*
 * Robolectric tests of the achievements screen opened from the dashboard. The profile figures come
 * from the stub server, another player's card hides sharing, and the Facebook share is driven to
 * its end. The share is run by building FacebookActivity from the intent the screen starts for a
 * result, then handing that activity's result back to the dashboard. Each test signs in through
 * dashboard, and the after-hook clears the SDK's static current access token so a login granted in
 * one test cannot carry into the next.
 */
package com.brivelor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.activity.DashBoardActivity;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.model.FriendsRequestResponse.FriendData;
import com.utilities.Constants;
import com.utilities.Utilities;
import com.zalnevan.AchievementFragment2;
import com.zalnevan.AchievementsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;

import static com.brivelor.DashboardTest.fullStars;
import static com.brivelor.DashboardTest.later;
import static com.brivelor.DashboardTest.screen;
import static com.brivelor.DashboardTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AchievementsTest extends JobTestBase {

    /**
     * Serves three roles: the context for the shared-preference helpers, the source of resource
     * colours, and the shadow that decides whether unresolvable intents throw.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    private DashBoardActivity dashboard(String me) throws Exception {
        // The token is saved before the activity is built, so it is already stored when setup()
        // drives the activity through create, start and resume.
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(me), mApp);
        final DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Returns only once the player name field holds text, so callers see the profile after it
        // has loaded.
        waitFor(() -> !text(activity, R.id.txt_player_name).isEmpty());
        return activity;
    }

    private static boolean progressShowing() {
        // True only when some dialog has been shown and the most recent one is still on screen;
        // the share flows use it to check that no progress dialog is left up.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @After
    public void logOutOfFacebook() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void ownAchievementsFromServerAndShareError() throws Exception {
        String me = mServer.addUser("+919800000001", "asha rao");
        String ravi = mServer.addUser("+919800000002", "Ravi");
        mServer.user(me).mFriends.add(ravi);
        long now = System.currentTimeMillis();
        // Sets up two finished matches, each ending five hours ago, in which the user was present,
        // got the friend's vote and a 3-star rating. These give the two match days, the two
        // player-of-the-day awards and the three full stars asserted below.
        for (int i = 0; i < 2; i++) {
            String m = mServer.addMatch(me, now - 6 * 3600000L, now - 5 * 3600000L, me, ravi);
            mServer.match(m).mParts.get(me).mPresent = true;
            mServer.match(m).mVotes.put(ravi, me);
            mServer.match(m).mRatings.put(ravi, Collections.singletonMap(me, 3f));
        }
        final DashBoardActivity activity = dashboard(me);
        // left within half a second, the screen sends no request once it is gone
        withText(activity.findViewById(R.id.drawer_layout), activity.getString(R.string.achievements)).performClick();
        // Runs the pending fragment transaction now, so the back press pops the newly added
        // screen.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        // 600 ms passes the half-second mark, so a delayed request would have fired by now.
        later(600);
        assertNull(screen(activity));
        withText(activity.findViewById(R.id.drawer_layout), activity.getString(R.string.achievements)).performClick();
        later(600);
        // The server holds the name in lower case; the screen shows each word capitalised.
        waitFor(() -> text(activity, R.id.text_player_name).equals("Asha Rao"));
        assertEquals("Right Hand Batsman, Right Arm Fast", text(activity, R.id.text_style));
        assertEquals("2", text(activity, R.id.txt_match_days));
        assertEquals("2", text(activity, R.id.text_pod));
        assertEquals("2", text(activity, R.id.text_level));
        assertEquals(3, fullStars(activity, R.id.ratingBar_rating));
        assertEquals(3, fullStars(activity, R.id.ratingBar_nav_rating));

        // the screen covers the dashboard: its own background, and a tap on an empty part of it stays there
        assertEquals(mApp.getColor(R.color.screen_background), ((ColorDrawable) screen(activity).getView().getBackground()).getColor());
        View create = withText(activity.findViewById(R.id.drawer_layout), activity.getString(R.string.create_match));
        int[] at = new int[2];
        create.getLocationInWindow(at);
        long time = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // The touch lands one pixel inside the create-match item's left edge, at its vertical
        // middle. The point is covered by the achievements screen but belongs to the drawer item
        // below, so a leaked touch would open match creation.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + create.getHeight() / 2, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at[0] + 1, at[1] + create.getHeight() / 2, 0));
        later(600);
        assertTrue(screen(activity) instanceof AchievementsFragment);

        // no Facebook app, no Facebook login: the SDK can't show the share and answers with its error
        View share = activity.findViewById(R.id.button_shareonfb);
        share.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Running the real SDK activity from the recorded intent lets it decide the outcome;
        // without a Facebook app or login it finishes at once.
        Activity facebook = Robolectric.buildActivity(FacebookActivity.class, request.intent).setup().get();
        assertTrue(facebook.isFinishing());
        // Delivers FacebookActivity's result code and data to the dashboard as its activity
        // result, as the platform would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        assertEquals(activity.getString(R.string.no_facebook_app_found), ShadowToast.getTextOfLatestToast());
        // The error path also starts a VIEW intent, the store listing whose URL AfterMatchTest
        // checks.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(progressShowing());
        assertEquals(View.VISIBLE, share.getVisibility());
        assertTrue(screen(activity) instanceof AchievementsFragment);

        // a phone without an app store: the message only, and the screen stays
        shadowOf(mApp).checkActivities(true);
        share.performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        facebook = Robolectric.buildActivity(FacebookActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        // This passes only if the failed store launch leaves no progress dialog and does not close
        // the screen.
        assertFalse(progressShowing());
        assertTrue(screen(activity) instanceof AchievementsFragment);
    }

    @Test
    public void levelRuleAndEmptyShareMessage() throws Exception {
        String me = mServer.addUser("+919800000001", "Asha");
        final DashBoardActivity activity = dashboard(me);
        // another player's card, as PlayersFragment and the team sheet pass it: no share
        FriendData ravi = new FriendData();
        ravi.setId("u9");
        ravi.setName("Ravi");
        ravi.setPoints(99);
        ravi.setAvgRating(2f);
        Bundle args = new Bundle();
        args.putParcelable(Constants.DATA, ravi);
        AchievementsFragment other = new AchievementsFragment();
        other.setArguments(args);
        Utilities.getInstance().pushFragment(other, true, true, null, activity, R.id.container);
        idle();
        assertEquals("1", text(activity, R.id.text_level));
        assertEquals(View.GONE, activity.findViewById(R.id.button_shareonfb).getVisibility());
        activity.onBackPressed();
        idle();

        // one's own card with the values the dashboard stored: login, then the message box
        Bundle own = new Bundle();
        own.putString(Constants.PLAYER_NAME, "Asha");
        // Passes the level the dashboard saved while loading the profile, or an empty string when
        // none was saved.
        own.putString(Constants.LEVEL, Utilities.getInstance().getValueFromSharedPreference(Constants.LEVEL, "", mApp));
        own.putString("user_id", me);
        AchievementFragment2 card = new AchievementFragment2();
        card.setArguments(own);
        Utilities.getInstance().pushFragment(card, true, true, null, activity, R.id.container);
        idle();
        assertEquals("1", text(activity, R.id.text_level));
        // The share first needs a Facebook login, so the click starts FacebookActivity for a
        // result, which is answered here with a faked success.
        activity.findViewById(R.id.button_shareonfb).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), login.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, loggedIn(login.intent));
        // The message dialog appears once the login result arrives; its input field is kept for
        // the second attempt.
        EditText message = ShadowDialog.getLatestDialog().findViewById(R.id.userInputDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_share).performClick();
        assertEquals(activity.getString(R.string.sharing_message_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        message.setText("My season so far");
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_share).performClick();
        // With a message typed, the share goes out using the fake token, and the test waits for
        // the toast that starts with the app's sharing-error prefix.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("error in sharing"));
        assertFalse(progressShowing());
    }

    /** What FacebookActivity answers after a successful login, which needs Facebook's servers. */
    private static Intent loggedIn(Intent request) throws Exception {
        // The login request the SDK packed into its starting intent; the result is built from this
        // same object.
        Parcelable loginRequest = request.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // A token granting publish_actions, with expiry, refresh and the remaining fields left
        // null.
        AccessToken token = new AccessToken("token", FacebookSdk.getApplicationId(), "42",
                Collections.singletonList("publish_actions"), null, null, null, null, null);
        // LoginClient.Result and its factory are not public, so reflection makes the method
        // accessible and calls it statically with the request and token.
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Method create = result.getDeclaredMethod("createTokenResult", loginRequest.getClass(), AccessToken.class);
        create.setAccessible(true);
        // Placed under the extra key from which the SDK's login fragment reads its result.
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) create.invoke(null, loginRequest, token));
    }
}
