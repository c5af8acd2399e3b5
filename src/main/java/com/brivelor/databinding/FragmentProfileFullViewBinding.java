/*
 * Wraps the inflated fragment_profile_full_view layout. It finds six views, exposes only the
 * TouchImageView imageProfilePic publicly and forwards clicks on four private views to a
 * FullProfilePicFragment.ButtonClick handler. Listeners 1 and 2, on mboundView1 and mboundView2,
 * call backAction; listeners 3 and 4, on mboundView3 and mboundView4, call editProfile. The
 * constructor maps the views, creates the listeners and invalidates, so the first executeBindings
 * pass attaches them. The handler is looked up on each click, so it can be set later; changes are
 * tracked in a lock-guarded dirty mask shared by the setters, hasPendingBindings and
 * executeBindings.
 */
package com.brivelor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.FullProfilePicFragment;

/**
 * An Android Binding class extending ViewDataBinding to bind Views/layouts to model class
 * This Binding class is to for the Layout R.layout.fragment_profile_full_view layout,
 * which will contain reference to objects of views in it, which
 * will be retrieved after the data binding of layout is complete.
 */
public class FragmentProfileFullViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only image_profile_pic is found by id, in slot 5; slots 0 to 4 come from binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_profile_pic, 5);
    }

    /**
     * The only public view; the layout wires no click listener to it.
     */
    public final com.utilities.TouchImageView imageProfilePic;
    /**
     * Each callback carries a fixed id, 1 to 4, that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 to mboundView4 are kept privately so executeBindings can attach one listener to
     * each; mboundView0 only has its tag cleared.
     */
    private final android.widget.RelativeLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.RelativeLayout mboundView3;
    private final android.widget.ImageView mboundView4;
    /**
     * Read on every click; while it is null, the four wired views ignore taps.
     */
    private FullProfilePicFragment.ButtonClick mButtonClickEvent;
    /**
     * Stored only for getFullprofilepicfragment; nothing else in this class reads it.
     */
    private FullProfilePicFragment mFullprofilepicfragment;
    /**
     * All bits start set; 0x1 marks a new click handler, 0x4 a full rebind, and executeBindings
     * clears the whole mask.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileFullViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 6 slots, one per tagged view or listed id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imageProfilePic = (com.utilities.TouchImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag-found view has its binding tag cleared once captured; imageProfilePic, found by
        // id, keeps its tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        // Listener Setter for _all variables
        this.mCallback55 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Listener Setter for _all variables
        this.mCallback56 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Listener Setter for _all variables
        this.mCallback57 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Listener Setter for _all variables
        this.mCallback58 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets 0x4 so the first executeBindings pass attaches listeners 1 to 4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, replacing any pending 0x1 bit; 0x4 drives the listener wiring.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the mask, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false; a value of the wrong type fails its
        // cast.
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((FullProfilePicFragment.ButtonClick) variable);
                break;
            case BR.fullprofilepicfragment:
                setFullprofilepicfragment((FullProfilePicFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * This method sets the object of ButtonClickEvent to the corresponding variable.
     */
    public void setButtonClickEvent(FullProfilePicFragment.ButtonClick ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized (this) {
            // Bit 0x1 is set, but executeBindings tests only 0x4, so listeners are not
            // re-attached; each click reads mButtonClickEvent, so the new handler is used anyway.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that this variable changed.
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    public FullProfilePicFragment.ButtonClick getButtonClickEvent() {
        return mButtonClickEvent;
    }

    /**
     * This method sets the object of FullProfilePicFragment to the corresponding variable.
     */
    public void setFullprofilepicfragment(FullProfilePicFragment Fullprofilepicfragment) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mFullprofilepicfragment = Fullprofilepicfragment;
    }

    public FullProfilePicFragment getFullprofilepicfragment() {
        return mFullprofilepicfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were declared in the constructor, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits set concurrently by a setter survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        FullProfilePicFragment.ButtonClick buttonClickEventJavaLangObjectNull = mButtonClickEvent;
        // Only a full rebind attaches listeners; e.g. a mask of 0x1 alone skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback55);
            this.mboundView2.setOnClickListener(mCallback56);
            this.mboundView3.setOnClickListener(mCallback57);
            this.mboundView4.setOnClickListener(mCallback58);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 3 and 4 lead to editProfile and ids 1 and 2 to backAction; e.g. tapping mboundView4
        // fires listener 4 and calls editProfile.
        switch (sourceId) {
            case 3: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                FullProfilePicFragment.ButtonClick buttonClickEvent = mButtonClickEvent;
                // The handler is read once into a local so the null check and the call use the
                // same reference; with no handler the click is dropped.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.editProfile()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.editProfile();
                }
                break;
            }
            case 4: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                FullProfilePicFragment.ButtonClick buttonClickEvent = mButtonClickEvent;
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.editProfile()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.editProfile();
                }
                break;
            }
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                FullProfilePicFragment.ButtonClick buttonClickEvent = mButtonClickEvent;
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.backAction()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.backAction();
                }
                break;
            }
            case 2: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                FullProfilePicFragment.ButtonClick buttonClickEvent = mButtonClickEvent;
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.backAction()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.backAction();
                }
                break;
            }
        }
    }

    public static FragmentProfileFullViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileFullViewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; attachToRoot decides
        // whether the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentProfileFullViewBinding>inflate(inflater, R.layout.fragment_profile_full_view, root, attachToRoot, bindingComponent);
    }

    public static FragmentProfileFullViewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileFullViewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_profile_full_view, null, false), bindingComponent);
    }

    public static FragmentProfileFullViewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileFullViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with no tag gives null, fails equals and
        // throws with "null" in the message.
        if (!"layout/fragment_profile_full_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileFullViewBinding(bindingComponent, view);
    }
}
