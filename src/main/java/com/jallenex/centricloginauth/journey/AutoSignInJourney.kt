/*
 * Runs a sign-in journey seeded with a member ID, state and token, which are sent to the journey
 * as query parameters. A constructor flag chooses which configured journey name to use, with a
 * fixed default as fallback. When the journey offers a passkey registration choice,
 * handlePasskeyChoice answers it by position. On success, the access token is fetched and the
 * login session stored before the base class completes the journey. A token failure revokes the
 * session and goes to onException.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import com.auth0.android.jwt.JWT
import com.jallenex.centricloginauth.extension.getSubClaim
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.util.LoginSessionPrefs
import config.BraleDexOptionsProvider
import app.errors.CallbackNotFoundException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.braledex.android.auth.AccessToken
import org.braledex.android.auth.FRListener
import org.braledex.android.auth.FRSession
import org.braledex.android.auth.FRUser
import org.braledex.android.auth.webauthn.WebAuthnKeySelector
import app.auth.flow.LoginSessionType

/**
 * When togglePasskeyRegistration is true, the passkey-registration config key is looked up instead
 * of the auto sign-in one; either lookup falls back to defaultJourney.
 */
class AutoSignInJourney(
  memberId: String,
  state: String,
  token: String,
  context: Application,
  scope: CoroutineScope,
  togglePasskeyRegistration: Boolean = false,
  journeyCallback: JourneyCallback? = null,
  cxWebAuthNKeySelector: WebAuthnKeySelector = WebAuthnKeySelector.DEFAULT
) : CxJourneyHandler(BraleDexOptionsProvider.getJourneyName(
  configJourneyKey = if (togglePasskeyRegistration) {
    "signUpPasskeyRegJourney"
  } else {
    "autoSignInJourney"
  },
  defaultJourney = "Cathay_App_AutoSignIn_v1-4"
), context, scope, journeyCallback, cxWebAuthNKeySelector) {
  
  companion object {
    private const val QUERY_KEY_MEMBER_ID = "memberId"
    private const val QUERY_KEY_STATE = "state"
    private const val QUERY_KEY_TOKEN = "token"
  }
  
  // Every getQueryParams call returns this same mutable map, so changes made by callers persist.
  private val queryParams: MutableMap<String, String> =
    mutableMapOf(QUERY_KEY_MEMBER_ID to memberId, QUERY_KEY_STATE to state, QUERY_KEY_TOKEN to token)

  override fun getQueryParams(): MutableMap<String, String> = queryParams
  
  // An already-created passkey is not reported as an error here; the journey simply advances.
  override fun showPasskeyAlreadyCreatedError() {
    next()
  }
  
  fun handlePasskeyChoice(toCreatePasskey: Boolean) {
    val choiceList = getChoiceCallbackValues()
    // Choices are taken by position: index 0 means create and index 1 means skip. For example,
    // with ["A", "B"] and toCreatePasskey false, next receives "B". Fewer than two choices reports
    // a missing callback.
    if (choiceList.size >= 2) {
      if (toCreatePasskey) {
        next(choice = choiceList.getOrNull(0).orEmpty(), onChoiceNotFound = {
          onException(CallbackNotFoundException("ChoiceCallback", "passkeyRegistrationChoice"))
        })
      } else {
        next(choice = choiceList.getOrNull(1).orEmpty(), onChoiceNotFound = {
          onException(CallbackNotFoundException("ChoiceCallback", "passkeyRegistrationChoice"))
        })
      }
    } else {
      onException(CallbackNotFoundException("ChoiceCallback", "passkeyRegistrationChoice"))
    }
  }
  
  // Fetches the access token and stores the login session before completing the journey.
  override fun onSuccess(result: FRSession) {
    getScope().launch {
      try {
        // Suspends until TokenCallback resumes it, so super.onSuccess runs only after the login
        // session has been saved.
        suspendCoroutine { continuation ->
          FRUser.getCurrentUser().getAccessToken(TokenCallback(continuation))
        }
        super.onSuccess(result)
      } catch (e: Exception) {
        // Receives the exception that TokenCallback passes to resumeWithException after revoking
        // the session.
        onException(e)
      }
    }
  }
  
  // Bridges the listener-based token fetch into the coroutine; each handler resumes the
  // continuation once.
  inner class TokenCallback(private val continuation: Continuation<AccessToken>): FRListener<AccessToken> {
    override fun onSuccess(accessToken: AccessToken) {
      // A missing subject claim is stored as an empty string rather than causing a failure.
      val subClaim = JWT(accessToken.value).getClaim(AccessToken.Companion.getSubClaim()).asString().orEmpty()
      LoginSessionPrefs.getInstance().saveLoginSession(getApplicationContext(), subClaim, LoginSessionType.MFA)
      continuation.resume(accessToken)
    }
    
    override fun onException(e: Exception) {
      SessionHandler.revokeAndEndSession()
      continuation.resumeWithException(e)
    }
  }
}
