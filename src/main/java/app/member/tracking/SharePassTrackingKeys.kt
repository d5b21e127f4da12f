/*
 * Holds share-pass tracking keys: a share-button path and lounge-pass success and failure
 * conversion lists.
 */
package app.member.tracking

object SharePassTrackingKeys {
    const val SHARE_PASS = "SHARE_PASS"
    private val SHARE_BTN = listOf(SHARE_PASS, "SHARE_BTN")

    // Share Lounge Pass Conversion Keys
    val  shareLoungePassSuccessConversion: List<String> = listOf("SHARE_LOUNGE_PASS","SUCCESS")
    val  shareLoungePassFailureConversion: List<String> = listOf("SHARE_LOUNGE_PASS","FAILURE")

    /**
     * Every call returns the same list, built when the object is initialized.
     */
    fun getShareButtonPath(): List<String> {
        return SHARE_BTN
    }

}
