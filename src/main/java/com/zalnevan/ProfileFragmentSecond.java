/*
 * Second step of the profile form: requests the batting and bowling style lists through
 * StylePresenter when the view is created and fills the two spinners with them. Each spinner
 * selection is stored in the shared VariableUtils instance and shown capitalized in its text view.
 * If the request fails, a snackbar offers a retry that repeats the request. The next button checks
 * that both spinners received a list before pushing ProfileFragmentThree.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.brivelor.R;
import com.brivelor.databinding.FragmentProfileSecondBinding;
import com.interfaces.FieldsValidation;
import com.interfaces.SnackBarEvent;
import com.model.styleModelResponse.StyleResponse;
import com.renrofen.StylePresenter;
import com.renletro.ShowDialogUtils;
import com.renletro.VariableUtils;
import com.utilities.Logger;
import com.utilities.Utilities;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class ProfileFragmentSecond extends BaseFragment implements StylePresenter.StylePresenterListener, FieldsValidation{

    FragmentProfileSecondBinding profileSecondBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        profileSecondBinding= DataBindingUtil.inflate(inflater, R.layout.fragment_profile_second, container,false);
        View view=profileSecondBinding.getRoot();
        profileSecondBinding.setButtonclickevent(new ButtonClickEvent());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
        // The listeners are attached before the request, so the item a spinner selects on its own
        // once its list arrives is also stored.
        getStyle();
    }

    private void getStyle() {
        // Dismissed at the start of styleResponseReady, whatever the outcome.
        Utilities.getInstance().showProgressDialog(getActivity());
        StylePresenter stylePresenter=new StylePresenter(getActivity(),this);
        stylePresenter.getStyle();
    }

    private void setListener() {

        profileSecondBinding.spinnerBatting.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.e("batting","::"+adapterView.getSelectedItem());
                // The original text is stored; only the displayed copy is capitalized.
                VariableUtils.getInstance().setBattingStyle(String.valueOf(adapterView.getSelectedItem()));
                // WordUtils.capitalize upper-cases the first letter of each whitespace-separated
                // word, e.g. "right hand bat" becomes "Right Hand Bat".
                profileSecondBinding.txtBatting.setText(WordUtils.capitalize(String.valueOf(adapterView.getSelectedItem())));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        profileSecondBinding.spinnerBowling.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Logger.e("bowling","::"+adapterView.getSelectedItem());
                VariableUtils.getInstance().setBowlingStyle(String.valueOf(adapterView.getSelectedItem()));
                profileSecondBinding.txtBowling.setText(WordUtils.capitalize(String.valueOf(adapterView.getSelectedItem())));
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void styleResponseReady(StyleResponse styleResponse) {
        Utilities.getInstance().dismissDialog();
        // A status of 800 is handled like a null response, by the retry snackbar; status 1 fills
        // the spinners, and any other status shows the server message in an alert.
        if (styleResponse != null && styleResponse.getStatus()!=800) {
            if (styleResponse.getStatus() == 1) {
                // An empty list leaves that spinner without an adapter, so isVerified later
                // rejects it as well as showing the toast here.
                if(styleResponse.getData().getBatingStyle().size()>0) {
                    List<String> list = styleResponse.getData().getBatingStyle();
                    // Each item and the drop-down rows use spinner_layout, with the text placed in
                    // its style_text view.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_layout,R.id.style_text, list);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
                    profileSecondBinding.spinnerBatting.setAdapter(dataAdapter);
                }else
                    Utilities.getInstance().toast(getResources().getString(R.string.no_bating_style),getActivity());
                if(styleResponse.getData().getBowlingStyle().size()>0) {
                    List<String> list = styleResponse.getData().getBowlingStyle();
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),R.layout.spinner_layout,R.id.style_text, list);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
                    profileSecondBinding.spinnerBowling.setAdapter(dataAdapter);
                }else
                    Utilities.getInstance().toast(getResources().getString(R.string.no_bowling_style),getActivity());

            } else {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert), styleResponse.getMessage());
            }
        } else {
            // For status 800 the server message is shown; for a null response the server-down
            // string is used.
            String message = styleResponse != null ? styleResponse.getMessage() : getResources().getString(R.string.server_down);
            Utilities.getInstance().showSnackBar(message, profileSecondBinding.scrollview, new SnackBarEvent() {
                @Override
                public void retry() {
                    // Retry repeats the whole request, showing the progress dialog again.
                    getStyle();
                }
            });
        }
    }

    @Override
    public boolean isVerified() {
        // Valid only when both spinners have adapters, meaning both style lists arrived non-empty;
        // batting is checked first, so if both are missing only the batting alert appears.
        boolean valid=false;
        if(profileSecondBinding.spinnerBatting.getAdapter()==null) {
            showAlert(getResources().getString(R.string.select_batting_style));
        }
        else if(profileSecondBinding.spinnerBowling.getAdapter()==null) {
            showAlert(getResources().getString(R.string.select_bowling_style));
        }else
         valid=true;
        return valid;
    }

    public class ButtonClickEvent{
        public void nextButtonPerform(){
            if(isVerified()) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_fade_out, R.anim.anim_fade_in, R.anim.anim_fade_out);
                fragmentTransaction.replace(R.id.container, new ProfileFragmentThree());
                fragmentTransaction.addToBackStack(ProfileFragmentThree.class.getName());
                // As in the first step, the commit does not throw after the state is saved, but it
                // can be lost on restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
        public void backPerform(){
            Utilities.getInstance().popBackStack(getActivity());
        }

        public void bowling(){
            // performClick on a Spinner opens its selection list, so this bound action opens the
            // bowling choices; batting below does the same for its spinner.
            profileSecondBinding.spinnerBowling.performClick();
        }
        public void batting(){
            profileSecondBinding.spinnerBatting.performClick();
        }
    }
}
