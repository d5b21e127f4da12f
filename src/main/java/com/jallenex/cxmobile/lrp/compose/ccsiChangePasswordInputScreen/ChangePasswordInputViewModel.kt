/*
 * Holds the change-password form state and the display strings that dependencies.acmc looks up by
 * key, and hands navigation and saving to a ChangePasswordActions delegate. One list of
 * requirements backs the field's validator, the strength getter and the per-requirement statuses,
 * so all three judge the same rules. The screen pushes edits into _password, and the getters
 * derive strength and statuses from its current input on every read. On continue, the model tracks
 * the click, dismisses focus and sets _didTryContinue. It then validates and calls savePassword
 * only when validation succeeds.
 */
package com.jallenex.cxmobile.lrp.compose.ccsiChangePasswordInputScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.lrp.common.ErrorResult
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.extension.awaitCatching
import com.jallenex.cxmobile.lrp.utils.TrackingHelper.trackClick
import com.jallenex.cxmobile.lrp.utils.TrackingHelper.trackPageView
import app.dependencies.AppDependencies
import app.form.PasswordRequirement
import app.form.PasswordStrength
import app.form.TextFieldData
import app.form.evaluateRequirements
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.pages.ChangePasswordPage
import app.pages.TealiumUtils

class ChangePasswordInputViewModel(
    private val dependencies: AppDependencies,
    private val delegate: ChangePasswordActions
) : ViewModel() {

    /**
     * Callbacks supplied by the host. savePassword receives the raw input only after it has passed
     * the validator.
     */
    interface ChangePasswordActions {
        fun onBack()
        suspend fun savePassword(password: String)
    }

    internal class ChangePasswordViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: ChangePasswordActions
    ) : ViewModelProvider.Factory {
        /**
         * This returns a new instance for a class assignable from this view model and throws
         * IllegalArgumentException for any other class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(ChangePasswordInputViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                ChangePasswordInputViewModel(dependencies, delegate) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    val title = dependencies.acmc.getString("profile.signinPassword.updatePassword")
    val description = dependencies.acmc.getString("newSignUp.password.details")
    val saveButtonText = dependencies.acmc.getString("profile.common.form.btnSave")
    private val weakStrengthLabel =
        dependencies.acmc.getString("newSignUp.password.passwordRequirementStatus.weak")
    private val averageStrengthLabel =
        dependencies.acmc.getString("newSignUp.password.passwordRequirementStatus.average")
    private val strongStrengthLabel =
        dependencies.acmc.getString("newSignUp.password.passwordRequirementStatus.strong")
    /**
     * The list is loaded once at construction and shared by the validator, passwordStrength and
     * requirementStatuses.
     */
    val requirements = PasswordRequirement.loadRequirements(dependencies.acmc)

    private val _password: MutableStateFlow<TextFieldData> =
        MutableStateFlow(
            TextFieldData(
                title = dependencies.acmc.getString("newSignUp.password.inputFieldPassword"),
                validator = passwordValidator(requirements)
            )
        )
    val password: StateFlow<TextFieldData>
        get() = _password

    private val _didTryContinue = MutableStateFlow(false)
    val didTryContinueState: StateFlow<Boolean>
        get() = _didTryContinue

    /**
     * This is recomputed from the current input on every read, with no caching.
     */
    val passwordStrength: PasswordStrength
        get() = with(PasswordStrength) { requirements.evaluate(_password.value.input) }

    val requirementStatuses: List<PasswordRequirement.RequirementResult>
        get() = requirements.evaluateRequirements(
            _password.value.input
        )

    private val taggingContext = TaggingContext.create {
        setApp(TealiumUtils.instanceDelegate.appId)
        setPillar("MEMBER")
        setName("EDIT_PROFILE/ACCOUNT_SECURITY/SIGNIN_PW/CHANGE_PW")
    }

    fun onBackClick() = delegate.onBack()

    suspend fun onContinueClick() {
        // Tracking happens before validation, so a tap is recorded even when the password is
        // rejected.
        trackClick(dependencies.tagger, taggingContext, ChangePasswordPage.confirmButtonActions)
        viewModelScope.async {
            dependencies.androidViewFocusManager.onDismiss()
            // This is set before validating so that the field can show its error after a failed
            // first attempt.
            _didTryContinue.value = true
            // An ErrorResult leaves the async block without saving, and any other result falls
            // through to savePassword.
            when (_password.value.validate()) {
                is ErrorResult -> return@async
                else -> {
                    // proceed
                }
            }
            delegate.savePassword(_password.value.input)
        }.awaitCatching()
    }

    fun clearTagging() {
        trackPageView(dependencies.tagger, taggingContext)
    }

    fun onPasswordUpdate(updated: TextFieldData) {
        _password.value = updated
    }

    /**
     * This covers all three strengths and maps each to the label loaded at construction.
     */
    fun getStrengthLabel(strength: PasswordStrength) = when (strength) {
        PasswordStrength.Weak -> weakStrengthLabel
        PasswordStrength.Average -> averageStrengthLabel
        PasswordStrength.Strong -> strongStrengthLabel
    }
}
