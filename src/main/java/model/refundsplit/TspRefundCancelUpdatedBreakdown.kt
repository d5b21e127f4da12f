/*
 * Gson model for a recalculated refund breakdown. It holds the list of refund groups, a PelriFen
 * value and optional travel extras, which stay null when the JSON omits them.
 */
package model.refundsplit

import app.refund.cancel.RefundCancelRefundGroup
import app.refund.cancel.PelriFen
import app.refund.cancel.TspRefundCancelTravelExtras
import com.google.gson.annotations.SerializedName

data class TspRefundCancelUpdatedBreakdown(
    @SerializedName("refundGroup")
    val refundGroup: List<RefundCancelRefundGroup>,
    @SerializedName("pelriFen")
    val pelriFen: PelriFen,
    @SerializedName("travelExtras")
    val travelExtras: TspRefundCancelTravelExtras? = null,
)
