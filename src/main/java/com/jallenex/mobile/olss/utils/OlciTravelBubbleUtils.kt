/*
 * Decides whether a flight falls inside a travel bubble window, in one of two modes chosen by the
 * localized string "olci.passengersPage.customlabel.usage". In "Custom" mode the window comes from
 * a localized comma-separated list: start date, end date, then optional flight numbers. Otherwise
 * it comes from the TravelBubbleDetailModel that LocationLookup returns for the route, and its
 * periods can also limit weekdays and flight numbers. In both modes the start is inclusive and the
 * end is moved forward one day, so the whole end date counts. getBubbleStatus checks the toggle
 * and compares dates only, while isInBubble skips the toggle and also checks flight numbers.
 */
package com.jallenex.mobile.olss.utils

import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import com.orhanobut.logger.Logger
import app.travel.model.PeriodModel
import app.travel.model.TravelBubbleDetailModel
import localization.LocalizedStrings
import java.sql.Timestamp
import java.text.DateFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Utilities for Travel Bubble functionality in OLCI
 */
object OlciTravelBubbleUtils {

    /**
     * Holds the three instants that isWithinRange compares; the end has already been moved to the
     * following midnight.
     */
    data class DateTimestamps(
        val startTimeStampDate: Timestamp,
        val endTimeStampDate: Timestamp,
        val flightTimeStampDate: Timestamp
    )

    /**
     * 24*60*60*1000 = 86,400,000 ms. This fits in an Int and is widened to Long when added to
     * Date.time.
     */
    private const val MILLS_ONE_DAY = 24 * 60 * 60 * 1000
    fun isFlightDateInCustomRange(od: String?, flightDate: String?): Boolean {

        val formatter = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)

        val customLabel = LocalizedStrings.findValueMatching(
            "olci.passengersPage.customlabelList", od
        )
        // A value with no comma, including an empty string, splits into one element, so the method
        // returns false.
        val customLabelArray = customLabel.split(",")
        if (customLabelArray.size > 1) {
            val startDate = customLabelArray[0]
            val endDate = customLabelArray[1]
            try {
                var date: Date
                var date2: Date
                date = formatter.parse(startDate)
                date2 = formatter.parse(endDate)
                return if (flightDate != null && flightDate.isNotEmpty()) {
                    val formatter2 =
                        DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
                    val date3: Date = formatter2.parse(flightDate.format())
                    val startTimeStampDate = Timestamp(date.time)
                    // The end date is parsed to midnight at the start of its day. Adding a day
                    // gives the next midnight, and before() excludes that instant, so any time on
                    // the end date itself is still inside.
                    val endTimeStampDate =
                        Timestamp(date2.time + MILLS_ONE_DAY)
                    val flightTimeStampDate = Timestamp(date3.time)
                    (flightTimeStampDate == startTimeStampDate || flightTimeStampDate.after(
                        startTimeStampDate
                    ))
                            && flightTimeStampDate.before(endTimeStampDate)
                } else {
                    false
                }
            } catch (e: ParseException) {
                // Handle the parsing exception
                Logger.e("OlciTravelBubbleUtils", "Date parsing error: ${e.message}")
                // If any of the three dates fails to parse, the method returns false instead of
                // throwing.
                return false
            }
        }
        return false
    }

    fun isCustomLabelMatch(
        flightNumber: String,
        od: String?,
        flightDate: String?,
        formatter: DateFormat
    ): Boolean {
        val customLabel = LocalizedStrings.findValueMatching(
            "olci.passengersPage.customlabelList", od
        )
        // Index 0 is the start date, index 1 the end date, and any further elements are flight
        // numbers.
        val customLabelArray = customLabel.split(",")

        if (customLabelArray.size > 1) {
            val startDate = customLabelArray[0]
            val endDate = customLabelArray[1]

            try {
                // buildDateTimestamps catches ParseException itself and returns null, so a bad
                // date, or a null or empty flightDate, ends here as false.
                val timestamps = buildDateTimestamps(startDate, endDate, flightDate, formatter)
                    ?: return false

                return if (isWithinRange(
                        timestamps.flightTimeStampDate,
                        timestamps.startTimeStampDate,
                        timestamps.endTimeStampDate
                    )
                ) {
                    // With exactly two elements there are only dates, so every flight number
                    // matches. Otherwise flightNumber is compared against the whole array, which
                    // still holds the two date strings.
                    if (customLabelArray.size == 2)
                        true
                    else
                        containsFlightNumber(flightNumber, customLabelArray)
                } else {
                    false
                }
            } catch (e: ParseException) {
                Logger.e("OlciTravelBubbleUtils", "Date parsing error: ${e.message}")
                return false
            }
        }
        return false
    }

    fun buildDateTimestamps(
        startDateStr: String,
        endDateStr: String,
        flightDate: String?,
        formatter: DateFormat
    ): DateTimestamps? {
        try {
            // Start and end use the caller's formatter, while the flight date always uses a new
            // DEFAULT_DATE_VALUE_FORMAT parser.
            val startDate = formatter.parse(startDateStr)
            val endDate = formatter.parse(endDateStr)

            // This check runs after start and end are parsed, so a bad start or end is logged even
            // when flightDate is empty.
            if (flightDate.isNullOrEmpty()) {
                return null
            }

            val flightDateParser =
                DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
            val flightDateFormatted: Date = flightDateParser.parse(flightDate.format())

            return DateTimestamps(
                startTimeStampDate = Timestamp(startDate.time),
                endTimeStampDate = Timestamp(endDate.time + MILLS_ONE_DAY),
                flightTimeStampDate = Timestamp(flightDateFormatted.time)
            )
        } catch (e: ParseException) {
            Logger.e("OlciTravelBubbleUtils", "Date parsing error: ${e.message}")
            return null
        }
    }

    fun isWithinRange(
        flightTimeStampDate: Timestamp,
        startTimeStampDate: Timestamp,
        endTimeStampDate: Timestamp
    ): Boolean {
        // This groups as a || (b && c): a time equal to the start always passes; any other time
        // must be strictly after the start and strictly before the end.
        return flightTimeStampDate == startTimeStampDate
                || flightTimeStampDate.after(startTimeStampDate)
                && flightTimeStampDate.before(endTimeStampDate)
    }

    fun containsFlightNumber(
        flightNumber: String,
        flightNumberLists: List<String>
    ): Boolean {
        // Uses exact, case-sensitive equality against each element.
        return flightNumberLists.any { flightNumber == it }
    }

    fun isFlightNumberAllowed(flightNumber: String, flightNumbers: List<String>): Boolean {
        // An empty list means the period has no flight restriction, so every flight passes.
        if (flightNumbers.isEmpty()) return true

        return flightNumbers.contains(flightNumber)
    }

    /**
     * Returns null when the flight date lies outside this period, so the caller moves on to the
     * next one. It returns false for an index out of range, a missing flight date or a parse
     * failure, and returns true or false for the weekday and flight-number checks.
     */
    fun checkFlightPeriod(
        flightNumber: String,
        flightPeriodDates: List<PeriodModel>,
        index: Int,
        flightDate: String?,
        formatter: DateFormat
    ): Boolean? {
        try {
            val periodModel = flightPeriodDates.getOrNull(index) ?: return false
            val startDate = periodModel.periodStartDate
            val endDate = periodModel.periodEndDate
            val days = periodModel.days
            val flightNumbers = periodModel.flightNumbers

            val timestamps = buildDateTimestamps(
                startDate.format(), endDate.format(), flightDate, formatter
            ) ?: return false

            return if (isWithinRange(
                    timestamps.flightTimeStampDate,
                    timestamps.startTimeStampDate,
                    timestamps.endTimeStampDate
                )
            ) {
                // flightDate is non-empty here, because buildDateTimestamps would have returned
                // null otherwise. days must hold a 0-based weekday; for example, a Sunday flight
                // gives 0.
                if (days.contains(getDayOfWeek(flightDate))) {
                    isFlightNumberAllowed(flightNumber, flightNumbers)
                } else {
                    false
                }
            } else {
                null
            }
        } catch (e: ParseException) {
            Logger.e("OlciTravelBubbleUtils", "Date parsing error: ${e.message}")
        }
        // Reached after a ParseException, for example one thrown from getDayOfWeek.
        return false
    }

    /**
     * Checks if flight date falls within bubble period for origin-destination pair
     * 
     * @param od Origin-destination string like "DOH-HKG"
     * @param flightDate Flight date in string format
     * @return true if flight date is within bubble period, false otherwise
     */
    fun isInBubbleForOd(od: String?, flightDate: String?): Boolean {
        if (od != null) {
            // Parse OD string to get departure and arrival
            val dashIndex = od.indexOf("-")
            // The split happens at the first dash, so "A-B-C" gives dep "A" and arr "B-C".
            if (dashIndex != -1) {
                val dep = od.substring(0, dashIndex)
                val arr = od.substring(dashIndex + 1)
                val bubbleDetailModel = LocationLookup.getBubbleForRoute(dep, arr)
                if (bubbleDetailModel != null) {
                    return isFlightDateInBubbleDetail(bubbleDetailModel, flightDate)
                }
            }
        }
        return false
    }

    fun isInBubbleForPorts(
        flightNumber: String,
        departurePortCode: String?,
        arrivalPortCode: String?,
        flightDate: String?,
        formatter: DateFormat
    ): Boolean {
        // Null port codes are looked up as empty strings.
        val bubbleDetailModel =
            LocationLookup.getBubbleForRoute(departurePortCode ?: "", arrivalPortCode ?: "")

        if (bubbleDetailModel != null) {
            // Periods are tried in order. The first period whose dates contain the flight decides
            // the result, even when its weekday or flight-number check fails; later periods are
            // not consulted.
            for (i in bubbleDetailModel.flightPeriodDates.indices) {
                val result = checkFlightPeriod(
                    flightNumber, bubbleDetailModel.flightPeriodDates, i, flightDate, formatter
                )
                if (result != null) return result
            }
        }
        return false
    }

    fun isFlightDateInBubbleDetail(
        travelBubbleDetailModel: TravelBubbleDetailModel,
        flightDate: String?
    ): Boolean {
        val formatter = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
        // Only dates are checked here, with no weekday or flight-number limits; the first period
        // that contains the flight date returns true.
        for (i in 0 until travelBubbleDetailModel.flightPeriodDates.size) {
            try {
                val periodModel = travelBubbleDetailModel.flightPeriodDates.getOrNull(i)
                    ?: return false
                val startDate = periodModel.periodStartDate
                val endDate = periodModel.periodEndDate
                val start = formatter.parse(startDate.format())
                val end = formatter.parse(endDate.format())
                val formatter2 =
                    DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
                // A null flightDate leaves nothing to compare, so the result is false.
                val flight = formatter2.parse((flightDate ?: return false).format())
                val startTimeStampDate = Timestamp(start.time)
                val endTimeStampDate = Timestamp(end.time + MILLS_ONE_DAY)
                val flightTimeStampDate = Timestamp(flight.time)
                if ((flightTimeStampDate == startTimeStampDate
                            || flightTimeStampDate.after(startTimeStampDate))
                    && flightTimeStampDate.before(endTimeStampDate)
                ) {
                    return true
                }
            } catch (e: ParseException) {
                // A period with an unparseable date is logged and skipped, and the loop goes on to
                // the next period.
                Logger.e("OlciTravelBubbleUtils", "Date parsing error: ${e.message}")
            }
        }
        return false
    }

    /**
     * Gets the day of week for a flight date
     * 
     * @param flightDate Flight date in string format
     * @return Day of week (0 = Sunday, 6 = Saturday)
     */
    @Throws(ParseException::class)
    fun getDayOfWeek(flightDate: String?): Int {
        val calendar = Calendar.getInstance()
        val simpleDateFormat =
            DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
        // The !! throws NullPointerException for a null flightDate. Calendar.DAY_OF_WEEK runs from
        // 1 for Sunday to 7 for Saturday, and the code subtracts one.
        calendar.time = simpleDateFormat.parse(flightDate!!.format())
        return calendar.get(Calendar.DAY_OF_WEEK) - 1
    }

    fun isBubbleToggleOn(): Boolean {
        // Only the exact, case-sensitive string "on" turns the toggle on.
        return LocalizedStrings.getLocalizedString(
            "olci.bubble.toggle"
        ) == "on"
    }
    fun isInBubble(
        flightNumber: String,
        departurePortCode: String?,
        arrivalPortCode: String?,
        od: String?,
        flightDate: String?
    ): Boolean {
         val formatter = DateFormatUtils.createDateFormat(DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT)
        // The mode is chosen only by an exact match with "Custom"; any other value uses the
        // route-based check.
        return if (LocalizedStrings.getLocalizedString(
                "olci.passengersPage.customlabel.usage"
            ) == "Custom"
        ) {
            isCustomLabelMatch(flightNumber, od, flightDate, formatter)
        } else {
            isInBubbleForPorts(flightNumber, departurePortCode, arrivalPortCode, flightDate, formatter)
        }
    }
    /**
     * When the toggle is off the result is always false. Each branch returns a non-null Boolean,
     * even though the declared type allows null.
     */
    fun getBubbleStatus(od: String?, flightDate: String?): Boolean? {
        return if (isBubbleToggleOn()) {
            if (LocalizedStrings.getLocalizedString("olci.passengersPage.customlabel.usage") == "Custom") {
                isFlightDateInCustomRange(od, flightDate)
            } else {
                isInBubbleForOd(od, flightDate)
            }
        } else {
            false
        }
    }
}
