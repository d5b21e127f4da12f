/*
 * Wraps one native document-scanning session behind a Kotlin API. The constructor creates a native
 * context, then sends the resources path, the session enums and the scanning settings, and then
 * initializes the context. The nonzero handle is the state every later native call receives.
 * Frames go through processImage and the final result through awaitScanResult, which first sends a
 * signed ping when the license allows it. restartSession clears the recognition state, and all
 * three run their native work on the supplied processingQueue. close cancels, then terminates the
 * context on that same queue and zeroes the handle, after which processing, result and restart
 * calls throw.
 */
package com.microblink.blinkid.core.session

import app.resources.NativeLibraryLoader
import app.resources.ReasonException
import com.microblink.blinkid.core.BlinkIdSdk
import com.microblink.blinkid.core.settings.DetailedFieldType
import com.microblink.blinkid.core.settings.DocumentFilter
import com.microblink.blinkid.core.settings.DocumentNumberAnonymizationSettings
import com.microblink.blinkid.core.settings.ScanningSettings
import com.microblink.core.InitErrorBuilder
import com.microblink.core.image.InputImage
import com.microblink.core.ping.ScanType
import com.microblink.core.ping.SignedPayload
import imageanalysis.result.DocumentField
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Class handling the document scanning processing.
 *
 * This class contains all methods for performing document scanning on the images provided by the
 * user.
 *
 * To modify scan settings: [ScanningSettings]
 */
class BlinkIdScanningSession private constructor(
    private val sessionSettings: BlinkIdSessionSettings,
    private val processingQueue: ExecutorCoroutineDispatcher,
    resourcesPath: String
) : AutoCloseable {

    /** The unique identifier for this session, used as the request id of signed ping payloads. */
    private val sessionId = UUID.randomUUID()

    /**
     * Handle of the native session; 0 means the session was never created or has been closed.
     * ensureNotClosed and close both test this value.
     */
    private var nativeContext: Long = 0L

    private var isCanceled = false

    companion object {
        /** Creates a new session. */
        suspend fun create(
            sessionSettings: BlinkIdSessionSettings,
            processingQueue: ExecutorCoroutineDispatcher,
            resourcesPath: String
        ): BlinkIdScanningSession {
            // Constructing the session already runs the whole native setup in init, so the license
            // check below happens only after initialization has succeeded.
            val session =
                BlinkIdScanningSession(sessionSettings, processingQueue, resourcesPath)
            // make sure the license is still valid
            BlinkIdSdk.getInstance()?.licenseManager?.ensureLicenseValid()
            return session
        }
    }

    /**
     * The order matters: the library must be loaded before any external call, and resources, enums
     * and settings are all sent before nativeSessionInitialize, so initialization sees the full
     * configuration.
     */
    init {
        NativeLibraryLoader.checkLoaded()

        // A returned handle of 0 means native creation failed; error throws an
        // IllegalStateException and no session object is produced.
        nativeContext = nativeSessionCreate()
        if (nativeContext == 0L) {
            error("Failed to create native session")
        }

        nativeSetResourcesPath(nativeContext, resourcesPath)

        // Enums cross as ordinals in fixed positions, inputImageSource first and scanningMode
        // second. Reordering either enum's constants or this array changes what the native side
        // receives.
        nativeSetSessionSettingsEnums(
            nativeContext,
            intArrayOf(
                sessionSettings.inputImageSource.ordinal,
                sessionSettings.scanningMode.ordinal
            )
        )
        applyScanningSettings(sessionSettings.scanningSettings)

        // A nonzero return is an error handle rather than a flag; InitErrorBuilder turns it into
        // the reason carried by the thrown ReasonException.
        val nativeInitError = nativeSessionInitialize(nativeContext)
        if (nativeInitError != 0L) {
            throw ReasonException(InitErrorBuilder.readInitError(nativeInitError))
        }
    }

    /**
     * Ensures that [nativeContext] is not 0, i.e. session is not closed.
     * @throws IllegalStateException if session is already closed.
     */
    private fun ensureNotClosed() {
        if (nativeContext == 0L) {
            error("Session has already been closed!")
        }
    }

    /**
     * Sends a signed ping payload through the SDK's ping manager if the license allows pinging.
     * This method is called internally by the [awaitScanResult] method.
     */
    private suspend fun sendPing() {
        val sdk = BlinkIdSdk.getInstance()
        val licenseRights = sdk?.getLicense()?.licenseRights
        // A ping is sent only when a license is present and its rights include hasPing; otherwise
        // the method returns without touching native state.
        if (licenseRights != null && licenseRights.hasPing) {
            val pingManager = BlinkIdSdk.getInstance()?.pingManager
            if (pingManager != null) {
                // The native side builds the signed payload from this session's state. The stored
                // user id may be null, which the String? parameter accepts.
                val nativeSignedPayload = nativeGetSignedPayload(
                    nativeContext = nativeContext,
                    userId = pingManager.fetchStoredId()
                )
                // Every ping from one session carries the same sessionId as its request id. When
                // create yields null, no ping is sent below.
                val ping =
                    SignedPayload.create(
                        nativeSignedPayload = nativeSignedPayload,
                        requestId = sessionId.toString()
                    )
                // Only the network send moves to the IO dispatcher; the native payload was already
                // read on the caller's context, which is processingQueue when called from
                // awaitScanResult.
                withContext(Dispatchers.IO) {
                    ping?.let { pingManager.sendPing(ScanType.VIDEO_STREAM, it) }
                }
            }
        }
    }

    /**
     * Sends a ping if the sdk license has ping enabled, then returns the result of the
     * recognition.
     *
     * @return The result of the scanning.
     */
    suspend fun awaitScanResult(): BlinkIdScanningResult {
        // The closed check runs before switching to the queue, so a closed session throws in the
        // caller's coroutine.
        ensureNotClosed()
        return withContext(processingQueue) {
            // The ping is sent before the result is fetched, on the processing queue, so it cannot
            // run alongside a processImage call on the same native context.
            sendPing()
            BlinkIdScanningResult.fromNativePointer(
                nativeGetResult(nativeContext = nativeContext)
            )
        }
    }

    /**
     * Perform processing of an image and return the status of the processing
     *
     * @param image the image on which the method needs to perform processing
     * @return a [Result] containing either the [BlinkIdProcessResult] on success or an
     * exception on failure.
     */
    suspend fun processImage(image: InputImage): Result<BlinkIdProcessResult> =
        withContext(processingQueue) {
            ensureNotClosed()
            // The license is checked again for every frame, not only when the session is created.
            BlinkIdSdk.getInstance()?.licenseManager?.ensureLicenseValid()
            // Out-parameter filled by nativeProcess: index 0 receives a result pointer and index 1
            // an exception code, both starting at 0.
            val processResult = longArrayOf(0L, 0L)
            nativeProcess(
                nativeContext = nativeContext,
                nativeImageContext = image.nativeContext,
                processResult = processResult
            )
            val nativeResult = processResult[0]
            val exceptionId = processResult[1]

            // A nonzero pointer means success. When it is 0, the code maps to a failure: 0 means
            // already scanned, 1 means already retrieved, and any other value is reported as
            // unhandled. Failures are returned inside Result, not thrown.
            if (nativeResult != 0L) {
                Result.success(BlinkIdProcessResult.fromNativePointer(nativeResult))
            } else {
                when (exceptionId) {
                    0L -> Result.failure(DocumentAlreadyScannedException())
                    1L -> Result.failure(ResultAlreadyRetrievedException())
                    else -> Result.failure(IllegalStateException("Unhandled exception in process()!"))
                }
            }
        }

    /**
     * Resets the recognition state and clears the results. The settings and session configuration
     * remain preserved.
     *
     * @return true if session has restarted successfully or false otherwise
     */
    suspend fun restartSession(): Boolean {
        ensureNotClosed()

        // The native reset writes 1 or 0 into index 0 for success, and an error code into index 1.
        val resetResult = intArrayOf(0, 0) // bool + actual error
        // Only the native call runs on the queue; the array is read after withContext returns,
        // once the native side has filled it.
        withContext(processingQueue) {
            nativeReset(
                nativeContext = nativeContext,
                resetResult = resetResult
            )
        }
        // A success flag of 1 returns true; any other value leads to the error-code branch and a
        // false return.
        if (resetResult[0] == 1) {
            return true
        } else {
            when (resetResult[1]) {
                0 -> DocumentAlreadyScannedException()
                1 -> ResultAlreadyRetrievedException()
                else -> error("Unknown error in restartSession()!")
            }
            return false
        }
    }

    /**
     * Passes the given scanning settings to the native session.
     */
    fun applyScanningSettings(scanningSettings: ScanningSettings) {
        // Each array is positional and read by index on the native side, so adding, removing or
        // reordering entries here must match that side exactly. This method is also called from
        // init before initialization.
        nativeSetScanningSettingsEnums(
            nativeContext = nativeContext,
            scanningSessionSettingsEnums = intArrayOf(
                scanningSettings.blurDetectionLevel.ordinal,
                scanningSettings.glareDetectionLevel.ordinal,
                scanningSettings.tiltDetectionLevel.ordinal,
                scanningSettings.anonymizationMode.ordinal
            )
        )

        // Update scanning session settings.
        nativeSetScanningSettingsBooleans(
            nativeContext = nativeContext,
            scanningSettingsBooleans = booleanArrayOf(
                scanningSettings.skipImagesWithBlur,
                scanningSettings.skipImagesWithGlare,
                scanningSettings.skipImagesWithInadequateLightingConditions,
                scanningSettings.skipImagesOccludedByHand,
                scanningSettings.combineResultsFromMultipleInputImages,
                scanningSettings.enableBarcodeScanOnly,
                scanningSettings.returnInputImages,
                scanningSettings.scanCroppedDocumentImage,
                scanningSettings.enableCharacterValidation,
                scanningSettings.scanUnsupportedBack,
                scanningSettings.allowUncertainFrontSideScan,
                scanningSettings.scanPassportDataPageOnly
            )
        )
        // The margin and extension factor below go across unchanged as floats; no range is checked
        // on the Kotlin side.
        nativeSetInputImageMargin(
            nativeContext = nativeContext,
            inputImageMargin = scanningSettings.inputImageMargin
        )
        // Converted with toInt() because the native setter takes an Int.
        nativeSetMaxAllowedMismatchesPerField(
            nativeContext = nativeContext,
            maxAllowedMismatchesPerField = scanningSettings.maxAllowedMismatchesPerField.toInt()
        )
        // Six flags in fixed order, from enableMrzId to enableFullDocumentRecognition, select
        // which recognition modes the native side enables.
        nativeSetScanningSettingsRecognitionModes(
            nativeContext = nativeContext,
            scanningSettingsRecognitionModes = booleanArrayOf(
                scanningSettings.recognitionModeFilter.enableMrzId,
                scanningSettings.recognitionModeFilter.enableMrzVisa,
                scanningSettings.recognitionModeFilter.enableMrzPassport,
                scanningSettings.recognitionModeFilter.enablePhotoId,
                scanningSettings.recognitionModeFilter.enableBarcodeId,
                scanningSettings.recognitionModeFilter.enableFullDocumentRecognition
            )
        )
        nativeSetCroppedImageSettingsBooleans(
            nativeContext = nativeContext,
            croppedImageOptionsBooleans = booleanArrayOf(
                scanningSettings.croppedImageSettings.returnDocumentImage,
                scanningSettings.croppedImageSettings.returnFaceImage,
                scanningSettings.croppedImageSettings.returnSignatureImage
            )
        )
        // Masking with 0xFFFF keeps only the low 16 bits, so the native side always gets 0 to
        // 65535. If the setting is a 16-bit signed value, for example, -1 arrives as 65535.
        nativeSetCroppedImageSettingsDotsPerInch(
            nativeContext = nativeContext,
            dotsPerInch = scanningSettings.croppedImageSettings.dotsPerInch.toInt().and(0xFFFF)
        )
        nativeSetCroppedImageSettingsExtensionFactor(
            nativeContext = nativeContext,
            extensionFactor = scanningSettings.croppedImageSettings.extensionFactor
        )
        // Custom rules go across one external call per entry, so an empty list sends nothing. Each
        // rule sends its filter as three ordinals and its fields as flattened ordinal pairs.
        scanningSettings.customDocumentRules.forEach { rule ->
            nativeAddDocumentRule(
                nativeContext,
                encodeDocumentFilter(rule.documentFilter),
                encodeDetailedFields(rule.fields)
            )
        }
        // Each anonymization entry sends its filter, its field ordinals and two shorts for
        // document number visibility, with -1, -1 when that part is absent.
        scanningSettings.customDocumentAnonymizationSettings.forEach { setting ->
            nativeAddDocumentAnonymizationSetting(
                nativeContext,
                encodeDocumentFilter(setting.documentFilter),
                encodeFieldTypes(setting.fields),
                encodeNumberAnonymization(setting.documentNumberAnonymizationSettings)
            )
        }
    }

    /**
     * Each field becomes its enum ordinal in list order; for example, fields with ordinals 2 and 7
     * become [2, 7], and an empty list becomes an empty array.
     */
    private fun encodeFieldTypes(fields: List<DocumentField>) =
        fields.map { it.ordinal }.toIntArray()

    /**
     * Converts a [DocumentFilter] object to an IntArray. Each value in the resulting array
     * corresponds to an ordinal of an enumeration type. For nullable enumerations, if their value
     * is null, -1 is put as their ordinal value.
     */
    private fun encodeDocumentFilter(documentFilter: DocumentFilter) = intArrayOf(
        ordinalOrMinusOne(documentFilter.country),
        ordinalOrMinusOne(documentFilter.region),
        ordinalOrMinusOne(documentFilter.type)
    )

    /** Encodes number anonymization options into a ShortArray; -1 marks missing settings. */
    private fun encodeNumberAnonymization(settings: DocumentNumberAnonymizationSettings?) =
        if (settings != null) {
            // toUByte().toShort() maps the counts into 0 to 255, so a byte-sized -1 becomes 255.
            // That leaves -1 free to mean that no settings are present.
            shortArrayOf(
                settings.prefixDigitsVisible.toUByte().toShort(),
                settings.suffixDigitsVisible.toUByte().toShort()
            )
        } else {
            // Both positions are -1 when the settings object is null.
            shortArrayOf(-1, -1)
        }

    /** Encodes the list of detailed field definitions into an IntArray. */
    private fun encodeDetailedFields(fields: List<DetailedFieldType>) =
        fields.flatMap { (field, alphabet) ->
            listOf(field.ordinal, alphabet.ordinal)
        }.toIntArray()

    /**
     * Reading the handle into a local and testing it makes a second close, including the one from
     * finalize, do nothing. Cancel is signalled before waiting for the queue, because the queue
     * may still be busy with a call.
     */
    @Throws(InterruptedException::class)
    override fun close() {
        val nativeContext = this.nativeContext
        if (nativeContext != 0L) {
            nativeCancel(nativeContext)

            // Termination runs on the processing queue and blocks the closing thread until it
            // finishes, so it never overlaps a native call queued on that dispatcher. Zeroing the
            // field afterwards makes ensureNotClosed reject later calls.
            runBlocking(processingQueue) {
                // reset the ping manager
                val sdk = BlinkIdSdk.getInstance()
                sdk?.pingManager?.reset()

                nativeSessionTerminate(this@BlinkIdScanningSession.nativeContext)
                this@BlinkIdScanningSession.nativeContext = 0
            }
        }
    }

    /**
     * Garbage collection falls back to close, which skips all native work when the handle is
     * already 0.
     */
    @Suppress("Deprecation")
    @Throws(InterruptedException::class)
    protected fun finalize() {
        close()
    }

    /** Returns the ordinal of the given enum value, or -1 if it is null. */
    private fun <T : Enum<T>> ordinalOrMinusOne(value: T?): Int =
        value?.ordinal ?: -1

    /**
     * The returned handle is 0 on failure, which init checks.
     */
    private external fun nativeSessionCreate(): Long

    private external fun nativeAddDocumentAnonymizationSetting(
        nativeContext: Long,
        encodedDocumentFilter: IntArray,
        encodedFields: IntArray,
        encodedDocumentNumberAnonymizationSettings: ShortArray
    )

    private external fun nativeAddDocumentRule(
        nativeContext: Long,
        encodedDocumentFilter: IntArray,
        encodedFields: IntArray
    )

    private external fun nativeCancel(nativeContext: Long)

    /**
     * Returns a pointer that BlinkIdScanningResult.fromNativePointer wraps.
     */
    private external fun nativeGetResult(nativeContext: Long): Long

    /**
     * Returns a pointer consumed by SignedPayload.create.
     */
    private external fun nativeGetSignedPayload(
        nativeContext: Long,
        userId: String?
    ): Long

    /**
     * Writes its outcome into processResult as a result pointer followed by an exception code.
     */
    private external fun nativeProcess(
        nativeContext: Long,
        nativeImageContext: Long,
        processResult: LongArray
    )

    private external fun nativeReset(
        nativeContext: Long,
        resetResult: IntArray
    )

    private external fun nativeSessionTerminate(nativeContext: Long)

    private external fun nativeSetCroppedImageSettingsBooleans(
        nativeContext: Long,
        croppedImageOptionsBooleans: BooleanArray
    )

    private external fun nativeSetCroppedImageSettingsDotsPerInch(
        nativeContext: Long,
        dotsPerInch: Int
    )

    private external fun nativeSetCroppedImageSettingsExtensionFactor(
        nativeContext: Long,
        extensionFactor: Float
    )

    private external fun nativeSetInputImageMargin(
        nativeContext: Long,
        inputImageMargin: Float
    )

    private external fun nativeSetMaxAllowedMismatchesPerField(
        nativeContext: Long,
        maxAllowedMismatchesPerField: Int
    )

    /**
     * Returns 0 on success, or an error handle for InitErrorBuilder.
     */
    private external fun nativeSessionInitialize(nativeContext: Long): Long

    private external fun nativeSetResourcesPath(nativeContext: Long, resourcesPath: String?)

    private external fun nativeSetScanningSettingsBooleans(
        nativeContext: Long,
        scanningSettingsBooleans: BooleanArray
    )

    private external fun nativeSetScanningSettingsEnums(
        nativeContext: Long,
        scanningSessionSettingsEnums: IntArray
    )

    private external fun nativeSetScanningSettingsRecognitionModes(
        nativeContext: Long,
        scanningSettingsRecognitionModes: BooleanArray
    )

    private external fun nativeSetSessionSettingsEnums(
        nativeContext: Long,
        sessionSettingsEnums: IntArray
    )
}
