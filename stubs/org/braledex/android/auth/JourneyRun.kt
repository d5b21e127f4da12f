// Stand-in for the auth server whose journeys (trees) the auth SDK runs (org.braledex.android.auth is
// not served by any registry, and no such server can be had here): one run of a named journey,
// made on this machine. Like the SDK, it builds the journey's start request and lets the registered
// request interceptors add their query (member id, state, ...), then hands the listener one node
// (a page: its stage and the callbacks that the app's journey handlers fill) at a time; submitting
// a node leads to the next one. The last step issues an access token (an unsigned JWT whose claims
// carry the member number entered) into the token store and ends the journey with a session. The
// reset-password journey asks for the identifier (one that is no member's sign-in id fails it with CIAM_AUT_001,
// MemberService.signInMember), then a new password, and ends on its success page.
// Signing in by mobile number asks, after the password, how to verify (a one-time code by SMS); the
// code goes to that number, and the member whose mobile number on file it is (MemberService) is signed in.
// The step-up journeys (StepUp1, StepUp2) of the signed-in member send a one-time code to the mobile
// number on file (the stand-in's member data, MemberService) and ask for it; the code sent ends them.
// The verify journeys (VerifyEmail, VerifyMobile) ask for the new email address or mobile number and send
// the code there; asked to set the contact as sign-in id (DirectSetSigninID), they send it to the one on file.
// Answers come on the main thread, as the SDK's do. Nothing is checked beyond what a page needs
// (an identifier, a password, the code it sent); the app's own checks refuse empty fields first.
package org.braledex.android.auth

import android.os.Handler
import android.os.Looper
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.braledex.android.auth.callback.ChoiceCallback
import org.braledex.android.auth.callback.MetadataCallback
import org.braledex.android.auth.callback.PasswordCallback
import org.braledex.android.auth.callback.StringAttributeInputCallback
import org.braledex.android.auth.callback.TextInputCallback
import org.braledex.android.auth.callback.Callback
import org.json.JSONObject
import java.util.Base64

internal class JourneyRun(private val journey: String) {

    private lateinit var listener: NodeListener<FRSession>
    private var query: Map<String, String> = emptyMap()

    /** The identifier the member entered, and the kind of page it was entered on. */
    private var identifier = ""
    private var identifierStage = MEMBER

    /** The step-up and verify journeys: the mobile number ("852--91234567") or email address the code went to. */
    private var mobile = ""

    /** The verify journeys: email (else mobile), and the code page they show. */
    private val byEmail = "verifyemail" in journey.lowercase()
    private val codeStage = if (byEmail) EMAIL_OTP else OTP

    /** The reset-password journey: identifier, then a new password, then its success page. */
    private val reset = "resetpwd" in journey.lowercase()

    fun start(listener: NodeListener<FRSession>) {
        this.listener = listener
        query = startQuery()
        val name = journey.lowercase()
        when {
            "autosignin" in name -> {
                val memberId = query["memberId"].orEmpty()
                if (memberId.isEmpty()) fail(400, "No member id to sign in") else finish(memberId)
            }
            "signin" in name || reset -> show(identifierPage(MOBILE))
            "stepup1" in name || "stepup2" in name -> sendCode()
            query["DirectSetSigninID"] == "Y" -> sendCode(if (byEmail) "emailAddress" else "mobilePhoneNumber")
            "verifyemail" in name || "verifymobile" in name -> {
                identifier = memberNumber()
                show(newContactPage())
            }
            else -> fail(404, "No journey $journey")
        }
    }

    fun submit(node: Node, listener: NodeListener<FRSession>) {
        this.listener = listener
        val callbacks = node.callbacks
        val choice = callbacks.filterIsInstance<ChoiceCallback>().firstNotNullOfOrNull { it.selected() }.orEmpty()
        val stage = node.stage.orEmpty()
        when {
            choice.startsWith("GoTo") || choice.startsWith("GoBack") -> show(identifierPage(stageOf(choice)))
            choice == "Back" -> show(identifierPage(identifierStage))
            stage == codeStage && choice == "Resend" -> show(otpPage().also { localbackend.MemberService.sendTo(mobile) })
            stage == codeStage -> {
                val code = callbacks.filterIsInstance<TextInputCallback>().firstOrNull()?.value().orEmpty()
                if (code.isNotEmpty() && code == localbackend.MemberService.sentCode(mobile)) finish(identifier)
                else show(otpPage(), error = "CIAM_AUT_013")
            }
            stage == NEW_EMAIL || stage == NEW_MOBILE -> {
                val value = callbacks.filterIsInstance<StringAttributeInputCallback>().firstOrNull()?.value().orEmpty()
                if (value.isEmpty()) show(newContactPage(), error = "CIAM_AUT_001")
                else {
                    mobile = localbackend.MemberService.sendTo(value)
                    show(otpPage())
                }
            }
            stage == NEW_PASSWORD -> {
                val password = callbacks.filterIsInstance<PasswordCallback>().firstOrNull()?.value().orEmpty()
                if (password.isEmpty()) show(newPasswordPage(), error = "CIAM_AUT_012") else show(Node(RESET_DONE, emptyList(), this))
            }
            stage == PASSWORD -> {
                val password = callbacks.filterIsInstance<PasswordCallback>().firstOrNull()?.value().orEmpty()
                if (password.isEmpty()) show(passwordPage(), error = "CIAM_AUT_012")
                else if (identifierStage == MOBILE) show(Node(MFA, listOf(ChoiceCallback(listOf("SmsOtp", "Back"))), this))
                else finish(memberNumberOf(identifier))
            }
            stage == MFA -> {
                mobile = identifier.replace("-", "--")
                identifier = localbackend.MemberService.sendToMobile(mobile).orEmpty()
                show(otpPage())
            }
            stage in listOf(MOBILE, MEMBER, EMAIL) -> {
                val value = callbacks.filterIsInstance<StringAttributeInputCallback>().firstOrNull()?.value().orEmpty()
                if (value.isEmpty() || reset && localbackend.MemberService.signInMember(value) == null) {
                    show(identifierPage(stage), error = "CIAM_AUT_001")
                } else {
                    identifier = value
                    identifierStage = stage
                    show(if (reset) newPasswordPage() else passwordPage())
                }
            }
            else -> fail(400, "Unexpected submission at $stage")
        }
    }

    private fun stageOf(choice: String) = when {
        "MemberNum" in choice -> MEMBER
        "Email" in choice -> EMAIL
        else -> MOBILE
    }

    /** The page that asks for a mobile number, membership number or email address. */
    private fun identifierPage(stage: String): Node {
        val kind = when (stage) {
            MEMBER -> "MemberNum"
            EMAIL -> "Email"
            else -> "Mobile"
        }
        val others = listOf("Mobile", "MemberNum", "Email").filter { it != kind }.map { "GoTo${it}SignIn" }
        // The reset journey's fields carry the names that the app fills (ResetPasswordJourney.NAME_ID_*).
        val field = if (!reset) kind else when (stage) {
            MEMBER -> "frIndexedString1"
            EMAIL -> "mail"
            else -> "telephoneNumber"
        }
        return Node(
            stage,
            listOf(StringAttributeInputCallback(field), ChoiceCallback(listOf("Proceed${kind}SignIn") + others)),
            this
        )
    }

    /** Sends a code to the signed-in member's mobile number (or [field]) on file and asks for it; fails when there is none. */
    private fun sendCode(field: String = "mobilePhoneNumber") {
        identifier = memberNumber()
        mobile = localbackend.MemberService.contactOf(identifier, field)?.let { localbackend.MemberService.sendTo(it) }.orEmpty()
        if (mobile.isEmpty()) fail(400, "No $field to send a code to") else show(otpPage())
    }

    /** The signed-in member's number, from the stored token. */
    private fun memberNumber() = Config.getInstance().getTokenManager().getAccessToken()?.let { claimsOf(it).optString("memberNumber") }.orEmpty()

    /** The verify journey's page for the new email address or mobile number (the fields the app fills). */
    private fun newContactPage() =
        if (byEmail) Node(NEW_EMAIL, listOf(StringAttributeInputCallback("mail")), this)
        else Node(NEW_MOBILE, listOf(StringAttributeInputCallback("telephoneNumber")), this)

    /** The code page: the number it went to (masked), the code field and its actions. */
    private fun otpPage() = Node(
        codeStage,
        listOf(
            TextInputCallback(), ChoiceCallback(listOf("Verify", "Resend", "Back")),
            MetadataCallback(JSONObject().put("data", JSONObject().put("maskedMobile", if (byEmail) mobile else "+" + mobile.replace("--", " ").replace(Regex("\\d(?=\\d{4})"), "*"))))
        ),
        this
    )

    /** The reset journey's page for the new password; submitting one ends on the success page. */
    private fun newPasswordPage() = Node(NEW_PASSWORD, listOf(PasswordCallback()), this)

    private fun passwordPage(): Node {
        val kind = when (identifierStage) {
            MEMBER -> "MemberNum"
            EMAIL -> "Email"
            else -> "Mobile"
        }
        return Node(
            PASSWORD,
            listOf(PasswordCallback(), ChoiceCallback(listOf("ProceedPasswordAuth", "GoBack${kind}SignIn", "Back"))),
            this
        )
    }

    /** A membership number stands for itself; an email address is the member's whose sign-in id it is (MemberService). */
    private fun memberNumberOf(identifier: String) =
        if (identifierStage == MEMBER) identifier else localbackend.MemberService.signInMember(identifier).orEmpty()

    private fun show(node: Node, error: String? = null) {
        val shown = if (error == null) node else Node(
            node.stage,
            node.callbacks + MetadataCallback(JSONObject().put("error", JSONObject().put("code", error))), this
        )
        post { listener.onCallbackReceived(shown) }
    }

    private fun finish(memberNumber: String) {
        Config.getInstance().getTokenManager().store(issue(memberNumber))
        post { listener.onSuccess(FRSession()) }
    }

    private fun fail(code: Int, message: String) {
        val body = JSONObject().put("code", code).put("message", message).toString()
        post { listener.onException(Exception(body)) }
    }

    private fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }

    /** The start request, as the registered interceptors leave it: its query parameters (the last value of each). */
    private fun startQuery(): Map<String, String> {
        val options = Config.getInstance().options
        val server = options?.server?.url?.takeIf { it.isNotEmpty() } ?: "https://auth.invalid/am/"
        val realm = options?.server?.realm?.takeIf { it.isNotEmpty() } ?: "root"
        var request = Request(
            okhttp3.Request.Builder()
                .url("${server.trimEnd('/')}/json/realms/$realm/authenticate?authIndexType=service&authIndexValue=$journey")
                .build()
        )
        val action = Action("START_AUTHENTICATE")
        for (interceptor in RequestInterceptorRegistry.getInstance().all()) {
            @Suppress("UNCHECKED_CAST")
            request = (interceptor as FRRequestInterceptor<Action>).intercept(request, action)
        }
        val url = request.d().toString().toHttpUrl()
        return url.queryParameterNames.associateWith { url.queryParameterValues(it).last().orEmpty() }
    }

    companion object {
        private const val MOBILE = "input_mobile_number"
        private const val MEMBER = "input_membership_number"
        private const val EMAIL = "input_email_address"
        private const val PASSWORD = "input_password"
        private const val NEW_PASSWORD = "input_new_password"
        private const val OTP = "input_sms_otp"
        private const val EMAIL_OTP = "input_email_otp"
        private const val NEW_EMAIL = "input_new_otp_email"
        private const val NEW_MOBILE = "input_new_otp_mobile"
        private const val MFA = "choose_mfa_channel"
        private const val RESET_DONE = "display_reset_password_success"
        private const val LIFETIME_MILLIS = 60 * 60 * 1000L

        private fun encode(json: JSONObject) =
            Base64.getUrlEncoder().withoutPadding().encodeToString(json.toString().toByteArray())

        private fun claimsOf(token: AccessToken): JSONObject =
            JSONObject(String(Base64.getUrlDecoder().decode(token.value.split('.')[1])))

        /** A token for this member: an unsigned JWT (sub and memberNumber claims) that lives an hour. */
        fun issue(memberNumber: String): AccessToken {
            val now = System.currentTimeMillis()
            val claims = JSONObject().put("sub", memberNumber).put("memberNumber", memberNumber)
                .put("iat", now / 1000).put("exp", (now + LIFETIME_MILLIS) / 1000)
            val jwt = encode(JSONObject().put("alg", "none").put("typ", "JWT")) + "." + encode(claims) + ".unsigned"
            return AccessToken(jwt, jwt, now + LIFETIME_MILLIS)
        }

        /** A new token with the same member and a new expiry, stored in place of the old one. */
        @JvmStatic
        fun renew(token: AccessToken): AccessToken =
            issue(claimsOf(token).optString("memberNumber")).also { Config.getInstance().getTokenManager().store(it) }
    }
}
