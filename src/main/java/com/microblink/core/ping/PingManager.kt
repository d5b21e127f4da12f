/*
 * Routes scan pings to PingRepository. Both video-stream scan types send only one ping until
 * reset(), while DIRECT_API scans send every time. The shouldSendPing flag and the shared
 * pingExtras persist between calls, so reset() must run before the next video-stream ping can go
 * out.
 */
package com.microblink.core.ping

import android.content.Context

class PingManager(applicationContext: Context) {

    private val pingRepository = PingRepository(applicationContext)

    private val pingExtras: PingExtras = PingExtras()
    /**
     * Set to false after the first video-stream ping; only reset() sets it back to true.
     */
    private var shouldSendPing: Boolean = true

    suspend fun fetchStoredId(): String {
        return pingRepository.loadStoredId()
    }

    suspend fun sendPing(scanType: ScanType, pingData: SignedPayload) {
        when (scanType) {
            // Video stream scans send a single ping until reset() is called
            ScanType.VIDEO_STREAM,
            ScanType.DIRECT_API_ON_VIDEO_STREAM -> {
                if (shouldSendPing) {
                    pingRepository.sendPing(pingData, pingExtras)
                    shouldSendPing = false
                }
            }
            ScanType.DIRECT_API -> {
                pingRepository.sendPing(pingData, pingExtras)
            }
        }
    }

    suspend fun sendStoredPings() {
        pingRepository.flushStoredPings()
    }

    fun reset() {
        shouldSendPing = true
        pingExtras.reset()
    }
}
