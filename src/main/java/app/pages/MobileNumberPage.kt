package app.pages

/**
 * The save-details action path is the field key followed by the button key, so it is scoped under
 * MOBILE_NUMBER.
 */
object MobileNumberPage {
    const val PAGE_NAME = "EDIT_PROFILE/ACCOUNT_DETAILS/MOBILE_NUMBER"
    const val MOBILE_NUMBER = "MOBILE_NUMBER"
    private val SAVEDETAILS_BUTTON_ACTION = listOf(MOBILE_NUMBER, "SAVEDETAILS_BTN")
    val saveDetailsButtonAction: List<String> get() = SAVEDETAILS_BUTTON_ACTION
}
