/*
 * Binds the booking summary screen to a BookingSummaryViewModel2. setViewModel, invalidateAll and
 * the observable change callbacks each set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view-model
 * values whose bits are set, and writes them to the error ComposeView, the header's status bar
 * model and the ViewPager. The header and footer are included child bindings, so invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to them. With no view model,
 * the error view is GONE, the adapter is null and the tab index is 0.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

/**
 * The view fields and mViewModel live in BookingSummaryBinding7; this class adds the dirty-flag
 * tracking and the binding logic.
 */
public class ActivityBookingSummaryBinding extends BookingSummaryBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the size of the bindings array built in the first constructor: index 0
        // is the root and indexes 1 to 7 are the views and includes cast below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root layout at index 0 includes two layouts, placed at bindings indexes 3 (header)
        // and 4 (footer).
        sIncludes.setIncludes(0, 
            new String[] {"olss_binding_status_bar", "layout_olss_remark_bar"},
            new int[] {3, 4},
            new int[] {R.layout.olss_binding_status_bar,
                R.layout.layout_olss_remark_bar});
        // These views have ids but no binding expressions; they get slots 5 to 7 only so that they
        // can be exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBookingSummary, 5);
        sViewsWithIds.put(R.id.tlViewBooking, 6);
        sViewsWithIds.put(R.id.flFragmentContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and fills an 8-slot array that the second
     * constructor unpacks by index.
     */
    public ActivityBookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityBookingSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots are passed, matching local field ids 0 to 3 used in onFieldChange;
        // each bindings index is cast to the type that its view or include has in the layout.
        super(bindingComponent, root, 4
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.jallenex.mobile.olss.databinding.RemarkBarErrorBinding) bindings[4]
            , (com.jallenex.mobile.olss.databinding.HeaderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the tags that were used to locate the bound views, so these views carry no tag
        // after construction.
        this.cvErrorMessage.setTag(null);
        // Registers the included header and footer as child bindings of this one.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpViewBooking.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings (0x33, 0x31, 0x32,
                // 0x30), so the next pass runs every branch; it also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x20L;
        }
        // The children keep their own dirty state, so they have to be invalidated separately.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check runs under the same lock that writers use for mDirtyFlags; a true result from
        // this binding or from either child means a rebind is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than BR.viewModel, which tells the caller that this
        // layout does not declare that variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside all four masks, so a new model causes every view-model value to be
            // read again, including the adapter and the status bar model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is only scheduled here; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so that the included bindings observe with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 selectedTab, 1
        // showAddDorraViaError, 2 header, 3 footer.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAddDorraViaError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHeader((com.jallenex.mobile.olss.databinding.HeaderBinding) object, fieldId);
            case 3 :
                return onChangeFooter((com.jallenex.mobile.olss.databinding.RemarkBarErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change, meaning the ObservableInt's value itself changed, marks bit 0x1; any
     * other field id returns false and no rebind is requested. For example, selectedTab.set(2)
     * sets 0x1, and the next pass calls bindViewPager with 2.
     */
    public final boolean onChangeViewModelSelectedTab(androidx.databinding.ObservableInt ViewModelSelectedTab, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x2: a change in the boolean reruns only the visibility branch, because
     * 0x2 is inside 0x32 but not inside 0x31 or 0x30.
     */
    public final boolean onChangeViewModelAddDorraViaError(androidx.databinding.ObservableBoolean ViewModelAddDorraViaError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 when the whole included header binding reports a change.
     */
    public final boolean onChangeHeader(com.jallenex.mobile.olss.databinding.HeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 when the whole included footer binding reports a change.
     */
    public final boolean onChangeFooter(com.jallenex.mobile.olss.databinding.RemarkBarErrorBinding Footer, int fieldId) {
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
        // The flags are copied and cleared inside the lock. A change that arrives while binding is
        // in progress sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelAddDorraViaError = null;
        int viewModelAddDorraViaErrorViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableInt viewModelSelectedTab = null;
        androidx.viewpager.widget.PagerAdapter viewModelViewPagerAdapter = null;
        boolean viewModelAddDorraViaErrorGet = false;
        int viewModelSelectedTabGet = 0;
        com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.BookingSummaryViewModel2 viewModel = mViewModel;
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubViewModel viewModelGetStatusBarViewModel = null;

        // 0x33 is the union of the three view-model masks below, so the reads are skipped entirely
        // when only header or footer bits are set.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedTab
                    viewModelSelectedTab = viewModel.selectedTab;
                }
                // Moves slot 0 to the current observable, which is null when there is no model, so
                // later set() calls on it reach onChangeViewModelSelectedTab.
                updateRegistration(0, viewModelSelectedTab);

                if (viewModelSelectedTab != null) {
                    // read viewModel.selectedTab.get()
                    viewModelSelectedTabGet = viewModelSelectedTab.get();
                }
            }
            // Covers a model change (0x10), invalidateAll (0x20) or a change in the boolean
            // observable (0x2).
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showAddDorraViaError
                    viewModelAddDorraViaError = viewModel.showAddDorraViaError;
                }
                // Slot 1 now watches the current showAddDorraViaError, or nothing if it is null.
                updateRegistration(1, viewModelAddDorraViaError);

                if (viewModelAddDorraViaError != null) {
                    // read viewModel.showAddDorraViaError.get()
                    viewModelAddDorraViaErrorGet = viewModelAddDorraViaError.get();
                }
                if(viewModelAddDorraViaErrorGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read viewModel.showAddDorraViaError.get() ? View.VISIBLE : View.GONE
                viewModelAddDorraViaErrorViewVISIBLEViewGONE = ((viewModelAddDorraViaErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The adapter and the status bar model are plain reads with no observable behind them,
            // so they are refreshed only when the model is replaced or everything is invalidated.
            if((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewPagerAdapter
                        viewModelViewPagerAdapter = viewModel.viewPagerAdapter;
                        // read viewModel.getStatusBarViewModel()
                        viewModelGetStatusBarViewModel = viewModel.getStatusBarViewModel();
                    }
            }
        }
        // Example: toggling showAddDorraViaError sets 0x2; 0x2 & 0x32 is nonzero, so visibility
        // updates, while 0x2 & 0x30 is zero, so the adapter is left as is.
        if ((dirtyFlags & 0x32L) != 0) {

            // Written only when the visibility value was computed in this pass, so a stale default
            // of 0 never reaches the view.
            this.cvErrorMessage.setVisibility(viewModelAddDorraViaErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.header.setStatusBarViewModel(viewModelGetStatusBarViewModel);
            // Setting the adapter happens before bindViewPager below in the same pass, so the tab
            // index is applied after any new adapter is in place.
            this.vpViewBooking.setAdapter(viewModelViewPagerAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on a model change, invalidateAll or a selectedTab change; the tab index is the
            // only argument taken from the model.
            com.jallenex.mobile.olss.bindingAdapters.ViewPagerBindingAdapters.bindViewPager(this.vpViewBooking, viewModelSelectedTabGet, 0, null, null, null, null);
        }
        // The children run their own pending bindings after this binding has handed the header its
        // status bar model.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTab
        flag 1 (0x2L): viewModel.showAddDorraViaError
        flag 2 (0x4L): header
        flag 3 (0x8L): footer
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showAddDorraViaError.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showAddDorraViaError.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
