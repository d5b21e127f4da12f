/*
 * Binds the home header bell layout to an unread-count string that a view model holds as an
 * observable field. setViewModel sets bit 0x2. executeBindings fetches the field from the model,
 * registers it as local field 0 and passes its current value, with the bell layout, to
 * bindHeaderUnreadCount. Later updates to that field arrive through onFieldChange, set bit 0x1 and
 * schedule another pass without a new model.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutHomeHeaderBellBinding extends HomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.jallenex.mobile.ui.HomeScreenBellLayout mboundView0;

    public LayoutHomeHeaderBellBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the unread-count field.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.jallenex.mobile.ui.HomeScreenBellLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so both construction and invalidation run a full bind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.home.viewModel.UnreadCountViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBellTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onBellTextChanged(androidx.databinding.ObservableField<java.lang.String> BellText, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField raises on set, marks the bell
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.module.home.viewModel.UnreadCountViewModel ViewModel) {
        // The previous model's field stays registered until executeBindings re-registers slot 0.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bellTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> bellText = null;
        com.jallenex.mobile.module.home.viewModel.UnreadCountViewModel viewModel = mViewModel;

        // All three bits share one path because the bell depends on a single value, so any change
        // re-reads the model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getUnreadCount()
                    bellText = viewModel.getUnreadCount();
                }
                // Passing null, when the model is null or returns no field, drops the listener on
                // any earlier field.
                updateRegistration(0, bellText);


                if (bellText != null) {
                    // read viewModel.getUnreadCount().get()
                    bellTextGet = bellText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: when the model's field gets a new value, onBellTextChanged sets 0x1 and
            // this pass sends the new text; a null model sends null.
            com.jallenex.mobile.binder.WidgetBindingAdapters.bindHeaderUnreadCount(this.mboundView0, bellTextGet);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getUnreadCount()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public LayoutHomeHeaderBellBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot for the root bell layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
}
