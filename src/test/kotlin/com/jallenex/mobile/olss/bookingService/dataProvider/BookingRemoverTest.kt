package com.jallenex.mobile.olss.bookingService.dataProvider

import android.app.Application
import app.booking2.BookingStorage
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Manage booking: a booking removed by its compound key is gone from the booking storage. */
@RunWith(RobolectricTestRunner::class)
// The JDK's own ciphers, as in the launcher (the storage writes its files encrypted in the background).
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = Application::class)
class BookingRemoverTest {

    private fun stored(key: String): BookingStorage = BookingStorage.getInstance(RuntimeEnvironment.getApplication()).also {
        it.saveBooking(MmbBookingModel().apply { compoundKey = key })
    }

    @Test
    fun removedBookingIsNoLongerStored() {
        val storage = stored("ABC123")
        BookingRemover.getInstance(RuntimeEnvironment.getApplication()).removeBooking("ABC123")
        assertNull(storage.findByCompoundKey("ABC123"))
    }

    @Test
    fun bookingRemovedByTheDataProviderIsNoLongerStored() {
        val storage = stored("DEF456")
        MmbBookingDataProvider(RuntimeEnvironment.getApplication()).removeBooking("DEF456")
        assertNull(storage.findByCompoundKey("DEF456"))
    }
}
