/*
 * Holds the more button and the call-to-action button of a CTA layout, and declares a CtaModel
 * variable whose setter each concrete subclass supplies.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;

import model.CtaModel;

public abstract class CtaGeneralBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCtaMore;
    @NonNull
    public final CXCtaButton ctaButton;
    @Bindable
    protected CtaModel mViewModel;

    public CtaGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnCtaMore, CXCtaButton ctaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCtaMore = btnCtaMore;
        this.ctaButton = ctaButton;
    }

    public abstract void setCtaModel(@Nullable CtaModel ctaModel);

    @androidx.annotation.Nullable
    public CtaModel getCtaModel() {
        return mViewModel;
    }
}
