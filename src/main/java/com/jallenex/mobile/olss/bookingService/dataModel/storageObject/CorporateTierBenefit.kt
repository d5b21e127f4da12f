/*
 * Pairs an icon URL with its text for one entry in CorporateAccountInfo.benefits; both default to
 * empty strings.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class CorporateTierBenefit(@SerializedName("iconUrl") var iconUrl: String = "",
                           @SerializedName("textContent") var textContent: String = ""
                          ) : Serializable {
    companion object {
        private const val serialVersionUID = 3877478480138882405L
    }
}
