/*
 * Holds the views of a passenger details screen inside a DrawerLayout, among them a content
 * RecyclerView, a call-to-action button, a navigation bar, a loading overlay, a TSA section and
 * two included error bars that keep their own bindings. Five bindable models feed the screen, and
 * two of them share the ErrorBarModel type: one for the general bar and one for the name-too-long
 * bar. Only the error bar and TSA models have getters here, and this class declares no setters.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.dataModel.passengerDetail.PassengerDetailTsaItemModel;
import com.jallenex.mobile.module.ndcBooking.viewModel.activity.NdcNavigationViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXNavigationBar;
import com.jallenex.mobile.uicomponent.CustomTextView;

import model.CtaModel;
import model.ErrorBarModel;

public abstract class NdcPaxDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CXCtaButton ctaNdcPaxDetails;
    @NonNull
    public final DrawerLayout dlNdcPaxDetails;
    /**
     * This is an included layout's binding, not a View, so its own variables are bound through it.
     */
    @NonNull
    public final CommonErrorBarBinding errorBar;
    @NonNull
    public final CXNavigationBar headerNdcPaxDetails;
    /**
     * Its class differs from that of errorBar, so the two bars are not interchangeable.
     */
    @NonNull
    public final ErrorBarBinding layoutPaxNameTooLongErrorBar;
    @NonNull
    public final LinearLayout llTsaLayout;
    @NonNull
    public final RelativeLayout rlNdcFlightSummaryLoading;
    @NonNull
    public final RecyclerView rvNdcPaxDetailsContent;
    @NonNull
    public final CustomTextView tvTsaBt;
    @NonNull
    public final View vCtaDivider;
    @NonNull
    public final View vHeaderDivider;

    @Bindable
    protected CtaModel mCtaViewModel;
    @Bindable
    protected ErrorBarModel mErrorBarModel;
    /**
     * It has the same type as mErrorBarModel, so keep the two apart when assigning either one.
     */
    @Bindable
    protected ErrorBarModel mPaxNameTooLongErrorBarModel;
    @Bindable
    protected PassengerDetailTsaItemModel mTsaModel;
    @Bindable
    protected NdcNavigationViewModel mViewModel;

    /**
     * Several arguments share a type, such as the two View dividers, so the argument order must
     * match the parameter list exactly.
     */
    public NdcPaxDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CXCtaButton ctaNdcPaxDetails, DrawerLayout dlNdcPaxDetails, CommonErrorBarBinding errorBar,
            CXNavigationBar headerNdcPaxDetails, ErrorBarBinding layoutPaxNameTooLongErrorBar, LinearLayout llTsaLayout,
            RelativeLayout rlNdcFlightSummaryLoading, RecyclerView rvNdcPaxDetailsContent, CustomTextView tvTsaBt,
            View vCtaDivider, View vHeaderDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaNdcPaxDetails = ctaNdcPaxDetails;
        this.dlNdcPaxDetails = dlNdcPaxDetails;
        this.errorBar = errorBar;
        this.headerNdcPaxDetails = headerNdcPaxDetails;
        this.layoutPaxNameTooLongErrorBar = layoutPaxNameTooLongErrorBar;
        this.llTsaLayout = llTsaLayout;
        this.rlNdcFlightSummaryLoading = rlNdcFlightSummaryLoading;
        this.rvNdcPaxDetailsContent = rvNdcPaxDetailsContent;
        this.tvTsaBt = tvTsaBt;
        this.vCtaDivider = vCtaDivider;
        this.vHeaderDivider = vHeaderDivider;
    }

    /**
     * Returns the general error bar model, not mPaxNameTooLongErrorBarModel, and returns null
     * until one is assigned.
     */
    public ErrorBarModel getErrorBarModel() {
        return mErrorBarModel;
    }

    /**
     * Returns null until a TSA model has been assigned.
     */
    public PassengerDetailTsaItemModel getTsaModel() {
        return mTsaModel;
    }
}
