/*
 * Holds the state and actions behind the date-of-birth step. Display strings are read once from
 * dependencies.acmc at construction. The date value and a pressed-continue flag live in private
 * MutableStateFlows that are exposed read-only, while navigation and submission are handed to a
 * DobInputDelegate. A continue press checks the current value with dobValidator and only passes a
 * selection on when it is valid; the nested factory builds the view model from its dependencies
 * and delegate.
 */
package com.jallenex.cxmobile.lrp.compose.dobInputScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.lrp.common.ErrorResult
import app.form.DateFieldData
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.extension.awaitCatching
import com.jallenex.cxmobile.lrp.utils.TrackingHelper
import app.dependencies.AppDependencies
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.pages.TealiumUtils

class DobInputViewModel(
    private val dependencies: AppDependencies,
    private val delegate: DobInputDelegate,
) : ViewModel() {

    val title: String = dependencies.acmc.getString("newSignIn.forgotPassword.enterDOBHeader")
    val description: String = dependencies.acmc.getString("newSignIn.forgotPassword.provideSomeMoreDetailsMessage")
    val continueButtonText: String = dependencies.acmc.getString("newSignIn.forgotPassword.enterDOB.CTA")

    private val _didTryContinue = MutableStateFlow(false)
    private val _dob = MutableStateFlow(
        DateFieldData(
            title = dependencies.acmc.getString("newSignIn.forgotPassword.provideSomeMoreDetails.DOBField"),
            validator = dobValidator
        )
    )
    val dobState: StateFlow<DateFieldData> get() = _dob
    val didTryContinueState: StateFlow<Boolean> get() = _didTryContinue

    private val taggingContext = TaggingContext.create {
        setApp(TealiumUtils.getInstanceDelegate().appId)
        setName("SIGN_IN/RETRIEVE_PASSWORD/DOB")
        setPillar("MEMBER")
    }

    fun goBack() {
        delegate.navigateBack()
    }

    fun onDateOfBirthUpdate(dob: DateFieldData) {
        _dob.value = dob
    }

    fun trackPageView() {
        TrackingHelper.trackPageView(dependencies.tagger, taggingContext)
    }

    /**
     * The flag is set first, so the field gets hasError even when validation stops the flow, and
     * focus is dismissed before the value is read. The work runs as a job in viewModelScope, so it
     * is cancelled if the view model is cleared, and this method then calls awaitCatching on that
     * job.
     */
    suspend fun onContinueClick() {
        viewModelScope.launch {
            _didTryContinue.value = true
            dependencies.androidViewFocusManager.onDismiss()
            val isError = dobState.value.validate() is ErrorResult
            if (isError) return@launch
            // dobValidator already fails on a null selection, so this elvis only gives submitDob a
            // non-null value.
            val date = dobState.value.selection ?: return@launch
            delegate.submitDob(dob = date)
        }.awaitCatching()
    }

    interface DobInputDelegate {
        fun navigateBack()
        suspend fun submitDob(dob: DateFieldData.Selection)
    }

    class DobInputViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: DobInputDelegate
    ) :
        ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any class that is neither DobInputViewModel nor one of its supertypes gets the
            // IllegalArgumentException below.
            if (modelClass.isAssignableFrom(DobInputViewModel::class.java)) {
                return DobInputViewModel(dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
