/*
 * Groups seat items with a count and a summary text for Gson mapping.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

/**
 * totalCount is stored as given and is not derived from selectedItems.size.
 */
data class TspRefundCancelSeats(
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("overviewDisplayText")
    val overviewDisplayText: String,
    @SerializedName("selectedItems")
    val selectedItems: List<TspRefundCancelSeatItem>
)
