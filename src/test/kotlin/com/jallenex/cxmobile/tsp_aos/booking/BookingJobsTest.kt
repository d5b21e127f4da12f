package com.jallenex.cxmobile.tsp_aos.booking

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import cn.ixtafen.cxmobile.Launcher
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.activities.LocaleSelectionListActivity
import com.jallenex.mobile.activities.SelectLanguageDialogActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.module.lrp.activity.LrpSettingsActivity
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import com.jallenex.mobile.services.MetadataPreparationService
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The booking flow after the results, from the Book tab's search (HKG - Tokyo, return, two adults) through the local back end. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BookingJobsTest {
    @org.junit.Before
    fun newProcess() {
        // A run starts the program anew, as a new process: no profile callback (a process-wide holder) that an earlier test's sign-in
        // registered, whose activity Robolectric keeps, handles this run's sign-in too (its travel profile would prefill the booking's
        // first passenger and contact, the contact's phone with it).
        com.jallenex.cxmobile.lrp.utils.ProfileHolder.instance.profileCallBack = null
    }

    @After
    fun stopBackend() {
        Launcher.stopLocalBackend()
        // What the booking screen's end does (BookingActivity.onDestroy), which Robolectric never reaches: the next test's picks start afresh.
        ApiCaller.resetBookingContext()
    }

    /** Set by a test that goes on to payment (PaymentJobsTest): the payment page that the overview's Continue to payment opens is handed here. */
    var onPayment: ((android.content.Intent) -> Unit)? = null

    @Test
    fun returnTripFromFaresToTheSummaryAndPassengerDetails() {
        val (_, next) = StartToHomeTest.followToHome()
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home ->
            press(home, "To")
            press(home, "Return")
            press(home, "Going to")
            await { roots().firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Tok"))
            press(home, "Tokyo (NRT)")
            press(home, "Returning on")
            await { roots().firstNotNullOfOrNull { scrollable(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
            settle()
            val days = roots().flatMap { dayCells(it.semanticsOwner.unmergedRootSemanticsNode) }
            val first = days.indexOfFirst { texts(it) == listOf("1") }
            click(days[first + 9])
            click(days[first + 16])
            press(home, "Done")
            // Two adults: the cabin and passenger sheet's add button of the adults' row.
            press(home, "Cabin class")
            click(await { roots().firstNotNullOfOrNull { tagged(it.semanticsOwner.unmergedRootSemanticsNode, "PassengerItemAddButton") } })
            press(home, "Done", -1)
            press(home, "Search")
            booking = shadowOf(home).nextStartedActivity
        }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            // 1. A flight's fare families: the member picks Economy Essential of XX 500.
            press(screen, "XX 500")
            dump(screen, "fares")
            assertShown("Economy Light", "HKD3,100", "Economy Essential", "HKD3,900")
            press(screen, "Select", 1)
            // 2. The inbound leg: the flights back from Tokyo.
            press(screen, "XX 501")
            dump(screen, "inbound-fares")
            // Economy Light when Essential is offered: the upsell sheet compares them; the member keeps Light.
            press(screen, "Select", 0)
            dump(screen, "upsell")
            press(screen, "Continue with Light")
            dump(screen, "summary")
            // The trip summary: both flights and the price of the picked fares for two adults (fares and airport taxes).
            assertShown("HKG", "NRT", "08:40", "15:10", "HKD14,800")
            // The fare conditions of the picked fares (Economy Essential out): baggage and fees under their labels.
            press(screen, "Fare conditions")
            dump(screen, "fare-conditions")
            val conditions = roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            for (row in listOf(listOf("Checked baggage", "1 piece, 23kg"), listOf("Flight change fee", "HKD600"), listOf("Cancellation fee", "HKD1,200"))) {
                assertTrue("$conditions", java.util.Collections.indexOfSubList(conditions, row) >= 0)
            }
            // 3. Passenger details: the first passenger's card opens the page.
            press(screen, "Passenger 1 (Adult)")
            dump(screen, "pins")
            // An empty name is refused with the page's own message.
            press(screen, "Continue")
            settle()
            val messages = views(screen.window.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
            assertTrue("$messages", messages.containsAll(listOf("Enter the family name as shown on the travel document", "Enter the given name as shown on the travel document")))
            // The two passengers' titles and names: Continue goes on to the second passenger, then back to the summary.
            passenger(screen, "Mr", "Chan", "Tai Man")
            passenger(screen, "Ms", "Wong", "Mei Ling", "Save")
            dump(screen, "summary2")
            // The summary's cards show the two passengers entered.
            assertShown("Tai Man Chan (Adult)", "Mei Ling Wong (Adult)")
            // 4. Contact information: the first passenger, the region prefilled from the locale, phone and email.
            contact(screen, "91234567")
            dump(screen, "contact")
            press(screen, "Save")
            dump(screen, "summary3")
            assertShown("Contact information", "+852 91234567\ntm.chan@example.com")
            // Hold the booking (the banner): the bar leads with the holding fee; released again, the total is back.
            press(screen, "Hold this booking for 72 hours for HKD200")
            dump(screen, "hold")
            assertShown("Holding fee", "HKD200", "Flight total HKD14,800")
            // (the checked banner's text is the bold form of the message)
            press(screen, "<b>Hold this booking for 72 hours for HKD200</b>")
            assertShown("Hold this booking for 72 hours for HKD200", "HKD14,800")
            // 5. Travel insurance offered with the cart: yes, then the details sheet's add; the total takes the premium for two.
            press(screen, "Yes, protect my trip")
            press(screen, "Add to trip")
            dump(screen, "insurance")
            assertShown("HKD15,160")
            // 6. The bar's Continue: the order is created from the priced trip (createPolling, polling) and the express-checkout sheet comes up;
            // its Continue (on screen now) previews the extras and the seats and extras overview opens.
            press(screen, "Continue")
            click(await { roots().flatMap { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "Continue") }.lastOrNull()?.takeIf { onScreen(screen, it) } })
            dump(screen, "overview")
            // Session keep-alive: nine minutes on the overview bring the session reminder; Continue booking extends the session (extendSession).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
            dump(screen, "session")
            assertShown("Are you still there?", "Your session will expire soon. Continue to keep your booking.")
            press(screen, "Continue booking")
            dump(screen, "session-extended")
            assertTrue(roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.none { it == "Are you still there?" })
            // 7. Seats: the seat map of the outbound flight (its seats' dot animation never ends, so frames run only as the clock moves);
            // 40B for Tai Man Chan, then 40C for Mei Ling Wong, none on the inbound: the overview shows them and their price.
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            press(screen, "Select seats")
            press(screen, "B")
            press(screen, "C")
            dump(screen, "seatmap")
            assertShown("40B (HKD 200)", "40C (HKD 200)", "Seat total HKD400")
            // The flight's date with its month (tsp.mobile.shortMonthSelectorMobile).
            assertTrue(roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.any { Regex("10 [A-Z][a-z]{2} \\d{4}").matches(it) })
            press(screen, "Next flight")
            // Done with no seat on the inbound: the page's reminder; Continue leaves it.
            press(screen, "Done")
            press(screen, "Continue", -1)
            org.robolectric.shadows.ShadowChoreographer.setPaused(false)
            dump(screen, "overview-seats")
            assertShown("2 seat(s) selected", "No seat selected", "HKD15,560")
            // 8. Extra baggage: the overview's baggage card opens the baggage page.
            press(screen, "Add baggage")
            // One extra piece for Tai Man Chan on the outbound flight, none on the inbound: the overview shows it and the new total.
            press(screen, "1 piece")
            dump(screen, "baggage")
            press(screen, "Next flight")
            press(screen, "Done")
            dump(screen, "overview2")
            assertShown("1 piece(s) added", "Not added", "Baggage added", "HKD360", "HKD16,210")
            // 9. Airport bus: the overview's bus card opens the bus search (the order's bus stations).
            dump(screen, "bus-card")
            press(screen, "Choose bus")
            // Narita Airport to Shinjuku on the arrival day, Tokyo Station back to the airport (the station sheet comes after the panel's fields).
            for ((field, index, station) in listOf(Triple("From", -2, "Narita Airport Terminal 1"), Triple("To", -2, "Shinjuku Station"),
                    Triple("From", -1, "Tokyo Station"), Triple("To", -1, "Narita Airport Terminal 1"))) {
                press(screen, field, index)
                press(screen, station, -1)
            }
            press(screen, "Bus date", -1)
            dump(screen, "bus-dates")
            click(roots().flatMap { dayCells(it.semanticsOwner.unmergedRootSemanticsNode) }.last { texts(it) == listOf("10") })
            press(screen, "Done", -1)
            dump(screen, "bus-panel")
            press(screen, "Search buses", -1)
            dump(screen, "bus-results")
            // The 16:30 bus (ancillary/evlarex keeps it in the order): the review lists it and its price for the two passengers.
            press(screen, "16:30", -1)
            dump(screen, "bus-review")
            assertShown("Review your bus", "16:30 - 18:00", "Tai Man Chan (Adult)", "HKD160", "Total +HKD 320")
            roots().mapNotNull { scrollable(it.semanticsOwner.unmergedRootSemanticsNode) }.last().config[SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f)
            press(screen, "Agree and add", -1)
            dump(screen, "overview-bus")
            assertShown("Bus added", "Not added", "Airport bus HKD320", "HKD16,530")
            // Continue to payment: the order with its extras is verified (verifyOrder); the payment page it opens is PaymentJobsTest's (through onPayment).
            press(screen, "Continue to payment", -1)
            dump(screen, "payment")
            onPayment?.invoke(await { shadowOf(screen).nextStartedActivity })
        }
    }

    /** One way to Tokyo, one adult, to the seats and extras overview; left idle, the session reminder, then "Your session has expired": a new search on the Book tab. */
    @Test
    fun sessionExpiresOnTheOverview() {
        val (_, next) = StartToHomeTest.followToHome()
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home ->
            press(home, "To")
            press(home, "One way")
            press(home, "Going to")
            await { roots().firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Tok"))
            press(home, "Tokyo (NRT)")
            press(home, "Departing on")
            press(home, "20")
            press(home, "Done")
            press(home, "Search")
            booking = shadowOf(home).nextStartedActivity
        }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            press(screen, "XX 500")
            press(screen, "Select", 1)
            press(screen, "Passenger 1 (Adult)")
            passenger(screen, "Mr", "Chan", "Tai Man", "Save")
            contact(screen, "91234567")
            press(screen, "Save")
            press(screen, "No, I will travel without insurance")
            press(screen, "Continue")
            click(await { roots().flatMap { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "Continue") }.lastOrNull()?.takeIf { onScreen(screen, it) } })
            // Nine minutes idle on the overview: the reminder; five more unanswered: the session has expired.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9))
            assertShown("Are you still there?")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
            dump(screen, "session-expired")
            assertShown("Your session has expired", "Your booking was not kept. Start a new search to book again.")
            // Start a new search: the booking closes and the main screen opens on the Book tab.
            press(screen, "Start a new search")
            val started = await { shadowOf(screen).nextStartedActivity }
            assertTrue(screen.isFinishing && started.component?.className == MainActivity::class.java.name &&
                started.getIntExtra(navigation.MainTabNavigator.KEY_TAB_INDEX, -1) == com.jallenex.mobile.module.home.viewModel.MainTab.BOOK.value)
        }
    }

    /** Multi-city from the Book tab: three flights picked leg by leg, priced together (v2.4 getItineraryPricing/multiCity), the trip summary. */
    @Test
    fun multiCityToTheTripSummary() {
        val (_, next) = StartToHomeTest.followToHome()
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home ->
            press(home, "To")
            press(home, "Multi-city")
            // Flight 1 HKG - Tokyo on the panel's date; Flight 2 Tokyo - Hong Kong and Flight 3 Hong Kong - London with their dates.
            for ((flight, city, airport, day) in listOf(listOf("0", "Tok", "Tokyo (NRT)", ""), listOf("1", "Hong", "Hong Kong (HKG)", "20"), listOf("2", "Lon", "London (LHR)", "23"))) {
                if (flight != "0") press(home, "Add flight")
                press(home, "Going to")
                await { roots().firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(city))
                press(home, airport)
                if (day.isEmpty()) continue
                press(home, "Departing on", flight.toInt())
                press(home, day)
                press(home, "Done")
            }
            press(home, "Search")
            booking = shadowOf(home).nextStartedActivity
        }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            // Economy Essential out and back, then London's Economy Light: the summary prices the three picks.
            press(screen, "XX 500")
            press(screen, "Select", 1)
            press(screen, "XX 501")
            press(screen, "Select", 1)
            press(screen, "XX 251")
            press(screen, "Select", 0)
            press(screen, "Show all flights")
            dump(screen, "multi-city-summary")
            // Fares 3,900 + 3,900 + 5,200 and each departure airport's tax (HKG 120, NRT 280, HKG 120) for one adult.
            assertShown("Multi-city", "HKG", "NRT", "08:40", "15:10", "LHR", "09:00", "HKD13,520")
        }
    }

    /** Korean picked in Settings (ko_KR): the summary's Continue opens the Korean consents (route consent) before the order. */
    @Test
    fun koreanLocaleAsksForTheConsentsBeforeTheOrder() {
        val (_, next) = StartToHomeTest.followToHome()
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home ->
            language(home, "한국어")
            assertTrue(AppLocaleUtils.getLocale(home) == "ko_KR")
            booking = oneWayTo(home)
        }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            press(screen, "XX 500")
            press(screen, "Select", 1)
            // Essential of XX 500; the passenger, the contact (its region from the locale: Korea, +82), no insurance.
            press(screen, "Passenger 1 (Adult)")
            passenger(screen, "Mr", "Chan", "Tai Man", "Save")
            contact(screen, "91234567")
            press(screen, "Save")
            press(screen, "No, I will travel without insurance")
            // The summary's Continue: the Korean consents (route consent) with the stand-in's texts.
            press(screen, "Continue")
            dump(screen, "kr-consent")
            assertShown("Your consent", "Agree and continue")
            val boxes = views(screen.window.decorView).filterIsInstance<CXCtaCheckBox>()
            assertTrue(boxes.map { texts(it) }.toString(), boxes.size == 4 && "I agree to the processing of my passport number for this trip." in texts(boxes[3]))
            // Three of four ticked: Agree and continue stays on the page with its message under the unticked one.
            boxes.take(3).forEach { tick(it) }
            press(screen, "Agree and continue")
            dump(screen, "kr-consent-refused")
            assertTrue(boxes.map { texts(it) }.toString(), boxes.map { "Please tick to agree" in texts(it) } == listOf(false, false, false, true))
            // All four: back to the summary, whose Continue now creates the order (no consent asked again), then the overview.
            tick(boxes[3])
            press(screen, "Agree and continue")
            assertShown("Tai Man Chan (Adult)", "+82 91234567\ntm.chan@example.com", "HKD4,020")
            press(screen, "Continue")
            press(screen, "Continue", -1)
            dump(screen, "kr-overview")
            assertShown("Seats", "Select seats", "Continue to payment")
        }
    }

    /**
     * A member who picked 简体中文 (sc_CN) at the first start and signed in: the member's passenger and contact cards count as given (sharing
     * the profile), so the booking's contact has no phone and the summary's Continue opens the Chinese consent (route consent, toggle
     * CNConsentBooking): four consents while no passenger is entered; with the passenger entered, whose age the app can't tell (no date
     * of birth is asked for this trip), it also asks whether anyone is under 14. With the contact's phone given, none is asked.
     */
    @Test
    fun memberInSimplifiedChineseIsAskedForTheChineseConsent() {
        val next = com.jallenex.cxmobile.lrp.SignInJobsTest().signInToHome(shown = { screen ->
            if (screen is SelectLanguageDialogActivity) pick(screen.also { it.findViewById<View>(R.id.rlSelectLanguage).performClick() }, "简体中文")
        })
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home ->
            assertTrue(AppLocaleUtils.getLocale(home) == "sc_CN")
            booking = oneWayTo(home)
        }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            press(screen, "XX 500")
            press(screen, "Select", 1)
            // The member's cards are complete without input; no insurance; Continue: the four consents, no question.
            assertShown(" (Adult)", "Completed", "Contact information")
            press(screen, "No, I will travel without insurance")
            press(screen, "Continue")
            assertShown("Your personal information", "Agree and continue")
            assertTrue(boxes(screen).toString(), boxes(screen).map { it.first() } == cnConsents && "Is any passenger on this booking under 14?" !in texts(screen.window.decorView))
            // The page's back arrow: the summary; the passenger entered, Continue: the consents and the question (Yes / No).
            back(screen)
            press(screen, " (Adult)")
            passenger(screen, "Mr", "Chan", "Tai Man", "Save")
            press(screen, "Continue")
            dump(screen, "cn-consent")
            assertTrue(texts(screen.window.decorView).containsAll(listOf("Is any passenger on this booking under 14?", "Yes", "No")) && guardianConsent !in texts(screen.window.decorView))
            // Yes: the guardian's consent too. Four of five ticked: the page stays; all five: back to the summary.
            views(screen.window.decorView).filterIsInstance<com.jallenex.mobile.uicomponent.CXCtaRadioButton>().first { "Yes" in texts(it) }.performClick()
            settle()
            dump(screen, "cn-consent-minor")
            val boxes = views(screen.window.decorView).filterIsInstance<CXCtaCheckBox>()
            assertTrue(boxes(screen).toString(), boxes(screen).map { it.first() } == cnConsents + guardianConsent)
            boxes.take(4).forEach { tick(it) }
            press(screen, "Agree and continue")
            assertShown("Your personal information", "Agree and continue")
            assertTrue(boxes(screen).toString(), boxes(screen).map { "Please tick this box to continue" in it } == listOf(false, false, false, false, true))
            tick(boxes[4])
            press(screen, "Agree and continue")
            assertShown("Tai Man Chan (Adult)", "Contact information", "HKD4,020")
            // The contact with a phone (the region from the locale: +86): Continue creates the order, no consent asked; the overview.
            contact(screen, "13812345678")
            press(screen, "Save")
            assertShown("+86 13812345678\ntm.chan@example.com")
            press(screen, "Continue")
            press(screen, "Continue", -1)
            dump(screen, "cn-overview")
            assertShown("Seats", "Select seats", "Continue to payment")
        }
    }

    /**
     * The same member in 简体中文 books for an adult and a child (the Book tab's passenger picker): the cart has a child passenger (the
     * stand-in prices a child as an adult), whose page asks for the date of birth (Save without it: the page's message); with the child
     * entered, the summary's Continue opens the Chinese consent with the guardian's consent from the start and no under-14 question
     * (CnConsentChecker: a child on the booking is CN_MINOR).
     */
    @Test
    fun childOnTheBookingGetsTheGuardiansChineseConsent() {
        val next = com.jallenex.cxmobile.lrp.SignInJobsTest().signInToHome(shown = { screen ->
            if (screen is SelectLanguageDialogActivity) pick(screen.also { it.findViewById<View>(R.id.rlSelectLanguage).performClick() }, "简体中文")
        })
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home -> booking = oneWayTo(home, child = true) }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            press(screen, "XX 500")
            press(screen, "Select", 1)
            // The child's card under the member's; the total for both (the child pays the adult's fare and tax).
            assertShown(" (Adult)", "Passenger 2 (Child)", "HKD8,040")
            // The bar's total opens the price breakdown: a block for each passenger type.
            press(screen, "HKD8,040")
            dump(screen, "child-breakdown")
            val breakdown = roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            for (type in listOf("1 Adult", "1 Child")) {
                val rows = listOf(type, "Air transportation charges", "HKD3,900", "Carrier surcharges", "HKD0", "Taxes, fees and charges", "HKD120", "Subtotal", "HKD4,020")
                assertTrue("$breakdown", java.util.Collections.indexOfSubList(breakdown, rows) >= 0)
            }
            // The child's page asks for the date of birth: Save without it gets the page's message.
            press(screen, "Passenger 2 (Child)")
            passenger(screen, "Miss", "Chan", "Siu Ling", "Save")
            dump(screen, "child-pins")
            assertTrue(texts(screen.window.decorView).toString(), "Enter a date of birth that matches the passenger type" in texts(screen.window.decorView))
            // The date from the page's picker (the cart's range: aged 2 to 11 on the flight's date), eight years ago; Save.
            views(screen.window.decorView).filter { it.id == R.id.rvLrpDropDown && it.isShown }[1].performClick()
            settle()
            val picker = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
            val born = java.time.LocalDate.now().minusYears(8)
            picker.updateDate(born.year, born.monthValue - 1, born.dayOfMonth)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            press(screen, "Save")
            assertShown("Siu Ling Chan (Child)", "Completed")
            // No insurance; Continue: the four consents and the guardian's from the start, no question.
            press(screen, "No, I will travel without insurance")
            press(screen, "Continue")
            dump(screen, "child-consent")
            assertShown("Your personal information", "Agree and continue")
            assertTrue(boxes(screen).toString(), boxes(screen).map { it.first() } == cnConsents + guardianConsent
                && "Is any passenger on this booking under 14?" !in texts(screen.window.decorView))
        }
    }

    private val cnConsents = listOf("I agree that my personal information is collected for my trip.",
        "I agree that my personal information is shared with the authorities of my destination.",
        "I agree that my personal information is transferred outside the Chinese mainland.",
        "I confirm that every passenger on this booking agrees to the above.")
    private val guardianConsent = "As the guardian, I agree to the processing of the personal information of the passengers under 14."

    /** The page's back arrow (its leftmost icon). */
    private fun back(screen: Activity) = click(roots(screen.window.decorView).flatMap { icons(it.semanticsOwner.unmergedRootSemanticsNode) }.minBy { it.boundsInWindow.left })

    /**
     * One way to Kuala Lumpur: the stand-in's cart carries the policy MY-E-Invoice (a flight from or to Malaysia) and the toggle
     * bookingflow.malaysiaeinvoice.toggle is on, so the summary's Continue opens the Malaysian e-invoice form (route consent, type 3)
     * before the order: a buyer's name with a digit gets the form's message; the buyer saved, the summary's Continue creates the order.
     */
    @Test
    fun tripToMalaysiaAsksForTheEInvoiceBeforeTheOrder() {
        val (_, next) = StartToHomeTest.followToHome()
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home -> booking = oneWayTo(home, "Kua", "Kuala Lumpur (KUL)") }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            press(screen, "XX 721")
            press(screen, "Select", 1)
            press(screen, "Passenger 1 (Adult)")
            passenger(screen, "Mr", "Chan", "Tai Man", "Save")
            contact(screen, "91234567")
            press(screen, "Save")
            press(screen, "No, I will travel without insurance")
            press(screen, "Continue")
            assertShown("Malaysia e-invoice", "Your trip goes to or from Malaysia. Tell us who the e-invoice for this booking is issued to.")
            // A digit in the name: the field's own message when it is left.
            fill(screen, "Buyer's full name" to "Tai Man Chan 2")
            dump(screen, "my-einvoice")
            assertTrue(texts(screen.window.decorView).toString(), "Use letters and spaces only" in texts(screen.window.decorView))
            // The document type's list adds its number field; the country/region code's list; the rest typed: Continue saves the buyer.
            choose(screen, "Document type", "Passport number")
            choose(screen, "Country/region code", "Malaysia (+60)")
            fill(screen, "Buyer's full name" to "Tai Man Chan", "Passport number" to "K12345678", "Address line 1" to "1 Jalan Ampang", "Mobile phone number" to "123456789")
            dump(screen, "my-einvoice-filled")
            assertTrue(texts(screen.window.decorView).toString(), "Use letters and spaces only" !in texts(screen.window.decorView))
            press(screen, "Continue")
            // Back on the summary; its Continue now creates the order (the form is not asked again) and opens the overview.
            assertShown("Tai Man Chan (Adult)", "HKD2,720")
            press(screen, "Continue")
            press(screen, "Continue", -1)
            dump(screen, "my-overview")
            assertShown("Seats", "Select seats", "Continue to payment", "HKD2,720")
        }
    }

    /** Types each text into the form's field of that title (its floating label), as the user does (focus, text, leave). */
    private fun fill(screen: Activity, vararg fields: Pair<String, String>) {
        for ((title, text) in fields) {
            val field = views(screen.window.decorView).filterIsInstance<com.google.android.material.textfield.TextInputLayout>().first { it.hint == title }.editText!!
            field.requestFocus()
            field.setText(text)
            field.clearFocus()
            settle()
        }
    }

    /** Opens the drop-down of that title and picks [label] in its list. */
    private fun choose(screen: Activity, title: String, label: String) {
        generateSequence(views(screen.window.decorView).filterIsInstance<com.google.android.material.textfield.TextInputLayout>().first { it.hint == title } as View) { it.parent as? View }
            .first { it.id == R.id.rvLrpDropDown }.performClick()
        settle()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(dialog).clickOnItem((0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it).toString() == label })
        settle()
    }

    /** The texts of each consent box that [screen] shows (its consent first). */
    private fun boxes(screen: Activity): List<List<String>> = views(screen.window.decorView).filterIsInstance<CXCtaCheckBox>().map { texts(it) }

    /** More → the gear → Settings → Country and language: [label]; its metadata loads (the stand-in's default translations). CheckInJobsTest's runs use it too. */
    fun language(home: Activity, label: String) {
        val more = Robolectric.buildActivity(SecondaryNavigationActivity::class.java, open(home)).setup().get().also { settle() }
        val settings = Robolectric.buildActivity(LrpSettingsActivity::class.java, open(more)).setup().get().also { settle() }
        settings.findViewById<View>(R.id.clSelectLanguage).performClick()
        pick(settings, label)
        Robolectric.buildService(MetadataPreparationService::class.java, shadowOf(settings.application).nextStartedService).create().startCommand(0, 1)
        settle()
    }

    /** [label] in the country and language list that [screen] opened; the list's answer back to [screen]. */
    private fun pick(screen: Activity, label: String) {
        val pick = shadowOf(screen).nextStartedActivityForResult
        val list = Robolectric.buildActivity(LocaleSelectionListActivity::class.java, pick.intent).setup().get().also { settle() }
        generateSequence(views(list.window.decorView).first { (it as? android.widget.TextView)?.text?.toString() == label }) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        shadowOf(screen).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    }

    /** Back on the Book tab: one way to [airport] (found by [typed]) on the 20th, one adult (and a [child]); the booking screen the search starts. */
    private fun oneWayTo(home: Activity, typed: String = "Tok", airport: String = "Tokyo (NRT)", child: Boolean = false): android.content.Intent? {
        press(home, "To")
        press(home, "One way")
        press(home, "Going to")
        await { roots().firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
        press(home, airport)
        press(home, "Departing on")
        press(home, "20")
        press(home, "Done")
        if (child) {
            // A child too: the cabin and passenger sheet's add button of the children's row.
            press(home, "Cabin class")
            click(await { roots().firstNotNullOfOrNull { tagged(it.semanticsOwner.unmergedRootSemanticsNode, "childrenPassengerItemAddButton") } })
            press(home, "Done", -1)
        }
        press(home, "Search")
        return shadowOf(home).nextStartedActivity
    }

    /** The texts that [view] shows. */
    private fun texts(view: View): List<String> = views(view).filter { it.isShown }.mapNotNull { (it as? android.widget.TextView)?.text?.toString() }

    /** Ticks a consent's box as a finger does on its text. */
    private fun tick(box: CXCtaCheckBox) {
        views(box).first { it is android.widget.TextView && it.hasOnClickListeners() }.performClick()
        settle()
    }

    /**
     * A promotion code typed on the Book tab (one adult, HKG - Tokyo one way): the fare priced with its discount; the code needs the
     * contact's phone verified at the summary's Continue: the code is sent (otp-code/request), a wrong one is refused with the sheet's
     * message, the one sent is verified (otp-code/verify) and the booking goes on. Run by PromotionJobsTest: the Book tab keeps its
     * route and code for the later runs of a class.
     */
    fun promotionCodeWithPhoneCodeAtTheSummary() {
        val (_, next) = StartToHomeTest.followToHome()
        var booking: android.content.Intent? = null
        Launcher.follow(MainActivity::class.java, next) { home ->
            press(home, "To")
            press(home, "One way")
            press(home, "Going to")
            await { roots().firstNotNullOfOrNull { field(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Tok"))
            press(home, "Tokyo (NRT)")
            press(home, "Departing on")
            await { roots().firstNotNullOfOrNull { scrollable(it.semanticsOwner.unmergedRootSemanticsNode) } }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
            settle()
            val days = roots().flatMap { dayCells(it.semanticsOwner.unmergedRootSemanticsNode) }
            click(days[days.indexOfFirst { texts(it) == listOf("1") } + 9])
            press(home, "Done")
            // The apply button's sheet: the code typed, Apply; the panel shows it applied.
            press(home, "Apply promotion code")
            dump(home, "promotion-sheet")
            typeInWindows("SPRING20")
            press(home, "Apply", -1)
            dump(home, "promotion-applied")
            assertShown("Promotion code SPRING20 applied", "Economy, 1 Adult")
            press(home, "Search")
            booking = shadowOf(home).nextStartedActivity
        }
        Launcher.follow(BookingActivity::class.java, booking) { screen ->
            press(screen, "XX 500")
            press(screen, "Select", 1)
            dump(screen, "promotion-summary")
            // Economy Essential's 3,900 less 20% and Hong Kong's tax (120).
            assertShown("HKD3,240")
            press(screen, "Passenger 1 (Adult)")
            passenger(screen, "Mr", "Chan", "Tai Man", "Save")
            contact(screen, "91234567")
            press(screen, "Save")
            press(screen, "No, I will travel without insurance")
            // Continue: the promotion asks for the contact's phone to be verified first.
            press(screen, "Continue")
            dump(screen, "otp-send")
            assertShown("To use this promotion, verify your mobile number. We will send a code to +852 91234567.")
            press(screen, "Send code", -1)
            dump(screen, "otp-verify")
            assertShown("Enter the 6-digit code sent to +852 91234567.")
            val sent = localbackend.MemberService.sentCode("+852-91234567")!!
            // A wrong code: the sheet's message; the code sent: verified, the sheets close and the booking goes on.
            otp(sent.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
            dump(screen, "otp-wrong")
            assertShown("The code is incorrect. Check it and try again.")
            otp(sent)
            dump(screen, "otp-verified")
            assertTrue(roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.none { it == "The code is incorrect. Check it and try again." })
            click(await { roots().flatMap { clickable(it.semanticsOwner.unmergedRootSemanticsNode, "Continue") }.lastOrNull()?.takeIf { onScreen(screen, it) } })
            dump(screen, "otp-overview")
            // The order created from the promotion's price: the seats and extras overview.
            assertShown("Select seats", "Continue to payment", "HKD3,240")
        }
    }

    /** Types [text] into the first shown text field of any window (a sheet's). */
    private fun typeInWindows(text: String) {
        val field = await { windows().flatMap { views(it) }.filterIsInstance<EditText>().firstOrNull { it.id == R.id.cetLrpTextField && it.isShown } }
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        settle()
    }

    /** Types [code] digit by digit in the verification sheet's code field (a partial code clears an earlier code's message). */
    private fun otp(code: String) {
        val field = await { windows().flatMap { views(it) }.filterIsInstance<com.jallenex.mobile.uicomponent.CXOtpCodeField>().firstOrNull { it.isShown } }
        val edit = views(field).filterIsInstance<EditText>().first()
        edit.setText("")
        for (i in 1..code.length) edit.setText(code.take(i))
        settle()
    }

    /** Contact information: Tai Man Chan picked as the contact, [phone] and his email typed (the caller saves). */
    private fun contact(screen: Activity, phone: String) {
        press(screen, "Contact information")
        views(screen.window.decorView).first { it.id == R.id.rvLrpDropDown && it.isShown }.performClick()
        settle()
        press(screen, "Tai Man Chan (Adult)")
        type(screen, phone, "tm.chan@example.com")
    }

    /** Picks the page's title and types the family and given names, then [button]. */
    private fun passenger(activity: Activity, title: String, family: String, given: String, button: String = "Continue") {
        views(activity.window.decorView).first { it.id == R.id.rvLrpDropDown && it.isShown }.performClick()
        settle()
        press(activity, title)
        type(activity, family, given)
        press(activity, button)
    }

    /** Types [texts] into the shown text fields in turn, as the user does (focus, text, leave). */
    private fun type(activity: Activity, vararg texts: String) {
        val fields = views(activity.window.decorView).filterIsInstance<EditText>().filter { it.id == R.id.cetLrpTextField && it.isShown }
        for ((field, text) in fields.zip(texts.toList())) {
            field.requestFocus()
            field.setText(text)
            field.clearFocus()
            settle()
        }
    }

    /** Presses the screen's rightmost icon (a clickable item without text: More, the gear) and gives what it starts. */
    private fun open(activity: Activity): android.content.Intent {
        settle()
        click(roots(activity.window.decorView).flatMap { icons(it.semanticsOwner.unmergedRootSemanticsNode) }.maxBy { it.boundsInWindow.right })
        return shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
    }

    private fun icons(n: SemanticsNode): List<SemanticsNode> = n.children.flatMap { icons(it) } +
        listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() && it.boundsInWindow.width > 0f })

    private fun dump(activity: Activity, name: String) {
        println("SCREEN $name: " + roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { it.isNotBlank() } +
            views(activity.window.decorView).filter { it.isShown }.mapNotNull { (it as? android.widget.TextView)?.text?.toString() }.filter { it.isNotBlank() })
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots/booking-$name.png").apply { parentFile.mkdirs() }.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun assertShown(vararg wanted: String) {
        val shown = roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
        assertTrue("$shown", shown.containsAll(wanted.toList()))
    }

    /** Presses the [index]th control showing [title] (the screen may wait for the back end: up to 15 s). */
    private fun press(activity: Activity, title: String, index: Int = 0) =
        click(await { roots().flatMap { clickable(it.semanticsOwner.unmergedRootSemanticsNode, title) }.let { it.getOrNull(if (index < 0) it.size + index else index) } })

    private fun <T : Any> await(find: () -> T?): T {
        repeat(15) { find()?.let { return it }; settle() }
        return find() ?: throw AssertionError("not shown in ${roots().flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }}")
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Lets the app answer (real time, for the back end); a drawn frame lets Compose measure. */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        for (root in windows()) if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The Compose roots of every window (the activity's, its sheets' and dialogs'). */
    private fun roots(): List<ViewRootForTest> = windows().flatMap { roots(it) }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun roots(view: View): List<ViewRootForTest> = listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())

    /** The innermost clickable nodes whose texts include [title]. */
    private fun clickable(n: SemanticsNode, title: String): List<SemanticsNode> {
        val inner = n.children.flatMap { clickable(it, title) }
        return inner.ifEmpty { if (n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(title)) listOf(n) else emptyList() }
    }

    /** Whether [n] lies within the window (a hidden sheet keeps its content below the screen). */
    private fun onScreen(activity: Activity, n: SemanticsNode): Boolean = n.boundsInWindow.top < activity.window.decorView.height

    private fun tagged(n: SemanticsNode, suffix: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.TestTag)?.endsWith(suffix) == true) n else n.children.firstNotNullOfOrNull { tagged(it, suffix) }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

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
