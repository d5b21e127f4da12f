/*
 * Builds and holds one process-wide SDK instance. createSdk checks or downloads resources,
 * activates the license, sends stored pings, loads the native session, and only then publishes the
 * instance. Each instance owns a single-threaded dispatcher that runs its native calls and is
 * shared with the license manager and with scanning sessions. Creation and close both take the
 * same mutex, and close clears the published instance so that a later createSdk builds a new one.
 */
package com.microblink.blinkid.core

import android.content.Context
import app.files.getCacheSubDirPath
import app.resources.CorruptedAssetsException
import app.resources.CorruptedAssetsListException
import app.resources.NativeLibraryLoader
import app.resources.ReasonException
import com.microblink.blinkid.core.session.BlinkIdScanningSession
import com.microblink.blinkid.core.session.BlinkIdSessionSettings
import com.microblink.core.InitErrorBuilder
import com.microblink.core.license.LicenseManager
import com.microblink.core.license.LicenseToken
import com.microblink.core.ping.PingManager
import com.microblink.core.resources.ResourceDownloader
import com.microblink.core.resources.ResourceVerifier
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Provides access to the SDK for all global settings and management.
 */
class BlinkIdSdk private constructor(applicationContext: Context, private val resourcesPath: String) :
    AutoCloseable {
    /**
     * Native loading, scanning session creation and teardown in this class run on this one thread.
     * Closing it also affects the license manager and sessions that received it.
     */
    private val processingQueue = newSingleThreadContext("ProcessingQueue")

    companion object {
        // Volatile so that the unlocked check in createSdk sees an instance published by another
        // thread under the mutex.
        @Volatile
        private var sdkInstance: BlinkIdSdk? = null

        /**
         * Provides currently existing Sdk instance or null if Sdk has not been created yet.
         */

        fun getInstance(): BlinkIdSdk? {
            return sdkInstance
        }

        private val initMutex = Mutex()

        /**
         * @param settings Settings which are used to initialize the SDK.
         * @return Result object containing Sdk upon success or the failure that occurred.
         */
        suspend fun createSdk(context: Context, settings: BlinkIdSdkSettings): Result<BlinkIdSdk> {
            // This fast path takes no lock. When no instance exists, the check is repeated under
            // initMutex so that concurrent callers build only one Sdk.
            return if (sdkInstance != null) {
                Result.success(sdkInstance!!)
            } else {
                // Declared outside the lock so the catch block can close the dispatcher of a
                // half-built Sdk when a later step throws.
                var processingQueue: ExecutorCoroutineDispatcher? = null
                try {
                    Result.success(
                        initMutex.withLock {
                            if (sdkInstance != null) {
                                sdkInstance!!
                            } else {
                                // With downloads enabled, the folder names a subdirectory of the
                                // app cache. Otherwise it is used unchanged as an asset folder, so
                                // "models" is checked against assets and passed as-is to the
                                // native loader.
                                val resourcesPath =
                                    if (settings.downloadResources) {
                                        context.getCacheSubDirPath(settings.resourceLocalFolder)
                                    } else {
                                        settings.resourceLocalFolder
                                    }
                                val sdk = BlinkIdSdk(context, resourcesPath)
                                processingQueue = sdk.processingQueue
                                sdk.initialize(context, settings)
                                sdk.initializeNative()
                                // Assigned only after every step succeeds. A failed attempt leaves
                                // sdkInstance null, so a later call tries again.
                                sdkInstance = sdk
                                sdk
                            }
                        },
                    )
                } catch (throwable: Throwable) {
                    processingQueue?.close()
                    Result.failure(throwable)
                }
            }
        }
    }

    /**
     * Asset resources must already be complete. Missing cached resources are downloaded, and any
     * still missing abort initialization. The license is activated only after resources are in
     * place.
     */
    private suspend fun initialize(context: Context, settings: BlinkIdSdkSettings) {
        if (!settings.downloadResources) {
            val nonDownloadedResources =
                ResourceVerifier.verifyAssetResources(context, settings.resourceLocalFolder)
            if (nonDownloadedResources.isNotEmpty()) {
                throw CorruptedAssetsException(nonDownloadedResources)
            }
        } else {
            val nonDownloadedResources =
                ResourceVerifier.verifyCachedResources(context, settings.resourceLocalFolder)
            if (nonDownloadedResources.isNotEmpty()) {
                val resourceDownloader = ResourceDownloader(settings.resourceRequestTimeout)
                val notDownloaded =
                    resourceDownloader.downloadMissing(
                        nonDownloadedResources,
                        context,
                        settings.resourceLocalFolder,
                        settings.resourceDownloadUrl,
                    )
                if (notDownloaded.isNotEmpty()) {
                    throw CorruptedAssetsListException(nonDownloadedResources)
                }
            }
        }
        licenseManager.activateLicense(settings.licenseKey, settings.licensee)
        pingManager.sendStoredPings()
    }

    /**
     * Property initializers run in source order, so processingQueue already exists here. The init
     * block below runs after both managers are built.
     */
    internal val licenseManager: LicenseManager = LicenseManager(applicationContext.applicationContext, processingQueue)
    val pingManager: PingManager = PingManager(applicationContext.applicationContext)

    init {
        NativeLibraryLoader.checkLoaded()
    }

    fun getLicense(): LicenseToken? {
        return licenseManager.licenseToken
    }

    private suspend fun initializeNative() {
        withContext(processingQueue) {
            // Zero means the session loaded. Any other code becomes a readable init error that
            // createSdk returns as a failure.
            val errorCode = nativeLoadSession(resourcesPath)
            if (errorCode != 0L) {
                throw ReasonException(InitErrorBuilder.readInitError(errorCode))
            }
        }
    }

    private external fun nativeLoadSession(assetsPath: String): Long

    private external fun nativeTerminate()

    /**
     * Holding initMutex keeps teardown from overlapping a createSdk that is in progress.
     */
    override fun close() {
        try {
            runBlocking(processingQueue) {
                initMutex.withLock {
                    nativeTerminate()
                    processingQueue.close()
                    sdkInstance = null
                }
            }
        } catch (_: CancellationException) {
            // A cancellation while running on the dispatcher is reported as the Sdk having been
            // closed already.
            throw IllegalStateException("Sdk is already closed!")
        }
    }

    /**
     * Runs on garbage collection. Swallowing the already-closed error means an Sdk that was closed
     * explicitly does not throw here.
     */
    protected fun finalize() {
        try {
            close()
        } catch (_: IllegalStateException) {
            // ignore - the Sdk has already been closed
        }
    }

    /**
     * The session receives this dispatcher, so its work shares the single thread used by native
     * calls.
     */
    suspend fun createScanningSession(sessionSettings: BlinkIdSessionSettings): BlinkIdScanningSession {
        return withContext(processingQueue) {
            BlinkIdScanningSession.create(sessionSettings, processingQueue, resourcesPath)
        }
    }
}
