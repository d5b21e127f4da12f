/*
 * Holds fixed references to the flight-date label and the date-and-flight-number panel of one
 * inflated layout, and keeps a bindable OrderReviewViewModel slot for the layout to read. The root
 * view and both views pass through the constructor to the data binding base class.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AncillaryFlightDateBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvLabelFlightDate;

    @NonNull
    public final LinearLayout llDateAndFlightNumberPanel;

    /**
     * This class declares no accessor for this field, so it is written and read only from
     * subclasses or this package.
     */
    @Bindable
    protected OrderReviewViewModel mViewModel;

    public AncillaryFlightDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctvLabelFlightDate, LinearLayout llDateAndFlightNumberPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvLabelFlightDate = ctvLabelFlightDate;
        this.llDateAndFlightNumberPanel = llDateAndFlightNumberPanel;
    }
}
