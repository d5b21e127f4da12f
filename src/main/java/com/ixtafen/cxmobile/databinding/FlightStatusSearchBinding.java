/*
 * Exposes a flight-status search screen's fragment FrameLayout, its included status-bar binding
 * and a RelativeLayout, and holds the FlightStatusSearchViewModel to bind, with setViewModel left
 * to subclasses. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding before storing the three views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;

public abstract class FlightStatusSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFragment;
    @NonNull
    public final StatusBarBinding header;
    @NonNull
    public final RelativeLayout rlFlightStatus;

    @Bindable
    protected FlightStatusSearchViewModel mViewModel;

    public FlightStatusSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFragment
        , StatusBarBinding header
        , RelativeLayout rlFlightStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFragment = contentFragment;
        this.header = header;
        this.rlFlightStatus = rlFlightStatus;
    }

    /**
     * Takes a nullable model, so the subclass's binding code must cope with mViewModel being null.
     */
    public abstract void setViewModel(@Nullable FlightStatusSearchViewModel viewModel);
}
