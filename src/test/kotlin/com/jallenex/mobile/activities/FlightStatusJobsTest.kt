package com.jallenex.mobile.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cn.ixtafen.cxmobile.Launcher
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Flight status from the home screen: Travel tools → Flight status, by flight number and by route, the results and a flight's detail. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FlightStatusJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun flightStatusByNumberAndByRoute() {
        val (_, home) = StartToHomeTest.followToHome()
        var search: Intent? = null
        var trips: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            search = openTravelTool(main, "Flight status")
            // My trips with appversion's queueConfig on: the queue gate asks Queue-it (no connection here), then the retrieve page opens.
            trips = openTravelTool(main, "My trips")
        }
        assertEquals(FlightStatusSearchActivity::class.java.name, search?.component?.className)
        assertTrue(com.jallenex.mobile.handlers.QueueConfigStore.getQueueConfig().mmbHubToggle)
        assertEquals(com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity::class.java.name, trips?.component?.className)

        // My trips → booking ABC123 of Tai Man Chan: the hub shows the stand-in's promotion banner, whose tap opens the inflight catalogue.
        var hub: Intent? = null
        Launcher.follow(com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity::class.java, trips) { page ->
            val form = com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity.getBinding(page as com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity)
            form.cetGivenName.setText("Tai Man")
            form.cetFamilyName.setText("chan")
            form.cetBooking.setText("abc123")
            form.ctaButton.performClick()
            hub = waitForStart(page, 100)
        }
        var catalogue: Intent? = null
        Launcher.follow(com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity::class.java, hub) { screen ->
            val banner = (1..100).firstNotNullOfOrNull {
                idle(100)
                rows(screen.window.decorView).firstOrNull { viewTexts(it).contains("Shop the inflight catalogue") } ?: null.also { Thread.sleep(100) }
            }
            capture(screen, "mmb-hub-banner")
            assertTrue(viewTexts(screen.window.decorView).toString(), banner != null && "Offers are not available now" !in viewTexts(screen.window.decorView))
            banner!!.performClick()
            catalogue = waitForStart(screen)
        }
        assertEquals(com.jallenex.mobile.ifecatalog.presentation.IFECatalogActivity::class.java.name, catalogue?.component?.className)
        Launcher.follow(com.jallenex.mobile.ifecatalog.presentation.IFECatalogActivity::class.java, catalogue) { screen ->
            idle(500)
            capture(screen, "ife-catalogue")
            assertTrue(viewTexts(screen.window.decorView).contains("Inflight catalogue"))
            // The web view is given the catalogue's address (the translation ifecatalog.url), which the stand-in serves.
            val url = shadowOf(screen.findViewById<com.jallenex.mobile.uicomponent.CXWebView>(R.id.ifeCatalogView).webView).lastLoadedUrl
            assertTrue(url, url.matches(Regex("http://localhost:\\d+/ifecatalog-mobile/v1/catalogue")))
            assertTrue(java.net.URL(url).readText().contains("Noise-cancelling headphones"))
        }

        // By flight number: too short a number is refused, an unknown one gets the app's message, CX251 opens the results.
        var summary: Intent? = null
        Launcher.follow(FlightStatusSearchActivity::class.java, search) { screen ->
            screen.findViewById<ViewPager>(R.id.pager).currentItem = 1
            idle(1000)
            val number = screen.findViewById<TextView>(R.id.cetSearchByFlightNo)
            number.text = "25"
            idle(300)
            assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llSearchByFlightNoErrorMsg).visibility)
            capture(screen, "flight-status-number-form")
            val warning = "Please enter a valid flight number"
            assertTrue(warning in viewTexts(screen.window.decorView))
            number.text = "999"
            assertTrue(warning !in viewTexts(screen.window.decorView))
            check(screen)
            assertEquals(null, waitForStart(screen))
            val message = ShadowDialog.getLatestDialog()!!.window!!.decorView.let { viewTexts(it) }
            assertTrue(message.toString(), message.any { it.startsWith("We cannot find this flight") })
            ShadowDialog.getLatestDialog()!!.dismiss()
            number.text = "251"
            check(screen)
            summary = waitForStart(screen)
        }
        assertEquals(FlightStatusSummaryActivity::class.java.name, summary?.component?.className)
        val found = summary!!.getSerializableExtra("flightList") as com.jallenex.mobile.dataModel.common.SearchFlightModel
        assertEquals(listOf("CX251"), found.flights.map { it.operatingAirline + it.operatingFlightNo })
        // One flight: its results page is the flight's card.
        Launcher.follow(FlightStatusSummaryActivity::class.java, summary) { screen ->
            idle(500)
            capture(screen, "flight-status-number")
            val shown = viewTexts(screen.window.decorView)
            assertTrue(shown.toString(), shown.any { it.contains("CX251") })
            // Pull to refresh (one flight found by number): a drag down the page asks for the flight again.
            val refresh = screen.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srlFlightSummaryActivity)
            listOf(MotionEvent.ACTION_DOWN to 50f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 900f, MotionEvent.ACTION_UP to 900f).forEach { (action, y) ->
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, android.os.SystemClock.uptimeMillis(), action, refresh.width / 2f, y, 0))
            }
            assertTrue(refresh.isRefreshing)
            // The spinner's animation ends (Robolectric runs it on its own frames, but its end reaches the spinner's listener
            // only through Android's drawing, so the test hands it on as that drawing does); the page's listener then reloads.
            idle(500)
            val spinner = (0 until refresh.childCount).map { refresh.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
            spinner.javaClass.getMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
            assertTrue(!refresh.isRefreshing)
            repeat(10) { idle(100); Thread.sleep(100) }
            assertTrue(viewTexts(screen.window.decorView).any { it.contains("CX251") })
        }

        // By route: From → Hong Kong, To → London, Check status lists both flights; a tap opens one's detail.
        var byRoute: Intent? = null
        Launcher.follow(FlightStatusSearchActivity::class.java, search) { screen ->
            screen.findViewById<ViewPager>(R.id.pager).currentItem = 0
            idle(1000)
            val fields = screen.findViewById<ViewGroup>(R.id.airportContainer)
            pickCity(screen, fields.getChildAt(0), "HKG")
            pickCity(screen, fields.getChildAt(1), "LHR")
            check(screen)
            byRoute = waitForStart(screen)
        }
        assertEquals(FlightStatusSummaryActivity::class.java.name, byRoute?.component?.className)
        var detail: Intent? = null
        Launcher.follow(FlightStatusSummaryActivity::class.java, byRoute) { screen ->
            idle(500)
            capture(screen, "flight-status-route")
            val listed = rows(screen.window.decorView).map { viewTexts(it).joinToString(" ") }
            assertTrue(listed.toString(), listed.any { it.contains("CX251") } && listed.any { it.contains("CX255") })
            // A card lays its departure and arrival times out on one line, departure first.
            rows(screen.window.decorView).first { viewTexts(it).any { t -> t.contains("CX251") } }.let { card ->
                val (departs, arrives) = listOf(R.id.tvTimeDeparture, R.id.tvTimeArrival).map { card.findViewById<View>(it) }
                assertTrue(departs.top == arrives.top && departs.right < arrives.left)
            }
            assertTrue(viewTexts(screen.window.decorView).any { it.startsWith("Last updated") && Regex("\\d\\d:\\d\\d").containsMatchIn(it) })
            rows(screen.window.decorView).first { viewTexts(it).any { t -> t.contains("CX255") } }.performClick()
            detail = waitForStart(screen)
        }
        assertEquals(FlightStatusDetailActivity::class.java.name, detail?.component?.className)
        Launcher.follow(FlightStatusDetailActivity::class.java, detail) { screen ->
            idle(500)
            capture(screen, "flight-status-detail")
            val shown = viewTexts(screen.window.decorView)
            assertTrue(shown.toString(), shown.any { it.contains("CX255") })
            // The delayed flight's status summary: its band in the "attention" colour, holding the short status.
            val summary = screen.findViewById<View>(R.id.lyFlightStatusSummary)
            assertTrue(summary.height > 0 && (summary as ViewGroup).indexOfChild(screen.findViewById(R.id.tvFlightShortStatus)) >= 0)
            assertEquals(screen.getColor(R.color.flight_status_detail_card_status_cancel_rerouted), (summary.background as android.graphics.drawable.ColorDrawable).color)
        }
    }

    /** Presses a by-city [field], picks the airport [code] on the picker it opens and hands the choice back. */
    private fun pickCity(screen: Activity, field: View, code: String) {
        field.performClick()
        val picker = waitForStart(screen)
        var result: Intent? = null
        Launcher.follow(CitySelectionActivity::class.java, picker) { list ->
            idle(500)
            capture(list, "city-selection-$code")
            // Each row wraps its city: the second row is laid out within the list, not a screen lower.
            rows(list.window.decorView)[1].let { assertTrue(it.bottom <= (it.parent as View).height) }
            rows(list.window.decorView).first { viewTexts(it).any { t -> t.contains(code) } }.performClick()
            result = shadowOf(list).resultIntent
        }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result)
        idle(500)
    }

    companion object {
    /** The rows that the shown lists hold. */
            fun rows(view: View): List<View> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is androidx.recyclerview.widget.RecyclerView -> (0 until view.childCount).map { view.getChildAt(it) }
            view is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Opens the Travel tools sheet of the home screen and presses the card titled [title]; the screen it starts. */
        fun openTravelTool(main: Activity, title: String): Intent? {
            press(main, getTravelDestination().title)
            val sheet = sheet((main as FragmentActivity).supportFragmentManager)!!
            val decor = sheet.dialog!!.window!!.decorView
            repeat(3) {
                decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
                idle(200)
            }
            val card = roots(decor).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }
            assertTrue("$title among " + roots(decor).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }, card != null)
            card!!.config[SemanticsActions.OnClick].action!!.invoke()
            return waitForStart(main)
        }

        /** Clicks the composed item whose label is [title], as a finger would, and lets the app answer. */
        fun press(activity: Activity, title: String) {
            val item = roots(activity.window.decorView).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }
            item!!.config[SemanticsActions.OnClick].action!!.invoke()
            repeat(30) { idle(100); Thread.sleep(100) }
        }

        /** Lets the screen work (real time, for the stand-in's answers) until it starts another; that screen's intent or null. */
        fun waitForStart(activity: Activity, tries: Int = 60): Intent? {
            repeat(tries) {
                idle(100)
                val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
                if (next != null) return next
                Thread.sleep(100)
            }
            return null
        }

        fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

        /** The texts that Android views and composed content show on screen. */
        fun viewTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun capture(activity: Activity, name: String) {
            val root = activity.window.decorView
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target/screenshots").mkdirs()
            File("target/screenshots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        private fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun clickableAbove(n: SemanticsNode, title: String): SemanticsNode? {
            n.children.firstNotNullOfOrNull { clickableAbove(it, title) }?.let { return it }
            val has = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true
            return if (n.config.getOrNull(SemanticsActions.OnClick) != null && (has || texts(n).contains(title))) n else null
        }

        private fun texts(n: SemanticsNode): List<String> =
            (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + n.children.flatMap { texts(it) }

        private fun sheet(fm: FragmentManager): CXBottomSheetFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? CXBottomSheetFragment ?: sheet(it.childFragmentManager) }
    }

    /** Presses the search screen's "Check status" button. */
    private fun check(screen: Activity) {
        idle(300)
        screen.findViewById<ViewGroup>(R.id.cta).findViewById<View>(R.id.ctaButton).performClick()
    }
}

