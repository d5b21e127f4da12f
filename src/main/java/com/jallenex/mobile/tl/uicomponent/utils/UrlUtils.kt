/*
 * Turns configured or relative link strings into absolute https URLs, filling a {{locale}}
 * placeholder with the app locale when one is set. It also offers small string helpers for
 * stripping HTML tags, extracting text between markers and truncating.
 */
package com.jallenex.mobile.tl.uicomponent.utils

import android.content.Context
import app.boh.AppConfigAccessor
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.samskivert.mustache.Mustache
import java.util.HashMap
import java.util.Locale

object UrlUtils {
    @JvmStatic
    fun resolveUrl(url: String?, mobileApplication: Context): String {
        val domain: String = AppConfigAccessor.getWebDomain()
        return buildUrl(domain,url, mobileApplication)
    }

    @JvmStatic
    fun isNullOrEmpty(str: CharSequence?): Boolean {
        return str.isNullOrEmpty()
    }

    /**
     * @param domain host without protocol, prepended to relative urls
     * @param url absolute, "www"-prefixed or relative url; may contain a {{locale}} placeholder
     * @return the absolute url, or an empty string when url is null
     */
    fun buildUrl(domain: String, url: String?, mobileApplication: Context): String {
        if (url == null) return ""
        var trimmed: String = url.trim { it <= ' ' }
        if (!trimmed.lowercase(Locale.getDefault()).startsWith("http://") && !trimmed.lowercase(Locale.getDefault())
                .startsWith("https://")
        ) {
            if (trimmed.startsWith("www")) {
                trimmed = "https://$trimmed"
            } else {
                trimmed = "https://$domain$trimmed"
            }
        }
        if (trimmed.contains("{{locale}}")) {
            // When there is no app locale, the {{locale}} placeholder is left unchanged in the
            // returned url.
            if (isNullOrEmpty(AppLocaleUtils.getLocale(mobileApplication))) {
                return trimmed
            }
            val context: MutableMap<String, String?> = HashMap<String, String?>()
            context["locale"] = AppLocaleUtils.getLocale(mobileApplication)
            // defaultValue("") makes any other placeholder in the url render as an empty string
            // instead of failing.
            return Mustache.compiler()
                .defaultValue("")
                .compile(trimmed)
                .execute(context)
        }
        return trimmed
    }

    fun stripHtml(str: String): String {
        return str.replace("<[^>]*>".toRegex(), "").trim()
    }

    fun substringBetween(str: String, start: String, end: String): String? {
        val startIndex = str.indexOf(start)
        // The end marker is searched for only after the start marker, and a missing start marker
        // gives null whatever endIndex is; ("a[b]c", "[", "]") gives "b".
        val endIndex = str.indexOf(end, startIndex + start.length)
        return if (startIndex != -1 && endIndex != -1) str.substring(
            startIndex + start.length,
            endIndex
        ) else null
    }

    fun truncate(str: String, maxLength: Int, ellipsis: String = "..."): String {
        if (str.length > maxLength) {
            // The ellipsis is added after maxLength characters, so the result is longer than
            // maxLength: ("abcdef", 3) gives "abc...".
            return str.substring(0, maxLength) + ellipsis
        }
        return str
    }
}
