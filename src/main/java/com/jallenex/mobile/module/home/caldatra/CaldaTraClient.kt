/*
 * Suspending contract that sends an activity's user into a configured waiting room.
 */
package com.jallenex.mobile.module.home.caldatra

import android.app.Activity

interface CaldaTraClient {
    suspend fun enterWaitingRoom(activity: Activity, config: CaldaTraConfig)
}
