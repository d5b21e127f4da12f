package com.jallenex.mobile.module.home.viewModel

import android.content.Context
import android.view.View
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.CityDetail
import com.jallenex.mobile.services.promotionService.dataModel.DestinationListingResponse
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.services.promotionService.helper.DestinationListingCache
import com.jallenex.mobile.uicomponent.cxListView.CxListView
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.messages.StatusMessageDataModel
import core.error.APIServiceFailedModel
import network.ApiService
import app.tsp.price.TspPriviVioResponse
import retrofit2.Response
import service.ServiceCaller
import java.util.Comparator

internal class HomeViewModel {
    /**
     * Adapts the shared booking flow into tip-message lists, one emission per upstream value;
     * cold, so each collect re-collects the shared flow.
     */
    internal class BookingSegmentsFlow(private val sharedFlow: Flow<Any?>, private val homeViewModel: HomeViewModel) :
        Flow<List<StatusMessageDataModel?>?> {
        class BookingSegmentsFlowCollector(
            private val bookingSegmentsFlowCollector: FlowCollector<List<StatusMessageDataModel?>?>,
            private val homeViewModel: HomeViewModel
        ) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // The cast assumes the shared flow carries only MmbBookingModel or null; any other
                // value throws ClassCastException.
                val tipMessages = homeViewModel.getBookingTipMessages(value as MmbBookingModel?)
                bookingSegmentsFlowCollector.emit(tipMessages)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<StatusMessageDataModel?>?>) {
            sharedFlow.collect(BookingSegmentsFlowCollector(collector, homeViewModel))
        }
    }

    /**
     * Same adapter as BookingSegmentsFlow but maps each booking to its tip text and icon pair.
     */
    internal class TipMessageFlow(private val sharedFlow: Flow<Any?>, private val homeViewModel: HomeViewModel) :
        Flow<Pair<String?, TipMessage.IconType?>?> {
        class TipMessageFlowCollector(
            private val tipMessageFlowCollector: FlowCollector<Pair<String?, TipMessage.IconType?>?>,
            private val homeViewModel: HomeViewModel
        ) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Same cast rule: a non-booking upstream value throws here.
                val bookingTipIcon = homeViewModel.getBookingTipIcon(value as MmbBookingModel?)
                tipMessageFlowCollector.emit(bookingTipIcon)
            }
        }

        override suspend fun collect(collector: FlowCollector<Pair<String?, TipMessage.IconType?>?>) {
            sharedFlow.collect(TipMessageFlowCollector(collector, homeViewModel))
        }
    }

    /**
     * Binds one city to the click handler; the clicked position is ignored, so each row needs its
     * own listener.
     */
    internal class CityClickListener(private val onCityClick: (CityDetail?) -> Unit, private val city: CityDetail) :
        CxListView.ItemClickListener {
        override fun onClick(v: View?, position: Int) {
            onCityClick(city)
        }
    }

    /**
     * needAllCabins travels as the string "true" or "false"; allowFallback is false on the retry
     * so the fallback runs at most once.
     */
    internal class DestinationListingCallback(
        private val allowFallback: Boolean,
        private val needAllCabins: String,
        private val homeViewModel: HomeViewModel,
        private val appContext: Context,
        private val origin: String,
        private val departureDate: String,
        private val locale: String,
        private val onServiceCallSuccess: (Response<TrendingDestinationsResponse>) -> Unit,
        private val onServiceCallFail: (ApiServiceFailure) -> Unit
    ) : ServiceCaller.ResultListener<DestinationListingResponse> {
        override fun onError(e: ApiServiceFailure) {
            onServiceCallFail(e)
        }

        override fun onSuccess(t: Response<DestinationListingResponse>) {
            val temp: DestinationListingResponse? = t.body()
            // Retry once with all cabins when the filtered result is not usable
            if (allowFallback && needAllCabins.equals("false", ignoreCase = true) && !homeViewModel.isDestinationResponseValid(temp)) {
                requestDestinations(
                    appContext, origin, departureDate, locale, homeViewModel,
                    onServiceCallSuccess, onServiceCallFail, "true", false
                )
                // The retry's own callback reports to the caller, so this attempt must not also
                // report or cache.
                return
            }
            if (temp != null) {
                // Caching happens before mapping, so a raw body is stored even when mapping yields
                // null.
                DestinationListingCache.saveCached(appContext, temp, origin, departureDate, locale)
            }
            // A null body or null mapping still reports success with an empty response rather than
            // an error.
            val response = (if (temp != null) homeViewModel.mapTrendingDestinations(temp) else null) ?: TrendingDestinationsResponse()
            onServiceCallSuccess
                .invoke(
                    Response.success(
                        response
                    )
                )
        }

        override fun hideLoading() {
        }
    }

    internal class InspirationCallback(
        private val onServiceCallFail: (ApiServiceFailure) -> Unit,
        private val onServiceCallSuccess: (Response<InspirationModel>) -> Unit
    ) : ServiceCaller.ResultListener<InspirationModel> {
        override fun onSuccess(t: Response<InspirationModel>) {
            onServiceCallSuccess
                .invoke(t)
        }

        override fun hideLoading() {
        }

        override fun onError(e: ApiServiceFailure) {
            onServiceCallFail
                .invoke(e)
        }
    }

    /**
     * Orders segments by journey id; null segments are not allowed and throw on the !! checks.
     */
    internal class BookingSegmentComparator : Comparator<BookingSegment?> {
        override fun compare(o1: BookingSegment?, o2: BookingSegment?): Int {
            return compareValues(o1!!.getJourneyId(), o2!!.getJourneyId())
        }
    }

    internal class LastSearchPriceCallback(private val onPriceFound: (String?) -> Unit, private val homeViewModel: HomeViewModel,
                                           private val lastSearch: LastSearch) :
        ApiService.Callback {
        /**
         * A failed lookup reports null, the same as finding no matching price.
         */
        override fun onServiceFailed(serviceFailedModel: APIServiceFailedModel) {
            onPriceFound.invoke(null)
        }

        override fun onSuccess(data: Response<*>) {
            var price: String? = null
            val list = data.body() as List<*>?
            if (list != null) {
                // Takes the first entry matching the last search; later matches are ignored.
                val m = list.firstOrNull { targetModel ->
                    homeViewModel.isPriceInLastSearch(targetModel as TspPriviVioResponse?, lastSearch)
                } as TspPriviVioResponse?
                if (m != null) {
                    // Example: full price "1,234" and currency "HKD" give "1,234 HKD".
                    price = m.getDisplayFullPrice() + " " + m.getCurrency()
                }
            }
            onPriceFound.invoke(price)
        }

        override fun hideLoading() {
        }
    }
}
