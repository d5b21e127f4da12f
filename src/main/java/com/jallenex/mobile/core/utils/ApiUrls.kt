package com.jallenex.mobile.core.utils

import app.apiconfig.AppApiConfig

/**
 * ApiUrls is a singleton object that provides utility functions for constructing API URLs.
 *
 * This object retrieves the API domain from `AppApiConfig` and appends the provided URL
 * suffix to create the full API URL.
 *
 * Functions:
 * - [buildApiUrl]: Constructs the API URL using the domain from `AppApiConfig`.
 * - [buildApiUrlAlt]: Constructs the API URL using the same domain from `AppApiConfig`.
 */
object ApiUrls {
    /**
     * The domain is read on every call, so a change in AppApiConfig applies to the next URL built;
     * the suffix is appended as is, with no slash added.
     */
    @JvmStatic
    fun buildApiUrl(suffix: String): String {
        return AppApiConfig.domain + suffix
    }
    @JvmStatic
    fun buildApiUrlAlt(suffix: String): String {
        return AppApiConfig.domain + suffix;
    }
}
