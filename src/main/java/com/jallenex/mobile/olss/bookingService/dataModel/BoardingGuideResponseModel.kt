/*
 * Holds a booking's boarding guide, meaning its token, errors, alerts, segments and last update
 * time, as Gson reads them from JSON. Implementing PrimaryKeyed lets local file storage key the
 * record by compoundKey. Every field has a default, so a no-argument constructor exists.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.SerializedName

open class BoardingGuideResponseModel (
        @SerializedName("bookingToken")
        var bookingToken: String = "",
        @SerializedName("errors")
        var errors: ArrayList<OlssError> = ArrayList(),

        @SerializedName("alerts")
        var alerts: ArrayList<String> = ArrayList(),
        @SerializedName("compoundKey")
        var compoundKey: String = "",
        @SerializedName("segments")
        var segments: ArrayList<Segment> = ArrayList(),
        @SerializedName("lastUpdateTime")
        var lastUpdateTime: String = ""

) : PrimaryKeyed {
        /**
         * This is read on each access, so changing compoundKey changes the key the record is
         * stored under.
         */
        override val primaryKey: String
                get() = compoundKey

        companion object {
                private const val serialVersionUID = -8240690232032290890L
        }
}
