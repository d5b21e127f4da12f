package com.jallenex.mobile.olss.mmb.mmbHub.viewModel

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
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

/** Manage booking: a booking retrieved as a guest invites its passenger to sign in or join the programme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideToLrpViewModelTest {

    private object Tracker : RootViewInsets {
        override fun encryptView(view: View) {}
        override fun maskView(view: View) {}
        override fun unmaskView(view: View) {}
        override fun maskWebView(webView: WebView) {}
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun guide(tier: String, flown: Boolean = false, openedBy: String = "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE"): GuideToLrpViewModel {
        val context = AppContext.getInstance() ?: AppContext(Tracker, app).also { AppContext.setInstance(it) }
        context.setLocalizationModel(LocalizationModel().apply {
            setLabels(mapOf("ccsi.common.seamlessSignIn.toggle" to "true", "mmb.frmMmbFlightDetails.Guest.noMember.toggle" to "y",
                "mmb.frmMmbFlightDetails.CathayMemberNotSignedIn.signInBanner.title" to "Sign in"))
        })
        val booking = MmbBookingModel().apply {
            bookingReference = "ABC123"
            setFlown(flown)
            segments = arrayListOf(BookingSegment().apply {
                segmentPassengers = arrayListOf(BookingSegmentPassenger().apply {
                    setPrimaryPassenger(true)
                    tierCode = tier
                    familyName = "CHAN"
                    setFFPInfo(BookingSegmentFFPInfo().apply { membershipNumber = "1234567890" })
                })
            })
        }
        return GuideToLrpViewModel(app, openedBy, booking)
    }

    @Test
    fun tieredPassengerIsOfferedSignInPrefilledWithTheirNumber() {
        val viewModel = guide("GO")
        var signedInAs: Pair<String?, String?>? = null
        viewModel.guideToLrpAction = object : GuideToLrpViewModel.GuideToLrpAction {
            override fun signIn(membershipNumber: String?, familyName: String?, givenName: String?) { signedInAs = membershipNumber to familyName }
            override fun registerWithBooking(bookingPNR: String?, familyName: String?, givenName: String?) {}
        }
        assertTrue(viewModel.guideToLrp)
        assertEquals("Sign in", viewModel.title.value)
        assertFalse(viewModel.showSecondaryCta.value!!)
        viewModel.primaryCtaClickListener.value!!.onClick(View(app))
        assertEquals("1234567890" to "CHAN", signedInAs)
    }

    @Test
    fun guestWithoutTierGetsTheJoinBannerUnlessFlownOrOpenedElsewhere() {
        val guest = guide("")
        assertTrue(guest.guideToLrp && guest.showSecondaryCta.value!!)
        assertFalse(guide("", flown = true).guideToLrp)
        assertFalse(guide("GO", openedBy = "MMB_HUB_OPEN_BY_HOME").guideToLrp)
    }
}
