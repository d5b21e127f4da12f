package com.jallenex.mobile.module.home.activity

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.handlers.QueueConfigStore
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageView
import com.jallenex.mobile.uicomponent.lumiMessage.LumiMessageViewPreset
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.AnalyticsTracker
import common.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import promotion.QuickLinkItem
import routing.CommonRoutingDataModel

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object

    // Tracks and routes the tapped high-traffic quick link banner
    private fun onHighTrafficQuickLinkBannerClick(
        quickLinks: List<Pair<CommonRoutingDataModel, String>>,
        index: Int
    ) {
        // An index outside the list is ignored: nothing is tracked and nothing is routed.
        val quickLink = quickLinks.getOrNull(index) ?: return
        val routingDataModel = quickLink.component1()
        val title = quickLink.component2()
        // The tracked label uses a 1-based position, e.g. index 0 with title "A" gives
        // "A|HIGHTRAFFIC_QUICKLINKS_BANNER::1".
        AnalyticsTracker.trackClickEvent(
            String.format("%s|%s::%s", title, "HIGHTRAFFIC_QUICKLINKS_BANNER", index + 1),
            "APP/GENERAL/HOME-SCREEN"
        )
        // Routing needs the host activity; once the fragment is detached, the click is tracked but
        // not routed.
        activity?.let {
            CommonRoutingUtils.routeAppContent(
                routingDataModel,
                it,
                title,
                routeParams = CommonRoutingUtils.buildRouteParams(routingDataModel, homeViewModel.getRoutingSource())
            )
        }
    }

    private fun onQuickLinkItemClick(quickLinkItems: List<QuickLinkItem>, activity: FragmentActivity, index: Int) {
        // Out-of-range indexes are ignored and open nothing.
        quickLinkItems.getOrNull(index)?.let { openQuickLink(activity, index, it) }
    }

    private fun bindGreetingDescription(view: CustomTextView) {
        view.setText(MessageHandler.getMessage("newHomescreen.GreetingSection.description"))
        view.setLineHeight(CommonUtils.dp2px(view.context, 22.0f))
        view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
        view.setGravity(Gravity.START)
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        view.setTextColor(view.context.getColor(R.color.white))
        // Limits the greeting to two lines, ending in an ellipsis when the text is longer.
        view.setMaxLines(2)
        view.setEllipsize(TextUtils.TruncateAt.END)
    }

    @Composable
    private fun LazyItemScope.ListContentTopItem() {
        ListTopSection(sectionItemModifier(Modifier))
    }

    private fun onExplorationViewAllClick(
        popUpListState: State<List<Pair<String, Int>>>,
        exploreCardsState: State<Map<Int, List<ExploreCardModel>>>
    ) {
        AnalyticsTracker.trackCategorisedEvent("EVENT_EXPLORATION::VIEW_ALL_LINK", pageName)
        // Trip planning opens at position 0 with the current popup, explore card and recent search
        // values; nothing opens if the fragment has no context.
        context?.let {
            CommonRoutingUtils.startTripPlanningEvents(
                it,
                popUpListState.value,
                exploreCardsState.value,
                0,
                homeViewModel.recentSearchLists.value
            )
        }
    }

    private fun bindMilaNexView(pointsState: State<Int>, view: CustomTextView) {
        view.setLineHeight(CommonUtils.dp2px(view.context, 26.0f))
        view.setTypeface(view.context.getString(R.string.font_gt_walsheim_bold))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
        view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START)
        view.setTextColor(view.context.getColor(R.color.white))
        // The text uses the points type read at bind time; the same value is then recorded as the
        // displayed points.
        updatePointsText(view, homeViewModel.getPointsType(), pointsState.value)
        homeViewModel.setDisplayedPoints(pointsState.value)
    }

    @Composable
    fun SetUpInformationBox(modifier: Modifier) {
        val toggle = MessageHandler.getMessage("newHomescreen.importantinformation.toggle")
        val isHighTraffic = QueueConfigStore.isHighTrafficMode()
        // The box shows when the config toggle reads "true" in any letter case, or whenever
        // high-traffic mode is on, even if the toggle is off.
        if (toggle.equals("TRUE", ignoreCase = true) || isHighTraffic) {
            val notification = LumiMessageViewPreset.notification
            // High-traffic mode switches the title and content to their own message keys.
            val title = MessageHandler.getMessage(
                if (isHighTraffic) "newHomescreen.importantinformationhightraffic.description"
                else "newHomescreen.importantinformation.description"
            )
            val content = MessageHandler.getMessage(
                if (isHighTraffic) "newHomescreen.importantinformationhightraffic.content"
                else "newHomescreen.importantinformation.content"
            )
            // The high-traffic notice has no link text, matching its null routing model.
            val linkText = if (isHighTraffic) "" else MessageHandler.getMessage("newHomescreen.importantinformation.customConfig.linkText")
            // The high-traffic notice has no link target
            val routingDataModel = if (isHighTraffic) {
                null
            } else {
                val imageUrl = CommonRoutingUtils.getImageUrl(
                    HomeSectionType.InformationBox.type,
                    MessageHandler.getMessage("newHomescreen.importantinformation.ncpImage"),
                    DeviceUtils.ImageRatio.THREE_TO_TWO,
                    DeviceUtils.ImageWidth.defaultWidth()
                )
                val appPage = MessageHandler.getMessage("newHomescreen.importantinformation.appPage")
                val ncpDescription = MessageHandler.getMessage("newHomescreen.importantinformation.ncpDescription")
                val ncpCta = MessageHandler.getMessage("newHomescreen.importantinformation.ncpCta")
                val destinationType = MessageHandler.getMessage("newHomescreen.importantinformation.destinationType")
                // toBoolean() is true only for "true" in any letter case; any other message value
                // turns the NCP flag off.
                val isNcpEnabled = MessageHandler.getMessage("newHomescreen.importantinformation.ncpToggle").toBoolean()
                val url = MessageHandler.getMessage("newHomescreen.importantinformation.url")
                CommonRoutingDataModel(
                    imageUrl,
                    isNcpEnabled,
                    destinationType,
                    url,
                    title,
                    ncpDescription,
                    ncpCta,
                    appPage
                )
            }
            // Only the high-traffic notice gets 16 dp of top padding; both variants keep 16 dp at
            // the bottom.
            Box(
                modifier = modifier
                    .padding(top = (if (isHighTraffic) 16 else 0).dp)
                    .padding(bottom = 16.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                LumiMessageView(
                    modifier = Modifier.fillMaxWidth(),
                    preset = notification,
                    content = content,
                    onInlineLinkClick = { click: InlineLinkClick ->
                        onInformationBoxInlineLinkClick(routingDataModel, click)
                    },
                    containerColor = notification.containerColor,
                    icon = notification.icon,
                    title = title,
                    linkText = linkText,
                    onLinkClick = { onInformationBoxLinkClick(linkText, routingDataModel) },
                    secondaryIcon = null
                )
            }
        }
    }

    fun launchRefreshJob(refreshScope: CoroutineScope): Job {
        return refreshScope.launch {
            // Clears the previous refresh state before raising the refreshing flag, so this run
            // starts from a clean state.
            homeViewModel.clearRefreshState()
            homeViewModel.isRefreshing.value = true
            // Without a network connection nothing is fetched; the network-lost banner shows only
            // when the host activity is a MainActivity.
            if (DeviceUtils.isNetworkAvailable(requireContext())) {
                homeViewModel.refreshHomeContent(requireContext(), true)
                homeViewModel.fetchMemberAccountDetail(
                    requireContext(),
                    {},
                    { model: LrpMemberAccountDetailResponseDataModel ->
                        homeViewModel.clubPointsBalance.value =
                            model.profile?.customerRecord?.account?.mpoClubPts?.mpoClubPtsBalance ?: 0
                        // Integer.parseInt throws NumberFormatException on a non-numeric or
                        // out-of-range totalMilesAvailable; only a null value falls back to 0.
                        homeViewModel.totalMilesAvailable.value =
                            model.profile?.customerRecord?.account?.totalMilesAvailable?.let { Integer.parseInt(it) } ?: 0
                    }
                )
                homeViewModel.loadUpcomingTrips(requireContext(), showLoading = false)
                refreshHome()
                homeViewModel.loadNotifications(requireContext())
            } else {
                (requireActivity() as? MainActivity)?.showNetworkLostBanner()
                // Holds the refreshing flag true for 800 ms before clearing it, so the indicator
                // stays visible briefly even though nothing was fetched.
                delay(800L)
                homeViewModel.isRefreshing.value = false
            }
        }
    }
}
