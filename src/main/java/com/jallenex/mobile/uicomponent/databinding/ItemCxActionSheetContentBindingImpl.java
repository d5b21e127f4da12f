/*
 * Binds the item's arrow visibility to the showArrow LiveData of CxActionSheetDataItemViewModel.
 * Dirty bit 0x1 marks a showArrow change, 0x2 a new view model and 0x4 a full invalidate.
 * setViewModel, invalidateAll and onChangeViewModelShowArrow set these bits and ask for a rebind.
 * executeBindings then takes and clears the mask, reads showArrow, keeps its single observer
 * registration current and sets the arrow to VISIBLE or GONE.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.BR;
import com.jallenex.mobile.uicomponent.R;

public class ItemCxActionSheetContentBindingImpl extends ItemCxActionSheetContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ctvItemViewContainer is mapped by its id to index 2 of the bindings array, beside the
        // two tagged views at indices 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvItemViewContainer, 2);
    }

    public ItemCxActionSheetContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 bindings slots are 0 for the RelativeLayout root, 1 for the arrow image and 2 for
        // the text container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCxActionSheetContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, id 0, which holds the showArrow LiveData.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the two views found by tag have their tags reset; the id-mapped text container is
        // left as it is.
        this.imvItemArrow.setTag(null);
        this.rvItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs the whole pass, because executeBindings checks the mask 0x7,
                // which covers it.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch showArrow from the new view model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowArrow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowArrow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowArrow, int fieldId) {
        // Only a BR._all notification, which LiveData updates use, sets bit 0x1; returning true
        // lets the base class schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock keeps a change that arrives mid-pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowArrow = null;
        boolean viewModelShowArrowGetValueBoolean = false;
        int ivItemArrowAndroidVisibilityViewModelShowArrowGetValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelShowArrowGetValue = null;
        com.jallenex.mobile.uicomponent.cxActionSheet.CxActionSheetDataItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showArrow
                        viewModelShowArrow = viewModel.getShowArrow();
                    }
                // With a null view model this call gets null and drops the previous observer, so
                // the old view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelShowArrow);


                // A null LiveData or an unset value leaves this null, and safeUnbox then maps it
                // to false, so the arrow is hidden.
                if (viewModelShowArrow != null) {
                    // read viewModel.showArrow.getValue()
                    viewModelShowArrowGetValue = viewModelShowArrow.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showArrow.getValue())
                viewModelShowArrowGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowArrowGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowArrowGetValueBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read viewModel.showArrow.getValue() ? View.VISIBLE : View.GONE
                ivItemArrowAndroidVisibilityViewModelShowArrowGetValueViewGONEViewVISIBLE = (viewModelShowArrowGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Every group shares 0x7, so any of the three bits rewrites the arrow's visibility.
            this.imvItemArrow.setVisibility(ivItemArrowAndroidVisibilityViewModelShowArrowGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showArrow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showArrow.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showArrow.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
