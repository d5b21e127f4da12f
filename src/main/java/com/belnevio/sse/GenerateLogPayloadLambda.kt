/*
 * Same two-step suspend lambda as the request payload lambdas, here for the log payload. The first
 * pass maps the requested log names onto Snapshots entries, checks them, and starts
 * impl.api.generateLogPayload with this object as its continuation. A resume at label 1 unwraps
 * the payload. invoke copies the captured arguments into a new instance through create before
 * running it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belnevio.sse

import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.sse.datacollection.snapshots.Snapshots
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class GenerateLogPayloadLambda(
    private val logNames: List<String>?,
    private val impl: MMESuspendableImpl,
    private val params: Map<String, String>,
    private val tag: String,
    private val disclosures: Map<MMEConstants.DISCLOSURES, Boolean>,
    private val type: MMEConstants.MLEventType,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion),
    Function1<Continuation<ByteArray>, Any?> {

    private var label = 0

    @Throws(Throwable::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                result.getOrThrow()
                // Stays empty when logNames is null, so a null list means no snapshot logs and the
                // digest flag below is false.
                var mappedLogNames: List<Snapshots> = emptyList()
                if (logNames != null) {
                    // Keeps each Snapshots entry whose clientLogName is in logNames; unknown names
                    // are dropped silently as long as at least one name matches.
                    mappedLogNames = Snapshots.values()
                        .filter { element -> logNames.contains(element.clientLogName) }
                        .toList()
                }

                // Example: an empty list maps to nothing and lacks the digest name, so it throws
                // 1166. ["android_message_digest"] alone also maps to nothing but passes, so the
                // API is called with no snapshots and the digest flag true.
                if (logNames != null && mappedLogNames.isEmpty()) {
                    if ((logNames.contains("android_message_digest") == false)) {
                        throw InMobileException(
                            "THE SELECTED LOGS ARE NOT IN THE SERVER LOG CONFIGURATION",
                            "1166",
                            "Selected logs are not in the server log config: $logNames"
                        )
                    }
                }

                // Set before starting so that a resume after suspension reaches the label 1
                // branch.
                this.label = 1
                // Runs the API call with this lambda as its continuation; returns the payload or the suspension marker.
                val block: suspend () -> Any? = {
                    impl.api.generateLogPayload(
                        mappedLogNames,
                        logNames?.contains("android_message_digest") ?: false,
                        params,
                        tag,
                        disclosures,
                        type
                    )
                }
                block.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                // Rethrows a failure from the API call, or returns its payload.
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return GenerateLogPayloadLambda(
            logNames = logNames,
            impl = impl,
            params = params,
            tag = tag,
            disclosures = disclosures,
            type = type,
            completion = completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<ByteArray>): Any? {
        return (create(p1) as GenerateLogPayloadLambda)
            .invokeSuspend(Result.success(Unit))
    }
}
