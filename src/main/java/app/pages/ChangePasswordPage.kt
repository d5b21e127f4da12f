/*
 * Tag constants for the change-password page; confirmButtonActions yields CHANGE_PASSWORD then
 * CONFIRM_BTN, in that order.
 */
package app.pages

object ChangePasswordPage {
    const val PAGE_NAME = "EDIT_PROFILE/ACCOUNT_SECURITY/SIGNIN_PW/CHANGE_PW"
    const val CHANGE_PASSWORD = "CHANGE_PASSWORD"
    private const val CONFIRM_BTN = "CONFIRM_BTN"
    private val CONFIRM_BUTTON_ACTION = listOf(CHANGE_PASSWORD, CONFIRM_BTN)

    val confirmButtonActions get() = CONFIRM_BUTTON_ACTION
}
