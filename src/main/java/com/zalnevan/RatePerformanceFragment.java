/*
 * Shows the screen for rating other players after a match, with two outcomes: submit the ratings
 * or skip. When the entry animation ends, a per-match preference flag (the match id followed by
 * "ratepod") decides the path. If the flag is unset, the player list and match details are
 * fetched. If it is set, the screen is marked expired and an already-rated dialog is shown. Rating
 * and skipping go to the server through presenters that call back into this fragment. On success
 * each sets the same flag and refreshes the matches list. mTimeExpired then makes done() either
 * pop back or open VotePODFragment with mData and the match id.
 */
package com.zalnevan;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.adapter.RatePerformaceAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentRatePerformanceBinding;
import com.interfaces.ActionPerformed;
import com.model.FriendsRequestResponse.FriendData;
import com.model.extra.CarryData;
import com.model.getPlayersRequestResponse.GetPlayersRequest;
import com.model.getPlayersRequestResponse.GetPlayersResponse;
import com.model.ratePerformanceRequestResponse.RatePerformanceRequest;
import com.model.ratePerformanceRequestResponse.RatePerformanceResponse;
import com.model.skipRatePodRequestResponse.SkipRatePodRequest;
import com.model.skipRatePodRequestResponse.SkipRatePodResponse;
import com.renrofen.GetPlayersPresenter;
import com.renrofen.RatePerformancePresenter;
import com.renrofen.SkipRatePodPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class RatePerformanceFragment extends BaseFragment implements GetPlayersPresenter.GetPlayersPresenterListener, RatePerformancePresenter.RatePerformancePresenterListener, SkipRatePodPresenter.SkipRatePodPresenterListener, ActionPerformed {

    /**
     * Grid manager with two columns, created in init().
     */
    private RecyclerView.LayoutManager mLayoutManager;

    private FragmentRatePerformanceBinding ratePerformanceBinding;
    /**
     * The backing list the adapter was built with, so rows added here appear after
     * notifyDataSetChanged().
     */
    private List<FriendData> mFriendInfoList;
    private RatePerformaceAdapter mAdapter;

    /**
     * Header data for the match, first read from the arguments and later rebuilt from the players
     * response; it is the payload handed to the vote screen.
     */
    private CarryData mData;
    /**
     * Root view, kept so backAction() can hide the keyboard against it.
     */
    private View mView;
    /**
     * When true, done() pops this screen instead of moving on. It is set when the rating window
     * has closed, when the match status closes it, or when this match is already rated.
     */
    private boolean mTimeExpired=false;

    public RatePerformanceFragment() {
        //Required empty constructor
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init(), setListener() and setData() run, because each one
        // reads views from it.
        ratePerformanceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_performance, container, false);
        View view = ratePerformanceBinding.getRoot();
        ratePerformanceBinding.setButtonClickEvent(new ButtonClickEvent());
        init();
        setListener();
        setData();
        mView = view;
        return view;
    }

    /**
     * The adapter wraps mFriendInfoList itself, so rows are filled later by adding to that list
     * rather than by replacing the adapter.
     */
    private void init() {
        mFriendInfoList = new ArrayList<>();

        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        ratePerformanceBinding.recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RatePerformaceAdapter(getActivity(), mFriendInfoList);
        ratePerformanceBinding.recyclerView.setAdapter(mAdapter);
        ratePerformanceBinding.textMatchLocation.setMovementMethod(new ScrollingMovementMethod());
        // For a match id of "42" the key read is "42ratepod". A stored true means this match was
        // already rated or skipped, so the rate button starts disabled.
        if (Utilities.getInstance().getValueFromSharedPreference(getArguments().getString("match_id") + "ratepod", false, getActivity())) {
            disableBtn(ratePerformanceBinding.buttonRate);
        }
    }

    private void setListener() {

        ratePerformanceBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dy hides the controls container and negative dy shows it again. A zero
                // dy leaves it as it is.
                if (dy > 0) {
                    hideFab(ratePerformanceBinding.linerLayoutControlsCotainer);
                } else if (dy < 0) {
                    showFab(ratePerformanceBinding.linerLayoutControlsCotainer);
                }
            }
        });
    }

    /**
     * Only fills the header when a CarryData arrived under Constants.DATA. Otherwise the header
     * stays empty until getPlayersResponseReady() writes it.
     */
    private void setData() {
        if (getArguments() != null && getArguments().get(Constants.DATA) != null) {
            mData = (CarryData) getArguments().get(Constants.DATA);
            ratePerformanceBinding.textInvitedBy.setText(mData.mInvitedBy);
            ratePerformanceBinding.textCaptains.setText(mData.mCaptains);
            ratePerformanceBinding.textMatchLocation.setText(mData.mLocation);
            // getDateTime() is read as a pair, with the day and date at index 0 and the time at
            // index 1.
            String[] customizedtime = Utilities.getInstance().getDateTime(mData.mEndTime);
            ratePerformanceBinding.textDayDate.setText(customizedtime[0]);
            ratePerformanceBinding.textMatchTime.setText(customizedtime[1]);
        }
    }

    /**
     * Starts a progress indicator that getPlayersResponseReady() dismisses. It is called only from
     * the end of the entry animation.
     */
    private void getPlayers() {
        showProgress(getActivity());
        GetPlayersRequest getPlayersRequest = new GetPlayersRequest();
        getPlayersRequest.setMatchId(getArguments().getString("match_id"));
        GetPlayersPresenter getPlayersPresenter = new GetPlayersPresenter(getActivity(), this);
        getPlayersPresenter.hitgetPlayers(getPlayersRequest);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        // The listener is attached only to the entering animation, so the server fetch or the
        // already-rated dialog happens once the slide-in has finished.
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is checked again here, so a match rated or skipped earlier never
                // triggers a new player fetch.
                if (!Utilities.getInstance().getValueFromSharedPreference(getArguments().getString("match_id") + "ratepod", false, getActivity())) {
                    getPlayers();
                } else {
                    // Set before the dialog so the done() that follows pops back instead of
                    // opening the vote screen.
                    mTimeExpired=true;
                    ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.already_rated), "OK", RatePerformanceFragment.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    public class ButtonClickEvent {

        /**
         * Hides the keyboard using the saved root view before popping this fragment off the back
         * stack.
         */
        public void backAction() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void rate() {
            // The search text is cleared before the rated-player list is read and sent.
            ratePerformanceBinding.editTextSearchBox.setText("");
            // Submitting with no rated players only shows an alert. No request is made and no
            // progress indicator appears.
            if (mAdapter.getRatedPlayers().size() == 0) {
                showAlert(getResources().getString(R.string.rating_player_empty));
            } else {
                showProgress(getActivity());
                RatePerformanceRequest ratePerformanceRequest = new RatePerformanceRequest();
                ratePerformanceRequest.setMatchId(getArguments().getString("match_id"));
                ratePerformanceRequest.setRate(mAdapter.getRatedPlayers());
                RatePerformancePresenter ratePerformancePresenter = new RatePerformancePresenter(getActivity(), RatePerformanceFragment.this);
                ratePerformancePresenter.hitratePerformance(ratePerformanceRequest);
            }
        }

        public void skip() {
           // If this match is already flagged, skipping calls done() at once and sends no request.
           if (Utilities.getInstance().getValueFromSharedPreference(getArguments().getString("match_id") + "ratepod", false, getActivity())) {
               done();
            } else {
               showProgress(getActivity());
                SkipRatePodRequest skipRatePodRequest = new SkipRatePodRequest();
                skipRatePodRequest.setMatchId(getArguments().getString("match_id"));
                // Type 1 is the value this screen sends with a skip request.
                skipRatePodRequest.setType(1);
                SkipRatePodPresenter skipRatePodPresenter = new SkipRatePodPresenter(getActivity(), RatePerformanceFragment.this);
                skipRatePodPresenter.hitSkipRatePod(skipRatePodRequest);
            }
        }
    }

    /**
     * A positive size hides the no-players text. Zero or a negative size shows it.
     */
    public void hideShow(int size) {
        if (size > 0)
            ratePerformanceBinding.textNoFriends.setVisibility(View.GONE);
        else
            ratePerformanceBinding.textNoFriends.setVisibility(View.VISIBLE);
    }

    public void showKeyboard() {
        ratePerformanceBinding.editTextSearchBox.requestFocus();
        // Focus is requested at once, but the input method is asked to show the keyboard only 200
        // ms later on the search box.
        ratePerformanceBinding.editTextSearchBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        ratePerformanceBinding.editTextSearchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(ratePerformanceBinding.editTextSearchBox, 0);
            }
        }, 200);
    }

    @Override
    public void getPlayersResponseReady(GetPlayersResponse getPlayersResponse) {
        // The progress indicator is dismissed before the isAdded() check, so it closes even when
        // the answer is thrown away.
        dismissProgress(getActivity());
        // a screen already gone (recreated by a turn, say) has nothing to show the answer on
        if (!isAdded()) return;
        if (getPlayersResponse != null) {
            if (getPlayersResponse.getStatus() == 1) {
                if (getPlayersResponse.getData().size() > 0) {
                    for (FriendData friendData : getPlayersResponse.getData()) {
                        // The player whose id equals the stored "user_id" is left out, so the user
                        // never rates themselves.
                        if (friendData.getId().compareTo(Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity())) != 0)
                            mFriendInfoList.add(friendData);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showAlert(getResources().getString(R.string.nothing));
                }

                if (getPlayersResponse.getMatchDetails() != null) {
                    // A new CarryData replaces whatever came in the arguments. If the response has
                    // fewer than two captains, mCaptains stays unset on it.
                    mData = new CarryData();
                    mData.mInvitedBy = "Invited by " + getPlayersResponse.getMatchDetails().getOwnerId().getName();
                    // The captains line is written only when the match details hold two captains.
                    if (getPlayersResponse.getMatchDetails().getCaptains().size() > 1) {
                        mData.mCaptains = getPlayersResponse.getMatchDetails().getCaptains().get(0).getName() + " vs " + getPlayersResponse.getMatchDetails().getCaptains().get(1).getName();
                    }
                    mData.mLocation = getPlayersResponse.getMatchDetails().getVenue() + ", " + getPlayersResponse.getMatchDetails().getAdditionalInfo();
                    mData.mEndTime = getPlayersResponse.getMatchDetails().getEndTime();

                    // The same strings written into mData are rebuilt here for the header views.
                    String invitedby = "Invited by " + getPlayersResponse.getMatchDetails().getOwnerId().getName();
                    ratePerformanceBinding.textInvitedBy.setText(invitedby);
                    if (getPlayersResponse.getMatchDetails().getCaptains().size() > 1) {
                        String captains = getPlayersResponse.getMatchDetails().getCaptains().get(0).getName() + " vs " + getPlayersResponse.getMatchDetails().getCaptains().get(1).getName();
                        ratePerformanceBinding.textCaptains.setText(captains);
                    }
                    String location = getPlayersResponse.getMatchDetails().getVenue() + ", " + getPlayersResponse.getMatchDetails().getAdditionalInfo();
                    ratePerformanceBinding.textMatchLocation.setText(location);
                    String[] dateTime = Utilities.getInstance().getDateTime(getPlayersResponse.getMatchDetails().getEndTime());
                    ratePerformanceBinding.textDayDate.setText(dateTime[0]);
                    ratePerformanceBinding.textMatchTime.setText(dateTime[1]);

                    // rating stays open for three hours after the match end time
                    long timerafterfinishmatch = (Utilities.getInstance().getDate(getPlayersResponse.getMatchDetails().getEndTime()).getTime() - System.currentTimeMillis()) + 10800000L;
                    // Besides the time check, a match status of 1 or 2 also closes rating.
                    int status = getPlayersResponse.getMatchDetails().getStatus();
                    Logger.e("timeleft", (timerafterfinishmatch / 1000) + "sec");
                    Logger.e("status", "" + status);
                    // For a match that ended one hour ago, the remaining time is -3,600,000 +
                    // 10,800,000 = 7,200,000 ms, so rating stays open. For one that ended four
                    // hours ago it is -3,600,000 ms, so the expired dialog is shown.
                    if (timerafterfinishmatch <= 0 || status == 1 || status == 2) {
                        mTimeExpired=true;
                        ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.rate_pod_link_expired), "OK", RatePerformanceFragment.this);
                    }
                }
            } else {
                showAlert(getPlayersResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    @Override
    public void ratePerformanceResponseReady(RatePerformanceResponse ratePerformanceResponse) {
        dismissProgress(getActivity());
        if (!isAdded()) return;
        if (ratePerformanceResponse != null) {
            // Statuses 1 and 2 both store the per-match flag and refresh the matches list. They
            // differ only in the dialog title, success or alert. Any other status only shows the
            // server message.
            if (ratePerformanceResponse.getStatus() == 1) {
                Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "ratepod", true, getActivity());
                if (Utilities.getInstance().getMatchesFragment() != null) {
                    // The matches list is refreshed only when Utilities currently holds a matches
                    // fragment.
                    Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
                }
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.success), ratePerformanceResponse.getMessage(), "OK", this);

            } else if (ratePerformanceResponse.getStatus() == 2) {
                ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), ratePerformanceResponse.getMessage(), "OK", this);
                Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "ratepod", true, getActivity());
                if (Utilities.getInstance().getMatchesFragment() != null) {
                    Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
                }
            } else {
                showAlert(ratePerformanceResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    @Override
    public void done() {
        if(mTimeExpired)
            getActivity().getSupportFragmentManager().popBackStack();
        else
            moveToVotePod();
    }

    @Override
    public void done(int pos) {

    }

    @Override
    public void skipRatePodResponseReady(SkipRatePodResponse skipRatePodResponse) {
        dismissProgress(getActivity());
        if (!isAdded()) return;

        if (skipRatePodResponse != null) {
            if (skipRatePodResponse.getStatus() == 1) {
                // A successful skip stores the same per-match flag as a submitted rating, so later
                // visits treat the match as done.
                Utilities.getInstance().saveValueToSharedPreference(getArguments().getString("match_id") + "ratepod", true, getActivity());
                if (Utilities.getInstance().getMatchesFragment() != null) {
                    Utilities.getInstance().getMatchesFragment().updateUpCommingList(1);
                }
                // Proceeds straight away with no dialog. Unless the screen was marked expired,
                // this opens the vote screen.
                done();
            } else {
                showAlert(skipRatePodResponse.getMessage());
            }
        } else {
            showAlert(getResources().getString(R.string.server_down));
        }
    }

    private void moveToVotePod() {
        Bundle bundle = new Bundle();
        // mData may still be null here if neither the arguments nor a players response supplied
        // match details.
        bundle.putParcelable(Constants.DATA, mData);
        bundle.putSerializable("match_id", getArguments().getString("match_id"));
        VotePODFragment votePODFragment = new VotePODFragment();
        votePODFragment.setArguments(bundle);
        Utilities.getInstance().pushFragment(votePODFragment, true, true, votePODFragment.getClass().getName(), getActivity(), R.id.container);
    }
}
