/*
 * Appends a cached access token as a query parameter to HTTPS links that point at configured app
 * hosts and MMB paths, and leaves every other link untouched. rewriteUrl gathers the host set, the
 * configured parameter name and a token provider from the app registry, then passes them to
 * rewriteUrlWithToken. That function runs its checks in order and returns the input unchanged at
 * the first failed check or on any exception.
 */
package caldatra

import android.content.Context
import app.boh.AppConfigAccessor
import app.registry.AppRegistry
import java.util.Locale
import kotlin.jvm.JvmStatic
import localization.LocalizedStrings
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object CaldaTraUrlRewriter {
    private const val MMB_PATH = "/mb/"
    private const val MMB_API_PATH = "/mb-api/"
    private const val DEFAULT_TOKEN_QUERY_PARAMETER = "queueittoken"

    @JvmStatic
    fun rewriteUrl(context: Context, url: String): String {
        return rewriteUrlWithToken(
            url = url,
            trustedHosts = trustedHosts(),
            tokenProvider = {
                AppRegistry.getMmbCaldaTraWebTokenProvider()
                    ?.provideState(context)
                    ?: TokenState.Missing
            },
            tokenQueryParameterName = getTokenQueryParameterName()
        )
    }

    fun rewriteUrlWithToken(
        url: String,
        trustedHosts: Set<String>,
        tokenProvider: () -> TokenState,
        tokenQueryParameterName: String
    ): String {
        return try {
            // Unparseable strings and non-HTTPS links pass through as given.
            val httpUrl = url.toHttpUrlOrNull() ?: return url
            if (!httpUrl.isHttps) {
                return url
            }

            // Hosts compare case-insensitively, so a configured "Example.com" matches a request to
            // example.com.
            val normalizedHosts = trustedHosts.toLowerCaseSet()
            if (!normalizedHosts.contains(httpUrl.host.lowercase(Locale.ROOT))) {
                return url
            }

            if (!isMmbPath(httpUrl.encodedPath)) {
                return url
            }

            // Only a Valid state with a non-blank token yields a value; Expired, Missing and a
            // blank token all return the original url.
            val validToken = when (val state = tokenProvider()) {
                is TokenState.Valid -> state.entry.takeIf { it.token.isNotBlank() }
                is TokenState.Expired -> return url
                TokenState.Missing -> null
            } ?: return url

            // The name is normalized again so a blank name from a direct caller still falls back
            // to the default.
            val queryParameterName = queryParameterOrDefault(tokenQueryParameterName)
            val builder = httpUrl.newBuilder()
            // A custom parameter name replaces the default one instead of adding a second token.
            if (queryParameterName != DEFAULT_TOKEN_QUERY_PARAMETER) {
                builder.removeAllQueryParameters(DEFAULT_TOKEN_QUERY_PARAMETER)
            }
            // setQueryParameter replaces any existing values of the same name, so an old token is
            // overwritten rather than duplicated.
            builder
                .setQueryParameter(queryParameterName, validToken.token)
                .build()
                .toString()
        } catch (e: Exception) {
            url
        }
    }

    fun trustedHosts(): Set<String> {
        return setOfNotNull(
            AppConfigAccessor.getDomain().extractHost(),
            AppConfigAccessor.getWebDomain().extractHost(),
            AppConfigAccessor.getAemDomain().extractHost(),
        )
    }

    /**
     * This is a substring test: "/en/mb/booking" and "/x/mb-api/" match anywhere in the path,
     * while "/mbx" does not.
     */
    fun isMmbPath(path: String): Boolean {
        return path.contains(MMB_PATH) || path.contains(MMB_API_PATH)
    }

    fun String?.extractHost(): String? {
        val trimmed = this?.trim().takeUnless { it.isNullOrEmpty() } ?: return null
        return if (trimmed.contains("://")) {
            trimmed.toHttpUrlOrNull()?.host?.lowercase(Locale.ROOT)
        } else {
            trimmed.substringBefore('/').lowercase(Locale.ROOT)
        }
    }

    fun Set<String>.toLowerCaseSet(): Set<String> {
        val result = mutableSetOf<String>()
        for (value in this) {
            result += value.lowercase(Locale.ROOT)
        }
        return result
    }

    fun queryParameterOrDefault(rawValue: String?): String {
        return rawValue?.trim().takeUnless { it.isNullOrEmpty() } ?: DEFAULT_TOKEN_QUERY_PARAMETER
    }

    fun getTokenQueryParameterName(): String {
        return queryParameterOrDefault(
            LocalizedStrings.getLocalizedString("mmb.hub.caldaTra.tokenQueryParameterName")
        )
    }
}
