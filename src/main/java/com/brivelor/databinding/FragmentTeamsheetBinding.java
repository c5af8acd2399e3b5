/*
 * Binds fragment_teamsheet and routes two clicks to the ButtonClickEvent variable. The constructor
 * builds two callback listeners numbered 1 and 2, executeBindings attaches them to the icon and
 * the floating button on a full rebind, and _internalCallbackOnClick maps each number to
 * backAction or home. The handler is read at click time, so setting it later needs no
 * reattachment. The recycler view is mapped by id, and the fragment variable is only stored.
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
 * Binding for fragment_teamsheet: the two teams' list; the back icon and the home button reach
 * TeamSheetFragment.ButtonClickEvent.
 */
public class FragmentTeamsheetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, at slot 3; slots 1 and 2 hold the views that
        // carry binding tags, which are the views the click listeners go on.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.support.design.widget.FloatingActionButton mboundView2;
    // variables
    @Nullable
    private com.zalnevan.TeamSheetFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.TeamSheetFragment mTeamsheatfragment;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback29;
    @NonNull
    private final android.view.View.OnClickListener mCallback30;

    public FragmentTeamsheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root, the two tagged views and the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.design.widget.FloatingActionButton) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback29 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback30 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and the only bit that executeBindings acts on.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((com.zalnevan.TeamSheetFragment.ButtonClickEvent) variable);
                return true;
            case BR.teamsheatfragment:
                setTeamsheatfragment((com.zalnevan.TeamSheetFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Raises bit 0x1 and requests a rebind, but executeBindings ignores that bit; the listeners
     * stay as they were and simply find the new handler on the next click.
     */
    public void setButtonClickEvent(@Nullable com.zalnevan.TeamSheetFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the buttonClickEvent property changed.
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    @Nullable
    public com.zalnevan.TeamSheetFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    /**
     * Stores only: no bit is raised, no rebind is requested, and no view reads it.
     */
    public void setTeamsheatfragment(@Nullable com.zalnevan.TeamSheetFragment Teamsheatfragment) {
        this.mTeamsheatfragment = Teamsheatfragment;
    }

    @Nullable
    public com.zalnevan.TeamSheetFragment getTeamsheatfragment() {
        return mTeamsheatfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind, from the constructor or invalidateAll; they
        // stay fixed afterwards because they read mButtonClickEvent themselves.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback29);
            this.mboundView2.setOnClickListener(mCallback30);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source id chosen in the constructor picks the action; an unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.TeamSheetFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                // Copies the field to a local first, so the null check and the call use the same
                // reference; with no handler set, the click is dropped.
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
                com.zalnevan.TeamSheetFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {

                    buttonClickEvent.home();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentTeamsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTeamsheetBinding>inflate(inflater, R.layout.fragment_teamsheet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTeamsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_teamsheet, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTeamsheetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeamsheetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged for this layout; the constructor clears that tag, so a
        // root that is already bound can't be bound again here.
        if (!"layout/fragment_teamsheet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeamsheetBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 1 (0x2L): teamsheatfragment
        flag 2 (0x4L): null
    flag mapping end*/
}
