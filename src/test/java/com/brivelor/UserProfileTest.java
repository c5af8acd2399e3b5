/*
 * Drives the profile editor of DashBoardActivity under Robolectric against the server that
 * JobTestBase provides as mServer. Each test adds a user, stores a signed-in token in shared
 * preferences, starts the dashboard and opens the editor from the drawer. The first test checks
 * name validation and a bowling style change, then checks what the dashboard and the server hold
 * after saving. The second takes a camera photo, saves it and views it full size, then removes it
 * and checks the placeholder in both places.
 */
package com.brivelor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.activity.DashBoardActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.utilities.Constants;
import com.utilities.Utilities;
import com.zalnevan.FullProfilePicFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.brivelor.DashboardTest.later;
import static com.brivelor.DashboardTest.screen;
import static com.brivelor.DashboardTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserProfileTest extends JobTestBase {

    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Every test uses this one phone number, so userByPhone later finds the same user. The token
     * is saved before the activity is built so that it is already in place when setup() runs the
     * activity's lifecycle. The method returns once the dashboard header shows the given name.
     */
    private DashBoardActivity dashboard(String name) throws Exception {
        String me = mServer.addUser("+919800000001", name);
        Utilities.getInstance().saveValueToSharedPreference("token", mServer.signIn(me), mApp);
        final DashBoardActivity activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.txt_player_name).equals(name));
        return activity;
    }

    /**
     * The editor is reached through the drawer entry whose text is the edit_profile string.
     * Waiting until the bowling spinner has an adapter makes the later setSelection call
     * meaningful.
     */
    private void openProfile(DashBoardActivity activity) throws Exception {
        withText(activity.findViewById(R.id.drawer_layout), activity.getString(R.string.edit_profile)).performClick();
        idle();
        final Spinner bowling = activity.findViewById(R.id.spinner_bowling);
        waitFor(() -> bowling.getAdapter() != null);
    }

    @Test
    public void editNameAndStyleAndSave() throws Exception {
        final DashBoardActivity activity = dashboard("Asha");
        String me = mServer.userByPhone("+919800000001").mId;
        openProfile(activity);
        assertEquals("Asha", text(activity, R.id.edit_text_player_name));
        assertEquals("Right Hand Batsman", text(activity, R.id.text_batting));
        EditText name = activity.findViewById(R.id.edit_text_player_name);
        // A one-letter name must be refused: the expected outcome is the player_name_length
        // message in a dialog, not a save.
        name.setText("A");
        click(activity, R.id.button_update);
        assertEquals(activity.getString(R.string.player_name_length), dialogText(R.id.message));
        name.setText("Asha Rao");
        ((Spinner) activity.findViewById(R.id.spinner_bowling)).setSelection(3);
        idle();
        assertEquals("Right Arm Leg Spin", text(activity, R.id.text_bowling));
        click(activity, R.id.button_update);
        // The header only takes the new name after the update call, so the dialog and server
        // checks below run after the save.
        waitFor(() -> text(activity, R.id.txt_player_name).equals("Asha Rao"));
        assertEquals("Your profile was saved", dialogText(R.id.message));
        // The dashboard joins the batting and bowling styles with ", " in one line.
        assertEquals("Right Hand Batsman, Right Arm Leg Spin", text(activity, R.id.txt_style));
        assertEquals("Asha Rao", text(activity, R.id.txt_nav_player_name));
        assertEquals("Asha Rao", mServer.user(me).mName);
        assertEquals("Right arm leg spin", mServer.user(me).mBowlingStyle);
        assertNull(screen(activity));
    }

    @Test
    public void pictureChangedThenRemoved() throws Exception {
        final DashBoardActivity activity = dashboard("Asha");
        String me = mServer.userByPhone("+919800000001").mId;
        openProfile(activity);
        click(activity, R.id.image_profile_pic);
        // A user without a picture gets no remove button in the picture dialog.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.removeprofilebtn).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.cameradialogbtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // A 40x40 single-colour bitmap plays the camera's photo. ACTION_IMAGE_CAPTURE without an
        // output URI returns its thumbnail in the "data" extra, so it is delivered there.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Once a photo is chosen, the dummy picture on the editor is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.image_dummy_pic).getVisibility());
        click(activity, R.id.button_update);
        waitFor(() -> activity.findViewById(R.id.dummy_pic).getVisibility() == View.GONE);
        // The server names a stored picture by a URL under its pics address. A non-empty byte
        // array there shows that the app sent data the server could decode, and the app keeps the
        // same URL under PROFILE_PIC.
        String url = mServer.user(me).mPic;
        assertTrue(mServer.picture(url).length > 0);
        assertEquals(url, Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", mApp));
        click(activity, R.id.img_profile_image);
        later(300);
        final ImageView large = screen(activity).getView().findViewById(R.id.image_profile_pic);
        // A GlideBitmapDrawable in the large view shows that Glide loaded the picture from that
        // URL.
        waitFor(() -> large.getDrawable() instanceof GlideBitmapDrawable);
        activity.onBackPressed();
        idle();

        openProfile(activity);
        click(activity, R.id.image_profile_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.removeprofilebtn).performClick();
        // Removing acts on the server at once, without pressing update, so the test waits for mPic
        // to become empty.
        waitFor(() -> mServer.user(me).mPic.isEmpty());
        waitFor(() -> activity.findViewById(R.id.dummy_pic).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_dummy_pic).getVisibility());
        // After removal, PROFILE_PIC holds an empty string again.
        assertEquals("", Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", mApp));
        activity.onBackPressed();
        click(activity, R.id.dummy_pic);
        later(300);
        assertTrue(screen(activity) instanceof FullProfilePicFragment);
        ImageView placeholder = screen(activity).getView().findViewById(R.id.image_profile_pic);
        // With no picture, the full-size screen shows ic_dummy_pic, checked through the resource
        // id the drawable was created from.
        assertEquals(R.drawable.ic_dummy_pic, shadowOf(placeholder.getDrawable()).getCreatedFromResId());
    }
}
