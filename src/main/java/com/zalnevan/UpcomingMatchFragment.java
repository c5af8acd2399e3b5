/*
 * Shows the user's upcoming matches in a swipe-menu list, loaded from the server page by page:
 * page 1 on open, on pull to refresh, on a RefreshList bus event and after any accept, decline or
 * cancel that succeeds. Reaching the last row asks for the next page, and mNoMoreLoad blocks
 * further requests until a reply says whether a full page came back. Swipe-menu taps and row-menu
 * choices either send accept, decline or cancel requests, whose replies all go through
 * matchActionDone, or open match screens carrying the selected row's id and CarryData.
 */
package com.zalnevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.VelmeTia.Events;
import com.VelmeTia.GlobalBus;
import com.activity.LauncherActivity;
import com.adapter.UpcomingMatchesAdapter;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.brivelor.R;
import com.brivelor.databinding.FragmentMatchesUpcommingBinding;
import com.interfaces.AlertDialogEvents;
import com.interfaces.ChoiceSelected;
import com.interfaces.LogoutUser;
import com.model.cancelMatchRequestResponse.CancelMatchRequest;
import com.model.cancelMatchRequestResponse.CancelMatchResponse;
import com.model.extra.CarryData;
import com.model.matchAcceptRequestResponse.MatchAcceptRequest;
import com.model.matchAcceptRequestResponse.MatchAcceptResponse;
import com.model.matchdeclineRequestResponse.MatchDeclineRequest;
import com.model.matchdeclineRequestResponse.MatchDeclineResponse;
import com.model.upcomingMatchesRequestResponse.UpComingMatchData;
import com.model.upcomingMatchesRequestResponse.UpcomingMatchesResponse;
import com.renletro.ShowDialogUtils;
import com.renrofen.CancelMatchPresenter;
import com.renrofen.MatchAcceptPresenter;
import com.renrofen.MatchDeclinePresenter;
import com.renrofen.UpComingMatchPresenter;
import com.utilities.Constants;
import com.utilities.Utilities;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The upcoming tab of MatchesFragment: the user's matches ten a page. A row swipes open to accept
 * or decline an invitation (creator) or, for the owner, to cancel the match (creator2); its menu
 * (CustomAdapter) opens the match's screens as the clock allows.
 */
public class UpcomingMatchFragment extends BaseFragment implements UpComingMatchPresenter.UpComingMatchPresenterListener, MatchAcceptPresenter.MatchAcceptPresenterListener,
        MatchDeclinePresenter.MatchDeclinePresenterListener, CancelMatchPresenter.CancelMatchPresenterListener, ChoiceSelected, LogoutUser {

    public FragmentMatchesUpcommingBinding matchesUpcommingBinding;
    public SwipeMenuCreator creator, creator2;
    // set by MatchesFragment when a notification opened the matches
    public String mNotificationMatch_id, mMatchStartTime;
    private List<UpComingMatchData> mDataList;
    private UpcomingMatchesAdapter mAdapter;
    /**
     * Starts true, so no page is requested before the first reply; a reply sets it false only when
     * a full page of ten came back.
     */
    private boolean mNoMoreLoad = true;
    /**
     * Page the next getData call asks for; 1 means the reply replaces the list instead of
     * extending it.
     */
    private int mPage_no = 1;
    /**
     * mSelectedMatchId and mCarryData belong to the row whose menu was last opened: set by
     * setValues, read by open, askCancel and the Additional Info choice.
     */
    private String mSelectedMatchId;
    private CarryData mCarryData;

    // it is the mandatory constructor
    public UpcomingMatchFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // fragment's whole life, not just its view.
        GlobalBus.getBus().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        matchesUpcommingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_matches_upcomming, container, false);
        View view = matchesUpcommingBinding.getRoot();
        // init must run before setListener and loadData, which use mDataList and mAdapter.
        init();
        setListener();
        loadData();
        return view;
    }

    private void init() {
        mDataList = new ArrayList<>();
        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                menu.addMenuItem(menuItem("Accept", Color.rgb(0x43, 0xA0, 0x47)));
                menu.addMenuItem(menuItem("Decline", Color.rgb(0xE5, 0x39, 0x35)));
            }
        };
        creator2 = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                menu.addMenuItem(menuItem("Cancel", Color.rgb(0xE5, 0x39, 0x35)));
            }
        };
        matchesUpcommingBinding.listSwipeable.setMenuCreator(creator);
        // The adapter shares mDataList, so later clear and addAll calls need only
        // notifyDataSetChanged.
        mAdapter = new UpcomingMatchesAdapter(getActivity(), mDataList, this);
        matchesUpcommingBinding.listSwipeable.setAdapter(mAdapter);
    }

    private SwipeMenuItem menuItem(String title, int color) {
        SwipeMenuItem item = new SwipeMenuItem(getActivity());
        item.setTitle(title);
        item.setBackground(new ColorDrawable(color));
        // 90 dp in pixels: at a density of 2.0 each item is 180 px wide, with any fraction dropped
        // by the cast.
        item.setWidth((int) (90 * getResources().getDisplayMetrics().density));
        return item;
    }

    private void setListener() {
        matchesUpcommingBinding.listSwipeable.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // the tapped item's title says what to do, whichever creator built the menu
                UpComingMatchData item = mDataList.get(position);
                // the user has found the swipe: the row 0 tutorial stops
                Utilities.getInstance().saveValueToSharedPreference(Constants.UPCOMING_MATCH_TUTORIAL, true, getActivity());
                String title = menu.getMenuItems().get(index).getTitle();
                if (title.equals("Cancel")) {
                    askCancel(item.getMatchId());
                } else if (title.equals("Accept")) {
                    MatchAcceptRequest matchAcceptRequest = new MatchAcceptRequest();
                    matchAcceptRequest.setMatchId(item.getMatchId());
                    showProgress(getActivity());
                    new MatchAcceptPresenter(getActivity(), UpcomingMatchFragment.this).hitMatchAccept(matchAcceptRequest);
                } else {
                    MatchDeclineRequest matchDeclineRequest = new MatchDeclineRequest();
                    matchDeclineRequest.setMatchId(item.getMatchId());
                    showProgress(getActivity());
                    new MatchDeclinePresenter(getActivity(), UpcomingMatchFragment.this).hitMatchDecline(matchDeclineRequest);
                }
                // Returning false lets the list close the opened menu after the tap.
                return false;
            }
        });
        matchesUpcommingBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                matchesUpcommingBinding.swipeRefreshLayout.setRefreshing(true);
                // Pull to refresh restarts at page 1 without the progress dialog; the spinner
                // stops in upcomingMatchesResponseReady.
                mPage_no = 1;
                getData();
            }
        });
        // the next page is asked for when the last row shows
        matchesUpcommingBinding.listSwipeable.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // With first visible row 5, 6 rows visible and 11 in total, 11 >= 11 loads page 2.
                // Setting mNoMoreLoad first stops the repeated onScroll calls from sending the
                // same page twice.
                if (!mNoMoreLoad && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    mNoMoreLoad = true;
                    mPage_no++;
                    showProgress(getActivity());
                    getData();
                }
            }
        });
    }

    private void askCancel(final String matchId) {
        // Nothing is sent unless Yes is pressed.
        ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getResources().getString(R.string.alert), "Do you want to cancel this match?",
                getResources().getString(R.string.yes), getResources().getString(R.string.no), true, new AlertDialogEvents() {
                    @Override
                    public void btn1Pressed() {
                        CancelMatchRequest cancelMatchRequest = new CancelMatchRequest();
                        cancelMatchRequest.setMatchId(matchId);
                        showProgress(getActivity());
                        new CancelMatchPresenter(getActivity(), UpcomingMatchFragment.this).hitcancelMatch(cancelMatchRequest);
                    }

                    @Override
                    public void btn2Pressed() {
                    }
                });
    }

    // reloads the list from page 1
    public void loadData() {
        showProgress(getActivity());
        mPage_no = 1;
        getData();
    }

    private void getData() {
        // The stored token and page number go to the presenter, which answers in
        // upcomingMatchesResponseReady.
        new UpComingMatchPresenter(getActivity(), this).hitUpComingMatch(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()), mPage_no);
    }

    @Override
    public void upcomingMatchesResponseReady(UpcomingMatchesResponse upComingMatchesResponse) {
        dismissProgress(getActivity());
        matchesUpcommingBinding.swipeRefreshLayout.setRefreshing(false);
        // A null reply only stops the indicators; the list, the no-data text and mNoMoreLoad stay
        // as they were, so paging stays blocked.
        if (upComingMatchesResponse == null) {
            return;
        }
        if (upComingMatchesResponse.getStatus() == 1) {
            // Page 1 replaces the list; later pages append to it.
            if (mPage_no == 1) {
                mDataList.clear();
            }
            mDataList.addAll(upComingMatchesResponse.getData());
            mAdapter.notifyDataSetChanged();
            // Fewer than ten rows marks the last page: 7 rows set mNoMoreLoad true, 10 rows leave
            // paging open.
            mNoMoreLoad = upComingMatchesResponse.getData().size() < 10;
            showNotificationMatch();
        } else if (upComingMatchesResponse.getStatus() == 2 || upComingMatchesResponse.getStatus() == 101) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), upComingMatchesResponse.getMessage(), this);
        } else if (mPage_no == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // The no-data text follows the list's size after every reply that is not null.
        matchesUpcommingBinding.textNoData.setVisibility(mDataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    // scrolls once to the match that a notification named
    private void showNotificationMatch() {
        // The id is cleared once found, so later reloads don't jump back; if the match is not
        // among the rows loaded so far, the id stays and is tried again after the next reply.
        if (mNotificationMatch_id != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getMatchId().equals(mNotificationMatch_id)) {
                    matchesUpcommingBinding.listSwipeable.setSelection(i);
                    mNotificationMatch_id = null;
                    break;
                }
            }
        }
    }

    // accept, decline and cancel answer alike: on success the list reloads
    private void matchActionDone(int status, String message) {
        dismissProgress(getActivity());
        // Status 1 shows the server's message as a success and reloads from page 1; 2 or 101 opens
        // the logout dialog; anything else is a plain alert.
        if (status == 1) {
            showSuccess(message);
            loadData();
        } else if (status == 2 || status == 101) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), message, this);
        } else {
            showAlert(message);
        }
    }

    @Override
    public void matchacceptResponseReady(MatchAcceptResponse matchAcceptResponse) {
        // A null reply becomes status 0 with the server_down text, which falls through to the
        // plain alert.
        if (matchAcceptResponse != null)
            matchActionDone(matchAcceptResponse.getStatus(), matchAcceptResponse.getMessage());
        else
            matchActionDone(0, getResources().getString(R.string.server_down));
    }

    @Override
    public void matchdeclineResponseReady(MatchDeclineResponse matchDeclineResponse) {
        if (matchDeclineResponse != null)
            matchActionDone(matchDeclineResponse.getStatus(), matchDeclineResponse.getMessage());
        else
            matchActionDone(0, getResources().getString(R.string.server_down));
    }

    @Override
    public void cancelMatchResponseReady(CancelMatchResponse cancelMatchResponse) {
        if (cancelMatchResponse != null)
            matchActionDone(cancelMatchResponse.getStatus(), cancelMatchResponse.getMessage());
        else
            matchActionDone(0, getResources().getString(R.string.server_down));
    }

    // TeamSheetFragment posts this when it closes
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshList(Events.RefreshList refreshList) {
        // Reloads from page 1 with the progress dialog.
        loadData();
    }

    // the row whose menu was opened, from UpcomingMatchesAdapter
    public void setValues(int position, String matchId, CarryData carryData) {
        mSelectedMatchId = matchId;
        mCarryData = carryData;
    }

    public void updateList() {
        // Redraws the rows without fetching.
        mAdapter.notifyDataSetChanged();
    }

    private void open(Fragment fragment) {
        Bundle bundle = new Bundle();
        // Each opened screen receives the selected match's id under MATCH_ID and its CarryData
        // under DATA.
        bundle.putString(Constants.MATCH_ID, mSelectedMatchId);
        bundle.putParcelable(Constants.DATA, mCarryData);
        fragment.setArguments(bundle);
        // The tag is the screen's class name; AddPlayersFragment.done finds the players screen by
        // that tag.
        Utilities.getInstance().pushFragment(fragment, true, true, fragment.getClass().getName(), getActivity(), R.id.container);
    }

    // choice selected from a row's menu, or "refreshlist" from its timers
    @Override
    public void choiceSelected(String choice) {
        // Choices with no case here are ignored; "Additional Info" reads mCarryData, so setValues
        // must have run for the row first.
        switch (choice) {
            case "Teamsheet":
                open(new TeamSheetFragment());
                break;
            case "Players":
                open(new PlayersFragment());
                break;
            case "Rate Performance":
                open(new RatePerformanceFragment());
                break;
            case "Mark Attendance":
                open(new MarkAttendanceFragment());
                break;
            case "Cancel Match":
                askCancel(mSelectedMatchId);
                break;
            case "Additional Info":
                ShowDialogUtils.getInstance().showAdditionalInfo(getActivity(), mCarryData.mAdditionalInfo);
                break;
            case "refreshlist":
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void logOut() {
        // Stored values are cleared, the launcher started and this activity finished, so back
        // cannot return to it.
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, then unlocks the dashboard drawer.
        GlobalBus.getBus().unregister(this);
        enableNavigationSwipe();
    }
}
