/*
 * Finds the OtpAction whose backendValue exactly equals the receiver, else null.
 */
package app.auth.flow

fun String.findOtpActionByBackendValue(): OtpAction? {
    for (action in OtpAction.values()) {
        if (action.backendValue == this) return action
    }
    return null
}
