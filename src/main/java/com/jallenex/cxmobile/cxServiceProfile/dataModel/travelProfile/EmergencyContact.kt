/*
 * Mutable, Java-serializable holder for an emergency contact's name and a nested PhoneNumber. Gson
 * fills it through the SerializedName keys, and both fields stay null until set.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class EmergencyContact : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("phoneNumber")
    var phoneNumber: PhoneNumber? = null

    companion object {
        /**
         * Java serialization checks this stamp, so changing it stops previously serialized
         * instances from reading back.
         */
        private const val serialVersionUID = -8102083424351566332L
    }

    override fun toString(): String {
        return "EmergencyContact{" +
                "name='" + name + '\''.toString() +
                ", phoneNumber=" + phoneNumber +
                '}'.toString()
    }
}
