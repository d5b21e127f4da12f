package app.seatmap3

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.mmb.ancillary.dataManager.AncillaryDataManager
import com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat.MmbHubSeatListModel
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.PassengerSeat

/**
 * The seats of the booking being changed, by segment and passenger: the seat the booking already
 * holds (confirmed) and the seat picked on the seat map in this visit. A picked seat that must be
 * paid for goes to the extras cart; until it is paid it is the passenger's pending-payment seat.
 */
object SeatAssignmentLookup {

    /** What the passenger row of the seat page shows. */
    class SeatAssignment(
        val hasConfirmedSeat: Boolean,
        val confirmedSeatNo: String,
        val hasPendingPaymentSeat: Boolean,
        val pendingPaymentSeatNo: String
    )

    /** One passenger on one segment. */
    class SeatRecord(val segmentId: String, val passengerId: String) {
        var confirmedSeatNo: String = ""
        var selectedSeat: PassengerSeat? = null
            private set

        fun setSeat(seat: PassengerSeat?) {
            selectedSeat = seat
        }

        /**
         * True when the picked seat is not free of charge, so it is bought through the cart
         * (PassengerSeat.isChargeable reads the seat's foc flag: true for a free seat).
         */
        fun isPaid(): Boolean = selectedSeat?.isChargeable == false
    }

    /** The records of one segment, by passenger id. */
    class SegmentSeats(val segmentId: String) {
        val records: MutableMap<String, SeatRecord> = linkedMapOf()

        fun record(passengerId: String): SeatRecord =
            records.getOrPut(passengerId) { SeatRecord(segmentId, passengerId) }

        /**
         * Takes the confirmed seats from the seat list the seat page loaded for this segment; a
         * passenger the list does not name keeps the seat the booking gave.
         */
        fun refreshSeats(segment: BookingSegment?, seatListModel: MmbHubSeatListModel?) {
            segment?.segmentPassengers?.forEach { pax ->
                val passengerId = pax.passengerId ?: return@forEach
                record(passengerId).confirmedSeatNo = bookedSeatNo(pax.seat?.selectedSeat)
            }
            seatListModel?.passengers?.forEach { pax ->
                val passengerId = pax.passengerID ?: return@forEach
                record(passengerId).confirmedSeatNo = pax.seatID.orEmpty()
            }
        }
    }

    private val segments: MutableMap<String, SegmentSeats> = linkedMapOf()

    /** Rebuilds the lookup from the booking's segments and their passengers' booked seats. */
    @JvmStatic
    fun loadBooking(booking: MmbBookingModel?) {
        segments.clear()
        booking?.segments?.forEach { segment ->
            val segmentId = segment.segmentId ?: return@forEach
            SegmentSeats(segmentId).also { segments[segmentId] = it }.refreshSeats(segment, null)
        }
    }

    @JvmStatic
    fun findResults(segmentId: String?): SegmentSeats? = segments[segmentId]

    @JvmStatic
    fun findRecord(segmentId: String?, passengerId: String?): SeatRecord? =
        passengerId?.let { segments[segmentId]?.records?.get(it) }

    /**
     * Null when the lookup does not know the passenger on that segment. The pending-payment seat
     * is the seat product the cart holds for the passenger on that segment.
     */
    @JvmStatic
    fun getSeatAssignment(segmentId: String?, passengerId: String?): SeatAssignment? {
        val record = findRecord(segmentId, passengerId) ?: return null
        // A free seat picked in this visit was reserved (PUT seat) before it was applied: it is the seat the passenger holds.
        val confirmedSeatNo = record.selectedSeat?.takeUnless { record.isPaid() }?.seatNo ?: record.confirmedSeatNo
        val pendingSeatNo = AncillaryDataManager.getCurrentCart()?.seat?.journeys
            ?.firstOrNull { it.segmentIds.contains(segmentId) }
            ?.passengers?.firstOrNull { it.passengerId == passengerId }
            ?.productItem?.value.orEmpty()
        return SeatAssignment(
            hasConfirmedSeat = confirmedSeatNo.isNotEmpty(),
            confirmedSeatNo = confirmedSeatNo,
            hasPendingPaymentSeat = pendingSeatNo.isNotEmpty(),
            pendingPaymentSeatNo = pendingSeatNo
        )
    }

    @JvmStatic
    fun clearAll() {
        segments.clear()
    }

    private fun bookedSeatNo(selectedSeats: List<String>?): String =
        selectedSeats?.firstOrNull { it.isNotBlank() }.orEmpty()
}
