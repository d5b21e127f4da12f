package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.data.Duration2
import com.belritra.datacapture.id.data.IdAnonymizationMode
import com.belritra.datacapture.id.data.IdImageType
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

/**
 * All state lives in the native settings; this class keeps no copies, so every getter reads the
 * native value afresh.
 */
class IdCaptureSettings(impl: NativeIdCaptureSettings) {

    /**
     * Starts from fresh native defaults.
     */
    constructor() : this(NativeIdCaptureSettings.create())

    private val settingsDelegate = SettingsDelegate(impl)
    internal val nativeSettings: NativeIdCaptureSettings
        get() = settingsDelegate.nativeSettings

    /**
     * Returns the list of [IdCaptureDocument] that are accepted, or an empty list when no selection is set.
     */
    val acceptedDocuments2: List<IdCaptureDocument>
        get() = nativeSettings.getAcceptedDocuments()?.let {
            // A missing native selection maps to an empty list, so "no selection" and "empty
            // selection" look the same to callers.
            it.toDocuments()
        } ?: listOf()

    /**
     * Set a new accepted document selection. The selection consists of a list of [IdCaptureDocument].
     */
    fun setAcceptedDocuments2(value: List<IdCaptureDocument>) {
        // Replaces the whole accepted selection rather than appending to it.
        nativeSettings.setAcceptedDocuments(value.toNativeSelection())
    }

    /**
     * Returns the list of [IdCaptureDocument] that will be rejected, or an empty list when no selection is set.
     */
    val rejectedDocuments2: List<IdCaptureDocument>
        get() = nativeSettings.getRejectedDocuments()?.let {
            it.toDocuments()
        } ?: listOf()

    /**
     * The way the ID scanner works can be configured by choosing the fields that are scanned.
     */
    val scannerType2: ScannerType
        get() = fromNativeScannerType(nativeSettings.getScannerType())

    /**
     * The way the ID scanner works can be configured by choosing the fields that are scanned.
     */
    fun setScannerType2(value: ScannerType) {
        nativeSettings.setScannerType(toNativeScannerType(value))
    }

    /**
     * The anonymization mode applied to the IDs being captured.
     */
    val anonymizationMode2: IdAnonymizationMode
        get() = nativeSettings.getAnonymizationMode()

    /**
     * When enabled, the ID Capture will reject all voided IDs that it detects.
     */
    val isRejectVoidedIds: Boolean
        get() = nativeSettings.shouldRejectVoidedIds()

    /**
     * Indicates whether the back side of European driver licenses is decoded.
     */
    val isDecodeEuropeanDlBack: Boolean
        get() = nativeSettings.shouldDecodeEuropeanDlBack()

    /**
     * Indicates if ID capture should reject expired IDs.
     */
    val isRejectExpiredIds: Boolean
        get() = nativeSettings.shouldRejectExpiredIds()

    /**
     * Indicates if ID capture should reject IDs that are not Real ID compliant.
     */
    val isRejectNotRealIdCompliant: Boolean
        get() = nativeSettings.shouldRejectNotRealIdCompliant()

    /**
     * Indicates if ID capture should reject forged AAMVA barcodes.
     */
    val isRejectForgedAamvaBarcodes: Boolean
        get() = nativeSettings.shouldRejectForgedAamvaBarcodes()

    /**
     * Indicates if ID capture should reject inconsistent data between barcode and VIZ document.
     */
    val isRejectInconsistentData: Boolean
        get() = nativeSettings.shouldRejectInconsistentData()

    /**
     * The age below which the holder's document is rejected, or null if no age limit is set.
     */
    val rejectHolderBelowAge: Int?
        get() = nativeSettings.shouldRejectHolderBelowAge()

    /**
     * Indicates the remaining document validity duration under which the document will be rejected.
     * @return null if we don't reject IDs that expire in a given duration, the reject duration otherwise
     */
    val rejectIdsExpiringIn: Duration2?
        get() = nativeSettings.shouldRejectIdsExpiringIn()?.let {
            // Null from native means no expiry window is set and stays null here.
            Duration2.fromNative(it)
        }

    /** Indicates whether the VIZ of mobile driver licenses is decoded. */
    val isDecodeMobileDriverLicenseViz: Boolean
        get() = nativeSettings.shouldDecodeMobileDriverLicenseViz()

    val isDecodeIsoMobileDriverLicenses: Boolean
        get() = nativeSettings.shouldDecodeIsoMobileDriverLicenses()

    /**
     * Get the property with the provided key name.
     */
    fun getProperty(key: String): Any? {
        // Known keys use their typed getters; for boolean keys a null means the property is unset.
        return when (key) {
            KEY_LICENSE_KEY -> nativeSettings.getLicenseKey()
            KEY_LICENSEE -> nativeSettings.getLicensee()
            KEY_LEGACY_VIEWFINDER -> nativeSettings.getBoolProperty(key)
            // Unknown keys are tried as string, then int, then bool; the first non-null wins, so a
            // key stored as int never reaches the bool lookup.
            KEY_OVERLAY_ANIMATIONS -> nativeSettings.getBoolProperty(key)
            // Other keys: try a string, then an int, then a bool property
            else -> nativeSettings.getStringProperty(key)
                ?: nativeSettings.getIntProperty(key)
                ?: nativeSettings.getBoolProperty(key)
        }
    }

    fun isPassImageTypeToResult(type: IdImageType) =
        settingsDelegate.isPassImageTypeToResult(type)

    /**
     * Equality compares values read from native settings, so two wrappers over different native
     * objects are equal when their configuration matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdCaptureSettings) return false
        // Every field read here must also feed hashCode, or equal settings could hash differently.
        return acceptedDocuments2 == other.acceptedDocuments2 &&
            rejectedDocuments2 == other.rejectedDocuments2 &&
            scannerType2 == other.scannerType2 &&
            anonymizationMode2 == other.anonymizationMode2 &&
            isRejectVoidedIds == other.isRejectVoidedIds &&
            isDecodeEuropeanDlBack == other.isDecodeEuropeanDlBack &&
            isRejectExpiredIds == other.isRejectExpiredIds &&
            isRejectNotRealIdCompliant == other.isRejectNotRealIdCompliant &&
            isRejectForgedAamvaBarcodes == other.isRejectForgedAamvaBarcodes &&
            isRejectInconsistentData == other.isRejectInconsistentData &&
            rejectHolderBelowAge == other.rejectHolderBelowAge &&
            rejectIdsExpiringIn == other.rejectIdsExpiringIn &&
            isDecodeMobileDriverLicenseViz == other.isDecodeMobileDriverLicenseViz &&
            isDecodeIsoMobileDriverLicenses == other.isDecodeIsoMobileDriverLicenses &&
            getProperty(KEY_LICENSE_KEY) == other.getProperty(KEY_LICENSE_KEY) &&
            getProperty(KEY_LICENSEE) == other.getProperty(KEY_LICENSEE) &&
            getProperty(KEY_LEGACY_VIEWFINDER) == other.getProperty(KEY_LEGACY_VIEWFINDER) &&
            getProperty(KEY_OVERLAY_ANIMATIONS) == other.getProperty(KEY_OVERLAY_ANIMATIONS) &&
            IdImageType.entries.all {
                // Covers every image type, so adding an enum entry is included automatically.
                isPassImageTypeToResult(it) == other.isPassImageTypeToResult(it)
            }
    }

    /**
     * Mirrors equals field for field, using 0 for null values so unset options still hash
     * consistently.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + acceptedDocuments2.hashCode()
        result = 31 * result + rejectedDocuments2.hashCode()
        result = 31 * result + scannerType2.hashCode()
        result = 31 * result + anonymizationMode2.hashCode()
        result = 31 * result + isRejectVoidedIds.hashCode()
        result = 31 * result + isDecodeEuropeanDlBack.hashCode()
        result = 31 * result + isRejectExpiredIds.hashCode()
        result = 31 * result + isRejectNotRealIdCompliant.hashCode()
        result = 31 * result + isRejectForgedAamvaBarcodes.hashCode()
        result = 31 * result + isRejectInconsistentData.hashCode()
        result = 31 * result + (rejectHolderBelowAge?.hashCode() ?: 0)
        result = 31 * result + (rejectIdsExpiringIn?.hashCode() ?: 0)
        result = 31 * result + isDecodeMobileDriverLicenseViz.hashCode()
        result = 31 * result + isDecodeIsoMobileDriverLicenses.hashCode()
        result = 31 * result + (getProperty(KEY_LICENSE_KEY)?.hashCode() ?: 0)
        result = 31 * result + (getProperty(KEY_LICENSEE)?.hashCode() ?: 0)
        result = 31 * result + (getProperty(KEY_LEGACY_VIEWFINDER)?.hashCode() ?: 0)
        result = 31 * result + (getProperty(KEY_OVERLAY_ANIMATIONS)?.hashCode() ?: 0)
        // Same entry order as equals; the order matters because each step multiplies by 31.
        IdImageType.entries.forEach {
            result = 31 * result + isPassImageTypeToResult(it).hashCode()
        }
        return result
    }

    /**
     * Indicates if ID capture should reject expired IDs.
     */
    fun setRejectExpiredIds2(value: Boolean) {
        nativeSettings.setRejectExpiredIds(value)
    }

    /**
     * Property keys shared by getProperty, equals and hashCode.
     */
    companion object {
        private const val KEY_LICENSE_KEY = "licenseKey"
        private const val KEY_LICENSEE = "licensee"
        private const val KEY_LEGACY_VIEWFINDER = "legacyIDCaptureViewfinderStyle"
        private const val KEY_OVERLAY_ANIMATIONS = "overlayAnimationsEnabled"
    }
}
