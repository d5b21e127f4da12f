package com.microblink.core.license

/**
 * State of the license
 */
enum class LicenseState {
    /**
     * The license is invalid
     */
    Invalid,

    /**
     * The license requires permission from the license server
     */
    RequiresServerPermission,

    /**
     * License is valid.
     */
    Valid;
}
