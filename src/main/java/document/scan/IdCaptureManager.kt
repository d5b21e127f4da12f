/*
 * Configures a document-capture session that reads only the machine-readable zone of one side, and
 * translates its document codes, sexes and rejection reasons into this app's values. Construction
 * creates the capture context from the license key, points it at the default camera, then builds
 * and enables the capture mode on that context. Callers fetch these objects through the getters
 * and may attach an overlay afterwards. The companion holds static lookup tables and helpers that
 * callers apply to scan results, and the license key is read once when the companion loads.
 */
package document.scan

import com.jallenex.mobile.utils.AppUtils
import com.belritra.datacapture.core.source.Camera
import com.belritra.datacapture.id.capture.IdCapture
import com.belritra.datacapture.id.capture.IdCaptureDocument
import com.belritra.datacapture.id.capture.IdCaptureSettings
import com.belritra.datacapture.id.capture.PassportDocument
import com.belritra.datacapture.id.capture.RegionSpecificDocument
import com.belritra.datacapture.id.capture.SingleSideScanner
import com.belritra.datacapture.id.capture.VisaIcao
import com.belritra.datacapture.id.data.IdCaptureRegion
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.data.Sex
import app.boh.AppConfigAccessor
import datacapture.DataCaptureContext
import id.capture.overlay.IdCaptureOverlay

class IdCaptureManager(private var acceptDocuments: List<IdCaptureDocument>) {
    private var dataCaptureContext: DataCaptureContext? = null
    private var camera: Camera? = null
    private var idCapture: IdCapture? = null
    private var overlay: IdCaptureOverlay? = null

    /**
     * Order matters: the context must exist before the camera is set as its frame source and
     * before the capture mode is created on it.
     */
    init {
        dataCaptureContext = DataCaptureContext.forLicenseKey(BELRITRA_LICENSE_KEY)
        setUpCamera()
        setUpIdCapture()
    }

    public fun getCamera(): Camera? {
        return this.camera
    }

    public fun getDataCaptureContext(): DataCaptureContext? {
        return this.dataCaptureContext
    }

    public fun getIdCapture(): IdCapture? {
        return this.idCapture
    }

    /**
     * If the context is null, the camera is still created but never attached as a frame source.
     */
    fun setUpCamera() {
        camera = Camera.getDefaultCamera(IdCapture.createDefaultSettings())
        dataCaptureContext?.setFrameSource(camera)
    }

    fun setUpIdCapture() {
        val settings = IdCaptureSettings()
        settings.setAcceptedDocuments2(acceptDocuments)
        settings.setScannerType2(SingleSideScanner(
            barcode = false,
            machineReadableZone = true,
            visualInspectionZone = false
        ))
        settings.setRejectExpiredIds2(true)

        idCapture = IdCapture.create(dataCaptureContext, settings)
        idCapture?.setEnabled(true)
    }


    /**
     * Returns null when capture was not created; each call attaches a new overlay and replaces the
     * stored one, with text hints hidden.
     */
    public fun setUpOverlay(): IdCaptureOverlay? {
        val idCapture = this.idCapture
        if (idCapture != null) {
            overlay = IdCaptureOverlay.attach(idCapture, null)
            overlay?.setFrontSideTextHint("")
            overlay?.setShowTextHints(false)
        }
        return overlay
    }

    companion object {
        const val MAX_RETRY = 3
        /**
         * Evaluated once when the companion loads, passing the support check result to the
         * configured key provider.
         */
        private var BELRITRA_LICENSE_KEY = AppConfigAccessor.getBelritraLicenseKeyProvider().invoke(AppUtils.isSupported())
        private val ALL_SUPPORT_DOCUMENT_TYPES : Set<String> = setOf("P","PL","CC","V")
        private val ALL_SUPPORT_DOCUMENT_TYPES_TO_SCNADIT: List<IdCaptureDocument> = listOf(
            PassportDocument(IdCaptureRegion.ANY),
            RegionSpecificDocument(RegionSpecificSubtype.CHINA_MAINLAND_TRAVEL_PERMIT_HONG_KONG_MACAU),
            RegionSpecificDocument(RegionSpecificSubtype.CHINA_MAINLAND_TRAVEL_PERMIT_TAIWAN),
            RegionSpecificDocument(RegionSpecificSubtype.CHINA_EXIT_ENTRY_PERMIT),
            VisaIcao(IdCaptureRegion.ANY),
        )

        private val BELRITRA_ERROR_TO_CATHAY_ERROR: Map<RejectionReason, DocumentScanError> = mapOf(
            RejectionReason.NOT_ACCEPTED_DOCUMENT_TYPE to DocumentScanError.NOT_ACCEPTED_DOCUMENT_TYPE,
            RejectionReason.TIMEOUT to DocumentScanError.TIMEOUT,
            RejectionReason.DOCUMENT_EXPIRED to DocumentScanError.DOCUMENT_EXPIRED
        )

        /**
         * Several scanned codes share one result, e.g. CR and CF both give CC; CS gives W, which
         * isSupportedCode rejects.
         */
        private val SCAN_DOC_TYPE_TO_CATHAY_CODE = mapOf(
            "CS" to "W",
            "CT" to "CT",
            "CD" to "CD",
            "CR" to "CC",
            "CF" to "CC",
            "PL" to "PL",
            "P" to "P",
            "PO" to "P",
            "V" to "V",
            "VN" to "V",
        )

        private val DEFAULT_ACCEPTED_DOCUMENTS: List<IdCaptureDocument> = ALL_SUPPORT_DOCUMENT_TYPES_TO_SCNADIT

        private val SCAN_GENDER_TO_CATHAY_GENDER = mapOf(
            Sex.MALE to "M",
            Sex.FEMALE to "F",
            Sex.UNSPECIFIED to ""
        )

        val supportedDocumentTypes: List<IdCaptureDocument>
            get() = ALL_SUPPORT_DOCUMENT_TYPES_TO_SCNADIT

        /**
         * Drops duplicates, then keeps only supported codes in first-seen order; e.g. [P, X, P, V]
         * gives [P, V], and null gives an empty list.
         */
        fun filterSupportedCodes(codes: ArrayList<String>?): List<String> {
            return codes?.distinct()?.filter { ALL_SUPPORT_DOCUMENT_TYPES.contains(it) }
                ?: emptyList()
        }

        /**
         * Unknown codes map to an empty string rather than null.
         */
        fun mapBelritraCode(belritraCode: String): String {
            return SCAN_DOC_TYPE_TO_CATHAY_CODE[belritraCode] ?: ""
        }

        /**
         * UNSPECIFIED and any unmapped value both give an empty string.
         */
        fun mapBelritraGender(sex: Sex): String {
            return SCAN_GENDER_TO_CATHAY_GENDER[sex] ?: ""
        }

        /**
         * Only not-accepted type, timeout and expiry are mapped; every other reason becomes
         * DEFAULT.
         */
        fun mapBelritraError(belritraReason: RejectionReason): DocumentScanError {
            return BELRITRA_ERROR_TO_CATHAY_ERROR[belritraReason] ?: DocumentScanError.DEFAULT
        }

        fun isSupportedCode(code: String): Boolean {
            return ALL_SUPPORT_DOCUMENT_TYPES.contains(code)
        }

    }
}
