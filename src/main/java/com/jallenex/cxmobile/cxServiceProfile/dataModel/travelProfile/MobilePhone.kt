/*
 * Mutable, Java-serializable phone number split into country code, area code and number. All three
 * are nullable strings that start null and are read and written under their SerializedName keys.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MobilePhone : Serializable {
    @SerializedName("countryCode")
    var countryCode: String? = null

    @SerializedName("areaCode")
    var areaCode: String? = null

    @SerializedName("number")
    var number: String? = null

    companion object {
        private const val serialVersionUID = 767989353266862208L
    }

    /**
     * Quotes each part, so a part that is not set shows as 'null' rather than being left out.
     */
    override fun toString(): String {
        return "MobilePhone{" +
                "countryCode='" + countryCode + '\''.toString() +
                ", areaCode='" + areaCode + '\''.toString() +
                ", number='" + number + '\''.toString() +
                '}'.toString()
    }
}
