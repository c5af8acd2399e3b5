/*
 * Lists players so the user can give each one a star rating, and writes every change back into
 * that row's FriendData. getRatedPlayers then turns the rows rated above zero into Rate objects.
 * Each row's menu icon opens the same popup as the friends list, which leads to a phone-number
 * dialog or to an AchievementsFragment pushed into R.id.container. The Context passed in must be a
 * FragmentActivity for that push to work.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivelor.R;
import com.zalnevan.AchievementsFragment;
import com.interfaces.PopupMenuCallBack;
import com.model.FriendsRequestResponse.FriendData;
import com.model.ratePerformanceRequestResponse.Rate;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.OnMenuItemClickListener;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class RatePerformaceAdapter
        extends RecyclerView.Adapter<RatePerformaceAdapter.ViewHolder> {
    private List<FriendData> mFriendInfoList;
    /**
     * Binding, rating write-backs and getRatedPlayers all read this list; setList replaces it.
     */
    private List<FriendData> mFilteredFriendInfoList;
    private Context mContext;

    public RatePerformaceAdapter(Context mContext, List<FriendData> mFriendsList) {
        mFriendInfoList = mFriendsList;
        mFilteredFriendInfoList = mFriendsList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row; viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rate_player, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        FriendData friendData = mFilteredFriendInfoList.get(position);

        holder.mTxtPlayername.setText(friendData.getName());
        String batnbolstyle = friendData.getBatingStyle()+", "+friendData.getBowlingStyle();
        holder.mTxtPlayerstyle.setText(batnbolstyle);
        // Shows the rating already given for this row, so a recycled row does not keep the
        // previous player's stars.
        holder.mRtnPlayerrating.setRating(friendData.getGiveRating());
        Utilities.getInstance().loadImage(mContext,holder.mImgProfileimg,friendData.getProfilePic());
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
     * Builds the result from the filtered list only, and skips rows rated 0 or below. The rating
     * becomes text through string concatenation, so 3.5 is sent as "3.5", paired with the player
     * id as the target.
     */
    public List<Rate> getRatedPlayers() {
        List<Rate> rateList = new ArrayList<>();
        for (FriendData friendData : mFilteredFriendInfoList) {
            if (friendData.getGiveRating() > 0) {
                Rate rate = new Rate();
                rate.setRating("" + friendData.getGiveRating());
                rate.setRateTo(friendData.getId());
                rateList.add(rate);
            }
        }
        return rateList;
    }

    /**
     * Holds one rateable row; its rating bar and menu icon are wired once here and look up their
     * row by adapter position when they fire.
     */
    public class ViewHolder
            extends RecyclerView.ViewHolder {
        private ImageView mImgProfileimg;
        private ImageView mImgMore;
        private TextView mTxtPlayername;
        private TextView mTxtPlayerstyle;
        private RatingBar mRtnPlayerrating;

        public ViewHolder(View itemView) {
            super(itemView);

            mImgProfileimg = (ImageView) itemView.findViewById(R.id.image_profile_image);
            mImgMore = (ImageView) itemView.findViewById(R.id.image_more);
            mTxtPlayername = (TextView) itemView.findViewById(R.id.text_player_name);
            mTxtPlayerstyle = (TextView) itemView.findViewById(R.id.text_style);
            mRtnPlayerrating = (RatingBar) itemView.findViewById(R.id.ratingBar_rating);
            mImgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition may be NO_POSITION here; showPopup returns early in that
                    // case.
                    showPopup(view, getAdapterPosition());
                }
            });

            mRtnPlayerrating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // The rating is written to the row at the holder's current adapter position.
                    // This also runs for changes made by setRating during binding, not only for
                    // user changes; while the position is unknown (NO_POSITION, with an adapter
                    // update pending) nothing is written.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mFilteredFriendInfoList.get(getAdapterPosition()).setGiveRating(rating);
                }
            });
        }

        private void showPopup(View view, int position) {
            if (position == RecyclerView.NO_POSITION) return;
            Utilities.getInstance().popUpMenu(mContext, view, true,new OnMenuItemClickListener(position, new PopupMenuCallBack() {
                @Override
                public void showAchievement(int position,String playerof) {
                    toAchievements(position);
                }

                @Override
                public void showNumber(int position) {
                    ShowDialogUtils.getInstance().showMobileNumber(mContext, mFilteredFriendInfoList.get(position).getPhone());
                }
            }));
        }
    }

    /**
     * Pushes a fresh AchievementsFragment, with the friend under Constants.DATA, into
     * R.id.container; unlike the friends list, it does not check whether one is already shown. The
     * cast requires mContext to be a FragmentActivity.
     */
    private void toAchievements(int position) {
        FriendData friendData = mFilteredFriendInfoList.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constants.DATA, friendData);
        AchievementsFragment achievementsFragment = new AchievementsFragment();
        achievementsFragment.setArguments(bundle);
        Utilities.getInstance().pushFragment(achievementsFragment, true, true, achievementsFragment.getClass().getName(), (FragmentActivity) mContext,R.id.container);
    }

}
