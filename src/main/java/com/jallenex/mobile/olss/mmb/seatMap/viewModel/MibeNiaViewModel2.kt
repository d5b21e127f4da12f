/*
 * Drives a seat-preference screen for one booking segment. It reads the segment, passenger and
 * entry point from a Bundle, then seeds a map from passenger id to seat-change detail for
 * passengers whose seat is tappable. The UI overwrites the current passenger's entry with a chosen
 * preference code, and the whole map goes to a registered listener on submit. Passenger tabs are
 * rebuilt from the segment, and the selected tab index is stored as an offset plus the passenger
 * position so modulo arithmetic maps it back. Notices and reminders depend on whether the
 * operating carrier is Uo-operated or interline.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver as y_2
import app.booking3.AppUtils
import app.seatmap3.SeatSelectionManager
import com.jallenex.mobile.olss.bookingService.dataModel.requestModel.SeatChangePaxSeatDetail
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.helper.MmbHubHelper
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatList.MibeNiaCodeListModel
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking.MibeNiaTransportModel
import localization.LocalizedStrings

class MibeNiaViewModel2(application: Application) : SeatMapViewModel(application), y_2 {
    private val displayPreferenceNotice = MutableLiveData("")
    private val isDisplayOptions = MutableLiveData(true)
    private val showExitRowDisclaimer = MutableLiveData(false)
    private val exitRowDisclaimer = MutableLiveData("")
    private val remarkBarText = MutableLiveData("")
    private val remarkStatus = MutableLiveData<Int>()
    private var currentPax: BookingSegmentPassenger? = null
    private var passengerIndex: Int? = null

    /**
     * Keyed by passengerId and kept in insertion order, which follows the segment's passenger
     * order. Only passengers with a tappable seat get an entry, so applyMibeNia does nothing for
     * the rest.
     */
    private val preferenceSelectionMapping = LinkedHashMap<String, SeatChangePaxSeatDetail>()

    private val ctaBtnText = MutableLiveData(LocalizedStrings.getLocalizedString("common.save"))

    /**
     * Compared against seat.statusCode in getReminderText to choose the confirmed reminder keys.
     */
    private val tabStatusConfirmed = "Confirmed"
    private var mmbDataHelper: MmbHubHelper? = MmbHubHelper(application)
    private var preferenceSubmitListener: PreferenceSubmitListener? = null
    private var transportModel: MibeNiaTransportModel? =
        null


    fun restoreArguments(bundle: Bundle?) {
        // The segment id is read first because findSegment needs it, and currentPax and the
        // notices need the segment it returns.
        currentSegmentId =
            bundle?.getString("selected_booking_segment_id")
        transportModel = bundle?.getSerializable("transport_model") as MibeNiaTransportModel?
        currentBookingSegment = SeatSelectionManager.findSegment(currentSegmentId)
        // A missing key gives 0 from getInt, the same as a null bundle, and 0 selects the
        // SeatSelectionManager branch in rebuildPassengerItems.
        seatMapEntryPoint = bundle?.getInt("seatMapEntryPoint") ?: 0
        currentPax = currentBookingSegment?.segmentPassengers?.firstOrNull {
            // When the bundle has no pax id, the lookup falls back to matching passenger id "1".
            it.passengerId == bundle?.getString("selected_booking_segment_pax_id", "1")
        }
        // A null bundle leaves this null, and the non-zero entry-point branch in
        // rebuildPassengerItems would then set currentPaxIndex to null.
        passengerIndex = bundle?.getInt("passenger_index", 0)
        updateNotices()
        initPreferenceSelections()
    }

    fun setCurrentPax(pax: BookingSegmentPassenger?) {
        currentPax = pax
    }


    interface PreferenceSubmitListener {
        fun submit(submitModel: Map<String, SeatChangePaxSeatDetail>)
    }

    fun setPreferenceSubmitListener(listener: PreferenceSubmitListener?) {
        preferenceSubmitListener = listener
    }

    fun loadBookingByKey(
        bookingCompoundKey: String
    ) {
        mmbDataHelper?.forceRefreshBooking(bookingCompoundKey)
    }

    fun selectBookingSegment(
        bookingModel: MmbBookingModel) {
        // Set current segment
        val segment = bookingModel.segments.firstOrNull {
            it.segmentId == currentSegmentId
        }

        currentBookingSegment = segment
        // currentPaxIndex holds offset plus position, so the modulo recovers the position. For
        // example, 2 tabs and a value of 2001 give index 1. The tab count comes from the previous
        // rebuild, because rebuildPassengerItems runs only afterwards.
        val passengerIndex = currentPaxIndex.value
        if (passengerIndex != null) {
            val paxCount = paxTabAdapter.data.size
            // Set current pax based on index
            currentPax = currentBookingSegment
                ?.segmentPassengers
                ?.getOrNull(passengerIndex % paxCount)
        }

        // Init
        initPreferenceSelections()

        // Rebuild UI items
        rebuildPassengerItems()
    }

    fun initPreferenceSelections() {
        // Entries are overwritten only for tappable passengers; entries already stored for other
        // ids stay in the map.
        currentBookingSegment?.segmentPassengers?.forEach { pax ->
            val seat = pax.seat
            if (seat.isTappable) {
                preferenceSelectionMapping[pax.passengerId] =
                    SeatChangePaxSeatDetail().apply {
                        passengerId = pax.passengerId
                        // A null or blank stored preference is normalised to the empty code, which
                        // buildPreferenceOptions treats as no preference.
                        this.mibeNia = seat.seatPref?.takeIf { it.isNotBlank() } ?: ""
                    }
            }
        }
    }

    fun applyMibeNia(item: MibeNiaCodeListModel) {
        // Returns silently when no passenger is current or that passenger has no map entry,
        // because the seat was not tappable.
        val code = currentPax?.passengerId ?: return
        val existing = preferenceSelectionMapping[code] ?: return

        // The stored object is changed in place, so putting it back only reassigns the same
        // instance.
        existing.apply {
            mibeNia = item.mibeNiaCode
        }
        preferenceSelectionMapping[code] = existing
    }

    fun onSubmit() {
        // The map itself is passed, not a copy, so the listener sees later changes made through
        // applyMibeNia.
        preferenceSubmitListener?.submit(preferenceSelectionMapping)
    }

    fun rebuildPassengerItems() {

        // Cleared first so that repeated rebuilds from selectBookingSegment do not append
        // duplicate tabs.
        paxTabViewModels.clear()
        val segment = currentBookingSegment
        var hasInfant = false

        segment?.segmentPassengers?.forEachIndexed { index, pax ->

            val vm = PassengerSeatViewModel(
                getApplication(),
                currentSegmentId,
                index,
                pax
            )

            if (pax.hasInfants()) {
                hasInfant = true
            }

            // Only set when the passenger has a selected seat
            pax.seat?.let { seat ->

                if (seat.selectedSeat != null && seat.selectedSeat.isNotEmpty()) {
                    // Only the first entry of selectedSeat is used. A preference code is replaced
                    // by the seat's display message, and any other value such as a seat number is
                    // shown as it is.
                    val seatCode = seat.selectedSeat.firstOrNull()
                    vm.hasConfirmedSeat.value = !seatCode.isNullOrEmpty()
                    val seatDisplay = when (seatCode) {
                        WINDOW_PREFERENCE ->
                            pax.seat.displayMessage

                        AISLE_PREFERENCE ->
                            pax?.seat?.displayMessage

                        else -> {
                            seatCode
                        }
                    }
                    vm.confirmedSeatNo.value = seatDisplay
                }
            }

            paxTabViewModels.add(vm)
        }
        // Reported once after the loop; it is true if any passenger on the segment has infants.
        paxTabListener?.onInfantStatusChanged(hasInfant)
        paxTabAdapter.setData(paxTabViewModels)
        val paxCount = segment?.segmentPassengers?.size ?: 0
        val multiplier = 1000

        // With 3 passengers the base is 3000. Entry point 0 adds the current passenger's position
        // from SeatSelectionManager, so position 1 gives 3001, and 3001 % 3 = 1 maps back to that
        // passenger.
        val offsetBase = multiplier * paxCount

        when (seatMapEntryPoint) {
            0 -> {
                currentPaxIndex.value =
                    offsetBase + SeatSelectionManager.indexOfPassenger(
                        currentBookingSegment,
                        currentPax?.identifier
                    )
            }

            else -> {
                currentPaxIndex.value =
                    passengerIndex
                        ?.let { idx ->
                            offsetBase + idx
                        }
            }
        }

        // Called after currentPaxIndex is set, so the arrow state reflects the new selection.
        updateArrowVisibility()
    }

    fun updateNotices() {
        // The notice key depends only on the Uo check, so interline and any other carrier share
        // the interline message.
        val noticeKey = if (isUoOperated()) {
            "mmb.seat.uo.flightnumbermsg"
        } else {
            "mmb.seat.interline.flightnumbermsg"
        }
        val marketCompany = currentBookingSegment?.marketCompany
        displayPreferenceNotice.value =
            LocalizedStrings.getLocalizedString(noticeKey)
                .replace("{{FlightNumber}}", "$marketCompany${currentBookingSegment?.marketSegmentNo}")
        // The disclaimer appears for Uo-operated or interline carriers. When both checks could
        // hold, the Uo text is chosen because it is checked first.
        showExitRowDisclaimer.value = isUoOperated() || isInterlineOperated()

        if (showExitRowDisclaimer.value == true) {
            if (isUoOperated()) {
                exitRowDisclaimer.value = LocalizedStrings.getLocalizedString("mmb.seat.uo.exitRowDisclaimer")
            } else if (isInterlineOperated()) {
                exitRowDisclaimer.value = LocalizedStrings.getLocalizedString("mmb.seat.oa.exitRowDisclaimer")
            } else {
                showExitRowDisclaimer.value = false
            }
        }

    }

    fun isUoOperated(): Boolean {
        val operatingCarrier = currentBookingSegment?.transportInfo?.operatingCompany ?: ""
        return AppUtils.isUoCode(operatingCarrier)
    }

    fun isInterlineOperated(): Boolean {
        val operatingCarrier = currentBookingSegment?.transportInfo?.operatingCompany ?: ""
        // Interline here means neither Cx/Ka nor Uo; a missing operating company is checked as the
        // empty string.
        return !AppUtils.isCxOrKa(operatingCarrier) && !isUoOperated()
    }

    fun getIsDisplayOptions(): MutableLiveData<Boolean> {
        return isDisplayOptions
    }

    fun getMibeNiaCode(item: BookingSegmentPassenger?): String {
        // Returns the code only when the first selected seat entry is exactly the aisle or window
        // constant, and the empty string otherwise, including for a null passenger.
        return when (item?.seat?.selectedSeat?.firstOrNull()) {
            AISLE_PREFERENCE -> AISLE_PREFERENCE
            WINDOW_PREFERENCE -> WINDOW_PREFERENCE
            else -> ""
        }
    }

    fun getCtaBtnText(): MutableLiveData<String> {
        return ctaBtnText
    }

    fun getCurrentPax(): BookingSegmentPassenger? {
        return currentPax
    }

    fun getDisplayPreferenceNotice(): MutableLiveData<String> {
        return displayPreferenceNotice
    }

    fun getReminderText(currentPaxIndex: Int): String {
        val reminderText = "mmb.seat.interline.reminder"
        val segmentPassengers = currentBookingSegment?.segmentPassengers ?: return ""
        // The offset tab index is reduced modulo the passenger count, as in selectBookingSegment.
        val seat = segmentPassengers.getOrNull(
            currentPaxIndex % segmentPassengers.size
        )?.seat
        return if (seat?.statusCode != null) {
            // A Confirmed status picks a confirmed reminder, and any other non-null status picks
            // the generic one. Uo-operated segments get their own key in both cases; a null status
            // returns an empty string.
            val confirmedSeat = when (seat.statusCode) {
                tabStatusConfirmed -> {
                    when {
                        isUoOperated() -> "mmb.seat.uo.confirmed.reminder"
                        else -> "mmb.seat.interline.confirmed.reminder"
                    }
                }

                else -> {
                    when {
                        isUoOperated() -> "mmb.seat.uo.Business.reminder.msg"
                        else -> reminderText
                    }
                }
            }
            return LocalizedStrings.getLocalizedString(confirmedSeat)
        } else ""
    }

    fun getExitRowDisclaimer(): MutableLiveData<String> {
        return exitRowDisclaimer
    }

    fun getRemarkBarText(): MutableLiveData<String> {
        return remarkBarText
    }

    fun getRemarkStatus(): MutableLiveData<Int> {
        return remarkStatus
    }

    fun buildPreferenceOptions(
        currentPrePax: String?
    ): MutableList<MibeNiaCodeListModel> {

        val prefs = mutableListOf<MibeNiaCodeListModel>()
        val aisleModel = MibeNiaCodeListModel().apply {
            name = LocalizedStrings.getLocalizedString("mmb.seat.Aisle")
            mibeNiaCode = AISLE_PREFERENCE
        }

        val windowModel = MibeNiaCodeListModel().apply {
            name = LocalizedStrings.getLocalizedString("mmb.seat.window")
            mibeNiaCode = WINDOW_PREFERENCE
        }

        val npModel = MibeNiaCodeListModel().apply {
            name = LocalizedStrings.getLocalizedString("mmb.seat.np")
            mibeNiaCode = ""
        }

        when {
            // Exactly one option is marked selected; null or any other code selects the
            // no-preference option.
            currentPrePax != null && currentPrePax == AISLE_PREFERENCE -> {
                aisleModel.setSelected(true)
            }

            currentPrePax != null && currentPrePax == WINDOW_PREFERENCE -> {
                windowModel.setSelected(true)
            }

            else -> npModel.setSelected(true)
        }

        prefs.add(npModel)
        // Aisle before window
        prefs.add(aisleModel)
        prefs.add(windowModel)

        // The list always has three items, so the window option is the last and hides its divider.
        prefs.lastOrNull()?.showDivider = false

        return prefs
    }

    fun getShowExitRowDisclaimer(): MutableLiveData<Boolean> {
        return showExitRowDisclaimer
    }

    companion object {
        const val AISLE_PREFERENCE = "A"
        const val WINDOW_PREFERENCE = "W"
    }
}
