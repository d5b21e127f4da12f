/*
 * Abstract binding that gives callers a final reference to the layout's RecyclerView for passenger
 * baggage. The constructor forwards the binding component, root view and local field count to
 * ViewDataBinding, then stores the list view.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AncillaryPassengerBaggageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvAncillaryPassengerBaggage;

    public AncillaryPassengerBaggageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RecyclerView rvAncillaryPassengerBaggage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAncillaryPassengerBaggage = rvAncillaryPassengerBaggage;
    }

}
