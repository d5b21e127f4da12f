package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardResponseDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard.CobrandCardV5RequestDataModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CobrandCardDataProvider
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import rewards.voucher.CoBrandedCardStrings
import rewards.voucher.CoBrandedCardUiState
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * Rules implemented here:
 * - The ViewModel builds the UI state instead of leaving that to the composable.
 * - Remote fetch starts only once for this ViewModel instance.
 * - While `isFetchingRemote` is true, state is built as `isLoading=true` and `isError=false`.
 * - Fetch success is accepted only when `requestId == remoteFetchRequestId`.
 * - Stale callbacks are ignored.
 * - Fetch success sets `isLoading=false` and `isError=false`.
 * - Fetch failure sets `isLoading=false` and `isError=true`.
 * - Fetch timeout sets `isLoading=false` and `isError=true` after 30 seconds if no success/failure arrives first.
 * - After a timeout generation is stale, late success/failure from the provider must be ignored.
 * - On success, store the latest `cobrandCardResponse`.
 * - On fetch failure, keep the last successfully loaded `cobrandCardResponse` if one exists.
 * - On service failure, rebuild from the stored last success `cobrandCardResponse` instead of clearing the UI.
 */
class CoBrandedCardViewModel(application: Application) : BaseProfileViewModel(application) {
    /**
     * The banner constants are not referenced in this class.
     */
    private companion object {
        private const val REMOTE_FETCH_TIMEOUT_MS = 30_000L
        private const val DEFAULT_COBRANDED_CARD_BANNER_ID = "COBRAND_CARD"
        private const val DEFAULT_COBRANDED_CARD_BANNER_TYPE = "CARD"
        private const val DEFAULT_COBRANDED_CARD_BANNER_NAME = "COBRAND_CARD"
    }

    /**
     * The labels are read at construction, so the first state already has localized text before
     * any fetch.
     */
    private val _coBrandedCardUiState = MutableStateFlow(
        // The initial page state starts in loading mode, so build the initial UI state with that requirement before remote fetch starts.
        CoBrandedCardUiState.newLoading(buildBenefitLabels())
    )
    val coBrandedCardUiState: StateFlow<CoBrandedCardUiState> = _coBrandedCardUiState.asStateFlow()
    /**
     * Only fetchOnce sets this flag, and it is never reset. A later fetch has to call fetchRemote
     * directly.
     */
    private var hasRequestedRemoteFetch = false
    private var isFetchingRemote = false
    /**
     * This is a generation counter. Any callback or timeout carrying an older id is ignored by
     * isRequestActive.
     */
    private var remoteFetchRequestId = 0L
    private var remoteFetchTimeoutJob: Job? = null

    // The three fields below mirror the page state that is needed every time the UI state is rebuilt.
    private var isLoading = true
    private var isError = false
    private var cobrandCardResponse: CobrandCardResponseDataModel? = null

    /**
     * When we leave this page (ViewModel cleared), be sure to clear the timer and prevent updates on completion.
     */
    override fun onCleared() {
        super.onCleared()
        // Bumping the id invalidates an in-flight callback or timeout. Resetting isFetchingRemote
        // makes isRequestActive false even for the current id.
        remoteFetchRequestId++
        isFetchingRemote = false
        cancelTimeout()
    }

    /**
     * Load data only once.
     *
     * We only want one remote fetch per ViewModel instance; later calls do nothing.
     */
    fun fetchOnce() {
        // A second call is a no-op even when the first fetch failed or timed out.
        if (hasRequestedRemoteFetch) {
            return
        }
        hasRequestedRemoteFetch = true
        fetchRemote()
    }

    /**
     * Fetches again (retry after an error), unless a fetch is already running.
     */
    fun reload() {
        hasRequestedRemoteFetch = true
        fetchRemote()
    }

    /**
     * Starts a remote fetch unless one is already running.
     */
    private fun fetchRemote() {
        // If a fetch is already running, no new generation starts and the current timer is left
        // untouched.
        if (isFetchingRemote) {
            return
        }
        isFetchingRemote = true
        isLoading = true
        isError = false
        // Refresh the UI immediately with the loading state.
        _coBrandedCardUiState.value = buildUiState(cobrandCardResponse)

        // Set a timer that handles the error state if it exceeds REMOTE_FETCH_TIMEOUT_MS.
        val currentRequestId = remoteFetchRequestId + 1
        // The id must be bumped before the request starts, so that a synchronous callback from
        // fetchWithRequestV5 already matches. For example, id 0 becomes 1 and the callback carries
        // 1.
        remoteFetchRequestId = currentRequestId
        startTimeout(currentRequestId)

        val cobrandCardDataProvider = CobrandCardDataProvider(
            Objects.requireNonNull(
                getApplication<Application>().applicationContext
            )
        )
        // A failure thrown while starting the request is handled as a fetch error.
        val cobrandCardDataProviderResult = runCatching {
            cobrandCardDataProvider.fetchWithRequestV5(
                CobrandCardV5RequestDataModel("CX-Mobile"),
                CardResponseCallback(this, currentRequestId)
            )
        }
        // When starting the request throws, the error path runs at once and cancels the timer. The
        // guard on the id keeps this from doubling up with a callback that already ran.
        if (cobrandCardDataProviderResult.isFailure) {
            handleFetchError(currentRequestId)
        }
    }

    /**
     * Keep the latest data model on success, then rebuild so the page can show it.
     *
     * Prevent outdated requests from returning successfully (early return).
     */
    private fun handleFetchSuccess(
        requestId: Long,
        cobrandCardResponseDataModel: CobrandCardResponseDataModel?
    ) {
        // Stale or late results are dropped. That includes results arriving after a timeout or
        // after onCleared, because isFetchingRemote is then false.
        if (!isRequestActive(requestId)) {
            return
        }
        // The timer is cancelled first, so it cannot later turn this success into an error.
        cancelTimeout()
        isFetchingRemote = false
        isLoading = false
        isError = false
        // Store the latest successful response so that later rebuilds can reuse it.
        cobrandCardResponse = cobrandCardResponseDataModel
        // Build the latest UI state immediately.
        _coBrandedCardUiState.value = buildUiState(cobrandCardResponseDataModel)
    }
    private fun handleFetchError(requestId: Long) {
        if (!isRequestActive(requestId)) {
            return
        }
        cancelTimeout()
        isFetchingRemote = false
        isLoading = false
        isError = true
        // The last stored success is rebuilt with isError=true, so earlier data is not cleared. It
        // is null if nothing has loaded yet.
        _coBrandedCardUiState.value = buildUiState(cobrandCardResponse)
    }

    private fun isRequestActive(requestId: Long): Boolean {
        return isFetchingRemote && requestId == remoteFetchRequestId
    }

    /**
     * isLoading and isError are read from the fields, so they must be set before this is called.
     */
    private fun buildUiState(cobrandCardResponseDataModel: CobrandCardResponseDataModel?): CoBrandedCardUiState {
        return CobrandCardMapper.toUiState(
            response = cobrandCardResponseDataModel,
            isLoading = isLoading,
            isError = isError,
            strings = buildBenefitLabels()
        )
    }

    private fun buildBenefitLabels(): CoBrandedCardStrings {
        return CoBrandedCardStrings(
            ownershipLabel = LocalizedStrings.getLocalizedString("profile.benefits.coBrandedCard.label"),
            specialRatesHeader = LocalizedStrings.getLocalizedString("profile.benefits.coBrandedCard.specialRates.header"),
            benefitHighlightHeader = LocalizedStrings.getLocalizedString("profile.benefits.coBrandedCard.benefitHighlight.header"),
            emptyStateHeader = LocalizedStrings.getLocalizedString("profile.benefits.coBrandedCard.emptyState.header"),
            emptyStateDescription = LocalizedStrings.getLocalizedString("profile.benefits.coBrandedCard.emptyState.desc"),
            emptyStateCta = LocalizedStrings.getLocalizedString("profile.benefits.coBrandedCard.emptyState.cta"),
            failToLoadHeader = LocalizedStrings.getLocalizedString("profile.membershipBenefits.failToLoad.header"),
            failToLoadDesc = LocalizedStrings.getLocalizedString("profile.membershipBenefits.failToLoad.desc"),
            failToLoadCta = LocalizedStrings.getLocalizedString("profile.membershipBenefits.failToLoad.cta")
        )
    }

    private fun startTimeout(requestId: Long) {
        remoteFetchTimeoutJob?.cancel()
        // The job runs in viewModelScope and is therefore cancelled when the ViewModel is cleared.
        remoteFetchTimeoutJob = viewModelScope.launch {
            delay(REMOTE_FETCH_TIMEOUT_MS)
            // The id is re-checked because success or error may have finished this generation
            // during the 30_000 ms wait.
            if (!isRequestActive(requestId)) {
                return@launch
            }
            // A timeout of a still active request is handled as a fetch error.
            handleFetchError(requestId)
        }
    }

    private fun cancelTimeout() {
        remoteFetchTimeoutJob?.cancel()
        remoteFetchTimeoutJob = null
    }

    /**
     * It holds the ViewModel weakly, so a provider that keeps the callback does not keep the
     * cleared ViewModel alive. Results are dropped once it is collected.
     */
    private class CardResponseCallback(
        viewModel: CoBrandedCardViewModel,
        private val requestId: Long
    ) : CobrandCardDataProvider.CobrandCardCallback {
        private val viewModelRef = WeakReference(viewModel)

        override fun onSuccess(cobrandCardResponseDataModel: CobrandCardResponseDataModel?) {
            viewModelRef.get()?.handleFetchSuccess(requestId, cobrandCardResponseDataModel)
        }

        /**
         * onLoading changes nothing. The request stays loading until the timeout turns it into an
         * error after 30 seconds.
         */
        override fun onLoading() = Unit

        override fun onServiceFailed(failure: ApiServiceFailure) {
            viewModelRef.get()?.handleFetchError(requestId)
        }
    }
}
