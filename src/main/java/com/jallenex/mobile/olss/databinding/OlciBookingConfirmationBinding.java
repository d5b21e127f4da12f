/*
 * Exposes the views of a booking confirmation screen: an upgrade-position CTA button, a navigation
 * bar, a ready-to-fly remark panel, segment tabs, three validation alert bars, a view pager and a
 * nested rating dialog binding. Six bindable values feed the layout: a ready-to-fly banner, a CTA
 * model, a success flag, a tab masking flag, a rating view model and a trip list view model. Five
 * of them have an abstract setter, implemented by a subclass, and a getter that returns the stored
 * value. The tab masking flag has neither.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.bookingui.ReadyToFlyBanner;
import app.bookingui.TripListViewModel;
import com.jallenex.mobile.olss.rating.RatingViewModel;
import com.jallenex.mobile.olss.rating.ValidationAlertBar;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import model.CtaModel;

public abstract class OlciBookingConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton ctaViewUpgradePosition;

    @NonNull
    public final CXNavigationBar headerOlciBookingConfirmation;

    /**
     * This is the rating dialog's nested binding, and its views are accessed through this object.
     */
    @NonNull
    public final RatingDialogBinding rating;

    @NonNull
    public final CXRemarkPanel rlReadyToFly;

    @NonNull
    public final CXTabLayout segmentTab;

    @NonNull
    public final ValidationAlertBar vabCabinPreferenceWarning;

    @NonNull
    public final ValidationAlertBar vabSeatChange;

    @NonNull
    public final ValidationAlertBar vabSuccess;

    @NonNull
    public final ViewPager vpOlciConfirmation;

    @Bindable
    protected ReadyToFlyBanner mBannerViewModel;

    @Bindable
    protected CtaModel mCtaModel;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false. getIsSuccessful returns
     * it unchanged, so any caller that unboxes it must handle null.
     */
    @Bindable
    protected Boolean mIsSuccessful;

    /**
     * An ObservableBoolean notifies its listeners when set is called on the same object, so the
     * layout can react without this field being reassigned.
     */
    @Bindable
    protected ObservableBoolean mIsMaskingTabLayout;

    @Bindable
    protected RatingViewModel mRatingDialogViewModel;

    @Bindable
    protected TripListViewModel mViewModel;

    public OlciBookingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CXCtaButton ctaViewUpgradePosition, CXNavigationBar headerOlciBookingConfirmation,
            RatingDialogBinding rating, CXRemarkPanel rlReadyToFly, CXTabLayout segmentTab,
            ValidationAlertBar vabCabinPreferenceWarning, ValidationAlertBar vabSeatChange,
            ValidationAlertBar vabSuccess, ViewPager vpOlciConfirmation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaViewUpgradePosition = ctaViewUpgradePosition;
        this.headerOlciBookingConfirmation = headerOlciBookingConfirmation;
        this.rating = rating;
        this.rlReadyToFly = rlReadyToFly;
        this.segmentTab = segmentTab;
        this.vabCabinPreferenceWarning = vabCabinPreferenceWarning;
        this.vabSeatChange = vabSeatChange;
        this.vabSuccess = vabSuccess;
        this.vpOlciConfirmation = vpOlciConfirmation;
    }

    public abstract void setBannerViewModel(ReadyToFlyBanner bannerViewModel);

    @androidx.annotation.Nullable
    public ReadyToFlyBanner getBannerViewModel() {
        return mBannerViewModel;
    }

    public abstract void setCtaModel(CtaModel ctaModel);

    @androidx.annotation.Nullable
    public CtaModel getCtaModel() {
        return mCtaModel;
    }

    public abstract void setIsSuccessful(Boolean isSuccessful);

    @androidx.annotation.Nullable
    public Boolean getIsSuccessful() {
        return mIsSuccessful;
    }

    public abstract void setViewModel(TripListViewModel viewModel);

    @androidx.annotation.Nullable
    public TripListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns null until a subclass's setRatingDialogViewModel has stored a model.
     */
    public RatingViewModel getRatingDialogViewModel() {
        return mRatingDialogViewModel;
    }

    public abstract void setRatingDialogViewModel(RatingViewModel ratingDialogViewModel);
}
