/*
 * Binds a layout whose root is a ConstraintLayout holding a ComposeView and a loading holder, with
 * no bindable variables and no observed fields. The constructor hands the mapped views to the
 * superclass and then calls invalidateAll, which sets one dirty bit and requests a rebind.
 * executeBindings only clears that bit, so hasPendingBindings reports true only between an
 * invalidation and the next execution.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.R;

public class ActivityComposeContentBinding2 extends ActivityComposeContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array filled by mapBindings: slot 0 is the root, 1 the
     * ComposeView and 2 the loading holder, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.composeView, 1);
        sViewsWithIds.put(R.id.rlLoadingHolder, 2);
    }

    public ActivityComposeContentBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 is the local field count, so no LiveData or observable is registered and
        // onFieldChange has nothing to route.
        super(dataBindingComponent, view, 0, (ComposeView)array[1], (RelativeLayout)array[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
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
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    public ActivityComposeContentBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 3 is the slot count: root plus the two ids registered in the static block.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
}
