/*
 * Declares a closed set of page events: singleton objects for actions that carry no data, and data
 * classes that carry a payload such as a fare category, passenger type, bus direction, tab index,
 * message or loading flag.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui

import app.fare.breakdown.BelraVexCategory
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

/**
 * Because the interface is sealed, a `when` over it can be exhaustive without an else branch, so
 * adding a case makes such expressions fail to compile until they handle it.
 */
sealed interface OverviewPageIntent {
  data object OnInsuranceCardAction : OverviewPageIntent
  data object OnInsuranceBottomSheetCtaClicked : OverviewPageIntent
  data class BelraVexExtrasExpand(val category: BelraVexCategory) : OverviewPageIntent
  data class BelraVexFold(val type: PassengerType, val category: BelraVexCategory) : OverviewPageIntent
  data object OnScreenResumed : OverviewPageIntent
  data object OnPromotionBannerClick : OverviewPageIntent
  data object OnBelraVexClicked : OverviewPageIntent
  data object OnRemovalRemoveClicked : OverviewPageIntent
  data object OnContinueButtonClicked : OverviewPageIntent
  data object OnBusSummaryClicked : OverviewPageIntent
  data object OnSeatSummaryClicked : OverviewPageIntent
  data object OnSeatAlertClicked : OverviewPageIntent
  data object OnBaggageSummaryClicked : OverviewPageIntent
  data object OnBaggageAlertClicked : OverviewPageIntent
  data object OnBusCtaButtonClicked : OverviewPageIntent
  data class OnLTMSBusSummaryBoundSelected(val bound: BusDirection) : OverviewPageIntent
  /**
   * No range check is made here, so the index may be negative or past the last tab.
   */
  data class OnPromotionDetailsTabSelected(val index: Int) : OverviewPageIntent
  data class OnCtaButtonClicked(val origin: OverviewEntryPoint, val isSelected: Boolean) : OverviewPageIntent
  /**
   * Wraps other intents, which may include further CheckConnection values, and accepts an empty
   * list.
   */
  data class CheckConnection(val intents: List<OverviewPageIntent>) : OverviewPageIntent
  data class UpdateErrorMessage(val errorMessage: String) : OverviewPageIntent
  /**
   * A separate flag from UpdateOverviewPageLoadingState, so the two loading states can differ.
   */
  data class UpdateLoadingState(val isLoading: Boolean) : OverviewPageIntent
  data class UpdateOverviewPageLoadingState(val isLoading: Boolean) : OverviewPageIntent
  data object RequestVerifyOrder : OverviewPageIntent
}
