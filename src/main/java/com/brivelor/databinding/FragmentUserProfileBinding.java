/*
 * Binds the fragment_user_profile layout to a UserProfileFragment.ButtonClickEvent handler so that
 * taps on seven views reach handler methods. The constructor collects the layout's views into
 * fields. It then creates one click listener per tappable view, each carrying a numeric source id,
 * and marks everything dirty through invalidateAll. The first binding pass in executeBindings
 * attaches those listeners. Each later click comes back through _internalCallbackOnClick, which
 * reads the handler current at that moment and calls backAction, profilePic, batting, bowling or
 * updateProfile. The static inflate and bind methods are the ways to get an instance, and bind
 * rejects a view whose tag is not this layout's root tag.
 */
package com.brivelor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;

public class FragmentUserProfileBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by resource id and mapped to their
     * slot in the bindings array; the remaining slots, 0 to 7, are the views whose tags the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.edit_text_player_name, 9);
        sViewsWithIds.put(R.id.spinner_batting, 10);
        sViewsWithIds.put(R.id.spinner_bowling, 11);
    }
    // views
    public final android.widget.Button buttonUpdate;
    public final android.widget.EditText editTextPlayerName;
    public final android.widget.ImageView imageBack;
    public final android.widget.ImageView imageDummyPic;
    public final de.hdodenhof.circleimageview.CircleImageView imageProfilePic;
    /**
     * The root LinearLayout and the RelativeLayout in slot 1 are kept private; only mboundView1
     * gets a listener, which leads to backAction.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.Spinner spinnerBatting;
    public final android.widget.Spinner spinnerBowling;
    public final android.widget.TextView textBatting;
    public final android.widget.TextView textBowling;
    public final android.widget.TextView textTitle;
    // variables
    @Nullable
    private com.zalnevan.UserProfileFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.UserProfileFragment mProfilefragment;
    /**
     * Bit 0x1 is set when the handler is replaced and bit 0x4 by invalidateAll, the only bit
     * executeBindings tests; the starting value of -1 (all bits) is replaced with 0x4 by the
     * constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public FragmentUserProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange has nothing to do.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 12-slot array, indices 0 to 11; for example
        // R.id.edit_text_player_name lands in slot 9 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.buttonUpdate = (android.widget.Button) bindings[7];
        // Clears the marker tag the view was found by; views found by id (slots 8 to 11) keep
        // their tags untouched.
        this.buttonUpdate.setTag(null);
        this.editTextPlayerName = (android.widget.EditText) bindings[9];
        this.imageBack = (android.widget.ImageView) bindings[2];
        this.imageBack.setTag(null);
        this.imageDummyPic = (android.widget.ImageView) bindings[4];
        this.imageDummyPic.setTag(null);
        this.imageProfilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.imageProfilePic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.spinnerBatting = (android.widget.Spinner) bindings[10];
        this.spinnerBowling = (android.widget.Spinner) bindings[11];
        this.textBatting = (android.widget.TextView) bindings[5];
        this.textBatting.setTag(null);
        this.textBowling = (android.widget.TextView) bindings[6];
        this.textBowling.setTag(null);
        this.textTitle = (android.widget.TextView) bindings[8];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback19 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Must come after the listeners exist, because the rebind it requests is what attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 bit is dropped; nothing is lost
                // since executeBindings only checks 0x4.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so 0x1 alone after setButtonClickEvent reports pending work even
            // though the next pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare, so the caller knows the value was
        // not taken; a value of the wrong class for a known id fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.buttonClickEvent :
                setButtonClickEvent((com.zalnevan.UserProfileFragment.ButtonClickEvent) variable);
                break;
            case BR.profilefragment :
                setProfilefragment((com.zalnevan.UserProfileFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setButtonClickEvent(@Nullable com.zalnevan.UserProfileFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // Listeners need not be re-attached for a new handler, because each click reads
            // mButtonClickEvent afresh and the new handler takes effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.UserProfileFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }
    public void setProfilefragment(@Nullable com.zalnevan.UserProfileFragment Profilefragment) {
        this.mProfilefragment = Profilefragment;
    }
    @Nullable
    public com.zalnevan.UserProfileFragment getProfilefragment() {
        return mProfilefragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during this pass sets
        // its bit again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        // Listeners are attached only on the full-invalidation bit: on the first pass and after
        // any later invalidateAll, but not after setButtonClickEvent (0x1) alone.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonUpdate.setOnClickListener(mCallback19);
            this.imageBack.setOnClickListener(mCallback14);
            this.imageDummyPic.setOnClickListener(mCallback16);
            this.imageProfilePic.setOnClickListener(mCallback15);
            this.mboundView1.setOnClickListener(mCallback13);
            this.textBatting.setOnClickListener(mCallback17);
            this.textBowling.setOnClickListener(mCallback18);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the listeners attached in executeBindings: 1 is mboundView1 and 2 is
        // imageBack, both giving backAction; 3 is imageProfilePic and 4 is imageDummyPic, both
        // giving profilePic; 5 is textBatting giving batting, 6 is textBowling giving bowling, and
        // 7 is buttonUpdate giving updateProfile. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                // The field is copied to a local first, so the null check and the call use the
                // same object even if setButtonClickEvent runs in between.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.backAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.backAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.profilePic();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.profilePic();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.batting();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.bowling();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.UserProfileFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.updateProfile();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns the
        // binding it creates for that layout.
        return android.databinding.DataBindingUtil.<FragmentUserProfileBinding>inflate(inflater, com.brivelor.R.layout.fragment_user_profile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_user_profile, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUserProfileBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check makes sure the slot casts in the constructor match this layout; any other
        // view throws with its actual tag in the message.
        if (!"layout/fragment_user_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserProfileBinding(bindingComponent, view);
    }
}
