/*
 * Concrete binding for a flight summary tax breakdown layout with no variables and no observed
 * fields. mapBindings locates eight views, with the static id table supplying slots two to seven,
 * and the constructor hands them to the superclass. Its only bound work sets the close icon's
 * content description when the binding is rebound.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryTaxBreakdownItemBinding extends FlightSummaryTaxBreakdownBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    public IbeFlightSummaryTaxBreakdownItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root layout, slot 1 the close icon found through its layout
        // tag, and slots 2 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public IbeFlightSummaryTaxBreakdownItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so slot 5 comes
        // first; a local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (CustomTextView) bindings[5], (View) bindings[2], (CustomTextView) bindings[3],
                (ImageView) bindings[1], (LinearLayout) bindings[4], (RecyclerView) bindings[6], (View) bindings[7]);
        this.mDirtyFlags = -1L;
        // Tags used while mapping the views are cleared once the views are assigned.
        this.ivTaxBreakdownClose.setTag((Object)null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 1, so this runs on the first binding and after each
        // invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            // Gated on the build SDK level, so below level 4 the description is left unset.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivTaxBreakdownClose.setContentDescription("TODO");
            }
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctTaxBreakdownCollapseDivider, 2);
        sViewsWithIds.put(R.id.ctTaxBreakdownCollapseTitle, 3);
        sViewsWithIds.put(R.id.llTaxBreakdownExpand, 4);
        sViewsWithIds.put(R.id.ctFlightSummaryTaxBreakdownExpandTitle, 5);
        sViewsWithIds.put(R.id.rvFlightSummaryTaxBreakdown, 6);
        sViewsWithIds.put(R.id.vLineShadow, 7);
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }
}
