/*
 * Binds a FlightSelectionViewModel to a flight info overlay with a scroll root, two CTA buttons,
 * an icon and two LinearLayouts that are shown in turn. The LiveData returned by isShowSeletionCta
 * is watched in slot 0; when it changes, onIsVisibleChanged sets bit 0x1 and a rebind follows.
 * setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings rereads the LiveData and shows
 * one layout while hiding the other, and sets button texts and the icon description only on a full
 * rebind.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import cn.ixtafen.cxmobile.R;

public class NdcFlightInfoOverlayFragmentBinding extends FragmentNdcFlightInfoOverlayBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to array slots 6 to 9, so mapBindings can
     * place them next to the tagged views in slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlNdcFlightInfoOverlay, 6);
        sViewsWithIds.put(R.id.rvFlightInfoOverlay, 7);
        sViewsWithIds.put(R.id.llFlightSelectionOverlay, 8);
        sViewsWithIds.put(R.id.ctaSelectClose, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // 0x1: visibility LiveData, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1;

    public NdcFlightInfoOverlayFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 5 found by tag, 6 to 9 by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public NdcFlightInfoOverlayFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the selection LiveData; the buttons and id-only views are
        // handed to the superclass as fields.
        super(bindingComponent, root, 1
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[5]
                , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[3]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        this.ctaClose.setTag(null);
        this.ctaSelect.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x4 alone forces both the text block and the visibility block, since the mask 0x7
            // includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 156 is accepted; any other id returns false.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.activity.FlightSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.module.ndcBooking.viewModel.activity.FlightSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 falls inside mask 0x7, so a new view model makes the next pass reread its
            // LiveData and re-register on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one passed to updateLiveDataRegistration in executeBindings.
                return onIsVisibleChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onIsVisibleChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsVisible, int fieldId) {
        // Only fieldId 0 marks the visibility bit; other ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits in one locked step so changes made during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int viewModelIsVisibleBooleanViewGONEViewVISIBLE = 0;
            int viewModelIsVisibleBooleanViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.module.ndcBooking.viewModel.activity.FlightSelectionViewModel viewModel = mViewModel;
        // viewModel.isVisible()
        androidx.lifecycle.LiveData viewModelIsVisible = null;
        // read viewModel.isVisible().getValue()
        java.lang.Boolean viewModelIsVisibleValue = null;
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisible().getValue())
        boolean viewModelIsVisibleValueUnboxed = false;

        // 0x7 covers all three bits, so any change rereads the visibility value.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.isVisible()
                viewModelIsVisible = viewModel.isShowSeletionCta();
            }
            // Called even with null, to detach from a previous view model's LiveData; LiveData
            // updates only reach the binding once it has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelIsVisible);


            if (viewModelIsVisible != null) {
                // read viewModel.isVisible().getValue()
                viewModelIsVisibleValue = (java.lang.Boolean) viewModelIsVisible.getValue();
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isVisible().getValue())
            viewModelIsVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVisibleValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsVisibleValueUnboxed) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.isVisible().getValue() ? View.GONE : View.VISIBLE
                viewModelIsVisibleBooleanViewGONEViewVISIBLE = ((viewModelIsVisibleValueUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelIsVisibleBooleanViewVISIBLEViewGONE = ((viewModelIsVisibleValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Full rebind only: the button texts come from fixed message keys and do not depend on the
        // view model.
        if ((dirtyFlags & 0x4L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaClose, com.jallenex.mobile.handlers.MessageHandler.getMessage("ibe.popIbeFlightDetail.close"));
            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.ctaSelect, com.jallenex.mobile.handlers.MessageHandler.getMessage("ibe.frmIbeFlightSearchResult.select"));
                if(getBuildSdkInt() >= 4) {

                    this.mboundView2.setContentDescription("TODO");
                }
        }
        // The two layouts are always opposite: true shows mboundView1 and hides mboundView4, false
        // does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelIsVisibleBooleanViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsVisibleBooleanViewGONEViewVISIBLE);
        }
    }
}
