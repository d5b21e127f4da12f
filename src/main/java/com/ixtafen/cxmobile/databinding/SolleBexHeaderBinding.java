/*
 * Abstract data-binding base for a collapsing header that shows passenger details. It holds eight
 * views passed in by a concrete binding, along with two bindable model fields. Subclasses must
 * implement setHeaderViewModel and decide how the models reach the views. Only the header model
 * has a getter declared here.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.olci.viewModel.OlciRequiredInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.PassengerStepViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class SolleBexHeaderBinding extends ViewDataBinding {

    /**
     * The field is protected and has no accessor in this class, so only subclasses and classes in
     * the same package can read or set it.
     */
    @Bindable
    protected OlciRequiredInfoViewModel mSolleBexViewModel;
    @Bindable
    protected PassengerStepViewModel mHeaderViewModel;
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout clUpperSegment;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CustomTextView ctvPaxInfo;
    @NonNull
    public final CustomTextView ctvPaxName;
    @NonNull
    public final ImageView ivPaxIcon;
    @NonNull
    public final ConstraintLayout toolbarConstraintLayout;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    public SolleBexHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , ConstraintLayout clUpperSegment
        , ConstraintLayout constraintLayout
        , CustomTextView ctvPaxInfo
        , CustomTextView ctvPaxName
        , ImageView ivPaxIcon
        , ConstraintLayout toolbarConstraintLayout
        , CollapsingToolbarLayout toolbarLayout
    ) {
        // Each view is assigned once after the superclass setup, and all views are final, so they
        // cannot be swapped later.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.clUpperSegment = clUpperSegment;
        this.constraintLayout = constraintLayout;
        this.ctvPaxInfo = ctvPaxInfo;
        this.ctvPaxName = ctvPaxName;
        this.ivPaxIcon = ivPaxIcon;
        this.toolbarConstraintLayout = toolbarConstraintLayout;
        this.toolbarLayout = toolbarLayout;
    }
    /**
     * The implementing binding decides how the PassengerStepViewModel is applied.
     * getHeaderViewModel returns whatever that implementation stored.
     */
    public abstract void setHeaderViewModel(PassengerStepViewModel headerViewModel);

    public PassengerStepViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }
}
