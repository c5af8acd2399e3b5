/*
 * Binds completed matches into cards showing inviter, captains, venue and a date string from the
 * end time. Each bind gives the row a fresh spinner adapter with three menu options tied to that
 * row's match id. Tapping the more icon opens that spinner and passes the row position to the
 * fragment through setValues. A per-match shared preference flag hides the row's indicator once it
 * is set to true.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivelor.R;
import com.zalnevan.CompletedMatchesFragment;
import com.model.CompletedMatchesRequestResponse.Data;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class CompletedMatchesAdapter extends RecyclerView.Adapter<CompletedMatchesAdapter.MyViewHolder> {

    /**
     * Rows map one to one onto this list, which both binding and getItemCount read.
     */
    private List<Data> matchResponseList;
    private Context mContext;
    private CompletedMatchesFragment mCompletedMatchesFragment;

    public CompletedMatchesAdapter(Context context, List<Data> matchResponseList, CompletedMatchesFragment completedMatchesFragment) {
        this.mContext = context;
        this.matchResponseList = matchResponseList;
        mCompletedMatchesFragment = completedMatchesFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_completed_match, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Data data = matchResponseList.get(position);

        // The menu adapter is rebuilt on each bind because holders are recycled and must carry the
        // match id of their current row.
        holder.setMenuAdapter(data.getMatchId());

        String invitedby = "Invited by " + data.getOwnerId().getName();
        holder.mTxtInvitedBy.setText(invitedby);

        // The captains text is written when two captains exist, as in the upcoming list, and
        // cleared otherwise.
        if (data.getCaptains().size() == 2) {
            String captains = data.getCaptains().get(0).getName() + " vs " + data.getCaptains().get(1).getName();
            holder.mTxtCaptains.setText(captains);
        } else {
            holder.mTxtCaptains.setText("");
        }

        holder.mTxtLocation.setText(data.getVenue());

        // getDateTime returns an array, and only its element at index 2 is shown.
        holder.mTxtDayTime.setText(Utilities.getInstance().getDateTime(data.getEndTime())[2]);

        // The key is the match id followed by "podscreen"; for match id "m1" it reads
        // "m1podscreen", and because the default is false the indicator stays visible until that
        // flag is stored as true.
        if (Utilities.getInstance().getValueFromSharedPreference(data.getMatchId() + "podscreen", false, mContext)) {
            holder.mIndicator.setVisibility(View.GONE);
        } else {
            holder.mIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return matchResponseList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView mImgMore;
        private TextView mTxtInvitedBy, mTxtCaptains, mTxtLocation, mTxtDayTime;
        private Spinner mSpnrMenu;
        private View mIndicator;

        public MyViewHolder(View view) {
            super(view);
            mImgMore = (ImageView) view.findViewById(R.id.image_more);
            mTxtInvitedBy = (TextView) view.findViewById(R.id.text_invited_by);
            mTxtCaptains = (TextView) view.findViewById(R.id.text_captains);
            mTxtLocation = (TextView) view.findViewById(R.id.text_location);
            mTxtDayTime = (TextView) view.findViewById(R.id.text_day_time);
            mSpnrMenu = (Spinner) view.findViewById(R.id.spinner);
            mIndicator = view.findViewById(R.id.view_indicator);
            mImgMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // performClick opens the spinner's dropdown of menu options, and the fragment then
            // receives the adapter position of the tapped row.
            mSpnrMenu.performClick();
            mCompletedMatchesFragment.setValues(getAdapterPosition());
        }

        /**
         * Replaced on every bind by setMenuAdapter, so it always belongs to the row's current
         * match.
         */
        private CustomCompletedMatchMenuAdapter customAdapter;

        /**
         * Options appear in a fixed order, option2, option8 and option7 at dropdown positions 0, 1
         * and 2, with the match id handed to the menu adapter.
         */
        private void setMenuAdapter(String match_id) {
            List<String> options = new ArrayList<>();
            options.add(mContext.getResources().getString(R.string.option2));
            options.add(mContext.getResources().getString(R.string.option8));
            options.add(mContext.getResources().getString(R.string.option7));
            customAdapter = new CustomCompletedMatchMenuAdapter(mContext, mCompletedMatchesFragment, options, match_id);
            mSpnrMenu.setAdapter(customAdapter);
        }
    }
}
