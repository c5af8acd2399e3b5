/*
 * Receives incoming SMS broadcasts and forwards the text of selected messages to one registered
 * OtpReceiveListener. A screen registers through the static initateListener before messages
 * arrive. onReceive then decodes each PDU in the broadcast, checks its sender and body, and calls
 * otpReceived with the body of every match. Any exception in this work, including a listener that
 * was never registered, is caught and logged.
 */
package com.rentavan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import com.interfaces.OtpReceiveListener;
import com.utilities.Logger;

public class IncomingSms extends BroadcastReceiver {

    /**
     * Static so that every receiver instance shares it, whichever instance handles a broadcast. A
     * new registration replaces the previous one.
     */
    private static OtpReceiveListener mOtpReceiveListener1 = null ;
    /**
     * Holds the raw PDUs of the current broadcast; each element is cast to a byte array below.
     */
    private Object mPdusObj[] ;


    public static void initateListener(OtpReceiveListener otpReceiveListener) {
        mOtpReceiveListener1 = otpReceiveListener;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        final Bundle bundle = intent.getExtras();
        try {
            if (bundle != null) {
                // If the extras have no "pdus" entry, the length read below fails and the catch
                // block logs it.
                mPdusObj = (Object[]) bundle.get("pdus");
                assert mPdusObj != null;
                for (int index = 0; index < mPdusObj.length; index++) {
                    // From API 23 onward, the format string from the extras is passed to
                    // createFromPdu; older releases use the one-argument form.
                    if (Build.VERSION.SDK_INT>=23){
                        String format = bundle.getString("format");
                        SmsMessage currentMessage =  SmsMessage.createFromPdu((byte[]) mPdusObj[index],format);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                        String message = currentMessage.getDisplayMessageBody();

                        // A null sender or body returns from onReceive, so later PDUs in the same
                        // broadcast are not examined.
                        if (phoneNumber==null||message==null){
                                return;
                        }
                        // forward only messages from the known OTP senders
                        else if (phoneNumber.equals("51465")||phoneNumber.equals("+15555550100")||phoneNumber.equals("59011")
        ||message.contains("Welcome to BriveLor.")){
            // A message passes if it comes from one of three fixed sender addresses or contains a
            // fixed greeting. Each matching PDU triggers its own callback, so a message split into
            // several parts can reach the listener more than once.
            mOtpReceiveListener1.otpReceived(message);
        }
                    }


                    else {
                        SmsMessage currentMessage = SmsMessage.createFromPdu((byte[]) mPdusObj[index]);
                        String phoneNumber = currentMessage.getDisplayOriginatingAddress();
                        String message = currentMessage.getDisplayMessageBody();

                        if (phoneNumber==null||message==null){
                            return;
                        }
                        else if (phoneNumber.equals("51465")||phoneNumber.equals("+15555550100")||phoneNumber.equals("59011")
                                ||message.contains("Welcome to BriveLor.")){
                            mOtpReceiveListener1.otpReceived(message);
                        }
                    }




                }
            }
        } catch (Exception e) {
            // Errors are only logged; nothing reaches the listener.
            Logger.e("error" , ""+e.getMessage());
        }
    }
}
