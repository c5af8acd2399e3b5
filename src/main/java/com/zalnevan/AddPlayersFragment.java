/*
 * Lists the friends the server suggests for an existing match, lets the user narrow them by search
 * and pick some, and sends the picks to join the match. Suggestions are fetched when the slide-in
 * animation ends and again after a phone contact sync, and each fetch refills mFriendInfoList, the
 * same list object the adapter was built with. The search box switches the adapter between
 * filtered rows and that full list. Each server callback first closes the progress dialog, shows
 * the server_down text for a null reply and sends status 2 or 101 to the logout dialog.
 */
package com.zalnevan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.VelmeTia.Events;
import com.VelmeTia.GlobalBus;
import com.activity.LauncherActivity;
import com.adapter.AddPlayersAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentAddPlayersBinding;
import com.interfaces.ActionPerformed;
import com.interfaces.LogoutUser;
import com.model.FriendsRequestResponse.FriendData;
import com.model.FriendsRequestResponse.FriendsRequest;
import com.model.FriendsRequestResponse.FriendsResponse;
import com.model.addPlayersRequestResponse.AddPlayersRequest;
import com.model.addPlayersRequestResponse.AddPlayersResponse;
import com.model.getPreferredFriendRequestResponse.GetPreferredFriendRequest;
import com.model.getPreferredFriendRequestResponse.GetPreferredFriendResponse;
import com.renletro.ShowDialogUtils;
import com.renrofen.AddPlayersPresenter;
import com.renrofen.GetPreferredFriendsPresenter;
import com.renrofen.SyncFriendsPresenter;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds friends to a match that already has players. Needs Constants.MATCH_ID and the ids of the
 * match's players under Constants.PLAYER_IDS; the match holds at most 22 players.
 */
public class AddPlayersFragment extends BaseFragment implements GetPreferredFriendsPresenter.PreferredFriendsPresenterListener,
        AddPlayersPresenter.AddPlayersPresenterListener, SyncFriendsPresenter.SyncFriendPresenterListener, ActionPerformed, LogoutUser {

    // players already in the match, read by the adapter's 22-player limit
    public int mTotal_Playing;
    private FragmentAddPlayersBinding addPlayersBinding;
    private View mView;
    private AddPlayersAdapter mAdapter;
    /**
     * Full, unfiltered suggestion list; it is refilled in place with clear and addAll, so the
     * adapter keeps pointing at the same object.
     */
    private List<FriendData> mFriendInfoList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        addPlayersBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_players, container, false);
        mView = addPlayersBinding.getRoot();
        addPlayersBinding.setButtonClickEvent(new ButtonClickEvent());
        // init must run before setListener, because the search listener calls mAdapter, which init
        // creates.
        init();
        setListener();
        return mView;
    }

    private void init() {
        ArrayList<String> playerIds = getArguments().getStringArrayList(Constants.PLAYER_IDS);
        // A missing PLAYER_IDS list counts as zero players; three ids give mTotal_Playing 3.
        mTotal_Playing = playerIds != null ? playerIds.size() : 0;
        mFriendInfoList = new ArrayList<>();
        addPlayersBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter starts on the still-empty list; rows appear only when
        // getPreferredFriendsResponseReady fills it.
        mAdapter = new AddPlayersAdapter(getActivity(), mFriendInfoList, this);
        addPlayersBinding.recyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        addPlayersBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (positive dy) slides the bottom controls out of view and
                // scrolling up brings them back; a dy of 0 leaves them where they are.
                if (dy > 0)
                    hideFab(addPlayersBinding.controlsCotainer);
                else if (dy < 0)
                    showFab(addPlayersBinding.controlsCotainer);
            }
        });
        addPlayersBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any typed text narrows the adapter's rows; clearing the box puts the full list
                // back and sets the no-friends text from its size, so zero friends shows
                // txtNoFriends.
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

    private void getFriends() {
        // The dialog opened here is closed in getPreferredFriendsResponseReady, which the
        // presenter calls with the reply.
        showProgress(getActivity());
        GetPreferredFriendRequest getPreferredFriendRequest = new GetPreferredFriendRequest();
        getPreferredFriendRequest.setMatchId(getArguments().getString(Constants.MATCH_ID));
        new GetPreferredFriendsPresenter(getActivity(), this).hitgetPreferredFriends(getPreferredFriendRequest);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.anim_slide_in_left : R.anim.anim_slide_out_left);
        // Only the entering animation gets a listener, so the fetch runs each time this screen
        // slides in, after the slide has finished; leaving fetches nothing.
        if (enter) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    getFriends();
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
        }
        return anim;
    }

    @Override
    public void getPreferredFriendsResponseReady(GetPreferredFriendResponse getPreferredFriendResponse) {
        dismissProgress(getActivity());
        if (getPreferredFriendResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (getPreferredFriendResponse.getStatus() == 1) {
            // Status 1: the reply's friends replace the list's contents, and txtAlert shows only
            // when none came back.
            mFriendInfoList.clear();
            mFriendInfoList.addAll(getPreferredFriendResponse.getData());
            mAdapter.setList(mFriendInfoList);
            mAdapter.notifyDataSetChanged();
            addPlayersBinding.txtAlert.setVisibility(mFriendInfoList.size() > 0 ? View.GONE : View.VISIBLE);
        } else if (getPreferredFriendResponse.getStatus() == 2 || getPreferredFriendResponse.getStatus() == 101) {
            // Status 2 or 101 opens the logout dialog with this fragment as its LogoutUser, whose
            // logOut ends the session.
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), getPreferredFriendResponse.getMessage(), this);
        } else {
            showAlert(getPreferredFriendResponse.getMessage());
        }
    }

    @Override
    public void addPlayersResponseReady(AddPlayersResponse addPlayersResponse) {
        dismissProgress(getActivity());
        if (addPlayersResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (addPlayersResponse.getStatus() == 1) {
            // The success dialog gets this fragment as its ActionPerformed listener, whose done()
            // reopens the players screen.
            ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.success), addPlayersResponse.getMessage(), getResources().getString(R.string.ok), this);
        } else if (addPlayersResponse.getStatus() == 2 || addPlayersResponse.getStatus() == 101) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), addPlayersResponse.getMessage(), this);
        } else {
            showAlert(addPlayersResponse.getMessage());
        }
    }

    @Override
    public void syncFriendsResponseReady(FriendsResponse friendsResponse) {
        dismissProgress(getActivity());
        if (friendsResponse == null) {
            showAlert(getResources().getString(R.string.server_down));
        } else if (friendsResponse.getStatus() == 1 || friendsResponse.getStatus() == 3) {
            // Status 1 or 3 both count as a finished sync: FIRST_TIME is stored as true and the
            // suggestions are fetched again so synced contacts can appear.
            Utilities.getInstance().saveValueToSharedPreference(Constants.FIRST_TIME, true, getActivity());
            getFriends();
        } else if (friendsResponse.getStatus() == 2 || friendsResponse.getStatus() == 101) {
            ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), friendsResponse.getMessage(), this);
        } else {
            showAlert(friendsResponse.getMessage());
        }
    }

    /**
     * Sends the phone's numbers, spaces removed, for the server to match against its users.
     */
    private void syncContacts() {
        List<String> phones = new ArrayList<>();
        // Only the NUMBER column is asked for, so column 0 is that number in each row.
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Only spaces are removed: "+1 555 0100" becomes "+15550100", while dashes and
                // brackets stay.
                phones.add(cursor.getString(0).replaceAll(" ", ""));
            }
            cursor.close();
        }
        // A null cursor or a contact book with no numbers ends here with an alert and no request.
        if (phones.size() == 0) {
            showAlert(getResources().getString(R.string.no_contact_found));
            return;
        }
        FriendsRequest friendsRequest = new FriendsRequest();
        friendsRequest.phones = phones.toArray(new String[phones.size()]);
        showProgress(getActivity());
        // The stored token preference goes with the numbers; the reply arrives in
        // syncFriendsResponseReady.
        new SyncFriendsPresenter(getActivity(), this).hitsyncFriend(friendsRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the one synContact requests with; an empty result array, as from an
        // interrupted request, is ignored.
        if (requestCode == 1 && grantResults.length > 0) {
            // Granted: sync at once. Denied while the system would no longer show the prompt
            // (rationale false): a dialog leading to the app's settings. Denied with rationale
            // true: nothing happens, and the next tap asks again.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                syncContacts();
            else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                showMessageOKCancel(getResources().getString(R.string.contact_read_permission_denied_permanantly));
        }
    }

    // players added: back to the players screen, loaded afresh, and the upcoming list reloads
    @Override
    public void done() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // The existing PlayersFragment is looked up before the pop removes it, so its arguments
        // can be reused for the fresh instance.
        Fragment players = manager.findFragmentByTag(PlayersFragment.class.getName());
        // POP_BACK_STACK_INCLUSIVE pops the entry named after PlayersFragment together with every
        // entry above it, this screen included.
        manager.popBackStack(PlayersFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (players != null) {
            // A new instance with the same arguments is pushed under the same tag, so the players
            // screen loads its data again; with no PlayersFragment found only the pop happens.
            PlayersFragment fresh = new PlayersFragment();
            fresh.setArguments(players.getArguments());
            Utilities.getInstance().pushFragment(fresh, true, true, PlayersFragment.class.getName(), getActivity(), R.id.container);
        }
        // RefreshList goes over GlobalBus to subscribers such as
        // UpcomingMatchFragment.onRefreshList.
        GlobalBus.getBus().post(new Events.RefreshList("refreshlist"));
    }

    @Override
    public void done(int index) {
    }

    @Override
    public void logOut() {
        // Stored values are cleared before the launcher starts, and finish removes this activity
        // so back cannot return to it.
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        getActivity().finish();
    }

    public void hideShow(int size) {
        addPlayersBinding.txtNoFriends.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unlocks the dashboard drawer once this screen leaves its activity; BaseFragment does
        // this only for a DashBoardActivity host.
        enableNavigationSwipe();
    }

    public class ButtonClickEvent {
        public void backAction() {
            // The keyboard is hidden first, using mView, which the pop is about to remove.
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void searchAction() {
            addPlayersBinding.editTextSearchBox.setEnabled(true);
            // If the box held text, clearing it fires onTextChanged with an empty string, which
            // restores the full list.
            addPlayersBinding.editTextSearchBox.setText("");
            addPlayersBinding.editTextSearchBox.setHint(getResources().getString(R.string.hint_search_friend));
            addPlayersBinding.editTextSearchBox.requestFocus();
            InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(addPlayersBinding.editTextSearchBox, 0);
        }

        public void addMorePlayers() {
            // Nothing is sent unless the adapter reports a selection.
            if (mAdapter.checkPLayersSelected()) {
                AddPlayersRequest addPlayersRequest = new AddPlayersRequest();
                addPlayersRequest.setMatchId(getArguments().getString(Constants.MATCH_ID));
                // The ids are the keys of the adapter's mSelectedplayers map, copied into a new
                // list in the map's iteration order.
                addPlayersRequest.setTeamPlayers(new ArrayList<>(mAdapter.mSelectedplayers.keySet()));
                showProgress(getActivity());
                new AddPlayersPresenter(getActivity(), AddPlayersFragment.this).hitaddPlayers(addPlayersRequest);
            }
        }

        public void synContact() {
            // From Android 6.0 (API 23) READ_CONTACTS must be granted at run time; without it the
            // request goes out with code 1 and syncing waits for onRequestPermissionsResult. Older
            // versions read contacts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                return;
            }
            syncContacts();
        }
    }
}
