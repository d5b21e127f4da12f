/*
 * Holds the bindable fields for one flight segment row: ports, cities, times, day differences,
 * flight number, icons and status flags. Callers assign these fields directly. Its only behaviour
 * is onViewTripClick, which opens MmbHubActivity for the booking using the stored keys and token.
 * BookingSummaryViewModel reads compoundKey, isCancelledByUn, flightNumber and rebookInfo from
 * these rows to build its alert text and panel actions.
 */
package com.jallenex.mobile.olss.mmb.bookingSummary.viewModels;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.DisruptionRebookInfo;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;

import localization.LocalizedStrings;

public class SegmentItemViewModel {
    /**
     * Identifies the booking; a view-trip click opens nothing unless this is non-empty.
     */
    public String compoundKey;
    public String bookingToken;
    public String segmentCompoundKey;

    public ObservableField<Integer> headerShieldIcon = new ObservableField<>();

    public ObservableField<String> departureTime = new ObservableField<>();
    public ObservableField<String> departurePort = new ObservableField<>();
    public ObservableField<String> departureCity = new ObservableField<>();

    public ObservableField<String> arrivalTime = new ObservableField<>();
    public ObservableField<String> arrivalPort = new ObservableField<>();
    public ObservableField<String> arrivalCity = new ObservableField<>();

    public ObservableField<String> flightDate = new ObservableField<>();
    public ObservableField<String> flightNumber = new ObservableField<>();
    public ObservableField<String> dayDiffArrival = new ObservableField<>();
    public ObservableField<String> dayDiffDeparture = new ObservableField<>();
    public ObservableField<Integer> transportIcon = new ObservableField<>();
    public ObservableBoolean isArrivalDayDifferent = new ObservableBoolean();
    public ObservableBoolean isDepartureDayDifferent = new ObservableBoolean();
    public ObservableBoolean isFlown = new ObservableBoolean();
    public ObservableBoolean isFlownOrCancelled = new ObservableBoolean();
    public ObservableBoolean isDefaultSegment = new ObservableBoolean();
    public ObservableBoolean isMultipleSegments = new ObservableBoolean();
    public ObservableBoolean isPostAcceptSegments = new ObservableBoolean();
    public ObservableField<DisruptionRebookInfo> rebookInfo = new ObservableField<>();
    public ObservableBoolean isAcceptedSegment = new ObservableBoolean();
    public ObservableField<String> newFlightText = new ObservableField<>();
    public ObservableField<Integer> timeTextColor = new ObservableField<>();
    public ObservableBoolean isTravelBubble = new ObservableBoolean();
    public ObservableBoolean isNonTravelBubble = new ObservableBoolean();
    public ObservableBoolean canShowTravelBubble = new ObservableBoolean();
    public ObservableField<String> travelBubbleLabel = new ObservableField<>();
    public ObservableBoolean isCancelledByUn = new ObservableBoolean();

    /**
     * Only the new-flight tag text is filled here. Every other field starts as null or false until
     * the caller sets it.
     */
    public SegmentItemViewModel(Activity activity) {
        newFlightText.set(LocalizedStrings.getLocalizedString("mmb.common.disruptionNewFlightTag"));
    }

    public void onViewTripClick(View view) {
        // The intent is built from the clicked view's context and carries both compound keys, the
        // token and an origin marker for the summary page.
        Intent mmbPageIntent = new Intent(view.getContext(), MmbHubActivity.class);
        mmbPageIntent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", compoundKey);
        mmbPageIntent.putExtra("KEY_MMB_HUB_BOOKING_TOKEN", bookingToken);
        mmbPageIntent.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_SUMMARY_PAGE");
        mmbPageIntent.putExtra("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", segmentCompoundKey);
        // Launches only when compoundKey has content; otherwise it logs an error and the click
        // does nothing.
        if (!OlssHelper.isNullOrEmpty(compoundKey)) {
            view.getContext().startActivity(mmbPageIntent);
        } else {
            com.orhanobut.logger.Logger.e("compoundKey is missing for the booking", new Object[0]);
        }
    }
}
