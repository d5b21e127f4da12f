package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.jallenex.mobile.olss.mmb.ffp.viewModel.FfpViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CXToggleButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The binding that DataBinderMapperImpl makes for layout/activity_mmb_ffp_page: the views of MmbFfpPageBinding, found by id
 * in the layout; the variables are held for the screen that sets them.
 */
public class ActivityMmbFfpPageBinding extends MmbFfpPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cxButton, 1);
        sViewsWithIds.put(R.id.cxFfpProgramName, 2);
        sViewsWithIds.put(R.id.cxFfpProgramNumber, 3);
        sViewsWithIds.put(R.id.cxToggle, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.paxIcon, 6);
        sViewsWithIds.put(R.id.paxName, 7);
        sViewsWithIds.put(R.id.relativeLayout, 8);
    }

    private long mDirtyFlags = -1L;

    public ActivityMmbFfpPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMmbFfpPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[3]
            , (com.jallenex.mobile.uicomponent.CXToggleButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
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
            setViewModel((FfpViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FfpViewModel2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
