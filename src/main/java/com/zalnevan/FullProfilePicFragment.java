/*
 * Reads the stored profile picture path from shared preferences and loads it into the full-size
 * image view; the two bound buttons go back or open the profile editor in the same container.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.R;
import com.brivelor.databinding.FragmentProfileFullViewBinding;
import com.utilities.Constants;
import com.utilities.Utilities;

/**
 * Shows the user's stored profile picture full screen, with a way to edit the profile.
 */
public class FullProfilePicFragment extends BaseFragment {

    private FragmentProfileFullViewBinding profileFullViewBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileFullViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_full_view, container, false);
        profileFullViewBinding.setButtonClickEvent(new ButtonClick());
        String imagepath = Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", getActivity());
        // With no stored picture, the layout's own image stays in place.
        if (imagepath.length() > 0) {
            Utilities.getInstance().loadImage(getActivity(), profileFullViewBinding.imageProfilePic, imagepath);
        }
        return profileFullViewBinding.getRoot();
    }

    public class ButtonClick {
        public void backAction() {
            Utilities.getInstance().popBackStack(getActivity());
        }

        public void editProfile() {
            // The editor is pushed into R.id.container under its class name as the tag.
            Utilities.getInstance().pushFragment(new UserProfileFragment(), true, true, UserProfileFragment.class.getName(), getActivity(), R.id.container);
        }
    }
}
