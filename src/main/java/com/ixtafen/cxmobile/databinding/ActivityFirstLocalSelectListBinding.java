package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Binds layout activity_first_local_select_list to CountrySearchBinding: each view of the base is found by its id; the variables are kept
 * and a change of one marks the binding dirty and asks for a rebind.
 */
public class ActivityFirstLocalSelectListBinding extends CountrySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryListview, 1);
        sViewsWithIds.put(R.id.ctvCancel, 2);
        sViewsWithIds.put(R.id.ctvHeader, 3);
        sViewsWithIds.put(R.id.ivCancelSearch, 4);
        sViewsWithIds.put(R.id.rlHeader, 5);
        sViewsWithIds.put(R.id.searchET, 6);
        sViewsWithIds.put(R.id.searchlayout, 7);
        sViewsWithIds.put(R.id.vHeaderDivider, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFirstLocalSelectListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFirstLocalSelectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.jallenex.mobile.ui.CustomEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (128 == variableId) {
            setSelectViewModel((com.jallenex.mobile.viewModel.LanguageSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectViewModel(@Nullable com.jallenex.mobile.viewModel.LanguageSelectorViewModel selectViewModel) {
        this.mSelectViewModel = selectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.viewModel.LanguageSelectorViewModel selectViewModel = mSelectViewModel;
        // The model gives the header and cancel texts, the cancel click and the search text changes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvHeader, selectViewModel != null ? selectViewModel.formHeader : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvCancel, selectViewModel != null ? selectViewModel.cancel : null);
            this.ctvCancel.setOnClickListener(selectViewModel != null ? selectViewModel::onCancelClick : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchET, null, selectViewModel != null ? selectViewModel::onSearchTextChanged : null, null, null);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
