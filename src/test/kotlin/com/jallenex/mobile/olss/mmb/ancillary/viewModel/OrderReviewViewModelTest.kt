package com.jallenex.mobile.olss.mmb.ancillary.viewModel

import android.app.Application
import android.content.Context
import app.context.AppContextHolder
import app.context.ApplicationContextProvider
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.OrderReviewViewModel.LayoutType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Manage booking: extras bought for a booking need a valid contact email and accepted terms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderReviewViewModelTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun row(type: LayoutType): OrderReviewViewModel {
        AppContextHolder.setContextProvider(object : ApplicationContextProvider {
            override val applicationContext: Context = app
        })
        return OrderReviewViewModel(app, type)
    }

    @Test
    fun orderNeedsAValidEmailAndTheTermsTicked() {
        val contact = row(LayoutType.CONTACT_INFO)
        assertFalse(contact.isCurrentSectionValid())
        assertEquals(2, contact.mContactInfoEmailFieldState.value)
        contact.mContactInfoEmail.value = "chan@example"
        assertFalse(contact.isCurrentSectionValid())
        contact.mContactInfoEmail.value = "chan@example.com"
        assertTrue(contact.isCurrentSectionValid())

        val terms = row(LayoutType.TERMS_AND_CONDITION)
        assertFalse(terms.isCurrentSectionValid())
        assertEquals(true, terms.isTermsShowErrorState.value)
        terms.isTermsChecked.value = true
        assertTrue(terms.isCurrentSectionValid())
        assertTrue(row(LayoutType.FLIGHT_INFO).isCurrentSectionValid())
    }
}
