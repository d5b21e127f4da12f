package app.misalio

/**
 * The seat kinds the seat option sheet explains; key is the legend/option key the back end sends
 * (MisaLioItem.key), the same as the constant name.
 */
enum class SeatType {
    EXTRA_LEGROOM_SEAT,
    PREFERRED_SEAT,
    REGULAR_SEAT,
    AVAILABLE,
    INFANT_FRIENDLY,
    SPECIAL_REMARK,
    NO_AVAILABILITY,
    GALLEY,
    LAVATORY;

    val key: String
        get() = name
}
