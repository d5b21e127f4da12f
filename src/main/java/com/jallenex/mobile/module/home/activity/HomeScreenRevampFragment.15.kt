package com.jallenex.mobile.module.home.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.util.SearchPriceUpdater
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import optimizely.flags.AnalyticsEvents
import app.messages.PromotionBannerModel
import routing.CommonRoutingDataModel

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object

    @Composable
    fun SetUpBanner() {
        // Toggle value is compared case-insensitively, so "true" or "True" also enables the
        // banner; any other value, including an absent message, hides it.
        val showBannerFromMics = MessageHandler.getMessage("cxmobile.homescreen.promotionbanner.toggle").equals("TRUE", true)
        // Held in remember so every effect writes to the same state; the initial value comes from
        // the view model once per composition entry.
        val carouselData: MutableState<Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>> = remember {
            mutableStateOf(homeViewModel.getPromotionBanners())
        }
        var priviVio by remember { mutableStateOf<String?>(null) }
        var isLoadingPrice by remember { mutableStateOf(false) }
        // Starts empty so the first non-null search is always treated as new by fetchPriviVio.
        var lastProcessedSearch by remember { mutableStateOf("") }
        val lastStoredSearch by homeViewModel.getRecentSearchLists().collectAsState()
        val lastSearch = lastStoredSearch.firstOrNull()
        val isLoggedInMember by homeViewModel.isMember().collectAsState()
        val bookingDetailServiceCallStatus by homeViewModel.getBookingDetailServiceCallStatus().collectAsState()
        val promotionCardRefreshTrigger by homeViewModel.getPromotionCardRefreshTrigger().collectAsState()
        // Trigger value 0 is the initial state and is skipped, so only explicit refreshes reload
        // banners rather than the first composition.
        LaunchedEffect(promotionCardRefreshTrigger) {
            if (promotionCardRefreshTrigger > 0) {
                carouselData.value = homeViewModel.getPromotionBanners()
            }
        }
        // Re-runs when member status flips, rebuilding the carousel with the booking status read
        // at that moment.
        LaunchedEffect(isLoggedInMember) {
            val bannerLoginState = SearchPriceUpdater
                .getCarouselData(homeViewModel, bookingDetailServiceCallStatus)
            carouselData.value = bannerLoginState
        }
        LaunchedEffect(bookingDetailServiceCallStatus) {
            val success = SearchPriceUpdater.getUpdatedCarouselData(homeViewModel, bookingDetailServiceCallStatus)
            // A null result leaves the current carousel untouched instead of clearing it.
            if (success != null) {
                carouselData.value = success
            }
        }
        // Keyed on the most recent search; lastProcessedSearch only changes when a non-null value
        // comes back.
        LaunchedEffect(lastSearch) {
            val bannerRefresh = SearchPriceUpdater
                .fetchPriviVio(homeViewModel, lastSearch, lastProcessedSearch)
                { isLoading: Boolean, price: String?, updateData: Pair<List<PromotionBannerModel>, List<CommonRoutingDataModel>>? ->
                    isLoadingPrice = isLoading
                    priviVio = price
                    if (updateData != null) {
                        carouselData.value = updateData
                    }
                }
            if (bannerRefresh != null) {
                lastProcessedSearch = bannerRefresh
            }
        }
        // Keyed on Unit so the analytics collector starts once and lives for the whole
        // composition, not restarted on recomposition.
        LaunchedEffect(Unit) {
            AnalyticsEvents.getEventFlow().collect { eventStatus ->
                updateCarouselData(eventStatus, carouselData)
            }
        }

        // All effects above are registered before this early return, so they keep running and
        // updating carouselData even while the banner is hidden; moving the return higher would
        // drop them.
        if (!showBannerFromMics ||
            carouselData.value.first.isEmpty()
        ) {
            return
        }

        val onClickCallback = { index: Int, item: PromotionBannerModel ->
            trackPromotionBannerClick(lastSearch, this@HomeScreenRevampFragment, carouselData, index, item)
        }

        Box(
            modifier = Modifier
                .background(color = colorResource(R.color.new_home_screen_bg_color))
                .padding(bottom = 32.dp)
                .wrapContentHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                LumiBannerCardCarouselView(
                    hideIndicators = true,
                    carouselContent = {
                        setUpCarouselCards(carouselData, onClickCallback, this@LumiBannerCardCarouselView)
                    }
                )
            }
        }
    }

}
