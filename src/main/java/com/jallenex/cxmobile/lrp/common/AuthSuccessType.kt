/*
 * Three kinds of successful authentication, each paired with a string value.
 */
package com.jallenex.cxmobile.lrp.common

enum class AuthSuccessType(val type: String) {
    SUCCESSFUL_SIGN_IN("successful_signIn"),
    SUCCESSFUL_SIGN_UP("successful_signUp"),
    SUCCESSFUL_RESIGN_IN("successful_reSignIn")
}
