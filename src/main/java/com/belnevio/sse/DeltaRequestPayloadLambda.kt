/*
 * Hand-written suspend lambda that yields the delta request payload. invoke builds a fresh
 * instance bound to the caller's continuation and runs invokeSuspend, whose label records whether
 * the API call has started. The first pass rejects an empty selection list with error 1215, then
 * starts impl.api.generateDeltaRequestPayload with this object as its continuation. If that call
 * finishes at once, its bytes are returned directly. If it suspends, the suspension marker is
 * returned, and the later resume re-enters invokeSuspend at label 1 to unwrap the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belnevio.sse

import com.belnevio.InvalidParameterException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// SuspendLambda is internal to the Kotlin standard library, hence the suppression above.
internal class DeltaRequestPayloadLambda(
    private val selectionList: List<String>,
    private val impl: MMESuspendableImpl,
    private val tag: String,
    completion: Continuation<Any?>
) : SuspendLambda(1, completion), Function1<Continuation<ByteArray>, Any?> {

    private var label = 0

    @Throws(Throwable::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return if (this.label == 0) {
            // Rethrows any failure delivered on entry before doing any work.
            result.getOrThrow()

            if (selectionList.isEmpty()) {
                throw InvalidParameterException(
                    "MISSING_PARAMETER : REQUEST_SELECTION_LIST",
                    "1215",
                    "RequestSelectionList is null or empty"
                )
            } else {
                // Set before starting the call so that a resume after suspension takes the label 1
                // branch.
                this.label = 1
                // Runs the API call with this lambda as its continuation; returns the payload or the suspension marker.
                val block: suspend () -> Any? = {
                    impl.api.generateDeltaRequestPayload(selectionList, tag)
                }
                block.startCoroutineUninterceptedOrReturn(this)
            }
        } else if (this.label == 1) {
            result.getOrThrow()
        } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            null
        }
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return DeltaRequestPayloadLambda(
            selectionList = selectionList,
            impl = impl,
            tag = tag,
            completion = completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Continuation<ByteArray>): Any? {
        return (create(p1) as DeltaRequestPayloadLambda)
            .invokeSuspend(Result.success(Unit))
    }
}
