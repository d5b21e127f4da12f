/*
 * Backs a travel-documents profile screen: it loads the member's travel profile through a
 * delegate, turns each document into a card view state, and publishes header text, emergency
 * contact and US secure-flight numbers as LiveData. onScreenShown starts loadTravelDocuments,
 * which fills solleBexList and then derives the header, detail fields and cards from it. The
 * on*Click and onEdit/onAdd methods put a draft into the shared ProfileFlowData and set a route on
 * nextDestination. applyFlowResult later reads the edited values back from the same
 * ProfileFlowData, merges travel-document edits through saveSolleBex and hands solleBexList to the
 * flow data by reference. solleBexCardList is rebuilt only on a successful load, so edits merged
 * by applyFlowResult reach the cards only after the next load.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp.utils.trackClickVarargs
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import rewards.voucher.SolleBexCardViewState
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument.RetrieveTravelDocumentResponse
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.showSnackbar
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.model.EmergencyContact
import com.jallenex.cxmobile.lrp_profile_aos.model.ProfileFlowData
import com.jallenex.cxmobile.lrp_profile_aos.model.SolleBex
import com.jallenex.cxmobile.lrp_profile_aos.model.SolleBexAction
import com.jallenex.cxmobile.lrp_profile_aos.model.USSecureFlight
import com.jallenex.cxmobile.lrp_profile_aos.utils.FormatUtils
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.dependencies.AppDependencies
import app.security.ThrowHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.lrp.profile.ExpiryStatus
import app.lrp.profile.TravelDocumentRoute
import app.lrp.profile.routeOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.logging.Level
import java.util.logging.Logger

/**
 * The delegate supplies the profile fetch and is told when a load fails; dependencies supply
 * tagging and the alert controller.
 */
class SolleBexViewModel(
    application: Application,
    private val dependencies: AppDependencies,
    private val delegate: SolleBexDelegate,
) : BaseProfileViewModel(application) {
    private val logger: Logger = Logger.getLogger(SolleBexViewModel::class.java.name)
    /**
     * Base tagging context merged with this page's pillar and name; the page view and all click
     * events in this class are tracked with it.
     */
    private val taggingContext: TaggingContext =
        dependencies.baseTaggingContext.mergeWithConfig {
            setPillar("MEMBER")
            setName("EDIT_PROFILE/TRAVEL_DOCS")
        }

    val subTitle = MutableLiveData("")
    val reminderMessage = MutableLiveData("")
    val hasAddSolleBexBtn = MutableLiveData(true)
    /**
     * A plain var rather than LiveData, replaced wholesale on each successful load, so the UI
     * should read it once the page status becomes Loaded.
     */
    var solleBexCardList = emptyList<SolleBexCardViewState>()
    val emergencyContactName = MutableLiveData("")
    val emergencyContactMobile = MutableLiveData("")
    val hasEmergencyContact = MutableLiveData(false)
    /**
     * "-" is the placeholder shown when no number is on file; applyProfileDetails and the click
     * handlers keep using it.
     */
    val redressNum = MutableLiveData("-")
    val travelerNum = MutableLiveData("-")

    /**
     * Working copy of the member's documents; applyFlowResult hands this same instance to
     * ProfileFlowData, so changes made through either reference are seen by both.
     */
    private val solleBexList = ArrayList<SolleBex>()

    /**
     * Initial until the first load starts, Loading while a fetch runs, then Loaded or Error
     * depending on the result.
     */
    enum class PageStatus {
        Initial,
        Loading,
        Loaded,
        Error
    }

    private val _pageStatus = MutableStateFlow(PageStatus.Initial)

    // Helper method to access state flow page status
    fun getPageStatusFlow(): StateFlow<PageStatus> {
        return _pageStatus
    }

    /**
     * Runs in viewModelScope, so the fetch is cancelled if the ViewModel is cleared. On success
     * the list is cleared before populateTravelDocs appends to it, and refreshHeaderState runs
     * only after the list is filled because it branches on its size.
     */
    private fun loadTravelDocuments() {
        viewModelScope.launch {
            _pageStatus.value = PageStatus.Loading
            when (val result = delegate.fetchProfile()) {
                is Ok -> {
                    solleBexList.clear()
                    populateTravelDocs(result.value)
                    refreshHeaderState()
                    applyProfileDetails(result.value)
                    solleBexCardList =
                        solleBexList.map { doc ->
                            val isZh = AppLocaleUtils.getLocale(CoreMultiDexApplication.instance).contains("zh")
                            SolleBexCardViewState(
                                type = doc.displayType,
                                isDefault = doc.isDefault,
                                nationality = doc.displayNationality,
                                expireDate =
                                LocalizedStrings.getLocalizedString("profile.common.status.expiringOn")
                                    .replace(
                                        "{{expiryDate}}",
                                        FormatUtils.formatDate(
                                            doc.expiryDateString,
                                            "ddMMyyyy", // expiry date api data format
                                            if (isZh) "yyyy年M月d日" else "d MMM yyyy",
                                        ),
                                    ),
                                validity = ExpiryStatus.fromExpiryDate(doc.expiryDate),
                            )
                        }
                    _pageStatus.value = PageStatus.Loaded
                }

                is ErrResult -> {
                    logger.log(Level.SEVERE, "Error retrieving travel document: ${result.error}")
                    // The status is set to Error before the snackbar and the delegate callback, so
                    // observers see the failure state first.
                    _pageStatus.value = PageStatus.Error
                    val errors = (result.error as ApiServiceFailure).coreRetrofitErrorModel?.errors
                    // Only the first error code is used; with no error model or an empty list the
                    // code is null and CxJourneyHandler picks the message for that.
                    val firstError = errors?.getOrNull(0)
                    val message =
                        CxJourneyHandler.getErrorMessage(
                            getApplication(),
                            firstError?.code,
                        )
                    dependencies.alertController.showSnackbar(message, StatusMessageType.ERROR)
                    delegate.onLoadFailed()
                }
            }
        }
    }

    fun onScreenShown() {
        // viewModelScope launches on the main dispatcher immediately, so Loading is already set
        // when this returns; a second call during a fetch therefore starts no parallel load, while
        // a call after Loaded or Error reloads.
        if (_pageStatus.value != PageStatus.Loading) {
            loadTravelDocuments()
        }
        // The page view is tracked on every call, whether or not a load was started.
        dependencies.tagger.trackPageView(taggingContext)
    }

    fun applyFlowResult(flowData: ProfileFlowData) {
        // The travel-document draft is consumed once and then cleared, so a later call does not
        // apply the same edit again; usSecureFlight and emergencyContact are not cleared and are
        // reapplied on each call.
        flowData.solleBexData?.let { editedSolleBex ->
            if (editedSolleBex.solleBexNumber.isNotEmpty() || editedSolleBex.permitNumber.isNotEmpty()) {
                // Drafts with neither a document number nor a permit number are logged and dropped
                // instead of saved.
                saveSolleBex(edit = editedSolleBex)
            } else {
                logger.log(Level.INFO, "invalid travel doc")
            }
            flowData.solleBexData = null
        }

        flowData.usSecureFlight?.let { usSecureFlight ->
            redressNum.value = usSecureFlight.redressNumber
            travelerNum.value = usSecureFlight.travelerNumber
        }

        flowData.emergencyContact?.let { emergencyContact ->
            emergencyContactName.value = emergencyContact.fullName
            // Stored as country code and number joined by one space, e.g. "852" and "91234567"
            // give "852 91234567"; onEmergencyContactClick splits on that space to recover them.
            emergencyContactMobile.value =
                emergencyContact.countryCode + " " + emergencyContact.mobileNum
            // A contact counts as present only when its full name is non-empty, whatever the
            // mobile fields hold.
            hasEmergencyContact.value = (emergencyContact.fullName.isNotEmpty())
        }

        flowData.solleBexList = solleBexList

        // This branches on solleBexList, which saveSolleBex changes, so after an add or remove
        // the header here reflects the edited list, as refreshHeaderState does.
        when (solleBexList.size) {
            0 -> {
                subTitle.value =
                    LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title")
                reminderMessage.value =
                    LocalizedStrings.getLocalizedString("profile.travelDocuments.solleBex.desc")
                hasAddSolleBexBtn.value = true
            }

            in 1..2 -> {
                subTitle.value =
                    LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title")
                reminderMessage.value = ""
                hasAddSolleBexBtn.value = true
            }

            else -> {
                subTitle.value = ""
                reminderMessage.value =
                    LocalizedStrings.getLocalizedString("profile.travelDocuments.solleBex.maxWarning")
                hasAddSolleBexBtn.value = false
            }
        }
    }

    /**
     * Passes the list element itself, not a copy, to the edit flow; an out-of-range index yields
     * null solleBexData.
     */
    fun onEditSolleBex(
        index: Int,
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
    ) {
        flowData.solleBexData = solleBexList.getOrNull(index)
        nextDestination.value = TravelDocumentRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE.routeOf()

        dependencies.tagger.trackClickVarargs(taggingContext, "TRAVEL_DOC", "EDIT_BTN")
    }

    fun onAddSolleBex(
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
    ) {
        // The new draft is marked default only when no document exists yet, so the first document
        // added becomes the preferred one.
        flowData.solleBexData =
            SolleBex().apply {
                isDefault = solleBexList.isEmpty()
                solleBexAction = SolleBexAction.Add
            }
        nextDestination.value = TravelDocumentRoute.NAV_EDIT_TRAVEL_DOCUMENTS_PAGE.routeOf()

        dependencies.tagger.trackClickVarargs(taggingContext, "TRAVEL_DOC", "ADD_BTN")
    }

    fun onEmergencyContactClick(
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
    ) {
        // Starts from a copy of any contact already in the flow data, so the screen edits a
        // separate object; a fresh EmergencyContact is used when none exists.
        val emergencyContact = flowData.emergencyContact?.copy() ?: EmergencyContact()

        if (hasEmergencyContact.value == true) {
            emergencyContact.fullName = emergencyContactName.value ?: ""
            // Splitting "+852 91234567" gives countryCode "+852" and mobileNum "91234567"; a value
            // without a space leaves mobileNum empty, and any text after a second space is
            // dropped.
            emergencyContact.mobileNum = emergencyContactMobile.value?.split(" ")?.getOrNull(1) ?: ""
            emergencyContact.countryCode =
                emergencyContactMobile.value?.split(" ")?.getOrNull(0) ?: ""
        }

        flowData.emergencyContact = emergencyContact
        nextDestination.value = TravelDocumentRoute.NAV_EMERGENCY_CONTACT_PAGE.routeOf()

        // Tagged as an edit when a contact is shown, otherwise as an add.
        if (hasEmergencyContact.value == true) {
            dependencies.tagger.trackClickVarargs(taggingContext, "EMERGENCY_CONTACT", "EDIT_BTN")
        } else {
            dependencies.tagger.trackClickVarargs(taggingContext, "EMERGENCY_CONTACT", "ADD_BTN")
        }
    }

    fun onRedressNumberClick(
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
    ) {
        // Copies any existing secure-flight data so the known traveler number is kept, and seeds
        // the redress number from the displayed value, which may be the "-" placeholder.
        flowData.usSecureFlight =
            flowData.usSecureFlight?.copy()?.apply {
                redressNumber = redressNum.value ?: "-"
            } ?: USSecureFlight().apply {
                redressNumber = redressNum.value ?: "-"
            }
        nextDestination.value = TravelDocumentRoute.NAV_REDRESS_NUMBER_PAGE.routeOf()

        dependencies.tagger.trackClickVarargs(taggingContext, "REDRESS_NUMBER", "EDIT_BTN")
    }

    fun onKnownTravelerClick(
        flowData: ProfileFlowData,
        nextDestination: MutableLiveData<String?>,
    ) {
        // Same pattern as onRedressNumberClick, keeping the redress number and seeding the known
        // traveler number, possibly "-".
        flowData.usSecureFlight =
            flowData.usSecureFlight?.copy()?.apply {
                travelerNumber = travelerNum.value ?: "-"
            } ?: USSecureFlight().apply {
                travelerNumber = travelerNum.value ?: "-"
            }
        nextDestination.value = TravelDocumentRoute.NAV_KNOWN_TRAVEL_DOCUMENTS_PAGE.routeOf()

        dependencies.tagger.trackClickVarargs(taggingContext, "KNOWN_TRAVELER_NUMBER", "EDIT_BTN")
    }

    /**
     * A member extension, visible only inside this class; it title-cases the first character when
     * lowercase and keeps the rest, e.g. "mary wong" becomes "Mary wong". An empty string is
     * returned unchanged.
     */
    fun String.capitalize(): String =
        if (this.isNotEmpty()) {
            this[0]
                .let { if (it.isLowerCase()) it.titlecase() else "$it" }
                .plus(this.substring(1))
        } else {
            this
        }

    fun populateTravelDocs(travelProfile: RetrieveTravelDocumentResponse) {
        val newTravelDocs = mutableListOf<SolleBex>()

        travelProfile.customerTravelerInformation?.customerTravelDocument
            ?.forEach { customerSolleBex ->
                val formatter = DateTimeFormatter.ofPattern("ddMMyyyy") // doc expiry date format
                val expiryDate =
                    try {
                        // A null or malformed expiry string throws inside parse and is caught,
                        // leaving expiryDate null while expiryDateString keeps the raw text.
                        LocalDate.parse(customerSolleBex.expiryDate, formatter)
                    } catch (e: Exception) {
                        null
                    }
                // Codes from the API are matched against each entry's selectedValue; an unmatched
                // type or country leaves its display label empty.
                val countryDataList = LocalizedStrings.getEntries("olci.frmOlciRequireInfo.country")
                val docType =
                    LocalizedStrings.getEntries(
                        "profile.solleBexType.travelDocument",
                    ).firstOrNull { selectorModel ->
                        selectorModel.selectedValue == customerSolleBex.travelDocumentType
                    }
                val nationality =
                    countryDataList.firstOrNull { selectorModel ->
                        selectorModel.selectedValue == customerSolleBex.nationality
                    }
                val issuingCountry =
                    countryDataList.firstOrNull { selectorModel ->
                        selectorModel.selectedValue == customerSolleBex.countryOfIssue
                    }
                val newSolleBex =
                    SolleBex(
                        type = customerSolleBex.travelDocumentType ?: "P", // Default passport
                        displayType = docType?.displayLabel ?: "",
                        isDefault = "Y" == customerSolleBex.preferredTravelDocumentIndicator,
                        solleBexNumber = customerSolleBex.travelDocumentNo ?: "",
                        familyName = customerSolleBex.familyName ?: "",
                        givenNames = customerSolleBex.givenName,
                        nationality = customerSolleBex.nationality ?: "",
                        displayNationality = nationality?.displayLabel ?: "",
                        regionOfIssuance = customerSolleBex.countryOfIssue ?: "",
                        displayRegionOfIssuance = issuingCountry?.displayLabel ?: "",
                        expiryDateString = customerSolleBex.expiryDate ?: "",
                        expiryDate = expiryDate,
                        travelDocumentId =
                            "${customerSolleBex.travelDocumentType}_" +
                                "${customerSolleBex.nationality}_" +
                                "${customerSolleBex.travelDocumentNo}",
                    )
                // A "CC" number of exactly 11 characters is split into a 9-character permit number
                // and a 2-character issuing sequence number, e.g. "AB1234567" + "01". Any other
                // length leaves both fields at their defaults, so saveSolleBex can then match
                // such a doc only by solleBexNumber.
                if (newSolleBex.type == "CC" && newSolleBex.solleBexNumber.length == 11) {
                    newSolleBex.permitNumber =
                        newSolleBex.solleBexNumber.substring(0, 9) // index start with 0
                    newSolleBex.issuingSequenceNumber =
                        newSolleBex.solleBexNumber.substring(9, 11)
                }
                newTravelDocs.add(newSolleBex)
            }
        // Documents are appended, not replaced, so callers must clear solleBexList first when
        // reloading.
        solleBexList.addAll(newTravelDocs)
    }

    fun saveSolleBex(
        edit: SolleBex,
    ) {
        // A match on either non-empty solleBexNumber or non-empty permitNumber identifies the
        // same document. An edit with both numbers empty never matches and is appended, which is
        // why applyFlowResult rejects that case before calling here.
        val index =
            solleBexList
                .indexOfFirst { item ->
                    (edit.solleBexNumber.isNotEmpty() && edit.solleBexNumber == item.solleBexNumber) ||
                        (edit.permitNumber.isNotEmpty() && edit.permitNumber == item.permitNumber)
                }
        // Removal drops only the first matching entry; a remove with no match changes nothing.
        if (edit.isRemoved) {
            if (index >= 0) {
                solleBexList.removeAt(index)
            } else {
                logger.log(Level.INFO, "can not find remove index")
            }
        } else {
            if (edit.isDefault) {
                // Clearing every flag before storing a default edit keeps at most the edited
                // document marked default among those touched here.
                solleBexList.forEach { doc -> doc.isDefault = false }
            }
            if (index >= 0) {
                // A match is replaced at its position, keeping card order; an unmatched edit is
                // appended at the end.
                solleBexList[index] = edit
            } else {
                solleBexList.add(edit)
            }
        }
    }

    fun applyProfileDetails(travelProfile: RetrieveTravelDocumentResponse) {
        redressNum.value = travelProfile.customerTravelerInformation?.redressNumber ?: "-"
        // The elvis above handles null; this second pass turns an empty string from the API into
        // "-" as well.
        redressNum.value = if (redressNum.value?.isEmpty() == true) "-" else redressNum.value
        travelerNum.value = travelProfile.customerTravelerInformation?.knownTravelerNumber ?: "-"
        travelerNum.value = if (travelerNum.value?.isEmpty() == true) "-" else travelerNum.value

        // Whether a contact is shown depends only on a non-empty name; the phone parts are
        // interpolated even when null, so a missing country code renders as "+null".
        if (travelProfile.customerTravelerInformation?.emergencyContact?.name?.isNotEmpty() == true) {
            emergencyContactName.value =
                travelProfile.customerTravelerInformation?.emergencyContact?.name?.capitalize() ?: ""
            // Prefixes "+" to the country code, e.g. "852" and "91234567" give "+852 91234567",
            // the space-separated form onEmergencyContactClick splits.
            emergencyContactMobile.value =
                "+${travelProfile.customerTravelerInformation?.emergencyContact?.phoneNumber?.countryCode} " +
                    "${travelProfile.customerTravelerInformation?.emergencyContact?.phoneNumber?.number}"

            hasEmergencyContact.value = true
        } else {
            emergencyContactName.value = ""
            emergencyContactMobile.value = ""
            hasEmergencyContact.value = false
        }
    }

    /**
     * With 0 documents the title and description show and adding is allowed; with 1 or 2 the
     * reminder is cleared; with 3 or more the title is hidden, the max warning shows and the add
     * button is hidden.
     */
    fun refreshHeaderState() {
        when (solleBexList.size) {
            0 -> {
                subTitle.value =
                    LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title")
                reminderMessage.value =
                    LocalizedStrings.getLocalizedString("profile.travelDocuments.solleBex.desc")
                hasAddSolleBexBtn.value = true
            }

            in 1..2 -> {
                subTitle.value =
                    LocalizedStrings.getLocalizedString("profile.accountOverview.travelDocuments.title")
                reminderMessage.value = ""
                hasAddSolleBexBtn.value = true
            }

            else -> {
                subTitle.value = ""
                reminderMessage.value =
                    LocalizedStrings.getLocalizedString("profile.travelDocuments.solleBex.maxWarning")
                hasAddSolleBexBtn.value = false
            }
        }
    }

    class SolleBexViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: SolleBexDelegate,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Matches when the requested class is SolleBexViewModel or one of its supertypes; any
            // other class throws.
            if (modelClass.isAssignableFrom(SolleBexViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return SolleBexViewModel(application, dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    interface SolleBexDelegate {
        /**
         * The default returns an error result, so an implementation that does not override it
         * always takes the load-failure path, including the snackbar and onLoadFailed.
         */
        suspend fun fetchProfile(): Result2<RetrieveTravelDocumentResponse, ApiServiceFailure> =
            ErrResult(ApiServiceFailure.fromThrowable(Throwable("default error")))
        fun onLoadFailed()
    }
}
