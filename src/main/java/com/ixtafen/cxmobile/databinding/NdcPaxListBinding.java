/*
 * Abstract binding that exposes a single NdcPaxListLayer view and declares no bindable variables,
 * so callers work with that widget directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.widget.NdcPaxListLayer;

public abstract class NdcPaxListBinding extends ViewDataBinding {

    @NonNull
    public final NdcPaxListLayer rvNdcPaxListLayer;

    /**
     * The local field count comes from the subclass, since nothing here is observed.
     */
    public NdcPaxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NdcPaxListLayer rvNdcPaxListLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNdcPaxListLayer = rvNdcPaxListLayer;
    }

}
