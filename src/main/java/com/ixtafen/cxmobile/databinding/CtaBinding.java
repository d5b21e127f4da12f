/*
 * Exposes a status bar header and a RecyclerView for a call-to-action layout, plus a bindable
 * CtaModel that a concrete subclass stores and binds through setCtaModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;
import model.CtaModel;

public abstract class CtaBinding extends ViewDataBinding {

    @NonNull
    public final StatusBarBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until setCtaModel is called on the concrete subclass.
     */
    @Bindable
    protected CtaModel mCtaModel;

    public CtaBinding(Object _bindingComponent, View _root, int _localFieldCount, StatusBarBinding header, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public abstract void setCtaModel(CtaModel ctaModel);
}
