/*
 * Wraps a downstream Boolean collector and forwards only true values to it, dropping every false
 * emission.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import kotlinx.coroutines.flow.FlowCollector

internal class TrueFilterCollector(
    private val unsafeFlow: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            unsafeFlow.emit(value)
        }
    }
}
