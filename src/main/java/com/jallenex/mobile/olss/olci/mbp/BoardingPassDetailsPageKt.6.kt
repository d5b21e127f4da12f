package com.jallenex.mobile.olss.olci.mbp

import android.app.Activity
import android.graphics.Paint
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.utils.OlssHelper
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingBox
import com.jallenex.mobile.uicomponent.utility.CommonUtils
import app.boardingpass.MbpPassengerModel
import kotlin.math.floor

@Composable
fun QrCodeImage(data: String?) {
    // A null or blank payload draws nothing at all, not an empty placeholder.
    if (!data.isNullOrBlank()) {
        val qrSize = 134.dp
        val density = LocalDensity.current.density
        // Converts the dp size to whole pixels, rounding down, so the bitmap never exceeds the
        // drawn area; for example, 134dp at density 2.75 gives 368.5, which becomes 368 px.
        val size = floor(qrSize.value * density).toInt()
        // The bitmap is built again on every recomposition, since it is not remembered.
        val bitmap = OlssHelper.createQrCodeBitmap(data, size, size)
        val config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
        LazyLoadingBox(config = config, isLoading = false) {
            Image(bitmap = bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(qrSize))
        }
    }
}

/**
 * Applies text, typography, colour and strike-through state to a [CustomTextView].
 */
fun updateCustomTextView(
    text: String,
    lineHeight: Float,
    typefaceRes: Int,
    textSize: Float,
    textAlignment: Int,
    textColorRes: Int,
    strikeThrough: Boolean,
    view: CustomTextView,
) {
    view.text = text
    // The line height is taken in dp and converted to pixels, while the text size below is given
    // in sp.
    view.lineHeight = CommonUtils.dp2px(view.context, lineHeight)
    view.setTypeface(view.context.getString(typefaceRes))
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    view.textAlignment = textAlignment
    view.setTextColor(view.context.getColor(textColorRes))
    // Only the strike-through bit is set or cleared, so other paint flags already on the view are
    // kept.
    view.paintFlags = if (strikeThrough) {
        view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@Composable
fun SecurityTsaOwInfo(
    viewModel: BoardingPassViewModel,
    passenger: MbpPassengerModel,
    flightNumber: String?,
) {
    val konfig = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    LazyLoadingBox(config = konfig, isLoading = false) {
        SecurityTsaOwInfoContent(viewModel, passenger, flightNumber)
    }
}

@Composable
fun PagerScope.BoardingPassPagerItem(
    passengers: List<MbpPassengerModel>?,
    viewModel: BoardingPassViewModel,
    page: Int,
) {
    // A null list or an out-of-range page renders nothing instead of throwing.
    val passenger = passengers?.getOrNull(page) ?: return
    val boardingPassType = viewModel.getBoardingPassType(passenger)
    Column(modifier = Modifier.fillMaxWidth()) {
        TopIndicatorBar(
            BoardingPassViewModel.BelraVexItem.item(
                boardingPassType,
                LocalConfiguration.current
            ),
            Modifier.padding(horizontal = 16.dp)
        )
        BoardingPassCard(viewModel, passenger, boardingPassType)
    }
}

@Composable
fun TopIndicatorBar(
    brush: Brush,
    modifier: Modifier = Modifier,
) {
    val resBg = R.color.boarding_pass_details_top_bar_shadow_ambient_color
    val resStroke = R.color.boarding_pass_details_top_bar_shadow_spot_color
    val ambientColor = colorResource(resBg)
    val spotColor = colorResource(resStroke)
    val barHeight = 8.dp
    val trackModifier = modifier
        .fillMaxWidth()
        .height(barHeight)
    Box(
        modifier = trackModifier
            .graphicsLayer {
                ambientShadowColor = ambientColor
                spotShadowColor = spotColor
            }
            .background(brush, RoundedCornerShape(topStart = barHeight, topEnd = barHeight))
    )
}

@Composable
internal fun UpdateSystemBarsEffect(
    activity: Activity,
    infoBottomSheetVisible: Boolean,
    shareBottomSheetVisible: Boolean,
) {
    val insets = LocalView.current
    val window = activity.window
    // The controller is keyed on the window and the current view, so it is rebuilt only when
    // either changes, not on every recomposition.
    val requestLocation = remember(window, insets) {
        WindowCompat.getInsetsController(window, insets)
    }
    // Re-runs whenever either sheet's visibility flips; both branches set transparent status bars
    // with light icons, and only the navigation bar colour differs.
    LaunchedEffect(infoBottomSheetVisible, shareBottomSheetVisible) {
        if (infoBottomSheetVisible || shareBottomSheetVisible) {
            window.statusBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightStatusBars = true
            window.navigationBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightNavigationBars = true
        } else {
            window.statusBarColor = Color.Transparent.toArgb()
            requestLocation.isAppearanceLightStatusBars = true
            // With no sheet open, the navigation bar takes the page background colour instead of
            // staying transparent.
            window.navigationBarColor = ContextCompat.getColor(
                activity,
                R.color.boarding_pass_details_page_F9F8F7
            )
            requestLocation.isAppearanceLightNavigationBars = true
        }
    }
}
