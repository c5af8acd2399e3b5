package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.BR;
import com.brivelor.R;
import com.utilities.Utilities;

/**
 * Binding for dialog_progress. It has one unnamed ConstraintLayout root and a progressdialog
 * variable of type Utilities that no expression reads.
 */
public class DialogProgressBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no id-only views need slots beyond the tagged root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private Utilities mProgressdialog;

    public DialogProgressBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0);
        // One slot; index 0 is the root, in line with the _0 tag suffix checked in bind.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The cleared tag is what makes a repeat bind on this view throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero here keeps hasPendingBindings true until the next executeBindings.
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
        boolean variableSet = true;
        // Only BR.progressdialog is accepted; every other id returns false.
        switch (variableId) {
            case BR.progressdialog:
                setProgressdialog((Utilities) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No dirty bit and no rebind: changing the value has no visible effect on the layout.
     */
    public void setProgressdialog(@Nullable Utilities Progressdialog) {
        this.mProgressdialog = Progressdialog;
    }

    @Nullable
    public Utilities getProgressdialog() {
        return mProgressdialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the view included in this binding and sets it as the
     * root.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root     The view group that this binding's view will be added
     *                 as a child to.
     * @return The new DialogProgressBinding for the inflated view.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view included in this binding and sets it as the
     * root. The view group will be used to supply LayoutParams to the
     * binding's view during inflation
     *
     * @param inflater          The LayoutInflater used to inflate the view.
     * @param root              The view group that this binding's view will be
     *                          added as a child to, and that will supply LayoutParams
     *                          during inflation.
     * @param bindingComponent  The DataBindingComponent to use while binding. May
     *                          be null to use the default component.
     * @param attachToRoot      True if the newly inflated view is to be added
     *                          as a child of root; false otherwise.
     * @return The new DialogProgressBinding for the inflated view.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogProgressBinding>inflate(inflater, R.layout.dialog_progress, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view included in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The new DialogProgressBinding for the inflated view.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view included in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent  The DataBindingComponent to use while binding. May
     *                          be null to use the default component.
     * @return The new DialogProgressBinding for the inflated view.
     */
    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so LayoutParams from a container are not applied.
        return bind(inflater.inflate(R.layout.dialog_progress, null, false), bindingComponent);
    }

    /**
     * Binds the given {@link View} and returns the class instance.
     * <p>
     * You probably don't need to call this. You can use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * to both inflate and bind a new View.
     *
     * @param view  View to bind.
     * @return The new DialogProgressBinding for the View.
     * @throws RuntimeException when the View does not have the correct tag.
     */
    @NonNull
    public static DialogProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given {@link View} and returns the class instance.
     * <p>
     * You probably don't need to call this. You can use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean, DataBindingComponent)}
     * to both inflate and bind a new View.
     *
     * @param view  View to bind.
     * @return The new DialogProgressBinding for the View.
     * @throws RuntimeException when the View does not have the correct tag.
     */
    @NonNull
    public static DialogProgressBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and views this class already bound, since the
        // constructor nulls the root tag.
        if (!"layout/dialog_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProgressBinding(bindingComponent, view);
    }
}
