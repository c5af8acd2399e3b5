/*
 * Feeds a RecyclerView with friend rows and, for items whose type is not 1, load-more rows, always
 * reading from the current filtered list. Text filtering is handed to FriendFilterClass, which is
 * built with the full list and this adapter. setList swaps in a new filtered list, and
 * noResultFound reports that list's size to the owning fragment. Each normal row shows a name,
 * batting and bowling style, average rating and picture. Its menu icon opens a popup, and its body
 * can open the achievements screen through the owning fragment, which must be a FriendsFragment or
 * PlayersFragment for start or hideShow to be reached.
 */
package com.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.zalnevan.FriendsFragment;
import com.zalnevan.PlayersFragment;
import com.interfaces.PopupMenuCallBack;
import com.model.FriendsRequestResponse.FriendData;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.OnMenuItemClickListener;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class FriendsAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int mNORMAL_DATA = 1;
    private final int mLOADER = 2;
    /**
     * Highest position animated so far; -1 means none yet, so position 0 animates on its first
     * bind. Nothing in this class resets it, so after a filter, rows only animate once they pass
     * the old maximum.
     */
    private int mLastPosition = -1;
    private List<FriendData> mFriendInfoList;
    /**
     * Source of every row that is read; it starts as the same list object as mFriendInfoList and
     * is replaced by setList.
     */
    private List<FriendData> mFilteredFriendInfoList;
    private FriendFilterClass mFilter;
    private Activity mActivity;
    private Fragment mFragment;
    /**
     * When true, tapping the row body opens achievements; only setFrom sets it.
     */
    private boolean mIsFriendFragment = false;

    public FriendsAdapter(Activity mActivity, List<FriendData> mFriendsList, Fragment mFragment) {
        mFriendInfoList = mFriendsList;
        mFilteredFriendInfoList = mFriendsList;
        this.mActivity = mActivity;
        mFilter = new FriendFilterClass(mFriendsList, this);
        this.mFragment = mFragment;
    }

    /**
     * Enables row-body taps; the popup's achievement entry works either way.
     */
    public void setFrom() {
        mIsFriendFragment = true;
    }

    /**
     * Only the two codes from getItemViewType reach here; any other value would leave the holder
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case mNORMAL_DATA:
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_friend, parent, false);
                viewHolder = new ViewHolderNormal(view);
                break;
            case mLOADER:
                view = LayoutInflater.from(mActivity).inflate(R.layout.item_friend_load_more, parent, false);
                viewHolder = new ViewHolderLoader(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched before the type check, so loader rows also read their entry but bind
        // nothing.
        FriendData friendData = mFilteredFriendInfoList.get(position);
        switch (holder.getItemViewType()) {
            case mNORMAL_DATA:

                ViewHolderNormal viewHolderNormal = (ViewHolderNormal) holder;
                viewHolderNormal.mTxtPlayername.setText(friendData.getName());
                String batnbolstyle = friendData.getBatingStyle() + ", " + friendData.getBowlingStyle();
                viewHolderNormal.mTxtPlayerstyle.setText(batnbolstyle);
                viewHolderNormal.mPlayerrating.addRating(friendData.getAvgRating());
                Utilities.getInstance().loadImage(mActivity, viewHolderNormal.mImgProfileimg, friendData.getProfilePic());
                // Example: after rows 0 to 5 are bound, mLastPosition is 5; scrolling back to 3
                // does not animate, while 6 animates and becomes the new maximum.
                if (position > mLastPosition) {
                    Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_up_from_bottom);
                    viewHolderNormal.mCardView.startAnimation(animation);
                    mLastPosition = position;
                }
                // A new LayoutParams on each bind replaces whatever the layout gave the icon, so a
                // recycled view never keeps the previous row's gravity.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // alternate the menu icon between the bottom-start and bottom-end corners
                if (position % 2 == 0) {
                    layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
                } else {
                    layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
                }
                // The bottom margin is in pixels, not dp.
                layoutParams.setMargins(0, 0, 0, 10);
                viewHolderNormal.mImgMore.setLayoutParams(layoutParams);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return mFilteredFriendInfoList.size();
    }

    /**
     * Only swaps the reference; no change notification is made here.
     */
    public void setList(List<FriendData> list) {
        mFilteredFriendInfoList = list;
    }

    /**
     * The filtering runs inside FriendFilterClass; this method changes no adapter field itself.
     */
    public void filterList(String text) {
        mFilter.filter(text);
    }

    /**
     * Passes the filtered size to the fragment's hideShow; for any other fragment type nothing
     * happens.
     */
    public void noResultFound() {
        if (mFragment instanceof FriendsFragment) {
            ((FriendsFragment) mFragment).hideShow(mFilteredFriendInfoList.size());
        } else if (mFragment instanceof PlayersFragment) {
            ((PlayersFragment) mFragment).hideShow(mFilteredFriendInfoList.size());
        }
    }

    /**
     * Collects ids from the filtered list in display order, loader entries included, because there
     * is no type check.
     */
    public ArrayList<String> getPlayersList() {
        ArrayList<String> playersid = new ArrayList<String>();
        for (FriendData friendData : mFilteredFriendInfoList) {
            playersid.add(friendData.getId());
        }
        return playersid;
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 1 maps to a normal row; every other value, including 0, becomes a loader row.
        return mFilteredFriendInfoList.get(position).getItemType() == 1 ? mNORMAL_DATA : mLOADER;
    }

    /**
     * Holds one friend row's views and wires its two click targets, once, to the popup and the
     * achievements screen.
     */
    public class ViewHolderNormal
            extends RecyclerView.ViewHolder {
        private ImageView mImgProfileimg;
        private ImageView mImgMore;
        private TextView mTxtPlayername;
        private TextView mTxtPlayerstyle;
        private StarRatingLayout mPlayerrating;
        private CardView mCardView;
        private LinearLayout mLnrFrndContaner;

        private ViewHolderNormal(View itemView) {
            super(itemView);

            mImgProfileimg = (ImageView) itemView.findViewById(R.id.image_profile_image);
            mImgMore = (ImageView) itemView.findViewById(R.id.image_more);
            mTxtPlayername = (TextView) itemView.findViewById(R.id.text_player_name);
            mTxtPlayerstyle = (TextView) itemView.findViewById(R.id.text_style);
            mPlayerrating = (StarRatingLayout) itemView.findViewById(R.id.ratingBar_rating);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
            mLnrFrndContaner = (LinearLayout) itemView.findViewById(R.id.layout_linear_frnd_container);
            mImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be NO_POSITION (-1) while the layout is pending; the
                    // tap is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    showPopup(view, getAdapterPosition());
                }
            });
            // Row-body taps open achievements only after setFrom has been called.
            mLnrFrndContaner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (mIsFriendFragment)
                        toAchievements(getAdapterPosition());
                }
            });

        }

        /**
         * The position checked at tap time goes into the menu listener; showNumber reads the phone
         * from the filtered list at the position it receives.
         */
        private void showPopup(View view, int position) {
            Utilities.getInstance().popUpMenu(mActivity, view, true, new OnMenuItemClickListener(position, new PopupMenuCallBack() {
                @Override
                public void showAchievement(int position, String playerof) {
                    toAchievements(position);
                }

                @Override
                public void showNumber(int position) {
                    ShowDialogUtils.getInstance().showMobileNumber(mActivity, mFilteredFriendInfoList.get(position).getPhone());
                }
            }));
        }
    }

    /**
     * Looks up the fragment currently in R.id.container through the owning fragment's activity, so
     * the owning fragment must be attached. If that fragment is already an AchievementsFragment,
     * the call does nothing, so repeated taps push nothing more. Otherwise the friend is put in a
     * Bundle under Constants.DATA and handed to the owning fragment's start.
     */
    private void toAchievements(int position) {
        Fragment frag = mFragment.getActivity().getSupportFragmentManager().findFragmentById(R.id.container);
        if(!(frag instanceof AchievementsFragment)) {
            FriendData friendData = mFilteredFriendInfoList.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable(Constants.DATA, friendData);
            if (mFragment instanceof FriendsFragment) {
                ((FriendsFragment) mFragment).start(bundle);
            } else if (mFragment instanceof PlayersFragment) {
                ((PlayersFragment) mFragment).start(bundle);
            }
        }
    }

    /**
     * Load-more row: no views are looked up and nothing is bound.
     */
    public class ViewHolderLoader
            extends RecyclerView.ViewHolder {
        public ViewHolderLoader(View itemView) {
            super(itemView);
        }
    }
}
