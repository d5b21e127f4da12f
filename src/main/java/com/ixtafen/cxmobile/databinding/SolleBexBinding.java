/*
 * Abstract binding base exposing two ImageViews, ivSTShowMoreRight and warnIv, and holding a
 * bindable PassengerInfoViewModel in mPaxTabSolleBexSimpleVM for a subclass to set. The
 * constructor stores the views as given.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.PassengerInfoViewModel;

public abstract class SolleBexBinding extends ViewDataBinding {


    @Bindable
    protected PassengerInfoViewModel mPaxTabSolleBexSimpleVM;

    // views
    @NonNull
    public final android.widget.ImageView ivSTShowMoreRight;
    @NonNull
    public final android.widget.ImageView warnIv;

    public SolleBexBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivSTShowMoreRight
        , android.widget.ImageView warnIv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivSTShowMoreRight = ivSTShowMoreRight;
        this.warnIv = warnIv;
    }
}
