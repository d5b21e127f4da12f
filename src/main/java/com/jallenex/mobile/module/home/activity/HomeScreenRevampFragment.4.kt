package com.jallenex.mobile.module.home.activity

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jallenex.cxmobile.lrp_profile_aos.routerImpl.ProfileRouterImpl
import com.jallenex.mobile.handlers.LocalizedMessageHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.compose.ExplorationContentCardModel
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.HomeUiState
import com.jallenex.mobile.module.tripPlanningInsurance.helper.InsuranceUtmUrls
import com.jallenex.mobile.services.promotionService.dataModel.InspirationModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.HyperlinkCallback
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.AnalyticsTracker
import com.jallenex.mobile.utils.HomeSection
import kotlinx.coroutines.CoroutineScope
import profile.ProfileLandingNavigator
import routing.CommonRoutingDataModel

class HomeScreenRevampFragment : TLBaseFragment() {

    /**
     * Each item is keyed by its HomeSection value, so keys must stay unique within the list; a
     * duplicate key makes LazyColumn throw. Stable keys also let the list keep item state and
     * scroll position when sections are added or removed.
     */
    private fun LazyListScope.homeListContent(
        isHighTrafficLayout: Boolean,
        pullRefreshState: PullRefreshState,
        uiState: HomeUiState,
        trendingState: State<TrendingDestinationsResponse>
    ) {
        item(key = HomeSection.GREETING.value) {
            setUpGreetingSection(pullRefreshState, uiState)
        }
        // The high-traffic layout drops the booking and promotion sections and adds the
        // high-traffic quick links after information. Every other section appears in both layouts,
        // in the same order.
        if (!isHighTrafficLayout) {
            item(key = HomeSection.BOOKING.value) {
                setUpBookingItem(applyLumiGridSystem(Modifier))
            }
            item(key = HomeSection.PROMOTION.value) {
                setUpPromotionSection(applyLumiGridSystem(Modifier))
            }
        }
        item(key = HomeSection.INFORMATION.value) {
            setUpInformationSection()
        }
        if (isHighTrafficLayout) {
            item(key = HomeSection.HIGH_TRAFFIC_QUICK_LINKS.value) {
                setUpHighTrafficQuickLinkSection(Modifier)
            }
        }
        item(key = HomeSection.RECENT_SEARCH.value) {
            setUpRecentSearchSection()
        }
        item(key = HomeSection.BANNER.value) {
            setUpBannerSection()
        }
        item(key = HomeSection.TRENDING.value) {
            setUpTrendingSection(trendingState)
        }
        item(key = HomeSection.TRIP_PLANNING.value) {
            setUpTripPlanningSection()
        }
        item(key = HomeSection.CONTENT_CARD.value) {
            setUpContentCardSection()
        }
        item(key = HomeSection.QUICK_LINKS.value) {
            setUpQuickLinkSection(applyLumiGridSystem(Modifier))
        }
        item(key = HomeSection.TRAVEL_INSPIRATION.value) {
            setUpTravelInspirationSection()
        }
        item(key = HomeSection.STAY_UP_TO_DATE.value) {
            setUpStayUpToDateSection()
        }
        item(key = HomeSection.FOOTER.value) {
            setUpFooterSection()
        }
        item(key = HomeSection.BOTTOM_SPACING.value) {
            setUpBottomSpacing()
        }
    }

    @Composable
    private fun memberShipSectionContent() {
        setUpMemberName(true, true, true)
    }

    private fun setLoadingStatus() {
        getHomeViewModel().getContainerStatus().value = HomeScreenContainerStatus.LOADING
    }

    private fun onRefresh(refreshScope: CoroutineScope) {
        launchRefreshJob(refreshScope)
    }

    /**
     * Increments the counter by one and zeroes the other state; the index argument is not used.
     */
    private fun bumpCounterAndReset(counter: MutableIntState, resetTarget: MutableIntState, index: Int) {
        counter.intValue = counter.intValue + 1
        resetTarget.intValue = 0
    }

    private fun ignoreIndex(index: Int) {
    }

    private fun styleLinkText(message: String, view: CustomTextView) {
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
        view.setTypeface(view.context.getString(cn.ixtafen.cxmobile.R.string.font_gt_walsheim_regular))
        view.setTextColor(view.context.getColor(cn.ixtafen.cxmobile.R.color.text_field_text_color))
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        view.setGravity(Gravity.CENTER)
        TextBinder.setHtmlLinkText(view, message, true, false, callback = object : HyperlinkCallback {
            override fun onHyperlinkClicked(urlTag: String?) {
            }
        })
        // Limits the text to two lines and ends it with an ellipsis. Spannable max-lines support
        // is switched on after the HTML link text is bound, because the bound text is a spannable.
        view.setMaxLines(2)
        view.setEllipsize(TextUtils.TruncateAt.END)
        view.setMaxlinesSupportForSpannableStringBuilder(true)
    }

    private fun styleInspirationTitle(view: CustomTextView) {
        view.setMaxLines(2)
        view.setEllipsize(TextUtils.TruncateAt.END)
        view.setText(MessageHandler.getMessage("newHomescreen.inspiration.title"))
        view.setLineHeight(CommonUtils.dp2px(view.context, 30f))
        view.setTypeface(view.context.getString(cn.ixtafen.cxmobile.R.string.font_gt_walsheim_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        view.setTextColor(view.context.getColor(cn.ixtafen.cxmobile.R.color.lrp_text))
    }

    private fun styleDropdownLink(text: String, list: ArrayList<*>, view: CustomTextView) {
        view.setText(text)
        // Show a dropdown arrow only when there is more than one option to choose from
        if (list.size > 1) {
            val drawable = ContextCompat.getDrawable(view.context, cn.ixtafen.cxmobile.R.drawable.arrow_down_scx_link)
            if (drawable != null) {
                drawable.setBounds(
                    0, 0,
                    CommonUtils.dp2px(view.context, 16f),
                    CommonUtils.dp2px(view.context, 16f)
                )
                // The 16dp icon is inserted at the end of the text, after the last character.
                CustomTextView.insertIcon(view, view.text.length, 4f, 0f, drawable)
            }
        }
        view.setCustomStyle(CustomTextView.CustomStyle.Body_14_bold)
        view.setTextColor(view.context.getColor(cn.ixtafen.cxmobile.R.color.lrp_link))
    }

    private fun onMemberDashboardCardClick() {
        // Navigation is skipped while the fragment is detached, but the click is still tracked.
        activity?.let {
            ProfileRouterImpl().openProfileLanding(it, ProfileLandingArgs.create(ProfileLandingNavigator.TRAVEL))
        }
        AnalyticsTracker.trackClickEvent("APP/GENERAL/HOME-SCREEN::MEMBER_DASHBOARD_CARD::CLICK", pageName)
    }

    private fun onExplorationCategoryClick(
        exploreCardsState: State<Map<Int, List<ExploreCardModel>>>,
        categoriesState: State<ArrayList<ExplorationContentCardModel>>,
        categoryKeysState: State<List<String>>,
        titleState: State<String>,
        index: Int
    ) {
        // Tagging and routing use a 1-based position, so the first card (index 0) is reported as
        // position 1. The size sent is the number of card groups in the map, not the number of
        // categories.
        val position = index + 1
        val size = exploreCardsState.value.size
        // An index past the end of the category list yields an empty category name instead of
        // throwing.
        val categoryName = categoriesState.value.getOrNull(index)?.title ?: ""
        HomeScreenTagging.tagCardClick(
            "EVENT_EXPLORATION_CATEGORY_CARD", position, size, categoryName,
            pageName = pageName
        )
        context?.let {
            CommonRoutingUtils.startTripPlanningEvents(
                it, categoryKeysState.value,
                exploreCardsState.value,
                position,
                titleState.value
            )
        }
    }

    private fun onInspirationCardClick(model: InspirationModel, activity: FragmentActivity, index: Int): Unit? {
        // Returns null without opening anything when the list is null or the index is out of
        // range. Otherwise the total passed on is the list size, read again here.
        return model.inspirationList?.getOrNull(index)?.let { item ->
            openInspirationCard(activity, index, item, model.inspirationList?.size ?: 0)
        }
    }

    /**
     * Records the list position only when the effect leaves composition, so the stored index and
     * offset reflect where the user stopped scrolling, not every intermediate frame.
     */
    private fun DisposableEffectScope.saveScrollPosition(listState: LazyListState): DisposableEffectResult =
        onDispose {
            lastScrollIndex = listState.firstVisibleItemIndex
            lastScrollOffset = listState.firstVisibleItemScrollOffset
        }

    private fun onQuickLinkClick(
        sectionTitle: String,
        routingData: CommonRoutingDataModel,
        index: Int,
        linkTitle: String
    ): Unit? {
        // The label takes the form "linkTitle|sectionTitle::position", with position 1-based. For
        // example, index 2 in section "Explore" with link "Hotels" gives "Hotels|Explore::3". The
        // click is tracked even when no activity is attached and routing is skipped.
        AnalyticsTracker.trackLinkClick(
            String.format("%s|%s::%s", linkTitle, sectionTitle, index + 1),
            "APP/GENERAL/HOME-SCREEN"
        )
        return activity?.let {
            val routeExtras: Any =
                if (CommonRoutingUtils.isRouteTo(routingData, CommonRoutingDestination.TripPlanningInsurance.value)) {
                    CommonRoutingUtils.InsuranceRouteExtras(InsuranceUtmUrls.EntryPoint.QUICK_LINK)
                } else {
                    CommonRoutingUtils.buildRouteExtras(routingData, getHomeViewModel().getRouteParameters())
                }
            CommonRoutingUtils.route(routingData, it, linkTitle, routeExtras = routeExtras)
        }
    }

    private fun onImportantInformationClick(link: String, routingData: CommonRoutingDataModel?) {
        // Routing happens only when the link is non-empty and routing data is present; otherwise
        // the click does nothing.
        if (link.isNotEmpty() && routingData != null) {
            activity?.let {
                val title = LocalizedMessageHandler.getMessage("newHomescreen.importantinformation.description", true)
                CommonRoutingUtils.route(routingData, it, title)
            }
        }
    }

    companion object {
        /**
         * Held in the companion object, so the last scroll position outlives this fragment
         * instance and is shared by every instance of it; it starts at the top of the list (index
         * 0, offset 0).
         */
        private var lastScrollIndex = 0
        private var lastScrollOffset = 0
    }
}
