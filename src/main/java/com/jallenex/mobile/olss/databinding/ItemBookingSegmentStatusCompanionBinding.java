/*
 * Binds a single CustomTextView root, the companion flag label, to a boolean that controls its
 * visibility. setIsCompanionBooking marks bit 1 and invalidateAll marks bit 2, and each then
 * requests a rebind. executeBindings sets the localized label text only when bit 2 is set, and it
 * recomputes the visibility when either bit is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import localization.LocalizedStrings;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemBookingSegmentStatusCompanionBinding extends CompanionBookingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final CustomTextView mboundView0;
    /**
     * Bit 1 means isCompanionBooking changed and bit 2 means a full invalidate; the mask 3 matches
     * either.
     */
    private long mDirtyFlags = -1L;

    public ItemBookingSegmentStatusCompanionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ItemBookingSegmentStatusCompanionBinding(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view is itself the label, taken from slot 0.
        mboundView0 = (CustomTextView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.isCompanionBooking == variableId) {
            setIsCompanionBooking((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsCompanionBooking(boolean IsCompanionBooking) {
        this.mIsCompanionBooking = IsCompanionBooking;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariableIds.isCompanionBooking);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses the value present when it started.
        boolean isCompanionBooking = mIsCompanionBooking;
        int visibility = View.VISIBLE;
        if ((dirtyFlags & 3) != 0) {
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isCompanionBooking ? 8L : 4L;
            }
            // Example: after setIsCompanionBooking(false), dirtyFlags is 1 and 1 & 3 is non-zero,
            // so visibility becomes GONE. The text block is skipped because 1 & 2 is 0. A value of
            // true gives VISIBLE. GONE rather than INVISIBLE means the label takes no layout
            // space.
            visibility = isCompanionBooking ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 2) != 0) {
            // Bit 2 comes only from invalidateAll, so the localized text is applied on the first
            // pass after construction and on later full invalidations, not when the flag changes.
            TextViewBindingAdapter.setText(mboundView0, LocalizedStrings.getLocalizedString(
                    "mmb.frmMmbFlightDetails.companionFlag"));
        }
        // visibility starts as VISIBLE, but it is applied only when mask 3 matched, and in that
        // case it holds the computed value.
        if ((dirtyFlags & 3) != 0) {
            mboundView0.setVisibility(visibility);
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
