package com.jallenex.centricloginauth.interceptor

import com.jallenex.centricloginauth.handler.SessionHandler
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds an authentication-method header to HTTP requests.
 *
 * - If the header is already present and non-blank, it is left as-is.
 * - Otherwise, attaches backendValue from the current [SignInMode] stored in [SessionHandler].
 *
 * @param headerName Optional custom header name; defaults to [AUTHENTICATION_METHOD_HEADER].
 */
class SessionTypeHeaderInterceptor(
    private val headerName: String = AUTHENTICATION_METHOD_HEADER
) : Interceptor {

    companion object {
        const val AUTHENTICATION_METHOD_HEADER = "user-login-session-type"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val current = request.header(headerName)
        // A blank value counts as missing and is overwritten.
        if (current.isNullOrBlank()) {
            // With no sign-in mode the header is still sent, with an empty value.
            val method = SessionHandler.getSignInMode()?.backendValue.orEmpty()
            request = request.newBuilder()
                .header(headerName, method)
                .build()
        }

        return chain.proceed(request)
    }
}
