/*
 * Builds an immutable snapshot of a license key's contents from a native object and bundles it
 * into LicenseToken and its nested value classes. fromNativePointer reads the lease, state and
 * rights through native getters that share one pointer. It derives the lease end date and then
 * assembles PermissionInfo, LicenseStatus and LicenseRights into the token. Every class
 * hand-writes equals, hashCode and toString, so tokens compare, hash and print by value. The issue
 * on a token is never read from the native side here; it comes only from the caller's argument,
 * and hasBlockingIssue is derived from it.
 */
package com.microblink.core.license

import app.resources.Product2 as Product
import java.util.Date

/**
 * Business model class for the token that represents the content of the licence key.
 * @param platform - The platform of the provided License Key
 * @param licensee - The licensee of the License Key
 * @param applicationIds - The application identifiers the License Key is valid for
 * @param licenseId - The unique identifier of the License Key
 * @param product - The product the License Key grants access to
 * @param permissionInfo - The server permission info of the license
 * @param keyVersion - The version of the License Key
 * @param validUntil - The date until the License Key is valid
 * @param status - The status of the license
 * @param isOnline - A flag indicating whether the license is an online license
 * @param buildVersion - The build version of the product
 * @param licenseRights - Rights that are granted to the application
 */
class LicenseToken(
    val platform: String,
    val licensee: String,
    val applicationIds: Array<String>,
    val licenseId: String,
    val product: Product,
    val permissionInfo: PermissionInfo,
    val keyVersion: Int,
    val validUntil: String,
    val status: LicenseStatus,
    val isOnline: Boolean,
    val buildVersion: String,
    val licenseRights: LicenseRights,
) {
    /**
     * The declaration order is the index scheme that fromIndex decodes, so reordering or inserting
     * entries changes what every stored or passed index means.
     */
    enum class LicenseIssue {
        RemoteLock,
        PermissionExpired,
        PayloadCorrupted,
        PayloadSignatureVerificationFailed,
        IncorrectTokenState,
        DetectedSkewedClock;
        companion object {
            /**
             * Maps an ordinal to an issue, and any index at or past the entry count of six falls
             * back to PayloadCorrupted instead of throwing. Example: 2 yields PayloadCorrupted by
             * position (RemoteLock 0, PermissionExpired 1), and 9 yields it through the fallback.
             */
            fun fromIndex(status: Int): LicenseIssue {
                return if (status >= entries.size) {
                    PayloadCorrupted
                } else {
                    entries[status]
                }
            }
        }
    }

    /**
     * isUnlocked and leaseTimeLeft are the raw native lease values, leaseValidUntil is derived
     * from them by calculateLeaseValidUntil, and issue is whatever the caller of fromNativePointer
     * supplied.
     */
    class PermissionInfo(
        val isUnlocked: Boolean,
        val leaseTimeLeft: Long,
        val leaseValidUntil: Date?,
        val issue: LicenseIssue?,
    ) {
        /**
         * Compares all four fields, using Date and enum equality, so two null dates or two null
         * issues count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PermissionInfo) return false

            if (isUnlocked != other.isUnlocked) return false
            if (leaseTimeLeft != other.leaseTimeLeft) return false
            if (leaseValidUntil != other.leaseValidUntil) return false
            if (issue != other.issue) return false

            return true
        }

        /**
         * Combines fields with the 31 multiplier, and a null date or issue contributes 0, which
         * keeps the hash consistent with equals.
         */
        override fun hashCode(): Int {
            var result = isUnlocked.hashCode()
            result = 31 * result + leaseTimeLeft.hashCode()
            result = 31 * result + (leaseValidUntil?.hashCode() ?: 0)
            result = 31 * result + (issue?.hashCode() ?: 0)
            return result
        }

        /**
         * The printed label is ServerPermissionInfo rather than the class name, so anything
         * searching logs must match that text.
         */
        override fun toString(): String {
            return "ServerPermissionInfo(" +
                    "isUnlocked=$isUnlocked, " +
                    "leaseTimeLeft=$leaseTimeLeft, " +
                    "leaseValidUntil=$leaseValidUntil, " +
                    "issue=$issue" +
                    ")"
        }
    }

    /**
     * Pairs the native license state with an optional native error message, which may be null.
     */
    class LicenseStatus(
        val licenseState: LicenseState,
        val error: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LicenseStatus) return false

            if (licenseState != other.licenseState) return false
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            var result = licenseState.hashCode()
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LicenseStatus(licenseState=$licenseState, error=$error)"
        }
    }

    /**
     * Holds seven rights flags, whose order matches the fixed array positions 0 to 6 read in
     * fromNativePointer.
     */
    class LicenseRights(
        val hasPing: Boolean,
        val isTrial: Boolean,
        val isTimeRestricted: Boolean,
        val allowMultipleApps: Boolean,
        val allowCustomUI: Boolean,
        val allowRemoveDemoOverlay: Boolean,
        val allowRemoveProductionOverlay: Boolean,
    ) {
        companion object {
            /**
             * This is the number of flags requested from the native side, and it must stay equal
             * to the constructor's flag count and to the indices used in fromNativePointer.
             * Otherwise the reads fall short of the array or silently ignore entries.
             */
            const val licenseRightsSize = 7
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LicenseRights) return false

            if (hasPing != other.hasPing) return false
            if (isTrial != other.isTrial) return false
            if (isTimeRestricted != other.isTimeRestricted) return false
            if (allowMultipleApps != other.allowMultipleApps) return false
            if (allowCustomUI != other.allowCustomUI) return false
            if (allowRemoveDemoOverlay != other.allowRemoveDemoOverlay) return false
            if (allowRemoveProductionOverlay != other.allowRemoveProductionOverlay) return false

            return true
        }

        override fun hashCode(): Int {
            var result = hasPing.hashCode()
            result = 31 * result + isTrial.hashCode()
            result = 31 * result + isTimeRestricted.hashCode()
            result = 31 * result + allowMultipleApps.hashCode()
            result = 31 * result + allowCustomUI.hashCode()
            result = 31 * result + allowRemoveDemoOverlay.hashCode()
            result = 31 * result + allowRemoveProductionOverlay.hashCode()
            return result
        }

        override fun toString(): String {
            return "LicenseRights(" +
                    "hasPing=$hasPing, " +
                    "isTrial=$isTrial, " +
                    "isTimeRestricted=$isTimeRestricted, " +
                    "allowMultipleApps=$allowMultipleApps, " +
                    "allowCustomUI=$allowCustomUI, " +
                    "allowRemoveDemoOverlay=$allowRemoveDemoOverlay, " +
                    "allowRemoveProductionOverlay=$allowRemoveProductionOverlay" +
                    ")"
        }
    }

    /**
     * True only when an issue is present and it is not RemoteLock. So no issue, or RemoteLock
     * alone, is not blocking, while PermissionExpired or DetectedSkewedClock is.
     */
    val hasBlockingIssue: Boolean
        get() = permissionInfo.issue != null && permissionInfo.issue != LicenseIssue.RemoteLock

    /**
     * Compares every property in declaration order and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LicenseToken) return false

        if (platform != other.platform) return false
        if (licensee != other.licensee) return false
        if (applicationIds != other.applicationIds) return false
        if (licenseId != other.licenseId) return false
        if (product != other.product) return false
        if (permissionInfo != other.permissionInfo) return false
        if (keyVersion != other.keyVersion) return false
        if (validUntil != other.validUntil) return false
        if (status != other.status) return false
        if (isOnline != other.isOnline) return false
        if (buildVersion != other.buildVersion) return false
        if (licenseRights != other.licenseRights) return false

        return true
    }

    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + licensee.hashCode()
        // Hashes the id array by content, so two distinct arrays holding the same ids give the
        // same hash contribution.
        result = 31 * result + applicationIds.contentHashCode()
        result = 31 * result + licenseId.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + permissionInfo.hashCode()
        result = 31 * result + keyVersion.hashCode()
        result = 31 * result + validUntil.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + buildVersion.hashCode()
        result = 31 * result + licenseRights.hashCode()
        return result
    }

    override fun toString(): String {
        // The ids are printed with contentToString, so the log shows the actual ids instead of an
        // array reference.
        return "LicenseToken(" +
                "platform=$platform, " +
                "licensee=$licensee, " +
                "applicationIds=${applicationIds.contentToString()}, " +
                "licenseId=$licenseId, " +
                "product=$product, " +
                "permissionInfo=$permissionInfo, " +
                "keyVersion=$keyVersion, " +
                "validUntil=$validUntil, " +
                "status=$status, " +
                "isOnline=$isOnline, " +
                "buildVersion=$buildVersion, " +
                "licenseRights=$licenseRights" +
                ")"
    }

    companion object {
        /**
         * Reads every field through native getters on the same pointer and assembles a token. The
         * issue defaults to null, which means no issue, so hasBlockingIssue is false for that
         * token.
         */
        fun fromNativePointer(nativePointer: Long, issue: LicenseIssue? = null): LicenseToken {
            val leaseIsUnlocked = nativeGetIsLicenseUnlocked(nativePointer)
            val leaseValidUntil = nativeGetLease(nativePointer)
            // The native state is used as an ordinal into LicenseState: 0 is Invalid, 1 is
            // RequiresServerPermission and 2 is Valid. Any other value makes the entries lookup
            // throw IndexOutOfBoundsException.
            val licenseState = LicenseState.entries[nativeGetLicenseState(nativePointer)]

            // Asks for exactly licenseRightsSize flags, and the array is then read at the fixed
            // indices 0 to 6 below.
            val licenseRightsIntArray =
                nativeGetLicenseRights(nativePointer, LicenseRights.licenseRightsSize)

            // The lease flag and value are read once above and reused for both leaseTimeLeft and
            // the derived date, so the two always agree with each other.
            val price = LicenseToken(
                platform = nativeGetPlatform(nativePointer),
                licensee = nativeGetLicensee(nativePointer),
                applicationIds = nativeGetApplicationIds(nativePointer),
                licenseId = nativeGetLicenseId(nativePointer),
                product = Product.entries[nativeGetProduct()],
                permissionInfo = PermissionInfo(
                    isUnlocked = leaseIsUnlocked,
                    leaseTimeLeft = leaseValidUntil,
                    leaseValidUntil = calculateLeaseValidUntil(leaseIsUnlocked, leaseValidUntil),
                    issue = issue,
                ),
                keyVersion = nativeGetLicenseKeyVersion(nativePointer),
                validUntil = nativeGetValidUntil(nativePointer),
                status = LicenseStatus(licenseState, nativeGetLicenseError(nativePointer)),
                isOnline = nativeGetIsOnline(nativePointer),
                buildVersion = nativeGetBuildVersion(),
                licenseRights = LicenseRights(
                    hasPing = licenseRightsIntArray[0],
                    isTrial = licenseRightsIntArray[1],
                    isTimeRestricted = licenseRightsIntArray[2],
                    allowMultipleApps = licenseRightsIntArray[3],
                    allowCustomUI = licenseRightsIntArray[4],
                    allowRemoveDemoOverlay = licenseRightsIntArray[5],
                    allowRemoveProductionOverlay = licenseRightsIntArray[6]
                )
            )

            return price
        }

        // The lease is given in seconds
        fun calculateLeaseValidUntil(isUnlocked: Boolean, leaseValidUntil: Long): Date? {
            // Only an unlocked lease with a positive value produces a date. A locked lease, zero
            // or a negative value gives null.
            return if (isUnlocked && leaseValidUntil > 0) {
                // Date expects milliseconds, so the seconds are scaled by 1000 in Long arithmetic.
                // Example: 1,000,000 seconds becomes Date(1,000,000,000).
                Date(leaseValidUntil * 1000)
            } else null
        }

        /**
         * These are JNI-bound getters. All of them take the pointer except nativeGetProduct and
         * nativeGetBuildVersion, which receive no per-token argument.
         */
        private external fun nativeGetPlatform(nativePointer: Long): String
        private external fun nativeGetLicensee(nativePointer: Long): String
        private external fun nativeGetApplicationIds(nativePointer: Long): Array<String>
        private external fun nativeGetLicenseId(nativePointer: Long): String
        private external fun nativeGetProduct(): Int
        private external fun nativeGetIsLicenseUnlocked(nativePointer: Long): Boolean
        private external fun nativeGetLease(nativePointer: Long): Long
        private external fun nativeGetLicenseKeyVersion(nativePointer: Long): Int
        private external fun nativeGetValidUntil(nativePointer: Long): String
        private external fun nativeGetLicenseState(nativePointer: Long): Int
        private external fun nativeGetLicenseError(nativePointer: Long): String?
        private external fun nativeGetIsOnline(nativePointer: Long): Boolean
        private external fun nativeGetBuildVersion(): String
        /**
         * The size argument asks the native side for licenseRightsSize entries.
         */
        private external fun nativeGetLicenseRights(nativePointer: Long, size: Int): BooleanArray
    }
}
