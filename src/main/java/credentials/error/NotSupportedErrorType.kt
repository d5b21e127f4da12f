/*
 * Passes the fixed androidx.credentials not-supported type string to CredentialErrorType;
 * instances hold no other state.
 */
package credentials.error

class NotSupportedErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_NOT_SUPPORTED_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_NOT_SUPPORTED_ERROR =
            "androidx.credentials.TYPE_NOT_SUPPORTED_ERROR"
    }
}
