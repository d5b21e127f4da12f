/*
 * Builds signed cross-sell redirect URLs for the hotel discount flow. buildParams fixes the order
 * of the query pairs, joinQuery percent-encodes them, and sign computes an HMAC-SHA1 over the
 * endpoint path plus that query as unpadded base64url. buildRedirectUrl prefixes the localized
 * domain and appends the signature last; isFromMC selects both the partner id and the secret key.
 */
package com.jallenex.mobile.module.commonRouting

import android.util.Base64
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils.ExpediaDiscountParams
import app.boh.AppConfigAccessor
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import localization.LocalizedStrings

internal object XsellUrlSigner {
    const val DEFAULT_BOOKING_STATUS = "confirmed"
    private const val ATTACH_DL = "true"
    private const val ENDPOINT = "/xsell-redirect-pwa?"
    private const val PARTNER_ID_BANNER = "YOUR_PARTNER_ID_BANNER"
    private const val PARTNER_ID_MC_PUSH = "YOUR_PARTNER_ID_MC_PUSH"

    /**
     * Standard base64 made URL-safe: '+' becomes '-', '/' becomes '_', padding is dropped; a
     * 20-byte HMAC-SHA1 gives 28 characters with one '=', so 27 remain.
     */
    fun base64UrlEncode(input: ByteArray): String =
        Base64.encodeToString(input, Base64.NO_WRAP)
            .replace('+', '-').replace('/', '_').trimEnd('=')

    /**
     * URLEncoder does form encoding; the replacements give percent-encoding with space as %20, '*'
     * escaped and '~' left literal.
     */
    fun urlEncode(string: String): String =
        URLEncoder.encode(string, "UTF-8")
            .replace("+", "%20")
            .replace("*", "%2A")
            .replace("%7E", "~")

    fun hmacSha1(key: ByteArray, message: ByteArray): ByteArray {
        val signingKey = SecretKeySpec(key, "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signingKey)
        return mac.doFinal(message)
    }

    fun signBytes(secretKey: String, message: String): ByteArray =
        hmacSha1(secretKey.toUtf8Bytes(), message.toUtf8Bytes())

    fun sign(secretKey: String, message: String): String =
        base64UrlEncode(signBytes(secretKey, message))

    /**
     * Order matters because the signature covers the joined query in exactly this order.
     */
    fun buildParams(url: String, expediaParams: ExpediaDiscountParams): List<Pair<String, String>> {
        val params = mutableListOf(
            "url" to url,
            "outboundEndDateTime" to expediaParams.outboundDateTime,
            "originTLA" to expediaParams.originTla,
            "destinationTLA" to expediaParams.destinationTla,
            "bookingDateTime" to expediaParams.bookingDateTime,
            "partnerId" to if (expediaParams.isFromMC) PARTNER_ID_MC_PUSH else PARTNER_ID_BANNER,
            "attachDL" to ATTACH_DL
        )
        // The return date, when present, goes right after the origin
        if (expediaParams.returnStartDateTime.isNotEmpty()) {
            // Index 3 is after url, outboundEndDateTime and originTLA, just before destinationTLA.
            params.add(3, "returnStartDateTime" to expediaParams.returnStartDateTime)
        }
        return params
    }

    fun List<Pair<String, String>>.joinQuery(): String =
        joinToString("&") { (key, value) -> "${urlEncode(key)}=${urlEncode(value)}" }

    /**
     * Removes at most one trailing slash.
     */
    fun String.stripTrailingSlash(): String =
        if (endsWith("/")) dropLast(1) else this

    fun String.toUtf8Bytes(): ByteArray = toByteArray(Charsets.UTF_8)

    fun buildRedirectUrl(url: String, params: ExpediaDiscountParams): String {
        val domain = LocalizedStrings.getLocalizedString("newHomescreen.expediaHotelsDiscount.domains")
        val queryParams = buildParams(url, params)
        // The signed text is the path and query only, without the domain or the signature itself.
        val urlForSigning = "$ENDPOINT${queryParams.joinQuery()}"
        val signature = sign(
            if (params.isFromMC) AppConfigAccessor.getMcExpediaEncodeSecretKey()
            else AppConfigAccessor.getExpediaEncodeSecretKey(),
            urlForSigning
        )
        val allParams = queryParams + ("signature" to signature)
        return "${domain.stripTrailingSlash()}${ENDPOINT}${allParams.joinQuery()}"
    }

    // Escapes '%' inside the value of the nested "url" parameter so it survives another decoding
    fun escapeNestedUrlParam(attachURL: String): String {
        // Looks for ?url= first, then &url=; with neither present the input is returned unchanged.
        // Example: a?url=x%20y&b=1 becomes a?url=x%2520y&b=1, leaving parameters after the next
        // '&' untouched.
        val startIdx = attachURL.indexOf("?url=").takeIf { it >= 0 }
            ?: attachURL.indexOf("&url=").takeIf { it >= 0 }
            ?: return attachURL
        // Both markers are five characters long, so this points at the first character of the
        // value.
        val valueStart = startIdx + 5
        val valueEnd = attachURL.indexOf('&', valueStart).takeIf { it >= 0 } ?: attachURL.length
        val nestedValue = attachURL.substring(valueStart, valueEnd).replace("%", "%25")
        val rest = if (valueEnd < attachURL.length) attachURL.substring(valueEnd) else ""
        return attachURL.substring(0, valueStart) + nestedValue + rest
    }
}
