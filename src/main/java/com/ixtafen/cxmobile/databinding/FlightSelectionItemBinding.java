/*
 * Holds the views of a flight selection card together with the flight quote model it shows. The
 * constructor stores the flight number text, select button text, travel bubble text and three
 * layout containers in final fields. The protected data field is marked bindable for a subclass to
 * fill.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSelectionItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvFlightSelectionListItemFlightNumber;
    @NonNull
    public final CustomTextView ctvFlightSelectionListSelectBtn;
    @NonNull
    public final CustomTextView ctvFlightSelectionTravelBubble;
    @NonNull
    public final LinearLayout llFlightSelectionCardFlightInfo;
    @NonNull
    public final LinearLayout llFlightSelectionCardSeatClass;
    @NonNull
    public final LinearLayout llFlightSelectionListCardMainContainer;

    /**
     * No setter for this model is declared here, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected FlightQuoteFlightsModel mData;

    /**
     * Passes the binding component, root view and local field count to ViewDataBinding before
     * storing the six views; the count tells the base class how many observable slots to track.
     */
    public FlightSelectionItemBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CustomTextView ctvFlightSelectionListItemFlightNumber,
            CustomTextView ctvFlightSelectionListSelectBtn,
            CustomTextView ctvFlightSelectionTravelBubble,
            LinearLayout llFlightSelectionCardFlightInfo,
            LinearLayout llFlightSelectionCardSeatClass,
            LinearLayout llFlightSelectionListCardMainContainer) {
        super(bindingComponent, root, localFieldCount);
        this.ctvFlightSelectionListItemFlightNumber = ctvFlightSelectionListItemFlightNumber;
        this.ctvFlightSelectionListSelectBtn = ctvFlightSelectionListSelectBtn;
        this.ctvFlightSelectionTravelBubble = ctvFlightSelectionTravelBubble;
        this.llFlightSelectionCardFlightInfo = llFlightSelectionCardFlightInfo;
        this.llFlightSelectionCardSeatClass = llFlightSelectionCardSeatClass;
        this.llFlightSelectionListCardMainContainer = llFlightSelectionListCardMainContainer;
    }
}
