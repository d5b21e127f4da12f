package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import app.flow3.FlowData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Joining the programme: the referral code step keeps the flow's code, refuses a blank one and hands the new one on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralCodeViewModelTest {

    private val step = ReferralCodeViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun codeFromTheFlowIsShownAndTheEditedCodeGoesBackIntoIt() {
        val flow = FlowData(referralCode = "FRIEND1")
        step.prefillFromFlowData(flow)
        assertEquals("FRIEND1", step.referralCode.value)
        step.referralCode.value = "FRIEND2"
        assertFalse(step.validateReferralCode())
        step.submitReferralCode()
        assertEquals("FRIEND2", flow.referralCode)
    }

    @Test
    fun blankCodeIsAnErrorUntilTheFieldIsCleared() {
        step.prefillFromFlowData(FlowData())
        step.referralCode.value = "  "
        assertTrue(step.validateReferralCode())
        assertTrue(step.isReferralCodeError.value!!)
        step.clearReferralCode()
        assertFalse(step.isReferralCodeError.value!!)
    }
}
