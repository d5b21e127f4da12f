package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

/**
 * A passenger's reference id in the seat map flow, the same string the pax cards and traveler
 * prices carry as paxRefId.
 */
typealias PaxRefId = String
