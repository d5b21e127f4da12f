/*
 * Binds a view model's tab-bar visibility, CTA visibility, tab list and CTA model to a screen with
 * a payment button, a tab bar container, an included multi-line tab bar and a pager. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock. It reads only the view-model parts whose bits
 * are set, re-registers the LiveData it observes, and writes visibility, listener and model values
 * to the views. The included tab-bar binding is invalidated, given the same lifecycle owner and
 * executed along with this one, and a payment-button click asks the view model to check the
 * network connection.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.generated.callback.InternalClickListener;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryBaseViewModel;

/**
 * Implements the click callback so the single InternalClickListener created with source id 1
 * routes payment-button clicks to _internalCallbackOnClick.
 */
public class ActivityAncillaryBaggageAllowanceAcitvityBinding extends AncillaryOrderReviewBinding implements InternalClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots; slot 3, the tab bar container, includes
        // layout_multiple_line_tab_bar, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(3
            , new String[] {"layout_multiple_line_tab_bar"}
            , new int[] {6}
            , new int[] {R.layout.layout_multiple_line_tab_bar});
        // These views are located by id, and each is mapped to a fixed slot from 7 to 10 in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlMmbAncillaryOrderReview, 7);
        sViewsWithIds.put(R.id.headerMmbAncillaryOrderReview, 8);
        sViewsWithIds.put(R.id.vHeaderDivider, 9);
        sViewsWithIds.put(R.id.vpMmbAncillaryBaggageAllowanceContent, 10);
    }
    @NonNull
    private final LinearLayout rootPanel;
    /**
     * One listener for the whole binding, created in the constructor and attached to the payment
     * button only when bit 0x10 is set.
     */
    private final android.view.View.OnClickListener clickCallback;

    public ActivityAncillaryBaggageAllowanceAcitvityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 11-element array indexed by the slot
        // numbers declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityAncillaryBaggageAllowanceAcitvityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed field slots, matching localFieldId cases 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.payment.widget.CXPaymentCTA) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.jallenex.mobile.olss.databinding.LayoutMultipleLineTabBarBinding) bindings[6]
            , (com.jallenex.mobile.uicomponent.CXTabLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.cxPaymentCTA.setTag(null);
        this.llTabBarContainer.setTag(null);
        this.rootPanel = (android.widget.LinearLayout) bindings[0];
        this.rootPanel.setTag(null);
        // Links the included tab-bar binding to this one as its container.
        setContainedBinding(this.multipleLineTab);
        this.segmentTab.setTag(null);
        this.singleTabIndicator.setTag(null);
        this.vCtaDivider.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick.
        this.clickCallback = new InternalClickListener(this, 1);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every block in executeBindings tests a mask containing
                // it (0x1e, 0x18, 0x1a, 0x1c, 0x10), so this one bit refreshes all views.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        multipleLineTab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included tab bar also counts as pending here.
        if (multipleLineTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled, and a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every read mask (0x18, 0x1a, 0x1c), so a new view model re-reads the
            // tab list, the CTA model and both visibility LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so its own LiveData observation follows the
        // same lifecycle.
        multipleLineTab.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; slots 1 and 2 are the
        // tab-bar and CTA visibility LiveData, and an unknown id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onPaymentCtaChanged((com.jallenex.mobile.olss.databinding.LayoutMultipleLineTabBarBinding) object, fieldId);
            case 1 :
                return onTabVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCtaVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onPaymentCtaChanged(com.jallenex.mobile.olss.databinding.LayoutMultipleLineTabBarBinding viewModelPaymentCta, int fieldId) {
        // Only a change reported for the whole object (BR._all) sets bit 0x1 and returns true to
        // ask for a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsTabBarVisible, int fieldId) {
        // Whole-object changes of the tab-bar flag set bit 0x2, which reaches the 0x1a block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCtaVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowCta, int fieldId) {
        // Whole-object changes of the CTA flag set bit 0x4, which reaches the 0x1c block.
        if (fieldId == BR._all) {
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
            // Snapshot and clear under the lock, so changes that arrive while views are being
            // written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelIsTabBarVisible = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel viewModel = mViewModel;
        com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel viewModelCtaViewModel = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.FlightSegmentViewModel viewModelTabList = null;
        LiveData<java.lang.Boolean> viewModelShowCta = null;
        boolean viewModelIsTabBarVisibleViewBoolean = false;
        int viewModelIsTabBarVisibleViewGONEViewVISIBLE = 0;
        int viewModelIsTabBarVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelShowCtaViewBoolean = false;
        int viewModelShowCtaViewVISIBLEViewGONE = 0;

            // 0x1e covers every input bit except 0x1; when only 0x1 is set, nothing is read or
            // written here and only the included binding runs at the end.
            if ((dirtyFlags & 0x1eL) != 0) {


                    // The tab list and CTA model are plain getters, not LiveData, so they are
                    // re-read only on a new view model (0x8) or full invalidation (0x10) and
                    // nothing is registered for them.
                    if ((dirtyFlags & 0x18L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.tabList
                                viewModelTabList = viewModel.getSingleTabViewModel();
                                // read viewModel.ctaViewModel
                                viewModelCtaViewModel = viewModel.getCtaViewModel();
                            }
                    }
                    if ((dirtyFlags & 0x1aL) != 0) {


                            if (viewModel != null) {
                                // read viewModel.isTabBarVisible
                                viewModelIsTabBarVisible = viewModel.isTabBarVisible();
                            }
                            // Slot 1 is pointed at whichever LiveData the view model returns now,
                            // so onFieldChange case 1 tracks the current one.
                            updateLiveDataRegistration(1, viewModelIsTabBarVisible);


                            if (viewModelIsTabBarVisible != null) {
                                // read viewModel.isTabBarVisible.getValue()
                                viewModelIsTabBarVisibleViewBoolean = ViewDataBinding.safeUnbox(viewModelIsTabBarVisible.getValue());
                            }

                        // Bits 0x20 to 0x400 record the branch taken on the local copy only; no
                        // write block below tests them.
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelIsTabBarVisibleViewBoolean) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read viewModelIsTabBarVisible.getValue() ? View.GONE : View.VISIBLE
                            viewModelIsTabBarVisibleViewGONEViewVISIBLE = ((viewModelIsTabBarVisibleViewBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                            // read viewModelIsTabBarVisible.getValue() ? View.VISIBLE : View.GONE
                            viewModelIsTabBarVisibleViewVISIBLEViewGONE = ((viewModelIsTabBarVisibleViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }


                    if ((dirtyFlags & 0x1cL) != 0) {


                            if (viewModel != null) {
                                // read viewModel.showCta
                                viewModelShowCta = viewModel.getShowCta();
                            }
                            // Slot 2 is pointed at the current showCta LiveData, feeding
                            // onFieldChange case 2.
                            updateLiveDataRegistration(2, viewModelShowCta);


                            // With no view model, a null LiveData or a null value, the flag stays
                            // false and the button and divider become GONE.
                            if (viewModelShowCta != null) {
                                // read viewModel.showCta.getValue()
                                viewModelShowCtaViewBoolean = ViewDataBinding.safeUnbox(viewModelShowCta.getValue());
                            }

                        if((dirtyFlags & 0x1cL) != 0) {
                            if(viewModelShowCtaViewBoolean) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }


                            // read viewModelShowCta.getValue() ? View.VISIBLE : View.GONE
                            viewModelShowCtaViewVISIBLEViewGONE = ((viewModelShowCtaViewBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
        // The payment button and its divider always get the same visibility.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.cxPaymentCTA.setVisibility(viewModelShowCtaViewVISIBLEViewGONE);
            this.vCtaDivider.setVisibility(viewModelShowCtaViewVISIBLEViewGONE);
        }
        // The listener object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cxPaymentCTA.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no view model, both the CTA model and the tab list passed here are null.
            com.jallenex.mobile.olss.mmb.ancillary.adapter.ViewBindingAdapters.bindCtaViewModel(this.cxPaymentCTA, viewModelCtaViewModel);
            this.multipleLineTab.setViewModel(viewModelTabList);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Exactly one side shows: true makes segmentTab VISIBLE and the included tab bar and
            // singleTabIndicator GONE; false does the reverse.
            this.multipleLineTab.getRoot().setVisibility(viewModelIsTabBarVisibleViewGONEViewVISIBLE);
            this.segmentTab.setVisibility(viewModelIsTabBarVisibleViewVISIBLEViewGONE);
            this.singleTabIndicator.setVisibility(viewModelIsTabBarVisibleViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work after this pass, including the tab list just
        // set on it.
        executeBindingsOn(multipleLineTab);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not checked; a click with no view model set does nothing.
        AncillaryBaseViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.checkNetworkConnection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multipleLineTab
        flag 1 (0x2L): viewModel.isTabBarVisible
        flag 2 (0x4L): viewModel.showCta
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 9 (0x200L): viewModel.isTabBarVisible is false
        flag 6 (0x40L), flag 10 (0x400L): viewModel.isTabBarVisible is true
        flag 7 (0x80L): viewModel.showCta is false
        flag 8 (0x100L): viewModel.showCta is true
    flag mapping end*/
}
