/*
 * Passes the fixed androidx.credentials operation-error type string to CredentialErrorType;
 * instances hold no other state.
 */
package credentials.error

class OperationErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_OPERATION_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_OPERATION_ERROR =
            "androidx.credentials.TYPE_OPERATION_ERROR"
    }
}
