/*
 * Holds a corporate account's tier code, name, two display flags and an optional list of
 * CorporateTierBenefit entries.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

open class CorporateAccountInfo(@SerializedName("corporateTierCode") var corporateTierCode: String = "",
                           @SerializedName("corporateName") var corporateName: String = "",
                           @SerializedName("showCorporateBanner") var showCorporateBanner: Boolean = false,
                           @SerializedName("showExploreBenefitLink") var showExploreBenefitLink: Boolean = false,
                           @SerializedName("benefits") var benefits: ArrayList<CorporateTierBenefit>? = null
                          ) : Serializable {
    companion object {
        private const val serialVersionUID = -237846015903752299L
    }
}
