package com.jallenex.cxmobile.tsp_aos.search

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.LocalDate

/**
 * From home a member taps "To" (the Book tab opens), picks the return tab, London, and a departure and a return date in the
 * calendar sheet: after Done the panel shows them, and Search starts the booking screen.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BookTabSearchTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun picksRouteAndDatesOnTheBookTabAndSearches() {
        val (_, next) = StartToHomeTest.followToHome()
        Launcher.follow(MainActivity::class.java, next) { home ->
            press(home, "To")
            press(home, "Return")
            press(home, "Going to")
            // The destination sheet lists the airports that match what the member types.
            await(home) { roots(home).firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.SetText].action!!
                .invoke(androidx.compose.ui.text.AnnotatedString("Lon"))
            press(home, "London (LHR)")
            press(home, "Returning on")
            // The calendar scrolled to next month (any day of it can be picked): a departure on the 10th, a return on the 17th.
            val list = await(home) { roots(home).firstNotNullOfOrNull { scrollable(it.semanticsOwner.unmergedRootSemanticsNode) } }
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
            settle(home)
            val days = roots(home).flatMap { dayCells(it.semanticsOwner.unmergedRootSemanticsNode) }
            val first = days.indexOfFirst { texts(it) == listOf("1") }
            val month = LocalDate.now().plusMonths(1)
            click(home, days[first + 9])
            click(home, days[first + 16])
            press(home, "Done")
            val shown = roots(home).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            // The panel's Departing and Returning fields show the dates formatted (tsp.mobile.common.dateFormatddMMMYYYY), e.g. "10 Jan 2027".
            val monthYear = month.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.ENGLISH))
            assertTrue("$shown", shown.containsAll(listOf("London", "10 $monthYear", "17 $monthYear")))
            // Search starts the booking screen with the picked route and dates.
            press(home, "Search")
            val started = shadowOf(home).nextStartedActivity
            assertTrue("$started", started?.component?.className == BookingActivity::class.java.name)
        }
    }

    private fun press(activity: Activity, title: String) {
        // What the screen shows may wait for the back end's answers (the translations): up to 15 s.
        click(activity, await(activity) { roots(activity).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) } })
    }

    private fun <T : Any> await(activity: Activity, find: () -> T?): T {
        repeat(15) { find()?.let { return it }; settle(activity) }
        return find() ?: throw AssertionError("not shown in ${roots(activity).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }}")
    }

    /** Clicks as a finger would and lets the app answer (real time, for the back end); a drawn frame lets Compose measure. */
    private fun click(activity: Activity, node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    private fun settle(activity: Activity) {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        for (root in windows()) if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The windows' views: the activity's and its sheets' (dialogs). */
    private fun roots(activity: Activity): List<ViewRootForTest> = windows().flatMap { roots(it) }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    /** The Compose roots, also those inside Compose (the tab's fragment) and in dialogs. */
    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    private fun clickableAbove(n: SemanticsNode, title: String): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAbove(it, title) }?.let { return it }
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(title)) n else null
    }

    private fun field(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.SetText) != null) n else n.children.firstNotNullOfOrNull { field(it) }

    /** The first list that scrolls down (the Book tab's promotion tags scroll sideways). */
    private fun scrollable(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.ScrollToIndex) != null && n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) n
        else n.children.firstNotNullOfOrNull { scrollable(it) }

    private fun dayCells(n: SemanticsNode): List<SemanticsNode> =
        if (n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).singleOrNull()?.toIntOrNull() != null) listOf(n)
        else n.children.flatMap { dayCells(it) }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
}
