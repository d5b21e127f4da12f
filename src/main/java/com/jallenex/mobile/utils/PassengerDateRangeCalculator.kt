/*
 * Works out the birth-date bounds offered by the passenger date-of-birth picker for each passenger
 * type, counted from the trip dates. buildDateRange starts both calendars at the departure date,
 * or at the device's current time when that date is null. It shifts them by whole years for each
 * type and returns the pair as (latest allowed birth date, earliest allowed birth date).
 */
package com.jallenex.mobile.utils

import android.content.Context
import com.jallenex.mobile.core.utils.timeSynchronizer.TimeSynchronizer
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import kotlin.jvm.JvmOverloads

class PassengerDateRangeCalculator private constructor() {

    companion object {
        val instance: PassengerDateRangeCalculator by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ::PassengerDateRangeCalculator

        )

        private const val PAX_TYPE_ADULT_MIN_YEAR = -150
        private const val PAX_TYPE_ADULT_MAX_YEAR = -12
        private const val PAX_TYPE_YOUNG_ADULT_MIN_YEAR = -16
        private const val PAX_TYPE_YOUNG_ADULT_MAX_YEAR = -12
        private const val PAX_TYPE_CHILD_MIN_YEAR = -12
        private const val PAX_TYPE_CHILD_MAX_YEAR = -2
        private const val PAX_TYPE_INF_MAX_YEAR = -2
        private const val HOUR_OF_DAY = 23
        private const val MINUTE_OF_HOUR = 59
        private const val SECOND_OF_MINUTE = 59
        private const val DAY_OF_YEAR_MIN = 1
    }

    /**
     * Build date range for Passenger Date of Birth picker
     *
     * @param context       calendar context
     * @param departingDate departing date of the flight
     * @param returningDate trip return date
     * @param passengerType passenger type code
     * @param isYoungAdultEnabled is young adult passenger type enabled on ndc flow
     * @return Pair of range of the selected passenger type
     */
    @JvmOverloads
    fun buildDateRange(
        context: Context,
        departingDate: Date?,
        returningDate: Date?,
        passengerType: String?,
        isYoungAdultEnabled: Boolean,
        isYoungAdultEnabledByReturnTrip: Boolean,
        isFromNdcFlow: Boolean = false
    ): Pair<GregorianCalendar, GregorianCalendar> {
        val minCalendar = GregorianCalendar()
        val maxCalendar = GregorianCalendar()
        departingDate?.let {
            minCalendar.timeInMillis = it.time
            maxCalendar.timeInMillis = it.time
        }
        when (passengerType) {
            "B15" -> {
                minCalendar.add(Calendar.YEAR, PAX_TYPE_CHILD_MIN_YEAR)
                // With the flag set, the earliest bound counts from the return date, so the
                // traveller must still be under 16 on the way back.
                if (returningDate != null && isYoungAdultEnabledByReturnTrip) {
                    maxCalendar.timeInMillis = returningDate.time
                }
                maxCalendar.add(Calendar.YEAR, PAX_TYPE_YOUNG_ADULT_MIN_YEAR)
                maxCalendar.add(Calendar.DAY_OF_YEAR, DAY_OF_YEAR_MIN)
            }
            "CHD" -> {
                minCalendar.add(Calendar.YEAR, PAX_TYPE_CHILD_MAX_YEAR)
                maxCalendar.add(Calendar.YEAR, PAX_TYPE_CHILD_MIN_YEAR)
                // Adding one day excludes the person who reaches the limit age exactly on the
                // reference day. For a departure on day D of year Y, the child range ends at D+1
                // of year Y-12, so someone born on D of year Y-12, who turns 12 that day, falls
                // outside it.
                maxCalendar.add(Calendar.DAY_OF_YEAR, DAY_OF_YEAR_MIN)
            }
            "INF",
            "INS" -> {
                // Infants may be born as late as today by server time rather than the departure
                // date, and must be under 2 on the return date when one is given.
                minCalendar.timeInMillis = TimeSynchronizer.getInstance().getServerTimeMillis()
                returningDate?.let {
                    maxCalendar.timeInMillis = returningDate.time
                }
                maxCalendar.add(Calendar.YEAR, PAX_TYPE_INF_MAX_YEAR)
                maxCalendar.add(Calendar.DAY_OF_YEAR, DAY_OF_YEAR_MIN)
            }
            else -> {
                // Outside the NDC flow, the latest adult birth date stays at the departure date.
                // Inside it, adults must be at least 16 when young adults are enabled, and at
                // least 12 otherwise.
                if (isFromNdcFlow) {
                    val minYear =
                        if (isYoungAdultEnabled) PAX_TYPE_YOUNG_ADULT_MIN_YEAR else PAX_TYPE_ADULT_MAX_YEAR
                    minCalendar.add(Calendar.YEAR, minYear)
                }
                maxCalendar.add(Calendar.YEAR, PAX_TYPE_ADULT_MIN_YEAR)
            }
        }
        // Only the latest bound is moved to 23:59:59, so its whole day stays selectable; the
        // earliest bound keeps the time of day it started with.
        minCalendar.set(Calendar.HOUR_OF_DAY, HOUR_OF_DAY)
        minCalendar.set(Calendar.MINUTE, MINUTE_OF_HOUR)
        minCalendar.set(Calendar.SECOND, SECOND_OF_MINUTE)
        return Pair(minCalendar, maxCalendar)
    }
}
