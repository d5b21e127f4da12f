/*
 * Lists four reward categories and maps each to a header text key and a description text key, both
 * built as profile.myRewards.<category>.header or .desc.
 */
package rewards.voucher

enum class RewardCategory {
  CathayVouchers,
  PartnerVouchers,
  LoungePasses,
  UpgradePasses,
  /**
   * Kotlin needs this semicolon to end the entry list because the enum declares members after it.
   */
  ;

    /**
     * Both whens are exhaustive with no else branch, so a new category without keys here fails to
     * compile.
     */
    val headerKey: String
        get() = when (this) {
            CathayVouchers -> "profile.myRewards.cathayVouchers.header"
            PartnerVouchers -> "profile.myRewards.partnerVouchers.header"
            LoungePasses -> "profile.myRewards.loungePasses.header"
            UpgradePasses -> "profile.myRewards.upgradePasses.header"
        }

    val descKey: String
        get() = when (this) {
            CathayVouchers -> "profile.myRewards.cathayVouchers.desc"
            PartnerVouchers -> "profile.myRewards.partnerVouchers.desc"
            LoungePasses -> "profile.myRewards.loungePasses.desc"
            UpgradePasses -> "profile.myRewards.upgradePasses.desc"
        }
}
