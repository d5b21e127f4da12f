/*
 * Gives typed access to an error bar's message text and background container. Carries a bindable
 * ErrorBarModel that a concrete subclass sets through setErrorModel and applies to these two
 * views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import model.ErrorBarModel;

public abstract class ErrorBarBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvErrorBarWithLinksErrorMessage;

    @NonNull
    public final LinearLayout llErrorBarWithLinksBg;

    /**
     * Subclasses read this model when they bind the message text and the background container.
     */
    @Bindable
    protected ErrorBarModel mErrorModel;

    public ErrorBarBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvErrorBarWithLinksErrorMessage, LinearLayout llErrorBarWithLinksBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvErrorBarWithLinksErrorMessage = ctvErrorBarWithLinksErrorMessage;
        this.llErrorBarWithLinksBg = llErrorBarWithLinksBg;
    }

    public abstract void setErrorModel(ErrorBarModel errorModel);
}
