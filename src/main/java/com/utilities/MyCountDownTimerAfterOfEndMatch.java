package com.utilities;

/**
 * Counts down the three hours after a match: the list is rebuilt when attendance opens (2 h 45
 * min left), when rating and player of the day open (2 h 30 min left) and when all close.
 */
public class MyCountDownTimerAfterOfEndMatch extends MyCountDownTimer {

    public MyCountDownTimerAfterOfEndMatch(long millisInFuture, long countDownInterval) {
        // 9900000 ms is 2 h 45 min left and 9000000 ms is 2 h 30 min left.
        super(millisInFuture, countDownInterval, new long[]{9900000L, 9000000L});
    }
}
