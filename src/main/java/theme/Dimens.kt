package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing and size values of the profile form screens: screen and field spacing, the bottom
 * button, and plain paddings named by their size.
 */
object Dimens {
    val padding1: Dp = 1.dp
    val padding5: Dp = 5.dp
    val padding8: Dp = 8.dp
    val padding12: Dp = 12.dp
    val padding16: Dp = 16.dp
    val padding18: Dp = 18.dp
    val padding20: Dp = 20.dp
    val padding24: Dp = 24.dp

    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 24.dp
    val spacingExtraLarge: Dp = 32.dp

    val screenPadding: Dp = 24.dp
    val screenHorizontalPadding: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val fieldSpacing: Dp = 16.dp

    val buttonHeight: Dp = 52.dp
    val buttonBottomPadding: Dp = 44.dp
}
