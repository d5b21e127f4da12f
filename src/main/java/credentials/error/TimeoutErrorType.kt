/*
 * Passes the androidx.credentials timeout type string to CredentialErrorType; no other state.
 */
package credentials.error

class TimeoutErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_TIMEOUT_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_TIMEOUT_ERROR =
            "androidx.credentials.TYPE_TIMEOUT_ERROR"
    }
}
