/*
 * First step of a profile form: checks the player name typed into the layout and, when it passes,
 * stores the trimmed name in the shared VariableUtils instance and replaces the container with
 * ProfileFragmentSecond on the back stack. The layout triggers the check through the
 * ButtonClickEvent set on the binding.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.R;
import com.brivelor.databinding.FragmentProfileFirstBinding;
import com.renletro.ShowDialogUtils;
import com.renletro.VariableUtils;

public class ProfileFragmentOne extends BaseFragment {

    FragmentProfileFirstBinding profileFirstBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileFirstBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_profile_first, container,false);
        View view=profileFirstBinding.getRoot();
        profileFirstBinding.setButtonclickevent(new ButtonClickEvent());
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    public class ButtonClickEvent{
        public void nextButtonPerform(){
            // Names are checked after trimming: "   " gives the empty-name alert, " A " trims to
            // "A" and gives the length alert, and "Al" passes.
            if (TextUtils.isEmpty(profileFirstBinding.textPlayerName.getText().toString().trim())) {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.empty_player_name));

            } else if (profileFirstBinding.textPlayerName.getText().toString().trim().length() < 2) {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), getResources().getString(R.string.player_name_length));

            } else{
                // Stored before navigating, so the next steps can read the name from the shared
                // instance.
                VariableUtils.getInstance().setPlayerName(profileFirstBinding.textPlayerName.getText().toString().trim());
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The four animations cover enter, exit, pop enter and pop exit, so going back
                // also fades.
                fragmentTransaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in, R.anim.anim_fade_out);
                fragmentTransaction.replace(R.id.container, new ProfileFragmentSecond());
                fragmentTransaction.addToBackStack(ProfileFragmentSecond.class.getName());
                // commitAllowingStateLoss does not throw if the activity state is already saved,
                // but the transaction may be lost if the activity is later restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }
}
