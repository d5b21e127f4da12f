/*
 * Binds an OlciHubViewModel to the hub layout and observes three LiveData fields of the model: the
 * CTA title, the CTA disabled state and whether the cover view under the flight list is shown.
 * setViewModel stores the model and sets flag 0x8. A change in any observed LiveData comes back
 * through onFieldChange, which sets that field's own bit (0x1, 0x2 or 0x4) and returns true so a
 * rebind follows. executeBindings reads and re-registers each LiveData only when its own bit, the
 * model bit or the invalidate bit 0x10 is set. It then pushes the values to the CTA button and the
 * cover view, and it sets two header texts from MessageHandler keys only on the invalidate pass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtafen.cxmobile.R;

public class ActivityNewOlciHubBinding extends OlciHubBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // mapBindings puts these six id-only views into slots 7 to 12, while slots 0 to 6 hold the
        // views with bindings.
        sViewsWithIds.put(R.id.olciHubHeader, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.flightDetailsLayout, 9);
        sViewsWithIds.put(R.id.flightDetailsBtn, 10);
        sViewsWithIds.put(R.id.dividerView, 11);
        sViewsWithIds.put(R.id.rvPaxInfoList, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    @NonNull
    private final android.view.View mboundView6;

    public ActivityNewOlciHubBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityNewOlciHubBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0, 1 and 2, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8]
            );
        this.ctaButton.setTag(null);
        this.ivArror.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Called last so that the first rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh, because every mask in executeBindings
                // (0x19, 0x1a, 0x1c and 0x10) contains it.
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
        // 156 matches the id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.olci.viewModel.OlciHubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.olci.viewModel.OlciHubViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of each LiveData mask (0x19, 0x1a, 0x1c), so a new model makes all three
            // fields be read and re-observed on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the title, 1 the
        // disabled state and 2 the cover view. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onCtaTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onCtaDisabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCoverViewChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCtaTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCTATitle, int fieldId) {
        // Only fieldId 0, a change to the LiveData's value, marks the title dirty; any other id
        // returns false. The two handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCtaDisabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCtaDisabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCoverViewChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCoverViewUnderFlightListShown, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock. Bits set by onFieldChange while the
            // views are being updated stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCTATitleGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCoverViewUnderFlightListShown = null;
        int viewModelIsCoverViewUnderFlightListShownViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCtaDisabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCTATitle = null;
        java.lang.Boolean viewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown = false;
        com.jallenex.mobile.module.olci.viewModel.OlciHubViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsCtaDisabledGetViewModelIsCtaDisabled1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsCtaDisabledGetViewModelIsCtaDisabled = false;

        // 0x1f covers all five flags, so any pending bit reaches at least one of the three reads
        // below.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1, which covers the invalidate pass, a new model or a title
            // change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.CTATitle
                        viewModelCTATitle = viewModel.mCTATitle;
                    }
                    // Registration also happens when the model is null. Slot 0 then observes
                    // nothing, so a title LiveData from an earlier model no longer triggers this
                    // binding.
                    updateLiveDataRegistration(0, viewModelCTATitle);


                    if (viewModelCTATitle != null) {
                        // read viewModel.CTATitle.getValue()
                        viewModelCTATitleGet = viewModelCTATitle.getValue();
                    }
            }
            // 0x1a is 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCtaDisabled
                        viewModelIsCtaDisabled = viewModel.isCtaDisabled;
                    }
                    updateLiveDataRegistration(1, viewModelIsCtaDisabled);


                    if (viewModelIsCtaDisabled != null) {
                        // read viewModel.isCtaDisabled.getValue()
                        viewModelIsCtaDisabledGetViewModelIsCtaDisabled1 = viewModelIsCtaDisabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCtaDisabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCtaDisabledGetViewModelIsCtaDisabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCtaDisabledGetViewModelIsCtaDisabled1);
            }
            // 0x1c is 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCoverViewUnderFlightListShown
                        viewModelIsCoverViewUnderFlightListShown = viewModel.isCoverViewUnderFlightListShown;
                    }
                    updateLiveDataRegistration(2, viewModelIsCoverViewUnderFlightListShown);


                    if (viewModelIsCoverViewUnderFlightListShown != null) {
                        // read viewModel.isCoverViewUnderFlightListShown.getValue()
                        viewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown = viewModelIsCoverViewUnderFlightListShown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCoverViewUnderFlightListShown.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isCoverViewUnderFlightListShown.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsCoverViewUnderFlightListShownViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsCoverViewUnderFlightListShownGetViewModelIsCoverViewUnderFlightListShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The disabled state and the title are applied under separate masks, so a change in one
        // LiveData does not rewrite the other on the button.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setDisable(this.ctaButton, androidxDatabindingViewDataBindingSafeUnboxViewModelIsCtaDisabledGetViewModelIsCtaDisabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaButton, viewModelCTATitleGet);
        }
        // The two header strings are fetched from MessageHandler only on the invalidate pass.
        // Setting a new model does not fetch them again.
        if ((dirtyFlags & 0x10L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.ivArror.setContentDescription("TODO");
                this.ivBack.setContentDescription("TODO");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, com.jallenex.mobile.handlers.MessageHandler.getMessage("olci.frmOlciRequireInfo.formHeader"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, com.jallenex.mobile.handlers.MessageHandler.getMessage("commonUi.common.flightDetailOverlayButton"));
        }
        // Uses the visibility computed under the same 0x1c mask above, so the value is never the
        // unset default of 0.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView6.setVisibility(viewModelIsCoverViewUnderFlightListShownViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.CTATitle
        flag 1 (0x2L): viewModel.isCtaDisabled
        flag 2 (0x4L): viewModel.isCoverViewUnderFlightListShown
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
