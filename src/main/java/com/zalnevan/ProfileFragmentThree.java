/*
 * Last profile step: the user may pick a picture from the camera or gallery, which is shown and
 * kept base64-encoded in VariableUtils, then the name, styles and any picture go through
 * UserProfilePresenter. Picking starts from chooseImageDialog, whose camera, gallery and remove
 * choices land in this fragment's callbacks, and the image comes back in onActivityResult. On
 * success the sent values are also saved to shared preferences.
 */
package com.zalnevan;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.DashBoardActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentProfileThreeBinding;
import com.interfaces.ProfileImagePickerEvents;
import com.model.UserProfileRequestReponse.RequestUserProfile;
import com.model.UserProfileRequestReponse.ResponseUserProfile;
import com.renletro.ShowDialogUtils;
import com.renletro.VariableUtils;
import com.renrofen.UserProfilePresenter;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Third profile step: an optional picture, then the name and styles of the first two steps are
 * sent with it. A user who hasn't seen the tutorial goes there next, anyone else to the dashboard.
 */
public class ProfileFragmentThree extends BaseFragment implements ProfileImagePickerEvents, UserProfilePresenter.UserProfilePresenterListener {

    /**
     * Request codes that tell camera results from gallery results in onActivityResult.
     */
    static final int CAMERA_REQUEST = 101;
    static final int GALLERY_REQUEST = 102;

    FragmentProfileThreeBinding profileThreeBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileThreeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_three, container, false);
        View view = profileThreeBinding.getRoot();
        profileThreeBinding.setButtonclickevent(new ButtonClickEvent());
        // The stored picture is reset each time the view is built, so one from an earlier visit is
        // not sent.
        VariableUtils.getInstance().setProfile_pic("");
        return view;
    }

    /**
     * Camera and gallery both answer in onActivityResult with the request code given here.
     */
    static void pickImage(Fragment fragment, boolean fromCamera) {
        if (fromCamera) {
            // Without an output uri the camera returns only a small bitmap, in the result's "data"
            // extra.
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, GALLERY_REQUEST);
        }
    }

    /**
     * The picture of a camera (its "data" extra) or gallery (its content uri) result, or null.
     */
    static Bitmap getPickedImage(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a result with no intent gives null.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        try {
            if (requestCode == CAMERA_REQUEST && data.getExtras() != null) {
                return (Bitmap) data.getExtras().get("data");
            } else if (requestCode == GALLERY_REQUEST && data.getData() != null) {
                // Reads the full bitmap behind the content uri; an IOException while reading ends
                // in null below.
                return MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
            }
        } catch (IOException ignored) {
        }
        // Also reached for an unknown request code or a result missing its extra or uri.
        return null;
    }

    // the picture as the server takes it: a base64 JPEG
    static String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 80 of 100; NO_WRAP keeps the base64 text free of line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = getPickedImage(getActivity(), requestCode, resultCode, data);
        // A failed or cancelled pick leaves the earlier picture and stored value as they were.
        if (bitmap != null) {
            VariableUtils.getInstance().setProfile_pic(encodeImage(bitmap));
            profileThreeBinding.profilePic.setImageBitmap(bitmap);
            profileThreeBinding.imageDummyPic.setVisibility(View.GONE);
        }
    }

    @Override
    public void cameraBtnClicked() {
        pickImage(this, true);
    }

    @Override
    public void galleryBtnClicked() {
        pickImage(this, false);
    }

    @Override
    public void removePicBtnClicked() {
        // An empty stored picture makes submitProfile leave the picture out of the request.
        VariableUtils.getInstance().setProfile_pic("");
        profileThreeBinding.profilePic.setImageBitmap(null);
        profileThreeBinding.imageDummyPic.setVisibility(View.VISIBLE);
    }

    private void submitProfile() {
        RequestUserProfile requestUserProfile = new RequestUserProfile();
        // Name and styles come from VariableUtils, filled by the earlier steps.
        requestUserProfile.setName(VariableUtils.getInstance().getPlayerName());
        requestUserProfile.setBatingStyle(VariableUtils.getInstance().getBattingStyle());
        requestUserProfile.setBowlingStyle(VariableUtils.getInstance().getBowlingStyle());
        if (VariableUtils.getInstance().getProfile_pic().length() > 0) {
            requestUserProfile.setProfilePic(VariableUtils.getInstance().getProfile_pic());
        }
        showProgress(getActivity());
        new UserProfilePresenter(getActivity(), this).hitSetProfile(requestUserProfile);
    }

    @Override
    public void setUserProfileResponseReady(ResponseUserProfile responseModel) {
        dismissProgress(getActivity());
        if (responseModel == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (responseModel.getStatus() == 1) {
            // The sent values are also kept locally, and profile_created records that the profile
            // exists.
            Utilities.getInstance().saveValueToSharedPreference(Constants.PLAYER_NAME, VariableUtils.getInstance().getPlayerName(), getActivity());
            Utilities.getInstance().saveValueToSharedPreference(Constants.BATTING_STYLE, VariableUtils.getInstance().getBattingStyle(), getActivity());
            Utilities.getInstance().saveValueToSharedPreference(Constants.BOWLYING_STYLE, VariableUtils.getInstance().getBowlingStyle(), getActivity());
            Utilities.getInstance().saveValueToSharedPreference("profile_created", true, getActivity());
            // tutorial_seen defaults to false, so a user with no record of it goes to the
            // tutorial.
            if (!Utilities.getInstance().getValueFromSharedPreference("tutorial_seen", false, getActivity())) {
                // The fragment stack is cleared before the tutorial is pushed, so the profile
                // steps are gone from it.
                Utilities.getInstance().clearFragmentStack(getActivity());
                Utilities.getInstance().pushFragment(new TutorialsFragment(), false, false, null, getActivity(), R.id.container);
            } else {
                startActivity(new Intent(getActivity(), DashBoardActivity.class));
                // finish closes the current activity so the dashboard replaces it.
                getActivity().finish();
            }
        } else if (responseModel.getErrors() != null && responseModel.getErrors().size() > 0) {
            // A list of field errors takes precedence over the message, and only its first entry
            // is shown.
            showAlert(responseModel.getErrors().get(0).getMsg());
        } else {
            showAlert(responseModel.getMessage());
        }
    }

    public class ButtonClickEvent {
        public void backPerform() {
            Utilities.getInstance().popBackStack(getActivity());
        }

        public void profilePic() {
            // This fragment is the ProfileImagePickerEvents listener, so the dialog's choices
            // reach cameraBtnClicked, galleryBtnClicked or removePicBtnClicked.
            ShowDialogUtils.getInstance().chooseImageDialog(getActivity(), ProfileFragmentThree.this);
        }

        public void nextButtonPerform() {
            submitProfile();
        }

        // goes on without a picture
        public void skipDone() {
            // Clearing first drops any picture already picked before the profile is sent.
            removePicBtnClicked();
            submitProfile();
        }
    }
}
