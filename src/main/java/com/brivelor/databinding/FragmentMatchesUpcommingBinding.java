/*
 * Connects the inflated fragment_matches_upcomming tree to typed fields. The constructor finds the
 * root and three id'd views through mapBindings, and the static inflate and bind methods are the
 * ways in. The one variable is only stored, so executeBindings just clears the dirty bits and
 * updates no view. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the binding's own lock: the first sets it and the last reads and resets it.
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
 * Binding for fragment_matches_upcomming: the upcoming matches in a swipe-menu list under its
 * swipe refresh, and the empty text.
 */
public class FragmentMatchesUpcommingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so these three entries need four slots, which is the count passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.list_swipeable, 2);
        sViewsWithIds.put(R.id.text_no_data, 3);
    }
    // views
    @NonNull
    public final com.baoyz.swipemenulistview.SwipeMenuListView listSwipeable;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView textNoData;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private com.zalnevan.UpcomingMatchFragment mMatchesupcomingfragment;

    public FragmentMatchesUpcommingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills the slots by id; a view absent from the layout would leave
        // its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root, so calling bind again on this same root fails its tag
        // check.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.listSwipeable = (com.baoyz.swipemenulistview.SwipeMenuListView) bindings[2];
        this.textNoData = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so executeBindings runs once for the first
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit in the flag map below; assigning it replaces the
            // all-ones initial value rather than adding to it.
            mDirtyFlags = 0x2L;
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
        // Returns true only for the matchesupcomingfragment id; any other id returns false, so a
        // generic caller can tell that this layout has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case BR.matchesupcomingfragment:
                setMatchesupcomingfragment((com.zalnevan.UpcomingMatchFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested, because no view
     * reads it.
     */
    public void setMatchesupcomingfragment(@Nullable com.zalnevan.UpcomingMatchFragment Matchesupcomingfragment) {
        this.mMatchesupcomingfragment = Matchesupcomingfragment;
    }

    @Nullable
    public com.zalnevan.UpcomingMatchFragment getMatchesupcomingfragment() {
        return mMatchesupcomingfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock; with no bound expressions there is
        // nothing further to apply.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMatchesUpcommingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesUpcommingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMatchesUpcommingBinding>inflate(inflater, R.layout.fragment_matches_upcomming, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchesUpcommingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesUpcommingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies to the fresh root.
        return bind(inflater.inflate(R.layout.fragment_matches_upcomming, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchesUpcommingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesUpcommingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root still carrying this layout's tag; any other view, or a root already
        // bound by the constructor, throws.
        if (!"layout/fragment_matches_upcomming_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchesUpcommingBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchesupcomingfragment
        flag 1 (0x2L): null
    flag mapping end*/
}
