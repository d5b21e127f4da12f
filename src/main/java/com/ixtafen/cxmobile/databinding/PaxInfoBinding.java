/*
 * Gives typed access to two text views of a passenger name row, with a bindable
 * PassengerNameViewModel; this class declares no setter or getter for it.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.payment.viewmodels.PassengerNameViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PaxInfoBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctInf;
    @NonNull
    public final CustomTextView ctPax;

    @Bindable
    protected PassengerNameViewModel mViewModel;

    /**
     * ctInf comes before ctPax, and both are CustomTextView, so a swap compiles.
     */
    public PaxInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctInf,
            CustomTextView ctPax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctInf = ctInf;
        this.ctPax = ctPax;
    }
}
