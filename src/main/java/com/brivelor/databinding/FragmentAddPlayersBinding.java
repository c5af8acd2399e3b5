package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.AddPlayersFragment;

/**
 * Binding for fragment_add_players. It implements the callback listener so all five click
 * listeners funnel into _internalCallbackOnClick, keyed by source ids 1 to 5.
 */
public class FragmentAddPlayersBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-only views with no expressions take slots 6 to 10, after the tagged views in 0 to 5;
        // 11 slots in all.
        sViewsWithIds.put(R.id.edit_text_search_box, 6);
        sViewsWithIds.put(R.id.txt_no_friends, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.txt_alert, 9);
        sViewsWithIds.put(R.id.controls_cotainer, 10);
    }

    // views
    @NonNull
    public final Button buttonInvite;
    @NonNull
    public final LinearLayout controlsCotainer;
    @NonNull
    public final EditText editTextSearchBox;
    @NonNull
    public final FloatingActionButton floatButtonSync;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtAlert;
    @NonNull
    public final TextView txtNoFriends;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    // variables
    @Nullable
    private AddPlayersFragment.ButtonClickEvent mButtonClickEvent;
    @Nullable
    private AddPlayersFragment mAddplayersfragment;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback27;
    @NonNull
    private final View.OnClickListener mCallback25;
    @NonNull
    private final View.OnClickListener mCallback26;
    @NonNull
    private final View.OnClickListener mCallback23;
    @NonNull
    private final View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddPlayersBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0);
        // 11 is the slot count: 0 to 5 from the tags plus 6 to 10 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttonInvite = (Button) bindings[4];
        // Only tagged views have their tag cleared; views found by id keep theirs.
        this.buttonInvite.setTag(null);
        this.controlsCotainer = (LinearLayout) bindings[10];
        this.editTextSearchBox = (EditText) bindings[6];
        this.floatButtonSync = (FloatingActionButton) bindings[5];
        this.floatButtonSync.setTag(null);
        this.imageBack = (ImageView) bindings[2];
        this.imageBack.setTag(null);
        this.imageSearch = (ImageView) bindings[3];
        this.imageSearch.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.txtAlert = (TextView) bindings[9];
        this.txtNoFriends = (TextView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback27 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback25 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback26 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback23 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback24 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit executeBindings tests before attaching listeners; setButtonClickEvent
            // uses 0x1, so the two never collide.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, since invalidateAll
            // sets 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for the buttonClickEvent and addplayersfragment ids; any other id, including
        // lower-case buttonclickevent, gives false.
        boolean variableSet = true;
        switch (variableId) {
            case BR.buttonClickEvent:
                setButtonClickEvent((AddPlayersFragment.ButtonClickEvent) variable);
                return true;
            case BR.addplayersfragment:
                setAddplayersfragment((AddPlayersFragment) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Marks 0x1 and requests a rebind, though executeBindings acts only on 0x4; the new handler
     * takes effect because each click reads mButtonClickEvent afresh.
     */
    public void setButtonClickEvent(@Nullable AddPlayersFragment.ButtonClickEvent ButtonClickEvent) {
        this.mButtonClickEvent = ButtonClickEvent;
        // Same lock as executeBindings, so this bit is not lost during a concurrent pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonClickEvent);
        super.requestRebind();
    }

    @Nullable
    public AddPlayersFragment.ButtonClickEvent getButtonClickEvent() {
        return mButtonClickEvent;
    }

    /**
     * Stores only, with no dirty bit or rebind, as no expression reads it.
     */
    public void setAddplayersfragment(@Nullable AddPlayersFragment Addplayersfragment) {
        this.mAddplayersfragment = Addplayersfragment;
    }

    @Nullable
    public AddPlayersFragment getAddplayersfragment() {
        return mAddplayersfragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under lock so flags set after this point survive to the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.zalnevan.AddPlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
        // Listeners are attached only after invalidateAll, which the constructor calls, so
        // normally once per binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonInvite.setOnClickListener(mCallback26);
            this.floatButtonSync.setOnClickListener(mCallback27);
            this.imageBack.setOnClickListener(mCallback24);
            this.imageSearch.setOnClickListener(mCallback25);
            this.mboundView1.setOnClickListener(mCallback23);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // mboundView1 click, which runs the same action as imageBack.
            case 1: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.AddPlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                // With no handler set, the click does nothing.
                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
            // imageBack click.
            case 2: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.AddPlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.backAction();
                }
                break;
            }
            // imageSearch click.
            case 3: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.AddPlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.searchAction();
                }
                break;
            }
            // buttonInvite click.
            case 4: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.AddPlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.addMorePlayers();
                }
                break;
            }
            // floatButtonSync click.
            case 5: {
                // localize variables for thread safety
                // buttonClickEvent != null
                boolean buttonClickEventJavaLangObjectNull = false;
                // buttonClickEvent
                com.zalnevan.AddPlayersFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;

                buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
                if (buttonClickEventJavaLangObjectNull) {


                    buttonClickEvent.synContact();
                }
                break;
            }
        }
    }

    /**
     * Inflates the view included in this binding and sets it as the
     * root.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root     The view group that this binding's view will be added
     *                 as a child to.
     * @return The new FragmentAddPlayersBinding for the inflated view.
     */
    @NonNull
    public static FragmentAddPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view included in this binding and sets it as the
     * root. The view group will be used to supply LayoutParams to the
     * binding's view during inflation
     *
     * @param inflater          The LayoutInflater used to inflate the view.
     * @param root              The view group that this binding's view will be
     *                          added as a child to, and that will supply LayoutParams
     *                          during inflation.
     * @param bindingComponent  The DataBindingComponent to use while binding. May
     *                          be null to use the default component.
     * @param attachToRoot      True if the newly inflated view is to be added
     *                          as a child of root; false otherwise.
     * @return The new FragmentAddPlayersBinding for the inflated view.
     */
    @NonNull
    public static FragmentAddPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAddPlayersBinding>inflate(inflater, R.layout.fragment_add_players, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the view included in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The new FragmentAddPlayersBinding for the inflated view.
     */
    @NonNull
    public static FragmentAddPlayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view included in this binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent  The DataBindingComponent to use while binding. May
     *                          be null to use the default component.
     * @return The new FragmentAddPlayersBinding for the inflated view.
     */
    @NonNull
    public static FragmentAddPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent, so LayoutParams from a container are not applied.
        return bind(inflater.inflate(R.layout.fragment_add_players, null, false), bindingComponent);
    }

    /**
     * Binds the given {@link View} and returns the class instance.
     * <p>
     * You probably don't need to call this. You can use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * to both inflate and bind a new View.
     *
     * @param view  View to bind.
     * @return The new FragmentAddPlayersBinding for the View.
     * @throws RuntimeException when the View does not have the correct tag.
     */
    @NonNull
    public static FragmentAddPlayersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given {@link View} and returns the class instance.
     * <p>
     * You probably don't need to call this. You can use
     * {@link #inflate(LayoutInflater, ViewGroup, boolean, DataBindingComponent)}
     * to both inflate and bind a new View.
     *
     * @param view  View to bind.
     * @return The new FragmentAddPlayersBinding for the View.
     * @throws RuntimeException when the View does not have the correct tag.
     */
    @NonNull
    public static FragmentAddPlayersBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views from other layouts and views already bound, whose root tag the constructor
        // cleared.
        if (!"layout/fragment_add_players_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddPlayersBinding(bindingComponent, view);
    }
}
