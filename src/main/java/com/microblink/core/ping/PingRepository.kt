/*
 * Sends single pings, keeping any ping that fails or is not reported as created in storage, and
 * retries stored pings in batches. sendPing sends the new ping first, then loads and retries
 * whatever storage holds. Network work runs on Dispatchers.IO.
 */
package com.microblink.core.ping

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PingRepository(applicationContext: Context) {

    private val pingService = PingService()
    private val pingStorage = PingStorage(applicationContext)

    suspend fun loadStoredId(): String {
        return pingStorage.getOrCreateUserId()
    }

    suspend fun sendPing(pingData: SignedPayload, extras: PingExtras) {
        sendRequest(pingData, extras)
        sendStoredPings(pingStorage.loadPings())
    }

    suspend fun sendRequest(pingData: SignedPayload, extras: PingExtras) {
        val pingRequest = PingService.PingRequest.create(pingData, extras)
        withContext(Dispatchers.IO) {
            // Pings that were not accepted are stored to be sent later
            runCatching {
                pingService.sendPing(pingRequest)
            }.onSuccess { resp ->
                if (!resp.isCreated) {
                    pingStorage.addPing(pingRequest.ping)
                }
            }.onFailure {
                pingStorage.addPing(pingRequest.ping)
            }
        }
    }

    suspend fun sendStoredPings(storedPingData: Set<PingPayload>) {
        // An empty set returns early, so no dispatcher switch happens and no requests are built.
        if (storedPingData.isEmpty()) {
            return
        }

        withContext(Dispatchers.IO) {
            // split turns the stored pings into a list of multi-ping requests, and each one is
            // sent on its own.
            val requests = PingService.PingRequestMulti.split(storedPingData.toList())
            for (request in requests) {
                // If a batch throws, it is ignored and the loop moves on to the next batch.
                runCatching {
                    pingService.sendPings(request)
                }.onSuccess { resp ->
                    if (resp.isCreated) {
                        pingStorage.savePings(request.pings)
                    }
                }
            }
        }
    }

    suspend fun flushStoredPings() {
        val storedPings = pingStorage.loadPings()
        sendStoredPings(storedPings)
    }
}
