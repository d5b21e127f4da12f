/*
 * Pairs an asiaMiles value with its expiryDate, both kept as the raw JSON strings, so this class
 * parses no numbers or dates.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AsiaMilesToExpire(
        @SerializedName("asiaMiles") val asiaMiles: String?,
        @SerializedName("expiryDate") val expiryDate: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = -4937571606659523689L
    }
}
