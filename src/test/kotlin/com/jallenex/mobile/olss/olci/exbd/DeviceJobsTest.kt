package com.jallenex.mobile.olss.olci.exbd

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.nfc.NfcAdapter
import android.os.Looper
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
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.zenlabex.sbd.RetrieveTravelDocument.RetrieveTravelDocumentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The device features from the home screen (through the local back end): a guest's retrieved booking, its hub's bag tags, flight token enrolment and the self bag drop up to the capture's and the gateway's checks. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeviceJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun hubShowsBagTagsAndFlightTokenEnrolmentStopsAtItsChecks() {
        val hub = retrieve("TKN468", "Ka Ming", "Lee")
        var entry: Intent? = null
        var bagDrop: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, hub) { screen ->
            // Bag tags: the segment's tags of both passengers, with the total.
            screen.findViewById<View>(R.id.tvCheckInBaggage).performClick()
            idle()
            val sheet = sheet((screen as FragmentActivity).supportFragmentManager)!!
            val tags = viewTexts(sheet.dialog!!.window!!.decorView)
            capture(sheet.dialog!!.window!!.decorView, "device-bag-tags")
            assertTrue(tags.toString(), tags.containsAll(listOf("Check-in bag tags", "CX123456", "Mr Ka Ming Lee", "18kg", "CX123457", "Ms Wing Yan Lee", "21kg", "Total: 2 pieces")))
            sheet.dismiss()
            idle()
            // The flight token row of the passenger who may register opens its entry page.
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.contains("Register for a flight token"))
            screen.findViewById<View>(R.id.rlSingleToken).performClick()
            entry = waitForStart(screen)
            // Her flight token is active: the bag drop control opens the self bag drop's entry page.
            screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpPaxInfoCard).currentItem = 1
            idle()
            screen.findViewById<View>(R.id.tvZendeBex).performClick()
            bagDrop = waitForStart(screen)
            // The return flight (swiped to): its boarding pass is not issued, so the flight token row gives the app's reason.
            val flights = screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPagerSegmentSelector)
            flights.currentItem = 1
            idle()
            screen.findViewById<View>(R.id.rlSingleToken).performClick()
            idle()
            val reason = sheet(screen.supportFragmentManager)!!
            assertTrue(viewTexts(reason.dialog!!.window!!.decorView).toString(), viewTexts(reason.dialog!!.window!!.decorView).contains("Your boarding pass for this flight is not issued yet."))
        }
        assertEquals(FlightTokenEntryPageActivity::class.java.name, entry?.component?.className)
        assertEquals(ZendeBexEntryPageActivity::class.java.name, bagDrop?.component?.className)
        var scan: Intent? = null
        Launcher.follow(FlightTokenEntryPageActivity::class.java, entry) { page ->
            capture(page.window.decorView, "device-flight-token")
            press(page, "Register for free")
            scan = waitForStart(page)
        }
        assertEquals(ScanSolleBexFirstActivity::class.java.name, scan?.component?.className)

        val errors = mutableListOf<List<String>>()
        // The phone has NFC, switched off.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        Launcher.follow(ScanSolleBexFirstActivity::class.java, scan) { page ->
            val next = views(page.window.decorView).first { it is com.jallenex.mobile.uicomponent.CXCtaButton }
            capture(page.window.decorView, "device-scan-passport")
            // NFC off: the app shows its "no NFC" page.
            next.performClick()
            errors += errorPage(waitForStart(page)!!)
            // NFC on: the capture starts and its app-id check refuses (no app id is configured).
            shadowOf(NfcAdapter.getDefaultAdapter(page)).setEnabled(true)
            next.performClick()
            val capture = shadowOf(page).nextStartedActivityForResult
            assertEquals(RetrieveTravelDocumentActivity::class.java.name, capture.intent.component?.className)
            val reader = Robolectric.buildActivity(RetrieveTravelDocumentActivity::class.java, capture.intent).setup().get()
            assertTrue(reader.isFinishing)
            shadowOf(page).receiveResult(capture.intent, shadowOf(reader).resultCode, null)
            errors += errorPage(waitForStart(page)!!)
        }
        // Self bag drop: Start bag drop fetches her boarding pass, then needs NFC.
        Launcher.follow(ZendeBexEntryPageActivity::class.java, bagDrop) { page ->
            capture(page.window.decorView, "device-bag-drop")
            assertTrue(viewTexts(page.window.decorView).toString(), viewTexts(page.window.decorView).containsAll(listOf("Self bag drop", "Start bag drop")))
            val nfc = shadowOf(NfcAdapter.getDefaultAdapter(page))
            nfc.setEnabled(false)
            (page as ZendeBexEntryPageActivity).mBinding.ctaRegisterNow.performClick()
            errors += errorPage(waitForStart(page)!!)
            // NFC on: the bag-drop SDK binds its WebSocket service (as Android binds it); the gateway of an unknown app id
            // has no address, so its watchdog ends the session after 3 s and reports to the page's callback, which only logs.
            nfc.setEnabled(true)
            System.setProperty("robolectric.bindRealServices", "true")
            try {
                val app = shadowOf(page.application)
                val unbound = app.unboundServiceConnections.size
                page.mBinding.ctaRegisterNow.performClick()
                // Nothing opens (no pairing screen) while the session tries its gateway, until it unbinds.
                repeat(100) { if (app.unboundServiceConnections.size == unbound) assertEquals(null, waitForStart(page, 1)) }
                assertTrue(app.unboundServiceConnections.size > unbound)
            } finally {
                System.clearProperty("robolectric.bindRealServices")
            }
            idle()
            capture(page.window.decorView, "device-bag-drop-no-gateway")
            assertTrue(viewTexts(page.window.decorView).toString(), viewTexts(page.window.decorView).containsAll(listOf("Self bag drop", "Start bag drop")))
        }
        assertTrue(errors.toString(), errors[0].containsAll(listOf("Scan failed", "NFC is not available on this device.", "Try again")))
        assertTrue(errors.toString(), errors[1].containsAll(listOf("Registration failed", "Your passport could not be read.", "Back to my booking")))
        assertEquals(errors[0], errors[2])
    }

    /** The error page that [intent] opens: what it says. */
    private fun errorPage(intent: Intent): List<String> {
        var shown = emptyList<String>()
        Launcher.follow(ScanSolleBexErrorActivity::class.java, intent) { page ->
            capture(page.window.decorView, "device-error" + intent.getIntExtra("error_code", 0))
            shown = viewTexts(page.window.decorView)
        }
        return shown
    }

    /** Home → Travel tools → My trips → the retrieve page, filled in: the hub's intent. */
    private fun retrieve(booking: String, given: String, family: String): Intent? {
        val (_, home) = StartToHomeTest.followToHome()
        var page: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            press(main, getTravelDestination().title)
            val sheet = sheet((main as FragmentActivity).supportFragmentManager)!!
            repeat(3) { draw(sheet.dialog!!.window!!.decorView) }
            press(sheet.dialog!!.window!!.decorView, "My trips")
            page = waitForStart(main)
        }
        var hub: Intent? = null
        Launcher.follow(RetrievePageActivity::class.java, page) { retrieve ->
            val form = RetrievePageActivity.getBinding(retrieve as RetrievePageActivity)
            form.cetGivenName.setText(given)
            form.cetBooking.setText(booking)
            form.cetFamilyName.setText(family)
            form.ctaButton.performClick()
            hub = waitForStart(retrieve)
        }
        return hub
    }

    private fun press(activity: Activity, title: String) = press(activity.window.decorView, title)

    /** Clicks the Compose control that holds [title], as a finger would, and lets the app answer. */
    private fun press(root: View, title: String) {
        val item = roots(root).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun waitForStart(activity: Activity, tries: Int = 100): Intent? {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null) return next
            Thread.sleep(100)
        }
        return null
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickableAbove(n: SemanticsNode, title: String): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAbove(it, title) }?.let { return it }
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(title)) n else null
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + n.children.flatMap { texts(it) }

    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun sheet(fm: FragmentManager): CXBottomSheetFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? CXBottomSheetFragment ?: sheet(it.childFragmentManager) }

    private fun draw(view: View): Bitmap {
        val bmp = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return bmp
    }

    private fun capture(view: View, name: String) {
        draw(view)
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { draw(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
