/*
 * Fills a player's achievements screen (picture, match days, level, player-of-day count, name,
 * styles and rating) from one of two sources. When the fragment has arguments, it reads a
 * FriendData from them. Without arguments, it sends a profile request through GetProfilePresenter,
 * and the reply comes back to getUserProfileResponseReady. Facebook sharing needs init before
 * setListener: init creates the CallbackManager and ShareDialog, and setListener registers them
 * together. onActivityResult feeds results back to the manager. Response statuses 2 and 101 open a
 * logout dialog that calls back logOut.
 */
package com.zalnevan;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentUserAchievementsBinding;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.interfaces.LogoutUser;
import com.model.FriendsRequestResponse.FriendData;
import com.model.GetProfileResponse.ResponseGetProfile;
import com.renrofen.GetProfilePresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Implements both listener interfaces so that the presenter can deliver the profile here and the
 * logout dialog can call logOut on this fragment.
 */
public class AchievementsFragment extends BaseFragment implements GetProfilePresenter.GetUserProfilePresenterListener, LogoutUser {
    /**
     * Set in onCreateView and read later by setData, the response handler and the click handlers,
     * all of which assume the view has been inflated.
     */
    FragmentUserAchievementsBinding userAchievementsBinding;
    //Facebook CallbackManager
    private CallbackManager mCallbackManager;
    //ShareDialog
    ShareDialog mShareDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the fragment manager adds the returned
        // root itself.
        userAchievementsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_achievements, container, false);
        View view = userAchievementsBinding.getRoot();
        // The layout's click bindings call into this ButtonClickEvent, so backAction and shareonFb
        // run from the XML.
        userAchievementsBinding.setButtonClickEvent(new ButtonClickEvent());
        // init must precede setListener, which registers a callback on mShareDialog. setData runs
        // last because it may schedule the profile request.
        init();
        setListener();
        setData();
        return view;
    }

    /**
     * this method is used to initalize the screen
     */
    private void init() {
        //Initializing facebook CallbackManager
        mCallbackManager = CallbackManager.Factory.create();
        // The dialog is built on this fragment, so its result arrives in this fragment's
        // onActivityResult, which hands it to mCallbackManager.
        mShareDialog = new ShareDialog(this);
    }

    /**
     * this method used for register callback of ShareDialog
     */
    private void setListener() {
        //Registering CallbackManager to ShareDialog
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                //When post successfully shared;
                showToast(getResources().getString(R.string.shared_successfully));
                // Each of the three outcomes dismisses the progress that shareonFb showed before
                // opening the dialog.
                dismissProgress(getActivity());
            }

            @Override
            public void onCancel() {
                showToast(getResources().getString(R.string.share_cancelled));
                dismissProgress(getActivity());
            }

            @Override
            public void onError(FacebookException error) {
                //If any error occured
                showToast(getResources().getString(R.string.no_facebook_app_found));
                dismissProgress(getActivity());
                // Any share error is treated as the Facebook app being missing: the user sees that
                // message and is sent to the Facebook app's store listing through a market URI,
                // where the phone has an app store.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana&hl=en")));
                } catch (ActivityNotFoundException e) {
                    // No app store on this phone: the message above is all that is shown.
                }
            }
        });
    }

    /**
     * this method used for set data in the fields
     */
    private void setData() {
        // The button label is built from two string resources joined into one spannable text.
        userAchievementsBinding.buttonShareonfb.setText(Utilities.getInstance().getSpannableText(getActivity(), getResources().getString(R.string.share_on), getResources().getString(R.string.facebook)));
        Bundle bundle = getArguments();
        if (null != bundle) {
      /* getting data from previous screen */
            FriendData friendData = (FriendData) bundle.getParcelable(Constants.DATA);
            // A null or empty picture path keeps the placeholder visible. Otherwise the background
            // is cleared with resource 0, the placeholder is hidden, and the image is loaded.
            if (friendData.getProfilePic() != null && friendData.getProfilePic().length() > 0) {
                userAchievementsBinding.imageProfilePic.setBackgroundResource(0);
                userAchievementsBinding.imageDummyPic.setVisibility(View.GONE);
                Utilities.getInstance().loadImage(getActivity(), userAchievementsBinding.imageProfilePic, friendData.getProfilePic());
            } else {
                userAchievementsBinding.imageDummyPic.setVisibility(View.VISIBLE);
            }

            userAchievementsBinding.txtMatchDays.setText(String.valueOf(friendData.getMatchDays()));
            // On this path the level is derived from the points, while the response path derives
            // it from getLevel.
            userAchievementsBinding.textLevel.setText(Utilities.getInstance().getUserLevel(friendData.getPoints()));
            userAchievementsBinding.textPod.setText(String.valueOf(friendData.getPlayerOfDay()));
            userAchievementsBinding.textPlayerName.setText(friendData.getName());
            userAchievementsBinding.textStyle.setText(friendData.getBatingStyle() + ", " + friendData.getBowlingStyle());
            userAchievementsBinding.ratingBarRating.addRating(friendData.getAvgRating());
            // The share button is shown only when the arguments carry "user_id" and the friend's
            // id matches the stored user_id ignoring case. For example, "ab12" against a stored
            // "AB12" compares to 0, so the button is visible.
            if (bundle.getString("user_id") == null){
                userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);
            } else {
                // If no user_id is stored, the default "" is compared, so a friend id that is not
                // empty never matches and the button stays hidden.
                if (friendData.getId().compareToIgnoreCase(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity())) == 0){
                    userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);
                }else {
                    userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);
                }
            }
        } else {
            // Without arguments the screen shows the user's own profile, so sharing is always
            // offered.
            userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            // The profile request is posted 500 ms later, so the view returned from onCreateView
            // is attached before the progress dialog and the response touch it. A screen left
            // before then sends no request.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        getProfile();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void getUserProfileResponseReady(ResponseGetProfile responseGetProfile) {
        // The dialog is dismissed first, so a null response only removes the progress and shows
        // nothing more.
        Utilities.getInstance().dismissDialog();
        if (responseGetProfile != null) {
            // Status 1 fills the screen; 2 and 101 both open the logout dialog; any other status
            // shows the server message in an alert.
            if (responseGetProfile.getStatus() == 1) {
                String imagepath = responseGetProfile.getData().getProfilePic();
                if (imagepath != null && imagepath.length() > 0) {
                    userAchievementsBinding.imageProfilePic.setBackgroundResource(0);
                    userAchievementsBinding.imageDummyPic.setVisibility(View.GONE);
                    Utilities.getInstance().loadImage(getActivity(), userAchievementsBinding.imageProfilePic, imagepath);
                } else {
                    userAchievementsBinding.imageDummyPic.setVisibility(View.VISIBLE);
                }
                userAchievementsBinding.txtMatchDays.setText("" + responseGetProfile.getData().getMatchDays());
                Logger.e("level", "" + responseGetProfile.getData().getLevel());
                userAchievementsBinding.textLevel.setText(Utilities.getInstance().getUserLevel(responseGetProfile.getData().getLevel()));
                userAchievementsBinding.textPod.setText("" + responseGetProfile.getData().getPlayerOfDay());
                // WordUtils.capitalize uppercases the first letter of each space-separated word,
                // for example "john smith" becomes "John Smith".
                userAchievementsBinding.textPlayerName.setText("" + WordUtils.capitalize(responseGetProfile.getData().getName()));
                // Both styles are joined before capitalizing, so "right hand, left arm" becomes
                // "Right Hand, Left Arm".
                userAchievementsBinding.textStyle.setText(WordUtils.capitalize( responseGetProfile.getData().getBatingStyle()+ ", " + responseGetProfile.getData().getBowlingStyle()));
                Float rating = responseGetProfile.getData().getAvgRating();
                userAchievementsBinding.ratingBarRating.addRating(rating);
                // The host is assumed to be a DashBoardActivity. The rating is passed up so the
                // dashboard shows the same value.
                DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
                if (dashBoardActivity != null){
                    dashBoardActivity.updateRating(rating);
                }
                Utilities.getInstance().dismissDialog();
            } else if (responseGetProfile.getStatus() == 2) {
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), responseGetProfile.getMessage(), this);
            } else if (responseGetProfile.getStatus() == 101) {
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), responseGetProfile.getMessage(), this);
            } else {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), responseGetProfile.getMessage());
            }
        }
    }


    /*
       If server sends status(101) user token got expired show auto logout dialog,
        Call logout() to clear sharedprefernce data and redirect successfully launcher screen
    */
    @Override
    public void logOut() {
        // Stored values are cleared before the launcher starts, and finishing the activity keeps
        // back navigation from returning to this screen.
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (enter) {
            // Entering slides in from the left and leaving slides out to the left; the listener
            // below does nothing in any phase.
            anim = AnimationUtils.loadAnimation(getActivity(),  R.anim.anim_slide_in_left);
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
        // Navigation swipe is turned back on once the fragment leaves its activity.
        enableNavigationSwipe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the ShareDialog callbacks registered in setListener would never
        // be called.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void getProfile() {
        // The progress shown here is dismissed in getUserProfileResponseReady.
        showProgress(getActivity());
        GetProfilePresenter getProfilePresenter = new GetProfilePresenter(getActivity(), this);
        getProfilePresenter.hitGetProfile();
    }

    /**
     * this class is used for handle click events
     */
    public class ButtonClickEvent {

        public void backAction() {
            // Going back pops this fragment off the activity's back stack.
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void shareonFb() {
            // The progress stays up until one of the share callbacks dismisses it.
            showProgress(getActivity());
            // The back and share controls are hidden only while the container is captured, so they
            // do not appear in the shared image, and are restored right after.
            userAchievementsBinding.imageBack.setVisibility(View.INVISIBLE);
            userAchievementsBinding.buttonShareonfb.setVisibility(View.GONE);

            // The bitmap takes the container's current measured width and height.
            Bitmap bitmap = Utilities.viewToBitmap(userAchievementsBinding.linearLayoutContainer, userAchievementsBinding.linearLayoutContainer.getWidth(), userAchievementsBinding.linearLayoutContainer.getHeight());

            userAchievementsBinding.imageBack.setVisibility(View.VISIBLE);
            userAchievementsBinding.buttonShareonfb.setVisibility(View.VISIBLE);

            // The photo dialog opens only when ShareDialog reports it can show link content;
            // otherwise nothing is posted.
            if (ShareDialog.canShow(ShareLinkContent.class)) {
                SharePhoto photo = new SharePhoto.Builder()
                        .setBitmap(bitmap)
                        .build();
                SharePhotoContent content = new SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build();
                mShareDialog.show(content);
            }
        }
    }
}
