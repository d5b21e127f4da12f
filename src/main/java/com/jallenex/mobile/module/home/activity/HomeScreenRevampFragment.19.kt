package com.jallenex.mobile.module.home.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.m
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModelProvider
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.LrpProfileViewModel2
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.ContentState
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.toDp
import com.jallenex.mobile.uicomponent.lumiVerticalSmallCards.LumiVerticalSmallCardsView
import com.jallenex.mobile.utils.AppUtils
import com.jallenex.mobile.utils.rememberImageGraphics
import com.ixtafen.cxmobile.databinding.ComposeRootBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.booking.model.SignOutEvent
import optimizely.flags.AnalyticsEvents
import optimizely.flags.OptimizelyEventTracker

class HomeScreenRevampFragment : TLBaseFragment() {
    private var binding : ComposeRootBinding? = null

    @Composable
    fun TrendingDestinationCardsContainer(
        trendingDestinations: TrendingDestinationsResponse,
        regionalizedDestinationCode: String,
    ) {
        // A null card list becomes empty, which yields an empty carousel and no click targets.
        val destinationCards = trendingDestinations.destinationCards.orEmpty()

        // Context and activity are read once during composition, so the click lambda uses these
        // captured references rather than calling require* later.
        val context = requireContext()
        val activity = requireActivity()
        val destinationImages =
            remember(regionalizedDestinationCode, destinationCards) {
                destinationCards.map { card ->
                    card.imagePath.replace("-t0.ete", "")
                }
            }
        val carouselColumnWidth = LumiGridSystem.getColumns(2).toDp()
        // Images are two thirds of a two-column span wide and a full span high, a 2:3 portrait
        // ratio. For example, a 150dp span gives 100dp by 150dp.
        val destinationImageWidth = carouselColumnWidth * 2f / 3f
        val destinationImageHeight = carouselColumnWidth
        val imagePlaceholder = Graphic.Local(R.drawable.placeholder, null)
        val imageGraphics =
            rememberImageGraphics(
                destinationImages,
                destinationImageWidth,
                R.drawable.placeholder,
                destinationImageHeight,
            )

        val trendingPromoCards =
            destinationCards.mapIndexed { index, cardItem ->
                buildDestinationCardParams(
                    cardItem = cardItem,
                    graphic = if (index in imageGraphics.indices) imageGraphics[index] else imagePlaceholder,
                )
            }

        // Recreate the carousel whenever the regional destination changes
        key(regionalizedDestinationCode) {
            LumiVerticalSmallCardsView(
                trendingPromoCards,
                Modifier
                    .h(),
                LumiVerticalSmallCardsView.Layout.Carousel(),
            ) { index ->
                onTrendingDestinationClick(
                    cards = destinationCards,
                    fragment = this@HomeScreenRevampFragment,
                    flightSearchEnabledActivity = activity,
                    context = context,
                    response = trendingDestinations,
                    index = index,
                )
            }
        }
    }

    fun setComposeContent() {
        // The content is set only when the binding exists, so calling this before the view is
        // created or after it is destroyed does nothing.
        binding?.rootComposeView?.setContent {
            setUpToastContent(this@HomeScreenRevampFragment)
        }
    }

    @Composable
    fun TrendingDestinationHeader(
        modifier: Modifier,
        isDestinationsVisible: Boolean,
        status: HomeScreenContainerStatus,
    ) {
        val destinationTitle by getHomeViewModel().originCityName.collectAsState()
        val regionalizedDestinationCode by getHomeViewModel().regionalizedDefaultDestinationCode.collectAsState()
        val viewMoreText by getHomeViewModel().viewAll.collectAsState()

        Row(
            modifier = modifier.m(top = 32.dp).A().h(),
            horizontalArrangement = Arrangement.e(),
            verticalAlignment = Alignment.i(),
        ) {
            AndroidView(
                factory = ::CustomTextView,
                modifier =
                    Modifier
                        .A()
                        .weight(1f)
                        .align(Alignment.i()),
                update = { view ->
                    bindStateText(viewMoreText, view)
                },
            )

            // The "view all" link is hidden while the container is loading, so a listing cannot
            // open from a half-loaded state.
            if (isDestinationsVisible && status != HomeScreenContainerStatus.LOADING) {
                Text(
                    text = MessageHandler.getMessage("tripplanning.listingHome.viewall"),
                    color = colorResource(R.color.dark_cyan_300),
                    fontFamily = Font(R.font.gt_walsheim_regular).toFontFamily(),
                    fontSize = 14.sp,
                    modifier =
                        Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                            ) {
                                openDestinationListing(
                                    fragment = this@HomeScreenRevampFragment,
                                    currentDestinationName = destinationTitle,
                                    regionalDestinationCode = regionalizedDestinationCode,
                                )
                            },
                )
            }
        }
    }

    /**
     * POSTING runs this on the poster's thread with no main-thread hop. requireContext() throws if
     * the fragment is detached when the event arrives.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun signInOptimizelyEvent(event: MessageDisplay) {
        // The refresh flag is set for every MessageDisplay value, including those that fall into
        // the else branch and trigger no refresh here.
        getHomeViewModel().setHomeRefreshRequired(true)
        when (event) {
            MessageDisplay.SUCCESSFUL_SIGN_IN -> {
                if (!getHomeViewModel().isSignInTracked()) {
                    OptimizelyEventTracker.getInstance().trackEvent("successful_signin")
                }
                getHomeViewModel().refreshAfterSignIn(requireContext())
            }
            MessageDisplay.SUCCESSFUL_SIGN_UP -> {
                if (!getHomeViewModel().isSignUpTracked()) {
                    OptimizelyEventTracker.getInstance().trackEvent("successful_registration")
                }
                getHomeViewModel().refreshAfterSignIn(requireContext())
            }
            else -> {}
        }
        // A sticky subscriber gets the last posted MessageDisplay on every registration, so this
        // handler would run again for the same sign-in each time the fragment registers. This call
        // passes the consumed event on, and the isSignInTracked/isSignUpTracked checks keep the
        // analytics event from firing twice.
        EventBus.getDefault().s(event)
    }

    @Subscribe(sticky = true)
    fun signOut(event: SignOutEvent) {
        // The handler is sticky, so it can also run on registration long after sign-out. This
        // check makes it act only while the user is actually logged out.
        if (!AppUtils.isLoggedIn()) {
            getHomeViewModel().setHomeRefreshRequired(true)
            getHomeViewModel().clearUserData()
            updateBohIndicator(false)
            getHomeViewModel().signedInState().value = false
            getHomeViewModel().bookingContentState().value = ContentState.EMPTY
            getHomeViewModel().membershipContentState().value = ContentState.EMPTY
            // Bookings and membership are set to EMPTY and the container to COMPLETED, so the home
            // screen shows its signed-out layout instead of a loading state.
            getHomeViewModel().containerStatus().value = HomeScreenContainerStatus.COMPLETED
            AnalyticsEvents.clearAttributes(AnalyticsEvents.AttributeGroup.PROFILE)
            AnalyticsEvents.setAttributes(mapOf(AnalyticsEvents.AttributeKey.SIGNED_IN to false))
            loadRecentSearchCards()
            // The activity can be null if the fragment is detached. The profile view model is
            // scoped to the activity, so its cleared data is shared with other screens on that
            // activity.
            if (activity != null) {
                (activity!! as AppCompatActivity)
                    .let { baseActivity ->
                        ViewModelProvider(baseActivity)
                            .get(LrpProfileViewModel2::class.java)
                            .setProfileData(null)
                    }
            }
        }
    }
}
