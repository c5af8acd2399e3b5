/*
 * Binds the contact-us layout's views to fields and sends taps on its top image and its submit
 * button to a ButtonClickEvent handler. The static inflate and bind methods all end in the
 * constructor. The constructor maps the view tree, creates two click callbacks and calls
 * invalidateAll, so the first executeBindings pass attaches the listeners. Each callback reads the
 * handler field when tapped, so setButtonClickEvent works whether it runs before or after the
 * listeners are attached. A tap with no handler set does nothing.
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

public class FragmentContactUsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3 to 6 of the bindings array. Slots 0 to 2 come from the tagged
        // root, image and button, which is why the constructor asks mapBindings for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_uname, 4);
        sViewsWithIds.put(R.id.edt_email, 5);
        sViewsWithIds.put(R.id.edit_text_message, 6);
    }
    // views
    public final android.widget.Button buttonSubmit;
    @NonNull
    public final android.widget.EditText editTextMessage;
    @NonNull
    public final android.widget.EditText edtEmail;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textUname;
    // variables
    @Nullable
    private com.zalnevan.ContactUsFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.ContactUsFragment mContactusfragment;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private android.databinding.generated.callback.OnClickListener mCallback98;
    private android.databinding.generated.callback.OnClickListener mCallback97;

    public FragmentContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The tagged views in slots 0 to 2 have their tags cleared below once they are taken. The
        // id-mapped views in slots 3 to 6 are only cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonSubmit = (android.widget.Button) bindings[2];
        this.buttonSubmit.setTag(null);
        this.editTextMessage = (android.widget.EditText) bindings[6];
        this.edtEmail = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[3];
        this.textUname = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback98 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback97 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs, so an unapplied 0x2 bit is dropped;
                // executeBindings only acts on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonClickEvent == variableId) {
            setButtonClickEvent((com.zalnevan.ContactUsFragment.ButtonClickEvent) variable);
        }
        else if (BR.contactusfragment == variableId) {
            setContactusfragment((com.zalnevan.ContactUsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit is set and no rebind is requested, and
     * executeBindings never reads it.
     */
    public void setContactusfragment(@Nullable com.zalnevan.ContactUsFragment Contactusfragment) {
        this.mContactusfragment = Contactusfragment;
    }
    @Nullable
    public com.zalnevan.ContactUsFragment getContactusfragment() {
        return mContactusfragment;
    }

    public void setButtonClickEvent(@Nullable com.zalnevan.ContactUsFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // Sets 0x2 and requests a rebind, but executeBindings ignores that bit. The new
            // handler takes effect because the click callbacks read mButtonClickEvent at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.ContactUsFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.ContactUsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

        // Listeners are attached only when invalidateAll has set 0x4, not each time the handler
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
                // events
                this.buttonSubmit.setOnClickListener(mCallback98);
                this.mboundView1.setOnClickListener(mCallback97);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // events
                com.zalnevan.ContactUsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                boolean buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.submit();
                }
                break;
            }
            case 1: {
                // events
                com.zalnevan.ContactUsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                boolean buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.backAction();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentContactUsBinding>inflate(inflater, com.brivelor.R.layout.fragment_contact_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is checked.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_contact_us, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentContactUsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactUsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. Any other tag, null included, throws
        // before the constructor casts any slot.
        if (!"layout/fragment_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new FragmentContactUsBinding(bindingComponent, view);
    }
}
