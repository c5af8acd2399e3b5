/*
 * Binds the fragment_rate_performance layout's views to fields and sends their clicks to a
 * RatePerformanceFragment.ButtonClickEvent handler. The constructor maps the inflated tree into a
 * 15-slot array and keeps the view references. It then creates four OnClickListener objects keyed
 * by source ids 1 to 4 and calls invalidateAll. The first executeBindings pass, driven by the 0x4
 * dirty bit, attaches those listeners to the back container, the back image and the rate and skip
 * buttons. Each click lands in _internalCallbackOnClick, which reads the current handler at click
 * time, so the handler can be set or replaced later without rebinding any view.
 */
package com.brivelor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivelor.BR;
import com.brivelor.R;
import com.zalnevan.RatePerformanceFragment;

public class FragmentRatePerformanceBinding extends ViewDataBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout ids of views that have an id but no binding tag to their slot in the bindings
	 * array. Slots 0 to 4 are the tagged views and slots 5 to 14 come from here, so the size 15
	 * passed to mapBindings must cover slot 14.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.edit_text_search_box, 5);
		sViewsWithIds.put(R.id.text_no_friends, 6);
		sViewsWithIds.put(R.id.text_day_date, 7);
		sViewsWithIds.put(R.id.text_match_time, 8);
		sViewsWithIds.put(R.id.text_invited_by, 9);
		sViewsWithIds.put(R.id.text_captains, 10);
		sViewsWithIds.put(R.id.text_match_location, 11);
		sViewsWithIds.put(R.id.recycler_view, 12);
		sViewsWithIds.put(R.id.liner_layout_controls_cotainer, 13);
		sViewsWithIds.put(R.id.text_alert, 14);
	}
	// views
	public final android.widget.Button buttonRate;
	public final android.widget.Button buttonSkip;
	public final android.widget.TextView editTextSearchBox;
	public final android.widget.ImageView imageBack;
	public final android.widget.LinearLayout linerLayoutControlsCotainer;
	private final android.widget.FrameLayout mboundView0;
	/**
	 * Clickable container wired to source id 1, which calls backAction just as imageBack does.
	 */
	private final android.widget.RelativeLayout mboundView1;
	public final android.support.v7.widget.RecyclerView recyclerView;
	public final android.widget.TextView textAlert;
	public final android.widget.TextView textCaptains;
	public final android.widget.TextView textDayDate;
	public final android.widget.TextView textInvitedBy;
	public final android.widget.TextView textMatchLocation;
	public final android.widget.TextView textMatchTime;
	public final android.widget.TextView textNoFriends;
	// variables
	private RatePerformanceFragment.ButtonClickEvent mButtonClickEvent;
	private RatePerformanceFragment mRateplayersfragment;
	/**
	 * Bit set of pending work: 0x4 means listeners must be attached and 0x1 marks a newly set
	 * click handler. Starting at -1 (every bit set) makes hasPendingBindings report true even
	 * before the constructor's invalidateAll replaces the value with 0x4.
	 */
	private long mDirtyFlags = -1L;
	// listeners
	private OnClickListener mCallback4;
	private OnClickListener mCallback2;
	private OnClickListener mCallback5;
	private OnClickListener mCallback3;

	public FragmentRatePerformanceBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
		this.buttonRate = (android.widget.Button) bindings[3];
		// Tagged views carry a binding tag from the layout, and it is cleared once the view is
		// captured. Id-only views such as editTextSearchBox are taken from the array without
		// clearing.
		this.buttonRate.setTag(null);
		this.buttonSkip = (android.widget.Button) bindings[4];
		this.buttonSkip.setTag(null);
		this.editTextSearchBox = (android.widget.TextView) bindings[5];
		this.imageBack = (android.widget.ImageView) bindings[2];
		this.imageBack.setTag(null);
		this.linerLayoutControlsCotainer = (android.widget.LinearLayout) bindings[13];
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
		this.textAlert = (android.widget.TextView) bindings[14];
		this.textCaptains = (android.widget.TextView) bindings[10];
		this.textDayDate = (android.widget.TextView) bindings[7];
		this.textInvitedBy = (android.widget.TextView) bindings[9];
		this.textMatchLocation = (android.widget.TextView) bindings[11];
		this.textMatchTime = (android.widget.TextView) bindings[8];
		this.textNoFriends = (android.widget.TextView) bindings[6];
		// Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
		// view.
		setRootTag(root);
		// listeners
		mCallback4 = new OnClickListener(this, 3);
		mCallback2 = new OnClickListener(this, 1);
		mCallback5 = new OnClickListener(this, 4);
		mCallback3 = new OnClickListener(this, 2);
		// Must come after the listeners exist, because the rebind it schedules is what attaches
		// them.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so only the listener-attach bit stays pending;
				// executeBindings acts on no other bit.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (BR.rateplayersfragment == variableId) {
			setRateplayersfragment((RatePerformanceFragment) variable);
		}
		else if (BR.buttonClickEvent == variableId) {
			setButtonClickEvent((RatePerformanceFragment.ButtonClickEvent) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets bit 0x1 and requests a rebind, but executeBindings ignores that bit. The new handler
	 * takes effect because every click reads mButtonClickEvent afresh.
	 */
	public void setButtonClickEvent(RatePerformanceFragment.ButtonClickEvent ButtonClickEvent) {
		this.mButtonClickEvent = ButtonClickEvent;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.buttonClickEvent);
		super.requestRebind();
	}
	public RatePerformanceFragment.ButtonClickEvent getButtonClickEvent() {
		return mButtonClickEvent;
	}
	/**
	 * Only stores the reference: it sets no dirty bit, sends no property notification and requests
	 * no rebind.
	 */
	public void setRateplayersfragment(RatePerformanceFragment Rateplayersfragment) {
		this.mRateplayersfragment = Rateplayersfragment;
	}
	public RatePerformanceFragment getRateplayersfragment() {
		return mRateplayersfragment;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock, so a change made while bindings run sets
			// new bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RatePerformanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
		// Only the 0x4 bit from invalidateAll causes work. After the first pass the listeners stay
		// attached, so a later handler change needs no view update.
		if ((dirtyFlags & 0x4L) != 0) {

			this.buttonRate.setOnClickListener(mCallback4);
			this.buttonSkip.setOnClickListener(mCallback5);
			this.imageBack.setOnClickListener(mCallback3);
			this.mboundView1.setOnClickListener(mCallback2);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// sourceId is the id given to the OnClickListener. Example: buttonSkip fires mCallback5,
		// id 4, which reaches skip().
		switch(sourceId) {
			case 3: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				RatePerformanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				// The field was read once into a local, so a concurrent setButtonClickEvent cannot
				// null it between this check and the call. With no handler set, the click does
				// nothing.
				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.rate();
				}
				break;
			}
			// Reached from imageBack.
			case 2: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				RatePerformanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.backAction();
				}
				break;
			}
			case 4: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				RatePerformanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.skip();
				}
				break;
			}
			// Reached from the mboundView1 container and does the same as case 2.
			case 1: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				RatePerformanceFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.backAction();
				}
				break;
			}
		}
	}
	/**
	 * Uses the default component; the new root is added to root only when attachToRoot is true.
	 */
	public static FragmentRatePerformanceBinding inflate(LayoutInflater inflater, 
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentRatePerformanceBinding inflate(LayoutInflater inflater, 
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentRatePerformanceBinding>inflate(inflater, R.layout.fragment_rate_performance, root, attachToRoot, bindingComponent);
	}
	public static FragmentRatePerformanceBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentRatePerformanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates with no parent, so no parent layout params apply, and then validates the root
		// tag through bind.
		return bind(inflater.inflate(R.layout.fragment_rate_performance, null, false), bindingComponent);
	}
	public static FragmentRatePerformanceBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentRatePerformanceBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root tag identifies this layout, so a view from any other layout fails here instead
		// of being cast slot by slot into the wrong types.
		if (!"layout/fragment_rate_performance_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentRatePerformanceBinding(bindingComponent, view);
	}
}
