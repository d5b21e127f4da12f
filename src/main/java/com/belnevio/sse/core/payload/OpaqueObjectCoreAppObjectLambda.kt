/*
 * Wraps an OpaqueObjectCore as a suspendable callable whose invocation returns the
 * IApplicationObject built by generateAndroidMessageDigestAppObj.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.models.IApplicationObject

internal class OpaqueObjectCoreAppObjectLambda(
    private val core: OpaqueObjectCore,
) {
    suspend operator fun invoke(): IApplicationObject {
        val op = sixtyThree()
        op * (one() + op) % two()
        // The returned object comes straight from the core, with no caching here.
        return core.generateAndroidMessageDigestAppObj()
    }

    companion object {
        private fun zero(): Int = 0

        private fun two(): Int = 2

        private fun one(): Int = 1

        private fun sixtyThree(): Int = 63
    }
}
