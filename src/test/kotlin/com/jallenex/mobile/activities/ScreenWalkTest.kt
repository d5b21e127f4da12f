package com.jallenex.mobile.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getMyTripsDestination
import com.jallenex.mobile.module.home.viewModel.getProfileDestination
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.module.lrp.activity.LrpSettingsActivity
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: the first screens, home, More and settings, My trips, the entry
 * page and sign-in, the travel tools sheet. On each screen every Android view that shows a control or a text has a size, lies on
 * the screen (or in a scrolling list), shows a word or an image, and is the one that a touch on its middle reaches.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    private val faults = mutableListOf<String>()
    private val ui = SignInJobsTest()

    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun screensNearTheStartFitAPhone() {
        Launcher.startOnLocalBackend(RuntimeEnvironment.getApplication())
        var next = follow(SplashScreenActivity::class.java, null)
        var hops = 0
        while (next != null && next.component?.className != MainActivity::class.java.name && hops++ < Launcher.MAX_SCREENS) {
            next = follow(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next) { screen ->
                Launcher.PRESSES[screen.javaClass.name]?.let { tap(screen.findViewById(screen.resources.getIdentifier(it, "id", screen.packageName))) }
            }
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val home = open(MainActivity::class.java, next)
        // More (the header's last icon), then its gear: the settings page.
        tapIcon(home)
        val more = open(SecondaryNavigationActivity::class.java, Launcher.waitForNext(home, 3000))
        tapIcon(more)
        open(LrpSettingsActivity::class.java, Launcher.waitForNext(more, 3000))
        tapText(home, getMyTripsDestination().title)
        check("MyTrips", home)
        // Profile: a guest is sent to the entry page, whose "Sign in" opens sign-in.
        tapText(home, getProfileDestination().title)
        val entry = open(EntryPageActivity::class.java, Launcher.waitForNext(home, 3000))
        tap(entry.findViewById(com.jallenex.cxmobile.lrp.R.id.ctaSignIn))
        open(SignInActivity::class.java, Launcher.waitForNext(entry, Launcher.WAIT_SECONDS * 1000))
        // Travel tools: its sheet opens over home.
        tapText(home, getTravelDestination().title)
        check("TravelTools", home)
        assertEquals("", faults.joinToString("\n"))
    }

    /** Starts [cls] with [intent] (it must be the one asked for), lets it settle and checks its views. */
    private fun open(cls: Class<out Activity>, intent: Intent?): Activity {
        assertEquals(cls.name, intent?.component?.className)
        val screen = Robolectric.buildActivity(cls, intent).setup().get()
        ui.settle(Launcher.SETTLE_SECONDS.toInt())
        check(screen.javaClass.simpleName, screen)
        return screen
    }

    /** Starts [cls], lets it settle, checks its views, then lets [act] touch it: the activity that it starts, if any. */
    private fun follow(cls: Class<out Activity>, intent: Intent?, act: (Activity) -> Unit = {}): Intent? {
        val screen = (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()
        Launcher.waitForNext(screen, 3000)?.let { return it }
        check(screen.javaClass.simpleName, screen)
        act(screen)
        return Launcher.waitForNext(screen, Launcher.WAIT_SECONDS * 1000)
    }

    /** Checks the views of [activity]'s window and of the dialogs open over it, and writes their picture. */
    private fun check(screen: String, activity: Activity) {
        check(screen, activity.window.decorView)
        ((activity as? FragmentActivity)?.supportFragmentManager?.let { dialogs(it) } ?: emptyList()).forEachIndexed { i, d -> check("$screen-dialog$i", d) }
    }

    private fun dialogs(fm: FragmentManager): List<View> =
        fm.fragments.flatMap { f -> listOfNotNull((f as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) + dialogs(f.childFragmentManager) }

    private fun check(screen: String, root: View) {
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/screenshots/walk-$screen.png").apply { parentFile.mkdirs() }.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        fun walk(v: View, scrolled: Boolean) {
            if (v.visibility != View.VISIBLE) return
            if (v !is ViewRootForTest && v.isClickable || (v is TextView && !v.text.isNullOrBlank())) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val what = "$screen: ${name(v)} [${at[0]},${at[1]} ${v.width}x${v.height}]"
                when {
                    v.width == 0 || v.height == 0 -> faults += "$what is 0 px"
                    !scrolled && (at[0] < 0 || at[1] < 0 || at[0] + v.width > root.width || at[1] + v.height > root.height || !v.getGlobalVisibleRect(Rect())) -> faults += "$what is off the screen"
                    v.isClickable && (v is ImageView || v is Button || v is ViewGroup) && blank(v) -> faults += "$what shows no image or word"
                    v is TextView && v.currentTextColor or 0xFF000000.toInt() == background(v) -> faults += "$what is in the colour of its background"
                    v.isClickable && at[1] + v.height / 2 < root.height && !reaches(v) -> faults += "$what is covered by ${name(hit(v.rootView, at[0] + v.width / 2, at[1] + v.height / 2)!!)}"
                }
            }
            if (v is ViewGroup) {
                val inList = scrolled || v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is RecyclerView || v is ViewPager
                for (i in 0 until v.childCount) walk(v.getChildAt(i), inList)
            }
        }
        walk(root, false)
    }

    /** A control that shows neither a word nor an image (a picture of its own, inside it or beside its text). */
    private fun blank(v: View): Boolean = v.visibility == View.VISIBLE && v !is ViewRootForTest && when (v) {
        is ImageView -> v.drawable == null
        is CompoundButton -> v.buttonDrawable == null && v.text.isNullOrBlank()
        is TextView -> v.text.isNullOrBlank() && v.compoundDrawablesRelative.all { it == null }
        is ViewGroup -> (0 until v.childCount).all { blank(v.getChildAt(it)) || v.getChildAt(it).visibility != View.VISIBLE }
        else -> true
    }

    /** The opaque colour behind [v]: its own or its nearest ancestor's plain background. */
    private fun background(v: View): Int? {
        var p: View? = v
        while (p != null) {
            when (val b = p.background) {
                is ColorDrawable -> if (b.alpha == 255) return b.color or 0xFF000000.toInt()
                is GradientDrawable -> b.color?.defaultColor?.takeIf { it ushr 24 == 0xFF }?.let { return it }
            }
            p = p.parent as? View
        }
        return null
    }

    private fun name(v: View) = v.javaClass.simpleName + (if (v.id != View.NO_ID) "@" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("${v.id}") else "") +
        ((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"${it.take(20)}\"" } ?: "")

    /** The clickable view that takes a touch at x, y (window coordinates): the topmost child that holds the point first. */
    private fun hit(v: View, x: Int, y: Int): View? {
        if (v.visibility != View.VISIBLE) return null
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + v.width || y >= at[1] + v.height) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), x, y)?.let { return it }
        return v.takeIf { it.isClickable }
    }

    private fun reaches(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        var h = hit(v.rootView, at[0] + v.width / 2, at[1] + v.height / 2)
        while (h != null && h !== v) h = h.parent as? View
        return h === v
    }

    /** A finger on the middle of [v]. */
    private fun tap(v: View) {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        touch(v.rootView, at[0] + v.width / 2f, at[1] + v.height / 2f)
    }

    private fun touch(root: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        ui.settle(2)
    }

    /** A finger on the last icon (a clickable without text) of the screen's header, as Compose draws it. */
    private fun tapIcon(screen: Activity) {
        val icon = ui.roots(screen.window.decorView).flatMap { ui.iconButtons(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.boundsInWindow.top < 200f }.maxBy { it.boundsInWindow.right }
        touch(screen.window.decorView, icon.boundsInWindow.center.x, icon.boundsInWindow.center.y)
    }

    /** A finger on the Compose item labelled [text] (the home screen's bottom bar). */
    private fun tapText(screen: Activity, text: String) {
        val b = ui.roots(screen.window.decorView).firstNotNullOf { ui.clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, text) }.boundsInWindow
        touch(screen.window.decorView, b.center.x, b.center.y)
    }
}
