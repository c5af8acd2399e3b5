/*
 * Binds the fragment_create_match_three layout to a Java object. The constructor pulls seventeen
 * views out of the inflated hierarchy into fields, and three click listeners send the cancel
 * image, the search image and the create-match button to the current ButtonClickEvent handler.
 * Callers get an instance from inflate or bind, then pass in the handler through
 * setButtonclickevent or setVariable. One long of dirty bits, guarded by synchronized(this),
 * records what must be rebound: invalidateAll sets the listener bit, and executeBindings, run
 * later by the base class, copies and clears the bits before attaching the listeners. Each click
 * reads the handler field at click time, so replacing the handler needs no rebinding.
 */
package com.brivelor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;

public class FragmentCreateMatchThreeBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {
    
    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to their slots in the array that mapBindings fills. Slots 4 to 16
     * come from this table, while slots 0 to 3 are the root and the three clickable views, found
     * through the tags that the constructor later clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_search_box, 4);
        sViewsWithIds.put(R.id.img_circle1, 5);
        sViewsWithIds.put(R.id.txt_match_info, 6);
        sViewsWithIds.put(R.id.txt_players, 7);
        sViewsWithIds.put(R.id.txt_captains, 8);
        sViewsWithIds.put(R.id.img_circle2, 9);
        sViewsWithIds.put(R.id.img_circle3, 10);
        sViewsWithIds.put(R.id.text_day_date, 11);
        sViewsWithIds.put(R.id.text_match_time, 12);
        sViewsWithIds.put(R.id.text_match_loc_additional_info, 13);
        sViewsWithIds.put(R.id.text_match_location, 14);
        sViewsWithIds.put(R.id.text_no_friends, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    public final android.widget.Button buttonCreateMatch;
    public final android.widget.EditText editTextSearchBox;
    public final android.widget.ImageView imageCancel;
    public final android.widget.ImageView imageSearch;
    public final android.widget.ImageView imgCircle1;
    public final android.widget.ImageView imgCircle2;
    public final android.widget.ImageView imgCircle3;
    /**
     * The root LinearLayout in slot 0; it is private and is used only to clear its layout tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView textDayDate;
    public final android.widget.TextView textMatchLocAdditionalInfo;
    public final android.widget.TextView textMatchLocation;
    public final android.widget.TextView textMatchTime;
    public final android.widget.TextView textNoFriends;
    public final android.widget.TextView txtCaptains;
    public final android.widget.TextView txtMatchInfo;
    public final android.widget.TextView txtPlayers;
    // variables
    private com.zalnevan.CreateMatchFragmentThree mCreatematchfragmentthree;
    /**
     * Receives every click. Each callback reads this field again when the click happens, so while
     * it is null, clicks do nothing.
     */
    private com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent mButtonclickevent;
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback99;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The root must carry the layout tag that bind checks; 0 tells the base class that no
     * observable fields are tracked.
     */
    public FragmentCreateMatchThreeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the hierarchy into a 17-slot array: slot 0 is the root, slots 1 to 3 are the
        // clickable views, and slots 4 to 16 are the ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.buttonCreateMatch = (android.widget.Button) bindings[3];
        // Clears the tag that mapBindings used to locate this view.
        this.buttonCreateMatch.setTag(null);
        this.editTextSearchBox = (android.widget.EditText) bindings[4];
        this.imageCancel = (android.widget.ImageView) bindings[1];
        this.imageCancel.setTag(null);
        this.imageSearch = (android.widget.ImageView) bindings[2];
        this.imageSearch.setTag(null);
        this.imgCircle1 = (android.widget.ImageView) bindings[5];
        this.imgCircle2 = (android.widget.ImageView) bindings[9];
        this.imgCircle3 = (android.widget.ImageView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.textDayDate = (android.widget.TextView) bindings[11];
        this.textMatchLocAdditionalInfo = (android.widget.TextView) bindings[13];
        this.textMatchLocation = (android.widget.TextView) bindings[14];
        this.textMatchTime = (android.widget.TextView) bindings[12];
        this.textNoFriends = (android.widget.TextView) bindings[15];
        this.txtCaptains = (android.widget.TextView) bindings[8];
        this.txtMatchInfo = (android.widget.TextView) bindings[6];
        this.txtPlayers = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view so DataBindingUtil can find it again for the same
        // view.
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 2);
        mCallback101 = new OnClickListener(this, 3);
        mCallback99 = new OnClickListener(this, 1);
        // Sets bit 0x4 and schedules the first executeBindings, which is where the three listeners
        // get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit, the one bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings through the base class instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, 0x2 included, counts as pending until executeBindings clears the
            // whole word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for the two known variable ids and false for any other. An object of the
        // wrong type for a known id fails the cast with ClassCastException.
        switch (variableId) {
            case BR.buttonclickevent :
                setButtonclickevent((com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent) variable);
                return true;
            case BR.creatematchfragmentthree :
                setCreatematchfragmentthree((com.zalnevan.CreateMatchFragmentThree) variable);
                return true;
        }
        return false;
    }

    /**
     * Only stores the reference: there is no dirty bit, no property notification and no rebind.
     */
    public void setCreatematchfragmentthree(com.zalnevan.CreateMatchFragmentThree Creatematchfragmentthree) {
        this.mCreatematchfragmentthree = Creatematchfragmentthree;
    }
    public com.zalnevan.CreateMatchFragmentThree getCreatematchfragmentthree() {
        return mCreatematchfragmentthree;
    }
    public void setButtonclickevent(com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent Buttonclickevent) {
        this.mButtonclickevent = Buttonclickevent;
        synchronized(this) {
            // This is flag 0x2 in the mapping below. executeBindings does not test it, so it only
            // keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Tells callbacks registered on this binding that buttonclickevent changed, then schedules
        // a rebind.
        notifyPropertyChanged(BR.buttonclickevent);
        super.requestRebind();
    }
    public com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent getButtonclickevent() {
        return mButtonclickevent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under the lock, so a bit set by a setter on another thread
        // during this pass stays in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // buttonclickevent
        com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;

        // For example, after invalidateAll dirtyFlags is 0x4, so the listeners are attached. After
        // only setButtonclickevent it is 0x2 and nothing is reattached, because the callbacks read
        // mButtonclickevent when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonCreateMatch.setOnClickListener(mCallback101);
            this.imageCancel.setOnClickListener(mCallback99);
            this.imageSearch.setOnClickListener(mCallback100);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // buttonclickevent
                com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;



                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {



                    buttonclickevent.cancelButtonPerform();
                }
                break;
            }
            case 2: {
                // buttonclickevent
                com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;



                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {



                    // Source 2 comes from imageSearch.
                    buttonclickevent.searchAction();
                }
                break;
            }
            case 3: {
                // buttonclickevent
                com.zalnevan.CreateMatchFragmentThree.ButtonClickEvent buttonclickevent = mButtonclickevent;
                // buttonclickevent != null
                boolean buttonclickeventJavaLangObjectNull = false;



                buttonclickeventJavaLangObjectNull = (buttonclickevent) != (null);
                if (buttonclickeventJavaLangObjectNull) {



                    // Source 3 comes from buttonCreateMatch.
                    buttonclickevent.nextButtonPerform();
                }
                break;
            }
        }
    }
    /**
     * Delegates with the default DataBindingComponent.
     */
    public static FragmentCreateMatchThreeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreateMatchThreeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<FragmentCreateMatchThreeBinding>inflate(inflater, com.brivelor.R.layout.fragment_create_match_three, root, attachToRoot, bindingComponent);
    }
    public static FragmentCreateMatchThreeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreateMatchThreeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the result through bind for the
        // tag check.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_create_match_three, null, false), bindingComponent);
    }
    public static FragmentCreateMatchThreeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCreateMatchThreeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this exact layout tag. Any other tag, or none, throws
        // RuntimeException before any view is cast.
        if (!"layout/fragment_create_match_three_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCreateMatchThreeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): buttonclickevent
        flag 2 (0x4L): null
    flag mapping end*/
}
