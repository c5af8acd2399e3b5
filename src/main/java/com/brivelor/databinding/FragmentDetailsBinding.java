/*
 * Connects the fragment_details layout to two bindable variables and sends clicks on its back row
 * and back image to the handler's backAction. A static factory either inflates the layout or takes
 * an existing root view. The constructor resolves five views through mapBindings and marks the
 * binding dirty, so the next executeBindings attaches both click listeners. Each click comes back
 * through _internalCallbackOnClick with its source id and reads mButtonClickEvent at that moment,
 * so the handler can be swapped without reattaching listeners. mDirtyFlags starts with all bits
 * set, and every read and write of it here holds this object's lock.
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
 * Implements the click Listener so each OnClickListener created below can call back into this
 * binding with its own source id.
 */
public class FragmentDetailsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are located by resource id, and the stored value
        // is their slot in the bindings array: text_title goes to index 3 and text_view_details to
        // index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_view_details, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout backLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.TextView textTitle;
    @NonNull
    public final android.widget.TextView textViewDetails;
    // variables
    @Nullable
    private com.zalnevan.DetailsFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.DetailsFragment mDetailsfragment;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallbackBackLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBackImage;

    public FragmentDetailsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 to 2 hold the root, the back row and the back image, which are
        // found by their binding tags, and 3 and 4 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backImage = (android.widget.ImageView) bindings[2];
        // Clears the marker tag that mapBindings used to find this view, so the view's tag is free
        // for other use.
        this.backImage.setTag(null);
        this.backLayout = (android.widget.RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[3];
        this.textViewDetails = (android.widget.TextView) bindings[4];
        // Records this binding on the root view so DataBindingUtil can return it later for the
        // same view.
        setRootTag(root);
        // listeners
        mCallbackBackLayout = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallbackBackImage = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x4 and schedules the first pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 is the one flag executeBindings acts on, so the
                // pass after an invalidation reattaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setButtonClickEvent, even though
            // executeBindings only acts on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.detailsfragment == variableId) {
            setDetailsfragment((com.zalnevan.DetailsFragment) variable);
        }
        else if (BR.buttonClickEvent == variableId) {
            setButtonClickEvent((com.zalnevan.DetailsFragment.ButtonClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetailsfragment(@Nullable com.zalnevan.DetailsFragment Detailsfragment) {
        // Only stores the reference; it sets no flag and requests no rebind.
        this.mDetailsfragment = Detailsfragment;
    }
    @Nullable
    public com.zalnevan.DetailsFragment getDetailsfragment() {
        return mDetailsfragment;
    }
    public void setButtonClickEvent(@Nullable com.zalnevan.DetailsFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // Bit 0x2 does not include 0x4, so the pass it triggers leaves the listeners alone;
            // that is enough because clicks read the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.DetailsFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (the super constructor got a
        // count of zero), so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running at the same time
            // lands in the next pass. Example: after construction dirtyFlags is 0x4, the listeners
            // are attached and mDirtyFlags is 0. A later setButtonClickEvent gives 0x2, and 0x2 &
            // 0x4 is 0, so nothing is reattached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.DetailsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        if ((dirtyFlags & 0x4L) != 0) {
            this.backLayout.setOnClickListener(mCallbackBackLayout);
            this.backImage.setOnClickListener(mCallbackBackImage);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the back row and id 2 the back image, and both run backAction. A null handler
        // turns the click into a no-op, and any other id matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.DetailsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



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
                com.zalnevan.DetailsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; DataBindingUtil.inflate returns the binding for this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.fragment_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/fragment_details_0. Any other view,
        // including one with no tag, is rejected with a RuntimeException that shows the tag it
        // found.
        if (!"layout/fragment_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): buttonClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
