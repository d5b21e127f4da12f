/*
 * Holds the layout's RecyclerView handle and a bindable CtaModel slot; subclasses implement
 * setCtaModel, and getCtaModel returns whatever was stored, or null before then.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.CtaModel;

public abstract class ContentListBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContentList;
    @Bindable
    protected CtaModel mCtaModel;

    /**
     * The RecyclerView argument is kept as given in a final field; there is no null check here.
     */
    public ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvContentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvContentList = rvContentList;
    }

    public abstract void setCtaModel(CtaModel ctaModel);

    @androidx.annotation.Nullable
    public CtaModel getCtaModel() {
        return mCtaModel;
    }
}
