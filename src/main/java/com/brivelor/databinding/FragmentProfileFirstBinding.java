/*
 * Wraps the inflated fragment_profile_first layout. It looks up ten views, exposes nine of them
 * publicly and sends clicks on buttonNext to the nextButtonPerform method of a
 * ProfileFragmentOne.ButtonClickEvent handler. The constructor maps views, creates one click
 * listener and marks the binding dirty so executeBindings attaches it; the handler itself is read
 * only when a click arrives. A dirty-flag mask, changed while synchronized on the binding, ties
 * the setters to hasPendingBindings and executeBindings.
 */
package com.brivelor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.ProfileFragmentOne;

/**
 * An Android Binding class extending ViewDataBinding to bind Views/layouts to model class
 * This Binding class is to for the Layout R.layout.fragment_profile_first layout,
 * which will contain reference to objects of views in it, which
 * will be retrieved after the data binding of layout is complete.
 */
public class FragmentProfileFirstBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-found views fill slots 2 to 9; slot 0, the ScrollView root, and slot 1, buttonNext, are
     * found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_profile, 2);
        sViewsWithIds.put(R.id.text_style, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView4, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.imageView2, 8);
        sViewsWithIds.put(R.id.text_player_name, 9);
    }

    public final android.widget.Button buttonNext;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    /**
     * The only listener, with id 1; it is attached to buttonNext.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.EditText textPlayerName;
    public final android.widget.TextView textProfile;
    public final android.widget.TextView textStyle;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    /**
     * Read at click time; while it is null, tapping buttonNext does nothing.
     */
    private ProfileFragmentOne.ButtonClickEvent mButtonclickevent;
    /**
     * Stored only for getProfilefragmentone; nothing else in this class reads it.
     */
    private ProfileFragmentOne mProfilefragmentone;
    /**
     * All bits start set; 0x2 marks a new click handler and 0x4 a full rebind, and executeBindings
     * clears the whole mask.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileFirstBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 10 slots, one per tagged view or listed id.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.buttonNext = (android.widget.Button) bindings[1];
        // Tag-found views have their binding tags cleared once captured; id-found views keep
        // theirs.
        this.buttonNext.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.imageView2 = (android.widget.ImageView) bindings[8];
        this.imageView3 = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textPlayerName = (android.widget.EditText) bindings[9];
        this.textProfile = (android.widget.TextView) bindings[2];
        this.textStyle = (android.widget.TextView) bindings[3];
        this.textView3 = (android.widget.TextView) bindings[4];
        this.textView4 = (android.widget.TextView) bindings[5];
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        // Listener Setter for _all variables
        this.mCallback28 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets 0x4 so the first executeBindings pass attaches the buttonNext listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, replacing any pending 0x2 bit; 0x4 alone drives the listener wiring.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the mask, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id changes nothing and returns false; a value of the wrong type fails its
        // cast.
        switch (variableId) {
            case BR.profilefragmentone:
                setProfilefragmentone((ProfileFragmentOne) variable);
                break;
            case BR.buttonclickevent:
                setButtonclickevent((ProfileFragmentOne.ButtonClickEvent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * This method sets the object of ProfileFragmentOne to the corresponding variable.
     */
    public void setProfilefragmentone(ProfileFragmentOne Profilefragmentone) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mProfilefragmentone = Profilefragmentone;
    }

    public ProfileFragmentOne getProfilefragmentone() {
        return mProfilefragmentone;
    }

    /**
     * This method sets the object of ButtonClickEvent to the corresponding variable.
     */
    public void setButtonclickevent(ProfileFragmentOne.ButtonClickEvent Buttonclickevent) {
        this.mButtonclickevent = Buttonclickevent;
        synchronized (this) {
            // Bit 0x2 is set, but executeBindings tests only 0x4, so the listener is not
            // re-attached; the new handler still takes effect because each click reads
            // mButtonclickevent.
            mDirtyFlags |= 0x2L;
        }
        // Tells registered property observers that this variable changed.
        notifyPropertyChanged(BR.buttonclickevent);
        super.requestRebind();
    }

    public ProfileFragmentOne.ButtonClickEvent getButtonclickevent() {
        return mButtonclickevent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were declared in the constructor, so nothing ever triggers a rebind
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set concurrently by a setter survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileFragmentOne.ButtonClickEvent buttonclickeventJavaLangObjectNull = mButtonclickevent;
        // Only a full rebind (0x4) attaches the listener; a handler change alone (0x2) skips this.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonNext.setOnClickListener(mCallback28);
        }
    }

    /**
     * sourceId is not checked because only listener 1 exists; every click reaches
     * nextButtonPerform when a handler is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // buttonclickevent != null
        boolean buttonclickeventJavaLangObjectNull = false;
        // buttonclickevent
        ProfileFragmentOne.ButtonClickEvent buttonclickevent = mButtonclickevent;
        // The handler is read once into a local so the null check and the call use the same
        // reference.
        buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
        // buttonclickevent.nextButtonPerform()
        if (buttonclickeventJavaLangObjectNull) {
            buttonclickevent.nextButtonPerform();
        }
    }

    public static FragmentProfileFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileFirstBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; attachToRoot decides
        // whether the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentProfileFirstBinding>inflate(inflater, R.layout.fragment_profile_first, root, attachToRoot, bindingComponent);
    }

    public static FragmentProfileFirstBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileFirstBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_profile_first, null, false), bindingComponent);
    }

    public static FragmentProfileFirstBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentProfileFirstBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a missing tag gives null, fails equals and
        // throws.
        if (!"layout/fragment_profile_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileFirstBinding(bindingComponent, view);
    }
}
