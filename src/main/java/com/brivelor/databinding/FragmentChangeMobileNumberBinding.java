/*
 * Binds the change-mobile-number layout: it caches the layout's views in fields, keeps a handler
 * object and a fragment reference, and routes clicks on the image in slot 1 and the button in slot
 * 2 to the handler. The constructor maps the views, creates two click listeners and marks flag
 * 0x4. The first executeBindings pass sees that flag and attaches both listeners. Each click then
 * reads whatever handler is current, so a handler set after the listeners are attached still takes
 * effect.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.BR;
import com.brivelor.R;

/**
 * Binding for fragment_change_mobile_number: the two numbers with their country codes; the back
 * icon and the submit button reach ChangeMobileFragment.ButtonClickEvent.
 */
public class FragmentChangeMobileNumberBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expression get fixed slots 3 to 6 in the bindings
        // array. Slots 0 to 2 are found by their binding tags instead, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_countrycode1, 3);
        sViewsWithIds.put(R.id.edittext_current_mobile, 4);
        sViewsWithIds.put(R.id.txt_countrycode2, 5);
        sViewsWithIds.put(R.id.edittext_new_mobile, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText edittextCurrentMobile;
    @NonNull
    public final android.widget.EditText edittextNewMobile;
    @NonNull
    public final android.widget.TextView txtCountrycode1;
    @NonNull
    public final android.widget.TextView txtCountrycode2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // variables
    @Nullable
    private com.zalnevan.ChangeMobileFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.ChangeMobileFragment mChangenumberfragment;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;

    public FragmentChangeMobileNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6. The casts below throw ClassCastException if the inflated layout's
        // views do not have these types.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.txtCountrycode1 = (android.widget.TextView) bindings[3];
        this.edittextCurrentMobile = (android.widget.EditText) bindings[4];
        this.txtCountrycode2 = (android.widget.TextView) bindings[5];
        this.edittextNewMobile = (android.widget.EditText) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback59 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback60 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must stay last: it replaces the all-ones initial flags with 0x4 and requests the first
        // rebind, and that rebind attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits such as 0x1 are dropped. Only 0x4 remains,
            // and 0x4 is the one bit executeBindings acts on.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including 0x1 from setButtonClickEvent, even though
            // executeBindings ignores that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known BR ids; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((com.zalnevan.ChangeMobileFragment.ButtonClickEvent) variable);
                return true;
            case BR.changenumberfragment:
                setChangenumberfragment((com.zalnevan.ChangeMobileFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setButtonClickEvent(@Nullable com.zalnevan.ChangeMobileFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized (this) {
            // Marks bit 0x1 under the same lock executeBindings uses. No view depends on this bit,
            // so the rebind that follows changes nothing; clicks reach the new handler because
            // they read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    @Nullable
    public com.zalnevan.ChangeMobileFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    public void setChangenumberfragment(@Nullable com.zalnevan.ChangeMobileFragment Changenumberfragment) {
        // Stores the value only: it sets no dirty bit, sends no property change and asks for no
        // rebind.
        this.mChangenumberfragment = Changenumberfragment;
    }

    @Nullable
    public com.zalnevan.ChangeMobileFragment getChangenumberfragment() {
        return mChangenumberfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout binds no observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock, so a bit set while
            // this pass runs is kept for the next pass. Example: construction leaves 0x4, and a
            // setButtonClickEvent call makes it 0x5. This pass takes 0x5 and sets the field to 0.
            // Because 0x5 & 0x4 is non-zero, the listeners are attached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later pass that carries only 0x1 gives 0x1 & 0x4 == 0, so the listeners are not
        // attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback59);
            this.mboundView2.setOnClickListener(mCallback60);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Any source id other than 1 or 2 falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.ChangeMobileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                // The null check and the call both use the local copy taken above, so the call
                // goes to the same object that was checked.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {

                    buttonClickEvent.backAction();
                }
                break;
            }
            case 2: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.ChangeMobileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {

                    buttonClickEvent.submit();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns its binding.
        return DataBindingUtil.<FragmentChangeMobileNumberBinding>inflate(inflater, R.layout.fragment_change_mobile_number, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view's tag is checked in bind before any binding is
        // made.
        return bind(inflater.inflate(R.layout.fragment_change_mobile_number, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangeMobileNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout must carry exactly this tag. A view with any other tag, or with
        // none, throws here instead of failing later at a cast.
        if (!"layout/fragment_change_mobile_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangeMobileNumberBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 1 (0x2L): changenumberfragment
        flag 2 (0x4L): null
    flag mapping end*/
}
