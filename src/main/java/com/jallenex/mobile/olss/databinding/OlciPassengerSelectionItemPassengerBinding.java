package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import app.checkin.PassengerItemModel;
import resources.ResourceDrawables;

/**
 * Binding of olci_passenger_selection_item_passenger, one passenger row of the check-in passenger
 * selection and cancel check-in lists. Bound from the view model: the tick box (index 2, image
 * from isSelected, shown while isCheckboxVisible), the passenger label such as "P1" (index 3),
 * the full name (index 4) and the infant name (index 5, shown while isShowInfantName). The row
 * container (index 1) and the not-allowed notice (index 6) are found by id; the adapter sets them.
 */
public class OlciPassengerSelectionItemPassengerBinding extends ItemPassengerSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlOlciPaxSelectionInfo, 1);
        sViewsWithIds.put(R.id.tvNotAllowCheckInNotice, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OlciPassengerSelectionItemPassengerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OlciPassengerSelectionItemPassengerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            );
        this.ivCheckBox.setTag(null);
        this.tvInfantName.setTag(null);
        this.tvPaxID.setTag(null);
        this.tvPaxName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.viewModel == variableId) {
            setViewModel((PassengerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PassengerItemModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow updateRegistration: 0 isSelected, 1 isCheckboxVisible, 2 isShowInfantName.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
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
        PassengerItemModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        androidx.databinding.ObservableBoolean viewModelIsCheckboxVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsShowInfantName = null;
        boolean isSelectedGet = false;
        boolean isCheckboxVisibleGet = false;
        boolean isShowInfantNameGet = false;
        android.graphics.drawable.Drawable checkBoxDrawable = null;
        java.lang.String passengerLabel = null;
        java.lang.String passengerFullName = null;
        java.lang.String infantDisplayName = null;

        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsSelected = viewModel.isSelected;
                }
                updateRegistration(0, viewModelIsSelected);
                if (viewModelIsSelected != null) {
                    isSelectedGet = viewModelIsSelected.get();
                }
                // read viewModel.isSelected.get() ? general_selected_tick_button : general_unselected_tick_button
                checkBoxDrawable = ResourceDrawables.getDrawable(this.ivCheckBox.getContext(),
                        isSelectedGet ? R.drawable.general_selected_tick_button : R.drawable.general_unselected_tick_button);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIsCheckboxVisible = viewModel.isCheckboxVisible;
                }
                updateRegistration(1, viewModelIsCheckboxVisible);
                if (viewModelIsCheckboxVisible != null) {
                    isCheckboxVisibleGet = viewModelIsCheckboxVisible.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelIsShowInfantName = viewModel.isShowInfantName;
                }
                updateRegistration(2, viewModelIsShowInfantName);
                if (viewModelIsShowInfantName != null) {
                    isShowInfantNameGet = viewModelIsShowInfantName.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    passengerLabel = viewModel.getPassengerLabel();
                    passengerFullName = viewModel.getPassengerFullName();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0 && viewModel != null && isShowInfantNameGet) {
                // The infant name is read only while it is shown; it needs the passenger model.
                infantDisplayName = viewModel.getInfantDisplayName();
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivCheckBox, checkBoxDrawable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.ivCheckBox.setVisibility(isCheckboxVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.tvPaxID, passengerLabel);
            TextViewBindingAdapter.setText(this.tvPaxName, passengerFullName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvInfantName, infantDisplayName);
            this.tvInfantName.setVisibility(isShowInfantNameGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.isCheckboxVisible
        flag 2 (0x4L): viewModel.isShowInfantName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
