/*
 * Shares a flight search as a short deep link plus localized text. onShareItinerary puts the
 * search fields into link control parameters and asks BranchUniversalObject for a short URL
 * asynchronously. Only on success does launchShareIntent build the message through buildShareText,
 * which relies on formatTravelDate and formatPaxInfo, and then open the system share chooser. The
 * constructor's context serves both link generation and starting the chooser.
 */
package app.flow2

import android.content.Context
import android.content.Intent
import app.fare.model.FareClass
import app.navigation.ShareItineraryCallback
import app.passenger.ShareItineraryModel
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import com.jallenex.mobile.utils.QueryParam
import com.orhanobut.logger.Logger
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties
import java.time.LocalDate
import localization.LocalizedStrings

class ShareItineraryHandler(private val context: Context) : ShareItineraryCallback {

    private val TAG: String = ShareItineraryHandler::class.java.name

    override fun onShareItinerary(shareItineraryData: ShareItineraryModel) {
        // The identifier depends only on origin and destination, so shares of the same route with
        // other dates or passengers get the same one.
        val universalObject = BranchUniversalObject()
            .setCanonicalIdentifier("itinerary_share_${shareItineraryData.origin}_${shareItineraryData.destination}")

        val linkProperties = LinkProperties()
            .setChannel("share_itinerary_prodcnHuawei")
            .setFeature("itinerary_sharing")
            .addControlParameter(QueryParam.FORM.value, shareItineraryData.form)
            .addControlParameter(QueryParam.ACTION.value, shareItineraryData.action)
            .addControlParameter(QueryParam.ORIGIN.value, shareItineraryData.origin)
            .addControlParameter(QueryParam.DESTINATION.value, shareItineraryData.destination)
            .addControlParameter(QueryParam.TRIP_TYPE.value, shareItineraryData.tripType)
            .addControlParameter(QueryParam.DEPARTURE_DATE.value, shareItineraryData.departureDate)
            .addControlParameter(QueryParam.RETURN_DATE.value, shareItineraryData.returnDate)
            .addControlParameter(QueryParam.ADULTS.value, shareItineraryData.adults.toString())
            .addControlParameter(QueryParam.CHILDREN.value, shareItineraryData.children.toString())
            .addControlParameter(QueryParam.INFANTS.value, shareItineraryData.infants.toString())
            .addControlParameter(QueryParam.CLASS.value, shareItineraryData.cabinClass)
            .addControlParameter(QueryParam.DEPARTURE_HASH.value, shareItineraryData.departureHash)
            .addControlParameter(QueryParam.RETURN_HASH.value, shareItineraryData.returnHash).apply {
                // The promotion code is added only when non-null; every other parameter is always
                // added.
                shareItineraryData.promotionCode?.let { code ->
                    addControlParameter(QueryParam.PROMOTION_CODE.value, code)
                }
            }

        // On error only a log line is written; no share sheet opens and the caller is not told.
        universalObject.generateShortUrl(context, linkProperties) { url, error ->
            if (error == null) {
                Logger.t(TAG).d("Generated short link: $url")
                launchShareIntent(context, url, shareItineraryData)
            } else {
                Logger.t(TAG).d("Generation failed: ${error.message}")
            }
        }
    }

    /**
     * Zero or negative counts return null so listOfNotNull drops that category. A count of 1 uses
     * the singular key and larger counts the plural; for example, 3 gives "3 " followed by the
     * plural label.
     */
    fun formatPassengerCount(
        count: Int,
        singularKey: String,
        pluralKey: String
    ): String? {
        if (count <= 0) return null
        val label = if (count == 1) {
            LocalizedStrings.getLocalizedString(singularKey)
        } else {
            LocalizedStrings.getLocalizedString(pluralKey)
        }
        return "$count $label"
    }

    /**
     * With 2 adults, 0 children and 1 infant, the adult plural and infant singular phrases are
     * joined by ", " and children are left out. All zeros give an empty string.
     */
    fun formatPaxInfo(adults: Int, children: Int, infants: Int): String {
        val parts = listOfNotNull(
            formatPassengerCount(adults, "tsp.mobile.common.adult", "tsp.mobile.common.adults"),
            formatPassengerCount(children, "tsp.mobile.common.child", "tsp.mobile.common.children"),
            formatPassengerCount(infants, "tsp.mobile.common.infant", "tsp.mobile.common.infants")
        )
        return parts.joinToString(", ")
    }

    /**
     * LocalDate.parse accepts ISO-8601 year-month-day text. Unparseable input, or a formatting
     * failure, is logged and returned unchanged; null or empty returns the empty string.
     */
    fun formatTravelDate(dateString: String?, pattern: String): String {
        if (dateString.isNullOrEmpty()) return ""
        return try {
            val date = LocalDate.parse(dateString)
            DateFormatter.formatDate(date, pattern)
        } catch (e: Exception) {
            Logger.t(TAG).d("Error formatting date: $dateString", e)
            dateString
        }
    }

    fun launchShareIntent(context: Context, url: String, shareItineraryData: ShareItineraryModel) {
        val shareText = buildShareText(shareItineraryData, url)

        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, and the context here is typed only as Context, so both intents
        // set it.
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareText)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val shareIntent = Intent.createChooser(sendIntent, null).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(shareIntent)
    }

    fun buildShareText(shareItineraryData: ShareItineraryModel, url: String): String {
        // Both dates use the same localized pattern. A missing return date turns blank and the
        // range shrinks to the start date alone: "start - end" for a return trip, just the start
        // otherwise.
        val departureDate = formatTravelDate(
            shareItineraryData.departureDate,
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY")
        )
        val returnDate = formatTravelDate(
            shareItineraryData.returnDate,
            LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY")
        )
        val startDate = departureDate
        val endDate = returnDate.ifBlank { null }
        val dateRange = if (endDate != null) "$startDate - $endDate" else startDate

        // When FareClass does not recognise the code, the raw cabin class is shown in lower case.
        val cabinClass = FareClass.fromClassType(shareItineraryData.cabinClass)?.cabinText
            ?: shareItineraryData.cabinClass.lowercase()
        val inputPaxInfo = formatPaxInfo(
            shareItineraryData.adults,
            shareItineraryData.children,
            shareItineraryData.infants
        )

        val template = LocalizedStrings.getLocalizedString("tsp.mobile.shareItinerary.header")
        // The map keys carry the braces themselves; {{destination}} and {{dest}} both receive the
        // destination, so the template may use either.
        return template.renderMustache(
            mapOf(
                "{{destination}}" to shareItineraryData.destination,
                "{{origin}}" to shareItineraryData.origin,
                "{{dest}}" to shareItineraryData.destination,
                "{{date}}" to dateRange,
                "{{cabinClass}}" to cabinClass,
                "{{paxInfo}}" to inputPaxInfo,
                "{{url}}" to url
            )
        )
    }
}
