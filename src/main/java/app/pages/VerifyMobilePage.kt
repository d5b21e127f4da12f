/*
 * Holds the page name and one link path, scoped under ACCOUNT_SECURITY rather than under the
 * page's own name.
 */
package app.pages

object VerifyMobilePage {
    const val PAGE_NAME = "VERIFY_MOBILE"
    private const val ACCOUNT_SECURITY = "ACCOUNT_SECURITY"
    private val RECEIVE_CODE_VIA_PHONE_CALL_LINK = listOf(ACCOUNT_SECURITY, "RECEIVE_CODE_VIA_PHONE_CALL_LINK")
    val receiveCodeViaPhoneCallLink: List<String> get() = RECEIVE_CODE_VIA_PHONE_CALL_LINK
}
