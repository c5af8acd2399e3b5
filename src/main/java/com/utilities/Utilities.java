/*
 * One shared instance holds app-wide state: one OkHttpClient, one progress dialog, references to
 * the matches fragment and dashboard, and one timer of each of the three match kinds. The
 * preference helpers all use the default SharedPreferences of the application context.
 * showProgressDialog opens the dialog, dismissDialog ends it (ShowMessageOnError calls it), and
 * resetDialog also drops it. Each timer getter cancels the previous timer of its kind first and
 * returns the new one unstarted.
 */
package com.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.activity.DashBoardActivity;
import com.brivelor.R;
import com.brivelor.databinding.DialogProgressBinding;
import com.bumptech.glide.Glide;
import com.interfaces.SnackBarEvent;
import com.zalnevan.MatchesFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;

/**
 * Shared helpers of the app: stored values, network, fragments, dialogs, images, dates and the
 * match timers.
 */
public class Utilities {

    /**
     * The instance is created when the class loads, and getInstance only returns it.
     */
    private static Utilities sInstance = new Utilities();

    /**
     * Screen width in pixels, set by getWidth.
     */
    public int width;
    private OkHttpClient mClient;
    private Dialog mProgressDialog;
    private MatchesFragment mMatchesFragment;
    private DashBoardActivity mDashBoardActivity;
    private MyCountDownTimer mTimer;
    private MyCountDownTimerEndMatch mTimerEndMatch;
    private MyCountDownTimerAfterOfEndMatch mTimerAfterEndOfMatch;

    public static synchronized Utilities getInstance() {
        return sInstance;
    }

    // stored values

    private SharedPreferences preferences(Context context) {
        // The application context lets any context, activity or not, reach the same default
        // preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * The overloads differ only by the default's type. Reading a key as a different type than it
     * was saved as makes SharedPreferences throw ClassCastException, for example getInt on a key
     * saved with putString.
     */
    public String getValueFromSharedPreference(String key, String defaultValue, Context context) {
        return preferences(context).getString(key, defaultValue);
    }

    public boolean getValueFromSharedPreference(String key, boolean defaultValue, Context context) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public int getValueFromSharedPreference(String key, int defaultValue, Context context) {
        return preferences(context).getInt(key, defaultValue);
    }

    public void saveValueToSharedPreference(String key, String value, Context context) {
        // apply writes to disk in the background, and the new value is visible to the next read at
        // once.
        preferences(context).edit().putString(key, value).apply();
    }

    public void saveValueToSharedPreference(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public void saveValueToSharedPreference(String key, int value, Context context) {
        preferences(context).edit().putInt(key, value).apply();
    }

    /**
     * This removes every key in the default preferences file, not only the profile values.
     */
    public void clearValues(Context context) {
        preferences(context).edit().clear().apply();
    }

    // network

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and that counts as
        // offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The client is created on first use and then reused, so all callers share one client.
     * synchronized stops two threads from each creating one.
     */
    public synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
        }
        return mClient;
    }

    // fragments

    /**
     * Adds the fragment over the container's content, or replaces that content when shouldAdd is
     * false; with addToBackStack, back returns to what was there before.
     */
    public void pushFragment(Fragment fragment, boolean shouldAdd, boolean addToBackStack, String tag, FragmentActivity activity, int containerId) {
        if (activity == null) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // add places the new fragment over what is in the container, while replace removes the
        // current fragments there first.
        if (shouldAdd) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss also works after the activity has saved its state. The cost is
        // that the change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void popBackStack(FragmentActivity activity) {
        if (activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    public void clearFragmentStack(FragmentActivity activity) {
        if (activity != null) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry.
            activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public MatchesFragment getMatchesFragment() {
        return mMatchesFragment;
    }

    /**
     * The singleton keeps this reference until it is set again.
     */
    public void setMatchesFragment(MatchesFragment matchesFragment) {
        mMatchesFragment = matchesFragment;
    }

    public void setDashRef(DashBoardActivity dashBoardActivity) {
        mDashBoardActivity = dashBoardActivity;
    }

    // dialogs and messages

    public void showProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only one dialog shows at a time: a call while one is showing does nothing, so a single
        // dismissDialog ends it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            return;
        }
        DialogProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_progress, null, false);
        binding.setProgressdialog(this);
        mProgressDialog = new Dialog(activity);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(binding.getRoot());
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog isn't cancelable, so back doesn't close it and only dismissDialog does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * dismissDialog keeps the Dialog object. Dropping it here makes the next showProgressDialog
     * build a fresh dialog on the activity it is given.
     */
    public void resetDialog() {
        dismissDialog();
        mProgressDialog = null;
    }

    public void toast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showSnackBar(String message, View view, final SnackBarEvent snackBarEvent) {
        // LENGTH_INDEFINITE keeps the bar up until it is dismissed or replaced, and the Retry
        // action calls the caller's retry.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackBarEvent.retry();
            }
        }).show();
    }

    /**
     * Row menu of a player: achievements, and the phone number when showNumber is set.
     */
    public void popUpMenu(Context context, View anchor, boolean showNumber, OnMenuItemClickListener listener) {
        PopupMenu popupMenu = new PopupMenu(context, anchor);
        popupMenu.inflate(R.menu.menu_player);
        // The menu file has both items, and the number item is removed when it isn't wanted.
        if (!showNumber) {
            popupMenu.getMenu().removeItem(R.id.mobile);
        }
        popupMenu.setOnMenuItemClickListener(listener);
        popupMenu.show();
    }

    public void hideKeyboard(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        // A passed view is used first. Otherwise the focused view supplies the window token, and
        // with neither nothing is hidden.
        View focused = view != null ? view : activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    // views and images

    public int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static Bitmap viewToBitmap(View view, int width, int height) {
        // The bitmap has the size passed in, not the view's size, so a larger view is clipped.
        // ARGB_8888 takes 4 bytes per pixel, so 1080x1920 is about 8 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * first followed by second in bold, as in "Share on Facebook".
     */
    public Spannable getSpannableText(Context context, String first, String second) {
        SpannableString text = new SpannableString(first + " " + second);
        // The bold span starts one past first's length, skipping the space. For "Share on" and
        // "Facebook" it covers characters 9 to 17, which is the whole second part.
        text.setSpan(new StyleSpan(Typeface.BOLD), first.length() + 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public int getWidth(Activity activity) {
        // The result is also stored in the public width field.
        width = activity.getResources().getDisplayMetrics().widthPixels;
        return width;
    }

    /**
     * One level per 100 points, starting at level 1.
     */
    public String getUserLevel(int points) {
        // Negative points count as 0. So 0 or -20 gives level 1, 99 gives 1, and 250 gives 3.
        return String.valueOf(Math.max(points, 0) / 100 + 1);
    }

    // dates and times

    /**
     * Whether the phone takes its time from the network; a phone that doesn't say counts as
     * automatic.
     */
    public boolean isTimeAutomatic(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1) == 1;
    }

    /**
     * Server times are UTC "yyyy-MM-dd HH:mm:ss" (a "T" between date and time is accepted too).
     */
    public Date getDate(String serverTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse reads only as much as the pattern needs, so trailing text such as fractions or
            // a zone letter is ignored. Text that doesn't parse goes to the catch.
            return format.parse(serverTime.replace('T', ' '));
        } catch (ParseException e) {
            Logger.e("date", serverTime);
            // The epoch is returned instead of null, so callers always get a Date, but it lies far
            // in the past.
            return new Date(0);
        }
    }

    /**
     * A server time in local time: {date, time, date and time}.
     */
    public String[] getDateTime(String serverTime) {
        Date date = getDate(serverTime);
        // These formats set no time zone, so they print in the phone's default zone. They also set
        // no Locale, so month names and AM/PM follow the phone's language.
        return new String[]{
                new SimpleDateFormat("MMM dd").format(date),
                new SimpleDateFormat("hh:mm a").format(date),
                new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(date)};
    }

    // match timers: one of each kind runs at a time

    public MyCountDownTimer getTimer(long millisInFuture, long countDownInterval) {
        // Cancelling first stops the old timer from still updating its text view and adapter. The
        // caller must call start on the returned timer.
        CancelTimer();
        mTimer = new MyCountDownTimer(millisInFuture, countDownInterval);
        return mTimer;
    }

    public MyCountDownTimerEndMatch getTimerAfterEndMatch(long millisInFuture, long countDownInterval) {
        CancelTimerEndMatch();
        mTimerEndMatch = new MyCountDownTimerEndMatch(millisInFuture, countDownInterval);
        return mTimerEndMatch;
    }

    public MyCountDownTimerAfterOfEndMatch getTimeAfterEndOfMatch(long millisInFuture, long countDownInterval) {
        CancelTimerAfterEndOfMatch();
        mTimerAfterEndOfMatch = new MyCountDownTimerAfterOfEndMatch(millisInFuture, countDownInterval);
        return mTimerAfterEndOfMatch;
    }

    /**
     * Cancelling also clears the field, so calling this again does nothing.
     */
    public void CancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void CancelTimerEndMatch() {
        if (mTimerEndMatch != null) {
            mTimerEndMatch.cancel();
            mTimerEndMatch = null;
        }
    }

    public void CancelTimerAfterEndOfMatch() {
        if (mTimerAfterEndOfMatch != null) {
            mTimerAfterEndOfMatch.cancel();
            mTimerAfterEndOfMatch = null;
        }
    }
}
