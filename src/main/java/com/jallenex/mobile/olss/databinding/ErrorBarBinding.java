/*
 * Abstract data-binding base for an error bar: a message text view inside a background
 * LinearLayout, plus one bindable ErrorBarModel. The constructor runs ViewDataBinding setup and
 * then stores the two views. A subclass implements setErrorModel, and getErrorModel returns
 * mErrorModel, which is null until something assigns it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import model.ErrorBarModel;

public abstract class ErrorBarBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvErrorMessage;
    @NonNull
    public final LinearLayout llErrorBarBg;
    @Bindable
    protected ErrorBarModel mErrorModel;

    public ErrorBarBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvErrorMessage, LinearLayout llErrorBarBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvErrorMessage = ctvErrorMessage;
        this.llErrorBarBg = llErrorBarBg;
    }

    public abstract void setErrorModel(ErrorBarModel errorModel);

    @androidx.annotation.Nullable
    public ErrorBarModel getErrorModel() {
        return mErrorModel;
    }

}
