package com.jallenex.mobile.module.messagecenter

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.capture
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.viewTexts
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.waitForStart
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.messagecenter.activities.MessageCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The message centre from the home screen's bell: a guest's messages from the push service. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessageJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun bellOpensTheMessageCentre() {
        val (_, home) = StartToHomeTest.followToHome()
        var centre: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            // The bell: the header's icon left of the More menu (drawn once, so the header is laid out).
            capture(main, "home")
            val icons = roots(main.window.decorView).flatMap { iconButtons(it.semanticsOwner.unmergedRootSemanticsNode) }.sortedBy { it.boundsInWindow.right }.distinctBy { it.boundsInWindow.right }
            icons[icons.size - 2].config[SemanticsActions.OnClick].action!!.invoke()
            centre = waitForStart(main)
        }
        assertEquals(MessageCenterActivity::class.java.name, centre?.component?.className)

        // The message centre counts the stand-in's three unread messages.
        Launcher.follow(MessageCenterActivity::class.java, centre) { screen ->
            capture(screen, "message-centre")
            assertTrue(viewTexts(screen.window.decorView).contains("Messages (3)"))
        }
    }

    /** The composed roots, also those inside views that Compose hosts. */
    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList<ViewRootForTest>()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    /** The clickable composed items without text (icons), in the order they are drawn. */
    private fun iconButtons(n: SemanticsNode): List<SemanticsNode> =
        n.children.flatMap { iconButtons(it) } +
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() && it.boundsInWindow.width > 0f })

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }
}
