/*
 * Runs the main dashboard screen. It binds the header and navigation-drawer views, fills them
 * first from values cached in shared preferences and then from a profile request, and swaps
 * fragments into the container view on clicks or on the event type carried in launch extras.
 * onCreate calls init, setListener, setData, setup, moveToScreen and updateFcmDeviceToken in that
 * order, so the views are bound before anything reads them. Profile results arrive through
 * getUserProfileResponseReady, which rewrites the cached preferences and both the header and
 * drawer copies of each view. mCurrentlyClickedButton ties createMatch and matches to the shared
 * dialog callback done, and an interstitial ad is loaded a second after start and tells some
 * fragments when it closes.
 */
package com.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivelor.R;
import com.torveNex.StarRatingLayout;
import com.zalnevan.AchievementsFragment;
import com.zalnevan.CreateMatchFragmentOne;
import com.zalnevan.DetailsFragment;
import com.zalnevan.FriendsFragment;
import com.zalnevan.FullProfilePicFragment;
import com.zalnevan.MarkAttendanceFragment;
import com.zalnevan.MatchesFragment;
import com.zalnevan.RatePerformanceFragment;
import com.zalnevan.SettingFragment;
import com.zalnevan.TeamSheetFragment;
import com.zalnevan.TutorialsFragment;
import com.zalnevan.UserPODFragment;
import com.zalnevan.UserProfileFragment;
import com.zalnevan.VotePODFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;
import com.interfaces.ActionPerformed;
import com.interfaces.LogoutUser;
import com.interfaces.SnackBarEvent;
import com.model.GetProfileResponse.ResponseGetProfile;
import com.model.updateDeviceTokenRequestResponse.UpdateDeviceTokenRequest;
import com.model.updateDeviceTokenRequestResponse.UpdateDeviceTokenResponse;
import com.renrofen.GetProfilePresenter;
import com.renrofen.UpdateDeviceTokenPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import org.apache.commons.lang3.text.WordUtils;

public class DashBoardActivity extends BaseActivity implements View.OnClickListener, GetProfilePresenter.GetUserProfilePresenterListener, ActionPerformed, LogoutUser, UpdateDeviceTokenPresenter.UpdateDeviceTokenPresenterListener {

    /**
     * Becomes true on the first back press while the container is empty, and a delayed task clears
     * it two seconds later; a second press while it is true exits.
     */
    boolean mDoubleBackToExitPressedOnce = false;
    /**
     * Besides being opened and closed, the drawer layout is the anchor view for the retry snackbar
     * in getUserProfileResponseReady.
     */
    public DrawerLayout mDrawer;
    /**
     * Tells the shared done callback which dialog it answers: 1 after createMatch finds no
     * friends, 2 after matches finds the clock not automatic. It is 0 until either runs, and done
     * treats 0 like 2.
     */
    private int mCurrentlyClickedButton = 0;
    /**
     * Stays null until initializeAdd runs, one second after onCreate by way of setup, so a read
     * before then gets null.
     */
    public InterstitialAd mInterstitialAd;

    private TextView mTxtRule_Book, mTxtTutorial, mTxtNavFriends, mTxtPlayerName, mTxtStyle, mTxtNavSettings;
    private ImageView mImgProfilepic, mImg_Navigation, mImg_Logout;
    private RelativeLayout mRltNavi_Container;
    private TextView mTxtMatchBatches, mTxtNavMatchBatches;
    private NavigationView mNavigationView;
    private ImageView mImgNavDummyPic;
    /**
     * Most header views have a drawer twin whose name carries Nav. Each write to one in this class
     * also writes the other, so the two stay in step.
     */
    private TextView mTxtProfile, mTxtTournamentMode, mTxtNavAchievement, mTxtNavMatches, mTxtNavPlayerName, mTxtNavStyle, mTxtFriends, mTxtTotalFriends, mTxtNavTotalFriends;
    private ImageView mDummyPic, mImgNavProfilepic;
    private StarRatingLayout mRating, mNavRating;
    private RelativeLayout mRltFriends;


    // this function is used to call functions of init and initlistener
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every later step needs the layout, so setContentView must run before init looks up any
        // view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // A builder with nothing added yields a VM policy with no detections and no penalties, and
        // it replaces whatever VM policy was in force.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // resetDialog runs on the Utilities singleton here and again in onDestroy, so the two
        // calls bracket the activity's life.
        Utilities.getInstance().resetDialog();
        // init binds the fields that setListener, setData and moveToScreen use, so it must come
        // first; in any other order those calls would meet null views.
        init();
        setListener();
        setData();
        setup();
        moveToScreen();
        // Runs last and does its own check of preferences before sending the token.
        updateFcmDeviceToken();
    }
//this function is used to intialize the variables

    private void init() {
        // Only touches the window, so it may run before the view lookups below.
        changeStatusBarColor();
        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        mTxtRule_Book = (TextView) findViewById(R.id.rule_book);
        mTxtTutorial = (TextView) findViewById(R.id.tutorial);
        mTxtNavFriends = (TextView) findViewById(R.id.nav_item_friends);
        mTxtPlayerName = (TextView) findViewById(R.id.txt_player_name);
        mImgProfilepic = (ImageView) findViewById(R.id.img_profile_image);
        mTxtStyle = (TextView) findViewById(R.id.txt_style);
        mRating = (StarRatingLayout) findViewById(R.id.ratingBar_rating);
        mTxtNavSettings = (TextView) findViewById(R.id.settings);
        mImg_Navigation = (ImageView) findViewById(R.id.img_navigation);
        mRltNavi_Container = (RelativeLayout) findViewById(R.id.navi_container);
        mNavigationView = (NavigationView) findViewById(R.id.nav_view);
        mTxtNavMatchBatches = (TextView) findViewById(R.id.txt_nav_batches);
        mImgNavDummyPic = (ImageView) findViewById(R.id.nav_dummy_pic);
        mTxtNavAchievement = (TextView) findViewById(R.id.txt_nav_item_achievements);
        mTxtNavMatches = (TextView) findViewById(R.id.txt_nav_item_matches);
        mTxtTournamentMode = (TextView) findViewById(R.id.txt_nav_item_tournamentmode);
        mTxtNavPlayerName = (TextView) findViewById(R.id.txt_nav_player_name);
        mImgNavProfilepic = (ImageView) findViewById(R.id.img_nav_profile_image);
        mImg_Logout = (ImageView) findViewById(R.id.img_logout);
        mTxtNavStyle = (TextView) findViewById(R.id.txt_nav_style);
        mNavRating = (StarRatingLayout) findViewById(R.id.ratingBar_nav_rating);
        mTxtFriends = (TextView) findViewById(R.id.txtview_friends);
        mTxtTotalFriends = (TextView) findViewById(R.id.txtview_total_friends);
        mTxtMatchBatches = (TextView) findViewById(R.id.txt_batches);
        mDummyPic = (ImageView) findViewById(R.id.dummy_pic);
        mRltFriends = (RelativeLayout) findViewById(R.id.rl_friends_container);
        mTxtNavFriends = (TextView) findViewById(R.id.nav_item_friends);
        mTxtNavTotalFriends = (TextView) findViewById(R.id.nav_item_friend_total);
        mTxtProfile = (TextView) findViewById(R.id.profile);

        // Tints the drawer toggle icon white with a colour filter and leaves its drawable as it
        // is.
        mImg_Navigation.setColorFilter(Utilities.getInstance().getColor(this, R.color.white));
    }

    //this fucntion is used to set the on click listener on views which are used
    private void setListener() {
        // Each view registered here goes through onClick, which closes the drawer and waits 270 ms
        // before acting in next.
        mImg_Navigation.setOnClickListener(DashBoardActivity.this);//primary banner logo
        mRltNavi_Container.setOnClickListener(DashBoardActivity.this);//   primary banner relative layout
        mTxtRule_Book.setOnClickListener(DashBoardActivity.this); //   navigation bar rule book
        mTxtNavSettings.setOnClickListener(DashBoardActivity.this); //   navigation bar settings
        mTxtTutorial.setOnClickListener(DashBoardActivity.this); //   navigation bar tutorials
        mTxtNavFriends.setOnClickListener(DashBoardActivity.this); //   navigation bar invite friends
        mImg_Logout.setOnClickListener(DashBoardActivity.this); //   navigation bar logout button
        mTxtNavFriends.setOnClickListener(DashBoardActivity.this); //   navigation bar invite friends textview
        mTxtNavAchievement.setOnClickListener(this);
        mTxtNavMatches.setOnClickListener(this);
        mTxtTournamentMode.setOnClickListener(this);
        mImgProfilepic.setOnClickListener(this);
        mImgNavDummyPic.setOnClickListener(this);
        mImgNavProfilepic.setOnClickListener(this);
        mDummyPic.setOnClickListener(this);
        mTxtProfile.setOnClickListener(this);
        // The friends label and its container use the inner listener instead, so they open
        // FriendsFragment at once, without the drawer close and the delay that onClick adds.
        mTxtFriends.setOnClickListener(new HomeEventsListener());
        mRltFriends.setOnClickListener(new HomeEventsListener());
    }

    /**
     * Fills the header and drawer from cached preferences so they show something before the
     * profile request returns; getUserProfileResponseReady later overwrites them.
     */
    private void setData() {
        String imagepath = Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", this);
        // Only the header name is capitalized with WordUtils; the drawer name below is shown as
        // stored.
        mTxtPlayerName.setText(WordUtils.capitalize(Utilities.getInstance().getValueFromSharedPreference(Constants.PLAYER_NAME, "", this)));
        // Joins the two styles with a comma, e.g. batting Right-hand and bowling Off-spin give
        // "Right-hand, Off-spin".
        String batnbolstyle = Utilities.getInstance().getValueFromSharedPreference(Constants.BATTING_STYLE, "", this) + ", " + Utilities.getInstance().getValueFromSharedPreference(Constants.BOWLYING_STYLE, "", this);
        mTxtStyle.setText(batnbolstyle);
        Logger.e("path", imagepath);
        // A non-empty path hides both placeholders, removes the background behind both image views
        // and loads the picture into each; otherwise the placeholders are shown.
        if (imagepath.length() > 0) {
            mImgProfilepic.setBackgroundResource(0);
            mImgNavProfilepic.setBackgroundResource(0);
            mDummyPic.setVisibility(View.GONE);
            mImgNavDummyPic.setVisibility(View.GONE);
            Utilities.getInstance().loadImage(this, mImgProfilepic, imagepath);
            Utilities.getInstance().loadImage(this, mImgNavProfilepic, imagepath);
        } else {
            mDummyPic.setVisibility(View.VISIBLE);
            mImgNavDummyPic.setVisibility(View.VISIBLE);
        }

        mTxtNavPlayerName.setText(Utilities.getInstance().getValueFromSharedPreference(Constants.PLAYER_NAME, "", this));
        mTxtNavStyle.setText(batnbolstyle);
        // Stores the reached_home flag as true on each dashboard start.
        Utilities.getInstance().saveValueToSharedPreference("reached_home", true, this);
        // Both rating bars start at zero; getUserProfileResponseReady or updateRating set the real
        // value later.
        mRating.addRating(0);
        mNavRating.addRating(0);
        // The drawer is unlocked here and again in every onResume.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        Utilities.getInstance().getWidth(this);
    }

    /**
     * Picks a start-up path by whether the launching intent has extras. With extras, the profile
     * is fetched without a progress dialog and a fragment for the event type is pushed 600 ms
     * later. Without extras, a progress dialog is shown and only the profile is fetched.
     */
    private void moveToScreen() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            getProfile();
            // The fragment push runs 600 ms later on the main-thread handler, after the profile
            // request has been started; the runnable reads the final bundle captured above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String event_type = null, match_id = null, match_time = null;
                    // Each extra is read with get() and then toString(), so numeric and string
                    // extras both work; a missing key leaves its variable null.
                    if (bundle.get("event_type") != null) {
                        event_type = bundle.get("event_type").toString();
                    }
                    if (bundle.get("match_id") != null) {
                        match_id = bundle.get("match_id").toString();
                    }
                    if (bundle.get("match_time") != null) {
                        match_time = bundle.get("match_time").toString();
                    }

                    Logger.e("event_type", "" + bundle.get("event_type"));
                    Logger.e("match_id", "" + bundle.get("match_id"));
                    Logger.e("match_time", match_time + " ");


                    // Without an event_type nothing is pushed, even if match_id is present. A
                    // missing id or time becomes an empty string, so the fragments always receive
                    // both keys.
                    if (event_type != null) {
                        if (match_id == null) {
                            match_id = "";
                        }
                        if (match_time == null) {
                            match_time = "";
                        }
                        // Each case checks the fragment in the container, so a notification for
                        // the screen already shown does not stack a second copy of it.
                        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
                        Bundle databundle = new Bundle();
                        // pos is set to 1 here, as in matches().
                        databundle.putInt("pos", 1);
                        databundle.putString("match_id", match_id);
                        databundle.putString("match_time", match_time);

                        // open the screen that matches the notification's event type
                        switch (event_type) {
                            case "1":
                                if (!(frag instanceof MatchesFragment)) {
                                    MatchesFragment matchesFragment = new MatchesFragment();
                                    matchesFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(matchesFragment, true, true, matchesFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;

                            case "2"://team sheet
                                if (!(frag instanceof TeamSheetFragment)) {
                                    TeamSheetFragment teamSheetFragment = new TeamSheetFragment();
                                    teamSheetFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(teamSheetFragment, true, true, teamSheetFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;

                            case "11":
                                if (!(frag instanceof UserPODFragment)) {
                                    UserPODFragment userPODFragment = new UserPODFragment();
                                    userPODFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(userPODFragment, true, true, userPODFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;
                            // Types 3, 14 and 7 share this branch with type 1 and the default, so
                            // only 2, 4, 8 and 11 open other screens. For example, event_type "9"
                            // falls to the default and opens MatchesFragment.
                            case "3":
                            case "14":
                            case "7":
                                if (!(frag instanceof MatchesFragment)) {
                                    MatchesFragment matchesFragment = new MatchesFragment();
                                    matchesFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(matchesFragment, true, true, matchesFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;

                            case "8"://mark attendence
                                if (!(frag instanceof MarkAttendanceFragment)) {
                                    MarkAttendanceFragment markAttendanceFragment = new MarkAttendanceFragment();
                                    markAttendanceFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(markAttendanceFragment, true, true, markAttendanceFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;
                            case "4": //rate performance

                                if (!(frag instanceof RatePerformanceFragment)) {
                                    RatePerformanceFragment ratePerformanceFragment = new RatePerformanceFragment();
                                    ratePerformanceFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(ratePerformanceFragment, true, true, ratePerformanceFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;

                            default:
                                if (!(frag instanceof MatchesFragment)) {
                                    MatchesFragment matchesFragment = new MatchesFragment();
                                    matchesFragment.setArguments(databundle);
                                    Utilities.getInstance().pushFragment(matchesFragment, true, true, matchesFragment.getClass().getName(), DashBoardActivity.this, R.id.container);
                                }
                                break;
                        }
                    }
                }
            }, 600);
        } else {
            // Only this path shows the progress dialog before the request;
            // getUserProfileResponseReady dismisses it.
            Utilities.getInstance().showProgressDialog(this);
            getProfile();
            Logger.e("event_type", "null");
        }
    }


    //this function is used to change the color of status bar
    public void changeStatusBarColor() {
        // setStatusBarColor exists only from API 21, so older versions keep the theme's status
        // bar. System bar backgrounds must be drawn and translucent status cleared for the colour
        // to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.setting_card_background));
        }
    }

    /**
     * Handles back in priority order. An open drawer is closed; VotePODFragment is popped straight
     * away; an empty container needs two presses within two seconds to exit; any other fragment
     * goes to the default back handling.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);

        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (frag != null && frag instanceof VotePODFragment) {
            // Pops the back stack and does not run the default back handling for this press.
            getSupportFragmentManager().popBackStack();
        } else if (frag == null) {
            if (mDoubleBackToExitPressedOnce) {
                super.onBackPressed();
            } else {
                mDoubleBackToExitPressedOnce = true;
                Utilities.getInstance().toast(getResources().getString(R.string.double_back_press), this);

                // For example, presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s show
                // the toast twice because the flag was cleared at 2 s.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mDoubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Each call builds a new presenter and passes this activity twice, which makes it the listener
     * whose getUserProfileResponseReady receives the result. moveToScreen and the snackbar retry
     * call it.
     */
    public void getProfile() {

        GetProfilePresenter getProfilePresenter = new GetProfilePresenter(this, this);
        getProfilePresenter.hitGetProfile();
    }

    /**
     * The drawer is closed first and the action runs 270 ms later in next. For the toggle views
     * this means the drawer is closed and then opened again.
     */
    @Override
    public void onClick(final View view) {
        mDrawer.closeDrawer(GravityCompat.START);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                next(view);
            }
        }, 270);

    }

    /**
     * Maps the clicked view's id to an action. Tutorial, settings and the profile-picture views
     * check the current fragment before pushing; friends, rule book, tournament mode and profile
     * push a new fragment each time; achievements and matches make their own check.
     */
    private void next(View view) {
        switch (view.getId()) {
            case R.id.nav_item_friends: //   friends
                Utilities.getInstance().pushFragment(new FriendsFragment(), true, true, FriendsFragment.class.getName(), DashBoardActivity.this, R.id.container);
                break;
            case R.id.tutorial: //   tutorial
                Fragment tutorialfrag = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(tutorialfrag instanceof TutorialsFragment)) {
                    Bundle bundle = new Bundle();
                    // TutorialsFragment receives FROM_LOCATION set to "dashboard".
                    bundle.putString(Constants.FROM_LOCATION, "dashboard");
                    TutorialsFragment tutorialsFragment = new TutorialsFragment();
                    tutorialsFragment.setArguments(bundle);
                    Utilities.getInstance().pushFragment(tutorialsFragment, true, true, tutorialsFragment.getClass().getName(),
                            DashBoardActivity.this, R.id.container);
                }
                break;
            case R.id.settings: //   settings
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(frag instanceof SettingFragment)) {
                    Utilities.getInstance().pushFragment(new SettingFragment(), true, true, SettingFragment.class.getName(), DashBoardActivity.this, R.id.container);
                }
                break;
            // Rule book and tournament mode both open DetailsFragment with enable set to "true";
            // they differ only in the from argument, "rb" here and "cs" below.
            case R.id.rule_book: //   menu rule book
                DetailsFragment detailsFragment = new DetailsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("from", "rb");
                bundle.putString("enable", "true");
                detailsFragment.setArguments(bundle);
                Utilities.getInstance().pushFragment(detailsFragment, true, true, detailsFragment.getClass().getName(), DashBoardActivity.this,
                        R.id.container);
                break;
            // Clears stored values, starts LauncherActivity and finishes this activity; logOut
            // takes the same steps.
            case R.id.img_logout:
                Utilities.getInstance().clearValues(this);
                Intent intent = new Intent(this, LauncherActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.navi_container:
            case R.id.img_navigation:  //   primary right toggle side bar
                mDrawer.openDrawer(GravityCompat.START);
                break;
            case R.id.txt_nav_item_tournamentmode: //   primary tournament mode
                DetailsFragment tlrDetailsFragment = new DetailsFragment();
                Bundle tlrBundle = new Bundle();
                tlrBundle.putString("from", "cs");
                tlrBundle.putString("enable", "true");
                tlrDetailsFragment.setArguments(tlrBundle);
                Utilities.getInstance().pushFragment(tlrDetailsFragment, true, true, tlrDetailsFragment.getClass().getName(),
                        DashBoardActivity.this, R.id.container);
                break;
            case R.id.txt_nav_item_achievements: //   navigation bar achievements
                achievements(null);
                break;
            case R.id.txt_nav_item_matches: //   navigation bar matches
                matches(null);
                break;
            case R.id.img_profile_image:
            case R.id.dummy_pic:
            case R.id.img_nav_profile_image:
            case R.id.nav_dummy_pic:
                Fragment fra = getSupportFragmentManager().findFragmentById(R.id.container);
                if (!(fra instanceof FullProfilePicFragment)) {
                    Utilities.getInstance().pushFragment(new FullProfilePicFragment(), true, true, FullProfilePicFragment.class.getName(), DashBoardActivity.this, R.id.container);
                }
                break;

            case R.id.profile:
                Utilities.getInstance().pushFragment(new UserProfileFragment(), true, true, UserProfileFragment.class.getName(),
                        this, R.id.container);
                break;
        }
    }

    /**
     * Runs when an ActionDone dialog from createMatch or matches is confirmed. A value of 1 opens
     * FriendsFragment to invite friends. Any other value pops the back stack and opens the system
     * date settings, as the set-time-to-automatic dialog asks.
     */
    @Override
    public void done() {
        if (mCurrentlyClickedButton == 1) {
            Utilities.getInstance().pushFragment(new FriendsFragment(), true, true, FriendsFragment.class.getName(), DashBoardActivity.this, R.id.container);
        } else {
            getSupportFragmentManager().popBackStack();
            startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
        }
    }

    @Override
    public void done(int pos) {

    }

    /**
     * ActionLogout in getUserProfileResponseReady receives this activity as its last argument.
     * Logging out clears stored values, starts LauncherActivity and finishes this activity.
     */
    @Override
    public void logOut() {
        Utilities.getInstance().clearValues(this);
        Intent intent = new Intent(this, LauncherActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Status 1 caches and shows the profile. Statuses 2 and 101 open the logout dialog, and any
     * other status except 800 shows the server message in an alert. Status 800 or a null response
     * shows a snackbar whose retry sends the request again.
     */
    @Override
    public void getUserProfileResponseReady(ResponseGetProfile responseGetProfile) {
        // Dismissing the dialog first means every branch, failures included, clears the progress
        // dialog shown by moveToScreen or by the retry.
        Utilities.getInstance().dismissDialog();
        if (responseGetProfile != null && responseGetProfile.getStatus() != 800) {
            if (responseGetProfile.getStatus() == 1) {
                // Preferences are written before the views change, so updateNotiCount below,
                // createMatch and setData on the next start read the new values.
                Utilities.getInstance().saveValueToSharedPreference("user_id", responseGetProfile.getData().getId(), this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.PLAYER_NAME, responseGetProfile.getData().getName(), this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.BOWLYING_STYLE, responseGetProfile.getData().bowlingStyle, this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.BATTING_STYLE, responseGetProfile.getData().getBatingStyle(), this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.PROFILE_PIC, responseGetProfile.getData().getProfilePic(), this);
                // Numbers are stored as strings by appending "", so an average rating of 3.5 is
                // saved as "3.5".
                Utilities.getInstance().saveValueToSharedPreference(Constants.AVG_RATING, responseGetProfile.getData().getAvgRating() + "", this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.MATCH_TOTAL, responseGetProfile.getData().getMatchDays() + "", this);
                // LEVEL holds the text that getUserLevel returns for the raw level, not the raw
                // level.
                Utilities.getInstance().saveValueToSharedPreference(Constants.LEVEL, Utilities.getInstance().getUserLevel(responseGetProfile.getData().getLevel()) + "", this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.POD, responseGetProfile.getData().getPlayerOfDay() + "", this);
                Utilities.getInstance().saveValueToSharedPreference(Constants.NOTI_COUNT, responseGetProfile.getData().getPendingmatchcount(), this);
                // Must follow the NOTI_COUNT write, because updateNotiCount reads the badge count
                // back from preferences.
                updateNotiCount();

                // FRIENDS_TOTAL keeps only whether any friends exist: a count of 0 stores false,
                // and 4 stores true. createMatch reads it to choose between the invite dialog and
                // CreateMatchFragmentOne.
                if (responseGetProfile.getData().getFriendsCount() > 0) {
                    Utilities.getInstance().saveValueToSharedPreference(Constants.FRIENDS_TOTAL, true, this);
                } else {
                    Utilities.getInstance().saveValueToSharedPreference(Constants.FRIENDS_TOTAL, false, this);
                }

                // Unlike setData, this sets the header name exactly as the server sent it, without
                // WordUtils.capitalize.
                mTxtPlayerName.setText(responseGetProfile.getData().getName());
                String batnbolstyle = responseGetProfile.getData().getBatingStyle() + ", " + responseGetProfile.getData().getBowlingStyle();
                mTxtStyle.setText(batnbolstyle);
                mRating.addRating(responseGetProfile.getData().getAvgRating());

                mTxtNavPlayerName.setText(responseGetProfile.getData().getName());
                mTxtNavStyle.setText(batnbolstyle);
                mNavRating.addRating(responseGetProfile.getData().getAvgRating());
                mTxtTotalFriends.setText(String.valueOf(responseGetProfile.getData().getFriendsCount()));
                mTxtNavTotalFriends.setText(String.valueOf(responseGetProfile.getData().getFriendsCount()));

                String imagepath = responseGetProfile.getData().getProfilePic();
                // Same placeholder rule as setData: a non-empty path loads the picture into both
                // views, and an empty one shows both placeholders.
                if (imagepath.length() > 0) {
                    mImgProfilepic.setBackgroundResource(0);
                    mImgNavProfilepic.setBackgroundResource(0);
                    mDummyPic.setVisibility(View.GONE);
                    mImgNavDummyPic.setVisibility(View.GONE);
                    Utilities.getInstance().loadImage(this, mImgProfilepic, imagepath);
                    Utilities.getInstance().loadImage(this, mImgNavProfilepic, imagepath);
                } else {
                    mDummyPic.setVisibility(View.VISIBLE);
                    mImgNavDummyPic.setVisibility(View.VISIBLE);
                }
                Utilities.getInstance().dismissDialog();
            } else if (responseGetProfile.getStatus() == 2) {
                ShowDialogUtils.getInstance().ActionLogout(this, getResources().getString(R.string.alert), responseGetProfile.getMessage(), this);
            } else if (responseGetProfile.getStatus() == 101) {
                ShowDialogUtils.getInstance().ActionLogout(this, getResources().getString(R.string.alert), responseGetProfile.getMessage(), this);
            } else {
                ShowDialogUtils.getInstance().showAlertDialog(this, getResources().getString(R.string.alert), responseGetProfile.getMessage());
            }
        } else {
            // Retry shows the progress dialog again and re-requests the profile, so the dialog is
            // dismissed by the next response. A null response (an HTTP error) carries no message.
            String message = responseGetProfile != null ? responseGetProfile.getMessage() : getResources().getString(R.string.server_down);
            Utilities.getInstance().showSnackBar(message, mDrawer, new SnackBarEvent() {
                @Override
                public void retry() {
                    Utilities.getInstance().showProgressDialog(DashBoardActivity.this);
                    getProfile();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utilities.getInstance().resetDialog();
    }

    /**
     * Its (View) signature matches a layout onClick handler. It closes the drawer and starts a
     * plain-text ACTION_SEND intent holding the share message, without the delay that onClick
     * adds.
     */
    public void share(View view) {
        mDrawer.closeDrawer(GravityCompat.START);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_download));
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    /**
     * Undoes updateProfilePic on both views: it clears the bitmaps, restores the dotted-circle
     * backgrounds and placeholders, and empties the cached path so setData also shows placeholders
     * on the next start.
     */
    public void reMoveProfilePic() {
        mImgProfilepic.setImageBitmap(null);
        mImgNavProfilepic.setImageBitmap(null);
        mImgProfilepic.setBackgroundResource(R.drawable.drawable_dotted_circle);
        mImgNavProfilepic.setBackgroundResource(R.drawable.drawable_dotted_circle);
        mDummyPic.setVisibility(View.VISIBLE);
        mImgNavDummyPic.setVisibility(View.VISIBLE);
        Utilities.getInstance().saveValueToSharedPreference(Constants.PROFILE_PIC, "", this);
    }

    /**
     * Does not write PROFILE_PIC, so the cached path changes only when the next profile response
     * arrives.
     */
    public void updateProfilePic(String path) {
        mImgProfilepic.setBackgroundResource(0);
        mImgNavProfilepic.setBackgroundResource(0);
        mDummyPic.setVisibility(View.GONE);
        mImgNavDummyPic.setVisibility(View.GONE);
        Utilities.getInstance().loadImage(this, mImgProfilepic, path);
        Utilities.getInstance().loadImage(this, mImgNavProfilepic, path);
    }

    /**
     * Pushes UserProfileFragment without checking the current fragment, just as the profile case
     * in next does.
     */
    public void editProfile(View view) {
        Utilities.getInstance().pushFragment(new UserProfileFragment(), true, true, UserProfileFragment.class.getName(),
                this, R.id.container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity with the Utilities singleton on each resume, then unlocks the
        // drawer and refreshes the badge from cached preferences.
        Utilities.getInstance().setDashRef(this);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        updateNotiCount();
    }


    public void createMatch(View view) {
        // FRIENDS_TOTAL defaults to false, so the invite-friends dialog is shown until a profile
        // response has cached a friend count above zero.
        if (!Utilities.getInstance().getValueFromSharedPreference(Constants.FRIENDS_TOTAL, false, this)) {
            mCurrentlyClickedButton = 1;
            ShowDialogUtils.getInstance().ActionDone(this, getResources().getString(R.string.alert), getResources().getString(R.string.no_friends_msg), getResources().getString(R.string.invite_friends), this);
        } else {
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
            if (!(frag instanceof CreateMatchFragmentOne)) {

                Utilities.getInstance().pushFragment(new CreateMatchFragmentOne(), true, true, CreateMatchFragmentOne.class.getName(), this, R.id.container);
            }
        }
    }

    public void achievements(View view) {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(frag instanceof AchievementsFragment)) {
            AchievementsFragment achievementsFragment = new AchievementsFragment();
            Utilities.getInstance().pushFragment(achievementsFragment, true, true, achievementsFragment.getClass().getName(), this, R.id.container);
        }
    }

    public void matches(View view) {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(frag instanceof MatchesFragment)) {

            // When MatchesFragment is not already shown, the device must use automatic time. If it
            // does not, a dialog appears, and its OK leads through done to the date settings.
            if (!Utilities.getInstance().isTimeAutomatic(this)) {
                mCurrentlyClickedButton = 2;
                ShowDialogUtils.getInstance().ActionDone(this, getResources().getString(R.string.alert),
                        getResources().getString(R.string.set_time_to_automatic),
                        getResources().getString(R.string.ok), this);
            } else {
                Bundle databundle = new Bundle();
                // Same pos value of 1 that moveToScreen passes, here with no match_id or
                // match_time.
                databundle.putInt("pos", 1);
                MatchesFragment matchesFragment = new MatchesFragment();
                matchesFragment.setArguments(databundle);
                Utilities.getInstance().pushFragment(matchesFragment, true, true, matchesFragment.getClass().getName(), this, R.id.container);
            }
        }
    }

    public void setup() {
        // Ad setup waits 1000 ms on the main-thread handler, so it runs after onCreate has
        // returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initializeAdd();
            }
        }, 1000);
    }

    //this function will initialize the interstitial advertisement using google adds
    private void initializeAdd() {

        // Builds the interstitial with the ad unit id from resources and starts loading it at
        // once; nothing in this class shows it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Marks the emulator and one fixed device as test devices, so those receive test ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("C08814DA08415DC30AACF0FE1DE40FBF").build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                Logger.e("addloaded", "loaded");
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClosed() {

                // When the ad closes, a TeamSheetFragment or UserPODFragment in the container is
                // told through advertisementSeen; other fragments are not told.
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.container);
                if (frag != null && frag instanceof TeamSheetFragment) {
                    ((TeamSheetFragment) frag).advertisementSeen();
                }

                if (frag != null && frag instanceof UserPODFragment) {
                    ((UserPODFragment) frag).advertisementSeen();
                }
            }

            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                Logger.e("adderror", errorCode + "");
            }

            public void onAdOpened() {
                Logger.e("addopened", "opened");
                // Code to be executed when the ad is displayed.
            }

            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

        });
    }

    /**
     * Sets both rating bars and leaves the cached AVG_RATING as it is.
     */
    public void updateRating(float rating) {
        mRating.addRating(rating);
        mNavRating.addRating(rating);
    }

    public void updateNotiCount() {
        // For example, a cached count of 3 shows "3" on both badges; a count of 0 or no cached
        // value hides both.
        int count = Utilities.getInstance().getValueFromSharedPreference(Constants.NOTI_COUNT, 0, this);
        if (count > 0) {
            mTxtMatchBatches.setVisibility(View.VISIBLE);
            mTxtNavMatchBatches.setVisibility(View.VISIBLE);
            mTxtNavMatchBatches.setText(String.valueOf(count));
            mTxtMatchBatches.setText(String.valueOf(count));
        } else {
            mTxtMatchBatches.setVisibility(View.GONE);
            mTxtNavMatchBatches.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the token only when one exists and either UPDATE_TOKEN is still false or the token
     * differs from OLD_TOKEN after trimming. For example, stored "abc" and current "abc " compare
     * equal, so with UPDATE_TOKEN true nothing is sent.
     */
    private void updateFcmDeviceToken() {
        String devicetoken = FirebaseInstanceId.getInstance().getToken();
        Logger.e("device token", "" + devicetoken);
        if ((devicetoken != null && !Utilities.getInstance().getValueFromSharedPreference(Constants.UPDATE_TOKEN, false, this)) || (devicetoken != null && Utilities.getInstance().getValueFromSharedPreference(Constants.OLD_TOKEN, "", this).trim().compareTo(devicetoken.trim()) != 0)) {

            UpdateDeviceTokenRequest updateDeviceTokenRequest = new UpdateDeviceTokenRequest();
            updateDeviceTokenRequest.setDevice_token(devicetoken);
            UpdateDeviceTokenPresenter updateDeviceTokenPresenter = new UpdateDeviceTokenPresenter(this, this);
            updateDeviceTokenPresenter.hitUpdateDevieToken(updateDeviceTokenRequest);
        }
    }

    /**
     * The response is ignored, so neither UPDATE_TOKEN nor OLD_TOKEN is written here.
     */
    @Override
    public void updateDeviceTokenResponseReady(UpdateDeviceTokenResponse updateDeviceTokenResponse) {

    }

    /**
     * Click handler for the friends label and its container; each gets its own instance. Ids other
     * than these two do nothing.
     */
    private class HomeEventsListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_friends_container:
                case R.id.txtview_friends:
                    Utilities.getInstance().pushFragment(new FriendsFragment(), true, true, FriendsFragment.class.getName(), DashBoardActivity.this, R.id.container);
                    break;
            }
        }
    }
}
