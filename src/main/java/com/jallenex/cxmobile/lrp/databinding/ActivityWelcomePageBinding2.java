package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.R;

/**
 * Binding for the welcome page layout: no variables and no observed fields. It only exposes the
 * fragment container and the loading holder.
 */
public class ActivityWelcomePageBinding2 extends ActivityWelcomePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rlLoadingHolder, 2);
    }

    public ActivityWelcomePageBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (FrameLayout)array[1], (RelativeLayout)array[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public ActivityWelcomePageBinding2(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 3 covers the root plus the two mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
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
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
