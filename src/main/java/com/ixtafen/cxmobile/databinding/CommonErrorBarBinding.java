/*
 * Wraps an error bar layout, holding its background container and message text view, with an
 * ErrorBarModel that an implementing class binds into them.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import model.ErrorBarModel;

public abstract class CommonErrorBarBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvErrorBarErrorMessage;

    @NonNull
    public final LinearLayout llErrorBarBg;

    @Bindable
    protected ErrorBarModel mErrorModel;

    public CommonErrorBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CustomTextView ctvErrorBarErrorMessage, LinearLayout llErrorBarBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvErrorBarErrorMessage = ctvErrorBarErrorMessage;
        this.llErrorBarBg = llErrorBarBg;
    }

    /**
     * Parent bindings push their error model in through this setter during their own
     * executeBindings, so the bar follows whatever model the enclosing layout holds.
     */
    public abstract void setErrorModel(@Nullable ErrorBarModel errorModel);
}
