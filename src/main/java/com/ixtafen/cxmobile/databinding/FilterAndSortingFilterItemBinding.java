/*
 * Shows a flight filter entry: the content and flight-count strings of a BookingFlightFilterModel
 * go to two text views, both coloured with the model's text colour through
 * FlightFilterViewModel.setTextColorRes. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, re-reads the three
 * getters and rewrites both views. No observable is registered, so changes inside the model reach
 * the views only when setViewModel or invalidateAll runs again.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightFilterViewModel;

public class FilterAndSortingFilterItemBinding extends BookingFlightFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FilterAndSortingFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // All three views sit at fixed slots 0 to 2 and are passed to the superclass. The local
        // field count of zero matches onFieldChange, which always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[2]
        );
        this.lyFilterAndFlight.setTag(null);
        this.tvFlightCount.setTag(null);
        this.tvFlightFilter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FilterAndSortingFilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 156 is accepted. Other ids return false and change nothing.
        if (156 == variableId) {
            setViewModel((BookingFlightFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BookingFlightFilterModel ViewModel) {
        // Bit 0x1 together with requestRebind applies the new model's values on the next
        // executeBindings pass. Passing null clears both texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingFlightFilterModel viewModel = mViewModel;
        String androidStringStringViewModelF = null;
        String viewModelContent = null;
        int androidColorGrey500NCCViewModelTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the strings stay null and the colour stays 0, and these
                // defaults are still written to the views below.
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.textColor
                    androidColorGrey500NCCViewModelTextColor = viewModel.getTextColor();
                    // read viewModel.flightCountString
                    androidStringStringViewModelF = viewModel.getFlightCountString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same colour value is applied to both the count view and the filter text view.
            FlightFilterViewModel.setTextColorRes(this.tvFlightCount, androidColorGrey500NCCViewModelTextColor);
            TextViewBindingAdapter.setText(this.tvFlightCount, androidStringStringViewModelF);
            FlightFilterViewModel.setTextColorRes(this.tvFlightFilter, androidColorGrey500NCCViewModelTextColor);
            TextViewBindingAdapter.setText(this.tvFlightFilter, viewModelContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
