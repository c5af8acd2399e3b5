/*
 * Binds the fragment_friends layout to a fragment variable and a click handler, and maps five
 * clickable views to handler actions. The back row and back image run backAction, the search image
 * runs searchAction, the home button runs backHome and the sync button runs synContact. Static
 * inflate and bind methods produce the binding, and the constructor pulls eleven views out of the
 * hierarchy with mapBindings, creates one listener per clickable view and invalidates. The first
 * executeBindings then attaches all five listeners. Every click goes through
 * _internalCallbackOnClick, which reads mButtonClickEvent when the click happens, so replacing the
 * handler needs no reattachment.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.BR;
import com.brivelor.R;

/**
 * Serves as the Listener for all five OnClickListener instances, each of which reports a distinct
 * source id back to this binding.
 */
public class FragmentFriendsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five views with plain ids take slots 6 to 10 of the bindings array. For example,
        // edit_text_search_box is slot 6 and text_alert is slot 10, and the constructor casts each
        // slot to its widget type.
        sViewsWithIds.put(R.id.edit_text_search_box, 6);
        sViewsWithIds.put(R.id.text_no_friends, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.controls_cotainer, 9);
        sViewsWithIds.put(R.id.text_alert, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout controlsCotainer;
    @NonNull
    public final android.widget.EditText editTextSearchBox;
    @NonNull
    public final android.support.design.widget.FloatingActionButton floatingButtonHome;
    @NonNull
    public final android.support.design.widget.FloatingActionButton floatingButtonSync;
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.ImageView imageSearch;
    /**
     * The root of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.RelativeLayout backLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textAlert;
    @NonNull
    public final android.widget.TextView textNoFriends;
    // variables
    @Nullable
    private com.zalnevan.FriendsFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.FriendsFragment mFriendsfragment;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallbackSync;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSearch;
    @Nullable
    private final android.view.View.OnClickListener mCallbackHome;
    @Nullable
    private final android.view.View.OnClickListener mCallbackImageBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBackLayout;

    public FragmentFriendsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 5 are the root, the back row, the back image, the search image and
        // the home and sync buttons, found by binding tag, and 6 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.controlsCotainer = (android.widget.LinearLayout) bindings[9];
        this.editTextSearchBox = (android.widget.EditText) bindings[6];
        this.floatingButtonHome = (android.support.design.widget.FloatingActionButton) bindings[4];
        // Views found by binding tag have that marker cleared; the views taken from sViewsWithIds
        // keep their tags.
        this.floatingButtonHome.setTag(null);
        this.floatingButtonSync = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.floatingButtonSync.setTag(null);
        this.imageBack = (android.widget.ImageView) bindings[2];
        this.imageBack.setTag(null);
        this.imageSearch = (android.widget.ImageView) bindings[3];
        this.imageSearch.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.backLayout = (android.widget.RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        this.textAlert = (android.widget.TextView) bindings[10];
        this.textNoFriends = (android.widget.TextView) bindings[7];
        // Stores this binding on the root so a later DataBindingUtil lookup on the same view finds
        // it.
        setRootTag(root);
        // listeners
        mCallbackSync = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallbackSearch = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallbackHome = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallbackImageBack = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallbackBackLayout = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 and requests the pass that wires all five listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x4, the one flag executeBindings acts on, so
                // the following pass wires every listener again.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag is pending, including 0x1 from a handler change that
            // executeBindings will not act on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised id yields false; a matching id with an object of another type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.friendsfragment == variableId) {
            setFriendsfragment((com.zalnevan.FriendsFragment) variable);
        }
        else if (BR.buttonClickEvent == variableId) {
            setButtonClickEvent((com.zalnevan.FriendsFragment.ButtonClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriendsfragment(@Nullable com.zalnevan.FriendsFragment Friendsfragment) {
        // Stores the reference only; no flag is raised and no rebind is scheduled.
        this.mFriendsfragment = Friendsfragment;
    }
    @Nullable
    public com.zalnevan.FriendsFragment getFriendsfragment() {
        return mFriendsfragment;
    }
    public void setButtonClickEvent(@Nullable com.zalnevan.FriendsFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // Bit 0x1 alone does not satisfy the 0x4 test in executeBindings, so the rebind it
            // triggers changes no listeners; clicks still see the new handler because they read
            // the field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.FriendsFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this returns false for every change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock keeps a concurrent setter's bit for the next
            // pass instead of losing it. Example: starting from 0x4, the pass attaches the five
            // listeners and leaves mDirtyFlags at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.FriendsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        if ((dirtyFlags & 0x4L) != 0) {
            this.floatingButtonHome.setOnClickListener(mCallbackHome);
            this.floatingButtonSync.setOnClickListener(mCallbackSync);
            this.imageBack.setOnClickListener(mCallbackImageBack);
            this.imageSearch.setOnClickListener(mCallbackSearch);
            this.backLayout.setOnClickListener(mCallbackBackLayout);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mButtonClickEvent when the click happens and does nothing if it is null.
        // An id outside 1 to 5 matches no case and is ignored.
        switch(sourceId) {
            // Back row, id 1.
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.FriendsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
            // Back image, id 2, runs the same action as the back row.
            case 2: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.FriendsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
            // Search image, id 3.
            case 3: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.FriendsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.searchAction();
                }
                break;
            }
            // Home button, id 4.
            case 4: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.FriendsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backHome();
                }
                break;
            }
            // Sync button, id 5.
            case 5: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.FriendsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.synContact();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate creates the view tree and returns
        // this layout's binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_friends, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then passes the root to bind so its tag is
        // checked.
        return bind(inflater.inflate(R.layout.fragment_friends, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFriendsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFriendsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/fragment_friends_0 is accepted; any other tag, or none, raises
        // a RuntimeException naming the tag it found.
        if (!"layout/fragment_friends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFriendsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
