/*
 * Immutable state holder for a passenger list, with split flags, two loading flags and an error
 * message; INIT supplies the all-defaults starting value.
 */
package app.refund.passenger

import app.fare.model.PaxType

data class AtcRefundPassengerListState(
    val passengerList: List<Passenger> = listOf(),
    val isEligibleSplit: Boolean = true,
    val hasBeenSplit: Boolean = false,
    val isContinueBtnLoading: Boolean = false,
    val isLoading: Boolean = false,
    val errorMsg: String = "",
) {
    companion object {
        /**
         * Built from every default: no passengers, eligible to split, not yet split, neither
         * loading flag set.
         */
        val INIT = AtcRefundPassengerListState()
    }

    /**
     * Keeps the name both combined and split, and the phone both full and as code plus number;
     * nullable fields may be absent.
     */
    data class Passenger(
        val paxRefId: String,
        val paxName: String,
        val paxType: PaxType,
        val ticketNumber: String,
        val fullPhoneNumber: String?,
        val email: String?,
        val ffpTierLevel: String?,
        val infantId: String?,
        val selected: Boolean,
        val paxFirstName: String,
        val paxLastName: String,
        val isContactPerson: Boolean,
        val isContactPersonAfterSplit: Boolean,
        val phoneCountryCode: String,
        val phoneNumber: String,
    )
}
