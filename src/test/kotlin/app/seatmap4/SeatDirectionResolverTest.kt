package app.seatmap4

import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Angled business and first seats on the seat map: the service's diagonal and row position give each seat's tilt. */
class SeatDirectionResolverTest {

    @Test
    fun diagonalGivesTheSideAndRowPositionTheOffsetOfTheTiltedSeat() {
        val leftTop = resolveSeatDirection("TOP_LEFT_BOTTOM_RIGHT", "TOP")
        assertEquals(SeatDirectionType.leftTop, leftTop)
        assertEquals(Triple(8.dp, 16.dp, -29f), SeatDirectionType.businessSeatTransform(leftTop))
        assertEquals(Triple(7.dp, 34.dp, -18f), SeatDirectionType.firstSeatTransform(leftTop))
        val rightLast = resolveSeatDirection("TOP_RIGHT_BOTTOM_LEFT", "LAST")
        assertEquals(Triple((-7).dp, 22.dp, 18f), SeatDirectionType.firstSeatTransform(rightLast))
    }

    @Test
    fun middleRowsArePlainSidesAndUnknownDiagonalsAreNotTilted() {
        assertEquals(SeatDirectionType.left, resolveSeatDirection("TOP_LEFT_BOTTOM_RIGHT", "MIDDLE"))
        assertEquals(SeatDirectionType.right, resolveSeatDirection("TOP_RIGHT_BOTTOM_LEFT", null))
        assertNull(resolveSeatDirection("MIDDLE", "TOP"))
        assertEquals(Triple(0.dp, 0.dp, 0f), SeatDirectionType.businessSeatTransform(null))
    }
}
