/*
 * Binds a promotion-banner panel to an MmbFlightViewModel. The panel holds a banner RecyclerView,
 * a lazy-loading layout, a not-available message and a refresh row. Two observable Boolean fields
 * on the view model are watched: showPromotionBanner switches visibility between the list and the
 * loading layout, and isPromotionBannerLoading drives the loading state. A new view model or a
 * field change sets bits in mDirtyFlags and requests a rebind. executeBindings reads and clears
 * those bits, recomputes only the values whose inputs changed, and then writes them to the views.
 * Refresh-row clicks go through one reusable listener that holds the current view model.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;
import com.jallenex.mobile.uicomponent.CxLazyLoadingLayout;
import localization.LocalizedStrings;

public class PromotionBannerBinding extends MmbHubUnavailableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views: every one of the seven slots comes from a
        // view carrying a binding expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final RecyclerView bannerList;
    @NonNull
    private final CxLazyLoadingLayout lazyLoadingLayout;
    @NonNull
    private final LinearLayout refreshContainer;
    // listeners
    private RefreshClickListener refreshClickListener;

    public PromotionBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 root frame, 1 banner list, 2 lazy-loading layout, 3
        // not-available text, 4 refresh container, 5 refresh icon, 6 refresh text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public PromotionBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched local fields: 0 is showPromotionBanner and 1 is
        // isPromotionBannerLoading, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Once each bound view is stored, the layout tag used to find it is cleared.
        this.ctvNotAvailable.setTag(null);
        this.ctvRefresh.setTag(null);
        this.ivRefresh.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.bannerList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.bannerList.setTag(null);
        this.lazyLoadingLayout = (com.jallenex.mobile.uicomponent.CxLazyLoadingLayout) bindings[2];
        this.lazyLoadingLayout.setTag(null);
        this.refreshContainer = (android.widget.LinearLayout) bindings[4];
        this.refreshContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Masks 0xc, 0xd and 0xe all include 0x8, so one full invalidation recomputes
                // every value and also sets the localized texts.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (com.jallenex.mobile.olss.BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xc, 0xd and 0xe, so a new view model refreshes the adapter, click
            // listener, visibility and loading state, but not the localized texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.jallenex.mobile.olss.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The object is the same ObservableField that executeBindings registered under
                // this local id through updateRegistration.
                return onShowPromotionBannerChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onIsPromotionBannerLoadingChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onShowPromotionBannerChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowPromotionBanner, int fieldId) {
        // Only whole-field notifications (BR._all) set bit 0x1; returning true tells the base
        // class that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsPromotionBannerLoadingChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPromotionBannerLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x2 appears only in mask 0xe, so a loading change redoes only the
                    // loading state.
                    mDirtyFlags |= 0x2L;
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
            // The snapshot is taken and cleared under the lock, so changes arriving during this
            // pass set new bits for the next one.
            mDirtyFlags = 0;
        }
        int viewModelShowPromotionBannerViewVISIBLEViewGONE = 0;
        com.jallenex.mobile.olss.mmb.mmbHub.adapter.MmbHubBannerAdapter ViewModelBannerListAdapter = null;
        boolean isPromotionBannerLoadingGet = false;
        java.lang.Boolean viewModelIsPromotionBannerLoadingGet = null;
        boolean viewModelShowPromotionBannerGet = false;
        android.view.View.OnClickListener viewModelOnRefreshClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowPromotionBanner = null;
        int viewModelShowPromotionBannerViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPromotionBannerLoading = null;
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel viewModel = mViewModel;


        // 0xf covers every input bit. When none are set, all computation is skipped.
        if ((dirtyFlags & 0xfL) != 0) {



                // 0xc means a new view model or a full invalidation.
                if ((dirtyFlags & 0xcL) != 0) {
                        // With a null view model, both the adapter and the listener stay null, so
                        // the views below are cleared. Otherwise, setValue points the shared
                        // listener at this model and returns it.
                        if (viewModel != null) {
                            // read ViewModel.bannerListAdapter
                            ViewModelBannerListAdapter = viewModel.bannerListAdapter;
                            // read ViewModel::onRefreshClick(android.view.View)
                            viewModelOnRefreshClickListener = (((refreshClickListener == null) ? (refreshClickListener = new RefreshClickListener()) : refreshClickListener).setValue(viewModel));
                        }
                }
                // 0xd means a showPromotionBanner change, a new view model, or a full
                // invalidation.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read ViewModel.showPromotionBanner
                            viewModelShowPromotionBanner = viewModel.showPromotionBanner;
                        }
                        // Moves the watch for local field 0 onto the current field; when the field
                        // is null, nothing is watched.
                        updateRegistration(0, viewModelShowPromotionBanner);


                        // safeUnbox turns a null Boolean into false, so a missing field or an
                        // empty value hides the list and shows the loading layout.
                        if (viewModelShowPromotionBanner != null) {
                            // read safeUnbox(ViewModel.showPromotionBanner.get())
                            viewModelShowPromotionBannerGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPromotionBanner.get());
                        }
                    // Records the branch taken in bits 0x10 to 0x80: true adds 0xa0 (0x20 | 0x80),
                    // false adds 0x50 (0x10 | 0x40).
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelShowPromotionBannerGet) {
                                dirtyFlags |= 0xa0L;
                        }
                        else {
                                dirtyFlags |= 0x50L;
                        }
                    }


                        // read ViewModel.showPromotionBanner.get() ? View.VISIBLE : View.GONE
                        viewModelShowPromotionBannerViewVISIBLEViewGONE = ((viewModelShowPromotionBannerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read ViewModel.showPromotionBanner.get() ? View.GONE : View.VISIBLE
                        viewModelShowPromotionBannerViewGONEViewVISIBLE = ((viewModelShowPromotionBannerGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xe means a loading change, a new view model, or a full invalidation.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read ViewModel.isPromotionBannerLoading
                            viewModelIsPromotionBannerLoading = viewModel.isPromotionBannerLoading;
                        }
                        // Same re-registration as for field 0, here for local field 1.
                        updateRegistration(1, viewModelIsPromotionBannerLoading);


                        // A null field and a null value both end as false after safeUnbox, so the
                        // layout is set to not loading.
                        if (viewModelIsPromotionBannerLoading != null) {
                            // read ViewModel.isPromotionBannerLoading.get()
                            viewModelIsPromotionBannerLoadingGet = viewModelIsPromotionBannerLoading.get();
                        }


                        // read safeUnbox(ViewModel.isPromotionBannerLoading.get())
                        isPromotionBannerLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPromotionBannerLoadingGet);
                }
                // Bit 0x8 comes only from invalidateAll or the initial all-ones value, so the
                // texts are looked up on a full refresh and not on each view-model change.
                if ((dirtyFlags & 0x8L) != 0) {
                            // read LocalizedStrings.getLocalizedString("mmb.hub.promotionBanner.notAvailableTitle")
                            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvNotAvailable, LocalizedStrings.getLocalizedString("mmb.hub.promotionBanner.notAvailableTitle"));
                            // read LocalizedStrings.getLocalizedString("mmb.hub.promotionBanner.refreshTitle")
                            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvRefresh, LocalizedStrings.getLocalizedString("mmb.hub.promotionBanner.refreshTitle"));
                    if(getBuildSdkInt() >= 4) {
                            this.ivRefresh.setContentDescription("TODO");
                    }
                }
        }

        // Views are written only after every value is computed, using the same masks as above. For
        // example, with only 0x2 set, the only call made is setLoading.
        if ((dirtyFlags & 0xcL) != 0) {

            this.bannerList.setAdapter(ViewModelBannerListAdapter);
            this.refreshContainer.setOnClickListener(viewModelOnRefreshClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two visibilities are always opposite: true gives the list VISIBLE and the
            // loading layout GONE, while false gives the reverse.
            this.bannerList.setVisibility(viewModelShowPromotionBannerViewVISIBLEViewGONE);
            this.lazyLoadingLayout.setVisibility(viewModelShowPromotionBannerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.lazyLoadingLayout.setLoading(isPromotionBannerLoadingGet);
        }
    }

    // Forwards clicks to the bound view model's refresh handler.
    public static class RefreshClickListener implements View.OnClickListener {
        /**
         * The view model that clicks are forwarded to; it is replaced on each bind.
         */
        private MmbFlightViewModel value;

        public RefreshClickListener setValue(MmbFlightViewModel value) {
            this.value = value;
            // Returning null for a null model lets the binding clear the click listener instead of
            // installing this one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever this listener is installed, because setValue hands it out
            // only for a non-null model.
            value.onRefreshClick(view);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.showPromotionBanner
        flag 1 (0x2L): ViewModel.isPromotionBannerLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of ViewModel.showPromotionBanner.get()
    flag mapping end*/
}
