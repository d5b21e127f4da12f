/*
 * Implements the native ID capture backend with operations that do nothing. Frame processing,
 * resets, detection-only mode and disposal are ignored, and no issue, result or localized ID is
 * ever returned. Every settings update and every error query reports that the ABI is unsupported.
 * No state is kept, so the calls may come in any order and any number of times.
 */
package com.belritra.datacapture.id.internal.module.viz

import bridge.Backend
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackend
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendErrorType
import com.belritra.datacapture.id.internal.module.NativeIdCaptureBackendInitializationError
import com.belritra.datacapture.id.internal.module.NativeIdCaptureIssue
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

/**
 * Backend for ABIs without ID scanning support: all operations do nothing,
 * and it always reports an initialization error.
 */
class IdCaptureBackendUnsupported : NativeIdCaptureBackend(), Backend {
    override fun reset(hardReset: Boolean) {
    }

    override fun setDetectionOnlyMode(detectionOnlyMode: Boolean) {
    }

    override fun dispose() {
    }

    override fun processFrame(imageBuffer: NativeImageBuffer) {
    }

    override fun getLastIssue(): NativeIdCaptureIssue? = null

    override fun getLastResult(): NativeCapturedId? = null

    /**
     * Returns the one shared error object on every call, even before any frame or settings update
     * has been made.
     */
    override fun getLastError(): NativeIdCaptureBackendError = ERROR

    override fun getLocalizedOnlyId(): NativeLocalizedOnlyId? = null

    /**
     * The settings are ignored, and the UNSUPPORTED_ABI code is how callers learn that
     * initialization cannot succeed.
     */
    override fun updateSettings(
        idCaptureSettings: NativeIdCaptureSettings
    ): NativeIdCaptureBackendInitializationError = NativeIdCaptureBackendInitializationError.UNSUPPORTED_ABI

    companion object {
        /**
         * Created once, when the companion object is first used, and then shared by all instances.
         */
        private val ERROR = NativeIdCaptureBackendError.create(
            NativeIdCaptureBackendErrorType.INITIALIZATION_ERROR,
            "x86 and x86_64 ABIs are not supported for ID scanning."
        )
    }
}
