/*
 * Binds the fragment_profile_three layout. It holds typed references to the layout's views and
 * sends clicks on six of them to a ProfileFragmentThree.ButtonClickEvent handler. The constructor
 * maps the view tree into a 17-slot array, creates six numbered OnClickListener instances and
 * invalidates the binding, so the first executeBindings pass attaches them.
 * _internalCallbackOnClick turns each listener's number into a handler call, reading the handler
 * only at click time. The handler field and the synchronized dirty-flag word are the state shared
 * by the setters, the binding pass and the click path.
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
import com.zalnevan.ProfileFragmentThree;

/**
 * Serves as the callback target for its own numbered listeners, so all six click sources arrive at
 * one dispatch method.
 */
public class FragmentProfileThreeBinding extends ViewDataBinding implements OnClickListener.Listener{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 7 through 16 to views that mapBindings finds by resource id; slots 0 to 6 hold
     * the root, the container and the five views that receive listeners.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.style, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.imgview_profilepic_updated, 12);
        sViewsWithIds.put(R.id.imageView2, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.main_img_container, 15);
        sViewsWithIds.put(R.id.text_sub_heading, 16);
    }
    // views
    public final android.widget.ImageView back;
    public final android.widget.Button buttonFinish;
    public final android.widget.ImageView imageDummyPic;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imgviewProfilepicUpdated;
    public final android.widget.RelativeLayout mainImgContainer;
    /**
     * Slot 0, the layout root; unlike the second-step layout, the ScrollView is private here and
     * has no public field.
     */
    private final android.widget.ScrollView mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    /**
     * A private TextView in slot 6 whose clicks call skipDone.
     */
    private final android.widget.TextView mboundView6;
    public final de.hdodenhof.circleimageview.CircleImageView profilePic;
    public final android.widget.TextView style;
    public final android.widget.TextView textSubHeading;
    public final android.widget.TextView textView;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    // variables
    private ProfileFragmentThree mProfilefragmentthree;
    /**
     * Read on every click rather than captured when listeners are attached, so swapping the
     * handler needs no rebind; clicks are ignored while it is null.
     */
    private ProfileFragmentThree.ButtonClickEvent mButtonclickevent;
    // listeners
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback74;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    public FragmentProfileThreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 17 slots: 0 the ScrollView, 1 the container, 2 back, 3 profilePic, 4
        // imageDummyPic, 5 buttonFinish, 6 the skip text, and 7 to 16 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[2];
        // Only the views in slots 0 to 6 have their tags reset to null after capture; the views
        // found by id keep their tags.
        this.back.setTag(null);
        this.buttonFinish = (android.widget.Button) bindings[5];
        this.buttonFinish.setTag(null);
        this.imageDummyPic = (android.widget.ImageView) bindings[4];
        this.imageDummyPic.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[11];
        this.imageView2 = (android.widget.ImageView) bindings[13];
        this.imgviewProfilepicUpdated = (android.widget.ImageView) bindings[12];
        this.mainImgContainer = (android.widget.RelativeLayout) bindings[15];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.profilePic = (de.hdodenhof.circleimageview.CircleImageView) bindings[3];
        this.profilePic.setTag(null);
        this.style = (android.widget.TextView) bindings[8];
        this.textSubHeading = (android.widget.TextView) bindings[16];
        this.textView = (android.widget.TextView) bindings[7];
        this.textView3 = (android.widget.TextView) bindings[9];
        this.textView4 = (android.widget.TextView) bindings[10];
        this.textView5 = (android.widget.TextView) bindings[14];
        // Links this binding to the root so the binding can be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 2);
        mCallback71 = new OnClickListener(this, 3);
        mCallback74 = new OnClickListener(this, 6);
        mCallback69 = new OnClickListener(this, 1);
        mCallback72 = new OnClickListener(this, 4);
        mCallback73 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the whole flag word, which also replaces the initial all-ones value
                // and any pending 0x2 bit, leaving only the bit that makes executeBindings attach
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared every bit set by
            // invalidateAll or setButtonclickevent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare; a known id with a value of the wrong
        // type fails with ClassCastException at the cast.
        switch(variableId) {
            case BR.profilefragmentthree :
                setProfilefragmentthree((ProfileFragmentThree) variable);
                break;
            case BR.buttonclickevent :
                setButtonclickevent((ProfileFragmentThree.ButtonClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Keeps the fragment reference only: it sets no dirty bit and requests no rebind, and
     * executeBindings never reads it.
     */
    public void setProfilefragmentthree(ProfileFragmentThree Profilefragmentthree) {
        this.mProfilefragmentthree = Profilefragmentthree;
    }
    public ProfileFragmentThree getProfilefragmentthree() {
        return mProfilefragmentthree;
    }
    public void setButtonclickevent(ProfileFragmentThree.ButtonClickEvent Buttonclickevent) {
        this.mButtonclickevent = Buttonclickevent;
        synchronized(this) {
            // Uses bit 0x2 for the handler, not the 0x1 the second-step layout uses; either way
            // executeBindings checks only 0x4, so this rebind changes no views.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers registered for BR.buttonclickevent before the rebind is requested.
        notifyPropertyChanged(BR.buttonclickevent);
        super.requestRebind();
    }

    public ProfileFragmentThree.ButtonClickEvent getButtonclickevent() {
        return mButtonclickevent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is ignored and reported as not
        // handled.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step, so a bit that a setter sets
        // concurrently after the read remains for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;

        // Trace: the constructor leaves 0x4, so the first pass attaches all six listeners;
        // setButtonclickevent alone leaves 0x2, which fails this test, and the listeners stay as
        // they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.back.setOnClickListener(mCallback70);
            this.buttonFinish.setOnClickListener(mCallback73);
            this.imageDummyPic.setOnClickListener(mCallback72);
            this.mboundView1.setOnClickListener(mCallback69);
            this.mboundView6.setOnClickListener(mCallback74);
            this.profilePic.setOnClickListener(mCallback71);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        switch(sourceId) {
            case 1: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;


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
                com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;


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
                com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.profilePic();
                }
                break;
            }
            case 4: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.profilePic();
                }
                break;
            }
            case 5: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.nextButtonPerform();
                }
                break;
            }
            case 6: {
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;
                // buttonclickevent
                com.zalnevan.ProfileFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;


                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {


                    buttonclickevent.skipDone();
                }
                break;
            }
        }
    }

    /**
     * Initialized to all ones, but invalidateAll in the constructor sets it to 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Delegates with the default DataBindingComponent; root and attachToRoot follow
     * LayoutInflater's meaning.
     */
    public static FragmentProfileThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and returns its binding, which should be an instance of
     * this class.
     */
    public static FragmentProfileThreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentProfileThreeBinding>inflate(inflater, R.layout.fragment_profile_three, root, attachToRoot, bindingComponent);
    }
    public static FragmentProfileThreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached with no parent, then relies on bind to check the root's layout tag.
     */
    public static FragmentProfileThreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_profile_three, null, false), bindingComponent);
    }
    public static FragmentProfileThreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProfileThreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's name; any other tag, including null,
        // raises a RuntimeException that shows the tag it found.
        if ("layout/fragment_profile_three_0".equals(view.getTag())) {
            return new FragmentProfileThreeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
