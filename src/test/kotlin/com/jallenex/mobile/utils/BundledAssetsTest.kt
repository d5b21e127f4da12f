package com.jallenex.mobile.utils

import android.app.Application
import android.graphics.Typeface
import cn.ixtafen.cxmobile.R
import com.airbnb.lottie.LottieCompositionFactory
import com.jallenex.cxmobile.tsp_aos.utils.AirportTimeZones
import com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatMapViewModel3
import com.jallenex.mobile.uicomponent.utility.FontCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The assets that the code opens by name: every Lottie animation parses, the fonts named by the
 * font strings load through both font caches, the airport time zones are read, and the seat map
 * page is built around its HTML asset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundledAssetsTest {

    private val context: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun lottieAnimationsParse() {
        val names = context.assets.list("lottieAnimation").orEmpty()
        assertTrue(names.size >= 29)
        names.forEach { name ->
            val result = LottieCompositionFactory.fromAssetSync(context, "lottieAnimation/$name")
            assertNotNull("$name: ${result.exception}", result.value)
        }
    }

    @Test
    fun fontStringsNameLoadableAssets() {
        listOf(R.string.font_light, R.string.font_regular, R.string.font_medium, R.string.font_bold).forEach { id ->
            val name = context.getString(id)
            assertNotNull(name, TypefaceCache.loadTypeface(context, name))
            assertNotNull(name, FontCache.getFont(context, name))
        }
        assertNotNull(Typeface.createFromAsset(context.assets, "font/AktivGrotesk-Light.ttf"))
    }

    @Test
    fun airportTimeZones() {
        TimezoneHelper.loadTimezoneMapping(context)
        assertEquals("Europe/London", TimezoneHelper.getTimeZoneByAirportCode("LHR"))
        assertEquals("America/Vancouver", TimezoneHelper.getTimeZoneByAirportCode("YVR"))
        // An airport the map does not hold falls back to the home zone.
        assertEquals("Asia/Hong_Kong", TimezoneHelper.getTimeZoneByAirportCode("ZZZ"))
        // The booking and date code's own lookups read the same loaded map.
        assertEquals("Europe/London", app.error2.AirportTimeZones.getTimeZoneByAirportCode("LHR"))
        assertEquals("Europe/London", AirportTimeZones.getTimeZoneId("LHR"))
    }

    @Test
    fun seatMapPageWrapsItsAsset() {
        val html = SeatMapViewModel3(context).buildSeatMapHtml(0)
        assertTrue(html, html.startsWith("<!DOCTYPE html>") && html.contains("<div id=\"seatmap\"></div>"))
        assertTrue(html, html.endsWith("<script src=\"sm_seatmap_init.js\"></script></body></html>"))
        assertNotNull(context.assets.open("sm_seatmap_init.js"))
    }
}
