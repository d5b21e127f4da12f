/*
 * Deletes stored bookings by compound key through the shared BookingStorage, and is reached
 * through a companion singleton holder built from a Context.
 */
package com.jallenex.mobile.olss.bookingService.dataProvider

import android.content.Context
import app.booking2.BookingStorage
import app.booking.data.BookingResource.ServiceType
import app.util.SingletonHolder

class BookingRemover(context: Context) {

    /**
     * The storage is obtained from the same Context, and every deletion goes through it.
     */
    private val bookingFileStorageManager: BookingStorage = BookingStorage.getInstance(context)

    private var eventServiceType: ServiceType = ServiceType.DETAIL

    /**
     * A null key does nothing. The booking stored under the key is deleted.
     */
    fun removeBooking(compoundKey: String?) {
        compoundKey?.also {
            bookingFileStorageManager.removeBooking(compoundKey)
        }
    }

    /**
     * The companion hands the constructor to SingletonHolder, which builds the instance from a
     * Context.
     */
    companion object : SingletonHolder<BookingRemover, Context>(::BookingRemover) {
        const val NUMBER_OF_PARALLEL_DETAIL_CALL: Int = 2
        const val BUFFER_COUNT_BEFORE_EMITTED: Int = 2
    }

}
