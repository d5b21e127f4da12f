/*
 * Keeps the state of one booking session: trip data, the editable passenger list and the contact
 * that owns the phone and email. The passenger list is private and changes only inside the class,
 * through setPaxList, updateContactDetails, linkInfantToAdult and updatePaxField. Each of these
 * replaces entries and then calls updateInputState so the input state matches the new data. The
 * contact is tied to a passenger by paxRefID, so any code that moves ref ids between entries must
 * also move the contact's ref id, as linkInfantToAdult does. Some checks read shared app state
 * from ApiCaller and AppServiceLocator.
 */
package booking

import app.bookmark.model.FavorTorreMex
import app.booking.einvoice.EInvoiceBuyer
import app.fare.model.PaxType
import app.passenger.InputContactInfo
import app.passenger.InputPassengerInfo
import app.pricing.PaymentConclusion
import app.pricing.Promotion
import app.pricing.TspDurationV2
import app.pricing.TspJourneyV2
import app.pricing.TspSegment
import app.services.AppServiceLocator
import app.flight.segment.FlightLabelProvider
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import phone.EmailInput
import phone.TspOrderCreateRequestPaxV2
import phone.TspPhoneV2

/**
 * Booking session state: trip details, the editable passenger list and the
 * contact passenger.
 */
class TripBooking(
    val cardId: String = "",
    var consentType: String = "",
    val segments: List<TspSegment> = emptyList(),
    val journeys: List<TspJourneyV2> = emptyList(),
    val policyInfos: List<String> = emptyList(),
    val paymentConclusion: PaymentConclusion? = null,
    var malaysiaEInvoice: EInvoiceBuyer? = null,
    private var paxList: MutableList<InputPassengerInfo> = mutableListOf(),
    var contact: InputContactInfo? = null,
    val infantAccompanyingIdMap: Map<String, String> = emptyMap(),
    var durationBeforeDeparture: TspDurationV2? = null,
    val bookmarkFlightDetail: FavorTorreMex? = null,

    val tripHashValue: String? = null,
    val promotion: Promotion? = null,
) {
    /**
     * Holds the passengers whose input is active; it is recomputed on each read, so it reflects
     * the latest list.
     */
    val activePax: List<InputPassengerInfo>
        get() = paxList.filter { it.isInputActive() }

    val validPromotion: Promotion?
        get() = promotion?.takeIf { !it.code.isNullOrBlank() }

    /**
     * Matching is case-insensitive because both sides are upper-cased, so "my-e-invoice" also
     * counts.
     */
    val hasMalaysiaEInvoicePolicy: Boolean
        get() = policyInfos.any {
            it.uppercase() == "MY-E-Invoice".uppercase()
        }

    val hasTsaPolicy: Boolean
        get() = policyInfos.any { it.uppercase() == "TSA".uppercase() }

    /** The trip hash the bookmark (heart) of this itinerary is keyed by. */
    val tripHash: String?
        get() = tripHashValue

    /** The promotion that discounts this itinerary; null when it is not discounted. */
    val discount: Promotion?
        get() = validPromotion

    /** Phone number of the contact passenger; empty when there is none. */
    val contactPhone: String
        get() = contactPax?.phone?.phoneNumber.orEmpty()

    /** Ticket number of an issued booking; null while the trip is still being booked. */
    var ticketNumber: String? = null

    /** The trip's journeys; null while none is loaded. */
    val data: List<TspJourneyV2>?
        get() = journeys.takeIf { it.isNotEmpty() }

    /** Multi-city and stopover trips are shown bound by bound. */
    fun isComplex(): Boolean =
        ApiCaller.bookingContext.searchCriteria?.tripMetadata?.tripType
            ?.let { FlightLabelProvider.isComplexTrip(it) } == true

    /** The order-create passengers of the active passengers. */
    fun getPassengers(): List<InputPassengerInfo> = activePax

    fun getContactInfo(): InputContactInfo? = contact

    /**
     * Returns a copy, so callers cannot change the session list through it.
     */
    fun getPaxList(): List<InputPassengerInfo> = paxList.toList()

    /**
     * Null when there is no contact or no passenger carries the contact's paxRefID.
     */
    val contactPax: TspOrderCreateRequestPaxV2?
        get() = paxList.firstOrNull { it.passenger.paxRefID == contact?.paxRefID }?.passenger

    fun setPaxList(list: List<InputPassengerInfo>) {
        paxList = list.toMutableList()
    }

    fun getInfantAccompanyingId(paxRefId: String): String? =
        infantAccompanyingIdMap[paxRefId]

    /**
     * True only when the user info service exists, sharing is enabled and the user has at least
     * one flight; a missing service or a missing flight list gives false.
     */
    fun isConfigured(): Boolean {
        val userDetails = AppServiceLocator.getUserInfoService()
        val isShareEnabled = userDetails?.isShareEnabled ?: false
        val hasFlights = userDetails?.flights?.let { it.isNotEmpty() } ?: false
        return isShareEnabled && hasFlights
    }

    fun updateContactDetails(
        newContact: InputContactInfo,
        contactInfo: TspPhoneV2?,
        emailInput: EmailInput?,
    ) {
        // Stores a copy of the new contact rather than the caller's object.
        contact = newContact.copy(paxRefID = newContact.paxRefID)

        // The passenger whose ref id matches the new contact gets the phone and email; every other
        // passenger's phone and email is cleared, so contact details sit on the contact passenger
        // alone.
        val updatedPaxList = getPaxList().map { pax ->
            if (newContact.paxRefID == pax.passenger.paxRefID) {
                pax.copy(
                    passenger = pax.passenger.copy(
                        phone = contactInfo,
                        email = emailInput,
                    ),
                )
            } else {
                pax.copy(
                    passenger = pax.passenger.copy(
                        phone = null,
                        email = null,
                    ),
                )
            }
        }
        setPaxList(updatedPaxList)

        // Input state is refreshed after the list is replaced, since every entry is now a new
        // copy.
        paxList.forEach { it.updateInputState() }

        contact?.updateInputState()
    }

    fun linkInfantToAdult(
        index: Int,
        currentPax: InputPassengerInfo,
    ) {
        val updatePaxAccompanying: (Int, String?) -> Unit = { idx, id ->
            updatePaxField(currentPax, idx, id)
        }
        // For any passenger type other than young adult, the accompanying id is cleared.
        if (currentPax.passenger.paxType != PaxType.youngAdult.type) {
            updatePaxAccompanying(index, null)
            return
        }

        // infantId is the id the map assigns to this passenger; adultId is the one already set on
        // it.
        val infantId = getInfantAccompanyingId(currentPax.passenger.paxRefID).orEmpty()
        val adultId = currentPax.passenger.accompanyingTravelerId.orEmpty()

        if (infantId.isEmpty() || adultId.isEmpty()) {
            updatePaxAccompanying(index, null)
            return
        }

        // When both ids are the same there is nothing to exchange, so only the field is written.
        if (infantId == adultId) {
            updatePaxAccompanying(index, infantId)
            return
        }

        val travelerIds = listOf(infantId, adultId)

        // Both lookups run on the list before any write, so the second copy call below still reads
        // the original entries.
        val infantPair = findPaxIndex(paxList, travelerIds.getOrNull(0).orEmpty())
        val youngAdultPair = findPaxIndex(paxList, travelerIds.getOrNull(1).orEmpty())

        // Null when either ref id is missing from the list, because findPaxIndex then returns a
        // null entry; in that case no exchange happens.
        val updatePair = listOf(infantPair, youngAdultPair).takeIf {
            it.all { pair -> pair.first?.passenger != null }
        }

        if (updatePair != null) {
            // Puts the traveler data of [to], with the ref id of [from], into [from]'s info at [to]'s index.
            val copyInfoToTraveler: (Pair<InputPassengerInfo?, Int>, Pair<InputPassengerInfo?, Int>) -> Unit =
                { from, to ->
                    val originalRefId = from.first?.passenger?.paxRefID.orEmpty()

                    val updatedPax = to.first?.passenger?.copy(
                        paxRefID = originalRefId,
                    )

                    if (updatedPax != null) {
                        val original = from.first
                        val updatedInfo = original?.copy(passenger = updatedPax)
                        if (updatedInfo != null) {
                            paxList[to.second] = updatedInfo
                        }
                    }
                }

            // Example: with A (ref a) at index 0 and B (ref b) at index 1, the first call puts A's
            // info holding B's details under ref a at index 1. The second call puts B's info
            // holding A's details under ref b at index 0. Each index keeps its traveler details
            // while the ref ids and wrappers trade places.
            copyInfoToTraveler(infantPair, youngAdultPair)
            copyInfoToTraveler(youngAdultPair, infantPair)

            // The contact follows its ref id: if it pointed at one of the two exchanged ref ids it
            // is switched to the other, so contactPax still finds the same traveler details.
            contact?.let { currentContact ->
                val contactID = currentContact.paxRefID.takeIf { it.isNotEmpty() }
                if (contactID == null) return@let

                when (contactID) {
                    infantPair.first?.passenger?.paxRefID -> {
                        contact = currentContact.copy(paxRefID = youngAdultPair.first?.passenger?.paxRefID.orEmpty())
                    }
                    youngAdultPair.first?.passenger?.paxRefID -> {
                        contact = currentContact.copy(paxRefID = infantPair.first?.passenger?.paxRefID.orEmpty())
                    }
                    else -> {}
                }
            }
        }
        // Runs whether or not the exchange above took place.
        updatePaxAccompanying(index, infantId)
    }

    /**
     * Writes the accompanying id into currentPax but takes phone and email from the entry already
     * stored at index, not from currentPax. The index must lie inside paxList, or the indexed set
     * throws.
     */
    private fun updatePaxField(
        currentPax: InputPassengerInfo,
        index: Int,
        accompanyingTravelerId: String?,
    ) {
        val orderPax = paxList.getOrNull(index)?.passenger
        paxList[index] = currentPax.copy(
            passenger = currentPax.passenger.copy(
                accompanyingTravelerId = accompanyingTravelerId,
                phone = orderPax?.phone,
                email = orderPax?.email,
            ),
        )
        paxList.getOrNull(index)?.updateInputState()
    }

    companion object {
        private fun findPaxIndex(
            list: List<InputPassengerInfo>,
            paxRefId: String,
        ): Pair<InputPassengerInfo?, Int> {
            // Gives (null, -1) when no passenger has the ref id, because getOrNull(-1) returns
            // null.
            val index = list.indexOfFirst { it.passenger.paxRefID == paxRefId }
            return list.getOrNull(index) to index
        }
    }
}
