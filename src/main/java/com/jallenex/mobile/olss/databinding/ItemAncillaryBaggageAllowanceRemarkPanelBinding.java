/*
 * Keeps a single remark panel view in step with a baggage remark view model. setViewModel, or a
 * change in one of four observed LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the panel. Bits 0x1 to 0x8 stand for background, content, visibility and
 * type, 0x10 for a new view model and 0x20 for a full invalidation, so each mask below joins one
 * value bit with 0x30. The event listener is read from the view model but not observed, so it
 * refreshes only when the view model is replaced or everything is invalidated.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageRemarkViewModel;

public class ItemAncillaryBaggageAllowanceRemarkPanelBinding extends AncillaryBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set so the first pass pushes all values; the constructor then narrows
     * it through invalidateAll, whose 0x20 bit still matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CXRemarkPanel mboundView0;

    public ItemAncillaryBaggageAllowanceRemarkPanelBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 4 is the number of observed LiveData slots, ids 0 to 3, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4);
        this.mboundView0 = (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemAncillaryBaggageAllowanceRemarkPanelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with the root panel, which the other constructor
        // reads as bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 alone is part of every mask in executeBindings
            // and forces a full rebind.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over means executeBindings has not yet run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false so the caller can tell
        // this layout does not use that variable.
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((BaggageRemarkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BaggageRemarkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 marks the view model as replaced, which makes executeBindings re-read every
            // LiveData and move each observer to the new instance's values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // background, 1 content, 2 visibility, 3 type.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBackground((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelContent((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelVisibility((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelType((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelBackground(MutableLiveData<Integer> ViewModelBackground, int fieldId) {
        // Only a whole-value change (_all) counts; returning true tells the caller a rebind is
        // needed, while false leaves the dirty bits untouched.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContent(MutableLiveData<String> ViewModelContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVisibility(MutableLiveData<Boolean> ViewModelVisibility, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelType(MutableLiveData<Integer> ViewModelType, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags inside the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBackgroundGet = null;
        int viewModelVisibilityBooleanViewVISIBLEViewGONE = 0;
        java.lang.String viewModelContentGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBackground = null;
        boolean viewModelVisibilityValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibility = null;
        java.lang.Integer viewModelTypeGet = null;
        com.jallenex.mobile.uicomponent.CXRemarkPanel.RemarkPanelEventListener mViewModelRemarkPanelHyperListener = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelType = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageRemarkViewModel viewModel = mViewModel;

        // 0x3f covers every bit from 0x1 to 0x20; with none set there is nothing to read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a background change alone sets 0x1, which matches 0x31 here but not 0x32,
            // 0x34 or 0x38, so only the background is re-read and re-applied.
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel != null ? viewModel.getDisplayBgResId() : null
                viewModelBackground = ((viewModel != null) ? viewModel.getDisplayBgResId() : null);
                // Registering slot 0 swaps the observer to the current LiveData; a null view model
                // passes null and drops the old observation. LiveData is only observed while a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.getDisplayBgResId().getValue()
                    viewModelBackgroundGet = viewModelBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel != null ? viewModel.getDisplayContent() : null
                viewModelContent = ((viewModel != null) ? viewModel.getDisplayContent() : null);
                updateLiveDataRegistration(1, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.getDisplayContent().getValue()
                    viewModelContentGet = viewModelContent.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel != null ? viewModel.getDisplay() : null
                viewModelVisibility = ((viewModel != null) ? viewModel.isDisplay() : null);
                updateLiveDataRegistration(2, viewModelVisibility);


                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value hides the panel with GONE rather than failing.
                if (viewModelVisibility != null) {
                    // read viewModel.getDisplay().getValue()
                    viewModelVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibility.getValue());
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelVisibilityValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.getDisplay().getValue() ? View.VISIBLE : View.GONE
                viewModelVisibilityBooleanViewVISIBLEViewGONE = ((viewModelVisibilityValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The listener is a plain getter with no slot, so only the view model bit 0x10 or the
            // full bit 0x20 re-reads it.
            if ((dirtyFlags & 0x30L) != 0) {
                // read viewModel != null ? viewModel.getRemarkPanelHyperListener() : null
                mViewModelRemarkPanelHyperListener = ((viewModel != null) ? viewModel.getRemarkPanelHyperListener() : null);
            }
            // Status uses slot 3 and is re-read on its own bit 0x8 or on 0x30.
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel != null ? viewModel.getDisplayStatus() : null
                viewModelType = ((viewModel != null) ? viewModel.getDisplayStatus() : null);
                updateLiveDataRegistration(3, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.getDisplayStatus().getValue()
                    viewModelTypeGet = viewModelType.getValue();
                }
            }
        }
        // View writes run after all reads, each under the same mask as its read, so a value is
        // written only when it was re-read in this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView0.setVisibility(viewModelVisibilityBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // safeUnbox passes 0 when the background value or the view model is null.
            this.mboundView0.setRemarkPanelBackground(androidx.databinding.ViewDataBinding.safeUnbox(viewModelBackgroundGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView0.setRemarkPanelContent(viewModelContentGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView0.setRemarkPanelEventListener(mViewModelRemarkPanelHyperListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null status likewise reaches the panel as type 0.
            this.mboundView0.setRemarkPanelType(androidx.databinding.ViewDataBinding.safeUnbox(viewModelTypeGet));
        }
    }

}
