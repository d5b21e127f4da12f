/*
 * Keeps references to the six text views and two image views of a flight-info row so callers can
 * fill them directly. It declares no bindable variable or setter, so binding pushes nothing into
 * these views, and callers set the text and images themselves.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightInfoBinding3 extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctFlightDate;
    @NonNull
    public final CustomTextView ctFlightNo;
    @NonNull
    public final CustomTextView ctFlightPort1;
    @NonNull
    public final CustomTextView ctFlightPort1Time;
    @NonNull
    public final CustomTextView ctFlightPort2;
    @NonNull
    public final CustomTextView ctFlightPort2Time;
    @NonNull
    public final ImageView ctTransportIcon;
    @NonNull
    public final ImageView seperator;

    /**
     * Stores each supplied view in its final field. Six parameters share the CustomTextView type,
     * so passing two of them in swapped order would compile and silently fill the wrong views.
     */
    public FlightInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctFlightDate, CustomTextView ctFlightNo, CustomTextView ctFlightPort1, CustomTextView ctFlightPort1Time, CustomTextView ctFlightPort2, CustomTextView ctFlightPort2Time, ImageView ctTransportIcon, ImageView seperator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctFlightDate = ctFlightDate;
        this.ctFlightNo = ctFlightNo;
        this.ctFlightPort1 = ctFlightPort1;
        this.ctFlightPort1Time = ctFlightPort1Time;
        this.ctFlightPort2 = ctFlightPort2;
        this.ctFlightPort2Time = ctFlightPort2Time;
        this.ctTransportIcon = ctTransportIcon;
        this.seperator = seperator;
    }

}
