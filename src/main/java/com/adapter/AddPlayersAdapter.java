/*
 * Shows a friends list for adding players, with one of two row layouts picked by each friend's
 * action status. Rows for friends already playing offer only a more menu; other rows also have a
 * status tick that selects or unselects the friend. Selected ids collect in mSelectedplayers,
 * capped so picks plus the fragment's mTotal_Playing count stay at or under 22. Every position
 * used in binding, taps and the popup menu indexes mFilteredFriendInfoList, which starts as the
 * given list and is replaced through setList. Searches go through FriendFilterClass, and
 * noResultFound reports the shown count to the fragment.
 */
package com.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.zalnevan.AddPlayersFragment;
import com.interfaces.PopupMenuCallBack;
import com.model.FriendsRequestResponse.FriendData;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.OnMenuItemClickListener;
import com.utilities.Utilities;

import java.util.HashMap;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class AddPlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for friends whose action status equals 1; getItemViewType and getPlaying also
     * compare action status against this value.
     */
    private final int PLAYING = 1;
    /**
     * View type for every friend whose action status is anything other than PLAYING.
     */
    private final int NOTPLAYING = 2;

    /**
     * Used as a set of selected friend ids, with each id stored as both key and value; in this
     * class only the status tick adds or removes entries.
     */
    public HashMap<String, String> mSelectedplayers;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate. Scrolling down
     * binds 0, 1 and 2 and animates each, but scrolling back to 1 gives 1 > 2, false, so that row
     * does not animate again.
     */
    private int mLastPosition = -1;

    private List<FriendData> mFriendInfoList;
    private List<FriendData> mFilteredFriendInfoList;

    private Activity mActivity;

    private FriendFilterClass mFilter;
    private AddPlayersFragment mFragment;

    /**
     * Both list fields start as the same list, so positions match the caller's list until setList
     * replaces the filtered one; the filter receives that list and this adapter.
     */
    public AddPlayersAdapter(Activity activity, List<FriendData> mfriendsList, AddPlayersFragment fragment) {
        mFriendInfoList = mfriendsList;
        mFilteredFriendInfoList = mfriendsList;
        mActivity = activity;
        mFilter = new FriendFilterClass(mfriendsList, AddPlayersAdapter.this);
        mFragment = fragment;
        mSelectedplayers = new HashMap<>();
    }

    /**
     * Positions reach the callbacks through OnMenuItemClickListener and index
     * mFilteredFriendInfoList, so they are positions in the list currently shown.
     */
    private void showPopup(View view, int position) {
        // NO_POSITION (-1) while a layout update is pending: the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return;
        Utilities.getInstance().popUpMenu(mActivity, view, true, new OnMenuItemClickListener(position, new PopupMenuCallBack() {
            @Override
            public void showNumber(int pos) {
                ShowDialogUtils.getInstance().showMobileNumber(mActivity, mFilteredFriendInfoList.get(pos).getPhone());

            }

            @Override
            public void showAchievement(int pos, String type) {
                toAchievements(pos);
            }
        }));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, so an action status of 1 gets the
        // selected-player layout and any other status gets the selectable friend layout.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case PLAYING:
                // inflate your layout and pass it to view holder
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_selected, parent, false);
                holder = new ViewHolderSelectedPlayer(view);
                break;
            case NOTPLAYING:
                // inflate your layout and pass it to view holder
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_friend, parent, false);
                holder = new ViewHolderPlayerNotSelected(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is read from the filtered list, the same list getItemCount sizes.
        FriendData mFriendInfo = mFilteredFriendInfoList.get(position);
        switch (holder.getItemViewType()) {
            case PLAYING:
                ViewHolderSelectedPlayer viewHolderSelectedPlayer = (ViewHolderSelectedPlayer) holder;

                viewHolderSelectedPlayer.mTxtPlayername.setText(mFriendInfo.getName());
                // Joins the two styles with a comma, so batting style "A" and bowling style "B"
                // show as "A, B".
                String batnbolstyle = mFriendInfo.getBatingStyle() + ", " + mFriendInfo.getBowlingStyle();
                viewHolderSelectedPlayer.mTxtPlayerstyle.setText(batnbolstyle);

                viewHolderSelectedPlayer.mPlayerrating.addRating(mFriendInfo.getAvgRating());
                Utilities.getInstance().loadImage(mActivity, viewHolderSelectedPlayer.mImgProfileimg, mFriendInfo.getProfilePic());
                if (position > mLastPosition) {
                    Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_up_from_bottom);
                    viewHolderSelectedPlayer.mCardView.startAnimation(animation);
                    mLastPosition = position;
                }
                // New layout params are built on each bind because holders are recycled between
                // positions and the gravity differs by row.
                FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                // Even positions put the more icon at bottom-start and odd positions at
                // bottom-end, so positions 0 and 2 sit on one side and 1 and 3 on the other.
                if ((position % 2) == 0) {
                    params1.gravity = Gravity.START | Gravity.BOTTOM;
                } else {
                    params1.gravity = Gravity.END | Gravity.BOTTOM;
                }
                // setMargins takes pixels, so the icon gets a 10 px bottom margin whatever the
                // screen density.
                params1.setMargins(0, 0, 0, 10);
                viewHolderSelectedPlayer.mImgMore.setLayoutParams(params1);
                break;
            case NOTPLAYING:
                ViewHolderPlayerNotSelected viewHolderPlayerNotSelected = (ViewHolderPlayerNotSelected) holder;
                viewHolderPlayerNotSelected.mTxtPlayername.setText(mFriendInfo.getName());
                String batnbolstyle1 = mFriendInfo.getBatingStyle() + ", " + mFriendInfo.getBowlingStyle();
                viewHolderPlayerNotSelected.mTxtPlayerstyle.setText(batnbolstyle1);

                viewHolderPlayerNotSelected.mPlayerrating.addRating(mFriendInfo.getAvgRating());
                Utilities.getInstance().loadImage(mActivity, viewHolderPlayerNotSelected.mImgProfileimg, mFriendInfo.getProfilePic());
                Logger.e("status", mFriendInfo.isSelected() + "");
                // Both branches set background, image and card colour, because a recycled holder
                // may still show the state of the friend it held before.
                if (mFriendInfo.isSelected()) {
                    viewHolderPlayerNotSelected.mImgStatus.setBackgroundResource(R.drawable.drawable_checked);
                    viewHolderPlayerNotSelected.mImgStatus.setImageResource(R.drawable.ic_player_selected);
                    viewHolderPlayerNotSelected.mCardView.setCardBackgroundColor(Utilities.getInstance().getColor(mActivity, R.color.white));
                } else {
                    viewHolderPlayerNotSelected.mImgStatus.setBackgroundResource(R.drawable.drawable_unchecked);
                    // Resource 0 clears the tick image, leaving only the unchecked background.
                    viewHolderPlayerNotSelected.mImgStatus.setImageResource(0);
                    viewHolderPlayerNotSelected.mCardView.setCardBackgroundColor(Utilities.getInstance().getColor(mActivity, R.color.setting_card_background));
                }

                // animate the container if new itemview is initialised
                if (position > mLastPosition) {
                    Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_up_from_bottom);
                    viewHolderPlayerNotSelected.mContainer.startAnimation(animation);
                    mLastPosition = position;
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
                if ((position % 2) == 0) {
                    params.gravity = Gravity.START | Gravity.BOTTOM;
                } else {
                    params.gravity = Gravity.END | Gravity.BOTTOM;
                }
                params.setMargins(0, 0, 0, 10);
                viewHolderPlayerNotSelected.mImgMore.setLayoutParams(params);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredFriendInfoList.size();
    }

    //helper method to update the list
    public void setList(List<FriendData> mList) {
        // Only the reference is swapped; nothing here notifies the RecyclerView, so the caller has
        // to trigger a refresh for the new list to appear.
        mFilteredFriendInfoList = mList;
    }

    //filters the list according to search constraint
    public void filterList(String mConstraint) {
        // Searching is delegated to FriendFilterClass, which was built with the original list and
        // this adapter.
        mFilter.filter(mConstraint);
    }

    //to notify no data found
    public void noResultFound() {
        // Passes the current size of the shown list, so 0 after a search with no matches.
        mFragment.hideShow(mFilteredFriendInfoList.size());
    }

    //alerts you
    private void showAlert(String mMsg) {
        // A NullPointerException raised while building or showing the dialog is caught and
        // ignored, so in that case no alert appears.
        try {
            ShowDialogUtils.getInstance().ActionDone(mActivity, mActivity.getResources().getString(R.string.alert), mMsg, mActivity.getResources().getString(R.string.ok), null);
        } catch (NullPointerException ignored) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        int i = 0;
        if (mFilteredFriendInfoList != null) {
            final FriendData friendInfo = mFilteredFriendInfoList.get(position);
            Logger.e("playerid", friendInfo.getPlaying() + "");
            // Action status 1 selects the PLAYING layout; every other status, including 0, selects
            // NOTPLAYING.
            return friendInfo.getActionStatus() == PLAYING ? PLAYING : NOTPLAYING;
        }
        return i;

    }

    /**
     * Returns false and shows an alert when no friend is selected; otherwise returns true with no
     * dialog.
     */
    public boolean checkPLayersSelected() {
        boolean flag = true;
        if (mSelectedplayers.size() == 0) {
            showAlert(mActivity.getResources().getString(R.string.select_new_player));
            flag = false;
        }
        return flag;
    }

    //checks whether fewer than 22 players in the list are already playing
    public boolean getPlaying() {
        int count = 0;
        for (FriendData friendInfo : mFilteredFriendInfoList) {
            if (friendInfo.getActionStatus() == PLAYING)
                count++;
        }

        // With 21 playing this returns true; with 22 or more it returns false.
        return count < 22;
    }

    private void toAchievements(int pos) {
        // pos is a position in the filtered list, as passed in by the popup callback.
        FriendData info = mFilteredFriendInfoList.get(pos);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(Constants.DATA, info);
        // The cast needs the adapter's activity to be a FragmentActivity; any other activity
        // throws ClassCastException here.
        FragmentActivity mContext = (FragmentActivity) mActivity;
        AchievementsFragment mAchievementFragment = new AchievementsFragment();
        mAchievementFragment.setArguments(mBundle);
        // The friend's data travels to AchievementsFragment as a parcelable under Constants.DATA,
        // and the fragment is pushed into R.id.container with the tag "achievementfragment".
        Utilities.getInstance().pushFragment(mAchievementFragment, true, true, "achievementfragment", mContext, R.id.container);
    }

    /**
     * Holder for friends not yet playing; its status tick changes both the friend's selected flag
     * and mSelectedplayers, so the row and the map stay in step.
     */
    private class ViewHolderPlayerNotSelected extends RecyclerView.ViewHolder {
        private ImageView mImgProfileimg, mImgMore;
        private TextView mTxtPlayername, mTxtPlayerstyle;
        private StarRatingLayout mPlayerrating;
        private ImageView mImgStatus;
        private CardView mCardView;

        private LinearLayout mContainer;

        public ViewHolderPlayerNotSelected(View v) {
            super(v);
            mImgProfileimg = (ImageView) v.findViewById(R.id.image_profile_image);
            mImgMore = (ImageView) v.findViewById(R.id.image_more);
            mTxtPlayername = (TextView) v.findViewById(R.id.text_player_name);
            mTxtPlayerstyle = (TextView) v.findViewById(R.id.text_style);
            mPlayerrating = (StarRatingLayout) v.findViewById(R.id.ratingBar_rating);
            mImgStatus = (ImageView) v.findViewById(R.id.image_status);
            mCardView = (CardView) v.findViewById(R.id.card_view);
            mContainer = (LinearLayout) v.findViewById(R.id.layout_linear_container);

            mImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(v, getAdapterPosition());
                }
            });

            mImgStatus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while a layout update is pending;
                    // the tap is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The tapped friend object is changed in place, so its selected flag holds
                    // when the row is rebound or the list is filtered again.
                    FriendData info = mFilteredFriendInfoList.get(getAdapterPosition());
                    if (info.isSelected()) {
                        info.setSelected(false);
                        // Rebinding the row makes onBindViewHolder swap the tick drawable and card
                        // colour to the unselected look.
                        notifyItemChanged(getAdapterPosition());
                        if (mSelectedplayers.containsKey(info.getId()))
                            mSelectedplayers.remove(info.getId());
                    } else {
                        // The check is made before adding, so a tap is allowed while picks plus
                        // players already playing are under 22, and the total reaches 22 at most.
                        // When the check fails the tap does nothing and no alert is shown.
                        if ((mSelectedplayers.size() + mFragment.mTotal_Playing) < 22) {
                            // With mTotal_Playing 20 and one pick, 1 + 20 = 21 < 22, so this pick
                            // succeeds; a further tap gives 2 + 20 = 22, which is not below 22,
                            // and is refused.
                            info.setSelected(true);
                            notifyItemChanged(getAdapterPosition());
                            if (!mSelectedplayers.containsKey(info.getId()))
                                mSelectedplayers.put(info.getId(), info.getId());
                        }
                    }
                }

            });
        }
    }

    /**
     * Holder for friends already playing; it has no status tick, only the more menu.
     */
    private class ViewHolderSelectedPlayer extends RecyclerView.ViewHolder {

        private ImageView mImgProfileimg, mImgMore;
        private TextView mTxtPlayername, mTxtPlayerstyle;
        private StarRatingLayout mPlayerrating;
        private CardView mCardView;

        public ViewHolderSelectedPlayer(View v) {
            super(v);
            mImgProfileimg = (ImageView) v.findViewById(R.id.image_profile_image);
            mImgMore = (ImageView) v.findViewById(R.id.image_more);
            mTxtPlayername = (TextView) v.findViewById(R.id.text_player_name);
            mTxtPlayerstyle = (TextView) v.findViewById(R.id.text_style);
            mPlayerrating = (StarRatingLayout) v.findViewById(R.id.ratingBar_rating);
            mCardView = (CardView) v.findViewById(R.id.card_view);

            mImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(v, getAdapterPosition());
                }
            });
        }
    }
}
