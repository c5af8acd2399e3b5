/*
 * TimePickerDialog is wrapped so the minute spinner holds indexes 0 to 3 shown as quarter hours.
 * The constructor divides the minute by 15, onAttachedToWindow narrows and labels the spinner, and
 * onClick multiplies the chosen index back by 15. The superclass gets a null listener, so only
 * this class reports the time.
 */
package com.utilities;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.NumberPicker;
import android.widget.TimePicker;

/**
 * A spinner time picker whose minutes go in quarter hours (00, 15, 30, 45).
 */
public class CustomTimePickerDialog extends TimePickerDialog {

    private static final int INTERVAL = 15;
    private final OnTimeSetListener mListener;
    private TimePicker mTimePicker;

    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        // Integer division rounds down: 40 minutes becomes index 2, which shows as 30.
        super(context, THEME_HOLO_LIGHT, null, hourOfDay, minute / INTERVAL, is24HourView);
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Resources system = Resources.getSystem();
        mTimePicker = (TimePicker) findViewById(system.getIdentifier("timePicker", "id", "android"));
        NumberPicker minutePicker = (NumberPicker) mTimePicker.findViewById(system.getIdentifier("minute", "id", "android"));
        minutePicker.setMinValue(0);
        // 60 / 15 - 1 = 3, so the range 0 to 3 matches the four labels one for one.
        minutePicker.setMaxValue(60 / INTERVAL - 1);
        minutePicker.setDisplayedValues(new String[]{"00", "15", "30", "45"});
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == BUTTON_POSITIVE && mListener != null && mTimePicker != null) {
            mListener.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute() * INTERVAL);
        }
        super.onClick(dialog, which);
    }
}
