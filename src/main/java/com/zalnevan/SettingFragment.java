/*
 * Shows the settings screen: a push-notification switch plus buttons that open other screens or
 * delete the account. The switch starts from the stored "push_notification" preference, and the
 * label colour follows the switch state. The inner ButtonClickEvent receives the data-bound
 * clicks. It also acts as the listener for both server presenters, so it gets the push toggle and
 * account deletion responses. The preference changes only when the server confirms the toggle.
 * Destroying the fragment turns navigation swipe back on.
 */
package com.zalnevan;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.activity.LauncherActivity;
import com.brivelor.R;
import com.brivelor.databinding.FragmentSettingBinding;
import com.interfaces.AlertDialogEvents;
import com.model.deleteAccountResponse.DeleteAccountResponse;
import com.model.pushRequestResponse.PushRequest;
import com.model.pushRequestResponse.PushResponse;
import com.renrofen.DeleteAccountPresenter;
import com.renrofen.PushNotificationPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Utilities;

public class SettingFragment extends BaseFragment {

    /**
     * Created in onCreateView() and used by init(), changeStatus() and every click handler.
     */
    private FragmentSettingBinding settingBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        settingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        View view = settingBinding.getRoot();
        settingBinding.setButtonClickEvent(new ButtonClickEvent());
        // init() must run before changeStatus(), so the label colour is worked out from the
        // restored switch state.
        init();
        changeStatus();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void init() {
        // A missing preference counts as false, so the switch starts off.
        if (Utilities.getInstance().getValueFromSharedPreference("push_notification", false, getActivity()))
            settingBinding.switchPushNotification.setChecked(true);
        else
            settingBinding.switchPushNotification.setChecked(false);

    }

    private void changeStatus() {
        // The label is white while the switch is on and light gray while it is off.
        if (settingBinding.switchPushNotification.isChecked())
            settingBinding.textPushNotification.setTextColor(getColor(getActivity(), R.color.white));
        else
            settingBinding.textPushNotification.setTextColor(getColor(getActivity(), R.color.light_gray));

    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim;
        // Slides in from the left when entering and out to the left when leaving. The listener
        // added below does nothing.
        if (enter) {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return anim;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Navigation swipe is re-enabled once this settings screen is destroyed.
        enableNavigationSwipe();
    }

    /**
     * Handles the layout's click bindings and receives both presenter callbacks, so responses
     * arrive here rather than on the fragment.
     */
    public class ButtonClickEvent implements PushNotificationPresenter.PushPresenterListener, DeleteAccountPresenter.DeleteAccountPresenterListener {

        public void backAction() {
            getActivity().getSupportFragmentManager().popBackStack();
        }

        public void contactUs() {
            Utilities.getInstance().pushFragment(new ContactUsFragment(), true, true, ContactUsFragment.class.getName(), getActivity(), R.id.container);
        }

        public void deleteAccount() {
            // Nothing is sent until the user confirms. Only the YES button starts the deletion
            // request, and NO does nothing.
            ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.delete_account_warning), "YES", "NO", true, new AlertDialogEvents() {
                @Override
                public void btn1Pressed() {
                    showProgress(getActivity());
                    DeleteAccountPresenter deleteAccountPresenter = new DeleteAccountPresenter(getActivity(), ButtonClickEvent.this);
                    // The stored session token is sent, or an empty string if none is stored.
                    deleteAccountPresenter.hitDeleteAccount(Utilities.getInstance().getValueFromSharedPreference("token", "",getActivity()));
                }

                @Override
                public void btn2Pressed() {

                }
            });
        }

        public void privacyPolicy() {
            DetailsFragment detailsFragment=new DetailsFragment();
            Bundle bundle=new Bundle();
            // Both legal pages open DetailsFragment, and the "from" argument sets which one it
            // shows: "pp" here and "tc" for the terms.
            bundle.putString("from","pp");
            detailsFragment.setArguments(bundle);
            Utilities.getInstance().pushFragment(detailsFragment, true, true, detailsFragment.getClass().getName(), getActivity(), R.id.container);
        }

        public void termAndConditions() {
            DetailsFragment detailsFragment=new DetailsFragment();
            Bundle bundle=new Bundle();
            bundle.putString("from","tc");
            detailsFragment.setArguments(bundle);
            Utilities.getInstance().pushFragment(detailsFragment, true, true, detailsFragment.getClass().getName(), getActivity(), R.id.container);
        }

        public void faq() {
            Utilities.getInstance().pushFragment(new FaqFragment(), true, true, FaqFragment.class.getName(), getActivity(), R.id.container);
        }

        public void changeMobileNumber() {
            Utilities.getInstance().pushFragment(new ChangeMobileFragment(), true, true, ChangeMobileFragment.class.getName(), getActivity(), R.id.container);
        }

        public void pushNotification() {
            // The label colour is updated at once. The request sends 1 when the switch is now on
            // and 0 when it is off.
            changeStatus();
            PushNotificationPresenter pushNotificationPresenter = new PushNotificationPresenter(getActivity(), this);
            PushRequest pushRequest = new PushRequest();
            if (settingBinding.switchPushNotification.isChecked()) {
                pushRequest.setPushNotification(1);
            } else {
                pushRequest.setPushNotification(0);
            }
            pushNotificationPresenter.hitEnableDisablePush(pushRequest, Utilities.getInstance().getValueFromSharedPreference("token", "",getActivity()));
        }

        public void soundsVibration() {
            // Only updates the label colour and sends nothing to the server.
            changeStatus();
        }

        @Override
        public void pushenabledisableResponseReady(PushResponse pushResponse) {
            dismissProgress(getActivity());
            if (pushResponse != null) {
                if (pushResponse.getStatus() == 1) {
                    // The stored preference follows the server's reported value, where "1" means
                    // on and anything else means off, not the switch itself. It is written only
                    // when the status is 1.
                    if (pushResponse.getPushNotification().compareTo("1") == 0) {
                        Utilities.getInstance().saveValueToSharedPreference("push_notification", true, getActivity());
                    } else {
                        Utilities.getInstance().saveValueToSharedPreference("push_notification", false, getActivity());
                    }
                } else {
                    showAlert(pushResponse.getMessage());
                }
            } else {
                showAlert(getResources().getString(R.string.server_down));
            }
        }

        @Override
        public void deleteAccountResponseReady(DeleteAccountResponse deleteAccountResponse) {
            dismissProgress(getActivity());
            if (deleteAccountResponse != null) {
                if (deleteAccountResponse.getStatus() == 1) {
                    // Clears stored values and cancels every posted notification before the
                    // success dialog appears.
                    Utilities.getInstance().clearValues(getActivity());
                    NotificationManager nMgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    nMgr.cancelAll();
                    ShowDialogUtils.getInstance().showDefaultAlertDialog(getActivity(), getResources().getString(R.string.success), deleteAccountResponse.getMessage(), "OK", "NO", false, new AlertDialogEvents() {
                        @Override
                        public void btn1Pressed() {
                            // Pressing OK opens the launcher activity and finishes the current
                            // one, so the deleted session cannot be returned to with back.
                            startActivity(new Intent(getActivity(), LauncherActivity.class));
                            getActivity().finish();
                        }

                        @Override
                        public void btn2Pressed() {

                        }
                    });
                } else {
                    showAlert(deleteAccountResponse.getMessage());
                }
            } else {
                showAlert(getResources().getString(R.string.server_down));
            }
        }
    }
}
