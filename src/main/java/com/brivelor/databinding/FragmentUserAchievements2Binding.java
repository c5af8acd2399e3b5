/*
 * Connects the views of the fragment_user_achievements2 layout to fields and routes three clicks
 * to a ClickEvent handler. A static inflate or bind call checks the root tag and runs the
 * constructor. The constructor fills thirteen view slots, builds three click callbacks numbered 1
 * to 3, and marks the binding dirty. executeBindings later attaches those callbacks to their
 * views, and _internalCallbackOnClick turns each callback number into a call on whatever handler
 * is set at that moment. The dirty-flag field is shared by invalidateAll, setClickEvent,
 * hasPendingBindings and executeBindings, and each of them reads or changes it while holding this
 * object's lock.
 */
package com.brivelor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;

public class FragmentUserAchievements2Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the array returned by mapBindings, so text_title lands
     * in slot 4 and text_pod in slot 12. Slots 0 to 3 are not listed here and are filled from the
     * views' layout tags instead.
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
     * Kept private because it is only a click target: callback 1 fires when it is tapped.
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
    private com.zalnevan.AchievementFragment2 mAchievementsfragment;
    /**
     * Read again on every click rather than captured when the listener is attached, so a handler
     * set after binding still receives clicks.
     */
    private com.zalnevan.AchievementFragment2.ClickEvent mClickEvent;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Each callback passes its own source number to _internalCallbackOnClick. Here that number is
     * 1 (mboundView1); mCallback21 passes 2 (imageBack) and mCallback22 passes 3
     * (buttonShareonfb).
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUserAchievements2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover indices 0 through 12, the highest index cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonShareonfb = (android.widget.TextView) bindings[3];
        // Views found through a layout tag have that tag cleared once they are captured, which is
        // why only slots 0 to 3 get setTag(null).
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
        // Stores this binding on the root so the binding can later be found again from the view.
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback22 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x4, which is the bit the first executeBindings pass needs in order to attach
        // the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value, or any bits still pending,
                // collapse to exactly 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 left by setClickEvent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1: achievementsfragment
        if (BR.achievementsfragment == variableId) {
            setAchievementsfragment((com.zalnevan.AchievementFragment2) variable);
        }
        // 6: clickEvent
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.zalnevan.AchievementFragment2.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setAchievementsfragment(com.zalnevan.AchievementFragment2 Achievementsfragment) {
        this.mAchievementsfragment = Achievementsfragment;
    }
    public com.zalnevan.AchievementFragment2 getAchievementsfragment() {
        return mAchievementsfragment;
    }
    public void setClickEvent(com.zalnevan.AchievementFragment2.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Marks bit 0x2 and schedules a rebind; the next click already sees the new handler
            // because the callbacks read mClickEvent when they run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    public com.zalnevan.AchievementFragment2.ClickEvent getClickEvent() {
        return mClickEvent;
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
        // Copies and clears the flags in one locked step. A setter running after this point sets
        // fresh bits that the next pass will handle, so those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickEvent
        com.zalnevan.AchievementFragment2.ClickEvent clickEvent = mClickEvent;

        // Only bit 0x4 attaches listeners. For example, a pass whose flags are just 0x2 from
        // setClickEvent leaves the listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonShareonfb.setOnClickListener(mCallback22);
            this.imageBack.setOnClickListener(mCallback21);
            this.mboundView1.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // The number is the one given when the callback was built in the constructor: 1 and 2 both
        // go back, and 3 shares.
        switch(sourceId) {
        case 1: {
            // clickEvent != null
            boolean clickEventJavaLangObjectNull = false;
            // clickEvent
            com.zalnevan.AchievementFragment2.ClickEvent clickEvent = mClickEvent;



            clickEventJavaLangObjectNull = (clickEvent) != (null);
            // A click that arrives before any handler is set is ignored instead of throwing.
            if (clickEventJavaLangObjectNull) {






                clickEvent.backAction();
            }
            break;
        }
        case 2: {
            // clickEvent != null
            boolean clickEventJavaLangObjectNull = false;
            // clickEvent
            com.zalnevan.AchievementFragment2.ClickEvent clickEvent = mClickEvent;



            clickEventJavaLangObjectNull = (clickEvent) != (null);
            if (clickEventJavaLangObjectNull) {






                clickEvent.backAction();
            }
            break;
        }
        case 3: {
            // clickEvent != null
            boolean clickEventJavaLangObjectNull = false;
            // clickEvent
            com.zalnevan.AchievementFragment2.ClickEvent clickEvent = mClickEvent;



            clickEventJavaLangObjectNull = (clickEvent) != (null);
            if (clickEventJavaLangObjectNull) {






                clickEvent.shareonFb();
            }
            break;
        }
        }
    }
    /**
     * Uses the default binding component; the other overloads follow the same pattern.
     */
    public static FragmentUserAchievements2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserAchievements2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentUserAchievements2Binding>inflate(inflater, R.layout.fragment_user_achievements2, root, attachToRoot, bindingComponent);
    }
    public static FragmentUserAchievements2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserAchievements2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent view, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_user_achievements2, null, false), bindingComponent);
    }
    public static FragmentUserAchievements2Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserAchievements2Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from any other layout, or one
        // with no tag, makes this throw.
        if (!"layout/fragment_user_achievements2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserAchievements2Binding(bindingComponent, view);
    }
}
