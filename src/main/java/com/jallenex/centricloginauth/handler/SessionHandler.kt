/*
 * Keeps one process-wide view of the signed-in session on top of the auth library: it starts the
 * library, reads and refreshes the access token, classifies the sign-in state and ends the
 * session. initialize must run first, because it sets the lateinit application and options that
 * getSignInMode, checkSignInStatus and revokeAndEndSession read. Refreshes go through
 * refreshTokenWithCallback, which shares one in-flight CompletableFuture among overlapping
 * callers. refreshTokenSuspend wraps it for coroutines, and checkSignInStatus uses that to pick a
 * success, failure or non-member result, calling revokeAndEndSession on failure paths.
 */
package com.jallenex.centricloginauth.handler

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import app.auth.flow.LoginSessionType
import app.auth.flow.MemberAuthResult
import app.login.SessionStore
import config.BraleDexOptionsProvider
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import exceptions.SessionException
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.braledex.android.auth.AccessToken
import org.braledex.android.auth.FROptions
import org.braledex.android.auth.Logger
import org.braledex.android.auth.FRUser
import org.braledex.android.auth.Config
import org.braledex.android.auth.FRAuth
import org.braledex.android.auth.FRListener

/**
 * Centralized session management handler
 */
object SessionHandler {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application
    private lateinit var currentFROption: FROptions
    /**
     * Holds the refresh request in flight so overlapping calls reuse it; a completed future is
     * replaced on the next call.
     */
    private val refreshTokenFutureResult =
        AtomicReference<CompletableFuture<AccessToken>?>(null)

    /**
     * Stores the application, builds the auth options from it, sets the log level and starts the
     * library with those options; calling it again replaces both fields.
     */
    fun initialize(application: Application) {
        SessionHandler.application = application
        currentFROption = BraleDexOptionsProvider.buildOptions(application)
        Logger.set(
            when {
                isDebuggable(application) -> Logger.Level.DEBUG
                else -> Logger.Level.INFO
            }
        )
        FRAuth.start(application, currentFROption)
    }

    fun isDebuggable(context: Context): Boolean {
        // Tests the FLAG_DEBUGGABLE bit of the manifest flags; a build without that bit yields 0
        // and so false.
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Returns the currently stored access token.
     */
    @JvmStatic
    fun getCurrentToken(): AccessToken? {
        // Reads the token held by the library's token manager without asking for a refresh; the
        // result may be null.
        return Config.getInstance().getSessionManager().getTokenManager().getAccessToken()
    }

    /**
     * The stored access token, or null when no user is signed in (no refresh is made).
     */
    @JvmStatic
    fun getAccessToken(): AccessToken? = getCurrentToken()

    /**
     * 获取当前登录用户的token
     * @param dispatcher 协程调度器，默认为IO线程池
     * @return 成功时返回AccessToken，取消时返回null
     */
    @SuppressLint("DiscouragedApi")
    suspend fun fetchCurrentToken(dispatcher: CoroutineDispatcher = Dispatchers.IO): AccessToken? {
        // Runs the lookup on the given dispatcher, IO by default, and turns a
        // CancellationException from it into a null result.
        return withContext(dispatcher) {
            try {
                getCurrentToken()
            } catch (e: CancellationException) {
                null
            }
        }
    }

    fun getSignInMode(): LoginSessionType? {
        // checkSignInStatus treats a null session type as not signed in.
        return LoginSessionPrefs.getInstance().getLoginSessionType(application)
    }

    private fun dispatchException(
        scope: CoroutineScope,
        onException: ((Exception) -> Unit)?,
        e: Throwable?,
    ): Void? {
        // The callback runs on the caller's scope, not on the thread that completed the future. A
        // Throwable that is not an Exception is wrapped in one with its message, or "Unknown
        // exception" when it has none.
        scope.launch {
            onException?.invoke(e as? Exception ?: Exception(e?.message ?: "Unknown exception"))
        }
        // exceptionally needs a value of the stage's type, which is Void here, so null is
        // returned.
        return null
    }

    private fun invokeCallback(
        function: (AccessToken) -> Unit,
        o: AccessToken,
    ) = function(o)

    private fun dispatchSuccess(
        scope: CoroutineScope,
        onSuccess: ((AccessToken) -> Unit)?,
        result: AccessToken,
    ) {
        // Posts onSuccess onto the scope, Main by default; a null onSuccess makes the launched
        // coroutine do nothing.
        scope.launch {
            onSuccess?.invoke(result)
        }
    }

    /**
     * Gets a token through the current user, by a forced refresh or a plain access-token request,
     * and reports it on callbackScope. A caller that joins a pending request gets that request's
     * result, and its own forceRefresh is not used.
     */
    @JvmStatic
    fun refreshTokenWithCallback(
        forceRefresh: Boolean = false,
        onSuccess: ((AccessToken) -> Unit)? = null,
        onException: ((Exception) -> Unit)? = null,
        callbackScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    ) {
        //如果refreshFutureResult不为空且未完成 则直接返回refreshFutureResult
        //如果refreshFuture为空或已完成，则异步重新获取一个future
        FRUser.getCurrentUser() ?: run {
            // Reported at once on the calling thread, not through callbackScope.
            onException?.invoke(SessionException("No user session"))
            return
        }

        // Locking makes the check-and-replace atomic, so two threads cannot both find no pending
        // future and start two requests.
        val refreshFuture = synchronized(this) {
            // 检查现有的future是否仍然有效
            val currentFuture = refreshTokenFutureResult.get()
            if (currentFuture != null && !currentFuture.isDone) {
                currentFuture
            } else {
                // 创建新的 future
                val newFuture = CompletableFuture<AccessToken>()
                // Published before the request starts, so callers arriving meanwhile find this
                // future.
                refreshTokenFutureResult.set(newFuture)

                // 使用回调而不是同步等待
                val callback = object : FRListener<AccessToken> {
                    override fun onSuccess(result: AccessToken) {
                        newFuture.complete(result)
                    }

                    override fun onException(e: Exception) {
                        newFuture.completeExceptionally(e)
                    }
                }
                val sessionManager = FRUser.getCurrentUser()
                if (forceRefresh) sessionManager.refresh(callback) else sessionManager.getAccessToken(callback)
                newFuture
            }
        }

        // When the shared future fails, the dependent stage passes its error to exceptionally
        // wrapped in a CompletionException.
        refreshFuture.thenAccept { future ->
            invokeCallback({ dispatchSuccess(callbackScope, onSuccess, it) }, future)
        }.exceptionally { throwable ->
            dispatchException(callbackScope, onException, throwable)
        }
    }

    /**
     * Suspends until refreshTokenWithCallback reports, returning the token or throwing the
     * reported exception. With no signed-in user the SessionException is thrown at once.
     */
    @SuppressLint("DiscouragedApi")
    suspend fun refreshTokenSuspend(
        forceRefresh: Boolean = false,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): AccessToken =
        withContext(dispatcher) {
            suspendCoroutine { continuation ->
                refreshTokenWithCallback(
                    forceRefresh = forceRefresh,
                    onSuccess = { token -> continuation.resume(token) },
                    onException = { error -> continuation.resumeWithException(error) })
            }
        }


    //1 check加一个回调
    fun checkSignInStatus(
        callbackDispatcher: CoroutineDispatcher,
        onCompleted: (MemberAuthResult) -> Unit
    ) {
        val login_session_type = LoginSessionPrefs.getInstance().getLoginSessionType(application)
        // A missing library user or missing saved session type counts as not signed in, and
        // nothing is cleaned up.
        if (FRUser.getCurrentUser() == null || login_session_type == null) {
            Logger.debug("checkUserSignInStatus", "no sign in user")
            CoroutineScope(callbackDispatcher).launch {
                onCompleted(MemberAuthResult.NonMember)
            }
            return
        }
        // A one-factor session is always ended and reported as a failure, so only MFA and passkey
        // sessions can pass this check.
        if (login_session_type == LoginSessionType.OneFA) {
            Logger.debug("checkUserSignInStatus", "1FA, call revokeAndEndSession")
            revokeAndEndSession()
            CoroutineScope(callbackDispatcher).launch {
                onCompleted(MemberAuthResult.MemberAuthFail)
            }
        } else if (login_session_type in listOf(LoginSessionType.MFA, LoginSessionType.Passkey)) {
            //mfa 的情况 刷新token
            CoroutineScope(callbackDispatcher).launch {
                try {
                    // Forces a refresh instead of trusting the stored token; a token that comes
                    // back already expired is treated like a failed refresh.
                    val new_token = refreshTokenSuspend(true)
                    if (new_token.isExpired()) {
                        Logger.debug("checkUserSignInStatus", "token expiry")
                        revokeAndEndSession()
                        onCompleted(MemberAuthResult.MemberAuthFail)
                    } else {
                        Logger.debug("checkUserSignInStatus", "MFA, refresh token success")
                        onCompleted(MemberAuthResult.MemberAuthSuccess)
                    }
                } catch (e: Exception) {
                    // Any refresh error, including the no-session error, ends the session and
                    // reports failure.
                    Logger.debug("checkUserSignInStatus", "MFA, refresh token fail")
                    revokeAndEndSession()
                    onCompleted(MemberAuthResult.MemberAuthFail)
                }

            }
        } else {
            // Any other session type is reported as non-member without revoking.
            Logger.debug("checkUserSignInStatus", "other unexpected situation, revokeAndEndSession")
            CoroutineScope(callbackDispatcher).launch {
                onCompleted(MemberAuthResult.NonMember)
            }
        }
    }

    /**
     * Logs out the library user if present, then clears the saved session type and resets the
     * member and logged-in flags and the member id; needs initialize to have run.
     */
    fun revokeAndEndSession() {
        FRUser.getCurrentUser()?.logout()
        LoginSessionPrefs.getInstance().clearSession(application)
        SessionStore.setMember(application, false)
        SessionStore.setLoggedIn(application, false)
        SessionStore.setMemberId(application, "")
    }

}
