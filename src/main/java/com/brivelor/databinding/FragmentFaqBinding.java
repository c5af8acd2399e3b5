/*
 * Binds the fragment_faq layout to a fragment variable and a click handler, and sends clicks on
 * the back row and back image to backAction. The static inflate and bind methods build the binding
 * from a root view. The constructor collects four views with mapBindings, creates one listener per
 * clickable view and invalidates, so the first executeBindings attaches those listeners. Clicks
 * reach _internalCallbackOnClick, which looks up mButtonClickEvent at click time. The handler
 * setter uses flag 0x1 and invalidation uses 0x4, and all flag access holds this object's lock.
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
 * Acts as the target of the click listeners, which pass their source id back through
 * _internalCallbackOnClick.
 */
public class FragmentFaqBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view is found by resource id and stored in slot 3 of the bindings array.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.RelativeLayout backLayout;
    @NonNull
    private final android.widget.ImageView backImage;
    // variables
    @Nullable
    private com.zalnevan.FaqFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.FaqFragment mFaqfragment;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallbackBackImage;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBackLayout;

    public FragmentFaqBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the scroll view root, 1 the back row and 2 the back image, all found by
        // binding tag, and 3 is the recycler view from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backImage = (android.widget.ImageView) bindings[2];
        // Clears the binding marker tag once the view has been located; the recycler view in slot
        // 3 was found by id and keeps its tag.
        this.backImage.setTag(null);
        this.backLayout = (android.widget.RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Ties this binding to the root view so later DataBindingUtil lookups on that view return
        // it.
        setRootTag(root);
        // listeners
        mCallbackBackImage = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallbackBackLayout = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 outright, which makes the next executeBindings attach both listeners
                // whatever other bits were pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, for example 0x1 after a handler change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.faqfragment == variableId) {
            setFaqfragment((com.zalnevan.FaqFragment) variable);
        }
        else if (BR.buttonClickEvent == variableId) {
            setButtonClickEvent((com.zalnevan.FaqFragment.ButtonClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqfragment(@Nullable com.zalnevan.FaqFragment Faqfragment) {
        // Keeps the reference without setting a flag or requesting a rebind.
        this.mFaqfragment = Faqfragment;
    }
    @Nullable
    public com.zalnevan.FaqFragment getFaqfragment() {
        return mFaqfragment;
    }
    public void setButtonClickEvent(@Nullable com.zalnevan.FaqFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // Bit 0x1 records the handler change; executeBindings tests only 0x4, so listeners are
            // not reattached, and clicks pick up the new handler because they read the field
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.FaqFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. Example: a handler set right
            // after construction leaves 0x4 | 0x1 = 0x5 pending, and the pass sees 0x5 & 0x4 != 0,
            // attaches the listeners and leaves 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.FaqFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        if ((dirtyFlags & 0x4L) != 0) {
            this.backLayout.setOnClickListener(mCallbackBackLayout);
            this.backImage.setOnClickListener(mCallbackBackImage);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 both call backAction when a handler is present; with a null handler the
        // click is ignored, and an id outside 1 and 2 matches no case.
        switch(sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.FaqFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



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
                com.zalnevan.FaqFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component; DataBindingUtil.inflate inflates the layout and
        // returns its binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_faq, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_faq, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFaqBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaqBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag layout/fragment_faq_0 did not come from this layout and is
        // rejected with a RuntimeException that names the tag it found.
        if (!"layout/fragment_faq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFaqBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
