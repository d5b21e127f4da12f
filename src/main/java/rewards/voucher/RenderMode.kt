package rewards.voucher

/**
 * Drives which layout the Membership Benefit page renders.
 * [LEGACY_DAY1] is the default.
 */
enum class RenderMode {
    /**
     * Default layout, so a state built without a mode renders this one.
     */
    LEGACY_DAY1,
    ALTO_CARD_LIST,
    BLOCKED_MISSING_CONTENT,
}
