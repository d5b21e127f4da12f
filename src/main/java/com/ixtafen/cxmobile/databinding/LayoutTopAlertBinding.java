/*
 * Abstract binding that keeps four non-null CXRemarkPanel references and a bindable
 * PassengerItemViewModel. A subclass passes the panels to the constructor and supplies
 * setViewModel. All four panels share one type, so argument order alone decides which field each
 * one lands in.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.PassengerItemViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

public abstract class LayoutTopAlertBinding extends ViewDataBinding {

    @NonNull
    public final CXRemarkPanel rpAdcError;

    @NonNull
    public final CXRemarkPanel rpAdcWarning;

    @NonNull
    public final CXRemarkPanel rpAqqError;

    @NonNull
    public final CXRemarkPanel rpMismatchWarning;

    /**
     * Protected and without a getter, so only subclasses or classes in this package read it.
     */
    @Bindable
    protected PassengerItemViewModel mViewModel;

    public LayoutTopAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, CXRemarkPanel rpAdcError, CXRemarkPanel rpAdcWarning, CXRemarkPanel rpAqqError,
                                    CXRemarkPanel rpMismatchWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rpAdcError = rpAdcError;
        this.rpAdcWarning = rpAdcWarning;
        this.rpAqqError = rpAqqError;
        this.rpMismatchWarning = rpMismatchWarning;
    }

    public abstract void setViewModel(PassengerItemViewModel viewModel);
}
