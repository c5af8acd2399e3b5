/*
 * Lets the signed-in user change their name, batting and bowling styles and profile picture,
 * starting from values saved in shared preferences. The saved values are shown first, and the
 * style lists are then fetched from the server, filling two spinners whose choices are copied back
 * into the text views. The text views and mProfilePic hold the edit state that updateProfile
 * sends. The presenter callbacks save it on success, offer a logout dialog for status 2 or 101, or
 * show an alert. A picked picture arrives through onActivityResult. Removing the picture is its
 * own server call that resets the picture state.
 */
package com.zalnevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentUserProfileBinding;
import com.interfaces.LogoutUser;
import com.interfaces.ProfileImagePickerEvents;
import com.model.UserProfileRequestReponse.RequestUserProfile;
import com.model.UserProfileRequestReponse.ResponseUserProfile;
import com.model.removeProfilePic.RemoveProfilePicResponse;
import com.model.styleModelResponse.StyleResponse;
import com.renletro.ShowDialogUtils;
import com.renrofen.RemoveProfilePicPresenter;
import com.renrofen.StylePresenter;
import com.renrofen.UserProfilePresenter;
import com.utilities.Constants;
import com.utilities.Utilities;

import org.apache.commons.lang3.text.WordUtils;

import java.util.List;

/**
 * Edits the signed-in user's profile: name, batting and bowling style (lists from the server) and
 * picture, which can also be removed.
 */
public class UserProfileFragment extends BaseFragment implements StylePresenter.StylePresenterListener, UserProfilePresenter.UserProfilePresenterListener,
        RemoveProfilePicPresenter.RemoveProfilePicListener, ProfileImagePickerEvents, LogoutUser {

    private FragmentUserProfileBinding userProfileBinding;
    private View mView;
    // base64 of a newly picked picture, "" while the stored one is kept
    private String mProfilePic = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false);
        mView = userProfileBinding.getRoot();
        // The layout's click bindings call the ButtonClickEvent methods, so it has to be set
        // before the view is shown.
        userProfileBinding.setButtonClickEvent(new ButtonClickEvent());
        // setData must run before getStyle, which onViewCreated calls later, because
        // styleResponseReady matches the spinner lists against the text that setData writes here.
        setData();
        setListener();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getStyle();
    }

    private void setData() {
        userProfileBinding.editTextPlayerName.setText(Utilities.getInstance().getValueFromSharedPreference(Constants.PLAYER_NAME, "", getActivity()));
        userProfileBinding.textBatting.setText(Utilities.getInstance().getValueFromSharedPreference(Constants.BATTING_STYLE, "", getActivity()));
        userProfileBinding.textBowling.setText(Utilities.getInstance().getValueFromSharedPreference(Constants.BOWLYING_STYLE, "", getActivity()));
        // An empty stored path leaves the placeholder picture visible and nothing is loaded.
        String imagepath = Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", getActivity());
        if (imagepath.length() > 0) {
            userProfileBinding.imageDummyPic.setVisibility(View.GONE);
            Utilities.getInstance().loadImage(getActivity(), userProfileBinding.imageProfilePic, imagepath);
        }
    }

    private void setListener() {
        // The text views, not the spinners, hold the styles that updateProfile sends and that a
        // successful save stores, so each selection is copied into them.
        userProfileBinding.spinnerBatting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // WordUtils.capitalize upper-cases the first letter of each word, so "right hand
                // bat" is shown and later sent as "Right Hand Bat".
                userProfileBinding.textBatting.setText(WordUtils.capitalize(String.valueOf(adapterView.getSelectedItem())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        userProfileBinding.spinnerBowling.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                userProfileBinding.textBowling.setText(WordUtils.capitalize(String.valueOf(adapterView.getSelectedItem())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void getStyle() {
        // The progress shown here is dismissed in styleResponseReady, which handles every outcome
        // of the request.
        showProgress(getActivity());
        new StylePresenter(getActivity(), this).getStyle();
    }

    // fills the spinner and selects the user's current style when the list holds it
    private void setStyles(Spinner spinner, List<String> list, String current) {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_layout, R.id.style_text, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(dataAdapter);
        // The loop has no break, so if two items match ignoring case, the later index is selected.
        // With list ["Right Hand", "Left Hand"] and current "left hand", only index 1 matches and
        // is selected.
        for (int i = 0; i < list.size(); i++) {
            // The match ignores case because the stored text is capitalized by the spinner
            // listeners while the server list may not be.
            if (list.get(i).equalsIgnoreCase(current)) {
                spinner.setSelection(i);
            }
        }
    }

    @Override
    public void styleResponseReady(StyleResponse styleResponse) {
        dismissProgress(getActivity());
        // Status 1 fills both spinners. Status 2 or 101 offers logout through this fragment's
        // logOut. Anything else, including a null response, shows the server message or the
        // server-down text.
        if (styleResponse != null && styleResponse.getStatus() == 1) {
            setStyles(userProfileBinding.spinnerBatting, styleResponse.getData().getBatingStyle(), userProfileBinding.textBatting.getText().toString());
            setStyles(userProfileBinding.spinnerBowling, styleResponse.getData().getBowlingStyle(), userProfileBinding.textBowling.getText().toString());
        } else if (styleResponse != null && (styleResponse.getStatus() == 2 || styleResponse.getStatus() == 101)) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), styleResponse.getMessage(), this);
        } else {
            showAlert(styleResponse != null ? styleResponse.getMessage() : getResources().getString(R.string.server_down));
        }
    }

    @Override
    public void setUserProfileResponseReady(ResponseUserProfile responseModel) {
        dismissProgress(getActivity());
        if (responseModel == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (responseModel.getStatus() == 1) {
            // Preferences are written from the current views rather than from the request. The
            // name is trimmed, as updateProfile trimmed it before sending.
            Utilities.getInstance().saveValueToSharedPreference(Constants.PLAYER_NAME, userProfileBinding.editTextPlayerName.getText().toString().trim(), getActivity());
            Utilities.getInstance().saveValueToSharedPreference(Constants.BATTING_STYLE, userProfileBinding.textBatting.getText().toString(), getActivity());
            Utilities.getInstance().saveValueToSharedPreference(Constants.BOWLYING_STYLE, userProfileBinding.textBowling.getText().toString(), getActivity());
            // The dashboard refreshes its profile only when this fragment is hosted by
            // DashBoardActivity. Under any other activity the refresh is skipped.
            if (getActivity() instanceof DashBoardActivity) {
                ((DashBoardActivity) getActivity()).getProfile();
            }
            showSuccess(responseModel.getMessage());
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            Utilities.getInstance().popBackStack(getActivity());
        } else if (responseModel.getStatus() == 2 || responseModel.getStatus() == 101) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), responseModel.getMessage(), this);
        } else if (responseModel.getErrors() != null && responseModel.getErrors().size() > 0) {
            showAlert(responseModel.getErrors().get(0).getMsg());
        } else {
            showAlert(responseModel.getMessage());
        }
    }

    @Override
    public void removeProfilePicResponseReady(RemoveProfilePicResponse removeProfilePicResponse) {
        dismissProgress(getActivity());
        if (removeProfilePicResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (removeProfilePicResponse.getStatus() == 1) {
            // Clearing the picked picture keeps a later updateProfile from re-sending an image the
            // user picked before removing it.
            mProfilePic = "";
            userProfileBinding.imageProfilePic.setImageBitmap(null);
            userProfileBinding.imageDummyPic.setVisibility(View.VISIBLE);
            if (getActivity() instanceof DashBoardActivity) {
                ((DashBoardActivity) getActivity()).reMoveProfilePic();
            }
        } else if (removeProfilePicResponse.getStatus() == 2 || removeProfilePicResponse.getStatus() == 101) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), removeProfilePicResponse.getMessage(), this);
        } else {
            showAlert(removeProfilePicResponse.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to ProfileFragmentThree.getPickedImage. When it yields
        // no bitmap, the picture and mProfilePic stay unchanged.
        Bitmap bitmap = ProfileFragmentThree.getPickedImage(getActivity(), requestCode, resultCode, data);
        if (bitmap != null) {
            mProfilePic = ProfileFragmentThree.encodeImage(bitmap);
            userProfileBinding.imageProfilePic.setImageBitmap(bitmap);
            userProfileBinding.imageDummyPic.setVisibility(View.GONE);
        }
    }

    @Override
    public void cameraBtnClicked() {
        ProfileFragmentThree.pickImage(this, true);
    }

    @Override
    public void galleryBtnClicked() {
        ProfileFragmentThree.pickImage(this, false);
    }

    @Override
    public void removePicBtnClicked() {
        showProgress(getActivity());
        // The session token is read from preferences under the key "token". Progress is dismissed
        // in removeProfilePicResponseReady.
        new RemoveProfilePicPresenter(getActivity(), this).hitRemoveProfilePic(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
    }

    @Override
    public void logOut() {
        // Stored values are cleared before the launcher starts, and the current activity is
        // finished so it cannot be returned to.
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    public class ButtonClickEvent {
        public void backAction() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            Utilities.getInstance().popBackStack(getActivity());
        }

        public void profilePic() {
            ShowDialogUtils.getInstance().chooseImageDialog(getActivity(), UserProfileFragment.this);
        }

        public void batting() {
            // performClick opens the spinner's choice list, so tapping the label behaves like
            // tapping the spinner.
            userProfileBinding.spinnerBatting.performClick();
        }

        public void bowling() {
            userProfileBinding.spinnerBowling.performClick();
        }

        public void updateProfile() {
            String name = userProfileBinding.editTextPlayerName.getText().toString().trim();
            // The name is checked after trimming. "   " is empty and gets the empty-name alert,
            // and " A " becomes "A", which is shorter than 2 and gets the length alert.
            if (TextUtils.isEmpty(name)) {
                showAlert(getResources().getString(R.string.empty_player_name));
            } else if (name.length() < 2) {
                showAlert(getResources().getString(R.string.player_name_length));
            } else {
                RequestUserProfile requestUserProfile = new RequestUserProfile();
                requestUserProfile.setName(name);
                requestUserProfile.setBatingStyle(userProfileBinding.textBatting.getText().toString());
                requestUserProfile.setBowlingStyle(userProfileBinding.textBowling.getText().toString());
                // The picture is sent only when one was picked on this screen. Otherwise the
                // request carries no picture and only name and styles are sent.
                if (mProfilePic.length() > 0) {
                    requestUserProfile.setProfilePic(mProfilePic);
                }
                showProgress(getActivity());
                new UserProfilePresenter(getActivity(), UserProfileFragment.this).hitSetProfile(requestUserProfile);
            }
        }
    }
}
