/*
 * Builds a single sign-on redirect URL for the signed-in member and returns it either from a
 * suspend call or through a callback. The suspend builder checks the network, refreshes the token
 * and asks the login service for a secret key. It then nests three URLs: an authorization request
 * that carries the target URL as state, a pre-login page that wraps it, and an identity-provider
 * URL that wraps that page and adds the key's state and token. The callback wrapper runs the
 * builder in a new coroutine scope.
 */
package com.jallenex.centricloginauth.extension

import android.content.Context
import android.net.Uri
import config.BraleDexOptionsProvider
import c5.MissingUrlException
import c5.NetworkUnavailableException
import c5.NoSessionException
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.service.PlainLoginServiceFactory
import com.jallenex.centricloginauth.service.dataModel.SecretKeyRequest
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import com.jallenex.mobile.core.utils.NetworkUtils
import app.auth.flow.LoginSessionType
import app.login.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.text.substringBeforeLast
import kotlin.text.isBlank

/**
 * Checks run in a fixed order (network, refreshed token, configured identity-provider URL), and
 * each failure throws its own exception before the login service is called.
 */
suspend fun SessionHandler.buildRedirectUrl(context: Context, targetUrl: String): String {
    if (!NetworkUtils.isNetworkAvailable(context)) throw NetworkUnavailableException()

    val accessToken = refreshTokenSuspend()
    // A null token and a token whose value is null both count as no session.
    if (accessToken?.value == null) throw NoSessionException()

    val idpUrl = "${BraleDexOptionsProvider.getString("amURL", "")}${BraleDexOptionsProvider.getString("ssoIndexPath", "")}"
    // This is blank only when both config values are empty, since both default to empty strings.
    if (idpUrl.isBlank()) throw MissingUrlException()
    val targetJourney = BraleDexOptionsProvider.getString("ssoJourney", "Cathay_App_AutoSignIn_v1-4")
    // Drops the last version suffix, so "Journey_v1-4" becomes "Journey", while a value without
    // "_v" stays whole.
    val authCategory = targetJourney.substringBeforeLast("_v")
    // Falls back to one-factor when no session type is stored.
    val loginSessionType = LoginSessionPrefs.getInstance().getLoginSessionType(context) ?: LoginSessionType.OneFA
    val authLevel = loginSessionType.backendValue

    // Read after the refresh above, so the request sends the refreshed token.
    val currentToken = getAccessToken()
    val secretKeyResponse = PlainLoginServiceFactory.createPlainLoginService(context).generateSecretKey(
        request = SecretKeyRequest(
            memberId = SessionStore.getMemberId(context),
            accessToken = currentToken?.value,
            journey = authCategory,
            authMethod = authLevel,
            false
        )
    )

    // Authorization request that carries the target URL as its state
    val authorizeUrl = Uri.parse("${BraleDexOptionsProvider.getString("amURL", "")}${BraleDexOptionsProvider.getString("ssoAuthPath", "")}")
        .buildUpon()
        .appendQueryParameter("client_id", BraleDexOptionsProvider.getString("ssoTargetClientID", ""))
        .appendQueryParameter("scope", BraleDexOptionsProvider.getString("ssoScope", ""))
        .appendQueryParameter("response_type", BraleDexOptionsProvider.getString("ssoRedirectResponseType", ""))
        .appendQueryParameter("state", targetUrl)
        .appendQueryParameter(
            "redirect_uri",
            "${BraleDexOptionsProvider.getString("ssoRedirectURIDomain", "")}${BraleDexOptionsProvider.getString("ssoRedirectURIPath", "")}"
        )
        .build()

    // Pre-login page that forwards to the authorization request
    val preLoginUrl = Uri.parse("${BraleDexOptionsProvider.getString("ssoPreLoginDomain", "")}${BraleDexOptionsProvider.getString("ssoPreLoginPath", "")}")
        .buildUpon()
        .appendQueryParameter("targetURL", authorizeUrl.toString())
        .build()

    // Each inner URL is encoded as a single query value: goto holds the pre-login page, whose
    // targetURL holds the authorization request.
    val authzUrl = Uri.parse(idpUrl)
        .buildUpon()
        .appendQueryParameter("authIndexType", BraleDexOptionsProvider.getString("ssoAuthIndexType", ""))
        .appendQueryParameter("authIndexValue", targetJourney)
        .appendQueryParameter("goto", preLoginUrl.toString())
        .appendQueryParameter("memberId", SessionStore.getMemberId(context))
        .appendQueryParameter("state", secretKeyResponse?.state)
        .appendQueryParameter("token", secretKeyResponse?.token)
        .build()

    return authzUrl.toString()
}


fun SessionHandler.singleSignOn(
    context: Context,
    targetUrl: String,
    callback: (url: String, exception: Exception?) -> Unit,
    callbackDispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    // The callback runs on callbackDispatcher, which is Dispatchers.Default unless the caller
    // passes another, so it is not on the main thread by default.
    val scope = CoroutineScope(callbackDispatcher)
    scope.launch {
        try {
            val result = buildRedirectUrl(context, targetUrl)
            callback(result, null)
        } catch (e: Exception) {
            // On any failure the caller gets the original target URL together with the exception.
            callback(targetUrl, e)
        }
    }
}
