/*
 * Gives typed access to the code and name texts of an origin-destination header, their containers
 * and an icon, with a bindable OdModel kept in mViewModel. setViewModel is abstract, so the
 * concrete subclass decides how the model reaches the views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import flightsummary.OdModel;

public abstract class FlightSummaryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llTvName;
    @NonNull
    public final RelativeLayout rlTvCode;
    @NonNull
    public final CustomTextView tvDestinationCode;
    @NonNull
    public final CustomTextView tvDestinationName;
    @NonNull
    public final CustomTextView tvOriginCode;
    @NonNull
    public final CustomTextView tvOriginName;

    @Bindable
    protected OdModel mViewModel;

    public abstract void setViewModel(OdModel viewModel);

    /**
     * Four CustomTextView arguments come in a row, destination code and name first and then origin
     * code and name; swapping two still compiles but shows the wrong text.
     */
    public FlightSummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon,
            LinearLayout llTvName, RelativeLayout rlTvCode, CustomTextView tvDestinationCode,
            CustomTextView tvDestinationName, CustomTextView tvOriginCode, CustomTextView tvOriginName) {
        // The local field count is handed to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.llTvName = llTvName;
        this.rlTvCode = rlTvCode;
        this.tvDestinationCode = tvDestinationCode;
        this.tvDestinationName = tvDestinationName;
        this.tvOriginCode = tvOriginCode;
        this.tvOriginName = tvOriginName;
    }
}
