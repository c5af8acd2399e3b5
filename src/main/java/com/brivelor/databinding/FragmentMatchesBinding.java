/*
 * Binds the matches layout: it caches the tabs, dividers, pager and three clickable views, and
 * routes clicks on the image in slot 1, the image in slot 2 and the floating button to a handler's
 * back, refresh and home actions. The constructor maps the views, builds three listeners and marks
 * flag 0x4. The first executeBindings pass attaches the listeners. Each click looks up the current
 * handler, so the handler can be set or swapped after that pass.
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
 * Binding for fragment_matches: the tabs and pager of the two match lists; back, refresh and the
 * home button reach MatchesFragment.ButtonClickEvent.
 */
public class FragmentMatchesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 4 to 7. Slots 0 to 3, the root, the two images and the floating
        // button, are located by binding tag and have that tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 4);
        sViewsWithIds.put(R.id.view_divider1, 5);
        sViewsWithIds.put(R.id.view_divider2, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    public final android.support.design.widget.FloatingActionButton flottingButtonHome;
    @NonNull
    public final android.support.design.widget.TabLayout tabs;
    @NonNull
    public final android.view.View viewDivider1;
    @NonNull
    public final android.view.View viewDivider2;
    @NonNull
    public final com.torveNex.view_pager.CustomViewPager viewpager;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private com.zalnevan.MatchesFragment.ButtonClickEvent mButtonClickEvent;
    /**
     * Kept only for getMatchesfragment; assigning it marks no bit and requests no rebind.
     */
    @Nullable
    private com.zalnevan.MatchesFragment mMatchesfragment;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback94;
    @NonNull
    private final android.view.View.OnClickListener mCallback95;
    @NonNull
    private final android.view.View.OnClickListener mCallback96;

    public FragmentMatchesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots in total. Each cast below, including the one to CustomViewPager, throws if
        // the inflated view has a different type.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.flottingButtonHome = (android.support.design.widget.FloatingActionButton) bindings[3];
        // The floating button is tag-located like the two images, so its binding tag is cleared.
        // The tabs, dividers and pager are found by id and keep their tags.
        this.flottingButtonHome.setTag(null);
        this.tabs = (android.support.design.widget.TabLayout) bindings[4];
        this.viewDivider1 = (android.view.View) bindings[5];
        this.viewDivider2 = (android.view.View) bindings[6];
        this.viewpager = (com.torveNex.view_pager.CustomViewPager) bindings[7];
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback94 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback95 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback96 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Called last so the all-ones start value becomes 0x4 and the first rebind attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment: any pending 0x1 bit is dropped, leaving only the bit that
            // triggers listener setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a pending 0x1 reports true even though no view changes on
            // that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.buttonClickEvent and BR.matchesfragment and returns true. Any other id
        // returns false. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((com.zalnevan.MatchesFragment.ButtonClickEvent) variable);
                return true;
            case BR.matchesfragment:
                setMatchesfragment((com.zalnevan.MatchesFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setButtonClickEvent(@Nullable com.zalnevan.MatchesFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized (this) {
            // Sets bit 0x1 under the lock shared with executeBindings. The pass this triggers
            // finds no work for that bit.
            mDirtyFlags |= 0x1L;
        }
        // Informs registered property callbacks of the new handler.
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    @Nullable
    public com.zalnevan.MatchesFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    public void setMatchesfragment(@Nullable com.zalnevan.MatchesFragment Matchesfragment) {
        // No dirty bit and no rebind: the value is only stored.
        this.mMatchesfragment = Matchesfragment;
    }

    @Nullable
    public com.zalnevan.MatchesFragment getMatchesfragment() {
        return mMatchesfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under the lock, so a bit set during the pass is
            // not lost. Example: 0x4 from construction plus 0x1 from setButtonClickEvent gives
            // 0x5. This pass takes 0x5 and resets the field to 0. Because 0x5 & 0x4 is non-zero,
            // the three listeners are attached.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If the handler is set again later, the flags hold only 0x1, and 0x1 & 0x4 == 0, so this
        // block is skipped. The listeners already attached still reach the new handler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback94);
            this.mboundView2.setOnClickListener(mCallback95);
            this.flottingButtonHome.setOnClickListener(mCallback96);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Source ids outside 1 to 3 fall through with no action.
        switch (sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.MatchesFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                // Checked on the local copy read just above, so the call below cannot see a
                // different, null value.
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
                com.zalnevan.MatchesFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // With no handler set, a refresh click is ignored.
                if (buttonClickEventJavaLangObjectNull) {

                    buttonClickEvent.refresh();
                }
                break;
            }
            case 3: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.MatchesFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // With no handler set, a home click is ignored.
                if (buttonClickEventJavaLangObjectNull) {

                    buttonClickEvent.home();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when asked, and returns the binding.
        return DataBindingUtil.<FragmentMatchesBinding>inflate(inflater, R.layout.fragment_matches, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_matches, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not exactly this layout's root tag, or that has no tag, throws
        // before any cast.
        if (!"layout/fragment_matches_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchesBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 1 (0x2L): matchesfragment
        flag 2 (0x4L): null
    flag mapping end*/
}
