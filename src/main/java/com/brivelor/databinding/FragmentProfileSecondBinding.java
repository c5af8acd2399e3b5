/*
 * Binds the fragment_profile_second layout. It holds typed references to the layout's views and
 * sends clicks on five of them to a ProfileFragmentSecond.ButtonClickEvent handler. The
 * constructor maps the view tree into a 20-slot array, creates one numbered OnClickListener for
 * each clickable view and marks the binding dirty, so the first executeBindings pass attaches
 * those listeners. Clicks come back through _internalCallbackOnClick, which uses the listener's
 * number to choose a handler method and reads the current handler only when the click happens. The
 * handler field and the dirty-flag word are the shared state, and the flags are guarded by
 * synchronizing on this binding.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.ProfileFragmentSecond;

/**
 * Also acts as the OnClickListener.Listener for its own numbered listeners, so every click funnels
 * into one dispatch method.
 */
public class FragmentProfileSecondBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout resource ids to slots 6 through 19 of the bindings array; mapBindings locates
     * these views by id, while slots 0 to 5 hold the root, its container and the views that
     * receive listeners.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.style, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.textView4, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.imageView4, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.spinner_batting, 16);
        sViewsWithIds.put(R.id.textView7, 17);
        sViewsWithIds.put(R.id.spinner_bowling, 18);
        sViewsWithIds.put(R.id.view3, 19);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.Button buttonNext;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView4;
    /**
     * Slot 1, a private RelativeLayout; its clicks call backPerform just as clicks on the back
     * image do.
     */
    private final android.widget.RelativeLayout mboundView1;
    public final android.widget.ScrollView scrollview;
    public final android.widget.Spinner spinnerBatting;
    public final android.widget.Spinner spinnerBowling;
    public final android.widget.TextView style;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView txtBatting;
    public final android.widget.TextView txtBowling;
    public final android.view.View view;
    public final android.view.View view3;
    // variables
    private ProfileFragmentSecond mProfilefragmentsecond;
    /**
     * Every callback case reads this field at click time, so a replacement handler takes effect on
     * the next click without rewiring; while it is null, clicks do nothing.
     */
    private ProfileFragmentSecond.ButtonClickEvent mButtonclickevent;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentProfileSecondBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 20 slots from the view tree: 0 is the ScrollView root, 1 to 5 are the container,
        // back, txtBatting, txtBowling and buttonNext, and 6 to 19 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        // Only the views in slots 0 to 5 have their tags reset to null; the id-located views keep
        // whatever tag they had.
        this.back.setTag(null);
        this.buttonNext = (android.widget.Button) bindings[5];
        this.buttonNext.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[10];
        this.imageView2 = (android.widget.ImageView) bindings[13];
        this.imageView4 = (android.widget.ImageView) bindings[11];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.scrollview = (android.widget.ScrollView) bindings[0];
        this.scrollview.setTag(null);
        this.spinnerBatting = (android.widget.Spinner) bindings[16];
        this.spinnerBowling = (android.widget.Spinner) bindings[18];
        this.style = (android.widget.TextView) bindings[7];
        this.textView = (android.widget.TextView) bindings[6];
        this.textView3 = (android.widget.TextView) bindings[8];
        this.textView4 = (android.widget.TextView) bindings[9];
        this.textView5 = (android.widget.TextView) bindings[14];
        this.textView6 = (android.widget.TextView) bindings[15];
        this.textView7 = (android.widget.TextView) bindings[17];
        this.txtBatting = (android.widget.TextView) bindings[3];
        this.txtBatting.setTag(null);
        this.txtBowling = (android.widget.TextView) bindings[4];
        this.txtBowling.setTag(null);
        this.view = (android.view.View) bindings[12];
        this.view3 = (android.view.View) bindings[19];
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 3);
        mCallback47 = new OnClickListener(this, 1);
        mCallback50 = new OnClickListener(this, 4);
        mCallback48 = new OnClickListener(this, 2);
        mCallback51 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole word rather than ORing into it, so any pending 0x1 bit
                // is dropped; that changes nothing, because executeBindings acts only on 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any dirty bit set by invalidateAll or setButtonclickevent is still
            // waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller the variable is not part of this
        // layout; a value of the wrong type for a known id throws ClassCastException at the cast.
        switch(variableId) {
            case BR.profilefragmentsecond :
                setProfilefragmentsecond((ProfileFragmentSecond) variable);
                break;
            case BR.buttonclickevent :
                setButtonclickevent((ProfileFragmentSecond.ButtonClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setButtonclickevent(ProfileFragmentSecond.ButtonClickEvent Buttonclickevent) {
        this.mButtonclickevent = Buttonclickevent;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings wires listeners only on
            // bit 0x4, so the pass requested here updates no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonclickevent);
        super.requestRebind();
    }

    public ProfileFragmentSecond.ButtonClickEvent getButtonclickevent() {
        return mButtonclickevent;
    }
    /**
     * Stores the fragment without setting a dirty bit or requesting a rebind, and no binding pass
     * reads it.
     */
    public void setProfilefragmentsecond(ProfileFragmentSecond Profilefragmentsecond) {
        this.mProfilefragmentsecond = Profilefragmentsecond;
    }
    public ProfileFragmentSecond getProfilefragmentsecond() {
        return mProfilefragmentsecond;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a bit that a setter sets after the
        // copy survives for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.ProfileFragmentSecond.ButtonClickEvent buttonclickevent = mButtonclickevent;

        // Only the full-invalidation bit attaches listeners. Trace: the constructor sets 0x4, so
        // the first pass wires all five; a later setButtonclickevent sets only 0x1, and this block
        // is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback48);
            this.buttonNext.setOnClickListener(mCallback51);
            this.mboundView1.setOnClickListener(mCallback47);
            this.txtBatting.setOnClickListener(mCallback49);
            this.txtBowling.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentSecond.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.backPerform();
                }
                break;
            }
            case 2: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentSecond.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.backPerform();
                }
                break;
            }
            case 3: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentSecond.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.batting();
                }
                break;
            }
            case 4: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentSecond.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.bowling();
                }
                break;
            }
            case 5: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentSecond.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.nextButtonPerform();
                }
                break;
            }
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any pass can run.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default DataBindingComponent; root and attachToRoot have the same meaning as in
     * LayoutInflater.
     */
    public static FragmentProfileSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProfileSecondBinding>inflate(inflater, R.layout.fragment_profile_second, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, then sends the new root through bind's tag
     * check.
     */
    public static FragmentProfileSecondBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileSecondBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_profile_second, null, false), bindingComponent);
    }
    public static FragmentProfileSecondBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileSecondBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag names this layout is accepted; a null tag or a tag from another
        // layout throws a RuntimeException that includes the tag in its message.
        if ("layout/fragment_profile_second_0".equals(view.getTag())) {
            return new FragmentProfileSecondBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
