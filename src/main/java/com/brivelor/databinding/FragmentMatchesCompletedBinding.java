/*
 * Binds the completed-matches layout. It caches the swipe refresh layout, the list and the
 * empty-data text, and stores a handler and a fragment reference. Neither setter marks a dirty bit
 * or requests a rebind. The only flag, 0x4 from invalidateAll, is cleared by executeBindings
 * without touching any view.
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
 * Binding for fragment_matches_completed: the completed matches list under its swipe refresh, and
 * the empty text. Its variables are only stored, as no view reads them.
 */
public class FragmentMatchesCompletedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The refresh layout, the list and the empty text take slots 1 to 3 by id; slot 0, the
        // root, is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.text_no_data, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView textNoData;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private com.zalnevan.CompletedMatchesFragment.ButtonClickEvent mButtonClickEvent;
    /**
     * Stored for getMatchescompletedfragment only.
     */
    @Nullable
    private com.zalnevan.CompletedMatchesFragment mMatchescompletedfragment;

    public FragmentMatchesCompletedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots. A view of the wrong type throws ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-located views keep their tags.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.textNoData = (android.widget.TextView) bindings[3];
        // Lets the binding be retrieved from the root view later.
        setRootTag(root);
        // Replaces the all-ones start value with 0x4 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits with the single full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No setter here sets a bit, so this is true only from invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts BR.buttonClickEvent and BR.matchescompletedfragment and returns true for either.
        // Any other id returns false. A value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((com.zalnevan.CompletedMatchesFragment.ButtonClickEvent) variable);
                return true;
            case BR.matchescompletedfragment:
                setMatchescompletedfragment((com.zalnevan.CompletedMatchesFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the value: it sets no bit, sends no property change and asks for no rebind.
     */
    public void setButtonClickEvent(@Nullable com.zalnevan.CompletedMatchesFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
    }

    @Nullable
    public com.zalnevan.CompletedMatchesFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    /**
     * Likewise stored only, with no flag or rebind.
     */
    public void setMatchescompletedfragment(@Nullable com.zalnevan.CompletedMatchesFragment Matchescompletedfragment) {
        this.mMatchescompletedfragment = Matchescompletedfragment;
    }

    @Nullable
    public com.zalnevan.CompletedMatchesFragment getMatchescompletedfragment() {
        return mMatchescompletedfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags under the lock; no view depends on any bit, so nothing else
            // happens.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMatchesCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and creates the binding.
        return DataBindingUtil.<FragmentMatchesCompletedBinding>inflate(inflater, R.layout.fragment_matches_completed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMatchesCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_matches_completed, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMatchesCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchesCompletedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including an untagged one.
        if (!"layout/fragment_matches_completed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMatchesCompletedBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 1 (0x2L): matchescompletedfragment
        flag 2 (0x4L): null
    flag mapping end*/
}
