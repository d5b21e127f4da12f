/*
 * Shows a single localized redemption label whose visibility follows the isRedemption variable.
 * The root view is the label itself. setIsRedemption stores the flag, marks bit 0x1 and requests a
 * rebind, while invalidateAll marks the full-refresh bit 0x2. executeBindings sets the label's
 * text only on a full refresh and its visibility on either bit.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;

import localization.LocalizedStrings;

public class ItemBookingSegmentStatusRedemptionBinding extends RedemptionBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView0;

    public ItemBookingSegmentStatusRedemptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ItemBookingSegmentStatusRedemptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isRedemption == variableId) {
            // The variable is unboxed here, so it must be a non-null Boolean; null throws a
            // NullPointerException.
            setIsRedemption((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRedemption(boolean IsRedemption) {
        this.mIsRedemption = IsRedemption;
        synchronized(this) {
            // Bit 0x1 is in mask 0x3 but not in 0x2, so this change updates visibility and leaves
            // the text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRedemption);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRedemption = mIsRedemption;
        int isRedemptionViewVISIBLEViewGONE = 0;

        // Mask 0x3 matches both a new isRedemption value and a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            if((dirtyFlags & 0x3L) != 0) {
                if(isRedemption) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isRedemption ? View.VISIBLE : View.GONE
                isRedemptionViewVISIBLEViewGONE = ((isRedemption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The text depends on no variable, so it is set only when the full-refresh bit is present.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.redemptionFlag"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setIsRedemption(false) leaves flags at 0x1, so the label turns GONE and
            // keeps its earlier text; true makes it VISIBLE.
            this.mboundView0.setVisibility(isRedemptionViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
