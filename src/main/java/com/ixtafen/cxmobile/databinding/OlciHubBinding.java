/*
 * Holds typed references to the hub screen's header, back and arrow images, flight-details button
 * and container, a RecyclerView, title, divider and call-to-action button. It also carries the
 * OlciHubViewModel those views display. The constructor only records the views it is given, and a
 * subclass implements setViewModel to supply the model.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.module.olci.viewModel.OlciHubViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class OlciHubBinding extends ViewDataBinding {

    @NonNull
    public final CXCtaButton ctaButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout flightDetailsBtn;
    @NonNull
    public final RelativeLayout flightDetailsLayout;
    @NonNull
    public final ImageView ivArror;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ConstraintLayout olciHubHeader;
    @NonNull
    public final RecyclerView rvPaxInfoList;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * Null until setViewModel is called, and setViewModel also accepts null.
     */
    @Bindable
    protected OlciHubViewModel mViewModel;

    /**
     * dividerView is typed as a plain View, so any view class can fill that slot, while the other
     * parameters must match their declared widget types.
     */
    public OlciHubBinding(Object _bindingComponent, View _root, int _localFieldCount, CXCtaButton ctaButton, View dividerView, LinearLayout flightDetailsBtn, RelativeLayout flightDetailsLayout, ImageView ivArror, ImageView ivBack, ConstraintLayout olciHubHeader, RecyclerView rvPaxInfoList, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaButton = ctaButton;
        this.dividerView = dividerView;
        this.flightDetailsBtn = flightDetailsBtn;
        this.flightDetailsLayout = flightDetailsLayout;
        this.ivArror = ivArror;
        this.ivBack = ivBack;
        this.olciHubHeader = olciHubHeader;
        this.rvPaxInfoList = rvPaxInfoList;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(@Nullable OlciHubViewModel vieWModel);
}
