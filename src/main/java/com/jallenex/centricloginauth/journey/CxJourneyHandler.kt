/*
 * Runs a named authentication journey through the braledex SDK and publishes each step as a
 * JourneyEvent in a StateFlow. start() registers the handler as the SDK's NodeListener, and the
 * SDK answers through onCallbackReceived, onSuccess and onException. Each received Node is turned
 * into a JourneyNode, given to a one-off handler, then to error and callback handling, and only if
 * none of them consumes it is it published through updateState. Callers move the journey on with
 * next() or its wrappers (OTP, back, voice OTP). Passkey, device-profile and risk callbacks are
 * answered automatically in coroutines on the shared scope, which then call next(). A request
 * interceptor adds the journey's query parameters to matching requests.
 */
package com.jallenex.centricloginauth.journey

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.exceptions.NoCredentialException
import config.BraleDexOptionsProvider
import app.auth.flow.ErrorCode2
import app.auth.flow.MessageSeverity
import app.auth.flow.OtpAction
import app.auth.flow.ScreenId
import app.auth.flow.findScreenIdByBackendValue
import journey.JourneyError
import journey.JourneyEvent
import journey.JourneyFailure
import journey.JourneyNode
import journey.JourneyResponse
import journey.JourneyResult
import journey.TaggingMessage
import app.errors.ApiException
import app.errors.CallbackNotFoundException
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.interceptor.AuthorizationInterceptor
import com.jallenex.centricloginauth.util.JourneyLogger
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.ErrorCode
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import localization.LocalizedStrings
import org.braledex.android.auth.a_2
import org.braledex.android.auth.Logger
import org.braledex.android.auth.PingOneProtectEvaluationCallback
import org.braledex.android.auth.PingOneProtectInitializeCallback
import org.braledex.android.auth.callback.ChoiceCallback
import org.braledex.android.auth.callback.ConfirmationCallback
import org.braledex.android.auth.callback.DeviceProfileCallback
import org.braledex.android.auth.callback.MetadataCallback
import org.braledex.android.auth.callback.PasswordCallback
import org.braledex.android.auth.callback.StringAttributeInputCallback
import org.braledex.android.auth.callback.TextInputCallback
import org.braledex.android.auth.callback.WebAuthnAuthenticationCallback
import org.braledex.android.auth.callback.WebAuthnRegistrationCallback
import org.braledex.android.auth.callback.Callback
import org.braledex.android.auth.FRRequestInterceptor
import org.braledex.android.auth.Node
import org.braledex.android.auth.Action
import org.braledex.android.auth.FRSession
import org.braledex.android.auth.NodeListener
import org.braledex.android.auth.RequestInterceptorRegistry
import org.braledex.android.auth.WebAuthnCredentialStore
import org.braledex.android.auth.FRListener
import org.braledex.android.auth.webauthn.WebAuthnFragment
import org.braledex.android.auth.webauthn.WebAuthnKeySelector
import org.json.JSONArray
import org.json.JSONObject
import sw.WebAuthnException
import java.util.Base64
import java.util.concurrent.CancellationException

/** Drives an authentication journey and exposes its state. */
open class CxJourneyHandler(
    private val journeyName: String,
    private val context: Application,
    private val scope: CoroutineScope,
    private val journeyCallback: JourneyCallback?,
    private val webAuthNKeySelector: WebAuthnKeySelector,
) : NodeListener<FRSession> {

    /**
     * Keys shared with the UI and the backend: META_DATA_KEY_* are read from metadata callbacks,
     * INPUT_DATA_KEY_* are the inputData keys that next() routes to password or OTP callbacks, and
     * OUTPUT_UI_KEY_* are extra outputs that buildQueryParamsFromMetadata adds for the screens.
     */
    companion object {
        const val META_DATA_KEY_MASKED_EMAIL = "maskedEmail"
        const val META_DATA_KEY_MASKED_MOBILE = "maskedMobile"
        const val META_DATA_KEY_CONSENT_TYPE = "consentType"
        const val META_DATA_KEY_ERROR = "error"
        const val INPUT_DATA_KEY_OTP = "input_data_key_otp"
        const val INPUT_DATA_KEY_PASSWORD = "input_data_key_password"
        private const val CHOICE_OTP = "otp"
        const val CHOICE_BACK = "Back"
        const val OUTPUT_UI_KEY_CONSENT_TYPE = "uiConsentType"
        const val OUTPUT_UI_KEY_OTP_CHANNEL = "uiOtpChannel"
        const val META_DATA_KEY_DATA = "data"

        /**
         * Builds a localized error text. An explicit i18nKey is used as-is, even when its lookup
         * is empty. Otherwise a missing error code uses the generic key, and a code such as
         * "E_123" becomes the key "cxmobileLrpErrorE123", falling back to the generic text when
         * that lookup is empty. "{{UUID}}" is replaced with the short device UUID, and the "{{
         * error code }}" placeholder is either filled with the code or, when there is no code,
         * removed together with any surrounding parentheses.
         */
        fun getErrorMessage(context: Context, errorCode: String? = null, i18nKey: String? = null): String {
            // Matches "{{error code}}" with any spacing and any letter case, for example "{{ Error
            // Code }}".
            val placeholderRegex = Regex("""\{\{\s*error\s*code\s*\}\}""", RegexOption.IGNORE_CASE)
            val key = i18nKey ?: if (errorCode == null) {
                "cxmobileLrpErrorGeneric"
            } else {
                "cxmobileLrpError${errorCode}".replace("_", "")
            }
            val localized = LocalizedStrings.getLocalizedString(key)
            val selected = when {
                i18nKey != null || localized.isNotEmpty() -> localized
                else -> LocalizedStrings.getLocalizedString("cxmobileLrpErrorGeneric")
            }.replace("{{UUID}}", AppLocaleUtils.getShortUuid(context), ignoreCase = true)
            // Example with no code: "Try again ({{error code}})" becomes "Try again ", because the
            // wider pattern also takes the optional "(" and ")". With code "500", the same text
            // becomes "Try again (500)".
            return if (errorCode.isNullOrEmpty()) {
                selected.replace(Regex("""(\()?${placeholderRegex.pattern}(\))?""", RegexOption.IGNORE_CASE), "")
            } else {
                selected.replace(placeholderRegex, errorCode)
            }
        }
    }
    /**
     * Guards start() against a second authenticate call. It is cleared by end() and
     * restartJourney().
     */
    private var isJourneyStarted = false

    /**
     * currentNode is the raw SDK node that next() submits, and currentCxNode is its UI form. Both
     * are replaced on each received node and cleared by start() and end().
     */
    private var currentCxNode: JourneyNode? = null
    private var currentNode: Node? = null
    private var latestPageStage: ScreenId? = null
    /**
     * Outcome of the existence check in handlePasskeyRegistrationInternal. It stays true until
     * that check has run.
     */
    private var hasDevicePasskeyForPasskeyRegistrationFlow = true

    /**
     * When set, onSuccess refreshes the token before it reports success.
     */
    private var shouldRefreshTokenOnSuccess: Boolean = false

    /**
     * Single source of truth for the UI. The init collector, collectStateChanges and
     * getCurrentState all read this flow.
     */
    private val state: MutableStateFlow<JourneyEvent> = MutableStateFlow(JourneyEvent())
    private val currentState = state.asStateFlow()

    /**
     * Runs once for the next node received. Returning true means the caller consumed the node, and
     * onCallbackReceived() then skips error handling and the state update. onCallbackReceived()
     * resets it after every node.
     */
    private var oneOffNodeUpdateHandler: (JourneyNode) -> Boolean = { false }

    /**
     * Parameters the interceptor appends to matching requests. start() overwrites it and always
     * adds client_id, and ui_locale when a locale is set, so those entries stay in the map for
     * later restarts.
     */
    private val queryParams = mutableMapOf<String, String>()

    /**
     * Only actions whose a() value is "START_AUTHENTICATE" or "AUTHENTICATE" get the query
     * parameters. Subclasses can change this by overriding getShouldAppendQuery().
     */
    private var shouldAppendQuery: ((Action) -> Boolean) = { request ->
        request.a() == "START_AUTHENTICATE" || request.a() == "AUTHENTICATE"
    }
    // to check if the current device has passkey
    private var hasPasskey = true
    /**
     * Both flags must be true for isPasskeyAuthWithoutSilentCheckEnabled(). Both start as true,
     * and handlePasskeyAuth sets one of them back to true depending on the relying party id.
     */
    private var flagProceedPasskeyAuthWithoutSilentCheckOpeniam = true
    private var flagProceedPasskeyAuthWithoutSilentCheckCx = true

    /**
     * Relying party id read from options, with "airline.example" as the default. handlePasskeyAuth
     * compares each callback's rpId with it to choose which flag to set.
     */
    private val relyingPartyIdToTransient: String = BraleDexOptionsProvider.getString(
        "relyingPartyId",
        "airline.example"
    )

    /**
     * Holds the last result of hasPasskeyAvailable, and is true before any check has run.
     */
    fun hasPasskey(): Boolean = hasPasskey

    /**
     * Setup order matters: the stage collector and the interceptor are in place before the journey
     * callback starts collecting, so the first event it sees already has them active.
     */
    init {
        // Keeps latestPageStage on the last non-null screen id ever published, so it survives
        // events that have no node, such as end().
        scope.launch {
            state.collect { event ->
                event.node?.screenId?.let { latestPageStage = it }
            }
        }
        // Appends the journey query params to matching requests
        val queryParamsInterceptor: FRRequestInterceptor<Action> = FRRequestInterceptor { request, action ->
            getQueryParams().takeIf { it.isNotEmpty() && getShouldAppendQuery()(action) }?.let { params ->
                val builder = Uri.parse(request.d().toString()).buildUpon()
                // Each entry is added with appendQueryParameter, so a key that is already in the
                // URL appears twice rather than being replaced.
                for ((key, value) in params) {
                    builder.appendQueryParameter(key, value)
                }
                // When no parameters apply, the elvis returns the original request untouched.
                request.b().d(builder.toString()).a()
            } ?: request
        }
        // Registers the authorization interceptor together with the query interceptor for all SDK
        // requests. This happens on each construction of the handler.
        RequestInterceptorRegistry.getInstance().register(AuthorizationInterceptor(), queryParamsInterceptor)

        // initialize journey callback after collector and interceptor are set up
        journeyCallback?.let{ callback ->
            collectStateChanges(scope, callback)
        }
    }

    /**
     * Result of the last registration-flow passkey check, which is true until a check has run.
     */
    fun hasDevicePasskeyForRegistration(): Boolean = hasDevicePasskeyForPasskeyRegistrationFlow

    /**
     * The default argument is the handler's own map, so a plain start() keeps the current
     * parameters. A different map replaces them.
     */
    open fun start(queryParams: Map<String, String> = getQueryParams()) {
        if (isJourneyStarted) return
        isJourneyStarted = true

        // reset cached node data
        currentNode = null
        currentCxNode = null
        state.value = JourneyEvent(isLoading = true)

        // The map is only rewritten when it differs. When the caller passes the map itself,
        // clearing it first would empty both sides.
        if (getQueryParams() != queryParams) {
            getQueryParams().also {
                it.clear()
                it.putAll(queryParams)
            }
        }

        // add ui_locale only when a locale is set
        val currentLocale = AppLocaleUtils.getLocale(context)
        // An empty locale adds no ui_locale, but an earlier value in the map is not removed.
        currentLocale.takeIf { it.isNotEmpty() }?.let { getQueryParams()["ui_locale"] = it }

        // Add client id to the journey query
        getQueryParams()["client_id"] = BraleDexOptionsProvider.getOptions(context).oauth.oauthClientId

        // Drops any handler left over from a previous run, so the first node of this run is
        // processed normally.
        oneOffNodeUpdateHandler = { false }

        // Passes this handler as the listener, so the SDK's answer arrives in onCallbackReceived,
        // onSuccess or onException.
        FRSession.authenticate(context, journeyName, this)
        JourneyLogger.logEvent(context, journeyName, scope, JourneyLogger.EventType.JOURNEY_START)
    }

    /**
     * Ends the journey and publishes the outcome. With neither argument, it publishes a failure
     * with severity NONE and the JOURNEY_ENDED_MANUALLY code, which back() uses when there is no
     * Back choice. A failure event keeps the last node so the UI can stay on its screen.
     */
    open fun end(success: JourneyResult? = null, fail: JourneyFailure? = null) {
        state.value = if (success != null) {
            JourneyEvent(success = success)
        } else {
            JourneyEvent(
                node = currentCxNode,
                failure = fail ?: JourneyFailure(
                    messages = TaggingMessage(
                        severity = MessageSeverity.NONE,
                        text = "",
                        code = ErrorCode2.JOURNEY_ENDED_MANUALLY.backendValue
                    )
                )
            )
        }
        // State is reset after publishing, so collectors that read currentCxNode during emission
        // still see the last node.
        isJourneyStarted = false;
        currentNode = null
        currentCxNode = null

        if (success != null) {
            JourneyLogger.logEvent(context, journeyName, scope, JourneyLogger.EventType.JOURNEY_END)
        }
        // Only failures that carry an exception are logged. An ApiException message is parsed as a
        // JourneyResponse to log its code and message, falling back to the exception class name.
        // Other exceptions are logged as SDK errors.
        val throwable = fail?.exception
        if (throwable != null) {
            if (throwable is ApiException) {
                val apiResponse = throwable.message?.let {
                    try {
                        Gson().fromJson<JourneyResponse>(it, object : TypeToken<JourneyResponse>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
                JourneyLogger.logEvent(
                    context, journeyName, scope, JourneyLogger.EventType.JOURNEY_ERROR,
                    journeyErrorMsg = apiResponse?.message ?: throwable.message ?: "",
                    journeyErrorCode = apiResponse?.code?.toString() ?: throwable.javaClass.simpleName
                )
            } else {
                JourneyLogger.logEvent(context, journeyName, scope, JourneyLogger.EventType.FR_SDK_ERROR, throwable)
            }
        }
    }

    /**
     * Clears the guard so start() runs again with the current query parameters.
     */
    fun restartJourney() {
        isJourneyStarted = false;
        start()
    }

    /**
     * Runs in a coroutine because the optional token refresh suspends.
     */
    override fun onSuccess(result: FRSession) {
        scope.launch {
            // When checkDeviceAuthAvailability returns ErrResult, the journey has already ended
            // through onException, so success must not be published. The catch covers overrides
            // that throw instead of returning ErrResult, and cancellation is rethrown so the
            // coroutine stops without ending the journey.
            if (getShouldRefreshTokenOnSuccess()) {
                try {
                    if (checkDeviceAuthAvailability() is ErrResult) return@launch
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    SessionHandler.revokeAndEndSession()
                    onException(e)
                    return@launch
                }
            }
            end(success = JourneyResult())
        }
    }

    /**
     * Order per node: cache the node, run the one-off handler and clear it, then error and
     * callback handling, then publish. The handler is cleared before it can return early, so it
     * never fires for a second node.
     */
    override fun onCallbackReceived(node: Node) {
        currentNode = node
        currentCxNode = generateCxNode(node)
        // A node whose handler returns true is not published. Example: requestVoiceOtp consumes
        // the VoiceOtpChoice node and decides itself when to show it.
        val isOneOffHandled = currentCxNode?.let { oneOffNodeUpdateHandler(it) } ?: false
        oneOffNodeUpdateHandler = { false }

        if (isOneOffHandled)
            return

        // True when the journey ended, or when a callback handler took over and will call next()
        // itself. In both cases the node is not shown.
        if (handleErrorNodes(node))
            return

        updateState(false)
    }

    /**
     * Turns any SDK or network exception into a failed end(). The exception message is parsed as a
     * JourneyResponse. A 401 whose nested error code is the session-timeout code gives the timeout
     * text. Any other parsed response gives the generic text, with its HTTP code filling the
     * error-code placeholder, for example "(404)". A message that is missing or not parseable
     * gives the generic text with the placeholder removed.
     */
    override fun onException(e: Exception) {
        val apiResponse = e.message?.let {
            try {
                Gson().fromJson<JourneyResponse>(it, object : TypeToken<JourneyResponse>() {}.type)
            } catch (ex: JsonSyntaxException) {
                null
            }
        }
        val (code, message) = if (apiResponse != null) {
            val errorCode = ErrorCode2.SYSTEM_ERROR_SESSION_TIMEOUT
            when {
                apiResponse.code == 401 && apiResponse.error?.code == errorCode.backendValue -> {
                    Pair(
                        errorCode.backendValue, getErrorMessage(
                            context, errorCode.backendValue, "ccsi.common.sessionTimeoutPopup.description"
                        )
                    )
                }

                else -> Pair(
                    ErrorCode2.SYSTEM_ERROR.backendValue, getErrorMessage(
                        context, apiResponse.code.toString(), "ccsi.common.genericErrorPopup.description"
                    )
                )
            }
        } else Pair(
            ErrorCode2.SYSTEM_ERROR.backendValue, getErrorMessage(
                context, i18nKey = "ccsi.common.genericErrorPopup.description"
            )
        )
        // Severity is always ERROR here, and the raw message is kept as detail for logging.
        end(
            fail = JourneyFailure(
                TaggingMessage(
                    severity = MessageSeverity.ERROR, text = message, code = code, detail = e.message
                ), e
            )
        )
    }

    open suspend fun checkDeviceAuthAvailability(): Result2<a_2, Exception> =
        try {
            // On failure this revokes the session and ends the journey through onException(e), and
            // also returns the error.
            Ok(SessionHandler.refreshTokenSuspend())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SessionHandler.revokeAndEndSession()
            onException(e)
            ErrResult(e)
        }

    /**
     * Records on hasPasskey whether a passkey exists. Below API 34 it checks the SDK credential
     * store and the allow list. From API 34 it asks Credential Manager. The return value tells the
     * caller whether to move on (true) or to report the missing credential (false).
     */
    suspend fun hasPasskeyAvailable(callback: WebAuthnAuthenticationCallback): Boolean {
        hasPasskey = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            hasLocalPasskey(callback)
        } else {
            hasCredentialManagerPasskey(callback)
        }
        // returns true if node can be passed on to next node, returns false if it should display error on current screen
        val result = ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE || isPasskeyAuthWithoutSilentCheckEnabled()) && !hasPasskey && !isPasskeyAuthWithoutSilentCheckEnabled())
        // Tracing the condition: when silent-check bypass is enabled, the result is false, so this
        // returns true. Below API 34 with bypass disabled, the first clause is false, so this also
        // returns true. It returns false only on API 34 or later, with bypass disabled and no
        // passkey found.
        return !result
    }

    /**
     * Both flags must be true. Subclasses may override this to decide differently.
     */
    open fun isPasskeyAuthWithoutSilentCheckEnabled(): Boolean =
        flagProceedPasskeyAuthWithoutSilentCheckCx && flagProceedPasskeyAuthWithoutSilentCheckOpeniam

    /**
     * Checks if there is a localPasskey in the current device.
     */
    fun hasLocalPasskey(callback: WebAuthnAuthenticationCallback): Boolean = try {
        // The rpId and the allow list both come from the callback's JSON value. Any exception in
        // this block makes the check return true.
        val rpId = callback.o().b(callback.getValue())
        val allowCredCount = countAllowCredentials(callback.getValue())
        // True when the WebAuthnCredentialStore lookup for rpId yields entries, or when the server
        // sent any allowed credentials at all.
        WebAuthnCredentialStore.Companion.a().b(context).a().b(rpId).isNotEmpty() || allowCredCount > 0
    } catch (e: Exception) {
        true  // continue the journey when the check fails
    }

    /**
     * Checks if there is a local credential manager passkey in the current device.
     */
    suspend fun hasCredentialManagerPasskey(callback: WebAuthnAuthenticationCallback): Boolean {
        // Builds a minimal WebAuthn request JSON. The ids are re-encoded as base64url strings,
        // because that is what Credential Manager accepts.
        val rpId = callback.o().b(callback.getValue())
        val allowCredentialsJSONArray = encodeCredentialIds(parseAllowCredentials(callback.getValue()))
        val credentialManager = CredentialManager.create(context)
        // The fixed challenge only probes for a credential. No assertion from this request is sent
        // to the server.
        val requestJson = """
            {
              "challenge": "test_passkey_exist",
              "allowCredentials": ${allowCredentialsJSONArray.toString()},
              "timeout": 500,
              "userVerification": "discouraged",
              "rpId": "$rpId"
            }
        """.trimIndent()
        return try {
            // The last argument asks only for immediately available credentials, so a device
            // without a matching passkey fails with NoCredentialException instead of showing a
            // sign-in prompt.
            val request = GetCredentialRequest(listOf(GetPublicKeyCredentialOption(requestJson)), null, false, null, true)
            credentialManager.getCredential(context, request).credential.type == "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL"
        } catch (e: NoCredentialException) {
            // No matching credential means no passkey, so the caller may report it.
            false
        } catch (e: Exception) {
            Logger.warn("CxJourney", "checkCredentialManagerPasskeyExists", e)
            // Any other failure is logged and treated as "passkey present", so the journey is not
            // blocked by the probe.
            true
        }
    }

    /**
     * Encodes allowCredentials into a Base64Url-encoded string
     *
     * The credential manager passkey api expects a base64Url string instead of byte array
     */
    fun encodeCredentialIds(allowCredentials: JSONArray): JSONArray {
        // Entry order is kept. Each entry must have a string "type" and an "id" array of integers,
        // otherwise getString or getJSONArray throws.
        val encodedAC = JSONArray()
        for (j in 0 until allowCredentials.length()) {
            val obj = JSONObject()
            val allowCredential = allowCredentials.getJSONObject(j)
            val allowCredentialType = allowCredential.getString("type")
            val allowCredentialIDArray = allowCredential.getJSONArray("id")

            // Values are narrowed with toByte(), so signed Int8Array values from -128 to 127 map
            // straight to bytes. Example: [1, 2, 3] becomes 01 02 03, which encodes as "AQID".
            val allowCredentialID = ByteArray(allowCredentialIDArray.length()) { i ->
                allowCredentialIDArray.getInt(i).toByte()
            }

            val allowCredentialBase64UrlString =
                Base64.getUrlEncoder().withoutPadding().encodeToString(allowCredentialID)
            obj.put("type", allowCredentialType)
            obj.put("id", allowCredentialBase64UrlString)
            encodedAC.put(obj)
        }
        return encodedAC
    }

    /**
     * Submits a valid OTP from the user.
     */
    fun verifyOtp(otp: String): Boolean =
        next(
            OtpAction.Verify.backendValue,
            inputData = mutableMapOf(INPUT_DATA_KEY_OTP to otp)
        )

    /**
     * Requests the backend to send OTP again.
     * Calls onOtpSent once an OTP node is received.
     */
    fun resendOtp(onOtpSent: (JourneyNode) -> Boolean) {
        // The handler returns true only when an OTP screen arrives and onOtpSent accepts it. Any
        // other screen, or false from onOtpSent, lets the node be processed and shown normally.
        next(
            OtpAction.Resend.backendValue, onNodeUpdate = { node ->
                if (node.screenId == ScreenId.GetOtp || node.screenId == ScreenId.GetEmailOtp) onOtpSent(
                    node
                ) else false
            })
    }

    /**
     * Returns the first choice, across all ChoiceCallbacks, that contains "otp" in any letter
     * case, for example "SendOTP". Returns null when there is no node or no such choice.
     */
    fun findOtpChoice(): String? {
        val callbacks = currentNode?.callbacks ?: return null
        return callbacks.filterIsInstance<ChoiceCallback>().flatMap { it.getChoices() }
            .find { it.contains(CHOICE_OTP, ignoreCase = true) }
    }


    /**
     * The selected OTP choice is submitted through next(), and the same OTP-screen filter as in
     * resendOtp decides whether onOtpSent gets the resulting node.
     */
    fun sendOtp(onOtpSent: (JourneyNode) -> Boolean = { false }) {
        // Does nothing when there is no current node. When the node has no OTP choice, the journey
        // ends through onException(...).
        currentNode?.let { node ->
            val otpChoice = findOtpChoice()
                ?: return onException(
                    CallbackNotFoundException(
                        "ChoiceCallback: otp", node.stage
                    )
                )
            // next() matches choices exactly, which works because otpChoice was taken from the
            // node's own list.
            next(otpChoice, onNodeUpdate = { nodeJourney ->
                if (nodeJourney.screenId == ScreenId.GetOtp || nodeJourney.screenId == ScreenId.GetEmailOtp) onOtpSent(
                    nodeJourney
                ) else false
            })
        }
    }

    /**
     * Asks for a voice OTP. When the backend answers with a VoiceOtpChoice screen, the user
     * confirms the call for the masked channel, and then the OTP choice on that node is submitted.
     * If the user declines, the node is shown instead.
     */
    fun requestVoiceOtp(
        confirmToCall: suspend (String) -> Boolean, onOtpSent: (JourneyNode) -> Boolean
    ) {
        next(
            OtpAction.VoiceOtp.backendValue, onNodeUpdate = { node ->
                when (node.screenId) {
                    // Returning true stops onCallbackReceived from publishing this node. The
                    // coroutine then decides whether to submit or to publish it.
                    ScreenId.VoiceOtpChoice -> {
                        scope.launch {
                            // Reads currentCxNode, which onCallbackReceived() has already set to
                            // this node before the handler runs.
                            val channel = currentCxNode?.outputs?.get(OUTPUT_UI_KEY_OTP_CHANNEL).orEmpty()
                            // An empty channel is passed when the node has no masked mobile or
                            // email.
                            if (confirmToCall(channel)) {
                                sendOtp(onOtpSent)
                            } else {
                                updateState(false)
                            }
                        }
                        true
                    }
                    else -> false
                }
            })
    }

    /**
     * Selects the "Back" choice, matched exactly. When the node has none, the callback gets the
     * node, and by default the journey ends with the manual-end failure.
     */
    fun back(onBackUnavailable: (Node) -> Unit = { end() }): Boolean =
        next(CHOICE_BACK, onChoiceNotFound = onBackUnavailable)

    /**
     * Maps an SDK node to the UI model. The stage string is resolved to a ScreenId, and a missing
     * stage gives a null screen. The defaults parse the metadata twice, once through
     * extractMessages and once directly. ui lists every choice from every ChoiceCallback, in
     * callback order.
     */
    open fun generateCxNode(
        node: Node,
        messages: List<TaggingMessage> = extractMessages(node),
        data: Map<String, String> = buildQueryParamsFromMetadata(node)
    ): JourneyNode = JourneyNode(
        screenId = node.stage?.let {
            it.findScreenIdByBackendValue()
        },
        outputs = data,
        messages = messages,
        ui = node.callbacks?.filterIsInstance<ChoiceCallback>()?.flatMap { it.getChoices() } ?: emptyList()
    )

    /**
     * Flattens the "data" objects of all metadata callbacks into one string map, where a later
     * callback wins on a duplicate key. It then derives uiOtpChannel from the masked mobile, or
     * else the masked email, and copies the consent type to uiConsentType.
     */
    open fun buildQueryParamsFromMetadata(node: Node): Map<String, String> {
        val metaData: List<Callback>? = node.callbacks

        // A null callback list gives an empty map, because getJsonObjectsFromCallbacks returns an
        // empty list for null.
        val data = metaData.let {
            getJsonObjectsFromCallbacks(it, META_DATA_KEY_DATA, true)
        }.flatMap { json ->
            json.keys().asSequence().map { key -> key to json.getString(key) }.toList()
        }.toMap().toMutableMap()

        // Expose the OTP channel and consent type for the UI
        data[META_DATA_KEY_MASKED_MOBILE]?.takeIf { it.isNotEmpty() }
            ?.let {
                data[OUTPUT_UI_KEY_OTP_CHANNEL] = it
            }
            ?: kotlin.run {
                // Reached only when the masked mobile is missing or empty. Example: maskedMobile
                // "" and maskedEmail "j***@x.com" give uiOtpChannel "j***@x.com".
                data[META_DATA_KEY_MASKED_EMAIL]?.takeIf { it.isNotEmpty() }
                    ?.let {
                        data[OUTPUT_UI_KEY_OTP_CHANNEL] = it
                    }
            }
        // An empty consent type is not copied, so the UI key is either missing or non-empty.
        data[META_DATA_KEY_CONSENT_TYPE]?.takeIf { it.isNotEmpty() }
            ?.let {
                data[OUTPUT_UI_KEY_CONSENT_TYPE] = it
            }
        return data
    }

    /**
     * Builds UI messages from the "error" objects in metadata. With the fallback, whole metadata
     * objects are also parsed as errors. Objects that fail to parse are dropped.
     */
    open fun extractMessages(node: Node, useFallbackReturnValue: Boolean = false): MutableList<TaggingMessage> {
        val data = buildQueryParamsFromMetadata(node)
        return getJsonObjectsFromCallbacks(node.callbacks, META_DATA_KEY_ERROR, useFallbackReturnValue).mapNotNull { callback ->
            val err = try {
                Gson().fromJson<JourneyError>(callback.toString(), object : TypeToken<JourneyError>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
            err?.let {
                // A missing-passkey code becomes a warning, a password-updated code carries no
                // severity, and every other code is an error. Only ERROR messages are logged by
                // updateState. The text comes from getErrorMessage for the code, and
                // "{{incorrectAttemptsCount}}" is filled from the metadata's remaining_count, or
                // removed when it is absent.
                TaggingMessage(
                    severity = when (err.code) {
                        ErrorCode2.NO_REGISTERED_PASSKEY.backendValue -> {
                            MessageSeverity.WARN
                        }
                        ErrorCode2.PasswordUpdatedSuccess.backendValue -> {
                            MessageSeverity.NONE
                        }
                        else -> {
                            MessageSeverity.ERROR
                        }
                    },
                    text = getErrorMessage(
                        context, err.code
                    ).replace(
                        "{{incorrectAttemptsCount}}", data["remaining_count"] ?: ""
                    ),
                    code = err.code,
                    detail = err.detail
                )
            }
        }.toMutableList()
    }

    /**
     * Collects JSON objects under the given key from metadata callbacks,
     * or the whole metadata when requested as fallback.
     */
    fun getJsonObjectsFromCallbacks(
        callbacks: List<Callback>?,
        key: String,
        useFallbackReturnValue: Boolean
    ): List<JSONObject> = callbacks?.mapNotNull { callback ->
        if (callback is MetadataCallback && callback.getDerivedCallback() == null) {
            // Only plain metadata callbacks are read. Callbacks that have a derived callback are
            // skipped, as are all other callback types.
            val value = callback.getValue()
            if (value != null && value.has(key)) {
                // The value under the key must be a JSON object, otherwise getJSONObject throws.
                callback.getValue().getJSONObject(key)
            } else if (useFallbackReturnValue) {
                callback.getValue()
            } else {
                null
            }
        } else {
            null
        }
    } ?: emptyList()

    /**
     * Returns the collecting Job, so the caller can cancel it. Cancelling the scope also stops it.
     */
    fun collectStateChanges(scope: CoroutineScope, callback: JourneyCallback): Job = scope.launch {
        state.collect(CallbackCollector(callback))
    }

    open fun setShouldRefreshTokenOnSuccess(value: Boolean) {
        shouldRefreshTokenOnSuccess = value
    }

    fun setFlagProceedPasskeyAuthWithoutSilentCheckOpeniam(value: Boolean) {
        flagProceedPasskeyAuthWithoutSilentCheckOpeniam = value
    }

    fun setFlagProceedPasskeyAuthWithoutSilentCheckCx(value: Boolean) {
        flagProceedPasskeyAuthWithoutSilentCheckCx = value
    }

    fun getCurrentCxNode(): JourneyNode? = currentCxNode
    fun getCurrentNode(): Node? = currentNode
    fun getScope(): CoroutineScope = scope
    /**
     * Prefers the user-set device name from global settings and falls back to the build model.
     * Example: "Pixel(Android)". The result is the name under which a passkey is registered.
     */
    fun getDeviceModelName(): String {
        val deviceName = Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        return if (!deviceName.isNullOrEmpty()) "$deviceName(Android)" else "${Build.MODEL}(Android)"
    }
    /**
     * Updated by the state collector whenever a node has a screen id, and also settable directly.
     */
    fun getLatestPageStage(): ScreenId? = latestPageStage
    fun setLatestPageStage(screenId: ScreenId) { latestPageStage = screenId }
    fun getApplicationContext(): Application = context
    fun getWebAuthNKeySelector(): WebAuthnKeySelector = webAuthNKeySelector
    /**
     * Read by the interceptor on each request, so overrides take effect without registering again.
     */
    open fun getShouldAppendQuery(): (Action) -> Boolean = shouldAppendQuery
    /**
     * Returns the live map, not a copy. Writes to it change what later requests carry.
     */
    open fun getQueryParams(): MutableMap<String, String> = queryParams
    /**
     * Exposes the mutable flow itself, so callers can publish events.
     */
    fun getState(): MutableStateFlow<JourneyEvent> = state;
    open fun getShouldRefreshTokenOnSuccess(): Boolean = shouldRefreshTokenOnSuccess
    fun getCurrentState(): StateFlow<JourneyEvent> = currentState
    fun getRelyingPartyId(): String = relyingPartyIdToTransient
    fun getChoiceCallbackValues() = currentNode?.callbacks?.filterIsInstance<ChoiceCallback>()?.flatMap { it.getChoices() } ?: emptyList()

    /**
     * Prefers a ready JSON array under "_allowCredentials". Otherwise it strips the script-style
     * wrapper from the "allowCredentials" string and parses the rest. Example: "allowCredentials:
     * [{\"type\":\"public-key\",\"id\":new Int8Array([1,-2]).buffer }]" becomes
     * [{"type":"public-key","id":[1,-2]}]. If neither key is present, or nothing is left after
     * stripping, the result is an empty array.
     */
    fun parseAllowCredentials(callbackJSON: JSONObject): JSONArray {
        if (callbackJSON.has("_allowCredentials")) {
            return callbackJSON.optJSONArray("_allowCredentials")
        } else if (callbackJSON.has("allowCredentials")) {
            val allowCredentialsString = callbackJSON.getString("allowCredentials")
            val allowCredentials = allowCredentialsString.replace(
                Regex("(allowCredentials: |new Int8Array\\(|\\).buffer )"), ""
            ).trim()
            return if (allowCredentials.isNotEmpty()) JSONArray(allowCredentials) else JSONArray()
        }
        return JSONArray()
    }

    /**
     * Count of server-listed credentials, 0 when none are listed.
     */
    fun countAllowCredentials(callbackJSON: JSONObject) = parseAllowCredentials(callbackJSON).length()

    /**
     * Same stripping as parseAllowCredentials, but for the exclude list, and the entries are
     * converted to FIDO descriptors. A missing or empty list gives an empty descriptor list.
     */
    fun parseExcludeCredentials(callbackJSON: JSONObject): List<PublicKeyCredentialDescriptor> {
        var excludeCredentials = JSONArray()
        if (callbackJSON.has("_excludeCredentials")) {
            excludeCredentials = callbackJSON.getJSONArray("_excludeCredentials")
        } else if (callbackJSON.has("excludeCredentials")) {
            val excludeCredentialsCallback = callbackJSON.getString("excludeCredentials")
            val excludeCredentialsJson = excludeCredentialsCallback.replace(
                Regex("(excludeCredentials: |new Int8Array\\(|\\).buffer )"), ""
            )
            if (excludeCredentialsJson.trim().isNotEmpty()) {
                excludeCredentials = JSONArray(excludeCredentialsJson)
            }
        }
        return excludeCredentials.toDescriptors()
    }

    /**
     * Every descriptor is marked with the INTERNAL transport, so only platform authenticators are
     * considered. Each entry needs "type" and an "id" array, and the type is checked by
     * PublicKeyCredentialType.fromString.
     */
    fun JSONArray.toDescriptors(): List<PublicKeyCredentialDescriptor> =
        (0 until length()).map {
            val item = getJSONObject(it)
            val type = item.getString("type")
            val id = item.getJSONArray("id")
            val idByteArray = ByteArray(id.length()) { i -> id.getInt(i).toByte() }
            PublicKeyCredentialDescriptor(
                PublicKeyCredentialType.fromString(type).toString(),
                idByteArray,
                listOf(Transport.INTERNAL)
            )
        }

    /**
     * any() stops at the first callback whose handler returns true. With several special
     * callbacks, only the first in the node's list is handled. Every listed handler returns true,
     * so a node with one of them is never published by onCallbackReceived.
     */
    fun handleCallbacks(node: Node): Boolean = node.callbacks.any { callback: Callback ->
        when (callback) {
            is DeviceProfileCallback -> handleDeviceProfile(callback, node)
            is WebAuthnAuthenticationCallback -> handlePasskeyAuth(callback, node)
            is WebAuthnRegistrationCallback -> handlePasskeyRegistrationCallback(callback, node)
            is PingOneProtectEvaluationCallback -> handlePingOneEvaluation(callback)
            is PingOneProtectInitializeCallback -> handlePingOneInitialize(callback)
            else -> false
        }
    }

    /**
     * Codes that end the journey as soon as they arrive in a node's messages. The list holds one
     * code and can be extended by overriding.
     */
    open fun isCannotProceedCode(code: String?): Boolean = listOf(
        ErrorCode2.PingOneProtectCannotProceed.backendValue
    ).contains(code)

    /**
     * A cannot-proceed message ends the journey with that message as the failure, before any
     * callback is handled.
     */
    open fun handleErrorNodes(node: Node): Boolean {
        currentCxNode?.messages?.firstOrNull { isCannotProceedCode(it.code) }?.let { message ->
            end(fail = JourneyFailure(message))
            return true
        }
        return handleCallbacks(node)
    }

    /**
     * Returns true at once, and the check and authentication run in a coroutine. Every path ends
     * in next(), so the journey always moves on. A missing passkey is reported to the server as a
     * NotAllowedError instead of prompting the user.
     */
    open fun handlePasskeyAuth(callback: WebAuthnAuthenticationCallback, node: Node): Boolean = scope.launch {
        val passkeyExist = hasPasskeyAvailable(callback)
        val rpId = callback.o().b(callback.getValue())
        // Matching the configured relying party sets the Cx flag, and any other rpId sets the
        // Openiam flag. This happens after the check, so it only affects later checks.
        if (rpId == getRelyingPartyId()) setFlagProceedPasskeyAuthWithoutSilentCheckCx(true)
        else setFlagProceedPasskeyAuthWithoutSilentCheckOpeniam(true)

        if (!passkeyExist) {
            callback.setError(node, "ERROR::NotAllowedError:Did not get user selected credential.")
            next()
            return@launch
        }

        // Shows loading while the system authenticator UI is open.
        updateState(isLoading = true)
        try {
            callback.authenticate(context, node, webAuthNKeySelector)
            onPasskeyAuthCompleted(node, rpId)
            next()
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure is only printed, and the node is still submitted.
            next()
        }
    }.let { true }

    /**
     * Hooks for subclasses. They run after a successful ceremony and before next(), with the
     * relying party id.
     */
    open fun onPasskeyAuthCompleted(node: Node, rpId: String) {}
    open fun onPasskeyRegistrationCompleted(node: Node, rpId: String) {}

    /**
     * Tests whether the device already holds one of the excluded credentials by starting a FIDO2
     * sign request that lists them as allowed. If the sign flow completes, a passkey is present. A
     * NotAllowed error that looks like a user cancel also counts as present. Any other failure
     * counts as absent. The callback always gets an error set, so the server never receives a real
     * registration from this path.
     */
    suspend fun handlePasskeyRegistrationInternal(nodeCallback: WebAuthnRegistrationCallback, node: Node) {
        try {
            // Check if the user already has a passkey on the device
            val rpId = nodeCallback.n().b(nodeCallback.getValue())
            // The exclude list becomes the allow list, so only credentials the server already
            // knows for this user can match.
            val allowCredentials = parseExcludeCredentials(nodeCallback.getValue())
            val options = PublicKeyCredentialRequestOptions.Builder().setAllowList(allowCredentials)
                .setRpId(rpId).setChallenge("test_passkey_exist".toByteArray()).setTimeoutSeconds(60.0).build()

            val fido2Client: Fido2ApiClient = Fido.getFido2ApiClient(context)
            val intent = fido2Client.getSignPendingIntent(options).await()
            WebAuthnFragment.c(pendingIntent = intent).response

            hasDevicePasskeyForPasskeyRegistrationFlow = true
        } catch (e: WebAuthnException) {
            Logger.debug("CxJourney", "handlePasskeyAuthInRegistrationNode exception: ${e.message}, code: ${e.a()}")
            // True only for NOT_ALLOWED_ERR with a cancel-like message.
            hasDevicePasskeyForPasskeyRegistrationFlow = (e.a() == ErrorCode.NOT_ALLOWED_ERR && isUserCancelledMessage(e.message))
        } catch (e: Exception) {
            hasDevicePasskeyForPasskeyRegistrationFlow = false
        } finally {
            // Report the registration callback as not allowed
            nodeCallback.setError(node, "ERROR::NotAllowedError:Did not get user selected credential.")
        }
    }

    /**
     * Matches the "[16]" marker, any "cancel" in any letter case, or that exact credential text. A
     * null message gives false.
     */
    fun isUserCancelledMessage(message: String?): Boolean = message?.let {
        it.contains("[16]") || it.contains("Cancel", true) || it == "Did not get user selected credential"
    } ?: false

    /**
     * Runs the evaluation in a coroutine and moves on with next() even when it fails, so the
     * journey continues. Returns true at once.
     */
    fun handlePingOneEvaluation(callback: PingOneProtectEvaluationCallback): Boolean =
        scope.launch {
            try {
                callback.getData(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            next()
        }.let { true }

    /**
     * Starts the protect SDK in a coroutine and moves on with next() whether or not start
     * succeeds.
     */
    fun handlePingOneInitialize(callback: PingOneProtectInitializeCallback): Boolean =
        scope.launch {
            try {
                callback.start(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            next()
        }.let { true }

    /**
     * Continuation happens in the SDK listener: next() runs on success, and onException(e) ends the
     * journey on failure.
     */
    fun handleDeviceProfile(callback: DeviceProfileCallback, node: Node): Boolean {
        // Loading is shown while device data is collected.
        updateState(isLoading = true)
        callback.execute(context, object : FRListener<Void?> {
            override fun onException(e: Exception) {
                this@CxJourneyHandler.onException(e)
            }
            override fun onSuccess(result: Void?) {
                next()
            }
        })
        // Consumes the node at once. Continuation depends only on the SDK listener.
        return true
    }

    /**
     * True when the node's stage resolves to the passkey authentication screen.
     */
    fun isPasskeyAuthNode(node: Node): Boolean =
        node.stage?.let { it.findScreenIdByBackendValue() } == ScreenId.GetPasskeyAuth

    /**
     * Returns true at once and runs registration in a coroutine. On a passkey auth node, only the
     * device check runs before next(). Otherwise it registers a passkey, preferring a resident key
     * and named after the device, then calls the hook and next(). An already-registered credential
     * ends the journey with an error, and every other failure or cancellation still calls next().
     */
    open fun handlePasskeyRegistrationCallback(nodeCallback: WebAuthnRegistrationCallback, node: Node): Boolean =
        scope.launch {
            try {
                updateState(isLoading = true)

                // On a passkey auth node, only check for an existing passkey on the device
                if (isPasskeyAuthNode(node)) {
                    handlePasskeyRegistrationInternal(nodeCallback, node)
                    next()
                    return@launch
                }

                // Set before register() so the created credential is preferably discoverable.
                nodeCallback.setResidentKeyRequirement(ResidentKeyRequirement.RESIDENT_KEY_PREFERRED)
                nodeCallback.register(context, getDeviceModelName(), node)
                val rpId = nodeCallback.n().b(nodeCallback.getValue())
                onPasskeyRegistrationCompleted(node, rpId)
                next()

            } catch (e: CancellationException) {
                // This is the java.util.concurrent type, which kotlinx coroutine cancellation also
                // uses, so a cancelled coroutine still submits the node.
                next()
            } catch (e: WebAuthnException) {
                // INVALID_STATE_ERR is treated as "a passkey already exists on this device" and
                // ends the journey. Other WebAuthn errors move on.
                if (e.a() == ErrorCode.INVALID_STATE_ERR) showPasskeyAlreadyCreatedError()
                else next()
            } catch (e: Exception) {
                next()
            }
        }.let { true }

    /**
     * Ends the journey with the one-passkey-per-device code and the localized message, with its
     * UUID placeholder filled.
     */
    open fun showPasskeyAlreadyCreatedError() = end(
        fail = JourneyFailure(
            TaggingMessage(
                severity = MessageSeverity.ERROR,
                text = LocalizedStrings.getLocalizedString("ccsi.common.alreadyCreated.error.message")
                    .replace("{{UUID}}", AppLocaleUtils.getShortUuid(context), ignoreCase = true),
                code = ErrorCode2.PASSKEY_REGISTRATION_LIMIT_ONE_PER_DEVICE.backendValue
            )
        )
    )

    /**
     * Fills the current node's callbacks and submits it. The choice must equal a listed choice
     * exactly. Password and OTP inputs go to the first callback of their type. Any other key goes
     * to the StringAttributeInputCallback with that name, or to the first one when the key is
     * empty. Returns false when there is no node, a choice or confirmation is missing, or
     * submitting throws.
     */
    open fun next(
        choice: String = "",
        inputData: Map<String, String> = mutableMapOf(),
        confirmationChoice: String = "",
        onChoiceNotFound: (Node) -> Unit = { node ->
            onException(
                CallbackNotFoundException(
                    "ChoiceCallback: $choice", node.stage
                )
            )
        },
        onNodeUpdate: (JourneyNode) -> Boolean = { false }
    ): Boolean {
        // Without a current node (before the first node, or after end()), nothing is submitted.
        val node = currentNode ?: return false

        // An empty choice means no choice is selected.
        if (choice.isNotEmpty()) {
            val choiceCallback = node.callbacks.filterIsInstance<ChoiceCallback>()
                .firstOrNull { it.getChoices().contains(choice) }

            if (choiceCallback == null) {
                onChoiceNotFound(node)
                return false
            }
             // Takes the index of the first equal entry. Example: choices ["otp", "Back"] and
             // "Back" give index 1.
             choiceCallback.setSelectedIndex(choiceCallback.getChoices().indexOf(choice))
        }

        // Keys that match no callback are silently ignored.
        inputData.forEach { (key, value) ->
            when (key) {
                INPUT_DATA_KEY_PASSWORD -> {
                    node.callbacks.filterIsInstance<PasswordCallback>().firstOrNull()?.setPassword(
                        value.toCharArray()
                    )
                }

                INPUT_DATA_KEY_OTP -> {
                    node.callbacks.filterIsInstance<TextInputCallback>().firstOrNull()?.setValue(
                        value
                    )
                }

                else -> {
                    node.callbacks.filterIsInstance<StringAttributeInputCallback>().firstOrNull {
                        it.name == key || key.isEmpty()
                    }?.setValue(value)
                }
            }
        }

        // Same lookup as for choices, but over ConfirmationCallback options, and a missing option
        // also goes to onChoiceNotFound.
        if (confirmationChoice.isNotEmpty()) {
            val confirmationCallback = node.callbacks.filterIsInstance<ConfirmationCallback>()
                .firstOrNull { it.getOptions().contains(confirmationChoice) }

            if (confirmationCallback == null) {
                onChoiceNotFound(node)
                return false
            }
            confirmationCallback.setSelectedIndex(confirmationCallback.getOptions().indexOf(confirmationChoice))
        }
        // Loading is published with the current node still set, so the screen stays in place until
        // the answer arrives.
        updateState(isLoading = true)
        // Set before submitting, so onCallbackReceived() sees this handler for the node that answers
        // this request.
        oneOffNodeUpdateHandler = onNodeUpdate

        // Passes this handler as the listener, so the answer comes back through
        // onCallbackReceived, onSuccess or onException. A synchronous throw ends the journey
        // through onException.
        return try {
            node.next(context, this)
            true
        } catch (e: Exception) {
            onException(e)
            false
        }
    }

    /**
     * Publishes loading and the node while keeping any success or failure already in the state.
     * The defaults keep the current loading flag and node.
     */
    open fun updateState(
        isLoading: Boolean = state.value.isLoading, cxNode: JourneyNode? = currentCxNode
    ) {
        // Storing the passed node also makes it current, so later calls to next() and
        // getCurrentCxNode() see it.
        currentCxNode = cxNode
        state.update {
            it.copy(isLoading = isLoading, node = currentCxNode)
        }
        // Logging happens only when a node is shown (not loading). It logs the first ERROR
        // message, so one node produces at most one error event per update.
        if(!isLoading) {
            currentCxNode?.messages?.find {
                it.severity == MessageSeverity.ERROR
            }?.let {
                JourneyLogger.logEvent(
                    context = context, journeyType = journeyName, scope = scope,
                    eventType = JourneyLogger.EventType.JOURNEY_ERROR, journeyErrorMsg = it.text ?: "",
                    journeyErrorCode = it.code ?: ""
                )
            }
        }
    }

}
