/*
 * Gson-mapped response that holds the loyalty pass JWT read from the "loyaltyPassJWT" key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.googlePayMembershipCard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GooglePayLoyaltyPassResponseDataModel(
    @SerializedName("loyaltyPassJWT")
    val loyaltyPassJWT: String?) : Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across builds of this
     * class.
     */
    companion object {
        private const val serialVersionUID = 7716607976457915181L
    }
}
