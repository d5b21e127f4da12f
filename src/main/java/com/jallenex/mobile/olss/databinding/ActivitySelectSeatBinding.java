/*
 * Binds the seat-selection layout to a BaseSeatMapViewModel: two Boolean LiveData values from it
 * decide which tab bar views show, and its single-tab view model goes into the included binding
 * held in singleTab. Setting the view model, invalidating, or a LiveData change raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits and updates
 * only the views whose mask matches. invalidateAll, hasPendingBindings, the lifecycle owner and
 * each bind pass are forwarded to singleTab.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel;

public class ActivitySelectSeatBinding extends SeatMapBinding3 {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the include sits under slot 1, the tab bar container, and its binding
        // fills slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_segment_info_tab_bar"},
            new int[] {4},
            new int[] { R.layout.layout_segment_info_tab_bar});
        // Views found by id fill slots 5 to 8, which the constructor passes to the superclass as
        // the drawer, header, divider and view pager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dlSelectSeatPage, 5);
        sViewsWithIds.put(R.id.headerSelectSeatPage, 6);
        sViewsWithIds.put(R.id.vHeaderDivider, 7);
        sViewsWithIds.put(R.id.vpMmbAncillaryBaggageAllowanceContent, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectSeatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivitySelectSeatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: ids 0 and 1 for the two visibility LiveData values and id 2
        // for the included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXTabLayout) bindings[2]
            , (com.jallenex.mobile.olss.databinding.OdCityBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.llTabBarContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.segmentTab.setTag(null);
        // Makes the slot 4 binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding((com.jallenex.mobile.olss.databinding.OdCityBinding) bindings[4]);
        this.singleTabIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask executeBindings tests (0x30, 0x31, 0x32 and 0x33), so
                // all views are refreshed on the next pass.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, because hasPendingBindings and executeBindings also cover
        // it.
        singleTab.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (singleTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are registered by updateLiveDataRegistration in executeBindings, and id 2 is
        // the included binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onTabBarVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSegmentTabVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSingleTabChanged((com.jallenex.mobile.olss.databinding.OdCityBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onTabBarVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTabBarVisible, int fieldId) {
        // Only a fieldId equal to BR._all marks bit 0x1; any other id leaves the flags alone and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSegmentTabVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSegmentTabVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSingleTabChanged(com.jallenex.mobile.olss.databinding.OdCityBinding SingleTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is also passed to the included binding, so both bindings use the same
        // lifecycle.
        singleTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ctaModel == variableId) {
            setCtaModel((model.CtaModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCtaModel(@Nullable model.CtaModel CtaModel) {
        this.mCtaModel = CtaModel;
    }

    @Override
    public void setViewModel(@Nullable BaseSeatMapViewModel ViewModel) {
        // Bit 0x10 is in masks 0x30, 0x31 and 0x32, so a new view model re-reads both LiveData
        // values and the single-tab view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it here; notifyPropertyChanged above has
        // already told listeners about viewModel.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTabBarVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSegmentTabVisible = null;
        java.lang.Boolean viewModelTabBarVisibleGetValue = null;
        int viewModelTabBarVisibleViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel viewModelSingleTabViewModel = null;
        int viewModelSegmentTabVisibleViewVISIBLEViewGONE = 0;
        int viewModelSegmentTabVisibleViewVISIBLEViewGONEViewModelSingleTabVisibleViewVISIBLEViewGONE = 0;
        int viewModelSegmentTabVisibleViewVISIBLEViewGONEViewModelTabBarVisible = 0;
        java.lang.Boolean viewModelSegmentTabVisibleGetValue = null;
        // Read once into a local so every step of this pass sees the same view model.
        com.jallenex.mobile.olss.mmb.seatMap.viewModel.BaseSeatMapViewModel viewModel = mViewModel;

        // 0x33 covers every bit that needs a view-model read; when only 0x4 (the included binding
        // changed) is set, this block and the view updates below are skipped and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x33L) != 0) {


            if ((dirtyFlags & 0x30L) != 0) {
                    // With a null view model the single-tab view model stays null, and that null
                    // is still passed to singleTab below.
                    if (viewModel != null) {
                        viewModelSingleTabViewModel = viewModel.getSingleTabViewModel();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // The LiveData from isSegmentBarVisible, held in viewModelTabBarVisible,
                        // is the one that controls llTabBarContainer.
                        viewModelTabBarVisible = viewModel.isSegmentBarVisible();
                    }
                    // Observes this LiveData as local field 0, so a later change returns through
                    // onFieldChange with id 0 and sets bit 0x1.
                    updateLiveDataRegistration(0, viewModelTabBarVisible);


                    if (viewModelTabBarVisible != null) {
                        viewModelTabBarVisibleGetValue = viewModelTabBarVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // yet, llTabBarContainer gets View.GONE.
                    viewModelTabBarVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabBarVisibleGetValue);

                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelTabBarVisibleGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    viewModelTabBarVisibleViewVISIBLEViewGONE = ((viewModelTabBarVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // The isTabBarVisible LiveData, observed as local field 1, drives three
                        // views at once.
                        viewModelSegmentTabVisible = viewModel.isTabBarVisible();
                    }
                    updateLiveDataRegistration(1, viewModelSegmentTabVisible);


                    if (viewModelSegmentTabVisible != null) {
                        viewModelSegmentTabVisibleGetValue = viewModelSegmentTabVisible.getValue();
                    }


                    viewModelSegmentTabVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSegmentTabVisibleGetValue);

                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelSegmentTabVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // Worked case: true gives segmentTab VISIBLE, singleTab root GONE and
                    // singleTabIndicator GONE; false or null gives the reverse, so either
                    // segmentTab or the singleTab pair is shown.
                    viewModelSegmentTabVisibleViewVISIBLEViewGONE = ((viewModelSegmentTabVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelSegmentTabVisibleViewVISIBLEViewGONEViewModelSingleTabVisibleViewVISIBLEViewGONE = ((viewModelSegmentTabVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelSegmentTabVisibleViewVISIBLEViewGONEViewModelTabBarVisible = ((viewModelSegmentTabVisibleGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.llTabBarContainer.setVisibility(viewModelTabBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.segmentTab.setVisibility(viewModelSegmentTabVisibleViewVISIBLEViewGONE);
            // The field holds a binding, not a view, so its visibility is set through getRoot.
            this.singleTab.getRoot().setVisibility(viewModelSegmentTabVisibleViewVISIBLEViewGONEViewModelSingleTabVisibleViewVISIBLEViewGONE);
            this.singleTabIndicator.setVisibility(viewModelSegmentTabVisibleViewVISIBLEViewGONEViewModelTabBarVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Passed only when bit 0x10 or 0x20 is set, that is, after a new view model or a full
            // refresh.
            this.singleTab.setViewModel(viewModelSingleTabViewModel);
        }
        // Runs the included binding's pending work on every pass, after its view model and
        // visibility are set above.
        executeBindingsOn(singleTab);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
