/*
 * Binds an icon and a description string to an image view and a text view. setIcon and
 * setDescription store the value, set their own dirty bit, notify observers with the same id that
 * setVariable routes on, and request a rebind. executeBindings then writes only the views whose
 * bits are set. Bit 0x4 is the initial bit set by invalidateAll and is part of every mask, so the
 * first pass after construction or invalidateAll writes both views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class BaggageNoticeDangerousItemBinding extends DescriptionIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    private long mDirtyFlags = -1L;

    public BaggageNoticeDangerousItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BaggageNoticeDangerousItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 59 and 30 go to setIcon and setDescription; any other id returns false, so the
        // caller knows the value was not consumed.
        if (59 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (30 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before requesting a rebind, so if a pass is already running the
     * bit survives for the next pass.
     */
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock; a setter that runs during this pass sets a
        // fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String description = mDescription;

        // Mask 0x6 means description or initial. Example: after only setDescription the flags are
        // 0x2. 0x2 & 0x6 is nonzero, so the text is written, while 0x2 & 0x5 is zero, so the image
        // is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, icon);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (getBuildSdkInt() >= 4) {

                    this.mboundView1.setContentDescription("TODO");
                }
        }
    }
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
