package rewards.voucher

/**
 * A state container for Diamond Membership Reserve Section
 */
data class DiamondMembershipReserveSectionState(
    val sectionTitle: String,
    val learnMoreTitle:String,
    val learnMoreUrl:String,
    val trackerIcon: Int,
    val trackerTitle: String,
    val trackerSubTitle: String,
    val yearOfDiamond: Double,
    val yearOfDiamondTarget: Double,
    val yearOfDiamondSubTitle: String,
    val totalSP:Long,
    val spTarget: Long,
    val spSubTitle: String,
    val trackerShortfallTitle: String,
    val trackerMembershipEarnedSubTitle: String? = null,
    val isEarnedBannerClickable: Boolean = true,
    val hasEarnedDiamondReserve: Boolean = false
)
