package com.jallenex.mobile.olss.mmb

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.module.home.viewModel.getMyTripsDestination
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.mobile.olss.databinding.ContactInfoBinding4
import com.jallenex.mobile.olss.databinding.ContactInfoFragmentBinding
import com.jallenex.mobile.olss.databinding.MealSelectionItemBinding
import com.jallenex.mobile.olss.databinding.RatingDialogBinding3
import com.jallenex.mobile.olss.mmb.contactInfo.activities.MmbMandatoryCIActivity
import com.jallenex.mobile.olss.mmb.ffp.activities.MmbFfpActivity
import com.jallenex.mobile.olss.mmb.upgradeOptions.compose.activities.UpgradeOptionsActivity
import com.jallenex.mobile.olss.mmb.belneLor.compose.activities.BelneLorActivity
import com.jallenex.mobile.olss.mmb.contactInfo.activities.ContactInfoActivity
import com.jallenex.mobile.olss.mmb.digitalVoucher.compose.activities.DigitalVoucherActivity
import com.jallenex.mobile.olss.mmb.bookingSummary.activities.MmbAddBookingActivity
import com.jallenex.mobile.olss.databinding.RetrieveBookingBinding
import com.jallenex.mobile.olss.mmb.flightRearrangement.activity.FlightRearrangeActivity
import com.jallenex.mobile.olss.mmb.mealSelection.activities.MealSelectionActivity
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.mmb.mmbHub.activities.ServiceAvailabilityActivity
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.olss.mmb.seatMap.activities.MmbSelectSeatActivity
import com.jallenex.mobile.olss.mmb.seatMap.fragments.MmbSelectSeatFragment
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Manage booking from the home screen (reached through the local back end): a guest retrieves a booking into the hub and manages it there. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ManageBookingJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun retrievedBookingShowsInTheHubAndItsRowsOpenTheirScreens() {
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, openHub(wrongNameFirst = true)).setup()
        // The hub shows both flights' first one, its passengers and their services under their labels; the contact row opens its screen.
        val opened = mutableListOf<String?>()
        val screen = hub.get()
        assertTrue(waitForText(screen, "chan.taiman@example.com"))
        val texts = viewTexts(screen.window.decorView)
        println("hub texts: $texts")
        capture(screen, "mmb-hub")
        captureAll(screen.findViewById(com.jallenex.mobile.olss.R.id.llViewRoot), "mmb-hub-all")
        assertTrue(texts.toString(), texts.containsAll(listOf("HKG", "LHR", "CX251  Wed 20 Jan 2027", "Mr Tai Man Chan", "Mrs Mei Ling Chan", "chan.taiman@example.com", "Passengers (2)", "Seat", "Meal", "Baggage allowance", "Contact information")))
        screen.findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvContactInfoEmail).let { (it.parent.parent as View).performClick() }
        opened += waitForStart(screen)?.component?.className
        // The seat row (binding_102) opens the seat map once the stand-in's cart answers.
        screen.findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvSeatDescription).let { (it.parent.parent as View).performClick() }
        val seatPage = waitForStart(screen)
        opened += seatPage?.component?.className
        println("hub opened: $opened")
        assertEquals(listOf(ContactInfoActivity::class.java.name, MmbSelectSeatActivity::class.java.name), opened)
        hub.pause().stop()

        // The seat map of CX251 (olss-mobile v1/seat-map): Tai Man taps the first free seat, an exit-row seat; confirmed
        // without the exit-row box ticked, the sheet asks for it; ticked, the seat is reserved (PUT v3/seat).
        val seats = Robolectric.buildActivity(MmbSelectSeatActivity::class.java, seatPage).setup()
        val map = seats.get().supportFragmentManager.fragments.filterIsInstance<MmbSelectSeatFragment>()
            .first { it.arguments?.getString("selected_booking_segment_id") == "1" }
        val web = DataBindingUtil.findBinding<com.jallenex.mobile.olss.databinding.SeatMapBinding2>(map.requireView())!!.wvSelectSeat
        reserveFirstFreeSeat(map, web) { sheet -> capture(seats.get(), "mmb-seat-map"); captureAll(sheet, "mmb-seat-sheet") }
        assertTrue("the sheet closes once the seat is reserved", sheet(map.childFragmentManager)?.dialog?.isShowing != true)
        assertTrue(viewTexts(seats.get().window.decorView).toString(), waitForText(seats.get(), "40A"))
        capture(seats.get(), "mmb-seat-reserved")
        // Back on the hub (booking read again), Tai Man's seat row shows the seat.
        seats.get().onBackPressedDispatcher.onBackPressed()
        seats.pause()
        hub.restart().resume()
        seats.stop().destroy()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "40A"))
        captureAll(hub.get().findViewById(com.jallenex.mobile.olss.R.id.llViewRoot), "mmb-seat-hub")
    }

    @Test
    fun contactInfoChangeIsShownInTheHubAndAnEmptyEmailRefused() {
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, openHub()).setup()
        assertTrue(waitForText(hub.get(), "chan.taiman@example.com"))
        hub.get().findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvContactInfoEmail).let { (it.parent.parent as View).performClick() }
        val form = waitForStart(hub.get())
        hub.pause().stop()
        // The form holds the passenger's email; saved empty, the service refuses it and the page shows why and stays.
        var back: Intent? = null
        Launcher.follow(ContactInfoActivity::class.java, form) { page ->
            val binding = DataBindingUtil.findBinding<ContactInfoBinding4>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            val email = binding.cxTfEmailAddress.findViewById<EditText>(com.jallenex.mobile.olss.R.id.cetLrpTextField)
            assertEquals("chan.taiman@example.com", email.text.toString())
            email.setText("")
            binding.ctaSave.performClick()
            assertTrue(viewTexts(page.window.decorView).toString(), waitForText(page, "Please enter an email address for this passenger."))
            capture(page, "mmb-contact-refused")
            assertEquals(null, waitForStart(page))
            email.setText("taiman.chan@example.org")
            binding.ctaSave.performClick()
            back = waitForStart(page)
        }
        // Saved, the page returns to the hub (one task: Android hands it the intent), which confirms and shows the new email.
        hub.restart().newIntent(back).resume()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "Your contact information has been updated"))
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "taiman.chan@example.org"))
        capture(hub.get(), "mmb-contact-saved")
    }

    @Test
    fun mealsOfAnotherAirlinesFlightAreRequested() {
        // MEL258's flight is operated by another airline: the hub's meal row opens the app's own meal page (not the web pre-select page).
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, openHub(reference = "mel258", given = "Ka Ho", family = "lam")).setup()
        assertTrue(waitForText(hub.get(), "Mr Ka Ho Lam"))
        clickable(hub.get().findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvMealDescription)).performClick()
        val page = started(hub.get(), MealSelectionActivity::class.java)
        hub.pause().stop()
        val ui = SignInJobsTest()
        Launcher.follow(MealSelectionActivity::class.java, page) { screen ->
            // A special meal asks each passenger's consent: declined, the page goes back to the standard meal; agreed, the meal stays.
            for ((passenger, meal) in listOf("Mr Ka Ho Lam" to "Vegetarian meal (vegan)", "Ms Wing Yan Lam" to "Diabetic meal")) {
                (ui.viewWithText(screen.window.decorView, passenger)!!.parent as View).performClick() // the tab
                ui.settle(1)
                clickable(ui.viewWithText(shownPage(screen), meal)!!).performClick()
                ui.settle(1)
                if (passenger == "Mr Ka Ho Lam") {
                    clickable(windows().firstNotNullOf { ui.viewWithText(it, "Decline") }).performClick()
                    ui.settle(1)
                    assertEquals("Standard meal", ticked(shownPage(screen)))
                    clickable(ui.viewWithText(shownPage(screen), meal)!!).performClick()
                    ui.settle(1)
                }
                assertTrue(windows().flatMap { ui.texts(it) }.toString(), windows().any { ui.viewWithText(it, "Your consent") != null })
                clickable(windows().firstNotNullOf { ui.viewWithText(it, "I agree") }).performClick()
                ui.settle(1)
                assertEquals(meal, ticked(shownPage(screen)))
            }
            capture(screen, "mmb-meals-chosen")
            // Request meals sends both (PUT v1/meal; the stand-in keeps them for the booking) and the page closes.
            clickable(ui.viewWithText(screen.window.decorView, "Request meals")!!).performClick()
            assertTrue(ui.until(10) { screen.isFinishing })
        }
        // Back in the hub the app's rating prompt asks about the experience; the user closes it.
        hub.restart().resume()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "How was your booking experience?"))
        capture(hub.get(), "mmb-meals-rating")
        DataBindingUtil.getBinding<RatingDialogBinding3>(hub.get().findViewById(com.jallenex.mobile.olss.R.id.rating))!!.ivCloseButton.performClick()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), ui.until(3) { "How was your booking experience?" !in viewTexts(hub.get().window.decorView) })
        // The meal row opens the page again: each passenger's requested meal is the one ticked.
        clickable(hub.get().findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvMealDescription)).performClick()
        val again = started(hub.get(), MealSelectionActivity::class.java)
        hub.pause().stop()
        Launcher.follow(MealSelectionActivity::class.java, again) { screen ->
            assertEquals("Vegetarian meal (vegan)", ticked(shownPage(screen)))
            (ui.viewWithText(screen.window.decorView, "Ms Wing Yan Lam")!!.parent as View).performClick()
            ui.settle(1)
            capture(screen, "mmb-meals-requested")
            assertEquals("Diabetic meal", ticked(shownPage(screen)))
        }
    }

    /** The meal page's passenger page on show. */
    private fun shownPage(screen: Activity): View {
        val pager = screen.findViewById<androidx.viewpager.widget.ViewPager>(com.jallenex.mobile.olss.R.id.vpMealSelection)
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.currentItem * pager.width }
    }

    /** The name of the meal whose radio is ticked on [page], or null. */
    private fun ticked(page: View): String? = views(page).filterIsInstance<android.widget.RadioButton>().firstOrNull { it.isChecked }
        ?.let { DataBindingUtil.findBinding<MealSelectionItemBinding>(it)!!.tvMealTitle.text.toString() }

    @Test
    fun upgradeRequestIsShownAndCancelled() {
        // The first passenger's upgrade on request (a voucher) shows in the hub; its row opens the request.
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, openHub()).setup()
        assertTrue(waitForText(hub.get(), "Upgrade on request"))
        hub.get().findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvDigitalVoucherStatus).let { (it.parent.parent as View).performClick() }
        val page = waitForStart(hub.get())
        hub.pause().stop()
        var back: Intent? = null
        Launcher.follow(DigitalVoucherActivity::class.java, page) { screen ->
            capture(screen, "mmb-upgrade-request")
            val shown = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            println("upgrade request texts: $shown")
            assertTrue(shown.toString(), shown.containsAll(listOf("Your upgrade request", "20 January", "CX251", "HKG", "LHR", "Mr Tai Man Chan", "Economy", "Premium Economy")))
            // Cancel, then confirm in the sheet: the service withdraws the request and the hub opens again.
            clickableAbove(roots(screen.window.decorView).first().semanticsOwner.unmergedRootSemanticsNode, "Cancel upgrade request")!!.config[SemanticsActions.OnClick].action!!.invoke()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            val confirm = windows().flatMap { roots(it) }.firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, "Confirm cancellation") }
            assertTrue("confirm in the sheet", confirm != null)
            confirm!!.config[SemanticsActions.OnClick].action!!.invoke()
            back = waitForStart(screen)
        }
        // The hub (one task) takes the intent: it shows the service's confirmation and the booking read again, without the request.
        hub.restart().newIntent(back).resume()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "Your upgrade request has been cancelled"))
        val gone = (1..100).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); "Upgrade on request" !in viewTexts(hub.get().window.decorView) }
        capture(hub.get(), "mmb-upgrade-cancelled")
        assertTrue(viewTexts(hub.get().window.decorView).toString(), gone)
    }

    @Test
    fun upgradeOnRequestOfTheSecondFlightIsShownAndCancelled() {
        // The second flight's first passenger has an upgrade on request: the flight selector's next button shows it; its row opens the request.
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, openHub()).setup()
        assertTrue(waitForText(hub.get(), "Wed 3 Feb 2027   |   CX 252"))
        DataBindingUtil.findBinding<com.jallenex.mobile.olss.databinding.SegmentSelectorBinding>(hub.get().findViewById(com.jallenex.mobile.olss.R.id.clSegSelector))!!.ibRight.performClick()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "Premium Economy"))
        hub.get().findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvBelneLorStatus).let {
            assertEquals("Upgrade on request", it.text.toString())
            (it.parent.parent as View).performClick()
        }
        val page = waitForStart(hub.get())
        hub.pause().stop()
        var back: Intent? = null
        Launcher.follow(BelneLorActivity::class.java, page) { screen ->
            capture(screen, "mmb-upgrade-on-request")
            val shown = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            println("upgrade on request texts: $shown")
            assertTrue(shown.toString(), shown.containsAll(listOf("Your upgrade on request", "CX252", "LHR", "HKG", "Mr Tai Man Chan")))
            // The page's buttons are views inside Compose (CXCtaButton).
            val ui = SignInJobsTest()
            clickable(ui.viewWithText(screen.window.decorView, "Cancel upgrade request")!!).performClick()
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            clickable(windows().firstNotNullOf { ui.viewWithText(it, "Confirm cancellation") }).performClick()
            back = waitForStart(screen)
        }
        println("back from the upgrade on request: $back ${back?.extras?.keySet()}")
        // The hub confirms; the second flight, read again, has no upgrade on request.
        hub.restart().newIntent(back).resume()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "Your upgrade request has been cancelled"))
        capture(hub.get(), "mmb-upgrade-on-request-cancelled")
        DataBindingUtil.findBinding<com.jallenex.mobile.olss.databinding.SegmentSelectorBinding>(hub.get().findViewById(com.jallenex.mobile.olss.R.id.clSegSelector))!!.ibRight.performClick()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "CX252  Wed 3 Feb 2027"))
        assertTrue(viewTexts(hub.get().window.decorView).toString(), !hub.get().findViewById<View>(com.jallenex.mobile.olss.R.id.ctvBelneLorStatus).isShown)
    }

    @Test
    fun requiredContactInfoIsAskedAndSaved() {
        // Booking MCI135 has no contact information yet: the hub asks for it at once.
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, openHub(reference = "mci135", given = "Siu Ming", family = "ho")).setup()
        val page = started(hub.get(), MmbMandatoryCIActivity::class.java)
        hub.pause().stop()
        Launcher.follow(MmbMandatoryCIActivity::class.java, page) { screen ->
            val form = DataBindingUtil.findBinding<ContactInfoFragmentBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            assertTrue(viewTexts(screen.window.decorView).toString(), "Mr Siu Ming Ho" in viewTexts(screen.window.decorView))
            val mobile = form.mobileNumberTextField.findViewById<EditText>(com.jallenex.mobile.olss.R.id.cetLrpTextField)
            form.emailAddressTextField.findViewById<EditText>(com.jallenex.mobile.olss.R.id.cetLrpTextField).setText("ho.siuming@example.com")
            mobile.setText("12")
            form.ctaConfirmDetails.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // A malformed mobile number gets the app's message and nothing is sent; a valid one is saved (PUT v1/mmbPassengerDetails).
            assertTrue(viewTexts(screen.window.decorView).toString(), "Enter a valid mobile phone number" in viewTexts(screen.window.decorView) && !screen.isFinishing)
            capture(screen, "mmb-required-contact-refused")
            Thread.sleep(600) // the page ignores a second tap within its double-click time
            mobile.setText("91234567")
            form.ctaConfirmDetails.performClick()
            assertTrue((1..50).any { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); screen.isFinishing })
        }
        // The hub confirms (the page's event); the booking is no longer short of contact information.
        hub.restart().resume()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "Your contact information has been saved"))
        capture(hub.get(), "mmb-required-contact-saved")
        // Upgrade options: the flight's row opens the page, which lists the options the service finds for the booking (a guest: no member's options).
        clickable(hub.get().findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvUpgradeOptionsTitle)).performClick()
        val upgrades = started(hub.get(), UpgradeOptionsActivity::class.java)
        hub.pause().stop()
        Launcher.follow(UpgradeOptionsActivity::class.java, upgrades) { screen ->
            capture(screen, "mmb-upgrade-options")
            val shown = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            println("upgrade options texts: $shown")
            assertTrue(shown.toString(), shown.containsAll(listOf("View your upgrade options", "Upgrade with a voucher", "Upgrade with miles", "Bid for an upgrade", "Buy an upgrade")))
        }
        // Back in the hub, the booking read again shows the saved contact and the frequent flyer row, which opens its page.
        hub.restart().resume()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "ho.siuming@example.com") && "Add frequent flyer number" in viewTexts(hub.get().window.decorView))
        // Frequent flyer: the row opens MmbFfpActivity; the passenger's sheet takes another airline's programme and refuses a malformed number, then saves a valid one.
        val ui = SignInJobsTest()
        clickable(ui.viewWithText(hub.get().window.decorView, "Add frequent flyer number")!!).performClick()
        val ffp = Robolectric.buildActivity(MmbFfpActivity::class.java, started(hub.get(), MmbFfpActivity::class.java)).setup()
        hub.pause().stop()
        ui.until(5) { draw(ffp.get()); "Mr Siu Ming Ho" in ui.texts(ffp.get().window.decorView) }
        tap("Mr Siu Ming Ho")
        tap("Another airline's programme")
        ffp.get().findViewById<View>(com.jallenex.mobile.uicomponent.R.id.rvLrpDropDown).performClick()
        ui.until(3) { "Jade Wings Club" in ui.texts(ffp.get().window.decorView) }
        tap("Jade Wings Club")
        val number = ffp.get().findViewById<EditText>(com.jallenex.mobile.uicomponent.R.id.cetLrpTextField)
        ui.type(number, "12-34")
        tap("Save details")
        assertTrue(ui.texts(ffp.get().window.decorView).toString(), "Please enter a valid membership number" in ui.texts(ffp.get().window.decorView))
        capture(ffp.get(), "mmb-ffp-refused")
        // A valid number is saved: the sheet closes, the page shows the programme with the number masked for a guest, and the success toast.
        ui.type(number, "JW123456")
        tap("Save details")
        ui.until(5) { draw(ffp.get()); "Your frequent flyer details have been updated" in ui.texts(ffp.get().window.decorView) }
        capture(ffp.get(), "mmb-ffp-saved")
        val saved = ui.texts(ffp.get().window.decorView)
        assertTrue(saved.toString(), "Jade Wings Club | J***56" in saved && "Your frequent flyer details have been updated" in saved && "JW123456" !in saved)
        ffp.pause().stop()
    }

    /** The texts of every window: Compose nodes and views. */
    private fun shownTexts(): List<String> = windows().flatMap { w -> roots(w).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) } + viewTexts(w) }

    /** Clicks the innermost clickable Compose node, else the view, that shows [text], and lets the app answer. */
    private fun tap(text: String) {
        val node = windows().flatMap { roots(it) }.firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        if (node != null) node.config[SemanticsActions.OnClick].action!!.invoke()
        else clickable(windows().firstNotNullOf { SignInJobsTest().viewWithText(it, text) }).performClick()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    @Test
    fun specialAssistanceRowAndCancelWithRefund() {
        var page: Intent? = null
        var refund: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, openHub()) { screen ->
            screen.findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvSpecialNote).performClick()
            page = waitForStart(screen)
            // Change or cancel (entry point 47): the service finds the booking refundable (atc-refund-eligibility) and the refund page opens.
            clickable(SignInJobsTest().viewWithText(screen.window.decorView, "Change or cancel your flight")!!).performClick()
            refund = waitForStart(screen)
        }
        println("refund: $refund")
        Launcher.follow(BookingActivity::class.java, refund) { screen ->
            capture(screen, "mmb-refund")
            // The refund breakdown (tsp-mobile atcRefundBreakdown) of both passengers; confirmed without the terms ticked, the page asks for them.
            assertTrue(shownTexts().toString(), shownTexts().containsAll(listOf("Review your refund", "TAI MAN CHAN", "MEI LING CHAN", "Air fare", "10,400.00", "HKD 11,760.00")))
            tap("Cancel and refund")
            assertTrue(shownTexts().toString(), "Please accept the terms and conditions to continue" in shownTexts())
            tap("I accept the terms and conditions of the cancellation and refund")
            tap("Cancel and refund")
            tap("Confirm cancellation")
            val done = SignInJobsTest().until(5) { "Booking cancelled" in shownTexts() }
            capture(screen, "mmb-refund-confirmed")
            println("refund confirmed texts: ${shownTexts()}")
            assertTrue(shownTexts().toString(), done)
        }
        Launcher.follow(ServiceAvailabilityActivity::class.java, page) { screen ->
            capture(screen, "mmb-special-assistance")
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Special assistance", "Services you can request", "Seats", "A seat near the aisle or the washroom",
                "A bassinet seat for an infant", "Meals", "Meals for dietary, medical or religious needs")))
        }
    }

    @Test
    fun memberTripsListShowsAnAddedBooking() {
        val ui = SignInJobsTest()
        val main = Robolectric.buildActivity(MainActivity::class.java, ui.signInToHome()).setup()
        // The My trips tab lists the member's booking (bookingSummary) with its two flights.
        ui.press(main.get(), getMyTripsDestination().title)
        capture(main.get(), "mmb-trips")
        val trips = scrolledTexts(ui, main.get())
        assertTrue(trips.toString(), trips.containsAll(listOf("Upcoming", "Past", "ABC123", "CX251", "HKG", "LHR", "CX252", "Can't find your booking?")))
        // Add booking: a reference of another name is refused with the service's message; CHK246 / Wong is added.
        clickable(ui.viewWithText(main.get().window.decorView, "Add booking")!!).performClick()
        val add = waitForStart(main.get())
        main.pause().stop()
        Launcher.follow(MmbAddBookingActivity::class.java, add) { page ->
            val form = DataBindingUtil.findBinding<RetrieveBookingBinding>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.inputFields
            form.iBookingReference.cetContent.setText("chk246")
            for (family in listOf("Chan", "Wong")) {
                form.iFamilyName.cetContent.setText(family)
                clickable(ui.viewWithText(page.window.decorView, "Add to My trips")!!).performClick()
                ui.settle(3)
                val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
                println("add booking as $family: " + ui.texts(dialog))
                assertTrue(ui.texts(dialog).toString(), ui.texts(dialog).contains(if (family == "Chan") "We cannot find a booking with this booking reference and name. Please check them and try again." else "Booking CHK246 has been added to My trips."))
                clickable(ui.viewWithText(dialog, "OK")!!).performClick()
            }
            assertTrue(page.isFinishing)
        }
        // Back on My trips, the list is read again and holds both bookings; 
        main.restart().resume()
        ui.settle(3)
        capture(main.get(), "mmb-trips-added")
        // The cards follow one another: a second booking's reference is on screen with the first's.
        assertTrue(listOf("ABC123", "CHK246", "DIS357").mapNotNull { ui.viewWithText(main.get().window.decorView, it) }.count { it.getGlobalVisibleRect(android.graphics.Rect()) } >= 2)
        val both = scrolledTexts(ui, main.get())
        assertTrue(both.toString(), both.containsAll(listOf("ABC123", "CHK246")))
        // A card's flight opens the hub on that booking.
        main.get().findViewById<View>(com.jallenex.mobile.olss.R.id.nestedScrollView).scrollTo(0, 0)
        clickable(ui.viewWithText(main.get().window.decorView, "CX251")!!).performClick()
        val card = waitForStart(main.get())
        main.pause().stop()
        // (Closed afterwards: an open hub answers the next hub's booking events.)
        val cardHub = Robolectric.buildActivity(MmbHubActivity::class.java, card).setup()
        assertTrue(waitForText(cardHub.get(), "Mr Tai Man Chan"))
        capture(cardHub.get(), "mmb-trips-hub")
        val texts = viewTexts(cardHub.get().window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("HKG", "LHR", "CX251  Wed 20 Jan 2027", "Mr Tai Man Chan")))
        cardHub.pause().stop().destroy()
        // The member's disrupted booking DIS357: the list's alert opens the flight rearrangement, which lists the cancelled flight and the new one.
        main.restart().resume()
        ui.settle(2)
        val alert = views(main.get().window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.contains("Review your new flights") }
        generateSequence { shadowOf(main.get().application).nextStartedActivity }.count() // screens the sign-in left asked for
        (alert.text as Spanned).getSpans(0, alert.text.length, ClickableSpan::class.java).first().onClick(alert)
        val rearrange = waitForStart(main.get())
        main.pause().stop()
        var accepted: Intent? = null
        Launcher.follow(FlightRearrangeActivity::class.java, rearrange) { screen ->
            capture(screen, "mmb-rearrange")
            val texts = viewTexts(screen.window.decorView)
            println("rearrange texts: $texts")
            assertTrue(texts.toString(), texts.containsAll(listOf("Flight rearrangement", "DIS357", "Cancelled flight", "Your new itinerary", "Accept new flights")))
            // Accept: the new flights are confirmed (acceptReBooking with the booking's mapping) and the hub opens.
            clickable(ui.viewWithText(screen.window.decorView, "Accept new flights")!!).performClick()
            accepted = started(screen, MmbHubActivity::class.java)
        }
        // The hub, the booking read again by its token, shows the new flight only, with the service's confirmation.
        val hub = Robolectric.buildActivity(MmbHubActivity::class.java, accepted).setup()
        assertTrue(viewTexts(hub.get().window.decorView).toString(), waitForText(hub.get(), "CX253  Thu 21 Jan 2027"))
        capture(hub.get(), "mmb-rearrange-hub")
        assertTrue(viewTexts(hub.get().window.decorView).toString(), "Your new flights are confirmed" in viewTexts(hub.get().window.decorView) && "CX251  Wed 20 Jan 2027" !in viewTexts(hub.get().window.decorView))
        hub.pause().stop()
    }

    /** The next start of [cls] (passing over screens that earlier steps left asked for), or null. */
    private fun started(activity: Activity, cls: Class<*>): Intent? = generateSequence { waitForStart(activity) }.take(5).firstOrNull { it.component?.className == cls.name }

    private fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    /** The texts the upcoming trips list shows while the user scrolls it down. */
    private fun scrolledTexts(ui: SignInJobsTest, activity: Activity): Set<String> {
        val seen = ui.drawnTexts(activity).toMutableSet()
        val list = activity.findViewById<View>(com.jallenex.mobile.olss.R.id.nestedScrollView)
        repeat(10) { if (list.canScrollVertically(1)) { list.scrollBy(0, list.height); seen += ui.drawnTexts(activity) } }
        return seen
    }

    /** The view that takes a click for [view]: itself or the nearest clickable parent. */
    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view.parent !is View) view else clickable(view.parent as View)

    /** Home → Travel tools → My trips → the retrieve page: booking ABC123 of Tai Man Chan; the hub's intent. */
    fun openHub(wrongNameFirst: Boolean = false, reference: String = "abc123", given: String = "Tai Man", family: String = "chan"): Intent {
        val (_, home) = StartToHomeTest.followToHome()
        // Travel tools → My trips: a guest is asked for the booking.
        var retrieve: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            press(main, getTravelDestination().title)
            val sheet = sheet((main as FragmentActivity).supportFragmentManager)
            assertTrue("travel tools sheet", sheet?.dialog?.window != null)
            // The sheet's cards are composed when a frame of it is drawn.
            repeat(3) {
                val decor = sheet!!.dialog!!.window!!.decorView
                decor.draw(Canvas(Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            }
            val card = roots(sheet!!.dialog!!.window!!.decorView).firstNotNullOfOrNull { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, "My trips") }
            assertTrue("my trips card among " + roots(sheet.dialog!!.window!!.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }, card != null)
            card!!.config[SemanticsActions.OnClick].action!!.invoke()
            retrieve = waitForStart(main)
        }
        assertEquals(RetrievePageActivity::class.java.name, retrieve?.component?.className)

        // A wrong family name gets the service's not-found message (checked once); the right one opens the hub.
        var hub: Intent? = null
        Launcher.follow(RetrievePageActivity::class.java, retrieve) { page ->
            val form = RetrievePageActivity.getBinding(page as RetrievePageActivity)
            form.cetGivenName.setText(given)
            form.cetBooking.setText(reference)
            if (wrongNameFirst) {
                form.cetFamilyName.setText("Wong")
                form.ctaButton.performClick()
                assertEquals(null, waitForStart(page))
                val message = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
                    .findViewById<TextView>(com.jallenex.mobile.olss.R.id.tvCustomErrorDialogDesc)?.text.toString()
                assertTrue(message, message.startsWith("We cannot find a booking"))
                // Back closes the error (a cancelable CustomErrorDialog; the fault this catches: it kept the back key and stayed).
                val error = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
                for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) error.window!!.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(error.isShowing)
            }
            form.cetFamilyName.setText(family)
            form.ctaButton.performClick()
            hub = waitForStart(page)
        }
        assertEquals(MmbHubActivity::class.java.name, hub?.component?.className)
        return hub!!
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

    private fun waitForStart(activity: Activity): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null) return next
            Thread.sleep(100)
        }
        return null
    }

    /** Waits (as [waitForStart]) until the screen shows [text]; false when it never does. */
    private fun waitForText(activity: Activity, text: String): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (text in viewTexts(activity.window.decorView)) return true
            Thread.sleep(100)
        }
        return false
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

    /** The texts that Android views show on screen. */
    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sheet(fm: FragmentManager): CXBottomSheetFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? CXBottomSheetFragment ?: sheet(it.childFragmentManager) }

    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** The whole of [view], also what lies below the screen's fold. */
    private fun captureAll(view: View, name: String) {
        val bmp = Bitmap.createBitmap(view.width, view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun capture(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The seat map [web] of [map] once loaded: the first free seat tapped (an exit-row seat), its sheet shows 40A; confirmed
     * with the exit-row box unticked, the sheet asks for it ([unticked] sees the sheet then); ticked and confirmed, the seat
     * is reserved and the sheet closes.
     */
    fun reserveFirstFreeSeat(map: androidx.fragment.app.Fragment, web: WebView, unticked: (View) -> Unit = {}) {
        repeat(100) { if (shadowOf(web).lastLoadDataWithBaseURL == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } }
        tapFirstFreeSeat(web)
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = sheet(map.childFragmentManager)!!.dialog!!.window!!.decorView
        assertEquals("40A", sheet.findViewById<TextView>(com.jallenex.mobile.olss.R.id.ctvSeatNo).text.toString())
        val confirm = views(sheet).filterIsInstance<com.jallenex.mobile.uicomponent.CXCtaButton>().first { it.isShown }
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewTexts(sheet).toString(), "Please tick this box to continue" in viewTexts(sheet))
        unticked(sheet)
        sheet.findViewById<View>(com.jallenex.mobile.olss.R.id.cbAcceptTC).performClick()
        confirm.performClick()
        repeat(50) { if (sheet(map.childFragmentManager)?.dialog?.isShowing == true) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } }
    }

    companion object {
        /**
         * Stands for the seat map page's script (sm_seatmap_init.js), which Robolectric's WebView does not run: reads the
         * page's seatMapData and passengers as the script does, takes the first seat it would draw as free and reports the
         * tap as the script's seat cell does (AndroidInterface.onSeatSelected with seatJson(item)).
         */
        fun tapFirstFreeSeat(web: WebView) {
            val page = shadowOf(web).lastLoadDataWithBaseURL!!.data
            fun pageVar(name: String) = com.google.gson.JsonParser.parseReader(
                com.google.gson.stream.JsonReader(java.io.StringReader(page.substringAfter("var $name = "))).apply { isLenient = true })
            val paxIndex = pageVar("seatSelectedIndex").asInt
            val item = pageVar("seatMapData").asJsonArray.flatMap { it.asJsonObject["blocks"].asJsonArray }
                .flatMap { it.asJsonObject["rows"].asJsonArray }.flatMap { it.asJsonObject["items"].asJsonArray }.map { it.asJsonObject }
                .first { it["type"]?.asString == "SEAT" && it.has("seatNo") && it["status"]?.asString == "AVAILABLE" }
            val seat = com.google.gson.JsonObject().apply {
                add("seatNo", item["seatNo"])
                add("passengerId", pageVar("passengers").asJsonArray[paxIndex].asJsonObject["passengerId"])
                addProperty("index", paxIndex)
                add("isMMB", pageVar("isMMB"))
                addProperty("isPreferential", item["isPreferential"]?.asBoolean == true)
                addProperty("isWithOutWindow", item["isWithOutWindow"]?.asBoolean == true)
                addProperty("isUnaccompaniedMinor", item["unaccompaniedMinor"]?.asBoolean == true)
                addProperty("isPriority", item["priority"]?.asBoolean == true)
                listOf("chargeable", "seatPrice", "productType", "seatAncillaryType", "disableCurrencyMsg").forEach { add(it, item[it]) }
            }
            (shadowOf(web).getJavascriptInterface("AndroidInterface") as uj.JsInterfaceBridge).onSeatSelected(seat.toString())
        }
    }
}
