/*
 * Opens banner links in an in-app web view titled with a localized travel-restriction string.
 * openSegmentBanner turns a segment's banner URL into a Uri.Builder and passes it to
 * openBannerUrl, which may add the member's nationality from the stored travel profile before
 * opening the page.
 */
package app.mmb.util

import android.content.Context
import android.net.Uri
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.TravelProfileDataProvider
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.utils.OlssHelper
import localization.LocalizedStrings

object BannerUrlHelper {

    @JvmStatic
    fun openBannerUrl(context: Context?, builder: Uri.Builder) {
        // Without a context, neither the profile nor the web view can be reached, so nothing
        // opens.
        if (context == null) return
        // only when the URL already carries query parameters
        if (builder.toString().contains("?")) {
            // append the member's nationality from the travel profile, if known
            val travelProfile = TravelProfileDataProvider(context).getStorage()?.data
            travelProfile?.let {
                val productBookingNationality = travelProfile.memberDetails?.nationality
                productBookingNationality?.let { productNationality ->
                    builder.appendQueryParameter("nationality", productNationality)
                }
            }
        }
        val finalUrl = builder.toString()
        OlssHelper.openWebView(finalUrl,
                LocalizedStrings.getLocalizedString("mmb.frmMmbManageFlight.travelRestrictionTitle"),
                context)
    }

    @JvmStatic
    fun openSegmentBanner(context: Context?, segment: BookingSegment) {
        // bannerURL must be non-null here, because the !! throws otherwise.
        val uri = Uri.parse(segment.bannerURL!!).buildUpon()
        openBannerUrl(context, uri)
    }
}
