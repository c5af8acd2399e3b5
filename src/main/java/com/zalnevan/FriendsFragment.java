package com.zalnevan;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.activity.DashBoardActivity;
import com.activity.LauncherActivity;
import com.adapter.FriendsAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentFriendsBinding;
import com.interfaces.LogoutUser;
import com.interfaces.ShowFragment;
import com.model.FriendsRequestResponse.FriendData;
import com.model.FriendsRequestResponse.FriendsRequest;
import com.model.FriendsRequestResponse.FriendsResponse;
import com.renrofen.FriendsPresenter;
import com.renrofen.SyncFriendsPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows friends in a two column grid, loaded ten per page, and syncs phone contacts with the
 * server. The contact sync runs the first time the screen opens.
 */
public class FriendsFragment extends BaseFragment implements FriendsPresenter.FriendPresenterListener, ShowFragment, LogoutUser {

    // FriendsAdapter Object for setting up friendsAdapter inside the recycler view
    private FriendsAdapter mAdapter;
    // Friendlist Object
    private List<FriendData> mFriendInfoList;
    // Fragment Object Binding
    private FragmentFriendsBinding friendsBinding;
    // View Mview used to hide/show keyboard
    private View mView;
    // No more load boolean Object. Default assign is true
    private boolean mNoMoreLoad = true;
    // Page no int object, assigned default as 1
    private int mPage_no = 1;
    // Layout Manager
    private GridLayoutManager mLayoutManager;
    // Contact Sync flag for checking the status
    private boolean mIsContactSynced = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        friendsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_friends, container, false);
        View view = friendsBinding.getRoot();

        friendsBinding.setButtonClickEvent(new ButtonClickEvent());

        init();
        setListener();

        mView = view;

        return view;
    }

    /**
     * Friend List or Initialisation List
     */
    private void init() {
        mFriendInfoList = new ArrayList<>();

        // Friend Recycler View
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        friendsBinding.recyclerView.setLayoutManager(mLayoutManager);
        // Friend Adapter
        mAdapter = new FriendsAdapter(getActivity(), mFriendInfoList, this);
        // The adapter is switched into the friends list mode before it is attached to the recycler
        // view.
        mAdapter.setFrom();
        // setting up Adapter
        friendsBinding.recyclerView.setAdapter(mAdapter);


        // Version check for elevation
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            friendsBinding.floatingButtonSync.setElevation(10f);
            friendsBinding.floatingButtonHome.setElevation(10f);
        }
    }

    /**
     * Listers Initialisation
     */
    private void setListener() {
        friendsBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0)
                    mAdapter.filterList(charSequence.toString());
                else {
                    // Clearing the search gives the adapter back the full list and updates the
                    // empty state from its size.
                    mAdapter.setList(mFriendInfoList);
                    mAdapter.notifyDataSetChanged();
                    hideShow(mFriendInfoList.size());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // on Scrolled listener
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // If Scrolling down then Hiding the FAB else Showing it
                if (dy > 0) {
                    hideFab(friendsBinding.controlsCotainer);
                } else if (dy < 0) {
                    showFab(friendsBinding.controlsCotainer);
                }
                // Check if no more load  is false and dy >  0 (ScrollingFRW) and the Last visible item position + number of visible count is >=
                // item count then call for more data if available
                if (dy > 0 && mNoMoreLoad == false && (mLayoutManager.getChildCount() + mLayoutManager.findFirstVisibleItemPosition() >= mLayoutManager.getItemCount())) {
                    // Assigning no more load to true
                    mNoMoreLoad = true;
                    // incrementing the page no
                    mPage_no++;
                    // showing the progres dialog
                    showProgress(getActivity());
                    // getting all the friend list
                    getFriends();
                }
            }
        };
        friendsBinding.recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * On successful response or failure while getting the response for friend list
     *
     * @param friendsResponse Friend's response object
     */
    @Override
    public void getFriendResponseReady(FriendsResponse friendsResponse) {
        // Dismiss the dialog
        dismissProgress(getActivity());

        // friend response not null
        if (friendsResponse != null) {
            // Successful response
            if (friendsResponse.getStatus() == 1) {
                // If any data is available then get the response
                if (friendsResponse.getData().size() > 0) {
                    // check if this response is the contact synced response
                    if (mIsContactSynced) {
                        // After a sync, page 1 replaces the old list instead of being appended to
                        // it.
                        mFriendInfoList.clear();
                        mIsContactSynced = false;
                    }
                    // Hide the alert text if visible
                    friendsBinding.textAlert.setVisibility(View.GONE);
                    // Adding all the friends info data at once
                    mFriendInfoList.addAll(friendsResponse.getData());
                    // Notifying the adapter
                    mAdapter.notifyDataSetChanged();
                    // Getting the Dashboard activity instance
                    DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
                    if (dashBoardActivity != null) {
                        // Refreshing profile as well
                        dashBoardActivity.getProfile();
                    }

                    // check for total response data received
                    if (friendsResponse.getData().size() < 10) {
                        // response data <10 then no more load is true
                        mNoMoreLoad = true;
                    } else
                        // Again have to check there would be any more data available
                        mNoMoreLoad = false;
                } else {
                    // An empty page only shows the alert when nothing has been loaded yet, so a
                    // later empty page keeps the rows already on screen.
                    if (mFriendInfoList.size() == 0)
                        friendsBinding.textAlert.setVisibility(View.VISIBLE);
                }
            } else if (friendsResponse.getStatus() == 2) {
                // Status 2 and 101 both route to a logout dialog whose confirmation calls logOut.
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), friendsResponse.getMessage(), this);
            } else if (friendsResponse.getStatus() == 101) {
                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), friendsResponse.getMessage(), this);
            } else
                // Else not a successfull response
                showAlert(friendsResponse.getMessage());
        }
    }

    @Override
    public void start(int pos) {

    }

    @Override
    public void start(Bundle bundle) {
        AchievementsFragment achievementsFragment = new AchievementsFragment();
        achievementsFragment.setArguments(bundle);
        Utilities.getInstance().pushFragment(achievementsFragment, true, true, achievementsFragment.getClass().getName(), getActivity(), R.id.container);
    }

    @Override
    public void logOut() {
        Utilities.getInstance().clearValues(getActivity());
        startActivity(new Intent(getActivity(), LauncherActivity.class));
        // The launcher is started first, and then this activity is finished so back cannot return
        // to the dashboard with cleared values.
        getActivity().finish();
    }

    /**
     * Hitting the get friends list request. Getting the token form shared preference
     */
    private void getFriends() {
        // FriendPresenter
        FriendsPresenter friendsPresenter = new FriendsPresenter(getActivity(), this);
        // Hitting the friendlist API
        friendsPresenter.hitgetFriend(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()), mPage_no);
    }


    /**
     * Class ContactLoader extend Asyntask for content loader
     */
    private class ContactLoader extends AsyncTask<Void, Void, List<String>> {
        // Contact List
        List<String> contactsList;

        // before execution adding the contac list obj into the array if any
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // assigning new contact list
            contactsList = new ArrayList<>();
        }

        /**
         * Do in background to get the all the contact list
         *
         * @param voids
         * @return
         */
        @Override
        protected List<String> doInBackground(Void... voids) {
            // Content Resolver
            ContentResolver cr = getActivity().getContentResolver();
            // Cursor
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // Phone Cursor
            Cursor pCur;

            // if content resolver Has any content the get all the list of the contacts even if they have more than one no
            if (cur != null && cur.getCount() > 0) {
                // A contact with several numbers adds each one, with spaces removed. Duplicates
                // are kept.
                while (cur.moveToNext()) {
                    // Getting the id of the contact
                    String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                    // Getting the display name of the contact
                    String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                    if (cur.getInt(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        // Phone rows are looked up per contact id with a bound argument, which
                        // makes one query per contact that has a number.
                        pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                        while (pCur.moveToNext()) {
                            // getting a phone number
                            String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            Logger.e("phone no", phoneNo.replaceAll(" ", ""));
                            contactsList.add(phoneNo.replaceAll(" ", ""));
                        }
                        pCur.close();
                    }
                }
            }
            if (cur != null) {
                cur.close();
            }
            // return the contact list after getting the list.
            return contactsList;
        }

        /**
         * On post execution for the contacts loader
         *
         * @param contactList
         */
        @Override
        protected void onPostExecute(List<String> contactList) {
            // If contact list has no data then show no contact found
            if (contactList.size() > 0) {
                // Object FriendsRequest to insert into the API data
                FriendsRequest friendsRequest = new FriendsRequest();
                String[] data = contactList.toArray(new String[contactList.size()]);
                friendsRequest.phones = data;
                // Sync Friend Presenter for syncing the contacts with the API
                SyncFriendsPresenter syncFriendsPresenter = new SyncFriendsPresenter(getActivity(), new SyncFriendsPresenter.SyncFriendPresenterListener() {
                    @Override
                    public void syncFriendsResponseReady(FriendsResponse friendsResponse) {
                        dismissProgress(getActivity());
                        if (friendsResponse != null) {
                            if (friendsResponse.getStatus() == 1) {
                                // A sync that succeeds resets paging to page 1 and sets the flag
                                // so the next response replaces the list.
                                mNoMoreLoad = true;
                                mPage_no = 1;
                                mIsContactSynced = true;
                                showProgress(getActivity());
                                // After syncing, the friends list is reloaded.
                                getFriends();
                            }
                            else if (friendsResponse.getStatus() == 3) {
                                // Before the first sync load the friends list, otherwise only confirm the sync
                                if (!Utilities.getInstance().getValueFromSharedPreference(Constants.FIRST_TIME, false, getActivity())) {
                                    showProgress(getActivity());
                                    getFriends();
                                } else {
                                    showSuccess(getResources().getString(R.string.contact_synced));
                                }
                            } else if (friendsResponse.getStatus() == 2) {
                                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), friendsResponse.getMessage(), FriendsFragment.this);
                            } else if (friendsResponse.getStatus() == 101) {
                                ShowDialogUtils.getInstance().ActionLogout(getActivity(), getResources().getString(R.string.alert), friendsResponse.getMessage(), FriendsFragment.this);
                            } else {
                                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), friendsResponse.getMessage());
                            }
                            // Saving the contact sync first time happened in shared preference
                            Utilities.getInstance().saveValueToSharedPreference(Constants.FIRST_TIME, true, getActivity());
                        }
                    }
                });
                // hitting sync contact API
                syncFriendsPresenter.hitsyncFriend(friendsRequest, Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()));
            } else {
                // Nothing was sent to the server, so the progress shown by the caller is dismissed
                // here.
                dismissProgress(getActivity());
                // Showing No contact found alert
                showAlert(getResources().getString(R.string.no_contact_found));
                // On the first opening the friends list is loaded all the same, and the first
                // contact sync counts as done
                if (!Utilities.getInstance().getValueFromSharedPreference(Constants.FIRST_TIME, false, getActivity())) {
                    Utilities.getInstance().saveValueToSharedPreference(Constants.FIRST_TIME, true, getActivity());
                    showProgress(getActivity());
                    getFriends();
                }
            }
        }
    }

    public class ButtonClickEvent {
        public void backAction() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void backHome() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            goHome();
        }

        public void searchAction() {
            friendsBinding.editTextSearchBox.setEnabled(true);
            friendsBinding.editTextSearchBox.setText("");
            friendsBinding.editTextSearchBox.setHint(getResources().getString(R.string.hint_search_friend));
            showKeyboard();
        }

        public void synContact() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int contactsPermission = getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS);
                if (contactsPermission != PackageManager.PERMISSION_GRANTED) {
                    // The loader starts from onRequestPermissionsResult once the permission is
                    // granted.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                    return;
                }
            }
            showProgress(getActivity());
            // Loading the contact list
            new ContactLoader().execute();
        }
    }

    /**
     * Fragment transition animation to slide
     *
     * @param transit
     * @param enter
     * @param nextAnim
     * @return
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        if (enter)
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        else
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);

        // Setting the Animation Listener, on the enter animation only
        if (enter) anim.setAnimationListener(new Animation.AnimationListener() {
            // On Animation start
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // On Animation End
            @Override
            public void onAnimationEnd(Animation animation) {
                // Whether its first time then call for reading contact else, only friends list
                // first time only by contact list will be called sonce we will load friends list
                ///after contact sync
                // check for version
                if (!Utilities.getInstance().getValueFromSharedPreference(Constants.FIRST_TIME, false, getActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        int contactsPermission = getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS);
                        if (contactsPermission != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                            return;
                        }
                    }
                    showProgress(getActivity());
                    // Loading the contact list
                    new ContactLoader().execute();
                } else {
                    showProgress(getActivity());
                    getFriends();
                }
            }

            // On Animation Repeat
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    // On request permission to access contact list
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If request code is for READ_CONTACTS
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utilities.getInstance().resetDialog();
                showProgress(getActivity());
                // Loading the contact list
                new ContactLoader().execute();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED && !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS))
                showMessageOKCancel(getResources().getString(R.string.contact_read_permission_denied_permanantly));
        }
    }

    // showing the entry based on the flag
    public void hideShow(int size) {
        if (size > 0)
            friendsBinding.textNoFriends.setVisibility(View.GONE);
        else
            friendsBinding.textNoFriends.setVisibility(View.VISIBLE);
    }

    /**
     * On detach enabling the navigation swipe again
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The navigation swipe is turned back on when the fragment leaves.
        enableNavigationSwipe();
    }

    /**
     * Show keyboard
     */
    public void showKeyboard() {
        friendsBinding.editTextSearchBox.requestFocus();

        // Showing the keyboard is delayed 200 ms so the focus request has taken effect on the
        // field before the soft input is asked for.
        friendsBinding.editTextSearchBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(friendsBinding.editTextSearchBox, 0);
            }
        }, 200);
    }
}
