package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.mmb.mmbHub.dataModel.OnHoldBannerState;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.olss.utils.LoadState;

import java.lang.ref.WeakReference;
import java.util.List;

import app.flighttime.FlightTimeData;
import callback.CxMobileCallback;
import localization.LocalizedStrings;

/**
 * The hub's segment information card: flight times of the segment on screen, its fare class
 * texts, the ready-to-fly link and the on-hold (pay later) banner of the booking. The hub page
 * view model feeds it the booking and the selected segment; the fragment hands it its load and
 * network state.
 */
public class MmbHubPaymentViewModel {

    public ObservableField<LoadState> dataStatus = new ObservableField<>();
    public ObservableBoolean isNetworkAvailable = new ObservableBoolean(true);

    public final ObservableField<FlightTimeData> flightTimeData = new ObservableField<>();
    public final ObservableField<String> brandNameOrFareClass = new ObservableField<>("");
    public final ObservableField<String> marketFareClass = new ObservableField<>("");
    public final ObservableField<String> readyToFlyBannerLink = new ObservableField<>("");
    public final ObservableField<BookingSegment> currentSegment = new ObservableField<>();
    public final ObservableField<Integer> currentPageIndex = new ObservableField<>(0);
    public final MutableLiveData<OnHoldBannerState> onHoldBannerState =
            new MutableLiveData<>(new OnHoldBannerState());

    private final WeakReference<Activity> activityRef;
    private final CxMobileCallback callback;
    private MmbBookingModel bookingModel;

    public MmbHubPaymentViewModel(Activity activity, MmbBookingModel bookingModel, CxMobileCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.bookingModel = bookingModel;
        this.callback = callback;
    }

    /**
     * Fills the card from the booking it was made with: the first segment, until the page view
     * model selects another one.
     */
    public void initialize() {
        BookingSegment segment = currentSegment.get();
        if (segment == null && bookingModel != null) {
            List<BookingSegment> segments = bookingModel.getSegments();
            if (segments != null && !segments.isEmpty()) {
                segment = segments.get(0);
            }
        }
        updateSegmentInfo(bookingModel, segment, currentPageIndex.get() == null ? 0 : currentPageIndex.get());
    }

    /**
     * Shows the given segment of the given booking; a null segment leaves the times as they were.
     */
    public void updateSegmentInfo(MmbBookingModel bookingModel, BookingSegment segment, int pageIndex) {
        this.bookingModel = bookingModel;
        currentPageIndex.set(pageIndex);
        if (segment != null) {
            currentSegment.set(segment);
            flightTimeData.set(FlightSegmentUtils.buildFlightTimeInfo(segment));
        }
        updateOnHoldBanner();
    }

    /**
     * A booking on hold shows the banner with its complete-payment button.
     */
    private void updateOnHoldBanner() {
        boolean onHold = bookingModel != null && bookingModel.getIsOnHold();
        onHoldBannerState.setValue(onHold
                ? new OnHoldBannerState(true,
                        LocalizedStrings.getLocalizedString("mmb.hub.bohPayment.completePayment"), true)
                : new OnHoldBannerState());
    }

    public Activity getActivity() {
        return activityRef.get();
    }

    public CxMobileCallback getCallback() {
        return callback;
    }
}
