/*
 * Fans ApiCore's start-up work out into five coroutines launched in the caller's scope: RSA key
 * pair setup, storing the start-up strings with the server keys, and three device tasks. None of
 * the launches is awaited, so they run with no set order between them.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.models.ServerKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ApiCoreLaunchTasks(
    private val core: ApiCore,
    private val first: String?,
    private val second: String,
    private val third: String,
    private val keys: ServerKeys,
    private val fourth: String?
) {
    constructor(params: ApiCoreLaunchTasksParamsItem, ApiCore: ApiCore) :
        this(ApiCore, params.first, params.second, params.third, params.keys, params.fourth)

    suspend fun run(scope: CoroutineScope): Job {
        scope.launch { core.ensureRsaKeyPair() }
        scope.launch {
            core.initSndStoreParams(
                sndAgentVersion = first,
                sndSessionToken = second,
                sndDeviceGuid = third,
                apiKeys = keys
            )
        }
        scope.launch { HandleDeviceIdentifiersTask(core).run() }
        scope.launch { HandleDeviceAccessTask(core).run() }
        // Only this job is returned, so joining it waits for the advertising-id task alone, not
        // for the other four launches.
        return scope.launch { HandleAdvertisingIdTask(core, fourth).run() }
    }
}

/**
 * The start-up values that ApiCore.initialize hands to [ApiCoreLaunchTasks], in the same order.
 */
class ApiCoreLaunchTasksParamsItem(
    val first: String?,
    val second: String,
    val third: String,
    val keys: ServerKeys,
    val fourth: String?
)
