/*
 * Holds the display state for one flight-segment row in an overlay list, as LiveData that the
 * row's layout observes. Either bindJourneySegment (Journey and TspSegmentsFare) or bindNdcSegment
 * (TspJourney and TspSegment) copies a segment into the nested FlightInfo holder. Each then calls
 * updateDurationDisplay and refreshes transportIcon. The init block ties classColor to the cabin
 * code and displayStops to the stopover list, so both recompute whenever a bind writes those
 * sources. The remaining builders fill Mustache templates fetched from MessageHandler to produce
 * operator, cabin and carrier text for the row.
 */
package app.ndc.flight

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.booking.BookingState
import app.flight.model.Journey
import app.flight.model.TspSegmentsFare
import app.helper.TextHelper
import app.services.AppServiceLocator
import app.pricing.TspJourney
import app.pricing.TspSegment
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils
import com.jallenex.mobile.utils.AppCacheUtils
import java.util.Locale

class FlightInfoOverlayViewModel(application: Application) : AndroidViewModel(application), DividerListItem {
    /**
     * Stays -1 until the list calls setItemPosition, the DividerListItem hook; -1 therefore means
     * the row has not been placed yet.
     */
    private var itemPosition: Int = -1
    private val isItemVisible = MutableLiveData(true)
    val flightInfo = FlightInfo()
    private val isRoundTrip = MutableLiveData(false)
    /**
     * JvmName makes Java and binding code see the getter as isNeedShowDuration(); the flag turns
     * true on the first updateDurationDisplay call and nothing here resets it.
     */
    @get:JvmName("isNeedShowDuration") val needShowDuration = MutableLiveData(false)
    private val isLastSegmentInJourney = MutableLiveData(false)
    private val classColor = MediatorLiveData<Int>()
    val transportIcon = MediatorLiveData<Int>()
    val displayDurationMessage = MutableLiveData("")
    /**
     * Built from the constructor parameter rather than mApplication, because that property is
     * declared further down and is still unset while this initializer runs.
     */
    val durationBackgroundRes = MutableLiveData<Drawable>(ContextCompat.getDrawable(application, R.drawable.img_transit_flight_overlay))
    val displayStops = MediatorLiveData<Spanned>()

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }

    override fun getLayoutID(): Int {
        return R.layout.layout_ndc_flight_info_overlay_item
    }

    /**
     * Plain holder with one MutableLiveData per displayed segment attribute; each bind method
     * overwrites its fields in place, so observers attached once keep getting updates when the row
     * is rebound.
     */
    class FlightInfo {
        val marketingFlightNum = MutableLiveData("")
        val operatingFlightNum = MutableLiveData("")
        val cabinTypeCode = MutableLiveData("")
        val journeyCabinTypeCode = MutableLiveData("")
        val cabinTypeName = MutableLiveData("")
        val rbd = MutableLiveData("")
        val displayCabinClass = MutableLiveData("")
        /**
         * Each JvmName getter in this class exposes the flag to Java and binding code as
         * getIsXxx() instead of Kotlin's default isXxx().
         */
        @get:JvmName("getIsDiffCabin") val isDiffCabin = MutableLiveData(false)
        val departureCode = MutableLiveData("")
        val departureTime = MutableLiveData("")
        val arrivalCode = MutableLiveData("")
        val arrivalTime = MutableLiveData("")
        val arrivalDayDiff = MutableLiveData("")
        val departureDate = MutableLiveData("")
        /**
         * Terminals start as "--" so an unbound row shows a dash rather than a blank.
         */
        val departureTerminal = MutableLiveData("--")
        val arrivalTerminal = MutableLiveData("--")
        @get:JvmName("getIsOperatedByOther") val isOperatedByOther = MutableLiveData(false)
        @get:JvmName("getIsOperatedByUO") val isOperatedByUO = MutableLiveData(false)
        val otherOperatorRemark = MutableLiveData<String>()
        val operatorCode = MutableLiveData("")
        val operatorName = MutableLiveData("")
        val aircraftTypeCode = MutableLiveData("")
        val aircraftTypeName = MutableLiveData("")
        val hasStopover = MutableLiveData(false)
        /**
         * Starts as an empty list, so displayStops still gets a value the first time it is
         * observed, before any bind.
         */
        val stopoverList = MutableLiveData<List<String>>(ArrayList())
        val hasTransit = MutableLiveData(false)
        @get:JvmName("getIsTransitVisaRequired") val isTransitVisaRequired = MutableLiveData(false)
        val transitVisaDetail = MutableLiveData("")
        val transitDuration = MutableLiveData("")
        val totalDuration = MutableLiveData("")
        val mealTypesDescription = MutableLiveData("")
        @get:JvmName("getIsMealIconGreen") val isMealIconGreen = MutableLiveData(false)
    }

    init {
        // A MediatorLiveData runs this lambda only while it has an active observer, and then each
        // time cabinTypeCode changes; the cabin code is mapped to a colour resource and resolved
        // to a colour int.
        classColor.addSource(flightInfo.cabinTypeCode) {
            classColor.value = mApplication.getColor(NdcTextUtils.getCabinTextColor(it))
        }
        // Placeholder icon until a bind replaces it with the icon chosen for the segment's
        // aircraft type.
        transportIcon.value = NdcTextUtils.getFlightDetailIcon()
        displayStops.addSource(flightInfo.stopoverList) {
            displayStops.value = NdcTextUtils.toSpannedHtml(NdcTextUtils.formatStopoverList(it))
        }
    }

    /**
     * Relies on hasTransit, transitDuration, arrivalCode and totalDuration having been written
     * first, which is why both bind methods call it near their end.
     */
    fun updateDurationDisplay(isLastSegmentInJourney: Boolean) {
        needShowDuration.value = true
        // A missing hasTransit counts as false. Example: transit true on a segment that is not
        // last gives the transit-duration text naming the arrival airport, on the overlay
        // drawable. A last segment, or one with no transit, gets the journey's total duration on a
        // plain colour background.
        if ((flightInfo.hasTransit.value ?: false) && !isLastSegmentInJourney) {
            displayDurationMessage.value = NdcTextUtils.formatDurationText(
                duration = flightInfo.transitDuration.value.toString(),
                isTransitDuration = true,
                airportCode = flightInfo.arrivalCode.value.toString()
            )
            durationBackgroundRes.value = ContextCompat.getDrawable(
                mApplication,
                R.drawable.img_transit_flight_overlay
            )
        } else {
            displayDurationMessage.value = NdcTextUtils.formatDurationText(
                flightInfo.totalDuration.value.toString()
            )
            val transitColor = mApplication.getColor(R.color.cx_transit_bg)
            durationBackgroundRes.value = ColorDrawable(transitColor)
        }
    }

    /**
     * Declared after the init block; the init lambdas read it only when their sources emit, which
     * happens after construction has finished, so code that reads it during construction must sit
     * below this line.
     */
    private val mApplication: Application = application

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * Delegates to the primary constructor, then keeps the owner in lifecycleOwner.
     */
    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun bindJourneySegment(
        journey: Journey,
        segment: TspSegmentsFare,
        isRoundTrip: Boolean,
        isLastSegmentInJourney: Boolean
    ) {
        this.isLastSegmentInJourney.value = isLastSegmentInJourney
        this.isRoundTrip.value = isRoundTrip

        val v = flightInfo

        // Carrier code and number are joined with no separator, e.g. "XX" and "123" give "XX123".
        v.marketingFlightNum.value = "${segment.carrierInfo.marketingCarrierCode}${segment.carrierInfo.marketingCarrierNumber}"
        v.operatingFlightNum.value = "${segment.carrierInfo.operatingCarrierCode}${segment.carrierInfo.operatingCarrierNumber}"
        v.cabinTypeName.value = segment.cabinType.cabinTypeName
        v.cabinTypeCode.value = segment.cabinType.cabinTypeCode
        v.rbd.value = segment.rbd
        // rbd holds the raw booking-class value, and displayCabinClass holds the form that
        // NdcTextUtils.formatCabinClass builds from it.
        v.displayCabinClass.value = NdcTextUtils.formatCabinClass(segment.rbd)
        v.isDiffCabin.value = segment.isDiffCabin

        v.departureCode.value = segment.origin.airportCode
        // Departure and arrival times are reformatted with Locale.US regardless of the device
        // locale, while departureDate below takes its output pattern from a localised message.
        v.departureTime.value = DateFormatHandler.reformatDateLocale(
            segment.origin.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            DateFormatPattern.DATE_FORMAT_TIME.format,
            Locale.US
        )
        v.arrivalCode.value = segment.destination.airportCode
        v.arrivalTime.value = DateFormatHandler.reformatDateLocale(
            segment.destination.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            DateFormatPattern.DATE_FORMAT_TIME.format,
            Locale.US
        )
        v.arrivalDayDiff.value = segment.arrivalTimeDayDiff
        v.departureDate.value = DateFormatHandler.reformatDate(
            segment.origin.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            MessageHandler.getMessage("ibe.popIbeFlightDetail.dateFormat")
        )
        // Terminal text comes from TextHelper.formatTemplate, which receives a message key, a "--"
        // argument, the placeholder name "terminal" and the segment's terminal value.
        v.departureTerminal.value = TextHelper.formatTemplate(
            "mmb.frmMmbFlightDetails.terminalPlaceholder",
            "--",
            "terminal",
            segment.origin.terminal
        )
        v.arrivalTerminal.value = TextHelper.formatTemplate(
            "mmb.frmMmbFlightDetails.terminalPlaceholder",
            "--",
            "terminal",
            segment.destination.terminal
        )

        v.operatorCode.value = segment.carrierInfo.operatingCarrierCode
        v.operatorName.value = segment.carrierInfo.displayOperatorName
        // The two operator flags are not exclusive: a UO carrier also fails isCxCarrier, so both
        // flags can be true at once.
        v.isOperatedByOther.value = !BookingState.isCxCarrier(segment.carrierInfo.operatingCarrierCode)
        v.isOperatedByUO.value = BookingState.isUoCarrier(segment.carrierInfo.operatingCarrierCode)
        // Reads back the values just written above, so these assignments must stay ahead of this
        // call.
        v.otherOperatorRemark.value = buildOtherOperatorRemark(
            v.marketingFlightNum.value.toString(),
            v.operatorCode.value.toString(),
            v.operatorName.value.orEmpty(),
            segment.cabinType.cabinTypeCode
        )

        v.aircraftTypeCode.value = segment.airCraftTypeCode
        v.aircraftTypeName.value = segment.displayAirCraftName

        v.isMealIconGreen.value = segment.mealInfo.isAvailable
        v.mealTypesDescription.value = segment.mealInfo.desc

        v.hasStopover.value = segment.hasStopover
        v.stopoverList.value = segment.stopoverList
        v.hasTransit.value = segment.hasTransit

        // Written only when the segment has a transit and is not last, the same condition under
        // which updateDurationDisplay reads it; otherwise it keeps whatever value it held before.
        if (v.hasTransit.value == true && !isLastSegmentInJourney) {
            v.transitDuration.value = segment.transitDuration.durationHM
        }
        v.isTransitVisaRequired.value = false

        // Total duration comes from the whole journey, not from the segment, so every row bound
        // from one journey shows the same value.
        v.totalDuration.value = journey.duration.durationHM

        updateDurationDisplay(isLastSegmentInJourney)
        // Set after aircraftTypeCode, overriding the placeholder icon from init.
        transportIcon.value = NdcTextUtils.getFlightDetailIcon(v.aircraftTypeCode.value)
    }

    fun bindNdcSegment(
        journey: TspJourney,
        segment: TspSegment,
        isRoundTrip: Boolean,
        isLastSegmentInJourney: Boolean
    ) {
        this.isLastSegmentInJourney.value = isLastSegmentInJourney
        this.isRoundTrip.value = isRoundTrip

        val v = flightInfo
        // Stopover and transit details are taken from the cached segment with the same id, if there is one
        val fullSegment = AppServiceLocator.getDataService()?.flightData?.segments
            ?.find { it.segmentID == segment.segmentID } ?: segment

        // Carrier, cabin, time and terminal fields come from the passed segment, while stopover
        // and transit data further down come from fullSegment.
        v.marketingFlightNum.value = "${segment.carrierInfo.marketingCarrierCode}${segment.carrierInfo.marketingCarrierNumber}"
        v.operatingFlightNum.value = "${segment.carrierInfo.operatingCarrierCode}${segment.carrierInfo.operatingCarrierNumber}"
        v.cabinTypeName.value = segment.cabinDisplayName
        v.cabinTypeCode.value = segment.cabinType
        // Only this bind path fills journeyCabinTypeCode, and it is what the operator remark below
        // receives as its cabin code.
        v.journeyCabinTypeCode.value = segment.journeyCabinType
        v.rbd.value = segment.cabinTypeClassName
        v.displayCabinClass.value = NdcTextUtils.formatCabinClass(segment.cabinTypeClassName)
        v.isDiffCabin.value = segment.isDiffCabin

        v.departureCode.value = segment.departure.code
        v.departureTime.value = DateFormatHandler.reformatDateLocale(
            segment.departure.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            DateFormatPattern.DATE_FORMAT_TIME.format,
            Locale.US
        )
        v.arrivalCode.value = segment.arrival.code
        v.arrivalTime.value = DateFormatHandler.reformatDateLocale(
            segment.arrival.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            DateFormatPattern.DATE_FORMAT_TIME.format,
            Locale.US
        )
        v.arrivalDayDiff.value = segment.dayDiff
        v.departureDate.value = DateFormatHandler.reformatDate(
            segment.departure.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            MessageHandler.getMessage("ibe.popIbeFlightDetail.dateFormat")
        )
        v.departureTerminal.value = segment.departure.terminal
        v.arrivalTerminal.value = segment.arrival.terminal

        v.operatorCode.value = segment.carrierInfo.operatingCarrierCode
        v.operatorName.value = segment.carrierInfo.displayOperatorName
        v.isOperatedByOther.value = !BookingState.isCxCarrier(segment.carrierInfo.operatingCarrierCode)
        v.isOperatedByUO.value = BookingState.isUoCarrier(segment.carrierInfo.operatingCarrierCode)
        v.otherOperatorRemark.value = buildOtherOperatorRemark(
            v.marketingFlightNum.value.toString(),
            v.operatorCode.value.toString(),
            v.operatorName.value.orEmpty(),
            segment.journeyCabinType.orEmpty()
        )

        v.aircraftTypeCode.value = segment.aircraftTypeCode
        // Uses the raw aircraft code when no display name is present.
        v.aircraftTypeName.value = segment.displayAirCraftName ?: segment.aircraftTypeCode

        // Assigns the terminals again through TextHelper.formatTemplate, replacing the raw values
        // stored a few lines up.
        v.departureTerminal.value = TextHelper.formatTemplate(
            "mmb.frmMmbFlightDetails.terminalPlaceholder",
            "--",
            "terminal",
            segment.departure.terminal
        )
        v.arrivalTerminal.value = TextHelper.formatTemplate(
            "mmb.frmMmbFlightDetails.terminalPlaceholder",
            "--",
            "terminal",
            segment.arrival.terminal
        )

        // mealInfo may be null on this segment type, in which case the row shows no green icon and
        // an empty description.
        v.isMealIconGreen.value = segment.mealInfo?.isAvailable ?: false
        v.mealTypesDescription.value = segment.mealInfo?.desc.orEmpty()

        // Null stopover or transit data falls back to false or an empty list, so displayStops and
        // the duration logic never receive null from this path.
        v.hasStopover.value = fullSegment.hasStopover ?: false
        v.stopoverList.value = fullSegment.stopoverList ?: arrayListOf()
        v.hasTransit.value = fullSegment.hasTransit ?: false
        if (v.hasTransit.value == true && !isLastSegmentInJourney) {
            v.transitDuration.value = fullSegment.transitDuration.durationHM
        }
        v.isTransitVisaRequired.value = false

        v.totalDuration.value = journey.duration.durationHM

        updateDurationDisplay(isLastSegmentInJourney)
        transportIcon.value = NdcTextUtils.getFlightDetailIcon(v.aircraftTypeCode.value)
    }

    @JvmName("buildFareAndClassText")
    fun getCabinRbdText(cabinName: String?, rbd: String?): Spanned {
        val name = cabinName.orEmpty()
        val display = if (rbd.isNullOrEmpty()) name else "$name ($rbd)"
        return NdcTextUtils.toSpannedHtml(display)
    }

    fun getCarrierLabel(code: String): String {
        // Looks the code up in the cached schedule map and takes the entry's airport short name.
        // With no entry the name is empty, so "ABC" yields "(ABC)".
        val airport = AppCacheUtils.getCachedScheduleMap()[code]?.airport
        val name = airport?.shortName.orEmpty()
        return "$name($code)"
    }

    fun buildOperatedByText(airlineName: String?): String {
        val pattern =
            MessageHandler.getMessage("ibe.popIbeFlightDetail.operatedBy")
        // defaultValue("") renders unknown template variables as empty text, and escapeHTML(false)
        // keeps the inserted font tag as markup instead of escaping it.
        val template = com.samskivert.mustache.Mustache.compiler()
            .defaultValue("")
            .escapeHTML(false)
            .compile(pattern)
        val ctx: MutableMap<String, Any?> = HashMap()
        // An empty or null name leaves the placeholder blank; otherwise the name is wrapped in a
        // font tag whose colour is the resolved grey written as a decimal int.
        ctx["operatingCarrier"] =
            if (airlineName.isNullOrEmpty()) "" else String.format(
                Locale.getDefault(),
                "<font color=\"%d\">%s</font>",
                ContextCompat.getColor(mApplication, R.color.cx_grey_dark),
                airlineName
            )
        // Every "<br>" in the rendered text is removed, so the result stays on one line.
        return template.execute(ctx).replace("<br>", "")
    }

    fun buildOtherOperatorRemark(
        flightNum: String,
        operatorCode: String,
        operatorName: String,
        cabinTypeCode: String
    ): String {
        val carrier = operatorCode
        // Empty when the operator passes isCxCarrier. A UO operator gets a fixed message chosen by
        // cabin code, and any other operator gets the template filled with flight number and
        // operator name.
        return if (!BookingState.isCxCarrier(carrier)) {
            if (BookingState.isUoCarrier(carrier)) {
                // Only the exact strings "1" and "2" pick the message keyed as business; any other
                // code, including "", picks the economy one.
                if (cabinTypeCode == "1" || cabinTypeCode == "2") {
                    MessageHandler.getMessage("ndc.uo.flightdetails.business.msg")
                } else {
                    MessageHandler.getMessage("ndc.uo.flightdetails.econ.msg")
                }
            } else {
                val pattern =
                    MessageHandler.getMessage("ibe.popIbeFlightDetail.otherOperatorServiceRemark")
                val template = com.samskivert.mustache.Mustache.compiler()
                    .defaultValue("")
                    .escapeHTML(false)
                    .compile(pattern)
                val ctx: MutableMap<String, Any?> = HashMap()
                ctx["flightnumber"] = flightNum
                ctx["operatingCarrier"] = operatorName
                template.execute(ctx)
            }
        } else {
            ""
        }
    }

    fun buildCabinMismatchRemark(cabinTypeCode: String): String {
        // The code passes through TextHelper.cabinClassCodeFromString before it fills the
        // originalcabin placeholder; with defaultValue("") any other placeholder in the message
        // renders empty.
        val cabinName: String = TextHelper.cabinClassCodeFromString(cabinTypeCode)
        val pattern =
            MessageHandler.getMessage("ibe.popIbeFlightDetail.cabinMismatchRemark")
        val template = com.samskivert.mustache.Mustache.compiler()
            .defaultValue("")
            .escapeHTML(false)
            .compile(pattern)
        val ctx: MutableMap<String, Any?> = HashMap()
        ctx["originalcabin"] = cabinName
        return template.execute(ctx)
    }
}
