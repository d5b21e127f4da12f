/*
 * Gson-mapped set of three refund and cancellation flags, each defaulting to false, so an instance
 * built without arguments reports every capability as false.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefundCapability(
        @SerializedName("canCancel")
        var canCancel: Boolean = false,
        @SerializedName("canAtcRefund")
        var canAtcRefund: Boolean = false,
        @SerializedName("canFullRefund")
        var canFullRefund: Boolean = false
): Serializable
{
    companion object
    {
        private const val serialVersionUID = 1773733123264926608L
    }
}
