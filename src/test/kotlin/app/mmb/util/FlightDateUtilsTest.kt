package app.mmb.util

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
import app.network3.AppContext
import app.travel.model.LocalizationModel
import app.travel.model.SelectorModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Manage booking: a route's labelled travel window (dates, then optionally flights) marks its flights. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightDateUtilsTest {

    private object Tracker : RootViewInsets {
        override fun encryptView(view: View) {}
        override fun maskView(view: View) {}
        override fun unmaskView(view: View) {}
        override fun maskWebView(webView: WebView) {}
    }

    private fun windows(vararg routes: Pair<String, String>) {
        val app = AppContext.getInstance() ?: AppContext(Tracker, RuntimeEnvironment.getApplication()).also { AppContext.setInstance(it) }
        app.setLocalizationModel(LocalizationModel().apply {
            setSelectors(mapOf("mmb.memberbooking.customlabelList" to routes.map { SelectorModel(it.second, it.first) }))
        })
    }

    @Test
    fun flightListedInTheRoutesWindowIsMarkedUpToTheEndDateInclusive() {
        windows("HKG-SIN" to "2026-01-01,2026-01-31,CX691,CX635")
        assertEquals(true, FlightDateUtils.checkFlightInCustomWindow("HKG-SIN", "2026-01-31T23:30:00", "CX635"))
        assertEquals(false, FlightDateUtils.checkFlightInCustomWindow("HKG-SIN", "2026-01-31T23:30:00", "CX715"))
        assertEquals(false, FlightDateUtils.checkFlightInCustomWindow("HKG-SIN", "2026-02-01T00:10:00", "CX635"))
        assertEquals(false, FlightDateUtils.checkFlightInCustomWindow("SIN-HKG", "2026-01-10T10:00:00", "CX635"))
    }

    @Test
    fun windowWithOnlyDatesCoversEveryFlightAndABadDateCoversNone() {
        windows("HKG-TPE" to "2026-03-01,2026-03-02", "HKG-NRT" to "2026-03-01,soon")
        assertEquals(true, FlightDateUtils.checkFlightInCustomWindow("HKG-TPE", "2026-03-01T08:00:00", "KA400"))
        assertEquals(true, FlightDateUtils.checkArrivalWithinCustomWindow("HKG-TPE", "2026-03-02T22:00:00"))
        assertEquals(false, FlightDateUtils.checkArrivalWithinCustomWindow("HKG-TPE", "2026-02-28T22:00:00"))
        assertEquals(false, FlightDateUtils.checkArrivalWithinCustomWindow("HKG-NRT", "2026-03-01T08:00:00"))
    }
}
