package com.jallenex.mobile.module.boardingGuide

/**
 * boarding Pass UI State
 *
 */
data class BoardingPassUiState(
    val boardingPassUiStateType: BoardingPassStatus = BoardingPassStatus.NOT_CHECK_IN,
    val paxId: String = "",
    val paxName: String = "",
    val cabinClass: CabinClass = CabinClass.ECONOMY,
    val memberTier: MembershipTierStyle = MembershipTierStyle.DEFAULT,
    val seatNumber: String = "",
    val privileges: List<BoardingGuidePrivilege> = emptyList(),
    var cmPrinted: Boolean = false,
    var isBoardingPassLoading: Boolean = false,
    val bottomSheetUiState: BoardingPassBottomSheetUiState = BoardingPassBottomSheetUiState()
)
