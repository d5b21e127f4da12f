/*
 * Suspends to fetch the ML scoring log for one event type, delegating wholly to MLDataProvider.
 */
package com.belnevio.sse.core.api

import com.belnevio.MLScoringLog
import com.belnevio.MMEConstants
import com.belnevio.sse.datacollection.core.MLDataProvider
import kotlinx.coroutines.CoroutineScope

@OptIn(InternalSdkAPI::class)
internal suspend fun CoroutineScope.MlScoringLogLambda(eventType: MMEConstants.MLEventType): MLScoringLog {
    return MLDataProvider.getMLScoringLog(eventType)
}
