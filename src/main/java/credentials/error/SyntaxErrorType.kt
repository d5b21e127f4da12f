/*
 * Passes the androidx.credentials syntax-error type string to CredentialErrorType; no other state.
 */
package credentials.error

class SyntaxErrorType : CredentialErrorType(TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_SYNTAX_ERROR) {
    companion object {
        const val TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_SYNTAX_ERROR =
            "androidx.credentials.TYPE_SYNTAX_ERROR"
    }
}
