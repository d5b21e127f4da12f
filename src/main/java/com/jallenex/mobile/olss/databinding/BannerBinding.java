/*
 * Binds a banner layout that has no variables. It keeps the root LinearLayout and an icon
 * ImageView privately and passes the content text and image views up to BannerBaseBinding. A
 * dirty-flag word tracks whether a rebind is due: invalidateAll sets it and requests a rebind, and
 * executeBindings reads and clears it under the same lock and then applies the one fixed view
 * property.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;

public class BannerBinding extends BannerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Only the two views with ids are listed, at slots 2 and 3; slots 0 and 1 hold the root
        // and the icon, which have no entries here, giving the four slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdvBannerImage, 2);
        sViewsWithIds.put(R.id.ctvBannerContent, 3);
    }
    // views
    @NonNull
    private final LinearLayout llBannerRoot;
    @NonNull
    private final ImageView ivBannerIcon;

    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows the flags to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public BannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            );
        this.llBannerRoot = (android.widget.LinearLayout) bindings[0];
        this.llBannerRoot.setTag(null);
        this.ivBannerIcon = (android.widget.ImageView) bindings[1];
        this.ivBannerIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        // No observable fields are tracked, because the constructor passes 0 as the field count,
        // so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so an invalidation that arrives while views are being
        // updated sets a fresh bit and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Guards the call for platform API level 4 and above.
                if (getBuildSdkInt() >= 4) {


                    this.ivBannerIcon.setContentDescription("TODO");
                }
        }
    }
}
