package com.jallenex.mobile.module.home.activity

import app.analytics.TaggingManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.dataModel.database.PrefillFlightSearchModel
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.home.util.HomeScreenTagging
import com.jallenex.mobile.olss.utils.ZendeBexType
import com.jallenex.mobile.services.bookingService.dataProvider.LightweightBookingDataProvider
import com.jallenex.mobile.services.promotionService.dataModel.DestinationCard
import com.jallenex.mobile.services.promotionService.dataModel.InspirationItemModel
import com.jallenex.mobile.services.promotionService.dataModel.TrendingDestinationsResponse
import com.jallenex.mobile.tl.uicomponent.ui.fragments.TLBaseFragment
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.homeScreen.HomeScreenContainerStatus
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.BORDER_1
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_16
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.SHAPE_8
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.utils.SearchTagging
import com.jallenex.mobile.utils.TealiumTracker
import com.jallenex.mobile.utils.TransportUtils
import com.ixtafen.cxmobile.databinding.ComposeRootBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.FlightSearchNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import responsemodel.ErrorResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref

class HomeScreenRevampFragment : TLBaseFragment() {

    private var binding: ComposeRootBinding? = null
    lateinit var homeSnackBar: CxLrpSnackbar
    private var recentSearchCardsJob: Job? = null

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window setup runs before super.onCreate so the system bars are configured before the
        // base fragment initialises. Decor fitting is on, the status bar is transparent, and the
        // layout flags let content sit under the bar.
        WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
        requireActivity().window.run {
            // clear FLAG_TRANSLUCENT_STATUS flag:
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // let the window draw the system bar backgrounds
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            statusBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The tagging name and toggle are set before super.onCreate, presumably so the base
        // fragment sees them when it initialises.
        setGenericTaggingName("HOME-SCREEN")
        genericTaggingToggle = true
        super.onCreate(savedInstanceState)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.home_screen_revamp_fragment, container, false
        )
        setPageTaggingDefaults()
        setComposeContent()
        EventBus.getDefault().q(this)
        homeViewModel.initialize(requireContext())
        refreshBohIndicator()
        return binding?.root
    }

    /**
     * This is true only when a light booking exists and isOnHold is exactly true. A null booking
     * or a null flag gives false.
     */
    fun isBohAllowed(context: Context): Boolean =
        LightweightBookingDataProvider.getInstance(context).lightBooking?.isOnHold == true

    fun dismissHomeSnackBar() {
        // The isInitialized check guards the lateinit field, which stays unset until a snackbar
        // has been shown.
        if (::homeSnackBar.isInitialized && homeSnackBar.isShown) {
            homeSnackBar.dismiss()
        }
    }

    /**
     * POSTING delivers on the thread that posted the error, so the status value is set on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onDataFail(error: ErrorResponse) {
        homeViewModel.bookingDetailStatus.value = HomeScreenContainerStatus.ERROR
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The request id is bumped before the job is cancelled, so a recent-search result that
        // finishes after the view is gone is ignored and not applied.
        homeViewModel.bumpRecentSearchCardsRequestId()
        recentSearchCardsJob?.cancel()
        recentSearchCardsJob = null
        // Binding is released here because the view hierarchy it holds does not outlive the view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        dismissHomeSnackBar()
    }

    override fun onResume() {
        super.onResume()
        // Content only reloads on resume while home is visible. A hidden home screen waits until
        // it is shown again.
        if (homeViewModel.isHomeVisible.value) {
            refreshHomeContent()
        }
    }

    fun openTrendingDestination(
        activity: Context,
        context: Context,
        index: Int,
        cardItem: DestinationCard,
        cardModel: TrendingDestinationsResponse,
    ) {
        SearchTagging.setSearchSource(SearchTagging.SearchSource.TRENDING_DESTINATION)
        // Card dates arrive as yyyyMMdd and the search model takes yyyy-MM-dd. For example,
        // 20250315 becomes 2025-03-15.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val outputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Fall back to today when a card date cannot be parsed
        val departureDate = try {
            LocalDate.parse(cardItem.departureDate, formatter).format(outputFormatter)
        } catch (e: Exception) {
            LocalDate.now().format(outputFormatter)
        }
        // This has the same fallback as the departure date. If both dates fail to parse, departure
        // and return are the same day.
        val returnDate = try {
            LocalDate.parse(cardItem.returnDate, formatter).format(outputFormatter)
        } catch (e: Exception) {
            LocalDate.now().format(outputFormatter)
        }
        // A missing city gives an empty code, which passes an empty origin or destination to
        // flight search.
        val originCodeInit = cardItem.originCity?.code ?: ""
        val destinationCodeInit = cardItem.destinationCity?.code ?: ""
        val outboundCabin = cardItem.outboundCabin
        // A blank outbound cabin falls back to the card's general cabin value.
        val cabinClass =
            TransportUtils.mapCabinClass(if (outboundCabin.isBlank()) cardItem.cabin else outboundCabin)

        val flightSearchModel = PrefillFlightSearchModel(
            originCodeInit,
            destinationCodeInit,
            departureDate,
            returnDate,
            true,
            cabinClass,
            1,
            0,
            0,
            0,
            ""
        )

        FlightSearchNavigator.openFlightSearch(
            context,
            true,
            false,
            model = flightSearchModel
        )

        homeViewModel.onTrendingDestinationClicked(index, cardItem.recommended)
        // Tagging position is 1-based, so index 0 is reported as position 1.
        val position = index + 1
        // When the card list is null, the count is reported as 0.
        val cardCount = cardModel.destinationCards?.size ?: 0
        val originCode = cardItem.originCity?.code ?: ""
        val destinationCode = cardItem.destinationCity?.code ?: ""
        val outboundCabinLabel = cardItem.outboundCabin
        // The cabin label uses the same blank-outbound fallback as the search model, then is
        // uppercased with Locale.ROOT so the result does not depend on the device locale.
        val cabinLabel = MessageHandler.getMessageWithSubKey(
            "mmb.frmMmbFlightDetails.classSelector",
            if (outboundCabinLabel.isBlank()) cardItem.cabin else outboundCabinLabel
        ).uppercase(Locale.ROOT)
        HomeScreenTagging.trackTrendingDestinationClick(
            "ISP_OFFER",
            position,
            cardCount,
            originCode = originCode,
            destinationCode = destinationCode,
            cabinClass = TaggingManager.formatCabinClass(cabinLabel, TealiumTracker.getSiteLanguage()),
            pageName = pageName,
        )
    }

    /**
     * Both the destination type and the app page must match. An app page link to any other
     * destination returns false.
     */
    fun isVelneTia(item: InspirationItemModel): Boolean =
        item.destType == BrowserType.AppPage.type &&
                item.appPage == CommonRoutingDestination.VelneTia.value


    @Composable
    fun singleTokenComposable(modifier: Modifier) {
        val memberStatus = homeViewModel.getSingleTokenReminderStatus.collectAsState()
        // The promo flag is true for both self bag drop states and false for enrolment.
        val isPromoEnable = memberStatus.value.let {
            it == ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE || it == ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE
        }
        // For OTHERS, the card returns before drawing anything, so no empty frame or spacing is
        // left behind.
        val shouldHideToken = memberStatus.value == ZendeBexType.OTHERS
        if (shouldHideToken) {
            return
        }


        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            val shape = RoundedCornerShape(SHAPE_8)
            Row(
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(
                        color = colorResource(id = R.color.cx_white),
                        shape = shape
                    )
                    .clip(shape)
                    .border(
                        width = BORDER_1,
                        color = colorResource(id = R.color.header_divider_line_grey),
                        shape = shape
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                singleTokenEnrollHandling(isPromoEnable)

                // Desc Section
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // These defaults are what enrolment and within-range bag drop show. Only the
                    // without-range case overrides colour, font and enabled state.
                    var tokenDescription = ""
                    // Ref holders let each when branch change values that the AndroidView update
                    // lambda reads later.
                    val btnText = Ref.ObjectRef<String>()
                    btnText.element = ""
                    val btnEnabled = Ref.BooleanRef()
                    btnEnabled.element = true
                    val btnColor = Ref.IntRef()
                    btnColor.element = R.color.new_home_screen_single_token_btn_color
                    val font = Ref.IntRef()
                    font.element = R.string.font_cathay_sans_bold

                    when (memberStatus.value) {
                        ZendeBexType.ENROLMENT -> {
                            tokenDescription =
                                MessageHandler.getMessage("newHomescreen.flighttoken.enrolment.description")
                            btnText.element =
                                MessageHandler.getMessage("newHomescreen.flighttoken.enrolment.CTA")
                        }

                        ZendeBexType.SELF_BAG_DROP_WITHIN_RANGE -> {
                            tokenDescription =
                                MessageHandler.getMessage("newHomescreen.flighttoken.zendebex.description")
                            btnText.element =
                                MessageHandler.getMessage("newHomescreen.flighttoken.zendebex.CTA")
                        }

                        ZendeBexType.SELF_BAG_DROP_WITHOUT_RANGE -> {
                            tokenDescription =
                                MessageHandler.getMessage("newHomescreen.flighttoken.beforebagdrop.description")
                            btnText.element =
                                MessageHandler.getMessage("newHomescreen.flighttoken.beforebagdrop.CTA")
                            btnColor.element =
                                R.color.new_home_screen_single_token_before_bag_drop_btn_color
                            font.element = R.string.font_cathay_sans_regular
                            // Before bag drop opens, the button is shown but disabled, in a
                            // regular font and its own colour.
                            btnEnabled.element = false
                        }

                        // OTHERS never reaches this point because of the early return above, but
                        // the when still lists it to cover every case.
                        ZendeBexType.OTHERS -> Unit
                    }
                    // The description is empty only for OTHERS, which has already returned.
                    singleTokenImageAndDescription(tokenDescription)
                    // Divider
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = colorResource(R.color.general_divider_grey),
                        thickness = 1.dp,
                    )
                    //  CTA
                    AndroidView(
                        factory = ::CustomTextView,
                        modifier = Modifier
                            .padding(vertical = PADDING_16)
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        update = { view ->
                            bindClickableText(
                                font,
                                btnColor,
                                btnText,
                                btnEnabled,
                                this@HomeScreenRevampFragment,
                                isPromoEnable,
                                view
                            )
                        })

                }
            }
        }
    }

    // Cancels any pending load and reloads the recent search cards
    fun recentSearchCards() {
        // Cancelling the previous job first means only the most recent load can update the cards.
        recentSearchCardsJob?.cancel()
        recentSearchCardsJob =
            lifecycleScope.launch(Dispatchers.Main) {
                homeViewModel.updateRecentSearchCards()
            }
    }
}
