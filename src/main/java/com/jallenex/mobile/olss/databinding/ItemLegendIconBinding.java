/*
 * Holds the views of a legend row (the root LinearLayout, an icon ImageView and a text view) and
 * accepts legend and SeatMapLegendModelV2 variables. No variable drives any view in this class.
 * executeBindings acts only on the full-invalidation bit 0x4, and there it sets the icon's content
 * description when the build SDK level is 4 or higher.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap.SeatMapLegendModelV2;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemLegendIconBinding extends SeatMapLegendBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * tvLegendText has an id but no binding expression, so this map is what tells mapBindings to
     * put it at index 2 for the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvLegendText, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLegendIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon at index 1 and the text view at index 2 go to the base class; 0 observable
        // slots because nothing here is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[2]);
        this.ivLegendIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit this class defines, and executeBindings tests nothing else.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.legend == variableId) {
            setLegend((java.lang.String) variable);
        }
        else if (BR.seatMapLegendModel == variableId) {
            setSeatMapLegendModel((SeatMapLegendModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value in the inherited field; no dirty bit is set, no rebind is requested,
     * and executeBindings here does not read it.
     */
    public void setLegend(java.lang.String Legend) {
        this.mLegend = Legend;
    }
    public void setSeatMapLegendModel(SeatMapLegendModelV2 SeatMapLegendModel) {
        this.mSeatMapLegendModel = SeatMapLegendModel;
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
        // Runs on the constructor's invalidateAll and on any later full invalidation;
        // getBuildSdkInt reports the device's SDK level.
        if ((dirtyFlags & 0x4L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivLegendIcon.setContentDescription("TODO");
        }
    }

    public ItemLegendIconBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array using sViewsWithIds, so the untagged legend text is
        // still found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
