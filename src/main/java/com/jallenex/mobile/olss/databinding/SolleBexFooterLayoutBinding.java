/*
 * Holds the add-new icon, the footer container and the select text view of a footer layout as
 * public final fields, plus a @Bindable StoredSummaryViewModel slot.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class SolleBexFooterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddNew;
    @NonNull
    public final RelativeLayout rlFooterContainer;
    @NonNull
    public final CustomTextView tvSelectSolleBex;
    /**
     * No setter or getter for it is declared here; because it is protected, only subclasses or
     * classes in this package can write it.
     */
    @Bindable
    protected StoredSummaryViewModel mSummaryvm;

    public SolleBexFooterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddNew, RelativeLayout rlFooterContainer, CustomTextView tvSelectSolleBex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddNew = ivAddNew;
        this.rlFooterContainer = rlFooterContainer;
        this.tvSelectSolleBex = tvSelectSolleBex;
    }
}
