/*
 * Passes the fixed androidx.credentials read-only type string to CredentialErrorType; instances
 * hold no other state.
 */
package credentials.error

class ReadOnlyErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_READ_ONLY_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_READ_ONLY_ERROR =
            "androidx.credentials.TYPE_READ_ONLY_ERROR"
    }
}
