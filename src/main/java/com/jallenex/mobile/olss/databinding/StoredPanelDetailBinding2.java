/*
 * Base binding exposing a single bindable StoredPanelViewModel. Subclasses implement the setter,
 * and the getter returns the protected field, which is null until a value is stored.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;

public abstract class StoredPanelDetailBinding2 extends ViewDataBinding {
    @Bindable
    protected StoredPanelViewModel mDetailvm;

    public StoredPanelDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setDetailViewModel(StoredPanelViewModel detailvm);

    @androidx.annotation.Nullable
    public StoredPanelViewModel getDetailViewModel() {
        return mDetailvm;
    }
}
