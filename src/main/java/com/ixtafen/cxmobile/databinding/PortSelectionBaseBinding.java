/*
 * Holds the departing and returning text views and the port image for a layout with no bindable
 * variable, so any binding has to come from a subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PortSelectionBaseBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctDeparting;
    @NonNull
    public final CustomTextView ctReturning;
    @NonNull
    public final ImageView ivPort;

    public PortSelectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctDeparting
        , CustomTextView ctReturning
        , ImageView ivPort
    ) {
        // Passes the local field count to the base and stores the three views exactly as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctDeparting = ctDeparting;
        this.ctReturning = ctReturning;
        this.ivPort = ivPort;
    }

}
