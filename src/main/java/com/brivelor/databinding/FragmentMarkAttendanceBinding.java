/*
 * Binds the attendance-marking layout to a click handler: it maps sixteen views into fields and
 * sends clicks on five of them to the handler's backAction, searchAction, submit and skip methods.
 * The factories inflate or bind the layout and call the constructor. The constructor fills the
 * view slots, creates five listeners with source ids 1 to 5 and calls invalidateAll. The base
 * class then runs executeBindings, which attaches the listeners once bit 0x4 is set. Each listener
 * looks up the current handler at click time, so replacing the handler needs no reattachment.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.MarkAttendanceFragment;

public class FragmentMarkAttendanceBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6 to 15. Slots 0 to 5 hold the root, its first container
        // and the four controls with click bindings.
        sViewsWithIds.put(R.id.edit_text_search_box, 6);
        sViewsWithIds.put(R.id.text_no_friends, 7);
        sViewsWithIds.put(R.id.text_day_date, 8);
        sViewsWithIds.put(R.id.text_match_time, 9);
        sViewsWithIds.put(R.id.text_invited_by, 10);
        sViewsWithIds.put(R.id.txt_captains, 11);
        sViewsWithIds.put(R.id.text_match_location, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.controls_cotainer, 14);
        sViewsWithIds.put(R.id.text_alert, 15);
    }
    // views
    @NonNull
    public final Button buttonDone;
    @NonNull
    public final Button buttonSkip;
    @NonNull
    public final LinearLayout controlsCotainer;
    @NonNull
    public final EditText editTextSearchBox;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageSearch;
    /**
     * Root (slot 0) and first child container (slot 1). The container receives the listener with
     * source id 1.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textAlert;
    @NonNull
    public final android.widget.TextView textDayDate;
    @NonNull
    public final android.widget.TextView textInvitedBy;
    @NonNull
    public final android.widget.TextView textMatchLocation;
    @NonNull
    public final android.widget.TextView textMatchTime;
    @NonNull
    public final android.widget.TextView textNoFriends;
    @NonNull
    public final android.widget.TextView txtCaptains;
    // variables
    @Nullable
    private MarkAttendanceFragment.ButtonClickEvent mButtonClickEvent;
    /**
     * Stored by its setter and returned by its getter only: neither executeBindings nor the click
     * callbacks read it. The handler field above is the one the callbacks use, and when it is null
     * every click does nothing.
     */
    @Nullable
    private MarkAttendanceFragment mMarkattandencefragment;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    /**
     * Listener field names do not follow id order. mCallback89 is id 1, mCallback90 id 2,
     * mCallback91 id 3, mCallback92 id 4 and mCallback93 id 5, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback92;
    private final android.view.View.OnClickListener mCallback93;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback91;

    public FragmentMarkAttendanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Allocates 16 slots, indices 0 to 15. Each cast below expects its slot to hold the
        // declared widget type and throws ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.buttonDone = (Button) bindings[4];
        // Tags are cleared on slots 0 to 5 only, the views that are not listed in sViewsWithIds.
        this.buttonDone.setTag(null);
        this.buttonSkip = (Button) bindings[5];
        this.buttonSkip.setTag(null);
        this.controlsCotainer = (LinearLayout) bindings[14];
        this.editTextSearchBox = (EditText) bindings[6];
        this.imageBack = (ImageView) bindings[2];
        this.imageBack.setTag(null);
        this.imageSearch = (ImageView) bindings[3];
        this.imageSearch.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.textAlert = (android.widget.TextView) bindings[15];
        this.textDayDate = (android.widget.TextView) bindings[8];
        this.textInvitedBy = (android.widget.TextView) bindings[10];
        this.textMatchLocation = (android.widget.TextView) bindings[12];
        this.textMatchTime = (android.widget.TextView) bindings[9];
        this.textNoFriends = (android.widget.TextView) bindings[7];
        this.txtCaptains = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // listeners
        mCallback89 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback92 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback93 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback90 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback91 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Setting only bit 0x4 defers attaching the listeners to the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. For example, an all-ones value or a pending 0x1 becomes
                // exactly 0x4, so the next pass attaches listeners.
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
        // Only the two known ids return true. Other ids leave all state unchanged and return
        // false.
        switch (variableId) {
            case BR.markattandencefragment :
                setMarkattandencefragment((MarkAttendanceFragment) variable);
                break;
            case BR.buttonClickEvent :
                setButtonClickEvent((MarkAttendanceFragment.ButtonClickEvent) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMarkattandencefragment(@Nullable MarkAttendanceFragment markattandencefragment) {
        // Plain store: it marks nothing dirty, sends no notification and requests no rebind.
        this.mMarkattandencefragment = markattandencefragment;
    }

    @Nullable
    public MarkAttendanceFragment getMarkattandencefragment() {
        return mMarkattandencefragment;
    }

    public void setButtonClickEvent(@Nullable MarkAttendanceFragment.ButtonClickEvent buttonClickEvent) {
        this.mButtonClickEvent = buttonClickEvent;
        synchronized(this) {
            // In this class the handler uses bit 0x1 and the fragment variable uses 0x2, the
            // reverse of FragmentLoginBinding. executeBindings ignores the bit, since the
            // listeners read the handler on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    @Nullable
    public MarkAttendanceFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass constructor registers no observed fields, so no change
        // ever reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset in one locked step, so bits that another thread sets during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarkAttendanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        // Only a full invalidate attaches listeners. The same five final listener objects are
        // reused each time, so attaching them again does not create new callbacks.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonDone.setOnClickListener(mCallback92);
            this.buttonSkip.setOnClickListener(mCallback93);
            this.imageBack.setOnClickListener(mCallback90);
            this.imageSearch.setOnClickListener(mCallback91);
            this.mboundView1.setOnClickListener(mCallback89);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatch by source id: 1 (first container) and 2 (back image) both call backAction, 3
        // (search image) calls searchAction, 4 (done button) calls submit and 5 (skip button)
        // calls skip. Ids outside 1 to 5 fall through and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                MarkAttendanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                // buttonClickEvent.backAction()

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // A null handler drops the click without an error. Every case below follows the
                // same pattern.
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                MarkAttendanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                // buttonClickEvent.backAction()

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                MarkAttendanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                // buttonClickEvent.searchAction()

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.searchAction();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                MarkAttendanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                // buttonClickEvent.submit()

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    // Reached through mCallback92, the listener on buttonDone.
                    buttonClickEvent.submit();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                MarkAttendanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                // buttonClickEvent.skip()

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    // Reached through mCallback93, the listener on buttonSkip.
                    buttonClickEvent.skip();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil and attaches to root only when attachToRoot is true.
        return DataBindingUtil.<FragmentMarkAttendanceBinding>inflate(inflater, R.layout.fragment_mark_attendance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarkAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_mark_attendance, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMarkAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMarkAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Exactly this tag is required on the root. A null tag or another layout's tag throws
        // RuntimeException, and the message shows the tag found.
        if (!"layout/fragment_mark_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMarkAttendanceBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 1 (0x2L): markattandencefragment
        flag 2 (0x4L): null
    flag mapping end*/
}
