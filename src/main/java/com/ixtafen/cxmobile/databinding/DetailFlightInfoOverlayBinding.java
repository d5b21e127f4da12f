/*
 * Abstract data-binding base for a flight-selection overlay, exposing its cancel button, close
 * text, two linear layouts and a RecyclerView as final fields, plus a bindable
 * FareOptionViewModel. The views are supplied through the constructor, and a subclass's setData is
 * responsible for storing the model and binding it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FareOptionViewModel;

public abstract class DetailFlightInfoOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnFlightSelectionOverlayCtaCancel;
    @NonNull
    public final CustomTextView ctvDetailFlightOverlayClose;
    @NonNull
    public final LinearLayout llFlightSelectionOverlay;
    @NonNull
    public final LinearLayout llFlightSelectionOverlayCtaSelect;
    @NonNull
    public final RecyclerView rvFlightSelectionOverlay;
    @Bindable
    protected FareOptionViewModel mData;

    /**
     * Passes the bound-view arguments straight into the public fields; _localFieldCount goes to
     * ViewDataBinding as the number of observed local fields.
     */
    public DetailFlightInfoOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnFlightSelectionOverlayCtaCancel, CustomTextView ctvDetailFlightOverlayClose, LinearLayout llFlightSelectionOverlay, LinearLayout llFlightSelectionOverlayCtaSelect, RecyclerView rvFlightSelectionOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFlightSelectionOverlayCtaCancel = btnFlightSelectionOverlayCtaCancel;
        this.ctvDetailFlightOverlayClose = ctvDetailFlightOverlayClose;
        this.llFlightSelectionOverlay = llFlightSelectionOverlay;
        this.llFlightSelectionOverlayCtaSelect = llFlightSelectionOverlayCtaSelect;
        this.rvFlightSelectionOverlay = rvFlightSelectionOverlay;
    }

    /**
     * The only abstract member, so each concrete subclass decides how a new FareOptionViewModel
     * updates the views.
     */
    public abstract void setData(FareOptionViewModel data);
}
