/*
 * Binds a footer row whose text view shows an action label and whose container forwards taps to
 * the row's ActionItemViewModel. Setting the view model raises flag 0x2, a change of its label
 * LiveData raises 0x1, and invalidateAll raises 0x4. executeBindings reads these flags to decide
 * what to write. The label is re-read and re-registered on any flag, while the click listener and
 * content description are set only on a full rebind.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.module.olci.viewModel.ActionItemViewModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

import com.ixtafen.cxmobile.generated.callback.ClickCallback;

/**
 * Footer row. The label follows paxTabSolleBexFooterVM.mActionLabel, and a click on mboundView1
 * calls onActionClicked.
 */
public class PassengerTabItemFooterBinding extends SeatInfoBinding implements
		ClickCallback.ClickCallbackListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only the divider is located by id, in slot 4; slots 0 to 3 are tagged views.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.divider, 4);
	}

	@NonNull
	private final LinearLayout mboundView1;
	/**
	 * Created once in the constructor, so every full rebind attaches the same listener instance.
	 */
	private final View.OnClickListener mCallback4;

	public PassengerTabItemFooterBinding(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
				sIncludes, sViewsWithIds));
	}

	public PassengerTabItemFooterBinding(
			DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// Local field count 1 reserves observer slot 0 for the action-label LiveData read in
		// executeBindings.
		super(bindingComponent, root, 1,
				(ConstraintLayout) bindings[0],
				(CustomTextView) bindings[2],
				(View) bindings[4],
				(ImageView) bindings[3]);
		this.constraintLayout2.setTag(null);
		this.ctvSTSeatInfo.setTag(null);
		this.ivSTShowMoreRight.setTag(null);
		this.mboundView1 = (LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		// listeners
		mCallback4 = new ClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x4L;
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
		// 105 is the binding id of the paxTabSolleBexFooterVM variable
		if (105 == variableId) {
			setPaxTabSolleBexFooterVM((ActionItemViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPaxTabSolleBexFooterVM(
			@Nullable ActionItemViewModel PaxTabSolleBexFooterVM) {
		this.mPaxTabSolleBexFooterVM = PaxTabSolleBexFooterVM;
		synchronized (this) {
			// Setting flag 0x2 under the lock before requestRebind lets the scheduled pass pick up
			// the new model; notifyPropertyChanged(105) informs listeners of the
			// paxTabSolleBexFooterVM variable.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(105);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			// The object in slot 0 is the mActionLabel LiveData registered in executeBindings.
			return onActionLabelChanged(
					(MutableLiveData<String>) object,
					fieldId);
		}
		return false;
	}

	public final boolean onActionLabelChanged(
			MutableLiveData<String> ViewModelActionLabel,
			int fieldId) {
		// Only a whole-value change (fieldId 0) sets flag 0x1 and returns true; other field ids
		// are ignored.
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
		// Flags are snapshotted and cleared under the lock, so changes that arrive mid-pass set
		// fresh bits and schedule another pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ActionItemViewModel paxTabSolleBexFooterVM = mPaxTabSolleBexFooterVM;
		String paxTabSolleBexFooterVMActionLabelGe = null;
		LiveData<String> paxTabSolleBexFooterVMActionLabel = null;

		if ((dirtyFlags & 0x7L) != 0) {

			if (paxTabSolleBexFooterVM != null) {
				// read paxTabSolleBexFooterVM.actionLabel
				paxTabSolleBexFooterVMActionLabel = paxTabSolleBexFooterVM.mActionLabel;
			}
			// Re-registering on every pass moves the observer to the current model's label
			// LiveData, or removes it when the model is null.
			updateLiveDataRegistration(0, paxTabSolleBexFooterVMActionLabel);

			if (paxTabSolleBexFooterVMActionLabel != null) {
				// read paxTabSolleBexFooterVM.actionLabel.getValue()
				paxTabSolleBexFooterVMActionLabelGe = paxTabSolleBexFooterVMActionLabel
						.getValue();
			}
		}
		// Any flag in 0x7 rewrites the text; a null model or label value passes null to the text
		// view.
		if ((dirtyFlags & 0x7L) != 0) {

			TextViewBindingAdapter.setText(
					this.ctvSTSeatInfo, paxTabSolleBexFooterVMActionLabelGe);
		}
		// 0x4 is only set by invalidateAll, so the listener and content description are applied on
		// the first pass and after a full invalidation, not on model or label changes.
		if ((dirtyFlags & 0x4L) != 0) {

			// The content description is applied only when the build SDK level is 4 or higher.
			if (getBuildSdkInt() >= 4) {
				this.ivSTShowMoreRight.setContentDescription("TODO");
			}
			this.mboundView1.setOnClickListener(mCallback4);
		}
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// paxTabSolleBexFooterVM != null
		boolean paxTabSolleBexFooterVMJavaLangObjectNull = false;
		ActionItemViewModel paxTabSolleBexFooterVM = mPaxTabSolleBexFooterVM;

		// The model is read when the tap arrives, so a tap made while no model is set does
		// nothing.
		paxTabSolleBexFooterVMJavaLangObjectNull = (paxTabSolleBexFooterVM) != (null);
		if (paxTabSolleBexFooterVMJavaLangObjectNull) {

			paxTabSolleBexFooterVM.onActionClicked();
		}
	}

	/**
	 * All bits set at construction so a binding is pending until invalidateAll narrows it to 0x4.
	 */
	private long mDirtyFlags = 0xffffffffffffffffL;
	/*
	 * flag mapping flag 0 (0x1L): paxTabSolleBexFooterVM.actionLabel flag 1
	 * (0x2L): paxTabSolleBexFooterVM flag 2 (0x4L): full rebind
	 */
}
