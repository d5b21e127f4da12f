/*
 * Binds a travel notice item whose views are all fixed at construction. It has no variables, so
 * its only binding work is giving the notice image a content description once after invalidateAll.
 * The constructor hands the content, time and title text views, the remark panel and the image to
 * the superclass, which exposes them. mDirtyFlags holds the single bit 0x1.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

@SuppressWarnings("all")
public class ItemTravelNoticeBinding extends TravelRemarkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 are found by view id; slot 1, the image, and slot 0, the root layout, are
        // not in this map.
        sViewsWithIds.put(R.id.ctvTRItemTitle, 2);
        sViewsWithIds.put(R.id.ctvTRItemTime, 3);
        sViewsWithIds.put(R.id.ctvTRItemContent, 4);
        sViewsWithIds.put(R.id.cxRemarkPanelForNoLocalMatch, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTravelNoticeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemTravelNoticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: content (4), time (3), title (2), remark
        // panel (5), then image (1).
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXRemarkPanel) bindings[5]
            , (android.widget.ImageView) bindings[1]
            );
        this.ivTravelNotice.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, yet every id returns true while nothing is stored or rebound.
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
        // Bit 0x1 is set only by invalidateAll, so this runs once per invalidation; later passes
        // with no pending bits do nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivTravelNotice.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
