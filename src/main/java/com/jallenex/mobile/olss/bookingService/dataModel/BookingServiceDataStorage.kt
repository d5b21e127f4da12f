package com.jallenex.mobile.olss.bookingService.dataModel

import com.jallenex.mobile.core.helper.dataHelper.CacheRecord

/**
 *  Cache record that carries the booking request
 */
class BookingServiceDataStorage<K> : CacheRecord<K>() {
    // Define Request Detail for Booking
    lateinit var request: BookingRequestDataModel

	companion object {
		/**
		 * Fixed UID keeps cached records readable; request must be set before reading or it
		 * throws.
		 */
		private const val serialVersionUID = -7429530181070154779L
	}
}
