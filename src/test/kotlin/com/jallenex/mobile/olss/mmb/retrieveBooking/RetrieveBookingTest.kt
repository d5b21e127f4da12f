package com.jallenex.mobile.olss.mmb.retrieveBooking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.booking2.BookingStorage
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity
import com.jallenex.mobile.olss.mmb.mmbHub.fragment.MmbHubFragment
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Manage booking: a booking retrieved by its reference and names from the booking service (the local stand-in) is stored and opens in the hub. */
@RunWith(Launcher.Runner::class)
// The JDK's own ciphers, as in the launcher (the app's storage uses 16-byte GCM IVs, which Robolectric's Conscrypt refuses).
@ConscryptMode(ConscryptMode.Mode.OFF)
class RetrieveBookingTest {
    @Before
    fun startBackend() {
        Launcher.startOnLocalBackend(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun retrievedBookingOpensInTheHub() {
        val hub = retrieve("abc123", "Chan")
        assertEquals(MmbHubActivity::class.java.name, hub?.component?.className)
        assertEquals("ABC123", hub!!.getStringExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY"))
        assertNotNull(BookingStorage.getInstance(RuntimeEnvironment.getApplication()).findByCompoundKey("ABC123"))

        var page: MmbHubFragment? = null
        Launcher.follow(MmbHubActivity::class.java, hub) {
            page = (it as MmbHubActivity).supportFragmentManager.findFragmentById(R.id.flFragmentContainer) as? MmbHubFragment
        }
        assertEquals("ABC123", page?.mmbHubViewModel?.displayBookingModel?.bookingReference)
        assertEquals("LHR", page!!.mmbHubViewModel.currentSegment.odPair.destination.code)
    }

    @Test
    fun unknownBookingStaysOnTheFormWithTheServiceMessage() {
        assertNull(retrieve("XYZ789", "Chan"))
        assertNull(BookingStorage.getInstance(RuntimeEnvironment.getApplication()).findByCompoundKey("XYZ789"))
        val message = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.tvCustomErrorDialogDesc)?.text.toString()
        assertTrue(message, message.startsWith("We cannot find a booking"))
    }

    @Test
    fun overlongETicketNumberKeepsContinueDisabled() {
        // Tai Man Chan picks the e-ticket option; the field's focus fills in the "160 " prefix and the ten digits typed make a
        // whole ticket number, which enables continue. One digit more is too long: continue is disabled again.
        val form = RetrievePageActivity.getBinding(Robolectric.buildActivity(RetrievePageActivity::class.java).setup().get())
        form.cetFamilyName.setText("Chan")
        form.cetGivenName.setText("Tai Man")
        form.rlEticket.performClick()
        form.cetETicket.requestFocus()
        "1234567890".forEach { form.cetETicket.append(it.toString()) }
        assertEquals("160 1234567890", form.cetETicket.text.toString())
        assertTrue("continue enabled", form.ctaButton.isClickable)
        form.cetETicket.append("1")
        assertFalse("continue disabled for " + form.cetETicket.text, form.ctaButton.isClickable)
    }

    /** Fills in the retrieve-booking form as a traveller would, presses continue; the intent of the screen it opens (null: none). */
    private fun retrieve(reference: String, familyName: String): Intent? {
        val activity = Robolectric.buildActivity(RetrievePageActivity::class.java).setup().get()
        val form = RetrievePageActivity.getBinding(activity)
        form.cetFamilyName.setText(familyName)
        form.cetGivenName.setText("Tai Man")
        form.cetBooking.setText(reference)
        form.ctaButton.performClick()
        return waitForStart(activity)
    }

    private fun waitForStart(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity
            if (next != null) return next
            Thread.sleep(100)
        }
        return null
    }
}
