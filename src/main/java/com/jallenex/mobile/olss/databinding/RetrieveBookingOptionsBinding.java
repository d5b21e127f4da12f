/*
 * Holds the views of a retrieve-booking form that has a booking reference option and an e-ticket
 * option, each with a radio button, an intro icon and a row container. There are four input
 * fields: booking reference, e-ticket, family name and given name. They are nested layouts reached
 * through their own RetrieveBookingFieldBinding objects. A BookingLoginViewModel is stored by a
 * subclass's setViewModel and read back through getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel;

public abstract class RetrieveBookingOptionsBinding extends ViewDataBinding {
    /**
     * The four field bindings share one type, so they are told apart only by which field holds
     * each one.
     */
    @NonNull
    public final RetrieveBookingFieldBinding iBookingReference;

    @NonNull
    public final RetrieveBookingFieldBinding iETicket;

    @NonNull
    public final RetrieveBookingFieldBinding iFamilyName;

    @NonNull
    public final RetrieveBookingFieldBinding iGivenName;

    @NonNull
    public final ImageView ivBookingReferenceIntro;

    @NonNull
    public final ImageView ivEticketIntro;

    /**
     * rbBookingReference and rbEticket are separate RadioButton fields, and nothing in this class
     * makes them mutually exclusive.
     */
    @NonNull
    public final RadioButton rbBookingReference;

    @NonNull
    public final RadioButton rbEticket;

    @NonNull
    public final RelativeLayout rlBookingReference;

    @NonNull
    public final RelativeLayout rlEticket;

    @Bindable
    protected BookingLoginViewModel mViewModel;

    public RetrieveBookingOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RetrieveBookingFieldBinding iBookingReference, RetrieveBookingFieldBinding iETicket,
            RetrieveBookingFieldBinding iFamilyName, RetrieveBookingFieldBinding iGivenName,
            ImageView ivBookingReferenceIntro, ImageView ivEticketIntro, RadioButton rbBookingReference,
            RadioButton rbEticket, RelativeLayout rlBookingReference, RelativeLayout rlEticket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iBookingReference = iBookingReference;
        this.iETicket = iETicket;
        this.iFamilyName = iFamilyName;
        this.iGivenName = iGivenName;
        this.ivBookingReferenceIntro = ivBookingReferenceIntro;
        this.ivEticketIntro = ivEticketIntro;
        this.rbBookingReference = rbBookingReference;
        this.rbEticket = rbEticket;
        this.rlBookingReference = rlBookingReference;
        this.rlEticket = rlEticket;
    }

    public abstract void setViewModel(BookingLoginViewModel viewModel);

    @androidx.annotation.Nullable
    public BookingLoginViewModel getViewModel() {
        return mViewModel;
    }
}
