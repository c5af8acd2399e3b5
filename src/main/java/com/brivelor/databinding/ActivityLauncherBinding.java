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
import android.widget.FrameLayout;

import com.activity.LauncherActivity;
import com.brivelor.BR;
import com.brivelor.R;

/**
 * Binding for activity_launcher. It exposes the container view and holds one launcheractivity
 * variable that no expression reads, so executeBindings has nothing to apply.
 */
public class ActivityLauncherBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no id-only views need slots; only the tagged root is mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout container;
    // variables
    @Nullable
    private LauncherActivity mLauncheractivity;

    public ActivityLauncherBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // One view slot; index 0 is the root, matching the _0 suffix that bind checks.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clearing the tag means a second bind on this same view fails the tag check.
        this.container.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // Unknown ids return false, so a caller can tell this layout lacks the variable.
        switch (variableId) {
            case BR.launcheractivity:
                setLauncheractivity((LauncherActivity) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores only; it sets no dirty bit and requests no rebind, since nothing in the layout reads
     * it.
     */
    public void setLauncheractivity(@Nullable LauncherActivity Launcheractivity) {
        this.mLauncheractivity = Launcheractivity;
    }

    @Nullable
    public LauncherActivity getLauncheractivity() {
        return mLauncheractivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock invalidateAll uses, so a change made
        // after this snapshot stays pending for the next pass.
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
     * @return The new ActivityLauncherBinding for the inflated view.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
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
     * @return The new ActivityLauncherBinding for the inflated view.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLauncherBinding>inflate(inflater, R.layout.activity_launcher, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view included in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The new ActivityLauncherBinding for the inflated view.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view included in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent  The DataBindingComponent to use while binding. May
     *                          be null to use the default component.
     * @return The new ActivityLauncherBinding for the inflated view.
     */
    @NonNull
    public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no LayoutParams come from a container.
        return bind(inflater.inflate(R.layout.activity_launcher, null, false), bindingComponent);
    }

    /**
     * Binds the given {@link View} and returns the class instance.
     * <p>
     * You probably don't need to call this. You can use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * to both inflate and bind a new View.
     *
     * @param view  View to bind.
     * @return The new ActivityLauncherBinding for the View.
     * @throws RuntimeException when the View does not have the correct tag.
     */
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View view) {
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
     * @return The new ActivityLauncherBinding for the View.
     * @throws RuntimeException when the View does not have the correct tag.
     */
    @NonNull
    public static ActivityLauncherBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from another layout, or one already bound here whose tag the
        // constructor cleared.
        if (!"layout/activity_launcher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLauncherBinding(bindingComponent, view);
    }
}
