package com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
import app.network3.AppContext
import app.travel.model.LocalizationModel
import app.travel.model.SelectorModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Online check-in: a travel document entered again is recognised as one the member has stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoredSolleBexInfoTest {

    private object Tracker : RootViewInsets {
        override fun encryptView(view: View) {}
        override fun maskView(view: View) {}
        override fun unmaskView(view: View) {}
        override fun maskWebView(webView: WebView) {}
    }

    private fun document(type: String, number: String, family: String, expiry: String, nationality: String, category: Int = 1) =
        StoredSolleBexInfo().apply {
            storedTDCategory.set(category)
            storedTDType.set(type)
            storedTDNumber.set(number)
            storedTDFamilyName.set(family)
            storedTDGivenName.set("Anna")
            storedTDExpiryDate.set(expiry)
            storedTDNationalityCode.set(nationality)
        }

    @Test
    fun sameDocumentMatchesWhateverTheCaseOfNumberAndNames() {
        val stored = document("Passport", "k1234567", "chan", "2030-01-01", "HKG")
        assertTrue(stored.isSameTravelDocument(document("Passport", "K1234567", "CHAN", "2030-01-01", "HKG")))
        assertFalse(stored.isSameTravelDocument(document("Passport", "K1234567", "CHAN", "2031-01-01", "HKG")))
        assertFalse(stored.isSameTravelDocument(null))
    }

    @Test
    fun nationalityIsIgnoredOnlyForTheTypeWhoseCodeIsCC() {
        val app = AppContext.getInstance() ?: AppContext(Tracker, RuntimeEnvironment.getApplication()).also { AppContext.setInstance(it) }
        app.setLocalizationModel(LocalizationModel().apply {
            setSelectors(mapOf("olci.common.travelDocumentType" to listOf(SelectorModel("Crew certificate", "CC"), SelectorModel("Passport", "P"))))
        })
        val crew = document("Crew certificate", "C1", "Chan", "2030-01-01", "HKG")
        assertTrue(crew.isSameTravelDocument(document("Crew certificate", "C1", "Chan", "2030-01-01", "GBR")))
        // categories 8 and 10 read the short type list, where this type has no code
        assertFalse(crew.isSameTravelDocument(document("Crew certificate", "C1", "Chan", "2030-01-01", "GBR", category = 8)))
        val passport = document("Passport", "P1", "Chan", "2030-01-01", "HKG")
        assertFalse(passport.isSameTravelDocument(document("Passport", "P1", "Chan", "2030-01-01", "GBR")))
    }
}
