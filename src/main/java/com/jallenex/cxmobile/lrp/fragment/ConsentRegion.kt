/*
 * Maps each backend consent-region code to the string keys a consent screen uses for its header,
 * description, consent items, error text and continue button. Callers resolve a backend code with
 * findByBackendValue and then read the keys from content.
 */
package com.jallenex.cxmobile.lrp.fragment

enum class ConsentRegion(val backendValue: String, val content: ScreenContent) {
    Cn(
        backendValue = "CN",
        content = ScreenContent(
            headerStringId = "newSignIn.CNConsentHeader",
            descriptionStringId = "newSignIn.CNConsentDescription",
            contentStringIds = listOf(
                "newSignUp.password.CNConsentOne",
                "newSignUp.password.CNConsentTwo",
                "newSignUp.password.CNConsentThree",
                "newSignUp.password.CNConsentFour"
            ),
            descriptionErrorStringId = "newSignUp.password.CNConsentError",
            continueCtaStringId = "common.continueCta"
        )
    ),
    /**
     * Same keys as Cn plus one extra consent item, giving five entries.
     */
    CnMinor(
        backendValue = "CN_MINOR",
        content = ScreenContent(
            headerStringId = "newSignIn.CNConsentHeader",
            descriptionStringId = "newSignIn.CNConsentDescription",
            contentStringIds = listOf(
                "newSignUp.password.CNConsentOne",
                "newSignUp.password.CNConsentTwo",
                "newSignUp.password.CNConsentThree",
                "newSignUp.password.CNConsentFour",
                "newSignIn.CNConsentMinorYes"
            ),
            descriptionErrorStringId = "newSignUp.password.CNConsentError",
            continueCtaStringId = "common.continueCta"
        )
    ),
    /**
     * Reuses the Cn header and description keys, but has three consent items and its own error
     * key.
     */
    Kr(
        backendValue = "KR",
        content = ScreenContent(
            headerStringId = "newSignIn.CNConsentHeader",
            descriptionStringId = "newSignIn.CNConsentDescription",
            contentStringIds = listOf(
                "newSignUp.password.KRConsentOne",
                "newSignUp.password.KRConsentThree",
                "newSignUp.password.KRConsentFour"
            ),
            descriptionErrorStringId = "newSignUp.password.KRConsentOne.error",
            continueCtaStringId = "common.continueCta"
        )
    );

    companion object {
        /**
         * Exact, case-sensitive match on backendValue. For example, "CN_MINOR" gives CnMinor,
         * while "cn" or an unknown code gives null.
         */
        fun findByBackendValue(backendValue: String): ConsentRegion? {
            return values().find { it.backendValue == backendValue }
        }
    }
}
