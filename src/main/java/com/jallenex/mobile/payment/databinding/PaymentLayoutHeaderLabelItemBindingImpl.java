/*
 * Binds a header item's text and its visibility to two LiveData values from
 * HeaderLabelItemViewModel. mDirtyFlags bits mark the cause of a change: 0x1 for the label
 * LiveData, 0x2 for the visibility LiveData, 0x4 for a new view model and 0x8 for full
 * invalidation. executeBindings reruns only the paths whose mask matches: 0xd for the text and 0xe
 * for visibility. A change to one LiveData therefore leaves the other view alone. Visibility
 * applies to the whole root LinearLayout, not only to the text.
 */
package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.BR;

public class PaymentLayoutHeaderLabelItemBindingImpl extends PaymentLayoutHeaderLabelItemBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds only the two tagged
     * views.
     */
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
    // state
    private long mDirtyFlags = -1L;
    public PaymentLayoutHeaderLabelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots mapBindings fills: the root LinearLayout and the title
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutHeaderLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the label LiveData under id 0 and the visibility LiveData under
        // id 1. bindings[1] is the title and bindings[0] is the root.
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.ctvAcceptTCTitle.setTag(null);
        // The root is kept here because executeBindings sets its visibility.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls inside both 0xd and 0xe, so the first pass writes both text and
                // visibility.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.payment.viewModel.HeaderLabelItemViewModel) variable);
        }
        else {
            // An unknown variable id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.HeaderLabelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of both masks, so a new model refreshes the text and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the ids used in updateLiveDataRegistration in executeBindings: 0
        // for the label and 1 for visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLabelVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLabel, int fieldId) {
        // Sets only 0x1, so only the text path reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLabelVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLabelVisible, int fieldId) {
        // Sets only 0x2, so only the visibility path reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes during binding set new bits
        // and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        java.lang.String viewModelLabelGetValue = null;
        boolean viewModelIsLabelVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLabelVisible = null;
        int viewModelIsLabelVisibleViewGONEViewVISIBLE = 0;
        com.jallenex.mobile.payment.viewModel.HeaderLabelItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 together. For example, dirty 0x2 gives 0x2 & 0xd = 0, so a
            // visibility-only change skips the label.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // Runs even for a null model. Registering null removes the observer left on
                    // the old label LiveData.
                    updateLiveDataRegistration(0, viewModelLabel);


                    // A null model, a null LiveData or an unset value leaves the text as null.
                    if (viewModelLabel != null) {
                        // read viewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8 together, the causes that can change visibility.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLabelVisible
                        viewModelIsLabelVisible = viewModel.isItemVisible();
                    }
                    updateLiveDataRegistration(1, viewModelIsLabelVisible);


                    // safeUnbox maps a null Boolean to false, which hides the item.
                    if (viewModelIsLabelVisible != null) {
                        // read viewModel.isLabelVisible.getValue()
                        viewModelIsLabelVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLabelVisible.getValue());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsLabelVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isLabelVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLabelVisibleViewGONEViewVISIBLE = ((viewModelIsLabelVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This mask must equal the one that computed viewModelLabelGetValue. Otherwise the text
        // would be overwritten with the null default on passes that never read it.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvAcceptTCTitle, viewModelLabelGetValue);
        }
        // Hides or shows the whole item root. It uses the same mask as the block that computed the
        // value.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setVisibility(viewModelIsLabelVisibleViewGONEViewVISIBLE);
        }
    }
}
