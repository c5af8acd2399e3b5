/*
 * Shows the players of one match in a two-column grid, with a search box, match details and a
 * button to add more players. onCreateView inflates the binding and then, in order, builds the
 * list and adapter, attaches the scroll and search listeners, and fills the match details from the
 * CarryData argument. The players request is sent only when the enter animation ends, and its
 * answer is appended to mFriendInfoList, the list the adapter was built on. The adapter receives
 * this fragment as its ShowFragment, so its start(Bundle) calls push an achievements screen, while
 * the add button pushes an add-players screen with the match id and the adapter's player ids.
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

import com.adapter.FriendsAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentPlayersBinding;
import com.interfaces.ShowFragment;
import com.model.FriendsRequestResponse.FriendData;
import com.model.extra.CarryData;
import com.model.getPlayersRequestResponse.GetPlayersRequest;
import com.model.getPlayersRequestResponse.GetPlayersResponse;
import com.renrofen.GetPlayersPresenter;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class PlayersFragment extends BaseFragment implements GetPlayersPresenter.GetPlayersPresenterListener, ShowFragment {

    private FragmentPlayersBinding playersBinding;
    private View mView;
    private FriendsAdapter mAdapter;
    /**
     * Full, unfiltered player list: passed to the adapter in init, filled by
     * getPlayersResponseReady, and handed back to the adapter through setList whenever the search
     * box is emptied.
     */
    private List<FriendData> mFriendInfoList;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set only by setData when arguments exist; getPlayersResponseReady checks it for null before
     * using it.
     */
    private CarryData data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned root view is attached by the fragment
        // manager.
        playersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_players, container, false);
        View view = playersBinding.getRoot();
        playersBinding.setButtonClickEvent(new ButtonClickEvent());
        mView = view;
        // init creates mAdapter, mFriendInfoList and the layout manager, which the listeners and
        // the response handler use.
        init();
        setListener();
        setData();
        return view;
    }

    private void init() {
        mFriendInfoList = new ArrayList<>();
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        playersBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new FriendsAdapter(getActivity(), mFriendInfoList, this);
        playersBinding.recyclerView.setAdapter(mAdapter);
        // Lets a match location longer than its view scroll inside it instead of being cut off.
        playersBinding.textMatchLocation.setMovementMethod(new ScrollingMovementMethod());
    }


    private void setListener() {
        playersBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Positive dy means the list moved toward later items, so the add button hides;
                // negative dy shows it again, and dy of 0 leaves it as it is.
                if (dy > 0)
                    hideFab(playersBinding.buttonAddMore);
                else if (dy < 0)
                    showFab(playersBinding.buttonAddMore);

            }
        });
        playersBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text filters through the adapter; an empty box restores the full list and
                // updates the no-friends label, e.g. typing "a" and deleting it again brings every
                // loaded player back.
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
        if (getArguments() != null) {
            data = (CarryData) getArguments().get(Constants.DATA);
            playersBinding.textInvitedBy.setText(data.mInvitedBy);
            playersBinding.textCaptains.setText(data.mCaptains);
            playersBinding.textMatchLocation.setText(data.mLocation);
            // getDateTime returns two strings: index 0 fills the day/date view and index 1 the
            // time view.
            String[] mData = Utilities.getInstance().getDateTime(data.mStartTime);
            playersBinding.textDayDate.setText(mData[0]);
            playersBinding.textMatchTime.setText(mData[1]);
            // The add button stays enabled only when the stored user_id equals the match owner id
            // or the player type is 3 or 4; e.g. user "7", owner "9", type 2 disables it, while
            // type 3 keeps it enabled.
            if (Utilities.getInstance().getValueFromSharedPreference("user_id", "", getActivity()).compareTo(data.mOwnerId) != 0 && (data.mPlayerType!=3 && data.mPlayerType!=4)) {
                disableBtn(playersBinding.buttonAddMore);
            }
        }
    }

    /**
     * Reads the match id from the arguments again rather than from the data field; the progress
     * shown here is dismissed in getPlayersResponseReady.
     */
    private void getPlayers() {
        showProgress(getActivity());
        GetPlayersRequest getPlayersRequest = new GetPlayersRequest();
        getPlayersRequest.setMatchId(((CarryData) getArguments().get(Constants.DATA)).mMatchId);
        GetPlayersPresenter getPlayersPresenter = new GetPlayersPresenter(getActivity(), this);
        getPlayersPresenter.hitgetPlayers(getPlayersRequest);
    }

    /**
     * Loading starts when the enter animation ends, so the request does not compete with the
     * transition.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }

        // Only the entering animation gets the listener, so leaving the screen never sends a
        // players request.
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                getPlayers();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });

        return anim;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Runs on every detach, after the superclass has detached the fragment.
        enableNavigationSwipe();
    }

    public void showKeyboard() {

        playersBinding.editTextSearchBox.requestFocus();
        // The 200 ms delay lets the focus request take effect before the input method is asked to
        // show the keyboard for this field.
        playersBinding.editTextSearchBox.postDelayed(new Runnable() {

            @Override

            public void run() {

                InputMethodManager keyboard = (InputMethodManager)

                        playersBinding.editTextSearchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                keyboard.showSoftInput(playersBinding.editTextSearchBox, 0);

            }

        }, 200);


    }

    @Override
    public void getPlayersResponseReady(GetPlayersResponse getPlayersResponse) {
        // Dismissed before the isAdded check, so the progress closes even when the answer arrives
        // for a screen that is gone.
        dismissProgress(getActivity());
        // a screen already gone (recreated by a turn, say) has nothing to show the answer on
        if (!isAdded()) return;
        if (getPlayersResponse != null) {
            if (getPlayersResponse.getStatus() == 1) {
                if (data != null) {
                    Logger.e("totalinvited", "" + data.mTotalInvitedPlayers);
                    // Exactly 22 returned players disables the add button; 21 leaves it enabled,
                    // and this check does not disable it for more than 22.
                    if (getPlayersResponse.getData().size() == 22) {
                        disableBtn(playersBinding.buttonAddMore);
                    }
                }
                // Players are appended, not replaced; an empty list or a status other than 1 shows
                // the no-data label, and a null response shows the server-down alert.
                if (getPlayersResponse.getData().size() > 0) {
                    mFriendInfoList.addAll(getPlayersResponse.getData());
                    mAdapter.notifyDataSetChanged();
                } else
                    playersBinding.textNoData.setVisibility(View.VISIBLE);
            } else {
                playersBinding.textNoData.setVisibility(View.VISIBLE);
            }
        } else
            showAlert(getResources().getString(R.string.server_down));
    }

    @Override
    public void start(int pos) {

    }

    @Override
    public void start(Bundle bundle) {
        // The bundle from the caller is passed to the achievements screen unchanged.
        AchievementsFragment achievementsFragment = new AchievementsFragment();
        achievementsFragment.setArguments(bundle);
        Utilities.getInstance().pushFragment(achievementsFragment, true, true, achievementsFragment.getClass().getName(), getActivity(), R.id.container);
    }

    /**
     * Toggles the no-friends label, which is separate from the no-data label set by the server
     * response.
     */
    public void hideShow(int size) {
        if (size > 0) {
            playersBinding.textNoFriends.setVisibility(View.GONE);
        } else
            playersBinding.textNoFriends.setVisibility(View.VISIBLE);
    }

    /**
     * Set on the binding in onCreateView, so the layout invokes these methods.
     */
    public class ButtonClickEvent {
        public void backAction() {
            // The keyboard is hidden before popping so it does not stay open over the previous
            // screen.
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void searchAction() {
            playersBinding.editTextSearchBox.setEnabled(true);
            // Clearing the text fires the search watcher with empty input, which restores the full
            // player list.
            playersBinding.editTextSearchBox.setText("");
            playersBinding.editTextSearchBox.setHint("Search Players");
            showKeyboard();
        }

        public void addMorePlayers() {
            Bundle bundle = new Bundle();
            if (getArguments() != null) {
                // Shadows the data field; the match id is added only when arguments exist.
                CarryData data = (CarryData) getArguments().get(Constants.DATA);
                bundle.putString(Constants.MATCH_ID, data.mMatchId);
            }
            // Passes the ids the adapter reports alongside the match id.
            bundle.putStringArrayList(Constants.PLAYER_IDS, mAdapter.getPlayersList());
            AddPlayersFragment addPlayersFragment = new AddPlayersFragment();
            addPlayersFragment.setArguments(bundle);
            Utilities.getInstance().pushFragment(addPlayersFragment, true, true, addPlayersFragment.getClass().getName(), getActivity(), R.id.container);

        }
    }
}
