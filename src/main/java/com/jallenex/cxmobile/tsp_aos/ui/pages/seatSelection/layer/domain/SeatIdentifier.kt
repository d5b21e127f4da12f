package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

/**
 * A seat's identifier in the seat map flow: the seat number string that
 * SeatAndExtrasLayout.seatIdentifierOf gives and SeatSelectionInfo.seatIdentifier carries.
 */
typealias SeatIdentifier = String
