/*
 * Passes the fixed androidx.credentials quota-exceeded type string to CredentialErrorType;
 * instances hold no other state.
 */
package credentials.error

class QuotaExceededErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_QUOTA_EXCEEDED_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_QUOTA_EXCEEDED_ERROR =
            "androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"
    }
}
