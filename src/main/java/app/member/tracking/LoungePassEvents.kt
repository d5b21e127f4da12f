package app.member.tracking

/**
 * Lounge Pass analytics tracking tags.
 * Tagging paths are lists of tag parts.
 */
object LoungePassEvents {
    /** Lounge pass module identifier */
    private const val LOUNGE_PASS = "LOUNGE_PASS"

    /**
     * These public values name pass types. The private LOUNGE_PASS is used only as the root of the
     * button paths below.
     */
    const val LOUNGE_PASS_BUSINESS_CLASS = "LOUNGE_PASS_BUSINESS_CLASS"
    const val LOUNGE_PASS_FIRST_CLASS = "LOUNGE_PASS_FIRST_CLASS"
    const val SHARED_LOUNGE_PASS_BUSINESS_CLASS = "SHARED_LOUNGE_PASS_BUSINESS_CLASS"
    const val SHARED_LOUNGE_PASS_FIRST_CLASS = "SHARED_LOUNGE_PASS_FIRST_CLASS"

    // ============================================================
    // Tagging Paths - List<String> for hierarchical event tagging
    // ============================================================
    
    /** Share to redemption group member button - LOUNGE_PASS::SHARE_TO_REDEMPTION_GROUP_MEMBER_BTN */
    private val SHARE_TO_REDEMPTION_GROUP_MEMBER_BTN = 
        listOf(LOUNGE_PASS, "SHARE_TO_REDEMPTION_GROUP_MEMBER_BTN")
    /**
     * Every getter returns the same shared list instance on each call.
     */
    fun getShareToRedemptionGroupMemberButton(): List<String> = 
        SHARE_TO_REDEMPTION_GROUP_MEMBER_BTN

    /** Retry button for lounge pass - LOUNGE_PASS::RETRY_BTN */
    private val RETRY_BTN = 
        listOf(LOUNGE_PASS, "RETRY_BTN")
    fun getRetryButton(): List<String> = 
        RETRY_BTN

    /** Cancel sharing lounge pass button in share popup - SHARED_LOUNGE_PASS::CANCEL_POPUP::CANCEL_SHARING_BTN */
    private val CANCEL_SHARING_BTN = 
        listOf("SHARED_LOUNGE_PASS", "CANCEL_POPUP", "CANCEL_SHARING_BTN")
    fun getCancelSharingButton(): List<String> = 
        CANCEL_SHARING_BTN

    /** Claim lounge pass button - LOUNGE_PASS::CLAIM_BTN */
    private val CLAIM_BTN =
        listOf(LOUNGE_PASS, "CLAIM_BTN")
    fun getClaimButton(): List<String> =
        CLAIM_BTN
}
