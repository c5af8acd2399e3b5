/*
 * Binds a list of upcoming matches to rows of a swipeable list. Each row shows who created the
 * match or sent the invite, the captains, the venue, the start day and time, and an indicator
 * view. While a row is bound, the adapter sets the fragment's list menu creator by who owns the
 * match and builds the row's spinner options. It also decides from type, status, times and stored
 * preference flags whether the indicator is visible. Tapping a row's more icon fills a shared
 * CarryData and hands it to the fragment, then opens the spinner, or shows a dialog that leads to
 * date settings when device time isn't automatic. A repeating countdown animates the first row's
 * swipe menu as a tutorial, and getSwipEnableByPosition decides per row whether swiping is
 * allowed.
 */
package com.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baoyz.swipemenulistview.BaseSwipListAdapter;
import com.brivelor.R;
import com.zalnevan.UpcomingMatchFragment;
import com.interfaces.ActionPerformed;
import com.model.extra.CarryData;
import com.model.upcomingMatchesRequestResponse.UpComingMatchData;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

public class UpcomingMatchesAdapter extends BaseSwipListAdapter implements ActionPerformed {
    private UpcomingMatchFragment mUpcomingMatchFragment;
    private Activity mActivity;
    private List<UpComingMatchData> mDataList;
    /**
     * One CarryData instance serves every row; each more-icon tap overwrites its fields, so the
     * fragment always receives the same object holding the last tapped row's values.
     */
    private CarryData mCarryData;
    /**
     * Created once and reused: showTutorial cancels and restarts this same timer instead of making
     * new ones.
     */
    private TutorialCounter tutorialCounter;


    /**
     * The list is kept by reference, so removals made by the tutorial timer change the caller's
     * list too.
     */
    public UpcomingMatchesAdapter(Activity mActivity, List<UpComingMatchData> mUpComingMatchDataList, UpcomingMatchFragment mUpcomingMatchFragment) {
        this.mActivity = mActivity;
        this.mDataList = mUpComingMatchDataList;
        this.mUpcomingMatchFragment = mUpcomingMatchFragment;
        mCarryData = new CarryData();
        // 4500 ms with 1000 ms ticks makes the integer seconds left pass roughly through 4, 3, 2,
        // 1 and 0, which covers the 3, 2 and 1 that onTick reacts to.
        tutorialCounter = new TutorialCounter(4500, 1000);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public UpComingMatchData getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts when the timer removes an item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final UpComingMatchData item = getItem(position);

        Logger.e("match_id", item.getMatchId() + "");

        // Only a newly inflated view gets a ViewHolder, whose constructor stores itself as the
        // view's tag; a recycled view keeps its holder.
        if (convertView == null) {

            convertView = View.inflate(mActivity, R.layout.item_upcomming_match, null);
            new ViewHolder(convertView);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();

        // set match start and end time
        holder.setStartEndTime(item.getStartTime(), item.getEndTime(), item.getType(), item.getMatchId(), item.getAdditionalInfo());

        // check whether match is created by you or other
        if (item.getOwnerId().getId().compareTo(Utilities.getInstance().getValueFromSharedPreference("user_id", "", mActivity)) == 0) {
            // An owner id equal to the stored user_id selects creator2, otherwise creator. The
            // creator is set on the whole list, not on this row, so it ends up matching whichever
            // row was bound last.
            mUpcomingMatchFragment.matchesUpcommingBinding.listSwipeable.setMenuCreator(mUpcomingMatchFragment.creator2);
            String createbyyou = "Created by you";
            holder.mTxtInvitedBy.setText(createbyyou);
        } else {
            mUpcomingMatchFragment.matchesUpcommingBinding.listSwipeable.setMenuCreator(mUpcomingMatchFragment.creator);
            String invitedby = "Invited by " + item.getOwnerId().getName();
            holder.mTxtInvitedBy.setText(invitedby);
        }

        // The captains text is only written when exactly two captains exist. With any other count
        // it is cleared, so a recycled view doesn't keep its previous text.
        if (item.getCaptains().size() == 2) {

            String captains = item.getCaptains().get(0).getName() + " vs " + item.getCaptains().get(1).getName();
            holder.mTxtCaptains.setText(captains);
        } else {
            holder.mTxtCaptains.setText("");
        }
        holder.mTxtLocation.setText(item.getVenue());

        holder.mImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are copied at tap time from the item captured for this row's position,
                // not from whatever the shared CarryData held before.
                mCarryData.mInvitedBy = "Invited by " + item.getOwnerId().getName();
                mCarryData.mCaptains = item.getCaptains().size() == 2 ? item.getCaptains().get(0).getName() + " vs " + item.getCaptains().get(1).getName() : "";
                mCarryData.mStartTime = item.getStartTime();
                mCarryData.mEndTime = item.getEndTime();
                // Location here joins venue and additional info with a comma, unlike the row,
                // which shows the venue alone.
                mCarryData.mLocation = item.getVenue() + ", " + item.getAdditionalInfo();
                mCarryData.mMatchId = item.getMatchId();
                mCarryData.mAdditionalInfo = item.getAdditionalInfo();
                mCarryData.mOwnerId = item.getOwnerId().getId();
                mCarryData.mPlayerType = item.getType();
                mCarryData.mTotalInvitedPlayers = item.getTotal_invited_count();

                // The fragment gets the row's values before the time check, so they are set even
                // when the dialog appears instead of the spinner.
                mUpcomingMatchFragment.setValues(position, item.getMatchId(), mCarryData);
                // With automatic time off, the dialog calls back into this adapter, whose done()
                // opens date settings; otherwise performClick opens the spinner's option list.
                if (!Utilities.getInstance().isTimeAutomatic(mActivity)) {
                    ShowDialogUtils.getInstance().ActionDone(mActivity, mActivity.getResources().getString(R.string.alert), mActivity.getResources().getString(R.string.set_time_to_automatic), "OK", UpcomingMatchesAdapter.this);

                } else {
                    holder.mSpnrMenu.performClick();
                }
            }
        });


        // show 'mIndicator' if match type is 1 to 4 and match status is 0
        if ((item.getType() == 1 || item.getType() == 2 || item.getType() ==3 || item.getType() ==4) && item.getStatus() == 0) {
            // Every branch sets both visibility and typeface, so a recycled view never keeps the
            // bold style or indicator of an earlier item.
            holder.mIndicator.setVisibility(View.VISIBLE);
            holder.mTxtCaptains.setTypeface(Typeface.DEFAULT_BOLD);
            holder.mTxtInvitedBy.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.mIndicator.setVisibility(View.GONE);
            holder.mTxtCaptains.setTypeface(Typeface.DEFAULT);
            holder.mTxtInvitedBy.setTypeface(Typeface.DEFAULT);
        }

        // extraevent 1 turns the indicator on even when the block above set it to GONE.
        if (item.getExtraevent() ==1){
            holder.mIndicator.setVisibility(View.VISIBLE);
        }

        // Both differences are milliseconds from now and turn negative once that moment has
        // passed.
        long futurestartmilliseconds = Utilities.getInstance().getDate(item.getStartTime()).getTime() - System.currentTimeMillis();
        long futurendemilliseconds = Utilities.getInstance().getDate(item.getEndTime()).getTime() - System.currentTimeMillis();
        // Remaining time until three hours after the end. Example: the match ended 20 minutes ago,
        // so -1,200,000 + 10,800,000 = 9,600,000 ms, which is 9600 seconds.
        long timerafterfinishmatch = futurendemilliseconds + 3 * 3600000;


        // The three branches below can only show the indicator, never hide it. This one needs a
        // start within the next 900 seconds and no stored "<matchId>teamsheet" flag; a start 600 s
        // away shows it.
        if (futurestartmilliseconds>0 && futurestartmilliseconds / 1000 <= 900 && !Utilities.getInstance().getValueFromSharedPreference(item.getMatchId()+"teamsheet",false, mActivity)){
            holder.mIndicator.setVisibility(View.VISIBLE);
            // after when match is finished
        }else if (futurendemilliseconds<=0 && ((timerafterfinishmatch / 1000) <= 9900 && (timerafterfinishmatch / 1000)>=9000)
                && (item.getType() == 2 || item.getType() == 4)
                && !Utilities.getInstance().getValueFromSharedPreference(item.getMatchId()+"attendance",false, mActivity)){
            // A remaining 9000 to 9900 seconds means the match ended 15 to 30 minutes ago; the
            // 20-minute example gives 9600 and shows it for types 2 or 4 unless the "attendance"
            // flag is stored.
            holder.mIndicator.setVisibility(View.VISIBLE);
        }else if (futurendemilliseconds<=0 && (timerafterfinishmatch / 1000) <=9000
                && !Utilities.getInstance().getValueFromSharedPreference(item.getMatchId()+"ratepod",false, mActivity)){
            // Reached for matches that ended 30 or more minutes ago, including past the three-hour
            // mark where the value goes negative, unless the "ratepod" flag is stored.
            holder.mIndicator.setVisibility(View.VISIBLE);
        }


        // Element 0 of the returned array fills the day text and element 1 the time text.
        String[] data = Utilities.getInstance().getDateTime(item.getStartTime());
        holder.mTxtDayofMatch.setText(data[0]);
        holder.mTxtTimeofMatch.setText(data[1]);
        Logger.e("type", item.getType() + "");
        if (item.getStatus() == 0 && position==0){
            // This runs each time row 0 is bound with status 0. The timer is cancelled and
            // started again, so its countdown begins over with a single chain of ticks.
            showTutorial();
        }
        return convertView;
    }

    // show upcoming match tutorial

    private void showTutorial() {
        // Once the tutorial preference is true nothing starts; cancelling before start keeps only
        // one countdown running.
        if (!Utilities.getInstance().getValueFromSharedPreference(Constants.UPCOMING_MATCH_TUTORIAL, false, mActivity)) {
            if (tutorialCounter!=null){
                tutorialCounter.cancel();
                tutorialCounter.start();
            }
        }
    }

    // count down timer that opens the first item's swipe menu and closes it again, repeating until the tutorial is marked as seen
    private class TutorialCounter extends CountDownTimer {

        public TutorialCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // The timer restarts itself after each run, so the open and close animation repeats
            // until the tutorial preference is set to true, or until onTick finds the fragment's
            // view destroyed.
            if (!Utilities.getInstance().getValueFromSharedPreference(Constants.UPCOMING_MATCH_TUTORIAL, false, mActivity)){
                start();
            }else {
                cancel();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // the fragment's view is gone: the tutorial ends with it
            if (mUpcomingMatchFragment.getView() == null) {
                cancel();
                return;
            }
            Logger.e("time", ""+millisUntilFinished);
            // At 3 seconds left the first row's menu opens and at 2 it closes, so the menu stays
            // open for about one second.
            if (millisUntilFinished / 1000 == 3) {
                mUpcomingMatchFragment.matchesUpcommingBinding.listSwipeable.smoothOpenMenu(0);

            } else if (millisUntilFinished / 1000 == 2) {
                mUpcomingMatchFragment.matchesUpcommingBinding.listSwipeable.smoothCloseMenu();
            }else if (millisUntilFinished / 1000 == 1 && mDataList.size() == 2
                    && mDataList.get(0).getMatchId().compareTo(mDataList.get(1).getMatchId()) == 0){

                // At 1 second left, a two-entry list whose entries share a match id loses its
                // second entry. A type 4 first entry is also given status 1 before the list is
                // redrawn.
                if (mDataList.get(0).getType() == 4){
                    mDataList.get(0).setStatus(1);
                }
                mDataList.remove(1);
                UpcomingMatchesAdapter.this.notifyDataSetChanged();
            }
        }
    }


    /**
     * This also changes data: any item starting within 900 seconds, or already started because
     * negative values pass too, gets status 1, which getView then reads for the indicator and
     * tutorial checks.
     */
    @Override
    public boolean getSwipEnableByPosition(int position) {


        UpComingMatchData upComingMatchData = mDataList.get(position);
        long matchStartTime = Utilities.getInstance().getDate(upComingMatchData.getStartTime()).getTime() - System.currentTimeMillis();
        if (matchStartTime / 1000 <= 900) {
            mDataList.get(position).setStatus(1);
        }


        switch (upComingMatchData.getType()) {

            case 1:
                // Types 1 and 2 can't swipe inside the 15 minutes before start or when status is
                // 1.
                if (matchStartTime>=0 && matchStartTime / 1000 <= 900) {
                    return false;
                } else {
                    if (upComingMatchData.getStatus() == 1) {
                        return false;
                    }
                }
                return true;

            case 2:
                if (matchStartTime>=0 && matchStartTime / 1000 <= 900) {
                    return false;

                } else {
                    if (upComingMatchData.getStatus() == 1) {
                        return false;
                    }

                }
                return true;

            // Types 3 and 4 can't swipe at status 1 or 2; otherwise the combined condition holds
            // only when the start is more than 900,000 ms away, e.g. 1,000,000 ms gives true.
            case 3:
                if (upComingMatchData.getStatus() == 1) {
                    return false;
                } else if (upComingMatchData.getStatus() == 2) {
                    return false;
                } else return (matchStartTime<0 || matchStartTime>900000) && matchStartTime > 0;

            case 4:
                if (upComingMatchData.getStatus() == 1) {
                    return false;
                } else if (upComingMatchData.getStatus() == 2) {
                    return false;
                }else return (matchStartTime<0 || matchStartTime>900000) && matchStartTime > 0;
        }

        // Types outside 1 to 4 can always swipe.
        return true;
    }

    @Override
    public void done() {
        // Opens the system date settings with request code 0; any result goes to the activity, not
        // to this adapter.
        mActivity.startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
    }

    @Override
    public void done(int pos) {

    }

    /**
     * Holds a row's views, looked up once per inflated view; mCustomAdapter is replaced on every
     * bind.
     */
    class ViewHolder {
        ImageView mImgMore;
        TextView mTxtInvitedBy, mTxtCaptains, mTxtLocation, mTxtDayofMatch, mTxtTimeofMatch;
        Spinner mSpnrMenu;
        CustomAdapter mCustomAdapter;
        View mIndicator;

        public ViewHolder(View view) {
            mImgMore = (ImageView) view.findViewById(R.id.image_more);
            mSpnrMenu = (Spinner) view.findViewById(R.id.spinner);
            mTxtInvitedBy = (TextView) view.findViewById(R.id.text_invited_by);
            mTxtCaptains = (TextView) view.findViewById(R.id.text_captains);
            mTxtInvitedBy = (TextView) view.findViewById(R.id.text_invited_by);
            mTxtLocation = (TextView) view.findViewById(R.id.text_location);
            mTxtDayofMatch = (TextView) view.findViewById(R.id.text_day);
            mTxtTimeofMatch = (TextView) view.findViewById(R.id.text_time);
            mIndicator = view.findViewById(R.id.view_indicator);
            view.setTag(this);
        }

        // set match start time and end time ...and match type
        public void setStartEndTime(String mMatchStartTime, String mMatchEndTime, int type, String matchId, String additionalInfo) {

            // Types 1 to 4 each get a fresh option list and a new CustomAdapter built from start
            // and end epoch millis, type and match id; any other type sets no adapter in this
            // call.
            switch (type) {

                case 1:
                    List<String> options = optionsList();
                    // The length check requires a non-null additionalInfo; a null value would
                    // throw here.
                    if (additionalInfo.length() == 0){
                        options.remove(options.size()-1);// remove location option from  list if there is no location
                    }
                    mCustomAdapter = new CustomAdapter(mActivity, mUpcomingMatchFragment, Utilities.getInstance().getDate(mMatchStartTime).getTime(), Utilities.getInstance().getDate(mMatchEndTime).getTime(), type, options, matchId);
                    mSpnrMenu.setAdapter(mCustomAdapter);
                    break;


                case 2:
                    List<String> options2 = optionsList();
                    if (additionalInfo.length() == 0){
                        options2.remove(options2.size()-1);// remove location option from  list if there is no location
                    }
                    mCustomAdapter = new CustomAdapter(mActivity, mUpcomingMatchFragment, Utilities.getInstance().getDate(mMatchStartTime).getTime(), Utilities.getInstance().getDate(mMatchEndTime).getTime(), type, options2, matchId);
                    mSpnrMenu.setAdapter(mCustomAdapter);
                    break;


                case 3:
                case 4:
                    List<String> optionsCasual = optionsList();
                    if (additionalInfo.length() == 0){
                        optionsCasual.remove(optionsCasual.size()-1);// remove location option from  list if there is no location
                    }

                    mCustomAdapter = new CustomAdapter(mActivity, mUpcomingMatchFragment, Utilities.getInstance().getDate(mMatchStartTime).getTime(), Utilities.getInstance().getDate(mMatchEndTime).getTime(), type, optionsCasual, matchId);
                    mSpnrMenu.setAdapter(mCustomAdapter);
                    break;

            }
        }

        /**
         * Builds a new seven-entry list on every call, so removing its last entry for one row
         * never affects another row's spinner.
         */
        private List<String> optionsList() {
            List<String> options = new ArrayList<>();
            options.add(mActivity.getResources().getString(R.string.in_progress));
            options.add(mActivity.getResources().getString(R.string.option2));
            options.add(mActivity.getResources().getString(R.string.option3));
            options.add(mActivity.getResources().getString(R.string.option4));
            options.add(mActivity.getResources().getString(R.string.option5));
            options.add(mActivity.getResources().getString(R.string.option6));
            options.add(mActivity.getResources().getString(R.string.option7));
            return options;
        }

    }
}
