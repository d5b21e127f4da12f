/*
 * Starts an async job in a caller-supplied coroutine scope that builds an IApplicationObject via
 * OpaqueObjectCoreAppObjectLambda, and publishes its Deferred through a shared Ref so the caller
 * can await it later.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.models.IApplicationObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class OpaqueObjectCoreLaunchLambda(
    private val deferredRef: Ref.ObjectRef<Deferred<IApplicationObject>>,
    private val core: OpaqueObjectCore,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val seventeen = seventeen()
        seventeen * (one() + seventeen) % two()
        // async returns at once without suspending, so deferredRef holds the Deferred as soon as
        // invoke returns.
        deferredRef.element =
            scope.async {
                OpaqueObjectCoreAppObjectLambda(core)()
            }
        val op = seventeen()
        op * (one() + op) % two()
    }

    companion object {
        private fun one(): Int = 1

        private fun seventeen(): Int = 17

        private fun two(): Int = 2

        private fun zero(): Int = 0
    }
}
