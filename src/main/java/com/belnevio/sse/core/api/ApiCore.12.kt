package com.belnevio.sse.core.api

import com.belnevio.MMEConstants
import com.belnevio.WhiteboxPolicy
import com.belnevio.errorIM
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.utilities.WhiteBoxUtil

// This excerpt holds the white box read, update and destroy operations of ApiCore and the
// disclosure map accessors. Members it uses that are declared in other parts of the class:
// fun checkEntitlement()
// fun requireInitialized()
internal class ApiCore(
    internal val securePreferences: SecurePreferencesImpl,
) {

    companion object {
        // Default handed to getBytes; getting this same instance back means no value was read
        private val emptyBytes = ByteArray(0)

        /**
         * Shared across all ApiCore instances; starts empty until assigned.
         */
        internal var disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean> = emptyMap()
    }
    /**
     * Removal requires the entry to exist; destroying a missing name raises FILE_DOES_NOT_EXIST
     * instead of being a silent no-op.
     */
    suspend fun whiteBoxDestroyItem(name: String, policies: Array<out WhiteboxPolicy>) {
        requireInitialized()
        checkEntitlement()
        // The key is derived with "removed" here but "allowed" for read and update.
        val keyValue = WhiteBoxUtil.handlePolicies(name, "removed", *policies)
        if (securePreferences.exists(ColorBoxes.COLORBOX_WHITE, keyValue)) {
            securePreferences.remove(ColorBoxes.COLORBOX_WHITE, keyValue)
        } else errorIM("FILE_DOES_NOT_EXIST", "1398", "File does not exist in white box")
    }

    suspend fun whiteBoxReadItem(name: String, policies: Array<out WhiteboxPolicy>): ByteArray? {
        requireInitialized()
        checkEntitlement()
        val keyValue = WhiteBoxUtil.handlePolicies(name, "allowed", *policies)
        return if (securePreferences.exists(ColorBoxes.COLORBOX_WHITE, keyValue)) {
            val bytes = securePreferences.getBytes(ColorBoxes.COLORBOX_WHITE, keyValue, emptyBytes)
            // Identity check, not content check: only the exact default instance means nothing was
            // read, so a stored zero-length array passes through as a real value. A null result is
            // also treated as a read failure.
            if (bytes === emptyBytes || bytes == null) errorIM("INTERNAL_ERROR", "7003", "Failed to read value from the white box")
            else bytes
        } else errorIM("FILE_DOES_NOT_EXIST", "1398", "File does not exist in white box")
    }

    /**
     * Update never creates an entry: a name with no stored value raises FILE_DOES_NOT_EXIST and
     * data is not written.
     */
    suspend fun whiteBoxUpdateItem(name: String, data: ByteArray, policies: Array<out WhiteboxPolicy>) {
        requireInitialized()
        checkEntitlement()

        val keyValue = WhiteBoxUtil.handlePolicies(name, "allowed", *policies)
        if (securePreferences.exists(ColorBoxes.COLORBOX_WHITE, keyValue)) {
            securePreferences.putBytes(ColorBoxes.COLORBOX_WHITE, keyValue, data)
        } else errorIM("FILE_DOES_NOT_EXIST", "1398", "File does not exist in white box")
    }
}
