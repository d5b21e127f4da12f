package com.jallenex.mobile.olss.olci

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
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
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.activities.BoardingPassHubPageActivity
import com.jallenex.mobile.activities.CNConsentActivity
import com.jallenex.mobile.activities.KrConsentActivity
import com.jallenex.mobile.activities.BoardingPassPassengerSelectionActivity
import com.jallenex.mobile.activities.BoardingPassSendViaEmailActivity
import com.jallenex.mobile.activities.BoardingPassSendViaSmsActivity
import com.jallenex.mobile.activities.BoardingPassSentConfirmationActivity
import com.jallenex.mobile.activities.MobileBoardingPassesActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.cxmobile.tsp_aos.booking.BookingJobsTest
import com.jallenex.mobile.module.boardingGuide.BoardingGuideSummaryActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.viewModel.getTravelDestination
import com.jallenex.mobile.module.olci.activity.NewOlciHubActivity
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.databinding.HqQuestionBinding
import com.jallenex.mobile.olss.databinding.SeatMapBinding2
import com.jallenex.mobile.olss.mmb.ManageBookingJobsTest
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import com.jallenex.mobile.olss.olci.baggageNotice.OlciBaggageNoticeActivity
import com.jallenex.mobile.olss.olci.cabinPreference.OlciCabinPreferenceActivity
import com.jallenex.mobile.olss.olci.cancelCheckIn.OlciCancelCheckInActivity
import com.jallenex.mobile.olss.olci.cancelCheckIn.OlciCancelCheckInConfirmationPageActivity
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.olss.olci.confirmation.OlciConfirmationActivity
import com.jallenex.mobile.olss.olci.lounge.LoungeHubActivity
import com.jallenex.mobile.olss.olci.mbp.BoardingPassesDetailsActivity
import com.jallenex.mobile.olss.olci.onload.OnloadRegradeActivity
import com.jallenex.mobile.olss.olci.passengerSelection.OlciPassengersSelectionActivity
import com.jallenex.mobile.olss.olci.seatMap.activities.OlciSelectSeatActivity
import com.jallenex.mobile.olss.olci.seatMap.fragment.OlciSelectSeatFragment
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.CXSelectionField
import com.jallenex.mobile.uicomponent.CXTextField
import com.jallenex.mobile.uicomponent.cxListBottomSheet.SelectListBottomSheetFragment
import com.jallenex.mobile.activities.TravelDocumentCheckActivity
import com.jallenex.mobile.module.belritra.activity.OlciScanSolleBexActivity
import com.jallenex.mobile.module.olci.activity.OlciTravelDocumentActivity
import com.jallenex.mobile.module.olci.activity.OlciTravelDocumentStepTwoActivity
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Online check-in from the booking hub of a retrieved booking (reached from the home screen through the local back end). */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CheckInJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun acceptingTheBaggageNoticeChecksInAndIssuesBoardingPasses() {
        val hub = checkInHub(decline = true)
        // Tai Man's passport typed in and saved (olss-mobile PUT v2/passengerDetails): his travel documents are complete
        // and the hub's button turns from "Complete information" to "Confirm".
        val (step, page) = travelDocument(hub)
        fillTravelDocument(page, 2031, 5, 20)
        page.findViewById<View>(R.id.cxCtaBtn).performClick()
        repeat(20) { idle() }
        shadowOf(hub).receiveResult(step, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        repeat(10) { idle() }
        capture(hub, "olci-hub-travel-document")
        val card = viewTexts(hub.window.decorView)
        assertTrue(card.toString(), card.contains("Confirm") && !card.contains("Add details"))
        hub.findViewById<View>(R.id.ctaButton).performClick()
        val notice = waitForStart(hub)
        assertEquals(OlciBaggageNoticeActivity::class.java.name, notice?.component?.className)
        // Accepting the dangerous-goods notice checks both passengers in; the confirmation shows their boarding passes.
        var confirmation: Intent? = null
        var lounges: Intent? = null
        var guide: Intent? = null
        Launcher.follow(OlciBaggageNoticeActivity::class.java, notice) { screen ->
            assertTrue(viewTexts(screen.window.decorView).contains("Accept and check in"))
            screen.findViewById<View>(R.id.ctaButton).performClick()
            confirmation = waitForStart(screen)
        }
        assertEquals(OlciConfirmationActivity::class.java.name, confirmation?.component?.className)
        Launcher.follow(OlciConfirmationActivity::class.java, confirmation) { screen ->
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("CX251", "HKG", "LHR")) && "Thank you for your feedback" !in texts)
            // The passengers' rows below the flight, scrolled to: checked in, seated, boarding pass available.
            val rows = screen.findViewById<ViewGroup>(R.id.vpOlciConfirmation).getChildAt(0) as RecyclerView
            val shown = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); viewTexts(rows) }
            rows.scrollToPosition(2)
            idle()
            capture(screen, "olci-confirmation")
            assertTrue(shown.toString(), shown.containsAll(listOf("Mr Tai Man Wong", "41A", "Mrs Mei Ling Wong", "41B", "Checked in", "Available")))
            // The flight leaves Hong Kong: the lounge directory link → LoungeHubActivity for HKG.
            val link = (0 until rows.adapter!!.itemCount).firstNotNullOf { rows.scrollToPosition(it); idle(); all(rows, TextView::class.java).firstOrNull { v -> v.text.contains("lounges at your departure airport") } }
            (link.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.URLSpan::class.java) }.single().onClick(link)
            lounges = waitForStart(screen)
            // The flight offers the boarding guide (the booking's boardingGuideAvailable): the button opens it.
            screen.findViewById<View>(R.id.ctaButton).performClick()
            guide = waitForStart(screen)
        }
        // The boarding guide (olss-mobile POST v1/boarding-guide): the flight, its gate and check-in aisle, the next step
        // for checked-in passengers and both passengers.
        assertEquals(BoardingGuideSummaryActivity::class.java.name, guide?.component?.className)
        Launcher.follow(BoardingGuideSummaryActivity::class.java, guide) { screen ->
            repeat(10) { idle() }
            capture(screen, "olci-boarding-guide")
            val texts = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(texts.toString(), texts.containsAll(listOf("CX251", "HKG", "LHR", "You are checked in. Arrive at the airport in good time", "Aisle C", "23", "Terminal 1")))
        }
        // The airport's lounges (olss-mobile v1/lounge-info) and the lounge access of the checked-in passengers
        // (v1/lounge-eligibility: Tai Man's Gold tier); a lounge's card opens its details.
        assertEquals(LoungeHubActivity::class.java.name, lounges?.component?.className)
        Launcher.follow(LoungeHubActivity::class.java, lounges) { screen ->
            repeat(10) { idle() }
            capture(screen, "olci-lounge-hub")
            val texts = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(texts.toString(), texts.containsAll(listOf("HKG", "MR TAI MAN WONG", "The Pier, Business | Gold member", "The Wing, First")))
            assertTrue(texts.toString(), texts.none { it.contains("MEI LING") })
            click(roots(screen.window.decorView), "The Wing, First")
            repeat(5) { idle() }
            capture(screen, "olci-lounge-detail")
            val detail = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(detail.toString(), detail.containsAll(listOf("The Wing, First", "Cabanas")))
        }
        // Home → Travel tools → Boarding passes: the passes that the confirmation saved.
        val passes = travelTool(home!!, "Boarding passes")
        assertEquals(MobileBoardingPassesActivity::class.java.name, passes?.component?.className)
        var details: Intent? = null
        Launcher.follow(MobileBoardingPassesActivity::class.java, passes) { screen ->
            val texts = viewTexts(screen.window.decorView)
            capture(screen, "olci-saved-boarding-passes")
            assertTrue(texts.toString(), texts.containsAll(listOf("Boarding passes", "JANUARY", "20", "HKG", "LHR", "CX251")))
            assertTrue(screen.findViewById<View>(R.id.header).bottom <= screen.findViewById<View>(R.id.rvContentList).top)
            // A tap on the flight opens its boarding passes.
            screen.findViewById<View>(R.id.rlFlightLayout).performClick()
            details = waitForStart(screen)
        }
        assertEquals(BoardingPassesDetailsActivity::class.java.name, details?.component?.className)
        // The detail: the first passenger's pass (flight, route, name, seat and its QR code).
        Launcher.follow(BoardingPassesDetailsActivity::class.java, details) { screen ->
            capture(screen, "olci-boarding-pass")
            val texts = viewTexts(screen.window.decorView) + roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(texts.toString(), texts.containsAll(listOf("CX251", "HKG", "LHR", "Mr Tai Man Wong", "41A", "23", "Economy")))
        }
        // My trips → the booking's hub: the checked-in passenger's "Cancel check-in" → the passengers checked in on the
        // journey → Confirm, confirmed in the app's dialog: olss-mobile POST v1/cancelCheckIn undoes their check-in.
        // My trips → the booking's hub: the flight's "Get boarding passes" (action 14, shown once someone on it is
        // checked in) → the checked-in passengers → Continue → the boarding pass hub. Its Google Wallet button stays
        // hidden (the Play services stand-in reports the wallet unavailable).
        var cancel: Intent? = null
        var selection: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, retrieve("CHK246", "Wong")) { screen ->
            pressText(screen.window.decorView, "Get boarding passes")
            selection = waitForStart(screen)
            pressText(screen.window.decorView, "Cancel check-in")
            cancel = waitForStart(screen)
        }
        assertEquals(BoardingPassPassengerSelectionActivity::class.java.name, selection?.component?.className)
        var passHub: Intent? = null
        Launcher.follow(BoardingPassPassengerSelectionActivity::class.java, selection) { screen ->
            capture(screen, "olci-get-boarding-passes")
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Get boarding passes", "Mr Tai Man Wong", "Mrs Mei Ling Wong", "CX251", "20 JANUARY 2027", "HKG", "23:55", "LHR", "05:35")))
            screen.findViewById<View>(R.id.ctaButton).performClick()
            passHub = waitForStart(screen)
        }
        var email: Intent? = null
        var sms: Intent? = null
        Launcher.follow(BoardingPassHubPageActivity::class.java, passHub) { screen ->
            capture(screen, "olci-boarding-pass-hub")
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("Mobile boarding passes", "Mr Tai Man Wong\nMrs Mei Ling Wong", "Send via email", "Send via SMS", "CX251", "HKG", "LHR")))
            assertEquals(View.GONE, screen.findViewById<View>(R.id.ivAddToGoogleWallet).visibility)
            // Save for offline use: the passengers' boarding passes (olss-mobile v1/mbp/listByDID) saved → Boarding passes.
            pressText(screen.window.decorView, "Save for offline use")
            assertEquals(MobileBoardingPassesActivity::class.java.name, waitForStart(screen)?.component?.className)
            // A boarding pass code that fills its whole size (21 modules at 21 px) is drawn whole, by either QR helper.
            assertEquals(21, OlssHelper.createQrCodeBitmap("CX251", 21, 21)?.width)
            assertEquals(21 to 21, AppUtils.createQrBitmap("CX251", 21, 21)?.let { it.width to it.height })
            pressText(screen.window.decorView, "Send via email")
            email = waitForStart(screen)
            pressText(screen.window.decorView, "Send via SMS")
            sms = waitForStart(screen)
        }
        // By email: a malformed address gets the app's message; two addresses → Done: olss-mobile
        // POST v1/mbp/email (the stand-in checks that both passengers hold boarding passes) → the sent confirmation.
        var sent: Intent? = null
        Launcher.follow(BoardingPassSendViaEmailActivity::class.java, email) { screen ->
            val fields = all(screen.window.decorView, android.widget.EditText::class.java)
            val write = { field: android.widget.EditText, text: String -> field.requestFocus(); field.setText(text); field.clearFocus(); idle() }
            write(fields[0], "taiman.wong@example")
            capture(screen, "olci-send-by-email-refused")
            assertTrue(viewTexts(screen.window.decorView).contains("Please enter a valid email address"))
            write(fields[0], "taiman.wong@example.com")
            write(fields[1], "meiling.wong@example.com")
            screen.findViewById<View>(R.id.ctaButton).performClick()
            sent = waitForStart(screen)
        }
        // By SMS: a number (country code 852) → Done: POST v1/mbp/sms → the sent confirmation.
        Launcher.follow(BoardingPassSendViaSmsActivity::class.java, sms) { screen ->
            all(screen.window.decorView, android.widget.EditText::class.java)[0].let { it.requestFocus(); it.setText("91234567"); it.clearFocus() }
            idle()
            screen.findViewById<View>(R.id.ctaButton).performClick()
            val bySms = waitForStart(screen)
            Launcher.follow(BoardingPassSentConfirmationActivity::class.java, bySms) { done ->
                capture(done, "olci-sent-by-sms")
                val texts = viewTexts(done.window.decorView)
                assertTrue(texts.toString(), texts.containsAll(listOf("Your boarding pass links have been sent")) && texts.any { it.contains("+85291234567") })
            }
        }
        Launcher.follow(BoardingPassSentConfirmationActivity::class.java, sent) { screen ->
            capture(screen, "olci-sent-by-email")
            val texts = viewTexts(screen.window.decorView)
            assertTrue(texts.toString(), texts.contains("Your boarding pass links have been sent") && texts.any { it.contains("meiling.wong@example.com") })
        }
        assertEquals(OlciCancelCheckInActivity::class.java.name, cancel?.component?.className)
        var cancelled: Intent? = null
        Launcher.follow(OlciCancelCheckInActivity::class.java, cancel) { screen ->
            capture(screen, "olci-cancel-check-in")
            assertTrue(viewTexts(screen.window.decorView).containsAll(listOf("CX251", "Mr Tai Man Wong", "Mrs Mei Ling Wong")))
            // Both start picked; with none picked the app turns Confirm off.
            val confirm = screen.findViewById<View>(R.id.ctaButton)
            val names = listOf("Mr Tai Man Wong", "Mrs Mei Ling Wong")
            names.forEach { pressText(screen.window.decorView, it) }
            idle()
            assertTrue(!confirm.isClickable)
            names.forEach { pressText(screen.window.decorView, it) }
            idle()
            confirm.performClick()
            idle()
            pressText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Confirm")
            cancelled = waitForStart(screen)
        }
        assertEquals(OlciCancelCheckInConfirmationPageActivity::class.java.name, cancelled?.component?.className)
        Launcher.follow(OlciCancelCheckInConfirmationPageActivity::class.java, cancelled) { screen ->
            capture(screen, "olci-cancel-check-in-done")
            val rows = screen.findViewById<RecyclerView>(R.id.rvContentList)
            val shown = viewTexts(screen.window.decorView) + (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); viewTexts(rows) }
            assertTrue(shown.toString(), shown.containsAll(listOf("Your check-in has been cancelled", "20 January 2027", "Mr Tai Man Wong", "Mrs Mei Ling Wong")))
        }
    }

    /** A two-flight booking's boarding guide: the return flight's tab shows that flight's card. */
    @Test
    fun boardingGuideTabShowsItsFlight() {
        var guide: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, hub("ABC123", "Chan")) { screen ->
            BoardingGuideSummaryActivity.start(screen, "ABC123")
            guide = waitForStart(screen)
        }
        Launcher.follow(BoardingGuideSummaryActivity::class.java, guide) { screen ->
            repeat(10) { idle() }
            capture(screen, "olci-boarding-guide-tabs")
            click(roots(screen.window.decorView), "CX252")
            repeat(5) { idle() }
            val texts = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(texts.toString(), texts.contains("Wed 3 Feb 2027"))
        }
    }

    @Test
    fun travelDocumentIsCheckedAtCheckIn() {
        val hub = checkInHub()
        val listed = viewTexts(hub.window.decorView)
        assertTrue(listed.toString(), listed.containsAll(listOf("Mr Tai Man Wong", "Mrs Mei Ling Wong", "Complete information")))
        // Tai Man's travel documents are required (the booking's "PT" group): his card asks for them.
        assertTrue(viewTexts(passengerCard(hub)).containsAll(listOf("Mr Tai Man Wong", "Travel documents", "Add details")))
        // Cabin preference (the journey offers it): the row → the choices for the booked cabin (olss-mobile POST
        // v1/retrieveCabinClassPreference) → Premium Economy → Save: the hub's row shows the choice.
        pressText(passengerCard(hub), "Cabin preference")
        val cabin = waitForStart(hub)
        val preference = org.robolectric.Robolectric.buildActivity(OlciCabinPreferenceActivity::class.java, cabin).setup().get()
        repeat(10) { idle() }
        capture(preference, "olci-cabin-preference")
        assertTrue(viewTexts(preference.window.decorView).containsAll(listOf("Cabin preference", "Economy", "Premium Economy")))
        pressText(preference.window.decorView, "Premium Economy")
        pressText(preference.window.decorView, "Save")
        shadowOf(hub).receiveResult(cabin, shadowOf(preference).resultCode, shadowOf(preference).resultIntent)
        repeat(5) { idle() }
        assertTrue(viewTexts(passengerCard(hub)).toString(), viewTexts(passengerCard(hub)).containsAll(listOf("Cabin preference", "Premium Economy")))
        // Seat (CX251's seat map, the passenger's seat "isSeatMap"): the seat row → OlciSelectSeatActivity with the flight's
        // seat map (olss-mobile POST v1/seat-map); Tai Man taps the first free seat, an exit-row seat: confirmed unticked,
        // the sheet asks for the box; ticked, the seat is reserved (PUT v3/seat) → back on the hub, his seat row shows it.
        pressText(passengerCard(hub), "CX251")
        val seatPage = waitForStart(hub)
        assertEquals(OlciSelectSeatActivity::class.java.name, seatPage?.component?.className)
        val seats = org.robolectric.Robolectric.buildActivity(OlciSelectSeatActivity::class.java, seatPage).setup().get()
        val map = seats.supportFragmentManager.fragments.filterIsInstance<OlciSelectSeatFragment>().single()
        val web = androidx.databinding.DataBindingUtil.findBinding<SeatMapBinding2>(map.requireView())!!.wvSelectSeat
        ManageBookingJobsTest().reserveFirstFreeSeat(map, web)
        capture(seats, "olci-seat-reserved")
        assertTrue(viewTexts(seats.window.decorView).toString(), viewTexts(seats.window.decorView).contains("40A"))
        shadowOf(hub).receiveResult(seatPage, shadowOf(seats).resultCode, shadowOf(seats).resultIntent)
        repeat(5) { idle() }
        capture(hub, "olci-hub-seat")
        assertTrue(viewTexts(passengerCard(hub)).toString(), viewTexts(passengerCard(hub)).containsAll(listOf("Seat", "40A")))
        // Personal information: the row → the personal details page; a malformed email gets the app's message; a phone
        // number and a valid email → Save: PUT olss-mobile v2/passengerDetails ("contactInfo"); the hub's row shows them.
        pressText(passengerCard(hub), "Personal information")
        val details = waitForStart(hub)
        assertEquals(OlciTravelDocumentActivity::class.java.name, details?.component?.className)
        val form = org.robolectric.Robolectric.buildActivity(OlciTravelDocumentActivity::class.java, details).setup().get()
        repeat(10) { idle() }
        type(form.findViewById(R.id.ctfBasicInfoEmail), "wong.taiman@example")
        press(form.findViewById(R.id.ctaBasicInputFormNext))
        capture(form, "olci-personal-details-refused")
        assertTrue(viewTexts(form.window.decorView).contains("Please enter a valid email address"))
        type(form.findViewById(R.id.ctfBasicInfoEmail), "taiman.wong@example.com")
        all(form.findViewById(R.id.cgfBasicInfoPhoneNumber), android.widget.EditText::class.java).single().let { it.requestFocus(); it.setText("91234567"); it.clearFocus() }
        press(form.findViewById(R.id.ctaBasicInputFormNext))
        repeat(10) { idle() }
        shadowOf(hub).receiveResult(details, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        repeat(5) { idle() }
        capture(hub, "olci-hub-personal-details")
        assertTrue(viewTexts(passengerCard(hub)).containsAll(listOf("Personal information", "+852 91234567", "taiman.wong@example.com")))
        val (step, page) = travelDocument(hub)
        // Saved empty: each field of the passport panel shows its message.
        page.findViewById<View>(R.id.cxCtaBtn).performClick()
        repeat(5) { idle() }
        capture(page, "olci-travel-document-empty")
        val messages = viewTexts(page.window.decorView)
        assertTrue(messages.toString(), messages.containsAll(listOf("Please enter the family name as shown on the document", "Please enter the document number", "Please select the expiry date")))
        // Scan document: the passport scanner opens for the page's document types. Its licence check is the capture
        // SDK's native code (NativeDataCaptureContext.create), which has no library on this host, so the scanner is not
        // started here; the typed-in path below stays on the same page.
        pressText(page.findViewById(R.id.cxStoredPanel), "Scan document")
        val scan = waitForStart(page)
        assertEquals(OlciScanSolleBexActivity::class.java.name, scan?.component?.className)
        assertEquals(listOf("P"), scan!!.getStringArrayListExtra("scanSupportType"))
        // A passport that expires three months after the flight: the service's document check refuses it, the app's
        // overlay says so and leads to the travel document check page with the service's reason.
        fillTravelDocument(page, 2027, 4, 20)
        page.findViewById<View>(R.id.cxCtaBtn).performClick()
        repeat(20) { idle() }
        val refusal = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        assertTrue(viewTexts(refusal.contentView).toString(), viewTexts(refusal.contentView).contains("Your travel document needs attention"))
        // The overlay has no close button and no outside cancel, but back closes it (the fault this catches: it stayed open);
        // saved again, it comes back.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) refusal.contentView.rootView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        repeat(10) { idle() }
        assertFalse(refusal.isShowing)
        page.findViewById<View>(R.id.cxCtaBtn).performClick()
        repeat(20) { idle() }
        val overlay = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        assertTrue(viewTexts(overlay).toString(), viewTexts(overlay).contains("Your travel document needs attention"))
        capture(page, "olci-travel-document-refused")
        pressText(overlay, "Travel document check")
        val check = waitForStart(page)
        assertEquals(TravelDocumentCheckActivity::class.java.name, check?.component?.className)
        Launcher.follow(TravelDocumentCheckActivity::class.java, check) { screen ->
            // The page's rows, scrolled to: the passenger, then the flight with the service's reason.
            val rows = screen.findViewById<RecyclerView>(R.id.rvTravelDocumentCheck)
            val texts = (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); viewTexts(rows) }
            capture(screen, "olci-travel-document-check")
            assertTrue(texts.toString(), texts.any { it.contains("must be valid for at least 6 months") })
        }
        // One-click check-in (the journey's occiEligible): OCC135's check-in entry → olss-mobile PUT v2/passenger for all
        // the flight's passengers → the check-in hub with both, ready to confirm.
        var oneClick: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, retrieve("OCC135", "Wong")) { screen ->
            screen.findViewById<View>(R.id.tvMmbCheckIn).performClick()
            oneClick = waitForStart(screen)
        }
        assertEquals(NewOlciHubActivity::class.java.name, oneClick?.component?.className)
        val occi = org.robolectric.Robolectric.buildActivity(NewOlciHubActivity::class.java, oneClick).setup().get()
        repeat(10) { idle() }
        capture(occi, "olci-one-click-hub")
        val both = viewTexts(occi.window.decorView)
        assertTrue(both.toString(), both.containsAll(listOf("Mr Tai Man Wong", "Mrs Mei Ling Wong", "Confirm")))
        // Onload regrade (a staff booking, listed for an upgrade to Business): STF579's check-in → acceptance (olss-mobile
        // POST v4/acceptance: accepted in Economy) → the confirmation asks for the entry signals (POST
        // onload-regrade/entry-signals) and its button reads "View upgrade position" → the onload regrade page (POST
        // onload-regrade/tracking): accepted for travel, the free seats per cabin, third on the Business list.
        var staffSelection: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, retrieve("STF579", "Wong")) { screen ->
            screen.findViewById<View>(R.id.tvMmbCheckIn).performClick()
            staffSelection = waitForStart(screen)
        }
        var staffHub: Intent? = null
        Launcher.follow(OlciPassengersSelectionActivity::class.java, staffSelection) { screen ->
            screen.findViewById<View>(R.id.ctaButton).performClick()
            staffHub = waitForStart(screen)
        }
        val staff = org.robolectric.Robolectric.buildActivity(NewOlciHubActivity::class.java, staffHub).setup().get()
        repeat(10) { idle() }
        staff.findViewById<View>(R.id.ctaButton).performClick()
        var accepted: Intent? = null
        Launcher.follow(OlciBaggageNoticeActivity::class.java, waitForStart(staff)) { screen ->
            screen.findViewById<View>(R.id.ctaButton).performClick()
            accepted = waitForStart(screen)
        }
        var onload: Intent? = null
        Launcher.follow(OlciConfirmationActivity::class.java, accepted) { screen ->
            repeat(10) { idle() }
            capture(screen, "olci-staff-confirmation")
            assertTrue(viewTexts(screen.window.decorView).toString(), viewTexts(screen.window.decorView).contains("View upgrade position"))
            screen.findViewById<View>(R.id.ctaButton).performClick()
            onload = waitForStart(screen)
        }
        assertEquals(OnloadRegradeActivity::class.java.name, onload?.component?.className)
        Launcher.follow(OnloadRegradeActivity::class.java, onload) { screen ->
            repeat(10) { idle() }
            capture(screen, "olci-onload-regrade")
            val texts = roots(screen.window.decorView).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }
            assertTrue(texts.toString(), texts.containsAll(listOf("Accepted for travel", "Available seats per class", "First", "0", "Business", "2", "Economy", "9", "Upgrade position", "3", "Eligible class")))
        }
    }

    /**
     * A signed-in member checks in: My trips → the member's booking DIS357 → Check in now → passenger selection → Continue,
     * which also reads the member's profile (olss-mobile v2/member-travel-documents): the check-in hub opens. (The fault this
     * catches: the profile reply's hideLoading called itself: StackOverflowError, a crash.)
     */
    @Test
    fun signedInMemberGoesOnFromPassengerSelection() {
        val ui = com.jallenex.cxmobile.lrp.SignInJobsTest()
        var hub: Intent? = null
        Launcher.follow(MainActivity::class.java, ui.signInToHome()) { main ->
            ui.press(main, com.jallenex.mobile.module.home.viewModel.getMyTripsDestination().title)
            assertTrue(ui.drawnTexts(main).contains("DIS357"))
            while (shadowOf(main.application).nextStartedActivity != null) continue // screens the sign-in left asked for
            // DIS357's card (the second): its flight row opens the booking's hub.
            generateSequence<View>(all(main.window.decorView, TextView::class.java).last { it.isShown && it.text.toString() == "CX251" }) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            hub = waitForStart(main)
        }
        checkInFrom(hub, "olci-member-hub")
    }

    @Test
    fun tripToChinaOrKoreaAsksForConsentBeforeCheckIn() {
        home = StartToHomeTest.followToHome().second
        try {
            // Settings → Country and language → 简体中文 (sc_CN): the app's China locale, under which a booking whose
            // itinerary needs it (bookingDetail's showConsentType, PEK579: HKG → PEK) opens the consent page first.
            changeLanguage(home!!, "简体中文")
            val intent = retrieve("PEK579", "Wong", CNConsentActivity::class.java)
            assertEquals("CN_ADULT", intent!!.getStringExtra(CNConsentActivity.CONSENT_TYPE))
            val consent = org.robolectric.Robolectric.buildActivity(CNConsentActivity::class.java, intent).setup().get()
            repeat(10) { idle() }
            draw(consent)
            val consents = listOf("I agree that my personal information is collected for my trip.",
                "I agree that my personal information is shared with the authorities of my destination.",
                "I agree that my personal information is transferred outside the Chinese mainland.",
                "I confirm that every passenger on this booking agrees to the above.")
            capture(consent, "olci-cn-consent")
            assertTrue(viewTexts(consent.window.decorView).toString(), viewTexts(consent.window.decorView).containsAll(consents))
            // Continue with a consent unticked: each unticked box shows the app's message and the page stays.
            pressText(consent.window.decorView, consents[0])
            click(roots(consent.window.decorView), "Agree and continue")
            repeat(5) { idle() }
            draw(consent)
            capture(consent, "olci-cn-consent-refused")
            assertEquals(3, viewTexts(consent.window.decorView).count { it == "Please tick this box to continue" })
            assertEquals(null, waitForStart(consent, 10))
            // All ticked: olss-mobile POST v1/pipl-consent records it (the booking asks for none again) → the hub,
            // whose check-in goes on to passenger selection and the check-in hub.
            consents.drop(1).forEach { pressText(consent.window.decorView, it) }
            click(roots(consent.window.decorView), "Agree and continue")
            checkInFrom(waitForStart(consent), "olci-cn-consent-hub")

            // 한국어 (ko_KR): ICN246 (HKG → ICN, bookingDetail's requireLocalConsentPage) opens the Korean consent pages:
            // the collection and use of the passengers' information, then its provision to third parties.
            changeLanguage(home!!, "한국어")
            var page = retrieve("ICN246", "Wong", KrConsentActivity::class.java)
            for ((step, texts) in listOf(
                listOf("Consent to the collection and use of personal information", "Personal information we collect", "Why we use it", "How long we keep it",
                    "I have read the above and consent to the collection and use of my personal information.", "I agree and confirm"),
                listOf("Consent to the provision of personal information to third parties", "Who receives it", "What they use it for",
                    "I have read the above and consent to the provision of my personal information to third parties.", "I agree and confirm")).withIndex()) {
                // The user on the second page presses its back arrow: the page closes (the fault this catches: back did nothing there and the user was stuck).
                if (step == 1) org.robolectric.Robolectric.buildActivity(KrConsentActivity::class.java, page).setup().get().let { left ->
                    idle()
                    left.findViewById<View>(R.id.ivBack).performClick()
                    assertTrue(left.isFinishing)
                }
                val kr = org.robolectric.Robolectric.buildActivity(KrConsentActivity::class.java, page).setup().get()
                repeat(10) { idle() }
                val rows = kr.findViewById<RecyclerView>(R.id.rvConsent)
                // A section's title opens its text.
                pressText(rows, texts[1])
                repeat(3) { idle() }
                val shown = viewTexts(kr.window.decorView) + (0 until rows.adapter!!.itemCount).flatMap { rows.scrollToPosition(it); idle(); viewTexts(rows) }
                capture(kr, "olci-kr-consent-${step + 1}")
                assertTrue(shown.toString(), shown.containsAll(texts + listOf(if (step == 0) "Names, travel documents and contact details of each passenger." else "The airports and border authorities of your trip.")))
                // Continue stays off until the declaration is ticked.
                val cta = kr.findViewById<View>(R.id.ctaButton)
                assertTrue(!cta.isClickable)
                all(rows, android.widget.CheckBox::class.java).single().performClick()
                idle()
                assertTrue(cta.isClickable)
                cta.performClick()
                page = waitForStart(kr)
            }
            // The second page's Continue records the consent (olss-mobile GET v1/record-consent) → the hub → check-in.
            checkInFrom(page, "olci-kr-consent-hub")
        } finally {
            // The locale is the app's preference: back to the default, so no later run starts in it.
            com.jallenex.mobile.core.utils.AppLocaleUtils.setLocale(RuntimeEnvironment.getApplication(), "en_HK")
        }
    }

    /** The booking hub of [hub] → Check in now → passenger selection → Continue: the check-in hub lists both passengers. */
    private fun checkInFrom(hub: Intent?, screenshot: String) {
        assertEquals(MmbHubActivity::class.java.name, hub?.component?.className)
        var selection: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, hub) { screen ->
            screen.findViewById<View>(R.id.tvMmbCheckIn).performClick()
            selection = waitForStart(screen)
        }
        assertEquals(OlciPassengersSelectionActivity::class.java.name, selection?.component?.className)
        var checkInHub: Intent? = null
        Launcher.follow(OlciPassengersSelectionActivity::class.java, selection) { screen ->
            screen.findViewById<View>(R.id.ctaButton).performClick()
            checkInHub = waitForStart(screen)
        }
        assertEquals(NewOlciHubActivity::class.java.name, checkInHub?.component?.className)
        val olci = org.robolectric.Robolectric.buildActivity(NewOlciHubActivity::class.java, checkInHub).setup().get()
        repeat(10) { idle() }
        capture(olci, screenshot)
        assertTrue(viewTexts(olci.window.decorView).toString(), viewTexts(olci.window.decorView).containsAll(listOf("Mr Tai Man Wong", "Mrs Mei Ling Wong")))
    }

    /** Home → More → the gear → Settings → Country and language → [label] (BookingJobsTest.language): the locale picked and its translations loaded. */
    private fun changeLanguage(home: Intent, label: String) {
        Launcher.follow(MainActivity::class.java, home) { BookingJobsTest().language(it, label) }
        repeat(20) { idle() }
        // The settings page restarts itself in the new language; the run goes on from home. Robolectric never destroys
        // the earlier screens (an earlier retrieve page would take the next booking's answer too): a new default EventBus.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Draws a frame: Compose lays out (and lazy lists compose) what it draws. */
    private fun draw(activity: Activity) {
        activity.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        repeat(5) { idle() }
    }

    /** The first passenger's card on the check-in hub. */
    private fun passengerCard(hub: Activity): View = hub.findViewById<RecyclerView>(R.id.rvPaxInfoList).getChildAt(0)

    /** The first passenger's "Travel documents" row → the travel document page: its intent and the page. */
    private fun travelDocument(hub: Activity): Pair<Intent?, Activity> {
        pressText(passengerCard(hub), "Travel documents")
        val step = waitForStart(hub)
        assertEquals(OlciTravelDocumentStepTwoActivity::class.java.name, step?.component?.className)
        val page = org.robolectric.Robolectric.buildActivity(OlciTravelDocumentStepTwoActivity::class.java, step).setup().get()
        repeat(20) { idle() }
        return step to page
    }

    /** Types Tai Man's passport into the page's panel, expiring on [year]-[month]-[day]. */
    private fun fillTravelDocument(page: Activity, year: Int, month: Int, day: Int) {
        val panel = page.findViewById<View>(R.id.cxStoredPanel)
        val selections = all(panel, CXSelectionField::class.java)
        val fields = all(panel, CXTextField::class.java)
        press(selections[0]); pick(page, "Passport")
        type(fields[0], "WONG")
        type(fields[1], "TAI MAN")
        type(fields[2], "K12345678")
        press(selections[1]); pick(page, "Hong Kong SAR (HKG)")
        press(selections[2]); pick(page, "Hong Kong SAR (HKG)")
        press(selections[3]); date(year, month, day)
        press(selections[5]); date(1980, 3, 15)
    }

    /** Types [text] into [field] as a user does: focus, text, focus moved on. */
    private fun type(field: CXTextField, text: String) {
        val edit = field.getEditTextOfInputField()!!
        edit.requestFocus()
        edit.setText(text)
        edit.clearFocus()
        idle()
    }

    private fun <T : View> all(v: View, cls: Class<T>): List<T> =
        (if (cls.isInstance(v)) listOf(cls.cast(v)) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), cls) } } ?: emptyList())

    /** Taps [view] where it takes taps (itself or its first child that does). */
    private fun press(view: View) {
        fun find(v: View): View? = if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(view)!!.performClick()
        repeat(3) { idle() }
    }

    /** Picks [label] in the list sheet that is open on [activity]. */
    private fun pick(activity: Activity, label: String) {
        fun sheet(fm: FragmentManager): SelectListBottomSheetFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? SelectListBottomSheetFragment ?: sheet(it.childFragmentManager) }
        val list = sheet((activity as FragmentActivity).supportFragmentManager)!!
        repeat(3) { idle() }
        pressText(list.requireView(), label)
        repeat(3) { idle() }
    }

    /** Sets the date picker dialog that is open to [year]-[month]-[day] and confirms it. */
    private fun date(year: Int, month: Int, day: Int) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(3) { idle() }
    }

    /**
     * The booking hub's check-in entry → the health declaration (the flight's healthDeclarationEnable; [decline]: first a
     * "No", which the app answers with its blocked page, closed) accepted → passenger selection (both passengers picked)
     * → Continue: the check-in hub.
     */
    private fun checkInHub(decline: Boolean = false): Activity {
        var selection: Intent? = null
        Launcher.follow(MmbHubActivity::class.java, hub("CHK246", "Wong")) { screen ->
            val entry = screen.findViewById<TextView>(R.id.tvMmbCheckIn)
            assertEquals(View.VISIBLE, entry.visibility)
            entry.performClick()
            if (decline) {
                val blocked = declare(screen, 1)
                capture(screen, "olci-health-declaration-declined", blocked)
                assertTrue(viewTexts(blocked).toString(), viewTexts(blocked).containsAll(listOf("You cannot check in online", "Travel health requirements")))
                pressText(blocked, "Close")
                entry.performClick()
            }
            declare(screen, 0)
            selection = waitForStart(screen)
        }
        assertEquals(OlciPassengersSelectionActivity::class.java.name, selection?.component?.className)
        var checkInHub: Intent? = null
        Launcher.follow(OlciPassengersSelectionActivity::class.java, selection) { screen ->
            val texts = viewTexts(screen.window.decorView)
            capture(screen, "olci-passenger-selection")
            assertTrue(texts.toString(), texts.containsAll(listOf("Available for check-in", "Mr Tai Man Wong", "Mrs Mei Ling Wong")))
            screen.findViewById<View>(R.id.ctaButton).performClick()
            checkInHub = waitForStart(screen)
        }
        assertEquals(NewOlciHubActivity::class.java.name, checkInHub?.component?.className)
        val controller = org.robolectric.Robolectric.buildActivity(NewOlciHubActivity::class.java, checkInHub).setup()
        repeat(10) { idle() }
        capture(controller.get(), "olci-hub")
        return controller.get()
    }

    /** Answers every question of the open health declaration with its [answer] (0 yes, 1 no), ticks the box, Proceed: the sheet's view. */
    private fun declare(activity: Activity, answer: Int): View {
        val window = (0 until 50).firstNotNullOf { idle(); sheet((activity as FragmentActivity).supportFragmentManager)?.dialog?.window }
        repeat(3) {
            window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            idle()
        }
        val sheet = window.decorView
        assertTrue(viewTexts(sheet).toString(), viewTexts(sheet).containsAll(listOf("Health declaration", "Are all passengers free of fever, cough and shortness of breath?")))
        all(sheet, android.widget.RadioGroup::class.java).forEach { all(it, android.widget.RadioButton::class.java)[answer].performClick() }
        all(sheet, com.jallenex.mobile.uicomponent.CXCheckBox::class.java).single().performClick()
        capture(activity, "olci-health-declaration-$answer", sheet)
        val questions = sheet.findViewById<RecyclerView>(R.id.hqQuestionList)
        (0 until questions.childCount).map { DataBindingUtil.getBinding<HqQuestionBinding>(questions.getChildAt(it))!!.hqQuestionTitle }
            .forEach { assertTrue(it.text.toString(), it.height >= it.layout.height + it.compoundPaddingTop + it.compoundPaddingBottom) }
        pressText(sheet, "Proceed")
        repeat(3) { idle() }
        return sheet
    }

    /** The home screen's intent, from the start. */
    private var home: Intent? = null

    /** From the start: home → Travel tools → My trips → the retrieve page, where the guest types the booking; returns the hub's intent. */
    private fun hub(pnr: String, familyName: String): Intent? {
        home = StartToHomeTest.followToHome().second
        return retrieve(pnr, familyName)
    }

    /** Home → Travel tools → My trips → the retrieve page, where the guest types the booking; returns the intent of the hub (or of [opens]). */
    private fun retrieve(pnr: String, familyName: String, opens: Class<out Activity> = MmbHubActivity::class.java): Intent? {
        val retrieve = travelTool(home!!, "My trips")
        var hub: Intent? = null
        Launcher.follow(RetrievePageActivity::class.java, retrieve) { page ->
            val form = RetrievePageActivity.getBinding(page as RetrievePageActivity)
            form.cetGivenName.setText("Tai Man")
            form.cetBooking.setText(pnr)
            form.cetFamilyName.setText(familyName)
            form.ctaButton.performClick()
            hub = waitForStart(page)
        }
        assertEquals(opens.name, hub?.component?.className)
        return hub
    }

    /** Home → Travel tools → the tool [title]: the intent of the screen it opens. */
    private fun travelTool(home: Intent, title: String): Intent? {
        var opened: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            click(roots(main.window.decorView), getTravelDestination().title)
            repeat(30) { idle() }
            main.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            val window = sheet((main as FragmentActivity).supportFragmentManager)!!.dialog!!.window!!
            repeat(3) {
                window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
                idle()
            }
            click(roots(window.decorView), title)
            opened = waitForStart(main)
        }
        return opened
    }

    /** Taps the control that shows [text] (its nearest clickable ancestor) under [root]. */
    private fun pressText(root: View, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view: View? = find(root)!!
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun waitForStart(activity: Activity, tries: Int = 100): Intent? {
        repeat(tries) {
            idle()
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null) return next
        }
        return null
    }

    private fun click(roots: List<ViewRootForTest>, title: String) =
        roots.firstNotNullOf { clickableAbove(it.semanticsOwner.unmergedRootSemanticsNode, title) }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickableAbove(n: SemanticsNode, title: String): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAbove(it, title) }?.let { return it }
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n).contains(title)) n else null
    }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) + n.children.flatMap { texts(it) }

    private fun viewTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun sheet(fm: FragmentManager): CXBottomSheetFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? CXBottomSheetFragment ?: sheet(it.childFragmentManager) }

    private fun capture(activity: Activity, name: String, root: View = activity.window.decorView) {
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screenshots").mkdirs()
        File("target/screenshots/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
