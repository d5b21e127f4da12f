/*
 * Holds the state and actions for choosing a new password. Localized texts and requirements are
 * loaded once from dependencies.acmc, and the typed password lives in a StateFlow. Strength and
 * per-requirement results are recomputed from that password on every read. The screen pushes edits
 * through onPasswordUpdate and calls onContinueClick, which flags the attempt and validates with
 * the requirement-based validator, and only then hands the raw text to the delegate. Navigation
 * and submission belong to the NewPasswordInputActions delegate, and the nested factory builds the
 * model from those two inputs.
 */
package com.jallenex.cxmobile.lrp.compose.newPasswordInputScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.extension.awaitCatching
import com.jallenex.cxmobile.lrp.utils.TrackingHelper.trackPageView
import app.dependencies.AppDependencies
import app.form.PasswordRequirement
import app.form.PasswordStrength
import app.form.TextFieldData
import app.form.evaluateRequirements
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.pages.TealiumUtils

class NewPasswordInputViewModel(
    private val dependencies: AppDependencies,
    private val delegate: NewPasswordInputActions,
) : ViewModel() {

    val title = dependencies.acmc.getString("newSignUp.password.header")
    val description = dependencies.acmc.getString("newSignUp.password.details")
    val continueButtonText = dependencies.acmc.getString("newSignIn.forgotPassword.continue.CTA")
    private val weakStrengthLabel = dependencies.acmc.getString("newSignUp.password.passwordRequirementStatus.weak")
    private val averageStrengthLabel = dependencies.acmc.getString("newSignUp.password.passwordRequirementStatus.average")
    private val strongStrengthLabel = dependencies.acmc.getString("newSignUp.password.passwordRequirementStatus.strong")
    /**
     * This must stay above _password because properties initialize in declaration order and the
     * validator captures this list. The feedback and the submit check therefore judge against the
     * same requirements.
     */
    val requirements = PasswordRequirement.loadRequirements(dependencies.acmc)
    private val _password = MutableStateFlow(
        TextFieldData(
            title = dependencies.acmc.getString("newSignUp.password.inputFieldPassword"),
            validator = passwordValidator(requirements),
        ),
    )
    private val _didTryContinue = MutableStateFlow(false)
    val didTryContinueFlow: StateFlow<Boolean>
        get() = _didTryContinue

    val passwordFlow: StateFlow<TextFieldData>
        get() = _password

    /**
     * These are getters, not stored values. Each read re-evaluates whatever passwordFlow holds at
     * that moment, so the screen gets fresh results on every recomposition triggered by the
     * password flow.
     */
    val requirementStatuses
        get() = requirements.evaluateRequirements(passwordFlow.value.input)

    val passwordStrength
        get() = with(PasswordStrength) { requirements.evaluate(passwordFlow.value.input) }

    private val taggingContext = TaggingContext.create {
        setApp(TealiumUtils.getInstanceDelegate().appId)
        setPillar("MEMBER")
        setName("SIGN_IN/RETRIEVE_PASSWORD/RESET_PASSWORD")
    }

    fun onBackClick() {
        delegate.onBack()
    }

    /**
     * Focus is dismissed first, and then the attempt flag is set before validating, so the field
     * shows its error state even when validation stops the submit. An ErrorResult from validate()
     * ends the job early, and the delegate never receives the password. The caller suspends on the
     * launched job through awaitCatching.
     */
    suspend fun onContinueClick() {
        viewModelScope.launch {
            dependencies.androidViewFocusManager.onDismiss()
            _didTryContinue.value = true
            val isValid = passwordFlow.value.validate() !is ErrorResult
            if (!isValid) return@launch
            delegate.submitPassword(passwordFlow.value.input)
        }.awaitCatching()
    }

    fun trackScreenView() {
        trackPageView(dependencies.tagger, taggingContext)
    }

    fun onPasswordUpdate(password: TextFieldData) {
        _password.value = password
    }

    fun getStrengthLabel(strength: PasswordStrength): String = when (strength) {
        PasswordStrength.Weak -> weakStrengthLabel
        PasswordStrength.Average -> averageStrengthLabel
        PasswordStrength.Strong -> strongStrengthLabel
    }

    interface NewPasswordInputActions {
        fun onBack()

        suspend fun submitPassword(password: String)
    }

    /**
     * Builds the model only when the requested class is NewPasswordInputViewModel or one of its
     * supertypes; any other class throws IllegalArgumentException.
     */
    class NewPasswordInputViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: NewPasswordInputActions,
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(NewPasswordInputViewModel::class.java)) {
                return NewPasswordInputViewModel(
                    dependencies,
                    delegate,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
