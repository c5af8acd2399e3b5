/*
 * Connects the other-user achievements layout to its views and sends three kinds of taps to a
 * nullable click-handler object. The constructor finds every view through mapBindings and makes
 * three click listeners with source ids 1 to 3. It then calls invalidateAll, so the first
 * executeBindings pass sees bit 0x4 and attaches those listeners to the share text, the container
 * at slot 2 and the back image. Each tap comes back through _internalCallbackOnClick, which reads
 * the current handler at tap time, so a handler set after binding still takes effect.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.UserPODFragment;

public class FragmentOtherUserAchievementsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings is given none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 4 to 10 of the bindings array to views that mapBindings finds by id; slots 0 to
     * 3 are the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.img_next_btn, 5);
        sViewsWithIds.put(R.id.img_previous_btn, 6);
        sViewsWithIds.put(R.id.text_day_date, 7);
        sViewsWithIds.put(R.id.text_match_time, 8);
        sViewsWithIds.put(R.id.text_match_loc_additional_info, 9);
        sViewsWithIds.put(R.id.text_match_location, 10);
    }
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imgNextBtn;
    @NonNull
    public final ImageView imgPreviousBtn;
    @NonNull
    public final FrameLayout llContainer;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView textDayDate;
    @NonNull
    public final TextView textMatchLocAdditionalInfo;
    @NonNull
    public final TextView textMatchLocation;
    @NonNull
    public final TextView textMatchTime;
    @NonNull
    public final TextView textShareonfb;
    // variables
    @Nullable
    private UserPODFragment.ButtonClickEvent mButtonClickEvent;
    /**
     * Only stored and returned; setting it marks no dirty bit and no binding pass reads it.
     */
    @Nullable
    private com.zalnevan.UserPODFragment mOtheruserachievementsfragment;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOtherUserAchievementsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count: 0 to 3 for tagged views plus 4 to 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imageBack = (ImageView) bindings[3];
        // Clears the tag that mapBindings matched, leaving the view's tag free once its slot is
        // filled.
        this.imageBack.setTag(null);
        this.imgNextBtn = (ImageView) bindings[5];
        this.imgPreviousBtn = (ImageView) bindings[6];
        this.llContainer = (FrameLayout) bindings[0];
        this.llContainer.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.pager = (ViewPager) bindings[4];
        this.textDayDate = (TextView) bindings[7];
        this.textMatchLocAdditionalInfo = (TextView) bindings[9];
        this.textMatchLocation = (TextView) bindings[10];
        this.textMatchTime = (TextView) bindings[8];
        this.textShareonfb = (TextView) bindings[1];
        this.textShareonfb.setTag(null);
        // Records this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback54 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Makes the first binding pass attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: the initial all-ones value becomes just 0x4, the bit
                // that makes executeBindings attach listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a handler change alone (0x1) also reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller knows this layout has no such variable; a value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonClickEvent :
                setButtonClickEvent((UserPODFragment.ButtonClickEvent) variable);
                break;
            case BR.otheruserachievementsfragment :
                setOtheruserachievementsfragment((UserPODFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setButtonClickEvent(@Nullable UserPODFragment.ButtonClickEvent buttonClickEvent) {
        this.mButtonClickEvent = buttonClickEvent;
        synchronized(this) {
            // Bit 0x1 records the handler change, but executeBindings tests only 0x4, so this pass
            // leaves listeners as they are; the listeners read the field when tapped instead.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the buttonClickEvent property changed before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public UserPODFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }
    public void setOtheruserachievementsfragment(@Nullable com.zalnevan.UserPODFragment otheruserachievementsfragment) {
        this.mOtheruserachievementsfragment = otheruserachievementsfragment;
    }
    @Nullable
    public com.zalnevan.UserPODFragment getOtheruserachievementsfragment() {
        return mOtheruserachievementsfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a bit set after this
        // point starts another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // buttonClickEvent
        UserPODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


        // True only after invalidateAll; a pass caused by setButtonClickEvent alone (dirtyFlags
        // 0x1) touches no views.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageBack.setOnClickListener(mCallback54);
            this.mboundView2.setOnClickListener(mCallback53);
            this.textShareonfb.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback52;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Ids 2 and 3 both call backAction, so tapping the container or the back image does the
        // same thing; id 1 shares.
        switch(sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                UserPODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                // With no handler set, the tap is ignored.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {



                    buttonClickEvent.shareonFb();
                }
                break;
            }
            case 2: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                UserPODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {



                    buttonClickEvent.backAction();
                }
                break;
            }
            case 3: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                UserPODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {



                    buttonClickEvent.backAction();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentOtherUserAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOtherUserAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // it.
        return DataBindingUtil.<FragmentOtherUserAchievementsBinding>inflate(inflater, com.brivelor.R.layout.fragment_other_user_achievements, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOtherUserAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOtherUserAchievementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind for the root-tag check.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_other_user_achievements, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOtherUserAchievementsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOtherUserAchievementsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws a
        // RuntimeException naming the tag it found.
        if (!"layout/fragment_other_user_achievements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOtherUserAchievementsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): buttonClickEvent
        flag 1 (0x2L): otheruserachievementsfragment
        flag 2 (0x4L): null
    flag mapping end*/
}
