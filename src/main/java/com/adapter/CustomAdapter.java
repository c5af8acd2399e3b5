/*
 * Builds the rows of a match menu whose availability depends on where the current time falls
 * relative to a match's start and end. Each getView call works out the time left until the start,
 * until the end, and until three hours after the end. It then uses these with the rule set in
 * mType to choose text colour, whether the pending-action dot shows, and which taps reach the
 * ChoiceSelected callback. Row 0 is a status header with a countdown, and every other row shows
 * the mOptions entry at the same index. Countdown timers are obtained from and cancelled through
 * the shared Utilities instance and are handed this adapter, whose refreshMainList sends
 * "refreshlist" through the same callback.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivelor.R;
import com.interfaces.ChoiceSelected;
import com.utilities.Logger;
import com.utilities.MyCountDownTimer;
import com.utilities.MyCountDownTimerAfterOfEndMatch;
import com.utilities.MyCountDownTimerEndMatch;
import com.utilities.Utilities;

import java.util.List;

public class CustomAdapter extends BaseAdapter {
    /**
     * Attendance opens when the three-hour post-match countdown drops to this value, which is 15
     * minutes after the end (10,800,000 − 9,900,000 = 900,000 ms).
     */
    private final int ATTENDANCEENABLEAT = 9900000;   //02-45-00

    /**
     * Rate/pod opens at this post-match countdown value, 30 minutes after the end (10,800,000 −
     * 9,000,000 = 1,800,000 ms). So attendance runs from 15 to 30 minutes after the end, and
     * rate/pod from 30 minutes after until the three-hour countdown reaches zero.
     */
    private final int RATEANDPODENABLEAT = 9000000;   //02-30-00
    /**
     * Receives both the labels of tapped rows and the "refreshlist" signal, so the receiver must
     * tell them apart.
     */
    private ChoiceSelected mChoiceSelected;
    /**
     * Row labels by position; the size sets the row count, and the entry at index 0 is never
     * displayed because row 0 is drawn as the header.
     */
    private List<String> mOptions;
    private LayoutInflater mInflter;
    /**
     * Selects the rule set; a value other than 1 to 4 matches no case in either switch, so only
     * the after-end row-1 and "Additional Info" rules apply, and the colour otherwise stays at the
     * layout default.
     */
    private int mType;
    private Context mContext;
    private long mStartMillis;
    private long mEndMillis;
    /**
     * Prefix for the SharedPreferences keys "teamsheet", "attendance" and "ratepod"; each is read
     * as a boolean defaulting to false, and a true value hides the dot (and, for attendance and
     * ratepod, also blocks the tap).
     */
    private String mMatchId;

    /**
     * mStartMillis is the match start and mEndMillis the match end, both epoch milliseconds
     * compared with System.currentTimeMillis(). type picks the rule set (1 to 4) used for colours
     * and clicks.
     */
    public CustomAdapter(Context applicationContext, ChoiceSelected choiceSelecteds, long mStartMillis, long mEndMillis, int type, List<String> options, String matchId) {
        this.mContext = applicationContext;
        this.mChoiceSelected = choiceSelecteds;
        mInflter = (LayoutInflater.from(applicationContext));
        this.mType = type;
        this.mStartMillis = mStartMillis;
        this.mEndMillis = mEndMillis;
        this.mOptions = options;
        this.mMatchId = matchId;
    }

    @Override
    public int getCount() {
        // One row per option, including index 0, which becomes the header row.
        return mOptions.size();
    }

    @Override
    public Object getItem(int i) {
        // No item objects are exposed; callers receive labels only through the ChoiceSelected
        // callback.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    /**
     * Reads System.currentTimeMillis() afresh on every call and caches nothing, so the same
     * position can render differently each time the list is redrawn.
     */
    @Override
    public View getView(final int i, final View view, ViewGroup viewGroup) {
        View view1;
        // Positive while the match has not started; for example, a start 20 minutes away gives
        // 1,200,000.
        final long futurestartmilliseconds = mStartMillis - System.currentTimeMillis(); //Before Start match
        // Positive until the end, and zero or negative once the end has been reached.
        final long futurendemilliseconds = this.mEndMillis - System.currentTimeMillis();  //After End match

        // counts down to three hours after the end of the match
        final long mTimerafterfinishmatch = futurendemilliseconds + 10800000L;

        // Position 0 uses its own layout and shows only the match status, never mOptions.get(0).
        if (i == 0) {
            view1 = mInflter.inflate(R.layout.item_list1, null);
            final TextView mTimer = view1.findViewById(R.id.txt_timer);
            TextView mSubTimer = view1.findViewById(R.id.txt_sub_timer);
            // Between start and end, show the in-progress text, hide the sub-timer and cancel the
            // pre-start countdown held by Utilities.
            if (futurestartmilliseconds <= 0 && futurendemilliseconds > 0) { //After Start Match
                mTimer.setText(mContext.getResources().getString(R.string.in_progress));
                mSubTimer.setVisibility(View.GONE);
                Utilities.getInstance().CancelTimer();
            } else if (futurendemilliseconds <= 0) {                         //After End match
                mTimer.setText(mContext.getResources().getString(R.string.completed));
                mSubTimer.setVisibility(View.GONE);
                Utilities.getInstance().CancelTimer();
            } else { // Before start match
                // Before the start, a countdown of futurestartmilliseconds with 1000 ms ticks
                // writes into mTimer and is handed this adapter.
                mSubTimer.setVisibility(View.VISIBLE);
                MyCountDownTimer myCountDownTimer = Utilities.getInstance().getTimer(futurestartmilliseconds, 1000);
                myCountDownTimer.setTextView(mTimer);
                myCountDownTimer.setCustomAdapter(this);
                myCountDownTimer.start();

            }
        } else {
            // During the match, each option row asks Utilities for the end-of-match timer for the
            // time left and starts it; outside that span the timer is cancelled. This runs once
            // per option row built, not once per list.
            if (futurestartmilliseconds < 0 && futurendemilliseconds > 0) {
                MyCountDownTimerEndMatch myCountDownTimerEndMatch = Utilities.getInstance().getTimerAfterEndMatch(futurendemilliseconds, 1000);
                myCountDownTimerEndMatch.setCustomAdapter(this);
                myCountDownTimerEndMatch.start();
            } else {
                Utilities.getInstance().CancelTimerEndMatch();
            }
            // Three hours after the end the post-match timer is cancelled. Before that, it is
            // started only once the end has passed, so during the match this block does nothing.
            if (mTimerafterfinishmatch < 0) {
                Utilities.getInstance().CancelTimerAfterEndOfMatch();
            } else {
                if (futurendemilliseconds < 0) {
                    MyCountDownTimerAfterOfEndMatch myCountDownTimerAfterOfEndMatch = Utilities.getInstance().getTimeAfterEndOfMatch(mTimerafterfinishmatch, 1000);
                    myCountDownTimerAfterOfEndMatch.setCustomAdapter(this);
                    myCountDownTimerAfterOfEndMatch.start();
                }
            }
            // A fresh row is inflated on every call and the recycled view argument is never used,
            // so visibility and colour always start from the layout defaults.
            view1 = mInflter.inflate(R.layout.item_list2, null);
            final TextView txtview = view1.findViewById(R.id.txt_item);
            final View indicator = view1.findViewById(R.id.indicator);
            txtview.setText(mOptions.get(i));


            //for indicator; team sheet opens 15 minutes before the start
            if (futurestartmilliseconds > 0 && futurestartmilliseconds <= 900000) {
                // In the 15 minutes before the start, rows 0 and 1 are named, but this branch only
                // runs for positions from 1 up, so in effect only row 1 gets the dot, and only
                // until the teamsheet flag is set.
                if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "teamsheet", false, mContext) && (i == 0 || i == 1)) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.GONE);
                }
            } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= ATTENDANCEENABLEAT && mTimerafterfinishmatch >= RATEANDPODENABLEAT && (mType == 2 || mType == 4) && i == 4) {
                // The attendance window applies only to rule sets 2 and 4 and only to row 4. For
                // example, 20 minutes after the end futurendemilliseconds is −1,200,000, so the
                // post-match value is 9,600,000, which lies between 9,000,000 and 9,900,000.
                if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "attendance", false, mContext)) {
                    indicator.setVisibility(View.VISIBLE);
                } else {
                    indicator.setVisibility(View.GONE);
                }
            } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                // From 30 minutes after the end, row 3 shows the dot until the ratepod flag is
                // set; other rows keep the layout's default visibility.
                if (i == 3) {
                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext)) {
                        indicator.setVisibility(View.VISIBLE);
                    } else {
                        indicator.setVisibility(View.GONE);
                    }
                }
            }


            // Overrides the branches above: once the post-match value reaches zero, three hours
            // after the end, no row shows the dot.
            if (mTimerafterfinishmatch <= 0) {
                indicator.setVisibility(View.GONE);
            }
            // The listener uses the time values captured when this row was built, not the time of
            // the tap, so a row left on screen keeps its old rules until the list is redrawn.
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // After the end, row 1 is tappable for every rule set, independently of the
                    // switch below.
                    if (futurendemilliseconds < 0 && i == 1) {
                        mChoiceSelected.choiceSelected(mOptions.get(i));
                    }

                    // Within each case the branches are tried in order and the first match wins,
                    // so windows checked earlier take priority over later ones.
                    switch (mType) {
                        case 1:
                            // Type 1: from 15 minutes before the start until the end, only row 1
                            // is tappable; in the rate/pod window only row 3, while its flag is
                            // unset; more than 1,800,000 ms (30 minutes) before the start, only
                            // row 2.
                            if (futurendemilliseconds > 0 && futurestartmilliseconds <= 900000) {
                                if (i == 1) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (mTimerafterfinishmatch > 0 && futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                                if (i == 3) {
                                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext))
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (futurestartmilliseconds > 1800000) {
                                if (i == 2) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            }
                            break;
                        case 2:
                            // Type 2 matches type 1 but checks the attendance window (row 4, while
                            // its flag is unset) before the rate/pod window.
                            if (futurendemilliseconds > 0 && futurestartmilliseconds <= 900000) {
                                if (i == 1) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (mTimerafterfinishmatch > 0 && futurendemilliseconds <= 0 && mTimerafterfinishmatch <= ATTENDANCEENABLEAT && mTimerafterfinishmatch >= RATEANDPODENABLEAT) {
                                if (i == 4) {
                                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "attendance", false, mContext)) {
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                    }
                                }
                            } else if (mTimerafterfinishmatch > 0 && futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                                if (i == 3) {
                                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext))
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (futurestartmilliseconds > 1800000) {
                                if (i == 2) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            }
                            break;
                        case 3:
                            // Type 3: from 15 minutes before the start until the end, row 1;
                            // between 15 and 30 minutes before the start, row 5; in the rate/pod
                            // window, row 3; earlier than 30 minutes before the start, rows 2 and
                            // 5.
                            if (futurendemilliseconds >= 0 && futurestartmilliseconds <= 900000) {
                                if (i == 1) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (futurestartmilliseconds >= 0 && futurestartmilliseconds < 1800000) {
                                if (i == 5) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (mTimerafterfinishmatch > 0 && futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                                if (i == 3) {
                                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext))
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (futurendemilliseconds > 0) {
                                switch (i) {
                                    case 2:
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                        break;
                                    case 5:
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                        break;
                                }
                            }
                            break;
                        case 4:
                            // Type 4 follows type 3 and adds attendance (row 4) ahead of rate/pod.
                            // Its first test uses < 900000, so a tap exactly 15 minutes before the
                            // start falls to the row-5 branch.
                            if (futurendemilliseconds >= 0 && futurestartmilliseconds < 900000) {
                                if (i == 1) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (futurestartmilliseconds >= 0 && futurestartmilliseconds < 1800000) {
                                if (i == 5) {
                                    mChoiceSelected.choiceSelected(mOptions.get(i));
                                }
                            } else if (mTimerafterfinishmatch > 0 && futurendemilliseconds <= 0 && mTimerafterfinishmatch <= ATTENDANCEENABLEAT && mTimerafterfinishmatch >= RATEANDPODENABLEAT) {
                                if (i == 4) {
                                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "attendance", false, mContext))
                                        mChoiceSelected.choiceSelected(mOptions.get(i));

                                }
                            } else if (mTimerafterfinishmatch > 0 && futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                                if (i == 3) {
                                    if (!Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext))
                                        mChoiceSelected.choiceSelected(mOptions.get(i));

                                }
                            } else if (futurendemilliseconds > 0) {
                                switch (i) {
                                    case 2:
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                        break;
                                    case 5:
                                        mChoiceSelected.choiceSelected(mOptions.get(i));
                                        break;
                                }
                            }
                            break;
                    }

                    // A last row whose label is exactly "Additional Info" forwards its label for
                    // every rule set, after the switch has run.
                    if (i == mOptions.size() - 1 && mOptions.get(mOptions.size() - 1).compareTo("Additional Info") == 0) {
                        mChoiceSelected.choiceSelected(mOptions.get(i));
                    }
                }
            });

            // Colour follows the tap rules: BLACK marks the row that is tappable in the current
            // window, RED marks row 5 in types 3 and 4 when it is tappable, and GRAY marks the
            // rest.
            switch (mType) {
                case 1:
                    if (futurendemilliseconds > 0 && futurestartmilliseconds <= 900000) {
                        if (i == 1)
                            txtview.setTextColor(Color.BLACK);
                        else
                            txtview.setTextColor(Color.GRAY);

                    } else if (mTimerafterfinishmatch < 0) {
                        // From three hours after the end, every type-1 row is grey.
                        txtview.setTextColor(Color.GRAY);

                    } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                        if (i == 3 && !Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext)) {
                            txtview.setTextColor(Color.BLACK);
                        } else {
                            txtview.setTextColor(Color.GRAY);
                        }
                    } else if (futurestartmilliseconds > 1800000) {
                        if (i == 2)
                            txtview.setTextColor(Color.BLACK);
                        else
                            txtview.setTextColor(Color.GRAY);
                    } else {
                        // Covers the time between 15 and 30 minutes before the start, and the
                        // first 30 minutes after the end, when type 1 has no active row.
                        txtview.setTextColor(Color.GRAY);
                    }
                    break;
                case 2:
                    if (futurendemilliseconds > 0 && futurestartmilliseconds <= 900000) {
                        if (i == 1)
                            txtview.setTextColor(Color.BLACK);
                        else
                            txtview.setTextColor(Color.GRAY);

                    } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= ATTENDANCEENABLEAT && mTimerafterfinishmatch >= RATEANDPODENABLEAT) {
                        // Row 4 is black in the attendance window only until its attendance flag
                        // is set.
                        if (i == 4 && !Utilities.getInstance().getValueFromSharedPreference(mMatchId + "attendance", false, mContext)) {
                            txtview.setTextColor(Color.BLACK);

                        } else {
                            txtview.setTextColor(Color.GRAY);

                        }
                    } else if (mTimerafterfinishmatch < 0) {
                        txtview.setTextColor(Color.GRAY);

                    } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                        if (i == 3 && !Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext)) {
                            txtview.setTextColor(Color.BLACK);
                        } else {
                            txtview.setTextColor(Color.GRAY);
                        }
                    } else if (futurestartmilliseconds > 1800000) {
                        if (i == 2)
                            txtview.setTextColor(Color.BLACK);
                        else
                            txtview.setTextColor(Color.GRAY);
                    } else {
                        txtview.setTextColor(Color.GRAY);
                    }
                    break;
                case 3:
                    if (futurendemilliseconds >= 0 && futurestartmilliseconds < 900000) {
                        if (i == 1)
                            txtview.setTextColor(Color.BLACK);
                        else
                            txtview.setTextColor(Color.GRAY);

                    } else if (futurestartmilliseconds >= 0 && futurestartmilliseconds < 1800000) {
                        if (i == 5)
                            txtview.setTextColor(Color.RED);
                        else
                            txtview.setTextColor(Color.GRAY);

                    } else if (futurestartmilliseconds <= 0 && futurendemilliseconds >= 0) {
                        txtview.setTextColor(Color.GRAY);

                    } else if (mTimerafterfinishmatch < 0) {
                        txtview.setTextColor(Color.GRAY);

                    } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                        if (i == 3 && !Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext)) {
                            txtview.setTextColor(Color.BLACK);
                        } else {
                            txtview.setTextColor(Color.GRAY);
                        }
                    } else if (futurendemilliseconds <= 0) {
                        // After the end but before the rate/pod window opens, every type-3 row is
                        // grey.
                        txtview.setTextColor(Color.GRAY);
                    } else {
                        // Reached only when the start is 30 or more minutes away: row 2 is black
                        // and row 5 is red.
                        switch (i) {
                            case 2:
                                txtview.setTextColor(Color.BLACK);
                                break;
                            case 5:
                                txtview.setTextColor(Color.RED);
                                break;
                            default:
                                txtview.setTextColor(Color.GRAY);
                                break;
                        }
                    }
                    break;
                case 4:
                    if (futurendemilliseconds >= 0 && futurestartmilliseconds < 900000) {
                        if (i == 1)
                            txtview.setTextColor(Color.BLACK);
                        else
                            txtview.setTextColor(Color.GRAY);

                    } else if (futurestartmilliseconds >= 0 && futurestartmilliseconds < 1800000) {
                        if (i == 5)
                            txtview.setTextColor(Color.RED);
                        else
                            txtview.setTextColor(Color.GRAY);

                    } else if (futurestartmilliseconds <= 0 && futurendemilliseconds >= 0) {
                        txtview.setTextColor(Color.GRAY);

                    } else if (mTimerafterfinishmatch < 0) {
                        txtview.setTextColor(Color.GRAY);

                    } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= ATTENDANCEENABLEAT && mTimerafterfinishmatch >= RATEANDPODENABLEAT) {
                        if (i == 4 && !Utilities.getInstance().getValueFromSharedPreference(mMatchId + "attendance", false, mContext)) {
                            txtview.setTextColor(Color.BLACK);

                        } else {
                            txtview.setTextColor(Color.GRAY);

                        }
                    } else if (futurendemilliseconds <= 0 && mTimerafterfinishmatch <= RATEANDPODENABLEAT) {
                        if (i == 3 && !Utilities.getInstance().getValueFromSharedPreference(mMatchId + "ratepod", false, mContext)) {
                            txtview.setTextColor(Color.BLACK);
                        } else {
                            txtview.setTextColor(Color.GRAY);
                        }
                    } else if (futurendemilliseconds <= 0) {
                        // Covers the first 15 minutes after the end, before attendance opens, when
                        // every type-4 row is grey.
                        txtview.setTextColor(Color.GRAY);
                    } else {
                        switch (i) {
                            case 2:
                                txtview.setTextColor(Color.BLACK);
                                break;
                            case 5:
                                txtview.setTextColor(Color.RED);
                                break;
                            default:
                                txtview.setTextColor(Color.GRAY);
                                break;
                        }
                    }
                    break;
            }

            // Applied after the switch so that it overrides any grey set there, matching the
            // "Additional Info" tap rule.
            if (i == mOptions.size() - 1 && mOptions.get(mOptions.size() - 1).compareTo("Additional Info") == 0) {
                txtview.setTextColor(Color.BLACK);
            }
            // After the end, row 1 is black for every type, matching the tap rule at the start of
            // onClick.
            if (futurendemilliseconds < 0 && i == 1)
                txtview.setTextColor(Color.BLACK);

        }
        return view1;
    }


    /**
     * Sends the fixed string "refreshlist" through the same callback used for row taps. It is
     * public so that objects holding this adapter, such as the timers it was handed, can call it.
     */
    public void refreshMainList() {
        Logger.e("listrefres", "called");
        mChoiceSelected.choiceSelected("refreshlist");
    }
}
