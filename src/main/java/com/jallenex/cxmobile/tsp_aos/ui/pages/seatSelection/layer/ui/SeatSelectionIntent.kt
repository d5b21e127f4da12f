/*
 * Defines the events of the seat selection screen as a sealed family of intents. Each intent
 * carries its own data and a reducer that builds new screen state from old state with copy. Most
 * per-segment intents put the segment change in a companion applyToSegment(intent, segment). Their
 * reduce then passes it to updateSegmentAt for one index, or to mapSegments for every segment.
 * ChangeGlobalInteractionState and ApplySegmentSwitch expose applyToPageState instead of reduce,
 * so the caller has to pick the entry point by intent type.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui

import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.ResetScrollRequest
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import app.seatmap.model.SeatErrorMessage
import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.pricing.BasicPrice
import seat.history.SeatHistoryCache

/**
 * Because the interface declares no shared member, a when over intents can be exhaustive, but each
 * branch must call that subtype's own reduce or applyToPageState.
 */
sealed interface SeatSelectionIntent {

    /**
     * Sets the global interaction state of the page
     */
    data class ChangeGlobalInteractionState(
        private val enable: Boolean
    ) : SeatSelectionIntent {
        fun applyToPageState(
            oldState: GlobalInteractionState
        ): GlobalInteractionState {
            // The enable flag is forwarded unchanged as the argument of
            // withUserInteractionBlocked, and every other part of the result comes from that
            // method on the old state.
            return oldState.withUserInteractionBlocked(enable)
        }
    }

    /**
     * Changes ui segment loading state
     */
    data class SetSeatOperationLoading(
        private val segmentIndex: Int,
        private val updatedSegmentState: SeatMapSegmentState
    ) : SeatSelectionIntent {
        companion object{
            /**
             * The nullable seatFilterState, seatMap and paxCardPanelState fall back to the
             * segment's current values. selectedPaxRefId and segmentConfigState are always taken
             * from updatedSegmentState as they are. For example, a null seatMap keeps the existing
             * map, while the config is replaced outright. Fields not listed, such as ctaState and
             * seatHistoryCache, stay as they were.
             */
            fun applyToSegment(intent: SetSeatOperationLoading, segment: SeatMapSegmentState): SeatMapSegmentState {
                return with(intent.updatedSegmentState) {
                    segment.copy(
                        seatFilterState = seatFilterState ?: segment.seatFilterState,
                        seatMap = seatMap ?: segment.seatMap,
                        paxCardPanelState = paxCardPanelState ?: segment.paxCardPanelState,
                        selectedPaxRefId = selectedPaxRefId,
                        segmentConfigState = segmentConfigState,
                    )
                }
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState {
            return oldState.updateSegmentAt(segmentIndex) {
                // The labelled this passes the intent, because inside the lambda it is the segment
                // being updated.
                applyToSegment(this@SetSeatOperationLoading, it)
            }
        }
    }

    /**
     * Initializes the base seat map screen with the summary, tab bars and segments
     * of the given state, setting each segment's action to show.
     *
     * @param newState already initialized screen state
     */
    data class InitializeBaseSeatMapScreen(
        private val newState: SeatMapScreenState,
        private val initialCTAState: SeatMapCTAState,
    ) : SeatSelectionIntent{
        /**
         * Summary, tab bars and segments come from newState, and every other field of oldState is
         * kept.
         */
        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState{

            // Forces each incoming segment's pageState to ShowAction, whatever pageState newState
            // carried, and leaves the rest of its config alone.
            fun applyToSegment(segment: SeatMapSegmentState): SeatMapSegmentState {
                return segment.copy(
                    segmentConfigState = segment.segmentConfigState.copy(pageState = SeatLayerAction.ShowAction),
                )
            }

            return oldState.copy(
                summaryState = newState.summaryState,
                tabBars = newState.tabBars,
                segmentStates = newState.segmentStates.map(::applyToSegment),
            )
        }
    }

    /**
     * Initializes seat map data: summary, tab bars and segment states
     *
     * @param newState already initialized screen state
     * @param defaultPaxRefId the default passenger reference id
     */
    data class InitializeSeatMap(
        private val newState: SeatMapScreenState,
        private val defaultPaxRefId: String
    ): SeatSelectionIntent{
        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState{
            // Unlike InitializeBaseSeatMapScreen, the segments are taken exactly as given, so
            // their pageState is not reset.
            return oldState.copy(
                summaryState = newState.summaryState,
                tabBars = newState.tabBars,
                segmentStates = newState.segmentStates
            )
        }
    }

    /**
     * Replaces the config of the segment
     */
    data class SetSegmentPageState(
        private val segmentIndex: Int,
        private val segmentConfigState: SeatMapSegmentConfigState
    ): SeatSelectionIntent{
        companion object {
            fun applyToSegment(
                intent: SetSegmentPageState,
                segment: SeatMapSegmentState
            ): SeatMapSegmentState {
                // Replaces the whole config, so the notification hint and the filter and infant
                // flags all come from the intent rather than being kept.
                return segment.copy(segmentConfigState = intent.segmentConfigState)
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState {
            return oldState.updateSegmentAt(segmentIndex){
                applyToSegment(this@SetSegmentPageState, it)
            }
        }
    }

    /**
     * Applies one pageState to every segment through mapSegments, changing only pageState inside
     * each segment's config.
     */
    data class SetSegmentGlobalPageState(
        private val pageState: SeatLayerAction
    ) : SeatSelectionIntent{
        companion object {
            fun applyToSegment(
                intent: SetSegmentGlobalPageState,
                segment: SeatMapSegmentState
            ): SeatMapSegmentState {
                return segment.copy(
                    segmentConfigState = segment.segmentConfigState.copy(
                        pageState = intent.pageState
                    )
                )
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState{
            return oldState.mapSegments {
                applyToSegment(this@SetSegmentGlobalPageState, it)
            }
        }
    }


    data class ApplySeatSelectionFailure(
        private val segmentIndex: Int,
        private val errorMessage: SeatErrorMessage?
    ) : SeatSelectionIntent{
        companion object {
            fun applyToSegment(
                hint: NotificationHintConfig?,
                segment: SeatMapSegmentState
            ): SeatMapSegmentState {
                // The safe call leaves a null seatFilterState null. Otherwise the selected legend
                // is cleared and a fresh ResetScrollRequest is set. The hint replaces any existing
                // one, even when it is null.
                return segment.copy(
                    seatFilterState = segment.seatFilterState?.copy(
                        selectedLegendType = null,
                        resetScroll = ResetScrollRequest.create()
                    ),
                    segmentConfigState = segment.segmentConfigState.copy(
                        notificationHintConfig = hint
                    )
                )
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState {
            val flagShowError = false
            // toErrorHint is called on the nullable errorMessage with the flag fixed to false. Its
            // result becomes the target segment's hint, and that hint may be null.
            val hint = errorMessage.toErrorHint(flagShowError)
            return oldState.updateSegmentAt(segmentIndex){
                applyToSegment(hint, it)
            }
        }
    }

    data class ApplySeatSelectionSuccess(
        private val segmentIndex: Int,
        private val operatedPaxId: String,
        private val updatedSeatMap: SeatMapUiModel?,
        private val updatedPaxCardState: PaxCardPanelState?,
        private val updatedSeatFilterState: SMSeatFilteringPanelState?,
        private val updatedPriceInfo: BasicPrice?,
        private val updatedSummaryState: SeatAndExtrasContentState?,
        private val updatedSeatHistoryCache: SeatHistoryCache
    ) : SeatSelectionIntent{
        companion object {
            fun applyToSegment(
                intent: ApplySeatSelectionSuccess,
                segment: SeatMapSegmentState
            ): SeatMapSegmentState {
                // The seat map and pax card fall back to the segment's values when the intent's
                // are null. The operated passenger and the seat history cache are always
                // overwritten.
                val updatedSeatMap = intent.updatedSeatMap ?: segment.seatMap
                val updatedPaxCardState = intent.updatedPaxCardState ?: segment.paxCardPanelState
                val updateFilterState = intent.updatedSeatFilterState
                val operatedPaxId = intent.operatedPaxId

                val newSegment = segment.copy(
                    seatMap = updatedSeatMap,
                    paxCardPanelState = updatedPaxCardState,
                    selectedPaxRefId = operatedPaxId,
                    seatHistoryCache = intent.updatedSeatHistoryCache,
                )
                // The let block always returns a copy, so the elvis branch runs only when no
                // filter state came with the intent. A null filter update therefore never clears
                // the existing filter.
                return updateFilterState?.let { newSegment.copy(seatFilterState = updateFilterState) }
                    ?: newSegment
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState {

            // The summary is replaced only when a new one is supplied, and this happens before the
            // segment update, so both changes land in one returned state.
            val newPageState = updatedSummaryState?.let{oldState.copy(summaryState = it)} ?: oldState

            return newPageState.updateSegmentAt(segmentIndex){
                val newSegment = applyToSegment(this, it)

                // A price updates the CTA's totalPrice from its value and priceCurrency from its
                // code. A null price keeps the previous CTA values.
                val updatedFloatingCTAState = updatedPriceInfo?.let {
                    newSegment.ctaState.copy(
                        totalPrice = it.value,
                        priceCurrency = it.code
                    )
                } ?: newSegment.ctaState

                newSegment.copy(
                    ctaState = updatedFloatingCTAState
                )
            }
        }
    }

    /**
     * Updates pax card, seat filter and seat map state of the target segment;
     * leaves the screen unchanged when there is no pax card state
     *
     * @property isManuallyApplySelection when false, the seat map jumps to the user's selection
     */
    data class ApplyPaxSelection(
        private val targetSegmentIndex: Int,
        val updatedPaxCardState: PaxCardPanelState?,
        val updatedSeatFilterState: SMSeatFilteringPanelState?,
        val updatedSeatMap: SeatMapUiModel?,
        val selectedPaxRefId: String,
        private val isDisplayInfantHint: Boolean,
        private val isManuallyApplySelection: Boolean,
        private val isFilterEnabled: Boolean
    ) : SeatSelectionIntent{
        companion object {
            fun applyToSegment(
                intent: ApplyPaxSelection,
                segment: SeatMapSegmentState
            ): SeatMapSegmentState {
                // Unlike the seat map, the pax card state is set even when it is null. The reduce
                // path never reaches this with null because of its early return.
                val updatedPaxCardState = intent.updatedPaxCardState
                val selectedPaxRefId = intent.selectedPaxRefId

                // isFilterEnabled and isDisplayInfantHint are always overwritten from the intent,
                // and the other config fields are kept.
                val newSeatMapSegmentConfigState = segment.segmentConfigState.copy(
                    isFilterEnabled = intent.isFilterEnabled,
                    isDisplayInfantHint = intent.isDisplayInfantHint,
                )

                val newUISeatMapSegmentState = segment.copy(
                    seatMap = intent.updatedSeatMap ?: segment.seatMap,
                    paxCardPanelState = updatedPaxCardState,
                    selectedPaxRefId = selectedPaxRefId,
                    segmentConfigState = newSeatMapSegmentConfigState
                )
                // A null filter update keeps the segment's current filter state.
                val withFilteredSeatMap = intent.updatedSeatFilterState?.let {
                    newUISeatMapSegmentState.copy(
                        seatFilterState = it
                    )
                } ?: newUISeatMapSegmentState

                // Keep the cached hint only if it is warning styled
                val hint = segment.segmentConfigState.notificationHintConfig?.takeIf { it.isWarningStyle }

                // Because only warning-styled hints are kept, a non-warning hint set by
                // ApplySeatSelectionFailure is dropped when the passenger selection is applied.
                return withFilteredSeatMap.copy(
                    segmentConfigState = withFilteredSeatMap.segmentConfigState.copy(notificationHintConfig = hint)
                )
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState {

            // A null pax card makes the whole intent a no-op, so any seat map or filter update
            // carried alongside it is discarded as well.
            updatedPaxCardState
                ?: return oldState

            return oldState.updateSegmentAt(targetSegmentIndex){
                applyToSegment(this, it)
            }
        }
    }

    /**
     * Replaces the seat map, filter state, infant hint label and infant seat filtering flag of the target segment
     */
    data class ApplySeatFiltering(
        private val targetSegmentIndex: Int,
        private val updatedSeatMap: SeatMapUiModel,
        private val updatedSeatFilterState: SMSeatFilteringPanelState?,
        private val infantHintLabel: String,
        private val isInfantSeatFiltered: Boolean
    ) : SeatSelectionIntent {
        companion object {
            fun applyToSegment(
                intent: ApplySeatFiltering,
                segment: SeatMapSegmentState
            ): SeatMapSegmentState {
                // Every listed field is overwritten, including a null updatedSeatFilterState,
                // which clears the filter rather than keeping the old one.
                return segment.copy(
                    seatFilterState = intent.updatedSeatFilterState,
                    seatMap = intent.updatedSeatMap,
                    segmentConfigState = segment.segmentConfigState.copy(
                        isInfantSeatFiltered = intent.isInfantSeatFiltered
                    ),
                    infantHintLabel = intent.infantHintLabel
                )
            }
        }

        fun reduce(oldState: SeatMapScreenState): SeatMapScreenState {
            return oldState.updateSegmentAt(targetSegmentIndex){
                applyToSegment(this, it)
            }
        }
    }


    data class ApplySegmentSwitch(
        private val targetSegmentIndex: Int,
        private val updatedScreenState: SeatMapScreenState?,
    ) : SeatSelectionIntent {
        fun applyToPageState(
            oldState: SeatMapScreenState
        ): SeatMapScreenState {
            // A null updatedScreenState returns oldState unchanged. Otherwise the result is built
            // from updatedScreenState alone, and nothing in oldState carries over.
            val updatedSegmentPageState = updatedScreenState ?: return oldState

            fun applyToAllSegments(segmentState: SeatMapSegmentState): SeatMapSegmentState {
                // Only SeatItem.Seat entries get isLoading cleared, and items of any other kind
                // are returned as they are.
                fun markNotLoading(seatItem: SeatItem): SeatItem {
                    return (seatItem as? SeatItem.Seat)?.copy(
                        isLoading = false
                    ) ?: seatItem
                }
                // Only warning styled hints survive the switch
                val shouldKeepNotificationHint =
                    segmentState.segmentConfigState.notificationHintConfig?.isWarningStyle ?: false

                return segmentState.copy(
                    seatMap = segmentState.seatMap?.mapSeats(::markNotLoading),
                    segmentConfigState = segmentState.segmentConfigState.copy(
                        notificationHintConfig = if (shouldKeepNotificationHint) segmentState.segmentConfigState.notificationHintConfig else null
                    )
                )
            }

            // The cleanup is passed to updateSegmentAt with targetSegmentIndex, applied to the
            // state built from updatedScreenState.
            return updatedSegmentPageState.updateSegmentAt(targetSegmentIndex, ::applyToAllSegments)
        }
    }
}
