/*
 * Decides whether an arrival falls within a date window read from a localized label matched by od,
 * and can also check whether the flight number is listed there. The label is split on commas:
 * entries 0 and 1 are the start and end dates, and any further entries are flight numbers.
 * checkFlightInCustomWindow reads the label and delegates to matchesFlightInDates, which builds
 * timestamps through buildDateTimestamps and combines isFlightTimeInRange with
 * isFlightNumberMatch. checkArrivalWithinCustomWindow repeats only the date check inline.
 */
package app.mmb.util

import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.orhanobut.logger.Logger
import java.sql.Timestamp
import java.text.DateFormat
import java.text.ParseException
import localization.LocalizedStrings

object FlightDateUtils {

    /**
     * 24 × 60 × 60 × 1000 milliseconds, added to the end date so that the whole end date counts.
     */
    private const val MILLS_ONE_DAY = 86400000

    data class DateTimestamps(
        val startTimeStampDate: Timestamp,
        val endTimeStampDate: Timestamp,
        val flightTimeStampDate: Timestamp
    )

    // a label holding only the two dates applies to every flight
    fun isFlightNumberMatch(flightNumberLists: List<String>, flightNumber: String): Boolean =
        flightNumberLists.size == 2 || flightNumberLists.any { it == flightNumber }

    /**
     * Half-open window: the start instant counts as inside and the end instant does not, which
     * with the extra day covers all of the end date.
     */
    fun isFlightTimeInRange(dateTimestamps: DateTimestamps): Boolean {
        return (dateTimestamps.flightTimeStampDate == dateTimestamps.startTimeStampDate
                || dateTimestamps.flightTimeStampDate.after(dateTimestamps.startTimeStampDate))
                && dateTimestamps.flightTimeStampDate.before(dateTimestamps.endTimeStampDate)
    }

    fun checkArrivalWithinCustomWindow(od: String, arrivalTime: String): Boolean? {
        val formatter = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
        var dateInRange = false
        val customLabel = LocalizedStrings.findValueMatching("mmb.memberbooking.customlabelList", od)
        val dateArrayOfStr = customLabel.split(",".toRegex()).toTypedArray()
        // A label with fewer than two comma entries leaves dateInRange false.
        if (dateArrayOfStr.size > 1) {
            val startDateStr = dateArrayOfStr[0]
            val endDateStr = dateArrayOfStr[1]
            // A ParseException from any of the three parses is logged, and the result stays false.
            try {
                val startTimeStampDate = Timestamp(formatter.parse(startDateStr).time)
                // the end date is inclusive, so the range runs until the start of the next day
                val endTimeStampDate = Timestamp(formatter.parse(endDateStr).time + MILLS_ONE_DAY)
                val arrivalTimeDate = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
                val arrivalDate = Timestamp(arrivalTimeDate.parse(String.format(arrivalTime)).time)
                dateInRange = (arrivalDate == startTimeStampDate || arrivalDate.after(startTimeStampDate)) && arrivalDate.before(endTimeStampDate)
            } catch (e: ParseException) {
                Logger.e("MmbTravelBubbleUtils", "Date parsing error: ${e.message}")
            }

        }
        return dateInRange
    }

    fun checkFlightInCustomWindow(od: String, arrivalTime: String, flightNumber: String): Boolean? {
        val formatter = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
        val customLabel = LocalizedStrings.findValueMatching("mmb.memberbooking.customlabelList", od)
        val dateArrayOfStr = customLabel.split(",".toRegex()).toTypedArray()
        return if (dateArrayOfStr.size > 1) {
            matchesFlightInDates(dateArrayOfStr, arrivalTime, flightNumber, formatter)
        } else {
            false
        }
    }

    @Throws(ParseException::class)
    fun buildDateTimestamps(
        startDateStr: String,
        endDateStr: String,
        arrivalTime: String,
        formatter: DateFormat
    ): DateTimestamps {
        val startTimeStampDate = Timestamp(formatter.parse(startDateStr).time)
        // the end date is inclusive, so the range runs until the start of the next day
        val endTimeStampDate = Timestamp(formatter.parse(endDateStr).time + MILLS_ONE_DAY)
        // The arrival is parsed with a fresh default-pattern format rather than the passed
        // formatter, which is used only for the two window dates.
        val arrivalTimeDate = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
        val arrivalDate = Timestamp(arrivalTimeDate.parse(String.format(arrivalTime)).time)
        return DateTimestamps(startTimeStampDate, endTimeStampDate, arrivalDate)
    }

    fun matchesFlightInDates(
        dateArrayOfStr: Array<String>,
        arrivalTime: String,
        flightNumber: String,
        formatter: DateFormat
    ): Boolean {
        val startDateStr = dateArrayOfStr[0]
        val endDateStr = dateArrayOfStr[1]
        // The list holds the two dates too, so a size of 2 means no flight numbers were given; for
        // example, "start,end,FL1" matches only flight FL1.
        val flightNumberLists = dateArrayOfStr.clone().toList()
        return try {
            val dateTimestamps = buildDateTimestamps(startDateStr, endDateStr, arrivalTime, formatter)
            // The range check runs first, and && skips the number check when it fails; a parse
            // failure returns false.
            isFlightTimeInRange(dateTimestamps) && isFlightNumberMatch(flightNumberLists, flightNumber)
        } catch (e: ParseException) {
            Logger.e("MmbTravelBubbleUtils", "Date parsing error: ${e.message}")
            false
        }
    }
}
