package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.seatmap3.SeatAssignmentLookup
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import java.math.BigDecimal
import com.google.gson.Gson
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.SeatMapModelV2
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CXRemarkPanel
import com.jallenex.mobile.uicomponent.CxRemarkBar
import localization.LocalizedStrings

/**
 * The seat map page of one flight segment: the passenger tabs (from SeatMapViewModel), the seat
 * map web page, the remark panels and the CTA of the seat_map_fragment layout. The page is shown
 * by a SelectSeatUiListener (the fragment), which loads the HTML built here and runs scripts.
 */
open class SeatMapViewModel3(application: Application) : SeatMapViewModel(application), LifecycleObserver {

    /**
     * What the page's screen does for the view model.
     */
    interface SelectSeatUiListener {
        fun showSeatDirection(seatDirectionType: String?, selectedSeatModel: PassengerSeat)
        fun onResult(resultCode: Int, data: Intent?)
        fun onPageReady()
        fun loadHtml(htmlData: String)
        fun runScript(script: String?)
        fun onSeatMapDismiss()
    }

    var selectSeatUiListener: SelectSeatUiListener? = null
    var currentPaxViewModel: PassengerSeatViewModel? = null
    var currentSelectedSeatModel: PassengerSeat? = null
    var journeyId2: String? = null
    var seatListModel: MmbHubSeatListModel? = null
    var seatMapModelV2: SeatMapModelV2? = null

    /**
     * True when the seat map must be fetched before seat selection starts ("shouldCallSeatMap").
     */
    var isNeedSeatMap = false

    /**
     * Set when new seat map data arrives, so the page is built again once the web view's real
     * height is known.
     */
    var needsHeightRecalculation = false
    var screenHeight = 0
    var screenWidth = 0

    val dynamicLegendViewModel = SeatLegendViewModel()

    /**
     * STATUS_LOADING, STATUS_FAILED or STATUS_LOADED: the layout shows the content only when
     * loaded and the failure view only when failed.
     */
    val status = MutableLiveData(STATUS_LOADING)
    val hideSeatMap = MutableLiveData(false)
    val hideLegend = MutableLiveData(true)
    @get:JvmName("getIsShowCta")
    val isShowCta = MutableLiveData(false)
    @get:JvmName("getIsCtaEnable")
    val isCtaEnable = MutableLiveData(false)
    val ctaLabel = MutableLiveData(LocalizedStrings.getLocalizedString("mmb.seatmap.selectSeatCta"))
    val displayPriceWithCurrency = MutableLiveData("")
    val currentSeatDirectionType = MutableLiveData("")
    val remarkMsg = MutableLiveData("")
    val showRemark = MutableLiveData(false)
    val remarkBarMsg = MutableLiveData("")
    val remarkBarStatus = MutableLiveData(CxRemarkBar.INVISIBLE)
    val babyBassinetRemark = MutableLiveData("")
    val showBabyBassinetRemark = MutableLiveData(false)

    /**
     * Set to true by the retry button; the screen checks the network and then calls retry().
     */
    val retryRequested = MutableLiveData(false)

    val loadingFailTitleText: String = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorTitle")
    val loadingFailDescriptionText: String = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
    val loadingFailBtnText: String = LocalizedStrings.getLocalizedString("common.retry")

    val remarkPanelHyperListener = object : CXRemarkPanel.RemarkPanelEventListener {
        override fun onHyperLinkClick(v: CXRemarkPanel, url: String, dataMobileUse: String, highlightText: String) {
            OlssHelper.openWebView(url, highlightText, v.context)
        }
    }
    val babyBassinetRemarkHyperListener = remarkPanelHyperListener

    /**
     * Reads the page arguments: the segment, the entry point, the journey and whether the seat map
     * has to be fetched first.
     */
    open fun restoreSeatMapState(activity: FragmentActivity?, bundle: Bundle?) {
        bundle ?: return
        seatMapEntryPoint = bundle.getInt("seatMapEntryPoint", seatMapEntryPoint)
        isNeedSeatMap = bundle.getBoolean("shouldCallSeatMap", false)
        journeyId2 = bundle.getString("journeyId", journeyId2)
        bundle.getString("selected_booking_segment_id")?.let { segmentId ->
            currentSegmentId = segmentId
            currentBookingSegment = SeatSelectionManager.findSegment(segmentId)
        }
        if (isNeedSeatMap) requestSeatMap()
    }

    /**
     * Builds the passenger tabs of the current segment and shows its seat map page.
     */
    open fun initSeatSelection() {
        val segment = currentBookingSegment
        // The seats the selected booking holds, which the passenger tabs read (the check-in page had not loaded them).
        SeatAssignmentLookup.loadBooking(SeatSelectionManager.getSelectedMmbBooking())
        paxTabViewModels.clear()
        segment?.segmentPassengers?.forEachIndexed { index, passenger ->
            paxTabViewModels.add(PassengerSeatViewModel(getApplication(), segment.segmentId, index, passenger).apply {
                olciPassengerId = passenger.passengerId
                productIdentifierDID = getProductIdentifierForPax(passenger.passengerId)
                loadSeatAssignment()
            })
        }
        paxTabAdapter.setData(paxTabViewModels)
        currentPaxViewModel = paxTabViewModels.getOrNull(currentPaxIndex.value ?: 0)
        updateArrowVisibility()
        paxTabListener?.onInfantStatusChanged(paxTabViewModels.any { it.hasInfant.value == true })
        if (seatMapModelV2 == null) {
            status.value = STATUS_FAILED
            return
        }
        needsHeightRecalculation = true
        status.value = STATUS_LOADED
        selectSeatUiListener?.loadHtml(buildSeatMapHtml(currentPaxIndex.value))
    }

    /**
     * Fetches the seat map of the current segment, then starts seat selection on it.
     */
    fun requestSeatMap() {
        val booking = SeatSelectionManager.getSelectedMmbBooking()
        val segment = currentBookingSegment
        if (booking == null || segment == null) {
            status.value = STATUS_FAILED
            return
        }
        status.value = STATUS_LOADING
        val passengerIds = ArrayList(segment.segmentPassengers.mapNotNull { it.passengerId })
        MmbHubHelper(getApplication()).fetchSeatMap(getApplication(), booking, segment, passengerIds, null,
            object : MmbHubHelper.MmbHelperCallback<SeatMapModelV2> {
                override fun onComplete() {}

                override fun onSuccess(response: SeatMapModelV2) {
                    seatMapModelV2 = response
                    initSeatSelection()
                }

                override fun onFailure(failureType: Int, retrofitError: RetrofitErrorModel?, throwable: Throwable?, originModel: SeatMapModelV2?) {
                    status.value = STATUS_FAILED
                }
            })
    }

    /**
     * The seat map page: the HTML asset followed by the data its script reads, with the given
     * passenger selected.
     */
    fun buildSeatMapHtml(paxIndex: Int?): String {
        val html = StringBuilder()
        try {
            getApplication<Application>().assets.open(SEAT_MAP_HTML_ASSET).use {
                html.append(String(it.readBytes(), Charsets.UTF_8))
            }
        } catch (e: Exception) {
            return ""
        }
        val gson = Gson()
        html.append("<script>")
        html.append("var platform=\"android\";")
        html.append("var passengers = ").append(gson.toJson(seatMapModelV2?.passengers ?: arrayListOf<Any>())).append(";")
        html.append("var deviceWidth = ").append(screenWidth).append(";")
        html.append("var deviceHeight = ").append(screenHeight).append(";")
        html.append("var seatSelectedIndex = ").append(paxIndex ?: 0).append(";")
        html.append("var seatMapData = ").append(gson.toJson(seatMapModelV2?.seatMap ?: arrayListOf<Any>())).append(";")
        html.append("var isMMB = ").append(seatMapEntryPoint == 0).append(";")
        html.append("</script>")
        html.append("<script src=\"sm_seatmap_init.js\"></script>")
        html.append("</body></html>")
        return html.toString()
    }

    /**
     * Moves the page to the passenger at the pager position.
     */
    fun refreshSeatMap(position: Int) {
        currentPaxViewModel = paxTabViewModels.getOrNull(position)
        if (seatMapModelV2 != null) {
            selectSeatUiListener?.runScript(SeatSelectionManager.buildPaxSelectionScript(position))
        }
    }

    /**
     * The product identifier of the passenger's seat; each flow finds it in its own booking data,
     * none by default.
     */
    open fun getProductIdentifierForPax(olciPassengerId: String?): String? = null

    /**
     * Reloads the seat records of the segment from the selected booking.
     */
    open fun refreshBookingFlights() {
        SeatSelectionManager.refreshSeatMap(currentBookingSegment, seatListModel)
    }

    open fun applySelectedSeatModel(selectedSeatModel: PassengerSeat) {
        currentSelectedSeatModel = selectedSeatModel
        SeatSelectionManager.applySeatSelection(currentSegmentId, selectedSeatModel)
        SeatSelectionManager.refreshCartIcon(this)
        paxTabAdapter.refreshItem(selectedSeatModel.index)
        selectSeatUiListener?.runScript(SeatSelectionManager.buildSeatScript(selectedSeatModel))
        refreshCartTotal()
    }

    /**
     * The CTA shows the total of the paid seats in the cart, and only while there is one.
     */
    private fun refreshCartTotal() {
        val products = AncillaryDataManager.getCurrentCart()?.seat?.journeys.orEmpty()
            .flatMap { it.passengers }
            .mapNotNull { it.productItem }
        isShowCta.value = products.isNotEmpty()
        isCtaEnable.value = products.isNotEmpty()
        val total = products.fold(BigDecimal.ZERO) { sum, product -> sum + (product.amount.toBigDecimalOrNull() ?: BigDecimal.ZERO) }
        displayPriceWithCurrency.value = if (products.isEmpty()) "" else "${products.first().currency} ${total.toPlainString()}"
    }

    /**
     * A seat was reserved: the booking's seats are read again (so the passenger's tab shows the
     * reserved seat) and the seat map page closes.
     */
    fun onSeatSelectionDone() {
        refreshBookingFlights()
        currentSelectedSeatModel?.let { applySelectedSeatModel(it) }
        selectSeatUiListener?.onSeatMapDismiss()
    }

    fun showRemarkBarMessage(message: String) {
        remarkBarMsg.value = message
        remarkBarStatus.value = CxRemarkBar.SUCCESS
    }

    fun retry() {
        retryRequested.value = false
        requestSeatMap()
    }

    fun onRetryClick(view: View) {
        retryRequested.value = true
    }

    fun onPaxLeftArrowClick(view: View) {
        selectPreviousPax(view)
    }

    fun onPaxRightArrowClick(view: View) {
        selectNextPax(view)
    }

    /**
     * The "check in now" button of the OLCI info panel closes the page with an OK result.
     */
    fun onCheckInClicked(view: View) {
        selectSeatUiListener?.onResult(android.app.Activity.RESULT_OK, Intent())
    }

    /**
     * The CTA ends seat selection: the seats chosen so far go back to the calling screen.
     */
    override fun onCtaClick() {
        selectSeatUiListener?.onSeatMapDismiss()
        selectSeatUiListener?.onResult(android.app.Activity.RESULT_OK, Intent())
    }

    companion object {
        const val STATUS_LOADING = 0
        const val STATUS_FAILED = 1
        const val STATUS_LOADED = 2
        private const val SEAT_MAP_HTML_ASSET = "sm_seatmap_raw_html"
    }
}
