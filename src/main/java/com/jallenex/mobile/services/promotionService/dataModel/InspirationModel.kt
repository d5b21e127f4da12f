/*
 * Wraps the inspiration item list read from the JSON key inspirationList, plus a toggle that stays
 * true unless a value replaces it.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InspirationModel : java.io.Serializable {
    companion object {
        private const val serialVersionUID: Long = 5233672228656888378
    }
    @Expose
    @SerializedName("inspirationList")
    var inspirationList: List<InspirationItemModel>? = null
    var toggle: Boolean? = true
}
