/*
 * Second step of creating a match: it shows the date, time and venue held in the
 * VariableUtilsCreateMatch singleton, loads the user's friends page by page into a two-column
 * grid, lets the user search and pick players, and passes the picks to CreateMatchFragmentThree.
 * Friends come from FriendsPresenter, and each reply lands in getFriendResponseReady. That handler
 * appends to mFriendInfoList, the list given to the adapter. It first clears the list when
 * mIspullrefreshcalled or mIsContactSynced is set. Contact syncing reads phone numbers on a
 * background task once READ_CONTACTS is granted and uploads them through SyncFriendsPresenter. On
 * success it reloads friends from page 1. The paging state, mPage_no and mNoMoreLoad, is shared by
 * the scroll listener, pull-to-refresh and the sync reply.
 */
package com.zalnevan;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.adapter.SelectFriendsAdapter;
import com.brivelor.R;
import com.brivelor.databinding.FragmentCreateMatchTwoBinding;
import com.interfaces.FieldsValidation;
import com.model.FriendsRequestResponse.FriendData;
import com.model.FriendsRequestResponse.FriendsRequest;
import com.model.FriendsRequestResponse.FriendsResponse;
import com.renrofen.FriendsPresenter;
import com.renrofen.SyncFriendsPresenter;
import com.renletro.VariableUtilsCreateMatch;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class CreateMatchFragmentTwo extends BaseFragment implements FriendsPresenter.FriendPresenterListener, FieldsValidation {
    FragmentCreateMatchTwoBinding createMatchSecondBinding;
    private SelectFriendsAdapter mAdapter;
    /**
     * Friends gathered across all loaded pages, in arrival order; it is emptied only after a
     * pull-to-refresh or a successful contact sync, just before the next reply is added.
     */
    private List<FriendData> mFriendInfoList;
    private GridLayoutManager mLayoutManager;
    private final int mSELECTION_TYPE = 1;
    /**
     * Gate for scroll paging: while true no further page is requested; only a reply carrying ten
     * or more friends sets it false.
     */
    private boolean mNoMoreLoad = true;
    /**
     * One-based page number sent with each friends request; scrolling raises it, and refresh and
     * contact sync set it back to 1.
     */
    private int mPage_no = 1;
    /**
     * Tells the next friends reply to replace the list instead of appending to it.
     */
    private boolean mIspullrefreshcalled = false;
    /**
     * Like the refresh flag, it makes the first reply after a sync replace the list and the
     * adapter's selections.
     */
    private boolean mIsContactSynced = false;
    /**
     * Root view kept so cancelButtonPerform can hide the keyboard from it.
     */
    private View mView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before init, setListener and setData run, as all three read its
        // views; init also builds mAdapter and mLayoutManager, which the listeners use.
        createMatchSecondBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_match_two, container, false);
        View view = createMatchSecondBinding.getRoot();
        createMatchSecondBinding.setButtonclickevent(new ButtonClickEvent());
        mView = view;
        init();
        setListener();
        setData();
        return view;
    }

    private void init() {
        mFriendInfoList = new ArrayList<>();
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        createMatchSecondBinding.recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new SelectFriendsAdapter(getActivity(), mFriendInfoList, this, mSELECTION_TYPE);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000);
        itemAnimator.setRemoveDuration(1000);
        createMatchSecondBinding.recyclerView.setItemAnimator(itemAnimator);
        createMatchSecondBinding.recyclerView.setAdapter(mAdapter);
        // Both flags default to false, so a syncing first visit happens only while neither has
        // been saved as true; any other visit just fetches the current page. FIRST_TIME is saved
        // before the permission answer, so a denial does not bring this path back on later visits.
        if (!Utilities.getInstance().getValueFromSharedPreference(Constants.FIRST_TIME, false, getActivity()) && !Utilities.getInstance().getValueFromSharedPreference(Constants.FRIENDS_TOTAL, false, getActivity())) {
            Utilities.getInstance().saveValueToSharedPreference(Constants.FIRST_TIME,true,getActivity());
            // Runtime permission exists only from API 23; request code 1 is matched in
            // onRequestPermissionsResult, which starts the contact loader on a grant.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
            }else {
                showProgress(getActivity());
                new ContactLoader().execute();
                }
        }else {
            showProgress(getActivity());
            getFriends();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            createMatchSecondBinding.floatingButtonSync.setElevation(10);
           
        }
        createMatchSecondBinding.textMatchLocAdditionalInfo.setMovementMethod(new ScrollingMovementMethod());
        // Pan mode moves the window instead of resizing it, so the grid keeps its size while the
        // keyboard is up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    private void setListener() {
        createMatchSecondBinding.editTextSearchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text equal to "Create Match" is ignored, so setting that text never filters the
                // grid.
                if (charSequence.toString().compareTo("Create Match") != 0) {
                    // Non-empty text filters through the adapter; empty text puts back the full
                    // list and updates the empty label, which is what happens when the Next and
                    // search buttons clear the box.
                    if (charSequence.length() > 0) {
                        mAdapter.filterList(charSequence.toString());
                       
                    } else {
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
        createMatchSecondBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the container holding the buttons and scrolling up shows
                // it; a zero dy leaves it as it is.
                if (dy > 0) {
                    // Scrolling down
                    hideFab(createMatchSecondBinding.layoutLinearContainer);
                } else if (dy < 0) {
                    // Scrolling up
                    showFab(createMatchSecondBinding.layoutLinearContainer);
                }
            }
        });
        createMatchSecondBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                createMatchSecondBinding.swipeRefreshLayout.setRefreshing(true);
                // Paging is closed and reset to page 1 before the request, so no scroll-triggered
                // page can be requested until the reply reopens it.
                mNoMoreLoad = true;
                mPage_no = 1;
                mIspullrefreshcalled = true;
                getFriends();
            }
        });
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // Loads the next page when the last item comes into view: with 20 items, the
                    // first visible at position 14 and 6 children shown, 6 + 14 >= 20 so page 2 is
                    // requested.
                    int mVisibleItemCount = mLayoutManager.getChildCount();
                    int mTotalItemCount = mLayoutManager.getItemCount();
                    int mPastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (!mNoMoreLoad)
                        if ((mVisibleItemCount + mPastVisiblesItems) >= mTotalItemCount) {
                            // Do pagination.. i.e. fetch new data
                            mNoMoreLoad = true;
                            // mNoMoreLoad is set true before the request so further scroll events
                            // cannot send duplicate requests while this one is pending.
                            mPage_no++;
                            showProgress(getActivity());
                            getFriends();
                        }
                }
            }
        };
        createMatchSecondBinding.recyclerView.addOnScrollListener(onScrollListener);
    }

    private void setData() {
        // Both formats use the default locale, giving an abbreviated month with a two-digit day,
        // then a 12-hour time with an AM/PM marker.
        SimpleDateFormat formater = new SimpleDateFormat("MMM dd");
        createMatchSecondBinding.textDayDate.setText(formater.format(VariableUtilsCreateMatch.getInstance().dateofmatch));
        SimpleDateFormat formater1 = new SimpleDateFormat("hh:mm a");
        createMatchSecondBinding.textMatchTime.setText(formater1.format(VariableUtilsCreateMatch.getInstance().utcstarttime));
        // Empty additional info hides its view; otherwise the text is shown with each word
        // capitalized, like the venue.
        if (VariableUtilsCreateMatch.getInstance().additionalINfo.length() == 0) {
            createMatchSecondBinding.textMatchLocAdditionalInfo.setVisibility(View.GONE);
        } else {
            createMatchSecondBinding.textMatchLocAdditionalInfo.setText(WordUtils.capitalize(VariableUtilsCreateMatch.getInstance().additionalINfo));
        }
        createMatchSecondBinding.textMatchLocation.setText(WordUtils.capitalize(VariableUtilsCreateMatch.getInstance().venue));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void getFriendResponseReady(FriendsResponse friendData) {
        // Progress and the refresh spinner are stopped for every reply, including a null one.
        dismissProgress(getActivity());
        createMatchSecondBinding.swipeRefreshLayout.setRefreshing(false);
        if (friendData != null) {
            if (friendData.getStatus() == 1) {
                if (friendData.getData().size() > 0) {
                    // The adapter's selected players are cleared together with the list, so no
                    // selection remains for a friend who is no longer shown.
                    if (mIspullrefreshcalled) {
                        this.mIspullrefreshcalled = false;
                        mFriendInfoList.clear();
                        mAdapter.mSelectedplayers.clear();
                    }
                    if(mIsContactSynced){
                        mFriendInfoList.clear();
                        mAdapter.mSelectedplayers.clear();
                        mIsContactSynced = false;
                    }
                    // Ten is the page size this relies on: page 1 with 10 friends leaves paging
                    // open, and a later page with 4 closes it.
                    if (friendData.getData().size() < 10) {
                        mNoMoreLoad = true;
                    } else {
                        mNoMoreLoad = false;
                    }
                    mFriendInfoList.addAll(friendData.getData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    // An empty page raises the alert only when nothing was loaded before, so
                    // running off the end of a longer list stays silent.
                    if(mFriendInfoList.size() == 0){
                        showAlert(getResources().getString(R.string.no_friends_found));
                    }
                }
            } else {
                // A failed status clears the refresh flag, so a later page reply is not taken as a
                // refresh and does not wipe the list.
                mIspullrefreshcalled = false;
                showAlert(friendData.getMessage());
            }
        }else {
            mIspullrefreshcalled = false;
        }
    }

    /**
     * Click handlers bound to the layout through setButtonclickevent.
     */
    public class ButtonClickEvent {
        public void nextButtonPerform() {
            // Clearing the box first makes the watcher restore the full list in the adapter before
            // the selection is checked.
            createMatchSecondBinding.editTextSearchBox.setText("");
            if (isVerified()) {
                CreateMatchFragmentThree createMatchFragmentThree = new CreateMatchFragmentThree();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("players", mAdapter.getSelectedPlayersList());
                createMatchFragmentThree.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The next step is added on top of this fragment and recorded on the back stack as
                // "second_profile"; commitAllowingStateLoss lets the commit go through even after
                // state is saved.
                transaction.add(R.id.container, createMatchFragmentThree);
                transaction.addToBackStack("second_profile");
                transaction.commitAllowingStateLoss();
            }
        }

        public void cancelButtonPerform() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            // Two back-stack entries are popped one after the other.
            getActivity().getSupportFragmentManager().popBackStack();
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void synContact() {
            // Same permission path as the first visit: request it on API 23+ when missing,
            // otherwise start loading contacts straight away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                showProgress(getActivity());
                new ContactLoader().execute();
            }

        }

        public void searchAction() {
            // The box is enabled and cleared before the keyboard is shown, so it starts on the
            // full list.
            createMatchSecondBinding.editTextSearchBox.setEnabled(true);
            createMatchSecondBinding.editTextSearchBox.setText("");
            createMatchSecondBinding.editTextSearchBox.setHint("Search Friends");
            showKeyboard();
        }
    }

    @Override
    public boolean isVerified() {
        // An empty friend list blocks going on with an alert; otherwise the adapter's own check on
        // the selection decides.
        if (mFriendInfoList.size() == 0) {
            showAlert(getResources().getString(R.string.can_not_create_match));
            return false;
        } else {
            return mAdapter.validatePlayers();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Navigation swipe is re-enabled both here and in onDetach.
        enableNavigationSwipe();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        enableNavigationSwipe();
    }

    private void getFriends() {
        // A new presenter is made for each request, sending the stored token (empty string when
        // none is saved) and the current mPage_no; its reply reaches getFriendResponseReady.
        FriendsPresenter friendsPresenter = new FriendsPresenter(getActivity(), this);
        friendsPresenter.hitgetFriend(Utilities.getInstance().getValueFromSharedPreference("token", "", getActivity()), mPage_no);
    }

    /**
     * Collects phone numbers from the device contacts off the main thread, then uploads them from
     * onPostExecute on the main thread.
     */
    private class ContactLoader extends AsyncTask<Void, Void, List<String>> {
        List<String> contactsList;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            contactsList = new ArrayList<>();
        }

        @Override
        protected List<String> doInBackground(Void... voids) {
            ContentResolver cr = getActivity().getContentResolver();
            // Every contact is read; for each one that has a phone number, a second query fetches
            // all of that contact's numbers by contact id.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,null, null,null, null);
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String id = cur.getString(
                            cur.getColumnIndex(ContactsContract.Contacts._ID));
                    cur.getString(cur.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME));

                    if (cur.getInt(cur.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                        Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                 new String[]{id}, null);
                        while (pCur.moveToNext()) {
                            String phoneNo = pCur.getString(pCur.getColumnIndex(
                                    ContactsContract.CommonDataKinds.Phone.NUMBER));
                            Logger.e("phone no",phoneNo.replaceAll(" ",""));
                            // Spaces are stripped, so "12 34 56" is sent as "123456"; a contact
                            // with several numbers adds each one, and repeats are kept.
                            contactsList.add(phoneNo.replaceAll(" ",""));
                        }
                        // Each per-contact phone cursor is closed before the next contact is read.
                        pCur.close();
                    }
                }
            }
            cur.close();
            return contactsList;
        }

        @Override
        protected void onPostExecute(List<String> contactList) {
            // With no numbers found nothing is uploaded: progress is dismissed and a no-contacts
            // alert is shown.
            if (contactList.size() > 0) {
                FriendsRequest friendsRequest = new FriendsRequest();
                final String[] data = contactList.toArray(new String[contactList.size()]);
                friendsRequest.phones = data;
                SyncFriendsPresenter syncFriendsPresenter = new SyncFriendsPresenter(getActivity(), new SyncFriendsPresenter.SyncFriendPresenterListener() {
                    @Override
                    public void syncFriendsResponseReady(FriendsResponse friendsResponse) {
                        dismissProgress(getActivity());
                        if (friendsResponse != null) {
                            // Status 1 resets paging and sets the sync flag, then fetches page 1,
                            // which replaces the list; status 3 shows only a synced message and
                            // reloads nothing.
                            if (friendsResponse.getStatus() == 1) {
                                mNoMoreLoad = true;
                                mPage_no = 1;
                                mIsContactSynced = true;
                                showProgress(getActivity());
                                getFriends();
                            } else if(friendsResponse.getStatus() == 3){
                                showSuccess(getResources().getString(R.string.contact_synced));
                            } else {
                                showAlert(friendsResponse.getMessage());
                            }
                        } else {
                            showAlert(getResources().getString(R.string.server_down));
                        }
                    }
                });
                syncFriendsPresenter.hitsyncFriend(friendsRequest, Utilities.getInstance().getValueFromSharedPreference("token","",getActivity()));
            }else {
                dismissProgress(getActivity());
                showAlert(getResources().getString(R.string.no_contact_found));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, used by both request sites, is handled, and only the first result
        // is checked.
        if(requestCode == 1 && grantResults.length > 0){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showProgress(getActivity());
                new ContactLoader().execute();
            }else if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                // When a denial comes back and no rationale is to be shown, the user is told about
                // the permanent denial; a denial that may still be asked again gets no message.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                    showMessageOKCancel(getResources().getString(R.string.contact_read_permission_denied_permanantly));
                }
            }
        }
    }

    public void showKeyboard() {
        createMatchSecondBinding.editTextSearchBox.requestFocus();
        // The short delay lets focus settle before the keyboard is requested; asking at once can
        // be ignored. The box's own context is used, as the screen may have gone by then.
        createMatchSecondBinding.editTextSearchBox.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) createMatchSecondBinding.editTextSearchBox.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(createMatchSecondBinding.editTextSearchBox, 0);
            }
        }, 200);
    }

    /**
     * The no-friends label shows only when the given size is zero.
     */
    public void hideShow(int size) {
        if (size > 0) {
            createMatchSecondBinding.textNoFriends.setVisibility(View.GONE);
        } else {
            createMatchSecondBinding.textNoFriends.setVisibility(View.VISIBLE);
        }
    }
}
