package app.flighttime

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.error2.DateFormatHandler
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.CprSegment
import com.jallenex.mobile.olss.utils.LocationLookup
import localization.LocalizedStrings

/**
 * One row of the cancel check-in confirmation list: a title row, a flight segment row or a
 * passenger row, told apart by viewType. The segment getters read the stored segment's display
 * fields; with no segment they give "".
 */
class CancelConfirmationViewModel {

    var title: String? = null
    var viewType: Int = 0
    var passenger: CprPassenger? = null
    var passengerIndex: Int = 0
    var segment: CprSegment? = null

    @JvmField val passengerName = ObservableField<String>()
    @JvmField val infantName = ObservableField<String>()
    @JvmField val isShowInfantName = ObservableBoolean()
    @JvmField val isMaskingPaxName = ObservableField<Boolean>(false)
    @JvmField val isMaskingInfantName = ObservableField<Boolean>(false)
    @JvmField val isPassengerListLastItem = ObservableBoolean()
    @JvmField val isSegmentListLastItem = ObservableBoolean()

    fun getPassengerId(): String? = passenger?.passengerId

    /** City of the segment's origin airport (the code itself when the city is not known). */
    fun getDepDestinationText(): String = LocationLookup.getCityName(segment?.originPort)

    /** City of the segment's destination airport (the code itself when the city is not known). */
    fun getArrivalDestinationText(): String = LocationLookup.getCityName(segment?.destPort)

    fun getETD(): String = segment?.displayDepartureTime.orEmpty()

    fun getETA(): String = segment?.displayArrivalTime.orEmpty()

    /** The flight date in the check-in date pattern, as the passenger selection shows it. */
    fun getDEPDate(): String {
        val flightDate = segment?.flightDate
        if (flightDate.isNullOrEmpty()) return ""
        return DateFormatHandler.formatDate(
            DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
            flightDate,
            LocalizedStrings.getLocalizedString("olci.frmOlciSelectPassengers.dateFormat"),
            null
        ).orEmpty()
    }

    /** The arrival's day difference as shown next to the arrival time ("+1"); "" on the same day. */
    fun getDETHoursDiffStr(): String {
        val dayDiff = getDETHoursDiffStrValue()
        return if (dayDiff.isEmpty() || dayDiff == "0") "" else if (dayDiff.startsWith("+") || dayDiff.startsWith("-")) dayDiff else "+$dayDiff"
    }

    /** The arrival's day difference as the segment carries it. */
    fun getDETHoursDiffStrValue(): String = segment?.displayArrivalTimeDayDiff.orEmpty()
}
