/*
 * Abstract base for a passenger phone-number row binding, holding the phone input, the
 * country-code container and a divider, plus a bindable PassengerDetailInfoItemModel for
 * subclasses.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemModel;
import com.jallenex.mobile.ui.CustomEditText;

public abstract class PassengerDetailPhoneBinding extends ViewDataBinding {
    @NonNull
    public final CustomEditText cetItemPassengerDetailPhoneNumber;
    @NonNull
    public final LinearLayout llPassengerDetailCountryCode;
    @NonNull
    public final View vPassengerDetailPhoneNumDivider;
    /**
     * Protected and bindable, so only subclasses assign it; it reads null until they do.
     */
    @Bindable
    protected PassengerDetailInfoItemModel mItem;

    /**
     * Stores the three views in the order given, so the concrete binding must pass them in this
     * order.
     */
    public PassengerDetailPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomEditText cetItemPassengerDetailPhoneNumber
            , LinearLayout llPassengerDetailCountryCode
            , View vPassengerDetailPhoneNumDivider
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetItemPassengerDetailPhoneNumber = cetItemPassengerDetailPhoneNumber;
        this.llPassengerDetailCountryCode = llPassengerDetailCountryCode;
        this.vPassengerDetailPhoneNumDivider = vPassengerDetailPhoneNumDivider;
    }
}
