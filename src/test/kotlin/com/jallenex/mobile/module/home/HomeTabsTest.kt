package com.jallenex.mobile.module.home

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.cxmobile.lrp_profile_aos.fragments.ProfileFragment
import com.jallenex.mobile.activities.FlightStatusSearchActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.fragment.TspBookingPanelFragment
import com.jallenex.mobile.module.home.viewModel.getBookDestination
import com.jallenex.mobile.module.home.viewModel.getMyTripsDestination
import com.jallenex.mobile.module.home.viewModel.getProfileDestination
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.olss.mmb.bookingSummary.fragments.BookingSummaryFragment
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
import java.time.Duration

/** From the home screen (reached through the local back end), a member presses each tab of the bottom bar. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTabsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun eachTabShowsItsScreen() {
        val (_, next) = StartToHomeTest.followToHome()
        val opened = mutableListOf<Intent?>()
        Launcher.follow(MainActivity::class.java, next) { home ->
            home as FragmentActivity
            press(home, getBookDestination().title)
            assertTrue("book panel", shown(home.supportFragmentManager, TspBookingPanelFragment::class.java))
            press(home, getMyTripsDestination().title)
            assertTrue("my trips", shown(home.supportFragmentManager, BookingSummaryFragment::class.java))
            press(home, getProfileDestination().title)
            assertTrue("profile", shown(home.supportFragmentManager, ProfileFragment::class.java))
            // A member who is not signed in is asked to sign in on the entry page.
            opened += started(home)
            press(home, getTravelDestination().title)
            // The travel tools sheet lists the stand-in's section and its cards.
            val sheet = sheet(home.supportFragmentManager)
            val texts = viewTexts(sheet!!.dialog!!.window!!.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf(MessageHandler.getMessage("newHomescreen.traveltools.title1"), "Flight status")))
            // A card routes as home's cards do: flight status opens its search page.
            val card = roots(sheet.dialog!!.window!!.decorView).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, "Flight status") }
            card!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(FlightStatusSearchActivity::class.java.name, started(home)?.component?.className)
        }
        assertEquals(listOf(EntryPageActivity::class.java.name), opened.map { it?.component?.className })
        for (intent in opened) {
            Launcher.follow(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent) { screen ->
                draw(screen)
                assertTrue(screen.javaClass.simpleName, !screen.isFinishing)
            }
        }
    }

    /** Clicks the bar item whose label is [title], as a finger would, and lets the app answer (real time, for the back end). */
    private fun press(activity: Activity, title: String) {
        val item = roots(activity.window.decorView).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        draw(activity)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The innermost clickable node that holds the text [title]. */
    private fun clickableAbove(n: SemanticsNode, title: String): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAbove(it, title) }?.let { return it }
        val has = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && (has || texts(n).contains(title))) n else null
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + n.children.flatMap { texts(it) }

    /** The texts on screen: Compose's and those of Android views (also inside Compose). */
    private fun viewTexts(view: View): List<String> =
        (if (view is ViewRootForTest) texts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) + when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
            else -> emptyList()
        }

    private fun shown(fm: FragmentManager, cls: Class<out Fragment>): Boolean =
        fm.fragments.any { (cls.isInstance(it) && it.isResumed && it.view?.isShown == true) || shown(it.childFragmentManager, cls) }

    private fun sheet(fm: FragmentManager): CXBottomSheetFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? CXBottomSheetFragment ?: sheet(it.childFragmentManager) }

    private fun started(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity

    /** Draws a frame of the screen: Compose measures what changed (e.g. the tab's page) only when a frame is drawn. */
    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }
}
