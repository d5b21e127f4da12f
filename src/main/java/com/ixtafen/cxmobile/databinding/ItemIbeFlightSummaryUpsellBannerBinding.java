/*
 * Concrete binding for a flight-summary upsell banner layout with no bindable variables. The
 * constructor maps nine views into an array and passes them to UpsellBannerBinding. It then clears
 * the binding tags and marks everything dirty, so the first executeBindings sets fixed content
 * descriptions on two images. After that pass the dirty flags are 0 and nothing else is ever
 * bound.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemIbeFlightSummaryUpsellBannerBinding extends UpsellBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to binding array slots 3 to 8. Slots 0 to 2 are not listed here, so
     * mapBindings fills them from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, btnUpgrade lands in slot 8, which the constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctFlightSummaryTitle, 3);
        sViewsWithIds.put(R.id.ctUpsellDesc, 4);
        sViewsWithIds.put(R.id.ctUpsellReference, 5);
        sViewsWithIds.put(R.id.ctUpsellBannerUpgradeFor, 6);
        sViewsWithIds.put(R.id.ctUpsellPricePerAdult, 7);
        sViewsWithIds.put(R.id.btnUpgrade, 8);
    }

    public ItemIbeFlightSummaryUpsellBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, the highest index used. sIncludes is null because this
        // layout includes no other binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemIbeFlightSummaryUpsellBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are ever registered. Each slot is
        // cast to the type its superclass parameter expects, and a mismatch would fail here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings read, so these views no longer carry binding markers.
        this.ivFlightUpsellImage.setTag(null);
        this.ivInfo.setTag(null);
        this.llUpsellBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is this class's only flag and stands for a full rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a flag set while the views are
            // being updated starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Content descriptions are applied only when getBuildSdkInt reports API level 4 or
            // higher.
            if (getBuildSdkInt() >= 4) {
                ivFlightUpsellImage.setContentDescription("TODO");
                ivInfo.setContentDescription("TODO");
            }
        }
    }
    /**
     * Starts with every bit set, so work counts as pending until the first executeBindings clears
     * it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
