package app.pages

object RetrievePasswordPage {
    const val PAGE_NAME = "SIGN_IN/RETRIEVE_PASSWORD/SIGN_IN_INFO"
    const val FORGOT_PASSWORD = "FORGOT_PASSWORD"
    private const val RETRIEVE_PASSWORD_ACTION = "RETRIEVE_PASSWORD_CONTINUE_BUTTON"

    const val MOBILE = "MOBILE"
    const val MEMBERNUMBER = "MEMBERNUMBER"
    const val EMAIL = "EMAIL"

    /**
     * Same value as the private RETRIEVE_PASSWORD_ACTION, so the action lists and this constant
     * match.
     */
    const val RETRIEVE_PASSWORD_CONTINUE_BUTTON = "RETRIEVE_PASSWORD_CONTINUE_BUTTON"

    //This is the list of actions applied when user clicks on continue in mobile field
    private val MOBILE_CONTINUE_BUTTON_ACTION = listOf(FORGOT_PASSWORD, MOBILE, RETRIEVE_PASSWORD_ACTION)

    //This is the list of actions applied when user clicks on continue in email field
    private val EMAIL_CONTINUE_BUTTON_ACTION = listOf(FORGOT_PASSWORD, EMAIL, RETRIEVE_PASSWORD_ACTION)

    //This is the list of actions applied when user clicks on continue in membernumber field
    private val MEMBERNUMBER_CONTINUE_BUTTON_ACTION = listOf(FORGOT_PASSWORD, MEMBERNUMBER, RETRIEVE_PASSWORD_ACTION)

    /**
     * Each list runs FORGOT_PASSWORD, then the field type, then the continue action, e.g.
     * [FORGOT_PASSWORD, EMAIL, RETRIEVE_PASSWORD_CONTINUE_BUTTON].
     */
    val mobileContinueButtonActions get() = MOBILE_CONTINUE_BUTTON_ACTION
    val emailContinueButtonActions get() = EMAIL_CONTINUE_BUTTON_ACTION
    val memberNumberContinueButtonActions get() = MEMBERNUMBER_CONTINUE_BUTTON_ACTION
}
