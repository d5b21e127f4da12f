/*
 * Abstract binding for an alert layout with an icon and a message text view, plus two bindable
 * values, a success flag and a message, that a subclass turns into view state; only the message
 * has a getter here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AlertMessageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final CustomTextView tvAlertContent;

    /**
     * Boxed Boolean, so the value is null until it is set.
     */
    @Bindable
    protected Boolean mIsSuccessful;

    @Bindable
    protected String mMessage;

    /**
     * The subclass passes in the views it found in the inflated layout, in this order.
     */
    public AlertMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivIcon, CustomTextView tvAlertContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvAlertContent = tvAlertContent;
    }

    public String getMessage() {
        return mMessage;
    }
}
