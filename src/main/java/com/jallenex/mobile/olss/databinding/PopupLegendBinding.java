/*
 * Abstract binding for a popup that exposes its RelativeLayout root container and a
 * SeatMapLegendLayer named rvLegend. Both references are final and set once in the constructor,
 * and no bindable variable is declared.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.widget.SeatMapLegendLayer;

public abstract class PopupLegendBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlPopupRoot;

    @NonNull
    public final SeatMapLegendLayer rvLegend;

    public PopupLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RelativeLayout rlPopupRoot, SeatMapLegendLayer rvLegend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlPopupRoot = rlPopupRoot;
        this.rvLegend = rvLegend;
    }

}
