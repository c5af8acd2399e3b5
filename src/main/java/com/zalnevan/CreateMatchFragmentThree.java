/*
 * Third step of match creation: it lists the chosen players in a two-column grid with a search
 * filter, shows the date, time and venue held in the VariableUtilsCreateMatch singleton, and
 * submits the match. Pressing create runs isVerified, then turns that shared state into a
 * CreateMatchRequest and sends it through CreateMatchPresenter. The result comes back in
 * createMatchResponseReady, which opens a dialog with this fragment as its listener. Confirming
 * that dialog calls done(), which acts on mMoveToSettings as set beforehand. The create button
 * stays disabled while a request is in flight and is re-enabled on every path except success.
 */
package com.zalnevan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.activity.DashBoardActivity;
import com.adapter.SelectFriendsAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentCreateMatchThreeBinding;
import com.interfaces.ActionPerformed;
import com.interfaces.FieldsValidation;
import com.model.FriendsRequestResponse.FriendData;
import com.model.createMatchRequestResponse.Captain;
import com.model.createMatchRequestResponse.CreateMatchRequest;
import com.model.createMatchRequestResponse.CreateMatchResponse;
import com.renrofen.CreateMatchPresenter;
import com.renletro.ShowDialogUtils;
import com.renletro.VariableUtilsCreateMatch;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Acts as its own validator, presenter listener and dialog listener, so all three callbacks share
 * the fields below.
 */
public class CreateMatchFragmentThree extends BaseFragment implements FieldsValidation, CreateMatchPresenter.CreateMatchPresenterListener, ActionPerformed {
    FragmentCreateMatchThreeBinding createMatchThirdBinding;
    private View mView;
    private GridLayoutManager mLayoutManager;
    /**
     * The full player list: the adapter gets this same list at construction, and it is handed back
     * whole when the search box is cleared.
     */
    private List<FriendData> mFriendInfoList;
    private SelectFriendsAdapter mAdapter;
    /**
     * Passed to the adapter as its fourth constructor argument.
     */
    private final int mSELECTION_TYPE = 2;
    // 1: open date settings on dialog confirm, 2: match created
    private int  mMoveToSettings = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is created before init, setListener and setData, because all three reach
        // views through it.
        createMatchThirdBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_match_three, container, false);

        View view = createMatchThirdBinding.getRoot();
        // The layout's click bindings call the methods of this inner-class instance.
        createMatchThirdBinding.setButtonclickevent(new ButtonClickEvent());
        init();
        setListener();
        setData();
        mView = view;
        return view;
    }

    private void init() {
        mFriendInfoList = new ArrayList<>();
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        createMatchThirdBinding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets this fragment as its ActionPerformed listener.
        mAdapter = new SelectFriendsAdapter(getActivity(), mFriendInfoList, this, mSELECTION_TYPE);
        createMatchThirdBinding.recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        createMatchThirdBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy hides the create button and a negative dy shows it again. A dy of
                // zero leaves it as it is.
                if (dy > 0)
                    hideFab(createMatchThirdBinding.buttonCreateMatch);
                else if (dy < 0)
                    showFab(createMatchThirdBinding.buttonCreateMatch);

            }
        });
        createMatchThirdBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text equal to "Create Match" is ignored, so neither filtering nor a reset
                // happens for that value.
                if (charSequence.toString().compareTo("Create Match") != 0) {
                    if (charSequence.length() > 0) {

                        mAdapter.filterList(charSequence.toString());

                    } else {
                        // Empty text restores the full list and updates the empty-list message.
                        // This also runs when searchAction clears the box.
                        mAdapter.setList(mFriendInfoList);
                        mAdapter.notifyDataSetChanged();
                        hideShow(mFriendInfoList.size());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setData() {
        // With no arguments the grid stays empty, but the match details below are still filled in.
        if (getArguments() != null) {
            ArrayList<FriendData> playersList = getArguments().getParcelableArrayList("players");
            // Each player from the "players" argument is copied in order, so the current user
            // built next ends up last.
            for (FriendData player: playersList){
                mFriendInfoList.add(player);
            }

            // the current user is added to the list as well
            FriendData friendData = new FriendData();
            friendData.setName(Utilities.getInstance().getValueFromSharedPreference(Constants.PLAYER_NAME, "", getActivity()));
            friendData.setBatingStyle(Utilities.getInstance().getValueFromSharedPreference(Constants.BATTING_STYLE, "", getActivity()));
            // The stored rating is parsed as a float; a missing preference counts as no rating.
            float ratingFloat=Float.parseFloat(Utilities.getInstance().getValueFromSharedPreference(Constants.AVG_RATING, "0",getActivity()));
            friendData.setAvgRating(ratingFloat);
            friendData.setBowlingStyle(Utilities.getInstance().getValueFromSharedPreference(Constants.BOWLYING_STYLE, "", getActivity()));
            friendData.setId(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity()));
            friendData.setPhone(Utilities.getInstance().getValueFromSharedPreference("phone_number", "", getActivity()));
            friendData.setProfilePic(Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", getActivity()));
            mFriendInfoList.add(friendData);
            mAdapter.notifyDataSetChanged();
        }
        // Shows a month abbreviation with a two-digit day, then a 12-hour time with an AM/PM
        // marker.
        SimpleDateFormat formater = new SimpleDateFormat("MMM dd");
        createMatchThirdBinding.textDayDate.setText(formater.format(VariableUtilsCreateMatch.getInstance().dateofmatch));
        SimpleDateFormat formater1 = new SimpleDateFormat("hh:mm a");
        createMatchThirdBinding.textMatchTime.setText(formater1.format(VariableUtilsCreateMatch.getInstance().utcstarttime));
        // Empty additional info hides its text view. Otherwise the text is shown with each word
        // capitalised.
        if (VariableUtilsCreateMatch.getInstance().additionalINfo.length() == 0) {

            createMatchThirdBinding.textMatchLocAdditionalInfo.setVisibility(View.GONE);
        } else {
            createMatchThirdBinding.textMatchLocAdditionalInfo.setText(WordUtils.capitalize(VariableUtilsCreateMatch.getInstance().additionalINfo));
        }
        createMatchThirdBinding.textMatchLocation.setText(WordUtils.capitalize(VariableUtilsCreateMatch.getInstance().venue));
        // Lets long additional-info text scroll inside its view.
        createMatchThirdBinding.textMatchLocAdditionalInfo.setMovementMethod(new ScrollingMovementMethod());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean isVerified() {
        boolean verified = true;
        if(!Utilities.getInstance().isTimeAutomatic(getActivity())){
            mMoveToSettings = 1;
            ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.set_time_to_automatic), "OK", this);
            verified = false;
        }else if(!mAdapter.selectedCaptains()){
            verified = false;
        }else if(VariableUtilsCreateMatch.getInstance().utcstarttime.getTime()- System.currentTimeMillis()<(15*60*1000)) {
            // match must start at least 15 minutes from now
            showAlert(getResources().getString(R.string.min_match_start_time));
            verified = false;
        }
        return verified;

    }

    @Override
    public void createMatchResponseReady(CreateMatchResponse createMatchResponse) {
        dismissProgress(getActivity());
        if(createMatchResponse != null) {
            if(createMatchResponse.getStatus() == 1) {
                mMoveToSettings = 2;
                ShowDialogUtils.getInstance().ActionDone(getActivity(), "Success", createMatchResponse.getMessage(), "OK", this);
                // The interstitial is requested right after the success dialog is opened.
                showInterstitial();
            } else if(createMatchResponse.getStatus() == 2) {
                showAlert(createMatchResponse.getMessage());
                enableButton();
            } else {
                enableButton();
                showAlert(createMatchResponse.getMessage());
            }
        }else{
            enableButton();
        }
    }

    @Override
    public void done() {
        // Any value other than 1 takes the success path. After a success response the value is 2.
        if(mMoveToSettings == 1){
            Intent i = new Intent(Settings.ACTION_DATE_SETTINGS);
            startActivityForResult(i, 0);
        }else {
            // The dashboard is refreshed before navigating, so its setup and profile reflect the
            // new match.
            DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
            if (dashBoardActivity != null) {
                dashBoardActivity.setup();
                dashBoardActivity.getProfile();
            }

            if (getActivity() != null) {
                // Three entries are popped, the same count as cancelButtonPerform, before the
                // matches screen is pushed with "pos" set to 1.
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().popBackStack();
                getActivity().getSupportFragmentManager().popBackStack();
                Bundle databundle = new Bundle();
                databundle.putInt("pos", 1);
                MatchesFragment matchesFragment = new MatchesFragment();
                matchesFragment.setArguments(databundle);

                Utilities.getInstance().pushFragment(matchesFragment, true, true, matchesFragment.getClass().getName(), getActivity(), R.id.container);
            }
        }
    }

    @Override
    public void done(int pos) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroy and onDetach re-enable navigation swipe, so it is restored whichever of
        // them runs.
        enableNavigationSwipe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        enableNavigationSwipe();
    }

    /**
     * Called from searchAction after the box is enabled and cleared.
     */
    public void showKeyboard() {
        createMatchThirdBinding.editTextSearchBox.requestFocus();
        // The 200 ms delay lets the focus request settle before the keyboard is shown;
        // the box's own context is used, as getActivity() is null once the screen has gone.
        createMatchThirdBinding.editTextSearchBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        createMatchThirdBinding.editTextSearchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(createMatchThirdBinding.editTextSearchBox, 0);

            }
        }, 200);


    }

    public class ButtonClickEvent {
        public void nextButtonPerform() {
            // The button is disabled before validation, so a second tap cannot start another
            // submission while this one runs.
            disableButton();
            if (isVerified()) {
                disableButton();
                showProgress(getActivity());


                // captains are sent separately, not as team players
                for (Captain captain : VariableUtilsCreateMatch.getInstance().captains) {
                    VariableUtilsCreateMatch.getInstance().players.remove(captain.getCaptainId());
                }
                String Userid = Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity());
                boolean iscontains = false;
                // The current user counts as a team player unless their id matches one of the
                // captains. For example, with captains "a" and "b" and user "c", "c" is added to
                // players.
                for (Captain captain : VariableUtilsCreateMatch.getInstance().captains) {
                    if (Userid.compareTo(captain.getCaptainId()) == 0) {
                        iscontains = true;
                        break;
                    }
                }

                if (!iscontains) {
                    VariableUtilsCreateMatch.getInstance().players.add(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity()));
                }

                // The device's default time zone id is sent alongside the start and end times.
                TimeZone tz = TimeZone.getDefault();
                CreateMatchRequest createMatchRequest = new CreateMatchRequest();
                createMatchRequest.setTimeZone(tz.getID());
                createMatchRequest.setStartTime(VariableUtilsCreateMatch.getInstance().startTime);
                createMatchRequest.setEndTime(VariableUtilsCreateMatch.getInstance().endTime);
                createMatchRequest.setVenue(VariableUtilsCreateMatch.getInstance().venue);
                createMatchRequest.setAdditionalInfo(VariableUtilsCreateMatch.getInstance().additionalINfo);
                createMatchRequest.setTeamPlayers(VariableUtilsCreateMatch.getInstance().players);
                createMatchRequest.setCaptains(VariableUtilsCreateMatch.getInstance().captains);
                // The presenter reports back through createMatchResponseReady on this fragment.
                CreateMatchPresenter createMatchPresenter = new CreateMatchPresenter(getActivity(), CreateMatchFragmentThree.this);
                createMatchPresenter.hitCreateMatch(createMatchRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));

            } else {
                // A failed check only re-enables the button. Any alert or dialog has already been
                // shown by isVerified.
                enableButton();
            }
        }

        public void cancelButtonPerform() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            // Pops three back-stack entries with no request sent. The keyboard is hidden first.
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void searchAction() {
            // Clearing the text fires onTextChanged with empty text, which restores the full list
            // before the keyboard is shown.
            createMatchThirdBinding.editTextSearchBox.setEnabled(true);
            createMatchThirdBinding.editTextSearchBox.setText("");
            createMatchThirdBinding.editTextSearchBox.setHint("Search Friends");
            showKeyboard();
        }
    }

    public void hideShow(int size) {
        // A size of 0 shows the no-friends message, and any positive size hides it.
        if (size > 0) {
            createMatchThirdBinding.textNoFriends.setVisibility(View.GONE);
        } else {
            createMatchThirdBinding.textNoFriends.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both clickable and enabled are switched, so taps are blocked and the view also shows itself
     * as disabled.
     */
    private void disableButton(){
        createMatchThirdBinding.buttonCreateMatch.setClickable(false);
        createMatchThirdBinding.buttonCreateMatch.setEnabled(false);
    }

    private void enableButton(){
        createMatchThirdBinding.buttonCreateMatch.setClickable(true);
        createMatchThirdBinding.buttonCreateMatch.setEnabled(true);
    }
}
