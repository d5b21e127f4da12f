/*
 * Binds a used-passes row whose layout has no bound expressions: only the root view is captured
 * and no LiveData is observed. The view model is stored for access but never read in a binding
 * pass.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.ProfileBindingIds;
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungeUsedPassesViewModel;

public class ItemLionRockLoungeSummaryUsedPassesLrpProfileBinding extends LionRockEmptyBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 2, set by invalidateAll, is ever used; -1 holds until the constructor runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLionRockLoungeSummaryUsedPassesLrpProfileBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public ItemLionRockLoungeSummaryUsedPassesLrpProfileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Zero observation slots, so no LiveData is registered and there is nothing to route to
        // onFieldChange.
        super(dataBindingComponent, view, 0);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no bound values, a pass only clears the mask, which makes hasPendingBindings return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // There are no observed fields, so every call returns false.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (ProfileBindingIds.viewModel != i) {
            return false;
        }
        setViewModel((LoungeUsedPassesViewModel) obj);
        return true;
    }

    /**
     * Stores the view model only: no dirty bit, no notifyPropertyChanged and no rebind, so setting
     * it changes nothing on screen.
     */
    public void setViewModel(LoungeUsedPassesViewModel loungeUsedPassesViewModel) {
        this.mViewModel = loungeUsedPassesViewModel;
    }
}
