/*
 * Holds the text views of a confirmation flight info block tied to a
 * ConfirmationFlightInfoViewModel: a flight date, a short and a long flight number, and a text
 * view set between date and number.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.ConfirmationFlightInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightInfoBinding extends ViewDataBinding {

    /**
     * Protected with no public accessor in this class, so only subclasses read or write it; null
     * until one does.
     */
    @Bindable
    protected ConfirmationFlightInfoViewModel mViewModel;

    @NonNull
    public final CustomTextView ctvFlightDate;

    @NonNull
    public final CustomTextView ctvFlightNumber;

    @NonNull
    public final CustomTextView ctvLongFlightNumber;

    @NonNull
    public final CustomTextView vFlightDateDivider;

    public FlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvFlightDate, CustomTextView ctvFlightNumber, CustomTextView ctvLongFlightNumber, CustomTextView vFlightDateDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvFlightDate = ctvFlightDate;
        this.ctvFlightNumber = ctvFlightNumber;
        this.ctvLongFlightNumber = ctvLongFlightNumber;
        this.vFlightDateDivider = vFlightDateDivider;
    }

}
