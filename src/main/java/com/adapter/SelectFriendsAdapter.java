/*
 * Adapter for a RecyclerView that lists friends as selectable cards, with a loading row for
 * entries whose item type is not 1, and collects picked friend ids in mSelectedplayers. The host
 * fragment passes a selection type: 1 picks match players, 2 picks captains and 3 picks one
 * nominee. The type changes how the status icon's click handler accepts picks and which validation
 * method the host calls next. Searching goes through FriendFilterClass, which works over the
 * original list; setList swaps the filtered list that binding, counting and the selection getters
 * read. Validation methods show alerts on bad counts and copy the chosen ids into the
 * VariableUtilsCreateMatch singleton.
 */
package com.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelor.R;
import com.torveNex.StarRatingLayout;
import com.filter.FriendFilterClass;
import com.zalnevan.AchievementsFragment;
import com.zalnevan.CreateMatchFragmentThree;
import com.zalnevan.CreateMatchFragmentTwo;
import com.zalnevan.VotePODFragment;
import com.interfaces.PopupMenuCallBack;
import com.model.FriendsRequestResponse.FriendData;
import com.model.createMatchRequestResponse.Captain;
import com.renletro.ShowDialogUtils;
import com.renletro.VariableUtilsCreateMatch;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int mNORMAL_DATA = 1;
    private final int mLOADER = 2;
    /**
     * Picked friend ids, each stored as both key and value, so picking the same id twice leaves
     * one entry; validatePlayers, selectedCaptains and selectedNominee read it.
     */
    public HashMap<String, String> mSelectedplayers;
    private Context mContext;
    /**
     * Unfiltered list passed to the constructor; the type 3 click handler walks it so rows hidden
     * by a search are also cleared.
     */
    private List<FriendData> mFriendInfoList;
    /**
     * List currently shown; every position-based lookup in this adapter indexes this list, not
     * mFriendInfoList.
     */
    private List<FriendData> mFilteredFriendInfoList;
    private FriendFilterClass mFilter;
    private Fragment mFragment;
    private int mSelectionTtyp = 0;
    /**
     * Highest position animated so far; starts at -1 so position 0 animates on its first bind.
     */
    private int mLastPosition = -1;

    /**
     * Both list fields start as the same list object, and the filter is given that list plus this
     * adapter.
     */
    public SelectFriendsAdapter(Context context, List<FriendData> list, Fragment fragment, int selectionTtyp) {
        mFriendInfoList = list;
        mFilteredFriendInfoList = list;
        mContext = context;
        mFilter = new FriendFilterClass(list, this);
        mFragment = fragment;
        mSelectionTtyp = selectionTtyp;
        mSelectedplayers = new HashMap<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns mNORMAL_DATA or mLOADER, so one of the two cases sets the
        // holder.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case mNORMAL_DATA:

                View v1 = LayoutInflater.from(mContext).inflate(R.layout.item_select_friend, parent, false);
                viewHolder = new ViewHolderNormal(v1);
                break;

            case mLOADER:

                View v2 = LayoutInflater.from(mContext).inflate(R.layout.item_friend_load_more, parent, false);
                viewHolder = new ViewHolderLoader(v2);
                break;

        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Read before the switch, so loader rows are also looked up, though only normal rows bind
        // data.
        FriendData friendData = mFilteredFriendInfoList.get(position);
        switch (holder.getItemViewType()) {

            case mNORMAL_DATA:

                ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;
                viewHolderNormal.mTxtPlayername.setText(friendData.getName());
                // Shows the batting and bowling styles joined by a comma, e.g. "Right hand, Off
                // spin".
                String batnbolstyle = friendData.getBatingStyle() + ", " + friendData.getBowlingStyle();
                viewHolderNormal.mTxtPlayerstyle.setText(batnbolstyle);
                viewHolderNormal.mPlayerrating.addRating(friendData.getAvgRating());

                Utilities.getInstance().loadImage(mContext, viewHolderNormal.mImgProfileimg, friendData.getProfilePic());
                // The selected flag on the FriendData object, not mSelectedplayers, decides the
                // checked look, so the two must be kept in step by the click handler.
                if (friendData.isSelected()) {
                    viewHolderNormal.mImgStatus.setBackgroundResource(R.drawable.drawable_checked);
                    viewHolderNormal.mImgStatus.setImageResource(R.drawable.ic_player_selected);
                    viewHolderNormal.cardView.setCardBackgroundColor(Utilities.getInstance().getColor(mContext, R.color.white));
                    // The captain label appears only for selected rows in captain selection (type
                    // 2).
                    if (mSelectionTtyp == 2) {
                        viewHolderNormal.mTxtCaptainText.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewHolderNormal.mImgStatus.setBackgroundResource(R.drawable.drawable_unchecked);
                    viewHolderNormal.mImgStatus.setImageResource(0);
                    viewHolderNormal.cardView.setCardBackgroundColor(Utilities.getInstance().getColor(mContext, R.color.setting_card_background));
                    viewHolderNormal.mTxtCaptainText.setVisibility(View.GONE);
                }
                // Because mLastPosition only grows, a row animates the first time it is bound
                // while scrolling down; e.g. after positions 0 to 5 have bound, scrolling back to
                // 3 does not replay it.
                if (position > mLastPosition) {
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_up_from_bottom);
                    viewHolderNormal.mLnrContainer.startAnimation(animation);
                    mLastPosition = position;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Even positions put the more icon at bottom-start, odd ones at bottom-end; e.g.
                // position 4 gets bottom-start and position 5 bottom-end. The 10 bottom margin is
                // in pixels.
                if (position % 2 == 0) {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
                } else {
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                }
                layoutParams.setMargins(0, 0, 0, 10);
                viewHolderNormal.mImgMore.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredFriendInfoList.size();
    }

    /**
     * Replaces the shown list without notifying the RecyclerView.
     */
    public void setList(List<FriendData> list) {
        this.mFilteredFriendInfoList = list;
    }

    /**
     * Filtering is handed to FriendFilterClass.
     */
    public void filterList(String s) {
        mFilter.filter(s);
    }


    /**
     * Tells the host fragment how many rows are now shown; the call is made only when the host is
     * one of the three fragment types checked, and other hosts get nothing.
     */
    public void noResultFound() {

        if (mFragment instanceof CreateMatchFragmentTwo) {
            ((CreateMatchFragmentTwo) mFragment).hideShow(mFilteredFriendInfoList.size());
        } else if (mFragment instanceof CreateMatchFragmentThree) {
            ((CreateMatchFragmentThree) mFragment).hideShow(mFilteredFriendInfoList.size());
        } else if (mFragment instanceof VotePODFragment) {
            ((VotePODFragment) mFragment).hideShow(mFilteredFriendInfoList.size());
        }
    }

    /**
     * Accepts 3 to 21 picked ids inclusive; e.g. 2 shows the player_empty alert and 22 the
     * exceeded alert, and both return false. On success the singleton's players list is cleared
     * first, so it holds exactly the current picks.
     */
    public boolean validatePlayers() {
        boolean flag = false;


        if (mSelectedplayers.size() < 3) {
            showAlert(mContext.getResources().getString(R.string.player_empty));
        } else if (mSelectedplayers.size() > 21) {
            showAlert(mContext.getResources().getString(R.string.player_list_excided));
        } else {
            VariableUtilsCreateMatch.getInstance().players.clear();
            for (String playerid : mSelectedplayers.keySet()) {

                VariableUtilsCreateMatch.getInstance().players.add(playerid);
            }
            flag = true;

        }
        return flag;
    }


    /**
     * Only rows in the currently shown list are scanned. Each pick is cloned with its flag
     * cleared, so the returned copies start unselected while the adapter's own rows keep their
     * state; a row whose clone fails is skipped.
     */
    public ArrayList<FriendData> getSelectedPlayersList() {
        ArrayList<FriendData> list = new ArrayList<>();
        for (FriendData data : mFilteredFriendInfoList) {
            if (data.isSelected()) {
                try {
                    FriendData friendDataclone = (FriendData) data.clone();
                    friendDataclone.setSelected(false);
                    list.add(friendDataclone);
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Zero picks and one pick show different alerts; two or more replace the singleton's captains
     * with one Captain per picked id. The type 2 click handler stops at two, so a success normally
     * yields exactly two captains.
     */
    public boolean selectedCaptains() {
        boolean flag = false;
        if (mSelectedplayers.size() == 0) {
            showAlert(mContext.getResources().getString(R.string.select_captain_empty));
        } else if (mSelectedplayers.size() < 2) {
            showAlert(mContext.getResources().getString(R.string.one_more_captain));
        } else {
            VariableUtilsCreateMatch.getInstance().captains.clear();
            for (String playerid : mSelectedplayers.keySet()) {
                Captain captain = new Captain();
                captain.setCaptainId(playerid);
                VariableUtilsCreateMatch.getInstance().captains.add(captain);
            }
            flag = true;
        }
        return flag;
    }


    /**
     * Returns the value of the last key visited; with type 3 selection at most one id is held, so
     * that is the single nominee.
     */
    public String selectedNominee() {
        String mNominee = null;
        if (mSelectedplayers.size() < 1) {
            showAlert(mContext.getResources().getString(R.string.select_nominee));
        } else {

            // Returns null when nothing is selected, after showing an alert.
            for (String playerid : mSelectedplayers.keySet()) {

                mNominee = mSelectedplayers.get(playerid);
            }

        }
        return mNominee;
    }

    /**
     * Returns ids rather than copies, again only from the currently shown list.
     */
    public ArrayList<String> getSelectedPlayersListForAttendance() {
        ArrayList<String> list = new ArrayList<>();
        for (FriendData data : mFilteredFriendInfoList) {
            if (data.isSelected()) {
                list.add(data.getId());
            }
        }
        return list;
    }

    /**
     * Requires mContext to be an Activity, since it is cast for the dialog.
     */
    private void showAlert(String message) {
        ShowDialogUtils.getInstance().showAlertDialog((Activity) mContext, mContext.getResources().getString(R.string.alert), message);
    }

    @Override
    public int getItemViewType(int position) {
        // An item type of 1 gives a normal card; any other value gives the loading row.
        return mFilteredFriendInfoList.get(position).getItemType() == 1 ? mNORMAL_DATA : mLOADER;
    }

    /**
     * Holds the views of a normal friend card and wires its two click targets.
     */
    public class ViewHolderNormal extends RecyclerView.ViewHolder {
        private ImageView mImgProfileimg;
        private ImageView mImgMore;
        private TextView mTxtPlayername;
        private TextView mTxtPlayerstyle;
        private StarRatingLayout mPlayerrating;
        private ImageView mImgStatus;
        private CardView cardView;
        private TextView mTxtCaptainText;
        private LinearLayout mLnrContainer;

        public ViewHolderNormal(View itemView) {
            super(itemView);
            mImgProfileimg = (ImageView) itemView.findViewById(R.id.image_profile_image);
            mImgMore = (ImageView) itemView.findViewById(R.id.image_more);
            mTxtPlayername = (TextView) itemView.findViewById(R.id.text_player_name);
            mTxtPlayerstyle = (TextView) itemView.findViewById(R.id.text_style);
            mPlayerrating = (StarRatingLayout) itemView.findViewById(R.id.ratingBar_rating);
            mImgStatus = (ImageView) itemView.findViewById(R.id.image_status);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            mTxtCaptainText = (TextView) itemView.findViewById(R.id.text_captain);
            mLnrContainer = (LinearLayout) itemView.findViewById(R.id.layout_linear_container);

            // The position is read when the click happens, so the popup acts on the row's current
            // place in the list.
            mImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(v, getAdapterPosition());
                }
            });
            mImgStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection type 3 is single choice: every other row of the full list, rows
                    // hidden by a search included, is cleared before this row is toggled, so at
                    // most one row stays selected. Type 2 stops accepting new picks once two ids
                    // are held, and type 1 shows an alert once 21 ids are held.
                    FriendData friendData = mFilteredFriendInfoList.get(getAdapterPosition());
                    Logger.e("status", "" + friendData.isSelected());
                    if (mSelectionTtyp == 3) {
                        for (FriendData data : mFriendInfoList) {
                            if (data.getId().compareTo(friendData.getId()) != 0) {
                                data.setSelected(false);
                                mSelectedplayers.remove(data.getId());
                            }
                        }
                        notifyDataSetChanged();
                    }
                    // Unpicking is always allowed, even when a type's limit has been reached. The
                    // flag, the row redraw and the map entry change together.
                    if (friendData.isSelected()) {
                        friendData.setSelected(false);
                        notifyItemChanged(getAdapterPosition());
                        mSelectedplayers.remove(friendData.getId());
                    } else if (mSelectionTtyp == 2 && mSelectedplayers.size() == 2) {
                        // both captains already chosen, ignore further selections
                    } else if (mSelectionTtyp == 1 && mSelectedplayers.size() >= 21) {
                        // Type 1 allows at most 21 picks, matching the upper bound checked later
                        // in validatePlayers.
                        ShowDialogUtils.getInstance().showAlertDialog((Activity) mContext, "Alert", mContext.getResources().getString(R.string.max_players_selected));
                    } else {

                        friendData.setSelected(true);
                        notifyItemChanged(getAdapterPosition());
                        mSelectedplayers.put(friendData.getId(), friendData.getId());
                    }


                }
            });
        }


        /**
         * The callback's position argument, not the captured one, is used for both actions; the
         * playerof argument is ignored.
         */
        private void showPopup(View view, final int position) {
            Utilities.getInstance().popUpMenu((Activity) mContext, view, true, new com.utilities.OnMenuItemClickListener(position, new PopupMenuCallBack() {
                @Override
                public void showAchievement(int position, String playerof) {
                    toAchievements(position);
                }

                @Override
                public void showNumber(int position) {
                    // Looks up the phone number by position in the shown list.
                    ShowDialogUtils.getInstance().showMobileNumber(mContext, mFilteredFriendInfoList.get(position).getPhone());
                }
            }));
        }
    }


    /**
     * Maps the achievements and mobile menu items to the same actions as the popup callback; it
     * returns false for any other item so it counts as not handled.
     */
    private class OnMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

        int position;

        public OnMenuItemClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {

                case R.id.achivements:
                    toAchievements(position);
                    return true;

                case R.id.mobile:
                    ShowDialogUtils.getInstance().showMobileNumber(mContext, mFilteredFriendInfoList.get(position).getPhone());
                    return true;
            }
            return false;
        }
    }

    public class ViewHolderLoader extends RecyclerView.ViewHolder {

        public ViewHolderLoader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Checks the fragment now in R.id.container and pushes a new achievements screen only when one
     * is not already shown, so repeated taps do not stack copies. The friend is passed as a
     * Parcelable under Constants.DATA, and mContext must be a FragmentActivity.
     */
    private void toAchievements(int position) {
        Fragment frag = mFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(frag instanceof AchievementsFragment)) {
            FriendData friendData = mFilteredFriendInfoList.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable(Constants.DATA, friendData);
            AchievementsFragment achievementfragment = new AchievementsFragment();
            achievementfragment.setArguments(bundle);
            Utilities.getInstance().pushFragment(achievementfragment, true, true, achievementfragment.getClass().getName(), (FragmentActivity) mContext, R.id.container);
        }
    }
}
