package com.jallenex.mobile.olss.olci.mbp

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.CxLazyLoading
import com.jallenex.mobile.uicomponent.LazyLoadingScope
import model.BoardingPassInfo
import model.BoardingPassListItem

/**
 * Row of benefit tags for a passenger: tier (or the benefit derived from the passenger),
 * lounge and fast track.
 */
@Composable
private fun LazyLoadingScope.BenefitTags(
    viewModel: BoardingPassViewModel,
    passenger: BoardingPassInfo,
    tierName: String?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tier tag needs both the view model's check and a non-blank name; a blank name falls
        // through to the derived benefit tag.
        if (viewModel.showTierTag(passenger, tierName) && !tierName.isNullOrBlank()) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.Tier, tierName)
        } else if ((!viewModel.isTierMember(passenger) || !viewModel.isTierName(tierName)) &&
            !passenger.benefitLabel.isNullOrEmpty()
        ) {
            // Shown only when the passenger lacks a usable tier and has a benefit label, so a tier
            // tag and this tag never appear together.
            BenefitTag(BoardingPassViewModel.BenefitTagType.from(viewModel.benefitTagKey(passenger)), tierName)
        }
        // Either the access flag or a non-empty lounge code is enough to show the lounge tag.
        if (passenger.hasLoungeAccess || !TextUtils.isEmpty(passenger.loungeCode)) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.Lounge, tierName)
        }
        if (passenger.hasFastTrack) {
            BenefitTag(BoardingPassViewModel.BenefitTagType.FastTrack, tierName)
        }
    }
}

/**
 * Centered boarding pass image; nothing is drawn while the bitmap is not available.
 */
@Composable
private fun LazyLoadingScope.BoardingPassImage(bitmap: Bitmap?, size: Dp) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null bitmap leaves the column empty, so the layout keeps its width but takes no height
        // for the image.
        if (bitmap != null) {
            val painter = BitmapPainter(bitmap.asImageBitmap())
            val scale = ContentScale.Fit
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(size),
                contentScale = scale
            )
        }
    }
}

@Composable
fun LastUpdateTime(text: String?, modifier: Modifier = Modifier) {
    // The view is created once by the factory; update runs again on recomposition, rebinding the
    // text whenever it changes.
    AndroidView(
        factory = ::CustomTextView,
        modifier = modifier,
        update = { view -> bindLastUpdateTime(text, view) }
    )
}

private fun LazyListScope.boardingPassListItem(
    listItem: BoardingPassListItem,
    viewModel: BoardingPassViewModel
) {
    item {
        BoardingPassListItemContent(listItem, viewModel)
    }
}

@Composable
fun PassengerInformation(viewModel: BoardingPassViewModel, passenger: BoardingPassInfo) {
    CxLazyLoading(
        isLoading = false,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        PassengerInformationContent(viewModel, passenger)
    }
}

@Composable
fun PassengerName(passenger: BoardingPassInfo) {
    CxLazyLoading(
        isLoading = false,
        config = CxLazyLoading.createConfig(CxLazyLoading.Style.BLOCK)
    ) {
        PassengerNameContent(passenger)
    }
}

/**
 * Sets the window to full brightness while in composition and restores the previous
 * brightness when disposed.
 */
private fun DisposableEffectScope.keepScreenBrightnessFull(window: Window): DisposableEffectResult {
    // Read before the write below, so the value restored on dispose is the brightness the window
    // had when this effect started.
    val screenBrightness = window.attributes.screenBrightness
    val attributes = window.attributes
    attributes.screenBrightness = 1.0f
    // Changing the attributes object alone does nothing; assigning it back to the window is what
    // applies the new brightness.
    window.attributes = attributes
    // Runs when the effect leaves composition or its keys change, putting the saved brightness
    // back on the current attributes.
    return onDispose {
        val restored = window.attributes
        restored.screenBrightness = screenBrightness
        window.attributes = restored
    }
}
