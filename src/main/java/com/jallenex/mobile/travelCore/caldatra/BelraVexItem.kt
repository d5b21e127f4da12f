/*
 * Sealed set of outcomes that the queue code reports through a single callback, so a caller can
 * handle every case in one exhaustive when expression.
 */
package com.jallenex.mobile.travelCore.caldatra

import com.queue_it.androidsdk.QueueITEngine

sealed class BelraVexItem {
    data class PassedAfterQueue(val token: String?) : BelraVexItem()
    /**
     * Both this and PassedFromCache take expiry from the stored token entry.
     */
    data class PassedDirectly(val token: String, val expiry: Long) : BelraVexItem()
    data class PassedFromCache(val token: String, val expiry: Long) : BelraVexItem()
    data class Disabled(val caldaTraToken: String? = null) : BelraVexItem()
    data class RestartRequired(val engine: QueueITEngine) : BelraVexItem()
    data class Error(val error: com.queue_it.androidsdk.Error?, val errorMessage: String?) : BelraVexItem()
    object Unavailable : BelraVexItem()
    object Finished : BelraVexItem()
    object Idle : BelraVexItem()
}
