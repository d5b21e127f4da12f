/*
 * Exposes the passenger name text view and a protected, bindable name card model for a subclass to
 * bind; no binding logic is written here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailInfoItemNameCardModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PassengerNameCardBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctxPaxName;
    @Bindable
    protected PassengerDetailInfoItemNameCardModel mNameCard;

    public PassengerNameCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctxPaxName
    ) {
        // The local field count goes to the base, and the name view is stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctxPaxName = ctxPaxName;
    }
}
