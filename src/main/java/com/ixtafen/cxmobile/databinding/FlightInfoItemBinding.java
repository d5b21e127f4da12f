/*
 * Abstract binding that holds one non-null NdcFlightInfoLayer taken from the layout; a subclass
 * supplies it through the constructor, and the local field count passes unchanged to
 * ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.widget.NdcFlightInfoLayer;

public abstract class FlightInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final NdcFlightInfoLayer rvNdcFlightInfoLayer;

    public FlightInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, NdcFlightInfoLayer rvNdcFlightInfoLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNdcFlightInfoLayer = rvNdcFlightInfoLayer;
    }
}
