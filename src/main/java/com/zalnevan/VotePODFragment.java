/*
 * Shows one match's details and lists its players, minus the signed-in user, as nominees in a
 * two-column grid. The user can search them, vote for one as player of the day, or skip the vote.
 * The player list is requested only after the enter animation ends. Results go into
 * mFriendInfoList, which the adapter was built from, and the adapter is then notified. A vote ends
 * in a dialog wired to this fragment's done(), while a successful skip calls done() directly. Each
 * path that finishes pops the back stack through RatePerformanceFragment.
 */
package com.zalnevan;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.brivelor.databinding.FragmentVotePlayerOfDayBinding;
import com.interfaces.ActionPerformed;
import com.model.FriendsRequestResponse.FriendData;
import com.model.extra.CarryData;
import com.model.getPlayersRequestResponse.GetPlayersRequest;
import com.model.getPlayersRequestResponse.GetPlayersResponse;
import com.model.skipRatePodRequestResponse.SkipRatePodRequest;
import com.model.skipRatePodRequestResponse.SkipRatePodResponse;
import com.model.votepodrequestresponse.PlayerOfDay;
import com.model.votepodrequestresponse.VotePodRequest;
import com.model.votepodrequestresponse.VotePodResponse;
import com.renletro.ShowDialogUtils;
import com.renrofen.GetPlayersPresenter;
import com.renrofen.SkipRatePodPresenter;
import com.renrofen.VotePodPresenter;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Vote for the player of the day of one match, after rating its players. Opened by
 * RatePerformanceFragment with "match_id" and the match's CarryData under Constants.DATA; voting
 * or skipping leaves both screens.
 */
public class VotePODFragment extends BaseFragment implements GetPlayersPresenter.GetPlayersPresenterListener, VotePodPresenter.VotePodPresenterListener,
        SkipRatePodPresenter.SkipRatePodPresenterListener, ActionPerformed {

    private FragmentVotePlayerOfDayBinding votePlayerOfDayBinding;
    private View mView;
    private SelectFriendsAdapter mAdapter;
    private List<FriendData> mFriendInfoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        votePlayerOfDayBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote_player_of_day, container, false);
        mView = votePlayerOfDayBinding.getRoot();
        votePlayerOfDayBinding.setButtonClickEvent(new ButtonClickEvent());
        init();
        setListener();
        setData();
        return mView;
    }

    private void init() {
        mFriendInfoList = new ArrayList<>();
        // The grid has a span count of 2, so nominees are laid out two per row.
        votePlayerOfDayBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // selection type 3: a single nominee
        mAdapter = new SelectFriendsAdapter(getActivity(), mFriendInfoList, this, 3);
        votePlayerOfDayBinding.recyclerView.setAdapter(mAdapter);
        // ScrollingMovementMethod lets a long location scroll inside its text view instead of
        // being cut off.
        votePlayerOfDayBinding.textMatchLocation.setMovementMethod(new ScrollingMovementMethod());
    }

    private void setListener() {
        votePlayerOfDayBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy > 0) hides the controls container and scrolling up shows it.
                // A zero dy, such as a horizontal-only scroll, changes nothing.
                if (dy > 0)
                    hideFab(votePlayerOfDayBinding.controlsCotainer);
                else if (dy < 0)
                    showFab(votePlayerOfDayBinding.controlsCotainer);
            }
        });
        votePlayerOfDayBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text filters through the adapter. Clearing the box hands the full nominee
                // list back to the adapter and refreshes the empty-list message through hideShow.
                if (s.length() > 0) {
                    mAdapter.filterList(s.toString());
                } else {
                    mAdapter.setList(mFriendInfoList);
                    mAdapter.notifyDataSetChanged();
                    hideShow(mFriendInfoList.size());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setData() {
        // getArguments() must be non-null here since this fragment is opened with arguments. A
        // missing CarryData only leaves the match header as the layout defines it.
        CarryData data = (CarryData) getArguments().get(Constants.DATA);
        if (data != null) {
            votePlayerOfDayBinding.textInvitedBy.setText(data.mInvitedBy);
            votePlayerOfDayBinding.textCaptains.setText(data.mCaptains);
            votePlayerOfDayBinding.textMatchLocation.setText(data.mLocation);
            // Element 0 of the split end time fills the day and date field, and element 1 fills
            // the time field.
            String[] dateTime = Utilities.getInstance().getDateTime(data.mEndTime);
            votePlayerOfDayBinding.textDayDate.setText(dateTime[0]);
            votePlayerOfDayBinding.textMatchTime.setText(dateTime[1]);
        }
    }

    private void getPlayers() {
        // The progress shown here is dismissed in getPlayersResponseReady.
        showProgress(getActivity());
        GetPlayersRequest getPlayersRequest = new GetPlayersRequest();
        // The same "match_id" argument is sent by getPlayers, rate and skip.
        getPlayersRequest.setMatchId(getArguments().getString("match_id"));
        new GetPlayersPresenter(getActivity(), this).hitgetPlayers(getPlayersRequest);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Every transition gets a left slide, in on enter and out on exit, whatever transit and
        // nextAnim hold.
        Animation anim = AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.anim_slide_in_left : R.anim.anim_slide_out_left);
        // Only the enter animation loads players, so the request starts after the slide-in
        // completes and an exit never fetches.
        if (enter) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    getPlayers();
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
        }
        return anim;
    }

    /**
     * The nominees are the match's players but the user.
     */
    @Override
    public void getPlayersResponseReady(GetPlayersResponse getPlayersResponse) {
        dismissProgress(getActivity());
        if (getPlayersResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (getPlayersResponse.getStatus() == 1) {
            String userId = Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity());
            for (FriendData friendData : getPlayersResponse.getData()) {
                // Ids are compared as strings for exact equality. With user id "17" and players
                // "12", "17" and "20", the nominees are "12" and "20".
                if (friendData.getId().compareTo(userId) != 0)
                    mFriendInfoList.add(friendData);
            }
            mAdapter.notifyDataSetChanged();
            // An empty nominee list after filtering, for example when the user is the only player,
            // shows txtAlert instead.
            votePlayerOfDayBinding.txtAlert.setVisibility(mFriendInfoList.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            showAlert(getPlayersResponse.getMessage());
        }
    }

    @Override
    public void votePodResponseReady(VotePodResponse votePodResponse) {
        dismissProgress(getActivity());
        if (votePodResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (votePodResponse.getStatus() == 1) {
            // Status 1 and status 2 both open a done dialog that differs only in its title. Both
            // pass this fragment as the ActionPerformed that receives the dialog's action.
            ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.success), votePodResponse.getMessage(), getResources().getString(R.string.ok), this);
        } else if (votePodResponse.getStatus() == 2) {
            ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), votePodResponse.getMessage(), getResources().getString(R.string.ok), this);
        } else {
            showAlert(votePodResponse.getMessage());
        }
    }

    @Override
    public void skipRatePodResponseReady(SkipRatePodResponse skipRatePodResponse) {
        dismissProgress(getActivity());
        if (skipRatePodResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (skipRatePodResponse.getStatus() == 1) {
            // Unlike a vote, a successful skip leaves at once without a confirmation dialog.
            done();
        } else {
            showAlert(skipRatePodResponse.getMessage());
        }
    }

    // leaves this screen and the rating screen under it
    @Override
    public void done() {
        Utilities.getInstance().hideKeyboard(getActivity(), mView);
        // POP_BACK_STACK_INCLUSIVE pops every entry down to and including the one named after
        // RatePerformanceFragment, which removes this fragment and the rating screen together.
        getActivity().getSupportFragmentManager().popBackStack(RatePerformanceFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void done(int index) {
    }

    public void hideShow(int size) {
        // A size of 0 shows the no-players message. Any positive size hides it.
        votePlayerOfDayBinding.textNoFriends.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Navigation swiping is enabled again whenever this fragment is detached, whichever path
        // led out of it.
        enableNavigationSwipe();
    }

    public class ButtonClickEvent {
        public void searchAction() {
            votePlayerOfDayBinding.editTextSearchBox.setEnabled(true);
            // Clearing the text fires onTextChanged with an empty string, which restores the full
            // nominee list before the user types.
            votePlayerOfDayBinding.editTextSearchBox.setText("");
            votePlayerOfDayBinding.editTextSearchBox.setHint("Search Players");
            votePlayerOfDayBinding.editTextSearchBox.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(votePlayerOfDayBinding.editTextSearchBox, 0);
        }

        public void rate() {
            // With no nominee selected, rate does nothing and shows no alert.
            String nominee = mAdapter.selectedNominee();
            if (nominee != null) {
                PlayerOfDay playerOfDay = new PlayerOfDay();
                // The nominator is the signed-in user's id from preferences, and the nominee is
                // the id the adapter reports as selected.
                playerOfDay.setNominateBy(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity()));
                playerOfDay.setNominateTo(nominee);
                VotePodRequest votePodRequest = new VotePodRequest();
                votePodRequest.setMatchId(getArguments().getString("match_id"));
                votePodRequest.setPlayerOfDay(playerOfDay);
                showProgress(getActivity());
                new VotePodPresenter(getActivity(), VotePODFragment.this).hitvotepod(votePodRequest);
            }
        }

        // type 2 skips the vote, as type 1 from the rating screen skips the rating
        public void skip() {
            SkipRatePodRequest skipRatePodRequest = new SkipRatePodRequest();
            skipRatePodRequest.setMatchId(getArguments().getString("match_id"));
            skipRatePodRequest.setType(2);
            showProgress(getActivity());
            new SkipRatePodPresenter(getActivity(), VotePODFragment.this).hitSkipRatePod(skipRatePodRequest);
        }
    }
}
