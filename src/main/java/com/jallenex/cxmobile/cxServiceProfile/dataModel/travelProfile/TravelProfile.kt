/*
 * Gathers a member's profile sections and two Long timestamps in one Serializable object that Gson
 * fills.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so the class has a no-argument constructor that Gson can use: keys
 * absent from the JSON leave the objects and lists null and the timestamps at 0, unlike
 * TravelPreferences.
 */
class TravelProfile : Serializable {

    @SerializedName("memberDetails")
    var memberDetails: MemberDetails? = null

    @SerializedName("travelDocuments")
    var travelDocuments: List<TravelDocument>? = null

    @SerializedName("travelCompanionProfiles")
    var travelCompanionProfiles: List<TravelCompanionProfile>? = null

    @SerializedName("travelPreferences")
    var travelPreferences: TravelPreferences? = null

    @SerializedName("lastUpdateTimeStamp")
    var lastUpdateTimeStamp: Long = 0

    @SerializedName("expiryTime")
    var expiryTime: Long = 0

    companion object {
        /**
         * This Java serialization version stamp must stay unchanged so stored instances stay
         * readable.
         */
        private const val serialVersionUID = 7807847795090280924L
    }

    override fun toString(): String {
        return "TravelProfile{" +
                "memberDetails=" + memberDetails +
                ", travelDocuments=" + travelDocuments +
                ", travelCompanionProfiles=" + travelCompanionProfiles +
                ", travelPreferences=" + travelPreferences +
                ", lastUpdateTimeStamp=" + lastUpdateTimeStamp +
                ", expiryTime=" + expiryTime +
                '}'.toString()
    }
}
