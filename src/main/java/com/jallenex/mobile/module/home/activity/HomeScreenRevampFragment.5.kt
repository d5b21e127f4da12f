package com.jallenex.mobile.module.home.activity

import analytics.AnalyticsManager
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import booking.BookingListService
import cn.ixtafen.cxmobile.R
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.centricloginauth.handler.CredentialManagerImpl
import com.jallenex.cxmobile.cxServiceProfile.dataModel.lrpMemberAccountDetail.LrpMemberAccountDetailResponseDataModel
import com.jallenex.cxmobile.lrp_profile_aos.extension.addThousandsSeparators
import com.jallenex.cxmobile.lrp_profile_aos.utils.getFamilyName
import com.jallenex.cxmobile.lrp_profile_aos.utils.getGivenName
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTitle
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.compose.BookingSegmentsState
import com.jallenex.mobile.module.home.compose.ExploreCardModel
import com.jallenex.mobile.module.home.util.HomeNavigationHelper
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.module.home.util.MobileBoardingPassHelper
import com.jallenex.mobile.module.home.viewModel.BannerState
import com.jallenex.mobile.module.home.viewModel.BoardingPassCardState
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.module.home.viewModel.HomeRefreshAction
import com.jallenex.mobile.module.home.viewModel.RecentSearchItem
import com.jallenex.mobile.olss.activities.OLSSWebViewActivity
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.ui.ResizedCustomTextView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.homeScreen.TipMessage
import com.jallenex.mobile.uicomponent.lumiText.InlineLinkClick
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import com.jallenex.mobile.utils.AnalyticsTracker
import deeplink.DeepLinkHandler
import notice.NoticeItem
import app.messages.StatusMessageDataModel
import statusmessage.StatusMessageItem
import tracking.SpCodeFormatter

class HomeScreenRevampFragment : TLBaseFragment() {

    companion object {
        private const val MAX_VALUE = 270
        private const val LOADING_ANIMATION_NAME = "lottieAnimation/cta_new_loading_secondary.json"
        private const val CONCAT_VALUE = "-t0.ete"

        fun pageStatus(state: State<HomeScreenContainerStatus>): HomeScreenContainerStatus = state.value

        fun recentSearchItems(state: State<ArrayList<RecentSearchItem>>): ArrayList<RecentSearchItem> = state.value

        fun namedCounts(state: State<List<Pair<String, Int>>>): List<Pair<String, Int>> = state.value

        fun isVisible(state: State<Boolean>): Boolean = state.value

        fun exploreCards(state: State<Map<Int, List<ExploreCardModel>>>): Map<Int, List<ExploreCardModel>> =
            state.value

        fun contentState(state: State<ContentState>): ContentState = state.value

        fun headerText(state: State<String>): String = state.value

        fun selectedIndex(state: State<Int>): Int = state.value

        fun zendeBexType(state: State<ZendeBexType>): ZendeBexType = state.value

        fun bookingSegmentsState(state: State<BookingSegmentsState>): BookingSegmentsState = state.value

        fun containerStatus(state: State<HomeScreenContainerStatus>): HomeScreenContainerStatus = state.value

        fun noticeItems(state: State<List<NoticeItem>>): List<NoticeItem> = state.value

        fun mmbBooking(state: State<MmbBookingModel?>): MmbBookingModel? = state.value

        fun isExpanded(state: State<Boolean>): Boolean = state.value

        fun tipMessage(state: State<Pair<String, TipMessage.IconType>>): Pair<String, TipMessage.IconType> =
            state.value

        fun bodyText(state: State<String>): String = state.value

        fun bannerState(state: State<BannerState>): BannerState = state.value

        fun footerText(state: State<String>): String = state.value

        fun setUpStrikethroughText(textState: State<String>, view: CustomTextView) {
            // Two lines at most, with an ending ellipsis, centered in both gravity and alignment.
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = strikethroughText(textState)
            // Line height is converted from dp to pixels, while the text size below is given in
            // sp.
            view.setLineHeight(CommonUtils.dp2px(view.context, 16f))
            view.gravity = Gravity.CENTER
            view.setTypeface(view.context.getString(R.string.font_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            view.setTextColor(view.context.getColor(R.color.new_home_screen_strikethrough_text))
        }

        fun setUpRecentSearchTitle(view: CustomTextView) {
            view.maxLines = 2
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = MessageHandler.getMessage("newHomescreen.recentsearch.title")
            view.setLineHeight(CommonUtils.dp2px(view.context, 30f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        fun setUpMilaNexLabel(view: CustomTextView) {
            view.text = MessageHandler.getMessage("newHomescreen.member.milanex")
            view.setLineHeight(CommonUtils.dp2px(view.context, 22f))
            view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            view.setTextColor(view.context.getColor(R.color.white))
        }

        fun setUpNoTrendingResultsText(view: CustomTextView) {
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = MessageHandler.getMessage("newHomescreen.trendingdestinations.noresults")
            view.setCustomStyle(CustomTextView.CustomStyle.Body_14)
            view.setTextColor(view.context.getColor(R.color.lrp_text))
        }

        fun ignoreIndex(index: Int) {
        }

        fun ignorePageIndex(index: Int) {
        }

        fun forwardHeight(onHeightChanged: (Dp) -> Unit, height: Dp) {
            onHeightChanged(height)
        }

        fun forwardItemClick(onItemClick: (Int, StatusMessageItem) -> Unit, index: Int, item: StatusMessageItem) {
            onItemClick(index, item)
        }

        fun Density.horizontalOffset(x: Int): IntOffset = IntOffset(x, 0)

        // Stores the measured height only when it differs from the current one.
        fun updateMeasuredHeight(heightState: MutableState<Dp>, height: Dp) {
            // Skips the write when the height is unchanged, so observers of the state do not
            // recompose for a value that did not change.
            if (measuredHeight(heightState) != height) {
                setMeasuredHeight(heightState, height)
            }
        }

        fun notifyIndexSelected(callbackState: State<(Int) -> Unit>, index: Int) {
            currentOnIndexSelected(callbackState).invoke(index)
        }

        fun updatePointsText(view: TextView, targetPoints: Int, animator: ValueAnimator) {
            // Shows the animator's current value as text with thousands separators, and adds a
            // listener so the final text is the exact target, because the last animated frame may
            // not land on it.
            view.text = animator.animatedValue.toString().addThousandsSeparators()
            // A new listener is attached on each call, so calling this more than once per animator
            // stacks end listeners that all write the same target text.
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.text = targetPoints.toString().addThousandsSeparators()
                }
            })
        }

        fun isListScrolled(state: LazyListState): Boolean {
            val index = state.firstVisibleItemIndex
            val offset = state.firstVisibleItemScrollOffset
            // True once the first item has scrolled off or has moved more than MAX_VALUE (270)
            // pixels, so a small nudge of the first item does not count as scrolled.
            return index > 0 || offset > MAX_VALUE
        }

        fun createLoadingView(context: Context): LottieAnimationView {
            // Uses the application context so the long-lived looping view does not hold on to the
            // calling activity.
            val view = LottieAnimationView(context.applicationContext)
            view.setAnimation(LOADING_ANIMATION_NAME)
            // Repeats without end, so whoever adds this view must stop or remove it when loading
            // finishes.
            view.repeatCount = ValueAnimator.INFINITE
            view.playAnimation()
            return view
        }
    }

    @Composable
    fun LazyItemScope.section1Item() {
        renderSection1(Modifier.listItemModifier())
    }

    @Composable
    fun LazyItemScope.section2Item() {
        renderSection2(Modifier.listItemModifier())
    }

    @Composable
    fun LazyItemScope.greetingItem(pullRefreshState: PullRefreshState, uiState: ContentState) {
        greetingSection(Modifier.listItemModifier(), pullRefreshState, uiState)
    }

    // Fills the localized greeting template with the member's title and names.
    fun setUpGreetingText(
        memberAccountDetail: LrpMemberAccountDetailResponseDataModel?,
        hasStatus: Boolean,
        tier: Int?,
        showFullGreeting: Boolean,
        view: ResizedCustomTextView
    ) {
        // Reset to wrap content each time, replacing any layout params the view already had.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val greeting: String = MessageHandler.getMessage("newHomescreen.member.newgreeting")
        // Missing member details turn each placeholder into an empty string, so the template text
        // stays without names rather than showing the raw placeholders.
        view.text = greeting
            .replace("{{title}}", memberAccountDetail?.getTitle() ?: "")
            .replace("{{family name}}", memberAccountDetail?.getFamilyName() ?: "")
            .replace("{{first name}}", memberAccountDetail?.getGivenName() ?: "")
        view.setLineHeight(CommonUtils.dp2px(view.context, 32f))
        view.setTypeface(view.context.getString(R.string.font_gt_walsheim_regular))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        view.gravity = Gravity.START
        view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        view.setTextColor(view.context.getColor(R.color.white))
        view.breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
        val drawable = getTierIcon(hasStatus, tier)
        if (drawable != null) {
            // The icon needs bounds before it is inserted, and its intrinsic size is used here.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            // Inserted at the end of the text, so it has to come after the text has been set.
            CustomTextView.insertIcon(view, view.text.length, 6f, 1f, drawable)
        }
        AnalyticsManager.getInstance()?.getViewTracker()?.registerView(view)
        // Limited to two lines only when the full greeting is not shown. Otherwise the line limit
        // already on the view stays as it is.
        if (!showFullGreeting) {
            view.maxLines = 2
        }
        view.ellipsize = TextUtils.TruncateAt.END
    }

    // Opens the link's mobile target, falling back to its URL; does nothing when both are blank.
    fun onStatusMessageLinkClick(statusMessageDataModel: StatusMessageDataModel, click: InlineLinkClick) {
        // A blank mobile target falls through to the URL, and a blank URL ends the handler, so the
        // click is only recorded after a link has been handed to the deep link handler.
        val link = click.dataMobileUse?.takeIf { it.isNotBlank() }
            ?: click.url?.takeIf { it.isNotBlank() }
            ?: return
        DeepLinkHandler.handle(link, click.displayedText, requireActivity(), null, true)
        // Runs after navigation has been started, with the flag set to true for a link click.
        onStatusMessageClick(statusMessageDataModel, true)
    }

    fun onViewAllBookingsClick() {
        // The booking list opens only while the fragment is attached, but the click is tracked
        // either way.
        if (activity != null) {
            Router.getService(BookingListService::class.java).openBookingList(requireContext())
        }
        AnalyticsTracker.trackEvent("VIEW_ALL_BOOKING_SUMMARY_LINK::CLICK", pageName)
    }

    fun onBoardingPassCardAction(bookingState: State<MmbBookingModel?>, action: BoardingPassCardState) {
        when (action) {
            BoardingPassCardState.GetMBP -> {
                // A null booking or a booking without a compound key passes null through to the
                // helper.
                MobileBoardingPassHelper.getMobileBoardingPass(
                    requireActivity(),
                    getHomeViewModel(),
                    mmbBooking(bookingState)?.compoundKey
                )
            }

            BoardingPassCardState.ViewMBP -> {
                getHomeViewModel().viewMobileBoardingPass(requireContext())
            }

            // Both states lead to the same forced booking refresh.
            BoardingPassCardState.CheckInNow,
            BoardingPassCardState.ViewRearrangement -> {
                // The CTA action is set before the refresh starts so that whatever observes the
                // refresh can tell that it came from the card button.
                getHomeViewModel().getCtaAction().value = HomeRefreshAction.FORCE_REFRESH_FROM_CTA
                getHomeViewModel().refreshBookings(requireContext())
            }

            else -> Unit
        }
    }

    fun onInspirationCardClick(inspirationItems: List<InspirationItemModel>, index: Int) {
        val context = requireContext()
        // Removes every occurrence of CONCAT_VALUE from the card URL before opening it. An index
        // with no matching item, or an item without a URL, yields an empty URL, and the web view
        // is still started.
        val url = inspirationItems.getOrNull(index)?.webUrl?.replace(CONCAT_VALUE, "") ?: ""
        startActivity(
            CxWebViewActivity.newIntent(
                context,
                "",
                true,
                true,
                true,
                url,
                isPostMethod = false,
                activityClass = OLSSWebViewActivity::class.java,
                credentialManagerClass = CredentialManagerImpl::class.java
            )
        )
        val spCode: String = MessageHandler.getMessage("newHomescreen.inspiration.SPcode")
        HomeScreenTagging.trackBannerClick(
            "TRAVEL_INSPIRATION_CARD",
            index + 1,
            inspirationItems.size,
            SpCodeFormatter.format(spCode, AnalyticsTracker.getLocaleCode()),
            page = pageName
        )
    }

    fun navigateToPendingDestination(destinationState: State<HomeNavigationTarget>) {
        HomeNavigationHelper.navigate(activity, pendingDestination(destinationState))
    }
}
