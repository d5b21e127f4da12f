/*
 * Passes the three init values and server keys straight to ApiCore.storeInitParams; only the first
 * value may be null.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.models.ServerKeys
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.StoreInitParamsLambda(
    core: ApiCore,
    initValue1: String?,
    initValue2: String,
    initValue3: String,
    serverKeys: ServerKeys
) {
    core.storeInitParams(
        initValue1,
        initValue2,
        initValue3,
        serverKeys,
    )
}
