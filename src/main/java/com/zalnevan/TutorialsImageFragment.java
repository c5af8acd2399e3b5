/*
 * A fragment with no view of its own, since onCreateView returns null. Its ButtonCLickEvent picks
 * the next step of the tutorial flow from the FROM_LOCATION argument.
 */
package com.zalnevan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.R;
import com.utilities.Constants;
import com.utilities.Utilities;

public class TutorialsImageFragment extends BaseFragment {

    public TutorialsImageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                      @Nullable Bundle savedInstanceState) {
        return null;
    }


    public class ButtonCLickEvent{

        public void nextButtonPerform()
        {
            // Exactly "dashboard" pops one back-stack entry. Any other value, or none, clears the
            // fragment stack and shows ProfileFragmentOne in R.id.container. Arguments must be
            // set, since getArguments() is dereferenced directly.
            if(getArguments().getString(Constants.FROM_LOCATION) != null && getArguments().getString(Constants.FROM_LOCATION).compareTo("dashboard")== 0)
            {
                getActivity().getSupportFragmentManager().popBackStack();
            }
            else
            {
                Utilities.getInstance().clearFragmentStack(getActivity());
                Utilities.getInstance().pushFragment(new ProfileFragmentOne(),false,false,null,getActivity(), R.id.container);
            }
        }
    }
}
