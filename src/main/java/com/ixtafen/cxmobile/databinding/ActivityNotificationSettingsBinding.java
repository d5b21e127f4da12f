/*
 * Binds the notification settings screen onto ActivityContentBinding. The constructor resolves the
 * header, content frame and root from the tagged view array, then marks a full rebind. One
 * observer slot, local field 0, is reserved for the view model, and a whole-object change reported
 * there sets dirty flag 0x1. executeBindings resets all flags without writing to any view.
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

import com.jallenex.mobile.viewModel.ObservableBaseViewModel;

public class ActivityNotificationSettingsBinding extends
		ActivityContentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.header, 1);
		// The header takes slot 1 and flActivityContent slot 2, leaving slot 0 for the tagged root
		// layout.
		sViewsWithIds.put(R.id.flActivityContent, 2);
	}

	@NonNull
	private final RelativeLayout mboundView0;

	public ActivityNotificationSettingsBinding(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds));
	}

	public ActivityNotificationSettingsBinding(
			DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Local field count 1 gives the base class one observer slot; onFieldChange routes slot 0
		// to onViewModelStateChanged.
		super(bindingComponent, root, 1,
				(FrameLayout) bindings[2],
				bindings[1] != null ? StatusBarBinding.bind((View) bindings[1]) : null);
		// The root RelativeLayout is kept in this class because the parent constructor takes no
		// root view.
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
			setViewModel((ObservableBaseViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Stores the reference only; no dirty flag is set and no rebind is requested here.
	 */
	public void setViewModel(
			@Nullable ObservableBaseViewModel ViewModel) {
		this.mViewModel = ViewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Any slot other than 0 returns false, telling the caller the change was not handled.
		switch (localFieldId) {
		case 0:
			return onViewModelStateChanged(
					(ObservableBaseViewModel) object,
					fieldId);
		}
		return false;
	}

	public final boolean onViewModelStateChanged(
			ObservableBaseViewModel ViewModelState,
			int fieldId) {
		// Only fieldId 0 sets flag 0x1 and returns true; a change reported for a single property
		// id returns false and leaves the flags alone.
		switch (fieldId) {
		// 0 stands for a change of the whole object
		case 0: {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	/**
	 * All bits set at construction so a binding is pending until the constructor's invalidateAll
	 * narrows it to 0x2.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
	/*
	 * flag mapping flag 0 (0x1L): viewModel flag 1 (0x2L): full rebind
	 */
}
