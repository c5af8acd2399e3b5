/*
 * Shared helpers for the app's fragments, each a thin call into the Utilities or ShowDialogUtils
 * singletons or into the hosting DashBoardActivity. Subclasses pair showProgress before each
 * server request with dismissProgress in its reply, and the drawer and ad helpers act only when
 * the host is a DashBoardActivity.
 */
package com.zalnevan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.activity.DashBoardActivity;
import com.brivelor.R;
import com.interfaces.AlertDialogEvents;
import com.renletro.ShowDialogUtils;
import com.utilities.Utilities;

/**
 * Base of the app's screens: progress, alerts, toasts, the floating controls and the dashboard
 * drawer and ad.
 */
public class BaseFragment extends Fragment {

    public void showProgress(Activity activity) {
        Utilities.getInstance().showProgressDialog(activity);
    }

    public void dismissProgress(Activity activity) {
        // Closes the single progress dialog kept by Utilities, whichever screen opened it.
        Utilities.getInstance().dismissDialog();
    }

    public void showAlert(String message) {
        ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getString(R.string.alert), message);
    }

    public void showSuccess(String message) {
        ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getString(R.string.success), message);
    }

    public void showToast(String message) {
        Utilities.getInstance().toast(message, getActivity());
    }

    /**
     * For a permission denied for good: OK opens the app's settings page, where it can be granted.
     */
    public void showMessageOKCancel(String message) {
        ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getString(R.string.alert), message,
                getString(R.string.ok), getString(R.string.cancel), true, new AlertDialogEvents() {
                    @Override
                    public void btn1Pressed() {
                        // getActivity() is null once the fragment has been detached, and OK then
                        // does nothing.
                        if (getActivity() != null) {
                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getActivity().getPackageName(), null)));
                        }
                    }

                    // Cancel takes no action here.
                    @Override
                    public void btn2Pressed() {
                    }
                });
    }

    public int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public void showFab(View view) {
        view.animate().translationY(0).setDuration(200).start();
    }

    public void hideFab(View view) {
        // Moves the view down by twice its height over 200 ms, so a 60 px tall view ends 120 px
        // below its place; showFab brings it back to an offset of 0.
        view.animate().translationY(view.getHeight() * 2).setDuration(200).start();
    }

    public void disableBtn(View view) {
        view.setEnabled(false);
        // Disabled views are also drawn at half opacity.
        view.setAlpha(0.5f);
    }

    /**
     * Back to the bare dashboard: every screen on the back stack goes.
     */
    public void goHome() {
        Utilities.getInstance().clearFragmentStack(getActivity());
    }

    public void enableNavigationSwipe() {
        // Other host activities have no drawer here, so nothing happens for them.
        if (getActivity() instanceof DashBoardActivity) {
            ((DashBoardActivity) getActivity()).mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void showInterstitial() {
        if (getActivity() instanceof DashBoardActivity) {
            DashBoardActivity dashBoardActivity = (DashBoardActivity) getActivity();
            // The ad is shown only when it exists and has finished loading; otherwise the call is
            // skipped without notice.
            if (dashBoardActivity.mInterstitialAd != null && dashBoardActivity.mInterstitialAd.isLoaded()) {
                dashBoardActivity.mInterstitialAd.show();
            }
        }
    }

    public void disableTimers() {
        // Cancels each of the three timers kept in Utilities.
        Utilities.getInstance().CancelTimer();
        Utilities.getInstance().CancelTimerEndMatch();
        Utilities.getInstance().CancelTimerAfterEndOfMatch();
    }
}
