package com.jallenex.mobile.payment

import android.app.Activity
import android.os.Looper
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.ixtafen.cxmobile.Launcher
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import app.payment.MobPaymentNavigator
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.tsp_aos.booking.BookingJobsTest
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.payment.service.dataModel.RetrieveOrderRequestModel
import kotlinx.coroutines.runBlocking
import com.jallenex.mobile.module.ndcBooking.activity.NdcPaymentSummaryActivity
import com.jallenex.mobile.payment.activity.ThreeDsWebViewActivity
import com.jallenex.mobile.payment.helper.WebInterceptionBridge
import com.jallenex.mobile.payment.widget.CXPaymentCTA
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * Payment and the booking confirmation, from the start: the order that the booking flow creates opens the payment summary (the stand-in's payment options, the amount on the pay button); a malformed card number gets the form's own
 * message; the stand-in refuses the card (the card-problem message); once a test's call makes it ask for 3-D Secure, the
 * issuer's page opens, the payer's answer is authorised and the payment reaches the booking confirmation with its reference,
 * the flights and the fare conditions, and the booking survey, whose answer is submitted. Orders the payment service
 * can't retrieve or give payment options for get the NDC error dialog.
 */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A tall screen, so that the summary lays out every item (the card form is below the flights, passengers and price).
@Config(qualifiers = "w360dp-h8000dp-xhdpi")
class PaymentJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun paysForTheOrderByCardAndReachesTheConfirmation() {
        // The booking flow from the Book tab (two adults, HKG-NRT return, insurance, a bag) creates the order; the overview's Continue to payment opens its payment page.
        var toPayment: android.content.Intent? = null
        BookingJobsTest().apply { onPayment = { toPayment = it } }.returnTripFromFaresToTheSummaryAndPassengerDetails()
        assertEquals(NdcPaymentSummaryActivity::class.java.name, toPayment?.component?.className)
        RuntimeEnvironment.setQualifiers("+h8000dp")
        val pay = Robolectric.buildActivity(NdcPaymentSummaryActivity::class.java, toPayment).setup().get()
        settle(pay)
        capture(pay, "payment-page", 0f)
        val shown = texts(pay.window.decorView)
        assertTrue("$shown", shown.contains("Pay now") && shown.contains("Credit or debit card"))
        // The charges row has its label and each flight its date (next month's 10th and 17th, as the booking run picks them).
        val month = java.time.LocalDate.now().plusMonths(1)
        val dates = listOf(10, 17).map { month.withDayOfMonth(it).format(java.time.format.DateTimeFormatter.ofPattern("EEE dd MMM yyyy", java.util.Locale.ENGLISH)) }
        assertTrue("$shown", shown.contains("Other charges and fees") && shown.containsAll(dates))
        // Google Pay is offered by the stand-in, but Play services (its stand-in) is not ready: the option stays hidden.
        assertTrue("$shown", shown.none { it.contains("Google Pay") })

        // A number typed with a space among its first four characters ("4 11"): the page stays, the form takes the rest
        // (the fault this catches: the card-type lookup read four digits of three and the page crashed).
        type(pay, R.id.ctfCardNumber, "4 11")
        assertTrue(!pay.isFinishing && pay.findViewById<View>(R.id.ctfCardNumber).isShown)
        // A card number that fails the check digit: the form's own message, nothing is sent.
        type(pay, R.id.ctfCardNumber, "4111 1111 1111 1112")
        type(pay, R.id.ctfCardHolderName, "TAI MAN CHAN")
        type(pay, R.id.ctfExpiryDate, "03/30")
        type(pay, R.id.ctfSecurityCode, "737")
        pay.findViewById<View>(R.id.cbAcceptTC)!!.performClick()
        press(pay)
        assertTrue(texts(pay.window.decorView).toString(), texts(pay.window.decorView).contains("Please enter a valid card number."))

        // A good card: the stand-in refuses it (billing answers unpaid), the page shows the card-problem message.
        type(pay, R.id.ctfCardNumber, "4111 1111 1111 1111")
        type(pay, R.id.ctfSecurityCode, "737")
        press(pay)
        assertTrue(texts(pay.window.decorView).toString(), texts(pay.window.decorView).any { it.startsWith("We couldn't process your payment.") })
        // The failure panel's box (cx_remark_panel) frames its message.
        val panel = views(pay.window.decorView).first { it is com.jallenex.mobile.uicomponent.CXRemarkPanel && it.isShown && texts(it).any { t -> t.startsWith("We couldn't process") } }
        assertTrue(inside(panel.findViewById(R.id.ctvRemarkPanelContent), panel.findViewById(R.id.rlRemarkPanel)))
        capture(pay, "payment-refused", IntArray(2).also { panel.getLocationInWindow(it) }[1] - 400f)

        // The test's own call makes the stand-in ask for 3-D Secure: the issuer's page opens; the payer confirms there and its
        // answer goes back through the payment manager to a second authorise, then the order change is polled.
        LocalBackend.payment = LocalBackend.Payment.CHALLENGE
        type(pay, R.id.ctfSecurityCode, "737")
        press(pay)
        var challenge = shadowOf(pay).nextStartedActivity
        assertEquals(ThreeDsWebViewActivity::class.java.name, challenge?.component?.className)
        // The payer leaves the issuer's page with back: it closes as cancelled (the fault this catches: back did nothing there and
        // the payer was stuck); the payment page stays, and paying again opens the issuer's page again.
        val left = Robolectric.buildActivity(ThreeDsWebViewActivity::class.java, challenge).setup().get()
        left.onBackPressedDispatcher.onBackPressed()
        assertTrue(left.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).resultCode)
        shadowOf(pay).receiveResult(challenge, shadowOf(left).resultCode, shadowOf(left).resultIntent)
        settle(pay)
        assertTrue(!pay.isFinishing && shadowOf(pay).nextStartedActivity == null)
        type(pay, R.id.ctfSecurityCode, "737")
        press(pay)
        challenge = shadowOf(pay).nextStartedActivity
        assertEquals(ThreeDsWebViewActivity::class.java.name, challenge?.component?.className)
        val page = Robolectric.buildActivity(ThreeDsWebViewActivity::class.java, challenge).setup().get()
        confirmOnIssuerPage(page, challenge.getStringExtra(ThreeDsWebViewActivity.ARGUMENT_WEB_VIEW_TERM_URL)!!,
            challenge.getStringExtra(ThreeDsWebViewActivity.ARGUMENT_WEB_VIEW_MD)!!)
        assertTrue(page.isFinishing)
        shadowOf(pay).receiveResult(challenge, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        settle(pay)
        val confirmation = shadowOf(pay).nextStartedActivity ?: shadowOf(pay.application).nextStartedActivity
        assertEquals(BookingActivity::class.java.name, confirmation?.component?.className)

        // The confirmation route shows the booking reference that the order change answered.
        val booking = Robolectric.buildActivity(BookingActivity::class.java, confirmation).setup().get()
        settle(booking)
        val confirmed = composeTexts(booking.window.decorView)
        capture(booking, "payment-confirmation", 0f)
        assertTrue("$confirmed", confirmed.contains("Booking reference: NB0001") && confirmed.contains("A confirmation has been sent to tm.chan@example.com") && confirmed.containsAll(listOf("HKG", "NRT", "08:40", "Fare conditions")))
        // The page's title is a heading that a screen reader reads as the title shown (it read "ConfirmationTitle").
        fun headings(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { it.config.contains(SemanticsProperties.Heading) && it.config.contains(SemanticsProperties.ContentDescription) }) + n.children.flatMap { headings(it) }
        val read = SignInJobsTest().roots(booking.window.decorView).flatMap { headings(it.semanticsOwner.unmergedRootSemanticsNode) }.map { it.config[SemanticsProperties.ContentDescription] to it.config[SemanticsProperties.Text].map { t -> t.text } }
        val title = "Thank you, your booking is confirmed"
        assertEquals(listOf(listOf(title) to listOf(title)), read)
        // The booking flow's survey: a finger taps the fifth star and Submit, then the thank-you message shows.
        val root = SignInJobsTest().roots(booking.window.decorView).single { semanticTexts(it.semanticsOwner.unmergedRootSemanticsNode).contains("How was your booking experience?") }
        fun find(n: SemanticsNode, text: String): SemanticsNode? = if (n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) n else n.children.firstNotNullOfOrNull { find(it, text) }
        fun icons(n: SemanticsNode): List<SemanticsNode> = listOfNotNull(n.takeIf { it.config.contains(SemanticsProperties.ContentDescription) }) + n.children.flatMap { icons(it) }
        var dialog = find(root.semanticsOwner.unmergedRootSemanticsNode, "How was your booking experience?")!!
        while (icons(dialog).size < 6) dialog = dialog.parent!!
        tap(booking, icons(dialog).last())
        capture(booking, "payment-survey", dialog.boundsInWindow.top - 400)
        tap(booking, find(root.semanticsOwner.unmergedRootSemanticsNode, "Submit")!!)
        val thanked = composeTexts(booking.window.decorView)
        assertTrue("$thanked", thanked.contains("Thank you for your feedback") && !thanked.contains("How was your booking experience?"))
        // The confirmation's fare-conditions sheet: the picked fares' conditions (Economy Essential out), as the trip summary showed them.
        tap(booking, find(SignInJobsTest().roots(booking.window.decorView).first().semanticsOwner.unmergedRootSemanticsNode, "Fare conditions")!!)
        val conditions = SignInJobsTest().roots(booking.window.decorView).flatMap { semanticTexts(it.semanticsOwner.unmergedRootSemanticsNode) }
        for (row in listOf(listOf("Checked baggage", "1 piece, 23kg"), listOf("Flight change fee", "HKD600"), listOf("Cancellation fee", "HKD1,200"))) {
            assertTrue("$conditions", java.util.Collections.indexOfSubList(conditions, row) >= 0)
        }
    }

    /**
     * Manage booking's extra baggage: the hub's baggage row asks the stand-in for the booking's extra baggage (olss
     * v1/extraBaggage) and opens the baggage page, whose rows show each passenger with the selector of the pieces on
     * sale and their allowance; the first passenger adds a piece on each flight, the pay bar shows the bags' total and Review
     * and pay opens the order review, whose minus takes the return flight's piece off the order again, then checkout (olss v1 mys-einvoice eligibility, checkoutCart) and the payment page, which pays by
     * card through the payment code (refused, then authorised) and reaches the confirmation; the hub shows the piece bought.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun hubBaggageRowOpensTheExtraBaggagePage() {
        var page: android.content.Intent? = null
        Launcher.follow(com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity::class.java, com.jallenex.mobile.olss.mmb.ManageBookingJobsTest().openHub()) { hub ->
            hub.findViewById<View>(com.jallenex.mobile.olss.R.id.clCheckInBaggageTab)!!.performClick()
            page = next(hub)
        }
        assertEquals(com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryBaggageAllowanceActivity::class.java.name, page?.component?.className)
        val screen = Robolectric.buildActivity(com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryBaggageAllowanceActivity::class.java, page).setup().get()
        settle(screen)
        val rows = texts(screen.window.decorView)
        assertTrue("$rows", rows.containsAll(listOf("Baggage allowance", "Mr Tai Man Chan", "Cabin baggage", "1 piece, 7kg", "Checked baggage", "23kg", "HKD400 per piece")))
        // The first passenger's add control: one piece for HKD400, which the pay bar totals.
        views(screen.window.decorView).first { it.id == com.jallenex.mobile.uicomponent.R.id.ivAdd && it.isShown }.performClick()
        settle(screen)
        capture(screen, "mmb-baggage", 0f)
        // The pay bar's button shows its whole white label: the label lies inside the button, whose colour reaches its edges.
        val button = views(screen.window.decorView).first { it is CXPaymentCTA }.findViewById<View>(R.id.ctaButton)!!
        val drawn = android.graphics.Bitmap.createBitmap(button.width, button.height, android.graphics.Bitmap.Config.ARGB_8888).also { button.draw(android.graphics.Canvas(it)) }
        assertTrue(inside(button.findViewById(R.id.layoutCtaTitle), button) && listOf(1, button.width - 2).all { android.graphics.Color.alpha(drawn.getPixel(it, button.height / 2)) == 255 })
        val added = texts(screen.window.decorView)
        assertTrue("$added", added.containsAll(listOf("1 piece", "Baggage total", "HKD400.00", "Review and pay")))
        // A piece on the return flight too (its tab), taken off again on the review.
        val outbound = views(screen.window.decorView).first { it.id == com.jallenex.mobile.uicomponent.R.id.ivAdd && it.isShown }
        generateSequence(views(screen.window.decorView).first { it is TextView && it.text.toString() == "London to Hong Kong" }) { it.parent as? View }.first { it is com.google.android.material.tabs.TabLayout.TabView }.performClick()
        settle(screen)
        views(screen.window.decorView).first { it.id == com.jallenex.mobile.uicomponent.R.id.ivAdd && it.isShown && it !== outbound }.performClick()
        settle(screen)
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).contains("HKD800.00"))
        views(screen.window.decorView).first { it is CXPaymentCTA }.findViewById<View>(R.id.ctaButton)!!.performClick()
        val toReview = next(screen)
        assertEquals(com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryOrderReviewActivity::class.java.name, toReview?.component?.className)
        val review = Robolectric.buildActivity(com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryOrderReviewActivity::class.java, toReview).setup().get()
        settle(review)
        capture(review, "mmb-baggage-review", 0f)
        assertTrue(texts(review.window.decorView).toString(), texts(review.window.decorView).containsAll(listOf("CX252", "HKD800.00")))
        // Minus on the return flight's row takes its piece off the order: the row goes, the total is one piece's again.
        views(review.window.decorView).filter { it.id == com.jallenex.mobile.uicomponent.R.id.ivMinus && it.isShown }.last().performClick()
        settle(review)
        // The review lists the piece and the total; without the receipt's email the app's own message, with it the payment page.
        val email = views(review.window.decorView).first { it is EditText } as EditText
        payBar(review)
        settle(review)
        val reviewed = texts(review.window.decorView)
        assertTrue("$reviewed", reviewed.containsAll(listOf("Extra baggage", "CX251", "Mr Tai Man Chan", "1 piece", "HKD400", "HKD400.00", "Please enter a valid email address")) && "CX252" !in reviewed)
        email.setText("tm.chan@example.com")
        payBar(review)
        val toPay = next(review)
        assertEquals(com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryPaymentActivity::class.java.name, toPay?.component?.className)
        val pay = Robolectric.buildActivity(com.jallenex.mobile.olss.mmb.ancillary.activity.MmbAncillaryPaymentActivity::class.java, toPay).setup().get()
        settle(pay)
        type(pay, R.id.ctfCardNumber, "4111 1111 1111 1111")
        type(pay, R.id.ctfCardHolderName, "TAI MAN CHAN")
        type(pay, R.id.ctfExpiryDate, "03/30")
        type(pay, R.id.ctfSecurityCode, "737")
        pay.findViewById<View>(R.id.cbAcceptTC)?.performClick()
        payBar(pay)
        settle(pay)
        // Billing answers unpaid: the payment layer's message; authorised (the test's call), the confirmation.
        assertTrue(texts(pay.window.decorView).toString(), texts(pay.window.decorView).contains("Payment unsuccessful"))
        capture(pay, "mmb-baggage-payment", 0f)
        LocalBackend.payment = LocalBackend.Payment.AUTHORISED
        type(pay, R.id.ctfSecurityCode, "737")
        payBar(pay)
        val done = next(pay)
        assertEquals(com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryConfirmationActivity::class.java.name, done?.component?.className)
        val confirmation = Robolectric.buildActivity(com.jallenex.mobile.olss.mmb.ancillary.activity.AncillaryConfirmationActivity::class.java, done).setup().get()
        settle(confirmation)
        capture(confirmation, "mmb-baggage-confirmation", 0f)
        // The list lays out only what is on screen: its items' texts, each scrolled to in turn. The journey bought is listed once.
        val list = confirmation.findViewById<androidx.recyclerview.widget.RecyclerView>(com.jallenex.mobile.olss.R.id.rvAncillaryConfirmationContent)!!
        val confirmed = texts(confirmation.findViewById(com.jallenex.mobile.olss.R.id.headerAncillaryConfirmation)) + (0 until list.adapter!!.itemCount).flatMap { list.scrollToPosition(it); settle(confirmation, 1); texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertTrue("$confirmed", confirmed.containsAll(listOf("Payment successful", "Extra baggage", "Hong Kong to London", "Wed 20 Jan 2027", "Mr Tai Man Chan", "+ 1 piece", "HKD400", "TAI MAN CHAN", "**** 1111", "Booking reference: ABC123", "A confirmation has been sent to tm.chan@example.com")))
        assertEquals("$confirmed", listOf("CX251"), confirmed.filter { it.matches(Regex("CX\\d+")) })
        // Back to manage booking: the hub shows the piece bought on the passenger's allowance (kept by the stand-in for the run).
        views(confirmation.window.decorView).first { it is com.jallenex.mobile.uicomponent.CXCtaButton }.performClick()
        val back = next(confirmation)
        val hub = Robolectric.buildActivity(com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity::class.java, back).setup().get()
        settle(hub)
        capture(hub, "mmb-baggage-hub", 0f)
        assertTrue(texts(hub.window.decorView).toString(), texts(hub.window.decorView).contains("23kg + 1 piece"))
    }

    /** Presses the pay bar's button (the bar has no id on the manage-booking pages). */
    private fun payBar(activity: Activity) = views(activity.window.decorView).first { it is CXPaymentCTA }.findViewById<View>(R.id.ctaButton)!!.performClick()

    /** [inner] lies within [outer] on the screen. */
    private fun inside(inner: View, outer: View): Boolean {
        val (i, o) = IntArray(2).also { inner.getLocationInWindow(it) } to IntArray(2).also { outer.getLocationInWindow(it) }
        return inner.height > 0 && i[0] >= o[0] && i[1] >= o[1] && i[0] + inner.width <= o[0] + outer.width && i[1] + inner.height <= o[1] + outer.height
    }

    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The activity [activity] starts (up to 30 s). */
    private fun next(activity: Activity): android.content.Intent? {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity)?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /**
     * The payment router's errors, called as the booking flow calls it (BookingAppKt's navigateToMobPayment): an order the
     * service does not know, and one whose payment options can't be had (a test route of the stand-in answers it).
     */
    @Test
    fun ordersThePaymentServiceRefusesGetTheErrorDialog() {
        val (_, home) = StartToHomeTest.followToHome()
        val order = javaClass.getResource("/payment/retrieve-order.json")!!.readText()
        Launcher.backend!!.route("/tsp-mobile/v2.4/retrieveOrder/") { request ->
            // The order without its currency: the payment service refuses to give its payment options.
            if (LocalBackend.first(request.body, "pnr") == "NOCUR1") LocalBackend.Answer(200, order.replaceFirst("\"code\": \"HKD\"", "\"code\": \"\"")) else null
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
        val payment = Router.get(MobPaymentNavigator::class.java)
        // Each time the NDC error dialog says so (no payment page).
        var last: android.app.Dialog? = null
        for (pnr in listOf("NONE00", "NOCUR1")) {
            runBlocking {
                payment.navigateToMOBPaymentWithRetrieveOrder(main, "OMS-$pnr", "trace-0", RetrieveOrderRequestModel(pnr, "CHAN", "TSP-0", true))
            }
            settle(main)
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog != null && dialog !== last && dialog.isShowing)
            val told = texts(dialog.window!!.decorView) + composeTexts(dialog.window!!.decorView)
            assertTrue("$told", told.contains("Something went wrong"))
            assertEquals(null, shadowOf(main).nextStartedActivity)
            dialog.dismiss()
            last = dialog
        }
    }

    /**
     * The issuer's page (no browser engine here): its form posts MD and the payer's answer PaRes=Y to the app's success
     * address, as the page's script reports the post to the app's request bridge and the web view asks its client for it.
     */
    private fun confirmOnIssuerPage(page: Activity, termUrl: String, md: String) {
        val web = page.findViewById<WebView>(R.id.webView)
        val bridge = shadowOf(web).getJavascriptInterface("RequestInspection") as WebInterceptionBridge
        bridge.recordRequest(termUrl, "MD=$md&PaRes=Y&=Submit")
        shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(termUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "POST"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A screenshot of the tall screen's part from [top] down (target/screenshots). */
    private fun capture(activity: Activity, name: String, top: Float) {
        val root = activity.window.decorView
        val bmp = android.graphics.Bitmap.createBitmap(root.width, 2400, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bmp).apply { translate(0f, -top) })
        java.io.File("target/screenshots/$name.png").also { it.parentFile.mkdirs() }.outputStream().use { bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun tap(activity: Activity, n: SemanticsNode) {
        val at = n.boundsInWindow.center
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 50, action, at.x, at.y, 0))
        }
        settle(activity)
    }

    private fun press(activity: Activity) {
        activity.findViewById<CXPaymentCTA>(R.id.cxPaymentCTA)!!.findViewById<View>(R.id.ctaButton)!!.performClick()
        settle(activity)
    }

    private fun type(activity: Activity, field: Int, text: String) {
        val edit = activity.findViewById<View>(field)!!.findViewById<EditText>(R.id.cetCxTextInputFieldEditText)!!
        edit.requestFocus()
        edit.setText(text)
        edit.clearFocus()
        settle(activity)
    }

    private fun settle(activity: Activity, rounds: Int = 30) {
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { semanticTexts(it) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
