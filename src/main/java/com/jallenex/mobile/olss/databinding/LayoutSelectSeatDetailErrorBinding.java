/*
 * Binds an error reminder panel to a SeatMapViewModel2. The panel's visibility follows the model's
 * show-reminder LiveData, its text is rendered as HTML from the error-message LiveData, and its
 * close button forwards clicks to the model's dismiss handler. Setting the model, or a change in
 * either LiveData, sets a bit in the dirty mask. executeBindings reads and clears that mask under
 * the lock, re-registers LiveData observers for the values it recomputes and updates only the
 * views whose bits are set. The close listener is cached in a field and rebound to each new model
 * instead of being recreated.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;

public class LayoutSelectSeatDetailErrorBinding extends SeatErrorReminderBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The scroll view has no binding expression, so it is found by its id and lands in slot 4 of
     * the five-slot array rather than being matched by tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svErrorReminderContent, 4);
    }

    private CloseClickListener mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener;
    /**
     * Dirty mask: bit 1 means the error-message LiveData changed, bit 2 means the reminder-visible
     * LiveData changed, bit 4 means the view model was replaced and bit 8 means full invalidation.
     */
    private long mDirtyFlags = -1L;

    public LayoutSelectSeatDetailErrorBinding(DataBindingComponent bindingComponent, View root, Object[] boundVariables) {
        // The 2 here is the number of observed fields: slot 0 is the error-message LiveData and
        // slot 1 is the show-reminder LiveData, matching the cases in onFieldChange. The views
        // arrive in slots 0 to 4 of boundVariables.
        super(bindingComponent, root, 2, (CustomTextView) boundVariables[3],
                (ImageView) boundVariables[2], (ImageView) boundVariables[1],
                (RelativeLayout) boundVariables[0], (ScrollView) boundVariables[4]);
        this.ctvErrorReminderContent.setTag(null);
        this.ivClose.setTag(null);
        this.ivErrorReminderIcon.setTag(null);
        this.rlErrorReminder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(SeatMapViewModel2 var) {
        this.mViewModel = var;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object var) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SeatMapViewModel2) var);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onErrorMessageChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onReminderVisibleChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onErrorMessageChanged(androidx.lifecycle.MutableLiveData<String> errorMessage, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true tells ViewDataBinding to schedule a
        // rebind, which then sees bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onReminderVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> reminderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SeatMapViewModel2 viewModel = mViewModel;
        androidx.lifecycle.LiveData errorMessage = null;
        java.lang.Boolean viewModelShowErrorReminderGet = null;
        java.lang.String viewModelErrorReminderMessageGet = null;
        int viewModelShowErrorReminderViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelShowErrorReminder = null;
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel2 viewModelInOnErrorReminderCloseAndroidViewViewOnClickListener = null;

        // Mask 0xf is any of the four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            boolean viewModelShowErrorReminderGetBoolean = false;
            // Mask 0xd covers bits 1, 4 and 8. For example, if only the visibility changed (mask
            // 2), then 2 & 0xd is 0 and the message is not re-read, but 2 & 0xe is not 0, so the
            // visibility is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {
                errorMessage = ((viewModel) != (null)) ? viewModel.getErrorReminderMessage() : null;
                // Registration moves the observer in slot 0 to the current model's LiveData, or
                // drops it when that LiveData is null, so that a replaced model's LiveData no
                // longer triggers rebinds.
                updateLiveDataRegistration(0, errorMessage);
                viewModelErrorReminderMessageGet = ((errorMessage) != (null)) ? (String) errorMessage.getValue() : null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                viewModelShowErrorReminder = ((viewModel) != (null)) ? viewModel.isShowErrorReminder() : null;
                updateLiveDataRegistration(1, viewModelShowErrorReminder);
                viewModelShowErrorReminderGet = ((viewModelShowErrorReminder) != (null)) ? (Boolean) viewModelShowErrorReminder.getValue() : null;
                // A null model, a null LiveData or a null value each unbox to false, which hides
                // the panel with GONE.
                viewModelShowErrorReminderGetBoolean = ViewDataBinding.safeUnbox(viewModelShowErrorReminderGet);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelShowErrorReminderGetBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                viewModelShowErrorReminderViewVISIBLEViewGONE = viewModelShowErrorReminderGetBoolean ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc means the model was replaced or everything was invalidated. LiveData
            // changes alone never touch the listener.
            if ((dirtyFlags & 0xcL) != 0) {
                {
                    viewModelInOnErrorReminderCloseAndroidViewViewOnClickListener = viewModel;
                }
                // Without a model, the cached listener is dropped and ivClose gets a null listener
                // further down.
                if (viewModelInOnErrorReminderCloseAndroidViewViewOnClickListener == null) {
                    mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener = null;
                } else {
                    CloseClickListener object;
                    object = mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener;
                    // The same CloseClickListener instance is reused across passes, with only its
                    // model swapped.
                    if (object == null) {
                        object = new CloseClickListener();
                        mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener = object;
                    }
                    object.bindViewModel(viewModelInOnErrorReminderCloseAndroidViewViewOnClickListener);
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The message may be null here, when the model, its LiveData or the value is missing.
            TextViewBindings.bindHtml(this.ctvErrorReminderContent, viewModelErrorReminderMessageGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivClose.setOnClickListener(mViewModelOnErrorReminderCloseAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivClose.setContentDescription("TODO");
                this.ivErrorReminderIcon.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.rlErrorReminder.setVisibility(viewModelShowErrorReminderViewVISIBLEViewGONE);
        }
    }

    public LayoutSelectSeatDetailErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Holds the current model and forwards clicks to it. bindViewModel returns null for a null
     * model and this instance otherwise; executeBindings ignores that return value.
     */
    public static class CloseClickListener implements View.OnClickListener {

        private SeatMapViewModel2 viewModel;

        public CloseClickListener bindViewModel(SeatMapViewModel2 value) {
            this.viewModel = value;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to the model's dismiss handler.
            viewModel.onDismissErrorReminder(arg0);
        }
    }
}
