/*
 * Drives a new user through the three-step profile flow after signing in through the launcher with
 * a code read from the test server. Each test starts on ProfileFragmentOne. Helpers act on
 * whatever fragment currently fills R.id.container, so every step waits for the expected fragment
 * before touching its views. The first test follows the happy path through name, playing styles, a
 * camera photo, the tutorial pages and the dashboard, then checks what the server stored. The
 * second test empties fields and the server's style lists to reach each step's error message,
 * ending with a refusal that comes from the server itself.
 */
package com.brivelor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.brivelor.server.StubServer;
import com.zalnevan.OtpVerificationFragment;
import com.zalnevan.ProfileFragmentOne;
import com.zalnevan.ProfileFragmentSecond;
import com.zalnevan.ProfileFragmentThree;
import com.zalnevan.TutorialsFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends JobTestBase {

    private static final String PHONE = "+12015550140";
    private LauncherActivity mActivity;

    @Before
    public void signIn() throws Exception {
        // READ_SMS is granted before the activity is built, so the launcher is created with the
        // permission already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS);
        mActivity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Only the local digits are typed: PHONE.substring(2) turns "+12015550140" into
        // "2015550140", and the login screen's country code supplies "+1".
        type(R.id.mobile_editText, PHONE.substring(2));
        press(R.id.next_button);
        waitFor(() -> screen() instanceof OtpVerificationFragment);
        // The code the server issued for the full number is typed, so the server's own check
        // passes and the flow moves on to the profile.
        type(R.id.otp_code, mServer.codeFor(PHONE));
        press(R.id.signup_button);
        waitFor(() -> screen() instanceof ProfileFragmentOne);
    }

    private Fragment screen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void type(int id, String text) {
        ((EditText) screen().getView().findViewById(id)).setText(text);
    }

    /**
     * Clicks the view with this id in the current fragment, then calls idle() so the caller checks
     * the screen only afterwards.
     */
    private void press(int id) {
        screen().getView().findViewById(id).performClick();
        idle();
    }

    /**
     * Reads the message of the most recent dialog. It returns null when that dialog has no
     * R.id.message view, so a waitFor on an alert's text stays false instead of throwing while
     * some other dialog is the latest.
     */
    private static String alert() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void toStyles() throws Exception {
        // The name is padded with spaces, and the server later holds "Ravi Kumar", so the padding
        // is trimmed on the way.
        type(R.id.text_player_name, "  Ravi Kumar ");
        press(R.id.button_next);
        // Waiting also for the latest dialog to close means step two has finished loading before
        // its spinners or toasts are checked.
        waitFor(() -> screen() instanceof ProfileFragmentSecond && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void select(Spinner spinner, int position) {
        // Followed by idle() so whatever the selection triggers has run before the caller looks at
        // the screen.
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void threeStepsThenTheTutorialThenTheDashboard() throws Exception {
        toStyles();
        // Batting position 1 displays "Left Hand Batsman" but the server receives "Left hand
        // batsman", and bowling position 6 becomes "Left arm orthodox spin", so the label shown
        // and the value sent are checked separately.
        select((Spinner) mActivity.findViewById(R.id.spinner_batting), 1);
        select((Spinner) mActivity.findViewById(R.id.spinner_bowling), 6);
        assertEquals("Left Hand Batsman", text(mActivity, R.id.txt_batting));
        press(R.id.button_next);
        waitFor(() -> screen() instanceof ProfileFragmentThree);

        press(R.id.profile_pic);
        // The picture tap opens a chooser dialog, and its camera button must start an
        // ACTION_IMAGE_CAPTURE request for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.cameradialogbtn).performClick();
        Intent camera = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The result carries an 8x8 bitmap in the "data" extra, the key the image-capture action
        // uses for its thumbnail. Accepting it hides the placeholder picture.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(mActivity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(View.GONE, mActivity.findViewById(R.id.image_dummy_pic).getVisibility());
        press(R.id.button_finish);
        waitFor(() -> screen() instanceof TutorialsFragment);

        // After finish, the server's record must hold the trimmed name, both style strings and a
        // non-empty stored picture.
        StubServer.User user = mServer.userByPhone(PHONE);
        assertEquals("Ravi Kumar", user.mName);
        assertEquals("Left hand batsman", user.mBatingStyle);
        assertEquals("Left arm orthodox spin", user.mBowlingStyle);
        assertTrue(mServer.picture(user.mPic).length > 0);

        ViewPager pager = mActivity.findViewById(R.id.view_pager);
        // The first tutorial page gets its background image later, so the test waits for a
        // drawable before checking its width.
        waitFor(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.bg_image)).getDrawable() != null);
        assertTrue(((ImageView) pager.getChildAt(0).findViewById(R.id.bg_image)).getDrawable().getIntrinsicWidth() > 0);
        // Pages 1 to 6 are visited in turn. On index 6 the seventh circle must use the filled
        // drawable, compared through the drawables' constant state.
        for (int page = 1; page < 7; page++) {
            pager.setCurrentItem(page);
            idle();
        }
        assertEquals(mActivity.getDrawable(R.drawable.drawable_filled_circle).getConstantState(),
                mActivity.findViewById(R.id.text_circle7).getBackground().getConstantState());
        // Moving to index 7, past the last page, starts DashBoardActivity and finishes the
        // launcher.
        pager.setCurrentItem(7);
        idle();
        Intent dashboard = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(mActivity.isFinishing());

        // When the tutorial is opened again from the dashboard, the same move past the last page
        // only takes the tutorial fragment out of the container.
        DashBoardActivity home = Robolectric.buildActivity(DashBoardActivity.class, dashboard).setup().get();
        home.findViewById(R.id.tutorial).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TutorialsFragment);
        ((ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(7);
        idle();
        assertFalse(home.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TutorialsFragment);
    }

    @Test
    public void eachStepChecksItsFields() throws Exception {
        // An empty name and then " R " (one letter between spaces) bring up step one's two
        // different errors.
        press(R.id.button_next);
        assertEquals(mActivity.getString(R.string.empty_player_name), alert());
        type(R.id.text_player_name, " R ");
        press(R.id.button_next);
        assertEquals(mActivity.getString(R.string.player_name_length), alert());

        // With empty style lists on the server, step two toasts once for each list, and next then
        // asks for a batting style.
        mServer.mBatingStyles.clear();
        mServer.mBowlingStyles.clear();
        toStyles();
        assertTrue(ShadowToast.showedToast(mActivity.getString(R.string.no_bating_style)));
        assertTrue(ShadowToast.showedToast(mActivity.getString(R.string.no_bowling_style)));
        press(R.id.button_next);
        assertEquals(mActivity.getString(R.string.select_batting_style), alert());

        // Going back and forward again reloads step two, so the one batting style added now
        // appears and only the bowling style is missing.
        mServer.mBatingStyles.add("Right hand batsman");
        press(R.id.back);
        toStyles();
        press(R.id.button_next);
        assertEquals(mActivity.getString(R.string.select_bowling_style), alert());

        // the server's own check of the fields: the bowling style is gone by the time the profile is sent
        mServer.mBowlingStyles.add("Right arm fast");
        press(R.id.back);
        toStyles();
        press(R.id.button_next);
        // The bowling list is emptied only after step two is passed, so finish reaches the server,
        // whose error text is shown in an alert. The name stays "" because no profile was saved.
        mServer.mBowlingStyles.clear();
        press(R.id.button_finish);
        waitFor(() -> "Unknown bowling style".equals(alert()));
        assertEquals("", mServer.userByPhone(PHONE).mName);
    }
}
