/*
 * Binds a tax summary row layout whose views carry no data expressions. It collects nine
 * identified views plus the root LinearLayout into a ten-slot array and hands them to
 * TaxSummaryBinding in that class's parameter order. Only one dirty bit exists, so invalidateAll
 * sets it and executeBindings clears it. No observable is registered, and onFieldChange returns
 * false.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryTaxSubitemBinding extends TaxSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDottedSeparator, 1);
        sViewsWithIds.put(R.id.ctPassegerCount, 2);
        sViewsWithIds.put(R.id.ctTaxCurrency, 3);
        sViewsWithIds.put(R.id.ctTaxTotal, 4);
        sViewsWithIds.put(R.id.ctCode, 5);
        sViewsWithIds.put(R.id.ctDetails, 6);
        sViewsWithIds.put(R.id.ctAmountCurrency, 7);
        sViewsWithIds.put(R.id.ctAmount, 8);
        sViewsWithIds.put(R.id.rvCharges, 9);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public IbeFlightSummaryTaxSubitemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root LinearLayout and 1 to 9 for the ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public IbeFlightSummaryTaxSubitemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are requested, since nothing here calls updateRegistration. The
        // casts pick views by slot number, so bindings[8] is the view with id ctAmount and
        // bindings[1] is vDottedSeparator.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (RecyclerView) bindings[9]
            , (View) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
//         flag mapping
//        flag 0 (0x1L): null
//    flag mapping end
