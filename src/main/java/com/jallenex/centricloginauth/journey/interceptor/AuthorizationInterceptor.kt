package com.jallenex.centricloginauth.journey.interceptor

import com.jallenex.centricloginauth.handler.SessionHandler
import kotlinx.coroutines.runBlocking
import org.braledex.android.auth.Action
import org.braledex.android.auth.FRRequestInterceptor
import org.braledex.android.auth.Request

/**
 * Request interceptor that adds the access token (from SessionHandler) as
 * Authorization: Bearer header to requests of the START_AUTHENTICATE action.
 */
internal class AuthorizationInterceptor : FRRequestInterceptor<Action> {
    /**
     * Runs on the SDK's request thread and blocks it with runBlocking until the suspend token
     * lookup finishes, so the journey request waits for the token.
     */
    override fun intercept(request: Request, tag: Action?): Request {
        // Only intercept requests that start an authentication journey
        val tagName = tag?.type ?: return request
        if (tagName != "START_AUTHENTICATE") {
            return request
        }

        return runBlocking {
            try {
                val token = SessionHandler.getAccessToken() ?: return@runBlocking request

                // Removing first ensures exactly one Authorization header, replacing any value set
                // earlier in the chain.
                request.newBuilder()
                    .removeHeader("Authorization")
                    .addHeader("Authorization", "Bearer ${token.value}")
                    .build()
            } catch (e: Exception) {
                // Token unavailable: pass the request through unchanged
                request
            }
        }
    }
}
