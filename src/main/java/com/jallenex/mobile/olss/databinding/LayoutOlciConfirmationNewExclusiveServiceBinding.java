/*
 * Binds a BoardingGuideViewModel to a ten-view layout rooted at a LinearLayout: four Boolean
 * LiveData values each switch an icon and text pair between VISIBLE and GONE, and a static pass
 * sets a localized title and icon content descriptions. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags under the object lock and ask for a rebind. executeBindings later takes a
 * snapshot of those bits, re-reads and re-observes each LiveData whose own bit, the view-model bit
 * or the static bit is set, and then updates only the views tied to those bits. Bits 0 to 3 match
 * the local field ids 0 to 3 used for LiveData registration, bit 4 is the view model and bit 5 is
 * the static bindings.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutOlciConfirmationNewExclusiveServiceBinding extends LoungeFeatureBinding {

    /**
     * Both tables are null, so the layout has no included layouts and no views found only by id;
     * mapBindings finds all ten views through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Title text view at slot 1; it gets its text only in the static pass under bit 0x20 and has
     * no visibility binding.
     */
    @NonNull
    private final CustomTextView mboundView1;

    /**
     * Inflation path: mapBindings fills a ten-slot array (slots 0 to 9) from the root, and the
     * array constructor below casts each slot to its view type.
     */
    public LayoutOlciConfirmationNewExclusiveServiceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The 4 passed to the base class is the number of observable local fields, which must match
     * the ids 0 to 3 used in updateLiveDataRegistration and switched on in onFieldChange.
     */
    public LayoutOlciConfirmationNewExclusiveServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
                , (android.widget.ImageView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
        );
        // Clearing each tag removes the marker mapBindings used to find the view; the views
        // themselves stay fields of the base class.
        this.freeWifiTextView.setTag(null);
        this.loungeIcon.setTag(null);
        this.loungeTextView.setTag(null);
        this.loungeV2Icon.setTag(null);
        this.loungeV2TextView.setTag(null);
        // Slots 0 and 1 are not handed to the base class, so this class keeps the root
        // LinearLayout and the title view itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.retreatReservationIcon.setTag(null);
        this.retreatReservationTextView.setTag(null);
        this.wifiIcon.setTag(null);
        // invalidateAll must come last, after every view field is set, since the rebind it
        // requests touches those views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is pending, including bits set by LiveData callbacks that have
        // not run executeBindings yet.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the static bit is set, yet that is enough for a full bind: 0x20 is part of
            // every mask tested in executeBindings, e.g. 0x20 & 0x31 is nonzero, so the lounge
            // group runs too.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout does not use it.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.olci.viewModels.BoardingGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.olss.olci.viewModels.BoardingGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 lies in all four LiveData masks (0x31, 0x32, 0x34, 0x38), so a new view
            // model makes the next pass re-read and re-observe all four values, but not bit 0x20,
            // so the title and descriptions are not set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration for that LiveData, so 0 is
        // lounge, 1 lounge V2, 2 Wi-Fi and 3 retreat reservation; unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0:
                return onLoungeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onLoungeV2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onFreeWifiChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onRetreatReservationChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of the four handlers follows the same rule: only a whole-value change (BR._all) sets
     * its bit and returns true, which lets the base class schedule a rebind; any other field id
     * returns false and leaves the flags untouched.
     */
    public final boolean onLoungeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoungeVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onLoungeV2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoungeV2Visible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onFreeWifiChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWifiVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onRetreatReservationChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRetreatReservationVisible, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed inside one lock, so a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoungeViewModelLoungeVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelLoungeViewModelLoungeVisibleGetValue = null;
        java.lang.Boolean viewModelWifiVisibleGetValue = null;
        int viewModelLoungeV2ViewModelLoungeV2VisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWifiVisible = null;
        int viewModelWifiViewModelWifiVisibleViewGONEViewVISIBLE = 0;
        int viewModelRetreatReservationViewModelRetreatReservationVisibleViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoungeV2Visible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRetreatReservationVisible = null;
        java.lang.Boolean viewModelLoungeV2VisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoungeVisible = null;
        // The view model is read once into a local so every group in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.jallenex.mobile.olss.olci.viewModels.BoardingGuideViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelRetreatReservationVisibleGetValue = null;

        // 0x3f covers all six bits; when none is set the pass does no reads or view updates.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 is the lounge bit plus the view-model and static bits, so the lounge value
            // is read when its LiveData changed, the view model was replaced or a full bind is
            // due.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loungeVisible
                        viewModelLoungeVisible = viewModel.isLoungeVisible();
                    }
                    // Registration runs even when the LiveData is null, which lets the base class
                    // drop an observer left on a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelLoungeVisible);


                    if (viewModelLoungeVisible != null) {
                        // read viewModel.loungeVisible.getValue()
                        viewModelLoungeViewModelLoungeVisibleGetValue = viewModelLoungeVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loungeVisible.getValue())
                    boolean viewModelLoungeViewModelLoungeVisibleGetValueJavaLangObjectNull = false;
                    // safeUnbox turns a null Boolean into false, so a missing view model, a null
                    // LiveData or an unset value all hide the lounge views (View.GONE); only true
                    // shows them.
                    viewModelLoungeViewModelLoungeVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoungeViewModelLoungeVisibleGetValue);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelLoungeViewModelLoungeVisibleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loungeVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoungeViewModelLoungeVisibleViewGONEViewVISIBLE = ((viewModelLoungeViewModelLoungeVisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps as the lounge group for the lounge V2 value, using bit 0x2 and local
            // field id 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loungeV2Visible
                        viewModelLoungeV2Visible = viewModel.isLoungeV2Visible();
                    }
                    updateLiveDataRegistration(1, viewModelLoungeV2Visible);


                    if (viewModelLoungeV2Visible != null) {
                        // read viewModel.loungeV2Visible.getValue()
                        viewModelLoungeV2VisibleGetValue = viewModelLoungeV2Visible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loungeV2Visible.getValue())
                    boolean viewModelLoungeV2VisibleGetValueJavaLangObjectNull = false;
                    viewModelLoungeV2VisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoungeV2VisibleGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelLoungeV2VisibleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loungeV2Visible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoungeV2ViewModelLoungeV2VisibleViewGONEViewVISIBLE = ((viewModelLoungeV2VisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the Wi-Fi value, using bit 0x4 and local field id 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiVisible
                        viewModelWifiVisible = viewModel.isWifiVisible();
                    }
                    updateLiveDataRegistration(2, viewModelWifiVisible);


                    if (viewModelWifiVisible != null) {
                        // read viewModel.wifiVisible.getValue()
                        viewModelWifiVisibleGetValue = viewModelWifiVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiVisible.getValue())
                    boolean viewModelWifiVisibleGetValueJavaLangObjectNull = false;
                    viewModelWifiVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWifiVisibleGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelWifiVisibleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.wifiVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelWifiViewModelWifiVisibleViewGONEViewVISIBLE = ((viewModelWifiVisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the retreat reservation value, using bit 0x8 and local field id 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.retreatReservationVisible
                        viewModelRetreatReservationVisible = viewModel.isRetreatReservationVisible();
                    }
                    updateLiveDataRegistration(3, viewModelRetreatReservationVisible);


                    if (viewModelRetreatReservationVisible != null) {
                        // read viewModel.retreatReservationVisible.getValue()
                        viewModelRetreatReservationVisibleGetValue = viewModelRetreatReservationVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retreatReservationVisible.getValue())
                    boolean viewModelRetreatReservationVisibleGetValueJavaLangObjectNull = false;
                    viewModelRetreatReservationVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRetreatReservationVisibleGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelRetreatReservationVisibleGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.retreatReservationVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelRetreatReservationViewModelRetreatReservationVisibleViewGONEViewVISIBLE = ((viewModelRetreatReservationVisibleGetValueJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View updates test the same masks as the reads above, so each visibility variable is
        // applied only in a pass where it was computed; here a change to Wi-Fi alone (0x4) updates
        // the Wi-Fi text and icon and no other views.
        if ((dirtyFlags & 0x34L) != 0) {

            this.freeWifiTextView.setVisibility(viewModelWifiViewModelWifiVisibleViewGONEViewVISIBLE);
            this.wifiIcon.setVisibility(viewModelWifiViewModelWifiVisibleViewGONEViewVISIBLE);
        }
        // Static values depend on no variable and run only when bit 0x20 is set, which happens
        // through invalidateAll, including the call in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            // The content descriptions are set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.loungeIcon.setContentDescription("TODO");
                this.loungeV2Icon.setContentDescription("TODO");
                this.retreatReservationIcon.setContentDescription("TODO");
                this.wifiIcon.setContentDescription("TODO");
            }
            // The title comes from a localization lookup by key at bind time, so the text shown is
            // whatever that lookup returns when the static pass runs.
            TextViewBindingAdapter.setText(this.mboundView1, localization.LocalizedStrings.getLocalizedString("mmb.boardingguide.newExclusiveServiceTitle"));
        }
        // Lounge icon and text share one computed visibility, so they are always shown or hidden
        // together; the same pairing holds for the lounge V2, Wi-Fi and retreat reservation
        // groups.
        if ((dirtyFlags & 0x31L) != 0) {

            this.loungeIcon.setVisibility(viewModelLoungeViewModelLoungeVisibleViewGONEViewVISIBLE);
            this.loungeTextView.setVisibility(viewModelLoungeViewModelLoungeVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.loungeV2Icon.setVisibility(viewModelLoungeV2ViewModelLoungeV2VisibleViewGONEViewVISIBLE);
            this.loungeV2TextView.setVisibility(viewModelLoungeV2ViewModelLoungeV2VisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.retreatReservationIcon.setVisibility(viewModelRetreatReservationViewModelRetreatReservationVisibleViewGONEViewVISIBLE);
            this.retreatReservationTextView.setVisibility(viewModelRetreatReservationViewModelRetreatReservationVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loungeVisible
        flag 1 (0x2L): viewModel.loungeV2Visible
        flag 2 (0x4L): viewModel.wifiVisible
        flag 3 (0x8L): viewModel.retreatReservationVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): static bindings
    flag mapping end*/
}
