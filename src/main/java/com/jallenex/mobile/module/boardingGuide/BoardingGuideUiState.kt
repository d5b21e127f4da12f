package com.jallenex.mobile.module.boardingGuide

/**
 * One passenger's card on the boarding guide: check-in status, name, cabin and tier styles, seat,
 * privileges and the boarding pass details. isLoading is set while that passenger's boarding pass
 * is being fetched.
 */
data class BoardingGuideUiState(
    val status: BoardingPassStatus = BoardingPassStatus.NOT_CHECK_IN,
    val passengerId: String = "",
    val passengerName: String = "",
    val cabinClassStyle: CabinClass = CabinClass.ECONOMY,
    val membershipTier: MembershipTierStyle = MembershipTierStyle.DEFAULT,
    val seatNumber: String = "",
    val privileges: List<BoardingGuidePrivilege> = emptyList(),
    val cmPrinted: Boolean = false,
    val isLoading: Boolean = false,
    val boardingPassDetails: BoardingPassDetails = BoardingPassDetails(),
)
