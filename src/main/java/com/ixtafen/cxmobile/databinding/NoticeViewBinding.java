/*
 * Concrete binding for a notice row that extends ErrorMessageBinding, made of a LinearLayout
 * parent, an icon image and a message text view. It binds no data variables, so its bind work is
 * setting the icon's content description when bit 0x1 from invalidateAll is present. The
 * superclass receives the parent from slot 0 and the message view from slot 2, while this class
 * keeps the icon from slot 1 privately.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class NoticeViewBinding extends ErrorMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is filled by looking up the errorMsg id.
        sViewsWithIds.put(R.id.errorMsg, 2);
    }
    // views
    @NonNull
    private final android.widget.ImageView errorIcon;

    public NoticeViewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the parent layout, 1 the icon, 2 the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NoticeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        // Tags are cleared on slots 0 and 1, and slot 2 is not touched here.
        this.errorMessageParent.setTag(null);
        this.errorIcon = (android.widget.ImageView) bindings[1];
        this.errorIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single flag bit. Once executeBindings clears it, nothing else in
                // this class sets it again except another invalidateAll.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs once per invalidateAll, and the description is applied only when the build SDK
        // level is at least 4.
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 4

            if(getBuildSdkInt() >= 4) {
                this.errorIcon.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
