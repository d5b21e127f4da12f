/*
 * Builds the trip-management waiting-room config from the queue config store. It yields null when
 * the toggle is off or either id is blank after trimming.
 */
package com.jallenex.mobile.module.home.caldatra

import com.jallenex.mobile.handlers.QueueConfigStore
import kotlin.jvm.JvmField

object CaldaTraConfigs {
@JvmField
val MyTripsCaldaTraConfigProvider =
    CaldaTraConfigProvider {
        // The store is read again on every get(), so a changed setting applies on the next call.
        val config = QueueConfigStore.getQueueConfig()

        if (!config.mmbHubToggle) return@CaldaTraConfigProvider null

        val customerId = config.accountId.trim()
        val waitingRoomId = config.mmbQueueId.trim()
        if (customerId.isEmpty() || waitingRoomId.isEmpty()) {
            return@CaldaTraConfigProvider null
        }

        CaldaTraConfig(customerId = customerId, waitingRoomId = waitingRoomId)
    }
}
