/*
 * Binds a BookingFlightFilterModel to a sort item row made of an icon, a container and a text
 * view. The model is read through plain getters and no observables are registered, so the views
 * change only when setFlightFilterModel or invalidateAll sets a dirty bit. executeBindings then
 * reads the icon resource, text colour and content once and applies them. A null model gives icon
 * 0, colour 0 and null text.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel;

public class FilterAndSortingSortItemBinding extends FilterSortBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // 0x1: view model, 0x2: full rebind
    private long mDirtyFlags = -1;

    public FilterAndSortingSortItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, filled by tag: 0 container, 1 icon, 2 text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FilterAndSortingSortItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: nothing in the model is watched for changes.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
        );
        // Clears the binding tags once the views are held in fields.
        this.ivSort.setTag(null);
        this.lyFilterAndFlight.setTag(null);
        this.tvSort.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and the apply mask 0x3 includes it, so this refreshes
            // every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 156 is accepted; any other id returns false.
        if (156 == variableId) {
            setFlightFilterModel((BookingFlightFilterModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFlightFilterModel(BookingFlightFilterModel FlightFilterModel) {
        this.mViewModel = FlightFilterModel;
        synchronized (this) {
            // Bit 0x1 makes the next executeBindings reread all three getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observables are registered, so no field change can trigger a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int viewModelItemIconRes = 0;
            int viewModelTextColor = 0;
            java.lang.String viewModelContent = null;
        com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel viewModel = mViewModel;
        // field viewModel.itemIconRes
        int viewModelItemIconRes_1 = 0;
        // field viewModel.textColor
        int viewModelTextColor_1 = 0;
        // field viewModel.content
        java.lang.String viewModelContent_1 = null;

        // 0x3 is the model bit 0x1 or the full bit 0x2; either one rereads all values, since they
        // are read together.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null model the defaults 0, 0 and null are applied.
            if (viewModel != null) {
                // read viewModel.itemIconRes
                viewModelItemIconRes_1 = viewModel.getItemIconRes();
                // read viewModel.textColor
                viewModelTextColor_1 = viewModel.getTextColor();
                // read viewModel.content
                viewModelContent_1 = viewModel.getContent();
            }


                    viewModelItemIconRes = viewModelItemIconRes_1;
                    viewModelTextColor = viewModelTextColor_1;
                    viewModelContent = viewModelContent_1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Icon and colour go through static helpers on the model class; text goes through the
            // standard TextView adapter.
            com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel.setBackgroundResource(this.ivSort, viewModelItemIconRes);
            com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel.setTextColor(this.tvSort, viewModelTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSort, viewModelContent);
        }
        // Full rebind only, because the content description does not depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {
                if(getBuildSdkInt() >= 4) {

                    this.ivSort.setContentDescription("TODO");
                }
        }
    }
}
