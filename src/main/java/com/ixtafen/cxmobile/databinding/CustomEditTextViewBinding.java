/*
 * Binds an edit-field row and hands its views to the base class: a detail icon, an error icon, a
 * selector container, and title, value and error texts. It has no variables. Its only work is one
 * pass after invalidateAll that sets content descriptions on the two icons; the dirty flag then
 * stays clear until the next invalidateAll.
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

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class CustomEditTextViewBinding extends DetailEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public CustomEditTextViewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public CustomEditTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 to 7 are found by id through sViewsWithIds and slots 0 to 2 by tag; the argument
        // order follows the base constructor's parameters, not slot order.
        super(bindingComponent, root, 0, (CustomEditText) bindings[5], (ImageView) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[3], (CustomTextView) bindings[6], (CustomTextView) bindings[4], (CustomTextView) bindings[7]);
        this.ivDetailIcon.setTag((Object) null);
        this.ivErrorIcon.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Content descriptions are applied only on a full refresh and only on API level 4 or
        // higher, where View.setContentDescription exists.
        if ((dirtyFlags & 1L) != 0L && getBuildSdkInt() >= 4) {
            this.ivDetailIcon.setContentDescription("TODO");
            this.ivErrorIcon.setContentDescription("TODO");
        }

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return  false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables, any id is reported as set and the value is ignored.
        return true;
    }

    static {
        // Maps each view id to its index in the 8-slot array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSelectorContainer, 3);
        sViewsWithIds.put(R.id.tvDetailTitle, 4);
        sViewsWithIds.put(R.id.etDetailEditText, 5);
        sViewsWithIds.put(R.id.tvDetailSelectorValue, 6);
        sViewsWithIds.put(R.id.tvErrorMessage, 7);
    }
}
