package lrpcore

/**
 * What the welcome page's membership card shows: the embossed name, the tier's name and code, and
 * the member number, as read from the member account detail.
 */
data class MembershipCardInfo(
    val nameChinese: String? = null,
    val tierDescriptionEng: String? = null,
    val memberId: String? = null,
    val memberTierCode: String? = null,
)
