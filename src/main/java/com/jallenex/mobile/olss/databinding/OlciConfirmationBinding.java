/*
 * Binds the check-in confirmation layout and two included layouts, a general CTA button and a
 * rating dialog, to a CtaModel, a RatingViewModel, a ReadyToFlyBanner and a TripListViewModel.
 * Setters and callbacks for five observable slots set bits in mDirtyFlags. executeBindings takes
 * and clears those bits under a lock and updates only views whose masks intersect them; 0x400, the
 * full-rebind bit, is part of every mask. On each relevant pass the banner's text and visibility
 * fields and the tab-bar LiveData are registered again, so observers follow the current models.
 * The included bindings share invalidation, lifecycle owner and pending state with this one, and
 * they are executed at the end of every pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.bookingui.ReadyToFlyBanner;
import app.bookingui.TripListViewModel;
import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.rating.RatingViewModel;
import com.jallenex.mobile.olss.rating.ValidationAlertBar;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import model.CtaModel;
import localization.LocalizedStrings;

public class OlciConfirmationBinding extends OlciBookingConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 12 binding slots. The root container (index 0) includes the CTA layout at
        // slot 6, and the banner container (index 3) includes the rating dialog at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"olss_cta_general"}, new int[]{6}, new int[]{R.layout.olss_cta_general});
        sIncludes.setIncludes(3, new String[]{"olci_rating_dialog"}, new int[]{5}, new int[]{R.layout.olci_rating_dialog});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerOlciBookingConfirmation, 7);
        sViewsWithIds.put(R.id.vabSuccess, 8);
        sViewsWithIds.put(R.id.vabSeatChange, 9);
        sViewsWithIds.put(R.id.vabCabinPreferenceWarning, 10);
        sViewsWithIds.put(R.id.vpOlciConfirmation, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final android.widget.RelativeLayout bannerContainer;
    // reused click listener for the ready-to-fly banner
    @Nullable
    private ReadyToFlyBannerClickListener readyToFlyBannerClickListener;
    /**
     * Included CTA binding; it receives ctaModel in executeBindings and is invalidated, executed
     * and given the lifecycle owner together with this binding.
     */
    private final com.jallenex.mobile.olss.databinding.ButtonBinding ctaGeneralBinding;

    // bits: 0x1 rating binding, 0x2 banner text, 0x4 banner visibility, 0x8 tab bar live data,
    // 0x10 masking tab layout, 0x20 cta model, 0x40 rating view model, 0x80 banner view model,
    // 0x200 view model, 0x400 full rebind
    private long mDirtyFlags = -1L;

    public OlciConfirmationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public OlciConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (CXCtaButton) bindings[4]
                , (CXNavigationBar) bindings[7]
                , (RatingDialogBinding) bindings[5]
                , (CXRemarkPanel) bindings[1]
                , (CXTabLayout) bindings[2]
                , (ValidationAlertBar) bindings[10]
                , (ValidationAlertBar) bindings[9]
                , (ValidationAlertBar) bindings[8]
                , (ViewPager) bindings[11]
        );
        this.ctaViewUpgradePosition.setTag(null);
        // initialize components
        this.ctaGeneralBinding = (ButtonBinding) bindings[6];
        // Registers the included binding as a child of this one, as is done for rating further
        // down.
        setContainedBinding(this.ctaGeneralBinding);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.bannerContainer = (RelativeLayout) bindings[3];
        this.bannerContainer.setTag(null);
        setContainedBinding(this.rating);
        this.rlReadyToFly.setTag(null);
        this.segmentTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0: any change reported by the rating binding as BR._all sets bit 0x1.
     */
    public final boolean onContainedBindingChanged(RatingDialogBinding changedObservable, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1: banner text field; bit 0x2 falls inside masks 0x486 and 0x482, so only the text is
     * refreshed.
     */
    public final boolean onBannerTextChanged(ObservableField<java.lang.String> changedObservable, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2: banner visibility field; bit 0x4 drives the 0x484 branch.
     */
    public final boolean onBannerVisibilityChanged(ObservableField<java.lang.Boolean> changedObservable, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4: sets bit 0x10.
     */
    public final boolean onIsMaskingTabLayoutChanged(ObservableBoolean changedObservable, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3: tab-bar LiveData; bit 0x8 falls inside mask 0x608.
     */
    private boolean onLiveBooleanChanged(androidx.lifecycle.MutableLiveData<Boolean> changedObservable, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBannerViewModel(@Nullable ReadyToFlyBanner bannerViewModel) {
        this.mBannerViewModel = bannerViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.bannerViewModel);
        super.requestRebind();
    }

    @Override
    public void setCtaModel(@Nullable CtaModel ctaModel) {
        this.mCtaModel = ctaModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.ctaModel);
        super.requestRebind();
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    public void setIsMaskingTabLayout(@Nullable ObservableBoolean isMaskingTabLayout) {
        this.mIsMaskingTabLayout = isMaskingTabLayout;
    }

    @Override
    public void setIsSuccessful(@Nullable Boolean isSuccessful) {
        // Stores the value only, with no dirty bit or rebind request.
        this.mIsSuccessful = isSuccessful;
    }

    @Override
    public void setRatingDialogViewModel(@Nullable RatingViewModel ratingDialogViewModel) {
        this.mRatingDialogViewModel = ratingDialogViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.ratingDialogViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TripListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot numbers match the first argument given to updateRegistration and
     * updateLiveDataRegistration in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContainedBindingChanged((RatingDialogBinding) object, fieldId);
            case 1:
                return onBannerTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onBannerVisibilityChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onLiveBooleanChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onIsMaskingTabLayoutChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final CtaModel ctaModel = mCtaModel;
        final RatingViewModel ratingDialogViewModel = mRatingDialogViewModel;
        final ReadyToFlyBanner bannerViewModel = mBannerViewModel;
        final TripListViewModel viewModel = mViewModel;
        java.lang.String bannerViewModelGet = null;
        int bannerViewModelVisibilityGetJavaLangObjectNullBannerViewModelVisibilityGetGetViewVISIBLEViewGONE = 0;
        ReadyToFlyBannerClickListener bannerViewModelJavaLangObjectNullReadyToFlyBannerClickListener = null;
        int viewModelTabBarVisibleGetViewVISIBLEViewGONE = 0;

        // 0x486 is full rebind, banner model, banner visibility and banner text. Example: a
        // text-only change sets 0x2, so the 0x482 branch runs and the 0x484 and 0x480 branches are
        // skipped.
        if ((dirtyFlags & 0x486L) != 0) {
            if ((dirtyFlags & 0x482L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> bannerViewModelText = null;
                bannerViewModelText = (bannerViewModel != null ? bannerViewModel.getReadyToFlyBannerContent() : null);
                // Moves slot 1 onto the current banner's text field, so later edits to that field
                // call onBannerTextChanged.
                updateRegistration(1, bannerViewModelText);
                if (bannerViewModelText != null) {
                    bannerViewModelGet = bannerViewModelText.get();
                }
            }
            if ((dirtyFlags & 0x484L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> bannerViewModelVisibility = null;
                bannerViewModelVisibility = (bannerViewModel != null ? bannerViewModel.getShowReadyToFlyBanner() : null);
                updateRegistration(2, bannerViewModelVisibility);
                // A null banner or a null value unboxes to false, which maps to GONE.
                boolean bannerViewModelVisibilityGetDynamicUtilSafeUnboxBannerViewModelVisibilityGet = ViewDataBinding.safeUnbox(bannerViewModelVisibility != null ? bannerViewModelVisibility.get() : null);
                if ((dirtyFlags & 0x484L) != 0) {
                    if (bannerViewModelVisibilityGetDynamicUtilSafeUnboxBannerViewModelVisibilityGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                bannerViewModelVisibilityGetJavaLangObjectNullBannerViewModelVisibilityGetGetViewVISIBLEViewGONE = ((bannerViewModelVisibilityGetDynamicUtilSafeUnboxBannerViewModelVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x480L) != 0 && bannerViewModel != null) {
                ReadyToFlyBannerClickListener clickListener = this.readyToFlyBannerClickListener;
                if (clickListener == null) {
                    clickListener = new ReadyToFlyBannerClickListener();
                    this.readyToFlyBannerClickListener = clickListener;
                }
                bannerViewModelJavaLangObjectNullReadyToFlyBannerClickListener = clickListener.setValue(bannerViewModel);
            }
        }

        // 0x608 is full rebind, view model and tab-bar LiveData; the LiveData is registered again
        // on slot 3 for the current view model.
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.lifecycle.LiveData viewModelTabBarVisibleGet = null;
            viewModelTabBarVisibleGet = (viewModel != null ? viewModel.getTabBarVisible() : null);
            updateLiveDataRegistration(3, viewModelTabBarVisibleGet);

            // Null model or null value gives false, so the segment tab is GONE.
            boolean viewModelTabBarVisibleGetBoolean = ViewDataBinding.safeUnbox(viewModelTabBarVisibleGet != null ? (Boolean) viewModelTabBarVisibleGet.getValue() : null);
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewModelTabBarVisibleGetBoolean) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            viewModelTabBarVisibleGetViewVISIBLEViewGONE = ((viewModelTabBarVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The localized upgrade-position text is set only on full rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            CXCtaButton.setText(this.ctaViewUpgradePosition, LocalizedStrings.getLocalizedString("olci.confirmation.standbyUpgrade.viewUpgradePosition"));
        }
        // The included CTA gets the model only when ctaModel changed (0x20) or on full rebind.
        if ((dirtyFlags & 0x420L) != 0) {
            ctaGeneralBinding.setCtaModel(ctaModel);
        }
        // The rating dialog gets its view model only on change (0x40) or full rebind.
        if ((dirtyFlags & 0x440L) != 0) {
            rating.setVm(ratingDialogViewModel);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            rlReadyToFly.setVisibility(bannerViewModelVisibilityGetJavaLangObjectNullBannerViewModelVisibilityGetGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            rlReadyToFly.setOnClickListener(bannerViewModelJavaLangObjectNullReadyToFlyBannerClickListener);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            rlReadyToFly.setRemarkPanelContent(bannerViewModelGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.segmentTab.setVisibility(viewModelTabBarVisibleGetViewVISIBLEViewGONE);
        }
        // Children run after this binding has passed them their variables, so they see new values
        // in the same pass.
        executeBindingsOn(rating);
        executeBindingsOn(ctaGeneralBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has pending work.
        if (rating.hasPendingBindings()) {
            return true;
        }
        if (ctaGeneralBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        // Children are invalidated too, so a full pass also redraws the included layouts.
        rating.invalidateAll();
        ctaGeneralBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.ctaModel == variableId) {
            setCtaModel((CtaModel) variable);
        } else if (BR.ratingDialogViewModel == variableId) {
            setRatingDialogViewModel((RatingViewModel) variable);
        } else if (BR.bannerViewModel == variableId) {
            setBannerViewModel((ReadyToFlyBanner) variable);
        } else if (BR.isSuccessful == variableId) {
            setIsSuccessful((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((TripListViewModel) variable);
        } else if (BR.isMaskingTabLayout == variableId) {
            setIsMaskingTabLayout((ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the included bindings so their LiveData observers follow the same
        // lifecycle.
        rating.setLifecycleOwner(lifecycleOwner);
        ctaGeneralBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Click listener holding the current banner and forwarding clicks to onBannerClick;
     * executeBindings reuses one instance per binding.
     */
    public static class ReadyToFlyBannerClickListener implements android.view.View.OnClickListener {
        private ReadyToFlyBanner value;

        public ReadyToFlyBannerClickListener setValue(ReadyToFlyBanner value) {
            this.value = value;
            // Returns null for a null banner, so the caller would clear the click listener rather
            // than attach one.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBannerClick(arg0);
        }
    }
}
