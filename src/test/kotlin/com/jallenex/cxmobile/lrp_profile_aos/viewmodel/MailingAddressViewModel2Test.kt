package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
import app.network3.AppContext
import app.travel.model.LocalizationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Member profile: a mailing address in China or Korea asks for that country's consents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailingAddressViewModel2Test {

    private object Tracker : RootViewInsets {
        override fun encryptView(view: View) {}
        override fun maskView(view: View) {}
        override fun unmaskView(view: View) {}
        override fun maskWebView(webView: WebView) {}
    }

    @Test
    fun consentErrorIsTheAddressCountrysOwnText() {
        val app: Application = RuntimeEnvironment.getApplication()
        val context = AppContext.getInstance() ?: AppContext(Tracker, app).also { AppContext.setInstance(it) }
        context.setLocalizationModel(LocalizationModel().apply {
            setLabels(mapOf("newSignUp.password.CNConsentError" to "China consent error",
                "newSignUp.password.KRConsentOne.error" to "Korea consent error"))
        })
        val viewModel = MailingAddressViewModel2(app)

        assertEquals("China consent error", viewModel.getConsentError("CN"))
        assertEquals("Korea consent error", viewModel.getConsentError("KR"))
    }
}
