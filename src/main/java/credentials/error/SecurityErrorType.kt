/*
 * Passes the fixed androidx.credentials security-error type string to CredentialErrorType;
 * instances hold no other state.
 */
package credentials.error

class SecurityErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_SECURITY_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_SECURITY_ERROR =
            "androidx.credentials.TYPE_SECURITY_ERROR"
    }
}
