/*
 * Holds one benefit entitlement read from JSON by Gson. Setters are private, so other code can
 * read the values but cannot assign them.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.midTierBenifit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BenefitClassData : Serializable {
    @SerializedName("benefitEntitlementType")
    @Expose
    var entitlementType: String? = null
        private set

    /**
     * With no annotation, Gson matches this by the JSON key "expiryDate", the same as
     * entitlementId below.
     */
    var expiryDate: String? = null
        private set

    var entitlementId: String? = null
        private set

    companion object {
        private const val serialVersionUID = 692705171501515088L
    }
}
