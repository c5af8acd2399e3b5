package com.utilities;

/**
 * Runs until the end of a match being played, then has the list rebuilt for the post-match
 * options.
 */
public class MyCountDownTimerEndMatch extends MyCountDownTimer {

    public MyCountDownTimerEndMatch(long millisInFuture, long countDownInterval) {
        // There are no marks, so the list is rebuilt only at finish.
        super(millisInFuture, countDownInterval, new long[0]);
    }
}
