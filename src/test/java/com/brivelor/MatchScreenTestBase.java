/*
 * Helpers for tests that show a match's screens inside the dashboard. signIn stores the token and
 * user id, and dashboard builds the activity after that. open fills the arguments from mServer's
 * match record and pushes the fragment into R.id.container. list forces a tall layout so rows
 * become child views, after which column, row and menu read or act on them. dialog and ok handle
 * the app's message dialog.
 */
package com.brivelor;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.brivelor.server.StubServer;
import com.model.extra.CarryData;
import com.utilities.Constants;
import com.utilities.Utilities;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens a match's screens as the matches menus do, and reads what they show.
 */
public abstract class MatchScreenTestBase extends JobTestBase {

    /**
     * One minute in milliseconds.
     */
    static final long MIN = 60000L;

    /** The user signed in (token and id stored as after the login) on the dashboard. */
    DashBoardActivity dashboard(String userId) {
        signIn(userId);
        return Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    }

    void signIn(String userId) {
        Application app = RuntimeEnvironment.getApplication();
        // Both values go in before the activity is built, so it starts signed in as userId.
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(userId), app);
        Utilities.getInstance().saveValueToSharedPreference("user_id", userId, app);
    }

    /** Opens a match's screen as the upcoming list's menu does: its id and CarryData in the arguments. */
    <T extends Fragment> T open(DashBoardActivity activity, T fragment, String matchId, int type) {
        StubServer.Match m = mServer.match(matchId);
        // Times are written in UTC as yyyy-MM-dd HH:mm:ss with Locale.US digits, so a start of 0
        // ms gives 1970-01-01 00:00:00.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        CarryData data = new CarryData();
        data.mMatchId = matchId;
        data.mOwnerId = m.mOwnerId;
        data.mPlayerType = type;
        // Display texts are built from mServer's names, such as "Asha vs Ravi", so the match needs
        // a known owner and two captains.
        data.mInvitedBy = "Invited by " + mServer.user(m.mOwnerId).mName;
        data.mCaptains = mServer.user(m.mCaptains[0]).mName + " vs " + mServer.user(m.mCaptains[1]).mName;
        data.mLocation = m.mVenue + ", " + m.mInfo;
        data.mStartTime = utc.format(new Date(m.mStart));
        data.mEndTime = utc.format(new Date(m.mEnd));
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MATCH_ID, matchId);
        bundle.putParcelable(Constants.DATA, data);
        fragment.setArguments(bundle);
        Utilities.getInstance().pushFragment(fragment, true, true, fragment.getClass().getName(), activity, R.id.container);
        // The looper pass lets the push take effect before the fragment is returned.
        idle();
        return fragment;
    }

    Fragment top(DashBoardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The screen's list, laid out tall enough to hold every row. */
    RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // An exact 1080 by 20000 px measure and layout make the RecyclerView bind rows down to
        // that height. The helpers then see those rows as children without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the view are skipped rather than failing.
            if (list.getChildAt(i).findViewById(id) != null) texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child must hold text_player_name; a name with no row fails with an
            // AssertionError naming it.
            if (text(list.getChildAt(i), R.id.text_player_name).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    /** A text of the app's dialog, once it shows. */
    String dialog(int id) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        // Read through the dialog's decor view once it shows.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        idle();
    }

    /** Picks an item of the player menu that the row's "more" icon opens. */
    void menu(View row, int item) {
        row.findViewById(R.id.image_more).performClick();
        idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or holds one at android.R.id.list; the
        // item index is passed as both position and id.
        ListView menu = content instanceof ListView ? (ListView) content : (ListView) content.findViewById(android.R.id.list);
        menu.performItemClick(menu.getChildAt(item), item, item);
        idle();
    }
}
