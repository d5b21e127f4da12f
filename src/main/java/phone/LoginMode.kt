/*
 * Lists the three login modes, each value equal to its constant name.
 */
package phone

enum class LoginMode(val value: String) {
    GUEST("GUEST"),
    SIGN_IN_WITH_1FA("SIGN_IN_WITH_1FA"),
    SIGN_IN_WITH_2FA("SIGN_IN_WITH_2FA");
}
