package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and size values shared by the profile and rewards screens.
 */
object Dimens {
    val spacingNone: Dp = 0.dp
    val spacingSmall: Dp = 8.dp
    val spacingRegular: Dp = 12.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val spacingExtraLarge: Dp = 32.dp
    val padding8: Dp = 8.dp
    val padding12: Dp = 12.dp
    val padding16: Dp = 16.dp
    val padding32: Dp = 32.dp
    val horizontalPadding: Dp = 16.dp
    val sectionSpacing: Dp = 24.dp
    val fieldTopPadding: Dp = 16.dp
    val buttonTopPadding: Dp = 24.dp
    val buttonHeight: Dp = 48.dp
    val borderWidth: Dp = 1.dp
    val iconSize: Dp = 24.dp
    val headerCornerRadius: Dp = 24.dp
    val headerHeightOffset: Dp = 16.dp
    val titleBarInset: Dp = 16.dp
    val toolbarHeight: Dp = 56.dp
    val topBarElevation: Dp = 4.dp
}
