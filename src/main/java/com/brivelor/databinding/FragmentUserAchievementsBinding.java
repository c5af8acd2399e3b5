/*
 * Connects the views of the fragment_user_achievements layout to fields and sends three clicks to
 * a ButtonClickEvent handler. A static inflate or bind call checks the root tag and calls the
 * constructor. The constructor captures thirteen view slots, creates click callbacks numbered 1 to
 * 3, and marks the binding dirty. executeBindings attaches the callbacks once bit 0x4 is set, and
 * _internalCallbackOnClick maps each number to backAction or shareonFb on the handler current at
 * click time. The dirty flags are touched by invalidateAll, setButtonClickEvent,
 * hasPendingBindings and executeBindings, each of which holds this object's lock while doing so.
 */
package com.brivelor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;

public class FragmentUserAchievementsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each layout view id its slot in the mapBindings array: slots 4 to 12 come from here,
     * for example ratingBar_rating into slot 9. Slots 0 to 3 come from layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.image_profile_pic, 5);
        sViewsWithIds.put(R.id.image_dummy_pic, 6);
        sViewsWithIds.put(R.id.text_player_name, 7);
        sViewsWithIds.put(R.id.text_style, 8);
        sViewsWithIds.put(R.id.ratingBar_rating, 9);
        sViewsWithIds.put(R.id.txt_match_days, 10);
        sViewsWithIds.put(R.id.text_level, 11);
        sViewsWithIds.put(R.id.text_pod, 12);
    }
    // views
    public final android.widget.TextView buttonShareonfb;
    public final android.widget.ImageView imageBack;
    public final android.widget.ImageView imageDummyPic;
    public final de.hdodenhof.circleimageview.CircleImageView imageProfilePic;
    public final android.widget.LinearLayout linearLayoutContainer;
    /**
     * Private because it is only used as the target of click callback 1.
     */
    private final android.widget.RelativeLayout mboundView1;
    public final com.torveNex.StarRatingLayout ratingBarRating;
    public final android.widget.TextView textLevel;
    public final android.widget.TextView textPlayerName;
    public final android.widget.TextView textPod;
    public final android.widget.TextView textStyle;
    public final android.widget.TextView textTitle;
    public final android.widget.TextView txtMatchDays;
    // variables
    private com.zalnevan.AchievementsFragment.ButtonClickEvent mButtonClickEvent;
    private com.zalnevan.AchievementsFragment mAchievementsfragment;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    /**
     * Callback source numbers are 1 for this one (mboundView1), 2 for mCallback103 (imageBack) and
     * 3 for mCallback104 (buttonShareonfb).
     */
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserAchievementsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Requests 13 slots, one more than the highest index 12 that is cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonShareonfb = (android.widget.TextView) bindings[3];
        // Tag-found views have their tag cleared after capture; views found by id, such as
        // textTitle, are left untouched.
        this.buttonShareonfb.setTag(null);
        this.imageBack = (android.widget.ImageView) bindings[2];
        this.imageBack.setTag(null);
        this.imageDummyPic = (android.widget.ImageView) bindings[6];
        this.imageProfilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.linearLayoutContainer = (android.widget.LinearLayout) bindings[0];
        this.linearLayoutContainer.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.ratingBarRating = (com.torveNex.StarRatingLayout) bindings[9];
        this.textLevel = (android.widget.TextView) bindings[11];
        this.textPlayerName = (android.widget.TextView) bindings[7];
        this.textPod = (android.widget.TextView) bindings[12];
        this.textStyle = (android.widget.TextView) bindings[8];
        this.textTitle = (android.widget.TextView) bindings[4];
        this.txtMatchDays = (android.widget.TextView) bindings[10];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback104 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback102 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback103 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Marks bit 0x4 so the first executeBindings pass wires up the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with exactly 0x4, replacing both the all-ones initial value
                // and any pending bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, for example 0x1 after setButtonClickEvent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3: buttonClickEvent
        if (BR.buttonClickEvent == variableId) {
            setButtonClickEvent((com.zalnevan.AchievementsFragment.ButtonClickEvent) variable);
        }
        // 1: achievementsfragment
        else if (BR.achievementsfragment == variableId) {
            // Accepted, but its setter neither marks a dirty bit nor requests a rebind.
            setAchievementsfragment((com.zalnevan.AchievementsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonClickEvent(com.zalnevan.AchievementsFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. Because executeBindings acts only on 0x4, the
            // effect shows through the callbacks reading mButtonClickEvent at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    public com.zalnevan.AchievementsFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }
    public void setAchievementsfragment(com.zalnevan.AchievementsFragment Achievementsfragment) {
        this.mAchievementsfragment = Achievementsfragment;
    }
    public com.zalnevan.AchievementsFragment getAchievementsfragment() {
        return mAchievementsfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock, so a concurrent setter's bit
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // buttonClickEvent
        com.zalnevan.AchievementsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

        // Attaches listeners only when bit 0x4 is present: a pass with flags 0x1 alone changes
        // nothing here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonShareonfb.setOnClickListener(mCallback104);
            this.imageBack.setOnClickListener(mCallback103);
            this.mboundView1.setOnClickListener(mCallback102);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Source numbers come from the constructor: 1 is mboundView1, 2 is imageBack (both go
        // back), and 3 is buttonShareonfb (share).
        switch(sourceId) {
        case 1: {
            // buttonClickEvent != null
            boolean buttonClickEventJavaLangObjectNull = false;
            // buttonClickEvent
            com.zalnevan.AchievementsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



            buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
            // With no handler set, the click is silently dropped.
            if (buttonClickEventJavaLangObjectNull) {






                buttonClickEvent.backAction();
            }
            break;
        }
        case 2: {
            // buttonClickEvent != null
            boolean buttonClickEventJavaLangObjectNull = false;
            // buttonClickEvent
            com.zalnevan.AchievementsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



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
            com.zalnevan.AchievementsFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



            buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
            // Share is reached only through callback 3, which is the listener on buttonShareonfb.
            if (buttonClickEventJavaLangObjectNull) {






                buttonClickEvent.shareonFb();
            }
            break;
        }
        }
    }
    /**
     * Falls back to the default binding component; the overloads differ only in whether a parent
     * view and a component are given.
     */
    public static FragmentUserAchievementsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserAchievementsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentUserAchievementsBinding>inflate(inflater, R.layout.fragment_user_achievements, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserAchievementsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserAchievementsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the result through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.fragment_user_achievements, null, false), bindingComponent);
    }
    public static FragmentUserAchievementsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserAchievementsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must match this layout's name. A view from fragment_user_achievements2, for
        // instance, carries a different tag and makes this throw.
        if (!"layout/fragment_user_achievements_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserAchievementsBinding(bindingComponent, view);
    }
}
