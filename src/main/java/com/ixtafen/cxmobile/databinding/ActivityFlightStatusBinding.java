/*
 * Binds the flight status search screen by taking a view array filled from the layout's tagged
 * views and handing the content frame, header and root to FlightStatusSearchBinding. It keeps a
 * dirty-flag word that tracks pending work. The view model is stored, but no code in this class
 * reads it, and executeBindings only clears the flags. So this class pushes no values into the
 * views.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;

public class ActivityFlightStatusBinding extends FlightStatusSearchBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the bindings array: header goes to slot 1 and contentFragment to
	 * slot 2, while slot 0 is the tagged root cast to RelativeLayout below.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header, 1);
		sViewsWithIds.put(R.id.contentFragment, 2);
	}

	public ActivityFlightStatusBinding(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds));
	}

	public ActivityFlightStatusBinding(
			DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// The header slot can be null, so StatusBarBinding is only built from a real view; a local
		// field count of 0 means no observables are tracked.
		super(bindingComponent, root, 0,
				(FrameLayout) bindings[2],
				bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null,
				(RelativeLayout) bindings[0]);
		// Clears the lookup tag on the root layout once mapBindings has used it to find the view.
		this.rlFlightStatus.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x2 is the full-rebind flag; hasPendingBindings reports true until executeBindings
			// resets the flags to 0.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 156 is the binding id of the viewModel variable
		if (156 == variableId) {
			setViewModel((FlightStatusSearchViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(
			@Nullable FlightStatusSearchViewModel ViewModel) {
		this.mViewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * Starts with every bit set so a binding counts as pending even before the constructor's
	 * invalidateAll narrows it to 0x2.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
	/*
	 * flag mapping flag 0 (0x1L): viewModel flag 1 (0x2L): full rebind
	 */
}
