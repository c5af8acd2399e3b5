/*
 * Shows a player's achievement card (photo, match days, level, player-of-day count, name, style,
 * star rating) and lets the signed-in user share a picture of it to Facebook. The card is filled
 * either from fragment arguments or, when there are none, from a profile request whose answer
 * arrives in getUserProfileResponseReady. Sharing runs getImage, then shareAchievement for a
 * Facebook login with publish permission, then askBeforeSharing for a caption, then
 * sharePhotoToFacebook, with the outcome reported through mShareCallback. onActivityResult
 * forwards login results to mCallbackManager, which must be the manager registered with the login
 * manager.
 */
package com.zalnevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentUserAchievements2Binding;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.interfaces.LogoutUser;
import com.model.GetProfileResponse.ResponseGetProfile;
import com.renrofen.GetProfilePresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class AchievementFragment2 extends BaseFragment implements GetProfilePresenter.GetUserProfilePresenterListener, LogoutUser {

     /**
      * Set in onCreateView before init runs; every other method writes views through it.
      */
     FragmentUserAchievements2Binding userAchievementsBinding;
    private LoginManager mLoginManager;
    /**
     * Created in init and replaced in shareAchievement; onActivityResult relies on it being
     * non-null.
     */
    private CallbackManager mCallbackManager;
    /**
     * Used by sharePhotoToFacebook; each outcome shows a toast and dismisses the progress shown
     * when the caption was accepted.
     */
    private FacebookCallback<Sharer.Result> mShareCallback;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        userAchievementsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_achievements2, container, false);
        View view = userAchievementsBinding.getRoot();
        // Layout click bindings call backAction and shareonFb on this object.
        userAchievementsBinding.setClickEvent(new ClickEvent());
        init();
        return view;
    }

    private void init() {
        // The button text is built from two spans: "Share on" in light gray, then " Facebook"
        // appended in white.
        Spannable wordtoSpan = new SpannableString("Share on");
        wordtoSpan.setSpan(new ForegroundColorSpan(Utilities.getInstance().getColor(getActivity(), R.color.light_gray)), 0, wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAchievementsBinding.buttonShareonfb.setText(wordtoSpan);

        Spannable wordtoSpan1 = new SpannableString(" Facebook");
        wordtoSpan1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, wordtoSpan1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        userAchievementsBinding.buttonShareonfb.append(wordtoSpan1);

        // With arguments the card shows the given strings as they are; without them the user's own
        // profile is requested.
        Bundle bundle = this.getArguments();

        if (bundle != null) {

            String imagepath = bundle.getString(Constants.PROFILE_PIC);
            if (imagepath != null && imagepath.length() > 0) {
                userAchievementsBinding.imageProfilePic.setBackgroundResource(0);
                userAchievementsBinding.imageDummyPic.setVisibility(View.GONE);
                Utilities.getInstance().loadImage(getActivity(), userAchievementsBinding.imageProfilePic, imagepath);
            } else {
                userAchievementsBinding.imageDummyPic.setVisibility(View.VISIBLE);
            }

            // Values come straight from argument strings here, whereas the profile response path
            // turns the level through getUserLevel.
            userAchievementsBinding.txtMatchDays.setText(bundle.getString(Constants.MATCH_TOTAL));
            userAchievementsBinding.textLevel.setText(bundle.getString(Constants.LEVEL));
            userAchievementsBinding.textPod.setText(bundle.getString(Constants.POD));
            userAchievementsBinding.textPlayerName.setText(WordUtils.capitalize(bundle.getString(Constants.PLAYER_NAME)));
            userAchievementsBinding.textStyle.setText(WordUtils.capitalize(bundle.getString(Constants.PLAYER_STYLE)));

            // A missing rating makes Float.parseFloat throw NullPointerException and a malformed
            // one NumberFormatException; both are swallowed, leaving the stars unchanged.
            try {
                Float rating = Float.parseFloat(bundle.getString(Constants.AVG_RATING));
                userAchievementsBinding.ratingBarRating.addRating(rating);
            } catch (Exception e) {

            }

            // Sharing is only offered on the signed-in user's own achievements
            if (bundle.getString("user_id") == null) {
                userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);
            } else {

                // The viewed user id is compared case-insensitively with the stored user_id, which
                // defaults to an empty string when absent.
                if (bundle.getString("user_id").compareToIgnoreCase(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity())) == 0) {
                    userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);
                } else {
                    userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);
                }
            }


        } else {
            // With no arguments the card is the user's own, so sharing stays visible and the
            // profile request is posted to run 500 ms later on this thread.
            userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    getProfile();
                }
            }, 500);
        }
        // Created here so that onActivityResult has a manager even before any sharing has started.
        mCallbackManager = CallbackManager.Factory.create();

        mShareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Toast.makeText(getActivity(), "succesfully shared", Toast.LENGTH_LONG).show();
                dismissProgress(getActivity());
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(getActivity(), "error in sharing " + error.getMessage(), Toast.LENGTH_LONG).show();
                dismissProgress(getActivity());
            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), "sharing cancelled", Toast.LENGTH_LONG).show();
                dismissProgress(getActivity());
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void getUserProfileResponseReady(ResponseGetProfile responseGetProfile) {
        // A null response only dismisses the dialog and changes nothing else.
        Utilities.getInstance().dismissDialog();
        if (responseGetProfile != null) {
            // Status 1 fills the card; 2 and 101 both show the logout dialog with this fragment as
            // the LogoutUser; any other status shows the message in an alert.
            if (responseGetProfile.getStatus() == 1) {

                String imagepath = responseGetProfile.getData().getProfilePic();
                if (imagepath != null && imagepath.length() > 0) {
                    userAchievementsBinding.imageProfilePic.setBackgroundResource(0);
                    userAchievementsBinding.imageDummyPic.setVisibility(View.GONE);
                    Utilities.getInstance().loadImage(getActivity(), userAchievementsBinding.imageProfilePic, imagepath);
                } else {
                    userAchievementsBinding.imageDummyPic.setVisibility(View.VISIBLE);
                }
                // Concatenating with an empty string turns the numeric fields into text for
                // setText.
                userAchievementsBinding.txtMatchDays.setText(""+responseGetProfile.getData().getMatchDays());
                Logger.e("level",""+responseGetProfile.getData().getLevel());
                userAchievementsBinding.textLevel.setText(Utilities.getInstance().getUserLevel(responseGetProfile.getData().getLevel()));
                userAchievementsBinding.textPod.setText(""+responseGetProfile.getData().getPlayerOfDay());
                userAchievementsBinding.textPlayerName.setText(""+WordUtils.capitalize(responseGetProfile.getData().getName()));
                // Style reads as batting style, comma, bowling style, with each word capitalized;
                // for example "right hand, left arm" becomes "Right Hand, Left Arm".
                userAchievementsBinding.textStyle.setText(WordUtils.capitalize(responseGetProfile.getData().getBatingStyle() + ", " + responseGetProfile.getData().getBowlingStyle()));

                Float rating = responseGetProfile.getData().getAvgRating();
                userAchievementsBinding.ratingBarRating.addRating(rating);
                // The host activity is cast to DashBoardActivity, and when attached it receives
                // the same rating so its own display matches this card.
                DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
                if (dashBoardActivity != null) {
                    dashBoardActivity.updateRating(rating);
                }
                Utilities.getInstance().dismissDialog();
            } else if (responseGetProfile.getStatus() == 2) {
                ShowDialogUtils.getInstance().ActionLogout
                        (getActivity(), getResources().getString(R.string.alert), responseGetProfile.getMessage(), AchievementFragment2.this);
            } else if (responseGetProfile.getStatus() == 101) {
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), responseGetProfile.getMessage(), AchievementFragment2.this);
            } else {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), responseGetProfile.getMessage());
            }
        }
    }

    @Override
    public void logOut() {
        // Logging out clears the stored values, opens LauncherActivity and finishes the current
        // host activity.
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    public class ClickEvent {

        public void backAction() {
            // Going back pops the top entry of the activity's fragment back stack.
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void shareonFb() {
            getImage();
        }

    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {

        Animation anim;
        // Entering slides in from the left and leaving slides out to the left; the listener reacts
        // to no animation event.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }


    @Override
    public void onDetach() {

        super.onDetach();
        // Navigation swipe is turned back on once this fragment leaves its activity.
        enableNavigationSwipe();
    }

    private void shareAchievement(final Bitmap img) {
        // The SDK is initialized and a fresh callback manager created before login, and the
        // callback is registered right after the login request; the result only arrives later
        // through onActivityResult.
        FacebookSdk.sdkInitialize(getActivity());
        mCallbackManager = CallbackManager.Factory.create();
        List<String> permissionNeeds = Arrays.asList("publish_actions");
        mLoginManager = LoginManager.getInstance();
        mLoginManager.logInWithPublishPermissions(AchievementFragment2.this, permissionNeeds);
        mLoginManager.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful login opens the caption dialog for the captured bitmap; cancel and
                // error are only logged.
                Logger.e("satus", "called");
                askBeforeSharing(img);
            }

            @Override
            public void onCancel() {
                Log.e("onCancel", "canceled");
            }

            @Override
            public void onError(FacebookException exception) {
                Logger.e("onError", exception.getMessage());
            }
        });
    }

    private void sharePhotoToFacebook(Bitmap image, String message) {
        // The bitmap and caption go into a single-photo content that ShareApi posts directly, and
        // the outcome goes to mShareCallback.
        SharePhoto photo = new SharePhoto.Builder().setBitmap(image).setCaption(message).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
        ShareApi.share(content, mShareCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the login result never reaches the callback registered in
        // shareAchievement.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void askBeforeSharing(final Bitmap img) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
        View mView = layoutInflaterAndroid.inflate(R.layout.dialog_user_input_box, null);

        final AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
        alertDialogBuilderUserInput.setView(mView);
        final EditText userInputDialogEditText = (EditText) mView.findViewById(R.id.userInputDialog);
        // The dialog cannot be cancelled by back or outside taps; only the share and cancel views
        // close it.
        alertDialogBuilderUserInput.setCancelable(false);

        final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        mView.findViewById(R.id.txt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty caption shows a toast and keeps the dialog open; otherwise the dialog
                // closes, progress is shown until mShareCallback dismisses it, and the photo is
                // shared.
                if (userInputDialogEditText.getText().length() == 0) {
                    showToast(getResources().getString(R.string.sharing_message_empty));
                } else {
                    alertDialogAndroid.dismiss();
                    showProgress(getActivity());
                    sharePhotoToFacebook(img, userInputDialogEditText.getText().toString());
                }
            }
        });

        mView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogAndroid.dismiss();
            }
        });

        alertDialogAndroid.show();
    }

    public void getProfile() {
        // The presenter calls back into getUserProfileResponseReady, since this fragment is passed
        // as its listener.
        showProgress(getActivity());
        GetProfilePresenter getProfilePresenter = new GetProfilePresenter(getActivity(), this);
        getProfilePresenter.hitGetProfile();
    }


    private void getImage() {
        showProgress(getActivity());
        // Hide the controls so they are not part of the captured image
        userAchievementsBinding.imageBack.setVisibility(View.INVISIBLE);
        userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);

        // The capture runs on the calling thread at the container's current size, with the back
        // and share controls hidden just for the capture.
        int width = userAchievementsBinding.linearLayoutContainer.getWidth();
        int height = userAchievementsBinding.linearLayoutContainer.getHeight();

        Bitmap img = Utilities.getInstance().viewToBitmap(userAchievementsBinding.linearLayoutContainer, width, height);
        dismissProgress(getActivity());
        // Controls are restored whether or not a bitmap came back; a null bitmap stops the share
        // flow here.
        userAchievementsBinding.imageBack.setVisibility(View.VISIBLE);
        userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);

        if (img != null)
            shareAchievement(img);
    }

    /**
     * Same capture split across threads: onPreExecute hides the controls and reads the size on the
     * UI thread, doInBackground renders the bitmap, and onPostExecute dismisses progress, starts
     * sharing and restores the controls.
     */
    private class CaptureBitmap extends AsyncTask<Void, Bitmap, Bitmap> {
        int width, height;

        @Override
        protected void onPreExecute() {
            userAchievementsBinding.imageBack.setVisibility(View.INVISIBLE);
            userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);

            // Width and height are read before the background step so that doInBackground uses
            // values taken on the UI thread.
            width = userAchievementsBinding.linearLayoutContainer.getWidth();
            height = userAchievementsBinding.linearLayoutContainer.getHeight();
            showProgress(getActivity());
        }

        @Override
        protected Bitmap doInBackground(Void... params) {

            Bitmap bitmap = Utilities.getInstance().viewToBitmap(userAchievementsBinding.linearLayoutContainer, width, height);

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            dismissProgress(getActivity());

            if (bitmap != null)
                shareAchievement(bitmap);
            userAchievementsBinding.imageBack.setVisibility(View.VISIBLE);
            userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);

        }
    }

}
