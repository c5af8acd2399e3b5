/*
 * Shows one match's two squads side by side in a list and fetches them from the server.
 * onCreateView binds the layout and builds an empty list and adapter. The fetch starts only in
 * loadData, which the end of the enter animation triggers. Its reply arrives in
 * teamSheetResponseReady, which rebuilds the rows. Two per-match preference flags are kept: one
 * stops the delayed interstitial once advertisementSeen has run, and the other marks that the
 * sheet was opened. Error dialogs get this fragment as their callback, and its done() leaves the
 * screen and then posts a list refresh on the event bus.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.VelmeTia.Events;
import com.VelmeTia.GlobalBus;
import com.adapter.TeamSheetAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentTeamsheetBinding;
import com.interfaces.ActionPerformed;
import com.interfaces.ShowFragment;
import com.model.teamSheetRequestResponse.Player;
import com.model.teamSheetRequestResponse.TeamATeamBData;
import com.model.teamSheetRequestResponse.TeamSheetRequest;
import com.model.teamSheetRequestResponse.TeamSheetResponse;
import com.renrofen.TeamSheetPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class TeamSheetFragment extends BaseFragment implements TeamSheetPresenter.TeamSheetPresenterListener, ActionPerformed, ShowFragment {

    private FragmentTeamsheetBinding teamsheetBinding;
    private TeamSheetAdapter mAdapter;
    /**
     * Rows for the adapter. Row 0 holds both captains, and each later row pairs the nth team A
     * player with the nth team B player. The list is cleared and rebuilt on every response.
     */
    private List<TeamATeamBData> mTeamData;



    public TeamSheetFragment() {
    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        teamsheetBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_teamsheet, container, false);
        View view = teamsheetBinding.getRoot();
        // The binding gets a ButtonClickEvent, whose backAction and home methods act on this
        // fragment's activity.
        teamsheetBinding.setButtonClickEvent(new ButtonClickEvent());
        // init must run after the binding is inflated, because it reaches the recycler view
        // through it.
        init();
        return view;
    }

    private void init()
    {
        mTeamData = new ArrayList<TeamATeamBData>();
        // The adapter starts with the empty list, which is filled only once teamSheetResponseReady
        // runs with status 1.
        mAdapter = new TeamSheetAdapter(mTeamData,getActivity(),this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        teamsheetBinding.recyclerView.setLayoutManager(linearLayoutManager);
        teamsheetBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        teamsheetBinding.recyclerView.setAdapter(mAdapter);

        // The key is the match id followed by "teamsheetadd", so each match keeps its own flag.
        // getArguments() is dereferenced directly here, so the fragment needs arguments carrying
        // match_id.
        boolean isLoaded = Utilities.getInstance().getValueFromSharedPreference(getArguments().getString("match_id")+"teamsheetadd",false,getActivity());
        if(!isLoaded)
        {
            // Until advertisementSeen stores the flag, every creation of the view schedules
            // showInterstitial 1.5 seconds later, on a Handler bound to the thread running
            // onCreateView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInterstitial();
                }
            },1500);
        }
    }


    /**
     * Runs from onCreateAnimation's end callback, so the request starts only after the enter slide
     * finishes.
     */
    private void loadData()
    {
        // Without arguments nothing is requested and no progress is shown.
        if (getArguments()!=null) {
            Logger.e("match_id", getArguments().getString("match_id"));
            TeamSheetRequest teamSheetRequest = new TeamSheetRequest();
            teamSheetRequest.setMatchId(getArguments().getString("match_id"));
            // Progress is shown before the request, and teamSheetResponseReady dismisses it on
            // each of its paths.
            showProgress(getActivity());
            TeamSheetPresenter teamSheetPresenter = new TeamSheetPresenter(getActivity(), this);
            // The auth token comes from shared preferences, and is an empty string when none is
            // stored.
            teamSheetPresenter.hitTeamSheet(teamSheetRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
            // The "opened" flag, keyed by match id plus "teamsheet", is stored right after
            // hitTeamSheet returns, whatever the reply later turns out to be.
            Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "teamsheet", true, getActivity());
            // The matches screen, when Utilities holds one, is asked to refresh its upcoming list
            // with argument 1.
            if(Utilities.getInstance().getMatchesFragment()!=null)
            {
                Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
            }
        }
    }

    private void updateList()
    {
    }


    @Override
    public void teamSheetResponseReady(TeamSheetResponse teamSheetResponse)
    {
        // A screen already gone (left, or recreated by a turn) only ends its progress.
        if (!isAdded()) {
            dismissProgress(getActivity());
            return;
        }
        // Clearing and notifying first leaves the list empty for every outcome except status 1.
        mTeamData.clear();
        mAdapter.notifyDataSetChanged();
        if(teamSheetResponse!=null) {
            Logger.e("code",""+teamSheetResponse.getStatus());

            if (teamSheetResponse.getStatus() == 1) {
                // Status 1 builds one captains row. Team A's captain, or the "No captain yet"
                // placeholder, fills the team A fields. Team B's captain then fills the team B
                // fields of the same object.
                TeamATeamBData teamATeamBData = null;
                if(teamSheetResponse.getData().getTeamA().getCaptain()==null)
                {
                    // With no captain, only name and an empty style are set, and the other team A
                    // fields keep their defaults.
                    teamATeamBData = new TeamATeamBData();
                    teamATeamBData.mTeamAPlayerName = "No captain yet";
                    teamATeamBData.mTeamAPlayerStyle ="";
                }
                else
                {
                    teamATeamBData = new TeamATeamBData();
                    teamATeamBData.mTeamAPlayerName = ""+teamSheetResponse.getData().getTeamA().getCaptain().getName();
                    // The style joins batting and bowling style with a comma; for example, batting
                    // "A" and bowling "B" give "A, B".
                    teamATeamBData.mTeamAPlayerStyle = teamSheetResponse.getData().getTeamA().getCaptain().getBatingStyle()+", "+teamSheetResponse.getData().getTeamA().getCaptain().getBowlingStyle();
                    teamATeamBData.mTeamAMatchOfDays = teamSheetResponse.getData().getTeamA().getCaptain().getMatchDays();
                    teamATeamBData.mTeamAPoints = teamSheetResponse.getData().getTeamA().getCaptain().getPoints();
                    teamATeamBData.mTeamAPlayerOfTheDay = teamSheetResponse.getData().getTeamA().getCaptain().getPlayerOfDay();
                    teamATeamBData.mTeamARating = teamSheetResponse.getData().getTeamA().getCaptain().getAvgRating();
                    teamATeamBData.mTeamAProfilePic = teamSheetResponse.getData().getTeamA().getCaptain().getProfilePic();
                    teamATeamBData.mTeamAPlayerId = teamSheetResponse.getData().getTeamA().getCaptain().getId();

                }

                // Same placeholder rule as team A, written into the team B fields of the captains
                // row.
                if(teamSheetResponse.getData().getTeamB().getCaptain()==null)
                {
                    teamATeamBData.mTeamBPlayerName = "No captain yet";
                    teamATeamBData.mTeamBPlayerStyle ="";
                }
                else {
                    teamATeamBData.mTeamBPlayerName = "" + teamSheetResponse.getData().getTeamB().getCaptain().getName();
                    teamATeamBData.mTeamBPlayerStyle = teamSheetResponse.getData().getTeamB().getCaptain().getBatingStyle() + ", " + teamSheetResponse.getData().getTeamB().getCaptain().getBowlingStyle();
                    teamATeamBData.mTeamBMatchOfDays = teamSheetResponse.getData().getTeamB().getCaptain().getMatchDays();
                    teamATeamBData.mTeamBPoints = teamSheetResponse.getData().getTeamB().getCaptain().getPoints();
                    teamATeamBData.mTeamBPlayerOfTheDay = teamSheetResponse.getData().getTeamB().getCaptain().getPlayerOfDay();
                    teamATeamBData.mTeamBRating = teamSheetResponse.getData().getTeamB().getCaptain().getAvgRating();
                    teamATeamBData.mTeamBProfilePic = teamSheetResponse.getData().getTeamB().getCaptain().getProfilePic();
                    teamATeamBData.mTeamBPlayerId = teamSheetResponse.getData().getTeamB().getCaptain().getId();
                }

                Logger.e("teamBcaptain",""+teamATeamBData.mTeamAPlayerName);

                // captains row
                teamATeamBData.mPlayerType = 1;

                mTeamData.add(teamATeamBData);

                // i is the next row to receive a team B player. It starts at 1 because row 0 is
                // the captains row.
                int i = 1;

                // Each team A player gets a new row of type 2 with only its team A fields filled.
                for (Player player : teamSheetResponse.getData().getTeamA().getPlayers()) {
                    TeamATeamBData teamATeamBData1 = new TeamATeamBData();
                    teamATeamBData1.mPlayerType = 2;
                    teamATeamBData1.mTeamAPlayerName = player.getName();
                    teamATeamBData1.mTeamAPlayerStyle = player.getBatingStyle()+", "+player.getBowlingStyle();
                    teamATeamBData1.mTeamAMatchOfDays = player.getMatchDays();
                    teamATeamBData1.mTeamAPoints = player.getPoints();
                    teamATeamBData1.mTeamAPlayerOfTheDay = player.getPlayerOfDay();
                    teamATeamBData1.mTeamARating = player.getAvgRating();
                    teamATeamBData1.mTeamAProfilePic = player.getProfilePic();
                    teamATeamBData1.mTeamAPlayerId = player.getId();
                    mTeamData.add(teamATeamBData1);
                }



                // team B players fill the existing rows first, then get rows of their own
                for (Player player : teamSheetResponse.getData().getTeamB().getPlayers()) {
                    // Example: with 3 team A players the list has rows 0 to 3. Team B players 1 to
                    // 3 fill rows 1 to 3 and i reaches 4, so size 4 is no longer greater than i.
                    // Team B players 4 and 5 then become new rows 4 and 5.
                    if(mTeamData.size()>i)
                    {
                        TeamATeamBData teamATeamBData2 = mTeamData.get(i);
                        teamATeamBData2.mTeamBPlayerName = player.getName();
                        teamATeamBData2.mTeamBPlayerStyle = player.getBatingStyle()+", "+player.getBowlingStyle();
                        teamATeamBData2.mTeamBMatchOfDays = player.getMatchDays();
                        teamATeamBData2.mTeamBPoints = player.getPoints();
                        teamATeamBData2.mTeamBPlayerOfTheDay = player.getPlayerOfDay();
                        teamATeamBData2.mTeamBRating = player.getAvgRating();
                        teamATeamBData2.mTeamBProfilePic = player.getProfilePic();
                        teamATeamBData2.mTeamBPlayerId = player.getId();
                        Logger.e("profilepic",""+player.getProfilePic());
                        i++;
                    }
                    else {
                        // Rows created here get only team B fields and no mPlayerType assignment,
                        // so they keep the TeamATeamBData default.
                        TeamATeamBData teamATeamBData2 = new TeamATeamBData();
                        teamATeamBData2.mTeamBPlayerName = player.getName();
                        teamATeamBData2.mTeamBPlayerStyle = player.getBatingStyle()+", "+player.getBowlingStyle();
                        teamATeamBData2.mTeamBMatchOfDays = player.getMatchDays();
                        teamATeamBData2.mTeamBPoints = player.getPoints();
                        teamATeamBData2.mTeamBPlayerOfTheDay = player.getPlayerOfDay();
                        teamATeamBData2.mTeamBRating = player.getAvgRating();
                        teamATeamBData2.mTeamBProfilePic = player.getProfilePic();
                        teamATeamBData2.mTeamBPlayerId = player.getId();
                        mTeamData.add(teamATeamBData2);
                        i++;
                    }

                }
                Logger.e("players", teamSheetResponse.getData().getTeamB().getPlayers().size()+"'");
                Logger.e("size",""+mTeamData.size());
                // One notify after all rows are built redraws the whole list.
                mAdapter.notifyDataSetChanged();
            }
            else if(teamSheetResponse.getStatus()==601) {

                // Status 601 shows an alert with the server's message and passes this fragment as
                // the ActionPerformed callback, whose done() leaves the screen.
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert),
                        teamSheetResponse.getMessage(), getResources().getString(R.string.ok), this);
            }
            else
            {
                // Any other status gets the same alert, built the same way.
                ShowDialogUtils.getInstance().ActionDone(getActivity(),getResources().getString(R.string.alert),
                        teamSheetResponse.getMessage(),getResources().getString(R.string.ok),this);
            }
        }
        else
        {
            // A null response gets the generic server-down alert instead of a message.
            showAlert(getResources().getString(R.string.server_down));
        }
        // Reached on every path after the isAdded check, so the progress shown in loadData is
        // dismissed.
        dismissProgress(getActivity());
    }

    @Override
    public void done() {
        // Pops the top back-stack entry. Then, 300 ms later on the same thread's Handler, it posts
        // a RefreshList event tagged "refreshlist" on GlobalBus for its subscribers.
        getActivity().getSupportFragmentManager().popBackStack();



        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Events.RefreshList refreshList = new Events.RefreshList("refreshlist");
                GlobalBus.getBus().post(refreshList);
            }
        },300);
    }

    @Override
    public void done(int pos) {
    }

    @Override
    public void start(int pos) {
    }

    @Override
    public void start(Bundle bundle) {
        // Opens achievements with the bundle handed in, pushed into R.id.container with its class
        // name as the name argument.
        AchievementsFragment achievementsFragment = new AchievementsFragment();
        achievementsFragment.setArguments(bundle);
        Utilities.getInstance().pushFragment(achievementsFragment,true,true,achievementsFragment.getClass().getName(),getActivity(),R.id.container);
    }

    /**
     * Handlers given to the data binding in onCreateView.
     */
    public class ButtonClickEvent
    {
        public void backAction()
        {
            Utilities.getInstance().popBackStack(getActivity());
        }

        public void home()
        {
            // Pops the top two back-stack entries in a row.
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        // Enter slides in from the left and exit slides out to the left. Only the enter animation
        // gets a listener.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.anim_slide_out_left);
        }
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
               // Because the fetch waits for the enter animation to end, it runs again on every
               // entering transition, not only on the first one.
               loadData();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    public void advertisementSeen()
    {
        // Stores the per-match flag that init reads, so later views of this match no longer
        // schedule the interstitial.
        Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id")+"teamsheetadd",true,getActivity());
    }

}
