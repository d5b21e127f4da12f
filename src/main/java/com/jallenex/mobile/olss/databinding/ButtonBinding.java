package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXCtaButton;

import model.CtaModel;

/**
 * Abstract binding of the olss_cta_general layout: the call-to-action button and its overflow
 * ImageButton, bound to a CtaModel held as the ctaModel variable. The screens that include the
 * layout hold it under this type and forward their own ctaModel to it.
 */
public abstract class ButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btnCtaMore;

    @NonNull
    public final CXCtaButton ctaButton;

    @Bindable
    protected CtaModel mCtaModel;

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton btnCtaMore, CXCtaButton ctaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCtaMore = btnCtaMore;
        this.ctaButton = ctaButton;
    }

    @Nullable
    public CtaModel getCtaModel() {
        return mCtaModel;
    }

    /**
     * Null is permitted: the row is then hidden and the button disabled.
     */
    public abstract void setCtaModel(@Nullable CtaModel ctaModel);
}
