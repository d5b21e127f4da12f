/*
 * Maps the views of a fare summary sub-item into the fields of FareSummaryBinding; it binds no
 * variables and writes nothing to the views. The layout has Fare, Subcharge and Tax rows, each
 * with a label, a currency and an amount view. The constructor builds a seventeen-slot array from
 * id lookups, passes slots 1 to 16 to the parent in the parent's parameter order, and keeps slot
 * 0, the root row, itself. invalidateAll sets one dirty bit and executeBindings only clears it, so
 * hasPendingBindings is true from construction until the first binding pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class IbeFlightSummaryFareSubitemBinding extends FareSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        // Each of the sixteen ids gets its own slot from 1 to 16, leaving slot 0 for the root row.
        sViewsWithIds.put(R.id.divider, 1);

        sViewsWithIds.put(R.id.ctFareTitle, 2);

        sViewsWithIds.put(R.id.ctTicketPriceCurrency, 3);

        sViewsWithIds.put(R.id.ctTicketPriceTotal, 4);

        sViewsWithIds.put(R.id.llFare, 5);

        sViewsWithIds.put(R.id.ctFare, 6);

        sViewsWithIds.put(R.id.ctFareCurrency, 7);

        sViewsWithIds.put(R.id.ctFareAmount, 8);

        sViewsWithIds.put(R.id.llSubcharge, 9);

        sViewsWithIds.put(R.id.ctSubcharge, 10);

        sViewsWithIds.put(R.id.ctSubchargeCurrency, 11);

        sViewsWithIds.put(R.id.ctSubchargePrice, 12);

        sViewsWithIds.put(R.id.llTax, 13);

        sViewsWithIds.put(R.id.ctTax, 14);

        sViewsWithIds.put(R.id.ctTaxCurrency, 15);

        sViewsWithIds.put(R.id.ctTaxPrice, 16);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IbeFlightSummaryFareSubitemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is one more than the highest slot, 16; mapping a new id to slot 17 would
        // need this count raised, or mapBindings has no slot to store it in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public IbeFlightSummaryFareSubitemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: slot 6 comes first,
        // then 8, 7, 2 and so on, so reordering these casts would hand views to the wrong parent
        // parameters.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[16]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            );
        // The root row is not among the parent's views, so it is kept here and its binding tag is
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit 0x1 is the only flag; any non-zero value means a pass is pending.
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
        // Every variable id is reported as set, yet nothing is stored, because this binding
        // declares no variables.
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
            // No view depends on data, so a binding pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
