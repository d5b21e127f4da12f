/*
 * Shows or hides a progress bar according to a boolean flag held by the deep-link view model. A
 * bitmask of dirty flags records what changed: bit 1 for the observed flag, bit 2 for a new view
 * model, and bit 4 for a full invalidation. setViewModel, field-change callbacks and invalidateAll
 * only mark bits and request a rebind. executeBindings later reads and clears the bits, listens to
 * the current flag and applies the visibility.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.deepLink.DeepLinkViewModel;

public class ActivityDeeplinkBinding extends DeepLinkItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final RelativeLayout mboundView0;

    @NonNull
    private final ProgressBar mboundView1;

    public ActivityDeeplinkBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two views of the inflated tree into an array, indexed by their binding tags,
        // and hands it to the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityDeeplinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (index 0) is reserved for the observable progress flag registered
        // in executeBindings.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag used to find this view while mapping, now that it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Marks every binding dirty and schedules the first bind, so the progress bar gets its
        // visibility even before a view model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending bits are replaced by bit 4; executeBindings acts
            // on any of the low three bits, so a full pass still runs.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 156, the same id notified in setViewModel, is handled; any other id returns
        // false so the caller knows this layout has no such variable.
        if (156 == variableId) {
            this.setViewModel((DeepLinkViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DeepLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 tells executeBindings that the view model, and so possibly the flag object,
            // has changed.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // Slot 0 is the progress flag observable that executeBindings registers.
                return this.onProgressBarShowChanged((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    public final boolean onProgressBarShowChanged(ObservableBoolean ProgressBarShow, int fieldId) {
        // Only whole-object change notifications set bit 1; returning true asks the base class to
        // rebind, false leaves it idle.
        if (fieldId == com.ixtafen.cxmobile.BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int progressBarShowViewVISIBLEViewGONE = 0;
        DeepLinkViewModel viewModel = this.mViewModel;
        boolean progressBarShow = false;
        // Mask 7 covers bits 1, 2 and 4, so a flag change, a new view model or an invalidation all
        // lead to a recompute.
        long dirtyFlags2 = dirtyFlags & 7L;
        ObservableBoolean progressBarShowObj = null;
        if (dirtyFlags2 != 0L) {
            if (viewModel != null) {
                progressBarShowObj = viewModel.mIsProgressBarShow;
            }
            // Re-points listener slot 0 at the current flag, or drops it when the flag is null, so
            // a replaced view model's flag stops driving this view.
            this.updateRegistration(0, progressBarShowObj);
            if (progressBarShowObj != null) {
                progressBarShow = progressBarShowObj.get();
            }
            if (dirtyFlags2 != 0L) {
                if (progressBarShow) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE; for example, a null view model leaves the flag
            // false, so the bar gets 8 and is hidden.
            progressBarShowViewVISIBLEViewGONE = progressBarShow ? 0 : 8;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.mboundView1.setVisibility(progressBarShowViewVISIBLEViewGONE);
        }
    }

    static {
        // With no included layouts and no id map, mapBindings finds the two views only through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
