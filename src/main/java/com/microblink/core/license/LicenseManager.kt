/*
 * Activates a license through native code and keeps its server lease current. Activation wraps a
 * native token pointer in a LicenseToken, and every later check reads the native state to decide
 * whether to throw, submit a cached server response, or ask BaltazarService for a new one.
 * Successful responses are cached with their save time, and each native submission records a
 * submit time, so comparing the two shows whether the cache holds something not yet submitted. A
 * background Deferred fetches fresh responses near lease expiry. activateLicense must run first,
 * since licenseToken is lateinit.
 */
package com.microblink.core.license

import android.content.Context
import com.microblink.core.license.LicenseToken.LicenseIssue
import com.microblink.core.license.baltazar.BaltazarService
import com.microblink.core.license.baltazar.BaltazarService.Companion.BaltazarRequest
import com.microblink.core.license.baltazar.BaltazarService.Companion.BaltazarResponse
import com.microblink.core.license.baltazar.ServerResponseCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext
import app.resources.ErrorMessageException
import app.resources.MessageException
import app.resources.NativeLibraryLoader

internal class LicenseManager(
    private val applicationContext: Context,
    private val processingQueue: ExecutorCoroutineDispatcher,
) {

    /**
     * Holds the last successful response JSON, the second it was saved, and the second of the last
     * native submission.
     */
    private val baltazarStorage = ServerResponseCache(applicationContext)

    init {
        // Runs at construction, before any external method below can be called.
        NativeLibraryLoader.checkLoaded()
    }

    /**
     * Latest background fetch. It stays null until startBackgroundCheck first runs, and each later
     * call replaces it.
     */
    private var backgroundJobResult: Deferred<Result<BaltazarResponse>>? = null

    /**
     * The token is replaced on processingQueue but read from other dispatchers. Reading it before
     * activateLicense throws UninitializedPropertyAccessException.
     */
    @get:Synchronized
    @set:Synchronized
    lateinit var licenseToken: LicenseToken

    /**
     * Makes at most two attempts: any throwable from the first triggers one call with retry
     * disabled, and a second failure propagates.
     */
    suspend fun fetchLicenseResponse(retryIfNoConnectivity: Boolean): BaltazarResponse {
        return try {
            val baltazarRequest = createBaltazarRequestFromTokenData()
            BaltazarService.sendRequest(baltazarRequest)
        } catch (ex: Throwable) {
            if (retryIfNoConnectivity) {
                fetchLicenseResponse(false)
            } else {
                throw ex
            }
        }
    }

    /**
     * Makes at most two rounds. Transport failure, an unsuccessful response or a blocking issue
     * after submitting each cause one retry, and the second round throws instead.
     */
    suspend fun checkLicenseRemotely(retryIfNoConnectivity: Boolean) {
        val licenseResponseResult = kotlin.runCatching {
            BaltazarService.sendRequest(createBaltazarRequestFromTokenData())
        }
        if (licenseResponseResult.isSuccess) {
            val licenseResponse = licenseResponseResult.getOrThrow()
            if (licenseResponse.isSuccessful) {
                storeResponse(licenseResponse)

                submitPermission(licenseResponse.jsonString!!)

                if (licenseToken.hasBlockingIssue) {
                    if (retryIfNoConnectivity) {
                        // retry just in case because we have internet
                        checkLicenseRemotely(false)
                    } else {
                        // The message is the name of the issue that submitPermission attached to
                        // the refreshed token.
                        throwLicenseError(licenseToken.permissionInfo.issue!!.name)
                    }
                }
            } else {
                if (retryIfNoConnectivity) {
                    // retry just in case because we have internet
                    checkLicenseRemotely(false)
                } else {
                    throw ErrorMessageException("Unable to do remote licence check.")
                }
            }
        } else {
            if (retryIfNoConnectivity) {
                checkLicenseRemotely(false)
            } else {
                throw ErrorMessageException("Network error.")
            }
        }
    }

    /**
     * Dispatches on the native state. Early returns skip the trailing check, which runs only after
     * a response was submitted here.
     */
    suspend fun ensureLicenseValid() {
        when (getLicenseState()) {
            LicenseState.Invalid -> {
                throwLicenseError(licenseToken.status.error)
            }

            LicenseState.Valid -> {
                // we start background check if we are online and lease is about to expire
                if (licenseToken.isOnline && isLeaseExpiringSoon()) {
                    // An active job is left alone, so at most one fetch is in flight per manager.
                    if (backgroundJobResult == null || backgroundJobResult?.isActive == false) {
                        // a stored response newer than the last submit is submitted first,
                        // otherwise a fresh one is fetched in the background
                        val lastResponse = baltazarStorage.getLastServerResponse()
                        // Example: response saved at 1200 and last submit at 1100, so the cache is
                        // newer and gets submitted before the trailing check. Otherwise a fetch
                        // starts and the method returns.
                        if (isStoredLeaseExpired() && lastResponse != null) {
                            submitPermission(lastResponse)
                        } else {
                            startBackgroundCheck()
                            return
                        }
                    } else {
                        return
                    }
                } else {
                    return
                }
            }

            LicenseState.RequiresServerPermission -> {
                // wait for a running background check, if any
                if (backgroundJobResult?.isActive == true) {
                    // Suspends the caller until the background fetch finishes. Its failure is
                    // rethrown as an ErrorMessageException carrying the original message.
                    val result = backgroundJobResult!!.await()
                    if (result.isFailure) {
                        // error occurred in background job, throw
                        throw ErrorMessageException(result.exceptionOrNull()!!.message!!)
                    } else {
                        result.getOrThrow().let { licenseResponse ->
                            if (licenseResponse.isSuccessful) {
                                submitPermission(licenseResponse.jsonString!!)
                            } else {
                                throw ErrorMessageException("Unable to do remote licence check.")
                            }
                        }
                        // Any issue left after submitting becomes an error named after it.
                        licenseToken.permissionInfo.issue?.let {
                            throw ErrorMessageException(it.name)
                        }
                    }
                    return
                } else {
                    // no background job, check if we have fresh response and if so, submit it
                    val lastResponse = baltazarStorage.getLastServerResponse() ?: return
                    // Only a response saved after the last submission is submitted, so the same
                    // cached JSON is not resubmitted here.
                    if (isStoredLeaseExpired()) {
                        submitPermission(lastResponse)
                    } else {
                        // the stored response was already submitted and there is no fresh one
                        throw ErrorMessageException("Unable to do remote licence check.")
                    }
                }
            }
        }

        // by now the license should be valid
        if (licenseToken.status.licenseState == LicenseState.Valid) {
            // if lease is about to expire, start background job to fetch fresh response
            if (isLeaseExpiringSoon()) {
                // A newly submitted lease that is already close to expiry triggers the next fetch
                // right away.
                startBackgroundCheck()
            }
        } else {
            // unlock failed and no way of continuing from previous logs, kick off a check
            withContext(Dispatchers.Default) {
                // The remote check runs on Default with one retry allowed.
                checkLicenseRemotely(true)
            }
        }
    }

    /**
     * Native initialization runs on processingQueue, picking the licensee variant when one is
     * given. verifyLicenseUnlocked then runs after the withContext block returns.
     */
    suspend fun activateLicense(licenseKey: String, licensee: String?) = withContext(processingQueue) {
        val tokenPointer = if (licensee != null) {
            nativeInitializeWithLicenseeReturnTokenPointer(
                applicationContext,
                licenseKey,
                licensee
            )
        } else {
            nativeInitializeReturnTokenPointer(applicationContext, licenseKey)
        }

        // Assigned through the synchronized setter so other threads see the new token.
        val licenseToken = LicenseToken.fromNativePointer(tokenPointer)

        this@LicenseManager.licenseToken = licenseToken
    }.also { verifyLicenseUnlocked() }

    fun startBackgroundCheck() {
        // Runs in a fresh scope not tied to the caller's. A successful result is cached, not
        // submitted; ensureLicenseValid submits it later.
        backgroundJobResult = CoroutineScope(Dispatchers.Default).async {
            runCatching {
                fetchLicenseResponse(true)
            }.onSuccess {
                storeResponse(it)
            }
        }
    }

    /**
     * Unsuccessful responses are never cached, so the cache holds only successful JSON and its
     * save time.
     */
    private suspend fun storeResponse(response: BaltazarResponse) {
        if (response.isSuccessful) {
            baltazarStorage.saveLastServerResponseTime(System.currentTimeMillis() / 1000)
            baltazarStorage.saveLastServerResponse(response.jsonString!!)
        }
    }

    private fun getLicenseState(): LicenseState {
        val licenseState = nativeGetLicenseTokenState()
        // The native int is used as an ordinal, so LicenseState's enum order must match the native
        // numbering; an out-of-range value throws IndexOutOfBoundsException.
        return LicenseState.entries[licenseState]
    }

    /**
     * Returning Nothing lets callers use it where a value is expected. A null message falls back
     * to a default text.
     */
    private fun throwLicenseError(message: String?): Nothing {
        throw MessageException(message ?: "Invalid license key exception")
    }

    private suspend fun isStoredLeaseExpired(): Boolean {
        // True only when the cached response is strictly newer than the last submission; equal
        // seconds count as already submitted.
        return baltazarStorage.getLastServerResponseTime() > baltazarStorage.getLastServerSubmitTime()
    }

    private fun isLeaseExpiringSoon(): Boolean {
        // leaseTimeLeft is compared with epoch seconds. Example: leaseTimeLeft 10000 and now 9900
        // give 100, which is under 180, so the lease is expiring soon; a lease already past gives
        // a negative value and also counts.
        val timeDiff = getRemainingLeaseSeconds()
        return timeDiff < LEASE_EXPIRES_SOON_THRESHOLD_SEC
    }

    private fun getRemainingLeaseSeconds(): Long {
        val nowInSeconds = System.currentTimeMillis() / 1000
        return (licenseToken!!.permissionInfo.leaseTimeLeft - nowInSeconds)
    }

    private fun createBaltazarRequestFromTokenData(): BaltazarRequest {
        return licenseToken.run {
            // Built from the current token plus the host app's package name, so it reflects the
            // latest submitted token.
            BaltazarRequest(
                sdkName = product.name,
                sdkVersion = buildVersion,
                licenseId = licenseId,
                licensee = licensee,
                applicationIds = applicationIds,
                packageName = applicationContext.packageName,
            )
        }
    }

    private suspend fun submitPermission(permission: String) = withContext(processingQueue) {
        // The submit time is saved whatever the native result, so even a rejected response counts
        // as submitted for isStoredLeaseExpired.
        val submitVerifyResult = nativeSubmitServerPermission(permission)
        baltazarStorage.saveLastServerSubmitTime(System.currentTimeMillis() / 1000)

        // -1 means no issue; any other value is an index for LicenseIssue.fromIndex.
        val issue = if (submitVerifyResult != -1) {
            LicenseIssue.fromIndex(submitVerifyResult)
        } else {
            null
        }
        val licenseTokenPointer = nativeGetLicenseTokenPointer()
        // The token is rebuilt from native state with the issue attached, replacing the previous
        // one.
        licenseToken = LicenseToken.fromNativePointer(licenseTokenPointer, issue)
    }

    suspend fun verifyLicenseUnlocked() {
        // Activation left no token, so the unlock is reported as failed.
        if (::licenseToken.isInitialized.not()) {
            throwLicenseError("License unlock failed")
        }

        when (licenseToken.status.licenseState) {
            LicenseState.Invalid -> throwLicenseError(licenseToken.status.error)
            LicenseState.RequiresServerPermission -> {
                // we have a saved response about to be resubmitted
                val lastResponse = baltazarStorage.getLastServerResponse()
                // Here the cached response is submitted regardless of its age relative to the last
                // submission.
                lastResponse?.let { submitPermission(it) }
                // no saved response, or an issue remains after submitting it: try to get a fresh response
                if (lastResponse == null || licenseToken.permissionInfo.issue != null) {
                    withContext(Dispatchers.Default) {
                        checkLicenseRemotely(true)
                    }
                } else {
                    if (isLeaseExpiringSoon()) {
                        startBackgroundCheck()
                    }
                }
            }

            LicenseState.Valid -> {
                // Only online tokens refresh their lease in the background.
                if (licenseToken.isOnline && isLeaseExpiringSoon()) {
                    startBackgroundCheck()
                }
            }
        }
    }

    // native method bindings
    private external fun nativeInitializeReturnTokenPointer(
        context: Context,
        licenseKey: String,
    ): Long

    private external fun nativeInitializeWithLicenseeReturnTokenPointer(
        context: Context,
        licenseKey: String,
        licensee: String,
    ): Long

    private external fun nativeGetLicenseTokenPointer(): Long

    /**
     * Returns -1 for no issue, or a LicenseIssue index.
     */
    private external fun nativeSubmitServerPermission(response: String): Int

    /**
     * Returns an ordinal into LicenseState.entries.
     */
    private external fun nativeGetLicenseTokenState(): Int

    companion object {
        private const val TAG = "LicenseManager"

        /**
         * 180 seconds: remaining lease below this triggers a background fetch.
         */
        const val LEASE_EXPIRES_SOON_THRESHOLD_SEC = 3 * 60
    }
}
