/*
 * Wraps one optional member id as the JSON body of a profile request, serialized under key
 * memberId.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MemberProfileRequestBody(@SerializedName("memberId") val memberId: String? = null) :
    Serializable {
    companion object {
        private const val serialVersionUID = 4241370798926178106L
    }
}
