/*
 * Turns sign-in, sign-up, password, OTP, error and conversion activity into key-value maps and
 * hands each one to TaggingManager. Events go out as OTHER_CLICK through trackEvent, and page
 * views go through trackPage6. One shared instance is created lazily under a lock and reached
 * through several aliases; the class holds no state of its own. The USER-INTERACTIONS categories,
 * error codes and conversion names built here embed TrackingSession.applicationCode, read at call
 * time, so a change there shows up in the next tag. Many public methods only forward to
 * trackPageConversion, trackConversion, trackCustomEvent or trackClientErrors, so a change to one
 * of those reaches all of its aliases.
 */
package app.pages

import android.annotation.SuppressLint
import android.content.Context
import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import app.analytics.TrackingSession
import app.api3.ErrorResponse
import app.forgotpassword.ForgotPasswordViewRegistry
import localization.LocalizedStrings

class TealiumUtils {

    companion object {
        /**
         * isYahooEmail matches this suffix ignoring case.
         */
        const val SUFFIX_YAHOO = "@yahoo.com"

        const val TAG = "TealiumUtils"
        /**
         * SYNCHRONIZED mode means concurrent first calls all receive the same object, and it is
         * built only once.
         */
        private val mInstance: Lazy<TealiumUtils> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TealiumUtils() }

        val instance: TealiumUtils
            @JvmName("instanceValue") get() = mInstance.value

        // The same shared instance under the other names its callers use.
        fun getInstance(): TealiumUtils = instance

        val instanceDelegate: TealiumUtils
            @JvmName("instanceDelegateValue") get() = instance

        fun getInstanceDelegate(): TealiumUtils = instance

        // A membership number has exactly 10 digits.
        private const val MEMBERSHIP_NUMBER_LENGTH = 10

        fun isCiamErrorHandled(ciamErrorCode: String): Boolean {
            return true
        }
    }

    /**
     * A null argument, and any method other than PHONE_NUMBER or EMAIL, gives false.
     */
    fun isPhoneOrEmailMethod(forgotPasswordMethodEnum: ForgotPasswordViewRegistry.ForgotPasswordMethod?): Boolean {
        return forgotPasswordMethodEnum == ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER ||
                forgotPasswordMethodEnum == ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL
    }

    fun trackClientErrors(errors: List<ErrorResponse.ErrorItem>?, piller: String = "MEMBER") {

        // A null or empty list sends nothing.
        errors?.let {
            if (it.isNotEmpty()) {
                // Only the first error is tagged; any later items in the list are dropped.
                val error = it.getOrNull(0)

                val map = HashMap<String, Any>()

                // With app code "ABC", pillar "MEMBER" and code "E1", the code is
                // "ERROR::CLIENT::ABC::MEMBER::E1". A blank pillar drops that segment and gives
                // "ERROR::CLIENT::ABC::E1".
                val code = if (piller.isNotBlank())
                    String.format("ERROR::CLIENT::%s::%s::%s", getAppId(), piller, getErrorCode(error))
                else
                    String.format("ERROR::CLIENT::%s::%s", getAppId(), getErrorCode(error))

                // A null item or a null code leaves the last segment empty, because getErrorCode
                // returns "" for both.
                map["errors.error_code"] = code
                map["errors.error_description"] = getErrorMessage(error)

                TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, "", piller)
            }
        }
    }

    fun getAppId(): String {
        return TrackingSession.applicationCode
    }

    private fun getErrorCode(errorModel: ErrorResponse.ErrorItem?): String {
        return errorModel?.code ?: ""
    }

    private fun getErrorMessage(errorModel: ErrorResponse.ErrorItem?): String {
        // When the code contains TECHNICAL_ERROR, the server message is discarded. A null or blank
        // message also falls back to the localized generic error text, so the description is never
        // the raw technical message.
        return (if (errorModel?.code?.contains("TECHNICAL_ERROR") == true) "" else errorModel?.message)?.takeIf { it.isNotBlank() } ?:
                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
    }

    /*
     * The following code centralizes the tagging based on sign in
     */
    fun trackSignIn(action: String, signInMethod: String? = null) {
        // The action is a format pattern: "SIGN_IN::%s::CLICK" with "EMAIL" becomes
        // "SIGN_IN::EMAIL::CLICK". A null method leaves the action as is, so any %s stays literal.
        val value = if (signInMethod != null) String.format(action, signInMethod) else action
        // trackPage fills the %s in this page name with the app code.
        trackPage("%s/MEMBER/SIGNIN", "MEMBER", value)
    }

    fun trackSignInWithPassword(action: String, signInMethod: String) {
        // The action is always formatted here, so a stray % in it can make String.format throw.
        trackPage("%s/MEMBER/SIGNIN/SIGN_IN_WITH_PW", "MEMBER", String.format(action, signInMethod))
    }

    fun trackPage(pageName: String, pillar: String, action: String) {
        val map = HashMap<String, Any>()
        // The first %s receives the app code, so "%s/MEMBER/SIGNIN" becomes "ABC/MEMBER/SIGNIN"; a
        // name with no specifier passes through unchanged.
        map["page.name"] = String.format(pageName, getAppId())
        map["page.pillar"] = pillar
        map["event_action"] = action

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, pageName, pillar)
    }

    fun trackPageConversion(context: Context, pageName: String, piller: String, fullConversionName: String? = null) {

        // conversion.name is added only when a full conversion name is given; otherwise the map
        // holds just the page name and pillar.
        val map = HashMap<String, Any>().apply {
            addPageTags(this, PageTaggingModel(pageName, piller))
            fullConversionName?.let { this["conversion.name"] = it }
        }

        // Unlike most methods here, this one records a page view through trackPage6 rather than an
        // OTHER_CLICK event.
        TaggingManager.trackPage6(pageName, map)
    }

    fun trackMemberPage(context: Context, pageName: String) {
        // The literal prefix is "APP", not the app code: "PROFILE" becomes "APP/MEMBER/PROFILE",
        // always under the MEMBER pillar.
        val pageNameToUse = String.format("APP/MEMBER/%s", pageName)

        trackPageConversion(context, pageNameToUse, "MEMBER")
    }


    fun sendEvent(model: AnalyticsEvent) {
        // Copies all four fields of the model, including its own value; no page name is passed,
        // and the three-argument trackEvent call carries no pillar.
        val map = HashMap<String, Any>().apply {
            this["event_category"] = model.category
            this["event_action"] = model.action
            this["event_label"] = model.label
            this["event_value"] = model.value
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, "")
    }

    private fun sendTaggedEvent(model: AnalyticsEvent) {
        // Builds the same four-key map as sendEvent; the sign-up, OTP sign-in and OTP-verify
        // trackers send through this method.
        val map = HashMap<String, Any>().apply {
            this["event_category"] = model.category
            this["event_action"] = model.action
            this["event_label"] = model.label
            this["event_value"] = model.value
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, "")
    }

    /**
     * Private method to add page tagging to an existing [map]
     */
    private fun addPageTags(map: HashMap<String, Any>, pageTaggingModel: PageTaggingModel) {
        // Overwrites any page.name or page.pillar already in the map.
        map["page.name"] = pageTaggingModel.name
        map["page.pillar"] = pageTaggingModel.pillar
    }

    @SuppressLint("DefaultLocale")
    fun trackCustomEvent(category: String, action: String, label: String, value: String, pagePillar: String? = null, pageName: String? = null) {
        val map = HashMap<String, Any>().apply {
            this["event_category"] = category
            this["event_action"] = action
            this["event_label"] = label
            this["event_value"] = value
            // A null page name or pillar leaves its key out of the map, and "" is passed to
            // TaggingManager in its place.
            pageName?.let { this["page.name"] = it }
            pagePillar?.let { this["page.pillar"] = pagePillar }
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, pageName ?: "", pagePillar ?: "")
    }

    @SuppressLint("DefaultLocale")
    fun trackSignInInteraction(action: String,
                               countryCode: String = "852",
                               signInMethod: String = "MOBILE",
                               socialMethod: String = "SOCIAL_BUTTON_1",
                               hasWechat: Boolean = false) {

        // With app code "ABC" the category is "USER-INTERACTIONS::ABC", the same form used by
        // every interaction tracker below.
        val category = String.format("USER-INTERACTIONS::%s", getAppId())
        // SOCIAL_OPTIONS is tagged as a DISPLAY and every other action as a CLICK, for example
        // "SIGN_IN::SIGN_IN_BUTTON::CLICK".
        val tagAction = String.format(if (action == "SOCIAL_OPTIONS") "SIGN_IN::%s::DISPLAY" else "SIGN_IN::%s::CLICK", action)
        // METHOD_CHANGE, SIGN_IN_BUTTON and TROUBLE_SIGN_IN are labelled with signInMethod, which
        // defaults to "MOBILE"; CHANGE_COUNTRY_CODE is labelled with countryCode.
        val label = when (action) {
            "METHOD_CHANGE" -> signInMethod
            "LINKED_ACCOUNT_BUTTON" -> "LINKED_ACCOUNT"
            "DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET_BUTTON" -> "DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET"
            "SIGN_IN_BUTTON" -> signInMethod
            "SOCIAL_OPTIONS" -> if (hasWechat) "FLTW" else "FLT"
            "TROUBLE_SIGN_IN" -> signInMethod
            "CHANGE_COUNTRY_CODE" -> countryCode
            else -> {
                // The label comes from socialMethod, not from the action, so "SOCIAL_BUTTON_2"
                // with no socialMethod given is still labelled "SOCIAL_BUTTON_1". An unmatched
                // action gets "".
                if (action.contains("SOCIAL_BUTTON_")) socialMethod else ""
            }
        }

        // The value is left to AnalyticsEvent's default, "1".
        sendEvent(AnalyticsEvent(category = category, action = tagAction, label = label))
    }

    fun trackSignUpClick(action: String,
                         countryCode: String = "852",
                         consentType: String = "NORMAL"
    ) {

        val category = String.format("USER-INTERACTIONS::%s", getAppId())
        // "NO_REFERRER_BTN" becomes "SIGN_UP_REFERRAL_CODE::NO_REFERRER_BTN::CLICK", while an
        // unlisted action such as "RESEND_CODE_BUTTON" becomes
        // "SIGN_UP::RESEND_CODE_BUTTON::CLICK".
        val tagAction = when (action) {
            "GET_STARTED_BUTTON" -> String.format("GET_STARTED::%s::CLICK", action)
            "DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET_BUTTON" -> String.format("GET_STARTED::%s::CLICK", action)
            "NO_REFERRER_BTN" -> String.format("SIGN_UP_REFERRAL_CODE::%s::CLICK", action)
            else -> String.format("SIGN_UP::%s::CLICK", action)
        }

        // COMPLETE_SIGNUP_BUTTON is labelled with consentType, default "NORMAL", and
        // RESEND_CODE_BUTTON with countryCode; actions not listed get an empty label.
        val label = when (action) {
            "GET_STARTED_BUTTON" -> "GET_STARTED"
            "DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET_BUTTON" -> "DIGITAL_MEMBERSHIP_CARD_ADD_TO_WALLET"
            "NO_REFERRER_BTN" -> "NO_REFERRER_BTN"
            "COMPLETE_SIGNUP_BUTTON" -> consentType
            "WITHOUT_MOBILE_NUM_BUTTON" -> "WITHOUT_MOBILE_NUM"
            "RESEND_CODE_BUTTON" -> countryCode
            "DIDNT_RECEIVE_CODE_BUTTON" -> "DIDNT_RECEIVE_CODE"
            else -> ""
        }

        sendTaggedEvent(AnalyticsEvent(category = category, action = tagAction, label = label))
    }

    fun trackOtpSignIn(action: String, label: String) {
        val category = String.format("USER-INTERACTIONS::%s", getAppId())

        // "VERIFY" becomes "SIGN_IN_WITH_OTP::VERIFY::CLICK"; the caller's label is sent
        // unchanged.
        val tagAction = String.format("SIGN_IN_WITH_OTP::%s::CLICK", action)

        sendTaggedEvent(AnalyticsEvent(category = category, action = tagAction, label = label))
    }

    @SuppressLint("DefaultLocale")
    fun trackForgotPasswordClick(action: String, label: String) {
        val category = String.format("USER-INTERACTIONS::%s", getAppId())

        // This local hides the action parameter, so every later use of action sees the formatted
        // "FORGOT_PASSWORD::<action>::CLICK".
        val action = String.format("FORGOT_PASSWORD::%s::CLICK", action)

        // Built directly rather than through sendEvent, with the value fixed at "1" and no page
        // name.
        val map = HashMap<String, Any>().apply {
            this["event_category"] = category
            this["event_action"] = action
            this["event_label"] = label
            this["event_value"] = "1"
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, "")
    }

    fun trackOtpVerify(action: String, label: String, countryCode: String = "852") {
        val category = String.format("USER-INTERACTIONS::%s", getAppId())

        // Only CANCEL_LINK goes under "SIGNIN/DIDNT_RECEIVE_CODE"; any other action goes under
        // "SIGNIN/MOB_VERIFY", for example "SIGNIN/MOB_VERIFY::RESEND_A_CODE_LINK::CLICK".
        val tagAction = String.format(if (action == "CANCEL_LINK") "SIGNIN/DIDNT_RECEIVE_CODE::%s::CLICK" else "SIGNIN/MOB_VERIFY::%s::CLICK", action)
        // For RESEND_A_CODE_LINK, the caller's label is replaced by countryCode.
        val tagLabel = if (action == "RESEND_A_CODE_LINK") countryCode else label

        sendTaggedEvent(AnalyticsEvent(category = category, action = tagAction, label = tagLabel))
    }

    fun sendEventWithDefaultValue(model: AnalyticsEvent) {
        val map = HashMap<String, Any>().apply {
            this["event_category"] = model.category
            this["event_action"] = model.action
            this["event_label"] = model.label
            // The model's own value is ignored; this method always sends "1".
            this["event_value"] = "1"
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, "")
    }

    /**
     * This method sends the tracking data for an error code and its description
     */
    fun trackErrorClick(errorCode: String, errorDescription: String, pagePillar: String, pageName: String) {
        val map = HashMap<String, Any>().apply {
            // All arguments are non-null, so the builder's empty-string branch is never taken
            // here; "E1" under "MEMBER" becomes "ERROR::CLIENT::ABC::MEMBER::E1".
            this["errors.error_code"] = buildErrorCodeString(getAppId(), pagePillar, errorCode)
            this["errors.error_description"] = errorDescription
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, pageName, pagePillar)
    }

    /**
     * This method sends a conversion payload
     */
    fun trackConversion(conversionType: String, conversionStatus: String, pageName: String? = null) {
        // Conversion Name follows this format:
        // s.conversion.name = "{appCode}::MEMBER::{conversionType}::{conversionStatus}"
        val conversionName = String.format("%s::MEMBER::%s::%s", getAppId(), conversionType, conversionStatus)

        val map = HashMap<String, Any>().apply {
            this["conversion.name"] = conversionName
            // page.name is set only when a page name is given; otherwise "" is passed to
            // TaggingManager below.
            pageName?.let { this["page.name"] = pageName }
        }

        // The pillar is always "MEMBER", whatever page is given.
        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, pageName ?: "", "MEMBER")
    }

    fun trackNamedConversion(name: String, pageName: String? = null, includePillarInConversionName: Boolean = true) {
        // "SIGNUP_DONE" becomes "ABC::MEMBER::SIGNUP_DONE", or "ABC::SIGNUP_DONE" when the flag is
        // false. The pillar sent below stays "MEMBER" in both cases.
        val conversionName = if (includePillarInConversionName) getAppId().plus("::MEMBER::").plus(name) else getAppId().plus("::").plus(name)

        val map = HashMap<String, Any>().apply {
            this["conversion.name"] = conversionName
            pageName?.let { this["page.name"] = pageName }
        }

        TaggingManager.trackEvent(TaggingEvent.OTHER_CLICK, map, pageName ?: "", "MEMBER")
    }

    /**
     * Returns a tri-state result: null for a null email, false for an empty one, and otherwise
     * whether it ends with SUFFIX_YAHOO, ignoring case.
     */
    fun isYahooEmail(email: String?): Boolean? {
        email?.let {
            if (it.isEmpty()) {
                return false
            }

            return it.endsWith(SUFFIX_YAHOO, true)
        }

        return null
    }

    // Application code that starts every page name, e.g. "X" in "X/MEMBER/SIGNIN".
    val appId: String
        @JvmName("appIdValue") get() = getAppId()

    val pagePrefix: String
        get() = getAppId()

    /**
     * Like appId, pagePrefix, pagePrefix() and getPageNamePrefix(), this returns the bare app code
     * with no separator.
     */
    val tealiumMemberTrackingPageId: String
        get() = getAppId()

    fun pagePrefix(): String = getAppId()

    fun getPageNamePrefix(): String = getAppId()

    /**
     * True for an email address or a mobile number; false for a membership number (10 digits) or
     * a missing login.
     */
    fun isMobileOrEmailLogin(login: String?): Boolean {
        if (login.isNullOrBlank()) return false
        // Any "@" counts as an email before digits are counted, so an address with ten digits in
        // it still returns true.
        if (login.contains("@")) return true
        // Separators are dropped before counting: "9123-4567" keeps 8 digits and returns true, and
        // "1234567890" keeps 10 and returns false. "abc" has no digits and returns false, while 11
        // digits return true.
        val digits = login.filter { it.isDigit() }
        return digits.isNotEmpty() && digits.length != MEMBERSHIP_NUMBER_LENGTH
    }

    /**
     * Gives the same tri-state result as isYahooEmail: null, false for empty, or the suffix match.
     */
    fun isYahooLogin(login: String?): Boolean? = isYahooEmail(login)

    fun trackErrors(errors: List<ErrorResponse.ErrorItem>?) {
        // Uses trackClientErrors' default pillar "MEMBER", so only the first error is tagged.
        trackClientErrors(errors)
    }

    fun trackErrorMessageScenario(errors: List<ErrorResponse.ErrorItem>?) {
        // Behaves exactly like trackErrors.
        trackClientErrors(errors)
    }

    /**
     * A user-interaction event; action may be a format string for args, e.g.
     * "SIGN_IN::METHOD_CHANGE_BTN::%s" with "EMAIL".
     */
    fun trackEvent(action: String, vararg args: Any?) {
        // With no args, the action is sent as is, so a literal % is not parsed as a format
        // specifier. The label is "", the value is "1" and no page is passed.
        val tagAction = if (args.isEmpty()) action else String.format(action, *args)
        trackCustomEvent(String.format("USER-INTERACTIONS::%s", getAppId()), tagAction, "", "1")
    }

    fun trackEvent(category: String, action: String, label: String, value: Int) {
        // The Int value is sent as its decimal string; no page name or pillar is passed.
        trackCustomEvent(category, action, label, value.toString())
    }

    fun trackFormattedEvent(format: String, vararg args: Any?) {
        // The spread passes the same args on to the vararg trackEvent, so the format rules there
        // apply.
        trackEvent(format, *args)
    }

    fun trackButtonClick(button: String, label: String = "") {
        // The button name becomes the whole event action, with no "::CLICK" wrapping; the same
        // holds for trackLinkClick.
        trackCustomEvent(String.format("USER-INTERACTIONS::%s", getAppId()), button, label, "1")
    }

    fun trackLinkClick(link: String, label: String = "") {
        trackCustomEvent(String.format("USER-INTERACTIONS::%s", getAppId()), link, label, "1")
    }

    fun trackInitScreenClickEvent(category: String, action: String, label: String, value: String, pagePillar: String?, pageName: String?) {
        // Forwards all six arguments unchanged, so null page fields are left out of the map.
        trackCustomEvent(category, action, label, value, pagePillar, pageName)
    }

    // Page views: each tags the full page name under the pillar.
    fun trackPage(context: Context, pageName: String, pillar: String) {
        // Unlike trackPage(pageName, pillar, action), this overload sends a page view through
        // trackPage6 and fills no %s in the name.
        trackPageConversion(context, pageName, pillar)
    }

    fun trackMemberPage(context: Context, pageName: String, pillar: String) {
        // Unlike the two-argument trackMemberPage, this overload adds no "APP/MEMBER/" prefix and
        // uses the name as given.
        trackPageConversion(context, pageName, pillar)
    }

    fun trackPageView(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    fun trackPageWithContext(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    fun trackPageInApp(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    fun trackPageForActivity(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    fun trackScreen(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    fun trackView(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    fun trackLink(context: Context, pageName: String, pillar: String) {
        trackPageConversion(context, pageName, pillar)
    }

    // Sign-up conversions, e.g. ("SIGNUP", "SUCCESS").
    fun trackSignUp(conversionType: String, conversionStatus: String) {
        // ("SIGNUP", "SUCCESS") with app code "ABC" yields the conversion name
        // "ABC::MEMBER::SIGNUP::SUCCESS", with no page name.
        trackConversion(conversionType, conversionStatus)
    }

    fun trackSignUpResult(conversionType: String, conversionStatus: String) {
        // Behaves exactly like trackSignUp.
        trackConversion(conversionType, conversionStatus)
    }

    fun trackSignUpStatus(conversionType: String, conversionStatus: String) {
        // Behaves exactly like trackSignUp.
        trackConversion(conversionType, conversionStatus)
    }
}
