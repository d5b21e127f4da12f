/*
 * Abstract data-binding base for a flight list item, holding its many views as public final fields
 * and one bindable FlightItemViewModel. Most fields are text views, images and layout containers,
 * but vFlightItemDivider and vPricePanelDivider are nested LayoutNdcDividerItemBinding instances
 * rather than views. The constructor only stores its arguments, and a subclass's setViewModel does
 * the binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ndc.flight.FlightItemViewModel;

import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightItemBinding extends ViewDataBinding {
    /**
     * A CXRemarkPanel rather than a plain text view, so a remark message uses that component's own
     * API.
     */
    @NonNull
    public final CXRemarkPanel crpFlightRemarkMsg;
    @NonNull
    public final CustomTextView ctvArrivalCode;
    @NonNull
    public final CustomTextView ctvArrivalTime;
    @NonNull
    public final CustomTextView ctvDepartureCode;
    @NonNull
    public final CustomTextView ctvDepartureTime;
    @NonNull
    public final CustomTextView ctvLabelCabinNameAndClass;
    @NonNull
    public final CustomTextView ctvLabelFlightDate;
    @NonNull
    public final CustomTextView ctvLabelFlightDestinationCrossDay;
    @NonNull
    public final CustomTextView ctvLabelFlightNumber;
    @NonNull
    public final CustomTextView ctvLabelFlightType;
    @NonNull
    public final CustomTextView ctvPriceCurrency;
    @NonNull
    public final CustomTextView ctvPriceNumber;
    @NonNull
    public final CustomTextView ctvPriceSupplement;
    @NonNull
    public final FrameLayout flJourneysDivider;
    /**
     * Along with ivFlightNumberNotify and ivFlightODArrow, one of the three ImageView fields
     * declared under iv-prefixed names.
     */
    @NonNull
    public final ImageView ivDepartureCabinDiffIcon;
    @NonNull
    public final ImageView ivFlightNumberNotify;
    @NonNull
    public final ImageView ivFlightODArrow;
    @NonNull
    public final LinearLayout llClassPanel;
    @NonNull
    public final LinearLayout llDateAndFlightNumberPanel;
    @NonNull
    public final LinearLayout llFlightODPanel;
    @NonNull
    public final LinearLayout llPricePanel;
    @NonNull
    public final RelativeLayout rlFlightInfo;
    @NonNull
    public final RelativeLayout rlPriceAmount;
    @NonNull
    public final CustomTextView tvFareType;
    /**
     * Typed as a plain View, so it offers no text or image setters without a cast.
     */
    @NonNull
    public final View vFlightDateDivider;
    /**
     * A nested binding for an included divider layout, not a view; reach its root through the
     * binding object itself.
     */
    @NonNull
    public final LayoutNdcDividerItemBinding vFlightItemDivider;
    /**
     * Declared as an ImageView, unlike vFlightDateDivider, which is a plain View.
     */
    @NonNull
    public final ImageView vFlightODDivider;
    /**
     * A second instance of the same included divider binding type as vFlightItemDivider.
     */
    @NonNull
    public final LayoutNdcDividerItemBinding vPricePanelDivider;
    /**
     * Protected and bindable; only subclasses write it, through setViewModel.
     */
    @Bindable
    protected FlightItemViewModel mViewModel;

    /**
     * Every argument after _localFieldCount is assigned to the field of the same name in
     * declaration order. Changing the layout's views means changing this signature and every
     * caller that passes the views.
     */
    public FlightItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CXRemarkPanel crpFlightRemarkMsg, CustomTextView ctvArrivalCode, CustomTextView ctvArrivalTime, CustomTextView ctvDepartureCode, CustomTextView ctvDepartureTime, CustomTextView ctvLabelCabinNameAndClass, CustomTextView ctvLabelFlightDate, CustomTextView ctvLabelFlightDestinationCrossDay, CustomTextView ctvLabelFlightNumber, CustomTextView ctvLabelFlightType, CustomTextView ctvPriceCurrency, CustomTextView ctvPriceNumber, CustomTextView ctvPriceSupplement, FrameLayout flJourneysDivider, ImageView ivDepartureCabinDiffIcon, ImageView ivFlightNumberNotify, ImageView ivFlightODArrow, LinearLayout llClassPanel, LinearLayout llDateAndFlightNumberPanel, LinearLayout llFlightODPanel, LinearLayout llPricePanel, RelativeLayout rlFlightInfo, RelativeLayout rlPriceAmount, CustomTextView tvFareType, View vFlightDateDivider, LayoutNdcDividerItemBinding vFlightItemDivider, ImageView vFlightODDivider, LayoutNdcDividerItemBinding vPricePanelDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crpFlightRemarkMsg = crpFlightRemarkMsg;
        this.ctvArrivalCode = ctvArrivalCode;
        this.ctvArrivalTime = ctvArrivalTime;
        this.ctvDepartureCode = ctvDepartureCode;
        this.ctvDepartureTime = ctvDepartureTime;
        this.ctvLabelCabinNameAndClass = ctvLabelCabinNameAndClass;
        this.ctvLabelFlightDate = ctvLabelFlightDate;
        this.ctvLabelFlightDestinationCrossDay = ctvLabelFlightDestinationCrossDay;
        this.ctvLabelFlightNumber = ctvLabelFlightNumber;
        this.ctvLabelFlightType = ctvLabelFlightType;
        this.ctvPriceCurrency = ctvPriceCurrency;
        this.ctvPriceNumber = ctvPriceNumber;
        this.ctvPriceSupplement = ctvPriceSupplement;
        this.flJourneysDivider = flJourneysDivider;
        this.ivDepartureCabinDiffIcon = ivDepartureCabinDiffIcon;
        this.ivFlightNumberNotify = ivFlightNumberNotify;
        this.ivFlightODArrow = ivFlightODArrow;
        this.llClassPanel = llClassPanel;
        this.llDateAndFlightNumberPanel = llDateAndFlightNumberPanel;
        this.llFlightODPanel = llFlightODPanel;
        this.llPricePanel = llPricePanel;
        this.rlFlightInfo = rlFlightInfo;
        this.rlPriceAmount = rlPriceAmount;
        this.tvFareType = tvFareType;
        this.vFlightDateDivider = vFlightDateDivider;
        this.vFlightItemDivider = vFlightItemDivider;
        this.vFlightODDivider = vFlightODDivider;
        this.vPricePanelDivider = vPricePanelDivider;
    }

    /**
     * The sole abstract member; a concrete subclass stores the model and pushes its values into
     * the views above.
     */
    public abstract void setViewModel(FlightItemViewModel viewModel);
}
