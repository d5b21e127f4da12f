/*
 * Fixed lookup from SeatType to the accessibility IDs of its seat option row. It is reachable both
 * through a top-level function and through the idsByOption property of a singleton object. Both
 * paths return the one private map built when the file loads, so every caller shares a single
 * read-only instance. Looking up a SeatType that has no entry yields null.
 */
package app.misalio

/**
 * Nine entries. Only the extra legroom, preferred and regular seat entries carry arrow, detail and
 * detailImage IDs; the other six set those to null, so a GALLEY row gets only an icon and a title
 * ID.
 */
private val misaLioAccessibilityIdsMap: Map<SeatType, MisaLioAccessibilityID> =
    mapOf(
        SeatType.EXTRA_LEGROOM_SEAT to MisaLioAccessibilityID(
            icon = "SeatOptionsExtraLegroomSeatIcon",
            title = "SeatOptionsExtraLegroomSeatTitle",
            arrow = "SeatOptionsExtraLegroomSeatExpandIcon",
            detail = "SeatOptionsExtraLegroomSeatDesc",
            detailImage = "SeatOptionsExtraLegroomSeatImage",
        ),
        SeatType.PREFERRED_SEAT to MisaLioAccessibilityID(
            icon = "SeatOptionsPreferredSeatIcon",
            title = "SeatOptionsPreferredSeatTitle",
            arrow = "SeatOptionsPreferredSeatExpandIcon",
            detail = "SeatOptionsPreferredSeatDesc",
            detailImage = "SeatOptionsPreferredSeatImage",
        ),
        SeatType.REGULAR_SEAT to MisaLioAccessibilityID(
            icon = "SeatOptionsRegularSeatIcon",
            title = "SeatOptionsRegularSeatTitle",
            arrow = "SeatOptionsRegularSeatExpandIcon",
            detail = "SeatOptionsRegularSeatDesc",
            detailImage = "SeatOptionsRegularSeatImage",
        ),
        SeatType.AVAILABLE to MisaLioAccessibilityID(
            icon = "SeatOptionsAvailableSeatIcon",
            title = "SeatOptionsAvailableSeatTitle",
            arrow = null,
            detail = null,
            detailImage = null,
        ),
        SeatType.INFANT_FRIENDLY to MisaLioAccessibilityID(
            icon = "SeatOptionsInfantFriendlySeatIcon",
            title = "SeatOptionsInfantFriendlySeatTitle",
            arrow = null,
            detail = null,
            detailImage = null,
        ),
        SeatType.SPECIAL_REMARK to MisaLioAccessibilityID(
            icon = "SeatOptionsSpecialRemarksSeatIcon",
            title = "SeatOptionsSpecialRemarksSeatTitle",
            arrow = null,
            detail = null,
            detailImage = null,
        ),
        SeatType.NO_AVAILABILITY to MisaLioAccessibilityID(
            icon = "SeatOptionsUnavailableSeatIcon",
            title = "SeatOptionsUnavailableSeatTitle",
            arrow = null,
            detail = null,
            detailImage = null,
        ),
        SeatType.GALLEY to MisaLioAccessibilityID(
            icon = "SeatOptionsGalleyIcon",
            title = "SeatOptionsGalleyTitle",
            arrow = null,
            detail = null,
            detailImage = null,
        ),
        SeatType.LAVATORY to MisaLioAccessibilityID(
            icon = "SeatOptionsToiletIcon",
            title = "SeatOptionsToiletTitle",
            arrow = null,
            detail = null,
            detailImage = null,
        )
    )

/**
 * Returns the same map on every call, not a copy.
 */
fun getMisaLioAccessibilityIdsMap() = misaLioAccessibilityIdsMap

/**
 * Call form used by the seat selection: MisaLioAccessibilityIdsRegistry.idsByOption[seatType].
 */
object MisaLioAccessibilityIdsRegistry {
    /**
     * The getter delegates to getMisaLioAccessibilityIdsMap on each access, so
     * idsByOption[SeatType.LAVATORY] gives the toilet icon and title IDs with a null arrow.
     */
    val idsByOption: Map<SeatType, MisaLioAccessibilityID>
        get() = getMisaLioAccessibilityIdsMap()
}
