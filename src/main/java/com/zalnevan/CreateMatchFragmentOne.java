/*
 * Collects the first step of a new match: date, start and end time, venue and extra notes. Pickers
 * fill the on-screen labels and store the chosen times, as UTC strings and as Date values, in the
 * shared VariableUtilsCreateMatch singleton. The Next button and the keyboard Done key both run
 * isVerified. If it passes, they send the start and end times to
 * CheckMatchBeforeSchedulePresenter. The presenter's callback then opens CreateMatchFragmentTwo,
 * asks the user first, or shows the server message. Venues are kept as a JSON string array in
 * shared preferences and offered back as autocomplete suggestions.
 */
package com.zalnevan;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brivelor.R;
import com.brivelor.databinding.FragmentCreateMatchOneBinding;
import com.google.gson.Gson;
import com.interfaces.ActionPerformed;
import com.interfaces.AlertDialogEvents;
import com.interfaces.FieldsValidation;
import com.model.CheckMatchBeforeSchedulingRequestResponse.CheckMatchBeforeSchedulingRequest;
import com.model.CheckMatchBeforeSchedulingRequestResponse.CheckMatchBeforeSchedulingResponse;
import com.renrofen.CheckMatchBeforeSchedulePresenter;
import com.renletro.ShowDialogUtils;
import com.renletro.VariableUtilsCreateMatch;
import com.utilities.Constants;
import com.utilities.CustomTimePickerDialog;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * fragment is used for create match Part 1
 */


public class CreateMatchFragmentOne extends BaseFragment implements FieldsValidation, ActionPerformed, CheckMatchBeforeSchedulePresenter.CheckBeforeScheduleMatchPresenterListener {

    private FragmentCreateMatchOneBinding createMatchFirstBinding;
    /**
     * Measured in seconds, because isVerified compares it with getDifference, which returns
     * seconds; a match shorter than 3540 seconds is rejected.
     */
    private final long ONE_HOUR = 3540;
    /**
     * Measured in milliseconds, because it is compared with the start Date minus
     * System.currentTimeMillis().
     */
    private final long THIRTY_MINUTES = 1800000;
    private final long TWENTY_FOUR_HOURS = 86400000;
    private View mView;
    /**
     * True until the first enter or exit animation finishes; after that onCreateAnimation supplies
     * no animation.
     */
    private boolean mIsenable = true;
    /**
     * Date accepted in the date picker, with a zero-based month as Calendar uses; the time pickers
     * build their Calendar from these. They stay 0 until a date is accepted, and showTimePicker
     * refuses to open before the date label is filled.
     */
    private int mYear = 0, mMonth = 0, mDay = 0;
    /**
     * Tells the shared time-picker callbacks which field is being picked: 1 means the start time,
     * any other value means the end time.
     */
    private int mTime = 0;
    /**
     * Venue names read from shared preferences in init; saveLocation rebuilds the stored list from
     * this array.
     */
    private String[] mLocation;

    /**
     * create view for the fragment
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because validation, the pickers and the server callback
        // all read and write its views.
        createMatchFirstBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_match_one, container, false);
        mView = createMatchFirstBinding.getRoot();
        // The layout's click bindings call the methods of this inner class, so the buttons work
        // only after it is set on the binding.
        ButtonClickEvent buttonClickEvent = new ButtonClickEvent();
        createMatchFirstBinding.setButtonclickevent(buttonClickEvent);
        init();
        setListener();
        return mView;
    }


    /**
     * init the variable
     */
    private void init() {

        // Warned early when the device clock is not set automatically; pressing OK calls done(),
        // which leaves this screen and opens the system date settings.
        if (!Utilities.getInstance().isTimeAutomatic(getActivity()))
            ShowDialogUtils.getInstance().ActionDone(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.set_time_to_automatic), "OK", this);

        Gson gson = new Gson();
        // The stored value is a JSON array of venue names written by saveLocation.
        String locdata = Utilities.getInstance().getValueFromSharedPreference(Constants.SAVED_LOCATIONS, "", getActivity());
        mLocation = gson.fromJson(locdata, String[].class);
        // With no stored venues the venue field gets no adapter and shows no suggestions.
        if (mLocation != null && mLocation.length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_item, mLocation);
            // A threshold of 1 shows suggestions as soon as one character is typed.
            createMatchFirstBinding.editTextVenue.setThreshold(1);
            createMatchFirstBinding.editTextVenue.setAdapter(adapter);
        }
        // Turning off horizontal scrolling makes the notes field wrap its text over its 25 lines
        // instead of growing sideways.
        createMatchFirstBinding.editTextAdditionalinfo.setHorizontallyScrolling(false);
        createMatchFirstBinding.editTextAdditionalinfo.setLines(25);
        // Resizes the window when the keyboard opens, so the lower fields stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


    }

    /**
     * listener on done key pressed
     */
    private void setListener() {
        // The Done key on the notes field runs the same steps as the Next button.
        createMatchFirstBinding.editTextAdditionalinfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // On failure isVerified has already shown its own alert, so nothing more is
                    // done here.
                    if (isVerified()) {
                        Utilities.getInstance().showProgressDialog(getActivity());
                        CheckMatchBeforeSchedulingRequest checkMatchBeforeSchedulingRequest = new CheckMatchBeforeSchedulingRequest();
                        checkMatchBeforeSchedulingRequest.setStartTime(VariableUtilsCreateMatch.getInstance().startTime);
                        checkMatchBeforeSchedulingRequest.setEndTime(VariableUtilsCreateMatch.getInstance().endTime);
                        CheckMatchBeforeSchedulePresenter matchBeforeSchedulePresenter = new CheckMatchBeforeSchedulePresenter(getActivity(), CreateMatchFragmentOne.this);
                        saveLocation(createMatchFirstBinding.editTextVenue.getText().toString());
                        matchBeforeSchedulePresenter.hitCheckBeforeScheduleMatch(checkMatchBeforeSchedulingRequest);
                    }
                    // Done is reported as handled whether or not the form passes; any other editor
                    // action returns false and is left to the system.
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public boolean isVerified() {
        // Checks run in a fixed order and only the first failure shows an alert; status stays true
        // only if every check passes.
        boolean status = true;
        // Read before the checks, but used only once the start-time check has passed, so a start
        // time has been picked by then.
        Date startTime = VariableUtilsCreateMatch.getInstance().utcstarttime;
        if (createMatchFirstBinding.textDateofmatchValue.getText().length() == 0) {
            showAlert(getResources().getString(R.string.date_of_match_empty));
            status = false;
        } else if (createMatchFirstBinding.textStarttimeValue.getText().length() == 0 || VariableUtilsCreateMatch.getInstance().startTime.length() == 0) {
            showAlert(getResources().getString(R.string.start_time_of_match_empty));
            status = false;
        } else if (createMatchFirstBinding.textExpectedTimeValue.getText().length() == 0 || VariableUtilsCreateMatch.getInstance().endTime.length() == 0) {
            showAlert(getResources().getString(R.string.end_time_of_match_empty));
            status = false;
        } else if (VariableUtilsCreateMatch.getInstance().utcendtime.getTime() <= VariableUtilsCreateMatch.getInstance().utcstarttime.getTime()) {
            showAlert(getResources().getString(R.string.valid_end_time));
            status = false;
        } else if (createMatchFirstBinding.editTextVenue.getText().toString().trim().length() == 0) {
            showAlert(getResources().getString(R.string.match_venue_empty));
            status = false;
        } else if (createMatchFirstBinding.editTextVenue.getText().toString().trim().length() < 4) {
            showAlert(getResources().getString(R.string.match_venue_min_length));
            status = false;
        } else if ((startTime.getTime() - System.currentTimeMillis()) < THIRTY_MINUTES) {
            showAlert(getResources().getString(R.string.min_match_start_time));
            status = false;
        } else if (getDifference(VariableUtilsCreateMatch.getInstance().utcstarttime, VariableUtilsCreateMatch.getInstance().utcendtime) < ONE_HOUR) {
            showAlert(getResources().getString(R.string.start_end_time_diff));
            status = false;
        } else if (!Utilities.getInstance().isTimeAutomatic(getActivity())) {
            ShowDialogUtils.getInstance().ActionDone(getActivity(), "Alert", getResources().getString(R.string.set_time_to_automatic), "OK", this);
            status = false;
        } else if (getDifference(VariableUtilsCreateMatch.getInstance().utcstarttime, VariableUtilsCreateMatch.getInstance().utcendtime) > TWENTY_FOUR_HOURS) {
            showAlert(getResources().getString(R.string.match_end_time));
            status = false;
        } else {
            // A venue made only of digits that parse as an int, such as "1234", is refused with
            // the venue-length message.
            try {
                Integer.parseInt(createMatchFirstBinding.editTextVenue.getText().toString().trim());
                showAlert(getResources().getString(R.string.match_venue_min_length));
                status = false;
            } catch (Exception ignored) {
                // Only a venue that fails to parse as a number reaches here; venue and notes are
                // copied as strings to the singleton for the next step.
                VariableUtilsCreateMatch.getInstance().venue = "" + createMatchFirstBinding.editTextVenue.getText();
                VariableUtilsCreateMatch.getInstance().additionalINfo = "" + createMatchFirstBinding.editTextAdditionalinfo.getText();
            }
        }

        return status;

    }

    @Override
    public void done() {
        // Removes this screen first, then opens the system date and time settings so the user can
        // turn on automatic time.
        getActivity().getSupportFragmentManager().popBackStack();
        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
    }

    @Override
    public void done(int pos) {

    }

    @Override
    public void checkBeforeScheduleMatchResponseReady(CheckMatchBeforeSchedulingResponse checkMatchBeforeSchedulingResponse) {
        // The progress dialog opened before the request is closed for every response, including
        // null.
        Utilities.getInstance().dismissDialog();
        // A null response closes the dialog and does nothing else, so the user stays on this
        // screen.
        if (null != checkMatchBeforeSchedulingResponse) {
            // Status 1 goes straight on, 2 shows the server message, and 4 asks yes or no; any
            // other status also shows the message.
            if (checkMatchBeforeSchedulingResponse.getStatus() == 1) {
                saveLocation(createMatchFirstBinding.editTextVenue.getText().toString());
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add keeps this fragment under the second step, so going back returns to the
                // filled-in form.
                transaction.add(R.id.container, new CreateMatchFragmentTwo());
                transaction.addToBackStack("second_profile");
                // The response comes back asynchronously, possibly after the activity has saved
                // its state, when a plain commit would throw.
                transaction.commitAllowingStateLoss();
            } else if (checkMatchBeforeSchedulingResponse.getStatus() == 2) {
                showAlert(checkMatchBeforeSchedulingResponse.getMessage());
            } else if (checkMatchBeforeSchedulingResponse.getStatus() == 4) {
                // Yes repeats the status 1 steps and opens step two; No only closes the dialog.
                ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getResources().getString(R.string.alert), checkMatchBeforeSchedulingResponse.getMessage(), getResources().getString(R.string.yes), getResources().getString(R.string.no), true, new AlertDialogEvents() {
                    @Override
                    public void btn1Pressed() {
                        saveLocation(createMatchFirstBinding.editTextVenue.getText().toString());
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.container, new CreateMatchFragmentTwo());
                        transaction.addToBackStack("second_profile");
                        transaction.commitAllowingStateLoss();

                    }

                    @Override
                    public void btn2Pressed() {

                    }
                });
            } else
                showAlert(checkMatchBeforeSchedulingResponse.getMessage());
        }
    }

    /**
     * Click handlers bound from the layout; each one reads and changes the outer fragment's
     * fields.
     */
    public class ButtonClickEvent {
        public void nextButtonPerform() {
            if (isVerified()) {
                Utilities.getInstance().showProgressDialog(getActivity());
                CheckMatchBeforeSchedulingRequest checkMatchBeforeSchedulingRequest = new CheckMatchBeforeSchedulingRequest();
                checkMatchBeforeSchedulingRequest.setStartTime(VariableUtilsCreateMatch.getInstance().startTime);
                checkMatchBeforeSchedulingRequest.setEndTime(VariableUtilsCreateMatch.getInstance().endTime);
                CheckMatchBeforeSchedulePresenter matchBeforeSchedulePresenter = new CheckMatchBeforeSchedulePresenter(getActivity(), CreateMatchFragmentOne.this);
                // The venue is saved before the server check, and saved again on a success
                // response.
                saveLocation(createMatchFirstBinding.editTextVenue.getText().toString());
                matchBeforeSchedulePresenter.hitCheckBeforeScheduleMatch(checkMatchBeforeSchedulingRequest);
            }
        }

        /**
         * The keyboard is hidden before leaving, so it does not stay open over the previous
         * screen.
         */
        public void cancelButtonPerform() {
            Utilities.getInstance().hideKeyboard(getActivity(), mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void dateofmatch() {
            showDatePicker();
        }

        /**
         * Sets mTime before the picker opens, because the picker callback reads it to decide which
         * field to fill.
         */
        public void startTime() {
            mTime = 1;
            showTimePicker();
        }

        public void endTime() {
            mTime = 2;
            showTimePicker();
        }
    }

    /**
     * set animation
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        // Once the first animation has ended this returns null, so later transitions get no
        // animation from here.
        if (mIsenable) {
            if (enter)
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
            else
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mIsenable = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        return animation;
    }

    private void showDatePicker() {

        // Get Current Date; the chosen date in mYear, mMonth and mDay changes only when a date
        // is accepted, so a cancelled picker leaves it as shown.
        final Calendar c = Calendar.getInstance();


        DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        try {
                            // Both time labels are cleared on every date pick, even a rejected
                            // one, so isVerified demands new times; the stored UTC strings stay
                            // until they are picked again.
                            createMatchFirstBinding.textStarttimeValue.setText("");
                            createMatchFirstBinding.textExpectedTimeValue.setText("");
                            Calendar cal = Calendar.getInstance();
                            cal.set(year, monthOfYear, dayOfMonth);
                            // cal keeps the current time of day, so msDiff is whole days give or
                            // take the milliseconds gone by and a daylight-saving hour; rounding
                            // counts the days, so 30 days ahead is allowed and 31 is rejected.
                            long msDiff = cal.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
                            long daysDiff = Math.round(msDiff / (double) TimeUnit.DAYS.toMillis(1));
                            Logger.e("days", "" + daysDiff);
                            // Example: with daysDiff 31 the alert shows and mYear, mMonth, mDay
                            // and the date label keep their previous values.
                            if (daysDiff > 30) {
                                showAlert(getResources().getString(R.string.match_days_limit));

                            } else {
                                // Only an accepted date is kept for the time pickers.
                                mYear = year;
                                mMonth = monthOfYear;
                                mDay = dayOfMonth;
                                SimpleDateFormat formater = new SimpleDateFormat("dd MMM yyyy");
                                String selected_date = formater.format(cal.getTime());
                                VariableUtilsCreateMatch.getInstance().dateofmatch = cal.getTime();
                                createMatchFirstBinding.textDateofmatchValue.setText(selected_date);
                            }
                        } catch (Exception e) {
                            Logger.e("error", e.getMessage());
                        }

                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // One second before now makes today selectable while every earlier day is blocked.
        dpd.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dpd.show();

    }

    private void showTimePicker() {
        // A date is required first because the callbacks build the start and end Date from mYear,
        // mMonth and mDay.
        if (createMatchFirstBinding.textDateofmatchValue.getText().length() == 0) {
            showAlert(getResources().getString(R.string.date_of_match_empty));
        } else {

            // Above API 23 the platform TimePickerDialog is used, with a quarter-hour minute
            // check; otherwise CustomTimePickerDialog is used and this callback has no minute
            // check.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                TimerPickerForNougat();
            } else {
                // Get Current Time
                final Calendar c = Calendar.getInstance();
                int mHour = c.get(Calendar.HOUR_OF_DAY);
                int mMinute = c.get(Calendar.MINUTE);


                CustomTimePickerDialog timerPicerDialogs = new CustomTimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        try {
                            Calendar datetime = Calendar.getInstance();
                            Calendar cal = Calendar.getInstance();

                            // Seconds and milliseconds keep their values from
                            // Calendar.getInstance(); only the date, hour and minute are replaced.
                            datetime.set(mYear, mMonth, mDay);
                            datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            datetime.set(Calendar.MINUTE, minute);
                            SimpleDateFormat formater = new SimpleDateFormat("hh:mm a");
                            String selected_time = formater.format(datetime.getTime());

                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            // The label shows local time while the UTC string goes to the server
                            // request, so each Date is formatted twice.
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            String utctime = simpleDateFormat.format(datetime.getTime());
                            Logger.e("timer", utctime);
                            // Picking a start time also overwrites the end time with start plus
                            // three hours; picking an end time changes only the end.
                            if (mTime == 1) {
                                createMatchFirstBinding.textStarttimeValue.setText(selected_time);
                                VariableUtilsCreateMatch.getInstance().startTime = utctime;
                                VariableUtilsCreateMatch.getInstance().utcstarttime = datetime.getTime();
                                cal.set(mYear, mMonth, mDay);
                                // Calendar.getInstance() is lenient, so an hour past 23 rolls into
                                // the next day: a 22:30 start gives an end of 01:30 the following
                                // day.
                                cal.set(Calendar.HOUR_OF_DAY, hourOfDay + 3);
                                cal.set(Calendar.MINUTE, minute);
                                createMatchFirstBinding.textExpectedTimeValue.setText(formater.format(cal.getTime()));
                                VariableUtilsCreateMatch.getInstance().endTime = simpleDateFormat.format(cal.getTime());
                                VariableUtilsCreateMatch.getInstance().utcendtime = cal.getTime();
                            } else {
                                createMatchFirstBinding.textExpectedTimeValue.setText(selected_time);
                                VariableUtilsCreateMatch.getInstance().endTime = utctime;
                                VariableUtilsCreateMatch.getInstance().utcendtime = datetime.getTime();
                            }
                        } catch (Exception e) {
                            Logger.e("error", e.getMessage());
                        }
                    }

                }, mHour, mMinute, false);
                timerPicerDialogs.show();
            }


        }
    }

    /**
     * Returns the absolute gap in whole seconds, truncated, so the order of the dates does not
     * matter; for example 3,599,999 ms gives 3599.
     */
    public long getDifference(Date startDate, Date endDate) {
        return (Math.abs(endDate.getTime() - startDate.getTime())) / 1000;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Calls the base fragment's enableNavigationSwipe when this fragment leaves its activity.
        enableNavigationSwipe();
    }

    private void saveLocation(String locname) {
        List<String> list = new ArrayList<>();
        Gson gson = new Gson();
        // The list starts from the array loaded in init, so the stored result is those names plus
        // this one; names saved earlier in the same session are not included.
        if (mLocation != null && mLocation.length > 0) {

            list = new ArrayList<String>(Arrays.asList(mLocation));
        }
        // Duplicates are found with String.equals, so a name that differs only in case or spacing
        // is added as a new entry.
        if (!list.contains(locname)) {
            list.add(locname);
        }
        String jsonText = gson.toJson(list);
        Log.e("json", jsonText);
        // The list is written back as a JSON array under the same key that init reads from.
        Utilities.getInstance().saveValueToSharedPreference(Constants.SAVED_LOCATIONS, jsonText, getActivity());
    }

    /**
     * Works like the older picker callback in showTimePicker, except that it refuses minutes that
     * are not a quarter hour.
     */
    private void TimerPickerForNougat() {
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);


        // Launch Time Picker Dialog
        TimePickerDialog tpd = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        try {
                            Calendar datetime = Calendar.getInstance();
                            Calendar cal = Calendar.getInstance();

                            datetime.set(mYear, mMonth, mDay);
                            datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            datetime.set(Calendar.MINUTE, minute);
                            Logger.e("minute", "" + minute);

                            // Only minutes 0, 15, 30 and 45 pass; for example 20 shows the
                            // time-format alert and leaves the labels and stored times unchanged.
                            if ((minute < 15 && minute > 0) || (minute > 15 && minute < 30)
                                    || (minute > 30 && minute < 45) || (minute > 45 && minute < 60)) {
                                showAlert(getResources().getString(R.string.time_format));

                            } else {
                                SimpleDateFormat formater = new SimpleDateFormat("hh:mm a");
                                String selected_time = formater.format(datetime.getTime());

                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                String utctime = simpleDateFormat.format(datetime.getTime());
                                Logger.e("timer", utctime);
                                if (mTime == 1) {
                                    createMatchFirstBinding.textStarttimeValue.setText(selected_time);
                                    VariableUtilsCreateMatch.getInstance().startTime = utctime;
                                    VariableUtilsCreateMatch.getInstance().utcstarttime = datetime.getTime();
                                    cal.set(mYear, mMonth, mDay);
                                    cal.set(Calendar.HOUR_OF_DAY, hourOfDay + 3);
                                    cal.set(Calendar.MINUTE, minute);
                                    createMatchFirstBinding.textExpectedTimeValue.setText(formater.format(cal.getTime()));
                                    VariableUtilsCreateMatch.getInstance().endTime = simpleDateFormat.format(cal.getTime());
                                    VariableUtilsCreateMatch.getInstance().utcendtime = cal.getTime();
                                } else {
                                    createMatchFirstBinding.textExpectedTimeValue.setText(selected_time);
                                    VariableUtilsCreateMatch.getInstance().endTime = utctime;
                                    VariableUtilsCreateMatch.getInstance().utcendtime = datetime.getTime();
                                }
                            }
                        } catch (Exception e) {
                            Logger.e("error", e.getMessage());
                        }
                    }
                }, mHour, mMinute, false);
        tpd.show();


    }
}
