/*
 * Decides whether a provider answers from its cached passkey list or goes to the network. It reads
 * getStorage, checks ownership, freshness and expiry, and emits status through the provider's
 * hooks. A matching, unforced cache returns at once; otherwise the remote load's result is
 * returned.
 */
package com.jallenex.cxmobile.cxservicelrp.dataProvider

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.cxservicelrp.dataModel.passkey.response.PasskeyListResponseBody
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2

/**
 * Convenience wrapper to fetch passkey data using the provider state.
 */
suspend fun <T> PasskeyListProvider<T>.fetchPasskeyData(
    forceRemote: Boolean
): Result2<PasskeyListResponseBody, ApiServiceFailure> where T : Context, T : LifecycleOwner {
    val cachedRecord = getStorage()
    val data: PasskeyListResponseBody? = cachedRecord?.data
    var result: Result2<PasskeyListResponseBody, ApiServiceFailure> =
        ErrResult(ApiServiceFailure.fromThrowable(Throwable("Unknown Error")))
    var needsRemote = true
    if (cachedRecord != null && null != data && hasCachedData(cachedRecord)) {
        // Only a matching cache that is not forced, not fresh and not expired skips the network.
        // With PasskeyListProvider both checks return false, so only forceRemote triggers a
        // reload.
        if (!forceRemote && !isCacheFresh(cachedRecord) && !isCacheExpired(cachedRecord)) {
            onLocalDataLoaded(data)
            needsRemote = false
        } else {
            // Forced reload: the cached list is still emitted as CACHE for display while the
            // remote call runs.
            onRemoteDataLoaded(data)
        }
        // Returned only on the local path; the remote path returns loadPasskeyList's own result.
        result = Ok(data)
    }
    if (!needsRemote) {
        return result
    }
    // Posts LOADING before the network request.
    onLoadFinished()
    return loadPasskeyList()
}
