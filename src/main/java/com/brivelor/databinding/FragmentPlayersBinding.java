/*
 * Wraps the inflated fragment_players layout. It looks up fifteen views, keeps public references
 * to thirteen of them, and routes clicks on four views to a PlayersFragment.ButtonClickEvent
 * handler. The constructor maps the views, creates four click listeners numbered 1 to 4 and marks
 * the binding dirty, so the next executeBindings pass attaches those listeners. Clicks come back
 * through _internalCallbackOnClick, which reads the current handler at click time, so the handler
 * can be set or swapped after binding without re-attaching anything. A pending-work bit mask,
 * changed only while synchronized on the binding, links the setters, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.brivelor.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.PlayersFragment;

/**
 * An Android Binding class extending ViewDataBinding to bind Views/layouts to model class
 * This Binding class is to for the Layout R.layout.fragment_players layout,
 * which will contain reference to objects of views in it, which
 * will be retrieved after the data binding of layout is complete.
 */
public class FragmentPlayersBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 5 to 14 are views found by id, while
     * slots 0 to 4 are views found through their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each slot number must match the index the constructor reads back, e.g.
        // edit_text_search_box goes to slot 5, which becomes editTextSearchBox through
        // bindings[5].
        sViewsWithIds.put(R.id.edit_text_search_box, 5);
        sViewsWithIds.put(R.id.text_day_date, 6);
        sViewsWithIds.put(R.id.text_match_time, 7);
        sViewsWithIds.put(R.id.text_invited_by, 8);
        sViewsWithIds.put(R.id.text_captains, 9);
        sViewsWithIds.put(R.id.text_match_location, 10);
        sViewsWithIds.put(R.id.text_no_friends, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.text_no_data, 13);
        sViewsWithIds.put(R.id.text_alert, 14);
    }

    public final android.widget.Button buttonAddMore;
    public final android.widget.EditText editTextSearchBox;
    public final android.widget.ImageView imageBack;
    public final android.widget.ImageView imageSearch;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView textAlert;
    public final android.widget.TextView textCaptains;
    public final android.widget.TextView textDayDate;
    public final android.widget.TextView textInvitedBy;
    public final android.widget.TextView textMatchLocation;
    public final android.widget.TextView textMatchTime;
    public final android.widget.TextView textNoData;
    public final android.widget.TextView textNoFriends;
    /**
     * Kept privately so a click listener can be attached to it in executeBindings.
     */
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Each callback wraps this binding with a fixed id that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback64;
    private final android.widget.FrameLayout mboundView0;

    private final android.view.View.OnClickListener mCallback62;

    private final android.view.View.OnClickListener mCallback63;
    /**
     * Handler read on every click; while it is null, clicks on the four wired views do nothing.
     */
    private PlayersFragment.ButtonClickEvent mButtonClickEvent;

    private final android.view.View.OnClickListener mCallback61;
    /**
     * Stored only for getPlayersfragment; nothing else in this class reads it.
     */
    private PlayersFragment mPlayersfragment;
    /**
     * Starts with every bit set; bit 0x1 marks a new click handler and bit 0x4 a full rebind, and
     * executeBindings consumes and clears the whole mask.
     */
    private long mDirtyFlags = -1L;

    public FragmentPlayersBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills 15 slots, one per tagged view or
        // listed id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.buttonAddMore = (android.widget.Button) bindings[4];
        // Clearing the tag on each tag-found view removes its binding marker once the view is
        // captured; views found by id keep their tags.
        this.buttonAddMore.setTag(null);
        this.editTextSearchBox = (android.widget.EditText) bindings[5];
        this.imageBack = (android.widget.ImageView) bindings[2];
        this.imageBack.setTag(null);
        this.imageSearch = (android.widget.ImageView) bindings[3];
        this.imageSearch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.textAlert = (android.widget.TextView) bindings[14];
        this.textCaptains = (android.widget.TextView) bindings[9];
        this.textDayDate = (android.widget.TextView) bindings[6];
        this.textInvitedBy = (android.widget.TextView) bindings[8];
        this.textMatchLocation = (android.widget.TextView) bindings[10];
        this.textMatchTime = (android.widget.TextView) bindings[7];
        this.textNoData = (android.widget.TextView) bindings[13];
        this.textNoFriends = (android.widget.TextView) bindings[11];
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        // Listener Setter for _all variables
        mCallback64 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Listener Setter for _all variables
        this.mCallback62 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Listener Setter for _all variables
        mCallback63 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Listener ids match the wiring in executeBindings: 1 is mboundView1, 2 imageBack, 3
        // imageSearch and 4 buttonAddMore.
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings pass attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so a pending 0x1 bit is replaced; 0x4 still causes the
            // listener wiring, and the handler is read at click time anyway.
            mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; right after construction the mask is 0x4, so this
            // returns true until the first executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches on BR ids; an unknown id changes nothing and returns false, and a value of
        // the wrong type fails its cast with ClassCastException.
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((PlayersFragment.ButtonClickEvent) variable);
                break;
            case BR.playersfragment:
                setPlayersfragment((PlayersFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * This method sets the object of ButtonClickEvent to the corresponding variable.
     */
    public void setButtonClickEvent(PlayersFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized (this) {
            // Bit 0x1 is set, but executeBindings only tests 0x4, so a new handler does not
            // re-attach listeners; none is needed because each click reads mButtonClickEvent
            // afresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that this variable changed.
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    public PlayersFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    /**
     * This method sets the object of PlayersFragment to the corresponding variable.
     */
    public void setPlayersfragment(PlayersFragment Playersfragment) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mPlayersfragment = Playersfragment;
    }

    public PlayersFragment getPlayersfragment() {
        return mPlayersfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared 0 observed fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter running at the same time sets bits for
            // the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayersFragment.ButtonClickEvent buttonClickEventJavaLangObjectNull = mButtonClickEvent;
        // Listeners are attached only when 0x4 is set, after construction or invalidateAll; a mask
        // of just 0x1 from setButtonClickEvent skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonAddMore.setOnClickListener(mCallback64);
            this.imageBack.setOnClickListener(mCallback62);
            this.imageSearch.setOnClickListener(mCallback63);
            this.mboundView1.setOnClickListener(mCallback61);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each listener got in the constructor; e.g. tapping imageBack
        // fires listener 2, which reaches backAction.
        switch (sourceId) {
            case 1: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                PlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                // The handler is read once into a local so the null check and the call use the
                // same reference; with no handler the click is dropped.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.backAction()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.backAction();
                }
                break;
            }
            // Listener 2 (imageBack) behaves exactly like listener 1 (mboundView1): both call
            // backAction.
            case 2: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                PlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.backAction()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.backAction();
                }
                break;
            }
            // Listener 4 is buttonAddMore.
            case 4: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                PlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.addMorePlayers()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.addMorePlayers();
                }
                break;
            }
            // Listener 3 is imageSearch.
            case 3: {
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                PlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                // buttonClickEvent.searchAction()
                if (buttonClickEventJavaLangObjectNull) {
                    buttonClickEvent.searchAction();
                }
                break;
            }
        }
    }

    public static FragmentPlayersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlayersBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; attachToRoot decides
        // whether the new view is added to root.
        return android.databinding.DataBindingUtil.<FragmentPlayersBinding>inflate(inflater, R.layout.fragment_players, root, attachToRoot, bindingComponent);
    }

    public static FragmentPlayersBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlayersBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind and
        // its tag check.
        return bind(inflater.inflate(R.layout.fragment_players, null, false), bindingComponent);
    }

    public static FragmentPlayersBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPlayersBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view with no tag gives null, which fails equals
        // and throws with "null" in the message.
        if (!"layout/fragment_players_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlayersBinding(bindingComponent, view);
    }
}
