/*
 * Turns one flight segment into bindable LiveData for a flight list item, grouped into nested
 * holders for flight details, price and remarks. A caller first builds it, optionally with a
 * listener, and then calls bindSegment, which writes every field from a Segment2 and remembers the
 * journey and segment ids. The init block wires MediatorLiveData fields, so the cabin colour and
 * padding flags recompute when their source fields change. The click handlers pass the stored ids
 * to the listener.
 */
package app.ndc.flight

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.ndcitems.DividerListItem
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.ndcBooking.util.NdcTextUtils
import flight.booking2.Segment2

/**
 * ViewModel for an NDC flight item: exposes LiveData fields bound by the item layout.
 */
class FlightItemViewModel(application: Application) : AndroidViewModel(application),
    DividerListItem {
    /**
     * Static copy of the item layout id, exposed to Java as a field through JvmField; getLayoutID
     * returns the same layout.
     */
    companion object {
        @JvmField
        @SuppressLint("NonConstantResourceId")
        val layoutId: Int = R.layout.layout_ndc_flight_item
    }

    /**
     * Callbacks fired by the two click handlers, using the ids stored by the most recent
     * bindSegment call.
     */
    interface FlightInfoItemListener {
        fun onSegmentSelected(journeyId: String, segmentId: String)
        fun onSegmentDetailsRequested(journeyId: String, segmentId: String)
    }

    /**
     * Remark panel state; the JvmName gives Java and data binding a getter named getDisplay
     * instead of isDisplay.
     */
    class RemarkPanel {
        @get:JvmName("getDisplay") val isDisplay = MutableLiveData(false)
        val displayContent = MutableLiveData("")
        val displayStatus = MutableLiveData(0)
    }

    class FlightInfo {
        val isReturningFlight = MutableLiveData(false)
        /**
         * bindSegment fills this with the localized departing or returning flight heading, read
         * through the getter getFlightType.
         */
        @get:JvmName("getFlightType") val title = MutableLiveData("")
        @get:JvmName("getTitleDisplay") val isTitleDisplay = MutableLiveData(false)
        val cabinTypeCode = MutableLiveData("")
        val cabinTypeName = MutableLiveData("")
        val displayCabinClass = MutableLiveData("")
        val date = MutableLiveData("")
        /**
         * Carrier code joined to carrier number with no separator, so code "AB" and number "123"
         * give "AB123".
         */
        val opratingFlightNum = MutableLiveData("")
        val marketingFlightNum = MutableLiveData("")
        val departureCode = MutableLiveData("")
        val departureTime = MutableLiveData("")
        val arrivalCode = MutableLiveData("")
        val arrivalTime = MutableLiveData("")
        val arrivalDayDiff = MutableLiveData("")
        @get:JvmName("getDiffCabin") val isDiffCabin = MutableLiveData(false)
        val aircraftTypeCode = MutableLiveData("")
    }

    class Price2 {
        @get:JvmName("getDisplay") val isDisplay = MutableLiveData(false)
        val currency = MutableLiveData("")
        val amount = MutableLiveData("")
        val supplement = MutableLiveData("")
    }

    var lifecycleOwner: LifecycleOwner? = null
    private var itemPosition: Int = RecyclerView.NO_POSITION
    private val isItemVisible = MutableLiveData(true)
    private var journeyId: String = ""

    val journeyCabinColor =
        MutableLiveData(ContextCompat.getColor(application, R.color.ndc_cabin_class_cx_economy))
    val journeyCabinBgColor =
        MutableLiveData(ContextCompat.getColor(application, R.color.ndc_cabin_class_bg_cx_economy))
    private var segmentId: String = ""
    val remarkPanel: RemarkPanel = RemarkPanel()
    val flightInfo: FlightInfo = FlightInfo()
    val price: Price2 = Price2()
    val fareType = MediatorLiveData<String>()
    val displayJourneyFareFamily = MutableLiveData(false)
    /**
     * Derived from flightInfo.cabinTypeCode in init, so it changes only through that source field
     * and is read as getCabinLabelColor.
     */
    @get:JvmName("getCabinLabelColor") val classColor = MediatorLiveData<Int>()
    private val classColorDrawable = MediatorLiveData<Drawable?>()
    val transportIcon = MediatorLiveData<Drawable?>()
    /**
     * Recomputed by shouldShowPadding whenever isReturningFlight or isTitleDisplay changes, so it
     * is true only when both are true.
     */
    @get:JvmName("getShowPaddingBetweenJourneys") val isShowPaddingBetweenJourneys = MediatorLiveData<Boolean>()
    @get:JvmName("getLastSegmentInJourney") val isLastSegmentInJourney = MutableLiveData(false)

    private var flightInfoItemListener: FlightInfoItemListener? = null

    /**
     * Secondary constructor that also sets the lifecycle owner and the item listener.
     */
    constructor(
        app: Application,
        lifecycleOwner: LifecycleOwner,
        flightInfoItemListener: FlightInfoItemListener?
    ) : this(app) {
        this.lifecycleOwner = lifecycleOwner
        this.flightInfoItemListener = flightInfoItemListener
    }

    /**
     * MediatorLiveData only follows its sources while it has an active observer, so these derived
     * values update once the bound layout observes them.
     */
    init {
        isShowPaddingBetweenJourneys.addSource(flightInfo.isReturningFlight) {
            isShowPaddingBetweenJourneys.value = shouldShowPadding()
        }
        isShowPaddingBetweenJourneys.addSource(flightInfo.isTitleDisplay) {
            isShowPaddingBetweenJourneys.value = shouldShowPadding()
        }

        classColor.addSource(flightInfo.cabinTypeCode) {
            classColor.value =
                ContextCompat.getColor(application, NdcTextUtils.getCabinTextColor(it))
        }
        classColorDrawable.addSource(flightInfo.cabinTypeCode) {
            classColorDrawable.value =
                ContextCompat.getDrawable(application, NdcTextUtils.getCabinTextColor(it))
        }
        // Default transport icon, shown until bindSegment replaces it with one chosen by aircraft
        // type.
        transportIcon.value =
            ContextCompat.getDrawable(application, NdcTextUtils.getNdcTransportIcon())
    }

    /**
     * Populates the LiveData fields from a journey segment.
     */
    fun bindSegment(
        journeyId: String,
        journeyCabinType: String?,
        journeyDisplayCabin: String?,
        displayJourneyFareFamily: Boolean,
        segment: Segment2,
        isReturningFlight: Boolean,
        isTitleDisplay: Boolean,
        isLastSegmentInJourney: Boolean,
        isPricePanelDisplay: Boolean
    ) {
        // Kept so the click handlers can report which journey the clicked segment belongs to.
        this.journeyId = journeyId
        // The fare-family fields are updated only when all three inputs are present; otherwise
        // the fare-family flag is cleared so values from an earlier bind are not shown.
        if (displayJourneyFareFamily && journeyCabinType != null && journeyDisplayCabin != null) {
            this.displayJourneyFareFamily.value = true
            this.fareType.value = journeyDisplayCabin
            this.journeyCabinColor.value =
                getApplication<Application>().getColor(NdcTextUtils.getCabinTextColor(journeyCabinType))
            this.journeyCabinBgColor.value =
                getApplication<Application>().getColor(NdcTextUtils.getCabinBackgroundColor(journeyCabinType))
        } else {
            this.displayJourneyFareFamily.value = false
        }
        // Kept with journeyId for the listener callbacks in onSelectClick and onDetailsClick.
        this.segmentId = segment.segmentID
        this.flightInfo.isReturningFlight.value = isReturningFlight
        this.flightInfo.title.value =
            if (isReturningFlight) MessageHandler.getMessage("payment.paymentSummaryReturningFlight") else MessageHandler.getMessage(
                "payment.paymentSummaryDepartingFlight"
            )
        this.flightInfo.isTitleDisplay.value = isTitleDisplay
        // Reparses the departure time from the full-date pattern and formats it with the localized
        // weekday pattern named by the message key.
        this.flightInfo.date.value = DateFormatHandler.reformatDate(
            segment.departure.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            MessageHandler.getMessage("common.dateFormatWithWeekday")
        )
        // Copied as given from the segment, with no formatting applied here.
        this.flightInfo.arrivalDayDiff.value = segment.dayDiff
        this.flightInfo.opratingFlightNum.value =
            segment.carrierInfo.operatingCarrierCode + segment.carrierInfo.operatingCarrierNumber
        this.flightInfo.marketingFlightNum.value =
            segment.carrierInfo.marketingCarrierCode + segment.carrierInfo.marketingCarrierNumber
        this.flightInfo.departureCode.value = segment.departure.code
        this.flightInfo.departureTime.value = DateFormatHandler.reformatDate(
            segment.departure.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            DateFormatPattern.DATE_FORMAT_TIME.format
        )
        this.flightInfo.arrivalCode.value = segment.arrival.code
        this.flightInfo.arrivalTime.value = DateFormatHandler.reformatDate(
            segment.arrival.scheduledDateTime,
            DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
            DateFormatPattern.DATE_FORMAT_TIME.format
        )
        this.flightInfo.isDiffCabin.value = segment.isDiffCabin
        // Writing the cabin code also triggers the classColor and classColorDrawable mediators set
        // up in init.
        this.flightInfo.cabinTypeCode.value = segment.cabinType
        this.flightInfo.cabinTypeName.value = segment.cabinDisplayName
        this.flightInfo.displayCabinClass.value = NdcTextUtils.formatCabinClass(segment.rbd)
        this.flightInfo.aircraftTypeCode.value = segment.aircraftTypeCode
        // The price panel appears only on a journey's last segment, and only when the caller also
        // asks for it.
        this.price.isDisplay.value = isLastSegmentInJourney && isPricePanelDisplay
        // Reads aircraftTypeCode back from LiveData, so this step must stay after the line that
        // sets it, or the icon would match the previous bind.
        this.transportIcon.value =
            ContextCompat.getDrawable(
                getApplication<Application>(),
                NdcTextUtils.getNdcTransportIcon(
                    this.flightInfo.aircraftTypeCode.value
                )
            )
        this.isLastSegmentInJourney.value = isLastSegmentInJourney
    }

    /** Returns whether to show padding based on returning/title flags. */
    fun shouldShowPadding(): Boolean {
        // For example, a returning flight with no title gives false, and a returning flight with a
        // title gives true.
        return when {
            flightInfo.isReturningFlight.value!! && flightInfo.isTitleDisplay.value!! -> true
            else -> false
        }
    }

    /**
     * Builds cabin label like "Cabin | Class" with safe fallbacks.
     *
     * @return Spanned text
     */
    fun buildCabinLabel(cabinName: String?, classType: String?): Spanned {
        // A null part becomes empty, so (null, "J") gives " | J". The result goes through
        // fromHtml, so markup in either name is interpreted.
        return app.booking3.AppUtils.fromHtml(buildString {
            append(cabinName ?: "")
            append(" | ")
            append(classType ?: "")
        })
    }

    /** Handles journey/segment selection click. */
    @JvmName("onPriceInfoClick")
    fun onSelectClick(view: View) {
        // Does nothing when the model was built without a listener.
        flightInfoItemListener?.onSegmentSelected(journeyId, segmentId)
    }

    /** Notifies the listener that the segment details were requested. */
    @JvmName("onFlightInfoClick")
    fun onDetailsClick(view: View) {
        // Uses the same stored ids as onSelectClick, but asks the listener for segment details.
        flightInfoItemListener?.onSegmentDetailsRequested(journeyId, segmentId)
    }

    override fun getLayoutID(): Int = R.layout.layout_ndc_flight_item

    override fun setItemPosition(itemPosition: Int) {
        this.itemPosition = itemPosition
    }
}
