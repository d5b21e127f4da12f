package com.jallenex.mobile.olss.olci

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.activities.MobileBoardingPassesActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.module.olci.activity.NewOlciHubActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.olss.olci.baggageNotice.OlciBaggageNoticeActivity
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity
import com.jallenex.mobile.olss.olci.mbp.BoardingPassesDetailsActivity
import com.jallenex.mobile.olss.olci.passengerSelection.OlciPassengersSelectionActivity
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
import java.io.File
import java.time.Duration

/** Online check-in from the booking hub of a retrieved booking (reached from the home screen through the local back end). */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CheckInJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun checkInFromTheHubSelectsBothPassengers() {
        val texts = viewTexts(checkInHub().window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Mr Tai Man Wong", "Mrs Mei Ling Wong")))
    }

    @Test
    fun acceptingTheBaggageNoticeChecksInAndIssuesBoardingPasses() {
        val hub = checkInHub()
        hub.findViewById<View>(R.id.ctaButton).performClick()
        val notice = waitForStart(hub)
        assertEquals(OlciBaggageNoticeActivity::class.java.name, notice?.component?.className)
        // Accepting the dangerous-goods notice checks both passengers in; the confirmation shows their boarding passes.
        var confirmation: Intent? = null
        Launcher.follow(OlciBaggageNoticeActivity::class.java, notice) { screen ->
            assertTrue(viewTexts(screen.window.decorView).contains("Accept and check in"))
            screen.findViewById<View>(R.id.ctaButton).performClick()
            confirmation = waitForStart(screen)
        }
        assertEquals(OlciConfirmationActivity::class.java.name, confirmation?.component?.className)
        Launcher.follow(OlciConfirmationActivity::class.java, confirmation) { screen ->
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("CX251", "HKG", "LHR")))
            // The passengers' rows below the flight, scrolled to: checked in, seated, boarding pass available.
            val rows = screen.findViewById<ViewGroup>(R.id.vpOlciConfirmation).getChildAt(0) as RecyclerView
            val shown = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); viewTexts(rows) }
            rows.scrollToPosition(2)
            idle()
            capture(screen, "olci-confirmation")
            assertTrue(shown.toString(), shown.containsAll(listOf("Mr Tai Man Wong", "41A", "Mrs Mei Ling Wong", "41B", "Checked in", "Available")))
        }
        // Home → Travel tools → Boarding passes: the passes that the confirmation saved.
        val passes = travelTool(home!!, "Boarding passes")
        assertEquals(MobileBoardingPassesActivity::class.java.name, passes?.component?.className)
        var details: Intent? = null
        Launcher.follow(MobileBoardingPassesActivity::class.java, passes) { screen ->
            val texts = viewTexts(screen.window.decorView)
            capture(screen, "olci-saved-boarding-passes")
            assertTrue(texts.toString(), texts.containsAll(listOf("Boarding passes", "20", "HKG", "LHR", "CX251")))
            // A tap on the flight opens its boarding passes.
            screen.findViewById<View>(R.id.rlFlightLayout).performClick()
            details = waitForStart(screen)
        }
        assertEquals(BoardingPassesDetailsActivity::class.java.name, details?.component?.className)
        // The detail: the first passenger's pass (flight, route, name, seat and its QR code).
        Launcher.follow(BoardingPassesDetailsActivity::class.java, details) { screen ->
            capture(screen, "olci-boarding-pass")
            val texts = viewTexts(screen.window.decorView) + roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(texts.toString(), texts.containsAll(listOf("CX251", "HKG", "LHR", "Mr Tai Man Wong", "41A")))
        }
    }

    /** The booking hub's check-in entry → passenger selection (both passengers picked) → Continue: the check-in hub. */
    private fun checkInHub(): Activity {
        var selection: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, hub("CHK246", "Wong")) { screen ->
            val entry = screen.findViewById<TextView>(R.id.tvMmbCheckIn)
            assertEquals(View.VISIBLE, entry.visibility)
            entry.performClick()
            selection = waitForStart(screen)
        }
        assertEquals(OlciPassengersSelectionActivity::class.java.name, selection?.component?.className)
        var checkInHub: Intent? = null
        Launcher.follow(OlciPassengersSelectionActivity::class.java, selection) { screen ->
            val texts = viewTexts(screen.window.decorView)
            capture(screen, "olci-passenger-selection")
            assertTrue(texts.toString(), texts.containsAll(listOf("Available for check-in", "Mr Tai Man Wong", "Mrs Mei Ling Wong")))
            screen.findViewById<View>(R.id.ctaButton).performClick()
            checkInHub = waitForStart(screen)
        }
        assertEquals(NewOlciHubActivity::class.java.name, checkInHub?.component?.className)
        val controller = org.robolectric.Robolectric.buildActivity(NewOlciHubActivity::class.java, checkInHub).setup()
        repeat(10) { idle() }
        capture(controller.get(), "olci-hub")
        return controller.get()
    }

    /** The home screen's intent, from the start. */
    private var home: Intent? = null

    /** Home → Travel tools → My trips → the retrieve page, where the guest types the booking; returns the hub's intent. */
    private fun hub(pnr: String, familyName: String): Intent? {
        home = StartToHomeTest.followToHome().second
        val retrieve = travelTool(home!!, "My trips")
        var hub: Intent? = null
        Launcher.follow(RetrievePageActivity::class.java, retrieve) { page ->
            val form = RetrievePageActivity.getBinding(page as RetrievePageActivity)
            form.cetGivenName.setText("Tai Man")
            form.cetBooking.setText(pnr)
            form.cetFamilyName.setText(familyName)
            form.ctaButton.performClick()
            hub = waitForStart(page)
        }
        assertEquals(MmbHubActivity::class.java.name, hub?.component?.className)
        return hub
    }

    /** Home → Travel tools → the tool [title]: the intent of the screen it opens. */
    private fun travelTool(home: Intent, title: String): Intent? {
        var opened: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            click(roots(main.window.decorView), getTravelDestination().title)
            repeat(30) { idle() }
            main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            val window = sheet((main as FragmentActivity).supportFragmentManager)!!.dialog!!.window!!
            repeat(3) {
                window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
                idle()
            }
            click(roots(window.decorView), title)
            opened = waitForStart(main)
        }
        return opened
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun waitForStart(activity: Activity): Intent? {
        repeat(100) {
            idle()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null) return next
        }
        return null
    }

    private fun click(roots: List<ViewRootForTest>, title: String) =
        roots.firstNotNullOf { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }.config[SemanticsActions.OnClick].action!!.invoke()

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
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sheet(fm: FragmentManager): CXBottomSheetFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? CXBottomSheetFragment ?: sheet(it.childFragmentManager) }

    private fun capture(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
