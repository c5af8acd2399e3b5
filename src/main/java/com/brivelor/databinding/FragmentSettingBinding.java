/*
 * Binds the fragment_setting layout's views to fields and sends clicks from nine of them to a
 * SettingFragment.ButtonClickEvent handler. The constructor maps the inflated tree into a 14-slot
 * array, captures the view references, builds nine OnClickListener objects keyed by source ids 1
 * to 9 and calls invalidateAll. The first executeBindings pass, driven by the 0x4 dirty bit,
 * attaches those listeners to the back image, the back area, several row containers and the
 * push-notification switch. Each click goes to _internalCallbackOnClick, which picks a handler
 * method by source id and reads the handler at click time.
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
import com.zalnevan.SettingFragment;

public class FragmentSettingBinding extends ViewDataBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Supplies slots 11 to 13 for views with an id but no binding tag. Slots 0 to 10 are tagged
	 * views, so mapBindings is given size 14 to cover slot 13.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 11);
		sViewsWithIds.put(R.id.text_title, 12);
		sViewsWithIds.put(R.id.text_push_notification, 13);
	}
	// views
	public final android.widget.ImageView imageBack;
	private final android.widget.LinearLayout mboundView0;
	private final android.widget.RelativeLayout mboundView1;
	private final android.widget.LinearLayout mboundView10;
	private final android.widget.LinearLayout mboundView4;
	private final android.widget.LinearLayout mboundView5;
	private final android.widget.LinearLayout mboundView6;
	private final android.widget.LinearLayout mboundView7;
	private final android.widget.LinearLayout mboundView8;
	private final android.widget.LinearLayout mboundView9;
	/**
	 * Reports through a click listener rather than a checked-change listener: a tap goes to source
	 * id 3 and then to pushNotification().
	 */
	public final android.widget.Switch switchPushNotification;
	public final android.widget.TextView textPushNotification;
	public final android.widget.TextView textTitle;
	public final android.support.v7.widget.Toolbar toolbar;
	// variables
	private SettingFragment.ButtonClickEvent mButtonClickEvent;
	private SettingFragment mSettingfragment;
	/**
	 * Bit set of pending work: 0x4 means listeners must be attached and 0x2 marks a newly set
	 * click handler. The initial -1 sets every bit until the constructor's invalidateAll replaces
	 * it.
	 */
	private long mDirtyFlags = -1L;
	// listeners
	private OnClickListener mCallback11;
	private OnClickListener mCallback9;
	private OnClickListener mCallback17;
	private OnClickListener mCallback15;
	private OnClickListener mCallback13;
	private OnClickListener mCallback10;
	private OnClickListener mCallback16;
	private OnClickListener mCallback8;
	private OnClickListener mCallback14;

	public FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
		this.imageBack = (android.widget.ImageView) bindings[2];
		// Tagged views have their binding tag cleared once captured. toolbar, textTitle and
		// textPushNotification are id-only and are not cleared.
		this.imageBack.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (android.widget.LinearLayout) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView4 = (android.widget.LinearLayout) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (android.widget.LinearLayout) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (android.widget.LinearLayout) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (android.widget.LinearLayout) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (android.widget.LinearLayout) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (android.widget.LinearLayout) bindings[9];
		this.mboundView9.setTag(null);
		this.switchPushNotification = (android.widget.Switch) bindings[3];
		this.switchPushNotification.setTag(null);
		this.textPushNotification = (android.widget.TextView) bindings[13];
		this.textTitle = (android.widget.TextView) bindings[12];
		this.toolbar = (android.support.v7.widget.Toolbar) bindings[11];
		// Stores this binding on the root so DataBindingUtil.getBinding can find it.
		setRootTag(root);
		// listeners
		mCallback11 = new OnClickListener(this, 9);
		mCallback9 = new OnClickListener(this, 2);
		mCallback17 = new OnClickListener(this, 1);
		mCallback15 = new OnClickListener(this, 7);
		mCallback13 = new OnClickListener(this, 8);
		mCallback10 = new OnClickListener(this, 5);
		mCallback16 = new OnClickListener(this, 6);
		mCallback8 = new OnClickListener(this, 3);
		mCallback14 = new OnClickListener(this, 4);
		// Must follow listener creation, because the rebind it schedules is what attaches the
		// listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, leaving only the listener-attach bit pending; no other
				// bit drives work in executeBindings.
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
		if (BR.settingfragment == variableId) {
			setSettingfragment((SettingFragment) variable);
		}
		else if (BR.buttonClickEvent == variableId) {
			setButtonClickEvent((SettingFragment.ButtonClickEvent) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Only stores the reference: no dirty bit, no notification and no rebind.
	 */
	public void setSettingfragment(SettingFragment Settingfragment) {
		this.mSettingfragment = Settingfragment;
	}
	public SettingFragment getSettingfragment() {
		return mSettingfragment;
	}
	/**
	 * Sets bit 0x2 and requests a rebind, though executeBindings ignores that bit. Clicks pick up
	 * the new handler because each one reads mButtonClickEvent when it fires.
	 */
	public void setButtonClickEvent(SettingFragment.ButtonClickEvent ButtonClickEvent) {
		this.mButtonClickEvent = ButtonClickEvent;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.buttonClickEvent);
		super.requestRebind();
	}
	public SettingFragment.ButtonClickEvent getButtonClickEvent() {
		return mButtonClickEvent;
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
			// Copy and clear under the lock, so changes made during the pass land as new bits for
			// the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;
		// Only the first pass after invalidateAll attaches listeners, and they then stay in place
		// while the handler reference changes freely.
		if ((dirtyFlags & 0x4L) != 0) {

			// Example: tapping row mboundView5 fires mCallback10 with source id 5, and
			// _internalCallbackOnClick calls contactUs(). imageBack and mboundView1 both end in
			// backAction().
			this.imageBack.setOnClickListener(mCallback9);
			this.mboundView1.setOnClickListener(mCallback17);
			this.mboundView10.setOnClickListener(mCallback11);
			this.mboundView4.setOnClickListener(mCallback14);
			this.mboundView5.setOnClickListener(mCallback10);
			this.mboundView6.setOnClickListener(mCallback16);
			this.mboundView7.setOnClickListener(mCallback15);
			this.mboundView9.setOnClickListener(mCallback13);
			this.switchPushNotification.setOnClickListener(mCallback8);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// Each case matches one source id, and an id with no case is ignored.
		switch(sourceId) {
			// Reached from row mboundView10.
			case 9: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				// The field was read once into a local, so the null check and the call see the
				// same handler even if setButtonClickEvent runs concurrently. With no handler set,
				// the click is dropped.
				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.privacyPolicy();
				}
				break;
			}
			// Reached from imageBack.
			case 2: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.backAction();
				}
				break;
			}
			// Reached from the mboundView1 area and behaves the same as case 2.
			case 1: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.backAction();
				}
				break;
			}
			// Reached from row mboundView7.
			case 7: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.deleteAccount();
				}
				break;
			}
			// Reached from row mboundView9.
			case 8: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.termAndConditions();
				}
				break;
			}
			// Reached from row mboundView5.
			case 5: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.contactUs();
				}
				break;
			}
			// Reached from row mboundView6.
			case 6: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.faq();
				}
				break;
			}
			// Reached from switchPushNotification. The switch has already toggled its own state
			// before this click callback runs.
			case 3: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.pushNotification();
				}
				break;
			}
			// Reached from row mboundView4.
			case 4: {
				// localize variables for thread safety
				// buttonClickEvent != null
				boolean buttonClickEventJavaLangObjectNull = false;
				// buttonClickEvent
				SettingFragment.ButtonClickEvent buttonClickEvent = mButtonClickEvent;



				buttonClickEventJavaLangObjectNull = (buttonClickEvent) != (null);
				if (buttonClickEventJavaLangObjectNull) {












					buttonClickEvent.changeMobileNumber();
				}
				break;
			}
		}
	}
	/**
	 * Uses the default component; the new root is added to root only when attachToRoot is true.
	 */
	public static FragmentSettingBinding inflate(LayoutInflater inflater, 
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSettingBinding inflate(LayoutInflater inflater, 
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
	}
	public static FragmentSettingBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflates without a parent, so no parent layout params apply, and then relies on bind to
		// validate the root tag.
		return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
	}
	public static FragmentSettingBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSettingBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root tag identifies this layout, so a view from any other layout fails here instead
		// of having its slots cast to the wrong view types.
		if (!"layout/fragment_setting_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new FragmentSettingBinding(bindingComponent, view);
	}
}
