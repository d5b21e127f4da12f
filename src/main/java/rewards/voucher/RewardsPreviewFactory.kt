/*
 * Builds fixed preview data for reward screens. Content bundles a category list with an optional
 * complimentary membership, and both content builders reuse createCategoryPreview, so changing a
 * builder changes every preview built on it.
 */
package rewards.voucher

object RewardsPreviewFactory {

    /**
     * expiringSoonCount stays null unless passed, while activeCount is always required.
     */
    fun createCategoryPreview(
        type: RewardCategory,
        activeCount: Int,
        expiringSoonCount: Int? = null
    ) = CategoryPreview(type, activeCount, expiringSoonCount)

    /**
     * Arguments map by position: gold active 0, gold expiring 0, diamond active 0, gold shown,
     * diamond shown.
     */
    fun createDefaultMembershipPreview(): ComplimentaryMembershipPreview =
        ComplimentaryMembershipPreview(0, 0, 0, true, true)

    /**
     * Passes null for membership, which is how Content marks that none exists.
     */
    fun createContentWithoutMembership() = Content(
        listOf(
            createCategoryPreview(RewardCategory.LoungePasses, 0),
            createCategoryPreview(RewardCategory.UpgradePasses, 0)
        ), null
    )

    fun createContentWithMembership() = Content(
        listOf(
            createCategoryPreview(RewardCategory.LoungePasses, 2),
            createCategoryPreview(RewardCategory.UpgradePasses, 1)
        ),
        createAltMembershipPreview()
    )

    /**
     * Gold active 1, gold expiring 2, diamond active 0, gold shown, diamond hidden.
     */
    fun createAltMembershipPreview(): ComplimentaryMembershipPreview =
        ComplimentaryMembershipPreview(1, 2, 0, true, false)

    data class Content(
        val categories: List<CategoryPreview>,
        val complimentaryMembership: ComplimentaryMembershipPreview?
    )

    data class CategoryPreview(
        val type: RewardCategory,
        val activeCount: Int,
        val expiringSoonCount: Int?
    )

    data class ComplimentaryMembershipPreview(
        val goldActiveCount: Int = 0,
        val goldExpiringSoonCount: Int = 0,
        val diamondActiveCount: Int = 0,
        val showGold: Boolean = false,
        val showDiamond: Boolean = false
    )
}
