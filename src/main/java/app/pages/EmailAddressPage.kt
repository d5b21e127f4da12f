/*
 * Holds the email page name and its save-details action path: the field key, then the button key.
 */
package app.pages

object EmailAddressPage {
    const val PAGE_NAME = "EDIT_PROFILE/ACCOUNT_DETAILS/EMAIL_ADDRESS"
    const val EMAIL_ADDRESS = "EMAIL_ADDRESS"
    private val SAVEDETAILS_BUTTON_ACTION = listOf(EMAIL_ADDRESS, "SAVEDETAILS_BTN")
    val saveDetailsButtonAction: List<String> get() = SAVEDETAILS_BUTTON_ACTION
}
