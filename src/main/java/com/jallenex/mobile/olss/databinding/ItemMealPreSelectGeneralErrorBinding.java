/*
 * Binds a meal error layout whose only dynamic work is writing a fixed content description on the
 * error image; it observes no fields and holds no variables. invalidateAll sets bit 1, and
 * executeBindings consumes it once per full invalidation.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;

public class ItemMealPreSelectGeneralErrorBinding extends MealErrorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The error text view is located by its resource id and stored in slot 2 of the three
        // mapped views.
        sViewsWithIds.put(R.id.ctvError, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemMealPreSelectGeneralErrorBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Zero observed fields; the slots go to the superclass as text view (2), image (1) and
        // root layout (0).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]);
        this.ivError.setTag(null);
        this.rlErrorView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemMealPreSelectGeneralErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // Returns true for any variable id and stores nothing.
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
        // Bit 1 is set only by invalidateAll, so the description is applied on the first pass and
        // after later full invalidations, and only when the build SDK level is 4 or above.
        if ((dirtyFlags & 0x1L) != 0) {
                if (getBuildSdkInt() >= 4) {
                    this.ivError.setContentDescription("TODO");
                }
        }
    }
}
