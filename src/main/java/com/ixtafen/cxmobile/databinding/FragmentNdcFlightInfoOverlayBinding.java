/*
 * Gives an overlay fragment typed access to its close and select buttons, their shared container,
 * two layout wrappers and the RecyclerView that lists flight information. Its
 * FlightSelectionViewModel is held in a bindable field that a concrete subclass sets through
 * setViewModel, so the layout's expressions can read from it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.module.ndcBooking.viewModel.activity.FlightSelectionViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;

public abstract class FragmentNdcFlightInfoOverlayBinding extends ViewDataBinding {

    @NonNull
    public final CXCtaButton ctaClose;

    @NonNull
    public final CXCtaButton ctaSelect;

    @NonNull
    public final LinearLayout ctaSelectClose;

    @NonNull
    public final LinearLayout llFlightSelectionOverlay;

    @NonNull
    public final LinearLayout rlNdcFlightInfoOverlay;

    @NonNull
    public final RecyclerView rvFlightInfoOverlay;

    /**
     * Null until setViewModel is called, so subclass binding code must allow for a null model.
     */
    @Bindable
    protected FlightSelectionViewModel mViewModel;

    /**
     * All six view references are final and set once here; _localFieldCount tells ViewDataBinding
     * how many observables a subclass may watch.
     */
    public FragmentNdcFlightInfoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, CXCtaButton ctaClose, CXCtaButton ctaSelect, LinearLayout ctaSelectClose, LinearLayout llFlightSelectionOverlay, LinearLayout rlNdcFlightInfoOverlay, RecyclerView rvFlightInfoOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaClose = ctaClose;
        this.ctaSelect = ctaSelect;
        this.ctaSelectClose = ctaSelectClose;
        this.llFlightSelectionOverlay = llFlightSelectionOverlay;
        this.rlNdcFlightInfoOverlay = rlNdcFlightInfoOverlay;
        this.rvFlightInfoOverlay = rvFlightInfoOverlay;
    }

    public abstract void setViewModel(FlightSelectionViewModel viewModel);
}
