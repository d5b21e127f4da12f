/*
 * Abstract binding for a baggage footer. It holds final references to two CustomTextViews, a
 * footer message and a baggage-number message, plus a divider View. It declares no bindable
 * variable, only the view references passed to its constructor.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BaggageFooterBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView tvFooterMessage;

    @NonNull
    public final CustomTextView tvMessageBaggageNumber;

    @NonNull
    public final View vDivider;

    public BaggageFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CustomTextView tvFooterMessage, CustomTextView tvMessageBaggageNumber, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFooterMessage = tvFooterMessage;
        this.tvMessageBaggageNumber = tvMessageBaggageNumber;
        this.vDivider = vDivider;
    }

}
