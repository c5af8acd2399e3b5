/*
 * Displays a two-column team sheet in a RecyclerView, where each list entry pairs one Team A
 * person with one Team B person. getItemViewType picks a captain or player layout from
 * mPlayerType, onCreateViewHolder inflates it, and onBindViewHolder fills the names and styles.
 * Tapping a row's "more" image calls showPopup with the row's current position and the side letter
 * "A" or "B". Choosing achievements in that popup reaches toAchievements, which copies that side's
 * stats into a FriendData and passes it in a Bundle to the fragment's start.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.R;
import com.zalnevan.TeamSheetFragment;
import com.google.gson.Gson;
import com.interfaces.PopupMenuCallBack;
import com.model.FriendsRequestResponse.FriendData;
import com.model.teamSheetRequestResponse.TeamATeamBData;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.OnMenuItemClickListener;
import com.utilities.Utilities;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class TeamSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and both onCreate and onBind switch on; an
     * entry whose mPlayerType is 1 uses mCAPTAIN, and every other value uses mPLAYER.
     */
    private final int mCAPTAIN = 1,mPLAYER = 2;
    List<TeamATeamBData> mList;
    private Context mContext;
    private TeamSheetFragment mTeamSheetFragment;

    public TeamSheetAdapter(List<TeamATeamBData> mList, Context mContext, TeamSheetFragment teamSheetFragment) {
        this.mList = mList;
        this.mContext = mContext;
        this.mTeamSheetFragment = teamSheetFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case mCAPTAIN:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_captain, parent, false);
                holder = new CaptainViewHolder(v);
                break;
            case mPLAYER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_players, parent, false);
                holder = new PlayerViewHolder(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamATeamBData data = mList.get(position);
        Gson gson = new Gson();
        gson.toJson(data);
        switch (getItemViewType(position)) {
            case mCAPTAIN:
                CaptainViewHolder captainViewHolder = (CaptainViewHolder) holder;
                // Captain rows set all four texts without null checks; WordUtils.capitalize
                // uppercases the first letter of each whitespace-separated word, so "right hand
                // bat" becomes "Right Hand Bat".
                captainViewHolder.mTxtCaptain1.setText(WordUtils.capitalize(data.mTeamAPlayerName));
                captainViewHolder.mTxtCaptain2.setText(WordUtils.capitalize(data.mTeamBPlayerName));
                captainViewHolder.mTxtCaptain1Style.setText(WordUtils.capitalize(data.mTeamAPlayerStyle));
                captainViewHolder.mTxtCaptain2Style.setText(WordUtils.capitalize(data.mTeamBPlayerStyle));
                break;
            case mPLAYER:
                PlayerViewHolder playerViewHolder = (PlayerViewHolder) holder;
                // A missing name hides that side's card with INVISIBLE rather than GONE, so the
                // card keeps its layout space and the row keeps its shape.
                if(data.mTeamAPlayerName!=null){
                    playerViewHolder.mCrdTeamA.setVisibility(View.VISIBLE);
                    playerViewHolder.mTxtPlayer1.setText(WordUtils.capitalize(data.mTeamAPlayerName));
                } else {
                    playerViewHolder.mCrdTeamA.setVisibility(View.INVISIBLE);
                }
                if(data.mTeamBPlayerName!=null){
                    playerViewHolder.mCrdTeamB.setVisibility(View.VISIBLE);
                    playerViewHolder.mTxtPlayer2.setText(WordUtils.capitalize(data.mTeamBPlayerName));
                } else {
                    playerViewHolder.mCrdTeamB.setVisibility(View.INVISIBLE);
                }

                // When a style is null the TextView is left alone, so it keeps whatever text it
                // had from its layout or from the previous binding of this recycled holder.
                if(data.mTeamAPlayerStyle!=null){
                    playerViewHolder.mTxtPlayer1Style.setText(WordUtils.capitalize(data.mTeamAPlayerStyle));
                }
                if(data.mTeamBPlayerStyle!=null){
                    playerViewHolder.mTxtPlayer2Style.setText(WordUtils.capitalize(data.mTeamBPlayerStyle));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is bound and getItemViewType is not asked
        // for a position.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Nested ternary: with a list, type 1 gives mCAPTAIN and any other type, for example 0 or
        // 3, gives mPLAYER. The trailing 0 applies only when the list is null.
        return mList != null ? mList.get(position).mPlayerType == 1 ? mCAPTAIN : mPLAYER : 0;
    }

    /**
     * Opens the shared popup menu anchored on the tapped image. The listener carries the position
     * and side letter, and showAchievement routes them into toAchievements. NO_POSITION is
     * rejected first because toAchievements indexes mList with the position.
     */
    private void showPopup(View view,int position,String mTeamPlayerOf){
        if (position == RecyclerView.NO_POSITION) return;
        Utilities.getInstance().popUpMenu(mContext, view, false,new OnMenuItemClickListener(position,mTeamPlayerOf,new PopupMenuCallBack() {
            @Override
            public void showAchievement(int position,String playerof) {
                toAchievements(position,playerof);
            }

            @Override
            public void showNumber(int position) {

            }
        }));
    }

    /**
     * Looks up the tapped entry and decides which side to open. Only an exact, case-sensitive "A"
     * with a non-null Team A name takes the first branch. Any other combination falls to Team B,
     * including "A" with a null Team A name.
     */
    private void toAchievements(int position,String mTeamPlayerOf){
        TeamATeamBData data=mList.get(position);
        Logger.e("pos",""+position);
        Bundle b=new Bundle();
        if(data.mTeamAPlayerName!=null && mTeamPlayerOf.compareTo("A")==0){
            Logger.e("nameA",data.mTeamAPlayerName);

            // A name equal to "No captain yet", ignoring case, opens nothing, so "no CAPTAIN yet"
            // is skipped too.
            if(data.mTeamAPlayerName.compareToIgnoreCase("No captain yet")!=0){
                FriendData mFriendData=new FriendData();
                mFriendData.setMatchDays(data.mTeamAMatchOfDays);
                mFriendData.setPoints(data.mTeamAPoints);
                mFriendData.setPlayerOfDay(data.mTeamAPlayerOfTheDay);
                mFriendData.setName(data.mTeamAPlayerName);
                mFriendData.setBatingStyle(data.mTeamAPlayerStyle);
                // Each entry carries only one style per side, which goes in as the batting style,
                // so the bowling style is always blank here.
                mFriendData.setBowlingStyle("");
                mFriendData.setAvgRating(data.mTeamARating);
                mFriendData.setId(data.mTeamAPlayerId);
                b.putParcelable(Constants.DATA,mFriendData);
                // The fragment receives the player under Constants.DATA; any receiver must read
                // that key to get the FriendData back.
                mTeamSheetFragment.start(b);
            }
        } else {
            Logger.e("nameB",data.mTeamBPlayerName);
            if(data.mTeamBPlayerName.compareToIgnoreCase("No captain yet")!=0){
                FriendData mFriendData=new FriendData();
                mFriendData.setMatchDays(data.mTeamBMatchOfDays);
                mFriendData.setPoints(data.mTeamBPoints);
                mFriendData.setPlayerOfDay(data.mTeamBPlayerOfTheDay);
                mFriendData.setName(data.mTeamBPlayerName);
                mFriendData.setBatingStyle(data.mTeamBPlayerStyle);
                mFriendData.setBowlingStyle("");
                mFriendData.setAvgRating(data.mTeamBRating);
                mFriendData.setId(data.mTeamBPlayerId);
                b.putParcelable(Constants.DATA,mFriendData);
                mTeamSheetFragment.start(b);
            }
        }
    }

    /**
     * Holds one row with a card per team. Views are found once in the constructor, and the click
     * listeners are attached there rather than in onBindViewHolder, so a recycled holder keeps
     * them. The first image maps to side "A" and the second to "B".
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder{
        TextView mTxtPlayer1,mTxtPlayer2,mTxtPlayer1Style,mTxtPlayer2Style;
        CardView mCrdTeamA,mCrdTeamB;
        ImageView mImgLoadMorePlayer1,mImgLoadMorePlayer2;
        public PlayerViewHolder(View itemView) {
            super(itemView);
            mTxtPlayer1= (TextView) itemView.findViewById(R.id.text_player1);
            mTxtPlayer2= (TextView) itemView.findViewById(R.id.text_player2);
            mTxtPlayer1Style= (TextView) itemView.findViewById(R.id.text_player1style);
            mTxtPlayer2Style= (TextView) itemView.findViewById(R.id.text_player2style);
            mCrdTeamA= (CardView) itemView.findViewById(R.id.card_view_player_teama);
            mCrdTeamB= (CardView) itemView.findViewById(R.id.card_view_player_teamb);
            mImgLoadMorePlayer1= (ImageView) itemView.findViewById(R.id.image_load_more1);
            mImgLoadMorePlayer2= (ImageView) itemView.findViewById(R.id.image_load_more2);

            mImgLoadMorePlayer1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read at click time and not captured at bind, so the
                    // popup targets the row's current position after any insertions or removals.
                    // It can be NO_POSITION while a layout is pending; showPopup then ignores the tap.
                    showPopup(view,getAdapterPosition(),"A");
                }
            });

            mImgLoadMorePlayer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopup(view,getAdapterPosition(),"B");
                }
            });
        }

    }

    /**
     * Uses the same image ids as the player layout and wires them the same way. It has no card
     * views, so neither captain side is ever hidden.
     */
    public class CaptainViewHolder extends RecyclerView.ViewHolder{
        TextView mTxtCaptain1,mTxtCaptain2,mTxtCaptain1Style,mTxtCaptain2Style;
        ImageView mImgMoreCaptain1,mImgMoreCaptain2;
        public CaptainViewHolder(View itemView) {
            super(itemView);

            mTxtCaptain1= (TextView) itemView.findViewById(R.id.text_captain1);
            mTxtCaptain2= (TextView) itemView.findViewById(R.id.text_captain2);
            mTxtCaptain1Style= (TextView) itemView.findViewById(R.id.text_captain1_style);
            mTxtCaptain2Style= (TextView) itemView.findViewById(R.id.text_captain2_style);
            mImgMoreCaptain1= (ImageView) itemView.findViewById(R.id.image_load_more1);
            mImgMoreCaptain2= (ImageView) itemView.findViewById(R.id.image_load_more2);

            mImgMoreCaptain1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopup(view,getAdapterPosition(),"A");
                }
            });

            mImgMoreCaptain2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPopup(view,getAdapterPosition(),"B");
                }
            });
        }
    }
}
