package app.lrp.profile

/***
 * Nav Route for personal info pages
 */
enum class PersonalInfoRoute {
    NAV_PERSONAL_INFO_PAGE,
    NAV_NAME_IN_LOCAL_LANG_PAGE,
    NAV_REGION_RESIDENCE,
    NAV_EDIT_HOME_MAILING_ADDRESS,
    NAV_EDIT_BUSINESS_MAILING_ADDRESS;

    companion object {
        //otp param
        const val TYPE_VALUE = "type"
        const val OTP_TYPE = "otpType"
    }
}
