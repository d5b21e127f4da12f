package com.jallenex.mobile.module.home.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.AutoClickOD
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.viewModel.BannerState
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeAction
import com.jallenex.mobile.module.home.viewModel.HomeViewModel
import com.jallenex.mobile.module.home.viewModel.PromotionCardViewModel
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCard
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.ui.newHomeScreen.RecentSearchCard
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.binder.TextBinder
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheet
import com.jallenex.mobile.uicomponent.cxBottomSheet.CXBottomSheetFragment
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiFullGraphicBannerCardView
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.SearchTagging
import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.rememberBannerGraphic
import flightsearch.FlightSearchNavigator
import kotlin.jvm.internal.Ref
import app.messages.PromotionBannerModel
import retrofit2.Response
import routing.CommonRoutingDataModel
import search.SearchSession

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object {

        @JvmStatic
        fun membershipSectionContent(fragment: HomeScreenRevampFragment, composer: Composer, changed: Int) {
            // Compose skip check: when the low two bits of changed are 2, nothing changed and the
            // composer may skip, so the card is only redrawn when the parent marks this group
            // dirty or the composer forces it.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1501746651, changed, -1,
                        "com.jallenex.mobile.module.home.activity.HomeScreenRevampFragment.SetUpMemberShipSection.<anonymous>.<anonymous> (HomeScreenRevampFragment.kt:1241)")
                }
                // The literal 390 and 10 are the changed and default bitmasks for membershipCard's
                // parameters; they must be kept in step if that signature changes.
                fragment.membershipCard(true, false, true, false, composer, 390, 10)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the previous output of this group in place; leaving it out would
                // corrupt the slot table when the body is not run.
                composer.skipToGroupEnd()
            }
        }

        /**
         * Pull to refresh reloads everything through the view model; requireContext throws if the
         * fragment is no longer attached.
         */
        @JvmStatic
        fun onPullToRefresh(fragment: HomeScreenRevampFragment) {
            val viewModel = fragment.getHomeViewModel()
            val context = fragment.requireContext()
            viewModel.loadHomeData(context)
        }

        @JvmStatic
        fun currentPage(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun accessSetCurrentText(state: MutableState<String>, text: String) {
            setCurrentText(state, text)
        }

        @JvmStatic
        fun recomposeDisclaimerSection(fragment: HomeScreenRevampFragment, modifier: Modifier, changed: Int,
                                       defaults: Int, composer: Composer, force: Int) {
            // Each recompose helper ORs 1 into changed so the restarted call is forced to run,
            // then updateChangedFlags converts the stored flags into the form expected for a fresh
            // invocation.
            fragment.disclaimerSection(modifier, composer, updateChangedFlags(changed or 1), defaults)
        }

        @JvmStatic
        fun recomposeTrendingDestinations(fragment: HomeScreenRevampFragment, modifier: Modifier, changed: Int,
                                          composer: Composer, force: Int) {
            fragment.setUpTrendingDestinations(modifier, composer, updateChangedFlags(changed or 1))
        }

        @JvmStatic
        fun onMiniBookingPanelClick(fragment: HomeScreenRevampFragment, context: Context) {
            TealiumTracker.trackAction("MINI_BOOKING_PANEL::TO_PANEL", fragment.pageName)
            FlightSearchNavigator.openSearchPanel(context, false, false, autoClickOD = AutoClickOD.DESTINATION)
        }

        @JvmStatic
        fun pageCount(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun accessSetExpanded(state: MutableState<Boolean>, expanded: Boolean) {
            setExpanded(state, expanded)
        }

        @JvmStatic
        fun recomposeHeaderSection(fragment: HomeScreenRevampFragment, modifier: Modifier, changed: Int,
                                   composer: Composer, force: Int) {
            fragment.headerSection(modifier, composer, updateChangedFlags(changed or 1))
        }

        @JvmStatic
        fun onRecentSearchClick(fragment: HomeScreenRevampFragment, index: Int,
                                searchesState: State<ArrayList<RecentSearchItem>>) {
            // The search session is cleared before tagging and prefilling so the panel starts from
            // this card's values and not from an earlier search.
            SearchSession.reset()
            TealiumTracker.trackAction("RECENT_SEARCH::CARD_CLICK", fragment.pageName)
            SearchTagging.setEntryPoint(SearchTagging.EntryPoint.RECENT_SEARCH)
            // An index outside the list falls back to empty origin, destination and return date, a
            // null departure date and one way, so a stale index still opens the panel rather than
            // throwing.
            val origin = recentSearches(searchesState).getOrNull(index)?.origin ?: ""
            val destination = recentSearches(searchesState).getOrNull(index)?.destination ?: ""
            val departureDate = recentSearches(searchesState).getOrNull(index)?.departureDate
            val returnDate = recentSearches(searchesState).getOrNull(index)?.returnDate ?: ""
            val isRoundTrip = recentSearches(searchesState).getOrNull(index)?.isRoundTrip ?: false
            // The prefill always asks for the same cabin and passenger counts; only the route,
            // dates and trip type come from the recent search.
            val model = PrefillFlightSearchModel(origin, destination, departureDate, returnDate, isRoundTrip,
                "M", 1, 0, 0, 0, "")
            val context = fragment.requireContext()
            FlightSearchNavigator.openSearchPanel(context, true, false, prefillFlightSearchModel = model)
        }

        @JvmStatic
        fun accessCurrentText(state: MutableState<String>): String {
            return currentText(state)
        }

        @JvmStatic
        fun onTrendingDestinationSelected(cards: List<DestinationCard>, fragment: HomeScreenRevampFragment,
                                          activity: FragmentActivity, context: Context,
                                          response: TrendingDestinationsResponse, index: Int) {
            // A card is looked up by index and the click is dropped when the index is out of
            // range.
            val card = cards.getOrNull(index)
            if (card != null) {
                fragment.onTrendingDestinationClick(activity, context, index, card, response)
            }
        }

        @JvmStatic
        fun onBannerCardClick(onBannerAction: (Int, PromotionBannerModel) -> Unit, index: Int,
                              banner: PromotionBannerModel) {
            onBannerAction.invoke(index, banner)
        }

        @JvmStatic
        fun trendingDestinationsState(state: State<ContentState>): ContentState {
            return state.value
        }

        @JvmStatic
        fun accessSetPendingText(state: MutableState<String>, text: String) {
            setPendingText(state, text)
        }

        @JvmStatic
        fun resolveBannerState(firstStatus: State<HomeScreenContainerStatus>,
                               secondStatus: State<HomeScreenContainerStatus>,
                               thirdStatus: State<HomeScreenContainerStatus>,
                               primaryContent: State<ContentState>,
                               secondaryContent: State<ContentState>): BannerState {
            val first = firstStatus.value
            val loadingStatus = HomeScreenContainerStatus.LOADING
            // The banner stays LOADING until all three container statuses and both content states
            // have left LOADING; only then is it resolved.
            if (first != loadingStatus && secondStatus.value != loadingStatus && thirdStatus.value != loadingStatus) {
                val primary = primaryContent.value
                val loadingContent = ContentState.LOADING
                if (primary != loadingContent && secondaryContent.value != loadingContent) {
                    // Only an ERROR in the primary content yields ERROR; a secondary error with
                    // primary loaded still hides the banner.
                    if (primaryContent.value == ContentState.ERROR) {
                        return BannerState.ERROR
                    }
                    return BannerState.HIDE
                }
            }
            return BannerState.LOADING
        }

        @JvmStatic
        fun onTrendingDestinationsResponse(fragment: HomeScreenRevampFragment,
                                           response: Response<TrendingDestinationsResponse>) {
            // response.body() is null for an unsuccessful HTTP response, so
            // setTrendingDestinations receives null in that case.
            fragment.getHomeViewModel().setTrendingDestinations(response.body())
        }

        @JvmStatic
        fun recentSearchesState(state: State<ContentState>): ContentState {
            return state.value
        }

        @JvmStatic
        fun scrollOffset(state: State<Int>): Int {
            return state.value
        }

        @JvmStatic
        fun accessContentState(state: State<ContentState>): ContentState {
            return contentState(state)
        }

        @JvmStatic
        fun setUpFooterText(view: CustomTextView) {
            view.setLineHeight(CommonUtils.dp2px(view.context, 22.0f))
            view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text scales with the user's font size
            // setting.
            view.setTextSize(2, 10.0f)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
            view.setText(MessageHandler.getMessage("newHomescreen.footer"))
        }

        @JvmStatic
        fun upcomingJourneyListItem(fragment: HomeScreenRevampFragment, journeyStateHolder: State<UpcomingJourneyState>,
                                    scope: LazyItemScope, composer: Composer, changed: Int) {
            // For list item lambdas the mask 0x11 covers the LazyItemScope and force bits; 16
            // means neither changed, letting the item skip.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1296269878, changed, -1,
                        "com.jallenex.mobile.module.home.activity.HomeScreenRevampFragment.ListContent.<anonymous>.<anonymous>.<anonymous> (HomeScreenRevampFragment.kt:1747)")
                }
                // applyLumiGridSystem wraps a plain Modifier so this item lines up with the other
                // grid sections.
                fragment.upcomingJourneySection(fragment.applyLumiGridSystem(Modifier, composer, 6),
                    journeyState(journeyStateHolder), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        @JvmStatic
        fun greetingText(state: State<String>): String {
            return state.value
        }

        @JvmStatic
        fun selectedIndex(state: MutableIntState): Int {
            return state.intValue
        }

        @JvmStatic
        fun accessBannerPageIndex(state: State<Int>): Int {
            return bannerPageIndex(state)
        }

        @JvmStatic
        fun recomposeBannerContainer(fragment: HomeScreenRevampFragment, modifier: Modifier, isVisible: Boolean,
                                     status: HomeScreenContainerStatus, changed: Int, composer: Composer, force: Int) {
            fragment.bannerContainer(modifier, isVisible, status, composer, updateChangedFlags(changed or 1))
        }

        @JvmStatic
        fun recomposeQuickLinksSection(fragment: HomeScreenRevampFragment, modifier: Modifier, changed: Int,
                                       composer: Composer, force: Int) {
            fragment.quickLinksSection(modifier, composer, updateChangedFlags(changed or 1))
        }

        @JvmStatic
        fun setSelectedIndex(state: MutableIntState, index: Int) {
            state.intValue = index
        }

        @JvmStatic
        fun accessScrollOffset(state: State<Int>): Int {
            return scrollOffset(state)
        }

        @JvmStatic
        fun invokeRoutingLinkClick(index: Int, link: String,
                                   handlerState: State<(CommonRoutingDataModel, Int, String) -> Unit>,
                                   routingState: State<CommonRoutingDataModel>) {
            routingLinkHandler(handlerState).invoke(routingData(routingState), index, link)
        }

        @JvmStatic
        fun onOriginDropdownClick(origins: ArrayList<String>, fragment: HomeScreenRevampFragment) {
            // The origin picker only makes sense when there is more than one origin to choose from
            if (origins.size > 1) {
                val activity = fragment.activity
                if (activity != null) {
                    val bottomSheet: CXBottomSheetFragment = CXBottomSheet.CXBottomSheetFragmentBuilder(activity)
                        .setTitleText(MessageHandler.getMessage("newHomescreen.trendingdestinations.origincitylist.title"))
                        .setShowCloseButton(true).useMaxHeightStyle(true).build()
                        .setListViewFragment(activity, fragment, origins)
                    val childFragmentManager: FragmentManager = fragment.childFragmentManager
                    // Shown through the child fragment manager so the sheet is tied to this
                    // fragment's lifecycle.
                    bottomSheet.show(childFragmentManager, "originListFragment")
                }
                TealiumTracker.trackAction("TRENDING_DEST_DROPDOWN::CLICK", fragment.pageName)
            }
        }

        @JvmStatic
        fun focusedIndex(state: MutableIntState): Int {
            return state.intValue
        }

        @JvmStatic
        fun accessSetSelectedIndex(state: MutableIntState, index: Int) {
            setSelectedIndex(state, index)
        }

        @JvmStatic
        fun onQuickLinkClick(action: HomeAction, onAction: (HomeAction) -> Unit) {
            // Tagging runs before the action so the event is recorded even if the action navigates
            // away.
            HomeScreenTagging.trackAction(action.tealiumActionName)
            onAction.invoke(action)
        }

        @JvmStatic
        fun setUpGuestGreeting(view: CustomTextView) {
            view.setMaxLines(2)
            view.setEllipsize(TextUtils.TruncateAt.END)
            view.setText(MessageHandler.getMessage("newHomescreen.guest.greeting"))
            view.setCustomStyle(CustomTextView.CustomStyle.H3)
            // Alignment 5 is View.TEXT_ALIGNMENT_VIEW_START, which follows the layout direction
            // for right-to-left locales.
            view.setTextAlignment(5)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        @JvmStatic
        fun isRefreshing(state: State<Boolean>): Boolean {
            return state.value
        }

        @JvmStatic
        fun setFocusedIndex(state: MutableIntState, index: Int) {
            state.intValue = index
        }

        @JvmStatic
        fun accessFocusedIndex(state: MutableIntState): Int {
            return focusedIndex(state)
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun bannerPage(onBannerAction: (Int, PromotionBannerModel) -> Unit,
                       pagerState: MutableState<Pair<List<PromotionBannerModel>, Int>>,
                       index: Int, composer: Composer, changed: Int) {
            var dirty = changed
            // When bits 1 and 2 are unset the caller gave no stability info for index, so the
            // composer is asked: 4 marks it changed, 2 unchanged.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(index)) 4 else 2
            }
            // Mask 0x13 covers the index bits and the force bit; 18 means index unchanged and not
            // forced, so the page can be skipped.
            if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1407347200, dirty, -1,
                        "com.jallenex.mobile.module.home.activity.HomeScreenRevampFragment.SetUpBanner.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreenRevampFragment.kt:2519)")
                }
                val banner = bannerPagerContent(pagerState).first.getOrNull(index)
                // A pager index beyond the current banner list renders nothing; the trace is
                // closed before returning so start and end stay paired.
                if (banner == null) {
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    return
                }
                composer.startReplaceGroup(-454033979)
                // Screen width in dp, used to size the banner image
                val density = composer.consume(LocalDensity)
                // Window container width is in pixels and is converted through the current
                // density, e.g. 1080 px at density 3.0 gives 360 dp.
                val screenWidth: Dp = with(density) {
                    composer.consume(LocalWindowInfo).containerSize.width.toDp()
                }
                composer.endReplaceGroup()
                // The image is asked for at two thirds of the screen width in height, e.g. 360 dp
                // wide gives 240 dp high, with a fallback drawable if loading fails.
                val graphic: Graphic.Local = rememberBannerGraphic(banner.imageUrl, (screenWidth * 2.0f) / 3.0f,
                    R.drawable.bg_content_card_load_fail, screenWidth, null, composer, 384, 16)
                val title = banner.title
                val subtitle = banner.subtitle
                val ctaText = banner.ctaText
                val imageContent: ComposableLambda = rememberComposableLambda(1573727145, true,
                    { innerComposer: Composer, innerChanged: Int -> bannerImage(banner, innerComposer, innerChanged) },
                    composer, 54)
                val actionChanged = composer.changed(onBannerAction)
                val indexFlags = dirty and 0xe
                // The remembered click lambda is rebuilt when the callback, the index (flag 4) or
                // the banner changes, so a click never reports a stale index or banner.
                val cardClickInvalid = actionChanged or (indexFlags == 4) or composer.changed(banner)
                var cardClick = composer.rememberedValue()
                // Composer.Empty means nothing was remembered yet at this slot, which happens on
                // the first composition.
                if (cardClickInvalid || cardClick === Composer.Empty) {
                    cardClick = { onBannerCardClick(onBannerAction, index, banner) }
                    composer.updateRememberedValue(cardClick)
                }
                val onCardClick = cardClick as () -> Unit
                // The button lambda keeps its own remembered slot; the order of the two remember
                // calls must not change or the slots would swap.
                val buttonClickInvalid = composer.changed(onBannerAction) or (indexFlags == 4) or composer.changed(banner)
                var buttonClick = composer.rememberedValue()
                if (buttonClickInvalid || buttonClick === Composer.Empty) {
                    buttonClick = { onBannerButtonClick(onBannerAction, index, banner) }
                    composer.updateRememberedValue(buttonClick)
                }
                LumiFullGraphicBannerCardView(null, imageContent, title, subtitle, ctaText, graphic,
                    onCardClick, buttonClick as () -> Unit, composer, 48, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        @JvmStatic
        fun recomposeRecentSearchSection(fragment: HomeScreenRevampFragment, modifier: Modifier, changed: Int,
                                         composer: Composer, force: Int) {
            fragment.recentSearchSection(modifier, composer, updateChangedFlags(changed or 1))
        }

        @JvmStatic
        fun headerHeight(state: MutableState<Dp>): Dp {
            return state.value
        }

        @JvmStatic
        fun promotionCard(state: State<PromotionCardViewModel>): PromotionCardViewModel {
            return state.value
        }

        @JvmStatic
        fun accessSetFocusedIndex(state: MutableIntState, index: Int) {
            setFocusedIndex(state, index)
        }

        @JvmStatic
        fun setUpViewAllText(view: CustomTextView) {
            view.setMaxLines(2)
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            // 8388629 is Gravity.END or CENTER_VERTICAL, and alignment 6 is
            // TEXT_ALIGNMENT_VIEW_END, keeping the label at the trailing edge in either direction.
            view.setGravity(8388629)
            view.setTextAlignment(6)
            view.setText(MessageHandler.getMessage("newHomescreen.upcomingjourney.viewall"))
            view.setTextColor(view.context.getColor(R.color.text_field_border_green))
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun recentSearchCard(item: RecentSearchItem, fragment: HomeScreenRevampFragment,
                             searchesState: State<ArrayList<RecentSearchItem>>, index: Int,
                             composer: Composer, changed: Int) {
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1499264670, changed, -1,
                        "com.jallenex.mobile.module.home.activity.HomeScreenRevampFragment.SetUpRecentSearch.<anonymous>.<anonymous>.<anonymous> (HomeScreenRevampFragment.kt:3550)")
                }
                // The click lambda captures fragment, state and index, so a change to any of them
                // must rebuild it; changedInstance compares the fragment by identity.
                val invalid = composer.changedInstance(fragment) or composer.changed(searchesState) or
                        composer.changed(index)
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { onRecentSearchClick(fragment, index, searchesState) }
                    composer.updateRememberedValue(onClick)
                }
                // The literal 0 and 12 are the changed and default masks for RecentSearchCard; 12
                // lets its last two parameters take their defaults.
                RecentSearchCard(item, onClick as () -> Unit, false, null, composer, 0, 12)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        @JvmStatic
        fun setHeaderHeight(state: MutableState<Dp>, height: Dp) {
            state.value = height
        }

        @JvmStatic
        fun accessHomeViewModel(fragment: HomeScreenRevampFragment): HomeViewModel {
            return fragment.getHomeViewModel()
        }

        @JvmStatic
        fun setUpActionText(typefaceRes: Ref.IntRef, colorRes: Ref.IntRef, text: Ref.ObjectRef<CharSequence>,
                            enabled: Ref.BooleanRef, fragment: HomeScreenRevampFragment, isLoggedIn: Boolean,
                            view: CustomTextView) {
            // The Ref holders are read at setup time, so later changes to their elements do not
            // reach this view unless it is set up again.
            view.setTypeface(view.context.getString(typefaceRes.element))
            view.setLineHeight(CommonUtils.dp2px(view.context, 18.0f))
            view.setTextSize(2, 12.0f)
            view.setTextColor(view.context.getColor(colorRes.element))
            // Gravity 1 is Gravity.CENTER_HORIZONTAL.
            view.setGravity(1)
            view.setText(text.element)
            view.setEnabled(enabled.element)
            // The listener captures isLoggedIn as it was when the view was set up.
            view.setOnClickListener { clicked: View -> onActionTextClick(fragment, isLoggedIn, clicked) }
        }

        @JvmStatic
        fun setUpInlineLinkText(html: String, fragment: HomeScreenRevampFragment, view: CustomTextView) {
            view.setTypeface(view.context.getString(R.string.font_cathay_sans_regular))
            view.setLineHeight(CommonUtils.dp2px(view.context, 20.0f))
            view.setTextSize(2, 12.0f)
            view.setTextColor(view.context.getColor(R.color.text_field_text_color))
            view.setLinkTextColor(view.context.getColor(R.color.cx_action_sheet_text_green))
            // Padding values are raw pixels, not dp, so the spacing shrinks visually on denser
            // screens.
            view.setPadding(0, 6, 0, 2)
            // Link taps in the HTML are routed to the fragment's handleInlineLinkClick.
            TextBinder.setHtmlLinkText(view, html, true, false, onLinkClick = fragment::handleInlineLinkClick)
        }

        @JvmStatic
        fun footerHeight(state: MutableState<Dp>): Dp {
            return state.value
        }

        @JvmStatic
        fun containerStatus(state: State<HomeScreenContainerStatus>): HomeScreenContainerStatus {
            return state.value
        }

        @JvmStatic
        fun accessReloadHome(fragment: HomeScreenRevampFragment) {
            fragment.reloadHome()
        }

        @JvmStatic
        fun recomposeFooterSection(fragment: HomeScreenRevampFragment, modifier: Modifier, changed: Int,
                                   composer: Composer, force: Int) {
            fragment.footerSection(modifier, composer, updateChangedFlags(changed or 1))
        }

        @JvmStatic
        fun recentSearchListItem(fragment: HomeScreenRevampFragment, scope: LazyItemScope, composer: Composer,
                                 changed: Int) {
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-2120767665, changed, -1,
                        "com.jallenex.mobile.module.home.activity.HomeScreenRevampFragment.ListContent.<anonymous>.<anonymous>.<anonymous> (HomeScreenRevampFragment.kt:1762)")
                }
                fragment.recentSearchSection(fragment.applyLumiGridSystem(Modifier, composer, 6), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }

        @JvmStatic
        fun recomposeEnrollHandling(fragment: HomeScreenRevampFragment, enabled: Boolean, changed: Int,
                                    composer: Composer, force: Int) {
            // Forced restart for the enrol handling group so a pending invalidation re-runs it
            // with the same enabled value.
            fragment.singleTokenEnrollHandling(enabled, composer, updateChangedFlags(changed or 1))
        }
    }
}
