/*
 * Binds a booking-segment item whose root text view shows a localized on-hold label and is visible
 * only when isOnHold is true. Bit 0x1 records an isOnHold change and bit 0x2 a full rebind.
 * executeBindings sets the text only on a full rebind, while it applies visibility whenever either
 * bit is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;

import localization.LocalizedStrings;

public class ItemBookingSegmentStatusOnHoldBinding extends BookingSegmentOnHoldStatusBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView0;

    public ItemBookingSegmentStatusOnHoldBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemBookingSegmentStatusOnHoldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough: 0x2 & 0x3 is nonzero, so a full rebind sets both the text
                // and the visibility.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isOnHold == variableId) {
            // The value is cast to Boolean and then unboxed, so a null value throws
            // NullPointerException.
            setIsOnHold((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOnHold(boolean IsOnHold) {
        this.mIsOnHold = IsOnHold;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isOnHold);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOnHold = mIsOnHold;
        // 0 is View.VISIBLE, so the view stays visible unless isOnHold is false.
        int isOnHoldViewVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(isOnHold) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read isOnHold ? View.VISIBLE : View.GONE
            if (!isOnHold) {
                isOnHoldViewVisibility = View.GONE;
            }
        }
        // The label text is constant, so it is set only on a full rebind; for example,
        // setIsOnHold(false) sets just 0x1, which hides the view but leaves the text untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.bohFlag"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(isOnHoldViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
