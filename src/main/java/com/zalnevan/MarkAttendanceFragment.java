/*
 * Lets a team captain mark which players attended a match, or skip marking it, and records locally
 * that this was done. Once the enter animation ends, a locally saved flag is checked. If the flag
 * is clear, the server's attendance window is checked, then the team sheet is loaded, and the
 * captain's players fill a two-column selectable grid that the search box filters. Submit sends
 * the selected player ids and skip sends only the match id. A successful answer to either stores
 * the flag under the match id plus "attendance" and asks the matches screen to refresh. Every
 * request reads the match id from the fragment arguments under "match_id".
 */
package com.zalnevan;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.adapter.SelectFriendsAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentMarkAttendanceBinding;
import com.interfaces.ActionPerformed;
import com.model.FriendsRequestResponse.FriendData;
import com.model.checkwindowrequestresponse.CheckWindowRequest;
import com.model.checkwindowrequestresponse.CheckWindowResponse;
import com.model.extra.CarryData;
import com.model.matchAttendanceRequestResponse.MatchAttendanceRequest;
import com.model.matchAttendanceRequestResponse.MatchAttendanceResponse;
import com.model.skipAttendanceResponse.SkipAttendanceRequest;
import com.model.skipAttendanceResponse.SkipAttendanceResponse;
import com.model.teamSheetRequestResponse.Player;
import com.model.teamSheetRequestResponse.TeamSheetRequest;
import com.model.teamSheetRequestResponse.TeamSheetResponse;
import com.renrofen.CheckWindowPresenter;
import com.renrofen.MatchAttendancePresenter;
import com.renrofen.SkipAttendancePresenter;
import com.renrofen.TeamSheetPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback for four presenters. It is also the ActionPerformed listener handed to
 * each ShowDialogUtils dialog here, whose done() pops this screen off the back stack.
 */
public class MarkAttendanceFragment extends BaseFragment implements MatchAttendancePresenter.MatchAttendancePresenterListener, CheckWindowPresenter.CheckWindowPresenterListener, TeamSheetPresenter.TeamSheetPresenterListener, SkipAttendancePresenter.SkipAttendancePresenterListener, ActionPerformed {
    private FragmentMarkAttendanceBinding markAttendanceBinding;
    private SelectFriendsAdapter mAdapter;
    /**
     * The same list instance is given to the adapter in init and again through setList when the
     * search is cleared, and teamSheetResponseReady appends to it.
     */
    private List<FriendData> mPlayersList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Kept so backAction can hide the keyboard through the root view.
     */
    private View mView;
    /**
     * Passed as the last constructor argument of SelectFriendsAdapter in init.
     */
    private final int SELECTION_TYPE = 4;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        markAttendanceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mark_attendance, container, false);
        View view = markAttendanceBinding.getRoot();
        // Holds the handlers that the layout binds to; they reach this fragment's adapter and
        // arguments through the inner class.
        markAttendanceBinding.setButtonClickEvent(new ButtonClickEvent());

        // init must run before setListener, because the search watcher calls mAdapter, which init
        // creates.
        init();
        setListener();
        setData();
        mView = view;
        return view;
    }

    private void init() {
        mPlayersList = new ArrayList<>();
        // A span count of 2 lays the players out in two columns.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        markAttendanceBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SelectFriendsAdapter(getActivity(), mPlayersList, this, SELECTION_TYPE);
        markAttendanceBinding.recyclerView.setAdapter(mAdapter);
        markAttendanceBinding.textMatchLocation.setMovementMethod(new ScrollingMovementMethod());

        /*check if the attendance of this match id is already marked or not*/
        boolean value = Utilities.getInstance().getValueFromSharedPreference(getArguments().getString("match_id") + "attendance", false, getActivity());
        // When this match id already carries the saved attendance flag, the done and skip buttons
        // are disabled so neither request can be sent again. For match "42" the key read is
        // "42attendance".
        if (value == true) {
            disableBtn(markAttendanceBinding.buttonDone);
            disableBtn(markAttendanceBinding.buttonSkip);
        }
    }

    private void setListener() {
        markAttendanceBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy hides the controls container and a negative dy shows it again. A
                // zero dy leaves it as it is.
                if (dy > 0) {
                    hideFab(markAttendanceBinding.controlsCotainer);
                } else if (dy < 0) {
                    showFab(markAttendanceBinding.controlsCotainer);
                }
            }
        });
        // search
        markAttendanceBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text filters through the adapter. Clearing the box puts the full
                // mPlayersList back, redraws, and updates the empty label; only this branch calls
                // hideShow.
                if (charSequence.length() > 0) {
                    mAdapter.filterList(charSequence.toString());
                } else {
                    mAdapter.setList(mPlayersList);
                    mAdapter.notifyDataSetChanged();
                    hideShow(mPlayersList.size());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setData() {
        // Fills the header from the CarryData passed in the arguments, when there is one.
        // teamSheetResponseReady may later overwrite these views with the server's match details.
        if (getArguments() != null && getArguments().get(Constants.DATA) != null) {
            CarryData data = (CarryData) getArguments().get(Constants.DATA);
            markAttendanceBinding.textInvitedBy.setText(data.mInvitedBy);
            markAttendanceBinding.txtCaptains.setText(data.mCaptains);
            markAttendanceBinding.textMatchLocation.setText(data.mLocation);
            // getDateTime returns an array whose element 0 is shown as the day and date and
            // element 1 as the time.
            String[] mData = Utilities.getInstance().getDateTime(data.mStartTime);
            markAttendanceBinding.textDayDate.setText(mData[0]);
            markAttendanceBinding.textMatchTime.setText(mData[1]);
        }
    }

    private void getPlayers() {
        // Runs only after checkWIndowResponseReady sees status 1. The answer arrives in
        // teamSheetResponseReady, which dismisses the progress.
        if (getArguments() != null) {
            showProgress(getActivity());
            TeamSheetRequest teamSheetRequest = new TeamSheetRequest();
            teamSheetRequest.setMatchId(getArguments().getString("match_id"));
            showProgress(getActivity());
            TeamSheetPresenter teamSheetPresenter = new TeamSheetPresenter(getActivity(), this);
            // The team sheet call sends the stored "token" preference along with the request.
            teamSheetPresenter.hitTeamSheet(teamSheetRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
        }
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        // Both the entering and the leaving animation are loaded, but only the entering one gets a
        // listener.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }

        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This check runs when the enter animation ends, not in onCreateView. The window
                // request therefore starts only after the slide-in has finished, and nothing is
                // loaded until then.
                boolean value = Utilities.getInstance().getValueFromSharedPreference(getArguments().getString("match_id") + "attendance", false, getActivity());
                // A clear flag starts the window check. A set flag only shows the already-marked
                // dialog, whose OK leads to done().
                if (value == false) {
                    checkMarkAttendanceWindow();
                } else {
                    ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.attendance_marked_already), "OK", MarkAttendanceFragment.this);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }


    /**
     * An empty list, whether full or filtered, shows the no-friends text; one or more entries hide
     * it.
     */
    public void hideShow(int size) {
        if (size > 0) {
            markAttendanceBinding.textNoFriends.setVisibility(View.GONE);
        } else {
            markAttendanceBinding.textNoFriends.setVisibility(View.VISIBLE);
        }
    }


    public void showKeyboard() {
        markAttendanceBinding.editTextSearchBox.requestFocus();

        // Asks for the soft keyboard 200 ms after requesting focus, giving the focus request time
        // to take effect.
        markAttendanceBinding.editTextSearchBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        markAttendanceBinding.editTextSearchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(markAttendanceBinding.editTextSearchBox, 0);
            }
        }, 200);
    }


    @Override
    public void teamSheetResponseReady(TeamSheetResponse teamSheetResponse) {
        // A screen already gone (left, or recreated by a turn) only ends its progress.
        if (!isAdded()) {
            dismissProgress(getActivity());
            return;
        }
        // A null response means no answer came back and is reported as server down. A status other
        // than 1 shows the server's own message.
        if (teamSheetResponse != null) {
            if (teamSheetResponse.getStatus() == 1) {
                String user_id = Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity());

                // The captain ids are compared with the stored user_id, and team A is tried first.
                // Only the team this user captains is loaded, so a captain of neither team gets
                // the not-captain dialog and an empty grid.
                if (teamSheetResponse.getData().getTeamA().getCaptain() != null && user_id.compareTo(teamSheetResponse.getData().getTeamA().getCaptain().getId()) == 0) {
                    if (teamSheetResponse.getData().getTeamA().getPlayers().size() > 0) {
                        for (Player player : teamSheetResponse.getData().getTeamA().getPlayers()) {
                            FriendData friendData = new FriendData();
                            friendData.setId(player.getId());
                            friendData.setName(player.getName());
                            friendData.setPhone(player.getPhone());
                            friendData.setProfilePic(player.getProfilePic());
                            // Every player starts unselected, so nothing is marked until the
                            // captain taps.
                            friendData.setSelected(false);

                            friendData.setAvgRating(player.getAvgRating());
                            friendData.setMatchDays(player.getMatchDays());
                            friendData.setPlayerOfDay(player.getPlayerOfDay());
                            friendData.setPoints(player.getPoints());
                            friendData.setAvgRating(player.getAvgRating());
                            friendData.setBatingStyle(player.getBatingStyle());
                            friendData.setBowlingStyle(player.getBowlingStyle());

                            mPlayersList.add(friendData);
                        }
                        // An empty team shows the nothing dialog rather than an empty grid.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.nothing), "OK", MarkAttendanceFragment.this);
                    }
                } else if (teamSheetResponse.getData().getTeamB().getCaptain() != null && user_id.compareTo(teamSheetResponse.getData().getTeamB().getCaptain().getId()) == 0) {
                    if (teamSheetResponse.getData().getTeamB().getPlayers().size() > 0) {
                        for (Player player : teamSheetResponse.getData().getTeamB().getPlayers()) {
                            FriendData friendData = new FriendData();
                            friendData.setId(player.getId());
                            friendData.setPhone(player.getPhone());
                            friendData.setName(player.getName());
                            friendData.setProfilePic(player.getProfilePic());
                            friendData.setSelected(false);

                            friendData.setAvgRating(player.getAvgRating());
                            friendData.setMatchDays(player.getMatchDays());
                            friendData.setPlayerOfDay(player.getPlayerOfDay());
                            friendData.setPoints(player.getPoints());
                            friendData.setAvgRating(player.getAvgRating());
                            friendData.setBatingStyle(player.getBatingStyle());
                            friendData.setBowlingStyle(player.getBowlingStyle());

                            mPlayersList.add(friendData);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.nothing), "OK", MarkAttendanceFragment.this);
                    }
                } else {
                    ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.not_captain), "OK", MarkAttendanceFragment.this);
                }

                // The match details replace the header set from CarryData in setData, with the
                // date and time of the start as setData showed them.
                if (teamSheetResponse.getMatchDetails() != null) {

                    String invitedby = "Invited by " + teamSheetResponse.getMatchDetails().getOwnerId().getName();
                    markAttendanceBinding.textInvitedBy.setText(invitedby);

                    // The captains line is replaced only when the match details hold two captains;
                    // otherwise the one from CarryData stays.
                    if (teamSheetResponse.getMatchDetails().getCaptains().size() > 1) {
                        String captains = teamSheetResponse.getMatchDetails().getCaptains().get(0).getName() + " vs " + teamSheetResponse.getMatchDetails().getCaptains().get(1).getName();
                        markAttendanceBinding.txtCaptains.setText(captains);
                    }

                    // The location is the venue joined to the additional info with a comma, for
                    // example "Ground, Gate 2".
                    markAttendanceBinding.textMatchLocation.setText(teamSheetResponse.getMatchDetails().getVenue() + ", " + teamSheetResponse.getMatchDetails().getAdditionalInfo());

                    String[] mData = Utilities.getInstance().getDateTime(teamSheetResponse.getMatchDetails().getStartTime());
                    markAttendanceBinding.textDayDate.setText(mData[0]);
                    markAttendanceBinding.textMatchTime.setText(mData[1]);

                    // attendance can be marked until three hours after the match ends
                    long endtime = Utilities.getInstance().getDate(teamSheetResponse.getMatchDetails().getEndTime()).getTime();
                    long currenttime = System.currentTimeMillis();
                    // Three hours is 10,800,000 ms. If the match ends at 18:00 and it is now
                    // 20:30, the result is 30 minutes (1,800,000 ms), so the link is still open
                    // unless the status check applies.
                    long timerafterfinishmatch = endtime + (3 * 60 * 60 * 1000) - currenttime;
                    int status = teamSheetResponse.getMatchDetails().getStatus();
                    // A match status of 1 or 2 also shows the expired dialog, however much time is
                    // left.
                    if (timerafterfinishmatch <= 0 || status == 1 || status == 2) {
                        ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.mark_attendance_link_expired), "OK", MarkAttendanceFragment.this);
                    }
                }


            } else {
                showAlert(teamSheetResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }

        // Every path that reaches this point ends the progress started in getPlayers.
        dismissProgress(getActivity());
    }

    /**
     * Left empty; only the no-argument done() acts in this fragment.
     */
    @Override
    public void done(int pos) {

    }


    @Override
    public void done() {
        // go back to the previous screen
        getActivity().getSupportFragmentManager().popBackStack();
    }


    @Override
    public void matchAttendanceResponseReady(MatchAttendanceResponse matchAttendanceResponse) {
        dismissProgress(getActivity());
        // a screen already gone (recreated by a turn, say) has nothing to show the answer on
        if (!isAdded()) return;
        if (matchAttendanceResponse != null) {
            // Status 1 and status 2 both save the flag and refresh the matches list. They differ
            // only in the dialog title: success for 1, alert for 2.
            if (matchAttendanceResponse.getStatus() == 1) {
                Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "attendance", true, getActivity());
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.success), matchAttendanceResponse.getMessage(), "OK", MarkAttendanceFragment.this);
                // The matches screen is refreshed only when Utilities still holds a reference to
                // it.
                if (Utilities.getInstance().getMatchesFragment() != null) {
                    Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
                }
            } else if (matchAttendanceResponse.getStatus() == 2) {
                Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "attendance", true, getActivity());
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), matchAttendanceResponse.getMessage(), "OK", MarkAttendanceFragment.this);
                if (Utilities.getInstance().getMatchesFragment() != null) {
                    Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
                }
            } else {
                showAlert(matchAttendanceResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    @Override
    public void skipAttendanceResponseReady(SkipAttendanceResponse skipAttendanceResponse) {
        dismissProgress(getActivity());
        if (!isAdded()) return;
        if (skipAttendanceResponse != null) {
            // On success the flag is saved and the screen closes straight away through done(),
            // with no dialog. Any other status shows the server's message.
            if (skipAttendanceResponse.getStatus() == 1) {
                Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "attendance", true, getActivity());
                if (Utilities.getInstance().getMatchesFragment() != null) {
                    Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
                }
                done();
            } else {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), skipAttendanceResponse.getMessage(), "OK", MarkAttendanceFragment.this);

            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }


    @Override
    public void checkWIndowResponseReady(CheckWindowResponse checkWindowResponse) {
        dismissProgress(getActivity());
        if (!isAdded()) return;
        if (checkWindowResponse != null) {
            // Status 1 means the window is open and the team sheet is fetched next. Any other
            // status shows the server's message in a dialog whose OK closes the screen.
            if (checkWindowResponse.getStatus() == 1) {
                getPlayers();
            } else {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), checkWindowResponse.getMessage(), "OK", MarkAttendanceFragment.this);
            }
        }
    }

    /**
     * Starts the chain that ends in getPlayers. The progress shown here is dismissed in
     * checkWIndowResponseReady.
     */
    private void checkMarkAttendanceWindow() {
        Utilities.getInstance().showProgressDialog(getActivity());
        CheckWindowRequest checkWindowRequest = new CheckWindowRequest();
        checkWindowRequest.setMatchId(getArguments().getString("match_id"));
        CheckWindowPresenter checkWindowPresenter = new CheckWindowPresenter(getActivity(), this);
        checkWindowPresenter.hitcheckwindow(checkWindowRequest);
    }

    /**
     * Its public methods are the click handlers bound in the layout through setButtonClickEvent.
     */
    public class ButtonClickEvent {
        public void backAction() {
            // The keyboard is hidden before the pop so it does not stay open over the previous
            // screen.
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void searchAction() {
            // Clearing the text fires the watcher's empty branch, so the full list is shown before
            // the user starts typing.
            markAttendanceBinding.editTextSearchBox.setEnabled(true);
            markAttendanceBinding.editTextSearchBox.setText("");
            markAttendanceBinding.editTextSearchBox.setHint("Search Friends");
            showKeyboard();
        }

        public void submit() {
            // Clearing the search first makes the watcher put the full player list back into the
            // adapter before the selection is read.
            markAttendanceBinding.editTextSearchBox.setText("");
            // With no players selected, nothing is sent and only an alert is shown.
            if (mAdapter.getSelectedPlayersListForAttendance().size() > 0) {

                MatchAttendanceRequest matchAttendanceRequest = new MatchAttendanceRequest();
                matchAttendanceRequest.setMatchId(getArguments().getString("match_id"));
                matchAttendanceRequest.setPlayerIds(mAdapter.getSelectedPlayersListForAttendance());
                MatchAttendancePresenter matchAttendancePresenter = new MatchAttendancePresenter(getActivity(), MarkAttendanceFragment.this);
                matchAttendancePresenter.hitmatchAttendance(matchAttendanceRequest);
                showProgress(getActivity());
            } else {
                showAlert(getResources().getString(R.string.select_players_for_attendance));
            }
        }

        public void skip() {
            // Shows progress before the request is sent; skipAttendanceResponseReady dismisses it.
            showProgress(getActivity());
            SkipAttendanceRequest skipAttendanceRequest = new SkipAttendanceRequest();
            skipAttendanceRequest.setMatchId(getArguments().getString("match_id"));
            SkipAttendancePresenter skipAttendancePresenter = new SkipAttendancePresenter(getActivity(), MarkAttendanceFragment.this);
            skipAttendancePresenter.hitSkipAttendance(skipAttendanceRequest);

        }


    }


}
