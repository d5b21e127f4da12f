/*
 * Receives capture outcomes; a rejection always carries a reason, but its ID may be null.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.CapturedId
import com.belritra.datacapture.id.data.RejectionReason

interface IdCaptureListener {
    fun onIdCaptured(mode: IdCaptureMode, id: CapturedId)
    fun onIdRejected(mode: IdCaptureMode, id: CapturedId?, reason: RejectionReason)
}
