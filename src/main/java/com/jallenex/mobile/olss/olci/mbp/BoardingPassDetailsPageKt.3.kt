package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingScopeImp
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.lazyLoadingMeasurePolicy
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.faltenreich.skeletonlayout.SkeletonLayout
import app.boardingpass.FlightModel2
import app.boardingpass.MbpPassengerModel
import localization.LocalizedStrings
import app.error2.DateFormatHandler
import com.jallenex.mobile.core.utils.DateFormatPattern

/**
 * Bar-style pager indicator where the current page is drawn wider (24 dp by default) and the
 * others narrower (8 dp), all 4 dp high.
 */
@Composable
fun CustomBarPagerIndicator(
    state: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    indicatorColor: Color = colorResource(
        R.color.boarding_pass_details_page_indicator_dark_color
    ),
    indicatorUnselectedColor: Color = colorResource(
        R.color.boarding_pass_details_page_indicator_light_color
    ),
    selectedWidth: Dp = 24.dp,
    unselectedWidth: Dp = 8.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // pageCount is passed separately from state, so it should match the pager's page count;
        // with zero pages nothing is drawn.
        repeat(pageCount) { index ->
            val isSelected = state.currentPage == index
            Box(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .width(if (isSelected) selectedWidth else unselectedWidth)
                    .height(4.dp)
                    .clip(RoundedCornerShape(50))
                    .background(if (isSelected) indicatorColor else indicatorUnselectedColor)
            )
        }
    }
}

/**
 * Wires the share bottom sheet so its toast request is shown through the given toast controller.
 */
@Composable
private fun ToastBottomSheet(
    viewModel: BoardingPassViewModel,
    controller: LumiToastView.Controller
) {
    BoardingPassShareBottomSheet(
        viewModel = viewModel,
        showToast = { controller.showToast() })
}

/**
 * Shows a notice row with a red-dot icon and the localized advise-time message for the flight.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DepartureTimeNotice(viewModel: BoardingPassViewModel, flight: FlightModel2) {
    val infoString = LocalizedStrings.getLocalizedString("olci.confirmation.nitNotification")
    // Throws if the flight has no advise time, so this notice must only be composed for flights
    // where getAdviseTime() is non-null.
    val adviseTime = flight.getAdviseTime()!!
    val departDate =
        flight.getDepartureTime()
    // Only the literal "{{adviseTime}}" placeholder is substituted; if the localized string lacks
    // it, the text is shown unchanged.
    val desc = infoString.replace(
        "{{adviseTime}}",
        viewModel.formatAdviseTime(
            adviseTime,
            DateFormatHandler.formatDate(
                departDate,
                DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format,
                DateFormatPattern.DATE_FORMAT_MBP_DATE_TIME_FORMAT.format
            )
        )
    )
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.olci_departure_time_notice_bg))
            .padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        GlideImage(
            model = R.drawable.red_dot,
            null,
            modifier = Modifier.size(20.dp),
            contentScale = ContentScale.Fit
        )
        // weight(1f) lets the text take the remaining row width after the 20 dp icon, so long
        // messages wrap rather than push the icon out.
        LumiTextView.BasicFormatted(
            desc,
            Modifier
                .weight(1f)
                .padding(start = 8.dp, end = 2.dp),
            TextVisuals(
                color = colorResource(R.color.cx_grey_dark),
                fontSize = 12.sp,
                fontFamily = FontFamilies.roboto,
            ),
            TextPositioning(
                lineHeight = 18.sp,
            )
        )
    }
}

/**
 * Renders the passenger badges behind a block-style skeleton loader.
 */
@Composable
fun FlightBenefit(
    viewModel: BoardingPassViewModel,
    passengerModel: MbpPassengerModel,
    corridorLabel: String
) {
    val lazyLoadingConfig =
        CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
    // The first child is the skeleton placeholder and the second is the real content;
    // lazyLoadingMeasurePolicy receives both, so the order of the two children must stay as
    // written.
    Layout(
        content = {
            AndroidView(
                factory = { context ->
                    val skeletonLayout = SkeletonLayout(
                        context = context,
                        config = lazyLoadingConfig.skeletonConfig
                            ?: CxLazyLoading.createSkeletonConfig(
                                context = context,
                                maskColorRes = lazyLoadingConfig.maskColorRes,
                                maskCornerRadius = lazyLoadingConfig.maskCornerRadius,
                                showShimmer = lazyLoadingConfig.showShimmer,
                                shimmerColorRes = lazyLoadingConfig.shimmerColorRes,
                                shimmerDurationInMillis = lazyLoadingConfig.shimmerDurationInMillis,
                                shimmerDirection = lazyLoadingConfig.shimmerDirection,
                                shimmerAngle = lazyLoadingConfig.shimmerAngle
                            ), originView = ComposeView(context).apply {
                            // The skeleton mask is drawn over this Compose placeholder, so its
                            // shape decides what the loading block looks like.
                            setContent {
                                LazyLoadingSkeletonContentTwo(lazyLoadingConfig)
                            }
                        }
                    )
                    skeletonLayout
                },
                update = { skeletonLayout ->
                    // When loading is false, show the original content
                    skeletonLayout.showOriginal()
                }
            )
            PassengerBadges(
                viewModel,
                passengerModel,
                corridorLabel,
                LazyLoadingScopeImp
            )
        },
        modifier = Modifier,
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, lazyLoadingConfig, false)
    )
}

/**
 * Sets up a card with only the top corners rounded and a 16 dp shadow; clip is on so content is
 * cut to the same top-rounded shape.
 */
private fun GraphicsLayerScope.drawTopRoundedBackground(
    ambientShadowColor: Color,
    spotShadowColor: Color
) {
    // Elevation is given in pixels, so the dp value is converted with the layer's density.
    shadowElevation = 16.dp.toPx()
    shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
    clip = true
    this.ambientShadowColor = ambientShadowColor
    this.spotShadowColor = spotShadowColor
}


@Composable
fun FlightInformation(
    viewModel: BoardingPassViewModel,
    passengerModel: MbpPassengerModel
) {
    val lazyLoadingConfig =
        CxLazyLoading.createConfig(style = CxLazyLoading.Style.BLOCK)
    // Same skeleton-then-content pairing as FlightBenefit, but with a different placeholder and
    // the content fixed to 72 dp high.
    Layout(
        content = {
            AndroidView(
                factory = { context ->
                    val skeletonLayout = SkeletonLayout(
                        context = context,
                        config = lazyLoadingConfig.skeletonConfig
                            ?: CxLazyLoading.createSkeletonConfig(
                                context = context,
                                maskColorRes = lazyLoadingConfig.maskColorRes,
                                maskCornerRadius = lazyLoadingConfig.maskCornerRadius,
                                showShimmer = lazyLoadingConfig.showShimmer,
                                shimmerColorRes = lazyLoadingConfig.shimmerColorRes,
                                shimmerDurationInMillis = lazyLoadingConfig.shimmerDurationInMillis,
                                shimmerDirection = lazyLoadingConfig.shimmerDirection,
                                shimmerAngle = lazyLoadingConfig.shimmerAngle
                            ), originView = ComposeView(context).apply {
                            setContent {
                                LazyLoadingSkeletonContentThree(lazyLoadingConfig)
                            }
                        }
                    )
                    skeletonLayout
                },
                update = { skeletonLayout ->
                    // When loading is false, show the original content
                    skeletonLayout.showOriginal()
                }
            )
            renderDetailsHeader(viewModel, passengerModel, LazyLoadingScopeImp)
        },
        modifier = Modifier.height(72.dp),
        measurePolicy = lazyLoadingMeasurePolicy(Alignment.TopStart, lazyLoadingConfig, false)
    )
}


/**
 * Hands the activity to the view model.
 */
private fun handleActivity(viewModel: BoardingPassViewModel, activity: Activity) {
    viewModel.attachActivity(activity)
}
