/*
 * Binds the first match-creation layout's views to fields and sends taps on six of them to a
 * ButtonClickEvent handler: cancel, next, start time, end time, and dateofmatch from either of two
 * views. The static inflate and bind methods end in the constructor. The constructor maps the view
 * tree into 25 slots, creates one click callback per tappable view and calls invalidateAll, so the
 * first executeBindings pass attaches the listeners. Each tap reads the handler at that moment, so
 * setButtonclickevent can run before or after binding. A tap with no handler does nothing.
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

public class FragmentCreateMatchOneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views go to slots 9 to 24. Slots 0 to 8 hold the tagged root, containers, date
        // field and next button, which gives the 25 slots the constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_heading, 9);
        sViewsWithIds.put(R.id.img_circle1, 10);
        sViewsWithIds.put(R.id.txt_match_info, 11);
        sViewsWithIds.put(R.id.txt_players, 12);
        sViewsWithIds.put(R.id.txt_captains, 13);
        sViewsWithIds.put(R.id.img_circle2, 14);
        sViewsWithIds.put(R.id.img_circle3, 15);
        sViewsWithIds.put(R.id.text_dateofmatch_heading, 16);
        sViewsWithIds.put(R.id.text_start_time, 17);
        sViewsWithIds.put(R.id.text_starttime_value, 18);
        sViewsWithIds.put(R.id.text_expected_time, 19);
        sViewsWithIds.put(R.id.text_expected_time_value, 20);
        sViewsWithIds.put(R.id.text_venue, 21);
        sViewsWithIds.put(R.id.edit_text_venue, 22);
        sViewsWithIds.put(R.id.text_additional_info, 23);
        sViewsWithIds.put(R.id.edit_text_additionalinfo, 24);
    }
    // views
    public final android.widget.Button buttonNext;
    @NonNull
    public final android.widget.EditText editTextAdditionalinfo;
    @NonNull
    public final android.widget.AutoCompleteTextView editTextVenue;
    public final android.widget.ImageView imageView6;
    @NonNull
    public final android.widget.ImageView imgCircle1;
    @NonNull
    public final android.widget.ImageView imgCircle2;
    @NonNull
    public final android.widget.ImageView imgCircle3;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    public final android.widget.TextView textAdditionalInfo;
    @NonNull
    public final android.widget.TextView textDateofmatchHeading;
    /**
     * Taken from tagged slot 3 rather than by id because it gets a click listener. A tap on it
     * calls dateofmatch, the same as the row in slot 2.
     */
    @NonNull
    public final android.widget.EditText textDateofmatchValue;
    @NonNull
    public final android.widget.TextView textExpectedTime;
    @NonNull
    public final android.widget.EditText textExpectedTimeValue;
    @NonNull
    public final android.widget.TextView textStartTime;
    @NonNull
    public final android.widget.EditText textStarttimeValue;
    @NonNull
    public final android.widget.TextView textVenue;
    @NonNull
    public final android.widget.TextView txtCaptains;
    @NonNull
    public final android.widget.TextView txtHeading;
    @NonNull
    public final android.widget.TextView txtMatchInfo;
    @NonNull
    public final android.widget.TextView txtPlayers;
    // variables
    @Nullable
    private com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent mButtonclickevent;
    @Nullable
    private com.zalnevan.CreateMatchFragmentOne mCreatematchfragmentone;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private android.databinding.generated.callback.OnClickListener mCallback9;
    private android.databinding.generated.callback.OnClickListener mCallback8;
    private android.databinding.generated.callback.OnClickListener mCallback7;
    private android.databinding.generated.callback.OnClickListener mCallback6;
    private android.databinding.generated.callback.OnClickListener mCallback5;
    private android.databinding.generated.callback.OnClickListener mCallback4;

    public FragmentCreateMatchOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views that get a click listener come from tagged slots and have their tags cleared once
        // taken. The plain labels and inputs come from id-mapped slots and are only cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.buttonNext = (android.widget.Button) bindings[8];
        this.buttonNext.setTag(null);
        this.editTextAdditionalinfo = (android.widget.EditText) bindings[24];
        this.editTextVenue = (android.widget.AutoCompleteTextView) bindings[22];
        this.imageView6 = (android.widget.ImageView) bindings[1];
        this.imageView6.setTag(null);
        this.imgCircle1 = (android.widget.ImageView) bindings[10];
        this.imgCircle2 = (android.widget.ImageView) bindings[14];
        this.imgCircle3 = (android.widget.ImageView) bindings[15];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textAdditionalInfo = (android.widget.TextView) bindings[23];
        this.textDateofmatchHeading = (android.widget.TextView) bindings[16];
        this.textDateofmatchValue = (android.widget.EditText) bindings[3];
        this.textDateofmatchValue.setTag(null);
        this.textExpectedTime = (android.widget.TextView) bindings[19];
        this.textExpectedTimeValue = (android.widget.EditText) bindings[20];
        this.textStartTime = (android.widget.TextView) bindings[17];
        this.textStarttimeValue = (android.widget.EditText) bindings[18];
        this.textVenue = (android.widget.TextView) bindings[21];
        this.txtCaptains = (android.widget.TextView) bindings[13];
        this.txtHeading = (android.widget.TextView) bindings[9];
        this.txtMatchInfo = (android.widget.TextView) bindings[11];
        this.txtPlayers = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, which drops an unapplied 0x1 bit that executeBindings
                // ignores anyway. The rebind it requests attaches all six listeners again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including 0x1 from setButtonclickevent, even
            // though applying that bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.buttonclickevent == variableId) {
            setButtonclickevent((com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent) variable);
        }
        else if (BR.creatematchfragmentone == variableId) {
            setCreatematchfragmentone((com.zalnevan.CreateMatchFragmentOne) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonclickevent(@Nullable com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent Buttonclickevent) {
        this.mButtonclickevent = Buttonclickevent;
        synchronized(this) {
            // Marks 0x1 and requests a rebind. Listeners that are already attached pick up the new
            // handler anyway, because each tap reads mButtonclickevent afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonclickevent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent getButtonclickevent() {
        return mButtonclickevent;
    }

    /**
     * Only stores the fragment; with no dirty bit and no rebind, setting it changes nothing on
     * screen.
     */
    public void setCreatematchfragmentone(@Nullable com.zalnevan.CreateMatchFragmentOne Creatematchfragmentone) {
        this.mCreatematchfragmentone = Creatematchfragmentone;
    }
    @Nullable
    public com.zalnevan.CreateMatchFragmentOne getCreatematchfragmentone() {
        return mCreatematchfragmentone;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so bits set by a setter during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;

        // Runs only on a full invalidation such as the first pass after construction. A handler
        // change alone sets only 0x1 and skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
                // events
                this.buttonNext.setOnClickListener(mCallback9);
                this.imageView6.setOnClickListener(mCallback4);
                this.mboundView2.setOnClickListener(mCallback5);
                this.mboundView5.setOnClickListener(mCallback7);
                this.mboundView6.setOnClickListener(mCallback8);
                this.textDateofmatchValue.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                // events
                com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
                boolean buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {
                    buttonclickevent.nextButtonPerform();
                }
                break;
            }
            case 5: {
                // events
                com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
                boolean buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {
                    buttonclickevent.endTime();
                }
                break;
            }
            case 4: {
                // events
                com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
                boolean buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {
                    buttonclickevent.startTime();
                }
                break;
            }
            case 3: {
                // events
                com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
                boolean buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {
                    buttonclickevent.dateofmatch();
                }
                break;
            }
            case 2: {
                // events
                com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
                boolean buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {
                    buttonclickevent.dateofmatch();
                }
                break;
            }
            case 1: {
                // events
                com.zalnevan.CreateMatchFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
                boolean buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {
                    buttonclickevent.cancelButtonPerform();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentCreateMatchOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreateMatchOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates the layout and attaches it to
        // root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentCreateMatchOneBinding>inflate(inflater, com.brivelor.R.layout.fragment_create_match_one, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCreateMatchOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreateMatchOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root's layout tag is
        // verified before any slot is cast.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_create_match_one, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCreateMatchOneBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCreateMatchOneBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. Any other tag, null included, throws
        // before the constructor runs.
        if (!"layout/fragment_create_match_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new FragmentCreateMatchOneBinding(bindingComponent, view);
    }
}
