package com.jallenex.cxmobile.lrp.utils.extension

import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.utils.PendingResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * Exposes a [Deferred] as a [PendingResult], delegating the [Job] members to it.
 */
class DeferredWrapper<V, E>(private val deferred: Deferred<Outcome<V, E>>) :
    PendingResult<V, E>, Job by deferred {
    /**
     * Rethrows if the deferred fails or is cancelled; only Job members are delegated, so await is
     * given here.
     */
    override suspend fun await(): Outcome<V, E> = deferred.await()
}
