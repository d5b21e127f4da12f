/*
 * Starts a waiting-room session from an Activity. It builds a CaldaTraManager from the config's
 * customer and waiting room ids, a token store for that pair, the engine options and a localized
 * language string. It then calls tryPassQueue, which passes each QueueState to the callback.
 */
package com.jallenex.mobile.module.home.caldatra

import android.app.Activity
import com.jallenex.mobile.travelCore.caldatra.CaldaTraManager
import com.jallenex.mobile.travelCore.caldatra.QueueState
import com.queue_it.androidsdk.QueueItEngineOptions
import localization.LocalizedStrings
import caldatra.TokenCacheRegistry

fun Activity.launchCaldaTraSession(config: CaldaTraConfig, callback: (QueueState) -> Unit) {
    launchWithEngine(config, callback)
}

private fun Activity.launchWithEngine(config: CaldaTraConfig, callback: (QueueState) -> Unit) {
    // The store is fetched with the application context and both ids, so a different customer or
    // waiting room id yields its own store.
    val tokenStore = TokenCacheRegistry.getStore(
        applicationContext,
        config.customerId,
        config.waitingRoomId
    )
    val engineOptions = QueueItEngineOptions().apply {
        setBackButtonDisabledFromWR(true)
    }
    CaldaTraManager(
        this,
        config.customerId,
        config.waitingRoomId,
        tokenStore,
        config.layoutName,
        engineOptions,
        language = LocalizedStrings.getLocalizedString("appconfig.waitingroom.locale")
    ).tryPassQueue(callback)
}
