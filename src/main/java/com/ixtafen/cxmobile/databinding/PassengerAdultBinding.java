/*
 * Abstract base for the adult passenger layout binding. Its constructor stores seventeen views and
 * child bindings in public final fields, so callers reach nested layouts through those child
 * bindings' own fields. A concrete subclass supplies setAdultViewModel to attach a
 * PassengerItemViewModel, kept in mAdultViewModel and returned by getAdultViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel;
import com.jallenex.mobile.olss.databinding.LayoutCabinPreferenceBinding;
import com.jallenex.mobile.olss.mmb.seatMap.layout.SeatTabLayout;
import com.jallenex.mobile.ui.PassengerTabLayout;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerAdultBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvPaxAdultName;
    /**
     * Child binding rather than a view: its own views are reached through its fields, not through
     * this class.
     */
    @NonNull
    public final DisclaimerLayoutBinding disclaimerLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View firstHeader;
    @NonNull
    public final ImageView ivPaxAdultIcon;
    @NonNull
    public final LayoutCabinPreferenceBinding layoutCabinPreference;
    @NonNull
    public final LayoutStoreItemBinding layoutStoreItem;
    @NonNull
    public final LayoutTopAlertBinding layoutTopAlert;
    @NonNull
    public final LinearLayout llAdultTitle;
    @NonNull
    public final LinearLayout llContainerForAdultInfo;
    @NonNull
    public final LinearLayout llDivider;
    @NonNull
    public final LinearLayout llTopAlertContainer;
    @NonNull
    public final View normalHeader;
    @NonNull
    public final ErrorMessageBinding noticeView;
    @NonNull
    public final PassengerTabLayout paxTabLayout;
    @NonNull
    public final CXRemarkPanel rlReadyToFly;
    @NonNull
    public final SeatTabLayout seatTabLayout;
    @Bindable
    protected PassengerItemViewModel mAdultViewModel;

    /**
     * Arguments map one to one onto the fields in order. Three parameters are Views and four are
     * LinearLayouts, so swapping two of the same type would compile and silently wire the wrong
     * view.
     */
    public PassengerAdultBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView ctvPaxAdultName
            , DisclaimerLayoutBinding disclaimerLayout
            , View dividerView
            , View firstHeader
            , ImageView ivPaxAdultIcon
            , LayoutCabinPreferenceBinding layoutCabinPreference
            , LayoutStoreItemBinding layoutStoreItem
            , LayoutTopAlertBinding layoutTopAlert
            , LinearLayout llAdultTitle
            , LinearLayout llContainerForAdultInfo
            , LinearLayout llDivider
            , LinearLayout llTopAlertContainer
            , View normalHeader
            , ErrorMessageBinding noticeView
            , PassengerTabLayout paxTabLayout
            , CXRemarkPanel rlReadyToFly
            , SeatTabLayout seatTabLayout
            ) {
        // The base class is set up with the component, root and observed-field count before any
        // field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvPaxAdultName = ctvPaxAdultName;
        this.disclaimerLayout = disclaimerLayout;
        this.dividerView = dividerView;
        this.firstHeader = firstHeader;
        this. ivPaxAdultIcon = ivPaxAdultIcon;
        this.layoutCabinPreference = layoutCabinPreference;
        this.layoutStoreItem = layoutStoreItem;
        this.layoutTopAlert = layoutTopAlert;
        this.llAdultTitle = llAdultTitle;
        this.llContainerForAdultInfo = llContainerForAdultInfo;
        this.llDivider = llDivider;
        this.llTopAlertContainer = llTopAlertContainer;
        this.normalHeader = normalHeader;
        this.noticeView = noticeView;
        this.paxTabLayout = paxTabLayout;
        this.rlReadyToFly = rlReadyToFly;
        this.seatTabLayout = seatTabLayout;
    }

    /**
     * Abstract, so each concrete binding provides how the model is stored and applied to the
     * views.
     */
    public abstract void setAdultViewModel(PassengerItemViewModel adultViewModel);

    /**
     * Returns the stored model as is, or null if none has been assigned yet.
     */
    public PassengerItemViewModel getAdultViewModel() {
        return mAdultViewModel;
    }
}
