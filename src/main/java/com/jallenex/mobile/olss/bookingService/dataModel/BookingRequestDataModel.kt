/*
 * Identifies a booking by PNR, e-ticket, names and token, with status codes and a force-refresh
 * flag.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import app.util.DigestUtil

class BookingRequestDataModel(
	var pnr: String?,
	var eTicket: String?,
	var familyName: String?,
	var givenName: String?,
	var bookingToken: String?){

	var isNeedToForceRefresh: Boolean = false

	companion object {
		const val STATUS_LOADING = 0
		const val STATUS_FAIL = 1
		const val STATUS_SUCCESS = 2
	}

	/**
	 * This is the MD5 of pnr plus bookingToken, recomputed on each read; null parts join as
	 * "null".
	 */
	var requestId: String = ""
		get() = DigestUtil.md5(pnr + bookingToken)
}
