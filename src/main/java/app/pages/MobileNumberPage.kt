package app.pages

/**
 * PAGE_NAME and the field key share the same string, so either can be used where this page's
 * identifier is expected.
 */
object MobileNumberPage {
    const val PAGE_NAME = "MOBILE_NUMBER"
    const val MOBILE_NUMBER = "MOBILE_NUMBER"
    private val SAVEDETAILS_BUTTON_ACTION = listOf(MOBILE_NUMBER, "SAVEDETAILS_BTN")
    val saveDetailsButtonAction: List<String> get() = SAVEDETAILS_BUTTON_ACTION
}
