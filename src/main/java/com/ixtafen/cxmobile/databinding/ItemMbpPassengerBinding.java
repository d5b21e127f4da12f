/*
 * Abstract binding for a passenger item layout that keeps a separator view and a passenger text
 * view, passed in by a subclass constructor, plus a bindable MbpPassengerItem. Subclasses provide
 * setPassengerViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.boardingpass.MbpPassengerItem;

public abstract class ItemMbpPassengerBinding extends ViewDataBinding {

    @NonNull
    public final View ivSeparator;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView tvPassenger;
    // variables

    @Bindable
    protected MbpPassengerItem mViewModel;

    /**
     * The two views follow the local field count in the argument list and are stored as public
     * final fields.
     */
    public ItemMbpPassengerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View ivSeparator
            , com.jallenex.mobile.uicomponent.CustomTextView tvPassenger
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSeparator = ivSeparator;
        this.tvPassenger = tvPassenger;
    }

    // setters
    public abstract void setPassengerViewModel(MbpPassengerItem PassengerViewModel);
}
