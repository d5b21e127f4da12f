package com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.AirportSearchCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.data.SuggestionsCache
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.FormAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelAction
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelModule
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.PromotionSectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.OdInfoResolver
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.OdResult
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.domain.SearchStateFactory
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.GlobalInteractionState
import app.fare.model.TripType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import modifiers.getErrorMessage
import app.search.SearchPanelOriginDestination

// View model of the book search panel: works out the trip type and selection box, resolves the
// origin and destination info, shows or hides loading and error messages, and loads the
// promotion section.
class BookSearchPanelViewModel(
    application: Application,
) : AndroidViewModel(application) {
    private var isInit = false
    private val selectionBoxRepository = AirportSearchCache.getInstance(getApplication())
    private val promotionSuggestionsRepository = SuggestionsCache.getInstance(getApplication())
    private val module: SearchPanelModule
    private val multiCityFlightsState: StateFlow<List<MultiCityFlightCardState>>
    private val _promotionSectionState: MutableStateFlow<PromotionSectionState>
    private val globalInteractionState: StateFlow<GlobalInteractionState>

    suspend fun handleModelUpdate(intent: SearchPanelIntent.ModelUpdate) {
        // Without a new model, only the first update initialises the panel
        if (intent.searchPanelModel == null && isInit) {
            return
        }
        isInit = true
        // Replaces the trip type and the origin and destination of the selection box in a single
        // state update.
        val updatePanelState = { triple: Triple<TripType?, SearchPanelOriginDestination?, SearchPanelOriginDestination?> ->
            val (tripType, originInfo, destinationInfo) = triple
            module.updateStateWith { searchPanelState ->
                searchPanelState.tripType(tripType).selectionBox(
                    searchPanelState.selectionBox.copy(origin = originInfo, destination = destinationInfo),
                )
            }
        }
        val searchPanelModelNonNull = intent.searchPanelModel ?: SearchStateFactory().createDefaultState()
        // Every trip type other than one way, multi-city included, is shown as return here.
        val tripType = if (searchPanelModelNonNull.tripType == TripType.ONE_WAY) {
            TripType.ONE_WAY
        } else {
            TripType.RETURN
        }
        module.updateStateWith { searchPanelState ->
            searchPanelState.copy(tripType = tripType)
        }
        val promotionEvent = FormAction.PromotionCodeUpdate(
            searchPanelModelNonNull.promotionCode ?: "",
        )
        // The promotion code is reduced into the current selection box, and a null code becomes an
        // empty string.
        val selectionBox = promotionEvent.reduce(module.selectionBoxState.value)
        module.updateStateWith { searchPanelState ->
            searchPanelState.copy(selectionBox = selectionBox)
        }
        // With no incoming model, the default state's trip and airports are applied at once,
        // before resolution, so the panel is not left blank while the OD info loads.
        if (intent.searchPanelModel == null) {
            updatePanelState(searchPanelModelNonNull.toTravelTriple())
        }
        val isOriginCacheLoaded = selectionBoxRepository.hasOriginAirports()
        // The destination check is keyed by the model's destination code, or an empty string when
        // that code is null.
        val isDestinationCacheLoaded = selectionBoxRepository.hasDestinationAirports(originAirportCode = searchPanelModelNonNull.destinationCode ?: "")
        val isCacheValidated = promotionSuggestionsRepository.isCacheValid()
        // Loading shows only when the model is incomplete and some needed data is not ready yet:
        // no origin airports, an origin code is set but its destination list is missing, or the
        // suggestions cache is stale.
        val shouldShowLoading =
            !searchPanelModelNonNull.isModelDataComplete() &&
                (
                    !isOriginCacheLoaded ||
                        (
                            (
                                searchPanelModelNonNull.originCode?.isNotEmpty() ==
                                    true
                            ) &&
                                !isDestinationCacheLoaded
                        ) ||
                        !isCacheValidated
                )
        if (shouldShowLoading) {
            sendEvent(SearchPanelEvent.ShowLoadingDialog)
        }
        // The resolved origin and destination are written back even on failure, so the panel
        // always reflects what was resolved.
        val result = OdInfoResolver(selectionBoxRepository).resolveOdInfo(searchPanelModelNonNull)
        updatePanelState(
            searchPanelModelNonNull.toTravelTriple(
                result.originInfo,
                result.destinationInfo,
            ),
        )

        when (result) {
            is OdResult.Failure -> {
                // A failure with no error, or one whose message cannot be resolved, sends an empty
                // message.
                var contentMessage = ""
                result.failure?.let {
                    contentMessage = it.getErrorMessage(getApplication()) ?: ""
                }
                sendEvent(
                    SearchPanelEvent.ShowInContentErrorMessage(
                        message = contentMessage,
                    ),
                )
            }

            is OdResult.Success -> {
                // An empty message clears any in-content error left over from an earlier failed
                // resolution.
                sendEvent(
                    SearchPanelEvent.ShowInContentErrorMessage(
                        message = "",
                    ),
                )
                dispatchIntent(SearchPanelIntent.SearchCriteria())

                // fetch promotion section data
                val promotionState = promotionSuggestionsRepository.loadSuggestions(
                    getApplication(),
                )
                // The promotion section keeps its previous state when loading suggestions fails.
                if (promotionState.isOk) {
                    _promotionSectionState.emit(
                        _promotionSectionState.value.copy(
                            promotionState.getOrNull().orEmpty(),
                        ),
                    )
                }
            }
        }

        // The departure and return options and the default origins are read from the module after
        // the updates above, so they use the resolved origin and not the incoming model's.
        loadDepartureOptions(
            module.selectionBoxState.value.origin,
        )

        loadReturnOptions(
            module.selectionBoxState.value.origin,
        )
        applyDefaultOrigin(module.selectionBoxState.value.origin)
        applyDefaultReturnOrigin(module.selectionBoxState.value.origin)
        // State is published only after every update above has been applied.
        publishSearchState()
        // Dismiss under the same condition that showed the dialog, so a dismiss is never sent
        // without a matching show.
        if (shouldShowLoading) {
            sendEvent(SearchPanelEvent.DismissLoadingDialog)
        }
    }

    fun globalInteractionStateFlow(): StateFlow<GlobalInteractionState> = globalInteractionState

    suspend fun handleFieldSelected(intent: SearchPanelIntent.FieldSelected) {
        module.onAction(
            SearchPanelAction.FieldSelected(
                intent.fieldIndex,
                intent.currentDialog,
                intent.selectedValue,
            ),
        )
    }

    fun multiCityFlightsStateFlow(): StateFlow<List<MultiCityFlightCardState>> = multiCityFlightsState
}
