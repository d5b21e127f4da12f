package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

import ancillary.ui.HeaderTitleItem;

/**
 * Binding of layout_ancillary_ndc_header_title_item: shows the title of a HeaderTitleItem and
 * follows changes of that title. Dirty bit 0x1 is the title, 0x2 the item, 0x4 a full rebind.
 */
public class LayoutAncillaryNdcHeaderTitleItemBinding extends NdcHeaderTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (llNdcHeaderTitle); the title text is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNdcHeaderTitle, 1);
    }

    private long mDirtyFlags = -1L;

    public LayoutAncillaryNdcHeaderTitleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutAncillaryNdcHeaderTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the item's title.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (CustomTextView) bindings[1]
        );
        this.llNdcHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((HeaderTitleItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HeaderTitleItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HeaderTitleItem viewModel = mViewModel;
        androidx.lifecycle.LiveData<String> viewModelTitle = null;
        String viewModelTitleValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
            // Re-registered on every pass, so a replaced or cleared item drops the old listener.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleValue = viewModelTitle.getValue();
            }
            TextViewBindingAdapter.setText(this.tvNdcHeaderTitle, viewModelTitleValue);
        }
    }
}
