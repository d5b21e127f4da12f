/*
 * Sends each request that carries a non-empty Authorization value with a token from
 * SessionHandler. When the server answers 401 or 403, it retries once with a forced refresh. The
 * second pass reuses the failed response's request and closes that response. Headers are rewritten
 * only where they already exist, plus a default authentication-method header. A refresh failure
 * becomes a synthetic empty-body response instead of an exception.
 */
package com.jallenex.centricloginauth.interceptor

import android.content.Context
import auth.AuthException
import com.jallenex.centricloginauth.handler.SessionHandler
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.braledex.android.auth.AccessToken

/**
 * Interceptor to handle token refresh logic
 * This interceptor will automatically refresh token when it expires
 *
 * @param context Application context
 * @param authPrefix Optional prefix for the token (default: "Bearer ")
 */
open class TokenRefreshInterceptor(
    private val context: Context,
    private val authPrefix: String = AUTH_PREFIX
) : Interceptor {

    companion object {
        private const val HEADER_ID_TOKEN = "Id-Token"
        const val HEADER_AUTH = "Authorization"
        const val AUTH_PREFIX = "Bearer "
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = proceedWithTokenRefresh(false, chain)
        // A first pass that returned a synthetic 0 or 500 response is not retried. A 401 is
        // retried with the forced refresh.
        if (response.code == 401 || response.code == 403) {
            response = proceedWithTokenRefresh(true, chain, response)
        }
        return response
    }

    private fun proceedWithTokenRefresh(forceRefresh: Boolean, chain: Interceptor.Chain, response: Response? = null): Response {
        val originalRequest = response?.request ?: chain.request()
        // For example, "Bearer abc" becomes "abc". A value without the prefix is kept whole and
        // still counts as a token.
        val oldTokenValue = originalRequest.header(HEADER_AUTH)?.removePrefix(authPrefix)
        if (!oldTokenValue.isNullOrEmpty()) {
            // This blocks OkHttp's calling thread until the suspend refresh finishes.
            return runBlocking {
                try {
                    val newToken = SessionHandler.refreshTokenSuspend(forceRefresh)
                    // The failed response is closed once a new token is in hand, and also on error.
                    response?.close()
                    return@runBlocking chain.proceed(applyTokenHeaders(originalRequest, newToken))
                } catch (err: Exception) {
                    response?.close()
                    return@runBlocking buildErrorResponse(originalRequest, err)
                }
            }
        }
        // When there is no token, the second pass returns the failed response unchanged rather
        // than sending the request again.
        return response ?: chain.proceed(originalRequest)
    }

    private fun applyTokenHeaders(request: Request, newToken: AccessToken): Request {
        val newRequest = request.newBuilder()
        if (request.header("x-authentication-method").isNullOrEmpty()) {
            newRequest.removeHeader("x-authentication-method")
            newRequest.header("x-authentication-method", "ciam")
        }
        if (!request.header(HEADER_AUTH).isNullOrEmpty()) {
            newRequest.removeHeader(HEADER_AUTH)
            // An empty token value gives an empty header rather than a bare prefix.
            newRequest.header(HEADER_AUTH, newToken.value.ifEmpty { null }?.let { "$authPrefix$it" } ?: "")
        }
        if (!request.header(HEADER_ID_TOKEN).isNullOrEmpty()) {
            newRequest.removeHeader(HEADER_ID_TOKEN)
            newRequest.header(HEADER_ID_TOKEN, newToken.idToken ?: "")
        }
        return newRequest.build()
    }

    private fun buildErrorResponse(request: Request, err: Exception): Response {
        // AuthException maps to status 0 and anything else maps to 500. Either way the caller gets
        // an empty JSON body.
        val status = when (err) {
            is AuthException -> 0
            else -> 500
        }
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_0)
            .message("")
            .code(status)
            .body(ResponseBody.create("application/json".toMediaTypeOrNull(), ""))
            .build()
    }
}
