package app.biometric

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Helper class to check for the availability of biometric authentication.
 */
internal object BiometricAvailability {
    /**
     * Passed unchanged as the authenticator mask to canAuthenticate, so changing it changes which
     * statuses can come back.
     */
    private const val ALLOWED_AUTHENTICATORS = 255

    /**
     * List of available biometric status.
     *
     * @see [BiometricManager.canAuthenticate]
     */
    enum class BiometricStatus(val apiCode: Int) {
        /** Biometric authentication is available. */
        BIOMETRIC_SUCCESS(BiometricManager.BIOMETRIC_SUCCESS),

        /** Biometric status cannot be determined. */
        BIOMETRIC_STATUS_UNKNOWN(BiometricManager.BIOMETRIC_STATUS_UNKNOWN),

        /** Biometric authentication is not supported. */
        BIOMETRIC_ERROR_UNSUPPORTED(BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED),

        /** Biometric hardware is unavailable. */
        BIOMETRIC_ERROR_HW_UNAVAILABLE(BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE),

        /** User has not enrolled biometric. */
        BIOMETRIC_ERROR_NONE_ENROLLED(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED),

        /** Device has no biometric authentication hardware. */
        BIOMETRIC_ERROR_NO_HARDWARE(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE),

        /** A security update is required before biometric authentication can be used. */
        BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED(BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED),
    }

    /**
     * Returns the biometric status of the given context.
     * @param context
     * @return The biometric status.
     */
    fun getBiometricStatus(context: Context): BiometricStatus {
        // The result is queried fresh on every call and never cached, so enrolment changes are
        // seen at once.
        val apiCode = BiometricManager.from(context).canAuthenticate(ALLOWED_AUTHENTICATORS)
        // -1 is mapped to unknown directly, before the table lookup.
        return if (apiCode == -1) {
            BiometricStatus.BIOMETRIC_STATUS_UNKNOWN
        } else {
            // Any code with no matching enum entry also falls back to unknown, so this never
            // throws. The lookup map is rebuilt on each call.
            BiometricStatus.values().associateBy { it.apiCode }[apiCode]
                ?: BiometricStatus.BIOMETRIC_STATUS_UNKNOWN
        }
    }

    /**
     * Returns if the given context has access to biometric authentication.
     * @param context
     * @return True if the given context has access to biometric authentication, false otherwise.
     */
    fun isBiometricAvailable(context: Context): Boolean = getBiometricStatus(context) == BiometricStatus.BIOMETRIC_SUCCESS
}
