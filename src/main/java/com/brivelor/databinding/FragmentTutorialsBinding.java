/*
 * Binds fragment_tutorials: one mapBindings pass pulls the root, the pager and seven circle text
 * views into fields in a fixed slot order. The tutorials fragment variable is only stored, so
 * executeBindings just clears the dirty bits. Any change to the pager or the circles is left to
 * code holding the public fields. The static inflate and bind methods are the entry points, and
 * bind requires the layout's root tag.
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
 * Binding for fragment_tutorials: the tutorial pager and its seven page circles.
 */
public class FragmentTutorialsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the circles' order: text_circle1 at 2 up to text_circle7 at 8, with
        // the pager at 1 and the root at 0. Adding a view needs a new slot here, a larger count in
        // the constructor and a matching field assignment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.text_circle1, 2);
        sViewsWithIds.put(R.id.text_circle2, 3);
        sViewsWithIds.put(R.id.text_circle3, 4);
        sViewsWithIds.put(R.id.text_circle4, 5);
        sViewsWithIds.put(R.id.text_circle5, 6);
        sViewsWithIds.put(R.id.text_circle6, 7);
        sViewsWithIds.put(R.id.text_circle7, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView textCircle1;
    @NonNull
    public final android.widget.TextView textCircle2;
    @NonNull
    public final android.widget.TextView textCircle3;
    @NonNull
    public final android.widget.TextView textCircle4;
    @NonNull
    public final android.widget.TextView textCircle5;
    @NonNull
    public final android.widget.TextView textCircle6;
    @NonNull
    public final android.widget.TextView textCircle7;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private com.zalnevan.TutorialsFragment mTutorialsfrgament;

    public FragmentTutorialsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, one more than the highest index above; a smaller count would have no room
        // for index 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag means bind fails if it is called again on this root.
        this.mboundView0.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
        this.textCircle1 = (android.widget.TextView) bindings[2];
        this.textCircle2 = (android.widget.TextView) bindings[3];
        this.textCircle3 = (android.widget.TextView) bindings[4];
        this.textCircle4 = (android.widget.TextView) bindings[5];
        this.textCircle5 = (android.widget.TextView) bindings[6];
        this.textCircle6 = (android.widget.TextView) bindings[7];
        this.textCircle7 = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit; assigning it, rather than or-ing it in, replaces the
            // all-ones initial value.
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
        // Only the tutorialsfrgament id is accepted; for any other id, false is returned and
        // nothing is stored.
        boolean variableSet = true;
        switch (variableId) {
            case BR.tutorialsfrgament:
                setTutorialsfrgament((com.zalnevan.TutorialsFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Holds the reference without raising a bit or asking for a rebind, because no view reads it.
     */
    public void setTutorialsfrgament(@Nullable com.zalnevan.TutorialsFragment Tutorialsfrgament) {
        this.mTutorialsfrgament = Tutorialsfrgament;
    }

    @Nullable
    public com.zalnevan.TutorialsFragment getTutorialsfrgament() {
        return mTutorialsfrgament;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Empties the flags under the lock and applies nothing, since no view depends on a
        // variable.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentTutorialsBinding>inflate(inflater, R.layout.fragment_tutorials, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_tutorials, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTutorialsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTutorialsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view not tagged as this layout's root, including one already bound, since
        // the constructor nulls the tag.
        if (!"layout/fragment_tutorials_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTutorialsBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tutorialsfrgament
        flag 1 (0x2L): null
    flag mapping end*/
}
