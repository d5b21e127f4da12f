package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

/**
 * The binding that DataBinderMapperImpl makes for layout/layout_multiple_line_tab_bar: the views its users reach, found
 * by id in the layout, and the variable its adapter sets.
 */
public class LayoutMultipleLineTabBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    // The flight segment tab the including screen hands over (variable viewModel).
    @Nullable
    protected com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel mViewModel;

    public LayoutMultipleLineTabBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutMultipleLineTabBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
