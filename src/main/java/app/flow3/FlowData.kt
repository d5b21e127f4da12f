package app.flow3

import app.forgotpassword.ForgotPasswordViewRegistry
import app.travel.model.MetadataCountryCodeModel
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.OtpOption
import java.io.Serializable

/**
 * Mutable state shared across the steps of one flow; every field has a default, so a fresh
 * instance starts at "nothing entered yet". Being Serializable, it can be written into a Bundle or
 * saved state and read back, so every field type must stay serializable too, including
 * MetadataCountryCodeModel, OtpOption and the ForgotPasswordMethod value.
 */
data class FlowData(
    var correlationId: String? = null,
    var metaDataCountryCodeModel: MetadataCountryCodeModel? = null,
    var countryCode: String? = null,
    var countryCodeInCharacter: String? = null,
    var countryCodeLetter: String? = null,
    var isGDPRCountry: Boolean  = false,
    var phoneNumber: String? = null,
    var changedPhoneNumberToReceiveOtp: Boolean = false,
    var lastFourDigits: String? = null,
    var mobilePhoneOTPReference: String? = null,
    var mobilePhoneOTPToken: String? = null,
    var email: String? = null,
    var emailForVerify: String? = null,
    var contactViaEmail: Boolean = false,
    var contactViaSMS: Boolean = false,
    var contactViaCall: Boolean = false,
    var contactViaEmailOffers: Boolean = false,
    var contactViaEmailSurvey: Boolean = false,
    var contactViaEmailEvents: Boolean = false,
    var contactViaSMSOffers: Boolean = false,
    var contactViaSMSSurvey: Boolean = false,
    var referenceId: String? = null,

    // Personal Details
    var title: String? = null,
    var familyName: String? = null,
    var givenName: String? = null,
    var dateOfBirth: String? = null,
    var isAdult: Boolean = true,

    // Consent
    var isKrConsentShowAndAllAccepted: Boolean = false,
    var isCnConsentShowAndAllAccepted: Boolean = false,

    // Flag to update the timer
    var shouldUpdateTimer: Boolean = true,

    var password: String? = null,
    var tcChecked: Boolean = false,

    // For KRConsent
    var isKrConsentOneChecked: Boolean = false,
    var isKrConsentThreeChecked: Boolean = false,
    var isKrConsentFourChecked: Boolean = false,
    // For KRConsent end

    // For CNConsent
    var isCnConsentOneChecked: Boolean = false,
    var isCnConsentTwoChecked: Boolean = false,
    var isCnConsentThreeChecked: Boolean = false,
    var isCnConsentFourChecked: Boolean = false,
    var consentType: String = "",
    // For CNConsent ends

    var userName: String? = null,
    var membershipNumber: String? = null,

    var otpOptions: List<OtpOption>? = null,
    var otpType: String? = null,

    var otpDelivered: Boolean = false,

    var otpVerified: Boolean = false,

    // Forgot password method
    var retrievePasswordType: ForgotPasswordViewRegistry.ForgotPasswordMethod? = null,

    // Current user tier name
    var tierName: String? = null,

    // Remaining miles
    var milesRemain: String? = null,

    // Reason to delete the account
    var accountDeletionReason: String? = null,

    // Account phone verification
    var isPhoneVerified: Boolean = false,

    // Username to prefill for passkey auto-filling
    var autofillUsername: String? = null,

    var hasChangedPhoneNumber: Boolean = false,

    var referralCode: String? = null,

    // flag to determine if passkey registration was successful
    var passkeyRegistrationSuccess: Boolean = false,

    var state: String = "",

    var token: String = "",

    var emailOTPReference: String? = null,
    var emailOTPToken: String? = null,

    var emailCodePrefix : String? = null,

    // The sign-in id typed on the forgot-password forms, read by the OTP option step.
    var loginId: String? = null
) : Serializable{
    // The data class copy() and equals() compare field values only and do not involve this
    // companion.
    companion object {
        /**
         * Fixed so that saved instances keep deserializing after fields are added with defaults;
         * removing or retyping a field can still break reading older data, and changing this value
         * rejects all previously serialized instances.
         */
        private const val serialVersionUID: Long = -4697939975540451593L
    }

    /**
     * Sign-in opened again for a member whose mobile was already verified (passed in with its
     * number) is a re-sign-in.
     */
    fun shouldReSignIn(): Boolean = isPhoneVerified && !phoneNumber.isNullOrEmpty()
}
