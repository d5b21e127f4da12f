/*
 * Lists seven update flow kinds, covering the sign-in ID, password, mailing addresses, OTP
 * verification and the contact phone number.
 */
package app.lrp.profile

enum class UpdateFlow {
    FLOW_SET_SIGN_IN_ID,
    FLOW_CHANGE_PASSWORD,
    FLOW_UPDATE_HOME_MAILING_ADDRESS,
    FLOW_UPDATE_BIZ_MAILING_ADDRESS,
    FLOW_MEMBER_OTP_VERIFICATION_PHONE_NUM,
    FLOW_MEMBER_OTP_VERIFICATION_EMAIL_ADDR,
    FLOW_UPDATE_CONTACT_INFO_PHONE_NUM;
}
