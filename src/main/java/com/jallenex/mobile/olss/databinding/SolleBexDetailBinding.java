/*
 * Holds a container layout and a nested stored panel binding kept in detailContent. It also keeps
 * a protected StoredPanelViewModel slot named mDetailvm, which has no accessor in this class.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;

public abstract class SolleBexDetailBinding extends ViewDataBinding {
    /**
     * Views inside the stored panel are reached through this nested binding and not through fields
     * of this class.
     */
    @NonNull
    public final StoredSolleBexPanelBinding detailContent;

    @NonNull
    public final LinearLayout llContainer;

    @Bindable
    protected StoredPanelViewModel mDetailvm;

    public SolleBexDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StoredSolleBexPanelBinding detailContent, LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.llContainer = llContainer;
    }
}
