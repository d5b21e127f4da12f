/*
 * Holds a Serializable record of membership and entitlement fields read under fixed Gson names;
 * strings default to empty and the two non-null flags default to false.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BelneLorInfo(
        @SerializedName("memberId")
        var memberId: String?="",
        @SerializedName("memberTier")
        var memberTier: String?="",
        @SerializedName("entitlementId")
        var entitlementId: String?="",
        @SerializedName("fromSubclass")
        var fromSubclass: String? = "",
        @SerializedName("confirmed")
        var confirmed: Boolean = false,
        @SerializedName("canCancel")
        var canCancel: Boolean = false) :Serializable {
        companion object {
                /**
                 * The fixed UID keeps Java serialization of stored instances compatible across
                 * builds.
                 */
                private const val serialVersionUID = -1162969821046467793L
        }

}
