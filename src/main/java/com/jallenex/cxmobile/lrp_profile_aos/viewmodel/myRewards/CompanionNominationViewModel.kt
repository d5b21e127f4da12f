/*
 * Backs a confirmation screen that either nominates a companion (GOLD) or confirms an upgrade
 * (DIAMOND), depending on membershipType. At construction it fills the screen's texts, colours and
 * gradient from localized keys chosen by that type. Two checkbox flows gate a confirmation dialog
 * through validateAndConfirm, and the dialog's submit path sends the request through the delegate.
 * The delegate then receives the success callback, or a snackbar shows the first error code. For
 * DIAMOND only, onScreenOpened fetches the member profile and overwrites the nominee name and
 * number state, so the expected order is onScreenOpened, the checkbox setters, validateAndConfirm,
 * then submitNomination.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.myRewards

import android.app.Application
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ApiUrls
import app.api2.UiState
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.cxServiceProfile.dataModel.common.LrpProfileError
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailRequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.Profile
import com.jallenex.cxmobile.cxServiceProfile.repository.MemberAccountRepositoryImpl
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.showSnackbar
import com.jallenex.cxmobile.lrp.utils.trackApiError
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.cxmobile.lrp_profile_aos.utils.LrpProfileUtils
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.BaseProfileViewModel
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.dependencies.AppDependencies
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import localization.getLocalizedString
import logging.logDebug
import app.login.SessionStore

/**
 * The nominee name and number parameters only seed Compose state, and entitlementId is kept as
 * passID. The signature is needed only by the DIAMOND path. The delegate performs both network
 * requests and the navigation callbacks, so this class never calls those endpoints itself.
 */
class CompanionNominationViewModel(
    application: Application,
    val dependencies: AppDependencies,
    val membershipType: MembershipType,
    nomineeFamilyName: String,
    nomineeGivenName: String,
    nomineeMembershipNumber: String,
    entitlementId: String,
    signature: String?,
    complimentaryStatusEndDate: String,
    val referenceId: String?,
    private val delegate: CompanionNominationDelegate
) : BaseProfileViewModel(application) {

    /**
     * onNominationSucceeded and onBack default to doing nothing. The two suspend requests have no
     * default, so every implementation must supply them. Their error side is an ApiServiceFailure,
     * whose coreRetrofitErrorModel the submit methods read for an error code.
     */
    interface CompanionNominationDelegate {
        fun onNominationSucceeded(nomineeFullName: String, statusEndDate: String) {}
        fun onBack() {}
        suspend fun requestGoldNomination(
            entitlementId: String, complimentaryType: String, nomineeNumber: String,
            nomineeFamilyName: String, nomineeGivenName: String, referenceId: String?,
        ): Result2<Unit, ApiServiceFailure>

        suspend fun requestDiamondUpgrade(
            entitlementId: String, signature: String, nomineeNumber: String,
        ): Result2<Unit, ApiServiceFailure>
    }

    /**
     * Holds the constructor arguments so ViewModelProvider can build the view model. Some names
     * differ from the constructor: familyName becomes nomineeFamilyName, membershipNumber becomes
     * nomineeMembershipNumber and statusUntilDate becomes complimentaryStatusEndDate.
     */
    class CompanionNominationViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val membershipType: MembershipType,
        private val familyName: String,
        private val givenName: String,
        private val membershipNumber: String,
        private val entitlementId: String,
        private val signature: String?,
        private val statusUntilDate: String,
        private val referenceId: String?,
        private val delegate: CompanionNominationDelegate,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts a requested class that is this view model or one of its supertypes, and any
            // other class reaches the throw below. The unchecked cast is why the warning is
            // suppressed above.
            if (modelClass.isAssignableFrom(CompanionNominationViewModel::class.java)) {
                return CompanionNominationViewModel(
                    application = application,
                    dependencies = dependencies,
                    membershipType = membershipType,
                    nomineeFamilyName = familyName,
                    nomineeGivenName = givenName,
                    nomineeMembershipNumber = membershipNumber,
                    entitlementId = entitlementId,
                    signature = signature,
                    complimentaryStatusEndDate = statusUntilDate,
                    referenceId = referenceId,
                    delegate = delegate,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * These three fixed two-stop horizontal gradients are picked in configureForMembership. The
     * default one is only visible if no membership branch replaces it.
     */
    private val membershipGoldGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xFFF6F2EF),
            1f to Color(0xFFFFFFFF)
        ).horizontal
    )
    private val membershipDiamondGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xFFE6E7E8),
            1f to Color(0xFFF5F5F5)
        ).horizontal
    )
    private val membershipDefaultGradientBackground = Background.Gradient(
        DesignSystem.ArbitraryLinearGradient.fromVararg(
            0f to Color(0xFFFFFFFF),
            1f to Color(0xFFFFFFFF)
        ).horizontal
    )
    /**
     * Lazy, so it is built on first use by onScreenOpened or by an error report, when
     * membershipType is already set. The pillar is the same for both types, and only the name pair
     * depends on the membership branch.
     */
    private val taggingContext: TaggingContext by lazy {
        dependencies.baseTaggingContext.overrideWithConfig {
            setPillar("MEMBER")
            when (membershipType) {
                MembershipType.GOLD -> {
                    setName("GO_COMPANION_MEMBERSHIP", "NOMINATION_PREVIEW")
                }
                MembershipType.DIAMOND -> {
                    setName("DM_MEMBERSHIP", "UPGRADE_PREVIEW")
                }
            }
        }
    }

    /**
     * These screen texts are plain properties, not observable state. The shown code assigns them
     * only in init and configureForMembership, so the UI reads values that are fixed once
     * construction ends.
     */
    var landingPageTitle: String
        private set
    var landingTitleExpandColor: Color
        private set
    var landingTopTitleBackgroundGradient: Background.Gradient
        private set
    var confirmYourNominationText: String
        private set
    var notificationMessage: String
        private set
    var upgradeToDiamondStatusText: String
        private set
    var passIDLabel: String
        private set
    var newStatusUntilLabel: String
        private set
    var familyNameLabel: String
        private set
    var givenNameLabel: String
        private set
    var membershipNumberLabel: String
        private set
    /**
     * Sent as entitlementId by both submit paths. The DIAMOND path refuses to submit when it is
     * blank.
     */
    var passID: String
        private set
    /**
     * Null when no signature was passed in. submitDiamondUpgrade treats null or blank as a reason
     * not to submit, while the GOLD path never reads it.
     */
    var signatureValue: String?
        private set
    var statusUntilDate: String
        private set

    /**
     * Held as Compose state because fetchMemberAccountDetail may replace these values after the
     * screen is shown. Both submit methods read .value at the moment of submission, so a finished
     * profile fetch changes what is sent.
     */
    var familyName = mutableStateOf(nomineeFamilyName)
        private set
    var givenName = mutableStateOf(nomineeGivenName)
        private set
    var membershipNumber = mutableStateOf(nomineeMembershipNumber)
        private set

    var termsConditionText: String
        private set
    var nomineeConfirmationText: String
        private set
    var confirmButtonText: String
        private set
    var termsUncheckedInlineErrorMessage: String
        private set

    var dialogTitle: String
        private set
    var dialogContent: String
        private set
    var dialogProceedButton: String
        private set
    var dialogCancelButton: String
        private set

    /**
     * The private mutable flows are exposed read-only. Only validateAndConfirm raises the error
     * flags, and the checkbox setters clear them.
     */
    private val _isTermsAndConditionChecked = MutableStateFlow(false)
    val isTermsAccepted: StateFlow<Boolean> = _isTermsAndConditionChecked.asStateFlow()
    private val _isNomineeNominationChecked = MutableStateFlow(false)
    val isNomineeRelationshipConfirmed: StateFlow<Boolean> =
        _isNomineeNominationChecked.asStateFlow()
    private val _showTermsUncheckedError = MutableStateFlow(false)
    val showTermsError: StateFlow<Boolean> = _showTermsUncheckedError.asStateFlow()
    private val _showNomineeUncheckedError = MutableStateFlow(false)
    val showNomineeRelationshipConfirmationError: StateFlow<Boolean> =
        _showNomineeUncheckedError.asStateFlow()
    private val _showConfirmDialog = MutableStateFlow(false)
    val showConfirmDialog: StateFlow<Boolean> = _showConfirmDialog.asStateFlow()
    /**
     * True only while a submit coroutine is running. Both submit methods reset it in a finally
     * block, so it returns to false on success, error or cancellation.
     */
    private val _isConfirmLoading = MutableStateFlow(false)
    val isConfirmLoading: StateFlow<Boolean> = _isConfirmLoading.asStateFlow()

    /**
     * Set only when a profile fetch returns a non-null profile. The shown code never reads it
     * back.
     */
    private var profileData: Profile? = null
    private val profileRepository = MemberAccountRepositoryImpl

    /**
     * Resolved on each access from the Application, and used to build the profile request and to
     * call the repository.
     */
    private val appContext: Context
        get() = getApplication<Application>().applicationContext

    init {
        // Defaults; configureForMembership() then sets the membership-specific texts
        landingPageTitle =
            getLocalizedString("profile.rewardsDetails.goldCompanionMembership.title")
        landingTitleExpandColor = DesignSystem.colors.contentNeutralPrimary
        landingTopTitleBackgroundGradient = membershipDefaultGradientBackground
        confirmYourNominationText =
            getLocalizedString("profile.rewards.goldCompanionFormConfirmation.title")
        notificationMessage = ""
        upgradeToDiamondStatusText = ""
        passIDLabel = ""
        newStatusUntilLabel = getLocalizedString("profile.rewards.common.newStatusUntil.title")
        familyNameLabel = ""
        givenNameLabel = ""
        membershipNumberLabel = ""
        // statusUntilDate must be assigned before configureForMembership runs, because that method
        // substitutes it into the dialog text.
        this.passID = entitlementId
        this.signatureValue = signature
        this.statusUntilDate = complimentaryStatusEndDate
        this.termsConditionText = ""
        nomineeConfirmationText =
            getLocalizedString("profile.rewards.goldCompanionFormConfirmation.otherConsent")
        confirmButtonText = ""
        this.termsUncheckedInlineErrorMessage =
            getLocalizedString("general.frmAppTour.tncAlertMessageDescription")
        this.dialogTitle = ""
        this.dialogContent = ""
        this.dialogProceedButton =
            getLocalizedString("profile.rewards.common.popup.proceedCta")
        this.dialogCancelButton = getLocalizedString("profile.common.form.btnCancel")

        // Runs last so its membership-specific values replace the defaults above. It also depends
        // on statusUntilDate being set already.
        configureForMembership()
    }

    /**
     * Every {{nextYear}} in the popup description is replaced by statusUntilDate as given, with no
     * date formatting. For example, a description "valid until {{nextYear}}" with statusUntilDate
     * "X" becomes "valid until X". Each branch also sets the label texts, the expand colour and
     * the gradient for its type.
     */
    private fun configureForMembership() {
        when (membershipType) {
            MembershipType.GOLD -> {
                landingPageTitle =
                    getLocalizedString("profile.rewardsDetails.goldCompanionMembership.title")
                landingTitleExpandColor = DesignSystem.colors.contentFunctionalReminder
                notificationMessage =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.reminder")
                upgradeToDiamondStatusText =
                    getLocalizedString("profile.rewards.goldCompanionForm.upgradeTo")
                passIDLabel =
                    getLocalizedString("profile.rewards.common.passID.title")
                familyNameLabel =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.nomineeFamilyName")
                givenNameLabel =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.nomineeGivenName")
                membershipNumberLabel = getLocalizedString("profile.rewards.diamondMembershipConfirmation.membershipNumber")
                termsConditionText =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.tnc")
                confirmButtonText =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.cta")
                dialogTitle =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.popup.title")
                val rawContent =
                    getLocalizedString("profile.rewards.goldCompanionFormConfirmation.popup.desc")
                dialogContent = rawContent.replace("{{nextYear}}", statusUntilDate)
                landingTopTitleBackgroundGradient = membershipGoldGradientBackground
            }

            MembershipType.DIAMOND -> {
                landingPageTitle =
                    getLocalizedString("profile.rewardsDetails.diamondMembership.title")
                landingTitleExpandColor = Color(0xFF252626)
                notificationMessage =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.reminder")
                upgradeToDiamondStatusText =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.upgradeTo")
                passIDLabel =
                    getLocalizedString("profile.rewards.common.passID.title")
                familyNameLabel =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.familyName")
                givenNameLabel =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.givenName")
                membershipNumberLabel =
                    getLocalizedString("profile.rewards.goldCompanionForm.nomineeDetails.membershipNumber")
                termsConditionText =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.tnc")
                confirmButtonText =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.cta")
                dialogTitle =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.popup.title")
                val rawContent =
                    getLocalizedString("profile.rewards.diamondMembershipConfirmation.popup.desc")
                dialogContent = rawContent.replace("{{nextYear}}", statusUntilDate)
                landingTopTitleBackgroundGradient = membershipDiamondGradientBackground
            }
        }
    }

    // Waits for the first success or error state and maps it to a result
    private suspend fun <T> Flow<UiState<T>>.collectFlowResult(): Result2<T, LrpProfileError> {
        // first suspends until a Success or Error state arrives and then stops collecting. If the
        // flow completes without one, first throws NoSuchElementException. An Error whose
        // errorData is not an LrpProfileError becomes an LrpProfileError with an empty code. The
        // IdleState branch exists so the when covers every state, even though the filter never
        // lets one through.
        return this.first { it is UiState.Success || it is UiState.Error }.let { finalState ->
            when (finalState) {
                is UiState.Success -> Ok(finalState.data)
                is UiState.Error -> ErrResult(
                    finalState.errorData as? LrpProfileError
                        ?: LrpProfileError(code = "", message = "Unexpected null error data")
                )
                is UiState.IdleState -> ErrResult(
                    LrpProfileError(
                        code = "",
                        message = "Unexpected Loading state encountered after filtering for terminal states"
                    )
                )
            }
        }
    }

    /**
     * A page view is tracked on every call. Only DIAMOND loads the profile, so for GOLD the
     * nominee fields keep the values passed to the constructor.
     */
    fun onScreenOpened() {
        dependencies.tagger.trackPageView(taggingContext)
        if (membershipType == MembershipType.DIAMOND) {
            loadMemberProfile()
        }
    }

    fun onBackClicked() {
        delegate.onBack()
    }

    /**
     * Terms acceptance is required for both types, but the nominee checkbox is required only for
     * GOLD. For example, GOLD with terms checked and nominee unchecked sets the terms error to
     * false and the nominee error to true, and no dialog opens. DIAMOND with terms unchecked sets
     * only the terms error and leaves the nominee flag unchanged.
     */
    fun validateAndConfirm() {
        val termsChecked = _isTermsAndConditionChecked.value
        val nomineeChecked = _isNomineeNominationChecked.value
        val isGold = membershipType == MembershipType.GOLD
        if (!termsChecked || (isGold && !nomineeChecked)) {
            _showTermsUncheckedError.value = !termsChecked
            if (isGold) {
                _showNomineeUncheckedError.value = !nomineeChecked
            }
            return
        }
        // Both error flags are cleared before the dialog opens, so no stale inline error remains
        // behind it.
        _showTermsUncheckedError.value = false
        _showNomineeUncheckedError.value = false
        _showConfirmDialog.value = true
    }

    fun dismissConfirmDialog() {
        _showConfirmDialog.value = false
    }

    /**
     * Routes to the request that matches membershipType. Each target checks its own inputs before
     * launching.
     */
    fun submitNomination() {
        when (membershipType) {
            MembershipType.GOLD -> submitGoldNomination()
            MembershipType.DIAMOND -> submitDiamondUpgrade()
        }
    }

    /**
     * Checking the box clears its inline error, but unchecking it does not show the error again
     * until the next validateAndConfirm.
     */
    fun setNomineeChecked(isChecked: Boolean) {
        _isNomineeNominationChecked.value = isChecked
        if (isChecked) _showNomineeUncheckedError.value = false
    }

    fun setTermsChecked(isChecked: Boolean) {
        _isTermsAndConditionChecked.value = isChecked
        if (isChecked) _showTermsUncheckedError.value = false
    }

    /**
     * The feature check runs synchronously, before any coroutine starts. When the feature is off,
     * referenceId is passed through as it is, even when null.
     */
    fun submitGoldNomination() {
        val featureEnabled = LrpProfileUtils.isGoldNominationDay2Enabled()

        // Fail closed when the feature is on but referenceId is missing
        if (featureEnabled && referenceId.isNullOrBlank()) {
            dependencies.alertController.showSnackbar(
                message = getLocalizedString("common.serverSideErrors.genericErrorMessage"),
                statusType = StatusMessageType.ERROR
            )
            _showConfirmDialog.value = false
            return
        }

        // The loading flag is raised inside the coroutine. The finally block clears it and closes
        // the dialog whatever the outcome.
        viewModelScope.launch {
            _isConfirmLoading.value = true
            try {
                when (val result = delegate.requestGoldNomination(
                    entitlementId = passID,
                    complimentaryType = membershipType.value,
                    nomineeNumber = membershipNumber.value,
                    nomineeFamilyName = familyName.value,
                    nomineeGivenName = givenName.value,
                    referenceId = referenceId
                )) {
                    is Ok -> {
                        // Given name comes first, then family name, and trim removes the joining
                        // space when one part is empty. For example, given "" and family "B" gives
                        // " B", which trims to "B".
                        val nomineeFullName = "${givenName.value} ${familyName.value}".trim()
                        delegate.onNominationSucceeded(nomineeFullName, statusUntilDate.trim())
                    }
                    is ErrResult -> {
                        // Only the first error's code is used. It is null when there is no
                        // coreRetrofitErrorModel or its error list is empty, and getErrorMessage
                        // then receives a null code.
                        val firstError =
                            result.error.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        dependencies.alertController.showSnackbar(
                            message = CxJourneyHandler.getErrorMessage(
                                context = getApplication(),
                                errorCode = firstError?.code
                            ),
                            statusType = StatusMessageType.ERROR
                        )
                        // Tracking happens after the snackbar and uses the same lazily built
                        // taggingContext as the page view.
                        dependencies.tagger.trackApiError(taggingContext, result.error)
                    }
                }
            } finally {
                _isConfirmLoading.value = false
                _showConfirmDialog.value = false
            }
        }
    }

    /**
     * A blank passID or a null or blank signature shows the generic error snackbar and closes the
     * dialog without sending a request.
     */
    fun submitDiamondUpgrade() {
        if (passID.isBlank() || signatureValue.isNullOrBlank()) {
            dependencies.alertController.showSnackbar(
                message = getLocalizedString("common.serverSideErrors.genericErrorMessage"),
                statusType = StatusMessageType.ERROR
            )
            _showConfirmDialog.value = false
            return
        }

        viewModelScope.launch {
            _isConfirmLoading.value = true
            try {
                // signatureValue is a mutable property, so it is captured in a local to get a
                // non-null String. If it were null, return@launch would leave the coroutine, and
                // the finally block would still reset both flags.
                val signature = signatureValue ?: return@launch
                when (val result = delegate.requestDiamondUpgrade(
                    entitlementId = passID,
                    signature = signature,
                    nomineeNumber = membershipNumber.value
                )) {
                    is Ok -> {
                        val nomineeFullName = "${givenName.value} ${familyName.value}".trim()
                        delegate.onNominationSucceeded(nomineeFullName, statusUntilDate)
                    }
                    is ErrResult -> {
                        val topError =
                            result.error.coreRetrofitErrorModel?.errors?.getOrNull(0)
                        dependencies.alertController.showSnackbar(
                            message = CxJourneyHandler.getErrorMessage(
                                context = getApplication(),
                                errorCode = topError?.code
                            ),
                            statusType = StatusMessageType.ERROR
                        )
                        dependencies.tagger.trackApiError(taggingContext, result.error)
                    }
                }
            } finally {
                _isConfirmLoading.value = false
                _showConfirmDialog.value = false
            }
        }
    }

    /**
     * Launches the fetch and ignores its result. The job runs in viewModelScope, so clearing the
     * view model cancels it.
     */
    fun loadMemberProfile() {
        viewModelScope.launch {
            fetchMemberAccountDetail()
        }
    }

    /**
     * The request uses a fixed application name, a correlationId from ApiUrls.getPushApiUrl and
     * the member id from SessionStore. An empty access token is sent when there is no current
     * token. The result is reduced to a single terminal value by collectFlowResult.
     */
    suspend fun fetchMemberAccountDetail(): Result2<LrpMemberAccountDetailResponseDataModel, LrpProfileError> {
        val requestModel = LrpMemberAccountDetailRequestDataModel(
            applicationName = "CX-Mobile",
            correlationId = ApiUrls.getPushApiUrl(appContext),
            memberIdOrUsername = SessionStore.getMemberId(appContext)
        )

        val result = profileRepository.getProfile(
            context = appContext,
            profileRequest = requestModel,
            accessToken = SessionHandler.getCurrentToken()?.value ?: "",
            mockScenarios = ""
        ).collectFlowResult()
        return when (result) {
            is Ok -> {
                // Runs only for a non-null profile, and each missing field becomes an empty
                // string, which replaces the constructor value. A null profile leaves the state
                // untouched, but the Ok result is still returned.
                result.value.profile?.let { profile ->
                    profileData = profile
                    familyName.value = profile.customerRecord?.memberName?.familyName ?: ""
                    givenName.value = profile.customerRecord?.memberName?.givenName ?: ""
                    membershipNumber.value = profile.customerRecord?.memberNumber ?: ""
                }
                result
            }
            is ErrResult -> {
                // Errors are only logged, with no snackbar or tracking, and are returned to a
                // caller that may ignore them, as loadMemberProfile does.
                logDebug(this@CompanionNominationViewModel, result.error.message)
                result
            }
        }
    }
}
