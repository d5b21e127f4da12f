/*
 * Backs the page where a member edits or removes their redress number. loadFlowData copies the
 * USSecureFlight data out of ProfileFlowData into a private working copy. The text field listener
 * then writes typed values into that copy by property name through reflection, and validates the
 * value when the field loses focus. submitRedressNumber and removeRedressNumber hand the value to
 * persistRedressNumber, which calls the delegate under the loading overlay. On success it writes
 * the copy back into flowData. Both outcomes publish a route to nextDestination, and the success
 * outcome also publishes a status event.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import app.event.ConsumableEvent
import app.form.StatusMessage2
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateRedressNumberResponse
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.LoadingCounter
import com.jallenex.cxmobile.lrp.utils.showSnackbar
import com.jallenex.cxmobile.lrp.utils.trackClickVarargs
import com.jallenex.cxmobile.lrp.utils.trackConversionVarargs
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.USSecureFlight
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

/**
 * View model of the profile redress number page.
 */
class RedressNumberViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: RedressNumberDelegate
) : BaseProfileViewModel(application) {

    /**
     * Only used when setFieldByName is given a name that matches no mutable property.
     */
    private val logger = Logger.getLogger(RedressNumberViewModel::class.java.name)

    /**
     * Redress number (input field) page:
     * pillar: MEMBER
     * page name: EDIT_PROFILE/TRAVEL_DOCS/REDRESS_NUMBER
     */
    private val taggingContext = dependencies.baseTaggingContext.mergeWithConfig {
        setPillar("MEMBER")
        setName("EDIT_PROFILE/TRAVEL_DOCS", "REDRESS_NUMBER")
    }

    /** internal USSecureFlight data which will be used as local copy to edit page with current data from flowData **/
    private var editedUSSecureFlightData = USSecureFlight()
    /**
     * Started when the view model is built; persistRedressNumber brackets each delegate call with
     * startLoading and stopLoading on this session.
     */
    private val loadingSession: LoadingCounter.LoadingSession = dependencies.loadingOverlayController.startSession()
    /**
     * Holds the raw text as typed, untrimmed; submitRedressNumber compares it with rawValue and
     * sends its trimmed form to the delegate.
     */
    val redressNum = MutableLiveData<String>("-")
    /**
     * Set to 0 when the field gains focus or passes validation, and to 2 when validation fails.
     */
    val redressNumState = MutableLiveData<Int>(0)
    val redressNumErrMsg = MutableLiveData<String>("")
    val hasRemoveBtn = MutableLiveData<Boolean>(false)

    /**
     * The field text captured by loadFlowData, so that submitting unchanged text skips validation
     * and the network call.
     */
    private var rawValue: String = ""

    /**
     * Each field's tag must hold the USSecureFlight property name it edits; fields without a
     * String tag are ignored on text change.
     */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            (textField as? CXLrpTextField)?.tag?.let { tag ->
                (tag as? String)?.let { key: String ->
                    redressNum.value = editable.toString()
                    // The working copy gets "-" for empty text and the trimmed text otherwise; for
                    // example, typing " AB12 " stores "AB12" while redressNum keeps " AB12 ".
                    setFieldByName(key, if (editable.toString().isEmpty())"-" else editable.toString().trim())
                }
            }
        }

        override fun onEndIconClick(field: CXLrpTextField?, view: View?) {
            super.onEndIconClick(field, view)
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            // With no String tag the name is "", which matches no property; the null value is then
            // validated as empty text and fails the length rule.
            if (!hasFocus) {
                val key = (textField as? CXLrpTextField)?.tag as? String
                validateFieldByName(key ?: "")
            } else {
                redressNumState.value = 0
            }
        }
    }

    enum class RedressNumberRule(val groupId: Int, val rule: String, val errorMessage: String) {
        /**
         * The placeholder is replaced to give ^.{1,13}$, so 1 to 13 characters other than line
         * terminators pass. For example, "ABC1234567890" (13) passes, while 14 characters or an
         * empty string fail.
         */
        THIRTEEN_CHARACTER_LIMIT(1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "13"), LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "13")),
    }

    /**
     * A null number is matched as the empty string, so it is reported invalid with the
     * length-limit message.
     */
    private fun validateRedressNumber(redressNumber: String?): Pair<Boolean, String> {
        var isValid = true
        var errorMessage = ""
        val allowedRedressNumberRegex = Pattern.compile(RedressNumberRule.THIRTEEN_CHARACTER_LIMIT.rule)

        val matcher = allowedRedressNumberRegex.matcher(redressNumber ?: "")
        if (!matcher.matches()) {
            isValid = false
            errorMessage = RedressNumberRule.THIRTEEN_CHARACTER_LIMIT.errorMessage
        }
        return Pair(isValid, errorMessage)
    }

    /**
     * Reads the named property from the working copy through reflection; a missing property or a
     * non-String value both become null here.
     */
    private fun validateFieldByName(name: String): Boolean {
        val field =
            editedUSSecureFlightData::class.memberProperties.firstOrNull() { it.name == name }
        val value = field?.getter?.call(editedUSSecureFlightData) as? String
        // An empty value is accepted; a missing value is validated like any other
        if (value == null || value.isNotEmpty()) {
            val result = validateRedressNumber(value)
            val isValid = result.first
            val errMsg = result.second
            if (isValid) {
                redressNumState.value = 0
            } else {
                redressNumState.value = 2
                redressNumErrMsg.value = errMsg
            }
            return isValid
        }
        return true
    }

    /**
     * Reflection lets the listener write whichever property its tag names; a missing or read-only
     * property is only logged, and the copy stays unchanged.
     */
    private fun setFieldByName(name: String, value: Any?) {
        val field =
            editedUSSecureFlightData::class.memberProperties.firstOrNull { it.name == name }
        if (field is KMutableProperty<*>) {
            field.setter.call(editedUSSecureFlightData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    fun loadFlowData(flowData: ProfileFlowData) {
        // A missing usSecureFlight falls back to a default instance; flowData itself is not
        // updated until a successful save.
        editedUSSecureFlightData = flowData.usSecureFlight?.copy() ?: USSecureFlight()
        // The "-" placeholder is shown as an empty field.
        redressNum.value = if (editedUSSecureFlightData.redressNumber == "-") "" else editedUSSecureFlightData.redressNumber
        rawValue = redressNum.value ?: ""
        // The remove button is offered only when a number is already stored.
        hasRemoveBtn.value = redressNum.value?.isNotEmpty() ?: false
    }

    fun trackScreen() {
        dependencies.tagger.trackPageView(taggingContext)
    }

    fun removeRedressNumber(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // Removal skips validation and stores "" rather than the "-" placeholder that the listener
        // uses for cleared text.
        setFieldByName("redressNumber", "")
        viewModelScope.launch {
            persistRedressNumber("", flowData, nextDestination, showStatusEvent)
        }
        dependencies.tagger.trackClickVarargs(taggingContext, "REDRESS_NUMBER", "REMOVE_BTN")
    }

    fun submitRedressNumber(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // Compares untrimmed text; for example, loading "AB12" and typing "AB12 " counts as a
        // change and goes on to validation and saving.
        if(redressNum.value == rawValue) {
            nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
            return
        }

        // Validates the working copy's value, not redressNum; if this fails, only the field's
        // error state changes and nothing is sent.
        val valid = validateFieldByName("redressNumber")
        if (valid) {
            dependencies.tagger.trackClickVarargs(taggingContext, "REDRESS_NUMBER", "SAVEDETAILS_BTN")
            viewModelScope.launch {
                persistRedressNumber(redressNum.value?.trim(), flowData, nextDestination, showStatusEvent)
            }
        }
    }

    private suspend fun persistRedressNumber(
        redressNumber: String?,
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>
    ) {
        // The loading session is stopped after both branches of the result have been handled,
        // and also when the delegate throws or the coroutine is cancelled.
        loadingSession.startLoading()

        try {
        // A null number reaches the delegate as "".
        when (val response = delegate.updateRedressNumber(redressNumber ?: "")) {
            is Ok -> {
                // The only place where edits reach the shared flow data, so a failed save leaves
                // flowData as it was loaded.
                flowData.usSecureFlight = editedUSSecureFlightData
                nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                val message = StatusMessage2(
                    LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess"),
                    StatusMessageType.SUCCESS
                )
                showStatusEvent.value = ConsumableEvent(message)

                // Successful save: pillar MEMBER, page name EDIT_PROFILE/TRAVEL_DOCS
                dependencies.tagger.trackConversionVarargs(
                    dependencies.baseTaggingContext.mergeWithConfig {
                        setPillar("MEMBER")
                        setName("EDIT_PROFILE/TRAVEL_DOCS")
                    },
                    "EDIT_REDRESS_NUMBER::SUCCESS"
                )
            }
            is ErrResult -> {
                // Only the first error's code is used; a missing error model or empty list passes
                // null to CxJourneyHandler.
                val error = response.error.coreRetrofitErrorModel
                val message = CxJourneyHandler.getErrorMessage(getApplication<Application>(), error?.errors?.getOrNull(0)?.code)
                // Failures go straight to the alert controller as a snackbar rather than through
                // showStatusEvent.
                showSnackbar(dependencies.alertController, message, StatusMessageType.ERROR)

                // A failed save still navigates back to the travel documents page.
                nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                dependencies.tagger.trackConversionVarargs(
                    taggingContext,
                    "EDIT_REDRESS_NUMBER::FAILURE"
                )
            }
        }
        } finally {
            loadingSession.stopLoading()
        }
    }

    // region Factory
    class RedressNumberViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: RedressNumberDelegate
    ) : ViewModelProvider.Factory {
        /**
         * Accepts any requested class that RedressNumberViewModel can be assigned to, such as
         * ViewModel itself; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(RedressNumberViewModel::class.java) -> RedressNumberViewModel(
                    application,
                    dependencies,
                    delegate
                ) as T
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
    // endregion

    // region VM condition to upper layer call back
    interface RedressNumberDelegate {
        /**
         * Implemented by the caller to perform the update; persistRedressNumber handles both the
         * Ok and the ErrResult outcome.
         */
        suspend fun updateRedressNumber(redressNumber: String): Result2<UpdateRedressNumberResponse, ApiServiceFailure>
    }

    // endregion
}
