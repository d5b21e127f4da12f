package com.jallenex.cxmobile.lrp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.flow.FlowManager
import app.login.SessionStore
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.centricloginauth.extension.getMemberNumber
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.lrp.activity.BookingAddedActivity
import com.jallenex.cxmobile.lrp.activity.CCSIResetPasswordActivity
import com.jallenex.cxmobile.lrp.activity.EntryPageActivity
import com.jallenex.cxmobile.lrp.activity.FirstEnablementActivity
import com.jallenex.cxmobile.lrp.activity.PasswordUpdateScActivity
import com.jallenex.cxmobile.lrp.activity.ResetPasswordActivity
import com.jallenex.cxmobile.lrp.activity.ForgotMembershipNumberActivity
import com.jallenex.cxmobile.lrp.activity.RequestSuccessActivity
import com.jallenex.cxmobile.lrp.activity.SignInActivity
import com.jallenex.cxmobile.lrp.activity.SignUpActivity
import com.jallenex.cxmobile.lrp.activity.WelcomePageActivity
import com.jallenex.cxmobile.lrp.viewmodel.ProgressLoadingViewModel
import com.jallenex.cxmobile.lrp.viewmodel.SignInViewModel
import com.jallenex.mobile.activities.FlightStatusJobsTest.Companion.capture
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getHomeDestination
import com.jallenex.mobile.module.home.viewModel.getProfileDestination
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import com.jallenex.mobile.olss.mmb.ManageBookingJobsTest
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Sign-in and membership: from the home screen (reached through the local back end) a signed-out member opens the
 * Profile tab, is asked to sign in on the entry page, and signs in with membership number and password on the sign-in
 * service's pages; the member's details come from the stand-in.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInJobsTest {
    /** Robolectric does not destroy a test's finished screens as Android does, so their flow dispatcher is let go here. */
    @After
    fun stopBackend() {
        app.flow.FlowManager.resetFlowDispatcher()
        Launcher.stopLocalBackend()
    }

    /** From the start ([shown] sees its screens) to home, signed in as [member] (1234567890 unless named; entry page, sign-in journey, welcome page greeting, first-time settings); home's intent. */
    fun signInToHome(member: String = "1234567890", greeting: List<String> = listOf("Chan Tai Man", "GOLD", member), tier: String = "GO",
                     shown: (Activity) -> Unit = {}): Intent? {
        val signIn = toMembershipPage(shown)

        // A membership number left empty: the app's own message, and nothing is sent.
        shownView(signIn, R.id.cxbtnSignIn)!!.performClick()
        settle(signIn, 1)
        assertEquals("input_membership_number", stage(signIn))
        assertTrue(texts(signIn.window.decorView).contains("Please enter your membership number"))

        type(shownView(signIn, R.id.cxtfMembership)!!, member)
        shownView(signIn, R.id.cxbtnSignIn)!!.performClick()
        until(5) { signIn.supportFragmentManager.fragments.last().view?.let { shownView(it, R.id.cxtfPassword) } != null }
        assertEquals("input_password", stage(signIn))
        val passwordPage = signIn.supportFragmentManager.fragments.last().requireView()
        type(shownView(passwordPage, R.id.cxtfPassword)!!, "Secret123!")
        shownView(passwordPage, R.id.cxbtnSignIn)!!.performClick()
        val welcome = waitForStart(signIn, 15)
        assertEquals(WelcomePageActivity::class.java.name, welcome?.component?.className)

        val app = RuntimeEnvironment.getApplication()
        assertEquals(member, SessionHandler.getCurrentToken()?.getMemberNumber())
        assertTrue(SessionStore.isLoggedIn(app))
        assertEquals(member, SessionStore.getMemberId(app))
        assertEquals(tier, SessionStore.getMemberTier(app))

        // The welcome page greets the member with the details the stand-in served; Get started leads home.
        val welcomePage = Robolectric.buildActivity(WelcomePageActivity::class.java, welcome).setup().get()
        assertTrue(until(3) { texts(welcomePage.window.decorView).containsAll(greeting) })
        capture(welcomePage, "sign-in-welcome")
        shownView(welcomePage, R.id.ctaGetStared)!!.performClick()
        val next = waitForStart(welcomePage, 15)
        assertEquals(FirstEnablementActivity::class.java.name, next?.component?.className)

        // The first-time settings: skip the notification offer, then finish; home follows.
        val enablement = Robolectric.buildActivity(FirstEnablementActivity::class.java, next).setup().get()
        settle(enablement, 1)
        capture(enablement, "sign-in-first-enablement")
        shownView(enablement, R.id.ctvCancel)?.performClick()
        settle(enablement, 1)
        capture(enablement, "sign-in-enablement-finish")
        shownView(enablement, R.id.ctaFinish)!!.performClick()
        val homeAgain = waitForStart(enablement, 5)
        assertEquals(MainActivity::class.java.name, homeAgain?.component?.className)
        return homeAgain
    }

    @Test
    fun memberSignsInWithMembershipNumberFromTheProfileTab() {
        val homeAgain = signInToHome()
        val app = RuntimeEnvironment.getApplication()

        // Home greets the member by name and shows the miles from the member's account.
        var homeTexts = emptyList<String>()
        var menu: Intent? = null
        Launcher.follow(MainActivity::class.java, homeAgain) { main ->
            homeTexts = drawnTexts(main)
            // The More menu: the header's last icon.
            val icons = roots(main.window.decorView).flatMap { iconButtons(it.semanticsOwner.unmergedRootSemanticsNode) }
            icons.maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
            settle(main, 1)
            menu = started(main)
        }
        assertTrue(homeTexts.toString(), homeTexts.containsAll(listOf("Welcome back, Mr Tai Man Chan", "125,000")))
        assertEquals(SecondaryNavigationActivity::class.java.name, menu?.component?.className)

        // Sign out from the More menu and confirm: the session and token are gone, and home no longer shows the member.
        val more = Robolectric.buildActivity(SecondaryNavigationActivity::class.java, menu).setup().get()
        settle(more, 2)
        pressView(more, "Sign out")
        val confirm = ShadowDialog.getLatestDialog()!!
        press(confirm.window!!.decorView, "Sign out now")
        settle(more, 2)
        val after = started(more)
        assertEquals(MainActivity::class.java.name, after?.component?.className)
        assertEquals(null, SessionHandler.getCurrentToken())
        assertTrue(!SessionStore.isLoggedIn(app))
        Launcher.follow(MainActivity::class.java, after) { main ->
            press(main.window.decorView, getHomeDestination().title)
            homeTexts = drawnTexts(main)
        }
        assertTrue(homeTexts.toString(), homeTexts.none { it.contains("Tai Man") || it == "125,000" })
        assertTrue(homeTexts.toString(), homeTexts.containsAll(listOf("Sign in to see your miles and trips", "Sign in or join")))

        // Signed out, the guest retrieves booking ABC123 (Travel tools → My trips); the hub's sheet invites the guest to join,
        // and Register opens the sign-up for that booking.
        FlowManager.resetFlowDispatcher() // the signed-out member's finished sign-in screens (see stopBackend)
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, ManageBookingJobsTest().openHub()).setup().get()
        var sheet: android.app.Dialog? = null
        assertTrue(until(5) { hub.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? CXBottomSheetFragment)?.dialog }.also { sheet = it } != null })
        val register = viewWithText(sheet!!.window!!.decorView, "Register")!!
        assertTrue(texts(sheet!!.window!!.decorView).contains("Earn miles on this trip"))
        generateSequence(register) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val welcome = join(waitForStart(hub, 3), "98765433", "Chan", "Mei Ling", "meiling.chan@mail.example")

        // The new member is welcomed; Get started (the first-time settings were seen) shows that the booking was added to the
        // new account (mmb-mobile addBooking for the retrieved booking).
        val welcomePage = Robolectric.buildActivity(WelcomePageActivity::class.java, welcome).setup().get()
        assertTrue(until(3) { texts(welcomePage.window.decorView) == welcomeTexts("Chan Mei Ling", "GREEN", "3456789000") })
        shownView(welcomePage, R.id.ctaGetStared)!!.performClick()
        val added = waitForStart(welcomePage, 15)
        assertEquals(BookingAddedActivity::class.java.name, added?.component?.className)
        val addedPage = Robolectric.buildActivity(BookingAddedActivity::class.java, added).setup().get()
        settle(addedPage, 1)
        capture(addedPage, "sign-up-booking-added")
        assertTrue(texts(addedPage.window.decorView).toString(), texts(addedPage.window.decorView).contains("Booking added"))
    }

    @Test
    fun memberRetrievesForgottenMembershipNumber() {
        val signIn = toMembershipPage()
        tap(viewWithText(signIn.window.decorView, "Forgot membership number?")!!)
        val forgotIntent = started(signIn)
        assertEquals(ForgotMembershipNumberActivity::class.java.name, forgotIntent?.component?.className)
        val forgot = Robolectric.buildActivity(ForgotMembershipNumberActivity::class.java, forgotIntent).setup().get()
        settle(forgot, 2)

        // An empty family name: the app's own message, and the page stays.
        type(shownView(forgot, R.id.cxtfEmailAddress)!!, "taiman.chan@mail.example")
        shownView(forgot, R.id.cxbtnContinue)!!.performClick()
        settle(forgot, 1)
        assertTrue(texts(forgot.window.decorView).contains("Please enter your family name"))

        type(shownView(forgot, R.id.cxtfFamilyName)!!, "Chan")
        shownView(forgot, R.id.cxbtnContinue)!!.performClick()
        settle(forgot, 2)
        shownView(forgot, R.id.rvLrpDropDown)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1980, 10, 11)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(forgot, 1)
        shownView(forgot, R.id.cxbtnContinue)!!.performClick()
        val done = waitForStart(forgot, 10)
        assertEquals(RequestSuccessActivity::class.java.name, done?.component?.className)
        assertEquals("taiman.chan@mail.example", done?.getStringExtra("KEY_EMAIL_ADDRESS"))
        val success = Robolectric.buildActivity(RequestSuccessActivity::class.java, done).setup().get()
        settle(success, 1)
        assertTrue(texts(success.window.decorView).contains("Request received"))

        // Back on the sign-in page, the member signs in with an email address that is a sign-in id on file, and a password.
        shownView(signIn, R.id.cxbtnNavigationEmail)!!.performClick()
        until(3) { stage(signIn) == "input_email_address" && shownView(signIn, R.id.cxtfEmailAddress) != null }
        type(shownView(signIn, R.id.cxtfEmailAddress)!!, "meiling.wong@mail.example")
        shownView(signIn, R.id.cxbtnSignIn)!!.performClick()
        until(5) { signIn.supportFragmentManager.fragments.last().view?.let { shownView(it, R.id.cxtfPassword) } != null }
        val passwordPage = signIn.supportFragmentManager.fragments.last().requireView()
        type(shownView(passwordPage, R.id.cxtfPassword)!!, "Secret123!")
        shownView(passwordPage, R.id.cxbtnSignIn)!!.performClick()
        val welcomePage = Robolectric.buildActivity(WelcomePageActivity::class.java, waitForStart(signIn, 15)).setup().get()
        settle(welcomePage, 3)
        assertEquals(welcomeTexts("Wong Mei Ling", "GREEN", "2345678901"), texts(welcomePage.window.decorView))
    }

    @Test
    fun memberResetsPasswordWithAStrongOne() {
        val signIn = toMembershipPage()
        type(shownView(signIn, R.id.cxtfMembership)!!, "1234567890")
        shownView(signIn, R.id.cxbtnSignIn)!!.performClick()
        until(3) { viewWithText(signIn.window.decorView, "Forgot password?") != null }
        tap(viewWithText(signIn.window.decorView, "Forgot password?")!!)
        val resetIntent = started(signIn)
        assertEquals(CCSIResetPasswordActivity::class.java.name, resetIntent?.component?.className)
        val reset = Robolectric.buildActivity(CCSIResetPasswordActivity::class.java, resetIntent).setup().get()
        settle(reset, 3)
        // No error code yet, so the page is not in an error state.
        assertTrue(reset.isNotInErrorState())
        // Reset by membership number: the identifier, then a new password.
        press(reset, "Membership number")
        type(editIn(reset.window.decorView)!!, "1234567890")
        press(reset, "Continue")
        assertTrue(drawnTexts(reset).contains("Create a new password"))

        // A weak password: the app's rule message, and the page stays.
        type(editIn(reset.window.decorView)!!, "abcdefgh")
        press(reset, "Continue")
        val weak = texts(reset.window.decorView)
        assertTrue(weak.toString(), weak.contains("Your password does not meet the minimum requirements"))
        type(editIn(reset.window.decorView)!!, "Newpass2026!")
        // The field's eye icon shows the masked password as typed.
        val newPassword = editIn(reset.window.decorView)!!
        assertTrue(newPassword.transformationMethod != null)
        tap(shownView(reset, com.google.android.material.R.id.text_input_end_icon)!!)
        assertEquals(null, newPassword.transformationMethod)
        press(reset, "Continue")
        val done = drawnTexts(reset)
        assertTrue(done.toString(), done.contains("Password updated"))

        // By email: the member's address on file is no sign-in id, so the journey answers CIAM_AUT_001 and the app takes the
        // older reset (mobile-lrp): enquirePinResetInfo finds the member by the address and offers the mobile number on file.
        tap(viewWithText(signIn.window.decorView, "Forgot password?")!!)
        val again = Robolectric.buildActivity(CCSIResetPasswordActivity::class.java, started(signIn)).setup().get()
        settle(again, 3)
        press(again, "Email address")
        type(editIn(again.window.decorView)!!, "taiman.chan@mail.example")
        press(again, "Continue")
        val olderIntent = waitForStart(again, 5)
        assertEquals(ResetPasswordActivity::class.java.name, olderIntent?.component?.className)
        val older = Robolectric.buildActivity(ResetPasswordActivity::class.java, olderIntent).setup().get()
        settle(older, 3)
        assertTrue(texts(older.window.decorView).contains("+852 9123****"))

        // The date of birth on file (requestPinReset), then the code sent to that number (verifyResetPinLrp).
        shownView(older, R.id.ctaContinue)!!.performClick()
        settle(older, 3)
        shownView(shownView(older, R.id.dropdownBirthday)!!, R.id.rvLrpDropDown)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1980, 10, 11)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(older, 1)
        shownView(older, R.id.cxbtnContinue)!!.performClick()
        settle(older, 3)
        assertTrue(texts(older.window.decorView).contains("For security reason, we’ve sent a verification code to +852 91234567"))
        // A code typed part way shows no loading.
        type(editIn(shownView(older, R.id.otpField)!!)!!, "123")
        assertTrue(ViewModelProvider(older)[ProgressLoadingViewModel::class.java].showProgressLoading.value != true)
        type(editIn(shownView(older, R.id.otpField)!!)!!, localbackend.MemberService.sentCode("852--91234567")!!)
        settle(older, 3)

        // A weak new password: the app's rule message, and the page stays; a strong one is sent (resetPinLrp).
        assertTrue(texts(older.window.decorView).contains("Create a new password") && shownView(older, R.id.llErrorMessage) == null)
        type(shownView(older, R.id.cxtfPwd)!!, "abcdefgh")
        shownView(older, R.id.cta)!!.performClick()
        settle(older, 2)
        assertTrue(shownView(older, R.id.llErrorMessage) != null && texts(older.window.decorView).contains("Your password does not meet the minimum requirements"))
        capture(older, "reset-password-older-weak")
        generateSequence { started(older) }.count() // the reset page's sign-out when it handed over (home)
        type(shownView(older, R.id.cxtfPwd)!!, "Newpass2026!")
        shownView(older, R.id.cta)!!.performClick()
        val updated = waitForStart(older, 5)
        assertEquals(PasswordUpdateScActivity::class.java.name, updated?.component?.className)
        val updatedPage = Robolectric.buildActivity(PasswordUpdateScActivity::class.java, updated).setup().get()
        settle(updatedPage, 1)
        assertTrue(texts(updatedPage.window.decorView).contains("Password updated"))
        capture(updatedPage, "reset-password-older-updated")
    }

    @Test
    fun guestJoinsWithAReferralCode() {
        val entryPage = toEntryPage(fromGreeting = true)
        entryPage.findViewById<View>(R.id.ctaRegister).performClick()
        val welcome = join(started(entryPage), "98765432", "Lau", "Siu Fong", "siufong.lau@mail.example", usedEmail = "taiman.chan@mail.example")

        // Enrolled and signed in: the welcome page greets the new Green member with the number the stand-in gave.
        val welcomePage = Robolectric.buildActivity(WelcomePageActivity::class.java, welcome).setup().get()
        settle(welcomePage, 3)
        assertEquals(welcomeTexts("Lau Siu Fong", "GREEN", "3456789000"), texts(welcomePage.window.decorView))
    }

    /**
     * The sign-up pages of [signUpIntent]: mobile number, personal information (first [usedEmail], another member's, when
     * given: the service's message), referral code, password and terms, the codes sent to the email and by SMS; the welcome page's intent.
     */
    fun join(signUpIntent: Intent?, mobile: String, family: String, given: String, email: String, usedEmail: String? = null): Intent? {
        assertEquals(SignUpActivity::class.java.name, signUpIntent?.component?.className)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, signUpIntent).setup().get()
        settle(signUp, 3)
        capture(signUp, "sign-up-mobile")
        type(shownView(signUp, R.id.mobileNumberTextField)!!, mobile)
        shownView(signUp, R.id.btnVerifyNow)!!.performClick()
        settle(signUp, 3)

        // Personal information: title, names, date of birth and email address.
        shownView(shownView(signUp, R.id.dropDownTitle)!!, R.id.rvLrpDropDown)!!.performClick()
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        type(shownView(signUp, R.id.tfFamilyName)!!, family)
        type(shownView(signUp, R.id.tfGivenName)!!, given)
        shownView(shownView(signUp, R.id.dropdownBirthday)!!, R.id.rvLrpDropDown)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1990, 2, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        if (usedEmail != null) {
            type(shownView(signUp, R.id.cxtfEmailAddress)!!, usedEmail)
            shownView(signUp, R.id.btContinue)!!.performClick()
            settle(signUp, 3)
            assertTrue(texts(signUp.window.decorView).contains("This email address is already used by another member. Sign in, or use another email address."))
        }
        type(shownView(signUp, R.id.cxtfEmailAddress)!!, email)
        shownView(signUp, R.id.btContinue)!!.performClick()
        settle(signUp, 3)

        // The referral code, a password with the programme's terms, then the codes sent to the email address and the mobile number.
        type(shownView(signUp, R.id.cxtfReferralCode)!!, "REFCHAN88")
        shownView(signUp, R.id.cxbtnContinue)!!.performClick()
        settle(signUp, 3)
        type(shownView(signUp, R.id.cxtfPwd)!!, "Joinme2026!")
        shownView(shownView(signUp, R.id.tcCheckbox)!!, R.id.lavCb)!!.performClick()
        shownView(signUp, R.id.cta)!!.performClick()
        settle(signUp, 3)
        capture(signUp, "sign-up-email-code")
        type(editIn(shownView(signUp, R.id.otpField)!!)!!, localbackend.MemberService.sentCode(email)!!)
        settle(signUp, 3)
        type(editIn(shownView(signUp, R.id.otpField)!!)!!, localbackend.MemberService.sentCode("852--$mobile")!!)
        val welcome = waitForStart(signUp, 10)
        assertEquals(WelcomePageActivity::class.java.name, welcome?.component?.className)
        return welcome
    }

    @Test
    fun memberSignsInByMobileWithAOneTimeCode() {
        // Mobile number and password; the journey then asks how to verify the member: a code sent to that number.
        val signIn = toMembershipPage()
        shownView(signIn, R.id.cxbtnNavigationPhone)!!.performClick()
        settle(signIn, 2)
        type(shownView(signIn, R.id.cxtfPhoneNumber)!!, "62345678")
        shownView(signIn, R.id.cxbtnSignIn)!!.performClick()
        until(5) { signIn.supportFragmentManager.fragments.last().view?.let { shownView(it, R.id.cxtfPassword) } != null }
        val passwordPage = signIn.supportFragmentManager.fragments.last().requireView()
        type(shownView(passwordPage, R.id.cxtfPassword)!!, "Secret123!")
        shownView(passwordPage, R.id.cxbtnSignIn)!!.performClick()
        until(5) { viewWithText(signIn.window.decorView, "Get a one-time code by SMS") != null }
        assertEquals("choose_mfa_channel", stage(signIn))
        capture(signIn, "sign-in-verify-identity")
        tap(viewWithText(signIn.window.decorView, "Get a one-time code by SMS")!!)
        assertTrue(drawnTexts(signIn).contains("Enter the verification code we sent to +852 ****5678"))
        capture(signIn, "sign-in-code")

        // A wrong code gets the app's message and the page stays; the code sent signs the member in.
        val codeField = editIn(signIn.supportFragmentManager.fragments.last().requireView())!!
        type(codeField, "000000")
        settle(signIn, 3)
        assertTrue(texts(signIn.window.decorView).contains("The verification code is incorrect. Please try again."))
        type(codeField, localbackend.MemberService.sentCode("852--62345678")!!)
        val welcome = waitForStart(signIn, 15)
        val welcomePage = Robolectric.buildActivity(WelcomePageActivity::class.java, welcome).setup().get()
        settle(welcomePage, 3)
        assertEquals(welcomeTexts("Wong Mei Ling", "GREEN", "2345678901"), texts(welcomePage.window.decorView))
        capture(welcomePage, "sign-in-welcome-green")
    }

    /** From the splash screen to home, the Profile tab, the entry page's Sign in and the sign-in page's Membership tab. */
    fun toMembershipPage(shown: (Activity) -> Unit = {}): SignInActivity {
        val entryPage = toEntryPage(shown = shown)
        entryPage.findViewById<View>(R.id.ctaSignIn).performClick()
        val signInIntent = started(entryPage)
        assertEquals(SignInActivity::class.java.name, signInIntent?.component?.className)

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, signInIntent).setup().get()
        until(3) { stage(signIn) != null && shownView(signIn, R.id.cxbtnNavigationMembership) != null }
        shownView(signIn, R.id.cxbtnNavigationMembership)!!.performClick()
        until(3) { stage(signIn) == "input_membership_number" && shownView(signIn, R.id.cxtfMembership) != null }

        return signIn
    }

    /** The welcome page's texts: its title and message, the membership card's title and message, the member's [card] details, Get started. */
    fun welcomeTexts(vararg card: String) = listOf("Welcome to the club", "Your membership is ready.", "Your membership card",
        "You can find your membership card at any time in the Profile tab.") + card + "Get started"

    /** From the splash screen to home, the Profile tab (or the guest greeting's "Sign in or join") and the entry page. */
    fun toEntryPage(fromGreeting: Boolean = false, shown: (Activity) -> Unit = {}): EntryPageActivity {
        val (_, home) = StartToHomeTest.followToHome(shown)
        var entry: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            if (fromGreeting) {
                drawnTexts(main)
                press(main, "Sign in or join")
            } else press(main, getProfileDestination().title)
            entry = started(main)
        }
        assertEquals(EntryPageActivity::class.java.name, entry?.component?.className)

        val entryPage = Robolectric.buildActivity(EntryPageActivity::class.java, entry).setup().get()
        settle(entryPage, 1)
        capture(entryPage, "sign-in-entry")
        // Register and Sign in lie one below the other (activity_entry_page.xml had put all its views at the top left).
        assertTrue(entryPage.findViewById<View>(R.id.ctaRegister).bottom <= entryPage.findViewById<View>(R.id.ctaSignIn).top)
        // The Sign in button shows its label (lrp.entry.signInCTA).
        assertTrue(texts(entryPage.findViewById(R.id.ctaSignIn)).contains("Sign in"))
        return entryPage
    }

    /** The texts of the screen once drawn at its size (home's list composes what it draws). */
    fun drawnTexts(activity: Activity): List<String> {
        settle(activity, 3)
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        settle(activity, 1)
        return texts(root)
    }

    /** Clickable icons: items without text. */
    fun iconButtons(n: SemanticsNode): List<SemanticsNode> =
        n.children.flatMap { iconButtons(it) } +
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticTexts(it).isEmpty() && it.boundsInWindow.width > 0f })

    /** Clicks the Compose item that holds the Android view showing [text] (a label drawn by a view inside Compose). */
    fun pressView(activity: Activity, text: String) {
        val label = viewWithText(activity.window.decorView, text)!!
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        val item = roots(activity.window.decorView).firstNotNullOfOrNull { clickableAt(it.semanticsOwner.unmergedRootSemanticsNode, x, y) }
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity, 1)
    }

    /** A finger's tap on the view: down, then up. */
    fun tap(view: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        settle(1)
    }

    fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    fun clickableAt(n: SemanticsNode, x: Float, y: Float): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAt(it, x, y) }?.let { return it }
        val b = n.boundsInWindow
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && x >= b.left && x <= b.right && y >= b.top && y <= b.bottom) n else null
    }

    /** The sign-in journey's current page. */
    fun stage(signIn: Activity): String? =
        ViewModelProvider(signIn as SignInActivity)[SignInViewModel::class.java].cxLoginJourney.getCurrentNode()?.stage

    /** Clicks the Compose item whose label is [title], as a finger would, and lets the app answer. */
    fun press(activity: Activity, title: String) = press(activity.window.decorView, title)

    fun press(root: View, title: String) {
        val item = roots(root).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(3)
    }

    /** Types [text] into the field (the EditText inside a text field view), as a user does. */
    fun type(field: View, text: String) {
        val edit = if (field is EditText) field else editIn(field)!!
        // Focus, typing and leaving the field come one after another, with the screen redrawn in between.
        for (step in listOf({ edit.requestFocus() }, { edit.setText(text) }, { edit.clearFocus() })) {
            step()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    fun editIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editIn(view.getChildAt(it)) }
        else -> null
    }

    /** The shown view with this id (several pages of the flow may hold one). */
    fun shownView(activity: Activity, id: Int): View? = shownView(activity.window.decorView, id)

    fun shownView(view: View, id: Int): View? {
        if (view.id == id && view.isShown) return view
        return if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { shownView(view.getChildAt(it), id) } else null
    }

    /** Lets the screen work for [seconds] (real time, for the answers of the back end). */
    fun settle(activity: Activity, seconds: Int) = settle(seconds)

    fun settle(seconds: Int) {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /** Lets the screen work until [done] holds, for at most [seconds]; whether it holds. */
    fun until(seconds: Int, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(100)
        }
        return done()
    }

    fun waitForStart(activity: Activity, seconds: Int): Intent? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            started(activity)?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    fun started(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity

    /** The Compose roots, also those inside views that Compose hosts. */
    fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList<ViewRootForTest>()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    fun clickableAbove(n: SemanticsNode, title: String): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAbove(it, title) }?.let { return it }
        val has = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && (has || semanticTexts(n).contains(title))) n else null
    }

    fun semanticTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { semanticTexts(it) }

    /** The texts shown: Android views' and Compose's. */
    fun texts(view: View): List<String> =
        (if (view is ViewRootForTest) semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) + when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
}
