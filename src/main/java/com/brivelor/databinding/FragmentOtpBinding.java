/*
 * Connects the OTP layout to its views and sends taps on three of them to a nullable click-handler
 * object. The constructor resolves views with mapBindings, makes listeners with source ids 1 to 3
 * and calls invalidateAll, so the first executeBindings pass sees bit 0x4 and attaches them to the
 * back container, the back image and the sign-up button. Taps return through
 * _internalCallbackOnClick, which reads the handler at tap time and calls backPerform or
 * signUpClickEvent only when it is non-null.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.OtpVerificationFragment;

public class FragmentOtpBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views at slots 4 to 7 are found by id; slots 0 to 3 are the tagged views cleared in the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.otp_code, 5);
        sViewsWithIds.put(R.id.resend_button, 6);
        sViewsWithIds.put(R.id.txt_phoneno, 7);
    }
    // views
    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout backBtnContainer;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final EditText otpCode;
    @NonNull
    public final TextView resendButton;
    @NonNull
    public final Button signupButton;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView txtPhoneno;
    // variables
    @Nullable
    private OtpVerificationFragment.ButtonClickEvent mButtonClickEvent;
    /**
     * Only stored and returned; no dirty bit is set and no binding pass reads it.
     */
    @Nullable
    private OtpVerificationFragment mOtpfragment;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOtpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: 0 to 3 from tagged views, 4 to 7 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        // Clears the tag that mapBindings used to find this view.
        this.back.setTag(null);
        this.backBtnContainer = (RelativeLayout) bindings[1];
        this.backBtnContainer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.otpCode = (EditText) bindings[5];
        this.resendButton = (TextView) bindings[6];
        this.signupButton = (Button) bindings[3];
        this.signupButton.setTag(null);
        this.textView = (TextView) bindings[4];
        this.txtPhoneno = (TextView) bindings[7];
        // Records this binding on the root so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, dropping the variable bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A lone handler change (0x2) also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall to default and return false; a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case BR.otpfragment :
                setOtpfragment((OtpVerificationFragment) variable);
                break;
            case BR.buttonClickEvent :
                setButtonClickEvent((OtpVerificationFragment.ButtonClickEvent) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setOtpfragment(@Nullable com.zalnevan.OtpVerificationFragment otpfragment) {
        this.mOtpfragment = otpfragment;
    }
    @Nullable
    public com.zalnevan.OtpVerificationFragment getOtpfragment() {
        return mOtpfragment;
    }
    public void setButtonClickEvent(@Nullable OtpVerificationFragment.ButtonClickEvent buttonClickEvent) {
        this.mButtonClickEvent = buttonClickEvent;
        synchronized(this) {
            // In this layout the handler's bit is 0x2 (0x1 belongs to otpfragment);
            // executeBindings does not test it, since listeners read the field per tap.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the buttonClickEvent property changed.
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public OtpVerificationFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock the setters share, so a later setter schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // buttonClickEvent
        OtpVerificationFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


        // Listeners are attached only on passes after invalidateAll; a pass with only 0x2 set
        // skips this.
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback11);
            this.backBtnContainer.setOnClickListener(mCallback10);
            this.signupButton.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Ids 1 and 2 both call backPerform, so the back container and back image act the same; 3
        // calls signUpClickEvent.
        switch(sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                OtpVerificationFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                // A null handler makes the tap do nothing.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {



                    buttonClickEvent.backPerform();
                }
                break;
            }
            case 2: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                OtpVerificationFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {



                    buttonClickEvent.backPerform();
                }
                break;
            }
            case 3: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                OtpVerificationFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {



                    buttonClickEvent.signUpClickEvent();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_otp under the given parent and builds this binding.
        return DataBindingUtil.<FragmentOtpBinding>inflate(inflater, com.brivelor.R.layout.fragment_otp, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies bind's tag check.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_otp, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOtpBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOtpBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException
        // that shows the tag found.
        if (!"layout/fragment_otp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOtpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): otpfragment
        flag 1 (0x2L): buttonClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
