/*
 * Turns raw diagonal and vertical style strings into one of the shared SeatDirectionType
 * constants. It returns null when the diagonal style is null, unknown or MIDDLE. The object below
 * only forwards to this function.
 */
package app.seatmap4

/**
 * The side comes from the diagonal key and the row from the vertical key; for example,
 * "TOP_RIGHT_BOTTOM_LEFT" with the key of RowPositionCode.TOP gives rightTop.
 */
fun resolveSeatDirection(seatDirection: String?, verticalDisplayStyle: String?): SeatDirectionType? {
    val side = when (SeatDirectionType.findDiagonalStyle(seatDirection)) {
        DiagonalStyle.TOP_LEFT_BOTTOM_RIGHT -> Side.LEFT
        DiagonalStyle.TOP_RIGHT_BOTTOM_LEFT -> Side.RIGHT
        else -> return null
    }

    val position = when (SeatDirectionType.findVerticalStyle(verticalDisplayStyle)) {
        RowPositionCode.TOP -> RowPosition.TOP
        RowPositionCode.LAST -> RowPosition.LAST
        // A middle or unmatched vertical style falls back to no position, so the result is the
        // plain left or right type.
        RowPositionCode.MIDDLE -> null
        null -> null
    }

    // The results are the companion constants that the transform lookups in SeatDirectionType
    // compare against.
    return when (side) {
        Side.LEFT -> when (position) {
            RowPosition.TOP -> SeatDirectionType.leftTop
            RowPosition.MIDDLE -> SeatDirectionType.leftMiddle
            RowPosition.LAST -> SeatDirectionType.leftLast
            null -> SeatDirectionType.left
        }
        Side.RIGHT -> when (position) {
            RowPosition.TOP -> SeatDirectionType.rightTop
            RowPosition.MIDDLE -> SeatDirectionType.rightMiddle
            RowPosition.LAST -> SeatDirectionType.rightLast
            null -> SeatDirectionType.right
        }
    }
}

/**
 * Call form used by the seat layout mapper: SeatDirectionResolver.resolveSeatDirection(...).
 */
object SeatDirectionResolver {
    fun resolveSeatDirection(seatDirection: String?, verticalDisplayStyle: String?): SeatDirectionType? =
        app.seatmap4.resolveSeatDirection(seatDirection, verticalDisplayStyle)
}
