/*
 * Binds the fragment_vote_player_of_day layout to a VotePODFragment.ButtonClickEvent handler,
 * routing taps on the search image, the vote button and the skip button to searchAction, rate and
 * skip. The constructor gathers fourteen view slots into fields, builds three numbered click
 * listeners and calls invalidateAll. The resulting binding pass attaches the listeners, and each
 * click re-enters through _internalCallbackOnClick, which calls whichever handler is set at that
 * moment. Static inflate and bind methods create instances, and bind checks the root tag before
 * constructing.
 */
package com.brivelor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brivelor.BR;
import com.brivelor.R;

public class FragmentVotePlayerOfDayBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 13 hold views found by id alone, for example R.id.recycler_view lands in slot 11;
     * slots 0 to 3 are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_text_search_box, 4);
        sViewsWithIds.put(R.id.text_no_friends, 5);
        sViewsWithIds.put(R.id.text_day_date, 6);
        sViewsWithIds.put(R.id.text_match_time, 7);
        sViewsWithIds.put(R.id.text_invited_by, 8);
        sViewsWithIds.put(R.id.text_captains, 9);
        sViewsWithIds.put(R.id.text_match_location, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.controls_cotainer, 12);
        sViewsWithIds.put(R.id.txt_alert, 13);
    }
    // views
    public final android.widget.Button btnSkip;
    public final android.widget.Button btnVote;
    public final android.widget.LinearLayout controlsCotainer;
    public final android.widget.EditText editTextSearchBox;
    public final android.widget.ImageView imageSearch;
    /**
     * The root FrameLayout in slot 0 is kept private and gets no listener.
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView textCaptains;
    public final android.widget.TextView textDayDate;
    public final android.widget.TextView textInvitedBy;
    public final android.widget.TextView textMatchLocation;
    public final android.widget.TextView textMatchTime;
    public final android.widget.TextView textNoFriends;
    public final android.widget.TextView txtAlert;
    // variables
    @Nullable
    private com.zalnevan.VotePODFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private com.zalnevan.VotePODFragment mRatepodfragment;
    /**
     * Bit 0x1 marks a replaced handler, and bit 0x4 marks a full invalidation, the only bit
     * executeBindings acts on; the initial -1 is replaced with 0x4 during construction.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback41;

    public FragmentVotePlayerOfDayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Fourteen slots cover indices 0 to 13, the highest being txt_alert at 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnSkip = (android.widget.Button) bindings[3];
        this.btnSkip.setTag(null);
        this.btnVote = (android.widget.Button) bindings[2];
        this.btnVote.setTag(null);
        this.controlsCotainer = (android.widget.LinearLayout) bindings[12];
        this.editTextSearchBox = (android.widget.EditText) bindings[4];
        this.imageSearch = (android.widget.ImageView) bindings[1];
        this.imageSearch.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.textCaptains = (android.widget.TextView) bindings[9];
        this.textDayDate = (android.widget.TextView) bindings[6];
        this.textInvitedBy = (android.widget.TextView) bindings[8];
        this.textMatchLocation = (android.widget.TextView) bindings[10];
        this.textMatchTime = (android.widget.TextView) bindings[7];
        this.textNoFriends = (android.widget.TextView) bindings[5];
        this.txtAlert = (android.widget.TextView) bindings[13];
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // listeners
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners are built, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit, which is harmless because only 0x4 is acted on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x1 alone, is reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; a value of the wrong class for BR.buttonClickEvent or
        // BR.ratepodfragment throws ClassCastException at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case BR.buttonClickEvent :
                setButtonClickEvent((com.zalnevan.VotePODFragment.ButtonClickEvent) variable);
                break;
            case BR.ratepodfragment :
                setRatepodfragment((com.zalnevan.VotePODFragment) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setButtonClickEvent(@Nullable com.zalnevan.VotePODFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        synchronized(this) {
            // No re-attachment is needed, because each click reads the field directly, so the new
            // handler is used from the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }
    @Nullable
    public com.zalnevan.VotePODFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }
    public void setRatepodfragment(@Nullable com.zalnevan.VotePODFragment Ratepodfragment) {
        this.mRatepodfragment = Ratepodfragment;
    }
    @Nullable
    public com.zalnevan.VotePODFragment getRatepodfragment() {
        return mRatepodfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a change arriving mid-pass triggers another
        // pass rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalnevan.VotePODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        // Listeners are set only on a full invalidation, not when just the handler changed.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnSkip.setOnClickListener(mCallback43);
            this.btnVote.setOnClickListener(mCallback42);
            this.imageSearch.setOnClickListener(mCallback41);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is imageSearch giving searchAction, 2 is btnVote giving rate, and 3 is
        // btnSkip giving skip; any other id falls through doing nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.VotePODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                // Reading the field once into a local keeps the null check and the call on the
                // same handler if another thread replaces it.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.searchAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.VotePODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.rate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.VotePODFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;


                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {




                    buttonClickEvent.skip();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentVotePlayerOfDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVotePlayerOfDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching to root only when attachToRoot is true,
        // and returns the binding for it.
        return android.databinding.DataBindingUtil.<FragmentVotePlayerOfDayBinding>inflate(inflater, com.brivelor.R.layout.fragment_vote_player_of_day, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentVotePlayerOfDayBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVotePlayerOfDayBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, so adding it to the screen is left to
        // the caller.
        return bind(inflater.inflate(com.brivelor.R.layout.fragment_vote_player_of_day, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentVotePlayerOfDayBinding bind(@NonNull android.view.View view) {
        // Uses the default component for the tag check and construction.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentVotePlayerOfDayBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with its actual tag in the message,
        // before any slot is cast.
        if (!"layout/fragment_vote_player_of_day_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentVotePlayerOfDayBinding(bindingComponent, view);
    }
}
