/*
 * Holds observable state for a ready-to-fly banner on one booking segment and opens the banner's
 * link when tapped. The constructor runs updateBanner once, which converts the departure into the
 * origin's zone, asks the same-named helper in the utils package for a banner state, and copies
 * its visibility, text and link into the three fields that bindings and onBannerClick read.
 */
package app.bookingui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ObservableField
import app.error2.DateFormatHandler
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment

class ReadyToFlyBanner(
    segment: BookingSegment,
    lastUpdateTimestamp: Long,
    isTransit: Boolean
) {
    /**
     * The setter is private, so only updateBanner changes the value; views observe the field
     * itself.
     */
    var showReadyToFlyBanner = ObservableField(false)
        private set
    var readyToFlyBannerContent = ObservableField("")
        private set
    /**
     * Read only by onBannerClick; a null or blank link makes a tap do nothing.
     */
    private var readyToFlyBannerLink = ObservableField("")

    init {
        updateBanner(segment, lastUpdateTimestamp, isTransit)
    }

    fun onBannerClick(view: View) {
        val link = readyToFlyBannerLink.get() ?: return
        if (link.isBlank()) return

        // A link that fails to parse is dropped quietly instead of throwing from the click
        // handler.
        val uri = runCatching { Uri.parse(link) }.getOrNull() ?: return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        view.context.startActivity(intent)
    }

    fun updateBanner(
        segment: BookingSegment,
        lastUpdateTimestamp: Long,
        isTransit: Boolean
    ) {
        // Without transport info nothing is set, so the fields keep their previous values, or
        // false and empty right after construction.
        if (segment.transportInfo != null) {
            // convert the flight departure date from local date to flight zone
            val departureDateFlightZone = DateFormatHandler.convertLocalDateWithZone(
                "${segment.transportInfo.flightDate} ${segment.transportInfo.displayDepartureTime}",
                com.jallenex.mobile.core.utils.DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format,
                com.jallenex.mobile.core.utils.DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE.format,
                segment.odPair.origin.code,
                java.util.Locale.US
            )

            val readyToFlyBanner = com.jallenex.mobile.olss.utils.ReadyToFlyBanner.getBannerState(
                departureDateFlightZone,
                lastUpdateTimestamp,
                segment.odPair.origin.code,
                segment.odPair.destination.code,
                segment.operateCompany,
                isTransit
            )

            showReadyToFlyBanner.set(readyToFlyBanner.showReadyToFlyBanner)
            readyToFlyBannerContent.set(readyToFlyBanner.bannerContent)
            readyToFlyBannerLink.set(readyToFlyBanner.bannerLink)
        }
    }
}
