/*
 * Holds the views of a hub screen: a root RelativeLayout, a SwipeRefreshLayout, a
 * NestedScrollView, and five child bindings for passenger info, flight segment, payment hold
 * banner, rating dialog and segment selector. Two bindable slots keep an MmbHubPageViewModel for
 * the page and a RatingViewModel for the rating dialog. A subclass passes every reference in
 * through the constructor and implements both setters.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbHubPageViewModel;
import com.jallenex.mobile.olss.rating.RatingViewModel;

public abstract class MmbHubBinding2
        extends ViewDataBinding {

    @NonNull
    public final CheckInPassengerInfoBinding layoutPaxInfo;

    @NonNull
    public final FlightSegmentBinding layoutSegInfo;

    @NonNull
    public final RelativeLayout llViewRoot;

    @NonNull
    public final PaymentHoldBinding onHoldBanner;

    @NonNull
    public final RatingDialogBinding3 rating;

    @NonNull
    public final SwipeRefreshLayout srlBookingSwipeRefresh;

    @NonNull
    public final NestedScrollView svMmbInfo;

    @NonNull
    public final SegmentSelectorBinding viewSegmentSelector;

    @Bindable
    protected MmbHubPageViewModel mViewModel;

    /**
     * Set through setRatingDialogViewModel, independently of mViewModel.
     */
    @Bindable
    protected RatingViewModel mRatingDialogViewModel;

    /**
     * localFieldCount goes to ViewDataBinding. The other arguments are stored one-to-one in the
     * final fields.
     */
    public MmbHubBinding2(Object obj,
                             View view, int localFieldCount, CheckInPassengerInfoBinding
                                     layoutPaxInfo, FlightSegmentBinding
                                     layoutSegInfo, RelativeLayout llViewRoot, PaymentHoldBinding
                                     onHoldBanner, RatingDialogBinding3 rating,
                             SwipeRefreshLayout srlBookingSwipeRefresh, NestedScrollView svMmbInfo,
                             SegmentSelectorBinding viewSegmentSelector) {
        super(obj, view, localFieldCount);
        this.layoutPaxInfo = layoutPaxInfo;
        this.layoutSegInfo = layoutSegInfo;
        this.llViewRoot = llViewRoot;
        this.onHoldBanner = onHoldBanner;
        this.rating = rating;
        this.srlBookingSwipeRefresh = srlBookingSwipeRefresh;
        this.svMmbInfo = svMmbInfo;
        this.viewSegmentSelector = viewSegmentSelector;
    }

    /**
     * Both setters are abstract and no getters are declared, so only subclasses can reach the two
     * models.
     */
    public abstract void setRatingDialogViewModel(RatingViewModel ratingDialogViewModel);

    public abstract void setViewModel(MmbHubPageViewModel viewModel);
}
