/*
 * Exposes the header, an included status bar layout with its own StatusBarBinding, and a
 * RecyclerView list, together with the CtaModel the layout binds. Subclasses implement setCtaModel
 * to store the model and rebind, and getCtaModel returns the stored value, which is null before
 * any set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

import model.CtaModel;

public abstract class CtaContentBinding extends ViewDataBinding {

    @NonNull
    public final StatusBarBinding header;

    @NonNull
    public final RecyclerView rvContentList;

    @Bindable
    protected CtaModel mCtaModel;

    public CtaContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StatusBarBinding header, RecyclerView rvContentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.rvContentList = rvContentList;
    }

    public abstract void setCtaModel(CtaModel ctaModel);

    @androidx.annotation.Nullable
    public CtaModel getCtaModel() {
        return mCtaModel;
    }
}
