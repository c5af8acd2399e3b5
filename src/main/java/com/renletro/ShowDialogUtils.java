/*
 * Builds and shows modal dialogs for an Android activity through one shared instance, with each
 * button dismissing its dialog and then notifying a callback the caller passes in. Two fields
 * track what is on screen: mAlertDialog holds the custom-layout Dialog made by initiateDialog, and
 * mDialog holds the support-library AlertDialog made by the builder-based methods. Methods that
 * assign a field first dismiss whatever that field still shows. A third field, mImagePickDialog,
 * does the same for the photo-source picker. Most methods catch every exception and either discard
 * or log it, so a failure simply shows no dialog.
 */
package com.renletro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelor.R;
import com.interfaces.ActionPerformed;
import com.interfaces.AlertDialogEvents;
import com.interfaces.LogoutUser;
import com.interfaces.ProfileImagePickerEvents;
import com.interfaces.ResendOTP;
import com.utilities.Constants;
import com.utilities.Logger;
import com.utilities.Utilities;

public class ShowDialogUtils {

    /**
     * Dialog last built by UpCommingMatchDialog, showDefaultAlertDialog, showAdditionalInfo or
     * showMobileNumber. Their click handlers read this field when the click happens, so they
     * dismiss whichever dialog it holds at that moment.
     */
    private AlertDialog mDialog;

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the same dialog fields.
     */
    private static ShowDialogUtils singleton = new ShowDialogUtils();


    public static synchronized ShowDialogUtils getInstance() {
        return singleton;
    }
    /**
     * mImagePickDialog is used only by chooseImageDialog. mAlertDialog is reassigned by
     * initiateDialog and read by showAlertDialog, ActionDone, ActionLogout and dismissAlertDialog;
     * askOtpDialog only dismisses it.
     */
    private Dialog mImagePickDialog,mAlertDialog;

    /**
     * Shows a prompt offering to use an existing code or request a new one. The dialog lives only
     * in a local variable and is stored in neither field, so dismissAlertDialog does not reach it.
     */
    public void askOtpDialog(Activity mActivity, ResendOTP resendOTP) {
        try {
            if(mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            View mView = LayoutInflater.from(mActivity).inflate(R.layout.already_otp_ask_dialog, null);
            AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(mActivity);
            alertDialogBuilderUserInput.setView(mView);
            // Back press and outside touches do not close it, so the user has to choose one of the
            // two options.
            alertDialogBuilderUserInput.setCancelable(false);
            final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();

            mView.findViewById(R.id.txt_haveotp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissing before the callback lets the callback open another dialog without
                    // this one still on screen.
                    alertDialogAndroid.dismiss();
                    resendOTP.dontSendOtp();
                }
            });

            mView.findViewById(R.id.txt_resend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialogAndroid.dismiss();
                    resendOTP.resendOtp();
                }
            });

            alertDialogAndroid.show();
        }
        catch (Exception e){}

    }

    /**
     * One-button message dialog built on the custom dialog_alert layout. OK only dismisses it, and
     * there is no callback.
     */
    public void showAlertDialog(Activity activity,String title, String message) {
        try {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            // initiateDialog already dismisses any showing mAlertDialog and stores the new Dialog
            // in the field, so the lines below configure the same object the field holds.
            mAlertDialog = initiateDialog(activity);
            // Content must be set before the findViewById lookups below, which search only the
            // content view that has been set.
            mAlertDialog.setContentView(R.layout.dialog_alert);
            mAlertDialog.setCancelable(false);
            TextView mTvTitle = (TextView) mAlertDialog.findViewById(R.id.title);
            mTvTitle.setText(title);
            TextView mTvMessage = (TextView) mAlertDialog.findViewById(R.id.message);
            mTvMessage.setText(message);
            Button ok = (Button) mAlertDialog.findViewById(R.id.ok_btn);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so this closes whatever mAlertDialog holds
                    // when the button is pressed.
                    mAlertDialog.dismiss();
                }
            });
            mAlertDialog.show();
        } catch (Exception e) {
        }

    }
    /**
     * Same layout as showAlertDialog, but with a caller-supplied button label and a done()
     * callback after dismissal. Cancelable is left at the Dialog default, so back press can close
     * it without calling done().
     */
    public void ActionDone(Activity activity, String title, String message,String btntext,final ActionPerformed actionPerformed) {
        try {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = initiateDialog(activity);
            mAlertDialog.setContentView(R.layout.dialog_alert);
            TextView mTvTitle = (TextView) mAlertDialog.findViewById(R.id.title);
            mTvTitle.setText(title);
            TextView mTvMessage = (TextView) mAlertDialog.findViewById(R.id.message);
            mTvMessage.setText(message);
            Button ok = (Button) mAlertDialog.findViewById(R.id.ok_btn);
            ok.setText(btntext);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    if(actionPerformed != null){
                        actionPerformed.done();
                    }
                }
            });
            mAlertDialog.show();
        } catch (Exception e) {
        }

    }
    /**
     * Same layout with a fixed OK label. Clicking dismisses the dialog and then calls logOut. As
     * in ActionDone, back press can close it without any callback.
     */
    public void ActionLogout(Activity activity, String title, String message,final LogoutUser logoutUser) {
        try {
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }

            mAlertDialog = initiateDialog(activity);
            mAlertDialog.setContentView(R.layout.dialog_alert);
            TextView mTvTitle = (TextView) mAlertDialog.findViewById(R.id.title);
            mTvTitle.setText(title);
            TextView mTvMessage = (TextView) mAlertDialog.findViewById(R.id.message);
            mTvMessage.setText(message);
            Button ok = (Button) mAlertDialog.findViewById(R.id.ok_btn);
            ok.setText("OK");
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAlertDialog.dismiss();
                    logoutUser.logOut();
                }
            });
            mAlertDialog.show();
        }
        catch (Exception e){

        }

    }


    /**
     * Dismisses any showing mAlertDialog, then creates a fresh title-less Dialog with a
     * transparent window background and the zoom animation style, stores it in mAlertDialog and
     * returns it. Callers add content afterwards; requestWindowFeature must run before any content
     * is set, which is why it runs here.
     */
    public Dialog initiateDialog(Activity activity) throws Exception{
        if (mAlertDialog!=null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
        mAlertDialog = new Dialog(activity);
        // With a transparent window, the layout's own background is the only visible frame.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationzoom;
        mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mAlertDialog;
    }

    /**
     * Closes the dialog in mAlertDialog if it is showing. It does nothing when none exists or the
     * dialog is already hidden.
     */
    public void dismissAlertDialog() {
        if(mAlertDialog != null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
    }

    /**
     * Two-choice dialog from dialog_choose_captain with a heading, a sub-heading and two options
     * labelled by the caller. Either option dismisses the dialog and reports btn1Pressed or
     * btn2Pressed; iscancelable decides whether back press can close it with no callback.
     */
    public void UpCommingMatchDialog(final String messsage, final String submsg, final String btn_text1, final String btn_text2, Activity context, boolean iscancelable, final AlertDialogEvents alertDialogEvent){

        try {
            if (mDialog !=null && mDialog.isShowing()){
                mDialog.cancel();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
            builder.setCancelable(iscancelable);


            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View customView = inflater.inflate(R.layout.dialog_choose_captain, null);
            builder.setView(customView);
            TextView okBtn = (TextView) customView.findViewById(R.id.txt_captain1);
            TextView cancelBtn = (TextView) customView.findViewById(R.id.txt_captain2);

            final TextView txtHeading = (TextView) customView.findViewById(R.id.txt_heading);
            final TextView txtsubHeading = (TextView) customView.findViewById(R.id.txt_sub_heading);



            okBtn.setText(btn_text1);
            cancelBtn.setText(btn_text2);

            txtHeading.setText(messsage);
            txtsubHeading.setText(submsg);


            mDialog = builder.create();
            // The listeners are attached after show(). They still work because they run only on
            // later clicks, and they read mDialog at that time.
            mDialog.show();

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mDialog.dismiss();
                    if (alertDialogEvent!=null){
                        alertDialogEvent.btn1Pressed();
                    }
                }
            });

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    if (alertDialogEvent!=null){
                        alertDialogEvent.btn2Pressed();
                    }
                }
            });





        }
        catch (Exception ex){
            // Unlike the other methods, this one logs the failure message instead of discarding
            // it.
            Logger.e("upcomingmatch",""+ex.getMessage());

        }
    }
    /**
     * Uses the standard AlertDialog title, message and buttons instead of a custom layout, and is
     * always non-cancelable. The negative button is added only when isNegativeBtnEnable is true,
     * so with false the positive button is the only way out.
     */
    public void showDefaultAlertDialog(Activity context, String titlemsg, String message, String positivebtn, String negativebtn, boolean isNegativeBtnEnable, final AlertDialogEvents alertDialogEvents){

        try {

            if (mDialog!=null && mDialog.isShowing()){
                mDialog.dismiss();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
            builder.setCancelable(false);
            builder.setTitle(titlemsg);
            builder.setMessage(message);

            builder.setPositiveButton(positivebtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    mDialog.dismiss();

                    if (alertDialogEvents!=null){
                        alertDialogEvents.btn1Pressed();
                    }
                }
            });
            if (isNegativeBtnEnable){
          builder.setNegativeButton(negativebtn, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                  mDialog.dismiss();

                  if (alertDialogEvents!=null){
                      alertDialogEvents.btn2Pressed();
                  }
              }
          });
            }

            mDialog = builder.create();
            mDialog.show();

        }
        catch (Exception ex){

        }

    }
    /**
     * Shows free text from dialog_alert_show_additionalinfo with an OK button that only dismisses.
     * The builder keeps its default cancelable setting, so back press also closes it.
     */
    public void showAdditionalInfo(Activity activity,String additionalinfo){
        try {

            if (mDialog!=null && mDialog.isShowing()){
                mDialog.dismiss();
            }

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View customView = inflater.inflate(R.layout.dialog_alert_show_additionalinfo, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.AppCompatAlertDialogStyle);
            builder.setView(customView);

           TextView message = (TextView) customView.findViewById(R.id.message);
            // The text is set only when the inflated layout contains a message view.
            if (message!=null){
                message.setText(additionalinfo);
            }

            Button btn_ok = (Button) customView.findViewById(R.id.ok_btn);

            mDialog = builder.create();
            mDialog.show();

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });



        }
        catch (Exception e){

        }
    }
    /**
     * Follows the same pattern as showAdditionalInfo to show a mobile number from
     * dialog_alert_show_contact. It accepts any Context and inflates with that context's inflater
     * service.
     */
    public void showMobileNumber(Context context,String mobileno){
        try {

            if (mDialog!=null && mDialog.isShowing()){
                mDialog.dismiss();
            }

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            View customView = inflater.inflate(R.layout.dialog_alert_show_contact, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
            builder.setView(customView);

            TextView message = (TextView) customView.findViewById(R.id.txt_mobile_no);
            if (message!=null){
                message.setText(mobileno);
            }

            Button btn_ok = (Button) customView.findViewById(R.id.ok_btn);

            mDialog = builder.create();
            mDialog.show();

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });

        }catch (Exception e){

        }
    }

    /**
     * Full-screen picker for the photo source. It has no try/catch, so any exception reaches the
     * caller. Each option cancels the dialog before it calls its callback, and a null callback
     * object is skipped.
     */
    public void chooseImageDialog(Activity mActivity, final ProfileImagePickerEvents profileImagePickerEvents){
        if(mImagePickDialog != null && mImagePickDialog.isShowing()){
            mImagePickDialog.dismiss();
        }
        // With an empty default, a missing preference reads as length 0 and hides the remove
        // option.
        String imageurl = Utilities.getInstance().getValueFromSharedPreference(Constants.PROFILE_PIC, "", mActivity);
        mImagePickDialog = new Dialog(mActivity);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        mImagePickDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mImagePickDialog.setContentView(R.layout.choose_picture_dialog);
        mImagePickDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button mCamerabtn, mGallerybtn, btnCancel, btnRemovePic;
        View divider  ;
        mCamerabtn = (Button) mImagePickDialog.findViewById(R.id.cameradialogbtn);
        mGallerybtn = (Button) mImagePickDialog.findViewById(R.id.gallerydialogbtn);
        btnCancel = (Button) mImagePickDialog.findViewById(R.id.canceldialogbtn);
        btnRemovePic = (Button) mImagePickDialog.findViewById(R.id.removeprofilebtn);
        divider  = mImagePickDialog.findViewById(R.id.divider);

        // For example, a stored value of length 0 hides both the remove button and its divider,
        // while any non-empty value shows both.
        if (imageurl.length()>0){
            btnRemovePic.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        else {
            btnRemovePic.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        // Applied after the content is set so the window fills the screen in both dimensions.
        mImagePickDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        mCamerabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No cancel listener is set on this dialog, so cancel has the same visible effect
                // as dismiss.
                mImagePickDialog.cancel();
                if (profileImagePickerEvents != null){
                    profileImagePickerEvents.cameraBtnClicked();
                }
            }
        });

        mGallerybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImagePickDialog.cancel();
                if (profileImagePickerEvents != null){
                    profileImagePickerEvents.galleryBtnClicked();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the picker; no callback is called.
                mImagePickDialog.cancel();
            }
        });

        btnRemovePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mImagePickDialog.cancel();
                if (profileImagePickerEvents != null){
                    profileImagePickerEvents.removePicBtnClicked();
                }
            }
        });

        mImagePickDialog.show();
    }



}
