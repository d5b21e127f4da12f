/*
 * Holds the state of a forgot-password form where the user identifies their account by one of
 * three methods: phone number with a country dialling code, email address, or membership number.
 * Each field lives in its own MutableStateFlow, exposed read-only for the UI and replaced
 * wholesale through setters. Switching method goes through the delegate's requestVerificationCode,
 * and the visible method changes only if that call takes the ActivityViewModelWrapper branch.
 * Continuing validates the active field and then hands an IdentifierInput to the delegate's
 * submitIdentifier.
 */
package com.jallenex.cxmobile.lrp.compose.identifierInputScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import app.form.OptionsFieldData
import app.form.TextFieldData
import app.pages.TealiumUtils
import app.security.ThrowHelper
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.common.Outcome
import com.jallenex.cxmobile.lrp.common.mapToUnitOutcome
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.TrackingHelper
import com.jallenex.cxmobile.lrp.utils.awaitResult
import com.jallenex.cxmobile.lrp.utils.extension.asyncResult
import com.jallenex.cxmobile.lrp.utils.extension.awaitCatching
import com.jallenex.cxmobile.lrp.utils.getProviderItems
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ForgotPasswordViewModel(private val dependencies: AppDependencies,
                              private val delegate: ForgotPasswordActions
) : ViewModel() {
    /**
     * Actions supplied by the owner of this view model; all navigation, code requests and
     * submissions leave through these three calls.
     */
    interface ForgotPasswordActions {
        fun goBack()
        suspend fun requestVerificationCode(targetMethod: IdentifierMethod) : Outcome<Unit, Unit>
        suspend fun submitIdentifier(identifier: IdentifierInput)
    }

    class ViewModelFactory(private val dependencies: AppDependencies,
                           private val delegate: ForgotPasswordActions) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a supertype of ForgotPasswordViewModel; any unrelated
            // class ends in the exception below.
            if (modelClass.isAssignableFrom(ForgotPasswordViewModel::class.java)) {
                return ForgotPasswordViewModel(dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * These strings are read once, at construction, and are not refreshed later.
     */
    val title = dependencies.acmc.getString("newSignIn.forgotPassword.forgotPasswordHeader")
    val orSeparatorText = dependencies.acmc.getString("newSignIn.or")
    val continueButtonText = dependencies.acmc.getString("newSignIn.forgotPassword.continue.CTA")

    /**
     * These labels must stay declared above the init block: Kotlin runs property initializers and
     * init blocks in source order, so moving them below would hand null titles to the fields built
     * there.
     */
    private val phoneNumberMethodLabel = dependencies.acmc.getString("newSignIn.forgotPassword.mobile.mobilePhoneNumber")
    private val emailMethodLabel = dependencies.acmc.getString("newSignIn.forgotPassword.emailAddress")
    private val membershipNumberMethodLabel = dependencies.acmc.getString("newSignIn.forgotPassword.membershipNumber")

    /**
     * Stays false until the first continue attempt and is set back to false by a successful method
     * switch.
     */
    private val _didTryContinue = MutableStateFlow(false)
    private val _activeMethod = MutableStateFlow(IdentifierMethod.PhoneNumber)

    /**
     * The option labels built in init follow this list's order, so selectedIndex on _regionCode
     * indexes straight into it.
     */
    private val countries = getProviderItems(dependencies.acmc)

    private val _regionCode: MutableStateFlow<OptionsFieldData>
    private val _phoneNumber: MutableStateFlow<TextFieldData>
    private val _email: MutableStateFlow<TextFieldData>
    private val _membershipNumber: MutableStateFlow<TextFieldData>

    /**
     * Built once and shared by the page-view tag and the per-method tag sent on continue.
     */
    private val taggingContext = TaggingContext.create {
        setApp(TealiumUtils.getInstanceDelegate().appId)
        setPillar("MEMBER")
        setName("SIGN_IN/RETRIEVE_PASSWORD/SIGN_IN_INFO")
    }

    init {
        val countryLabels = countries.map { c -> "${c.countryDetails.countryName} (${c.countryDetails.countryIDDCode})" }
        // Example: if the settings text equals the countryCode of the third entry, the index is 2;
        // with no match, indexOfFirst gives -1 and the first country, index 0, is selected.
        val countrySettingsIndex = countries.indexOfFirst { it.countryCode == dependencies.settings.getText() }
        _regionCode = MutableStateFlow(OptionsFieldData(
                title = dependencies.acmc.getString("newSignIn.mobile.countryCode"),
                options = countryLabels,
                selectedIndex = if (countrySettingsIndex != -1) countrySettingsIndex else 0
        ))

        _phoneNumber = MutableStateFlow(TextFieldData(
                title = phoneNumberMethodLabel,
                tip = dependencies.acmc.getString("newSignIn.forgotPassword.mobile.mobilePhoneNumber.toolTipMessage"),
                validator = phoneNumberValidator
        ))

        _email = MutableStateFlow(TextFieldData(
                title = emailMethodLabel,
                tip = dependencies.acmc.getString("newSignIn.forgotPassword.emailAddress.toolTipMessage"),
                validator = emailValidator
        ))

        _membershipNumber = MutableStateFlow(TextFieldData(
                title = membershipNumberMethodLabel,
                validator = membershipNumberValidator
        ))
    }

    /**
     * The when is exhaustive over IdentifierMethod, so adding a method requires a new label here.
     */
    fun getMethodLabel(method: IdentifierMethod): String {
        return when (method) {
            IdentifierMethod.PhoneNumber -> phoneNumberMethodLabel
            IdentifierMethod.EmailAddress -> emailMethodLabel
            IdentifierMethod.MembershipNumber -> membershipNumberMethodLabel
        }
    }

    /**
     * Each setter replaces the whole field value, so callers pass an updated copy rather than
     * mutating the current one.
     */
    fun setPhoneNumber(field: TextFieldData) {
        _phoneNumber.value = field
    }
    fun setEmail(field: TextFieldData) {
        _email.value = field
    }
    fun setMembershipNumber(field: TextFieldData) {
        _membershipNumber.value = field
    }
    fun setRegionCode(field: OptionsFieldData) {
        _regionCode.value = field
    }

    /**
     * Read-only views of the private flows; writes go only through the setters and the methods
     * below.
     */
    fun getPhoneNumber(): StateFlow<TextFieldData> = _phoneNumber
    fun getEmail(): StateFlow<TextFieldData> = _email
    fun getMembershipNumber(): StateFlow<TextFieldData> = _membershipNumber
    fun getRegionCode(): StateFlow<OptionsFieldData> = _regionCode
    fun getActiveMethod(): StateFlow<IdentifierMethod> = _activeMethod
    fun getDidTryContinue(): StateFlow<Boolean> = _didTryContinue

    fun trackScreenView() {
        TrackingHelper.trackPageView(dependencies.tagger, taggingContext)
    }

    fun onBackClicked() = delegate.goBack()

    /**
     * Only the method is reset; field contents and _didTryContinue keep their values.
     */
    fun resetActiveMethod() {
        _activeMethod.value = IdentifierMethod.PhoneNumber
    }

    /**
     * Runs the steps as a job in viewModelScope and awaits it, so a cancellation surfaces through
     * the returned Outcome. A validation failure also returns early from the job.
     */
    suspend fun continueWithIdentifier(): Outcome<Unit, CancellationException> {
        return viewModelScope.launch {
            tagForMethod(taggingContext, dependencies.tagger, _activeMethod.value)
            // The flag and the focus dismissal happen before the validity check, so both still
            // take effect when the check stops the submission.
            _didTryContinue.value = true
            dependencies.androidViewFocusManager.onDismiss()
            if (checkActiveInputInvalid(_activeMethod.value,
                    _regionCode.value,
                    _phoneNumber.value,
                    _email.value,
                    _membershipNumber.value))
            {
                return@launch
            }

            // Dialling code of the selected country, without the leading "+"
            val regionCode = _regionCode.value.selectedIndex?.let { countries.getOrNull(it) }?.countryDetails?.countryIDDCode?.replace("+", "")

            // Assigned exactly once in each branch of the when below.
            val input: IdentifierInput
            when (_activeMethod.value) {
                IdentifierMethod.PhoneNumber -> {
                    // A null code, for example when the country list is empty, or the selected
                    // index is null or out of range, ends the phone path without submitting
                    // anything.
                    if (regionCode == null) return@launch
                    input = IdentifierInput.PhoneNumber(regionCode, _phoneNumber.value.input)
                }
                IdentifierMethod.EmailAddress -> input = IdentifierInput.EmailAddress(_email.value.input)
                IdentifierMethod.MembershipNumber -> input = IdentifierInput.MembershipNumber(_membershipNumber.value.input)
            }
            delegate.submitIdentifier(input)
        }.awaitCatching()
    }

    /**
     * Only the ActivityViewModelWrapper branch changes state; an ErrorResult is passed back
     * unchanged before mapToUnitOutcome narrows the result.
     */
    suspend fun selectMethod(method: IdentifierMethod): Outcome<Unit, Unit> {
        return viewModelScope
            .asyncResult {
                when (val outcome = delegate.requestVerificationCode(method)) {
                    is ErrorResult -> outcome
                    is ActivityViewModelWrapper -> {
                        // Only Unit is carried out of this block, so the wrapper's contents are
                        // not needed.
                        _activeMethod.value = method
                        // Switching method clears the continue attempt and sets every field, not
                        // just the new one, to unfocused with a zeroed pastFocusCount.
                        _didTryContinue.value = false
                        _regionCode.update { it.copy(focused = false,pastFocusCount = 0) }
                        _phoneNumber.update { it.copy(focused = false,pastFocusCount = 0) }
                        _email.update { it.copy(focused = false,pastFocusCount = 0) }
                        _membershipNumber.update { it.copy(focused = false,pastFocusCount = 0) }
                        // Carries only Unit out of the block, since the caller's result type needs
                        // no payload.
                        ActivityViewModelWrapper(Unit)
                    }
                }
        }.awaitResult().mapToUnitOutcome()
    }
}
