/*
 * Holds the views of one passenger row on a seat screen and the PassengerSeatViewModel bound to
 * it. The passenger name and icon, an infant group (llInfant with its own name and icon), a
 * confirmed seat number, a text named as a no-confirmed-seat placeholder and a pending-payment
 * seat group are separate views, along with a Space on the left. The constructor stores the ten
 * views; a subclass implements setViewModel to keep the model and rebind, and getViewModel returns
 * it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeatViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SeatPassengerBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvConfirmedSeatNo;

    @NonNull
    public final CustomTextView ctvInfantName;

    @NonNull
    public final CustomTextView ctvNoConfirmedSeatPlaceholder;

    @NonNull
    public final CustomTextView ctvPaxName;

    @NonNull
    public final CustomTextView ctvPendingPaymentSeatNo;

    @NonNull
    public final ImageView ivInfantIcon;

    @NonNull
    public final ImageView ivPaxIcon;

    @NonNull
    public final LinearLayout llInfant;

    @NonNull
    public final LinearLayout llPendingPaymentSeat;

    @NonNull
    public final Space spaceLeft;

    @Bindable
    protected PassengerSeatViewModel mViewModel;

    /**
     * The ten views arrive by position, and five of them are CustomTextView, so a reordered call
     * would compile yet silently swap those views.
     */
    public SeatPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctvConfirmedSeatNo, CustomTextView ctvInfantName,
        CustomTextView ctvNoConfirmedSeatPlaceholder, CustomTextView ctvPaxName,
        CustomTextView ctvPendingPaymentSeatNo, ImageView ivInfantIcon, ImageView ivPaxIcon,
        LinearLayout llInfant, LinearLayout llPendingPaymentSeat, Space spaceLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvConfirmedSeatNo = ctvConfirmedSeatNo;
        this.ctvInfantName = ctvInfantName;
        this.ctvNoConfirmedSeatPlaceholder = ctvNoConfirmedSeatPlaceholder;
        this.ctvPaxName = ctvPaxName;
        this.ctvPendingPaymentSeatNo = ctvPendingPaymentSeatNo;
        this.ivInfantIcon = ivInfantIcon;
        this.ivPaxIcon = ivPaxIcon;
        this.llInfant = llInfant;
        this.llPendingPaymentSeat = llPendingPaymentSeat;
        this.spaceLeft = spaceLeft;
    }

    public abstract void setViewModel(PassengerSeatViewModel viewModel);

    @androidx.annotation.Nullable
    public PassengerSeatViewModel getViewModel() {
        return mViewModel;
    }
}
