/*
 * Builds the state of a boarding-guide view for one booking segment: free Wi-Fi, retreat
 * reservation, lounge and lounge directory sections. All work happens in the constructor, which
 * sets each LiveData visibility flag and binds each text view in the binding through
 * setupHyperlinkText. Each link tap goes to its section's handler. Three of the handlers open a
 * web view through openDeeplink, using a user agent derived from the device's default WebView user
 * agent. The directory handler instead starts LoungeHubActivity with the current booking's
 * passengers on this segment.
 */
package com.jallenex.mobile.olss.olci.viewModels

import android.content.Context
import android.text.TextUtils
import android.webkit.WebSettings
import androidx.lifecycle.MutableLiveData
import app.context.AppContextHolder
import app.session.PassengerBookingManager
import com.jallenex.cxmobile.lrp_profile_aos.utils.findActivity
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassengerSegment
import com.jallenex.mobile.olss.databinding.LoungeFeatureBinding
import com.jallenex.mobile.olss.helper.MmbBookingHelper
import com.jallenex.mobile.olss.olci.lounge.LoungeHubActivity
import com.jallenex.mobile.olss.olci.lounge.LoungePassengerSegmentInfo
import com.jallenex.mobile.olss.utils.AppSectionHelper
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import com.jallenex.mobile.uicomponent.CustomTextView
import com.samskivert.mustache.Mustache
import localization.LocalizedStrings
import java.util.Locale

class BoardingGuideViewModel(context: Context, private var binding: LoungeFeatureBinding, segment: BookingSegment) {
    /**
     * Computed on first access. Inside this class, that is the first openDeeplink call that has a
     * non-blank link.
     */
    val customUserAgent: String by lazy { stripVersionFromUserAgent(context) }
    val isWifiVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRetreatReservationVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoungeVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoungeV2Visible: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        val wifiDescription = LocalizedStrings.getLocalizedString("mmb.boardingguide.complimentaryWifiDescription")
        val flightNumber = MmbBookingHelper.getSegmentFlightCode(segment)
        // Fills the {{flightNumber}} placeholder of the Wi-Fi text with the segment's flight code.
        val description = renderFlightMessage(wifiDescription, flightNumber)

        this.isWifiVisible.value = isWifiAvailable(segment)

        // The retreat and lounge sections share the same eligibility flag, so they are shown or
        // hidden together.
        isRetreatReservationVisible.value = segment.spaReservationEligible
        isLoungeVisible.value = segment.spaReservationEligible
        // The directory is shown only for origin code "HKG", matched case-insensitively.
        // Locale.ROOT avoids locale-specific case rules, and a null origin gives false.
        isLoungeV2Visible.value = TextUtils.equals(segment.odPair?.origin?.code?.uppercase(Locale.ROOT), "HKG")

        val retreatReservationTextView = binding.retreatReservationTextView
        setupHyperlinkText(retreatReservationTextView,
                LocalizedStrings.getLocalizedString("mmb.boardingguide.retreatReservationDescription")) { deeplink: String, highlightText: String ->
            onRetreatReservationClick(context, segment, deeplink, highlightText)
        }
        val freeWifiTextView = binding.freeWifiTextView
        setupHyperlinkText(freeWifiTextView, description) { deeplink: String, highlightText: String ->
            onFreeWifiLinkClick(context, deeplink, highlightText)
        }
        val loungeTextView = binding.loungeTextView
        setupHyperlinkText(loungeTextView, LocalizedStrings.getLocalizedString("olci.confirmation.loungeDescription")) { deeplink: String, highlightText: String ->
            onLoungeLinkClick(context, deeplink, highlightText)
        }
        val loungeV2TextView = binding.loungeV2TextView
        setupHyperlinkText(loungeV2TextView, LocalizedStrings.getLocalizedString("olci.confirmation.loungeDirectoryDescription")) { deeplink: String, highlightText: String ->
            onLoungeDirectoryClick(context, segment, deeplink, highlightText)
        }
    }

    private fun stripVersionFromUserAgent(context: Context): String {
        val defaultUserAgentString = WebSettings.getDefaultUserAgent(context)
        // Removes the first standalone "Version/4.0" token and the spaces after it. For example,
        // "Mozilla/5.0 (Linux) Version/4.0 Chrome/1" becomes "Mozilla/5.0 (Linux) Chrome/1".
        return defaultUserAgentString.replaceFirst("\\bVersion/4\\.0\\b\\s*".toRegex(), "")
    }

    private fun onFreeWifiLinkClick(context: Context, deeplink: String, highlightText: String) {
        openDeeplink(context, deeplink, highlightText)
    }

    /**
     * The tapped link's target is ignored; the segment's own spa reservation link is opened, with
     * the tapped text as the highlight.
     */
    private fun onRetreatReservationClick(context: Context, segment: BookingSegment, deeplink: String, highlightText: String) {
        openDeeplink(context, segment.spaReserveDeepLink, highlightText)
    }

    private fun onLoungeLinkClick(context: Context, deeplink: String, highlightText: String) {
        openDeeplink(context, deeplink, highlightText)
    }

    /**
     * Both link values are ignored; the hub opens for the origin code, or for an empty code when
     * the origin is missing.
     */
    private fun onLoungeDirectoryClick(context: Context, segment: BookingSegment, deeplink: String, highlightText: String) {
        val segmentInfo = getLoungePassengers(segment)
        LoungeHubActivity.start(context, segment.odPair?.origin?.code
                ?: "", segmentInfo)
    }

    /**
     * Returns an empty list when the segment has no id, no journey matches journeyId3, or the
     * journey has no passenger segments. Otherwise it adds one entry per passenger segment with
     * the same id, with null fields replaced by "". For example, passenger segments S1, S2 and S1
     * for segment S1 give two entries.
     */
    fun getLoungePassengers(segment: BookingSegment): ArrayList<LoungePassengerSegmentInfo> {
        return segment.segmentId?.let { segId ->
            val journeyId = PassengerBookingManager.getInstance().journeyId3
            val passengers = ArrayList<LoungePassengerSegmentInfo>()
            // Only the first journey with a matching id is searched.
            PassengerBookingManager.getInstance().displayBookingModel?.cprJourneys?.find { it.journeyId == journeyId }?.let {
                it.passengerSegments?.asSequence()?.filter { isSegmentIdMatch(segId, it) }?.forEach { passenger ->
                    passengers.add(LoungePassengerSegmentInfo(passenger.segmentId
                            ?: "", passenger.cprUniqueCustomerId
                            ?: "", passenger.cprProductIdentifierDID ?: ""))
                }
            }
            passengers
        } ?: ArrayList()
    }

    private fun isSegmentIdMatch(segmentId: String, segment: CprPassengerSegment): Boolean {
        return segment.segmentId == segmentId
    }

    fun renderFlightMessage(localStr: String, flightNum: String): String {
        // With defaultValue(""), missing or null variables render as empty text instead of
        // failing. For example, "Wi-Fi on {{flightNumber}}" with "AB123" gives "Wi-Fi on AB123".
        val mustache = Mustache.compiler().defaultValue("").compile(localStr)
        val map: HashMap<String, String> = hashMapOf()

        map["flightNumber"] = flightNum

        return mustache.execute(map)
    }

    /**
     * Rendering uses the app-wide context from AppContextHolder, while the click handlers use the
     * context given to the constructor.
     */
    fun setupHyperlinkText(textView: CustomTextView, messageString: String,
                           onLinkClick: (String, String) -> Unit) {
        // The link callback passes three values; only the first and the last are forwarded
        HtmlHyperlinkHandler(textView, messageString).renderWithCallback(false, { deeplink: String, _: String?, highlightText: String ->
            onLinkClick.invoke(deeplink, highlightText)
        }, AppContextHolder.getContext())
    }

    fun openDeeplink(context: Context, deeplink: String?, highlightText: String?) {
        // Null or blank links do nothing, with no error shown.
        if (!deeplink.isNullOrBlank()) {
            AppSectionHelper.openWebViewWithUserAgent(deeplink, highlightText, context.findActivity(), false, customUserAgent)
        }
    }

    companion object {
        /**
         * Wi-Fi is offered only when the aircraft has it and the passenger is entitled to it free.
         * Living in the companion lets callers check this without an instance.
         */
        fun isWifiAvailable(segment: BookingSegment): Boolean {
            return segment.hasAvailableWifi && segment.entitleFreeWifi
        }
    }
}
