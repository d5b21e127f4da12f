/*
 * Abstract binding base for a boarding pass screen. It keeps final references to the screen's
 * views, including an included status bar binding, a recycler list and a scroll view, plus a
 * bindable view model slot. A concrete subclass supplies the views once through the constructor
 * and stores the model through setActivityViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class BoardingPassBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CustomTextView ctxPaxNameList;

    @NonNull
    public final CustomTextView customTextView3;

    /**
     * A child binding for an included layout rather than a view, so that layout's own views are
     * reached through this object.
     */
    @NonNull
    public final StatusBarBinding header;

    @NonNull
    public final android.widget.ImageView ivAddToGoogleWallet;

    @NonNull
    public final android.widget.LinearLayout llGoogleBpChinaInfo;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFlightList;

    @NonNull
    public final android.widget.ScrollView scrollview;
    /**
     * Written by the subclass's setter and protected so the subclass can read it while binding.
     */
    @Bindable
    protected com.jallenex.mobile.viewModel.BoardingPassHubViewModel mActivityViewModel;

    public BoardingPassBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctxPaxNameList
        , CustomTextView customTextView3
        , StatusBarBinding header
        , android.widget.ImageView ivAddToGoogleWallet
        , android.widget.LinearLayout llGoogleBpChinaInfo
        , androidx.recyclerview.widget.RecyclerView rvFlightList
        , android.widget.ScrollView scrollview
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observable-field listener
        // slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctxPaxNameList = ctxPaxNameList;
        this.customTextView3 = customTextView3;
        this.header = header;
        this.ivAddToGoogleWallet = ivAddToGoogleWallet;
        this.llGoogleBpChinaInfo = llGoogleBpChinaInfo;
        this.rvFlightList = rvFlightList;
        this.scrollview = scrollview;
    }
    /**
     * Implemented by the concrete binding; null is accepted, as the annotation marks.
     */
    public abstract void setActivityViewModel(@Nullable com.jallenex.mobile.viewModel.BoardingPassHubViewModel ActivityViewModel);
}
