/*
 * Adapts the BlinkID SDK to the native ID capture backend interface. initializeBackend creates the
 * SDK and a BlinkIdSessionController lazily, either from updateSettings or from the first
 * processFrame. updateSettings must run first, because initialization reads the settings it
 * stores. Each frame is converted to an InputImage according to its format and scanned by the
 * session, and the outcome is stored in one of four fields that the get methods return until the
 * next frame or reset clears them.
 */
package com.belritra.datacapture.id.internal.module.viz

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import bridge.AppContext
import bridge.Backend
import bridge.BackendHolder
import com.microblink.blinkid.core.BlinkIdSdk
import com.microblink.blinkid.core.BlinkIdSdkSettings
import com.microblink.core.image.InputImage
import com.belritra.datacapture.core.internal.sdk.UsedByReflection
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendInitializationError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureIssue
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import imaging.ImageFormat
import imaging.imageFormatOf
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking

@UsedByReflection
internal class VizBackend(
    private val context: Context,
) : NativeIdCaptureBackend(),
    Backend {
    companion object {
        private const val UNSUPPORTED_ABI_MESSAGE =
            "x86 and x86_64 ABIs are not supported for ID scanning."

        private val SUPPORTED_ABIS =
            listOf(
                "arm64-v8a",
                "armeabi-v7a",
            )

        /**
         * matches needs the whole message to fit, so the message must begin with this phrase and
         * have text after it.
         */
        private val UNSUPPORTED_BLINK_ID_VERSION_ERROR_REGEX =
            "This license is invalid for version .+".toRegex()
    }

    private lateinit var blinkIdSdk: BlinkIdSdk

    private lateinit var sdcSettings: NativeIdCaptureSettings
    private lateinit var session: BlinkIdSessionController

    /**
     * Only the first, most preferred ABI is checked, so a device that lists an x86 ABI first is
     * rejected even if it also lists an ARM ABI.
     */
    private var deviceAbi = Build.SUPPORTED_ABIS.first()

    private var capturedId: NativeCapturedId? = null
    private var localizedId: NativeLocalizedOnlyId? = null
    private var issue: NativeIdCaptureIssue? = null
    private var error: NativeIdCaptureBackendError? = null
    var isInitialized: Boolean = false

    @UsedByReflection
    constructor() : this(AppContext.applicationContext)

    override fun getLastResult(): NativeCapturedId? = capturedId

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? = localizedId

    override fun getLastIssue(): NativeIdCaptureIssue? = issue

    override fun getLastError(): NativeIdCaptureBackendError? = error

    /**
     * A hard reset also resets the session, but only once the session exists. Every reset clears
     * the stored results and error.
     */
    override fun reset(hardReset: Boolean) {
        if (isInitialized && hardReset) {
            session.reset()
        }
        capturedId = null
        localizedId = null
        issue = null
        error = null
    }

    override fun setDetectionOnlyMode(detectionOnlyMode: Boolean) {
        // Detection-only mode is ignored by this backend
    }

    override fun dispose() {
        // Only the flag is cleared, so the next processFrame or updateSettings builds a new SDK
        // and session.
        isInitialized = false
    }

    override fun processFrame(imageBuffer: NativeImageBuffer) {
        if (!isInitialized) {
            initializeBackend()
        }
        // A stored error stops all scanning, and only reset clears it. The result of
        // initialization is ignored here, so a missing license leaves isInitialized false and
        // every frame returns without scanning.
        if (error != null) {
            return
        }
        if (!isInitialized) {
            return
        }

        capturedId = null
        localizedId = null
        issue = null
        error = null

        when (val blinkIdResult = session.scanImage(imageBuffer.toInputImage())) {
            is IdCaptureResult.CapturedResult -> {
                capturedId = blinkIdResult.getId()
                issue = blinkIdResult.getIssue()
                // After a complete capture the session is reset so that the next frame starts
                // fresh, while capturedId keeps this result.
                if (blinkIdResult.isComplete()) {
                    session.reset()
                }
            }

            is IdCaptureResult.LocalizedResult -> {
                localizedId = blinkIdResult.getId()
                issue = blinkIdResult.getIssue()
            }

            is IdCaptureResult.NoneResult -> {
                issue = blinkIdResult.getIssue()
            }

            is IdCaptureResult.ErrorResult -> {
                // A scan error is stored as an initialization-type error, so it also blocks later
                // frames until reset.
                error = mapToInitializationError(blinkIdResult.getMessage())
            }
        }
    }

    override fun updateSettings(settings: NativeIdCaptureSettings): NativeIdCaptureBackendInitializationError {
        sdcSettings = settings
        // Once the backend is initialized, new settings go to the live session. Before that, they
        // trigger an initialization attempt, and its result is returned.
        return if (isInitialized) {
            session.updateSettings(settings)
            NativeIdCaptureBackendInitializationError.NONE
        } else {
            initializeBackend()
        }
    }

    private fun isDeviceAbiSupported(): Boolean = deviceAbi in SUPPORTED_ABIS

    private fun mapToInitializationError(
        message: String,
    ): NativeIdCaptureBackendError =
        NativeIdCaptureBackendError.create(
            NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR,
            message,
        )

    private fun matchesUnsupportedVersionError(throwable: Throwable?): Boolean =
        throwable?.message?.matches(UNSUPPORTED_BLINK_ID_VERSION_ERROR_REGEX) == true

    /**
     * Initializes the BlinkID SDK and the scanning session with the current settings.
     */
    private fun initializeBackend(): NativeIdCaptureBackendInitializationError =
        runBlocking {
            if (!isDeviceAbiSupported()) {
                error = mapToInitializationError(UNSUPPORTED_ABI_MESSAGE)
                return@runBlocking NativeIdCaptureBackendInitializationError.UNSUPPORTED_ABI
            }

            // This runs after the ABI check, so an unsupported device reports UNSUPPORTED_ABI even
            // without a key. This path stores no error, so processFrame retries initialization on
            // every frame.
            if (sdcSettings.licenseKey.isNullOrEmpty()) {
                return@runBlocking NativeIdCaptureBackendInitializationError.BLINK_ID_LICENSE_KEY_MISSING
            }

            // The backend is registered before the SDK is created, and it stays registered if
            // creation fails.
            BackendHolder.setBackend(this@VizBackend)

            val settings = BlinkIdSdkSettings(
                sdcSettings.licenseKey,
                sdcSettings.licensee.ifBlank { null },
                false,
            )
            val blinkResult = BlinkIdSdk.createSdk(context, settings)

            if (blinkResult.isSuccess) {
                val sdkInstance = blinkResult.getOrThrow()
                blinkIdSdk = sdkInstance
                session = BlinkIdSessionController(sdkInstance, sdcSettings)
                isInitialized = true
                return@runBlocking NativeIdCaptureBackendInitializationError.NONE
            }

            when {
                // A version-license message maps to UNSUPPORTED_BLINK_ID_VERSION. Every other
                // failure, including a null exception, is reported as
                // BLINK_ID_LICENSE_KEY_MISSING, and no error is stored in either case.
                matchesUnsupportedVersionError(blinkResult.exceptionOrNull()) ->
                    NativeIdCaptureBackendInitializationError.UNSUPPORTED_BLINK_ID_VERSION

                else ->
                    NativeIdCaptureBackendInitializationError.BLINK_ID_LICENSE_KEY_MISSING
            }
        }

    private fun NativeImageBuffer.toArgbImage(): InputImage {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The bytes from toBitmap are copied straight into an ARGB_8888 bitmap of the buffer's
        // size. They must already be in that layout and hold at least width × height × 4 bytes, or
        // copyPixelsFromBuffer throws.
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(toBitmap()))
        return InputImage.fromBitmap(bitmap)
    }

    private fun NativeImageBuffer.toYuvImage(): InputImage =
        InputImage.fromImage(android.media.b_2(this))

    private fun NativeImageBuffer.toInputImage(): InputImage =
        when (imageFormatOf(this)) {
            ImageFormat.ARGB -> toArgbImage()
            ImageFormat.YUV -> toYuvImage()
        }
}
