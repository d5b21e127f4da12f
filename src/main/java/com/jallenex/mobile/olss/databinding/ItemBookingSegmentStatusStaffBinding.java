/*
 * Binds a staff-booking flag and a priority label to the single CustomTextView at the layout root:
 * the label becomes its text, and the flag switches it between VISIBLE and GONE. Each setter sets
 * its own dirty bit (0x1 for the flag, 0x2 for the label) and requests a rebind, while
 * invalidateAll uses 0x4. executeBindings then updates only the parts whose masks include the bits
 * it took.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemBookingSegmentStatusStaffBinding extends StaffBookingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final CustomTextView mboundView0;

    public ItemBookingSegmentStatusStaffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because both variables are plain values, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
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
            // 0x4 is part of both masks in executeBindings, so a full invalidation rewrites both
            // the text and the visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.isStaffBooking == variableId) {
            // The cast Boolean is unboxed into the boolean parameter of setIsStaffBooking, so
            // passing null throws NullPointerException.
            setIsStaffBooking((java.lang.Boolean) variable);
        }
        else if (BR.staffPriorityLabel == variableId) {
            setStaffPriorityLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStaffBooking(boolean IsStaffBooking) {
        this.mIsStaffBooking = IsStaffBooking;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isStaffBooking);
        super.requestRebind();
    }
    @Override
    public void setStaffPriorityLabel(java.lang.String StaffPriorityLabel) {
        this.mStaffPriorityLabel = StaffPriorityLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.staffPriorityLabel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isStaffBooking = mIsStaffBooking;
        java.lang.String staffPriorityLabel = mStaffPriorityLabel;
        int isStaffBookingViewVISIBLEViewGONE = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 is the flag bit plus the full-bind bit. Example: setIsStaffBooking(false) leaves
        // dirty at 0x1, so only the visibility is updated here, to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if ((dirtyFlags & 0x5L) != 0) {
                    dirtyFlags |= isStaffBooking ? 0x10L : 0x8L;
                }

                // read isStaffBooking ? View.VISIBLE : View.GONE
                isStaffBookingViewVISIBLEViewGONE = isStaffBooking ? View.VISIBLE : View.GONE;
        }
        // 0x6 covers a label change or a full bind; a null label clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, staffPriorityLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setVisibility(isStaffBookingViewVISIBLEViewGONE);
        }
    }

    public ItemBookingSegmentStatusStaffBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the single root view into bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
}
