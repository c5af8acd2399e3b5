/*
 * Shows the user's completed matches in a list filled from the server one page at a time.
 * Pull-to-refresh restarts at page 1, and scrolling to the last row asks for the next page. reload
 * and the scroll listener set mPage_no, mNoMoreLoad and mIspullrefreshcalled before getData sends
 * the request. matchCompletedResponseReady reads those flags to decide whether to replace or
 * append rows and whether more pages may be asked for. Row menus report back through
 * choiceSelected, which uses the position stored by setValues.
 */
package com.zalnevan;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.LauncherActivity;
import com.adapter.CompletedMatchesAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentMatchesCompletedBinding;
import com.interfaces.ChoiceSelected;
import com.interfaces.LogoutUser;
import com.model.CompletedMatchesRequestResponse.CompletedMatchResponse;
import com.model.CompletedMatchesRequestResponse.Data;
import com.renrofen.CompletedMatchPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class CompletedMatchesFragment extends BaseFragment implements CompletedMatchPresenter.MatchCompletedPresenterListener, LogoutUser, ChoiceSelected {

    /**
     * Set true after any status-1 answer, or when a failed answer leaves the list empty.
     */
    public boolean isDataLoaded = false;
    private FragmentMatchesCompletedBinding matchesCompletedBinding;
    private List<Data> matchResponseList;
    private CompletedMatchesAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Starts true, so scrolling fetches nothing until a response with 10 or more rows sets it
     * false. Each request sets it true again, so only one page is asked for at a time.
     */
    private boolean mNoMoreLoad = true;
    private int mPastVisiblesItems, mVisibleItemCount, mTotalItemCount;
    private int mPage_no = 1;
    /**
     * Marks that the next response answers a refresh and must replace the list rather than add to
     * it.
     */
    private boolean mIspullrefreshcalled = false;
    /**
     * Row chosen through setValues, -1 meaning none; choiceSelected needs it to point at an
     * existing row.
     */
    private int mSelected_Item_Position = -1;

    // it is the mandatory constructor
    public CompletedMatchesFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        matchesCompletedBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_matches_completed, container, false);
        View view = matchesCompletedBinding.getRoot();
        matchesCompletedBinding.setButtonClickEvent(new ButtonClickEvent());
        init();
        setListener();
        return view;
    }

    // initialize the variable
    private void init() {
        matchResponseList = new ArrayList<>();
        // The adapter is given this same list, so the clear and addAll calls in the response
        // handler change what it shows once notified.
        mAdapter = new CompletedMatchesAdapter(getActivity(), matchResponseList, this);
        mLayoutManager = new LinearLayoutManager(getActivity());
        matchesCompletedBinding.recyclerView.setLayoutManager(mLayoutManager);
        matchesCompletedBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        matchesCompletedBinding.recyclerView.setAdapter(mAdapter);
    }

    // set up the listener
    private void setListener() {

        matchesCompletedBinding.swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Keeps the spinner showing until matchCompletedResponseReady turns it
                        // off.
                        matchesCompletedBinding.swipeRefreshLayout.setRefreshing(true);
                        reload();
                    }
                }
        );
        // the next page is asked for when the last row shows
        matchesCompletedBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mVisibleItemCount = mLayoutManager.getChildCount();
                mTotalItemCount = mLayoutManager.getItemCount();
                mPastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires only when scrolling down, more pages are allowed and the last row is on
                // screen. For example, 5 rows visible from position 15 of 20 gives 5 + 15 >= 20,
                // so the next page is requested.
                if (dy > 0 && !mNoMoreLoad && mVisibleItemCount + mPastVisiblesItems >= mTotalItemCount) {
                    // Blocked at once so further scroll events don't request the same page again
                    // before the answer arrives.
                    mNoMoreLoad = true;
                    mPage_no++;
                    showProgress(getActivity());
                    getData();
                }
            }
        });
    }

    // page 1 again, replacing the list
    public void reload() {
        // Blocks scroll paging until the answer shows whether another page exists.
        mNoMoreLoad = true;
        mPage_no = 1;
        mIspullrefreshcalled = true;
        getData();
    }

    //hit the server using presenter
    public void getData() {
        CompletedMatchPresenter matchCompletedPresenter = new CompletedMatchPresenter(getActivity(), this);
        // Sends the stored token (empty when absent) and the current page; the answer comes back
        // in matchCompletedResponseReady.
        matchCompletedPresenter.hitCompletedMatch(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()), mPage_no);
    }

    // response is ready to use this method to get the response
    @Override
    public void matchCompletedResponseReady(CompletedMatchResponse completedMatchResponse) {
        dismissProgress(getActivity());
        // a screen already gone (recreated by a turn, say) has nothing to show the answer on
        if (!isAdded()) return;
        if (matchesCompletedBinding.swipeRefreshLayout != null) {
            matchesCompletedBinding.swipeRefreshLayout.setRefreshing(false);
        }
        if (completedMatchResponse != null) {
            if (completedMatchResponse.getStatus() == 1) {
                if (completedMatchResponse.getData().size() > 0) {
                    isDataLoaded = true;
                    matchesCompletedBinding.textNoData.setVisibility(View.GONE);
                    if (mIspullrefreshcalled) {
                        mIspullrefreshcalled = false;
                        matchResponseList.clear();
                    }
                    // A refresh has already cleared the old rows above, so page 1 replaces them
                    // while later pages are appended.
                    matchResponseList.addAll(completedMatchResponse.getData());
                    mAdapter.notifyDataSetChanged();
                    // A page with fewer than 10 rows is taken as the last: 7 rows stop paging,
                    // while exactly 10 allow another request.
                    if (completedMatchResponse.getData().size() < 10) {
                        mNoMoreLoad = true;
                    } else {
                        mNoMoreLoad = false;
                    }
                } else {
                    // an empty page 1 from a refresh clears the old rows
                    if (mIspullrefreshcalled) {
                        mIspullrefreshcalled = false;
                        matchResponseList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (matchResponseList.size() == 0)
                        matchesCompletedBinding.textNoData.setVisibility(View.VISIBLE);
                    isDataLoaded = true;
                }
            } else if (completedMatchResponse.getStatus() == 2) {
                // Status 2 and status 101 both open the logout dialog with the server's message
                // and pass this fragment as the LogoutUser.
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), completedMatchResponse.getMessage(), this);

            } else if (completedMatchResponse.getStatus() == 101) {
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), completedMatchResponse.getMessage(), this);

            } else {
                // Any other status still ends a refresh: the old rows are cleared and the no-data
                // text shows if nothing is left. mNoMoreLoad stays true, so scrolling asks for
                // nothing more until the next refresh.
                if (mIspullrefreshcalled) {
                    matchResponseList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                if (matchResponseList.size() == 0) {
                    matchesCompletedBinding.textNoData.setVisibility(View.VISIBLE);
                    isDataLoaded = true;
                }
                mIspullrefreshcalled = false;
            }
        } else {
            // A null answer only resets the refresh flag; the rows, paging state and no-data text
            // stay as they were.
            mIspullrefreshcalled = false;
        }
    }

    // gets called when this fragment gets destroyed
    @Override
    public void onDestroy() {
        super.onDestroy();
        enableNavigationSwipe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        enableNavigationSwipe();
    }

    // logout user if session expired
    @Override
    public void logOut() {
        // Clears the stored values, starts LauncherActivity and finishes the current activity, so
        // back doesn't return to this screen.
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    // button click event of the view
    public class ButtonClickEvent {
        public void backAction() {
            Utilities.getInstance().popBackStack(getActivity());
        }
    }

    // choice selected from the child adapter
    @Override
    public void choiceSelected(String choice) {
        // Acts on the row at mSelected_Item_Position. "Teamsheet" and "Player of the day" push a
        // screen with that match's details, "Additional Info" shows its info in a dialog, and any
        // other text does nothing.
        switch (choice) {
            case "Teamsheet":
                Bundle bundle = new Bundle();
                bundle.putString(Constants.MATCH_ID, matchResponseList.get(mSelected_Item_Position).getMatchId());
                TeamSheetFragment teamSheetFragment = new TeamSheetFragment();
                teamSheetFragment.setArguments(bundle);
                Utilities.getInstance().pushFragment(teamSheetFragment, true, true, teamSheetFragment.getClass().getName(), getActivity(), R.id.container);
                break;
            case "Player of the day":
                Bundle pod_bundle = new Bundle();
                pod_bundle.putString(Constants.MATCH_END_TIME, matchResponseList.get(mSelected_Item_Position).getEndTime());
                pod_bundle.putString(Constants.MATCH_LOCATION, matchResponseList.get(mSelected_Item_Position).getVenue());
                pod_bundle.putString(Constants.MATCH_LOCATION_ADDITIONALINFO, matchResponseList.get(mSelected_Item_Position).getAdditionalInfo());
                pod_bundle.putString(Constants.MATCH_ID, matchResponseList.get(mSelected_Item_Position).getMatchId());
                UserPODFragment userPODFragment = new UserPODFragment();
                userPODFragment.setArguments(pod_bundle);
                Utilities.getInstance().pushFragment(userPODFragment, true, true, userPODFragment.getClass().getName(), getActivity(), R.id.container);
                break;
            case "Additional Info":
                ShowDialogUtils.getInstance().showAdditionalInfo(getActivity(), matchResponseList.get(mSelected_Item_Position).getAdditionalInfo());
                break;
        }

    }

    public void setValues(int postion) {
        // Records the row that later choiceSelected and updateList calls act on.
        this.mSelected_Item_Position = postion;
    }

    public void updateList() {
        // Redraws only the selected row, and does nothing while no row is chosen.
        if (mSelected_Item_Position >= 0) {
            mAdapter.notifyItemChanged(mSelected_Item_Position);
        }
    }
}
