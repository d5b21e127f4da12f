/*
 * Holds membership tag names and prebuilt tag paths stored as lists of parts. Each path is exposed
 * through a getter that returns the same list instance on every call. Button paths begin with the
 * DM_MEMBERSHIP or GO_COMPANION_MEMBERSHIP constant, and conversion paths are MEMBER, the flow
 * name and SUCCESS.
 */
package app.member.tracking

object TaggingTags {
    const val DM_MEMBERSHIP = "DM_MEMBERSHIP"
    const val GO_COMPANION_MEMBERSHIP = "GO_COMPANION_MEMBERSHIP"
    const val UPGRADE_PREVIEW = "UPGRADE_PREVIEW"
    const val UPGRADE_SUCCESS = "UPGRADE_SUCCESS"
    const val NOMINATION_FORM = "NOMINATION_FORM"
    const val NOMINATION_PREVIEW = "NOMINATION_PREVIEW"
    const val NOMINATION_SUCCESS = "NOMINATION_SUCCESS"
    const val HOW_TO_USE = "HOW_TO_USE"

    private val UPGRADE_BTN = listOf(DM_MEMBERSHIP, "UPGRADE_BTN")
    fun getUpgradeButton(): List<String> = UPGRADE_BTN

    private val NOMINATE_BTN = listOf(GO_COMPANION_MEMBERSHIP, "NOMINATE_BTN")
    fun getNominateButton(): List<String> = NOMINATE_BTN

    private val GO_COMPANION_NOMINATION_CONVERSION = listOf("MEMBER", "GO_COMPANION_NOMINATION", "SUCCESS")
    fun getGoCompanionNominationConversion(): List<String> = GO_COMPANION_NOMINATION_CONVERSION

    private val DM_MEMBERSHIP_UPGRADE_CONVERSION = listOf("MEMBER", "DM_MEMBERSHIP_UPGRADE", "SUCCESS")
    fun getDmMembershipUpgradeConversion(): List<String> = DM_MEMBERSHIP_UPGRADE_CONVERSION
}
