package com.utilities;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.adapter.CustomAdapter;

import java.util.Locale;

/**
 * Counts down to the start of a match: shows the time left in the menu header and asks the
 * adapter to rebuild the list when the team-sheet (15 min) and cancel (30 min) windows change
 * and when the match starts.
 */
public class MyCountDownTimer extends CountDownTimer {

    private final long[] mMarks;
    private long mLeft;
    private TextView mTextView;
    private CustomAdapter mCustomAdapter;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        // The marks are milliseconds before the start: 1800000 is 30 min and 900000 is 15 min.
        this(millisInFuture, countDownInterval, new long[]{1800000L, 900000L});
    }

    protected MyCountDownTimer(long millisInFuture, long countDownInterval, long[] marks) {
        super(millisInFuture, countDownInterval);
        // Starts at the full span, so a mark already passed when the timer is created never fires.
        mLeft = millisInFuture;
        mMarks = marks;
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setCustomAdapter(CustomAdapter customAdapter) {
        mCustomAdapter = customAdapter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            long seconds = millisUntilFinished / 1000;
            // For example, 3725000 ms shows as 01:02:05. Hours do not wrap at 24.
            mTextView.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        }
        long left = mLeft;
        mLeft = millisUntilFinished;
        for (long mark : mMarks) {
            // A mark fires once, on the first tick at or below it. Marks crossed in the same tick
            // get a single refresh.
            if (left > mark && millisUntilFinished <= mark) {
                refresh();
                return;
            }
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            mTextView.setText("00:00:00");
        }
        // Refreshed again at the end, when the match starts.
        refresh();
    }

    private void refresh() {
        if (mCustomAdapter != null) {
            mCustomAdapter.refreshMainList();
        }
    }
}
