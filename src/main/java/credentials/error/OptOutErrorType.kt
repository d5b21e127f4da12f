/*
 * Passes the androidx.credentials opt-out type string to CredentialErrorType; no other state.
 */
package credentials.error

class OptOutErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_OPT_OUT_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_OPT_OUT_ERROR =
            "androidx.credentials.TYPE_OPT_OUT_ERROR"
    }
}
