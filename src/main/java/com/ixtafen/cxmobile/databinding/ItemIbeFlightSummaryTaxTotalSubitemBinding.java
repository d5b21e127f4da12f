/*
 * Concrete binding for a tax-total row whose root is a LinearLayout and whose three text views are
 * found by id rather than by binding tag. It binds no variables, so executeBindings only clears
 * the dirty flag and the views keep whatever text they already hold.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemIbeFlightSummaryTaxTotalSubitemBinding extends TotalTaxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills: title to 1, currency to 2
     * and price to 3. Slot 0 is the root, which is why mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTotalTaxTitle, 1);
        sViewsWithIds.put(R.id.ctTotalTaxCurrency, 2);
        sViewsWithIds.put(R.id.ctTotalTaxPrice, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemIbeFlightSummaryTaxTotalSubitemBinding(DataBindingComponent DataBindingComponent, View view, Object[] objects) {
        // Following the id map, objects[2] is the currency view, objects[3] the price view and
        // objects[1] the title view, passed to the superclass in that order.
        super(DataBindingComponent, view, 0, (CustomTextView) objects[2], (CustomTextView) objects[3], (CustomTextView) objects[1]);
        this.mboundView0 = (LinearLayout) objects[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int n, Object object) {
        return true;
    }

    public ItemIbeFlightSummaryTaxTotalSubitemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
}
