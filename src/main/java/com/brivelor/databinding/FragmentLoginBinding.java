/*
 * Binds the login layout to a click handler: it finds the layout's views once, keeps references to
 * them, and sends clicks on three of them to the handler's backPerform or nextButtonAction
 * methods. The static factories inflate or bind the layout and then call the constructor. The
 * constructor puts each view into a slot, creates the three click listeners and marks the listener
 * bit dirty. The base class later runs executeBindings, which attaches the listeners. Each
 * listener reads the handler only when clicked, so a handler swapped in with setButtonClickEvent
 * takes effect on the next click without reattaching anything.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.LoginFragment;

public class FragmentLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id get fixed slots 4 to 9 in the bindings array. Slots 0 to 3 hold the
        // root, its first container and the two views with click bindings, and the constructor
        // reads them from the same array.
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.number_container, 5);
        sViewsWithIds.put(R.id.txt_countrycode, 6);
        sViewsWithIds.put(R.id.mobile_editText, 7);
        sViewsWithIds.put(R.id.agree_text, 8);
        sViewsWithIds.put(R.id.terms_conditions, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView agreeText;
    @NonNull
    public final ImageView back;
    /**
     * Root view (slot 0) and its first child container (slot 1). Of the two, only the container
     * gets a click listener.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final EditText mobileEditText;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final LinearLayout numberContainer;
    @NonNull
    public final android.widget.TextView termsConditions;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView txtCountrycode;
    // variables
    @Nullable
    private LoginFragment mLoginfragment;
    /**
     * Click handler that each listener reads at click time. When it is null, clicks on the bound
     * views do nothing.
     */
    @Nullable
    private LoginFragment.ButtonClickEvent mButtonClickEvent;
    // listeners
    private final android.view.View.OnClickListener mCallback44;
    /**
     * Each listener field pairs with a source id set in the constructor: mCallback44 is id 1,
     * mCallback45 is id 2 and mCallback46 is id 3. _internalCallbackOnClick switches on those ids.
     */
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback46;

    public FragmentLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-element array, one slot per view index from 0 to 9. Each cast below expects
        // its slot to hold the declared widget type and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.agreeText = (android.widget.TextView) bindings[8];
        this.back = (ImageView) bindings[2];
        // Tags are cleared only on slots 0 to 3, the views that are not found through
        // sViewsWithIds.
        this.back.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mobileEditText = (EditText) bindings[7];
        this.nextButton = (Button) bindings[3];
        this.nextButton.setTag(null);
        this.numberContainer = (LinearLayout) bindings[5];
        this.termsConditions = (android.widget.TextView) bindings[9];
        this.textView = (android.widget.TextView) bindings[4];
        this.txtCountrycode = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // listeners
        mCallback44 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback45 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback46 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the listener bit and schedules a rebind, so listeners are attached on the first
        // executeBindings pass and not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the all-ones starting value and any pending variable bit are
                // replaced by 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags, and true again after
            // setButtonClickEvent or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two variables and changes nothing. A known id
        // with an object of the wrong type throws ClassCastException from the cast.
        switch (variableId) {
            case BR.loginfragment :
                setLoginfragment((LoginFragment) variable);
                break;
            case BR.buttonClickEvent :
                setButtonClickEvent((LoginFragment.ButtonClickEvent) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLoginfragment(@Nullable LoginFragment loginfragment) {
        // Only stores the reference. Unlike the handler setter, it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mLoginfragment = loginfragment;
    }

    @Nullable
    public LoginFragment getLoginfragment() {
        return mLoginfragment;
    }

    public void setButtonClickEvent(@Nullable LoginFragment.ButtonClickEvent buttonClickEvent) {
        this.mButtonClickEvent = buttonClickEvent;
        synchronized(this) {
            // Bit 0x2 marks the handler. executeBindings takes no action on this bit, because the
            // listeners fetch the handler when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    @Nullable
    public LoginFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass constructor registers no observed fields, so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a bit set by a concurrent setter waits
        // for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        // Listeners are attached only when 0x4 is set, which happens through invalidateAll. A
        // handler change alone (0x2) leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.back.setOnClickListener(mCallback45);
            this.mboundView1.setOnClickListener(mCallback44);
            this.nextButton.setOnClickListener(mCallback46);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 (first container) and 2 (back image) both call backPerform, and id 3 (next button)
        // calls nextButtonAction. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                LoginFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // A null handler drops the click without an error. The same holds in each case
                // below.
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backPerform();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                LoginFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backPerform();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                LoginFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.nextButtonAction();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil. The view is attached to root only when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentLoginBinding>inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null or different tag throws RuntimeException,
        // and the message shows the actual tag.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginfragment
        flag 1 (0x2L): buttonClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
