/*
 * Runs the screen for editing or removing a known traveler number and sends the change to the
 * server. loadFlowData copies the profile's USSecureFlight record and shows its number. The text
 * field listener writes each edit into that copy by reflection, using the field's tag as the
 * property name, and checks the text when the field loses focus. Save and remove call the updater
 * in a coroutine while a loading overlay shows. Both outcomes navigate back to the travel
 * documents page, and only a successful call writes the edited copy back into the flow data.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.UpdateKnownTravelerNumberResponse
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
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
import app.dependencies.AppDependencies
import app.event.ConsumableEvent
import app.form.StatusMessage2
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.Pattern
import kotlin.reflect.KMutableProperty
import kotlin.reflect.full.memberProperties

class KnownTravelerNumberViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: KnownTravelerNumberUpdater,
) : BaseProfileViewModel(application) {
    private val logger = Logger.getLogger(KnownTravelerNumberViewModel::class.java.name)
    /**
     * Holds the working copy that edits go into. flowData only receives it after a successful
     * update.
     */
    private var editedUSSecureFlightData: USSecureFlight = USSecureFlight()
    /**
     * Shows "-" until loadFlowData replaces it with the stored number, or with empty text.
     */
    val travelerNum = MutableLiveData("-")
    // Text field state: 0 is the default state, 2 is the error state
    val travelerNumState: MutableLiveData<Int> = MutableLiveData(0)
    val travelerNumErrMsg = MutableLiveData("-")
    val hasRemoveBtn = MutableLiveData(false)
    /**
     * One overlay session is opened when the view model is built. Each submit then starts and
     * stops loading on this same session.
     */
    private val loadingSession = dependencies.loadingOverlayController.startSession()
    /**
     * Holds the number as loaded, so save can tell whether the user changed it.
     */
    private var rawValue = ""

    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            val tag = textField?.tag as? String
            tag?.let {
                travelerNum.value = editable.toString()
                // Stores the trimmed text into the USSecureFlight property named by the field's
                // tag, with empty input kept as "-"; travelerNum above keeps the untrimmed text,
                // and save submits it trimmed.
                setFieldValue(it, editable.toString().ifEmpty { "-" }.trim())
            }
        }

        // Losing focus validates the property named by the tag. Gaining focus puts the field back
        // in the default state but leaves the old error message in place.
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                val tag = textField?.tag as? String
                validateTravelerNumber(tag.orEmpty())
            } else {
                travelerNumState.value = 0
            }
        }

        override fun onEndIconClick(field: CXLrpTextField?, view: View?) {
            super.onEndIconClick(field, view)
        }
    }

    // Validates the USSecureFlight property whose name matches the text field's tag
    private fun validateTravelerNumber(tag: String): Boolean {
        // Looks up the property by name. If there is no match, value is null, which validateInput
        // treats as "", so the field goes to the error state.
        val field = editedUSSecureFlightData::class.memberProperties.firstOrNull { it.name == tag }
        val value = field?.getter?.call(editedUSSecureFlightData) as? String
        val (isValid, message) = value.validateInput()
        if (isValid) {
            travelerNumState.value = 0
        } else {
            travelerNumState.value = 2
            travelerNumErrMsg.value = message
        }
        return isValid
    }

    // Writes the value into the USSecureFlight property whose name matches the tag
    private fun setFieldValue(tag: String, value: Any?) {
        // Nothing is written if no property has this name or the property is read-only; the call
        // is only logged.
        val field = editedUSSecureFlightData::class.memberProperties.firstOrNull { it.name == tag }
        if (field is KMutableProperty<*>) {
            field.setter.call(editedUSSecureFlightData, value)
        } else {
            logger.log(Level.INFO, "unexpected flow")
        }
    }

    /**
     * Example: "AB123" has 5 characters and matches, giving (true, ""). A 26-character value, or a
     * null one read as "", fails and gets the rule's length-limit message.
     */
    fun String?.validateInput(): Pair<Boolean, String> {
        val travelerNumberRule = TravelerNumberRule.TWENTY_FIVE_CHARACTER_LIMIT
        val pattern = Pattern.compile(travelerNumberRule.rule)
        var message = ""
        val isMatch = pattern.matcher(this ?: "").matches()
        if (!isMatch) {
            message = travelerNumberRule.errorMessage
        }
        return Pair(isMatch, message)
    }

    fun loadFlowData(flowData: ProfileFlowData) {
        // If the profile has no record, the view model starts from an empty USSecureFlight().
        editedUSSecureFlightData = flowData.usSecureFlight?.copy() ?: USSecureFlight()
        // A stored "-" stands for no number, so the field shows it as empty text.
        travelerNum.value = if (editedUSSecureFlightData.travelerNumber == "-") "" else editedUSSecureFlightData.travelerNumber
        rawValue = travelerNum.value.orEmpty()
        // The remove button is offered only when a number was loaded.
        hasRemoveBtn.value = (travelerNum.value?.count() ?: 0) > 0
    }

    fun trackScreenView() {
        dependencies.tagger.trackPageView(taggingContext)
    }

    fun removeTravelerNumber(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // Clears the copy first, so a successful submit writes back a record with an empty number.
        setFieldValue("travelerNumber", "")
        viewModelScope.launch {
            submitKnownTravelerNumber("", flowData, nextDestination, showStatusEvent)
        }
        dependencies.tagger.trackClickVarargs(taggingContext, "KNOWN_TRAVELER_NUMBER", "REMOVE_BTN")
    }
    fun saveTravelerNumber(
        flowData: ProfileFlowData,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
        nextDestination: MutableLiveData<String?>
    ) {
        // Compares the untrimmed field text with the loaded value. If nothing changed, the screen
        // navigates back without calling the server. Example: loaded "ABC" and typed "ABC "
        // differ, so the trimmed "ABC" is validated and submitted.
        if (travelerNum.value == rawValue) {
            nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
            return
        }
        // Validates the trimmed value stored in the copy, not travelerNum. Text of only spaces
        // trims to "" and fails the check.
        if (validateTravelerNumber("travelerNumber")) {
            viewModelScope.launch {
                submitKnownTravelerNumber(travelerNum.value?.trim(), flowData, nextDestination, showStatusEvent)
            }
            dependencies.tagger.trackClickVarargs(taggingContext, "KNOWN_TRAVELER_NUMBER", "SAVEDETAILS_BTN")
        }
    }

    suspend fun submitKnownTravelerNumber(
        number: String?,
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
        showStatusEvent: MutableLiveData<ConsumableEvent<StatusMessage2>>,
    ) {
        // Loading stops after either result branch, and also when the updater throws or the
        // coroutine is cancelled.
        loadingSession.startLoading()
        try {
        // A null number is sent as an empty string, the same value remove sends.
        when (val result = delegate.updateKnownTravelerNumber(number ?: "")) {
            is Ok -> {
                // Only here does the flow data take the edited copy; on failure it keeps its
                // earlier record.
                flowData.usSecureFlight = editedUSSecureFlightData
                nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                showStatusEvent.value = ConsumableEvent(
                    StatusMessage2(
                        message = LocalizedStrings.getLocalizedString("profile.common.form.snackbar.defaultSuccess"),
                        toastType = StatusMessageType.SUCCESS
                    )
                )
                // The success conversion is tagged with the context built without the "KTN" name
                // part. The failure below uses the view model's own taggingContext.
                dependencies.tagger.trackConversionVarargs(
                    dependencies.baseTaggingContext.mergeWithConfig(::tagEditWithoutKtn),
                    "EDIT_KTN::SUCCESS"
                )
            }
            is ErrResult -> {
                val errorModel = result.error.coreRetrofitErrorModel
                // Only the first error code in the response is used. With no errors list the code
                // is null, and the message lookup gets null.
                val errorMessage = CxJourneyHandler.getErrorMessage(getApplication(), errorModel?.errors?.getOrNull(0)?.code)
                dependencies.alertController.showSnackbar(
                    message = errorMessage,
                    statusType = StatusMessageType.ERROR
                )
                // Failure also navigates back to the travel documents page, after showing an error
                // snackbar.
                nextDestination.value = TravelDocumentRoute.NAV_TRAVEL_DOCUMENTS_PAGE.routeOf()
                dependencies.tagger.trackConversionVarargs(taggingContext, "EDIT_KTN::FAILURE")
            }
        }
        } finally {
            loadingSession.stopLoading()
        }
    }

    class ViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: KnownTravelerNumberUpdater,
    ) : ViewModelProvider.Factory {
        /**
         * Builds only KnownTravelerNumberViewModel or a supertype of it; any other requested class
         * throws. The cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(KnownTravelerNumberViewModel::class.java) -> {
                    KnownTravelerNumberViewModel(application, dependencies, delegate)
                }
                else -> throw IllegalArgumentException("Unknown ViewModel class")
            } as T
        }
    }

    enum class TravelerNumberRule(
        val groupId: Int,
        val rule: String,
        val errorMessage: String,
    ) {
        /**
         * The placeholder becomes 25, so the pattern is ^.{1,25}$: 1 to 25 characters other than
         * line terminators. The message is looked up once, when the enum constant is created.
         */
        TWENTY_FIVE_CHARACTER_LIMIT(
            1, "^.{1,{{inputLength}}}$".replace("{{inputLength}}", "25"), LocalizedStrings.getLocalizedString("profile.common.form.inputField.lengthLimit").replace("{{inputLength}}", "25")
        )
    }

    /**
     * Performs the server update. submitKnownTravelerNumber handles an Ok or an ErrResult from it.
     */
    interface KnownTravelerNumberUpdater {
        suspend fun updateKnownTravelerNumber(knownTravelerNumber: String): Result2<UpdateKnownTravelerNumberResponse, ApiServiceFailure>
    }

    private fun tagEditWithKtn(tc: TaggingContext.Builder) {
        tc.setPillar("MEMBER")
        tc.setName("EDIT_PROFILE/TRAVEL_DOCS", "KTN")
    }

    private fun tagEditWithoutKtn(tc: TaggingContext.Builder) {
        tc.setPillar("MEMBER")
        tc.setName("EDIT_PROFILE/TRAVEL_DOCS")
    }

    /**
     * Builds the page and click tagging context from the base context, with the "KTN" name part
     * added.
     */
    private val taggingContext = dependencies.baseTaggingContext.mergeWithConfig(::tagEditWithKtn)
}
