/*
 * Models clicks as a closed set of value types, each tagged with the TravelDirection it concerns,
 * so one handler can serve either bound.
 */
package app.search.event

import app.fare.model.TravelDirection

sealed interface ClickEvent {
    data class ClickModifyFlight(val boundType: TravelDirection) :
        ClickEvent

    data class ClickDateBar(val boundType: TravelDirection) :
        ClickEvent

    data class ClickAircraftLink(val boundType: TravelDirection) :
        ClickEvent

    data class ClickFlightSelected(
        val boundType: TravelDirection,
        val isValteTix: Boolean
    ) : ClickEvent

    /**
     * promotionCode is nullable, so a banner click may carry no code.
     */
    data class ClickPromotionBanner(
        val boundType: TravelDirection,
        val promotionCode: String?
    ) : ClickEvent
}
