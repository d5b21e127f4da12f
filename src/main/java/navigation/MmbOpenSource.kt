package navigation

/**
 * Where the manage-booking hub was opened from; sent to the hub as the KEY_MMB_HUB_OPEN_BY extra.
 */
enum class MmbOpenSource {
    HOME_PAGE,
    HOME_PAGE_JT_PRESSREADER,
    HOME_PAGE_JT_GENERAL,
    HOME_PAGE_JT_SEAT_SELECTION,
    HOME_PAGE_JT_BAGGAGE_ALLOWANCE,
    NDC_ANC_CONFIRMATION,
}
