/*
 * Enumerates login identifier kinds: MemberId, Mobile, Email and Passkey.
 */
package app.auth.flow

enum class LoginIdentifierType {
    MemberId, Mobile, Email, Passkey
}
