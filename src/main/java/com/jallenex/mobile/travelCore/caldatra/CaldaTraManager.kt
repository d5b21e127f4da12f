/*
 * Decides whether the user may proceed past a waiting room and reports the outcome as a
 * BelraVexItem. tryPassQueue first checks the ids. It then returns a still-valid cached token
 * without calling the provider. Otherwise it asks the provider, stores any token from a direct
 * pass, and hands queued results to processResult, which shows the waiting-room view. Tokens from
 * a direct pass and from the post-queue hook both go through storeToken into the shared
 * tokenStore, so a later tryPassQueue can hit the cache.
 */
package com.jallenex.mobile.travelCore.caldatra

import android.content.Context
import com.queue_it.androidsdk.QueueItEngineOptions
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueITWaitingRoomProvider
import com.queue_it.androidsdk.QueueITWaitingRoomProviderListener
import com.queue_it.androidsdk.QueueITWaitingRoomView
import com.queue_it.androidsdk.QueueTryPassResult

class CaldaTraManager(
    private val activityContext: Context,
    private val customerId: String,
    private val waitingRoomId: String,
    private val tokenStore: TokenStore = InMemoryTokenStore(),
    private val layoutName: String? = null,
    private val options: QueueItEngineOptions? = null,
    private val userAgent: String? = null,
    private val language: String? = null
) {

    fun storeToken(token: String?, ttlMinutes: Int?) {
        if (token.isNullOrBlank()) return
        // A null, zero or negative TTL falls back to DEFAULT_TTL_MINUTES; for example, ttlMinutes
        // 0 stores a 5-minute token, while 30 stays 30.
        tokenStore.storeToken(token, if (ttlMinutes != null && ttlMinutes > 0) ttlMinutes else DEFAULT_TTL_MINUTES)
    }

    fun hasValidToken(): Boolean {
        return tokenStore.isTokenValid()
    }

    fun tryPassQueue(callback: (BelraVexItem) -> Unit, delayMs: Int = 0) {
        if (customerId.isBlank() || waitingRoomId.isBlank()) {
            callback(BelraVexItem.Error(null, "customerId or waitingRoomId is empty"))
            return
        }

        // Check for valid cached token first
        if (hasValidToken()) {
            // hasValidToken and read are separate calls, so the entry is read again and checked
            // for null before use.
            val entry = tokenStore.read()
            if (entry != null) {
                callback(BelraVexItem.PassedFromCache(entry.token, entry.expiryTimestamp))
                return
            }
        }

        val internalCallback = object : QueueITWaitingRoomProviderListener {
            override fun onFailure(msg: String?, error: Error?) {
                callback(BelraVexItem.Error(error, "tryPass failed: ${msg ?: "unknown"}"))
            }

            override fun onSuccess(caldaTraPassed: QueueTryPassResult) {
                if (caldaTraPassed.isPassedThrough()) {
                    val token = caldaTraPassed.getQueueItToken()
                    storeToken(token, caldaTraPassed.getUrlTTLInMinutes())
                    val entry = if (token.isNullOrBlank()) null else tokenStore.read()
                    // The entry is taken as null when the token was blank, so the result falls
                    // back to PassedAfterQueue with the raw value.
                    if (entry != null) {
                        callback(BelraVexItem.PassedDirectly(entry.token, entry.expiryTimestamp))
                    } else {
                        callback(BelraVexItem.PassedAfterQueue(caldaTraPassed.getQueueItToken()))
                    }
                    return
                }
                // When the result is not a pass-through, it goes to the waiting-room view, and
                // delayMs is forwarded with it.
                processResult(caldaTraPassed, callback, delayMs)
            }
        }

        try {
            QueueITWaitingRoomProvider(
                activityContext,
                customerId,
                waitingRoomId,
                layoutName,
                language,
                null,
                null,
                userAgent ?: "",
                internalCallback
            ).tryPass()
        } catch (e: Exception) {
            // Exceptions thrown while building or starting the provider become an Error item
            // instead of reaching the caller.
            callback(BelraVexItem.Error(null, "tryPass exception: ${e.message}"))
        }
    }

    fun processResult(result: QueueTryPassResult, callback: (BelraVexItem) -> Unit, delayMs: Int) {
        // The hook stores the post-queue token with a null TTL, so it gets the default lifetime.
        val listener = CaldaTraListenerFactory.createListener(callback) { info ->
            storeToken(info.getQueueItToken(), null)
        }
        val mgr = QueueITWaitingRoomView(activityContext, listener, options)
        // A zero or negative delayMs leaves the view's own delay unchanged.
        if (delayMs > 0) mgr.setViewDelay(delayMs)
        mgr.showQueue(result, userAgent ?: "")
    }

    companion object {
        private const val DEFAULT_TTL_MINUTES = 5 // fallback when no positive TTL is given
    }
}
