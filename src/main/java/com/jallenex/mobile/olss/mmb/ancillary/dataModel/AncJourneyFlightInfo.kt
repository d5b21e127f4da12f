/*
 * Carries per-journey flags for flown status, disruption protection and unaccepted protection,
 * serializable with a fixed serialVersionUID.
 */
package com.jallenex.mobile.olss.mmb.ancillary.dataModel

import java.io.Serializable

data class AncJourneyFlightInfo(
    var isFlown: Boolean = false,
    var isProtectedFromDisruption: Boolean = false,
    var isDisruptionProtectedUnAccepted: Boolean = false
) : Serializable{
    companion object {
        private val serialVersionUID: Long = 539542414319533369L
    }
}
