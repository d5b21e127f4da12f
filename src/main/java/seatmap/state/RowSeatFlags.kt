package seatmap.state

/** What a seat map row holds: a business/first aisle seat with a bed, and any seat at all. */
data class RowSeatFlags(
    val hasPremiumAisleSeat: Boolean,
    val hasBedSeat: Boolean
)
