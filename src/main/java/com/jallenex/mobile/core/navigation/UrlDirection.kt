package com.jallenex.mobile.core.navigation

import android.content.Context

/**
 * Contains data about url and some attribute that can be passed to UrlHandler
 */
data class UrlDirection(val context: Context, val url: String) {
    /**
     * can be used to pass any additional data to UrlHandler
     */
    var attributes: Map<String, Any> = mapOf()
}
