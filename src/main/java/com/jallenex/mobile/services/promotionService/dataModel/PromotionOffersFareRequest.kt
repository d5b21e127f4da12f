/*
 * Serializable request that carries fare id strings under the JSON key fareIds; the list stays
 * null when unset.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PromotionOffersFareRequest : Serializable {
    @SerializedName("fareIds")
    @Expose
    var fareIds: List<String>? = null

    companion object {
        /**
         * A fixed id keeps serialized instances readable after the class changes.
         */
        private const val serialVersionUID = 6362212726423618606L
    }
}
