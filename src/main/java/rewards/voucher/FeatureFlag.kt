package rewards.voucher

/**
 * Declares three flag values; the co-branded card has separate enable and disable entries.
 */
enum class FeatureFlag {
    FLIGHT,
    CO_BRANDED_CARD_ENABLE,
    CO_BRANDED_CARD_DISABLE,
}
