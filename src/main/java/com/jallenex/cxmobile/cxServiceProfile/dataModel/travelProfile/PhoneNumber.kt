/*
 * Mutable, Java-serializable phone number made of a country code, an iso value and the number
 * itself. Unlike MobilePhone it has no area code, and every field starts null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PhoneNumber : Serializable {
    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("iso")
    var iso: String? = null

    @SerializedName("number")
    var number: String? = null

    companion object {
        /**
         * Changing this stamp stops instances serialized under the old value from being read back.
         */
        private const val serialVersionUID = -1102323424351564352L
    }

    override fun toString(): String {
        return "PhoneNumber{" +
                "countryCode='" + countryCode + '\''.toString() +
                ", iso='" + iso + '\''.toString() +
                ", number='" + number + '\''.toString() +
                '}'.toString()
    }
}
