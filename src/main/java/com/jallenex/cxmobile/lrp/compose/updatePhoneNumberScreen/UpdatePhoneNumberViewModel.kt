/*
 * Runs the update mobile number screen, either for the member or for a minor's guardian. Labels
 * and options are read from dependencies.acmc once, at construction. The UI reads the two field
 * flows and writes edited copies back through the setters. continueAction records an analytics
 * event, validates the region field and then the number field, and passes the country's IDD code
 * and the number to the Delegate. trackPage reports a page view to two trackers: the tagger and
 * Tealium.
 */
package com.jallenex.cxmobile.lrp.compose.updatePhoneNumberScreen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import app.form.OptionsFieldData
import app.form.TextFieldData
import app.pages.MobileNumberPage
import app.pages.TealiumUtils
import app.travel.model.Country
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.EnforceVerifyMobileHelper
import com.jallenex.cxmobile.lrp.utils.extension.awaitCatching
import com.jallenex.cxmobile.lrp.utils.getProviderItems
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackPageView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UpdatePhoneNumberViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: Delegate,
    taggingContext: TaggingContext?,
) : AndroidViewModel(application) {

    class ViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: Delegate,
        private val taggingContext: TaggingContext?,
    ) : ViewModelProvider.Factory {
        /**
         * Builds the view model only when the requested class is assignable from
         * UpdatePhoneNumberViewModel. For any other class, error() throws an
         * IllegalStateException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(UpdatePhoneNumberViewModel::class.java) -> {
                    UpdatePhoneNumberViewModel(
                        application = application,
                        dependencies = dependencies,
                        delegate = delegate,
                        taggingContext = taggingContext,
                    ) as T
                }

                else -> {
                    error("Unknown ViewModel class")
                }
            }
        }
    }

    private val updateMobileTitle: String = dependencies
        .acmc
        .getString("profile.accountDetails.updateMobileNumber.title")

    private val guardianMobileTitle: String = dependencies
        .acmc
        .getString("ccsi.mobileVerification.minor.guardianMobile.title")

    /**
     * Joins the description and the OTP note with a single space.
     */
    val description: String = dependencies
        .acmc
        .getString("profile.accountDetails.updateMobileNumber.desc") +
                " " +
                dependencies
                    .acmc
                    .getString(
                        "profile.accountDetails.updateMobileNumber.verifyOTP"
                    )

    val guardianDescription: String = dependencies
        .acmc
        .getString("ccsi.mobileVerification.minor.guardianMobile.desc")

    private val continueButtonText: String = dependencies
        .acmc
        .getString("profile.common.form.btnContinue")

    private val guardianContinueButtonText: String = dependencies
        .acmc
        .getString("ccsi.mobileVerification.minor.guardianMobile.cta")

    /**
     * The order of this list matters. continueAction maps the selected option index straight back
     * into it.
     */
    private val countries: List<Country> = getProviderItems(dependencies.acmc)

    /**
     * This status can be true, false or null, and the pageName below handles all three.
     */
    private val isAdult = EnforceVerifyMobileHelper.getAdultStatus(application)

    // Minors update their guardian's mobile number; an unknown status yields an empty page name
    private val pageName = when (isAdult) {
        true -> "%s/MEMBER/UPDATE_MOBILE"
        false -> "%s/MEMBER/UPDATE_GUARDIAN_MOBILE"
        null -> ""
    }.run {
        String
            .format(this, TealiumUtils.getInstance().appId)
    }

    /**
     * Options are built as "name (IDD)" in the same order as countries, so selectedIndex also
     * indexes countries.
     */
    private val _regionCode = MutableStateFlow(
        OptionsFieldData(
            title = dependencies
                .acmc
                .getString("profile.common.form.regionCode"),
            options = countries.map {
                "${it.countryDetails.countryName} (${it.countryDetails.countryIDDCode})"
            },
            validator = regionCodeValidator,
        )
    )

    private val _phoneNumber = MutableStateFlow(
        TextFieldData(
            title = dependencies
                .acmc
                .getString("profile.common.form.mobileNumber"),
            validator = phoneNumberValidator,
        )
    )

    /**
     * Only continueAction sets this flag, and nothing in this class clears it. The UI reads it
     * through didTryContinue.
     */
    private val _didTryContinue = MutableStateFlow(false)

    /**
     * Falls back to the base tagging context when none is given. The pillar and name are then
     * merged into it.
     */
    private val taggingContext = (taggingContext ?: dependencies.baseTaggingContext)
        .mergeWithConfig {
            setPillar("MEMBER")
            setName("MOBILE_NUMBER")
        }

    fun trackPage() {
        dependencies.tagger.trackPageView(taggingContext)
        TealiumUtils.getInstance().trackPageInApp(
            getApplication<Application>(),
            pageName,
            "MEMBER",
        )
    }

    fun close() {
        delegate.onBack()
    }

    /**
     * The work runs with async in viewModelScope, so it belongs to the view model's lifetime
     * rather than the caller's. The result is awaited through awaitCatching, and the Outcome's
     * failure type is CancellationException.
     */
    suspend fun continueAction(
        type: StepUpType?,
    ): Outcome<Unit, CancellationException> = viewModelScope
        .async {
            // Only the two enforce step-up types send the Tealium custom event. Every other type,
            // including null, is sent as a tagger click.
            if (type == StepUpType.EnforceVerifyMobile
                || type == StepUpType.EnforceVerifyGuardianMobile
            ) {
                TealiumUtils.getInstance().trackCustomEvent(
                    category = String.format("USER-INTERACTIONS::%s", TealiumUtils.getInstance().getAppId()),
                    action = "UPDATE_MOBILE::CONTINUE_BTN",
                    label = "",
                    value = "1",
                    pagePillar = "MEMBER",
                    pageName = pageName,
                )
            } else {
                dependencies.tagger.trackClick(
                    taggingContext,
                    MobileNumberPage.saveDetailsButtonAction,
                )
            }
            // The flag is set and focus is dismissed before validation, so an attempt is recorded
            // even when validation fails.
            _didTryContinue.value = true
            dependencies.androidViewFocusManager.onDismiss()
            // The region is validated first. If it fails, the method returns without validating
            // the phone number or calling the delegate.
            if (_regionCode.value.validate() !is ActivityViewModelWrapper<*>) {
                return@async
            }
            if (_phoneNumber.value.validate() !is ActivityViewModelWrapper<*>) {
                return@async
            }
            // The IDD code is passed on without its leading "+"
            val regionCode = _regionCode
                .value
                .selectedIndex
                ?.let { countries.getOrNull(it) }
                ?.countryDetails
                ?.countryIDDCode
                ?.replace("+", "")
                ?: return@async
            // This point is reached only when both fields pass and the index maps to a country.
            // getOrNull returns null for an index past the list, which ends the call early. For
            // example, "+44" is sent as "44".
            delegate.verifyPhoneNumber(
                regionCode = regionCode,
                phoneNumber = _phoneNumber.value.input,
            )
        }
        .awaitCatching()

    /**
     * Only EnforceVerifyGuardianMobile selects the guardian title. EnforceVerifyMobile, other
     * types and null all get the update title.
     */
    fun getTitle(type: StepUpJourney.StepUpType?) = when (type) {
        StepUpType.EnforceVerifyGuardianMobile -> guardianMobileTitle
        else -> updateMobileTitle
    }

    /**
     * This uses the same rule as getTitle: only the guardian step-up type gets the guardian
     * call-to-action text.
     */
    fun getContinueButtonText(type: StepUpType?) = when (type) {
        StepUpType.EnforceVerifyGuardianMobile -> guardianContinueButtonText
        else -> continueButtonText
    }

    /**
     * These are read-only views of the private flows. Changes go through continueAction and the
     * setters.
     */
    val didTryContinue: StateFlow<Boolean>
        get() = _didTryContinue

    val pageNameValue: String
        get() = pageName

    val phoneNumber: StateFlow<TextFieldData>
        get() = _phoneNumber

    val regionCode: StateFlow<OptionsFieldData>
        get() = _regionCode

    /**
     * This replaces the whole field state, so the caller must pass a copy that already holds the
     * new input.
     */
    fun setPhoneNumber(phoneNumber: TextFieldData) {
        _phoneNumber.value = phoneNumber
    }

    /**
     * This replaces the whole options state. selectedIndex is later read as an index into
     * countries.
     */
    fun setRegionCode(regionCode: OptionsFieldData) {
        _regionCode.value = regionCode
    }

    /**
     * The host screen implements this interface. close calls onBack, and continueAction suspends
     * on verifyPhoneNumber until it returns.
     */
    interface Delegate {
        fun onBack()
        suspend fun verifyPhoneNumber(
            regionCode: String,
            phoneNumber: String,
        )

        companion object {
            private val empty: Delegate = object : Delegate {
                override fun onBack() = Unit
                override suspend fun verifyPhoneNumber(
                    regionCode: String,
                    phoneNumber: String,
                ) = Unit
            }
        }
    }
}
