package com.jallenex.cxmobile.lrp_profile_aos

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.login.SessionStore
import cn.ixtafen.cxmobile.Launcher
import cn.ixtafen.cxmobile.R
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.lrp.R as LrpR
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.cxmobile.lrp.activity.AccountDeletionActivity
import com.jallenex.cxmobile.lrp.activity.AccountDeletionScActivity
import com.jallenex.cxmobile.lrp.activity.CCSIStepUpActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.EditProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MemberDashboardActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.lrp.activity.LrpSettingsActivity
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import com.jallenex.mobile.uicomponent.R as UiR
import localbackend.MemberService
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
import java.time.Duration

/**
 * Account security and account deletion: a member signed in from the start turns two-factor sign-in off, sees the
 * passkeys and sets the email address as a sign-in ID from Edit profile's Account security, then deletes the account
 * from Settings, which signs the member out; another member sets his mobile number as a sign-in ID.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    private val ui = SignInJobsTest()

    @After
    fun stopBackend() = ui.stopBackend()

    @Test
    fun memberTurnsOffTwoFactorSeesPasskeysSetsSignInIdAndDeletesTheAccount() {
        val home = ui.signInToHome()
        var dashboard: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            ui.drawnTexts(main)
            ProfileJobsTest().tap(main, ui.viewWithText(main.window.decorView, "125,000")!!)
            dashboard = ui.started(main)
        }
        val board = Robolectric.buildActivity(MemberDashboardActivity::class.java, dashboard).setup().get()
        ui.drawnTexts(board)
        ui.press(board, "Edit profile")
        val editing = Robolectric.buildActivity(EditProfileActivity::class.java, ui.started(board)).setup()
        val edit = editing.get()
        ui.drawnTexts(edit)

        // Account security: two-factor sign-in is on (mobile-lrp mfaStatus); its switch asks first, Turn off turns it off (disableMfa).
        ui.pressView(edit, "Account security")
        val security = ui.drawnTexts(edit)
        assertTrue(security.toString(), security.containsAll(listOf("Two-factor authentication", "Sign-in ID and password", "Passkeys")))
        icons(edit).maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
        ui.settle(2)
        val ask = shadowOf(edit.application).latestPopupWindow.contentView
        assertTrue(ui.texts(ask).toString(), ui.texts(ask).contains("Turn off two-factor authentication?"))
        ask.findViewById<View>(UiR.id.ctvPrimaryBtn).performClick()
        assertTrue(shows(edit, "Two-factor authentication is off"))

        // Passkeys: the member's passkeys (mobile-lrp queryPasskeyList).
        ui.press(edit, "Passkeys")
        val passkeys = ui.drawnTexts(edit)
        assertTrue(passkeys.toString(), passkeys.contains("Pixel 8") && passkeys.any { it.startsWith("Created: ") })

        // Sign-in ID and password: the email address, not yet a sign-in ID, is set as one with the code sent to it
        // (VerifyEmail journey, paused under its page as on a device; mobile-lrp updateMbrEmailSetUp).
        edit.onBackPressedDispatcher.onBackPressed()
        ui.settle(2)
        ui.press(edit, "Sign-in ID and password")
        assertTrue(ui.drawnTexts(edit).containsAll(listOf("Email address", "t***n@mail.example", "Set as sign-in ID")))
        ui.viewWithText(edit.window.decorView, "Set as sign-in ID")!!.performClick()
        val verify = ui.waitForStart(edit, 10)
        assertEquals(CCSIStepUpActivity::class.java.name, verify?.component?.className)
        editing.pause()
        val emailCode = Robolectric.buildActivity(CCSIStepUpActivity::class.java, verify).setup().get()
        ui.drawnTexts(emailCode)
        ui.type(ui.editIn(emailCode.window.decorView)!!, MemberService.sentCode("taiman.chan@mail.example")!!)
        ui.settle(3)
        editing.resume()
        val ids = ui.drawnTexts(edit)
        assertTrue(ids.toString(), ids.count { it == "Sign-in ID" } == 3 && "Set as sign-in ID" !in ids)

        // Home → More → the gear: Settings → Delete account. Without the consent ticked the app asks for it; ticked, Continue
        // steps up with the code sent to the member's mobile, and Delete account deletes it (mobile-lrp accountDeletion).
        var menu: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            ui.drawnTexts(main)
            icons(main).maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
            ui.settle(1)
            menu = ui.started(main)
        }
        val more = Robolectric.buildActivity(SecondaryNavigationActivity::class.java, menu).setup().get()
        ui.drawnTexts(more)
        icons(more).maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
        ui.settle(1)
        val settings = Robolectric.buildActivity(LrpSettingsActivity::class.java, ui.started(more)).setup().get()
        ui.drawnTexts(settings)
        settings.findViewById<View>(R.id.ctvAccountDeletion).performClick()
        val deleting = ui.started(settings)
        assertEquals(AccountDeletionActivity::class.java.name, deleting?.component?.className)
        val deletion = Robolectric.buildActivity(AccountDeletionActivity::class.java, deleting).setup().get()
        assertTrue(ui.drawnTexts(deletion).containsAll(listOf("Chan Tai Man", "Gold 1234567890")))
        val proceed = ui.shownView(deletion, LrpR.id.ctaContinue)!!
        proceed.performClick()
        ui.settle(2)
        assertTrue(ui.drawnTexts(deletion).contains("Please confirm that you understand"))
        ui.viewWithText(deletion.window.decorView, "I understand that my account will be deleted")!!.performClick()
        proceed.performClick()
        val stepUp = ui.waitForStart(deletion, 10)
        assertEquals(CCSIStepUpActivity::class.java.name, stepUp?.component?.className)
        val code = Robolectric.buildActivity(CCSIStepUpActivity::class.java, stepUp).setup().get()
        ui.drawnTexts(code)
        ui.type(ui.editIn(code.window.decorView)!!, MemberService.sentCode("852--91234567")!!)
        ui.settle(3)
        val confirm = shadowOf(deletion.application).latestPopupWindow.contentView
        assertTrue(ui.texts(confirm).toString(), ui.texts(confirm).contains("Delete your account?"))
        confirm.findViewById<View>(UiR.id.ctvPrimaryBtn).performClick()
        ui.settle(3)
        val deleted = generateSequence { ui.started(deletion) }.firstOrNull { it.component?.className == AccountDeletionScActivity::class.java.name }
        val success = Robolectric.buildActivity(AccountDeletionScActivity::class.java, deleted).setup().get()
        assertTrue(ui.drawnTexts(success).containsAll(listOf("Your account has been deleted", "Go to home")))

        // Go to home: the member is signed out.
        ui.shownView(success, LrpR.id.cta)!!.performClick()
        ui.settle(2)
        assertEquals(null, SessionHandler.getCurrentToken())
        assertTrue(!SessionStore.isLoggedIn(RuntimeEnvironment.getApplication()))
    }

    /**
     * A member whose email address is his sign-in ID and whose verified mobile number is not: Sign-in ID and password →
     * Set as sign-in ID on the mobile row starts VerifyMobile with the code sent to the number on file (DirectSetSigninID);
     * a wrong code gets the app's message, the code sent makes it a sign-in ID (mobile-lrp updateMbrMobileSetUp).
     */
    @Test
    fun memberSetsTheMobileNumberAsSignInId() {
        val home = ui.signInToHome("4567890123", listOf("Lee Chi Keung", "SILVER", "4567890123"), "SL")
        var dashboard: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            ui.drawnTexts(main)
            ProfileJobsTest().tap(main, ui.viewWithText(main.window.decorView, "36,400")!!)
            dashboard = ui.started(main)
        }
        val board = Robolectric.buildActivity(MemberDashboardActivity::class.java, dashboard).setup().get()
        ui.drawnTexts(board)
        ui.press(board, "Edit profile")
        val editing = Robolectric.buildActivity(EditProfileActivity::class.java, ui.started(board)).setup()
        val edit = editing.get()
        ui.drawnTexts(edit)
        ui.pressView(edit, "Account security")
        ui.drawnTexts(edit)
        ui.press(edit, "Sign-in ID and password")
        val offered = ui.drawnTexts(edit)
        assertTrue(offered.toString(), offered.containsAll(listOf("+852 9345****", "c***e@mail.example")) &&
            offered.count { it == "Sign-in ID" } == 2 && offered.count { it == "Set as sign-in ID" } == 1)
        ui.viewWithText(edit.window.decorView, "Set as sign-in ID")!!.performClick()
        val verify = ui.waitForStart(edit, 10)
        assertEquals(CCSIStepUpActivity::class.java.name, verify?.component?.className)
        editing.pause()
        val code = Robolectric.buildActivity(CCSIStepUpActivity::class.java, verify).setup().get()
        assertTrue(ui.drawnTexts(code).contains("Enter the verification code we sent to +852 ****6789"))
        ui.type(ui.editIn(code.window.decorView)!!, "000000")
        ui.settle(3)
        assertTrue(ui.texts(code.window.decorView).contains("The verification code is incorrect. Please try again."))
        ui.type(ui.editIn(code.window.decorView)!!, MemberService.sentCode("852--93456789")!!)
        ui.settle(3)
        editing.resume()
        val ids = ui.drawnTexts(edit)
        assertTrue(ids.toString(), ids.count { it == "Sign-in ID" } == 3 && "Set as sign-in ID" !in ids)
    }

    private fun icons(activity: Activity): List<SemanticsNode> =
        ui.roots(activity.window.decorView).flatMap { ui.iconButtons(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Whether the screen shows [text] within five seconds (a status message shows for a few seconds only). */
    private fun shows(activity: Activity, text: String): Boolean = (1..50).any {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
        ui.texts(activity.window.decorView).contains(text)
    }
}
