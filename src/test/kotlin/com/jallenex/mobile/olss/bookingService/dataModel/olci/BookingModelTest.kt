package com.jallenex.mobile.olss.bookingService.dataModel.olci

import org.junit.Assert.assertEquals
import org.junit.Test

/** Online check-in: the booking's promotion banners are shared out to its flights. */
class BookingModelTest {

    @Test
    fun eachSegmentGetsItsOwnBannerRemindersWithUnknownTypesDropped() {
        val reminder = { type: String -> ReminderModel().apply { this.type = type; title = type } }
        val first = SegmentModel().apply { enquiry = EnquiryModel().apply { enquiryID = "E1" } }
        val second = SegmentModel().apply { enquiry = EnquiryModel().apply { enquiryID = "E2" } }
        val booking = BookingModel().apply { segments = listOf(first, second) }

        booking.combinePromotionBannerData(listOf(BookingReminderResponseModel().apply {
            enquiryID = "E2"
            reminders = mutableListOf(reminder("1"), reminder("9"), reminder("3"))
        }))

        assertEquals(listOf("1", "3"), second.reminderModelList.map { it.title })
        assertEquals(null, first.reminderModelList)
        assertEquals("0", booking.getSegmentJourneyID(5))
    }
}
