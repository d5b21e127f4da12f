/*
 * Binds a sign-out screen with two buttons whose labels are looked up by message key. It has no
 * variables, so the one dirty bit set by invalidateAll is its only trigger. The constructor calls
 * invalidateAll and so schedules the first pass, in which executeBindings sets both labels and
 * clears the flag.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.tl.uicomponent.ui.CustomButton;

public class ActivitySignOutBinding extends CancelSignOutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySignOutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivitySignOutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both buttons come from tagged views rather than ids, since sViewsWithIds is null.
        super(bindingComponent, root, 0, (CustomButton) bindings[2], (CustomButton) bindings[1]);
        this.btCancel.setTag((Object) null);
        this.btSignOut.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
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

        // Only another invalidateAll sets bit 1 again, so the labels are not reread after the
        // first pass otherwise.
        if ((dirtyFlags & 1L) != 0L) {
            TextViewBindingAdapter.setText(this.btCancel, MessageHandler.getMessage("general.common.cancel"));
            TextViewBindingAdapter.setText(this.btSignOut, MessageHandler.getMessage("general.common.signOut"));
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
        // With no variables, every id is reported as set and the value is dropped.
        return true;
    }
}
