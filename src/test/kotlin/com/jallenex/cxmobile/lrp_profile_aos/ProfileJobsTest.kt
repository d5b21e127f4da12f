package com.jallenex.cxmobile.lrp_profile_aos

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.cxmobile.lrp_profile_aos.activity.MemberDashboardActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.myRewards.MyRewardsActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Member profile and rewards: a member signed in from the start opens the member dashboard from home's member card,
 * then its card sheet, rewards, lounge passes, benefits and tier progress; the stand-in serves the member's data.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {
    private val ui = SignInJobsTest()

    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun memberVisitsDashboardRewardsAndBenefits() {
        val home = ui.signInToHome()
        var dashboard: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            println("HOME " + ui.drawnTexts(main))
            shot(main, "home")
            tap(main, ui.viewWithText(main.window.decorView, "125,000")!!)
            dashboard = ui.started(main)
        }
        assertEquals(MemberDashboardActivity::class.java.name, dashboard?.component?.className)
        val board = Robolectric.buildActivity(MemberDashboardActivity::class.java, dashboard).setup().get()
        val texts = ui.drawnTexts(board)
        shot(board, "dashboard")
        println("DASH " + texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Chan Tai Man", "1234567890", "Gold", "125,000")))

        // The card's QR icon opens the membership card sheet.
        clickDescribed(board, "Membership card")
        val sheet = board.supportFragmentManager.findFragmentByTag("InAppDigitalMembershipCardFragment") as DialogFragment
        val card = ui.texts(sheet.dialog!!.window!!.decorView)
        println("CARD " + card)
        assertTrue(card.toString(), card.containsAll(listOf("Chan Tai Man", "MEMBERSHIP NUMBER 123 456 7890", "TIER GOLD", "TIER VALID UNTIL Jul 2027")))
        shot(sheet.dialog!!.window!!.decorView, "card")
        sheet.dismiss()
        ui.settle(1)

        ui.press(board, "My rewards")
        val rewards = ui.started(board)
        println("REWARDS " + rewards)
        val hub = Robolectric.buildActivity(MyRewardsActivity::class.java, rewards).setup().get()
        val hubTexts = ui.drawnTexts(hub)
        shot(hub, "rewards")
        println("HUB " + hubTexts)
        assertTrue(hubTexts.toString(), hubTexts.containsAll(listOf("Lounge passes", "3", "Upgrade passes", "2", "1 expiring soon")))
        ui.press(hub, "Upgrade passes")
        val upgrades = ui.drawnTexts(hub)
        shot(hub, "upgrades")
        println("UPG " + upgrades)
        ui.press(hub, "To Business")
        val business = ui.drawnTexts(hub)
        shot(hub, "upgrades-business")
        println("UPGB " + business)
        assertTrue(upgrades.toString(), upgrades.containsAll(listOf("2 credited", "Valid until 30 Jun 2027", "Valid until 31 Mar 2027")))
        assertTrue(business.toString(), business.contains("1 credited") && !business.contains("Valid until 31 Mar 2027"))
    }

    private fun clickDescribed(activity: Activity, description: String) {
        val node = ui.roots(activity.window.decorView).firstNotNullOfOrNull { described(it.semanticsOwner.unmergedRootSemanticsNode, description) }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ui.settle(2)
    }

    private fun described(n: SemanticsNode, description: String): SemanticsNode? =
        n.takeIf { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: n.children.firstNotNullOfOrNull { described(it, description) }

    /** A finger's tap on the middle of [view] (the home card reacts to touches, not to a click action). */
    private fun tap(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ui.settle(1)
    }

    private fun shot(activity: Activity, name: String) = shot(activity.window.decorView, name)

    private fun shot(root: View, name: String) {
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots/p-$name.png").also { it.parentFile.mkdirs() }.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
