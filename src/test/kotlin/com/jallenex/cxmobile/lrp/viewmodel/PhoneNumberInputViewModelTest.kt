package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.travel.model.Country
import app.travel.model.CountryDetails
import app.travel.model.MetadataCountryCodeModel
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberInputViewModel.PhoneRule
import com.jallenex.mobile.core.utils.AppLocaleUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Mobile-number sign-in: the country code starts at the app's region and the number is checked on leaving the field. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberInputViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun country(code: String, idd: String, name: String) = Country(code, CountryDetails(idd, name, false, false))

    private fun signInWithRegion(locale: String) = PhoneNumberSigninViewModel(app).apply {
        AppLocaleUtils.setLocale(app, locale)
        updateCountryList(MetadataCountryCodeModel(listOf(country("GB", "+44", "United Kingdom")), listOf(country("JP", "+81", "Japan"))))
        setDefaultCountryCode()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countryCodeStartsAtTheAppRegionAndFallsBackToHongKong() {
        val uk = signInWithRegion("en_GB")
        assertEquals("44", uk.mCountryCodeValue.value)
        assertEquals("United Kingdom (+44)", uk.mCountryCode.value)
        assertEquals("852", signInWithRegion("fr_FR").mCountryCodeValue.value)
    }

    @Test
    fun numberTakesFourToTwelveDigitsWithoutALeadingZero() {
        val vm = PhoneNumberInputViewModel(app)
        assertEquals(PhoneRule.ALL_MATCH_NO_RULE, vm.matchPhoneRule("9123"))
        assertEquals(PhoneRule.ALL_MATCH_NO_RULE, vm.matchPhoneRule("912345678901"))
        assertEquals(PhoneRule.PHONE_CUSTOM_RULE, vm.matchPhoneRule("0912"))
        assertEquals(PhoneRule.PHONE_CUSTOM_RULE, vm.matchPhoneRule("912"))
        assertEquals(PhoneRule.PHONE_CUSTOM_RULE, vm.matchPhoneRule("9123456789012"))
        assertEquals(PhoneRule.PHONE_CUSTOM_RULE, vm.matchPhoneRule(""))
    }
}
