package com.jallenex.mobile.model

import com.jallenex.mobile.core.CoreMultiDexApplication
import com.salesforce.marketingcloud.notifications.NotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Notifications: a Marketing Cloud push becomes the message the app opens with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreMultiDexApplication::class)
class PushMessageTest {

    private fun push(payload: Map<String, String>?) =
        PushMessage.fromNotificationMessage(NotificationMessage("m1", "alert", null, payload))

    @Test
    fun pushPayloadGivesTitleTextImageAndButton() {
        val od = "cx://open?weblink=www.example.com/deals&img_url=img.example.com/a.png&btn_txt=Book now"
        val message = push(mapOf("title" to "Sale", "alert" to "Fares from 99", "_od" to od))
        assertEquals(listOf("m1", "Sale", "Fares from 99", "Book now"),
            listOf(message.messageId, message.title, message.message, message.callToActionTitle))
        assertEquals("https://img.example.com/a.png", message.imageUrl)
        assertTrue(message.isFromMarketingCloud)
    }

    @Test
    fun linkWithoutWeblinkOrImageIsKeptAsSentAndNoPayloadGivesAnEmptyMessage() {
        val message = push(mapOf("_od" to "cx://open?page=inbox"))
        assertEquals("cx://open?page=inbox", message.weblink)
        assertNull(message.imageUrl)

        val empty = push(null)
        assertNull(empty.title)
        assertTrue(empty.isFromMarketingCloud)
        assertEquals(mapOf("a" to "b", "c" to "2"), PushMessage.parseQuery("a=b=x&skip&c=1&c=2"))
    }
}
