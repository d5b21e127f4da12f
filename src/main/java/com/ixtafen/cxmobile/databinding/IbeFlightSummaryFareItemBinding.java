/*
 * Binds a fare summary item whose views are all located by mapBindings and passed to
 * FlightSummaryBinding2; the binding has no variables. The constructor builds an eleven-slot
 * array, passes ten of its views to the superclass, clears the tags on the two images and the
 * root, and calls invalidateAll. executeBindings then does its one-time work only on a pass where
 * bit 0x1 is set, which happens after construction or a later invalidateAll.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class IbeFlightSummaryFareItemBinding extends FlightSummaryBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids listed here map to slots 3 through 10; slots 0 to 2 are the root and the two images,
        // which are located by their binding tags rather than by an entry in this table.
        sViewsWithIds.put(R.id.llUpsellBannerCancel, 3);
        sViewsWithIds.put(R.id.ctUpsellBannerCancelTitle, 4);
        sViewsWithIds.put(R.id.llFlightSummaryTotalFare, 5);
        sViewsWithIds.put(R.id.ctFlightSummaryTotalCostTitle, 6);
        sViewsWithIds.put(R.id.ctFlightSummaryNewCabinRemark, 7);
        sViewsWithIds.put(R.id.ctFlightSummaryTotalCurrency, 8);
        sViewsWithIds.put(R.id.ctFlightSummaryTotalCost, 9);
        sViewsWithIds.put(R.id.rvFlightSummaryFare, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The all-bits start value is replaced by 0x1 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public IbeFlightSummaryFareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public IbeFlightSummaryFareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass argument order is not slot order: slot 7 comes first and slot 10 last, so
        // each cast must stay matched to its parameter position.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        // These image fields are set by the superclass constructor, so their tags can only be
        // cleared after super returns.
        this.ivFareArrow.setTag(null);
        this.ivUpsellBannerCancelIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id is reported as set and nothing is stored.
            return variableSet;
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
        if ((dirtyFlags & 0x1L) != 0) {

                if (getBuildSdkInt() >= 4) {

                    this.ivFareArrow.setContentDescription("TODO");
                    this.ivUpsellBannerCancelIcon.setContentDescription("TODO");
                }
        }
    }
}
