package com.jallenex.mobile.services.promotionService.helper

import android.app.Application
import android.content.Context
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingCard
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.NCity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home screen's trending destinations: a fetched listing is reused for an hour for the same origin, date and language. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DestinationListingCacheTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val listing = DestinationListingResponse(
        destinationCardList = listOf(DestinationListingCard(origin = NCity("HKG"), destination = NCity("NRT", "Tokyo")))
    )
    private val prefs get() = context.getSharedPreferences("destination_listing_cache", Context.MODE_PRIVATE)

    private fun load(origin: String = "HKG", date: String = "2030-03-02", locale: String = "en_HK") =
        DestinationListingCache.loadCached(context, origin, date, locale)

    @Test
    fun savedListingIsShownAgainForTheSameOriginDateAndLanguage() {
        DestinationListingCache.saveCached(context, listing, "HKG", "2030-03-02", "en_HK")
        assertEquals("Tokyo", load()!!.destinationCardList.single().destination.name)
    }

    @Test
    fun otherSearchMissesButKeepsTheEntryWhileAnExpiredOrCorruptEntryIsDropped() {
        DestinationListingCache.saveCached(context, listing, "HKG", "2030-03-02", "en_HK")
        assertNull(load(origin = "TPE"))
        assertNull(load(locale = "zh_HK"))
        assertEquals(listing, load())

        prefs.edit().putLong("destinationListingCacheDate", System.currentTimeMillis() - 60 * 60 * 1000L).apply()
        assertNull(load())
        assertNull(prefs.getString("destinationListingCache", null))

        DestinationListingCache.saveCached(context, listing, "HKG", "2030-03-02", "en_HK")
        prefs.edit().putString("destinationListingCache", "{not json").apply()
        assertNull(load())
        assertNull(prefs.getString("destinationListingCacheOrigin", null))
    }
}
