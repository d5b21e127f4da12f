/*
 * Mutable, Java-serializable holder for a member's profile as Gson maps it from JSON: identity,
 * title and gender, contact data, travel identifiers, and nested MobilePhone and EmergencyContact
 * objects. Every field is nullable and starts null, so a JSON key that is absent leaves its field
 * null. toString builds a readable dump by concatenation, and the nested objects print through
 * their own toString.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MemberDetails : Serializable {

    @SerializedName("memberID")
    var memberID: String? = null

    @SerializedName("username")
    var username: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("gender")
    var gender: String? = null

    @SerializedName("familyName")
    var familyName: String? = null

    @SerializedName("givenName")
    var givenName: String? = null

    @SerializedName("nationality")
    var nationality: String? = null

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null

    @SerializedName("mobilePhone")
    var mobilePhone: MobilePhone? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("knownTravelerNumber")
    var knownTravelerNumber: String? = null

    @SerializedName("redressNumber")
    var redressNumber: String? = null

    @SerializedName("emergencyContact")
    var emergencyContact: EmergencyContact? = null

    companion object {
        /**
         * Java serialization compares this stamp, so changing it makes instances stored under the
         * old value fail to deserialize.
         */
        private const val serialVersionUID = -8102087251351566771L
    }

    /**
     * Wraps most string fields in single quotes, but email and the two nested objects print
     * without quotes. A null field prints as the text null, for example email=null or
     * title='null'.
     */
    override fun toString(): String {
        return "MemberDetails{" +
                "memberID='" + memberID + '\''.toString() +
                ", username='" + username + '\''.toString() +
                ", title='" + title + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", familyName='" + familyName + '\''.toString() +
                ", givenName='" + givenName + '\''.toString() +
                ", nationality='" + nationality + '\''.toString() +
                ", dateOfBirth='" + dateOfBirth + '\''.toString() +
                ", mobilePhone=" + mobilePhone +
                ", email=" + email +
                ", knownTravelerNumber='" + knownTravelerNumber + '\''.toString() +
                ", redressNumber='" + redressNumber + '\''.toString() +
                ", emergencyContact=" + emergencyContact +
                '}'.toString()
    }
}
