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
import com.jallenex.mobile.activities.DeepLinkActivity
import com.jallenex.mobile.activities.FeedbackCrowdSourceActivity
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.capture
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.idle
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.rows
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.viewTexts
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.waitForStart
import com.jallenex.mobile.activities.SplashScreenActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.messagecenter.activities.MessageCenterActivity
import com.jallenex.mobile.module.messagecenter.activities.MsgNotificationDetailActivity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.google.firebase.messaging.RemoteMessage
import com.jallenex.IceFirebase.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode

/** The message centre from the home screen's bell: a guest's messages from the push service, a message's detail, the survey, delete. */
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

        // The message centre counts and lists the stand-in's three unread messages; a tap opens one, the survey
        // message opens the survey, and a long press deletes one.
        var detail: Intent? = null
        var survey: Intent? = null
        Launcher.follow(MessageCenterActivity::class.java, centre) { screen ->
            settle()
            capture(screen, "message-centre")
            assertTrue(viewTexts(screen.window.decorView).contains("Messages (3)"))
            val listed = rows(screen.window.decorView).map { viewTexts(it).joinToString(" ") }
            assertTrue(listed.toString(), listed.any { it.contains("Your flight CX251 is on time") } && listed.any { it.contains("Winter fares to Tokyo") })
            row(screen, "Your flight CX251").performClick()
            detail = waitForStart(screen)
            row(screen, "Tell us about your trip").performClick()
            survey = waitForStart(screen)
            row(screen, "Winter fares").performLongClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            capture(screen, "message-centre-deleted")
            assertTrue(rows(screen.window.decorView).none { viewTexts(it).any { t -> t.contains("Winter fares") } })
        }
        assertEquals(MsgNotificationDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(FeedbackCrowdSourceActivity::class.java.name, survey?.component?.className)
        Launcher.follow(MsgNotificationDetailActivity::class.java, detail) { screen ->
            settle()
            capture(screen, "message-detail")
            val shown = viewTexts(screen.window.decorView)
            assertTrue(shown.toString(), shown.any { it.startsWith("CX251 to London departs from Terminal 1. Check-in opens") })
        }

        // DeepLinkActivity started without an action (not from a link) goes to the splash screen and finishes, nothing
        // more (the fault this catches: it went on into Branch's routing and opened home as well).
        var also: Intent? = null
        val splash = Launcher.follow(DeepLinkActivity::class.java, Intent().setClassName(org.robolectric.RuntimeEnvironment.getApplication(), DeepLinkActivity::class.java.name)) { screen ->
            assertTrue(screen.isFinishing)
            also = waitForStart(screen, 20)
        }
        assertEquals(SplashScreenActivity::class.java.name, splash?.component?.className)
        assertEquals(null, also)

        // A cx:// link: the manifest's filter hands it to DeepLinkActivity, which starts home and Branch's session; Branch
        // cannot reach its server here (its address is fixed in the library), so the app takes its error path to home.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("cx://open?form=RetrieveBooking"))
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals(DeepLinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        var after: Intent? = null
        val first = Launcher.follow(DeepLinkActivity::class.java, link.setClassName(app, DeepLinkActivity::class.java.name)) { screen ->
            after = waitForStart(screen, 100)
            assertTrue(screen.isFinishing)
        }
        assertEquals(true, first?.getBooleanExtra("is_from_branch_deep_link", false))
        assertEquals(MainActivity::class.java.name, after?.component?.className)
        assertEquals(false, after?.getBooleanExtra("is_from_branch_deep_link", true))

        // A push while the app is in the background: the messaging service registers its new token with the push service,
        // turns the message into its notification, and the notification's tap opens home with the push's cx:// data, which
        // opens the message centre the push names.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setProcesses(emptyList())
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onNewToken("device-token-1")
        service.onMessageReceived(RemoteMessage(android.os.Bundle().apply {
            putString("type", "notification_centre")
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Flight update")
            putString("gcm.n.body", "CX251 now departs at 11:40")
        }))
        val posted = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
        assertEquals("Flight update", shadowOf(posted).contentTitle)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("notification_centre", tap.data?.getQueryParameter("type"))
        assertEquals(MessageCenterActivity::class.java.name, Launcher.follow(MainActivity::class.java, tap)?.component?.className)

        // A push with only a data payload has no notification part: its notification is titled with the app's name.
        service.onMessageReceived(RemoteMessage(android.os.Bundle().apply { putString("type", "notification_centre") }))
        val dataOnly = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.last()
        assertEquals(app.getString(cn.ixtafen.cxmobile.R.string.cx_app_name), shadowOf(dataOnly).contentTitle)
    }

    private fun row(screen: android.app.Activity, text: String) = rows(screen.window.decorView).first { viewTexts(it).any { t -> t.contains(text) } }

    private fun settle() = repeat(20) { idle(200); Thread.sleep(100) }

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
