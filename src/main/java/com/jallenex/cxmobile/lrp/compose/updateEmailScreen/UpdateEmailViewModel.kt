/*
 * Holds the state and actions for the email-update screen. It exposes the email field and the
 * didTryContinue flag as read-only StateFlows backed by private MutableStateFlows, and loads the
 * screen strings once at construction through dependencies.acmc. It also builds a tagging context
 * used for page-view and click tracking. On save it tracks the click, marks the attempt, dismisses
 * view focus and validates, then passes the input to the Delegate only if validation succeeds.
 */
package com.jallenex.cxmobile.lrp.compose.updateEmailScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.cxmobile.lrp.common.ActivityViewModelWrapper
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.TrackingHelper.trackClick
import com.jallenex.cxmobile.lrp.utils.TrackingHelper.trackPageView
import app.dependencies.AppDependencies
import app.form.TextFieldData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.pages.EmailAddressPage

class UpdateEmailViewModel(
    private val dependencies: AppDependencies,
    private val delegate: Delegate,
    passedTaggingContext: TaggingContext?
) : ViewModel() {
    /**
     * Receives this screen's outcomes: an email that passed validation and a back request.
     */
    interface Delegate {
        suspend fun submitEmail(email: String)
        fun onBack()

        companion object {
            private val empty =
                object : Delegate {
                    override suspend fun submitEmail(email: String) {
                    }

                    override fun onBack() {
                    }
                }
        }
    }

    val title = dependencies.acmc.getString("profile.accountDetails.updateEmail.title")
    val description = dependencies.acmc.getString("profile.accountDetails.updateEmail.desc")
    val saveButtonText = dependencies.acmc.getString("profile.common.form.btnSave")

    private val _didTryContinue = MutableStateFlow(false)
    private val _email =
        MutableStateFlow(
            TextFieldData(
                title = dependencies.acmc.getString("profile.common.form.emailAddress"),
                validator = emailValidator
            )
        )

    /**
     * Uses the passed context when it is non-null, otherwise dependencies.baseTaggingContext; in
     * both cases the pillar and name from configureTagging are merged onto it.
     */
    private val taggingContext = (passedTaggingContext ?: dependencies.baseTaggingContext)
        .mergeWithConfig(::configureTagging)

    val didTryContinue: StateFlow<Boolean>
        get() = _didTryContinue
    val email: StateFlow<TextFieldData>
        get() = _email

    fun onEmailUpdate(textField: TextFieldData) {
        _email.value = textField
    }

    suspend fun onContinueClick() {
        trackClick(
            dependencies.tagger,
            taggingContext,
            EmailAddressPage.saveDetailsButtonAction
        )
        // Set before validation so that a failed attempt still changes the flag the screen
        // collects.
        _didTryContinue.value = true
        dependencies.androidViewFocusManager.onDismiss()
        // Any result other than ActivityViewModelWrapper counts as a failure, and the method
        // returns without calling the delegate.
        if (email.value.validate() !is ActivityViewModelWrapper<*>) {
            return
        }
        // Reads the input again from the state flow, so the value submitted is the one that was
        // just validated.
        delegate.submitEmail(email.value.input)
    }

    fun trackScreenView() {
        trackPageView(dependencies.tagger, taggingContext)
    }

    fun onBackClick() {
        delegate.onBack()
    }
    private fun configureTagging(builder: TaggingContext.Builder) {
        with(builder) {
            setPillar("MEMBER")
            setName("EDIT_PROFILE/ACCOUNT_DETAILS/EMAIL_ADDRESS")
        }
    }

    class ViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: Delegate,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {

        /**
         * Accepts only UpdateEmailViewModel or one of its supertypes; any other requested class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return if (modelClass.isAssignableFrom(UpdateEmailViewModel::class.java)) {
                UpdateEmailViewModel(dependencies, delegate, taggingContext) as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
