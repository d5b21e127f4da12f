package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.view.View
import android.webkit.WebView
import app.analytics.RootViewInsets
import app.network3.AppContext
import app.travel.model.LocalizationModel
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Member profile: the member's country of residence is shown by name and must be chosen before saving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryOfResidenceViewModelTest {

    private object Tracker : RootViewInsets {
        override fun encryptView(view: View) {}
        override fun maskView(view: View) {}
        override fun unmaskView(view: View) {}
        override fun maskWebView(webView: WebView) {}
    }

    private fun viewModel(): CountryOfResidenceViewModel {
        val app: Application = RuntimeEnvironment.getApplication()
        val context = AppContext.getInstance() ?: AppContext(Tracker, app).also { AppContext.setInstance(it) }
        context.setLocalizationModel(LocalizationModel().apply {
            setSelectors(mapOf("profile.regionResidence.countryOfRez" to listOf(SelectorModel("Hong Kong SAR", "HK"), SelectorModel("Japan", "JP"))))
        })
        return CountryOfResidenceViewModel(app)
    }

    @Test
    fun storedRegionCodeIsShownByItsNameAndUnknownCodesLeaveNothingChosen() {
        val viewModel = viewModel()
        viewModel.loadResidenceLabel(ProfileFlowData(regionOfResidence = "JP"))
        assertEquals("Japan", viewModel.residenceLabel.value)
        assertTrue(viewModel.validateRegion())

        viewModel.loadResidenceLabel(ProfileFlowData(regionOfResidence = "XX"))
        assertFalse(viewModel.validateRegion())
        assertEquals(2, viewModel.regionErrorState.value)
    }
}
