/*
 * Lists fifteen profile destinations; routeOf turns each one into a route string, so
 * NAV_EDIT_EMAIL gives app.lrp.profile.ProfileNavRoute.NAV_EDIT_EMAIL.
 */
package app.lrp.profile

/***
 * Nav Route for Profile Navigation module
 */
enum class ProfileNavRoute {
    NAV_EDIT_MOBILE,
    NAV_EDIT_EMAIL,
    NAV_SET_MOBILE_AS_SIGN_IN_ID,
    NAV_SET_EMAIL_AS_SIGN_IN_ID,
    NAV_YOUR_PROFILE_PAGE,
    NAV_ACCOUNT_DETAILS_PAGE,
    NAV_SIGN_IN_PASSWORD_PAGE,
    NAV_TRAVEL_DOCUMENTS_PAGE,
    NAV_INFLIGHT_PREFERENCES_PAGE,
    NAV_COMPANIONS_PAGE,
    NAV_REDEMPTION_GROUP_PAGE,
    NAV_COMMUNICATION_PREFERENCE,
    NAV_ACCOUNT_SECURITY_PAGE,
    NAV_PASSKEY_MANAGEMENT_PAGE,
    NAV_CHANGE_PASSWORD_PAGE
}
