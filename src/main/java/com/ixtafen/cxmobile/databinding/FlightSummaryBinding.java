/*
 * Binds a flight summary layout that has no variables. The constructor maps four views into slots,
 * and the only binding work is a one-time pass guarded by a single dirty bit. Nothing is observed,
 * so after the first executeBindings the flags stay zero until invalidateAll is called again.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class FlightSummaryBinding extends FlightSummaryBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title and flight-list view IDs to slots 2 and 3 of the bindings array; the image
     * and container in slots 0 and 1 are found by their view tags, which the constructor then
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctFlightSummaryTitle, 2);
        sViewsWithIds.put(R.id.rvFlightSummaryFlightList, 3);
    }

    public FlightSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FlightSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the binding tags on the two tag-located views once they have been cast and
        // stored.
        this.ivFlightInfo.setTag(null);
        this.llFlightSummary.setTag(null);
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
                this.ivFlightInfo.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
