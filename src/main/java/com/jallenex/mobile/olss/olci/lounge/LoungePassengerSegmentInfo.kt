/*
 * Serializable value holding three identifier strings, each defaulting to empty, so a default
 * instance is possible.
 */
package com.jallenex.mobile.olss.olci.lounge

import java.io.Serializable

data class LoungePassengerSegmentInfo(
    val segmentId: String = "",
    val ucid: String = "",
    val did: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -1274630219824087011L
    }
}
