/*
 * Shows a contact form prefilled with the stored player name, validates the email and message
 * fields, and sends all three through ContactUsPresenter. The inner ButtonClickEvent is bound to
 * the layout and handles submit and back. On submit it validates, shows progress, builds a
 * ContactUsRequest and passes itself as the presenter's listener. Its contactusResponseReady then
 * either clears the fields and shows a success dialog, whose done callback pops this fragment, or
 * shows an alert.
 */
package com.zalnevan;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivelor.R;
import com.brivelor.databinding.FragmentContactUsBinding;
import com.interfaces.ActionPerformed;
import com.interfaces.FieldsValidation;
import com.interfaces.ValidateEmail;
import com.model.contactUsRequestResponse.ContactUsRequest;
import com.model.contactUsRequestResponse.ContactUsResponse;
import com.renrofen.ContactUsPresenter;
import com.renletro.ShowDialogUtils;
import com.utilities.Constants;
import com.utilities.Utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.text.WordUtils;

/**
 * Class that is responsible to show contact us screen
 */

public class ContactUsFragment extends BaseFragment implements ActionPerformed {
    private View mView;
    /**
     * Set in onCreateView; every handler reads its views through it, so no handler may run before
     * inflation.
     */
    private FragmentContactUsBinding contactUsBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contactUsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_us, container, false);
        mView = contactUsBinding.getRoot();
        // Exposes the click handler to the layout's bindings; init runs afterwards because it
        // fills the bound views.
        contactUsBinding.setButtonClickEvent(new ButtonClickEvent());
        init();
        return mView;
    }

    private void init() {
        // Reads the name saved under PLAYER_NAME ("" if absent) and capitalises each word, e.g.
        // "player one" becomes "Player One"; this text is later sent as the request name.
        contactUsBinding.textUname.setText(WordUtils.capitalize(Utilities.getInstance().getValueFromSharedPreference(Constants.PLAYER_NAME,"",getActivity())));
        // Turning off horizontal scrolling lets long text wrap, and setLines fixes the box at 25
        // lines high.
        contactUsBinding.editTextMessage.setHorizontallyScrolling(false);
        contactUsBinding.editTextMessage.setLines(25);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public class ButtonClickEvent implements FieldsValidation,ValidateEmail,ContactUsPresenter.ContactusPresenterListener{
        public void submit(){
           // Nothing is sent unless validation passes; isVerified shows its own alert on failure.
           if(isVerified()){
                showProgress(getActivity());
                ContactUsRequest contactUsRequest = new ContactUsRequest();
                contactUsRequest.setName(contactUsBinding.textUname.getText().toString());
                contactUsRequest.setEmail(contactUsBinding.edtEmail.getText().toString());
                contactUsRequest.setMessage(contactUsBinding.editTextMessage.getText().toString());

               ContactUsPresenter contactusPresenter = new ContactUsPresenter( getActivity(), this);
               // The token comes from shared preferences under "token", defaulting to "" when none
               // is stored.
               contactusPresenter.hitContactus(contactUsRequest, Utilities.getInstance().getValueFromSharedPreference("token","",getActivity()));
           }
        }

        public void backAction(){
            Utilities.getInstance().hideKeyboard(getActivity(),mView);
            getActivity().getSupportFragmentManager().popBackStack();
        }

        @Override
        public boolean isVerified() {
            // Checks run in order and only the first failure is reported and focused; trim makes
            // whitespace-only input count as empty.
            boolean valid = false;
            if (contactUsBinding.edtEmail.getText().toString().trim().length() == 0) {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert),
                        getResources().getString(R.string.empty_email));
                contactUsBinding.edtEmail.requestFocus();
            }else if(!isValidEmail(contactUsBinding.edtEmail.getText().toString().trim())) {
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert),
                        getResources().getString(R.string.invalid_email));
                contactUsBinding.edtEmail.requestFocus();
            }else if(contactUsBinding.editTextMessage.getText().toString().trim().length() == 0){
                ShowDialogUtils.getInstance().showAlertDialog(getActivity(), getResources().getString(R.string.alert),
                        getResources().getString(R.string.empty_message));
                contactUsBinding.editTextMessage.requestFocus();
            }else{
                valid = true;
            }
            return valid;
        }

        @Override
        public boolean isValidEmail(String email) {
            Pattern pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$");
            Matcher matcher = pattern.matcher(email);
            return matcher.matches();
        }

        @Override
        public void contactusResponseReady(ContactUsResponse contactUsResponse) {
            // Progress is dismissed before branching, so every outcome closes it.
            dismissProgress(getActivity());
            if(contactUsResponse != null){
                // Status 1 means success; only email and message are cleared, because the name is
                // refilled from preferences.
                if(contactUsResponse.getStatus() == 1){
                    contactUsBinding.edtEmail.setText("");
                    contactUsBinding.editTextMessage.setText("");
                    // The fragment is passed as the ActionPerformed callback, so confirming the
                    // dialog reaches done() below.
                    ShowDialogUtils.getInstance().ActionDone(getActivity(),getResources().getString(R.string.success),contactUsResponse.getMessage(),
                                  "OK",ContactUsFragment.this);
                }else{
                    showAlert(contactUsResponse.getMessage());
                }
            }else{
                // A null response is reported as the server being down.
                showAlert(getResources().getString(R.string.server_down));
            }
        }
    }

    //do action on done success
    @Override
    public void done() {
        // Runs after the success dialog is acknowledged and leaves the screen.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void done(int pos) {}

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The enter flag alone picks slide-in or slide-out; transit and nextAnim are ignored.
        Animation anim;
        if (enter)
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_in_left);
        else
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_out_left);
        return anim;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Navigation swipe is enabled again once this screen is detached.
        enableNavigationSwipe();
    }
}
