/*
 * Issues pending delta requests through the shared common helper and folds their responses into
 * one map. collect changes state the caller owns: it removes MW_SIG from deltaIds and appends its
 * requests to deferreds, which may already hold earlier work.
 */
package com.belnevio.sse

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class PendingMessagesCollector(
    private val hasDelta: Ref.BooleanRef,
    private val deferreds: MutableList<Deferred<Map<String, Any>>>,
    private val deltaIds: MutableList<String>,
    private val common: MMECommon,
    private val requestToken: String,
    private val sendToken: String,
    private val listIds: List<String>
) {

    // Starts the signature and list requests concurrently and merges their responses in order.
    suspend fun CoroutineScope.collect(): Map<String, Any> {
        if (hasDelta.element) {
            deltaIds.remove("MW_SIG")
            // Captured before async so the signature request fetches list versions itself only
            // when no other delta will trigger the list request.
            val hasOtherDeltas = deltaIds.isNotEmpty()
            deferreds.add(
                async {
                    val payload = common.apiCore.generateDeltaRequestPayload(listOf("MW_SIG"), requestToken)
                    val sigMap = common.sendAndHandlePayload(sendToken, payload)
                    if (hasOtherDeltas) sigMap
                    else common.getListVersions(listIds, sigMap)
                }
            )
        }

        if (deltaIds.isNotEmpty()) {
            deferreds.add(
                async {
                    val listReq = common.apiCore.generateListRequestPayload(listIds, null)
                    val listMap = common.sendAndHandlePayload(sendToken, listReq)
                    common.getListVersions(listIds, listMap)
                }
            )
        }

        val responses = mutableMapOf<String, Any>()
        // Awaits sequentially in list order, so on duplicate keys the later response wins.
        deferreds.forEach { responses.putAll(it.await()) }
        return responses
    }
}
