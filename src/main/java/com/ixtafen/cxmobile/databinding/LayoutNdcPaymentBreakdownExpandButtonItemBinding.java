/*
 * Connects an expand-button layout to an ExpandButtonItem: the item's button title becomes the
 * title view's text, and a click on that view is forwarded to the item's onClick. setViewModel or
 * setVariable stores the item and marks bit 0x1 dirty, and invalidateAll marks 0x2.
 * executeBindings takes and clears the flags under the object lock and rewrites both the text and
 * the listener whenever either bit is set. A single ExpandClickListener is created lazily and
 * reused, retargeted to the current item on each pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.ExpandButtonItem;

public class LayoutNdcPaymentBreakdownExpandButtonItemBinding extends TaxBreakdownExpandButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 means the view model changed and 0x2 means a full rebind was requested; -1 keeps
     * everything pending until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created on first bind and then reused, so rebinding does not allocate a new listener each
     * time.
     */
    @Nullable
    private ExpandClickListener clickListener;

    public LayoutNdcPaymentBreakdownExpandButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]);
        this.ctTaxBreakdownExpandButtonTitle.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the id of the viewModel variable
        if (156 == variableId) {
            setViewModel((ExpandButtonItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExpandButtonItem ViewModel) {
        // The field is written before the dirty bit is set, so the executeBindings that
        // requestRebind leads to reads the new item.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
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
        java.lang.String viewModelButtonTitle = null;
        ExpandClickListener viewModelOnClickAndroidViewViewAndroidViewViewOnClickListener = null;
        ExpandButtonItem viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both locals stay null, so the title text is cleared and the
                // click listener is removed from the view.
                if (viewModel != null) {
                    // read viewModel.buttonTitle
                    viewModelButtonTitle = viewModel.getButtonTitle();
                    // read (viewModel == null) ? null : viewModel::onClick
                    viewModelOnClickAndroidViewViewAndroidViewViewOnClickListener = ((clickListener == null) ? (clickListener = new ExpandClickListener()) : clickListener).withValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ctTaxBreakdownExpandButtonTitle.setOnClickListener(viewModelOnClickAndroidViewViewAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctTaxBreakdownExpandButtonTitle, viewModelButtonTitle);
        }
    }

    public LayoutNdcPaymentBreakdownExpandButtonItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public static class ExpandClickListener implements android.view.View.OnClickListener{
        private ExpandButtonItem value;
        /**
         * Returns null for a null item, so the view gets no listener rather than one that points
         * at nothing.
         */
        public ExpandClickListener withValue(ExpandButtonItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
