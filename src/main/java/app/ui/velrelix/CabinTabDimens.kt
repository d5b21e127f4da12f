/*
 * Holds the fixed sizes, font size bounds and corner shapes shared by the cabin tab row, and picks
 * the selected tab's background shape from its position. The container shape and the selected-tab
 * shapes are built from the same spacing token, so their corners stay in step. The text limits
 * here are read by the title and subtitle composables when they size their text.
 */
package app.ui.velrelix

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

internal object CabinTabDimens {
    val borderWidth = 1.dp
    /**
     * One border width smaller than the container radius, so a selected fill drawn inside the 1dp
     * border follows the outer curve.
     */
    private val innerCornerRadius = DesignSystem.spacings.space8 - borderWidth
    val containerShape: RoundedCornerShape = RoundedCornerShape(DesignSystem.spacings.space8)
    val fixedHeight = 44.dp
    val contentPadding = DesignSystem.spacings.space4
    val subtitleSlotHeight = DesignSystem.spacings.space12
    val titleFontSize = 14.sp
    val titleMinFontSize = 12.sp
    val subtitleFontSize = 12.sp
    /**
     * The subtitle may shrink much further than the title, whose floor is 12sp.
     */
    val subtitleMinFontSize = 4.sp
    /**
     * Passed as fontSizePrecision to AutoFitText for both the title and the subtitle.
     */
    const val FontSizePrecision = 0.1f
    val textLineHeight = 16.sp
    const val TextMaxLines = 1

    private val selectedSingleShape: RoundedCornerShape = RoundedCornerShape(innerCornerRadius)
    private val selectedStartShape: RoundedCornerShape = RoundedCornerShape(topStart = innerCornerRadius, bottomStart = innerCornerRadius)
    private val selectedEndShape: RoundedCornerShape = RoundedCornerShape(topEnd = innerCornerRadius, bottomEnd = innerCornerRadius)
    private val selectedMiddleShape: RoundedCornerShape = RoundedCornerShape(0.dp)

    // Rounds only the outer corners of the selected tab, depending on its position in the row.
    fun getSelectedShape(
        index: Int,
        lastIndex: Int,
    ): Shape =
        when {
            // Checked first so that a single tab (index 0, lastIndex 0) gets all four rounded
            // corners instead of only the start ones.
            lastIndex == 0 -> selectedSingleShape
            index == 0 -> selectedStartShape
            index == lastIndex -> selectedEndShape
            else -> selectedMiddleShape
        }
}
