/*
 * Binds four LiveData values from PaymentLabelItemViewModel onto a label item: bottom padding,
 * text color, visibility and background. Each LiveData has its own bit in mDirtyFlags (0x1
 * padding, 0x2 text color, 0x4 visibility, 0x8 background). 0x10 marks a new view model and 0x20
 * full invalidation. executeBindings runs each path only when its mask (0x31, 0x32, 0x34, 0x38)
 * overlaps the snapshot of the flags. A single LiveData change therefore touches only its own view
 * property, while a new model or invalidation rewrites all four.
 */
package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.payment.BR;

public class PaymentLayoutLabelItemBindingImpl extends PaymentLayoutLabelItemBinding {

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
    private final android.widget.FrameLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;
    public PaymentLayoutLabelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of view slots mapBindings fills: the root FrameLayout and the
        // content text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PaymentLayoutLabelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields are registered as padding under id 0, text color under 1, visibility
        // under 2 and background under 3. bindings[1] is the text and bindings[0] the root.
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.ctvContent.setTag(null);
        // The root is kept because its visibility and background are bound.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every path mask, so the first pass writes all four properties.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel) variable);
        }
        else {
            // An unknown variable id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is inside every path mask, so a new model refreshes all four properties.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the ids passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaddingBottom((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsItemVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBackgroundColor((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPaddingBottom(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPaddingBottom, int fieldId) {
        // Sets only 0x1. For example, a padding change gives dirty 0x1, which overlaps 0x31 but
        // not 0x32, 0x34 or 0x38.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTextColor, int fieldId) {
        // Sets only 0x2, which selects just the text color path (0x32).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsItemVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsItemVisible, int fieldId) {
        // Sets only 0x4, which selects just the visibility path (0x34).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackgroundColor(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelBackgroundColor, int fieldId) {
        // Sets only 0x8, which selects just the background path (0x38).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands during binding
        // sets new bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTextColor = null;
        com.jallenex.mobile.payment.viewModel.PaymentLabelItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsItemVisible = null;
        int viewModelTextColorGetValue = 0;
        boolean viewModelIsItemVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPaddingBottom = null;
        java.lang.Integer viewModelPaddingBottomGetValue = null;
        android.graphics.drawable.Drawable viewModelBackgroundColorGetValue = null;
        int viewModelIsItemVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelBackgroundColor = null;
        int viewModelPaddingBottomGetValueUnboxed = 0;

        // 0x3f is the union of all six cause bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x1, 0x10 and 0x20 together: a padding change, a new model or full
            // invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paddingBottom
                        viewModelPaddingBottom = viewModel.getBottomPadding();
                    }
                    // Runs even for a null model. Registering null drops the observer on the
                    // previous padding LiveData.
                    updateLiveDataRegistration(0, viewModelPaddingBottom);


                    // A null model, LiveData or value unboxes to 0, so the bottom padding becomes
                    // 0.
                    if (viewModelPaddingBottom != null) {
                        // read viewModel.paddingBottom.getValue()
                        viewModelPaddingBottomGetValue = viewModelPaddingBottom.getValue();
                    }


                    // read (viewModel.paddingBottom.getValue())
                    viewModelPaddingBottomGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPaddingBottomGetValue);
            }
            // 0x32 is 0x2, 0x10 and 0x20 together.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    updateLiveDataRegistration(1, viewModelTextColor);


                    // A missing value unboxes to 0, which as an ARGB color int is fully
                    // transparent.
                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.getValue()
                        viewModelTextColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextColor.getValue());
                    }
            }
            // 0x34 is 0x4, 0x10 and 0x20 together.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isItemVisible
                        viewModelIsItemVisible = viewModel.isItemVisible();
                    }
                    updateLiveDataRegistration(2, viewModelIsItemVisible);


                    // safeUnbox maps a null Boolean to false, which leads to View.GONE.
                    if (viewModelIsItemVisible != null) {
                        // read viewModel.isItemVisible.getValue()
                        viewModelIsItemVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsItemVisible.getValue());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsItemVisibleGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isItemVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsItemVisibleViewGONEViewVISIBLE = ((viewModelIsItemVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is 0x8, 0x10 and 0x20 together.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
                    updateLiveDataRegistration(3, viewModelBackgroundColor);


                    // A missing value leaves the Drawable null.
                    if (viewModelBackgroundColor != null) {
                        // read viewModel.backgroundColor.getValue()
                        viewModelBackgroundColorGetValue = viewModelBackgroundColor.getValue();
                    }
            }
        }
        // Each apply mask must equal the mask that computed its value. Otherwise the defaults (0,
        // null, GONE) would be written on passes that never read the model. setPaddingBottom keeps
        // the view's current left, top and right padding.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.ctvContent, viewModelPaddingBottomGetValueUnboxed);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.ctvContent.setTextColor(viewModelTextColorGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text and its root get the same value, so the whole item appears or collapses
            // together.
            this.ctvContent.setVisibility(viewModelIsItemVisibleViewGONEViewVISIBLE);
            this.mboundView0.setVisibility(viewModelIsItemVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null Drawable removes the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackgroundColorGetValue);
        }
    }
}
