/*
 * Binds a cabin-class view model to a container layout holding two text views. The container takes
 * a background drawable. The first text shows the cabin class in its own colour and hides when
 * empty, and the second shows the brand or fare class in its colour. Five LiveData sources each
 * own one bit of mDirtyFlags, with one more bit for the view model and one for a full refresh.
 * Setters and change callbacks only set bits under the lock and ask for a rebind; executeBindings
 * later snapshots the bits, reads just the sources they name, and pushes the values to the views.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel;

public class LayoutAncillaryBrandFareLabelBinding extends AncillaryBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;

    public LayoutAncillaryBrandFareLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root and the two tagged text views;
        // nothing is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutAncillaryBrandFareLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 5 passed up is the number of observed slots, one for each LiveData registered in
        // executeBindings (ids 0 to 4, as dispatched in onFieldChange).
        super(bindingComponent, root, 5
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Scheduling a full first pass here means the views get values even if no view model is
        // ever set: null text, colour 0 and the first label hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask in executeBindings (0x61, 0x62, 0x64, 0x68,
                // 0x70), so this one bit re-reads all five sources and rewrites every view; it
                // overwrites rather than ORs into the field's all-ones start value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while a rebind is already
            // scheduled.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false, and a value of
        // another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CabinClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CabinClassViewModel ViewModel) {
        // The view model itself is not observed, only its LiveData getters; those are
        // re-registered in executeBindings because bit 0x20 sits in every mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateLiveDataRegistration in executeBindings: 0
        // cabin class text, 1 brand colour, 2 brand text, 3 background, 4 cabin colour; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeAmountColor((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeLabelText((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeBackground((LiveData<Drawable>) object, fieldId);
            case 4 :
                return onChangeTextColor((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds mask 0x61, which sets both the cabin class text and its visibility.
     */
    public final boolean onChangeTitleText(LiveData<String> ViewModelGetCabinClass, int fieldId) {
        // Only a BR._all notification marks the bit; any other field id returns false and leaves
        // the flags unchanged, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAmountColor(LiveData<Integer> ViewModelGetBrandNameOrFareClassColor, int fieldId) {
        // Bit 0x2 drives only the brand or fare class text colour, through mask 0x62.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabelText(LiveData<String> ViewModelGetBrandNameOrFareClass, int fieldId) {
        // Bit 0x4 drives only the brand or fare class text, through mask 0x64.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackground(LiveData<Drawable> ViewModelGetCabinClassContainerBackground, int fieldId) {
        // Bit 0x8 drives only the container background, through mask 0x68.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(LiveData<Integer> ViewModelGetCabinClassColor, int fieldId) {
        // Bit 0x10 drives only the cabin class text colour, through mask 0x70.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a change arriving while views are
        // written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCabinClassGetValue = null;
        java.lang.String viewModelGetBrandNameOrFareClassGetValue = null;
        int viewModelGetBrandNameOrFareClassColorSafeUnbox = 0;
        android.graphics.drawable.Drawable viewModelGetCabinClassContainerBackgroundGetValue = null;
        int viewModelGetCabinClassColorSafeUnbox = 0;
        java.lang.Integer viewModelGetBrandNameOrFareClassColorGetValue = null;
        java.lang.Integer viewModelGetCabinClassColorGetValue = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetCabinClass = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelGetCabinClassContainerBackground = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGetBrandNameOrFareClassColor = null;
        int viewModelGetCabinClassVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetBrandNameOrFareClass = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGetCabinClassColor = null;

        // 0x7f covers bits 0 to 6; with none of them set, every block below is skipped and no view
        // is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 means the cabin class changed (0x1), the view model was replaced (0x20) or
            // a full refresh was asked for (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCabinClass
                        viewModelGetCabinClass = viewModel.getCabinClass();
                    }
                    // The registration runs even when viewModel is null, so slot 0 follows the
                    // current view model's LiveData, or null, rather than an earlier one.
                    updateLiveDataRegistration(0, viewModelGetCabinClass);


                    if (viewModelGetCabinClass != null) {
                        // read viewModel.getCabinClass.getValue()
                        viewModelGetCabinClassGetValue = viewModelGetCabinClass.getValue();
                    }


                    // TextUtils.isEmpty is true for both null and "", so a missing view model, a
                    // null LiveData or an unset value all hide the label; for example "" gives
                    // View.GONE while "Economy" gives View.VISIBLE.
                    boolean viewModelGetCabinClassIsEmptyViewModelGetCabinClassGetValue = android.text.TextUtils.isEmpty(viewModelGetCabinClassGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelGetCabinClassIsEmptyViewModelGetCabinClassGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read isEmpty(viewModel.getCabinClass.getValue()) ? View.GONE : View.VISIBLE
                    viewModelGetCabinClassVISIBLEGONE = ((viewModelGetCabinClassIsEmptyViewModelGetCabinClassGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBrandNameOrFareClassColor
                        viewModelGetBrandNameOrFareClassColor = viewModel.getBrandNameOrFareClassColor();
                    }
                    updateLiveDataRegistration(1, viewModelGetBrandNameOrFareClassColor);


                    if (viewModelGetBrandNameOrFareClassColor != null) {
                        // read viewModel.getBrandNameOrFareClassColor.getValue()
                        viewModelGetBrandNameOrFareClassColorGetValue = viewModelGetBrandNameOrFareClassColor.getValue();
                    }


                    // read safeUnbox(viewModel.getBrandNameOrFareClassColor.getValue())
                    viewModelGetBrandNameOrFareClassColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetBrandNameOrFareClassColorGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBrandNameOrFareClass
                        viewModelGetBrandNameOrFareClass = viewModel.getBrandNameOrFareClass();
                    }
                    updateLiveDataRegistration(2, viewModelGetBrandNameOrFareClass);


                    if (viewModelGetBrandNameOrFareClass != null) {
                        // read viewModel.getBrandNameOrFareClass.getValue()
                        viewModelGetBrandNameOrFareClassGetValue = viewModelGetBrandNameOrFareClass.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCabinClassContainerBackground
                        viewModelGetCabinClassContainerBackground = viewModel.getCabinClassContainerBackground();
                    }
                    updateLiveDataRegistration(3, viewModelGetCabinClassContainerBackground);


                    if (viewModelGetCabinClassContainerBackground != null) {
                        // read viewModel.getCabinClassContainerBackground.getValue()
                        viewModelGetCabinClassContainerBackgroundGetValue = viewModelGetCabinClassContainerBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCabinClassColor
                        viewModelGetCabinClassColor = viewModel.getCabinClassColor();
                    }
                    // Slot 4 is registered the same way as the others, so a cabin colour change
                    // later arrives as localFieldId 4 and sets bit 0x10.
                    updateLiveDataRegistration(4, viewModelGetCabinClassColor);


                    if (viewModelGetCabinClassColor != null) {
                        // read viewModel.getCabinClassColor.getValue()
                        viewModelGetCabinClassColorGetValue = viewModelGetCabinClassColor.getValue();
                    }


                    // read safeUnbox(viewModel.getCabinClassColor.getValue())
                    viewModelGetCabinClassColorSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetCabinClassColorGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Each view write is guarded by the same mask as the read that produced its value, so
            // a view is rewritten only when one of its inputs, the view model or a full refresh
            // was flagged.
            ViewBindingAdapter.setBackground(this.mboundView0, viewModelGetCabinClassContainerBackgroundGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetCabinClassGetValue);
            // Text and visibility both come from the same snapshot of the cabin class value taken
            // above.
            this.mboundView1.setVisibility(viewModelGetCabinClassVISIBLEGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The first label's colour has its own mask, 0x70, so a colour change leaves its text
            // and visibility untouched.
            this.mboundView1.setTextColor(viewModelGetCabinClassColorSafeUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGetBrandNameOrFareClassGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The second label's colour is written from the unboxed value, so a null LiveData
            // value also becomes colour 0 here.
            this.mboundView2.setTextColor(viewModelGetBrandNameOrFareClassColorSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cabinClass
        flag 1 (0x2L): viewModel.brandNameOrFareClassColor
        flag 2 (0x4L): viewModel.brandNameOrFareClass
        flag 3 (0x8L): viewModel.cabinClassContainerBackground
        flag 4 (0x10L): viewModel.cabinClassColor
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.cabinClass.isEmpty() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.cabinClass.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
