/*
 * Binds the splash layout, a LinearLayout root holding two images, with no observed fields and no
 * includes. The only dirty bit is 0x2, set by invalidateAll during construction, and the pass it
 * triggers sets the images' content descriptions on API level 4 and later. Setting a view model
 * only stores it, and executeBindings never reads it.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics3.AnalyticsViewModel;

public class ActivitySplashBinding extends BaseViewModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
        @NonNull
        private final android.widget.LinearLayout mboundView0;
        @NonNull
        private final android.widget.ImageView mboundView1;
        @NonNull
        private final android.widget.ImageView mboundView2;

    public ActivitySplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With sIncludes and sViewsWithIds both null, all three slots come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed field slots, so onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView1 = (android.widget.ImageView) bindings[1];
            this.mboundView1.setTag(null);
            this.mboundView2 = (android.widget.ImageView) bindings[2];
            this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag, so after the first pass clears it, later passes find no bits
            // and do nothing until invalidateAll runs again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected with false.
        if (156 == variableId) {
            setViewModel((AnalyticsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnalyticsViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so a view model set after construction
        // changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the invalidateAll bit leads to any view work.
        if ((dirtyFlags & 0x2L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription("TODO");
                this.mboundView2.setContentDescription("TODO");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
