package app.lrp.profile

/***
 * Nav Route for SignIn Navigation module
 */
enum class SignInRoute {
    /**
     * routeOf() makes this route differ from ProfileNavRoute.NAV_SIGN_IN_PASSWORD_PAGE because the
     * class names differ.
     */
    NAV_SIGN_IN_PASSWORD_PAGE
}
