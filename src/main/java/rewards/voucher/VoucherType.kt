/*
 * Icon categories resolved by VoucherIconMapper. Default is the fallback when no icon code matches
 * outside UpgradePasses.
 */
package rewards.voucher

enum class VoucherType {
    Discount,
    AsiaMiles,
    Insurance,
    LoungeBusiness,
    LoungeFirst,
    UpgradeBusiness,
    UpgradeFirst,
    Default
}
