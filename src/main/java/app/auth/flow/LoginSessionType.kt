/*
 * Ties each login session type to a backendValue string.
 */
package app.auth.flow

enum class LoginSessionType(val backendValue: String) {
    OneFA("1FA"), MFA("MFA_OTP"), Passkey("MFA");

    companion object {
        /**
         * Matches enum names, not backendValues: "MFA" yields MFA (backendValue "MFA_OTP"), and
         * "1FA" yields null.
         */
        fun fromName(loginSessionTypeStr: String): LoginSessionType? {
            for (loginSessionType in values()) {
                if (loginSessionType.name == loginSessionTypeStr) return loginSessionType
            }
            return null
        }
    }
}
