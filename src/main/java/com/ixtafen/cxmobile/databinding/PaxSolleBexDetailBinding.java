/*
 * Abstract data-binding base for a flight detail row showing departure city, arrival city and
 * flight number, with one more text view, two images and a linear layout. It holds a bindable
 * FlightInfoViewModel field but declares no setter for it, so setting the model is left to
 * subclasses. The constructor only stores the views it is given.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.FlightInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaxSolleBexDetailBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvSTArriveCity;
    @NonNull
    public final CustomTextView ctvSTDepartureCity;
    @NonNull
    public final CustomTextView ctvSTFlightNumber;
    @NonNull
    public final CustomTextView customTextView4;
    @NonNull
    public final ImageView ivSTFlight;
    @NonNull
    public final ImageView ivSTShowMoreRight;
    @NonNull
    public final LinearLayout linearLayout2;
    /**
     * Protected and bindable with no abstract setter here, so only subclasses can assign it.
     */
    @Bindable
    protected FlightInfoViewModel mPaxTabSolleBexDetailVM;

    /**
     * Each view argument is stored in the field of the same name; _localFieldCount is passed to
     * ViewDataBinding as the number of observed local fields.
     */
    public PaxSolleBexDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvSTArriveCity, CustomTextView ctvSTDepartureCity, CustomTextView ctvSTFlightNumber, CustomTextView customTextView4, ImageView ivSTFlight, ImageView ivSTShowMoreRight, LinearLayout linearLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvSTArriveCity = ctvSTArriveCity;
        this.ctvSTDepartureCity = ctvSTDepartureCity;
        this.ctvSTFlightNumber = ctvSTFlightNumber;
        this.customTextView4 = customTextView4;
        this.ivSTFlight = ivSTFlight;
        this.ivSTShowMoreRight = ivSTShowMoreRight;
        this.linearLayout2 = linearLayout2;
    }
}
