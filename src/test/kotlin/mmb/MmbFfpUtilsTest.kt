package mmb

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
import app.login.SessionStore
import app.network3.AppContext
import app.travel.model.LocalizationModel
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentFFPInfo
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Manage booking: whether a passenger's frequent-flyer number may be changed, and how it is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MmbFfpUtilsTest {

    private val context: Application = RuntimeEnvironment.getApplication()

    private object Tracker : RootViewInsets {
        override fun encryptView(view: View) {}
        override fun maskView(view: View) {}
        override fun unmaskView(view: View) {}
        override fun maskWebView(webView: WebView) {}
    }

    private fun setUp(restriction: Boolean, loggedIn: Boolean, member: Boolean) {
        val labels = mapOf("mmb.hub.ffpChangesRestriction.toggle" to if (restriction) "TRUE" else "true")
        val app = AppContext.getInstance() ?: AppContext(Tracker, context).also { AppContext.setInstance(it) }
        app.setLocalizationModel(LocalizationModel().apply { setLabels(labels) })
        SessionStore.setLoggedIn(context, loggedIn)
        SessionStore.setMember(context, member)
    }

    private fun booking(primary: Boolean, ffpNumber: String?, trusted: Boolean = false) = MmbBookingModel().apply {
        segments = arrayListOf(BookingSegment().apply {
            segmentId = "S1"
            segmentPassengers = arrayListOf(BookingSegmentPassenger().apply {
                passengerId = "P1"
                setPrimaryPassenger(primary)
                setFFPInfo(BookingSegmentFFPInfo().apply { membershipNumber = ffpNumber })
            })
        })
        setTrustedMember(trusted)
    }

    private fun restricted(booking: MmbBookingModel, pax: String = "P1") =
        MmbFfpUtils.isFfpChangeRestricted(booking, "S1", pax, context)

    @Test
    fun memberMayChangeOwnEmptyNumberOnlyOnATrustedBooking() {
        setUp(restriction = true, loggedIn = true, member = true)
        assertFalse(restricted(booking(primary = true, ffpNumber = "", trusted = true)))
        assertTrue(restricted(booking(primary = true, ffpNumber = "", trusted = false)))
    }

    @Test
    fun restrictionAppliesOnlyWhileItsToggleIsExactlyTrue() {
        setUp(restriction = false, loggedIn = true, member = false)
        assertFalse(restricted(booking(primary = false, ffpNumber = null)))
        // a passenger not in the booking is restricted whatever the toggle says
        assertTrue(restricted(booking(primary = true, ffpNumber = null), pax = "P2"))

        setUp(restriction = true, loggedIn = true, member = false)
        assertTrue(restricted(booking(primary = true, ffpNumber = null)))
        setUp(restriction = true, loggedIn = true, member = true)
        assertTrue(restricted(booking(primary = false, ffpNumber = "")))
        setUp(restriction = true, loggedIn = false, member = false)
        assertFalse(restricted(booking(primary = false, ffpNumber = "")))
    }

    @Test
    fun numbersAreMaskedToFirstCharacterAndLastTwoDigits() {
        assertEquals("1***67", MmbFfpUtils.maskMembershipNumber("1234567"))
        assertEquals("12", MmbFfpUtils.maskMembershipNumber("12"))
    }
}
