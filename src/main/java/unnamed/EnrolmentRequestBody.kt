/*
 * Describes the JSON body of an enrolment request for Gson. Correlation id, enrolment detail,
 * phone records and email locale must be passed in. The other data fields are nullable and default
 * to null. The session fields carry fixed defaults that apply when a caller leaves them out.
 */
package unnamed

import app.auth.flow.LoginSessionType
import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, fields left at null are dropped from the JSON, while liveTime
 * (1800), the fixed journey name, authMethod (the MFA backend value of LoginSessionType) and
 * displayInSession (true) are always written, whether or not a caller overrides them.
 */
data class EnrolmentRequestBody(
    @SerializedName("applicationName")
    private val applicationName: String? = null,
    @SerializedName("correlationId")
    private val correlationId: String,
    @SerializedName("customerEnrollmentDetail")
    private val customerEnrollmentDetail: CustomerEnrollmentDetail,
    @SerializedName("guardianDetail")
    private val guardianDetail: GuardianDetail? = null,
    @SerializedName("customerMobilePhoneAmEnrolRecords")
    private val customerMobilePhoneAmEnrolRecords: CustomerMobilePhoneAmEnrolRecords,
    @SerializedName("customerEmailAddressBaseRecords")
    private val customerEmailAddressBaseRecords: CustomerEmailAddressBaseRecords? = null,
    @SerializedName("communicationPrefs")
    private val communicationPrefs: List<CommunicationPref>? = null,
    @SerializedName("memberPrefs")
    private val memberPrefs: MutableList<Any>? = null,
    @SerializedName("emailActionCode")
    private val emailActionCode: String? = null,
    @SerializedName("emailTemplateAppCode")
    private val emailTemplateAppCode: String? = null,
    @SerializedName("emailLocale")
    private val emailLocale: String,
    @SerializedName("internetClientIp")
    private val internetClientIp: String? = null,
    @SerializedName("deviceTransactionId")
    private val deviceTransactionId: String? = null,
    @SerializedName("referralCode")
    private val referralCode: String? = null,
    @SerializedName("liveTime")
    private val liveTime: Int = 1800,
    @SerializedName("journey")
    private val journey: String = "Cathay_App_AutoSignIn",
    @SerializedName("authMethod")
    private val authMethod: String = LoginSessionType.MFA.backendValue,
    @SerializedName("displayInSession")
    private val displayInSession: Boolean = true,

    )
