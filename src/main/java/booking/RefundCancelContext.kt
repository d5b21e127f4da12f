/*
 * Carries the inputs of a refund or cancel flow as mostly read-only values, plus one mutable flag,
 * hasSplitSuccessfully, and an optional link back to an earlier context. Comparing the two
 * contexts yields the travelers dropped since then.
 */
package booking

import app.refund.cancel.RefundCancelBound
import app.refund.cancel.RefundCancelRefundGroup
import app.refund.cancel.RefundCancelTraveler
import app.refund.cancel.PelriFen
import app.refund.cancel.TspRefundCancelTravelExtras
import survey.model.TspQuestionsItem

/**
 * Every property has a default, so a context can be built with no arguments; equality and hashCode
 * also cover originContext.
 */
data class RefundCancelContext(
    val pnr: String = "",
    val tspId: String = "",
    val isEligibleSplit: Boolean = false,
    val isAsr: Boolean = false,
    val isWcmpCoupon: Boolean = false,
    val isDynamicWaiver: Boolean = false,
    val isCreditCardSurcharge: Boolean = false,
    val isWechatpay: Boolean = false,
    val travelers: List<RefundCancelTraveler> = emptyList(),
    val bounds: List<RefundCancelBound> = emptyList(),
    val numberOfFlownSegment: Int = 0,
    val pelriFen: PelriFen? = null,
    val refundGroup: List<RefundCancelRefundGroup> = emptyList(),
    val disclaimerMessage: List<String> = emptyList(),
    val disclaimerMessageKey: List<String> = emptyList(),
    val travelExtras: TspRefundCancelTravelExtras? = null,
    val surveyQuestion: TspQuestionsItem? = null,
    val surveySessionToken: String? = null,
    val officeId: String = "",
    var hasSplitSuccessfully: Boolean = false,
    val originContext: RefundCancelContext? = null
) {
    // Travelers of the origin context that are no longer in this context
    val newTravelerNames: List<String>
        get() = originContext?.let { origin ->
            val currentTravelerIds = travelers.map { it.travelerId }.toSet()
            // A set keeps each lookup cheap; the result holds travelerId values in origin order,
            // e.g. origin A, B, C against current A gives [B, C], and it is empty without an
            // originContext.
            origin.travelers.filterNot { currentTravelerIds.contains(it.travelerId) }.map { it.travelerId }
        } ?: emptyList()
}
