/*
 * Binds a ReportTimeModel to a row whose one exposed view is the additionalMsg CustomTextView;
 * setViewModel is abstract and getViewModel hands back the stored model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import app.bookingui.ReportTimeModel;

public abstract class ReportTimeItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView additionalMsg;
    @Bindable
    protected ReportTimeModel mViewModel;

    public ReportTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CustomTextView additionalMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additionalMsg = additionalMsg;
    }

    public abstract void setViewModel(ReportTimeModel viewModel);

    @androidx.annotation.Nullable
    public ReportTimeModel getViewModel() {
        // Null until a model is assigned, since the field starts at Java's default value.
        return mViewModel;
    }
}
