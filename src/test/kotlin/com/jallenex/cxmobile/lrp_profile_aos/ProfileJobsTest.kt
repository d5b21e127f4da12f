package com.jallenex.cxmobile.lrp_profile_aos

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.cxmobile.lrp.activity.CCSIStepUpActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.EditProfileActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MemberDashboardActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.MyBenefitsViewActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.milaNex.MilaNexActivity
import com.jallenex.cxmobile.lrp_profile_aos.activity.myRewards.MyRewardsActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.uicomponent.CXCtaButton
import com.jallenex.mobile.uicomponent.R as UiR
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown
import localbackend.MemberService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Member profile and rewards: a member signed in from the start opens the member dashboard from home's member card,
 * then its card sheet, rewards by category and chip, the benefits of each tier and the co-brand card, a lounge pass's QR, its
 * sharing and recall, a Gold Companion nomination (nominee form, refusal, confirmation), the tier progress and
 * Edit profile's account details (country of residence, the home address's step-up, name in other language, email address, mobile number)
 * and a complimentary Diamond upgrade (confirmation, refusal of the used pass); the stand-in serves the member's data.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class ProfileJobsTest {
    private val ui = SignInJobsTest()

    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun memberVisitsDashboardCardRewardsAndTierProgress() {
        val home = ui.signInToHome()
        var dashboard: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            // Home's member card (drawn first: home's list composes what it draws), tapped on the member's miles.
            assertTrue(ui.drawnTexts(main).contains("125,000"))
            tap(main, ui.viewWithText(main.window.decorView, "125,000")!!)
            dashboard = ui.started(main)
        }
        assertEquals(MemberDashboardActivity::class.java.name, dashboard?.component?.className)
        val board = Robolectric.buildActivity(MemberDashboardActivity::class.java, dashboard).setup().get()
        val texts = ui.drawnTexts(board)
        assertTrue(texts.toString(), texts.containsAll(listOf("Chan Tai Man", "1234567890", "Gold", "125,000")))

        // The card's QR icon opens the membership card sheet.
        clickAbove(board, "Membership card")
        val sheet = board.supportFragmentManager.findFragmentByTag("InAppDigitalMembershipCardFragment") as DialogFragment
        val card = ui.texts(sheet.dialog!!.window!!.decorView)
        assertTrue(card.toString(), card.containsAll(listOf("Chan Tai Man", "MEMBERSHIP NUMBER 123 456 7890", "TIER GOLD", "TIER VALID UNTIL Jul 2027")))
        sheet.dismiss()
        ui.settle(1)

        // The My rewards quick link: the vouchers by category, then by chip.
        ui.press(board, "My rewards")
        val rewards = ui.started(board)
        assertEquals(MyRewardsActivity::class.java.name, rewards?.component?.className)
        val hub = Robolectric.buildActivity(MyRewardsActivity::class.java, rewards).setup().get()
        val hubTexts = ui.drawnTexts(hub)
        assertTrue(hubTexts.toString(), hubTexts.containsAll(listOf("Lounge passes", "3", "Upgrade passes", "2", "1 expiring soon")))
        // Gold Companion nomination: the hub's Gold card → a pass's Nominate → the nominee form. A malformed number gets the
        // app's message; the member himself is refused (benefit-mobile complimentary/validate); another member on file is
        // validated, confirmed on the preview (complimentary/gold/confirm) and the success page names the nominee.
        ui.press(hub, "Gold Companion membership")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("Active (2)", "30 Jun 2027")))
        ui.press(hub, "Nominate")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("GC4001", "31 Dec 2027")))
        val form = mutableListOf<View>().also { collect(hub.window.decorView, EditText::class.java, it) }
        ui.type(form[2], "12345")
        assertTrue(ui.drawnTexts(hub).contains("Please enter a valid 10-digit membership number"))
        for ((field, text) in form.zip(listOf("Chan", "Tai Man", "1234567890"))) ui.type(field, text)
        // (The refusal is a snackbar that goes after a few seconds: looked for as soon as Next is pressed.)
        ui.roots(hub.window.decorView).firstNotNullOf { ui.clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, "Next") }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(ui.until(3) { "You cannot nominate yourself. Please enter the details of another member" in ui.texts(hub.window.decorView) })
        for ((field, text) in form.zip(listOf("Wong", "Mei Ling", "2345678901"))) ui.type(field, text)
        ui.press(hub, "Next")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("Confirm your nomination", "Wong", "Mei Ling", "2345678901")))
        ui.press(hub, "I accept the terms and conditions")
        ui.press(hub, "My nominee agrees to be nominated")
        ui.press(hub, "Confirm")
        // The confirmation dialog (its own window): Proceed.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // The newest window's view (a dialog opens its own window).
        fun topWindow() = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).last() as View
        ui.press(topWindow(), "Proceed")
        com.jallenex.mobile.activities.FlightStatusJobsTest.capture(hub, "profile-gold-nomination")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("Nomination successful", "Mei Ling Wong now enjoys Gold status until 31 Dec 2027.")))
        // Done: back on the hub, one Gold pass left.
        ui.press(hub, "Done")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("Gold Companion membership", "1", "Lounge passes", "3")))
        // The hub's banner opens the benefits of each tier, the member's own first (benefit-mobile membership-benefit).
        tap(hub, "Explore benefits")
        val benefits = ui.started(hub)
        assertEquals(MyBenefitsViewActivity::class.java.name, benefits?.component?.className)
        val benefitsPage = Robolectric.buildActivity(MyBenefitsViewActivity::class.java, benefits).setup().get()
        val benefitTexts = ui.drawnTexts(benefitsPage)
        assertTrue(benefitTexts.toString(), benefitTexts.containsAll(listOf("Gold", "Extra baggage allowance", "Extra legroom seat selection")))
        // The member holds a co-brand card: its tab shows the card's earn rates and highlights (profile-mobile cobrandCard).
        tap(benefitsPage, "Co-brand card")
        val cobrand = ui.drawnTexts(benefitsPage)
        com.jallenex.mobile.activities.FlightStatusJobsTest.capture(benefitsPage, "profile-cobrand-card")
        assertTrue(cobrand.toString(), cobrand.containsAll(listOf("Visa Signature card", "HKD 4 = 1 mile", "Two lounge passes a year")))
        ui.press(hub, "Upgrade passes")
        val upgrades = ui.drawnTexts(hub)
        ui.press(hub, "To Business")
        val business = ui.drawnTexts(hub)
        assertTrue(upgrades.toString(), upgrades.containsAll(listOf("2 credited", "Valid until 30 Jun 2027", "Valid until 31 Mar 2027")))
        assertTrue(business.toString(), business.contains("1 credited") && !business.contains("Valid until 31 Mar 2027"))

        // Lounge passes: the First class chip, then Use now claims the pass and shows its QR.
        hub.onBackPressedDispatcher.onBackPressed()
        ui.settle(2)
        ui.press(hub, "Lounge passes")
        ui.press(hub, "First class")
        val first = ui.drawnTexts(hub)
        ui.press(hub, "Use now")
        val pass = ui.drawnTexts(hub)
        assertTrue(first.toString(), first.containsAll(listOf("1 credited", "Valid until 31 May 2027")))
        assertTrue(pass.toString(), pass.containsAll(listOf("FIRST CLASS LOUNGE PASS", "LP2003")) && "Retry" !in pass)
        // The pass may be shared: Share opens the share sheet with the member's redemption group (benefit-mobile nominees);
        // Share pass shares it with the nominee (benefit-mobile vouchers/share), and the sheet's share button goes.
        ui.press(hub, "Share")
        val shareSheet = (hub.supportFragmentManager.findFragmentByTag("LOUNGE_PASS_SHARE_BOTTOM_SHEET") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        assertTrue(ui.texts(shareSheet).toString(), ui.texts(shareSheet).containsAll(listOf("Share with", "Siu Ling Chan", "Share pass")))
        generateSequence(ui.viewWithText(shareSheet, "Share pass")) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(ui.until(5) { "Share pass" !in ui.texts(shareSheet) })
        // Done closes the sheet: the pass is listed under Transferred, shared with the nominee, and its page's Cancel sharing,
        // confirmed, recalls it (benefit-mobile vouchers/share/cancel): it is among the member's passes again.
        generateSequence(ui.viewWithText(shareSheet, "Done")) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        ui.settle(2)
        ui.press(hub, "Lounge passes")
        ui.drawnTexts(hub)
        tap(hub, "Transferred")
        assertTrue(ui.drawnTexts(hub).contains("Shared with Siu Ling Chan"))
        ui.press(hub, "View more")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("FIRST CLASS LOUNGE PASS", "Cancel sharing")))
        com.jallenex.mobile.activities.FlightStatusJobsTest.capture(hub, "profile-shared-pass")
        ui.press(hub, "Cancel sharing")
        val recall = shadowOf(hub.application).latestPopupWindow.contentView
        assertTrue(ui.texts(recall).toString(), ui.texts(recall).contains("Cancel sharing this pass?"))
        recall.findViewById<View>(UiR.id.ctvPrimaryBtn).performClick()
        ui.settle(3)
        ui.press(hub, "Lounge passes")
        ui.press(hub, "First class")
        assertTrue(ui.drawnTexts(hub).containsAll(listOf("1 credited", "Valid until 31 May 2027")))

        // The dashboard's status points open the tier progress.
        clickAbove(board, "Status points")
        val tiers = ui.started(board)
        assertEquals(MilaNexActivity::class.java.name, tiers?.component?.className)
        val milaNex = Robolectric.buildActivity(MilaNexActivity::class.java, tiers).setup().get()
        val tierTexts = ui.drawnTexts(milaNex)
        // The earning period's sources and the next milestone (club points 800 of the member's milestones), with the shortfall.
        com.jallenex.mobile.activities.FlightStatusJobsTest.capture(milaNex, "profile-tier-progress")
        assertTrue(tierTexts.toString(), tierTexts.containsAll(listOf("Status points", "650", "Flights", "580", "Your next milestone", "800 status points",
            "150 status points to go", "Gold status renewal")))

        // Edit profile (native for an adult member who signs in by email or mobile): the account details.
        ui.press(board, "Edit profile")
        val started = ui.started(board)
        assertEquals(EditProfileActivity::class.java.name, started?.component?.className)
        val profile = Robolectric.buildActivity(EditProfileActivity::class.java, started).setup().get()
        ui.pressView(profile, "Account details")
        val details = ui.drawnTexts(profile)
        assertTrue(details.toString(), details.containsAll(listOf("Tai Man Chan", "Hong Kong SAR")))

        // Country of residence: the list's Japan, saved (profile-mobile countryOfResidence) and shown back.
        ui.pressView(profile, "Country/region of residence")
        ui.drawnTexts(profile)
        pick(profile, 0, "Japan")
        save(profile)
        val moved = ui.drawnTexts(profile)
        assertTrue(moved.toString(), moved.contains("Japan") && !moved.contains("Hong Kong SAR"))

        // The home address needs a step-up: the journey sends a code to the member's mobile number on file.
        ui.pressView(profile, "Home address")
        val stepUp = ui.waitForStart(profile, 10)
        assertEquals(CCSIStepUpActivity::class.java.name, stepUp?.component?.className)
        val page = Robolectric.buildActivity(CCSIStepUpActivity::class.java, stepUp).setup().get()
        assertTrue(ui.drawnTexts(page).toString().contains("Enter the verification code we sent to +852 ****4567"))
        // A wrong code gets the app's message and the page stays.
        ui.type(ui.editIn(page.window.decorView)!!, "000000")
        ui.settle(3)
        assertTrue(ui.texts(page.window.decorView).contains("The verification code is incorrect. Please try again."))
        // The code sent passes the step-up: the home address editor opens.
        ui.type(ui.editIn(page.window.decorView)!!, MemberService.sentCode("852--91234567")!!)
        val editor = ui.drawnTexts(profile)
        assertTrue(editor.toString(), editor.containsAll(listOf("Home address", "Save")))

        // Back on the dashboard, Edit profile again: the account details.
        ui.press(board, "Edit profile")
        val editing = Robolectric.buildActivity(EditProfileActivity::class.java, ui.started(board)).setup()
        val edit = editing.get()
        ui.pressView(edit, "Account details")
        ui.drawnTexts(edit)

        // Name in other language: language, family and given name, title, Save, Continue (mobile-lrp updateLocalLanguageName).
        ui.pressView(edit, "Name in other language")
        ui.drawnTexts(edit)
        pick(edit, 0, "Chinese")
        val names = mutableListOf<View>().also { collect(edit.window.decorView, EditText::class.java, it) }
        ui.type(names[1], "陳")
        ui.type(names[2], "大文")
        pick(edit, 1, "Mr")
        save(edit)
        shadowOf(edit.application).latestPopupWindow.contentView.findViewById<View>(UiR.id.ctvPrimaryBtn).performClick()
        ui.settle(3)
        val named = ui.drawnTexts(edit)
        assertTrue(named.toString(), named.contains("陳大文 先生"))

        // Email address (VerifyEmail journey, paused under its pages as on a device): a malformed one gets the app's message;
        // a new one, verified with the code sent there, is saved (mobile-lrp updateMbrEmailSetUp) and shown.
        ui.pressView(edit, "Email address")
        val verify = ui.waitForStart(edit, 10)
        assertEquals(CCSIStepUpActivity::class.java.name, verify?.component?.className)
        editing.pause()
        val emailPage = Robolectric.buildActivity(CCSIStepUpActivity::class.java, verify).setup().get()
        ui.drawnTexts(emailPage)
        ui.type(ui.editIn(emailPage.window.decorView)!!, "taiman.chan@")
        ui.press(emailPage, "Save")
        assertTrue(ui.drawnTexts(emailPage).contains("Please enter a valid email address"))
        ui.type(ui.editIn(emailPage.window.decorView)!!, "chan.taiman@post.example")
        ui.press(emailPage, "Save")
        assertTrue(ui.drawnTexts(emailPage).contains("Enter the verification code we sent to chan.taiman@post.example"))
        ui.type(ui.editIn(emailPage.window.decorView)!!, MemberService.sentCode("chan.taiman@post.example")!!)
        ui.settle(3)
        editing.resume()
        val emailed = ui.drawnTexts(edit)
        assertTrue(emailed.toString(), emailed.contains("c***n@post.example"))

        // Mobile number (VerifyMobile journey): the region code from the served list; a malformed number gets the app's message,
        // a new one, verified with the code sent there, is saved (mobile-lrp updateMbrMobileSetUp) and shown.
        ui.pressView(edit, "Mobile number")
        val verifyMobile = ui.waitForStart(edit, 10)
        editing.pause()
        val mobilePage = Robolectric.buildActivity(CCSIStepUpActivity::class.java, verifyMobile).setup().get()
        assertTrue(ui.drawnTexts(mobilePage).contains("Update mobile number"))
        pick(mobilePage, 0, "Japan (81)")
        val number = mutableListOf<View>().also { collect(mobilePage.window.decorView, EditText::class.java, it) }.last()
        ui.type(number, "0123")
        ui.press(mobilePage, "Continue")
        assertTrue(ui.texts(mobilePage.window.decorView).contains("Please enter a valid mobile number"))
        ui.type(number, "9012345678")
        ui.press(mobilePage, "Continue")
        assertTrue(ui.texts(mobilePage.window.decorView).contains("Enter the verification code we sent to +********5678"))
        ui.type(ui.editIn(mobilePage.window.decorView)!!, MemberService.sentCode("819012345678")!!)
        ui.settle(3)
        editing.resume()
        val mobiled = ui.drawnTexts(edit)
        assertTrue(mobiled.toString(), mobiled.contains("+81 901234****"))

        // Complimentary Diamond upgrade (the hub offers it with the toggle profile.projectAlto.toggleTL, not served: on for
        // this part of the run): My rewards → "Diamond membership" → Upgrade → the preview with the member's own details;
        // Upgrade now unticked gets the app's message; ticked → Proceed → complimentary/diamond/confirm → the success page
        // names the member and the new status's end. Back on the preview, the used pass is refused (the service's error).
        val labels = app.network3.AppContext.getInstance()!!.getLocalizationModel().labels
        labels["profile.projectAlto.toggleTL"] = "TRUE"
        ui.press(board, "My rewards")
        val alto = Robolectric.buildActivity(MyRewardsActivity::class.java, ui.started(board)).setup().get()
        assertTrue(ui.drawnTexts(alto).containsAll(listOf("Complimentary memberships", "Diamond membership", "Upgrade yourself to Diamond status")))
        ui.press(alto, "Diamond membership")
        assertTrue(ui.drawnTexts(alto).containsAll(listOf("Active (1)", "Diamond upgrade pass", "30 Sep 2027")))
        ui.press(alto, "Upgrade")
        val preview = ui.drawnTexts(alto)
        assertTrue(preview.toString(), preview.containsAll(listOf("Upgrade to Diamond status", "DM5001", "30 Jun 2028", "Chan", "Tai Man", "1234567890")))
        ui.press(alto, "Upgrade now")
        assertTrue(ui.drawnTexts(alto).contains("Please accept the terms and conditions"))
        ui.press(alto, "I accept the terms and conditions of the upgrade")
        ui.press(alto, "Upgrade now")
        ui.press(topWindow(), "Proceed")
        com.jallenex.mobile.activities.FlightStatusJobsTest.capture(alto, "profile-diamond-upgrade")
        assertTrue(ui.drawnTexts(alto).containsAll(listOf("Upgrade successful", "Tai Man Chan, you now enjoy Diamond status until 30 Jun 2028.")))
        alto.onBackPressedDispatcher.onBackPressed()
        assertTrue(ui.drawnTexts(alto).containsAll(listOf("Upgrade to Diamond status", "Upgrade now")))
        ui.press(alto, "Upgrade now")
        // (The refusal is a snackbar that goes after a few seconds: looked for as soon as Proceed is pressed.)
        val again = topWindow()
        ui.roots(again).firstNotNullOf { ui.clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, "Proceed") }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(ui.until(3) { "Sorry, something went wrong. Please try again later. (BEN_ENTITLEMENT_INVALID)" in ui.texts(alto.window.decorView) })
        labels.remove("profile.projectAlto.toggleTL")
    }

    /** Opens the [index]th dropdown of the page and picks [label] from its list. */
    private fun pick(activity: Activity, index: Int, label: String) {
        val drops = mutableListOf<View>().also { collect(activity.window.decorView, CxLrpDropDown::class.java, it) }
        drops[index].findViewById<View>(UiR.id.rvLrpDropDown).performClick()
        ui.settle(1)
        val list = ShadowAlertDialog.getLatestAlertDialog().listView
        val at = (0 until list.adapter.count).first { list.adapter.getItem(it) == label }
        list.performItemClick(list.adapter.getView(at, null, list), at, at.toLong())
        ui.settle(1)
    }

    private fun save(activity: Activity) {
        generateSequence(ui.viewWithText(activity.window.decorView, "Save") as View?) { it.parent as? View }
            .first { it is CXCtaButton }.performClick()
        ui.settle(3)
    }

    private fun collect(view: View, type: Class<*>, into: MutableList<View>) {
        if (type.isInstance(view) && view.isShown) into.add(view)
        if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it), type, into) }
    }

    /** Clicks the clickable item that holds the element described as [description]. */
    private fun clickAbove(activity: Activity, description: String) {
        val node = ui.roots(activity.window.decorView).firstNotNullOfOrNull { holding(it.semanticsOwner.unmergedRootSemanticsNode, description) }
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ui.settle(2)
    }

    private fun holding(n: SemanticsNode, description: String): SemanticsNode? =
        n.children.firstNotNullOfOrNull { holding(it, description) }
            ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && hasDescription(it, description) }

    private fun hasDescription(n: SemanticsNode, description: String): Boolean =
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true || n.children.any { hasDescription(it, description) }

    /** A finger's tap on the middle of [view] (the home card reacts to touches, not to a click action). */
    fun tap(activity: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        tap(activity, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A finger's tap on the Compose item that shows [text] (items that react to touches, not to a click action). */
    private fun tap(activity: Activity, text: String) {
        val b = ui.roots(activity.window.decorView).firstNotNullOf { showing(it.semanticsOwner.unmergedRootSemanticsNode, text) }.boundsInWindow
        tap(activity, b.center.x, b.center.y)
    }

    private fun showing(n: SemanticsNode, text: String): SemanticsNode? = n.children.firstNotNullOfOrNull { showing(it, text) }
        ?: n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    private fun tap(activity: Activity, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ui.settle(1)
    }
}
