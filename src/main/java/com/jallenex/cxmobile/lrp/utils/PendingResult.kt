/*
 * A Job whose await() suspends for a value-or-error Outcome.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.common.Outcome
import kotlinx.coroutines.Job

interface PendingResult<out V : Any?, out E : Any?> : Job {
    suspend fun await(): Outcome<V, E>
}
