/*
 * Enumerates navigation actions, from PROCEED and GOBACK to SIGN_IN_WITH.
 */
package app.auth.flow

enum class NavigationAction {
    PROCEED, GOBACK, GOTO, PASSWORDAUTH, SIGN_IN_WITH,
}
