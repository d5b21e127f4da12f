/*
 * Lists the reward summary sections, each paired with the localisation key of its title.
 */
package app.lrp.profile

enum class RewardsSection(val acmcKey: String) {
    UpgradeVouchers("profile.rewardsSummary.upgradeVouchers.title"),
    LoungePasses("profile.rewardsSummary.loungePasses.title"),
    SharedPasses("profile.rewardsSummary.sharedPasses.title"),
    Others("profile.rewardsSummary.others.title");

    companion object {
        /**
         * Matches the exact, case-sensitive constant name, so "UpgradeVouchers" finds a section
         * and any unknown name returns null.
         */
        fun fromName(string: String): RewardsSection? {
            return entries.find { it.name == string }
        }
    }
}
