/*
 * Builds the item view model and layout for each row of a booking banner list. Each row is split
 * into either a reading-service banner or a general promotion banner, using the same test for the
 * layout lookup and the view-model lookup. The booking key, segment id, passenger id and loading
 * listener are plain fields that should be set through the setters before rows are bound, because
 * each bind reads them to build a fresh view model. Two lambda fields are handed to every
 * promotion view model: one starts the reader with passenger details, the other records a launch
 * event.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter;

import androidx.annotation.LayoutRes;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.SegmentPassengerBanner;
import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;
import com.jallenex.mobile.olss.mmb.pressReader.helper.PressReaderLauncher;
import com.jallenex.mobile.olss.mmb.pressReader.helper.PressReaderTracker;
import com.jallenex.mobile.olss.mmb.pressReader.viewModel.PressReaderBannerViewModel;
import com.jallenex.mobile.olss.mmb.promotionBanner.viewModels.PromotionBannerViewModel;

import bannerutil.BannerUtils;

import callbacks.AvailabilityCallback;
import callbacks.PassengerDetailsCallback;

public class MmbHubBannerAdapter extends MmbHubBaseAdapter {

    private String bookingCompoundKey;
    private String segmentId;
    private String passengerId;
    private MmbFlightViewModel.LoadingListener loadingListener;

    @Override
    public Object getItemViewModel(int position) {
        // The inherited list is raw and every entry is cast, so it must hold only
        // SegmentPassengerBanner objects.
        SegmentPassengerBanner banner = (SegmentPassengerBanner) data.get(position);
        // A new view model is created on each bind, so values passed to the setters take effect
        // the next time a row is bound.
        return BannerUtils.isPressReaderBanner(banner)
                ? new PressReaderBannerViewModel(banner, bookingCompoundKey, segmentId,
                        passengerId, "Available Now", loadingListener)
                : new PromotionBannerViewModel(banner, bookingCompoundKey, segmentId,
                        passengerId, pressReaderLauncher, pressReaderTracker);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @LayoutRes
    @Override
    public int getItemLayout(int position) {
        // Uses the same check as getItemViewModel, so a layout and its view model always match;
        // the base adapter also uses this layout id as the view type.
        return BannerUtils.isPressReaderBanner((SegmentPassengerBanner) data.get(position))
                ? R.layout.banner_mmb_hub_pressreader
                : R.layout.banner_mmb_hub;
    }

    public void setBookingCompoundKey(String bookingCompoundKey) {
        this.bookingCompoundKey = bookingCompoundKey;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setLoadingListener(MmbFlightViewModel.LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    /**
     * Each call builds a new launcher from the passenger details and asks it for a token; nothing
     * is kept between calls.
     */
    private final PassengerDetailsCallback pressReaderLauncher =
            (context, language, lastName, passportId, passportCountry, hkid, spkr) ->
                    new PressReaderLauncher(
                                    context,
                                    language,
                                    lastName,
                                    passportId,
                                    passportCountry,
                                    hkid,
                                    spkr)
                            .requestToken();

    /**
     * Records 1 when the feature is enabled and 0 otherwise.
     */
    private final AvailabilityCallback pressReaderTracker = (context, isEnabled) -> {
        if (isEnabled) {
            PressReaderTracker.create(context).trackLaunch(1);
        } else {
            PressReaderTracker.create(context).trackLaunch(0);
        }
    };
}
