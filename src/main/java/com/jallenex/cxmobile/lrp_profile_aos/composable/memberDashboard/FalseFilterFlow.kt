/*
 * Boolean flow that re-emits only the false values of unsafeTransform, filtering through
 * FalseFilterCollector; each collect call starts a new upstream collection.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FalseFilterFlow(
    private val unsafeTransform: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        unsafeTransform.collect(FalseFilterCollector(collector))
    }
}
