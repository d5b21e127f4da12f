/*
 * Backs the passkey management screen: it loads the member's passkeys through a host-supplied
 * delegate, turns the result into a UI state, and runs the registration and deletion sub-flows.
 * Each sub-flow gets its own view model, is published on the action flow so the UI can show it,
 * and reports back by completing a CompletableDeferred that the launching coroutine awaits. The
 * screen state and the action flow are the shared state that every method reads or writes.
 * attachNavController must run before any sub-flow starts, because both sub-flows need the stored
 * NavController. A shared-preferences list of member ids records who has already been shown the
 * remove-old-passkey reminder.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.passkeyManagementScreen

import app.analytics.TrackingSession
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import com.jallenex.cxmobile.lrp.utils.LrpSnackbarPresenter
import com.jallenex.cxmobile.lrp.utils.StaySignInTransitHelper
import com.jallenex.cxmobile.lrp.utils.TrackingHelper
import com.jallenex.cxmobile.lrp.utils.beginLoadingSession
import com.jallenex.cxmobile.lrp.utils.extension.isMainlandChina
import com.jallenex.cxmobile.lrp_profile_aos.model.PasskeyData
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.DeletePasskeyViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration.PasskeyRegistrationViewModel
import com.jallenex.mobile.core.CoreMultiDexApplication
import com.jallenex.mobile.core.utils.ErrResult
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import app.dependencies.AppDependencies
import app.storage.config.DefaultEncryptionConfig
import app.auth.flow.ScreenId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.LocalizedStrings
import journey.TaggingMessage
import app.log2.AppSettings
import app.login.SessionStore
import app.storage.PersistentStorage
import app.storage.StorageException as PersistentStorageException
import app.storage.StorageType
import app.member.tracking.AnalyticsTracker
import app.member.tracking.MemberTrackingKeys

/**
 * userHasVerifiedPhoneNumber only chooses the initial state. The delegate supplies loading,
 * navigation, dialogs and option picking.
 */
class PasskeyManagementViewModel(
    userHasVerifiedPhoneNumber: Boolean,
    private val application: Application,
    private val dependencies: AppDependencies,
    private val delegate: PasskeyFlowDelegate,
    taggingContext: TaggingContext?
) :
    ViewModel() {
    /**
     * Set only by attachNavController. startPasskeyRegistration and deletePasskey read it, so
     * calling either before attaching throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * An Empty start is permanent for fetching: refreshScreenState returns early on Empty, so a
     * user without a verified phone number never triggers a load through it.
     */
    private val _screenState: MutableStateFlow<PasskeyManagementUiState> =
        MutableStateFlow(
            if (userHasVerifiedPhoneNumber) {
                PasskeyManagementUiState.Loading
            } else {
                PasskeyManagementUiState.Empty
            }
        )
    /**
     * Holds the sub-flow in progress. Cancel means none, and cancelCurrentFlow dispatches on this
     * value.
     */
    private val _flow = MutableStateFlow<PasskeyRegistrationAction>(PasskeyRegistrationAction.Cancel)
    /**
     * Created on the first load or save, which happens only inside fetchScreenState or
     * markOldPasskeyForDeletion.
     */
    private val persistentManager: PersistentStorage by lazy {
        PersistentStorage(
            CoreMultiDexApplication.instance,
            StorageType.SHARE_PREFERENCE,
            DefaultEncryptionConfig(false)
        )
    }

    /**
     * A config value of "5" gives 5. Any value that does not parse as an Int falls back to
     * Int.MAX_VALUE, so the max-passkeys impression is then never tracked.
     */
    val maxPasskeyCount: Int =
        dependencies.acmc.getString("ccsi.common.passkeyLimit").toIntOrNull()
            ?: Int.MAX_VALUE
    /**
     * The constructor argument is used if given, otherwise the base context. applyTaggingConfig
     * then overrides the pillar and name on it.
     */
    private val taggingContext = (taggingContext ?: dependencies.baseTaggingContext).mergeWithConfig(
        ::applyTaggingConfig
    )

    val flow: StateFlow<PasskeyRegistrationAction>
        get() = _flow

    val screenState: StateFlow<PasskeyManagementUiState>
        get() = _screenState

    /**
     * Used as the page name for banner impressions. With an application code of "APP" it yields
     * "APP/MEMBER/EDIT_PROFILE/ACCOUNT_SECURITY/PASSKEY".
     */
    val passkeyRouteUrl: String
        get() = String.format("%s/MEMBER/EDIT_PROFILE", TrackingSession.applicationCode) +
            "/ACCOUNT_SECURITY/PASSKEY"

    /**
     * Entry point once the screen has a NavController: it loads data, tracks the page view and
     * starts impression tracking. Each call adds one more collector, and every collector tracks
     * impressions on its own.
     */
    fun attachNavController(navController: NavController) {
        this.navController = navController
        refreshScreenState()
        TrackingHelper.trackPageView(dependencies.tagger, taggingContext)
        viewModelScope.launch {
            // A StateFlow delivers its current value at once and then each distinct change. The
            // collection never completes and lasts until viewModelScope is cancelled.
            screenState.collect(ScreenStateCollector())
        }
    }

    fun onCloseClick() {
        TrackingHelper.trackClick(dependencies.tagger, taggingContext, MemberTrackingKeys.labelLearnMoreLink)
        delegate.close()
    }

    /**
     * The overlay token is released in finally, so the overlay is cleared even if the fetch throws
     * or the coroutine is cancelled. The state is assigned only after the release.
     */
    private fun refreshScreenState() = viewModelScope.launch {
        if (screenState.value is PasskeyManagementUiState.Empty) {
            return@launch
        }
        val loadingToken = dependencies.loadingOverlayController.beginLoadingSession()
        val fetchUiState = try {
            fetchScreenState()
        } finally {
            loadingToken.release()
        }
        _screenState.value = fetchUiState
    }

    /**
     * Maps the delegate's result to a state. A failure becomes Error, and a success becomes
     * ListReady with three banner flags derived below.
     */
    private suspend fun fetchScreenState(): PasskeyManagementUiState {
        return when (val result = delegate.loadPasskeys()) {
            is Ok -> {
                // The unchecked cast falls back to an empty list when nothing is stored or the
                // stored value is not a List.
                val deleteOldPasskeys =
                    persistentManager.load(KEY_DELETE_OLD_PASSKEY, List::class.java) as? List<String>
                        ?: listOf()
                val userId = SessionStore.getMemberId(CoreMultiDexApplication.instance)
                val isMainlandCn = AppSettings.isMainlandChina(application)
                // With transitFlag true and the member id absent from the stored list,
                // showReminder is true and the id is recorded at once. The next fetch finds the id
                // and yields false, so the reminder appears once per member on this device.
                val showReminder = !isMainlandCn &&
                    !deleteOldPasskeys.contains(userId) &&
                    result.value.transitFlag
                if (showReminder) {
                    markOldPasskeyForDeletion()
                }

                val passkeys = result.value.passkeyList
                // The upgrade banner needs at least one outdated passkey and permission from
                // StaySignInTransitHelper, and it is off in mainland China.
                val showOutdatedBanner =
                    !isMainlandCn && passkeys.any { it.isOutdated } &&
                        StaySignInTransitHelper.canStartStaySignInTransit(application)

                // showWarningBanner equals isMainlandCn. In mainland China the other two flags are
                // therefore always false and only the warning shows.
                PasskeyManagementUiState.ListReady(
                    passkeys,
                    showReminder = showReminder,
                    showUpgradeBanner = showOutdatedBanner,
                    showWarningBanner = isMainlandCn
                )
            }

            is ErrResult -> {
                // The snackbar shows the server's own message, while the Error state carries the
                // generic message from config.
                dependencies.alertController.showSnackbar(
                    result.error.message,
                    StatusMessageType.ERROR
                )
                PasskeyManagementUiState.Error(
                    dependencies.acmc.getString("common.serverSideErrors.genericErrorMessage")
                )
            }
        }
    }

    /**
     * Read-modify-write of the stored id list. It appends without checking for duplicates, so two
     * calls store the id twice. fetchScreenState does not catch the declared exception, so it
     * propagates out of the fetch.
     */
    @Throws(PersistentStorageException::class)
    fun markOldPasskeyForDeletion() {
        val deleteOldPasskeys =
            persistentManager.load(KEY_DELETE_OLD_PASSKEY, List::class.java) as? List<String>
                ?: listOf()
        val userId = SessionStore.getMemberId(CoreMultiDexApplication.instance)
        val updatedList = deleteOldPasskeys.toMutableList()
        updatedList.add(userId)
        persistentManager.save(KEY_DELETE_OLD_PASSKEY, updatedList)
    }

    fun trackRemovePasskeyBanner() {
        // With an id "A", a name "B" and a type "C", the impression string becomes "A|B_C::1".
        val contentId = LocalizedStrings.getLocalizedString("passkeyManagement.removePasskey.bannerID")
        val contentName =
            LocalizedStrings.getLocalizedString("passkeyManagement.removePasskey.bannerName")
        val interactionType = LocalizedStrings.getLocalizedString("passkeyManagement.removePasskey.type")
        val actionLabel = "1"

        AnalyticsTracker.getInstance().trackImpression(
            pageName = passkeyRouteUrl,
            impression = "$contentId|${contentName}_$interactionType::$actionLabel"
        )
    }

    /**
     * Called by the collector whenever a ListReady state has at least maxPasskeyCount passkeys,
     * and it uses the same impression format as the remove banner.
     */
    fun trackMaxPasskeysBanner() {
        val contentId = LocalizedStrings.getLocalizedString("passkeyManagement.maxPasskeys.bannerID")
        val contentName =
            LocalizedStrings.getLocalizedString("passkeyManagement.maxPasskey.bannerName")
        val interactionType = LocalizedStrings.getLocalizedString("passkeyManagement.maxPasskey.type")
        val actionLabel = "1"

        AnalyticsTracker.getInstance().trackImpression(
            pageName = passkeyRouteUrl,
            impression = "$contentId|${contentName}_$interactionType::$actionLabel"
        )
    }

    fun trackUpgradeNowClick() {
        TrackingHelper.trackClickVarargs(
            dependencies.tagger,
            taggingContext,
            "PASSKEY_MGNT::PASSKEY_TRANSIT::UPGRADE_NOW_BTN"
        )
    }

    /**
     * Suspends on the deferred until the registration view model reports through
     * PasskeyRegistrationCallback. It then clears the action flow, pops back to the "Base"
     * destination, and tracks the conversion.
     */
    fun startPasskeyRegistration() = viewModelScope.launch {
        TrackingHelper.trackClick(dependencies.tagger, taggingContext, MemberTrackingKeys.labelCreateAPasskeyBtn)
        val deferred = CompletableDeferred<Boolean>()
        val viewModel = PasskeyRegistrationViewModel(
            application,
            navController,
            dependencies,
            PasskeyRegistrationCallback(deferred),
            taggingContext
        )
        _flow.value = PasskeyRegistration(viewModel)
        // If the sub-flow never reports a result, this coroutine stays suspended until
        // viewModelScope is cancelled and the action flow keeps showing registration.
        val result = deferred.await()
        _flow.value = PasskeyRegistrationAction.Cancel
        // Return to the base screen
        navController.popBackStack("Base", inclusive = false)
        if (result) {
            TrackingHelper.trackConversion(
                dependencies.tagger,
                taggingContext,
                MemberTrackingKeys.passkeyManagementCreatePasskeySuccessConversionValue
            )
            // Runs the fetch inline in this coroutine rather than launching one, and unlike
            // refreshScreenState it does not skip an Empty state.
            refreshScreenStateWithLoading()
        } else {
            TrackingHelper.trackConversion(
                dependencies.tagger,
                taggingContext,
                MemberTrackingKeys.passkeyManagementCreatePasskeyFailureConversionValue
            )
        }
    }

    fun refreshState() {
        refreshScreenState()
    }

    /**
     * Hides the reminder only for the state on screen and leaves non-list states untouched. The
     * stored id list already suppresses it on later fetches.
     */
    fun clearTransientFlags() {
        (_screenState.value as? PasskeyManagementUiState.ListReady)?.let { current ->
            _screenState.value = current.copy(showReminder = false)
        }
    }

    /**
     * Routes a back or close action: an active sub-flow gets the cancel signal, and with none
     * active the delegate navigates back.
     */
    fun cancelCurrentFlow() {
        when (val state = flow.value) {
            is DeletePasskey -> {
                state.viewModel.cancelVerifyIdentity()
            }

            is PasskeyRegistration -> {
                state.viewModel.dispatchVerifyIdentityClosed()
            }

            PasskeyRegistrationAction.Cancel -> {
                delegate.navigateBack()
            }
        }
    }

    /**
     * The index points into the list currently on screen. With two passkeys an index of 2 gives
     * null from getOrNull, and nothing happens, as also when the state is not ListReady.
     */
    fun deletePasskey(index: Int) = viewModelScope.launch {
        val passkeys = (screenState.value as? PasskeyManagementUiState.ListReady)?.passkeys
            ?: return@launch
        val deferred = CompletableDeferred<Boolean>()
        val passkeyId = passkeys.getOrNull(index)?.id ?: return@launch
        val viewModel = DeletePasskeyViewModel(
            passkeyId,
            application,
            navController,
            dependencies,
            DeletePasskeyCallback(deferred),
            taggingContext
        )
        _flow.value = DeletePasskey(viewModel)
        val result = deferred.await()
        _flow.value = PasskeyRegistrationAction.Cancel
        // Pop back to the base screen
        navController.popBackStack("Base", inclusive = false)
        // On success the list is not refetched here; the delegate's onPasskeyRemoved handles what
        // follows.
        if(result) {
            delegate.onPasskeyRemoved()
        }
    }

    fun onLearnMoreClick() {
        delegate.openLearnMore()
    }
    /**
     * Here the state is assigned inside try, before the overlay is released.
     */
    private suspend fun refreshScreenStateWithLoading() {
        val loadingToken = dependencies.loadingOverlayController.beginLoadingSession()
        try {
            val fetchUiState = fetchScreenState()
            _screenState.value = fetchUiState
        } finally {
            loadingToken.release()
        }
    }

    /**
     * Implemented by the host screen so this view model stays free of navigation, data access and
     * dialog code.
     */
    interface PasskeyFlowDelegate {
        fun navigateBack()
        suspend fun loadPasskeys(): Result2<PasskeyData, LrpError>
        fun showTaggingMessage(
            message: TaggingMessage,
            taggingFlowName: String,
            journeyLatestPageStage: ScreenId?,
            onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?
        )
        fun close()
        fun openLearnMore()
        fun onPasskeyRemoved()

        suspend fun pickOption(options: List<String>): String

        companion object {
            /**
             * A no-op implementation: its load yields a ListReady with no passkeys and no
             * reminder, and pickOption answers with an empty string.
             */
            val empty: PasskeyFlowDelegate = object : PasskeyFlowDelegate {
                override fun navigateBack() = Unit
                override suspend fun loadPasskeys() = Ok(
                    PasskeyData(
                        emptyList(),
                        transitFlag = false
                    )
                )
                override fun showTaggingMessage(
                    message: TaggingMessage,
                    taggingFlowName: String,
                    journeyLatestPageStage: ScreenId?,
                    onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?
                ) = Unit

                override suspend fun pickOption(options: List<String>) = ""
                override fun close() = Unit
                override fun openLearnMore() = Unit
                override fun onPasskeyRemoved() = Unit
            }
        }
    }

    class PasskeyViewModelFactory(
        private val userHasVerifiedPhoneNumber: Boolean,
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate: PasskeyFlowDelegate,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {
        /**
         * isAssignableFrom accepts this class or any requested supertype of it. Any other class
         * throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(PasskeyManagementViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return PasskeyManagementViewModel(
                    userHasVerifiedPhoneNumber,
                    application,
                    dependencies,
                    delegate,
                    taggingContext
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Only ListReady states produce impressions. Equal states are not re-emitted by a StateFlow,
     * so setting an identical list again tracks nothing.
     */
    private inner class ScreenStateCollector : FlowCollector<PasskeyManagementUiState> {
        private suspend fun handleScreenState(screenState: PasskeyManagementUiState) {
            if (screenState !is PasskeyManagementUiState.ListReady) {
                return
            }

            // With a limit of 5, a list of 5 or more passkeys tracks the max-passkeys impression.
            if (screenState.passkeys.size >= maxPasskeyCount) {
                trackMaxPasskeysBanner()
            }

            if (screenState.showReminder) {
                trackRemovePasskeyBanner()
            }
        }

        override suspend fun emit(value: PasskeyManagementUiState) {
            handleScreenState(value)
        }
    }
    private fun applyTaggingConfig(taggingContext: TaggingContext.Builder) {
        taggingContext.setPillar("MEMBER")
        taggingContext.setName("ACCOUNT_SECURITY/PASSKEY")
    }

    /**
     * Bridges the registration view model to the awaiting coroutine and to the host delegate.
     */
    inner class PasskeyRegistrationCallback(
        private val deferred: CompletableDeferred<Boolean>
    ) :
        PasskeyRegistrationViewModel.RegistrationCallback {
        override suspend fun selectOption(options: List<String>) = delegate.pickOption(options)

        override fun reportAttemptResult(isSuccessful: Boolean) {
            // CompletableDeferred takes only the first result, so a later report does not change
            // the outcome, but each successful report still shows the snackbar.
            deferred.complete(isSuccessful)
            if (isSuccessful) {
                dependencies.alertController.showSnackbar(
                    dependencies.acmc.getString("ccsi.createPasskey.success.message"),
                    StatusMessageType.SUCCESS
                )
            }
        }

        override fun showMessage(
            message: TaggingMessage,
            taggingFlowName: String,
            journeyLatestPageStage: ScreenId?,
            onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?
        ) {
            delegate.showTaggingMessage(message, taggingFlowName, journeyLatestPageStage, onUserInteraction)
        }
    }

    /**
     * Bridges the deletion view model to the awaiting coroutine. Unlike registration, its
     * conversion is tracked here, when the result arrives, not after the await.
     */
    inner class DeletePasskeyCallback(private val deferred: CompletableDeferred<Boolean>) :
        DeletePasskeyViewModel.PasskeyDeleteDelegate {
        override suspend fun pickOption(options: List<String>) =
            delegate.pickOption(options)

        override fun onResult(isSuccessful: Boolean) {
            deferred.complete(isSuccessful)
            TrackingHelper.trackConversion(
                dependencies.tagger,
                taggingContext,
                if (isSuccessful) {
                    MemberTrackingKeys.deletePasskeySuccessConversionValue
                } else {
                    MemberTrackingKeys.deletePasskeyFailureConversionValue
                }
            )
        }

        override fun startFlow(
            message: TaggingMessage,
            taggingFlowName: String,
            journeyLatestPageStage: ScreenId?,
            onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?
        ) {
            delegate.showTaggingMessage(
                message,
                taggingFlowName,
                journeyLatestPageStage,
                onUserInteraction
            )
        }
    }

    companion object {
        /**
         * Preference key whose stored value is the list of member ids that have already been shown
         * the reminder.
         */
        const val KEY_DELETE_OLD_PASSKEY = "KEY_DELETE_OLD_PASSKEY"
    }
}
