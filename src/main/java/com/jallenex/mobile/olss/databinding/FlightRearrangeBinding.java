/*
 * Gathers the views of the flight rearrangement screen, including titles, call-to-action buttons,
 * a loading area, a footer and a RecyclerView, together with the DisruptionAcceptViewModel bound
 * to them. Four of the fields are themselves bindings of nested layouts, so their own views are
 * reached through those bindings rather than through this class. All view references are final and
 * set once in the constructor. The model is stored by the subclass's setViewModel and read back by
 * getViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionAcceptViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightRearrangeBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctBookingReferenceTitle;
    @NonNull
    public final CustomTextView ctLoadingHeaderTitle;
    @NonNull
    public final CXCtaButton ctaOneButtonPrimary;
    @NonNull
    public final CXCtaButton ctaTwoButtonPrimary;
    @NonNull
    public final CXCtaButton ctaTwoButtonSecondary;
    @NonNull
    public final CustomTextView ctvLoadingPnr;
    @NonNull
    public final View footerDivider;
    /**
     * Nested binding for the status bar layout; its views, and any model it has, belong to that
     * binding, not to this one.
     */
    @NonNull
    public final FlightRearrangementStatusBarBinding header;
    @NonNull
    public final FlightRearrangeHeaderBinding headerFlightRearrange;
    /**
     * Nested binding for an error message layout, reached as a whole binding rather than as a
     * single view.
     */
    @NonNull
    public final ErrorMessageBinding layoutLoadingFailed;
    @NonNull
    public final ConstraintLayout llLoadingContainer;
    @NonNull
    public final RemarkBarErrorBinding remarkFooter;
    @NonNull
    public final RelativeLayout rlFooter;
    @NonNull
    public final RecyclerView rvFlightRearrange;
    /**
     * Stored under this name but exposed as getViewModel; null until setViewModel has run.
     */
    @Bindable
    protected DisruptionAcceptViewModel mFlightRearrangeModel;

    public FlightRearrangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctBookingReferenceTitle, CustomTextView ctLoadingHeaderTitle,
            CXCtaButton ctaOneButtonPrimary, CXCtaButton ctaTwoButtonPrimary,
            CXCtaButton ctaTwoButtonSecondary, CustomTextView ctvLoadingPnr,
            View footerDivider, FlightRearrangementStatusBarBinding header,
            FlightRearrangeHeaderBinding headerFlightRearrange, ErrorMessageBinding layoutLoadingFailed,
            ConstraintLayout llLoadingContainer, RemarkBarErrorBinding remarkFooter,
            RelativeLayout rlFooter, RecyclerView rvFlightRearrange) {
        // The base class must be set up before the view fields are assigned, because Java requires
        // super to run first; the order of the later assignments carries no meaning.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctBookingReferenceTitle = ctBookingReferenceTitle;
        this.ctLoadingHeaderTitle = ctLoadingHeaderTitle;
        this.ctaOneButtonPrimary = ctaOneButtonPrimary;
        this.ctaTwoButtonPrimary = ctaTwoButtonPrimary;
        this.ctaTwoButtonSecondary = ctaTwoButtonSecondary;
        this.ctvLoadingPnr = ctvLoadingPnr;
        this.footerDivider = footerDivider;
        this.header = header;
        this.headerFlightRearrange = headerFlightRearrange;
        this.layoutLoadingFailed = layoutLoadingFailed;
        this.llLoadingContainer = llLoadingContainer;
        this.remarkFooter = remarkFooter;
        this.rlFooter = rlFooter;
        this.rvFlightRearrange = rvFlightRearrange;
    }

    public abstract void setViewModel(DisruptionAcceptViewModel viewModel);

    @androidx.annotation.Nullable
    public DisruptionAcceptViewModel getViewModel() {
        return mFlightRearrangeModel;
    }
}
